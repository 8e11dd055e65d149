/*
 * Shows a read-only list of a video's file and stream properties. The VideoInfo travels through a
 * Bundle: newInstance saves it into the arguments, onCreateDialog restores it from the arguments
 * or from the saved state after recreation, and onSaveInstanceState saves it again. If no AVInfo
 * is attached when the dialog appears, it asks VideoInfoCache to load it with this fragment as
 * listener; onAVInfoAdded then invalidates the adapter so every row is redrawn, and onDestroyView
 * clears the cache's listener. DetailsAdapter maps each row position to one labelled value and
 * adds the audio rows only when audio streams are known.
 */
package app.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import app.obsato.VideoInfoCache;
import app.cache.AVInfoListener;
import app.dialog.SafeDialogFragment;
import app.file.FileUtils;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import app.util.TimeFormat;
import alvovan.res.LayoutRes;
import alvovan.res.StringIds;
import alvovan.res.ViewIds;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

public class VideoDetailsDialog extends SafeDialogFragment implements AVInfoListener {

    /**
     * Created on the first onCreateDialog and reused on later calls for the same instance;
     * onAVInfoAdded uses it to refresh the rows.
     */
    private DetailsAdapter detailsAdapter = null;
    /**
     * Rebuilt on every onCreateDialog; the show listener checks its AVInfo to decide whether a
     * load is needed.
     */
    private VideoInfo videoInfo = null;

    public VideoDetailsDialog() {
    }


    public static VideoDetailsDialog newInstance(@NonNull VideoInfo info) {
        VideoDetailsDialog f = new VideoDetailsDialog();
        Bundle args = new Bundle();
        info.saveState(args);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // After recreation the saved state replaces the arguments; both hold the keys written by
        // VideoInfo.saveState.
        Bundle bundle = (savedInstanceState != null) ? savedInstanceState : getArguments();

        this.videoInfo = new VideoInfo();
        this.videoInfo.restoreState(getHostActivity(), bundle);

        if (this.detailsAdapter == null) {
            this.detailsAdapter = new DetailsAdapter(getHostActivity(), this.videoInfo);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getHostActivity().getText(StringIds.VIDEO_DETAILS));
        // The row click listener is empty, so tapping a property does nothing of its own.
        builder.setAdapter(this.detailsAdapter, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });

        Dialog d = builder.create();
        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Loading starts only when the dialog is shown without an AVInfo; the result comes
                // back through onAVInfoAdded.
                if (VideoDetailsDialog.this.videoInfo.getAvInfo() == null) {
                    VideoInfoCache.getInstance().loadAVInfo(VideoDetailsDialog.this.videoInfo, VideoDetailsDialog.this);
                }
            }
        });

        return d;
    }

    @Override
    public void onAVInfoAdded(int IN_FilePathHashCode, AVInfo IN_AVInfo) {
        if (this.detailsAdapter != null) {
            this.detailsAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Removes any dialog under the same tag, pops the whole back stack, then shows this instance
     * unless the activity is finishing or destroyed.
     */
    public void showDialog(@NonNull FragmentActivity IN_Activity) {

        AppLog.debug("VideoDetailsDialog.showDialog");
        try {
            FragmentTransaction ft = IN_Activity.getSupportFragmentManager().beginTransaction();
            Fragment prev = IN_Activity.getSupportFragmentManager().findFragmentByTag("VideoDetailsDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            ft.commit();
        }
        catch (Throwable t) {
            // Failures are recorded, not thrown, so the pop and the show below are still
            // attempted.
            CrashlyticsWrapper.recordException(t);
        }

        // clean up the existing instances in the back stack
        try {
            IN_Activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        catch (Throwable t) {
            CrashlyticsWrapper.recordException(t);
        }

        // On a finishing or destroyed activity nothing is shown and only a warning is logged.
        if (IN_Activity.isFinishing() || IN_Activity.isDestroyed() ) {
            AppLog.warn("VideoDetailsDialog.showDialog, activity is not active! Cannot show dialog!");
        }
        else {
            show(IN_Activity.getSupportFragmentManager(), "VideoDetailsDialog");
        }
    }

    /**
     * Rows form a fixed layout keyed by position, and getItem and getItemId simply return that
     * position.
     */
    public class DetailsAdapter extends BaseAdapter {

        private Activity activity = null;
        private VideoInfo videoInfo = null;

        public DetailsAdapter(Activity IN_Activity, VideoInfo IN_Info) {
            this.activity = IN_Activity;
            this.videoInfo = IN_Info;
        }

        public int getCount() {
            // Positions 0 to 11 cover file and video fields; 12 to 15 are audio fields and appear
            // only when an AVInfo exists and reports at least one audio stream.
            if ((this.videoInfo.getAvInfo() != null) && this.videoInfo.getAvInfo().m_NumOfAudioStreams > 0) {
                return 16;
            }

            return 12;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // A missing VideoInfo or activity logs an error and returns no row view.
            if (this.videoInfo == null) {
                AppLog.error("VideoDetailsDialogCreator.getView, m_Info is NULL!");
                return null;
            }

            if (this.activity == null) {
                AppLog.error("VideoDetailsDialogCreator.getView, m_Activity is NULL!");
                return null;
            }

            View v = view;
            // A recycled row view is reused; only new rows are inflated from the layout.
            if (v == null) {
                LayoutInflater vi = activity.getLayoutInflater();
                v = vi.inflate(LayoutRes.video_details_row, parent, false);
            }

            TextView titleTxtView = (TextView) v.findViewById(ViewIds.video_detail_item_title);
            TextView valueTxtView = (TextView) v.findViewById(ViewIds.video_detail_item_value);

            AVInfo avInfo = this.videoInfo.getAvInfo();
            // Until the real AVInfo arrives, a default one fills the duration, aspect ratio,
            // bit-rate, codec and audio rows.
            if (avInfo == null) {
                avInfo = AVInfo.createDefaultAVInfo();
            }
            switch (position) {
                case 0:
                    titleTxtView.setText(this.activity.getText(StringIds.BYNAME));
                    valueTxtView.setText(this.videoInfo.displayName);
                    break;
                case 1:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_FILE_PATH));
                    valueTxtView.setText(this.videoInfo.fullPath);
                    break;
                case 2:
                    titleTxtView.setText(this.activity.getText(StringIds.FORMAT));
                    valueTxtView.setText(this.videoInfo.getFormatLabel());
                    break;
                case 3:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_DURATION));
                    valueTxtView.setText(TimeFormat.formatDuration(avInfo.m_Duration, false));
                    break;
                case 4:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_FILE_RESOLUTION));
                    valueTxtView.setText(this.videoInfo.getResolutionString(true));
                    break;
                case 5:
                    titleTxtView.setText(this.activity.getText(StringIds.ROTATE));
                    valueTxtView.setText(this.videoInfo.getRotationText());
                    break;
                case 6:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_FILE_SIZE));
                    valueTxtView.setText(FileUtils.formatFileSize(this.videoInfo.size));
                    break;
                case 7:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_DISPLAY_ASPECT_RATIO));
                    // Aspect ratio is printed as numerator x denominator, so 16 and 9 show as
                    // 16x9.
                    valueTxtView.setText("" + avInfo.m_DARNum + "x" + "" + avInfo.m_DARDen);
                    break;
                case 8:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_VIDEO_BIT_RATE));
                    valueTxtView.setText("" + avInfo.m_VideoBitRate + " kb/s");
                    break;
                case 9:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_VIDEO_FRAME_RATE));
                    // Frame rate is rounded to a whole number, so 29.97 shows as 30 fps.
                    valueTxtView.setText("" + Math.round(avInfo.m_FrameRate) + " fps");
                    break;
                case 10:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_VIDEO_CODEC));
                    valueTxtView.setText(avInfo.m_VideoCodecName);
                    break;
                case 11:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_PIXEL_FORMAT));
                    valueTxtView.setText(avInfo.m_PixelFormat);
                    break;
                case 12:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_AUDIO_SAMPLE_RATE));
                    valueTxtView.setText(avInfo.m_AudioSampleRate + " Hz");
                    break;
                case 13:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_AUDIO_BIT_RATE));
                    valueTxtView.setText("" + avInfo.m_AudioBitRate + " kb/s");
                    break;
                case 14:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_AUDIO_CHANNEL_LAYOUT));
                    valueTxtView.setText(avInfo.m_AudioChannelLayout);
                    break;
                case 15:
                    titleTxtView.setText(this.activity.getText(StringIds.VD_AUDIO_CODEC));
                    valueTxtView.setText(avInfo.m_AudioCodecName);
                    break;
            }

            return v;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after the superclass teardown and clears the cache listener that the show listener
        // may have registered.
        VideoInfoCache.getInstance().clearListener();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle IN_OutState) {
        if (IN_OutState != null) {
            // Saves the current VideoInfo so a recreated dialog restores it from the saved state
            // instead of the arguments.
            this.videoInfo.saveState(IN_OutState);
        }
        super.onSaveInstanceState(IN_OutState);
    }
}
