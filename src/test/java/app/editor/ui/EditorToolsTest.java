/*
 * Tests the shared editing tools in Host, an activity with a 400 x 400 StickerView above a
 * container for the tool's fragment. writeImage fakes OpenGL ES 2.0 support, sets up the media
 * library and editor config, and writes a 200 x 200 light grey photo whose path goes in the static
 * imagePath that Host.onCreate reads. Each test builds a Host, opens one tool with open, drives it
 * through clicks, seek bars and synthetic touches, and checks the stickers on the editor. layout
 * gives views a real size so lists create children and touches hit; waitFor polls for work that
 * other threads hand back.
 */
package app.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.calvalia.core.ImageEditorConfigProvider;
import app.config.ConfigurationManager;
import app.editor.ImageEditorConfigHolder;
import app.editor.ImageEditorView;
import app.editor.watermark.WatermarkFragment;
import app.media.model2.ImageInfo;
import app.resources10.BrushDrawingView;
import app.resources9.MediaEditor;
import app.resources9.MediaEditorProvider;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.TextSticker2;
import app.support.SupportConfig;
import app.testing.FakeMediaStore;
import media.library.MediaLibrary;

/**
 * The editing tools that the photo and collage editors share, each on an image editor over a
 * picture the test writes, as the editors host them: brush, text, add a picture, custom watermark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {

    /**
     * Static because Robolectric builds Host with no arguments; writeImage sets it before any test
     * builds one.
     */
    public static String imagePath;

    /** Hosts a tool over an image editor and its sticker view, as the editors' activities do. */
    public static class Host extends FragmentActivity implements MediaEditorProvider, PictureAddFragment.CroppedBitmapListener {
        /**
         * The editor that getMediaEditor hands to the tools; tests read its stickers list to see
         * what a tool produced.
         */
        public ImageEditorView editor;
        /**
         * Sized 400 x 400 in the layout, so test drags at coordinates up to 400 fall inside it.
         */
        public StickerView stickerView;
        /**
         * The tool fragments are added here by id.
         */
        public FrameLayout toolContainer;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            stickerView = new StickerView(this, null);
            root.addView(stickerView, new LinearLayout.LayoutParams(400, 400));
            toolContainer = new FrameLayout(this);
            // A generated id gives the container an id that is unique in the hierarchy, which
            // open's fragment transaction needs to find it.
            toolContainer.setId(View.generateViewId());
            root.addView(toolContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
            setContentView(root);

            ImageInfo info = new ImageInfo();
            info.fullPath = imagePath;
            // The editor works on the photo at info.fullPath.
            editor = new ImageEditorView(this, info);
            editor.enableBrushEditor(true);
            editor.enableStickerEditor(true);
            editor.enableTextEditor(true);
            editor.startNewSession();
            editor.setStickerManager(stickerView);
        }

        @Override
        public MediaEditor getMediaEditor() {
            return editor;
        }

        @Override
        public void onCropped(Bitmap bitmap) {
        }

        /**
         * commitNow adds the fragment synchronously, so its views exist on return, and idle then
         * runs what its creation posted; the same fragment comes back for the test to inspect.
         */
        public <T extends Fragment> T open(T tool) {
            getSupportFragmentManager().beginTransaction().add(toolContainer.getId(), tool).commitNow();
            idle();
            return tool;
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * The steps run before each Host is built, because its editor reads imagePath and the config
     * in onCreate.
     */
    @Before
    public void writeImage() throws Exception {
        // The editor's AI cut-out pipeline asks for OpenGL ES 2.0, which a phone has.
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion puts the major version in the upper 16 bits, so 0x20000 reads as 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        MediaLibrary.init(null, context, new SupportConfig.Builder(context).build());
        ImageEditorConfigHolder.setConfig(new ImageEditorConfigProvider());
        // A solid 200 x 200 photo, so the cut-out test's crop to the photo's shape is square.
        imagePath = writePng("photo.png", 200, 200, Color.LTGRAY).getAbsolutePath();
    }

    /**
     * Drops the configuration singleton so the next test builds its folders again.
     */
    @After
    public void forgetFolders() {
        ConfigurationManager.instance = null;
    }

    /**
     * Writes a solid-colour PNG into the app's external cache directory and returns its file; PNG
     * is lossless, so the quality argument has no effect and each pixel keeps its colour.
     */
    private File writePng(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs only tasks already due on the main looper, without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forces an exact measure and layout at the given size; without it a RecyclerView has no
     * children for getChildAt, and a seek bar or sticker view has no area to hit.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Takes x, y pairs: a down at the first pair, a move at each later pair, and an up at the last
     * pair 500 ms later. For 50, 200, 150, 200, 250, 200, 350, 200 that is a down at (50, 200),
     * moves at x 150, 250 and 350, and an up at (350, 200); a single pair is a tap.
     */
    private static void drag(View view, float... points) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        for (int i = 2; i < points.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, points[i], points[i + 1], 0));
        }
        int last = points.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
        idle();
    }

    /** Waits for work that other threads hand back to the main thread (picker loads, Glide). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms sleep plus idle, about 4 s, before the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The device's gallery holds one picture, 120 x 80 and blue, in its "Camera" album. */
    private void putABluePictureInTheGallery() throws Exception {
        // Registers FakeMediaStore as the media authority before the picture tool opens, so the
        // gallery query the tool makes resolves to it.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        File picture = writePng("gallery.png", 120, 80, Color.BLUE);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, picture.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, picture.getName());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        // The inserted row gives the gallery exactly one picture, in the bucket named "Camera".
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Once the tool lists the gallery's one picture, picks it and waits for the crop view to have it. */
    private static void pickTheGalleryPictureAndWaitForItsCrop(PictureAddFragment add) throws InterruptedException {
        // Once one item is listed, the list is laid out and its first child clicked, then laid out
        // and clicked again; the crop image arrives asynchronously, so it is polled for.
        waitFor(() -> add.presenter.getItemCount() == 1);
        layout(add.recyclerView, 400, 400);
        add.recyclerView.getChildAt(0).performClick();
        layout(add.recyclerView, 400, 400);
        add.recyclerView.getChildAt(0).performClick();
        waitFor(() -> add.cropImageView.getCroppedImage() != null);
    }

    /** A red solid line drawn with the brush stays as a brush sticker on apply and shows on the picture. */
    @Test
    public void brushDrawsALineOnTheEditor() {
        // Solid mode, red, size 20 and one horizontal stroke at y 200 give one brush layer whose
        // path covers (200, 200) but not (200, 100).
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        layout(host.stickerView, 400, 400);
        BrushFragment brush = host.open(new BrushFragment());

        // The mode list is laid out so its first child exists to click.
        RecyclerView modes = brush.rootView.findViewById(ViewIds.brush_mode_recycler_view);
        layout(modes, 400, 64);
        modes.getChildAt(0).performClick();
        // Calls the colour picker's listener directly, as a tap on red in the picker would.
        brush.colorPicker.listener.onColorSelected(Color.RED);
        brush.brushSizeSeekBar.setProgress(20);

        drag(host.stickerView, 50, 200, 150, 200, 250, 200, 350, 200);
        brush.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        assertEquals(1, host.editor.stickers.size());
        BrushDrawingView layer = (BrushDrawingView) host.editor.stickers.get(0);
        assertEquals(1, layer.getPathCount());
        // Drawing the editor's stickers onto a blank transparent bitmap leaves 0 wherever the
        // brush did not reach.
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        host.editor.getStickerEditor().setBackground(picture);
        assertEquals(Color.RED, picture.getPixel(200, 200));
        assertEquals(0, picture.getPixel(200, 100));
    }

    /** The opacity bar, shown again after another tab, keeps the opacity the brush draws with. */
    @Test
    public void brushOpacityBarKeepsTheBrushOpacity() {
        // Tab 2 holds the opacity bar; leaving for tab 0 and coming back must keep both the bar's
        // progress of 100 and the brush paint's alpha.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BrushFragment brush = host.open(new BrushFragment());
        brush.tabLayout.getTabAt(2).select();
        brush.brushOpacitySeekBar.setProgress(100);
        brush.tabLayout.getTabAt(0).select();
        brush.tabLayout.getTabAt(2).select();
        assertEquals(100, brush.brushOpacitySeekBar.getProgress());
        assertEquals(100, brush.brushLayer.getPaint().getAlpha());
    }

    /** A sticker faded on the sticker settings screen keeps its opacity when another sticker is tapped. */
    @Test
    public void stickerSettingsKeepAFadedStickersOpacityWhenAnotherIsTapped() {
        // Both squares are added at the view's centre; the first drag moves faded from (200, 200)
        // to x 80, so after other is added, the tap at (80, 200) selects faded rather than other.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        layout(host.stickerView, 400, 400);
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        DrawableSticker faded = new DrawableSticker(new BitmapDrawable(context.getResources(), square));
        DrawableSticker other = new DrawableSticker(new BitmapDrawable(context.getResources(), square));
        host.editor.getStickerEditor().addSticker(faded);
        idle();
        drag(host.stickerView, 200, 200, 140, 200, 80, 200);
        host.editor.getStickerEditor().addSticker(other);
        idle();
        drag(host.stickerView, 80, 200);
        // The settings screen opens with faded as the current sticker, so its bar works on faded.
        StickerSettingsFragment settings = host.open(new StickerSettingsFragment());

        SeekBar bar = settings.opacitySeekBar;
        layout(bar, 400, 48);
        // A touch a quarter of the way along the bar's track, past its left padding, gives a
        // progress well under the full 255.
        float x = bar.getPaddingLeft() + (400 - bar.getPaddingLeft() - bar.getPaddingRight()) / 4f;
        drag(bar, x, 24);
        int opacity = bar.getProgress();
        assertTrue(opacity < 255);
        assertEquals(opacity, faded.getOpacity());

        // Tapping the centre selects other, so the bar shows its full opacity while faded keeps
        // the lower value.
        drag(host.stickerView, 200, 200);
        assertEquals(255, bar.getProgress());
        assertEquals(255, other.getOpacity());
        assertEquals(opacity, faded.getOpacity());
    }

    /** Typed text goes to a new text sticker, with the font picked from the list and a shadow. */
    @Test
    public void textTakesAFontAndAShadow() {
        // newInstance(true) adds an empty text sticker straight away, which is why one sticker
        // exists before any text is typed.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        layout(host.stickerView, 400, 400);
        TextEditorFragment2 text = host.open(TextEditorFragment2.newInstance(true));

        assertEquals(1, host.editor.stickers.size());
        TextSticker2 sticker = (TextSticker2) host.editor.stickers.get(0);
        ((EditText) text.rootView.findViewById(ViewIds.edit_text_view)).setText("Hello");
        idle();
        assertEquals("Hello", sticker.getText());

        // The font list is made visible and laid out so its first font has a view to click.
        text.fontsRecyclerView.setVisibility(View.VISIBLE);
        layout(text.fontsRecyclerView, 400, 400);
        text.fontsRecyclerView.getChildAt(0).performClick();
        assertNotNull(sticker.customFont);
        assertNotEquals(Typeface.DEFAULT, sticker.typeface);

        // Turning the shadow on and setting the radius bar to 80 changes the sticker's style
        // directly, with no apply step.
        text.shadowController.shadowSwitch.setChecked(true);
        text.shadowController.radiusSeekBar.setProgress(80);
        assertTrue(sticker.getStyle().isShadowEnabled());
        assertEquals(80f, sticker.getStyle().getRadius(), 0.01f);
    }

    /** A gallery picture, picked and cropped square, is saved in the session and added as a sticker. */
    @Test
    public void addAPictureFromTheGallery() throws Exception {
        // The gallery row must exist before the tool opens and queries it.
        putABluePictureInTheGallery();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        layout(host.stickerView, 400, 400);
        PictureAddFragment add = host.open(PictureAddFragment.newInstance(10));

        pickTheGalleryPictureAndWaitForItsCrop(add);
        assertEquals(View.VISIBLE, add.cropImageView.getVisibility());

        // Apply turns the crop into a DrawableSticker and saves it as a PNG in the editor's
        // session directory.
        add.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        assertEquals(1, host.editor.stickers.size());
        DrawableSticker sticker = (DrawableSticker) host.editor.stickers.get(0);
        Bitmap added = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        // The free square crop keeps the whole picture, as the picker showed it (3:2).
        assertEquals(1.5f, added.getWidth() / (float) added.getHeight(), 0.02f);
        assertEquals(Color.BLUE, added.getPixel(added.getWidth() / 2, added.getHeight() / 2));
        File[] saved = host.editor.getSession().getDirectory().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
    }

    /** For the AI cut-out's background, the gallery picture is cropped to the photo's shape, here square. */
    @Test
    public void cutOutBackgroundIsCroppedToThePhotoShape() throws Exception {
        // The last two arguments, 200 and 200, match the photo's size, so the crop frame is
        // square; the check allows one pixel of rounding.
        putABluePictureInTheGallery();

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PictureAddFragment add = host.open(PictureAddFragment.newInstanceWithSegment(27, true, 200, 200));
        pickTheGalleryPictureAndWaitForItsCrop(add);
        Bitmap crop = add.cropImageView.getCroppedImage();
        assertEquals(crop.getHeight(), crop.getWidth(), 1);
    }

    /**
     * The custom watermark's opacity, size and position controls change the watermark sticker;
     * a free user can't apply it.
     */
    @Test
    public void customWatermarkIsSizedMovedAndFaded() {
        // The mark is set as a watermark before it is added, and the opened watermark tool works
        // on it as the current sticker.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        layout(host.stickerView, 400, 400);
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GREEN);
        DrawableSticker mark = new DrawableSticker(new BitmapDrawable(context.getResources(), logo));
        mark.setWatermark(true);
        host.editor.getStickerEditor().addSticker(mark);
        idle();
        WatermarkFragment watermark = host.open(WatermarkFragment.newInstance(true));
        Sticker current = host.editor.getStickerEditor().getCurrentSticker();
        assertTrue(current == mark);
        View root = watermark.rootView;

        ((SeekBar) root.findViewById(ViewIds.imgEditorStickerOpacityProgress)).setProgress(100);
        assertEquals(100, mark.getOpacity());

        float height = mark.getScaledHeight();
        // One tap on zoom in makes the mark's height 1.1 times larger, e.g. 40 becomes 44.
        root.findViewById(ViewIds.zoom_in_button).performClick();
        assertEquals(height * 1.1f, mark.getScaledHeight(), 0.001f);

        float x = mark.getMappedCenter().x;
        // One tap moves the mark's centre 4 px to the right; idle lets the move apply, and the
        // check allows half a pixel.
        root.findViewById(ViewIds.direction_right_button).performClick();
        idle();
        assertEquals(x + 4f, mark.getMappedCenter().x, 0.5f);

        // The tool opened with newInstance(true) keeps apply disabled, so a free user can't keep
        // the watermark.
        assertFalse(root.findViewById(ViewIds.imgEditorFragmentControlApply).isEnabled());
    }
}
