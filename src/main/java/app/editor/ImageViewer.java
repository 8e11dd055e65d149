/*
 * Contract for the component that displays the image. It takes a rotation, can be cleared,
 * receives a filter group for touch handling, and applies a named effect.
 */
package app.editor;

import com.gpuimage.gpuimage.GPUImageView;

import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.Rotation;

public interface ImageViewer {
    void setRotation (Rotation rotation);

    void clear();

    void setTouchListener(GpuImageFilterGroup filterGroup);

    void setEffect(String name, GPUImageView.i_2 filter);
}
