/*
 * Static table from lowercase file extensions to a type code, label and MIME type, filled once at
 * class load. Lookups accept an extension with or without a dot, a file name or a path, in any
 * letter case. The hundreds digit of a code gives its family, which isVideo, isImage and isAudio
 * test by range.
 */
package app.media.core.mediatype;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Media file types by extension: type codes 1xx are video, 2xx image (231 = JPEG, the one with
 * EXIF rotation), 3xx audio.
 */
public class MediaTypes {

    /**
     * Value for one format. Each extension gets its own instance, so mpg and mpeg hold equal but
     * separate objects with code 110.
     */
    public static class MediaTypeInfo {
        public final int type;
        public final String label;
        public final String mimeType;

        public MediaTypeInfo(int type, String label, String mimeType) {
            this.type = type;
            this.label = label;
            this.mimeType = mimeType;
        }
    }

    /**
     * Written only by the static block and only read afterwards.
     */
    private static final Map<String, MediaTypeInfo> byExtension = new HashMap<>();

    static {
        add(101, "MP4", "video/mp4", "mp4");
        add(102, "3GP", "video/3gpp", "3gp");
        add(103, "3G2", "video/3gpp2", "3g2");
        add(104, "MKV", "video/x-matroska", "mkv");
        add(105, "WEBM", "video/webm", "webm");
        add(106, "AVI", "video/x-msvideo", "avi");
        add(107, "MOV", "video/quicktime", "mov");
        add(108, "FLV", "video/x-flv", "flv");
        add(109, "WMV", "video/x-ms-wmv", "wmv");
        // Both extensions map to code 110, each through its own entry.
        add(110, "MPEG", "video/mpeg", "mpg", "mpeg");
        add(111, "VOB", "video/dvd", "vob");
        add(112, "TS", "video/mp2t", "ts");
        add(113, "M4V", "video/x-m4v", "m4v");
        add(230, "PNG", "image/png", "png");
        add(231, "JPEG", "image/jpeg", "jpg", "jpeg");
        add(232, "BMP", "image/bmp", "bmp");
        add(233, "GIF", "image/gif", "gif");
        add(234, "WEBP", "image/webp", "webp");
        // MP3 and MP2 share audio/mpeg but keep distinct codes. Compare codes, not MIME types, to
        // tell them apart.
        add(301, "MP3", "audio/mpeg", "mp3");
        add(302, "M4A", "audio/mp4", "m4a");
        add(303, "AAC", "audio/aac", "aac");
        add(304, "WAV", "audio/wav", "wav");
        add(305, "OGG", "audio/ogg", "ogg");
        add(306, "FLAC", "audio/flac", "flac");
        add(307, "AMR", "audio/amr", "amr");
        add(308, "WMA", "audio/x-ms-wma", "wma");
        add(309, "OPUS", "audio/opus", "opus");
        add(310, "AC3", "audio/ac3", "ac3");
        add(311, "MP2", "audio/mpeg", "mp2");
    }

    /**
     * A repeated extension would silently replace the earlier entry.
     */
    private static void add(int type, String label, String mime, String... extensions) {
        for (String ext : extensions) {
            byExtension.put(ext, new MediaTypeInfo(type, label, mime));
        }
    }

    /** The type of an extension with or without its dot; null when unknown. */
    public static MediaTypeInfo findByExtension(String extension) {
        if (extension == null) {
            return null;
        }
        // Only one leading dot is removed: "..mp4" becomes ".mp4" and is not found.
        if (extension.startsWith(".")) {
            extension = extension.substring(1);
        }
        return byExtension.get(extension.toLowerCase(Locale.US));
    }

    public static MediaTypeInfo findByFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        // The last dot decides. "clip.final.MP4" gives "MP4", which maps to 101. "dir.v2/file"
        // looks up "v2/file" and returns null, and a name ending in a dot also returns null.
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? null : findByExtension(fileName.substring(dot + 1));
    }

    /**
     * The path is only parsed as text and never checked on disk.
     */
    public static MediaTypeInfo getMediaTypeInfo(String path) {
        return findByFileName(path);
    }

    /**
     * 231 is an image, 101 a video and 311 audio. Codes such as 0 or 400 belong to no family, so
     * isSupported returns false for them.
     */
    public static boolean isVideo(int type) {
        return type >= 100 && type < 200;
    }

    public static boolean isImage(int type) {
        return type >= 200 && type < 300;
    }

    public static boolean isAudio(int type) {
        return type >= 300 && type < 400;
    }

    public static boolean isSupported(int type) {
        return isVideo(type) || isImage(type) || isAudio(type);
    }
}
