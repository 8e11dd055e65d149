/*
 * Shows one image's details in a dialog: display name, full path, resolution and formatted file
 * size. The image travels in a bundle: newInstance writes it to the arguments, and
 * onSaveInstanceState writes it to saved state. onCreateDialog reads it back from whichever bundle
 * is present and then builds the list adapter. When notified that AV info was added, it
 * invalidates the adapter so the rows redraw. showDialog removes an earlier dialog with the same
 * tag and shows this one only while the activity is alive.
 */
package app.editor.management;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.cache.AVInfoListener;
import app.dialog.SafeDialogFragment;
import app.file.FileUtils;
import app.media.model2.ImageInfo;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.media.common.av.AVInfo;

public class ImageDetailsDialog extends SafeDialogFragment implements AVInfoListener {
    public ImageDetailsDialog() {
        super();
    }

    /**
     * Created on the first onCreateDialog call. An existing adapter is kept, together with the
     * ImageInfo it was built with.
     */
    public ImageDetailsAdapter adapter = null;
    public ImageInfo info = null;

    public static ImageDetailsDialog newInstance(ImageInfo inf) {
        ImageDetailsDialog fragment = new ImageDetailsDialog();
        // Set arguments

        Bundle args = new Bundle();
        inf.writeToBundle(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args;

        // Saved state wins when present; otherwise the arguments from newInstance supply the
        // image.
        if (savedInstanceState == null) {
            args = this.getArguments();
        }
        else {
            args = savedInstanceState;
        }

        info = new ImageInfo();
        info.readFromBundle(args);

        if (adapter == null) {
            adapter = new ImageDetailsAdapter(getHostActivity(), info);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());

        builder.setTitle("Image Details");

        // The click handler is empty, so tapping a row does nothing beyond what the builder does
        // by default.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
        });

        Dialog result = builder.create();

        result.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        return result;
    }

    @Override
    public void onAVInfoAdded(int id, AVInfo aInfo) {
        if (adapter != null) {
            adapter.notifyDataSetInvalidated();
        }
    }

    public void showDialog(FragmentActivity activity) {
        AppLog.debug("ImageDetailsDialog.showDialog");
        try {
            androidx.fragment.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("ImageDetailsDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
        catch(Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
        // Pops back-stack state. An exception is recorded and the dialog is still shown if the
        // activity is alive.
        try {
            // 1: inclusive pop
            activity.getSupportFragmentManager().popBackStack(null, 1);
        }
        catch(Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            this.show(activity.getSupportFragmentManager(), "ImageDetailsDialog");
        }
        else {
            AppLog.warn("ImageDetailsDialog.showDialog, activity is not active! Cannot show dialog!");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public class ImageDetailsAdapter extends BaseAdapter {
        public Activity activity = null;
        public ImageInfo info = null;

        public ImageDetailsAdapter(Activity act, ImageInfo inf) {
            activity = act;
            info = inf;
        }

        @Override
        public int getCount() {
            // Always four rows, matching switch cases 0 to 3 in getView.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            // The item and its id are both just the row position; the row content is chosen by
            // position in getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result;

            // With no image or no activity there is nothing to fill in, so the error is logged and
            // null is returned.
            if (info == null) {
                AppLog.error("ImageDetailsDialogCreator.getView, m_Info is NULL!");
                return null;
            }
            if (activity == null) {
                AppLog.error("ImageDetailsDialogCreator.getView, m_Activity is NULL!");
                return null;
            }
            // A recycled row view is reused; a new row is inflated only when none is passed in.
            if (convertView == null) {
                LayoutInflater inflater = activity.getLayoutInflater();

                convertView = inflater.inflate(LayoutIds.image_details_row, parent, false);
            }

            TextView title = (TextView)convertView.findViewById(ViewIds.image_detail_item_title);
            TextView value = (TextView)convertView.findViewById(ViewIds.image_detail_item_value);

            switch(position) {
                case 0:
                    title.setText(activity.getText(ResourceIds.BYNAME));
                    value.setText(info.displayName);
                    break;

                case 1:
                    title.setText(activity.getText(ResourceIds.VD_FILE_PATH));
                    value.setText(info.fullPath);
                    break;

                case 2:
                    title.setText(activity.getText(ResourceIds.VD_FILE_RESOLUTION));
                    // The resolution text is whatever the size object's toString produces.
                    value.setText(info.getSize().toString());
                    break;

                case 3:
                    title.setText(activity.getText(ResourceIds.VD_FILE_SIZE));
                    // The raw byte count in info.size is turned into readable text by
                    // FileUtils.formatFileSize.
                    value.setText(FileUtils.formatFileSize(info.size));
                    break;
            }

            result = convertView;

            return result;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Needs info to be set by onCreateDialog. It writes the same representation that
        // newInstance puts in the arguments.
        if (outState != null) {
            info.writeToBundle(outState);
        }
        super.onSaveInstanceState(outState);
    }
}
