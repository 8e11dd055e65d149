/*
 * Robolectric tests that drive BackgroundAudioPlayer against a real AudioPlaybackService instance.
 * connectedPlayer binds the service and records every callback as a string in heard. tone writes a
 * sine-wave file with the external ffmpeg program, and idleUntil moves the main looper's clock
 * until a wanted state shows up. The first test checks track choice and pausing from a video
 * position. The second checks that a fade-in carries on from the seeked position, reading the
 * player's volume by reflection.
 */
package app.audio.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

import app.config.ConfigurationManager;
import app.media.model.AudioSource;
import app.media.model.AudioSourceFactory;
import app.media.model.MediaInfo;
import app.resources2.AppInitializer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pribelio.audio.AudioPlaybackService;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The music follows the video player through the playback service: play at a position, pause, and fade on after a seek. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAudioPlayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Callbacks may arrive on the player's threads while the test thread reads the list, so a
     * copy-on-write list is used.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    private MediaInfo tone(String name, int seconds) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // Needs ffmpeg on the PATH; a non-zero exit fails the test before the player is involved.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        MediaInfo item = new MediaInfo();
        item.path = file.getPath();
        // The duration is in milliseconds, derived from the seconds asked for.
        item.duration = seconds * 1000;
        return item;
    }

    private void idleUntilHeard(String event) throws Exception {
        idleUntil(() -> heard.contains(event));
        // idleUntil ends silently at its deadline, so this assertion is what fails, printing
        // everything heard so far.
        assertTrue(heard.toString(), heard.contains(event));
    }

    private void idleUntil(BooleanSupplier done) throws Exception {
        // At most 40 s of real time; at 5 ms of looper time per 10 ms sleep, that is at most about
        // 20 s of player time.
        long end = System.currentTimeMillis() + 40000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the player's own threads run on the clock that the main looper moves on, at half real speed
            // so that a loaded machine still sees each state before the track ends
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(10);
        }
    }

    /** The playback service, bound as the app binds it, and a player that reports into heard. */
    private BackgroundAudioPlayer connectedPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationManager.getInstance().initialize(app, "CalvaLia");
        AppInitializer.registerClassNames();
        AudioPlaybackService service = Robolectric.buildService(AudioPlaybackService.class).create().get();
        // Any bindService for this component now connects to the service built above, through the
        // binder its onBind returns.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlaybackService.class), service.onBind(new Intent()));

        BackgroundAudioPlayer player = new BackgroundAudioPlayer(app);
        // Each callback becomes a string such as "track 1" or "status " plus a state, which
        // idleUntilHeard matches later.
        player.addListener(new PlaybackCallback() {
            public void onPlaybackComplete() { heard.add("complete"); }
            public void onTrackChanged(int index) { heard.add("track " + index); }
            public void onPlaybackStatusChanged(int status) { heard.add("status " + status); }
            public void onError(String error) { heard.add("error " + error); }
        });
        return player;
    }

    @Test
    public void musicPlaysFromTheVideoPositionAndPausesWithIt() throws Exception {
        BackgroundAudioPlayer player = connectedPlayer();
        BackgroundAudioManager manager = new BackgroundAudioManager(player.context);
        manager.setListener(player);
        manager.addClip(AudioSourceFactory.fromItem(tone("first.m4a", 10)));
        manager.addClip(AudioSourceFactory.fromItem(tone("second.m4a", 10)));
        // the video plays from 10.5 s: the music plays the second track
        player.onPlaybackChanged(true, 10500);
        // The first clip covers 0 to 10 000 ms, so 10 500 ms falls 500 ms into the second clip,
        // index 1.
        idleUntilHeard("status " + PlaybackStateCompat.STATE_PLAYING);
        idleUntilHeard("track 1");

        // Pausing at 11 000 ms, still inside the second track, must report STATE_PAUSED.
        player.onPlaybackChanged(false, 11000);
        idleUntilHeard("status " + PlaybackStateCompat.STATE_PAUSED);
        player.release();
    }

    @Test
    public void musicFadeGoesOnAfterTheVideoSeeks() throws Exception {
        BackgroundAudioPlayer player = connectedPlayer();
        AudioSource music = AudioSourceFactory.fromItem(tone("faded.m4a", 20));
        // the music trim screen's fade-in adjuster, set to 16 s
        music.getFadeInShaper().setDurationMs(16000);
        // With a 16 s fade, the volume reaches full only 16 s into the clip.
        BackgroundAudioManager manager = new BackgroundAudioManager(player.context);
        manager.setListener(player);
        manager.addClip(music);
        // Playback starts at 1 s, early in the fade, where the volume is still low.
        player.onPlaybackChanged(true, 1000);
        idleUntilHeard("status " + PlaybackStateCompat.STATE_PLAYING);

        // the video is moved to 8 s while playing: the music seeks there and its fade-in goes on from half volume
        player.onPlaybackChanged(true, 8000);
        // the service's player, through the audio focus listener it asked for (no public way to its volume)
        AudioManager audio = (AudioManager) player.context.getSystemService(Context.AUDIO_SERVICE);
        // The last audio focus request's listener has an enclosing object, reached through its
        // this$0 field; that object's exoPlayer field is the player whose volume the fade sets.
        Object playback = ReflectionHelpers.getField(shadowOf(audio).getLastAudioFocusRequest().listener, "this$0");
        SimpleExoPlayer exo = ReflectionHelpers.getField(playback, "exoPlayer");
        // 8 s is half of the 16 s fade, so the volume should be a little above 0.45 and below
        // full; the wait ends as soon as it is in that range.
        idleUntil(() -> exo.getVolume() > 0.45f && exo.getVolume() < 1f);
        float afterSeek = exo.getVolume();
        assertTrue("volume after the seek " + afterSeek, afterSeek > 0.45f && afterSeek < 1f);
        // and it goes on rising
        idleUntil(() -> exo.getVolume() > afterSeek + 0.05f);
        // The volume is still below 1 while more than 0.05 above the first reading, so the fade
        // goes on rather than jumping to full.
        assertTrue("volume " + exo.getVolume(), exo.getVolume() > afterSeek + 0.05f && exo.getVolume() < 1f);
        player.release();
    }
}
