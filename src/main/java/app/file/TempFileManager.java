/*
 * Deletes temporary and cached files through one lazily created shared instance. Paths passed to
 * addPendingFile wait in a vector until deletePendingFiles runs. The clear methods empty the temp,
 * thumbnail and FFmpeg cache directories, keeping .nomedia, and delete files whose paths are
 * stored in the Tmp.Cache.Files preferences. initialize prepares the temp dir and runs every
 * clear, while clearAll covers only pending files, temp and thumbnails.
 */
package app.file;

import android.content.SharedPreferences;

import app.config.ConfigurationManager;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import media.library.MediaLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 *
 * Keeps track of pending files, which are deleted by deletePendingFiles(). Initialization clears the
 * temp dir, thumbnails dir, cache files and FFMPEG cache dir. Use this class to get rid of temp or cache files
 *
 */

public class TempFileManager {
    /**
     * Resolved once in the constructor from the configured temp path, so later changes to that
     * path are not picked up.
     */
    public File tempDir = null;
    public static TempFileManager instance = null;
    /**
     * Duplicates are allowed, and each copy gets its own delete call.
     */
    public Vector<String> pendingFiles = new Vector<>();

    public TempFileManager() {
        tempDir = new File(ConfigurationManager.getInstance().getTempPath());
    }

    public static TempFileManager getInstance() {
        if (instance == null) {
            instance = new TempFileManager();
        }

        return instance;
    }

    public final void clearCacheDir() {

        AppLog.debug("TempFileManager.clearCacheDir");

        try {
            List<String> keysToDelete = new ArrayList<>();

            SharedPreferences preferences = MediaLibrary.getAppContext().getSharedPreferences("Tmp.Cache.Files", 0);
            Map<String,?> keys = preferences.getAll();

            // Each value is treated as a file path. A null value makes toString throw, which jumps
            // to the catch before apply, so no keys are removed in that run.
            for(Map.Entry<String,?> entry : keys.entrySet()) {
                FileUtils.deleteFile(entry.getValue().toString());
                keysToDelete.add(entry.getKey());
                AppLog.debug("TempFileManager.clearCacheDir, deleted : " + entry.getValue().toString());
            }

            // Keys are removed only after the deletion loop, in one editor batch, and apply writes
            // them asynchronously.
            SharedPreferences.Editor editor = preferences.edit();

            for (String key : keysToDelete) {
                editor.remove(String.valueOf(key));
            }

            editor.apply();

        }
        catch (Throwable t){
            CrashlyticsWrapper.recordException(t);
        }

    }

    public void clearFFMPEGCacheDir() {
        File ffmpegCacheDir = ConfigurationManager.getInstance().getFfmpegCacheDir();

        // Returns quietly when no cache dir is configured, or when it is missing or not a
        // directory.
        if (ffmpegCacheDir == null || ffmpegCacheDir.exists() == false || ffmpegCacheDir.isDirectory() == false) {
            return;
        }

        // list() gives only the names of direct children, or null on an I/O error. A delete on a
        // non-empty subdirectory fails, and its false result is ignored.
        String[] files = ffmpegCacheDir.list();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].equals(".nomedia") == false) {
                    File f = new File(ffmpegCacheDir, files[i]);
                    f.delete();
                    AppLog.debug("TempFileManager.clearFFMPEGCacheDir, deleted file: " + files[i]);
                }
                else {
                    AppLog.debug("TempFileManager.clearFFMPEGCacheDir, ignoring .nomedia file!");
                }
            }
        }
    }

    public void clearTempDir() {
        if (tempDir == null) {
            return;
        }

        AppLog.debug("TempFileManager.clearTempDir: " + tempDir);

        // Follows the same rules as clearFFMPEGCacheDir: only direct children are deleted,
        // .nomedia is kept, and failed deletes are ignored.
        if (tempDir.isDirectory()) {
            String[] files = tempDir.list();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].equals(".nomedia") == false) {
                        File f = new File(tempDir, files[i]);
                        f.delete();
                        AppLog.debug("TempFileManager.clearTempDir, deleted file: " + files[i]);
                    }
                    else {
                        AppLog.debug("TempFileManager.clearTempDir, ignoring .nomedia file!");
                    }
                }
            }
        }
    }

    public final void clearThumbnailsDir() {
        File thumbnailsDir = new File(ConfigurationManager.getInstance().getThumbnailPath());
        if (thumbnailsDir.exists() && thumbnailsDir.isDirectory()) {

            AppLog.debug("TempFileManager.clearThumbnailsDir: " + thumbnailsDir.getAbsolutePath());

            String[] files = thumbnailsDir.list();

            if (files != null) {
                for(int i=0; i< files.length; i++) {
                    if (files[i].equals(".nomedia") == false) {
                        File f = new File(thumbnailsDir, files[i]);
                        f.delete();
                        AppLog.debug("TempFileManager.clearThumbnailsDir, deleted file: " + files[i]);
                    }
                    else {
                        AppLog.debug("TempFileManager.clearThumbnailsDir, ignoring .nomedia file!");
                    }
                }
            }
        }
    }

    /**
     * If any delete throws, clear is skipped, so the vector keeps all its paths, including ones
     * already deleted, for the next call.
     */
    public void deletePendingFiles() {
        try {
            for (int i = 0; i < pendingFiles.size(); i++) {
                File f = new File(pendingFiles.elementAt(i));
                AppLog.info("TempFileManager, deleting " + pendingFiles.elementAt(i));
                f.delete();
            }
            pendingFiles.clear();
        }
        catch (Throwable t) {
            //ignored
        }
    }

    public void clearAll() {
        // Uses the shared instance's pending list, which is a different list when this object was
        // built with the constructor directly.
        TempFileManager.getInstance().deletePendingFiles();
        clearTempDir();
        clearThumbnailsDir();
    }

    public void initialize() {
        AppLog.debug("TempFileManager.initialize");

        // mkdir creates only the last path level, so a missing parent makes it fail and only log.
        // A dir that already exists is emptied instead.
        if (tempDir.exists() == false) {
            if (tempDir.mkdir() == false) {
                AppLog.error("TempFileManager.initialize, temp dir cannot be created.");
            }
        }
        else
            clearTempDir();

        clearThumbnailsDir();
        clearCacheDir();
        clearFFMPEGCacheDir();
    }

    public void addPendingFile(String path) {
        pendingFiles.add(path);
    }
}
