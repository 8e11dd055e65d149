package app.editor;

import com.gpuimage.gpuimage.GPUImageView;

import app.gpu.filter.FilterGroup;
import app.gpu.filter.ViewRotation;

/**
 * Ignores every call. Used until a real viewer registers, so the editor never needs a null check.
 */
public class NoOpImageViewer implements ImageViewer {
    @Override
    public void setRotation(ViewRotation rotation) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void setTouchListener(FilterGroup filterGroup) {

    }

    @Override
    public void setEffect(String effectName, GPUImageView.i_2 filter) {

    }
}
