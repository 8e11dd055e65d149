/*
 * Lists the setters for clipping, clip background colour, frame size, scale and transparency, plus
 * restoring state from a Bundle.
 */
package app.collage;

import android.os.Bundle;

/**
 * A collage viewer that can be clipped to a shape, with a frame around it.
 */
public interface EditableCollage {

    void setClipPathId(int pathId);

    void setClipBackground(int color);

    void setFrameSize(int frameSize);

    void setScale(float scale);

    void setTransparency(boolean transparency);

    void restoreState(Bundle savedState);
}
