/*
 * Opens the premium membership screen for the image editor by starting
 * CalvaLiaPremiumMembershipActivity from the given activity, with no extras.
 */
package app.calvalia.core;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.dependency.ImageEditorDependency;

import com.calvalia.videokit.CalvaLiaPremiumMembershipActivity;

public class PremiumMembershipLauncher implements ImageEditorDependency {

    @Override public void openMembership(FragmentActivity activity) {
        Intent intent = new Intent(activity, CalvaLiaPremiumMembershipActivity.class);
        activity.startActivity(intent);
    }
}
