/*
 * Holds an album's name, id and song count as plain strings, with a getter and setter for each; no
 * value is checked or converted.
 */
package com.evmera.models;

public class AlbumInfo {
    private String albumName;
    private String album_Id;
    private String numberOfSongs;

    /**
     * Arguments come in the order name, song count, id, which differs from the field order.
     */
    public AlbumInfo(String albumName, String numberOfSongs, String album_Id) {
        this.albumName = albumName;
        this.numberOfSongs = numberOfSongs;
        this.album_Id = album_Id;
    }

    public String getAlbumName() {
        return this.albumName;
    }

    public String getAlbum_Id() {
        return this.album_Id;
    }

    public String getNumberOfSongs() {
        return this.numberOfSongs;
    }

    public void setAlbumName(String str) {
        this.albumName = str;
    }

    public void setAlbum_Id(String str) {
        this.album_Id = str;
    }

    public void setNumberOfSongs(String str) {
        this.numberOfSongs = str;
    }
}
