/*
 * Stores the given VideoEditorDependency in the sticker info activity's purchaseManager field, as
 * called from StickerInjectorImpl.injectStickerInfoMembers.
 */
package app.ids;

import app.dependency.VideoEditorDependency;

import com.pririnex.OnlineStickerInfoActivity;

public final class StickerInfoMembersInjector {


    public static void injectStickerConfig(OnlineStickerInfoActivity instance, VideoEditorDependency videoEditorDependency) {
        instance.purchaseManager = videoEditorDependency;
    }
}
