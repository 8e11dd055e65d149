/*
 * Asks the user to confirm deleting a selection of images. On OK it deletes each file, removes the
 * image from the image list manager, and can then notify the host activity. The selection and the
 * listener flag travel in a bundle: newInstance writes them into the arguments, and
 * onSaveInstanceState writes them into saved state. onCreateDialog rebuilds both from whichever
 * bundle is present, so the dialog survives recreation. showDialog removes any earlier dialog with
 * the same tag before showing this one.
 */
package app.editor.management;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import app.resources2.DrawableIds;
import app.resources2.ResourceIds;
import app.dialog.SafeDialogFragment;
import app.file.FileUtils;
import app.imagelist.ImageListManager;
import app.media.model2.ImageInfo;
import app.media.model2.ImageSelection;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import java.util.List;

public class DeleteConfirmationDialog extends SafeDialogFragment
{
    public interface DeleteConfirmationListener {
        void onImageDeleted(ImageInfo inf);
        void onImagesDeleted(List<ImageInfo> inf);
    }

    /**
     * Read back in onCreateDialog. When true, the host activity is cast to
     * DeleteConfirmationListener after the deletions.
     */
    public boolean m_bListenerImplementedByActivity = false;
    /**
     * Rebuilt from a bundle on every onCreateDialog call; the OK handler works through its items.
     */
    public ImageSelection selection = null;

    public DeleteConfirmationDialog() {
        super();
    }

    public static DeleteConfirmationDialog newInstance(ImageSelection selection, boolean hasListenerImplementedByActivity) {
        DeleteConfirmationDialog fragment = new DeleteConfirmationDialog();
        // Set arguments

        Bundle args = new Bundle();
        // The selection must be non-null here. It writes its own state into the arguments, and
        // onCreateDialog reads it back with restoreState.
        selection.saveState(args);
        args.putBoolean("m_bListenerImplementedByActivity", hasListenerImplementedByActivity);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String processActionMessage;

        // On first creation there is no saved state, so the arguments from newInstance are used.
        // After recreation, the bundle from onSaveInstanceState holds the same keys.
        if (savedInstanceState == null) {
            savedInstanceState = this.getArguments();
        }

        m_bListenerImplementedByActivity = savedInstanceState.getBoolean("m_bListenerImplementedByActivity");

        selection = new ImageSelection();
        selection.restoreState(savedInstanceState);

        processActionMessage = getHostActivity().getString(ResourceIds.SELECTED_IMAGES_DELETE_CONFIRMATION);

        // A single image gets the DELETE string followed by " ?" in place of the confirmation text
        // used for several images.
        if (selection.getCount() == 1) {
            processActionMessage = getHostActivity().getString(ResourceIds.DELETE) + " ?";
        }
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getHostActivity());
        builder.setIcon(DrawableIds.ic_delete);
        builder.setMessage(processActionMessage);

        builder.setPositiveButton(ResourceIds.OK, new OkayOnClickListener());
        builder.setNegativeButton(ResourceIds.CANCEL, new CancelOnClickListener());
        Dialog dialog = builder.create();

        return dialog;
    }

    public void showDialog(FragmentActivity activity) {
        AppLog.debug("ImageDeletionConfirmationDialogFragment.showDialog");
        try {
            // Removes any dialog already shown under this tag. Committing with state loss allowed
            // keeps the call from throwing after state has been saved; any failure is only
            // recorded.
            androidx.fragment.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("ImageDeletionConfirmationDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
        catch(Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
        // Pops back-stack state. An exception here is recorded and does not stop the dialog from
        // being shown.
        try {
            // 1: inclusive pop
            activity.getSupportFragmentManager().popBackStack(null, 1);
        }
        catch(Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
        // The dialog is shown only while the activity is neither finishing nor destroyed;
        // otherwise a warning is logged and nothing appears.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            this.show(activity.getSupportFragmentManager(), "ImageDeletionConfirmationDialogFragment");
        }
        else {
            AppLog.warn("ImageDeletionConfirmationDialogFragment.showDialog, activity is not active! Cannot show dialog!");
        }
    }

    /**
     * For each selected image, this tries to delete the file, updates the list manager, and then
     * notifies the listener once for the whole selection.
     */
    protected class OkayOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int item) {

            for(ImageInfo inf : selection.getItems()) {
                boolean bResult = FileUtils.deleteFile(inf.fullPath);

                // The image is removed from the list manager even when the file could not be
                // deleted; the file result only decides which log line is written.
                ImageListManager.getInstance().deleteImage(inf);
                if (bResult) {
                    AppLog.info("Image file deleted from file system: " + inf.fullPath);
                    ImageListManager.getInstance().deleteImage(inf);
                }
                else {
                    AppLog.warn("Cannot delete image: " + inf.fullPath);
                }
            }

            // One item calls onImageDeleted with that item, and more than one calls
            // onImagesDeleted with the full list. If the host does not implement the interface,
            // the cast throws, and that exception is caught and recorded.
            if (m_bListenerImplementedByActivity) {
                try {
                    DeleteConfirmationListener listener;

                    AppLog.debug("ImageDeletionConfirmationDialogFragment notifiying listener!");
                    selection.getFirst();
                    if (selection.getCount() == 1) {
                        listener = (DeleteConfirmationListener) getHostActivity();
                        listener.onImageDeleted(selection.getFirst());
                    }
                    else {
                        listener = (DeleteConfirmationListener) getHostActivity();
                        listener.onImagesDeleted(selection.toList());
                    }
                } catch (Throwable exc) {
                    AppLog.error("VideoDeletionConfirmationDialogFragment.onCreateDialog" + ", exception: " + exc.toString());
                    CrashlyticsWrapper.recordException(exc);
                }
            }
            else {
                AppLog.debug("VideoDeletionConfirmationDialogFragment.ACTION_DELETE_ONLY_SELECTED_VIDEO, no listener!");
            }
        }
    }

    /**
     * Cancel adds nothing to the dismissal the dialog button already performs.
     */
    protected class CancelOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int item) {
        }
    }

    /**
     * This and the other lifecycle overrides below only log and then delegate to the superclass.
     */
    @Override
    public void onDestroy()
    {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onPause");
        super.onPause();
    }

    @Override
    public void onResume()
    {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Writes the same keys as newInstance so onCreateDialog can read either bundle. The
        // selection is skipped while it is null, for example before onCreateDialog has run.
        if (outState != null) {
            outState.putBoolean("m_bListenerImplementedByActivity", m_bListenerImplementedByActivity);

            if (selection != null) {
                selection.saveState(outState);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onStart");
        super.onStart();
    }

    @Override
    public void onStop()
    {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onStop");
        super.onStop();
    }
}
