/*
 * Lets the user change the playback speed of one clip of the editor's linked source with a seek
 * bar. On activity creation, setupSpeedControls picks the clip from saved state or the fragment
 * arguments, remembers its current speed and shows that clip alone in the viewer. It then wires
 * the seek bar so that each progress change writes the new speed straight into the clip.
 * applyEdits only puts the full linked source back in the viewer, while cancelEdits first restores
 * the remembered speed. newInstance supplies the index and time arguments, and onSaveInstanceState
 * carries them forward.
 */
package app.drawable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;

public class VideoPlaybackSpeedFragment extends AbstractVideoEditorFragment {

    /**
     * Each seek bar unit adds 0.0075 to the speed, so progress 200 gives 0.5 + 200 * 0.0075 = 2.0.
     */
    public static final float STEP = 0.0075f;
    public static final float MIN_SPEED = 0.5f;

    private static final String ARG_CURRENT_SOURCE_INDEX = "currentSourceIndex";
    private static final String ARG_CURRENT_LINKED_TIME_US = "currentLinkedTimeUs";

    public float playbackSpeed = 1f;
    public TextView speedText;
    public VideoSource player = null;
    public SeekBar seekBar;

    public VideoPlaybackSpeedFragment() {
    }

    /**
     * Inverse of progressToSpeed, truncating toward zero: 1.0 gives 0.5 / 0.0075 = 66.67, which
     * becomes 66. A speed below MIN_SPEED gives a negative progress.
     */
    public final int speedToProgress(float speed) {
        return (int) ((speed - MIN_SPEED) / STEP);
    }

    // Snaps speeds close to 1.0 to exactly normal speed
    public final float progressToSpeed(int progress) {
        float speed = MIN_SPEED + (progress * STEP);
        // Progress 66 gives 0.995 and progress 67 gives 1.0025, so both snap to 1.0, and the round
        // trip from speed 1.0 (progress 66) lands back on exactly 1.0.
        if (speed > 0.99f && speed < 1.01f) {
            speed = 1.0f;
        }
        return speed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.video_editor_video_playback_speed_fragment, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        videoEditor.setCurrentScreen(19);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the original argument values are copied, with 0 when a key is missing, so a
        // recreated fragment selects the clip by the same index and time.
        Bundle args = getArguments();
        if (args != null) {
            outState.putInt(ARG_CURRENT_SOURCE_INDEX, args.getInt(ARG_CURRENT_SOURCE_INDEX, 0));
            outState.putLong(ARG_CURRENT_LINKED_TIME_US, args.getLong(ARG_CURRENT_LINKED_TIME_US, 0));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is already inflated when the controls look up their
        // views.
        setupSpeedControls(savedInstanceState);
    }

    @Override
    public void applyEdits() {
        // The speed is already written into the clip while dragging, so applying only needs to
        // restore the whole linked source in the viewer.
        videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());
        super.applyEdits();
    }

    @Override
    public void cancelEdits() {
        // Undoes the live seek bar changes by writing back the speed captured in
        // setupSpeedControls, before the viewer is switched back.
        player.setPlaybackSpeed(playbackSpeed);
        videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());
        super.cancelEdits();
    }

    public final void setupSpeedControls(Bundle savedInstanceState) {
        // Saved state wins over the arguments, and both carry the same two keys.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        final int currentSourceIndex = state.getInt(ARG_CURRENT_SOURCE_INDEX, 0);
        final long currentLinkedTimeUs = state.getLong(ARG_CURRENT_LINKED_TIME_US, 0);
        LinkedSource source = videoEditor.getVideoSourceConfig();
        // With a single clip, the index and time are ignored and clip 0 is used. With several
        // clips, a valid index wins, and an out-of-range one such as -1 falls back to the clip at
        // the linked time.
        if (source.size() > 1) {
            if ((currentSourceIndex >= 0) && (currentSourceIndex < source.size())) {
                player = source.get(currentSourceIndex);
            } else {
                player = source.getSourceAt(currentLinkedTimeUs);
            }
        } else {
            player = source.get(0);
        }

        // Captured before the listener exists, so cancelEdits can restore the value from before
        // any drag.
        playbackSpeed = player.getPlaybackSpeed();
        videoEditor.getVideoViewer().setVideoSource(VideoSourceFactory.createFromSource(player));

        speedText = (TextView) rootView.findViewById(ViewIds.video_playback_speed_text);
        speedText.setText(String.format(Locale.US, "x %.2f", player.getPlaybackSpeed()));

        seekBar = (SeekBar) rootView.findViewById(ViewIds.video_editor_video_speed_seekbar);
        // The listener is attached only afterwards, so this initial position does not push a
        // truncated or snapped speed back into the clip.
        seekBar.setProgress(speedToProgress(player.getPlaybackSpeed()));

        videoEditor.getVideoViewer().refreshVideoPlaybackSettings();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic progress changes also set the clip's
                // speed and refresh the viewer.
                float speed = progressToSpeed(progress);
                speedText.setText(String.format(Locale.US, "x %.2f", speed));
                player.setPlaybackSpeed(speed);
                videoEditor.getVideoViewer().refreshVideoPlaybackSettings();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // nothing
            }

        });

    }

    public static VideoPlaybackSpeedFragment newInstance(int currentSourceIndex, long currentLinkedTimeUs) {
        VideoPlaybackSpeedFragment instance = new VideoPlaybackSpeedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CURRENT_SOURCE_INDEX, currentSourceIndex);
        args.putLong(ARG_CURRENT_LINKED_TIME_US, currentLinkedTimeUs);
        instance.setArguments(args);
        return instance;
    }

}
