/*
 * Assigns the given SupportConfig to the sticker activity's stickerSettings field;
 * StickerInjectorImpl.injectStickerMembers calls it.
 */
package app.ids;

import app.support.SupportConfig;

import com.pririnex.OnlineStickerActivity;

public final class StickerActivityMembersInjector {

    public static void injectAppConfig(OnlineStickerActivity instance, SupportConfig appSupport) {
        instance.stickerSettings = appSupport;
    }
}
