package app.dependency;

import android.content.Context;

/**
 * Opens the membership screens for the editors, the asset stores and the online catalogues.
 */
public interface VideoEditorDependency {
    /** The premium offer, opened from a locked feature. */
    void openMembershipPage(Context context);

    /** The premium offer, opened from a promotion. */
    void openMembershipPromo(Context context);

    /** The details of the user's membership. */
    void openMembershipInfo(Context context);
}
