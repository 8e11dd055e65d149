/*
 * Drives VideoEditorActivity under Robolectric much as a user would. Each test makes short
 * test-pattern clips with the ffmpeg command-line tool, opens the editor on them through
 * AppNavigator, and opens a tool from the main menu bar. It then works the tool's controls,
 * presses Apply, Cancel or Back, and checks the state the editor holds: the LinkedSource of clips,
 * the background audio project, the sticker list or the filter history. setUp binds an in-process
 * FFMPEGService, clears VideoInfoCache's static instance and starts a plain host activity to
 * launch from. Main looper tasks run only when a test idles it, so nearly every step is followed
 * by idle(); the playback tests also advance the looper clock in 100 ms steps.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.background.BackgroundAudioManager;
import app.media.canvas.AspectRatio2;
import app.media.canvas.CanvasTransform;
import app.media.model.AudioSelection;
import app.media.model.AudioSource;
import app.media.model.MediaInfo;
import app.navigation.AppNavigator;
import app.obsato.VideoInfoCache;
import app.resources2.ViewIds;
import app.resources6.VideoEditor;
import app.resources6.VideoEditorFragment;
import app.editor.management.FiltersFragment;
import app.editor.management.LayersFragment;
import app.config.ConfigurationManager;
import app.editor.ui.BrushFragment;
import app.editor.ui.EffectsFragment;
import app.editor.ui.StickerListener;
import app.editor.ui.TextEditorFragment2;
import app.sticker.GifSticker;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.TextSticker2;
import app.resources10.BrushDrawingView;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;
import com.gui.audio.AudioVolumeAdjusterView;
import com.landerex.VideoRangeSeekBar;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;
import com.visover.widgets.MediaSourceRangeSeekBar;
import gpuimage.filter.GrayscaleImageFilter;
import com.menubar.widget.LoopBarView;
import com.pelrivo.activity.VideoEditorActivity;
import com.pririnex.OnlineStickerActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The clip tools of the video editor, opened from its main menu on a project of two-second ffmpeg
 * clips: arrange, crop, rotate/flip, output size and background, speed, clip volume, background music
 * added and trimmed on its waveform, clip trim, filter timing, the layers list.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoClipEditingTest {

    /**
     * Holds the clips and songs ffmpeg writes; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The plain activity the editor is launched from; its shadow records started intents rather
     * than starting them.
     */
    private Activity home;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created in-process and its binder registered on the application's shadow,
        // so a bindService for that component is answered with this binder.
        FFMPEGService service = Robolectric.buildService(FFMPEGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FFMPEGService.class), service.onBind(new Intent()));
        // Reset so that each test starts with no video info cached by an earlier one.
        VideoInfoCache.instance = null;
        // setup() takes the host activity through create, start and resume so it can start the
        // editor.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private VideoInfo clip(String name) throws Exception {
        File clip = new File(tmp.getRoot(), name);
        // A two-second 160x120 test pattern at 10 frames per second in yuv420p; -y overwrites and
        // a nonzero exit fails the test.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=2", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        VideoInfo info = new VideoInfo();
        // Both the path and a file uri are filled, as the picker would fill them.
        info.fullPath = clip.getPath();
        info.uri = Uri.fromFile(clip);
        // The media store's duration, as the video picker hands it on.
        info.setDuration(2000);
        return info;
    }

    private VideoEditorActivity open(VideoInfo... clips) {
        // The navigator's startActivity call is only recorded on the home shadow; the editor is
        // then built from that recorded intent and set up, and idling runs what it posted while
        // starting.
        AppNavigator.openVideoEditor(home, VideoSourceFactory.createFromList(Arrays.asList(clips)));
        Intent intent = shadowOf(home).getNextStartedActivity();
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment tool(VideoEditorActivity editor) {
        // The current tool is whatever fragment fills the editor's fragment container; switching
        // tools replaces it there.
        return editor.getSupportFragmentManager().findFragmentById(ViewIds.video_editor_fragment_container);
    }

    /** A tap on a menu bar item, as the bar's item view reports it. */
    private void tapMenu(LoopBarView bar, int id) {
        // Finds the item by id rather than by position and passes its index and item straight to
        // the adapter's listeners, then idles so the tool switch completes; an id not in the bar
        // fails the test.
        for (int i = 0; i < bar.adapter.getItemCount(); i++) {
            if (bar.adapter.getItem(i).getId() == id) {
                bar.adapter.notifyListeners(i, bar.adapter.getItem(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    /** Opens a tool from the main menu for the clip that the preview shows at positionMs. */
    private Fragment openTool(VideoEditorActivity editor, long positionMs, int id) {
        // Seeking first picks the clip the per-clip tools act on: with two-second clips, 2500 ms
        // lands in the second clip and 0 or 500 ms in the first.
        editor.getEditor().getVideoViewer().seekTo(positionMs);
        idle();
        // The bar is looked up in the current tool's view, so this works only while the main menu
        // is showing.
        tapMenu(tool(editor).getView().findViewById(ViewIds.video_editor_loopbar_menu_view), id);
        return tool(editor);
    }

    /** Types the text in the text tool and applies it. */
    private void addText(VideoEditorActivity editor, String words) {
        // The text tool opens at 500 ms, inside the first clip.
        TextEditorFragment2 text = (TextEditorFragment2) openTool(editor, 500, ViewIds.option_add_text);
        ((EditText) text.rootView.findViewById(ViewIds.edit_text_view)).setText(words);
        // Apply puts the typed text on the video and ends the tool.
        text.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
    }

    private static String names(LinkedSource clips) {
        // Lists the clips' file names in order, space separated, e.g. "a.mp4 b.mp4", so an order
        // change shows up as one string.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < clips.size(); i++) {
            b.append(new File(clips.get(i).getFilePath()).getName()).append(' ');
        }
        return b.toString().trim();
    }

    private void tapClip(RecyclerView clips, int position) {
        // An exact 1000 by 200 size and a layout pass make the list create view holders; before
        // layout, findViewHolderForAdapterPosition finds none.
        clips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        clips.layout(0, 0, 1000, 200);
        clips.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void arrangeCopiesReordersAndRemovesClips() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        // The add-source button under the preview opens the arrange tool, not an item of the main
        // menu bar.
        tool(editor).getView().findViewById(ViewIds.video_thumb_progress_add_source_btn).performClick();
        idle();
        ArrangeClipsFragment arrange = (ArrangeClipsFragment) tool(editor);
        RecyclerView clips = arrange.rootView.findViewById(ViewIds.clips_recycler_view);
        // The project is read once; the checks below depend on the arrange tool editing this same
        // object in place.
        LinkedSource project = editor.getEditor().getVideoSourceConfig();

        // Selecting clip 0 and copying it puts the copy right after it.
        tapClip(clips, 0);
        tapMenu(arrange.loopBarView, ViewIds.option_copy_clip);
        assertEquals("a.mp4 a.mp4 b.mp4", names(project));

        // A drag of the last clip to the front.
        arrange.clipsAdapter.onItemMove(2, 0);
        assertEquals("b.mp4 a.mp4 a.mp4", names(project));

        // After the move the order is b, a, a; removing position 1 drops one of the two a.mp4
        // entries.
        tapClip(clips, 1);
        tapMenu(arrange.loopBarView, ViewIds.option_remove_clip);
        assertEquals("b.mp4 a.mp4", names(project));
        // Each clip starts where the one before it ends.
        assertEquals(2000000L, editor.getEditor().getVideoSourceConfig().get(1).getLinkedStartOffsetUs());

        // "+" opens the video picker.
        arrange.rootView.findViewById(ViewIds.video_add_source_btn).performClick();
        // Only checks that some activity was started, not which one.
        assertNotNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void rotateAndFlipApplyToTheShownClip() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        // At 2500 ms the second clip is shown, so only its transform may change.
        RotateFragment rotate = (RotateFragment) openTool(editor, 2500, ViewIds.option_rotate_image);
        // Two rotate presses make a half turn; the check takes the absolute angle modulo 360, so
        // 180 in either direction passes.
        rotate.rootView.findViewById(ViewIds.imgEditorRotateButton).performClick();
        rotate.rootView.findViewById(ViewIds.imgEditorRotateButton).performClick();
        rotate.rootView.findViewById(ViewIds.imgEditorFlipHorizontalButton).performClick();
        rotate.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        CanvasTransform second = editor.getEditor().getVideoSourceConfig().get(1).getSourceInfo().getCanvasTransform();
        CanvasTransform first = editor.getEditor().getVideoSourceConfig().get(0).getSourceInfo().getCanvasTransform();
        assertEquals(180, Math.abs(second.getAngle()) % 360);
        assertFalse(second.isIdentity());
        // The first clip, not under the playhead, keeps an untouched transform.
        assertTrue(first.isIdentity());
        // Apply returns to the main menu.
        assertTrue(tool(editor) instanceof MenuFragment);
    }

    @Test
    public void outputSizeAndClipBackgroundChange() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        SizeFragment size = (SizeFragment) openTool(editor, 0, ViewIds.option_video_size);
        // Picks the 9:16 item on the size tool's ratio bar.
        tapMenu((LoopBarView) size.rootView.findViewById(ViewIds.loopbar_menu_view), ViewIds.option_aspect_ratio_9_16);
        size.rootView.findViewById(ViewIds.mediaBackColorButton).performClick();
        size.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        // The renderer's ratio must equal AspectRatio2(3), the value the test expects the 9:16
        // item to set.
        assertEquals(new AspectRatio2(3), editor.getEditor().getCanvasManager().getRenderer().getAspectRatio());
        // After the background colour button and Apply, the clip's background type reads 0.
        assertEquals(0, editor.getEditor().getVideoSourceConfig().get(0).getSourceInfo().getBackgroundType());
    }

    /** The sticker layer covers the output canvas as the preview shows it, so the export's overlay keeps its shapes. */
    @Test
    public void stickerViewTakesTheCanvasRatio() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        View stickers = editor.findViewById(ViewIds.video_editor_sticker_view);
        // With the two 160x120 clips and no ratio chosen yet, the sticker layer is square.
        assertEquals(stickers.getWidth(), stickers.getHeight());

        SizeFragment size = (SizeFragment) openTool(editor, 0, ViewIds.option_video_size);
        tapMenu((LoopBarView) size.rootView.findViewById(ViewIds.loopbar_menu_view), ViewIds.option_aspect_ratio_9_16);
        size.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
        // After 9:16 is applied, width over height should be 0.5625, within 0.01.
        assertEquals(9f / 16, (float) stickers.getWidth() / stickers.getHeight(), 0.01f);
    }

    /** The sticker layer lies above the player's surface, so it draws no opaque background over the video. */
    @Test
    public void stickerLayerLetsTheVideoThrough() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        Drawable background = editor.findViewById(ViewIds.video_editor_sticker_view).getBackground();
        // Passes when there is no background at all or when it is not fully opaque.
        assertTrue(background == null || background.getOpacity() != PixelFormat.OPAQUE);
    }

    @Test
    public void speedFollowsTheBarAndCancelRestoresIt() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        // Taken before the tool opens and read after each Cancel and Apply, so the speed tool must
        // change this same object in place.
        VideoSource second = editor.getEditor().getVideoSourceConfig().get(1);

        VideoPlaybackSpeedFragment speed = (VideoPlaybackSpeedFragment) openTool(editor, 2500, ViewIds.option_playback_speed);
        SeekBar bar = speed.rootView.findViewById(ViewIds.video_editor_video_speed_seekbar);
        // Moving the bar changes the shown clip's speed at once, before Apply: at the bar's
        // maximum it is above 1.5.
        bar.setProgress(bar.getMax());
        assertTrue(second.getPlaybackSpeed() > 1.5f);
        // Cancel restores 1.0, the speed from before the tool opened.
        speed.rootView.findViewById(ViewIds.imgEditorFragmentControlCancel).performClick();
        idle();
        assertEquals(1.0f, second.getPlaybackSpeed(), 0.001f);

        speed = (VideoPlaybackSpeedFragment) openTool(editor, 2500, ViewIds.option_playback_speed);
        bar = speed.rootView.findViewById(ViewIds.video_editor_video_speed_seekbar);
        // Progress 0 is the slowest setting, 0.5 after Apply; the first clip, not under the
        // playhead, stays at 1.0.
        bar.setProgress(0);
        speed.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
        assertEquals(0.5f, second.getPlaybackSpeed(), 0.01f);
        assertEquals(1.0f, editor.getEditor().getVideoSourceConfig().get(0).getPlaybackSpeed(), 0.001f);
    }

    @Test
    public void backInAToolUndoesItsChange() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        VideoPlaybackSpeedFragment speed = (VideoPlaybackSpeedFragment) openTool(editor, 2500, ViewIds.option_playback_speed);
        SeekBar bar = speed.rootView.findViewById(ViewIds.video_editor_video_speed_seekbar);
        bar.setProgress(bar.getMax());
        // Back while a tool is open acts like its Cancel: the speed reverts and the main menu
        // returns.
        editor.onBackPressed();
        idle();
        assertEquals(1.0f, editor.getEditor().getVideoSourceConfig().get(1).getPlaybackSpeed(), 0.001f);
        assertTrue(tool(editor) instanceof MenuFragment);
    }

    @Test
    public void clipVolumeGoesToOneClipOrAll() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        LinkedSource project = editor.getEditor().getVideoSourceConfig();

        // At 0 ms the first clip is shown, so a single-clip volume goes to it.
        MusicVideoSoundSettingsFragment volume = (MusicVideoSoundSettingsFragment) openTool(editor, 0, ViewIds.option_audio_level);
        AudioVolumeAdjusterView adjuster = volume.rootView.findViewById(ViewIds.video_editor_video_volume_adjuster);
        // A quarter of the bar lowers only the first clip's volume, taking effect before any
        // Apply.
        adjuster.seekBar.setProgress(adjuster.seekBar.getMax() / 4);
        float lowered = project.get(0).getVolume();
        assertTrue(lowered < 1.0f);
        assertEquals(1.0f, project.get(1).getVolume(), 0.001f);

        ((CheckBox) volume.rootView.findViewById(ViewIds.video_editor_video_sound_volume_apply_all_checkbox)).setChecked(true);
        adjuster.seekBar.setProgress(adjuster.seekBar.getMax());
        volume.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        float raised = project.get(0).getVolume();
        assertTrue(raised > lowered);
        assertEquals(raised, project.get(1).getVolume(), 0.001f);
    }

    @Test
    public void musicIsAddedThenTrimmedOnItsWaveform() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        AddMusicFragment music = (AddMusicFragment) openTool(editor, 0, ViewIds.option_add_music);
        // The add button starts the audio picker; its intent is kept so the result can be sent
        // back for it.
        music.addMusicButton.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivity();

        // The audio picker returns a six-second song.
        File song = new File(tmp.getRoot(), "song.m4a");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=6", song.getPath()).redirectErrorStream(true).start();
        // A nonzero ffmpeg exit fails the test.
        assertEquals(0, p.waitFor());
        // The device's decoder, as the trim screen's player sees the song.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(6000, 0));
        // The picked song goes back as an AudioSelection saved into a Bundle under the extra key
        // "AudioSelection".
        MediaInfo item = new MediaInfo();
        item.path = song.getPath();
        item.uri = Uri.fromFile(song);
        item.title = "song";
        item.duration = 6000;
        AudioSelection selection = new AudioSelection();
        selection.add(item);
        Bundle picked = new Bundle();
        selection.save(picked);
        // Delivering RESULT_OK with that intent to the editor adds the song as the only track of
        // the background audio project.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("AudioSelection", picked));
        idle();
        BackgroundAudioManager manager = editor.getEditor().getBackgroundAudioManager();
        assertEquals(1, manager.getProject().size());
        // The music screen's strip shows the song at once.
        assertEquals(View.VISIBLE, music.progressView.getAudioListPlayView().getVisibility());
        assertEquals(1, music.progressView.getAudioListPlayView().segments.size());

        // A tap on the track opens its trim screen.
        editor.onFilterApplied(manager.getProject().get(0));
        // Opening the trim screen for that track makes it the current tool.
        idle();
        MusicTrimFragment trim = (MusicTrimFragment) tool(editor);
        // The waveform is built off the main thread, so the test idles and sleeps in 20 ms steps,
        // for at most 30 seconds, until the trim fragment has a waveform view.
        long end = System.currentTimeMillis() + 30000;
        while (trim.waveformView == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // The waveform came from the song; the end handle is dragged to the middle.
        assertTrue(new File(trim.waveformFile).exists());
        // The handle listener is called directly: down, a move to 0.5 and up at 0.5 put the end at
        // half of the six-second song.
        trim.waveformView.listener.onRightHandleDown();
        trim.waveformView.listener.onRightHandleMove(0.5f);
        trim.waveformView.listener.onRightHandleUp(0.5f);
        trim.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        AudioSource trimmed = manager.getProject().get(0);
        // Half of 6000 ms is 3000 ms; the file path is unchanged, so the trim narrows the range of
        // the same source.
        assertEquals(3000, trimmed.getDurationMs());
        assertEquals(song.getPath(), trimmed.getFilePath());
        // Apply returns to the music screen.
        assertTrue(tool(editor) instanceof AddMusicFragment);
        // Its cancel takes back the song added since it was opened from the menu.
        ((AddMusicFragment) tool(editor)).rootView.findViewById(ViewIds.imgEditorFragmentControlCancel).performClick();
        idle();
        // Cancel empties the project again.
        assertEquals(0, manager.getProject().size());
    }

    @Test
    public void cropAppliesTheOverlayToTheClip() throws Exception {
        VideoInfo info = clip("a.mp4");
        // The device's metadata reader, as the clip source reads its frame size.
        DataSource file = DataSource.toDataSource(info.fullPath);
        // The width and height are given as strings, as the metadata reader returns them.
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(file, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        VideoEditorActivity editor = open(info, clip("b.mp4"));
        CropMenuFragment crop = (CropMenuFragment) openTool(editor, 0, ViewIds.option_crop_video);
        // Picks the crop tool's 1:1 item.
        tapMenu((LoopBarView) crop.rootView.findViewById(ViewIds.loopbar_menu_view), ViewIds.option_aspect_ratio_1_1);
        crop.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        Rect bounds = editor.getEditor().getVideoSourceConfig().get(0).getSourceInfo().getCropRect();
        // The 4:3 frame is cut toward a square (the overlay's square is in view pixels, and the
        // host lays the player frame out without the decoded video's aspect).
        assertNotNull(bounds);
        // A width below 160 shows the frame was cut, while the height may stay at the full 120.
        assertTrue(bounds.width() > 0 && bounds.width() < 160);
        assertTrue(bounds.height() > 0 && bounds.height() <= 120);

        // The preview is back and seeks across the clips again.
        editor.getEditor().getVideoViewer().seekTo(2500);
        idle();
        // 2500 ms falls in the second clip, index 1.
        assertEquals(1, editor.getEditor().getVideoViewer().getCurrentSourceIndex());
    }

    /** Text typed in the text tool goes on the video as a text sticker; the brush draws a layer. */
    @Test
    public void textAndBrushGoOnTheVideo() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        addText(editor, "Hello");
        // The stickers list belongs to VideoEditorFragment, so the editor is cast to reach it.
        StickerList stickers = ((VideoEditorFragment) editor.getEditor()).stickers;
        assertEquals(1, stickers.size());
        assertEquals("Hello", ((TextSticker2) stickers.get(0)).getText());

        BrushFragment brush = (BrushFragment) openTool(editor, 500, ViewIds.option_video_brush);
        // Applying the brush with nothing drawn still adds a layer, listed after the text as a
        // BrushDrawingView.
        brush.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
        assertEquals(2, stickers.size());
        assertTrue(stickers.get(1) instanceof BrushDrawingView);
    }

    @Test
    public void trimCutsTheShownClipAndCancelLeavesIt() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        LinkedSource project = editor.getEditor().getVideoSourceConfig();

        VideoTrimFragment trim = (VideoTrimFragment) openTool(editor, 2500, ViewIds.option_trim_current_video);
        // The handle is moved on the bar and the fragment is told through its change callback;
        // Cancel must then leave the second clip untrimmed at its full 2000 ms.
        trim.rangeSeekBar.setLeftProgress(0.5f);
        trim.onLeftProgressChanged(0.5f);
        trim.rootView.findViewById(ViewIds.imgEditorFragmentControlCancel).performClick();
        idle();
        assertFalse(project.get(1).isTrimmed());
        assertEquals(2000, project.get(1).getDurationMs());

        trim = (VideoTrimFragment) openTool(editor, 2500, ViewIds.option_trim_current_video);
        // This time the touch-up callbacks are used: 0.25 and 0.75 of the 2,000,000 µs clip give a
        // start of 500,000 and an end of 1,500,000 µs, a 1000 ms clip.
        trim.rangeSeekBar.setLeftProgress(0.25f);
        trim.onLeftTouchUp(0.25f);
        trim.rangeSeekBar.setRightProgress(0.75f);
        trim.onRightTouchUp(0.75f);
        trim.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        // Read again from the project after Apply rather than reused from earlier.
        VideoSource second = editor.getEditor().getVideoSourceConfig().get(1);
        assertEquals(500000L, second.getStartPosition());
        assertEquals(1500000L, second.getEndPosition());
        assertEquals(1000, second.getDurationMs());
        // Only the clip under the playhead was trimmed.
        assertFalse(editor.getEditor().getVideoSourceConfig().get(0).isTrimmed());
    }

    /** Lets the preview's player run for ms of the main looper's time. */
    private void playFor(long ms) throws InterruptedException {
        // Each 100 ms step of looper time is followed by a 20 ms real sleep so the player's own
        // thread can keep up; ms is rounded up to a whole step, e.g. 250 runs three steps.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** A finger on the preview, lifted: play or pause. */
    private void tapPreview(VideoEditorActivity editor) {
        View preview = editor.findViewById(ViewIds.bralatra_player_view);
        // A DOWN and an UP at the same point, with zero times, dispatched through the view tree so
        // the preview's own touch handling sees a tap.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** A finger drags the trim bar's handle at the from fraction of the track to the to fraction. */
    private static void dragHandle(VideoRangeSeekBar bar, float from, float to) {
        // The track is the measured width less sidePadding on each side, so fraction f lands at x
        // = sidePadding + width * f; e.g. a 1040-pixel bar with 20 padding puts 0.75 at x = 770.
        int width = bar.getMeasuredWidth() - 2 * bar.sidePadding;
        // Every event is at y = 10 with zero times, so only x tells the bar where the finger is.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.sidePadding + width * from, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.sidePadding + width * to, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.sidePadding + width * to, 10, 0));
    }

    /** The trim screen's preview stops at the right handle; after Cancel the project plays to its end. */
    @Test
    public void trimPreviewStopsAtTheRightHandle() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        VideoTrimFragment trim = (VideoTrimFragment) openTool(editor, 0, ViewIds.option_trim_current_video);
        // Dragging the right handle from the end to 0.75 sets the stop at 1500 ms of the 2000 ms
        // clip.
        dragHandle(trim.rangeSeekBar, 1f, 0.75f);
        // Lets any playback that began with the tool run out before the tap plays the preview
        // again.
        playFor(3000);
        tapPreview(editor);
        playFor(3000);
        // The position must settle at the right handle, 1500 ms, within 60 ms.
        assertEquals(1500, editor.getEditor().getVideoViewer().getCurrentPlayerPosMs(), 60);

        trim.rootView.findViewById(ViewIds.imgEditorFragmentControlCancel).performClick();
        idle();
        playFor(3000);
        // After Cancel the trim stop is gone and playback runs to the clip's end at 2000 ms.
        assertEquals(2000, editor.getEditor().getVideoViewer().getCurrentPlayerPosMs(), 60);
    }

    /** Trim reopened on a clip trimmed to 25%..75% plays between its handles before either is moved. */
    @Test
    public void reopenedTrimPlaysBetweenItsHandles() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        VideoTrimFragment trim = (VideoTrimFragment) openTool(editor, 0, ViewIds.option_trim_current_video);
        // Left handle to 0.25, 500 ms, and right handle to 0.75, 1500 ms, of the two-second clip.
        dragHandle(trim.rangeSeekBar, 0f, 0.25f);
        dragHandle(trim.rangeSeekBar, 1f, 0.75f);
        trim.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        // Reopened, the preview plays on its own; once it has stopped, a tap plays it again.
        openTool(editor, 0, ViewIds.option_trim_current_video);
        playFor(3000);
        tapPreview(editor);
        playFor(200);
        long started = editor.getEditor().getVideoViewer().getCurrentPlayerPosMs();
        playFor(3000);
        long stopped = editor.getEditor().getVideoViewer().getCurrentPlayerPosMs();
        // started is read 200 ms of looper time after the tap, so a play from the left handle at
        // 500 ms reads about 700.
        assertEquals("started at " + started + ", stopped at " + stopped, 700, started, 150);
        assertEquals("started at " + started + ", stopped at " + stopped, 1500, stopped, 60);
    }

    /** Trim with the right handle dragged back to the clip's end, its preview played by a tap to that end. */
    private VideoTrimFragment trimPlayedToTheEnd(VideoEditorActivity editor) throws InterruptedException {
        VideoTrimFragment trim = (VideoTrimFragment) openTool(editor, 0, ViewIds.option_trim_current_video);
        // Moving the right handle to 0.75 and back to 1 leaves the range reaching the clip's end.
        dragHandle(trim.rangeSeekBar, 1f, 0.75f);
        dragHandle(trim.rangeSeekBar, 0.75f, 1f);
        playFor(3000);
        tapPreview(editor);
        playFor(3000);
        // The tapped play must end at the clip's end, 2000 ms.
        assertEquals(2000, editor.getEditor().getVideoViewer().getCurrentPlayerPosMs(), 60);
        return trim;
    }

    /** With the right handle back at the clip's end, a play ends there and the next tap plays again from 0. */
    @Test
    public void trimPreviewPlaysAgainWithTheRightHandleAtTheEnd() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        trimPlayedToTheEnd(editor);

        // A tap after the end plays from 0 again, so after 1000 ms of looper time the position is
        // near 1000, within 300.
        tapPreview(editor);
        playFor(1000);
        assertEquals(1000, editor.getEditor().getVideoViewer().getCurrentPlayerPosMs(), 300);
    }

    /** After a play to the clip's end, the left handle dragged to 25% leaves the preview paused there; a tap plays on. */
    @Test
    public void leftHandleDraggedAfterThePreviewEndedLeavesItPaused() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        VideoTrimFragment trim = trimPlayedToTheEnd(editor);
        // The left handle goes to 0.25, 500 ms of the clip.
        dragHandle(trim.rangeSeekBar, 0f, 0.25f);
        playFor(1000);
        // The player's own thread takes the pause; on a busy machine the clock may move one step first.
        assertEquals(500, editor.getEditor().getVideoViewer().getCurrentPlayerPosMs(), 150);

        tapPreview(editor);
        playFor(500);
        // A tap then plays on from the handle: another 500 ms brings it to about 1000.
        assertEquals(1000, editor.getEditor().getVideoViewer().getCurrentPlayerPosMs(), 150);
    }

    /** Paused, a second seek from the timeline still moves the effects' time to the playhead. */
    @Test
    public void filterTimeFollowsThePlayheadAfterSeeks() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        // The main menu's timeline pauses the preview and seeks it.
        MenuFragment timeline = (MenuFragment) tool(editor);
        timeline.pause();
        timeline.seekTo(1500);
        // Each seek gets 200 ms of looper time to land before the next; only the last one, 500 ms,
        // must be reflected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        timeline.seekTo(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The history's intensity field must hold the playhead time in milliseconds, 500 after the
        // second seek.
        assertEquals(500f, editor.getEditor().getHistory().intensity, 1f);
    }

    /** A filter's range bar in the filter list sets its start and end on the project's timeline. */
    @Test
    public void filterTimingFollowsItsRangeBar() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        GrayscaleImageFilter filter = new GrayscaleImageFilter();
        // As the effects tool adds it.
        editor.getEditor().getHistory().addFilter(filter);

        FiltersFragment list = (FiltersFragment) openTool(editor, 0, ViewIds.option_video_filters);
        RecyclerView rows = list.rootView.findViewById(ViewIds.filters_layer_management_recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // Laid out so the list creates the view holder for the first row, the filter added above.
        rows.layout(0, 0, 1000, 1000);
        // The range bar sits inside row 0's item view.
        MediaSourceRangeSeekBar bar = rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.stickerSettingsVideoRangeBar);

        bar.listener.onLeftTrackingStopped(0.25f);
        bar.listener.onRightTrackingStopped(0.75f);
        // A quarter and three quarters of the four-second project.
        assertEquals(1000f, filter.getStartTimeMs(), 1f);
        assertEquals(3000f, filter.getEndTimeMs(), 1f);
    }

    /** A text on the video is listed in the layers tool, and its row's range bar times it. */
    @Test
    public void layersListTimesATextLayer() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        addText(editor, "Hello");
        Sticker sticker = ((VideoEditorFragment) editor.getEditor()).stickers.get(0);

        // The text tool opened and applied by addText, so the layers tool lists its sticker.
        LayersFragment layers = (LayersFragment) openTool(editor, 0, ViewIds.option_layers_management);
        RecyclerView rows = layers.rootView.findViewById(ViewIds.video_editor_layer_management_recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);
        // The text is the only layer, so the list has exactly one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        MediaSourceRangeSeekBar bar = rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.layer_management_range_seek_bar);

        // The range is set through the bar's change callbacks, then checked after Apply.
        bar.listener.onLeftProgressChanged(0.25f);
        bar.listener.onRightProgressChanged(0.5f);
        layers.applyButton.performClick();
        idle();
        // A quarter and a half of the two-second clip.
        assertEquals(500L, sticker.getStartTime());
        assertEquals(1000L, sticker.getEndTime());
    }

    /** An effect picked in the effects tool goes on the video; its list button opens the filter timing list. */
    @Test
    public void effectGoesOnTheVideoAndItsListOpens() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        EffectsFragment effects = (EffectsFragment) openTool(editor, 0, ViewIds.option_video_effects);
        // Steps forward to the first effect that isPremium reports false for; the loop expects
        // such an effect to exist in filterItems.
        int free = 0;
        while (effects.isPremium(effects.filterItems.get(free))) {
            free++;
        }
        // The selection passes the menu item at the same index as the effect.
        effects.onItemSelected(free, effects.filterMenuItems.get(free));
        effects.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
        assertEquals(1, editor.getEditor().getHistory().getFilters().size());
        assertTrue(editor.getEditor().getHistory().getFilters().get(0).isApplied());
        assertTrue(tool(editor) instanceof MenuFragment);

        effects = (EffectsFragment) openTool(editor, 0, ViewIds.option_video_effects);
        // The management button leads from the effects tool to the filters list.
        effects.rootView.findViewById(ViewIds.editor_effects_management_btn).performClick();
        idle();
        assertTrue(tool(editor) instanceof FiltersFragment);
    }

    /** Picks Swirl in the effects tool, confirms its settings and applies it. */
    private void applySwirl(VideoEditorActivity editor) {
        EffectsFragment effects = (EffectsFragment) openTool(editor, 0, ViewIds.option_video_effects);
        // Finds the effect by its listed name; its settings are confirmed with OK before Apply.
        int swirl = effects.allFilterNames.indexOf("Swirl");
        effects.onItemSelected(swirl, effects.filterMenuItems.get(swirl));
        effects.rootView.findViewById(ViewIds.effectSettingsOKButton).performClick();
        effects.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
    }

    /** An applied effect stays through another tool's Cancel and the filter list's Back. */
    @Test
    public void appliedEffectSurvivesCancelAndBack() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        applySwirl(editor);

        // The speed tool is opened at 0 ms and cancelled without touching its bar.
        openTool(editor, 0, ViewIds.option_playback_speed).getView().findViewById(ViewIds.imgEditorFragmentControlCancel).performClick();
        idle();
        EffectsFragment effects = (EffectsFragment) openTool(editor, 0, ViewIds.option_video_effects);
        effects.rootView.findViewById(ViewIds.editor_effects_management_btn).performClick();
        idle();
        // Back leaves the filters list without changing the effect.
        editor.onBackPressed();
        idle();
        assertEquals(1, editor.getEditor().getHistory().getFilters().size());
        assertTrue(editor.getEditor().getHistory().getFilters().get(0).isApplied());
    }

    /** An effect timed in the filter list to start after the playhead stays through another tool's Cancel. */
    @Test
    public void timedEffectSurvivesAnotherToolsCancel() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"), clip("b.mp4"));
        applySwirl(editor);

        FiltersFragment list = (FiltersFragment) openTool(editor, 0, ViewIds.option_video_filters);
        RecyclerView rows = list.rootView.findViewById(ViewIds.filters_layer_management_recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);
        ((MediaSourceRangeSeekBar) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ViewIds.stickerSettingsVideoRangeBar)).listener.onLeftTrackingStopped(0.5f);
        editor.onBackPressed();
        idle();

        // The speed tool opens at 500 ms, still before the effect's start, and is cancelled.
        openTool(editor, 500, ViewIds.option_playback_speed).getView().findViewById(ViewIds.imgEditorFragmentControlCancel).performClick();
        idle();
        assertEquals(1, editor.getEditor().getHistory().getFilters().size());
        assertTrue(editor.getEditor().getHistory().getFilters().get(0).isApplied());
    }

    /** A GIF picked in the sticker tool goes on the video; the download button opens the sticker store. */
    @Test
    public void gifStickerGoesOnTheVideo() throws Exception {
        VideoEditorActivity editor = open(clip("a.mp4"));
        // Written into the app's GIF folder, where the sticker tool looks for GIFs; 0.4 seconds at
        // 5 frames per second makes a two-frame animation.
        File gif = new File(ConfigurationManager.getInstance().getGifsDir(), "wave.gif");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=32x32:rate=5", "-t", "0.4", gif.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());

        StickerListener picker = (StickerListener) openTool(editor, 0, ViewIds.option_video_stickers);
        // The GIF group follows the recent tab.
        picker.onCategorySelected(picker.categoryAdapter.categories.get(1));
        idle();
        // Clicks the grid's second cell, which the test expects to be the GIF just written.
        picker.emojiView.grid.getChildAt(1).performClick();
        picker.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();
        StickerList stickers = ((VideoEditorFragment) editor.getEditor()).stickers;
        assertEquals(1, stickers.size());
        assertTrue(stickers.get(0) instanceof GifSticker);

        picker = (StickerListener) openTool(editor, 0, ViewIds.option_video_stickers);
        // The download button must start OnlineStickerActivity, checked by the class name in the
        // next started intent.
        picker.rootView.findViewById(ViewIds.imgEditorDownloadPririNex).performClick();
        assertEquals(OnlineStickerActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
