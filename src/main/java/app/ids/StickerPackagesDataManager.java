/*
 * Keeps the sticker package catalogue in memory as one shared data set, backed by a JSON cache
 * file, and fetches the catalogue and the package images from Firebase Storage. loadData is the
 * entry point. It accepts the in-memory data when its version matches DbVersions; otherwise it
 * reads the cache file with Gson and checks the version again. If the data is still stale, it
 * deletes the cache and starts a download whose completion arrives through the DownloadCallback
 * methods. Results reach one DataManagerListener as onLoaded, onLoadFailed or, per image,
 * onPackageDownloaded, and reading a valid cache also starts downloads of any package image whose
 * PNG is missing.
 */
package app.ids;

import android.content.Context;

import app.config.ConfigurationManager;

import app.database.DatabaseFiles;
import app.database.DbVersions;

import app.download.DownloadCallback;
import app.download.DownloadFileFromStorage;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.pririnex.models.PririNexDataSet;
import com.pririnex.models.StickerPackageInfo;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class StickerPackagesDataManager implements DownloadCallback {
    /**
     * Created lazily by getInstance; every caller shares this one data set and listener.
     */
    public static StickerPackagesDataManager instance = null;

    public interface DataManagerListener{
        public void onLoaded();
        public void onLoadFailed();
        /**
         * Index is the package's position in the data set's package list.
         */
        public void onPackageDownloaded(StickerPackageInfo packageInfo, int index);
    }

    /**
     * Null until a cache read succeeds; set back to null when the cache proves invalid or stale.
     */
    public PririNexDataSet dataSet = null;
    public DataManagerListener listener = null;

    /**
     * Local copy of the catalogue: downloadDatabase writes into it and readFromCache parses it.
     */
    public File cacheFile = null;

    public static String oldCacheFileNames[] = {
            ""
    };

    public StickerPackagesDataManager() {
        // The cache path is fixed here from the cache directory and the stickers database file
        // name.
        cacheFile = new File(ConfigurationManager.getInstance().getCacheDir(), new DatabaseFiles().getStickersDbFile());
    }

    public static StickerPackagesDataManager getInstance() {
        if (instance == null) {
            instance = new StickerPackagesDataManager();
        }
        return instance;
    }

    /**
     * Returns null when no data set is loaded; an index outside the list throws from List.get.
     */
    public StickerPackageInfo getPackage(int index) {
        StickerPackageInfo info = null;
        List<StickerPackageInfo> infoList = getPackageList();
        if (infoList != null) {
            info = infoList.get(index);
        }
        return info;
    }


    /**
     * Null when no data set is loaded, otherwise the data set's own package list.
     */
    public List<StickerPackageInfo> getPackageList() {
        List<StickerPackageInfo> packageList = null;
        if (dataSet != null) {
            packageList = dataSet.getStickerPackageInfoList();
        }
        return packageList;
    }

    /**
     * Reads sticker package information from the local cache file into memory
     */
    public void readFromCache() {
        Gson gson = null;
        if (cacheFile.exists()) {
            try {
                FileReader cacheFileReader = new FileReader(cacheFile);
                gson = new Gson();
                // Gson builds a PririNexDataSet from the JSON; an empty file yields null, which
                // the validity check below treats as invalid.
                dataSet = gson.fromJson(cacheFileReader, PririNexDataSet.class);
                cacheFileReader.close();

                // writes a sample data set to stk.json
                FileWriter fw = new FileWriter(new File(ConfigurationManager.getInstance().getMainPath()+"/stk.json"));

                PririNexDataSet nds = new PririNexDataSet();
                List<StickerPackageInfo> pl = new ArrayList<>();
                StickerPackageInfo pi = new StickerPackageInfo();
                pi.setPackageName("stk pkg name");
                pi.setPackageStoragePath("stk pkg storage path");
                pl.add(pi);
                pl.add(pi);
                nds.setStickerPackageInfoList(pl);

                gson = new Gson();
                gson.toJson(nds, fw);
                fw.flush();
                fw.close();

                if (dataSet != null) {
                    AppLog.debug("StickerPackagesDataManager.readFromCache, cache db version: " + dataSet.getDbVersion());
                }

                // A null data set or an empty package list is invalid: the file is deleted so a
                // later load downloads a fresh one, and the failure is recorded.
                if (! isValidDataSet(dataSet)) {
                    AppLog.error("OnlineStickerDataManager.readFromCache, read cache data is invalid!");
                    cacheFile.delete();
                    dataSet = null;
                    CrashlyticsWrapper.recordException(new Exception("Invalid cache!"));
                }
                else {
                    AppLog.debug("OnlineStickerDataManager.readFromCache, cache is valid");
                    // Only a valid data set reaches the image downloads, which walk the package
                    // list without a null check.
                    downloadMissingImages();
                }
            }
            catch (Throwable thr) {
                // Any exception here, including a parse failure, is only logged; dataSet keeps
                // whatever value it had reached, and the cache file stays.
                AppLog.error("OnlineStickerDataManager.readFromCache, exception: " + thr.toString());
            }
        }
    }

    /**
     * Valid means non-null with at least one package; unlike isCacheUpToDate, the version is not
     * compared.
     */
    public final boolean isValidDataSet(PririNexDataSet dataSet) {
        if (dataSet == null) {
            return false;
        }
        List<StickerPackageInfo> stickerPackages = dataSet.getStickerPackageInfoList();
        if ((stickerPackages != null) && (! stickerPackages.isEmpty())) {
            return true;
        }
        else {
            return false;
        }
    }

    public void loadData(Context context) {
        context.getApplicationContext();
        // Fast path: data already in memory with the expected version needs no file or network
        // work.
        if (isCacheUpToDate()==true) {
            notifySuccess();
            return;
        }
        deleteOldCacheFiles();
        readFromCache();
        // Checked again because the file just read may hold an older version than DbVersions
        // expects.
        if (isCacheUpToDate() == true) {
            notifySuccess();
        } else {
            // The stale file is removed and dataSet cleared before the download writes a new copy
            // to the same path.
            if (cacheFile.exists()) {
                cacheFile.delete();
                dataSet = null;
            }
            // Completion arrives later through this object's onSuccess or onFailure.
            downloadDatabase(context);
        }
    }

    public void setListener(DataManagerListener listener){
        this.listener = listener;
    }

    @Override
    public void onProgress(float percentage) {
        //not used
    }

    @Override
    public void onSuccess() {
        AppLog.debug("StickerPackagesDataManager.downloadStickerPackagesDb, onSuccess");
        // The download landed in cacheFile, so it is parsed through the same path as a local
        // cache; success here needs only a valid data set, not a matching version.
        readFromCache();
        if (isValidDataSet(dataSet)) {
            notifySuccess();
        }
        else {
            notifyFailure();
            AppLog.debug("StickerPackagesDataManager.downloadStickerPackagesDb, onSuccess - failed to read from cache");
        }

    }

    @Override
    public void onFailure(Exception e) {
        AppLog.error("StickerPackagesDataManager.onFailure: " + e.toString());
        CrashlyticsWrapper.recordException(e);
        notifyFailure();
    }

    public final void notifySuccess() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * Example: a data set with three packages and dbVersion 5 is up to date only when DbVersions
     * reports 5; a null data set or empty list never is.
     */
    public final boolean isCacheUpToDate() {
        boolean isUpToDate = false;
        if (dataSet == null) {
            isUpToDate = false;
        }
        else {
            List<StickerPackageInfo> stickerPackages = dataSet.getStickerPackageInfoList();
            if ((stickerPackages == null) || (stickerPackages.isEmpty())) {
                isUpToDate = false;
            }
            else {
                int stickerDatabaseVersion = DbVersions.getInstance().getStickersVersion();
                if (dataSet.getDbVersion() == stickerDatabaseVersion) {
                    isUpToDate = true;
                }

            }
        }
        return isUpToDate;
    }


    public final void notifyFailure() {
        if (listener != null) {
            listener.onLoadFailed();
        }
    }


    /**
     * Delete old unnecessary cache files
     */
    public final void deleteOldCacheFiles() {
        try {
            // Each name is resolved against the cache directory and deleted if present; the catch
            // sits outside the loop, so the first exception ends the loop.
            for ( String fileName : oldCacheFileNames ) {
                File oldFile = new File(ConfigurationManager.getInstance().getCacheDir(), fileName);
                if (oldFile.exists()) {
                    oldFile.delete();
                    AppLog.debug("StickerPackagesDataManager.cleanupOldFiles, deleted file: " + fileName);
                }
            }
        }
        catch (Throwable throwable) {
            CrashlyticsWrapper.recordException(throwable);
        }
    }



    public final void downloadDatabase(Context context) {
        // The remote path is the stickers database file name under the Stickers folder; the task
        // comes from FontsAdapter and reports back through this object's DownloadCallback methods.
        String path = "Stickers" + "/" + new DatabaseFiles().getStickersDbFile();
        FontsAdapter adapter = FontsAdapter.getInstance();
        DownloadFileFromStorage downloadTask = adapter.createDownloadTask(context);
        downloadTask.setCallback(this);
        downloadTask.download(new File(path), cacheFile);
    }

    /**
     * Downloads the package images that are missing from the stickers directory
     */
    public final void downloadMissingImages() {
        // Reached only after isValidDataSet passed, so the list here is non-null and non-empty.
        List<StickerPackageInfo> stickerPackages = dataSet.getStickerPackageInfoList();

        for (int i = 0; i < stickerPackages.size(); i++) {
            StickerPackageInfo info = stickerPackages.get(i);
            // A package counts as missing when its lowercased name plus .png is absent from the
            // stickers directory, which is the file the adapter displays.
            File stickerFile = new File(ConfigurationManager.getInstance().getStickersDir(), info.getPackageName().toLowerCase() + ".png");
            if (! stickerFile.exists()) {
                //download this image
                downloadPackageImage(info, i);
            }
        }
    }


    public final void downloadPackageImage(StickerPackageInfo info, int index) {

        // Copied to final locals so the anonymous listeners below can capture them.
        final int fileIndex = index;
        final StickerPackageInfo packageInfo = info;
        String packagePath = info.getPackageImageStoragePath();
        File sharedFile = new File(ConfigurationManager.getInstance().getStickersDir(), info.getPackageName().toLowerCase() + ".png");
        // Firebase Storage writes the image from packageImageStoragePath straight into the
        // stickers directory file the adapter reads.
        FileDownloadTask task = FirebaseStorage.getInstance().getReference().child(packagePath).getFile(sharedFile);
        task.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                AppLog.debug("StickerPackagesDataManager.downloadStickerPackagesDb, onSuccess");
                if (listener != null) {
                    listener.onPackageDownloaded(packageInfo, fileIndex);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                AppLog.error("StickerPackagesDataManager.onFailure: " + exception.toString());
                CrashlyticsWrapper.recordException(exception);
                // An image failure goes to the same onLoadFailed as a catalogue failure, and it
                // can arrive after onLoaded has already been sent.
                notifyFailure();
            }
        });
    }


}
