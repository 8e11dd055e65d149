/*
 * Declares one injection entry point for each of the gifs, sticker info and sticker activities;
 * StickerInjectorImpl fills their fields from a single AppComponent.
 */
package app.ids;

import com.pririnex.OnlineStickerActivity;
import com.pririnex.OnlineStickerInfoActivity;
import com.pririnex.giphy.OnlineGifsActivity;

public interface StickerInjector {


    void injectGifsMembers(OnlineGifsActivity gifsActivity);

    void injectStickerInfo(OnlineStickerInfoActivity stickerInfo);

    void injectStickerActivity(OnlineStickerActivity activity);
}
