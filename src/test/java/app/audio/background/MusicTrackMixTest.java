/*
 * One Robolectric test that builds a two-clip music project in BackgroundAudioManager. It checks
 * that a removal undone with backupState and restoreState brings the clip back with its volume and
 * trim. It then mixes the project with FfmpegAudioEditor through the native ffmpeg wrapper and
 * inspects the output's streams, channels and length.
 */
package app.audio.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.config.ConfigurationManager;
import app.media.edit.FfmpegAudioEditor;
import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.player.action2.FFmpegFileProcessAction;
import app.resources2.AppInitializer;
import com.media.common.av.AVInfo;
import com.media.common.ffmpeg.NativeWrapper;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Music tracks added, trimmed, set quieter and undone in the model become one mixed soundtrack. */
@RunWith(RobolectricTestRunner.class)
public class MusicTrackMixTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a sine tone of the given pitch and length with the ffmpeg program on the PATH; the
     * title is the file name.
     */
    private MediaInfo tone(String name, int hz, int seconds) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=" + hz + ":duration=" + seconds, file.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        MediaInfo item = new MediaInfo();
        item.path = file.getPath();
        item.title = name;
        item.duration = seconds * 1000;
        return item;
    }

    @Test
    public void trimmedQuieterTracksMixIntoOneSoundtrackAndRemovalCanBeUndone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationManager.getInstance().initialize(app, "CalvaLia");
        AppInitializer.registerClassNames();

        BackgroundAudioManager manager = new BackgroundAudioManager(app);
        manager.addClip(AudioSourceFactory.fromItem(tone("low.m4a", 440, 2)));
        // Takes 500 to 1500 ms of a 3 s tone, a 1000 ms clip that the later check reads as 1 000
        // 000 µs.
        manager.addClip(AudioSourceFactory.clip(AudioSourceFactory.fromItem(tone("high.m4a", 880, 3)), 500, 1500));
        manager.getProject().get(0).setVolume(0.5f);

        // The snapshot is taken before the removal, so restoreState returns to two clips.
        manager.backupState();
        manager.removeClip(manager.getProject().get(1));
        assertEquals(1, manager.getProject().size());
        manager.restoreState();
        assertEquals(2, manager.getProject().size());
        // The restored first clip keeps the 0.5 volume that was set before the snapshot.
        assertEquals(0.5f, manager.getProject().get(0).getVolume(), 0.001f);
        assertEquals(1000000L, manager.getProject().get(1).getDurationUs());

        FfmpegAudioEditor editor = new FfmpegAudioEditor.EditorBuilder()
                .setAudioSources(manager.getProject()).build();
        FFmpegFileProcessAction mix = new FFmpegFileProcessAction(400);
        // The argument list is built from the project's sources, and runCommand must return 0.
        mix.setCommandArgv(editor.buildCommand());
        assertEquals(0, NativeWrapper.getInstance().runCommand(mix));

        // The mix is read back from the editor's output path.
        AVInfo info = NativeWrapper.getInstance().readAVInfo(editor.getOutputPath());
        assertEquals(1, info.m_NumOfAudioStreams);
        // ffmpeg's sine source gives mono tones, yet the mix must be stereo; the length check
        // after this allows 2800 to 3300 around the expected 3000.
        assertEquals(2, info.getAudioChannelCount());
        // 2 s of the first tone, then the 1 s cut of the second
        assertTrue("duration " + info.m_Duration, info.m_Duration >= 2800 && info.m_Duration <= 3300);
    }
}
