package app.ids;

import app.di.VideoEditorDependency;

import com.pririnex.OnlineStickerInfoActivity;

import d.a;

public final class StickerInfoMembersInjector implements a<OnlineStickerInfoActivity> {


    /**
     * Assigns the field directly and overwrites any earlier value.
     */
    public static void injectStickerConfig(OnlineStickerInfoActivity instance, VideoEditorDependency videoEditorDependency) {
        instance.purchaseManager = videoEditorDependency;
    }
}
