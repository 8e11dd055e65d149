package gpuimage.filter;

/**
 * A quarter-turn rotation of the image, clockwise in degrees.
 */
public enum Rotation {
    /**
     * Each constant carries its clockwise angle in degrees.
     */
    NORMAL(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    public final int angle;

    Rotation(int angle) {
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }

    /**
     * Any multiple of 90 is accepted, negative ones too (-90 is ROTATION_270); other angles throw.
     */
    public static Rotation fromDegrees(int degrees) {
        // The double modulo maps negative input into range: -90 % 360 is -90, +360 gives 270, and
        // % 360 leaves 270; 450 gives 90.
        int normalized = ((degrees % 360) + 360) % 360;
        for (Rotation rotation : values()) {
            if (rotation.angle == normalized) {
                return rotation;
            }
        }
        // Angles that are not multiples of 90, such as 45, end up here.
        throw new IllegalStateException(degrees + " is an unknown rotation. Needs to be a multiple of 90.");
    }
}
