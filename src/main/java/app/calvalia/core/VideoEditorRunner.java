/*
 * Names VideoEditorCalvaLiaRunnerActivity as the editor's runner and supplies the editor options
 * dialog as a ResolutionSelectionDialog created with 720.
 */
package app.calvalia.core;

import android.content.Context;
import android.content.Intent;

import app.ui.ResolutionSelectionDialog;
import app.drawable.EditorFragmentAdapter;

import com.calvalia.videokit.VideoEditorCalvaLiaRunnerActivity;

public class VideoEditorRunner extends EditorFragmentAdapter {
    @Override public Intent getRunnerIntent(Context context) {
        return new Intent(context, VideoEditorCalvaLiaRunnerActivity.class);
    }

    @Override public androidx.fragment.app.DialogFragment getEditorOptions()
    {
        return ResolutionSelectionDialog.newInstance(720);
    }
}
