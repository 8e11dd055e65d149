/*
 * Bottom-sheet dialog for choosing the output resolution from 240, 360, 480, 720 or 1080, with
 * each button labelled by an estimated output file size. The initial choice comes from the
 * "resolution" argument, or from saved state after recreation. Button taps move the selected
 * highlight, and tapping the res_selector view passes the choice to the host activity's
 * onPositionChanged and dismisses. The host activity must implement both EditorCallbacks and
 * EditorProvider, because onActivityCreated casts it to both; the size labels need the editor
 * obtained there, so they are filled in after onCreateView. Cancelling reports onEditsChanged to
 * the host.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.drawable.EditorCallbacks;
import app.file.FileUtils;
import app.media.canvas.OutputCanvasSettings;
import app.resources6.EditorProvider;
import app.resources6.VideoEditor;
import app.util.AppLog;
import app.video.settings.VideoQualitySettings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.calvalia.R;

import java.util.HashMap;

public class ResolutionSelectionDialog extends BottomSheetDialogFragment
{
    /**
     * Set in onActivityCreated; until then formatResolutionLabel returns an empty string.
     */
    private VideoEditor editor = null;
    private int selectedResolution;
    private EditorCallbacks listener = null;
    private View rootView;

    public static ResolutionSelectionDialog newInstance(int x)
    {
        AppLog.info("VideoOutputResolutionSelectionDialog.newInstance");
        ResolutionSelectionDialog f = new ResolutionSelectionDialog();
        // Supply the resolution as an argument.
        Bundle args = new Bundle();
        args.putInt("resolution", x);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The casts throw ClassCastException if the host activity does not implement these
        // interfaces.
        listener = (EditorCallbacks)getActivity();
        editor = ((EditorProvider)getActivity()).getEditor();

        ((TextView)rootView.findViewById(R.id.but240p_text)).setText(formatResolutionLabel(240));
        ((TextView)rootView.findViewById(R.id.but360p_text)).setText(formatResolutionLabel(360));
        ((TextView)rootView.findViewById(R.id.but480p_text)).setText(formatResolutionLabel(480));
        ((TextView)rootView.findViewById(R.id.but720p_text)).setText(formatResolutionLabel(720));
        ((TextView)rootView.findViewById(R.id.but1080p_text)).setText(formatResolutionLabel(1080));
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);
        // Cancelling reports only that edits changed; no resolution is applied.
        if (listener != null)
            listener.onEditsChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.info("VideoOutputResolutionSelectionDialog.onxCreateDialog");
        rootView = inflater.inflate(R.layout.video_resolution_selection_fragment, container, false);

        // Saved state wins over the arguments, so after recreation the latest tap is restored
        // instead of the initial value.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        selectedResolution = bundle.getInt("resolution", 720);

        final HashMap<Integer, View> buttons = new HashMap<Integer, View>();
        buttons.put(1080, rootView.findViewById(R.id.but1080p));
        buttons.put(720, rootView.findViewById(R.id.but720p));
        buttons.put(480, rootView.findViewById(R.id.but480p));
        buttons.put(360, rootView.findViewById(R.id.but360p));
        buttons.put(240, rootView.findViewById(R.id.but240p));

        // The starting highlight is found by looking the stored value up in the map, so it has to
        // be one of the five keys 240, 360, 480, 720 or 1080.
        buttons.get(bundle.getInt("resolution")).setSelected(true);

        for (final Integer resolution : buttons.keySet())
        {
            buttons.get(resolution).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // selectedResolution is the field shared with the confirm click and
                    // onSaveInstanceState, so the old button is cleared before the field moves to
                    // the tapped key.
                    buttons.get(selectedResolution).setSelected(false);
                    selectedResolution = resolution;
                    buttons.get(selectedResolution).setSelected(true);
                }
            });
        }

        (rootView.findViewById(R.id.res_selector)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the view is clicked, so the last tapped button is the one
                // applied.
                applyResolution(selectedResolution);
            }
        });

        return rootView;
    }

    private String formatResolutionLabel(int res) {
        if (editor == null)
            return "";

        VideoQualitySettings vqs = editor.getVideoQualitySettings();

        OutputCanvasSettings settings = editor.getCanvasManager().getRenderer();
        // Sets the editor's output canvas to res so the bitrate matches that size; the canvas
        // is then set back to the resolution it had before.
        int canvasResolution = settings.resolution;
        settings.setResolution(res);

        // Both rates are read while the canvas is temporarily at res, so the video rate reflects
        // that output size.
        int audioBitRate = vqs.getAudioBitRate();
        int videoBitRate = vqs.getVideoBitRate(settings.getOutputSize());
        settings.setResolution(canvasResolution);
        int totalBitRate = audioBitRate + videoBitRate;

        long durationInMillis = editor.getVideoSourceConfig().getDurationMs();
        // Integer division drops the fraction: 90,500 ms becomes 90 s.
        long totalDurationInSec = durationInMillis / 1000;
        // Size is whole seconds times the summed rates divided by 8. For example, 90 s at 128,000
        // + 2,000,000 gives 90 × 2,128,000 / 8 = 23,940,000. The long product is turned into a
        // float before the division.
        float totalFileSize = totalDurationInSec * totalBitRate / 8f;

        // The float is truncated to int before formatting.
        String s = FileUtils.formatFileSize((int)totalFileSize);
        return s;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With listener cleared, a later cancel notifies nobody and applyResolution only
        // dismisses.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current choice under the key that onCreateView reads back first.
        outState.putInt("resolution", selectedResolution);
    }

    private void applyResolution(int res) {
        // Without a host callback the dialog closes without applying anything.
        if (listener == null) {
            dismiss();
            return;
        }

        listener.onPositionChanged(res);
        dismiss();
    }
}
