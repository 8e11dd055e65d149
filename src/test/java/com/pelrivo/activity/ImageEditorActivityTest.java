/*
 * Robolectric tests drive the photo editor activity end to end. Each test opens it through
 * openEditor with a solid red JPEG in a temporary folder, picks tools through the menu adapter as
 * a tap would, and presses Apply or Cancel by view id. It then checks the session's bitmap, filter
 * history, viewer rotation, sticker view geometry or the saved file. Every helper that triggers UI
 * work ends with idle() so the paused main looper runs its queued tasks before assertions;
 * asynchronous results are awaited by polling with short sleeps, capped at 200 rounds. Pixel
 * checks rest on the red photo having almost no green, so any pixel with green above 128 was added
 * by the editor.
 */
package com.pelrivo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ImageEditorView;
import app.editor.NoOpImageCropper;
import app.effects.VideoEffectFactory;
import app.media.canvas.MediaAccessData;
import app.media.model2.ImageInfo;
import app.editor.ui.AdjustEditorFragment;
import app.editor.ui.BrushFragment;
import app.editor.ui.EffectsFragment;
import app.editor.ui.EffectsFragment2;
import app.resources8.AdjustFragment;
import app.resources8.SegmentationFragment;
import app.resources8.ImageEditorViewerFragment;
import app.segmentation.ShadowGPUImage;
import app.segmentation.editor.DefaultSegmentationEditor;
import app.sticker.BitmapStickerIcon;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.StickerList;

import com.calvalia.R;
import com.calvalia.videokit.CalvaLiaPremiumMembershipActivity;
import com.evlalor.StickerView;
import com.menubar.widget.LoopBarView;
import com.sellerio.SelleRioView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import ui.categories.CategoryAdapter;

/** The photo editor opens a picked photo, applies its tools and saves the result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class ImageEditorActivityTest {

    /**
     * A fresh folder per test holds photo.jpg; the gallery test later reads that file back by name
     * from the folder root.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the editor the way the home screen does: a MediaAccessData bundle for the path. */
    private ImageEditorActivity openEditor() throws Exception {
        // The 64x48 landscape default underlies many expected sizes: 48x64 after a quarter turn,
        // 48x48 after a 1:1 crop, 27x48 after a 9:16 crop.
        return openEditor(64, 48);
    }

    /**
     * Writes a width by height red JPEG, wraps its path in a MediaAccessData bundle, and builds
     * the activity through setup(), which takes it through create, start and resume to visible,
     * then drains the looper.
     */
    private ImageEditorActivity openEditor(int width, int height) throws Exception {
        // The device offers OpenGL ES 2.0, as the GPU pipeline of the AI cut-out requires.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The GL configuration goes into the application's ActivityManager shadow before the
        // activity is built, so the editor can read it during startup.
        shadowOf(am).setDeviceConfigurationInfo(gl);
        // newFile throws if the name already exists in the folder, so openEditor can run only once
        // per test.
        File photo = tmp.newFile("photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Pure red has a green channel of 0, which lets lightArea and the stroke helpers treat
        // green above 128 as editor output.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 90 adds little noise on a flat colour; the pixel checks use wide margins
            // (red above 200, green below 60, green above 128).
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.fullPath = photo.getPath();
        MediaAccessData accessData = new MediaAccessData();
        // accessData is filled from the ImageInfo holding only the file path, then written into a
        // Bundle by saveInstance; the bundle, not the object, travels in the intent.
        MediaAccessData.fromAccessRequest(accessData, imageInfo);
        Bundle bundle = new Bundle();
        accessData.saveInstance(bundle);

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ImageEditorActivity.class);
        intent.putExtra("com.media.common.data.MediaAccessData", bundle);
        intent.putExtra("OverwriteOriginal", false);
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        // Without this drain, fragment transactions and loads posted during setup would still be
        // queued when the caller checks currentFragment or the session bitmap.
        idle();
        return editor;
    }

    private static void idle() {
        // Under Robolectric's paused looper, main-thread tasks run only when the looper is idled,
        // which is why every helper calls this after acting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Save and reads the photo once the media scanner has it. */
    private static Bitmap savePhoto(ImageEditorActivity editor) throws Exception {
        // The save path is read right after the click, so savedImagePath must be set before
        // performClick returns.
        editor.findViewById(R.id.toolbar_btn_save).performClick();
        File saved = new File(editor.savedImagePath);
        // Polls up to 200 times at 25 ms, about five seconds, until the scanner shadow records the
        // absolute path. If it never does, the loop ends anyway and decodeFile may return null,
        // which callers catch with assertNotNull or by failing on the null bitmap.
        for (int i = 0; i < 200 && !ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()); i++) {
            Thread.sleep(25);
            idle();
        }
        return BitmapFactory.decodeFile(saved.getPath());
    }

    /** The bounds (right and bottom inclusive) of the light pixels on the red photo. */
    private static Rect lightArea(Bitmap written) {
        // The rect starts inverted (left at the width, right at -1), so an image with no light
        // pixel comes back with right below left, which the reward test checks. Otherwise the
        // bounds are inclusive: light pixels at x 10 to 19 give left 10 and right 19, so width()
        // is 9, one less than the pixel count.
        Rect light = new Rect(written.getWidth(), written.getHeight(), -1, -1);
        for (int y = 0; y < written.getHeight(); y++) {
            for (int x = 0; x < written.getWidth(); x++) {
                // Green above 128 marks a light pixel: white has green 255 and the red photo about
                // 0.
                if (Color.green(written.getPixel(x, y)) > 128) {
                    light.set(Math.min(light.left, x), Math.min(light.top, y),
                            Math.max(light.right, x), Math.max(light.bottom, y));
                }
            }
        }
        return light;
    }

    /** Picks a main menu item, as a tap on the menu bar does. */
    private static void pickTool(ImageEditorActivity editor, int optionId) {
        // The menu is looked up inside the current fragment's view, so pickTool acts on whichever
        // tool's menu is showing; exposure and aspect ratio ids are picked while the adjust and
        // crop tools are current.
        LoopBarView menu = editor.currentFragment.getView().findViewById(R.id.loopbar_menu_view);
        CategoryAdapter adapter = menu.adapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId() == optionId) {
                // Calls the adapter's listeners with the index and item, as a tap on the bar
                // would, instead of dispatching a touch. An id that is not on the shown menu ends
                // in an AssertionError naming it.
                adapter.notifyListeners(i, adapter.getItem(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + optionId);
    }

    private static void click(Fragment fragment, int id) {
        // findViewById searches only this fragment's view, so an id that belongs to another
        // fragment gives a null and fails the test.
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filterAndRotateThenSaveWritesWatermarkedPhoto() throws Exception {
        ImageEditorActivity editor = openEditor();
        assertTrue(editor.currentFragment instanceof AdjustFragment);
        // The session bitmap has the photo's width before any edit, showing that the file was
        // loaded at full size.
        assertEquals(64, editor.editorSession.getCurrentBitmap().getWidth());

        // A filter from the filters page, applied.
        pickTool(editor, R.id.option_image_filters);
        Fragment filters = editor.currentFragment;
        ((EffectsFragment2) filters).onItemSelected(1,
                ((EffectsFragment2) filters).effectMenuItems.get(1));
        click(filters, R.id.imgEditorFragmentControlApply);
        assertTrue(editor.currentFragment instanceof AdjustFragment);
        // Apply returns to the main tools and records exactly one filter in the session history.
        assertEquals(1, editor.editorSession.getHistory().getFilters().size());

        // A quarter turn, applied.
        pickTool(editor, R.id.option_rotate_image);
        Fragment rotate = editor.currentFragment;
        click(rotate, R.id.imgEditorRotateButton);
        click(rotate, R.id.imgEditorFragmentControlApply);
        // One press of the rotate button gives 90 degrees, in both the session transform and the
        // viewer's GPU renderer.
        assertEquals(90, editor.editorSession.getTransform().rotation.getAngle());
        ImageEditorViewerFragment viewer = (ImageEditorViewerFragment) editor.editorSession.getImageViewer();
        assertEquals(90, viewer.gpuImageView.renderer.rotation.getAngle());

        // Save: the free user's photo gets the watermark sticker, the file is written and scanned.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.toolbar_btn_save).getVisibility());
        Bitmap written = savePhoto(editor);
        File saved = new File(editor.savedImagePath);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertNotNull(written);
        // The 64x48 photo is saved turned, as the viewer shows it, and unfiltered where no GPU answers.
        assertEquals(48, written.getWidth());
        assertEquals(64, written.getHeight());
        // Pixel (2,2) near a corner must still be strongly red, which shows that no filter colour
        // was baked in and that the watermark stays away from the corner.
        assertTrue(Color.red(written.getPixel(2, 2)) > 200 && Color.green(written.getPixel(2, 2)) < 60);
        boolean watermarked = false;
        StickerList stickers = ((ImageEditorView) editor.editorSession).stickers;
        for (int i = 0; i < stickers.size(); i++) {
            // Any DrawableSticker among the session stickers counts as the watermark.
            watermarked |= stickers.get(i) instanceof DrawableSticker;
        }
        assertTrue(watermarked);

        // The scan's answer opens the result screen for the saved photo.
        editor.onScanCompleted(saved.getPath(), Uri.fromFile(saved));
        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the URI as a string extra under "ImageURI".
        assertEquals(Uri.fromFile(saved).toString(), result.getStringExtra("ImageURI"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savingAgainKeepsOneWatermarkAndTheRewardLeavesItOut() throws Exception {
        ImageEditorActivity editor = openEditor();
        StickerList stickers = ((ImageEditorView) editor.editorSession).stickers;
        savePhoto(editor);
        savePhoto(editor);
        // Two saves leave a single sticker, so saving again does not add a second watermark.
        assertEquals(1, stickers.size());

        // Once the reward turns the watermark off, the next photo is saved without it.
        editor.onRewardEarned();
        Rect light = lightArea(savePhoto(editor));
        // After the reward, the save leaves the session with no stickers at all.
        assertEquals(0, stickers.size());
        // right below left is lightArea's value when no pixel is light, so the saved photo has no
        // watermark.
        assertTrue(light.right < light.left);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void stickerLayerCoversThePhotoSoTheWatermarkStaysSquare() throws Exception {
        ImageEditorActivity editor = openEditor();
        StickerView view = ((ImageEditorViewerFragment) editor.editorSession.getImageViewer()).stickerView;
        // The sticker layer takes the photo's 4:3 shape before any edit and has a white
        // background.
        assertEquals(4 / 3f, view.getWidth() / (float) view.getHeight(), 0.01f);
        assertEquals(Color.WHITE, ((ColorDrawable) view.getBackground()).getColor());
        pickTool(editor, R.id.option_rotate_image);
        click(editor.currentFragment, R.id.imgEditorRotateButton);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        // After the quarter turn the layer becomes 3:4, following the turned photo.
        assertEquals(3 / 4f, view.getWidth() / (float) view.getHeight(), 0.01f);

        // The free user's white watermark lands on the red photo as a square at the photo's centre.
        Bitmap written = savePhoto(editor);
        Rect light = lightArea(written);
        assertTrue(light.right > light.left);
        // The light area's width and height may differ by at most one pixel.
        assertEquals(light.width(), light.height(), 1);
        // The centre comes from inclusive bounds as (left + right + 1) / 2: on a 48 wide photo,
        // left 14 and right 33 give 24, half the width.
        assertEquals(written.getWidth() / 2f, (light.left + light.right + 1) / 2f, 1);
        assertEquals(written.getHeight() / 2f, (light.top + light.bottom + 1) / 2f, 1);
    }

    @Test
    public void adjustMenuPicksExposureWhoseFilterIsApplied() throws Exception {
        ImageEditorActivity editor = openEditor();
        pickTool(editor, R.id.option_image_adjust);
        Fragment adjust = editor.currentFragment;
        assertTrue(adjust instanceof AdjustEditorFragment);

        // Picked while the adjust tool is current, so its own menu offers exposure.
        pickTool(editor, R.id.option_exposure);
        ViewGroup settings = adjust.getView().findViewById(R.id.video_effects_settings_container);
        // Choosing exposure puts a single settings view into the container.
        assertEquals(1, settings.getChildCount());
        click(adjust, R.id.imgEditorFragmentControlApply);
        assertEquals(1, editor.editorSession.getHistory().getFilters().size());
        // The recorded filter has the class of the options that VideoEffectFactory creates for the
        // name "Exp".
        assertEquals(VideoEffectFactory.createByName("Exp").getOptions().getClass(),
                editor.editorSession.getHistory().getFilters().get(0).getClass());
    }

    @Test
    public void cutOutAndCropKeepTheRotation() throws Exception {
        ImageEditorActivity editor = openEditor();
        pickTool(editor, R.id.option_rotate_image);
        click(editor.currentFragment, R.id.imgEditorRotateButton);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);

        // The cut-out is made from the unturned photo: the new viewer shows it turned.
        pickTool(editor, R.id.option_image_ai_cut);
        // Waits up to about five seconds for the segmentation view to hold a result before Apply.
        for (int i = 0; i < 200 && editor.editorSession.getSegmentationView().getResultBitmap() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        ImageEditorViewerFragment viewer = (ImageEditorViewerFragment) editor.editorSession.getImageViewer();
        // The viewer rebuilt after the cut-out keeps the 90 degree rotation.
        assertEquals(90, viewer.gpuImageView.renderer.rotation.getAngle());

        // The crop is taken from the turned photo, which the save writes as it is.
        pickTool(editor, R.id.option_crop_image);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        Bitmap written = savePhoto(editor);
        // A crop applied with the default settings keeps the whole turned photo, 48x64.
        assertEquals(48, written.getWidth());
        assertEquals(64, written.getHeight());
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart with the same down time, then drains
     * the looper so the view handles both.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void textStickerShowsItsHandlesAtItsCorners() throws Exception {
        ImageEditorActivity editor = openEditor();
        pickTool(editor, R.id.option_add_text);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        StickerView view = ((ImageEditorViewerFragment) editor.editorSession.getImageViewer()).stickerView;
        // Drawing once into a throwaway bitmap lets the sticker view place its handle icons before
        // the taps read their positions.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));

        // A tap at the view's corner leaves the sticker; a tap on its delete handle removes it.
        BitmapStickerIcon delete = view.getCurrentSticker().getAnchors().get(0);
        // A tap at (1,1), near the view's corner, does not hit the handle and leaves the sticker
        // in place.
        tap(view, 1, 1);
        assertEquals(1, view.getStickerCount());
        // A tap at the centre, where the text sticker lies, comes before the handle's position is
        // read.
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertTrue(delete.getX() > 1 && delete.getY() > 1);
        // Tapping at the handle's own coordinates removes the sticker, leaving the view empty.
        tap(view, delete.getX(), delete.getY());
        assertEquals(0, view.getStickerCount());
    }

    @Test
    public void brushModeRowsShowTheirIcons() throws Exception {
        ImageEditorActivity editor = openEditor();
        pickTool(editor, R.id.option_image_brush);
        RecyclerView modes = editor.currentFragment.getView().findViewById(R.id.brush_mode_recycler_view);
        // The rows are measured and laid out by hand at 400x64; a RecyclerView creates its child
        // rows only during layout.
        modes.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 400, 64);
        assertTrue(modes.getChildCount() > 1);
        for (int row = 0; row < modes.getChildCount(); row++) {
            ImageView icon = modes.getChildAt(row).findViewById(R.id.brush_mode_image);
            // Each icon may load asynchronously, so the loop polls up to 200 times at 20 ms before
            // asserting that a drawable is set.
            for (int i = 0; i < 200 && icon.getDrawable() == null; i++) {
                Thread.sleep(20);
                idle();
            }
            assertNotNull(icon.getDrawable());
        }
    }

    @Test
    public void firstBackShowsTheExitMessage() throws Exception {
        ImageEditorActivity editor = openEditor();
        // The first back press shows the toast and the activity keeps running.
        editor.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void premiumEffectShowsTheBarWhoseTapOpensMembership() throws Exception {
        ImageEditorActivity editor = openEditor();
        pickTool(editor, R.id.option_image_effects);
        EffectsFragment effects = (EffectsFragment) editor.currentFragment;
        int premium = -1;
        // Scans for the first premium item; if there were none, premium would stay -1 and the get
        // below would throw.
        for (int i = 0; i < effects.filterItems.size() && premium < 0; i++) {
            if (effects.isPremium(effects.filterItems.get(i))) {
                premium = i;
            }
        }
        // filterItems and filterMenuItems are read with the same index, so they are taken to line
        // up item for item.
        effects.onItemSelected(premium, effects.filterMenuItems.get(premium));
        idle();

        View bar = editor.findViewById(R.id.image_editor_premium_bar_container);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        // The tap on the premium bar starts the membership activity, read from the shadow's queue
        // of started activities.
        Intent membership = shadowOf(editor).getNextStartedActivity();
        assertEquals(CalvaLiaPremiumMembershipActivity.class.getName(), membership.getComponent().getClassName());
    }

    @Test
    public void effectsMenuBarTurnsVerticalWithItsItems() throws Exception {
        ImageEditorActivity editor = openEditor();
        pickTool(editor, R.id.option_image_effects);
        SelleRioView bar = ((EffectsFragment) editor.currentFragment).menuBar;
        RecyclerView.Adapter<?> items = bar.categoryRecycler.getAdapter();
        // setOrientation(0) is expected to give a vertical list; the list is then looked up again
        // by its id.
        bar.setOrientation(0);
        RecyclerView shown = bar.findViewById(app.ui.res.ViewIds.rvCategories);
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) shown.getLayoutManager()).getOrientation());
        // The list found after the switch holds the same adapter instance as before, so the items
        // carry over.
        assertEquals(items, shown.getAdapter());
    }

    @Test
    public void aiCutOutReplacesThePhotoWithTheComposite() throws Exception {
        ImageEditorActivity editor = openEditor();
        Bitmap before = editor.editorSession.getCurrentBitmap();
        pickTool(editor, R.id.option_image_ai_cut);
        assertTrue(editor.currentFragment instanceof SegmentationFragment);
        // The view shows the photo itself until the model's composite arrives.
        for (int i = 0; i < 200 && editor.editorSession.getSegmentationView().getResultBitmap() == before; i++) {
            Thread.sleep(25);
            idle();
        }
        assertNotNull(editor.editorSession.getSegmentationView().getResultBitmap());

        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        assertTrue(editor.currentFragment instanceof AdjustFragment);
        Bitmap after = editor.editorSession.getCurrentBitmap();
        // Apply puts a new bitmap object into the session, with the same width as the photo.
        assertTrue(after != before);
        assertEquals(before.getWidth(), after.getWidth());

        // Applied while the segmentation view holds no result, the cut-out keeps the photo, and the
        // viewer comes back with the main tools.
        pickTool(editor, R.id.option_image_ai_cut);
        ((DefaultSegmentationEditor) editor.editorSession.getSegmentationView()).resultLiveData.setValue(null);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        assertTrue(editor.currentFragment instanceof AdjustFragment);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.gpuImageContainer) instanceof ImageEditorViewerFragment);
        // The session still holds the same bitmap object as after the first cut-out.
        assertTrue(after == editor.editorSession.getCurrentBitmap());
    }

    @Test
    public void cropKeepsTheChosenRatioAndCancelKeepsThePhoto() throws Exception {
        ImageEditorActivity editor = openEditor();

        pickTool(editor, R.id.option_crop_image);
        pickTool(editor, R.id.option_aspect_ratio_1_1);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        Bitmap square = editor.editorSession.getCurrentBitmap();
        // A 1:1 crop of 64x48 keeps the shorter side: 48x48.
        assertEquals(48, square.getWidth());
        assertEquals(48, square.getHeight());

        pickTool(editor, R.id.option_crop_image);
        pickTool(editor, R.id.option_aspect_ratio_9_16);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        // A 9:16 crop of the 48x48 square keeps the height of 48 and gives a width of 48 * 9 / 16
        // = 27.
        assertEquals(27, editor.editorSession.getCurrentBitmap().getWidth());
        assertEquals(48, editor.editorSession.getCurrentBitmap().getHeight());

        pickTool(editor, R.id.option_crop_image);
        pickTool(editor, R.id.option_aspect_ratio_16_9);
        click(editor.currentFragment, R.id.imgEditorFragmentControlCancel);
        assertTrue(editor.currentFragment instanceof AdjustFragment);
        // Cancel leaves the 27 pixel wide photo of the last applied crop.
        assertEquals(27, editor.editorSession.getCurrentBitmap().getWidth());

        // A cropper that gives no bitmap keeps the photo, and the viewer comes back with the main tools.
        pickTool(editor, R.id.option_crop_image);
        // The cropper is replaced after the crop tool opens, so Apply goes through the cropper
        // that gives no bitmap.
        editor.editorSession.setImageCropper(new NoOpImageCropper());
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.gpuImageContainer) instanceof ImageEditorViewerFragment);
        assertEquals(27, editor.editorSession.getCurrentBitmap().getWidth());
    }

    @Test
    public void undoAndRedoStepThroughTheFilterHistory() throws Exception {
        ImageEditorActivity editor = openEditor();
        View undo = editor.findViewById(R.id.toolbar_btn_undo);
        View redo = editor.findViewById(R.id.toolbar_btn_redo);
        // Undo starts disabled, since the history is empty.
        assertFalse(undo.isEnabled());

        pickTool(editor, R.id.option_image_filters);
        EffectsFragment2 filters = (EffectsFragment2) editor.currentFragment;
        filters.onItemSelected(1, filters.effectMenuItems.get(1));
        click(filters, R.id.imgEditorFragmentControlApply);
        assertEquals(1, editor.editorSession.getHistory().getFilters().size());

        pickTool(editor, R.id.option_image_filters);
        // Undo is enabled once the filters tool is open again and the history holds a filter.
        assertTrue(undo.isEnabled());
        undo.performClick();
        assertEquals(0, editor.editorSession.getHistory().getFilters().size());
        // After undoing the only filter, undo turns off and redo turns on.
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertEquals(1, editor.editorSession.getHistory().getFilters().size());
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);

        // On the main menu the buttons act on nothing.
        undo.performClick();
        // With the main tools current, undo leaves the single filter in the history.
        assertEquals(1, editor.editorSession.getHistory().getFilters().size());
    }

    /** Puts a line of text on the photo through the Text tool; returns the sticker view that holds it. */
    private StickerView placeText(ImageEditorActivity editor) {
        pickTool(editor, R.id.option_add_text);
        ((TextView) editor.findViewById(R.id.edit_text_view)).setText("WWWWWWWWWWWW");
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        // The sticker view is read from the current viewer, after Apply has run.
        return ((ImageEditorViewerFragment) editor.editorSession.getImageViewer()).stickerView;
    }

    private static float[] corners(StickerView view, Sticker sticker) {
        // getStickerCorners fills the array with four x, y pairs, so two arrays can be compared
        // point by point.
        float[] corners = new float[8];
        view.getStickerCorners(sticker, corners);
        return corners;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textStickerKeepsItsSizeThroughAToolThatLeavesTheViewerNoRoom() throws Exception {
        ImageEditorActivity editor = openEditor();
        // A photo in the gallery: the Picture tool's grid then takes all the height below the toolbar.
        ContentResolver resolver = editor.getContentResolver();
        // Inserts an empty row into MediaStore and copies the photo.jpg bytes written by
        // openEditor into it, so the Picture tool has a gallery item to show.
        Uri galleryPhoto = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = resolver.openOutputStream(galleryPhoto)) {
            Files.copy(new File(tmp.getRoot(), "photo.jpg").toPath(), out);
        }
        StickerView view = placeText(editor);
        Sticker text = view.getCurrentSticker();
        // The text's corners are recorded before the Picture tool squeezes the viewer.
        float[] placed = corners(view, text);

        pickTool(editor, R.id.option_image_picture_add);
        // Waits up to about five seconds for the sticker view's height to reach zero.
        for (int i = 0; i < 200 && view.getHeight() > 0; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(0, view.getHeight());
        // The Picture tool is not the editor's current fragment; Cancel is found in its container.
        click(editor.getSupportFragmentManager().findFragmentById(R.id.img_editor_fragment_container),
                R.id.imgEditorFragmentControlCancel);
        // After Cancel, each corner coordinate matches its value before the Picture tool to within
        // half a pixel.
        assertArrayEquals(placed, corners(view, text), 0.5f);

        // The saved photo holds the text line beside the watermark's square: its light area is wider than tall.
        Rect light = lightArea(savePhoto(editor));
        // The light area must be more than four pixels wider than tall, which a square watermark
        // alone would not give.
        assertTrue(light.width() > light.height() + 4);
    }

    /** On a phone, a text sticker on a portrait photo keeps its size and place through Effects' Cancel. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textStickerKeepsItsSizeThroughEffectsCancelOnAPhone() throws Exception {
        // A 240x320 portrait photo on a 360x640 dp screen at xxhdpi, which is 1080x1920 pixels.
        ImageEditorActivity editor = openEditor(240, 320);
        StickerView view = placeText(editor);
        Sticker text = view.getCurrentSticker();
        float[] placed = corners(view, text);
        // The saved photo's light area before Effects is the reference for the save after Cancel.
        Rect shown = lightArea(savePhoto(editor));

        // Effects narrows the viewer (1080x1440 to 716x954); Cancel gives its room back.
        pickTool(editor, R.id.option_image_effects);
        EffectsFragment effects = (EffectsFragment) editor.currentFragment;
        effects.onItemSelected(1, effects.filterMenuItems.get(1));
        idle();
        click(effects, R.id.imgEditorFragmentControlCancel);
        assertArrayEquals(placed, corners(view, text), 0.5f);
        // Rect equality compares all four bounds exactly, so the saved text and watermark must
        // land on the same pixels.
        assertEquals(shown, lightArea(savePhoto(editor)));
    }

    /** A finger draws along 60% of the view's height, from 15% to 55% of its width, shaking by 4 pixels. */
    static void drawStroke(View view) {
        // 0.6 is the row that strokeAcross reads.
        drawStroke(view, 0.6f);
    }

    /** The same stroke along the given part of the view's height. */
    static void drawStroke(View view, float row) {
        long t = SystemClock.uptimeMillis();
        // row is a fraction of the view's height, so 0.3 and 0.6 give two strokes apart from each
        // other.
        float y = view.getHeight() * row;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * 0.15f, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart step 4% of the width each, from 15% to 55% at i = 10. Odd
            // steps add 4 pixels to y, giving the shake.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, view.getWidth() * (0.15f + 0.04f * i), y + i % 2 * 4, 0));
        }
        // The up event ends the stroke at 55% on the starting row, 120 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, view.getWidth() * 0.55f, y, 0));
        idle();
    }

    /** The sticker as the view shows it, on red. */
    static Bitmap shown(View view, Sticker sticker) {
        // The bitmap has the view's size and is filled red, so only the sticker's own drawing can
        // be light.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        shown.eraseColor(Color.RED);
        sticker.draw(new Canvas(shown));
        return shown;
    }

    /** The light run on the row at 60% of the height through 35% of the width, in parts of the width. */
    static float[] strokeAcross(Bitmap picture) {
        // Reads the row at three fifths of the height, starting from the column at 7/20 of the
        // width, which lies inside the 15% to 55% span of the stroke.
        int y = picture.getHeight() * 3 / 5;
        int left = picture.getWidth() * 7 / 20;
        int right = left;
        // Extends left while the pixel before is light; left stays inclusive.
        while (left > 0 && Color.green(picture.getPixel(left - 1, y)) > 128) {
            left--;
        }
        // Extends right while the pixel is light, so right ends exclusive. On a 1000 wide picture
        // with light pixels 150 to 549, the result is {0.15, 0.55}.
        while (right < picture.getWidth() && Color.green(picture.getPixel(right, y)) > 128) {
            right++;
        }
        return new float[] {left / (float) picture.getWidth(), right / (float) picture.getWidth()};
    }

    /** The light run on the column at 35% of the width through the given part of the height, in pixels. */
    static int strokeThickness(Bitmap picture, float row) {
        // Same column as strokeAcross, scanned up and down from the given row.
        int x = picture.getWidth() * 7 / 20;
        int top = (int) (picture.getHeight() * row);
        int bottom = top;
        while (top > 0 && Color.green(picture.getPixel(x, top - 1)) > 128) {
            top--;
        }
        while (bottom < picture.getHeight() && Color.green(picture.getPixel(x, bottom)) > 128) {
            bottom++;
        }
        // bottom is exclusive, so the count is the stroke's thickness in pixels; it is 0 when
        // neither the start pixel nor the one above it is light.
        return bottom - top;
    }

    /** A stroke drawn with the size bar at 90 is three times as thick as one drawn at 30, after Apply and in the saved photo. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brushSizeBarSetsTheWidthOfTheNextStroke() throws Exception {
        ImageEditorActivity editor = openEditor(240, 320);
        StickerView view = ((ImageEditorViewerFragment) editor.editorSession.getImageViewer()).stickerView;
        pickTool(editor, R.id.option_image_brush);
        BrushFragment brush = (BrushFragment) editor.currentFragment;
        // The first tab is selected before the size bar is used.
        brush.tabLayout.getTabAt(0).select();
        // Each stroke uses the size set just before it: 30 for the stroke at 30% of the height, 90
        // for the one at 60%.
        brush.brushSizeSeekBar.setProgress(30);
        drawStroke(view, 0.3f);
        brush.brushSizeSeekBar.setProgress(90);
        drawStroke(view, 0.6f);
        click(brush, R.id.imgEditorFragmentControlApply);
        // The same ratio is checked on the layer as the view shows it and on the saved photo.
        for (Bitmap picture : new Bitmap[] {shown(view, brush.brushLayer), savePhoto(editor)}) {
            float ratio = strokeThickness(picture, 0.6f) / (float) strokeThickness(picture, 0.3f);
            // A 90 to 30 setting should give a ratio near 3; the check allows 2.4 to 3.6.
            assertTrue("thickness ratio " + ratio, ratio > 2.4f && ratio < 3.6f);
        }
    }

    /** On a phone, a brush stroke on a portrait photo lies under the finger while Brush narrows the viewer, after Apply and in the saved photo. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brushStrokeLiesUnderTheFingerOnAPhone() throws Exception {
        ImageEditorActivity editor = openEditor(240, 320);
        StickerView view = ((ImageEditorViewerFragment) editor.editorSession.getImageViewer()).stickerView;
        // Brush narrows the viewer (1080x1440 to 972x1296); Apply gives its room back.
        pickTool(editor, R.id.option_image_brush);
        Sticker layer = ((BrushFragment) editor.currentFragment).brushLayer;
        drawStroke(view);
        // The finger runs from 15% to 55% of the width, as drawStroke sends it.
        float[] finger = {0.15f, 0.55f};
        // The stroke's ends must match the finger to within 2.5% of the width while Brush has the
        // viewer narrowed.
        assertArrayEquals(finger, strokeAcross(shown(view, layer)), 0.025f);
        click(editor.currentFragment, R.id.imgEditorFragmentControlApply);
        // After Apply restores the viewer's room, the layer must still show the stroke at the same
        // fractions of the width.
        assertArrayEquals(finger, strokeAcross(shown(view, layer)), 0.025f);
        assertArrayEquals(finger, strokeAcross(savePhoto(editor)), 0.025f);
    }
}
