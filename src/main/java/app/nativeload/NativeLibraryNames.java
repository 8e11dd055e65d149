package app.nativeload;

// Names of the native libraries to load
public class NativeLibraryNames {
    public static final String[] videoKitLibraries = {
            "videokit"
    };
    /**
     * The loader iterates only videoKitLibraries, never this longer list.
     */
    public static final String[] allLibraries = {
            "videokit",
            "ffmpeg"
    };
}
