package c.f.a.e.a0;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Plain stand-in for the AppLovin MAX SDK's mediation debugger (the SDK is not served by the
 * package registries; these are its obfuscated internals that the recovered debugger screens
 * name): small UI helpers.
 */
public class q {
    /** Whether the system shows a dark theme; the debugger keeps its light theme otherwise. */
    public static boolean a0(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Shows a message dialog with an OK button. */
    public static void y(String title, String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
