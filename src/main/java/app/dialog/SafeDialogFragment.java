/*
 * Keeps a reference to the host activity of a dialog fragment, so callers can still reach it when
 * getActivity() returns null. The reference is set on attach, filled in on activity creation if
 * still unset, and cleared on detach. getHostActivity prefers the live value and falls back to the
 * stored one.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.util.AppLog;

public class SafeDialogFragment extends DialogFragment {

    public Activity activity = null;

    /**
     * Returns getActivity() if it is non-null, else the stored reference, and null when both are
     * unset, such as after onDetach.
     */
    public Activity getHostActivity(){
        Activity hostActivity = getActivity();

        if (hostActivity != null){
            return hostActivity;
        }

        if (activity != null){
            return activity;
        }

        return hostActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = (Activity)context;
            AppLog.debug("SafeDialogFragment.onAttach: " + activity.getLocalClassName());
        }
        else {
            AppLog.error("SafeDialogFragment.onAttach, context is not instanceOf Activity!");
        }

        if (context != null) {
            context.getApplicationContext();
        }
    }

    @Override
    public void onDetach() {
        if (activity != null) {
            AppLog.debug("SafeDialogFragment.onDetach: " + activity.getLocalClassName());
        }
        activity = null;
        super.onDetach();
    }

}
