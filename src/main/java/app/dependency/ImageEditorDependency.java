/*
 * One hook through which the image editor passes its activity to open membership.
 */
package app.dependency;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the membership screen from the image editor.
 */
public interface ImageEditorDependency {
    void openMembership(FragmentActivity activity);
}
