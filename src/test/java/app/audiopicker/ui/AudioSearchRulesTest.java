/*
 * Search text is checked against a media store served by SqlMediaStore, which setup fills with two
 * tracks and two artists. Each test sets a filter or query on AudioListManager or ArtistCursor,
 * reads the count, and compares it with the unfiltered count of two.
 */
package app.audiopicker.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.audio.list.AudioListManager;

/**
 * Search text is matched literally, quotes included; blank text clears the track search, while
 * the artist search keeps its last result until it is refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioSearchRulesTest {

    private Application app;

    @Before
    public void fillMediaStore() {
        app = RuntimeEnvironment.getApplication();
        // Dropping the shared AudioListManager makes getInstance in the test build a new one over
        // this test's provider instead of keeping an earlier test's list.
        AudioListManager.instance = null;
        Robolectric.setupContentProvider(SqlMediaStore.class, MediaStore.AUTHORITY);
        // Each pair is a title and an artist, and the first pair has an apostrophe in both, so a
        // search only passes if quoted text is matched as written.
        for (String[] track : new String[][]{{"Rock'n Roll", "O'Neil"}, {"Plain Song", "Neil"}}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.DATA, "/music/" + track[0] + ".wav");
            row.put(MediaStore.Audio.Media.TITLE, track[0]);
            row.put(MediaStore.Audio.Media.DATE_ADDED, 1);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
            ContentValues artist = new ContentValues();
            artist.put(MediaStore.Audio.Artists.ARTIST, track[1]);
            app.getContentResolver().insert(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, artist);
        }
    }

    @After
    public void reset() {
        AudioListManager.instance = null;
    }

    @Test
    public void trackSearchMatchesQuotesAndBlankTextClearsIt() {
        AudioListManager tracks = AudioListManager.getInstance();
        tracks.initialize(app);
        // "k'n" occurs only in "Rock'n Roll", so the count drops from two to one; the three-space
        // filter that follows brings back both tracks.
        tracks.setTitleFilter("k'n");
        tracks.refresh();
        assertEquals(1, tracks.getCount());
        tracks.setTitleFilter("   ");
        tracks.refresh();
        assertEquals(2, tracks.getCount());
    }

    @Test
    public void artistSearchMatchesQuotesAndKeepsItsResultOnBlankText() {
        ArtistCursor artists = new ArtistCursor();
        artists.query(app);
        assertEquals(2, artists.getCount());
        // "O'N" is a prefix of "O'Neil" only, so one artist remains, and position 0 holds it.
        artists.loadArtists(app, "O'N");
        assertEquals(1, artists.getCount());
        assertEquals("O'Neil", artists.getArtistInfo(0).getArtistName());
        // A query of one space leaves the cursor as it was, still one artist, until refresh
        // reloads both.
        artists.loadArtists(app, " ");
        assertEquals(1, artists.getCount());
        artists.refresh(app);
        assertEquals(2, artists.getCount());
    }
}
