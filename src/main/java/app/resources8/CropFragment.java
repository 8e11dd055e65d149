/*
 * Crop screen that also acts as the editor's cropper. Once the activity exists, it fetches the
 * editor from the ImageEditorHost activity, registers itself and shows the current bitmap, or a
 * transformed copy of it, in a CropImageView. Aspect-ratio choices and crop requests then reach
 * this view through the editor. On detach it puts a no-op cropper back, so later requests do not
 * reach a fragment that is gone. The transformed copy belongs to this fragment and is recycled
 * when its view is destroyed.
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
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.editor.ImageCropper;
import app.editor.ImageEditor;
import app.editor.ImageEditorHost;
import app.editor.NoOpImageCropper;
import app.resources9.ImageTransform;

import com.gui.cropper.CropImageView;

public class CropFragment extends Fragment implements ImageCropper {

    public View rootView;
    public ImageEditor editorHost = null;
    public CropImageView cropImageView = null;
    public ProgressBar progressBar = null;
    public Bitmap croppedBitmap = null;

    public CropFragment() {
        new Handler(Looper.getMainLooper());
    }

    public static CropFragment newInstance() {
        CropFragment fragment = new CropFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutIds.image_editor_crop_fragment, container, false);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity must implement ImageEditorHost, or the cast throws. setupCropView needs
        // editorHost, so it must run after this assignment. rootView already exists because
        // onCreateView runs before onActivityCreated.
        editorHost = ((ImageEditorHost) getActivity()).getImageEditor();
        editorHost.setImageCropper(this);
        this.setupCropView(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the transformed copy is recycled. When there is no copy, the editor's own bitmap is
        // displayed, and it stays with the editor.
        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            croppedBitmap.recycle();
        }
        croppedBitmap = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Putting a no-op cropper back stops later ratio or crop requests from reaching this
        // fragment's released views.
        editorHost.setImageCropper(new NoOpImageCropper());
        editorHost = null;
    }

    /**
     * When the editor's transform reports itself as transformed, its matrix is applied to the
     * whole current bitmap to make a new bitmap, and that copy is displayed. Otherwise the
     * editor's bitmap is shown directly.
     */
    public final void setupCropView(Bundle savedInstanceState) {
        this.cropImageView = (CropImageView) this.rootView.findViewById(ViewIds.crop_image_view);
        this.progressBar = (ProgressBar) rootView.findViewById(ViewIds.image_process_spinner_progress);

        Bitmap currentBitmap = editorHost.getCurrentBitmap();
        ImageTransform imageTransform = editorHost.getTransform();
        if (imageTransform.isTransformed()) {
            croppedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), imageTransform.toMatrix(), false);
        }

        if (croppedBitmap != null) {
            this.cropImageView.setImageBitmap(croppedBitmap);
        } else {
            this.cropImageView.setImageBitmap(currentBitmap);
        }

    }

    /**
     * An x of 0 or less unlocks the ratio and y is ignored. A positive x fixes the frame to x:y;
     * for example, (4, 5) gives a frame 4 wide by 5 tall.
     */
    @Override
    public void setAspectRatio(int x, int y) {
        if (x > 0) {
            this.cropImageView.setAspectRatio(x, y);
            this.cropImageView.setFixedAspectRatio(true);
        } else {
            this.cropImageView.setFixedAspectRatio(false);
        }
    }

    @Override
    public Bitmap getCroppedBitmap() {
        // Returns what the CropImageView yields for its current crop frame, toggling the spinner
        // around that call.
        progressBar.setVisibility(View.VISIBLE);
        final Bitmap out = this.cropImageView.getCroppedImage();
        progressBar.setVisibility(View.INVISIBLE);
        return out;
    }
}
