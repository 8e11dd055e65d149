/*
 * Drives the collage editor screens through Robolectric with native graphics, so drawn pixels can
 * be read back. A setup step registers a fake media store and reports GL ES support. Helpers write
 * three solid-colour photos, open the manager activity with them and a slot layout, and give its
 * viewer a fixed size. Tests choose tools by calling the menu fragment's selection listener, tap
 * and drag on views, and then check piece areas, rendered or saved pixels, editor history and
 * started intents. A shadow of the media scanner stores each saved file in the fake media store
 * and hands its uri back, which the save tests read from the result intent.
 */
package com.pelrivo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.editor.CollageEditor;
import app.collage.editor.CollagePieceEditor;
import app.collage.piece.CollagePiece;
import app.editor.ui.BrushFragment;
import app.editor.ui.EffectsFragment;
import app.editor.ui.EffectsFragment2;
import app.collage.builder.LayoutInfos;
import app.collage.ui.LayoutAdapter;
import app.config.ConfigurationManager;
import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.SepiaImageFilter;
import app.sticker.Sticker;
import app.sticker.TextSticker;

import com.evlalor.StickerView;
import com.gui.colorpicker.ColorPickerScrollView;
import app.testing.FakeMediaStore;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.telvivo.layout.Layout;
import com.telvivo.layout.LayoutInfo;
import com.telvivo.view.ClippedCollageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.categories.model.MenuCategoryItem;
import ui.categories.navigation.CategorySelectionListener;

/**
 * The collage maker under the app itself: photos and a layout are chosen, the collage is edited
 * and saved for a free user, on pictures the test writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CollageMakerTest.ScanningMediaScanner.class)
public class CollageMakerTest {

    /** The device's media scanner: files it scans get a row in the media store, told back by uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        /**
         * Replaces the platform scanner for every test in the class. Each scanned path becomes a
         * media-store row, and the callback receives that row's content uri.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                ContentValues row = new ContentValues();
                row.put(MediaStore.Images.Media.DATA, path);
                row.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
                // Callers may pass no listener; the row is still inserted.
                if (callback != null) {
                    callback.onScanCompleted(path, uri);
                }
            }
        }
    }

    /**
     * Each colour is both a photo's fill and, by index, the bit the save test sets when it finds
     * that colour.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * Kept so tests can recreate the activity or run it through other lifecycle steps.
     */
    private ActivityController<CollageManagerActivity> controller;

    @Before
    public void deviceWithMediaStore() {
        // Image inserts and gallery queries go to this fake provider, so the gallery lists only
        // the rows a test inserts.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion puts the major version in the upper 16 bits, so 0x20000 reports GL ES
        // 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ArrayList<Image> writePhotos() throws Exception {
        ArrayList<Image> images = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            // Each photo is 90x90 of one colour, so any pixel inside a piece shows which photo it
            // holds.
            Bitmap bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            File file = new File(context.getExternalCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Ids start at 1, one per photo.
            images.add(new Image(i + 1, file.getName(), file.getAbsolutePath()));
        }
        return images;
    }

    private CollageManagerActivity openCollage(ArrayList<Image> images) {
        Intent intent = new Intent(context, CollageManagerActivity.class);
        intent.putParcelableArrayListExtra("selected_images", new ArrayList<>(images));
        // The slot layout's piece count matches the photo count, so each photo gets one piece.
        intent.putExtra("layout_info", new LayoutInfo(LayoutInfo.TYPE_SLOT, images.size(), 0));
        controller = Robolectric.buildActivity(CollageManagerActivity.class, intent).setup();
        CollageManagerActivity activity = controller.get();
        idle();
        // Robolectric gives views no size, and piece areas depend on the viewer's bounds, so a
        // 600x600 pass is forced before any test reads an area.
        layoutViewer(activity);
        return activity;
    }

    private static void layoutViewer(CollageManagerActivity activity) {
        // Measured exactly and laid out at the origin, so view coordinates equal bitmap
        // coordinates in render.
        View viewer = activity.findViewById(com.calvalia.R.id.collage_view_fragment_container);
        viewer.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        viewer.layout(0, 0, 600, 600);
        idle();
    }

    private static ClippedCollageView collageView(CollageManagerActivity activity) {
        return activity.findViewById(com.calvalia.R.id.collage_view);
    }

    /** Picks an item of the menu that the manager shows, as a tap on the menu strip does. */
    private static void pick(CollageManagerActivity activity, int itemId) {
        Fragment menu = activity.getSupportFragmentManager().findFragmentById(com.calvalia.R.id.collage_menu_fragment_container);
        ((CategorySelectionListener) menu).onCategoryItemSelected(0, new MenuCategoryItem(null, "", itemId));
        idle();
    }

    private static Fragment menu(CollageManagerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.calvalia.R.id.collage_menu_fragment_container);
    }

    private static void apply(CollageManagerActivity activity) {
        // Applies whatever tool is open in the menu container.
        menu(activity).getView().findViewById(com.calvalia.R.id.collage_fragment_control_apply).performClick();
        idle();
    }

    /** Picks a ratio in the Ratio menu and applies it. */
    private static void pickRatio(CollageManagerActivity activity, int ratioId) {
        pick(activity, com.calvalia.R.id.btn_aspect_ratio);
        ((CategorySelectionListener) menu(activity)).onCategoryItemSelected(0, new MenuCategoryItem(null, "", ratioId));
        idle();
        apply(activity);
    }

    /** Puts a line of text on the collage through the Text menu. */
    private static void addText(CollageManagerActivity activity, String line) {
        pick(activity, com.calvalia.R.id.btn_text);
        ((EditText) menu(activity).getView().findViewById(com.calvalia.R.id.edit_text_view)).setText(line);
        idle();
        menu(activity).getView().findViewById(com.calvalia.R.id.imgEditorFragmentControlApply).performClick();
        idle();
    }

    private static Bitmap render(CollageManagerActivity activity) {
        ClippedCollageView view = collageView(activity);
        // Sized from the view's last layout, so the viewer must have been laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The sticker layer over the collage: the view the user sees and touches. */
    private static View stickerView(CollageManagerActivity activity) {
        return activity.findViewById(com.calvalia.R.id.sticker_view);
    }

    /** A layout pass over the whole screen, as the next frame makes. */
    private static void layoutScreen(CollageManagerActivity activity) {
        View screen = activity.getWindow().getDecorView();
        // The whole window is 600x1600, so the menu area below the 600x600 viewer has room to lay
        // out its lists.
        screen.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 600, 1600);
        layoutViewer(activity);
    }

    private static void layoutList(RecyclerView list, int width, int height) {
        // Exact measure and layout, so the list creates child views for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    /** Waits for work that other threads hand back to the main thread (gallery load, thumbnails). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 300 tries of 20 ms, about 6 s, running main-looper work each time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Three device photos are ticked in the gallery; a tap on a layout for three opens the editor with both. */
    @Test
    public void photosAndALayoutOpenTheCollageEditor() throws Exception {
        // Each photo is inserted into the fake media store under one folder, so the gallery finds
        // three images.
        for (Image photo : writePhotos()) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, photo.a());
            row.put(MediaStore.Images.Media.DISPLAY_NAME, new File(photo.a()).getName());
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        CollageLayoutSelectionActivity activity = Robolectric.buildActivity(CollageLayoutSelectionActivity.class).setup().get();
        idle();
        RecyclerView gallery = activity.findViewById(com.calvalia.R.id.picture_add_fragment_container)
                .findViewById(com.calvalia.R.id.imgEditorPicAddRecyclerView);
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 3);
        // Re-laid out before each tap, because ticking a photo can rebind the gallery's rows.
        for (int i = 0; i < 3; i++) {
            layoutList(gallery, 600, 600);
            gallery.getChildAt(i).performClick();
            idle();
        }
        assertEquals(3, activity.selectedImages.size());

        RecyclerView layouts = activity.findViewById(com.calvalia.R.id.layout_selector_fragment_container)
                .findViewById(com.calvalia.R.id.puzzle_list);
        // Waits until the layout list has three entries, the count the test expects for three
        // selected photos.
        waitFor(() -> ((LayoutAdapter) layouts.getAdapter()).drawables.size() == 3);
        layoutList(layouts, 600, 200);
        // Child 1 is the second layout, which the last assertion compares with
        // LayoutInfos.getAllLayouts(3).get(1).
        layouts.getChildAt(1).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageManagerActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<Image> chosen = editor.getParcelableArrayListExtra("selected_images");
        assertEquals(3, chosen.size());
        LayoutInfo layout = editor.getParcelableExtra("layout_info");
        assertEquals(3, layout.getPieceCount());
        assertEquals(LayoutInfos.getAllLayouts(3).get(1), layout);
    }

    /**
     * The collage's layout, ratio, corners, spacing and background change through the main menu;
     * a piece is flipped and turned through the piece menu; text goes on the collage.
     */
    @Test
    public void collageIsEditedThroughItsMenus() throws Exception {
        ArrayList<Image> photos = writePhotos();
        // The first photo: red left half, white right half, so that flips and turns show.
        Bitmap halves = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        // The photo is red with its right half, x 45 to 90, painted white, so a flip or a turn
        // moves the colours to other quarters.
        halves.eraseColor(Color.RED);
        Canvas painter = new Canvas(halves);
        painter.clipRect(45, 0, 90, 90);
        painter.drawColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photos.get(0).a())) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CollageManagerActivity activity = openCollage(photos);
        ClippedCollageView view = collageView(activity);
        // Copied, because the area object may be updated in place when the layout changes.
        RectF before = new RectF(view.getICollagePieces().get(0).getArea());

        pick(activity, com.calvalia.R.id.btn_layout);
        RecyclerView layouts = menu(activity).getView().findViewById(com.calvalia.R.id.puzzle_list);
        layouts.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        layouts.layout(0, 0, 600, 150);
        // Choosing the second layout must move piece 0, so the area differs after Apply.
        layouts.getChildAt(1).performClick();
        idle();
        apply(activity);
        assertNotEquals(before, view.getICollagePieces().get(0).getArea());

        pickRatio(activity, com.calvalia.R.id.option_aspect_ratio_2_1);
        layoutViewer(activity);
        // At 2:1 the viewer's width over height is about 2, within 0.05.
        assertEquals(2f, view.getWidth() / (float) view.getHeight(), 0.05f);

        pick(activity, com.calvalia.R.id.btn_border);
        ((SeekBar) menu(activity).getView().findViewById(com.calvalia.R.id.collage_scroll_progress)).setProgress(20);
        apply(activity);
        pick(activity, com.calvalia.R.id.btn_corner);
        ((SeekBar) menu(activity).getView().findViewById(com.calvalia.R.id.collage_scroll_progress)).setProgress(60);
        apply(activity);
        pick(activity, com.calvalia.R.id.btn_background);
        ((ColorPickerScrollView) menu(activity).getView().findViewById(com.calvalia.R.id.collage_color_picker))
                .listener.onColorSelected(Color.YELLOW);
        apply(activity);
        RectF area = view.getICollagePieces().get(0).getArea();
        Bitmap shown = render(activity);
        assertEquals(Color.YELLOW, shown.getPixel(1, view.getHeight() / 2));
        assertEquals(Color.YELLOW, shown.getPixel((int) area.left + 25, (int) area.top + 25));

        // The first piece: its left quarter is red, its right quarter white.
        int y = (int) area.centerY();
        int left = (int) (area.left + area.width() / 4);
        int right = (int) (area.right - area.width() / 4);
        assertEquals(Color.RED, shown.getPixel(left, y));
        // The tap selects piece 0, so the flip item below acts on that piece.
        tap(view, area.centerX(), area.centerY());
        pick(activity, com.calvalia.R.id.btn_flip_horizontal);
        shown = render(activity);
        // After a horizontal flip the halves swap: white on the left, red on the right.
        assertEquals(Color.WHITE, shown.getPixel(left, y));
        assertEquals(Color.RED, shown.getPixel(right, y));

        pick(activity, com.calvalia.R.id.btn_rotate);
        // Turning the flipped image 90 degrees clockwise moves its right half, red, to the bottom
        // and its left half, white, to the top.
        menu(activity).getView().findViewById(com.calvalia.R.id.clg_rotate_right_90).performClick();
        idle();
        apply(activity);
        shown = render(activity);
        int x = (int) area.centerX();
        assertEquals(Color.WHITE, shown.getPixel(x, (int) (area.top + area.height() / 4)));
        assertEquals(Color.RED, shown.getPixel(x, (int) (area.bottom - area.height() / 4)));

        // Clearing the selection and refreshing brings back the collage's own menu, where Text is
        // offered.
        activity.collageEditor.setSelectedPiece(-1);
        activity.refreshMenu();
        idle();
        addText(activity, "Summer");
        // The first sticker on the collage's own editor is the text just added.
        TextSticker text = (TextSticker) activity.collageEditor.getImageEditor().getStickerEditor().findSticker(0);
        assertEquals("Summer", text.getText());
    }

    /**
     * Removing a piece keeps at least two and lays the rest out anew; adding stops at nine; a
     * replaced piece shows the new photo.
     */
    @Test
    public void piecesStayBetweenTwoAndNine() throws Exception {
        ArrayList<Image> photos = writePhotos();
        CollageManagerActivity activity = openCollage(photos);
        ClippedCollageView view = collageView(activity);

        // The second piece holds the green photo.
        RectF second = new RectF(view.getICollagePieces().get(1).getArea());
        tap(view, second.centerX(), second.centerY());
        pick(activity, com.calvalia.R.id.btn_remove);
        layoutViewer(activity);
        assertEquals(2, view.getICollagePieces().size());
        // Removing the middle piece leaves the red and blue photos in their order.
        assertEquals(java.util.Arrays.asList(photos.get(0).a(), photos.get(2).a()), java.util.Arrays.asList(
                ((CollageEditor) activity.collageEditor).selectedImages.getValue().get(0).a(), ((CollageEditor) activity.collageEditor).selectedImages.getValue().get(1).a()));
        // The remaining piece editors are renumbered, so the one now at index 1 has pieceIndex 1.
        assertEquals(1, ((CollagePieceEditor) activity.collageEditor.getPieceEditors().get(1)).pieceIndex);

        RectF first = new RectF(view.getICollagePieces().get(0).getArea());
        tap(view, first.centerX(), first.centerY());
        // With two pieces left, Remove keeps both.
        pick(activity, com.calvalia.R.id.btn_remove);
        layoutViewer(activity);
        assertEquals(2, view.getICollagePieces().size());

        // Two pieces plus eight adds would make ten, but the count stops at nine.
        for (int i = 0; i < 8; i++) {
            activity.collageEditor.addPhoto(photos.get(1));
            idle();
        }
        layoutViewer(activity);
        assertEquals(9, ((CollageEditor) activity.collageEditor).selectedImages.getValue().size());
        assertEquals(9, view.getICollagePieces().size());

        activity.collageEditor.setSelectedPiece(0);
        // Piece 0 gets the green photo, so its centre renders green.
        activity.collageEditor.replacePhoto(photos.get(1));
        idle();
        RectF area = view.getICollagePieces().get(0).getArea();
        assertEquals(Color.GREEN, render(activity).getPixel((int) area.centerX(), (int) area.centerY()));
    }

    /** The collage shows under its sticker layer, and a press through that layer selects a piece. */
    @Test
    public void collageShowsUnderItsStickerLayerAndTakesItsPresses() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        View stickers = stickerView(activity);
        // Drawing the sticker layer must show the collage under it: the second piece's centre
        // comes out green.
        Bitmap shown = Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888);
        stickers.draw(new Canvas(shown));
        RectF second = collageView(activity).getICollagePieces().get(1).getArea();
        assertEquals(Color.GREEN, shown.getPixel((int) second.centerX(), (int) second.centerY()));

        // The tap goes to the sticker layer, yet piece 1's editor becomes the active one.
        tap(stickers, second.centerX(), second.centerY());
        assertEquals(activity.collageEditor.getPieceEditors().get(1), activity.collageEditor.getActivePieceEditor());
    }

    /** Add photo (main menu) and Replace (piece menu) show the device's photos; the ticked one is added or replaces the piece. */
    @Test
    public void devicePhotoIsAddedAndReplacesAPiece() throws Exception {
        ArrayList<Image> photos = writePhotos();
        ContentValues row = new ContentValues();
        // Only the blue photo is in the media store, so the picker shows exactly one image.
        row.put(MediaStore.Images.Media.DATA, photos.get(2).a());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, new File(photos.get(2).a()).getName());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The collage starts with red and green, two pieces.
        CollageManagerActivity activity = openCollage(new ArrayList<>(photos.subList(0, 2)));

        pick(activity, com.calvalia.R.id.photo_add);
        tickDevicePhoto(activity);
        // Adding the device photo gives a third piece.
        assertEquals(3, collageView(activity).getICollagePieces().size());

        RectF first = collageView(activity).getICollagePieces().get(0).getArea();
        tap(stickerView(activity), first.centerX(), first.centerY());
        pick(activity, com.calvalia.R.id.btn_replace);
        tickDevicePhoto(activity);
        first = collageView(activity).getICollagePieces().get(0).getArea();
        // After Replace, piece 0 shows the blue photo.
        assertEquals(Color.BLUE, render(activity).getPixel((int) first.centerX(), (int) first.centerY()));
    }

    /** Ticks the one device photo in the shown picker and applies it. */
    private static void tickDevicePhoto(CollageManagerActivity activity) throws InterruptedException {
        // The picker's list lives in the menu area, which only gets a size after a whole-screen
        // pass.
        layoutScreen(activity);
        RecyclerView gallery = menu(activity).getView().findViewById(com.calvalia.R.id.imgEditorPicAddRecyclerView);
        // One item: the Camera folder.
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getItemCount() == 1);
        // The Camera folder, then its photo.
        for (int i = 0; i < 2; i++) {
            layoutList(gallery, 600, 600);
            gallery.getChildAt(0).performClick();
            idle();
        }
        apply(activity);
        // Applying can change the viewer's room, so the screen is laid out again before the caller
        // reads areas.
        layoutScreen(activity);
    }

    /** Taps the first piece, picks a row of its Filter tool and applies it. */
    private static void applyPieceFilter(CollageManagerActivity activity, int row) {
        CollagePiece piece = collageView(activity).getICollagePieces().get(0);
        // Tapped through the sticker layer, as a user would, to select piece 0.
        tap(stickerView(activity), piece.getArea().centerX(), piece.getArea().centerY());

        pick(activity, com.calvalia.R.id.btn_filter);
        EffectsFragment filters = (EffectsFragment) menu(activity);
        // row indexes filterMenuItems; the test below expects row 2 to be sepia.
        filters.onItemSelected(row, filters.filterMenuItems.get(row));
        idle();
        filters.getView().findViewById(com.calvalia.R.id.imgEditorFragmentControlApply).performClick();
        idle();
    }

    /** A piece's Filter goes to the selected piece's editor, not to the collage's. */
    @Test
    public void pieceFilterGoesOnTheSelectedPiece() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        applyPieceFilter(activity, 1);
        // One visible history step on piece 0's editor and none on the collage's shows where the
        // filter went.
        assertEquals(1, activity.collageEditor.getPieceEditors().get(0).getImageEditor().getHistory().getVisibleCount());
        assertEquals(0, activity.collageEditor.getImageEditor().getHistory().getVisibleCount());
    }

    /** A piece's applied Sepia stays through the Effect tool's Cancel (a row picked first). */
    @Test
    public void pieceEffectCancelKeepsTheAppliedFilter() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        applyPieceFilter(activity, 2);
        pick(activity, com.calvalia.R.id.btn_effect);
        EffectsFragment2 effects = (EffectsFragment2) menu(activity);
        // A row is picked in Effect before Cancel, so Cancel has to undo a change, not merely
        // close.
        effects.onItemSelected(1, effects.effectMenuItems.get(1));
        idle();
        effects.getView().findViewById(com.calvalia.R.id.imgEditorFragmentControlCancel).performClick();
        idle();
        // Only the sepia applied earlier remains in the piece's output filters.
        GpuImageFilterGroup shown = activity.collageEditor.getPieceEditors().get(0).getImageEditor().getHistory().getOutputFilters();
        assertEquals(1, shown.size());
        assertTrue(shown.getFilters().get(0) instanceof SepiaImageFilter);
    }

    /** Rotate right 90 and Apply, then rotate left 90 and Cancel: the piece keeps the applied turn. */
    @Test
    public void rotateCancelKeepsTheAppliedTurn() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        RectF area = collageView(activity).getICollagePieces().get(0).getArea();
        tap(stickerView(activity), area.centerX(), area.centerY());

        pick(activity, com.calvalia.R.id.btn_rotate);
        menu(activity).getView().findViewById(com.calvalia.R.id.clg_rotate_right_90).performClick();
        idle();
        apply(activity);
        pick(activity, com.calvalia.R.id.btn_rotate);
        menu(activity).getView().findViewById(com.calvalia.R.id.clg_rotate_left_90).performClick();
        idle();
        menu(activity).getView().findViewById(com.calvalia.R.id.collage_fragment_control_cancel).performClick();
        idle();
        // The turn from the applied right rotation, 90, survives; the cancelled left turn does
        // not.
        assertEquals(90f, collageView(activity).getICollagePieces().get(0).rotation, 0.01f);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, one move to the end point, then up.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** Drags the layout's first line by 60 px across and returns where it now lies. */
    private static float dragFirstLine(ClippedCollageView view) {
        // Line positions are fractions of the collage bounds. A horizontal line's y comes from its
        // position, and its x is the middle of its start-to-end span. For example, in 600 px
        // bounds from 0, a horizontal line at 0.5 spanning 0 to 1 is grabbed at (300, 300).
        Layout.Line line = view.layout.getLines().get(0);
        float mid = (line.start + line.end) / 2;
        float x = view.bounds.left + (line.horizontal ? mid : line.position) * view.bounds.width();
        float y = view.bounds.top + (line.horizontal ? line.position : mid) * view.bounds.height();
        // Moving 60 px on both axes shifts the line whichever way it runs.
        drag(view, x, y, x + 60, y + 60);
        // Read after the drag from the same line object, so it gives the line's new place.
        return line.position;
    }

    /** Layout's Cancel puts back a line dragged before it, and undoes a swap of two pieces made in it, each with its own photo's editor. */
    @Test
    public void layoutCancelKeepsDraggedLineAndPiecePhotos() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        ClippedCollageView view = collageView(activity);
        float dragged = dragFirstLine(view);

        pick(activity, com.calvalia.R.id.btn_layout);
        RecyclerView layouts = menu(activity).getView().findViewById(com.calvalia.R.id.puzzle_list);
        layoutList(layouts, 600, 150);
        // A different layout is chosen and then cancelled; the line must return to its dragged
        // place, not to the layout's default.
        layouts.getChildAt(1).performClick();
        idle();
        menu(activity).getView().findViewById(com.calvalia.R.id.collage_fragment_control_cancel).performClick();
        idle();
        assertEquals(dragged, view.layout.getLines().get(0).position, 0.001f);

        pick(activity, com.calvalia.R.id.btn_layout);
        RectF first = view.getICollagePieces().get(0).getArea();
        RectF second = view.getICollagePieces().get(1).getArea();
        // Dragging piece 0 onto piece 1 inside the Layout tool swaps their photos. Cancel must
        // swap them back, leaving red in piece 0.
        drag(view, first.centerX(), first.centerY(), second.centerX(), second.centerY());
        menu(activity).getView().findViewById(com.calvalia.R.id.collage_fragment_control_cancel).performClick();
        idle();
        first = view.getICollagePieces().get(0).getArea();
        assertEquals(Color.RED, render(activity).getPixel((int) first.centerX(), (int) first.centerY()));
        // Its Filter tool previews from its editor's bitmap.
        assertEquals(Color.RED, activity.collageEditor.getPieceEditors().get(0).getImageEditor().getBitmap().getPixel(1, 1));
    }

    /** Taps Save and reads the one collage PNG it adds to the pictures folder. */
    private static Bitmap saveCollage(CollageManagerActivity activity) {
        // Files already in the folder are listed first and removed afterwards, so one new file is
        // found even after earlier saves in the same test.
        File folder = new File(ConfigurationManager.getInstance().getImagePath());
        FilenameFilter collages = (dir, name) -> name.startsWith("CalvaLia_Collage") && name.endsWith(".png");
        List<File> earlier = Arrays.asList(folder.listFiles(collages));
        activity.findViewById(com.calvalia.R.id.btn_save).performClick();
        idle();
        List<File> saved = new ArrayList<>(Arrays.asList(folder.listFiles(collages)));
        saved.removeAll(earlier);
        // Each Save must add exactly one PNG.
        assertEquals(1, saved.size());
        return BitmapFactory.decodeFile(saved.get(0).getAbsolutePath());
    }

    /** Saving writes a PNG of the collage, with the watermark for a free user, scans it and opens the result. */
    @Test
    public void savedCollageIsScannedAndOpensTheResult() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        assertEquals(3, collageView(activity).getICollagePieces().size());

        Bitmap png = saveCollage(activity);
        // The PNG is as wide as the 600 px viewer.
        assertEquals(600, png.getWidth());
        boolean watermark = false;
        int found = 0;
        // Every third pixel on both axes is sampled. None of the three photos contains white, so a
        // white pixel is taken as the watermark.
        for (int x = 0; x < png.getWidth(); x += 3) {
            for (int y = 0; y < png.getHeight(); y += 3) {
                int pixel = png.getPixel(x, y);
                watermark |= pixel == Color.WHITE;
                for (int i = 0; i < colors.length; i++) {
                    if (pixel == colors[i]) {
                        // Bit i marks colour i, so red, green and blue give 1 | 2 | 4 = 7, every
                        // photo present.
                        found |= 1 << i;
                    }
                }
            }
        }
        assertEquals(7, found);
        assertTrue(watermark);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageResultActivity.class.getName(), result.getComponent().getClassName());
        // The uri comes from the scanner shadow's insert, so it carries the media-store authority.
        Uri uri = Uri.parse(result.getStringExtra("ImageURI"));
        assertEquals(MediaStore.AUTHORITY, uri.getAuthority());
        assertTrue(result.getBooleanExtra("showInterstitialOnExit", false));
    }

    /** A free user's watermark goes into each saved PNG, not onto the collage being edited, so a second Save gives the same PNG. */
    @Test
    public void watermarkStaysOffTheEditedCollage() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        Bitmap first = saveCollage(activity);
        // The saved PNG differs from the on-screen render because only the PNG has the watermark.
        // Zero stickers shows the watermark was not added to the edited collage.
        assertFalse(first.sameAs(render(activity)));
        assertEquals(0, ((StickerView) stickerView(activity)).getStickerCount());
        // A second save is pixel-identical to the first, so the watermark was not drawn twice.
        assertTrue(first.sameAs(saveCollage(activity)));
    }

    /** Text keeps its size and place through Add photo's Cancel, which narrows the viewer; a new ratio leaves it in place. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void textKeepsItsSizeThroughAddPhotoCancel() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        pickRatio(activity, com.calvalia.R.id.option_aspect_ratio_4_5);
        addText(activity, "Summer");
        StickerView view = (StickerView) stickerView(activity);
        Sticker text = view.getCurrentSticker();
        // Eight floats hold the x and y of the sticker's four corners, compared within 0.5 px.
        float[] placed = new float[8];
        float[] after = new float[8];
        view.getStickerCorners(text, placed);

        pick(activity, com.calvalia.R.id.photo_add);
        // Add photo narrows the viewer while it is open; Cancel must restore the text's corners.
        menu(activity).getView().findViewById(com.calvalia.R.id.collage_fragment_control_cancel).performClick();
        idle();
        view.getStickerCorners(text, after);
        assertArrayEquals(placed, after, 0.5f);

        pickRatio(activity, com.calvalia.R.id.option_aspect_ratio_1_1);
        // At 1:1 the sticker layer is square, and the text keeps the same corners.
        assertEquals(view.getWidth(), view.getHeight());
        view.getStickerCorners(text, after);
        assertArrayEquals(placed, after, 0.5f);
    }

    /** At 4:5 on a phone, a brush stroke lies under the finger while Brush narrows the viewer, after Apply and in the saved collage. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void brushStrokeLiesUnderTheFingerAt4To5() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        pickRatio(activity, com.calvalia.R.id.option_aspect_ratio_4_5);
        StickerView view = (StickerView) stickerView(activity);
        // Brush narrows the viewer (720x900 to 691x864); Apply gives its room back.
        pick(activity, com.calvalia.R.id.btn_brush);
        Sticker layer = ((BrushFragment) menu(activity)).brushLayer;
        ImageEditorActivityTest.drawStroke(view);
        // The stroke is expected at 15% across and 55% down, each within 0.025, both on screen and
        // in the saved PNG.
        float[] finger = {0.15f, 0.55f};
        assertArrayEquals(finger, ImageEditorActivityTest.strokeAcross(ImageEditorActivityTest.shown(view, layer)), 0.025f);
        // Checked both while Brush narrows the viewer and after Apply restores it.
        menu(activity).getView().findViewById(com.calvalia.R.id.imgEditorFragmentControlApply).performClick();
        idle();
        assertArrayEquals(finger, ImageEditorActivityTest.strokeAcross(ImageEditorActivityTest.shown(view, layer)), 0.025f);
        assertArrayEquals(finger, ImageEditorActivityTest.strokeAcross(saveCollage(activity)), 0.025f);
    }

    /** After Ratio 4:5 and Apply, Brush (a stroke drawn), Text and Sticker cancelled keep 4:5 and drop the stroke; Ratio's own Cancel goes back to 4:5. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void toolCancelKeepsTheAppliedRatio() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        pickRatio(activity, com.calvalia.R.id.option_aspect_ratio_4_5);
        StickerView view = (StickerView) stickerView(activity);
        // Each tool is opened and cancelled in turn, with a stroke drawn only under Brush.
        for (int tool : new int[] {com.calvalia.R.id.btn_brush, com.calvalia.R.id.btn_text, com.calvalia.R.id.btn_sticker}) {
            pick(activity, tool);
            if (tool == com.calvalia.R.id.btn_brush) {
                ImageEditorActivityTest.drawStroke(view);
            }
            menu(activity).getView().findViewById(com.calvalia.R.id.imgEditorFragmentControlCancel).performClick();
            idle();
        }
        // No sticker is left: the stroke and any text or sticker were dropped.
        assertEquals(0, view.getStickerCount());
        pick(activity, com.calvalia.R.id.btn_aspect_ratio);
        // 1:1 is picked in the Ratio menu and then cancelled, so the applied 4:5 stays.
        pick(activity, com.calvalia.R.id.option_aspect_ratio_1_1);
        menu(activity).getView().findViewById(com.calvalia.R.id.collage_fragment_control_cancel).performClick();
        idle();
        Bitmap png = saveCollage(activity);
        // Height over width of 1.25, that is 5/4, confirms the saved collage is still 4:5.
        assertEquals(1.25f, png.getHeight() / (float) png.getWidth(), 0.01f);
    }

    /** A turn of the screen while the Layout tool is open re-creates the editor with its three pieces and a dragged line. */
    @Test
    public void layoutToolOutlivesATurnOfTheScreen() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        float dragged = dragFirstLine(collageView(activity));
        pick(activity, com.calvalia.R.id.btn_layout);
        // recreate() destroys the activity and builds a new instance from saved state, so the
        // local variable is replaced.
        activity = controller.recreate().get();
        idle();
        // The new activity still has three pieces, and after layout the dragged line is where it
        // was.
        assertEquals(3, activity.collageEditor.getPieceCount());
        layoutViewer(activity);
        assertEquals(dragged, collageView(activity).layout.getLines().get(0).position, 0.001f);
    }

    /** The Sticker tool stays open when the user comes back from a screen it opened (the sticker store). */
    @Test
    public void stickerToolStaysOpenAfterAnotherScreen() throws Exception {
        CollageManagerActivity activity = openCollage(writePhotos());
        pick(activity, com.calvalia.R.id.btn_sticker);
        Fragment tool = menu(activity);
        // Goes through pause and stop as when another screen covers this one, then back to resume.
        controller.pause().stop().restart().start().resume();
        idle();
        // The very same fragment instance is still in the menu container, so the tool was not
        // closed or rebuilt.
        assertSame(tool, menu(activity));
    }
}
