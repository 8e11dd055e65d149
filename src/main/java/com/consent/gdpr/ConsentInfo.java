/*
 * Reads the stored consent fields once at construction and again after every save, caching status,
 * region and save time in memory. The getters return this cache, so a save made through another
 * instance shows here only after refresh.
 */
package com.consent.gdpr;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored answer to the consent question (preferences "gdpr_consent"): status, region and
 * when it was given.
 */
public class ConsentInfo {
    private static final String PREFS = "gdpr_consent";

    private final SharedPreferences prefs;
    private ConsentStatus status = ConsentStatus.UNKNOWN;
    private ConsentRegion region = ConsentRegion.UNDEFINED;
    /**
     * Milliseconds since the epoch of the last save; 0 until one happens.
     */
    private long date = 0;

    public ConsentInfo(Context context) {
        // Going through the application context keeps a passed-in activity from being held by the
        // preferences.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        refresh();
    }

    /**
     * Reads the stored answer again.
     */
    public void refresh() {
        // valueOf needs the stored text to be an exact constant name, which save always writes;
        // with nothing stored, the defaults give UNKNOWN and UNDEFINED.
        status = ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
        region = ConsentRegion.valueOf(prefs.getString("region", ConsentRegion.UNDEFINED.name()));
        date = prefs.getLong("date", 0);
    }

    public void save(ConsentStatus status, ConsentRegion region) {
        prefs.edit()
                .putString("status", status.name())
                .putString("region", region.name())
                .putLong("date", System.currentTimeMillis())
                .apply();
        // apply writes to disk later but updates the in-memory preferences at once, so this
        // refresh already sees the new values.
        refresh();
    }

    public ConsentStatus getStatus() {
        return status;
    }

    public ConsentRegion getRegion() {
        return region;
    }

    @Override
    public String toString() {
        return "ConsentInfo{status=" + status + ", region=" + region + ", date=" + date + "}";
    }
}
