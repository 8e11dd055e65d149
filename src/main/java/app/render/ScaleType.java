/*
 * Both scale functions share compute, which first swaps the sides for quarter turns and then
 * scales one axis by the ratio of aspect ratios, leaving the other axis at 1.
 */
package app.render;

/**
 * How the video fills the canvas: whole inside it (fit) or covering it (crop). The scales are for
 * a quad spanning -1..1 on both axes; a quarter turn swaps the video's width and height.
 */
public enum ScaleType {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP;

    public static float[] computeFitScale(int angle, int width, int height, int canvasWidth, int canvasHeight) {
        return compute(angle, width, height, canvasWidth, canvasHeight, false);
    }

    public static float[] computeCropScale(int angle, int width, int height, int canvasWidth, int canvasHeight) {
        return compute(angle, width, height, canvasWidth, canvasHeight, true);
    }

    private static float[] compute(int angle, int width, int height, int canvasWidth, int canvasHeight, boolean crop) {
        // Any size of zero or less gives an unscaled {1, 1} and avoids dividing by zero below.
        if (width <= 0 || height <= 0 || canvasWidth <= 0 || canvasHeight <= 0) {
            return new float[]{1.0f, 1.0f};
        }
        // Angles of 90, -90 and 270 swap the sides; 0 and 180 leave them as they are.
        if (Math.abs(angle) % 180 == 90) {
            int t = width;
            width = height;
            height = t;
        }
        float videoAspect = (float) width / height;
        float canvasAspect = (float) canvasWidth / canvasHeight;
        boolean wider = videoAspect > canvasAspect;
        // Example: 1920x1080 video on a 1080x1920 canvas gives aspects 1.778 and 0.5625, so wider
        // is true; fit returns {1, 0.316} and crop returns {3.16, 1}.
        if (wider != crop) {
            return new float[]{1.0f, canvasAspect / videoAspect};
        }
        return new float[]{videoAspect / canvasAspect, 1.0f};
    }
}
