/*
 * Displays the shared image editor's current bitmap in a GPU image view, drawn through the filter
 * group that the edit history produces, and registers itself as that editor's image viewer. The
 * view is built in onCreateView, and the fragment then attaches to the editor in onActivityCreated
 * through initEditor, which must run before initWatermark. initEditor turns on the brush, sticker
 * and text editors and redraws whenever the current bitmap changes. onStart also redraws.
 * onDestroyView hands the editor no-op replacements and drops the reference, so the next view to
 * be created attaches again. showCurrentBitmap, setEffect and onStop use imageEditor or
 * gpuImageView directly, so they rely on this lifecycle order.
 */
package app.resources8;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import app.editor.ImageEditor;
import app.editor.ImageEditorHost;
import app.editor.ImageViewer;
import app.editor.NoOpImageViewer;
import app.editor.StringIds;
import gpu.filter.FilterEditor;
import gpuimage.filter.FilterRenderer;
import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.Rotation;
import app.sticker.NoOpStickerView;
import app.util.AppLog;

import com.bumptech.glide.Glide;
import com.gpuimage.gpuimage.GPUImageView;
import com.evlalor.StickerView;

public class ImageEditorViewerFragment extends Fragment implements FilterEditor.CountListener, ImageViewer {

    /**
     * Editor taken from the host activity. It is null before initEditor and again after
     * onDestroyView, and initEditor returns early while it is set.
     */
    public ImageEditor imageEditor = null;
    public GPUImageView gpuImageView = null;
    public ProgressBar progressBar = null;
    public View rootView;
    public StickerView stickerView;
    /**
     * Main-looper handler, so that showSavedMessage updates the progress bar and shows the toast
     * on the main thread whichever thread calls it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static ImageEditorViewerFragment newInstance() {
        ImageEditorViewerFragment fragment = new ImageEditorViewerFragment();
        Bundle arguments = new Bundle();

        fragment.setArguments(arguments);
        return fragment;
    }

    public ImageEditorViewerFragment() {
    }

    @Override
    public void onCountChanged(int count, int filterCount) {
    }

    @Override
    public void clear() {
        if (rootView == null) {
            return;
        }
        ViewGroup viewGroup = rootView.findViewById(ViewIds.watermark_fragment_container);
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEffect(String effect, GPUImageView.i_2 iFilterCallback) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Bitmap bitmap = gpuImageView.getImage();
        int width = 0;
        int height = 0;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }

        if (width <= 0 || height <= 0) {
            gpuImageView.h(effect, new GPUImageView.i_2() {
                @Override
                public void a(Bitmap bitmap) {
                }

                @Override
                public void b(Uri uri) {
                    iFilterCallback.b(uri);
                    ImageEditorViewerFragment.this.showSavedMessage();
                }
            });
        } else {
            gpuImageView.g(effect, width, height, new GPUImageView.i_2() {
                @Override
                public void a(Bitmap bitmap) {
                    iFilterCallback.a(bitmap);
                }

                @Override
                public void b(Uri uri) {
                    iFilterCallback.b(uri);
                    ImageEditorViewerFragment.this.showSavedMessage();
                }
            });
        }
    }

    @Override
    public void setRotation(Rotation rotation) {
        gpuImageView.setRotation(rotation);
        // Asks for a new layout pass once the rotation has changed.
        gpuImageView.requestLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onCreateView has already set rootView and the views by this point. initEditor comes
        // first because initWatermark returns without imageEditor.
        super.onActivityCreated(savedInstanceState);
        AppLog.debug("ImageEditorViewerFragment.onActivityCreated");
        initEditor();
        initWatermark();
    }

    public final void showSavedMessage() {
        // Does nothing when the view was never created. The Throwable catch swallows any failure
        // inside the posted task, for example getActivity() returning null when the fragment is
        // detached before the task runs.
        if (this.progressBar != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ImageEditorViewerFragment.this.progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(ImageEditorViewerFragment.this.getContext(), ImageEditorViewerFragment.this.getActivity().getString(StringIds.SAVED_SUCCESSFULLY), Toast.LENGTH_SHORT).show();
                    } catch (Throwable th) {
                    }
                }
            });
        }
    }

    public final void initEditor() {
        // Idempotent: a second call while attached leaves the existing editor and observer
        // untouched.
        if (imageEditor != null) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppLog.warn("ImageEditorViewerFragment.initEditor activity is null!");
            return;
        }

        // The host activity must implement ImageEditorHost, otherwise the cast throws.
        imageEditor = ((ImageEditorHost) activity).getImageEditor();
        imageEditor.setImageViewer(this);
        // A viewer built anew (after a crop or a cut-out) shows the session's rotation. The flips
        // are drawn by the transform filter in the history.
        setRotation(imageEditor.getTransform().rotation);
        imageEditor.enableBrushEditor(true);
        imageEditor.enableStickerEditor(true);
        imageEditor.enableTextEditor(true);
        // The observer is tied to this fragment's lifecycle, and each change repaints from
        // getCurrentBitmap rather than from the value passed in.
        imageEditor.observeCurrentBitmap(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                showCurrentBitmap();
                AppLog.warn("ImageEditorViewerFragment.ImageEditor.currentBitmap.onChanged, bitmap: " + bitmap);
            }
        });
    }

    public final void initWatermark() {
        if (imageEditor == null) {
            AppLog.warn("ImageEditorViewerFragment.initView, imageEditor is null!");
            return;
        }

        // The sticker view from onCreateView becomes the editor's sticker manager. It is swapped
        // back to a no-op in onDestroyView.
        imageEditor.setStickerManager(stickerView);

        if (imageEditor.getAdConfiguration().isWatermarkEnabled()) {
            ViewGroup viewGroupWatermark = rootView.findViewById(ViewIds.watermark_fragment_container);
            if (viewGroupWatermark != null) {
                viewGroupWatermark.setVisibility(View.VISIBLE);
                View watermarkText = viewGroupWatermark.findViewById(ViewIds.watermark_text);
                final ImageButton imageButton = viewGroupWatermark.findViewById(ViewIds.btn_remove_watermark);

                // The watermark text and the remove button share this one listener, so a tap on
                // either calls propagateEditing(true).
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageEditor.propagateEditing(true);
                    }
                };

                imageButton.setOnClickListener(listener);
                watermarkText.setOnClickListener(listener);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.debug("ImageEditorViewerFragment.onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLog.debug("ImageEditorViewerFragment.onDetach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutIds.image_editor_viewer_fragment, container, false);

        progressBar = rootView.findViewById(ViewIds.img_editor_viewer_progress_bar);
        gpuImageView = rootView.findViewById(ViewIds.video_effects_image);
        gpuImageView.setScaleType(FilterRenderer.ScaleType.CENTER_INSIDE);

        final View compareButton = (View) rootView.findViewById(ViewIds.editor_image_compare_with_original_btn);
        // Holding the button shows the original image, releasing it shows the edited one again
        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL. Every
                // branch returns false so the button's own touch handling still runs.
                if (motionEvent.getAction() == 0) {
                    if (imageEditor != null) {
                        imageEditor.getHistory().enableCompareMode();
                        compareButton.setPressed(true);
                    }
                    return false;
                } else if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
                    return false;
                } else {
                    if (imageEditor != null) {
                        imageEditor.getHistory().disableCompareMode();
                        compareButton.setPressed(false);
                    }
                    return false;
                }
            }
        });

        stickerView = rootView.findViewById(ViewIds.sticker_view);
        AppLog.debug("ImageEditorViewerFragment.onCreateView-end");
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The no-op viewer and sticker manager stay in the editor after this view is gone. The
        // editors are disabled, and imageEditor is cleared so that initEditor attaches again for
        // the next view.
        super.onDestroyView();
        AppLog.debug("ImageEditorViewerFragment.onDestroyView");

        Glide.get(getContext()).clearMemory();
        imageEditor.setStickerManager(new NoOpStickerView());
        imageEditor.setImageViewer(new NoOpImageViewer());
        imageEditor.enableBrushEditor(false);
        imageEditor.enableStickerEditor(false);
        imageEditor.enableTextEditor(false);
        imageEditor = null;
    }

    @Override
    public void onStart() {
        // Repaints whenever the fragment becomes visible, including after the stop below.
        super.onStart();
        AppLog.debug("ImageEditorViewerFragment.onStart");
        showCurrentBitmap();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.debug("ImageEditorViewerFragment.onStop");

        gpuImageView.e();
    }

    public final void showCurrentBitmap() {

        Bitmap bitmap = imageEditor.getCurrentBitmap();
        AppLog.warn("ImageEditorViewerFragment.showCurrentBitmap, is null: " + (bitmap == null));

        if (bitmap == null) {
            return;
        }

        gpuImageView.setImage(bitmap);
        // The history's output filter group is applied on top of the raw bitmap, which is how the
        // edits appear in the view.
        GpuImageFilterGroup filterGroup = imageEditor.getHistory().getOutputFilters();

        // The filter group is sized from the editor's image size, not from the bitmap's own width
        // and height, which are only logged.
        Size size = imageEditor.getImageSize();
        filterGroup.setImageSize(size.getWidth(), size.getHeight());
        AppLog.warn("ImageEditorViewerFragment.showCurrentBitmap, bitmap size " + bitmap.getWidth() + " x " + bitmap.getHeight() + " bitmap: " + bitmap);
        gpuImageView.setFilter(filterGroup);
        gpuImageView.f();
        rootView.requestLayout();
    }

    @Override
    public void setTouchListener(GpuImageFilterGroup filterGroup) {
        gpuImageView.setFilter(filterGroup);
    }
}
