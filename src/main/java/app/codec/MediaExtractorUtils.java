/*
 * Media input helpers: an inclusive sample-rate range check (8000 and 96000 both pass) and a
 * reader for a file's first track format.
 */
package app.codec;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;

public class MediaExtractorUtils {

    public static boolean isValidSampleRate(int sampleRate) {
        return (sampleRate >= 8000 && sampleRate <= 96000);
    }

    /**
     * Only track 0 is read. An IOException from setDataSource is printed and null is returned, and
     * the extractor is released either way.
     */
    public static MediaFormat readTrackFormat(File file) {
        MediaFormat format = null;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(file.getAbsolutePath());
            format = mediaExtractor.getTrackFormat(0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaExtractor.release();
        }
        return format;
    }
}
