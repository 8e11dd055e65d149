/*
 * Shows the editor's segmentation result in an ImageView, with a spinner while processing runs.
 * The view and spinner come from onCreateView. onActivityCreated then takes the shared editor from
 * the host activity, finds the image view, and observes the segmentation view's result and
 * processing state for the fragment's lifecycle. onStart reports the current screen to the editor,
 * and onDetach drops the editor reference.
 */
package app.resources8;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.editor.ImageEditor;
import app.editor.ImageEditorHost;

import androidx.lifecycle.Observer;

public class SegmentationViewerFragment extends Fragment {

    public ImageEditor editor = null;
    public ImageView imageView = null;
    public ProgressBar progressBar = null;
    public View rootView;

    public static SegmentationViewerFragment newInstance() {
        SegmentationViewerFragment fragment = new SegmentationViewerFragment();
        Bundle arguments = new Bundle();

        fragment.setArguments(arguments);
        return fragment;
    }

    public SegmentationViewerFragment() {
        new Handler(Looper.getMainLooper());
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
    public void onDetach() {
        super.onDetach();
        // Cleared on detach and set again in the next onActivityCreated, so onStart must not run
        // without it.
        editor = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement ImageEditorHost, otherwise the cast throws.
        editor = ((ImageEditorHost) getActivity()).getImageEditor();

        // The image view has to be found before the result observer can be called, since that
        // observer writes into it.
        initViews(savedInstanceState);
        editor.getSegmentationView().observeResult(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(final Bitmap bitmap) {
                SegmentationViewerFragment.this.imageView.setImageBitmap(bitmap);
            }
        });

        editor.getSegmentationView().observeProcessing(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showProgress) {
                // true shows the spinner, and false removes it from the layout with GONE rather
                // than INVISIBLE.
                if (showProgress) {
                    SegmentationViewerFragment.this.progressBar.setVisibility(View.VISIBLE);
                } else {
                    SegmentationViewerFragment.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public final void initViews(Bundle savedInstanceState) {
        imageView = rootView.findViewById(ViewIds.segmentation_gpu_image_view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onActivityCreated having set editor.
        editor.setCurrentScreen(27);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_image_editor_segmentation_viewer, container, false);

        progressBar = rootView.findViewById(ViewIds.image_process_spinner_progress);
        return rootView;
    }
}
