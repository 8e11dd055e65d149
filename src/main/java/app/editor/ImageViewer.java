package app.editor;

import com.gpuimage.gpuimage.GPUImageView;

import app.gpu.filter.FilterGroup;
import app.gpu.filter.ViewRotation;

/**
 * Receives rotation and effects from the editor. NoOpImageViewer is the default until a real one
 * is set.
 */
public interface ImageViewer {
    void setRotation (ViewRotation rotation);

    void clear();

    void setTouchListener(FilterGroup filterGroup);

    void setEffect(String name, GPUImageView.i_2 filter);
}
