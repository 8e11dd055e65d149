/*
 * Routes video feature requests. Opening the editor goes through AppNavigator. Premium requests
 * start CalvaLiaPremiumMembershipActivity whatever triggeredByOptions says. initializeWithActivity
 * runs the shared CalvaLiaInitializer with the activity's Application.
 */
package app.calvalia.core;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.dependency.VideoFeatureHandler;
import app.media.canvas.MediaAccessData;
import app.navigation.AppNavigator;

import com.media.video.data.VideoInfo;
import com.calvalia.videokit.CalvaLiaPremiumMembershipActivity;

public class VideoFeatureRouter implements VideoFeatureHandler {

    @Override public void openVideoEditor(final FragmentActivity activity, VideoInfo videoInfo) {
        AppNavigator.openVideoEditorForInfo(activity, videoInfo);
    }

    @Override public void handleVideoAction(final FragmentActivity activity, VideoInfo videoInfo) {
        MediaAccessData mediaAccessData = new MediaAccessData();
        MediaAccessData.fromVideoInfo(mediaAccessData, videoInfo);
    }

    @Override public void openPremiumMembership(final FragmentActivity activity, boolean triggeredByOptions) {
        Intent intent = new Intent(activity, CalvaLiaPremiumMembershipActivity.class);
        activity.startActivity(intent);
    }

    @Override public void initializeWithActivity(Activity activity) {
        // Repeated calls do nothing after the first, because CalvaLiaInitializer.init skips its
        // body while its initialized flag is set.
        CalvaLiaInitializer.getInstance().init(activity.getApplication(), activity);
    }
}
