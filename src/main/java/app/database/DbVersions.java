package app.database;

import android.content.Context;
import android.content.SharedPreferences;

import media.library.MediaLibrary;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

/**
 * Caches the online fonts, songs and stickers database versions; -1 means no version is known yet.
 */
public class DbVersions {
    public static DbVersions instance;

    public int fontsVersion;
    public int songsVersion;
    public int stickersVersion;
    public Context context;

    /**
     * Creates the shared instance on the first call.
     */
    public static DbVersions getInstance() {
        if (instance == null) {
            instance = new DbVersions();
        }
        return instance;
    }

    public DbVersions() {
        fontsVersion = -1;
        songsVersion = -1;
        stickersVersion = -1;
        context = null;
    }

    /**
     * Every getter rereads the version. When init has not run, the getter falls back to the app
     * context from MediaLibrary.
     */
    public int getFontsVersion() {
        if (context == null) {
            context = MediaLibrary.getAppContext();
        }
        readFontsVersion(context);
        return fontsVersion;
    }

    public int getSongsVersion() {
        if (context == null) {
            context = MediaLibrary.getAppContext();
        }
        readSongsVersion(context);
        return songsVersion;
    }

    public int getStickersVersion() {
        if (context == null) {
            context = MediaLibrary.getAppContext();
        }
        readStickersVersion(context);
        return stickersVersion;
    }

    /**
     * Keeps the application context for later getter calls, while the three reads here use the
     * passed context.
     */
    public void init(final Context context) {
        this.context = context.getApplicationContext();
        readSongsVersion(context);
        readFontsVersion(context);
        readStickersVersion(context);
    }


    // Read the version of Online fonts database

    public final void readFontsVersion(final Context context) {
        int version;
        // First read the version from Firebase remote config
        version = MediaLibrary.getConfig().getAttachmentProvider().getFontsDbVersion();
        // The comparison is with the in-memory field, not the stored value, so the first read in a
        // fresh instance (field -1) always writes; stored 5 and remote 5 still rewrites 5.
        if ((version > 0) && (version != fontsVersion)) {
            AppLog.debug("FirebaseManager.readOnlineFontsDbVersion, successfully read version as: " + version);
            // Since the version is different from what we already have,
            // update local store with the new version
            try {
                SharedPreferences sharedPref = context.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("onlineFontsDbVersion", version);
                // apply() writes asynchronously, so the value may not be on disk when this method
                // returns.
                editor.apply();
            } catch (Throwable _t) {
                CrashlyticsWrapper.recordException(_t);
            }
        } else if (version < 0) {
            // if firebase remote config did not work, read from local storage
            try {
                SharedPreferences sharedPref = context.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE);
                version = sharedPref.getInt("onlineFontsDbVersion", -1);
                AppLog.debug("FirebaseManager.readOnlineFontsDbVersion, read value from local db as: " + version);
            } catch (Throwable _t) {
                // On failure the negative remote value stays and ends up in the field.
                CrashlyticsWrapper.recordException(_t);
            }
        }

        fontsVersion = version;
    }

    /**
     * Same rules as readFontsVersion, with the key onlineSongsDbVersion in the same preferences
     * file.
     */
    public final void readSongsVersion(final Context context) {
        // First read the version from Firebase remote config
        int version = MediaLibrary.getConfig().getAttachmentProvider().getSongsDbVersion();
        if ((version > 0) && (version != songsVersion)) {
            AppLog.debug("FirebaseManager.readOnlineSongsDbVersion, successfully read version as: " + version);
            // Since the version is different from what we already have,
            // update local store with the new version
            try {
                SharedPreferences sharedPref = context.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("onlineSongsDbVersion", version);
                editor.apply();
            } catch (Throwable _t) {
                CrashlyticsWrapper.recordException(_t);
            }
        } else if (version < 0) {
            // if firebase remote config did not work, read from local storage
            try {
                SharedPreferences sharedPref = context.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE);
                version = sharedPref.getInt("onlineSongsDbVersion", -1);
                AppLog.debug("FirebaseManager.readOnlineSongsDbVersion, read value from local db as: " + version);
            } catch (Throwable _t) {
                CrashlyticsWrapper.recordException(_t);
            }
        }

        songsVersion = version;
    }

    /**
     * Same rules as readFontsVersion, with the key pririNexDbVersion.
     */
    public final void readStickersVersion(final Context context) {
        int version;
        // First read the version from Firebase remote config
        version = MediaLibrary.getConfig().getAttachmentProvider().getStickersDbVersion();
        if ((version > 0) && (version != stickersVersion)) {
            AppLog.debug("FirebaseManager.readPririNexDbVersion, successfully read version as: " + version);
            // Since the version is different from what we already have,
            // update local store with the new version

            try {
                SharedPreferences sharedPref = context.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("pririNexDbVersion", version);
                editor.apply();
            } catch (Throwable _t) {
                CrashlyticsWrapper.recordException(_t);
            }
        } else if (version < 0) {
            // if firebase remote config did not work, read from local storage
            try {
                SharedPreferences sharedPref = context.getSharedPreferences("com.alvovan.online_db_info", Context.MODE_PRIVATE);
                version = sharedPref.getInt("pririNexDbVersion", -1);
                AppLog.debug("FirebaseManager.readPririNexDbVersion, read value from local db as: " + version);
            } catch (Throwable _t) {
                CrashlyticsWrapper.recordException(_t);
            }
        }

        stickersVersion = version;
    }
}
