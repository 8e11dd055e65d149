/*
 * Shows a confirmation dialog that deletes either a set of selected videos or one video at a file
 * path, trying the recycle bin first when allowed and falling back to permanent deletion. The
 * request travels in a Bundle: newInstance writes the arguments, onCreateDialog reads them (or the
 * saved state after recreation) into fields, and onSaveInstanceState writes the same keys back.
 * The OK handler does the file work, removes each removed video from VideoListManager, and can
 * then report the two counts to the host activity through DeleteListener. showDialog clears
 * earlier instances before showing this one.
 */
package app.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.SafeDialogFragment;
import app.file.FileUtils;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.video.list.VideoListManager;
import app.video.recycle.RecycleManager;
import app.video.settings.VideoSelection;

import alvovan.res.DrawableIds;
import alvovan.res.StringIds;

import com.media.video.data.VideoInfo;

public class VideoDeletionDialog extends SafeDialogFragment {

    // 1: delete the selected videos, 2: delete the single video at filePath
    private int deleteAction = 1;
    /**
     * Path of the single video, used only when deleteAction is 2 and filled from the argument key
     * m_FilePath.
     */
    private String filePath = null;
    /**
     * When true, the OK handler casts the host activity to DeleteListener and reports the counts
     * to it.
     */
    private boolean listenerByActivity = false;
    /**
     * True tries the recycle bin before deleting permanently; false deletes permanently and adds
     * the cannot-undo warning to the message.
     */
    private boolean sendToRecycleBin = true;
    /**
     * Restored from the bundle when deleteAction is not 2; stays null in the single-path mode.
     */
    private VideoSelection selectedVideos = null;

    public interface DeleteListener {
        /**
         * A file is counted in at most one of the two numbers, and a file that could not be
         * removed is counted in neither.
         */
        void onDeleteFinished(int IN_PermanentlyDeletedFiles, int IN_FilesMoveddToRecycleBin);
    }

    /**
     * The fragment manager can recreate the dialog through this constructor, so all settings come
     * from the arguments or the saved state rather than from constructor parameters.
     */
    public VideoDeletionDialog () {
    }

    public static VideoDeletionDialog newInstance(@NonNull VideoSelection IN_SelectedVideos, boolean IN_bListenerImplementedByActivity,
                                                  boolean IN_bSendToRecycleBin) {
        VideoDeletionDialog f = new VideoDeletionDialog();
        Bundle args = new Bundle();
        // newInstance always builds the selected-videos mode; the single-path mode needs
        // m_DeleteAction 2 and m_FilePath already in the arguments.
        args.putInt("m_DeleteAction", 1);
        // The selection writes its own keys into this same Bundle, which is why onCreateDialog
        // calls restoreState on the Bundle it reads.
        IN_SelectedVideos.saveState(args);
        args.putBoolean("m_bListenerImplementedByActivity", IN_bListenerImplementedByActivity);
        args.putBoolean("m_bSendToRecycleBin", IN_bSendToRecycleBin);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // After recreation the saved state replaces the original arguments; both carry the same
        // keys.
        Bundle bundle = (savedInstanceState != null) ? savedInstanceState : getArguments();

        // A missing action key falls back to mode 1, and missing booleans read as false, so a
        // bundle without m_bSendToRecycleBin means permanent deletion.
        this.deleteAction = bundle.getInt("m_DeleteAction", 1);
        this.listenerByActivity = bundle.getBoolean("m_bListenerImplementedByActivity");
        this.sendToRecycleBin = bundle.getBoolean("m_bSendToRecycleBin");

        int titleResourceId = StringIds.DELETE_VIDEO_TITLE;

        if (this.deleteAction == 2) {
                // Reads the path from the fragment arguments, whichever bundle supplied the other
                // settings.
                this.filePath = getArguments().getString("m_FilePath", null);
        }
        else {
            this.selectedVideos = new VideoSelection();
            this.selectedVideos.restoreState(bundle);

            // The plural title is used only when the restored selection reports several videos.
            if (this.selectedVideos.hasMultipleSelected()) {
                titleResourceId = StringIds.DELETE_SELECTED_VIDEOS;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setIcon(DrawableIds.ic_delete);
        builder.setTitle(titleResourceId);
        builder.setPositiveButton(StringIds.OK, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Both counters start at zero and are what the listener receives after the branch
                // below.
                int permanentlyDeleteCount = 0, sentToRecycleCount = 0;
                if (VideoDeletionDialog.this.deleteAction == 2) {
                        boolean bDeleted = false;
                        if (VideoDeletionDialog.this.filePath != null) {
                            if (VideoDeletionDialog.this.sendToRecycleBin) {
                                // try to send to recycle bin
                                bDeleted = RecycleManager.getInstance().moveToRecycleBin(VideoDeletionDialog.this.filePath);
                                // A successful move counts as recycled and leaves bDeleted true,
                                // so the permanent delete below is skipped.
                                sentToRecycleCount = (bDeleted ? 1 : 0);
                            }

                            // delete permanently if cannot move to recycle bin
                            if (bDeleted == false) {
                                // Runs when the recycle bin is off or the move failed; for
                                // example, a failed move followed by a successful delete ends with
                                // 1 permanently deleted and 0 recycled.
                                bDeleted = FileUtils.deleteFile(VideoDeletionDialog.this.filePath);
                                permanentlyDeleteCount = (bDeleted ? 1 : 0);
                            }

                            // When both attempts fail, the user sees a short toast built on the
                            // application context.
                            if (!bDeleted) {
                                AppLog.warn("VideoDeletionConfirmationDialogFragment.ACTION_DELETE_ONLY_SELECTED_VIDEO, AdsUtils.deleteFile failed!");
                                Toast.makeText(VideoDeletionDialog.this.getHostActivity().getApplicationContext(), "Cannot delete!", Toast.LENGTH_SHORT).show();
                            } else {
                                AppLog.info("Video file deleted: " + VideoDeletionDialog.this.filePath);
                            }
                        }

                        // The list entry is removed only when the file itself was removed, so a
                        // failed delete leaves the video listed.
                        VideoInfo videoInfo = VideoListManager.getInstance().getVideoInfoByPath(VideoDeletionDialog.this.filePath);
                        if (videoInfo == null) {
                            AppLog.warn("VideoDeletionConfirmationDialogFragment.ACTION_DELETE_ONLY_SELECTED_VIDEO, selected video is null!");
                        }
                        else {
                            if (bDeleted) {
                                VideoListManager.getInstance().delete(videoInfo);
                            }
                        }
                }
                else {
                        boolean bDelete = false;
                        // Each selected video is handled on its own and bDelete is reassigned
                        // every pass, so one failure does not stop the rest; with three videos
                        // where one move fails but its delete succeeds, the counts end as 1
                        // permanent and 2 recycled.
                        for (VideoInfo info : VideoDeletionDialog.this.selectedVideos.getSelectedVideos()) {
                            if (VideoDeletionDialog.this.sendToRecycleBin) {
                                bDelete = RecycleManager.getInstance().moveToRecycleBin(info.fullPath);
                                if (bDelete) {
                                    ++sentToRecycleCount;
                                }
                                else {
                                    bDelete = FileUtils.deleteFile(info.fullPath);
                                    if (bDelete) {
                                        ++permanentlyDeleteCount;
                                    }
                                }
                            }
                            else {
                                bDelete = FileUtils.deleteFile(info.fullPath);
                                if (bDelete) {
                                    ++permanentlyDeleteCount;
                                }
                            }

                            // Only files that are gone from storage are dropped from
                            // VideoListManager.
                            if (!bDelete) {
                                AppLog.info("Cannot delete video: " + info.fullPath);
                            } else {
                                AppLog.info("Video file deleted from file system: " + info.fullPath);
                                VideoListManager.getInstance().delete(info);
                            }
                        }
                }

                if (VideoDeletionDialog.this.listenerByActivity) {
                    try {
                        AppLog.debug("VideoDeletionConfirmationDialogFragment.ACTION_DELETE_ONLY_SELECTED_VIDEO, notifiying listener!");
                        // The cast throws if the host activity does not implement DeleteListener;
                        // the catch below logs and records any Throwable so the click does not
                        // crash.
                        VideoDeletionDialog.DeleteListener listener = (VideoDeletionDialog.DeleteListener) VideoDeletionDialog.this.getHostActivity();
                        listener.onDeleteFinished(permanentlyDeleteCount, sentToRecycleCount);
                    }
                    catch (Throwable t) {
                        AppLog.error("VideoDeletionConfirmationDialogFragment.onCreateDialog, exception: " + t.toString());
                        CrashlyticsWrapper.recordException(t);
                    }

                }
                else {
                    AppLog.debug("VideoDeletionConfirmationDialogFragment.ACTION_DELETE_ONLY_SELECTED_VIDEO, no listener!");
                }
            }
        });
        // Cancel performs no work of its own.
        builder.setNegativeButton(StringIds.CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });

        // The single-path message is the file name, plus the cannot-undo text when the recycle bin
        // is off and a host activity is available.
        if ((this.deleteAction == 2) && (this.filePath != null)) {
            String fileName = FileUtils.getFileName(this.filePath);
            if (!this.sendToRecycleBin) {
                Activity hostActivity = getHostActivity();
                if (hostActivity != null) {
                    fileName = fileName + "\n\n";
                    fileName = fileName + hostActivity.getString(StringIds.CANNOT_UNDO_THIS_OPERATION);
                }
            }
            builder.setMessage(fileName);
        }
        else if (this.selectedVideos != null && this.selectedVideos.hasMultipleSelected() == false) {
            String videoPath = null;
            // Takes only the first selected video; with an empty selection videoPath stays null
            // and the message starts empty.
            for (VideoInfo info : this.selectedVideos.getSelectedVideos()) {
                videoPath = info.fullPath;
                break;
            }

            String message = "";
            if (videoPath != null) {
                message = FileUtils.getFileName(videoPath);
            }

            if (!this.sendToRecycleBin) {
                Activity hostActivity = getHostActivity();
                if (hostActivity != null) {
                    message = message + "\n\n";
                    message = message + hostActivity.getString(StringIds.CANNOT_UNDO_THIS_OPERATION);
                }
            }

            builder.setMessage(message);
        }
        else if ((this.selectedVideos != null) && this.selectedVideos.hasMultipleSelected() && !this.sendToRecycleBin) {
            builder.setMessage(StringIds.CANNOT_UNDO_THIS_OPERATION);
        }

        return builder.create();
    }

    @Override
    public void onDestroy() {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle IN_OutState) {
        // Writes the keys onCreateDialog reads, so a recreated dialog resumes in the same mode
        // with the same targets.
        if (IN_OutState != null) {
            IN_OutState.putInt("m_DeleteAction", this.deleteAction);
            IN_OutState.putBoolean("m_bListenerImplementedByActivity", this.listenerByActivity);
            IN_OutState.putBoolean("m_bSendToRecycleBin", this.sendToRecycleBin);

            if (this.deleteAction == 2) {
                IN_OutState.putString("m_FilePath", this.filePath);
            }
            else {
                if (this.selectedVideos != null) {
                    this.selectedVideos.saveState(IN_OutState);
                }
            }
        }
        super.onSaveInstanceState(IN_OutState);
    }

    @Override
    public void onStart() {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        AppLog.info("VideoDeletionConfirmationDialogFragment.onStop");
        super.onStop();
    }

    /**
     * Removes any dialog under the same tag, pops the whole back stack, then shows this instance
     * unless the activity is finishing or destroyed.
     */
    public void showDialog(@NonNull FragmentActivity IN_Activity) {
        AppLog.debug("VideoDeletionConfirmationDialogFragment.showDialog");
        try {
            FragmentTransaction ft = IN_Activity.getSupportFragmentManager().beginTransaction();
            Fragment prev = IN_Activity.getSupportFragmentManager().findFragmentByTag("VideoDeletionConfirmationDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            ft.commit();
        }
        catch (Throwable t) {
            // Failures are recorded rather than thrown, so the back-stack pop and the show below
            // are still attempted.
            CrashlyticsWrapper.recordException(t);
        }

        // clean up the existing instances in the back stack
        try {
            IN_Activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }

        // On a finishing or destroyed activity the dialog is not shown and only a warning is
        // logged.
        if (IN_Activity.isFinishing() || IN_Activity.isDestroyed() ) {
            AppLog.warn("VideoDeletionConfirmationDialogFragment.showDialog, activity is not active! Cannot show dialog!");
        }
        else {
            show(IN_Activity.getSupportFragmentManager(), "VideoDeletionConfirmationDialogFragment");
        }
    }

}
