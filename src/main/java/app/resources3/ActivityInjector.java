/*
 * Holds the shared SupportConfig and VideoEditorDependency and assigns them to the three asset
 * store activities' subscriptionManager and membershipManager fields. The static instance is read
 * through get() and stays null until something assigns it, so injection must follow that
 * assignment.
 */
package app.resources3;

import app.dependency.VideoEditorDependency;
import app.support.SupportConfig;

import com.welvinia.AlvovanAssetStoreActivity;
import com.welvinia.AssetStoreActivity;
import com.welvinia.CollageMakerAssetStoreActivity;

/**
 * Fills in the asset store screens' dependencies: the shared configuration and the membership
 * navigation. AssetStoreRegistry creates it when the application starts.
 */
public class ActivityInjector {
    public static ActivityInjector instance;

    public final SupportConfig supportConfig;
    public final VideoEditorDependency videoEditorDependency;

    public ActivityInjector(SupportConfig supportConfig, VideoEditorDependency videoEditorDependency) {
        this.supportConfig = supportConfig;
        this.videoEditorDependency = videoEditorDependency;
    }

    public static ActivityInjector get() {
        return instance;
    }

    public void injectAssetStore(AssetStoreActivity activity) {
        // All three inject methods assign the same two objects, so the three stores share one
        // configuration and one membership source.
        activity.subscriptionManager = supportConfig;
        activity.membershipManager = videoEditorDependency;
    }

    public void injectAlvovanAssetStore(AlvovanAssetStoreActivity activity) {
        activity.subscriptionManager = supportConfig;
        activity.membershipManager = videoEditorDependency;
    }

    public void injectCollageMakerAssetStore(CollageMakerAssetStoreActivity activity) {
        activity.subscriptionManager = supportConfig;
        activity.membershipManager = videoEditorDependency;
    }
}
