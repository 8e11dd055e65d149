/*
 * Opens the membership screens for the video editor. Page and promo both start
 * CalvaLiaPremiumMembershipActivity, while info starts CalvaLiaPremiumMembershipInfoActivity.
 */
package app.calvalia.core;

import android.content.Context;
import android.content.Intent;

import app.dependency.VideoEditorDependency;

import com.calvalia.videokit.CalvaLiaPremiumMembershipActivity;
import com.calvalia.videokit.CalvaLiaPremiumMembershipInfoActivity;

public class MembershipNavigator implements VideoEditorDependency {

    @Override public void openMembershipPage(Context context) {
        context.startActivity(new Intent(context, CalvaLiaPremiumMembershipActivity.class));
    }

    /**
     * Same target and no extras as openMembershipPage, so the started screen cannot tell the two
     * calls apart.
     */
    @Override public void openMembershipPromo(Context context) {
        context.startActivity(new Intent(context, CalvaLiaPremiumMembershipActivity.class));
    }

    @Override public void openMembershipInfo(Context context) {
        context.startActivity(new Intent(context, CalvaLiaPremiumMembershipInfoActivity.class));
    }
}
