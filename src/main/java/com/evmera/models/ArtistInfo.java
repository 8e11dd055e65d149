/*
 * Holder of four media store column values kept as strings and never changed after construction;
 * only the id is converted, and it is parsed again on each getArtistId call.
 */
package com.evmera.models;

/**
 * One artist row of the media store: name, album and track counts, and the artist id, which
 * the artist list hands on as a number.
 */
public class ArtistInfo {
    private String artistName;
    private String numberOfAlbums;
    private String numberOfTracks;
    private String artistId;

    public ArtistInfo(String artistName, String numberOfAlbums, String numberOfTracks, String artistId) {
        this.artistName = artistName;
        this.numberOfAlbums = numberOfAlbums;
        this.numberOfTracks = numberOfTracks;
        this.artistId = artistId;
    }

    public Integer getArtistId() {
        // Integer.valueOf needs a decimal int string here; anything else throws
        // NumberFormatException at this call, not at construction.
        return Integer.valueOf(this.artistId);
    }

    public String getArtistName() {
        return this.artistName;
    }

    public String getNumberOfAlbums() {
        return this.numberOfAlbums;
    }

    public String getNumberOfTracks() {
        return this.numberOfTracks;
    }
}
