/*
 * Keeps the online song catalogue in memory, backed by a JSON file in the app cache directory that
 * is refreshed from Firebase Storage. loadSongDb is the entry point: it accepts in-memory data
 * whose version matches DbVersions, otherwise parses the cache file with Gson, and only when that
 * still does not match deletes the file and downloads a fresh copy over it. Results go to the
 * single Listener, which should be set before loading because success can be reported
 * synchronously. songListData is the shared state behind the category and song getters, which
 * return null until data is loaded.
 */
package app.audiopicker.ui;

import android.content.Context;

import media.library.MediaLibrary;
import app.config.ConfigurationManager;
import app.database.DatabaseFiles;
import app.database.DbVersions;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.evmera.models.OnlineSong;
import com.evmera.models.OnlineSongListData;
import com.evmera.models.SongCategory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.util.List;

public class OnlineSongDataManager {

    public interface Listener {
        void onLoadFailed();
        void onLoaded();
    }

    /**
     * Created lazily on the first getInstance call and then reused.
     */
    public static OnlineSongDataManager instance;

    public OnlineSongListData songListData = null;
    public Listener listener = null;
    /**
     * Resolved against the ConfigurationManager cache directory in the constructor, so reads,
     * deletes and downloads all target this one file.
     */
    public static String cacheFileName = ".songs_db_01.json";

    /**
     * Earlier cache file names that cleanupOldFiles removes before the current cache is read.
     */
    public static String[] oldFileNames = {
            ".songdb.json"
    };

    public File cacheFile = null;

    public static OnlineSongDataManager getInstance() {
        if (instance == null) {
            instance = new OnlineSongDataManager();
        }
        return instance;
    }

    public OnlineSongDataManager() {
        cacheFile = new File(ConfigurationManager.getInstance().getCacheDir(), cacheFileName);
    }

    /**
     * Any Throwable is reported rather than thrown, so a failed delete cannot stop loadSongDb from
     * going on to read or download.
     */
    public final void cleanupOldFiles() {
        try {
            for (String oldFile : oldFileNames) {
                File outFile = new File(ConfigurationManager.getInstance().getCacheDir(), oldFile);
                if (outFile.exists()) {
                    outFile.delete();
                    AppLog.debug("OnlineSongDataManager.cleanupOldFiles, deleted file: " + oldFile);
                }
            }
        } catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
    }

    /**
     * The download overwrites cacheFile and its callbacks run later, so the listener is notified
     * asynchronously here.
     */
    public final void downloadSongsDb(final Context context) {
        AppLog.debug("OnlineSongDataManager.downloadSongsDb");
        DatabaseFiles databaseFiles = MediaLibrary.getConfig().getCollector();
        // With a folder of "songs" and a file of "db.json", the reference points at
        // "songs/db.json".
        String storagePath = databaseFiles.getOnlineSongsFolder() + "/" + databaseFiles.getSongsDbFile();
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(storagePath);

        FileDownloadTask downloadTask = storageReference.getFile(cacheFile);
        downloadTask.addOnSuccessListener(
                new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        AppLog.debug("OnlineSongDataManager.downloadSongsDb, onSuccess: " + cacheFile);
                        // readFromCache deletes the file and nulls songListData when the download
                        // is not valid, which makes the check below fail and report failure.
                        readFromCache();
                        // Only isDataValid is checked here, so a valid download is reported as
                        // loaded even if its version differs from DbVersions.
                        if (isDataValid(songListData)) {
                            notifySuccess();
                        } else {
                            notifyFailure();
                            AppLog.debug("OnlineSongDataManager.downloadSongsDb, onSuccess - failed to read from cache");
                        }
                    }
                });

        downloadTask.addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        AppLog.error("OnlineSongDataManager.onFailure: " + e.toString());
                        AppLog.error("Failed to download file, storage path: " + storagePath);
                        CrashlyticsWrapper.recordException(e);
                        notifyFailure();
                    }
                });
    }

    /**
     * Returns null, not an empty list, while no data is loaded.
     */
    public List<SongCategory> getSongCategories() {
        List<SongCategory> songCategories = null;
        if (songListData != null) {
            songCategories = songListData.getSongCategoryList();
        }
        return songCategories;
    }


    /**
     * Returns null while no data is loaded; the lookup by category name is left to
     * OnlineSongListData.
     */
    public List<OnlineSong> getSongsForCategory(String songCategory) {
        List<OnlineSong> onlineSongs = null;
        if (songListData != null) {
            onlineSongs = songListData.getOnlineSongListForCategory(songCategory);
        }
        return onlineSongs;
    }

    /**
     * Validates song data.
     */
    public final boolean isDataValid(OnlineSongListData data) {
        // Data is valid only with a positive version, a non-empty song list and a non-empty
        // category list whose entries are all non-null and named; a dbVersion of 0 is rejected.
        if (data == null) {
            return false;
        }

        if (data.getDbVersion() <= 0) {
            return false;
        }

        if (data.getOnlineSongList() == null || data.getOnlineSongList().isEmpty()) {
            return false;
        }

        List<SongCategory> songCategories = data.getSongCategoryList();
        if (songCategories == null || songCategories.isEmpty()) {
            return false;
        }

        for (SongCategory songCategory : songCategories) {
            if (songCategory == null || songCategory.getCategory() == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Does nothing when no listener is set, so a failure before setListener is never seen.
     */
    public final void notifyFailure() {
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    public final void notifySuccess() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * Leaves songListData unchanged when the file is missing; if parsing throws, the earlier value
     * also stays because the assignment never happens.
     */
    public final void readFromCache() {
        if (cacheFile.exists()) {
            try {
                AppLog.debug("OnlineSongDataManager.readFromCache, reading from cache file " + cacheFile.getAbsolutePath());
                FileReader fn = new FileReader(cacheFile);
                Gson g = new Gson();
                songListData = g.fromJson(fn, OnlineSongListData.class);
                fn.close();

                if (songListData != null) {
                    AppLog.debug("OnlineSongDataManager.readFromCache, cache db version: " + songListData.getDbVersion());
                }

                // Invalid cache, delete cache and clear data
                if (isDataValid(songListData)) {
                    AppLog.debug("OnlineSongDataManager.readFromCache, cache is valid");
                } else {
                    AppLog.error("OnlineSongDataManager.readFromCache, read cache data is invalid!");
                    // Deleting the file and clearing the data makes the next loadSongDb skip
                    // straight to a download.
                    cacheFile.delete();
                    songListData = null;
                    CrashlyticsWrapper.recordException(new Exception("Invalid cache!"));
                }
            } catch (Throwable t) {
                // Can't read cache, may be corrupted.
                AppLog.error("OnlineSongDataManager.readFromCache, exception: " + t.toString());
            }
        }
    }

    /**
     * Tries memory, then the cache file, then the network, stopping at the first source whose
     * version matches DbVersions.
     */
    public void loadSongDb(Context context) {
        context.getApplicationContext();

        // Check if cache is up to date
        if (isCacheUpToDate()) {
            notifySuccess();
            return;
        }

        cleanupOldFiles();

        // Read to see if cache is up to date
        readFromCache();
        // A cache that parses but holds an older version fails here; for example cache version 3
        // against a current version of 4 leads to the file being deleted and a download.
        if (isCacheUpToDate()) {
            notifySuccess();
            return;
        }

        // cache not present or invalid data, delete cache and data
        if (cacheFile.exists()) {
            cacheFile.delete();
            songListData = null;
        }

        downloadSongsDb(context);
    }

    /**
     * Unlike isDataValid, this needs an exact version match with DbVersions but does not check
     * category names; versions 5 and 5 give true.
     */
    public final boolean isCacheUpToDate() {
        if (songListData == null) {
            return false;
        }

        if (songListData.getOnlineSongList() == null || songListData.getOnlineSongList().isEmpty()) {
            return false;
        }

        if (songListData.getSongCategoryList() == null || songListData.getSongCategoryList().isEmpty()) {
            return false;
        }

        int cacheVersion = DbVersions.getInstance().getSongsVersion();
        return songListData.getDbVersion() == cacheVersion ? true : false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
