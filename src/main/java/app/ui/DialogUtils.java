/*
 * Wraps Dialog.dismiss so a null, hidden or detached dialog never throws at the caller.
 */
package app.ui;

import android.app.Dialog;

import app.util.AppLog;

public class DialogUtils {
    /** Dismisses the dialog; a dialog whose window is already gone is left alone. */
    public static void dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The exception is only logged and the method returns normally.
            AppLog.warn("DialogUtils.dismissDialog: " + e);
        }
    }
}
