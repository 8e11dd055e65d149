/*
 * Loads the font catalogue through one lazily created shared instance. It parses a JSON data set
 * from a cache file with Gson and checks it against the fonts version from DbVersions; when the
 * data is stale or absent it fetches the file from Firebase Storage and parses it again. After a
 * valid load it applies each font's preferred language from SharedPreferences, recomputes download
 * statuses from isDownloaded, sorts the main list and calls onSorted on every listener. A failed
 * download or an unusable file calls onLoaded instead. Fonts bundled in the app's assets are
 * parsed separately from a JSON asset.
 */
package app.resources4;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import media.library.MediaLibrary;
import app.config.ConfigurationManager;
import app.database.DatabaseFiles;
import app.database.DbVersions;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldalio.FontLanguage;
import com.peldalio.PeldaLioInfo;
import com.peldalio.PeldaLioInfoDataSet;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PeldaLioDataManager {

    /**
     * onLoaded is the only call listeners get when the download fails or the downloaded file does
     * not form a valid set; onSorted follows each successful sort.
     */
    public interface FontsListener {
        void onLoaded();
        void onSorted();
    }

    /**
     * Created on the first getInstance call and shared after that.
     */
    public static PeldaLioDataManager instance;
    /**
     * Null until readCacheFile parses a file. loadFonts sets it back to null when it discards a
     * stale cache.
     */
    public PeldaLioInfoDataSet dataSet = null;
    /**
     * Refers to dataSet's main list once refreshDownloadStatuses or applyPreferredLanguages runs.
     * When dataSet is null, it keeps whatever list it held before.
     */
    public List<PeldaLioInfo> mainFontList;
    public List<PeldaLioInfo> assetFontList;
    public static String DB_FILE_NAME = "db_fonts.json";
    public List<FontsListener> listeners;
    /**
     * Both the download target and the file readCacheFile parses. Its name comes from DB_FILE_NAME
     * at construction, so changing that field later does not move it.
     */
    public File cacheFile;
    /**
     * SharedPreferences file that maps each font file name to its preferred language id.
     */
    public String prefsName = "PeldaLioDataManager";

    public static PeldaLioDataManager getInstance() {
        if (instance == null) {
            instance = new PeldaLioDataManager();
        }
        return instance;
    }

    public PeldaLioDataManager() {
        assetFontList = new ArrayList<>();
        listeners = new ArrayList<>();
        cacheFile = new File(ConfigurationManager.getInstance().getCacheDir(), DB_FILE_NAME);
    }

    public void addListener(FontsListener listener) {
        // contains uses equals, so adding an equal listener twice registers it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void prepare() {
    }

    /**
     * Asynchronous: the method returns at once and the callbacks run later. The storage path is
     * the collector's fonts folder and fonts DB file name joined by "/".
     */
    public final void downloadFontsDb(final Context context) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        DatabaseFiles dbFiles = MediaLibrary.getConfig().getCollector();

        final String storagePath = dbFiles.getFontsFolder() + "/" + dbFiles.getFontsDbFile();
        StorageReference stickerPacksListDB = storageRef.child(storagePath);

        StorageTask task = stickerPacksListDB.getFile(cacheFile);

        task.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                AppLog.debug("PeldaLioDataManager.downloadFontsDb, onSuccess");
                // Replaces dataSet only if parsing succeeds. isValidSet then checks only for
                // non-empty lists, so a downloaded file is accepted whatever its version.
                readCacheFile();
                if (isValidSet(dataSet)) {
                    applyPreferredLanguages(context);
                    refreshDownloadStatuses();
                    sortAndNotify();
                } else {
                    // Listeners get onLoaded without onSorted, which tells them nothing usable was
                    // loaded.
                    notifyListeners();
                    AppLog.debug("PeldaLioDataManager.downloadFontsDb, onSuccess - failed to read from cache");
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                AppLog.error("PeldaLioDataManager.onFailure: " + exception.toString());
                AppLog.error("Failed to read storagePath: " + storagePath);
                CrashlyticsWrapper.recordException(exception);
                // A failed download also ends with onLoaded, so listeners are told in every
                // outcome.
                notifyListeners();
            }
        });
    }

    /**
     * Parses the asset again on every call.
     */
    public List<PeldaLioInfo> getAssetFonts (Context context) {
        loadAssetsJson(context);
        return assetFontList;
    }

    /**
     * For example, statuses 0, 2 and 1 give a list holding only the second font. When mainFontList
     * is null or empty, the result is a new empty list.
     */
    public List<PeldaLioInfo> getDownloadedFonts() {
        List<PeldaLioInfo> downloadedFonts = new ArrayList<>();

        if (mainFontList == null || mainFontList.isEmpty()) {
            return downloadedFonts;
        }

        for (int i= 0; i < mainFontList.size(); i++) {

            final int downloadStatus = mainFontList.get(i).getDownloadFontStatus().getStatus();

            // 2 means the font is fully downloaded
            if (downloadStatus == 2) {
                downloadedFonts.add(mainFontList.get(i));
            }
        }
        return downloadedFonts;
    }

    /**
     * Returns null while no data set is loaded, so callers must handle null.
     */
    public List<FontLanguage> getFontLanguages() {
        List<FontLanguage> peldaLioDataList;

        if (dataSet != null) {
            peldaLioDataList = dataSet.getFontLanguagesList();
        } else {
            peldaLioDataList = null;
        }

        return peldaLioDataList;
    }

    /**
     * Null when dataSet is null. The adapter's reloadFontList stores that null and then shows zero
     * rows.
     */
    public List<PeldaLioInfo> getFontsForLanguage(String languid) {
        List<PeldaLioInfo> peldaLioInfoList;

        if (dataSet != null) {
            peldaLioInfoList = dataSet.getPeldaLioListForLanguage(languid);
        } else {
            peldaLioInfoList = null;
        }

        return peldaLioInfoList;
    }

    /**
     * Applies the same structural checks as isCacheVersionValid but skips the version comparison.
     */
    public final boolean isValidSet(PeldaLioInfoDataSet localset) {
        if (localset == null) {
            return false;
        }

        List<PeldaLioInfo> list = localset.getMainFontList();
        if (list == null || list.isEmpty()) {
            return false;
        }

        List<FontLanguage> languages = localset.getFontLanguagesList();
        if (languages == null || languages.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * If the asset cannot be opened or read, the IOException is logged and assetFontList keeps its
     * previous value, which starts as an empty list.
     */
    public final void loadAssetsJson(Context context) {
        try {
            AssetManager assetManager = context.getAssets();
            InputStream is = assetManager.open("fontAssets.json");

            Type listType = new TypeToken<List<PeldaLioInfo>>(){}.getType();
            Reader reader = new InputStreamReader(is);


            Gson gson = new Gson();
            assetFontList = gson.fromJson(reader, listType);

            reader.close();


        } catch (IOException e) {
            e.printStackTrace();
            AppLog.error("PeldaLioDataManager.readAssetsJsonException" + e.toString());
        }
    }

    /**
     * A missing file returns at once and leaves dataSet as it was. Any Throwable from reading or
     * parsing is logged and recorded, and dataSet keeps its previous value because the assignment
     * never ran.
     */
    public final void readCacheFile() {

        if (!cacheFile.exists()) {
            return;
        }

        try {
            AppLog.debug("PeldaLioDataManager.readFromCache, reading from cache file " + cacheFile.getAbsolutePath());
            FileReader reader = new FileReader(cacheFile);
            Gson gson = new Gson();
            dataSet = gson.fromJson(reader, PeldaLioInfoDataSet.class);
            reader.close();
            if (dataSet != null) {
                AppLog.debug("PeldaLioDataManager.readFromCache, cache db version: " + dataSet.getDbVersion());
            }
        } catch (Throwable th) {
            AppLog.error("PeldaLioDataManager.readFromCache, exception: " + th.toString());
            CrashlyticsWrapper.recordException(th);
        }
    }

    public final void notifyListeners() {
        for (FontsListener listener : listeners) {
            listener.onLoaded();
        }
    }

    /**
     * dataSet must not be null. Callers reach this only after isValidSet or isCacheVersionValid
     * has passed.
     */
    public final void sortAndNotify() {
        dataSet.sortMainFontList();
        //Notify listeners
        for (FontsListener listener : listeners) {
            listener.onSorted();
        }
    }

    /**
     * Tries three steps in order: the in-memory set if it matches the current version, then the
     * cache file, then a fresh download. For example, a cached version of 3 with an expected
     * version of 4 fails both checks, so the file is deleted, dataSet is cleared and the download
     * starts.
     */
    public void loadFonts(final Context context) {

        if (isCacheVersionValid()) {
            sortAndNotify();
            return;
        }

        prepare();
        readCacheFile();

        if (isCacheVersionValid()) {
            applyPreferredLanguages(context);
            refreshDownloadStatuses();
            sortAndNotify();
        } else {
            if (cacheFile.exists()) {
                // Resets statuses on the stale set's list before dataSet is dropped. mainFontList
                // still refers to that list afterwards.
                refreshDownloadStatuses();
                cacheFile.delete();
                dataSet = null;
            }
            downloadFontsDb(context);
        }
    }

    /**
     * An empty or missing list records a NullPointerException to Crashlytics without throwing,
     * then returns.
     */
    public void refreshDownloadStatuses() {

        if (dataSet != null) {
            mainFontList = dataSet.getMainFontList();
        }

        if( mainFontList == null || mainFontList.isEmpty() ) {
            AppLog.warn("PeldaLioDataManager.refreshDownloadStatuses, fontInfos is null or empty!");
            CrashlyticsWrapper.recordException(new NullPointerException());
            return;
        }
        // Download status: 0 idle, 2 fully downloaded
        for (PeldaLioInfo info : mainFontList) {
            if (info.isDownloaded()) {
                info.getDownloadFontStatus().setStatus(2);
            } else {
                info.getDownloadFontStatus().setStatus(0);
            }
        }
    }

    /**
     * Sets each font's preferred language to the stored id, or to null when none was saved for
     * that font file name.
     */
    public final void applyPreferredLanguages(final Context context) {

        if (dataSet != null) {
            mainFontList = dataSet.getMainFontList();
        }

        for (PeldaLioInfo info : mainFontList) {
            info.setPrefferedLanguage(getPreferredLanguage(context, info));
        }
    }

    public void removeListener(FontsListener listener) {
        // remove deletes the first equal entry.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Keyed by the font's file name. Returns null when nothing was saved.
     */
    public String getPreferredLanguage(Context context, PeldaLioInfo item) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String languid = prefs.getString(item.getFontFileName(), null);
        return languid;
    }

    /**
     * apply writes asynchronously. Any Throwable is recorded rather than thrown.
     */
    public void savePreferredLanguage(Context context, PeldaLioInfo item, String languid) {
        try {
            SharedPreferences.Editor prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            prefs.putString(item.getFontFileName(), languid);
            prefs.apply();
        } catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
    }

    /**
     * Requires non-empty font and language lists and an exact version match. For example, data
     * version 5 against an expected 5 gives true, while 4 or 6 gives false.
     */
    public boolean isCacheVersionValid() {
        if (dataSet == null) {
            return false;
        }

        List<PeldaLioInfo> list = dataSet.getMainFontList();
        if (list == null || list.isEmpty()) {
            return false;
        }

        List<FontLanguage> languages = dataSet.getFontLanguagesList();
        if (languages == null || languages.isEmpty()) {
            return false;
        }

        int dbVersion = DbVersions.getInstance().getFontsVersion();

        if (dataSet.getDbVersion() == dbVersion) {
            return true;
        }

        return false;
    }

}
