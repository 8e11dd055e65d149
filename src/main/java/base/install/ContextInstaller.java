/*
 * Static-only helper whose install call writes a debug log line and changes nothing on the
 * application.
 */
package base.install;

import android.app.Application;

import app.util.AppLog;

/**
 * Installs the application's base context additions; the app's single build needs none.
 */
public final class ContextInstaller {

    /**
     * Private so the class is never instantiated; install is called statically.
     */
    private ContextInstaller() {
    }

    public static void install(Application application) {
        AppLog.debug("ContextInstaller.install");
    }
}
