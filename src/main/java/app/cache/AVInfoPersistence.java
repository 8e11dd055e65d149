/*
 * Stores AVInfo records in a named SharedPreferences file, one string entry per media hash id, and
 * reads them back with validation and size trimming. writeEntry and the delete methods commit
 * synchronously on the calling thread, while WriteTask and ReadTask run the same work on an
 * AsyncTask worker thread. readAllData loads every entry not already in the caller's array and
 * drops those whose stored cache code no longer matches the one recomputed from their path. It
 * then calls trimCache, which keeps at most the configured number of entries and removes those
 * with the oldest cache time first. Failures are reported to CrashlyticsWrapper and swallowed
 * instead of thrown.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.SparseArray;

import androidx.core.util.Pair;

import media.library.MediaLibrary;
import app.ffmpeg.remote.FileInfoListener;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.media.common.av.AVInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AVInfoPersistence {

    public static void writeEntry(String preferencesName, int mediaHashID, AVInfo avInfo) {
        // A null record is ignored, so no entry is created or cleared for that id.
        if (avInfo == null) return;

        try {
            Context context = MediaLibrary.getAppContext();
            SharedPreferences pref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            String fileInfo = avInfo.toPrefString();
            // The key is the id in decimal, so -1234 becomes "-1234". readAllData and trimCache
            // parse it back with Integer.parseInt, so every key in this file must stay numeric.
            editor.putString(String.valueOf(mediaHashID), fileInfo);
            // commit writes synchronously, so a later read on the same thread sees the entry.
            editor.commit();

            AppLog.debug("AVInfoPersistenceUtil.write: " + fileInfo);
        } catch (Throwable e) {
            CrashlyticsWrapper.recordException(e);
        }
    }

    /**
     * Runs writeEntry off the calling thread. The fields are set at construction and read once in
     * doInBackground.
     */
    public static class WriteTask extends AsyncTask<Void, Void, Void> {
        public AVInfo info;
        public String preferencesName;
        public int entryKey;

        public WriteTask(String preferencesName, int entryKey, AVInfo info) {
            this.preferencesName = preferencesName;
            this.entryKey = entryKey;
            this.info = info;
        }

        @Override
        public Void doInBackground(Void... voids) {
            writeEntry(preferencesName, this.entryKey, this.info);
            return null;
        }
    }

    public static void readAllData(String preferencesName, SparseArray<AVInfo> outputArray) {
        // verify if all valid
        // remove non-valid
        try {
            List<Integer> invalidEntries = new ArrayList<>();

            Context context = MediaLibrary.getAppContext();
            SharedPreferences pref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            Map<String, ?> keys = pref.getAll();

            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                // A non-numeric key throws here and ends the whole pass in the catch below.
                // Entries read so far stay in outputArray, but no invalid entry is deleted and
                // trimCache is not run.
                int key = Integer.parseInt(entry.getKey());

                // Ids already present in outputArray are skipped entirely: they are not replaced,
                // not re-validated and never marked invalid.
                if (outputArray.get(key) == null) {
                    AVInfo fileInfo = new AVInfo();
                    fileInfo.fillFromPrefString(entry.getValue().toString());
                    // Validation recomputes the cache code from the stored path. The entry is kept
                    // only if the result is positive and equals the stored code; otherwise its key
                    // is queued for deletion.
                    long cc = AVInfo.calculateCacheCode(fileInfo.m_FullPath);

                    if (cc > 0 && cc == fileInfo.m_CacheCode) {
                        outputArray.put(key, fileInfo);
                        AppLog.debug("AVInfoPersistenceUtil.readAllData, Valid : " + entry.getValue().toString());
                    } else {
                        AppLog.warn("AVInfoPersistenceUtil.readAllData, INVALID : " + entry.getValue().toString());
                        invalidEntries.add(key);
                    }
                }
            }

            // delete invalid entries
            if (!invalidEntries.isEmpty()) {
                // delete them
                deleteEntries(preferencesName, invalidEntries);
            }

            // Trimming runs after the deletions are committed, so it counts only the entries that
            // survived validation.
            trimCache(preferencesName);
        } catch (Throwable e) {
            CrashlyticsWrapper.recordException(e);
        }
    }

    /**
     * Has no try block of its own, so a parse error propagates to the caller; readAllData catches
     * it.
     */
    public static void trimCache(String preferencesName) {
        final int maxCacheSize = MediaLibrary.getConfig().getAttachmentProvider().getMaxCacheSize();
        AppLog.debug("AVInfoPersistenceUtil.trimCache, Trim Cache to size : " + maxCacheSize);

        Context context = MediaLibrary.getAppContext();
        SharedPreferences pref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        final Map<String, ?> all = pref.getAll();

        AppLog.debug("AVInfoPersistenceUtil.trimCache, maxCacheSize: " + maxCacheSize + " currentSize: " + all.size());

        // At or under the limit, nothing is parsed or deleted.
        if (all.size() <= maxCacheSize)
            return;

        List<Pair<Integer, AVInfo>> list = new LinkedList<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            int key = Integer.parseInt(entry.getKey());

            AVInfo info = new AVInfo();
            info.fillFromPrefString(entry.getValue().toString());

            list.add(new Pair<>(key, info));
        }

        // oldest entries first
        Collections.sort(list, new Comparator<Pair<Integer, AVInfo>>() {
            @Override
            public int compare(Pair<Integer, AVInfo> o1,
                               Pair<Integer, AVInfo> o2) {
                if (o1.second.m_CacheTime == o2.second.m_CacheTime) {
                    return 0;
                } else {
                    // Sorts by ascending cache time. Collections.sort is stable, so entries with
                    // equal times keep the map's iteration order.
                    return o1.second.m_CacheTime > o2.second.m_CacheTime ? 1 : -1;
                }
            }
        });

        List<Integer> invalidEntries = new LinkedList<>();
        // Removes from the front until exactly maxCacheSize remain. With a limit of 3 and cache
        // times 10, 50, 20, 40, 30, the keys with times 10 and 20 are deleted. A limit of 0
        // deletes every entry.
        while (list.size() > maxCacheSize) {
            invalidEntries.add(list.get(0).first);
            list.remove(0);
        }

        deleteEntries(preferencesName, invalidEntries);
    }

    public static void writeEntryAsync(String preferencesName, int fileInfoKey, AVInfo fileInfo) {
        // AsyncTask.execute queues tasks on its default serial executor, so writes and reads
        // started this way run one at a time, in the order they were started.
        new WriteTask(preferencesName, fileInfoKey, fileInfo).execute();
    }

    /**
     * All removals share one editor and a single commit. Keys that are absent from the file are
     * no-ops.
     */
    public static void deleteEntries(String preferencesName, List<Integer> keys) {
        try {
            Context context = MediaLibrary.getAppContext();
            SharedPreferences pref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            for (Integer key : keys) {
                editor.remove(String.valueOf(key));
                AppLog.debug("AVInfoPersistenceUtil.deleteEntry: " + key);
            }
            editor.commit();
        } catch (Throwable e) {
            CrashlyticsWrapper.recordException(e);
        }
    }

    public static void deleteEntry(String preferencesName, int mediaID) {
        try {
            Context context = MediaLibrary.getAppContext();
            SharedPreferences pref = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(String.valueOf(mediaID));
            editor.commit();
            AppLog.debug("AVInfoPersistenceUtil.deleteEntry: " + mediaID);
        } catch (Throwable e) {
            CrashlyticsWrapper.recordException(e);
        }
    }

    public static class ReadTask extends AsyncTask<Void, Void, Void> {
        public String preferencesName;
        public FileInfoListener listener;

        public ReadTask(String name, FileInfoListener listener) {
            this.preferencesName = name;
            this.listener = listener;
        }

        @Override
        public Void doInBackground(Void... voids) {
            SparseArray<AVInfo> dataOut = new SparseArray<>();
            AVInfoPersistence.readAllData(preferencesName, dataOut);
            // The listener is called on the worker thread, not the main thread. It gets a fresh
            // array, so every stored entry is validated, and it is called even if readAllData
            // failed, with whatever was added before the failure.
            listener.onInputInfos(dataOut);
            return null;
        }
    }

    public static void readAllDataAsync(String preferencesName, FileInfoListener listener) {
        new ReadTask(preferencesName, listener).execute();
    }
}
