/*
 * Placeholder viewer whose methods all do nothing. The editor holds one until a real viewer
 * registers, so viewer calls made before then have no effect.
 */
package app.editor;

import com.gpuimage.gpuimage.GPUImageView;

import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.Rotation;

public class NoOpImageViewer implements ImageViewer {
    @Override
    public void setRotation(Rotation rotation) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void setTouchListener(GpuImageFilterGroup filterGroup) {

    }

    @Override
    public void setEffect(String effectName, GPUImageView.i_2 filter) {

    }
}
