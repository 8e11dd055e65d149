/*
 * Describes a downloadable song with display fields, download and source URLs, and the file name
 * used on disk. The file name links the song to local storage: getDownloadedFile looks it up under
 * the configured audio download path, and getPreviewFileName derives a preview name from it. Seven
 * string fields travel through a Parcel in a fixed order.
 */
package com.evmera.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.audiopicker.ui.PlaybackState;
import app.config.ConfigurationManager;
import app.file.FileUtils;

import java.io.File;
import java.util.ArrayList;

@Keep
public class OnlineSong implements Parcelable {

    private static final String PREVIEW_SUFFIX = "_preview";
    private String songName;
    private String category;
    private String duration;
    private String fileName;
    private String musician;
    private String downloadURL;
    private String sourceURL;

    private ArrayList<OnlineSong> onlineSongArrayList;

    /**
     * A new PlaybackState is created for each instance, including after unparceling, because this
     * field is not written to the Parcel.
     */
    private PlaybackState downloadStatus = new PlaybackState();

    public OnlineSong(Parcel parcel) {

        // The order must match writeToParcel field for field; a mismatch silently swaps values
        // such as the two URLs.
        songName = parcel.readString();
        category = parcel.readString();
        duration = parcel.readString();
        fileName = parcel.readString();
        musician = parcel.readString();
        downloadURL = parcel.readString();
        sourceURL = parcel.readString();

    }

    public static final Creator<OnlineSong> CREATOR = new Creator<OnlineSong>() {
        @Override
        public OnlineSong createFromParcel(Parcel parcel) {
            return new OnlineSong(parcel);
        }

        @Override
        public OnlineSong[] newArray(int size) {
            return new OnlineSong[size];
        }
    };

    public OnlineSong() {
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the live object, so changes made through it are seen by every holder of this song.
     */
    public PlaybackState getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * @return Online download URL from where we will download audio file.
     */
    public String getDownloadURL() {
        return downloadURL;
    }

    public File getDownloadedFile() {

        // Returns the file only when it already exists. The result is null when no file with that
        // name is in the download directory, so callers must check for null.
        File file = new File(ConfigurationManager.getInstance().getAudioDownloadPath(),
                getFileName());

        return file.exists() ? file : null;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMusician() {
        return musician;
    }

    public String getPreviewFileName() {

        // Joins the base name from FileUtils, the "_preview" suffix, a dot and the extension. The
        // preview name therefore keeps the original file's extension.
        String ext = FileUtils.getFileExtension(fileName);
        return FileUtils.getFileNameWithoutExtension(fileName) + PREVIEW_SUFFIX + "." + ext;

    }

    public String getSongName() {
        return songName;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDownloadStatus(PlaybackState downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMusician(String musician) {
        this.musician = musician;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Write order is name, category, duration, file name, musician, download URL, source URL;
        // downloadStatus is not written.
        parcel.writeString(songName);
        parcel.writeString(category);
        parcel.writeString(duration);
        parcel.writeString(fileName);
        parcel.writeString(musician);
        parcel.writeString(downloadURL);
        parcel.writeString(sourceURL);
    }

}
