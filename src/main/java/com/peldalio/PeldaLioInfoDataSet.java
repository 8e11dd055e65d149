/*
 * Holds the parsed fonts database and offers two views of mainFontList: a filter by language and
 * an in-place sort by name. The filtered lists hold the same objects as mainFontList. Both methods
 * check for a null list, since deserialization can replace the empty defaults.
 */
package com.peldalio;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The online fonts database (db_fonts.json): its version, the languages offered and every font.
 * Gson fills it by field name.
 */
@Keep
public class PeldaLioInfoDataSet
{
    private int dbVersion;
    private List<FontLanguage> fontLanguagesList = new ArrayList<>();
    private List<PeldaLioInfo> mainFontList = new ArrayList<>();

    public int getDbVersion() {
        return dbVersion;
    }

    public List<FontLanguage> getFontLanguagesList() {
        return fontLanguagesList;
    }

    public List<PeldaLioInfo> getMainFontList() {
        return mainFontList;
    }

    /**
     * The fonts whose '|'-separated supportedLanguages hold languid, in mainFontList order; the same
     * objects, so their download status is shared.
     */
    public List<PeldaLioInfo> getPeldaLioListForLanguage(String languid)
    {
        // A new list each call, empty when there are no fonts, so callers may change it without
        // touching mainFontList.
        List<PeldaLioInfo> fonts = new ArrayList<>();
        if (mainFontList == null) {
            return fonts;
        }
        for (PeldaLioInfo info : mainFontList) {
            if (info.getSupportedLanguages() == null) {
                continue;
            }
            StringTokenizer tokens = new StringTokenizer(info.getSupportedLanguages(), "|");
            while (tokens.hasMoreTokens()) {
                // Exact, case-sensitive token match: "en|fr" matches "fr" but not "FR" or "f". The
                // break adds a font only once even if it lists the language twice.
                if (tokens.nextToken().equals(languid)) {
                    fonts.add(info);
                    break;
                }
            }
        }
        return fonts;
    }

    /** Orders the fonts by name, ignoring case. */
    public void sortMainFontList()
    {
        if (mainFontList != null) {
            // String.valueOf turns a missing name into "null", so the sort never throws and such
            // fonts sort as the word "null".
            Collections.sort(mainFontList, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(
                    String.valueOf(a.getFontName()), String.valueOf(b.getFontName())));
        }
    }
}
