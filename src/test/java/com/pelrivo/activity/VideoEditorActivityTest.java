/*
 * Drives VideoEditorActivity under Robolectric through the same intents the app builds. open()
 * renders two two-second clips with ffmpeg and asks AppNavigator to open the editor from a bare
 * home activity. It then builds the editor from the intent that the home activity recorded. setUp
 * registers a real FFMPEGService binder for that component, so the editor's ffmpeg work runs
 * in-process. Tool screens are read from the fragment container and driven by tapMenu, and idle()
 * drains the main looper after each step so posted transactions and seeks finish before asserting.
 */
package com.pelrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.drawable.ArrangeClipsFragment;
import app.drawable.MenuFragment;
import app.drawable.RotateFragment;
import app.navigation.AppNavigator;
import app.resources2.ViewIds;
import app.resources6.StickerRenderer;
import app.resources6.VideoEditorFragment;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSourceFactory;
import com.calvalia.videokit.VideoEditorCalvaLiaRunnerActivity;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;
import com.menubar.widget.LoopBarView;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The video editor opened as the home screen opens it (AppNavigator), on two-second ffmpeg clips:
 * preview and tool navigation, save through the resolution dialog to the export runner, and the
 * project reopened from its saved session.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {

    /**
     * Holds the generated clips; the crop test rebuilds b.mp4's path from this folder, so clip
     * names here and there must match.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The navigator starts the editor from this activity, and the tests read the started intent
     * back from its shadow.
     */
    private Activity home;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created rather than bound, and its onBind binder is registered so that
        // any bindService for the FFMPEGService component receives it directly.
        FFMPEGService service = Robolectric.buildService(FFMPEGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FFMPEGService.class), service.onBind(new Intent()));
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private VideoInfo clip(String name) throws Exception {
        // Each call writes a fresh 160x120, 10 fps, two-second clip under tmp and returns a
        // VideoInfo with both the path and the file URI set.
        File clip = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=2", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        VideoInfo info = new VideoInfo();
        info.fullPath = clip.getPath();
        info.uri = Uri.fromFile(clip);
        // The media store's duration, as the video picker hands it on.
        info.setDuration(2000);
        return info;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<VideoEditorActivity> open() throws Exception {
        // Clips go in as a.mp4 then b.mp4, so source index 1 is b.mp4 in every assertion below.
        AppNavigator.openVideoEditor(home, VideoSourceFactory.createFromList(Arrays.asList(clip("a.mp4"), clip("b.mp4"))));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // setup() runs the whole create, start and resume sequence; idle() afterwards lets the
        // work the editor posted during it run.
        ActivityController<VideoEditorActivity> controller = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static Fragment tool(VideoEditorActivity editor) {
        // The container holds the active tool; the tests expect MenuFragment there whenever no
        // tool is open.
        return editor.getSupportFragmentManager().findFragmentById(ViewIds.video_editor_fragment_container);
    }

    /** A tap on a menu bar item, as the bar's item view reports it. */
    private static void tapMenu(LoopBarView bar, int id) {
        // Matches on the item id rather than its position, and an absent id fails the test instead
        // of doing nothing.
        for (int i = 0; i < bar.adapter.getItemCount(); i++) {
            if (bar.adapter.getItem(i).getId() == id) {
                bar.adapter.notifyListeners(i, bar.adapter.getItem(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    @Test
    public void previewShowsTheClipsAndTheMenuOpensTools() throws Exception {
        VideoEditorActivity editor = open().get();
        assertEquals(2, editor.getEditor().getVideoSourceConfig().size());
        assertNotNull(editor.getSupportFragmentManager().findFragmentById(ViewIds.video_editor_viewer_container));

        // The second clip starts after the first one's two seconds.
        editor.getEditor().getVideoViewer().seekTo(2500);
        idle();
        assertEquals(1, editor.getEditor().getVideoViewer().getCurrentSourceIndex());

        MenuFragment menu = (MenuFragment) tool(editor);
        tapMenu(menu.getView().findViewById(ViewIds.video_editor_loopbar_menu_view), ViewIds.option_rotate_image);
        assertTrue(tool(editor) instanceof RotateFragment);
        // Back from a tool returns to the menu rather than leaving the activity.
        editor.onBackPressed();
        idle();
        assertTrue(tool(editor) instanceof MenuFragment);

        // The add-source button sits in the menu's view, and clicking it opens the
        // clip-arrangement tool.
        tool(editor).getView().findViewById(ViewIds.video_thumb_progress_add_source_btn).performClick();
        idle();
        assertTrue(tool(editor) instanceof ArrangeClipsFragment);
    }

    /**
     * Native graphics mode gives real bitmap pixels, which the watermark check at the end reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveChoosesAResolutionAndStartsTheRunner() throws Exception {
        VideoEditorActivity editor = open().get();
        editor.findViewById(ViewIds.toolbar_btn_save).performClick();
        idle();
        // Save shows the resolution dialog under this tag; choosing but480p and then clicking
        // res_selector must start the runner.
        DialogFragment options = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ResolutionSelectionDialog");
        options.getView().findViewById(com.calvalia.R.id.but480p).performClick();
        options.getView().findViewById(com.calvalia.R.id.res_selector).performClick();
        idle();

        Intent runner = shadowOf(editor).getNextStartedActivity();
        assertEquals(VideoEditorCalvaLiaRunnerActivity.class.getName(), runner.getComponent().getClassName());
        // The runner intent must carry runnerAction 0 and the editor state under videoEditor, and
        // the renderer's resolution must now be 480.
        assertEquals(0, runner.getIntExtra("runnerAction", -1));
        assertNotNull(runner.getBundleExtra("videoEditor"));
        assertEquals(480, editor.getEditor().getCanvasManager().getRenderer().resolution);

        // A free user's export carries the watermark: the runner's copy of the editor overlays it.
        VideoEditorFragment engineCopy = new VideoEditorFragment(editor.getApplicationContext());
        engineCopy.restoreState(editor, runner.getBundleExtra("videoEditor"));
        assertNotNull(engineCopy.stickers.getWatermark());
        StickerRenderer overlay = (StickerRenderer) engineCopy.getOverlayFilter();
        overlay.initCanvas();
        // Its pixels are drawn in the bottom-right quarter of the output.
        Bitmap out = overlay.renderBitmap;
        // w and h are half the bitmap's size, so getPixels starting at (w, h) copies the
        // bottom-right quarter; for example, a 640x480 bitmap yields a 320x240 block taken from
        // (320, 240).
        int w = out.getWidth() / 2, h = out.getHeight() / 2;
        int[] corner = new int[w * h];
        out.getPixels(corner, 0, w, w, h, w, h);
        // Any pixel with non-zero alpha counts as drawn watermark.
        assertTrue(Arrays.stream(corner).anyMatch(pixel -> Color.alpha(pixel) > 0));
    }

    /**
     * The viewer hides the "remove watermark" badge until the editor finds a free user, so a
     * premium user never sees it (a premium purchase must pass the licence check, which no test
     * passes).
     */
    @Test
    public void viewerHidesTheWatermarkBadgeUntilTheEditorFindsAFreeUser() throws Exception {
        VideoEditorActivity editor = open().get();
        // The layout is inflated fresh without a parent, so the badge container's visibility is
        // the layout's own default.
        View viewer = editor.getLayoutInflater().inflate(com.calvalia.R.layout.video_editor_viewer_fragment, null);
        assertEquals(View.GONE, viewer.findViewById(ViewIds.watermark_fragment_container).getVisibility());
    }

    @Test
    public void projectReopensFromItsSession() throws Exception {
        ActivityController<VideoEditorActivity> controller = open();
        VideoEditorActivity editor = controller.get();
        // The speed of 1.5 on the second clip is the edit that must survive, and the session key
        // is what reopens the project.
        editor.getEditor().getVideoSourceConfig().get(1).setPlaybackSpeed(1.5f);
        String key = editor.getEditor().getSession().getKey();
        // The first editor is paused and stopped before the second one is built, as when the user
        // leaves the screen.
        controller.pause().stop();

        // The navigator gets a null source list and only the session key, so the clips can come
        // back only from the stored project.
        AppNavigator.openVideoEditorWithSession(home, null, key);
        Intent intent = shadowOf(home).getNextStartedActivity();
        VideoEditorActivity reopened = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        idle();
        LinkedSource clips = reopened.getEditor().getVideoSourceConfig();
        assertEquals(2, clips.size());
        // The second clip must still be b.mp4, with its speed within 0.001 of 1.5.
        assertEquals("b.mp4", new File(clips.get(1).getFilePath()).getName());
        assertEquals(1.5f, clips.get(1).getPlaybackSpeed(), 0.001f);
    }

    /** Back in a tool after the screen is recreated (e.g. rotated) cancels through the tool, which puts the whole project back in the preview. */
    @Test
    public void backInAToolAfterTheScreenIsRecreatedCancelsTheTool() throws Exception {
        ActivityController<VideoEditorActivity> controller = open();
        // The speed tool is opened while the viewer sits in the second clip; after recreation and
        // back, seeking to 2500 must again reach index 1, which shows that both clips are back in
        // the preview.
        controller.get().getEditor().getVideoViewer().seekTo(2500);
        idle();
        tapMenu(tool(controller.get()).getView().findViewById(ViewIds.video_editor_loopbar_menu_view), ViewIds.option_playback_speed);
        // recreate() destroys the activity and builds a new instance, so every later call goes
        // through the returned editor, not the old one.
        VideoEditorActivity editor = controller.recreate().get();
        idle();
        editor.onBackPressed();
        idle();
        assertTrue(tool(editor) instanceof MenuFragment);
        editor.getEditor().getVideoViewer().seekTo(2500);
        idle();
        assertEquals(1, editor.getEditor().getVideoViewer().getCurrentSourceIndex());
    }

    /** The crop tool opened on the second clip still crops that clip after the screen is recreated. */
    @Test
    public void cropKeepsItsClipWhenTheScreenIsRecreated() throws Exception {
        // The device's metadata reader, as the clip source reads its frame size.
        DataSource second = DataSource.toDataSource(new File(tmp.getRoot(), "b.mp4").getPath());
        // The shadow metadata is keyed by b.mp4's path and must be registered before open()
        // renders and reads that clip; a.mp4 gets no metadata.
        ShadowMediaMetadataRetriever.addMetadata(second, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(second, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ActivityController<VideoEditorActivity> controller = open();
        controller.get().getEditor().getVideoViewer().seekTo(2500);
        idle();
        tapMenu(tool(controller.get()).getView().findViewById(ViewIds.video_editor_loopbar_menu_view), ViewIds.option_crop_video);
        VideoEditorActivity editor = controller.recreate().get();
        idle();
        // After recreation the crop tool's own bar is found under loopbar_menu_view; picking 1:1
        // and then apply sets the crop.
        tapMenu(tool(editor).getView().findViewById(ViewIds.loopbar_menu_view), ViewIds.option_aspect_ratio_1_1);
        tool(editor).getView().findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
        LinkedSource clips = editor.getEditor().getVideoSourceConfig();
        // Only the second clip may gain a crop rect; the first must stay null.
        assertNull(clips.get(0).getSourceInfo().getCropRect());
        assertNotNull(clips.get(1).getSourceInfo().getCropRect());
    }
}
