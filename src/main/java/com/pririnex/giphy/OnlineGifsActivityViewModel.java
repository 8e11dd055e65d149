/*
 * Builds Giphy search requests for the grid, hands them to VolleySingleton and exposes each result
 * as LiveData. init serves the default feed by searching a randomly picked popular keyword and
 * stores the API key; initSearch searches the user's keyword and reuses that stored key, so init
 * has to run first. The base address comes from a shared preference with a built-in default, and
 * query values are URL-encoded.
 */
package com.pririnex.giphy;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class OnlineGifsActivityViewModel extends ViewModel {
    public static final String SEARCH_URL_PREFERENCE = "giphy_search_url";
    public static final String DEFAULT_SEARCH_URL = "https://api.giphy.com/v1/stickers/search";
    private MutableLiveData<List<Gifs>> onlineGifsList;
    private String popularKeyword;
    /**
     * Twenty keywords; each default page searches one of them.
     */
    private List<String> popularKeywordsList = Arrays.asList("cats", "dogs", "excited", "cute", "summer", "i love it", "love", "dance", "food", "high five", "thumbs up", "thank you", "happy", "help", "cars", "funny", "family", "friends", "laptop", "logo");
    /**
     * Keywords already used by init; it only grows, so every default page request adds one entry.
     */
    private List<String> list = new ArrayList<>();
    private String URL;
    private String giphyApiKey;
    private String keyword;
    private VolleySingleton volleySingleton;
    public interface OnViewModelReady {
        public void onGifsReady();
    }
    public LiveData<List<Gifs>> getOnlineGifs() {
        return onlineGifsList;
    }
    public String getRandomElement(List<String> list) {
        Random rand = new Random();

        return list.get(rand.nextInt(popularKeywordsList.size()));
    }
    public void init(Context context, String apikey, int offset) {
        giphyApiKey = apikey;
        volleySingleton = VolleySingleton.getInstance(context);
        popularKeyword = getRandomElement(popularKeywordsList);

        // Pick a keyword that has not been used yet, until all have been used
        while (list.contains(popularKeyword) && list.size() < popularKeywordsList.size()) {
            popularKeyword = getRandomElement(popularKeywordsList);
        }
        list.add(popularKeyword);
        // Example: keyword "thumbs up" and offset 25 give the configured address followed by
        // ?api_key=KEY&q=thumbs+up&rating=G&lang=en&offset=25.
        URL = getSearchUrl(context) + "?api_key=" + apikey + "&q=" + encodeQuery(popularKeyword) + "&rating=G&lang=en&offset=" + offset;
        // Passes the keyword field, which holds the last search term, or null before any search.
        onlineGifsList = volleySingleton.getGifs(offset, keyword, URL);
    }
    public void initSearch(Context context, String keyword, int offset) {
        this.keyword = keyword;
        URL = getSearchUrl(context) + "?api_key=" + giphyApiKey + "&q=" + encodeQuery(keyword) + "&rating=G&lang=en&offset=" + offset;
        volleySingleton = VolleySingleton.getInstance(context);
        // Each call replaces onlineGifsList, so getOnlineGifs must be called after this to observe
        // the new request.
        onlineGifsList = volleySingleton.getGifs(offset, keyword, URL);
    }

    /**
     * The search address is a setting: the default shared preference "giphy_search_url", which
     * falls back to the Giphy sticker search.
     */
    public static String getSearchUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SEARCH_URL_PREFERENCE, DEFAULT_SEARCH_URL);
    }

    // URL-encodes a query parameter value; null is passed through unchanged
    private static String encodeQuery(String value) {
        if (value == null) {
            return null;
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the raw-value fallback is
            // not expected to run; spaces come out as "+".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
