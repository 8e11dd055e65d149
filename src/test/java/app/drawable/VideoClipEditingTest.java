package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.calvalia.core.VideoEditorConfigProvider;
import app.config.remote.FirebaseRemoteConfigProvider;
import app.audio.background.BackgroundAudioManager;
import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.media.model.AudioSource;
import app.obsato.VideoInfoCache;
import app.resources2.AppInitializer;
import app.resources2.ViewIds;
import app.resources6.AudioFilterListener;
import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;
import app.resources6.EditorProvider;
import app.resources6.EditorServices;
import app.resources6.ProcessCallback;
import app.resources6.VideoEditor;
import app.resources6.VideoEditorFragment;
import app.resources9.MediaEditor;
import app.support.SupportConfig;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSourceFactory;
import com.media.common.ffmpeg.FFMPEGService;
import com.media.video.data.VideoInfo;
import media.library.MediaLibrary;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.media.canvas.AspectRatio2;
import app.media.canvas.CanvasTransform;
import app.video.settings.VideoSource;
import com.gui.audio.AudioVolumeAdjusterView;
import com.menubar.widget.LoopBarView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The clip tools of the video editor, each shown beside the preview on a project of two-second
 * ffmpeg clips: arrange, rotate/flip, output size and background, speed, clip volume, background
 * music added and trimmed on its waveform.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoClipEditingTest {

    /**
     * The editor screen's part that the tools talk to (VideoEditorActivity stays out of the build
     * until the activity injector compiles): it hands out the editor and records the host calls.
     */
    public static class Host extends FragmentActivity implements EditorProvider, ProcessCallback, AudioFilterListener,
            CategorySelectionListener {
        static VideoEditor pending;
        VideoEditor editor;
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(Layouts.video_editor_activity);
            editor = pending;
            editor.enableBackgroundAudioPlayback(true);
        }

        @Override public VideoEditor getEditor() { return editor; }
        @Override public MediaEditor getMediaEditor() { return editor; }
        @Override public void onStarted() { calls.add("pick clip"); }
        @Override public void onDone() { calls.add("arrange"); }
        @Override public void onFinished() { calls.add("pick music"); }
        @Override public void onFilterApplied(AudioSource source) { calls.add("trim " + source.getTitle()); }
        @Override public void onCategoryItemSelected(int position, CategoryItem item) { calls.add("menu " + item.getId()); }

        void show(int container, Fragment f) {
            getSupportFragmentManager().beginTransaction().replace(container, f).commitNow();
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RemoteServiceCommunicator communicator = new RemoteServiceCommunicator(app);
        MediaLibrary.init(communicator, app, new SupportConfig.Builder(app).withAppName("CalvaLia")
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build());
        FFMPEGService service = Robolectric.buildService(FFMPEGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FFMPEGService.class), service.onBind(new Intent()));
        VideoInfoCache.instance = null;
        EditorServices.setServices(null, new VideoEditorConfigProvider());
        AppInitializer.registerClassNames();
    }

    private VideoInfo clip(String name) throws Exception {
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

    private Host open(VideoInfo... clips) {
        VideoEditorFragment editor = new VideoEditorFragment(app, VideoSourceFactory.createFromList(Arrays.asList(clips)));
        editor.startNewSession();
        Host.pending = editor;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.show(ViewIds.video_editor_viewer_container, new VideoEditorViewerFragment());
        idle();
        return host;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a menu bar item, as the bar's item view reports it. */
    private static void tapMenu(LoopBarView bar, int id) {
        for (int i = 0; i < bar.adapter.getItemCount(); i++) {
            if (bar.adapter.getItem(i).getId() == id) {
                bar.adapter.notifyListeners(i, bar.adapter.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    private static String names(LinkedSource clips) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < clips.size(); i++) {
            b.append(new File(clips.get(i).getMediaType()).getName()).append(' ');
        }
        return b.toString().trim();
    }

    private void tapClip(RecyclerView clips, int position) {
        clips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        clips.layout(0, 0, 1000, 200);
        clips.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void arrangeCopiesReordersAndRemovesClips() throws Exception {
        Host host = open(clip("a.mp4"), clip("b.mp4"));
        ArrangeClipsFragment arrange = new ArrangeClipsFragment();
        host.show(ViewIds.video_editor_fragment_container, arrange);
        idle();
        RecyclerView clips = arrange.rootView.findViewById(ViewIds.clips_recycler_view);
        LinkedSource project = host.editor.getVideoSourceConfig();

        tapClip(clips, 0);
        tapMenu(arrange.loopBarView, ViewIds.option_copy_clip);
        assertEquals("a.mp4 a.mp4 b.mp4", names(project));

        // A drag of the last clip to the front.
        arrange.clipsAdapter.onItemMove(2, 0);
        assertEquals("b.mp4 a.mp4 a.mp4", names(project));

        tapClip(clips, 1);
        tapMenu(arrange.loopBarView, ViewIds.option_remove_clip);
        assertEquals("b.mp4 a.mp4", names(project));
        // Each clip starts where the one before it ends.
        assertEquals(2000000L, project.get(1).getPosition());

        arrange.rootView.findViewById(ViewIds.video_add_source_btn).performClick();
        assertEquals(Arrays.asList("pick clip"), host.calls);
    }

    @Test
    public void rotateAndFlipApplyToTheChosenClip() throws Exception {
        Host host = open(clip("a.mp4"), clip("b.mp4"));
        RotateFragment rotate = RotateFragment.newInstance(1, 0);
        host.show(ViewIds.video_editor_fragment_container, rotate);
        idle();
        rotate.rootView.findViewById(ViewIds.imgEditorRotateButton).performClick();
        rotate.rootView.findViewById(ViewIds.imgEditorRotateButton).performClick();
        rotate.rootView.findViewById(ViewIds.imgEditorFlipHorizontalButton).performClick();
        rotate.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        CanvasTransform second = host.editor.getVideoSourceConfig().get(1).getSourceInfo().getCanvasTransform();
        CanvasTransform first = host.editor.getVideoSourceConfig().get(0).getSourceInfo().getCanvasTransform();
        assertEquals(180, Math.abs(second.getAngle()) % 360);
        assertFalse(second.isIdentity());
        assertTrue(first.isIdentity());
    }

    @Test
    public void outputSizeAndClipBackgroundChange() throws Exception {
        Host host = open(clip("a.mp4"));
        SizeFragment size = SizeFragment.newInstance(0, 0);
        host.show(ViewIds.video_editor_fragment_container, size);
        idle();
        tapMenu((LoopBarView) size.rootView.findViewById(ViewIds.loopbar_menu_view), ViewIds.option_aspect_ratio_9_16);
        size.rootView.findViewById(ViewIds.mediaBackColorButton).performClick();
        size.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        idle();

        assertEquals(new AspectRatio2(3), host.editor.getCanvasManager().getRenderer().getAspectRatio());
        assertEquals(0, host.editor.getVideoSourceConfig().get(0).getSourceInfo().getBackgroundType());
    }

    @Test
    public void speedFollowsTheBarAndCancelRestoresIt() throws Exception {
        Host host = open(clip("a.mp4"), clip("b.mp4"));
        VideoSource second = host.editor.getVideoSourceConfig().get(1);

        VideoPlaybackSpeedFragment speed = VideoPlaybackSpeedFragment.newInstance(1, 0);
        host.show(ViewIds.video_editor_fragment_container, speed);
        idle();
        SeekBar bar = speed.rootView.findViewById(ViewIds.video_editor_video_speed_seekbar);
        bar.setProgress(bar.getMax());
        assertTrue(second.getPlaybackSpeed() > 1.5f);
        speed.rootView.findViewById(ViewIds.imgEditorFragmentControlCancel).performClick();
        assertEquals(1.0f, second.getPlaybackSpeed(), 0.001f);

        speed = VideoPlaybackSpeedFragment.newInstance(1, 0);
        host.show(ViewIds.video_editor_fragment_container, speed);
        idle();
        bar = speed.rootView.findViewById(ViewIds.video_editor_video_speed_seekbar);
        bar.setProgress(0);
        speed.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();
        assertEquals(0.5f, second.getPlaybackSpeed(), 0.01f);
        assertEquals(1.0f, host.editor.getVideoSourceConfig().get(0).getPlaybackSpeed(), 0.001f);
    }

    @Test
    public void clipVolumeGoesToOneClipOrAll() throws Exception {
        Host host = open(clip("a.mp4"), clip("b.mp4"));
        LinkedSource project = host.editor.getVideoSourceConfig();

        MusicVideoSoundSettingsFragment volume = MusicVideoSoundSettingsFragment.newInstance(0, 0, 1);
        host.show(ViewIds.video_editor_fragment_container, volume);
        idle();
        AudioVolumeAdjusterView adjuster = volume.rootView.findViewById(ViewIds.video_editor_video_volume_adjuster);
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
        Host host = open(clip("a.mp4"));
        AddMusicFragment music = new AddMusicFragment();
        host.show(ViewIds.video_editor_fragment_container, music);
        idle();
        music.addMusicButton.performClick();
        assertEquals(Arrays.asList("pick music"), host.calls);

        // The picked song, as the editor screen adds it on the picker's result.
        File song = new File(tmp.getRoot(), "song.m4a");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=6", song.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        MediaInfo item = new MediaInfo();
        item.path = song.getPath();
        item.uri = Uri.fromFile(song);
        item.title = "song";
        item.duration = 6000;
        BackgroundAudioManager manager = host.editor.getBackgroundAudioManager();
        manager.addClip(AudioSourceFactory.fromItem(item));

        MusicTrimFragment trim = MusicTrimFragment.newInstance(manager.getProject().get(0));
        host.show(ViewIds.video_editor_fragment_container, trim);
        long end = System.currentTimeMillis() + 30000;
        while (trim.waveformView == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // The waveform came from the song; the end handle is dragged to the middle.
        assertTrue(new File(trim.waveformFile).exists());
        trim.waveformView.listener.onRightHandleDown();
        trim.waveformView.listener.onRightHandleMove(0.5f);
        trim.waveformView.listener.onRightHandleUp(0.5f);
        trim.rootView.findViewById(ViewIds.imgEditorFragmentControlApply).performClick();

        AudioSource trimmed = manager.getProject().get(0);
        assertEquals(3000, trimmed.getCurrentPosition());
        assertEquals(song.getPath(), trimmed.getMediaType());
    }
}
