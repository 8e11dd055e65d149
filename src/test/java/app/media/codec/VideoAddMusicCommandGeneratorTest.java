/*
 * Makes a two-second test video and a one-second tone with the ffmpeg command-line tool.
 * VideoAddMusicCommandGenerator turns them into a FileProcessAction, NativeWrapper runs it, and
 * the output is probed. The configuration manager is initialized before anything else. Both inputs
 * get their stream info from readAVInfo before the action is built.
 */
package app.media.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.config.ConfigurationManager;
import app.media.model.MediaInfo;
import app.player.action2.FileProcessAction;
import com.media.common.av.AVInfo;
import com.media.common.ffmpeg.NativeWrapper;
import com.media.video.data.VideoInfo;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Music put under a silent video loops to the video's length; the video stream is kept. */
@RunWith(RobolectricTestRunner.class)
public class VideoAddMusicCommandGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Renders a lavfi source into the temporary folder and needs the ffmpeg binary on the path. A
     * non-zero exit fails the test before any media is read.
     */
    private File make(String name, String source) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source,
                "-pix_fmt", "yuv420p", file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        return file;
    }

    @Test
    public void shortMusicLoopsUnderASilentVideo() throws Exception {
        ConfigurationManager.getInstance().initialize(RuntimeEnvironment.getApplication(), "CalvaLia");
        File clip = make("clip.mp4", "testsrc=size=160x120:rate=10:duration=2");
        File tone = make("tone.m4a", "sine=frequency=440:duration=1");

        VideoInfo video = new VideoInfo();
        video.fullPath = clip.getPath();
        video.setUseLocalAvInfo(true);
        video.setAvInfo(NativeWrapper.getInstance().readAVInfo(clip.getPath()));
        MediaInfo music = new MediaInfo();
        music.path = tone.getPath();
        // Matches the tone's one-second length, so the music is half as long as the two-second
        // video.
        music.duration = 1000;
        music.setUseLocalAvInfo(true);
        music.setAvInfo(NativeWrapper.getInstance().readAVInfo(tone.getPath()));

        FileProcessAction action = new VideoAddMusicCommandGenerator()
                .generateAddMusicAction(video, music, 1.0f, 1.0f, 0, 1000);
        // A negative result counts as failure; zero or more passes.
        assertTrue(NativeWrapper.getInstance().runCommand(action) >= 0);

        AVInfo out = NativeWrapper.getInstance().readAVInfo(action.getOutputFile());
        assertEquals("h264", out.m_VideoCodecName);
        assertEquals(1, out.m_NumOfAudioStreams);
        // About 2000 ms means the output follows the video's length rather than the tone's 1000
        // ms, so the music was looped to fill it. The 1800 to 2300 window allows slack either way,
        // and the message shows the measured value.
        assertTrue("duration " + out.m_Duration, out.m_Duration >= 1800 && out.m_Duration <= 2300);
    }
}
