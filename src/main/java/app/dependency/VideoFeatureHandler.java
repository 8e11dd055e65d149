/*
 * Hooks the video screens call to hand control back to the host app. Each takes the current
 * activity, and the edit and result hooks also carry the clip's VideoInfo.
 */
package app.dependency;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.media.video.data.VideoInfo;

/**
 * What the video screens hand on to the app: editing a video again, the finished video, the
 * membership screen, and the start from a notification.
 */
public interface VideoFeatureHandler {
    void openVideoEditor(FragmentActivity activity, VideoInfo videoInfo);

    void handleVideoAction(FragmentActivity activity, VideoInfo videoInfo);

    void openPremiumMembership(FragmentActivity activity, boolean triggeredByOptions);

    void initializeWithActivity(Activity activity);
}
