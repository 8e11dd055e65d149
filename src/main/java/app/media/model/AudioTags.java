package app.media.model;

import android.os.Bundle;

/**
 * Every field stays null when its tag is absent. Null values are written and read back as null.
 */
public class AudioTags {
    // Audio tags from metadata, default to null
    public String title = null;
    public String artist = null;
    public String album = null;
    public String genre = null;
    public String year = null;
    public String trackNo = null;
    public String discNo = null;
    public String composer = null;
    public String comment = null;


    public AudioTags() {

    }

    // read its data from a bundle
    public void readFrom(Bundle bundle) {
        // read a bundle
        Bundle tags = bundle.getBundle("AudioTag.Bundle");

        // if bundle is null return
        if (tags == null) return;

        // read fields
        title = tags.getString("AudioTag.title");
        // These keys must match writeTo(). A missing nested bundle returns early above, which
        // leaves all fields as they were instead of resetting them.
        artist = tags.getString("AudioTag.artist");
        album = tags.getString("AudioTag.album");
        genre = tags.getString("AudioTag.genre");
        year = tags.getString("AudioTag.year");
        trackNo = tags.getString("AudioTag.trackNo");
        discNo = tags.getString("AudioTag.discNo");
        composer = tags.getString("AudioTag.composer");
        comment = tags.getString("AudioTag.comment");

    }

    // write tags into a bundle
    public void writeTo(Bundle bundle) {
        // tags go into a nested bundle
        Bundle tags = new Bundle();
        // The nested bundle replaces any earlier "AudioTag.Bundle" entry in the target bundle.
        tags.putString("AudioTag.title", title);
        tags.putString("AudioTag.artist", artist);
        tags.putString("AudioTag.album", album);
        tags.putString("AudioTag.genre", genre);
        tags.putString("AudioTag.year", year);
        tags.putString("AudioTag.trackNo", trackNo);
        tags.putString("AudioTag.discNo", discNo);
        tags.putString("AudioTag.composer", composer);
        tags.putString("AudioTag.comment", comment);

        // put in to main bundle
        bundle.putBundle("AudioTag.Bundle", tags);
    }
}
