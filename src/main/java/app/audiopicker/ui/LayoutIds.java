/*
 * Copies the audio picker's layout ids from the generated R class into constants of this package.
 * The picker activity has one layout. Each of the track, album, artist and folder tabs has a
 * fragment layout, listed next to the list item layout with the matching name.
 */
package app.audiopicker.ui;

/**
 * Layout resource identifiers of the audio picker, taken from the generated R.
 */
public final class LayoutIds {
    public static final int apick_activity_audio_picker = com.calvalia.R.layout.apick_activity_audio_picker;
    public static final int apick_fragment_audio_track = com.calvalia.R.layout.apick_fragment_audio_track;
    public static final int apick_audio_list_item = com.calvalia.R.layout.apick_audio_list_item;
    public static final int apick_fragment_audio_album = com.calvalia.R.layout.apick_fragment_audio_album;
    public static final int apick_album_audio_list_item = com.calvalia.R.layout.apick_album_audio_list_item;
    public static final int apick_fragment_audio_artist = com.calvalia.R.layout.apick_fragment_audio_artist;
    public static final int apick_artists_audio_list_item = com.calvalia.R.layout.apick_artists_audio_list_item;
    public static final int apick_fragment_audio_folder = com.calvalia.R.layout.apick_fragment_audio_folder;
    public static final int apick_folder_audio_list_item = com.calvalia.R.layout.apick_folder_audio_list_item;
}
