/*
 * Feature toggle whose isEnabled check always returns false and takes no input.
 */
package app.ui;

public class FeatureToggles {
    public static boolean isEnabled() {
        return false;
    }
}
