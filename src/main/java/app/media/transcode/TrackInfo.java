/*
 * Pairs an extractor track index with its MediaFormat, and holds static helpers that make a video
 * format acceptable to an encoder. fixFormatForCodec clamps the size into the codec's supported
 * ranges, keeping the aspect ratio when the width must change. It then rounds both sides down to
 * the codec's alignments and clamps the bit rate; without video capabilities it only aligns to 16.
 * Both helpers return a new format built by copy and leave the given one untouched.
 */
package app.media.transcode;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;

import app.codec.CodecInfo;

/** A track's index in its extractor (-1 for an output track) and its format. */
public class TrackInfo {
    private final int index;
    private final MediaFormat format;

    public TrackInfo(int index, MediaFormat format) {
        this.index = index;
        this.format = format;
    }

    public int getIndex() {
        return index;
    }

    public MediaFormat getFormat() {
        return format;
    }

    /** A copy of a video format with its size inside the codec's ranges and alignment. */
    public static MediaFormat fixFormatForCodec(MediaFormat format, CodecInfo codecInfo) {
        MediaCodecInfo.VideoCapabilities caps = codecInfo.getVideoCapabilities();
        if (caps == null) {
            return fixFormatAlignment(format, 16, 16);
        }
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
        Range<Integer> widths = caps.getSupportedWidths();
        // Height scales with the clamped width: 4096x2160, with widths capped at 1920, becomes
        // 1920x1012.
        if (width > widths.getUpper() || width < widths.getLower()) {
            int clamped = widths.clamp(width);
            height = height * clamped / width;
            width = clamped;
        }
        // The height range depends on the chosen width, so it is looked up only after the width is
        // fixed.
        Range<Integer> heights = caps.getSupportedHeightsFor(width);
        height = heights.clamp(height);
        MediaFormat fixed = fixFormatAlignment(format, caps.getWidthAlignment(), caps.getHeightAlignment());
        // Alignment then rounds down, turning 1012 into 1008 with an alignment of 16.
        fixed.setInteger(MediaFormat.KEY_WIDTH, align(width, caps.getWidthAlignment()));
        fixed.setInteger(MediaFormat.KEY_HEIGHT, align(height, caps.getHeightAlignment()));
        if (fixed.containsKey(MediaFormat.KEY_BIT_RATE)) {
            fixed.setInteger(MediaFormat.KEY_BIT_RATE, caps.getBitrateRange().clamp(fixed.getInteger(MediaFormat.KEY_BIT_RATE)));
        }
        return fixed;
    }

    /** A copy of a video format with width and height rounded down to the given multiples. */
    public static MediaFormat fixFormatAlignment(MediaFormat format, int widthAlign, int heightAlign) {
        MediaFormat fixed = copy(format);
        fixed.setInteger(MediaFormat.KEY_WIDTH, align(format.getInteger(MediaFormat.KEY_WIDTH), widthAlign));
        fixed.setInteger(MediaFormat.KEY_HEIGHT, align(format.getInteger(MediaFormat.KEY_HEIGHT), heightAlign));
        return fixed;
    }

    private static int align(int value, int alignment) {
        if (alignment <= 1) {
            return value;
        }
        // Never returns less than one alignment step: at alignment 16, a value of 10 gives 16 and
        // 1080 gives 1072.
        return Math.max(alignment, value / alignment * alignment);
    }

    private static MediaFormat copy(MediaFormat format) {
        MediaFormat copy = MediaFormat.createVideoFormat(format.getString(MediaFormat.KEY_MIME),
            format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
        // Only these integer keys survive the copy; any other keys of the input format are
        // dropped.
        String[] intKeys = {MediaFormat.KEY_COLOR_FORMAT, MediaFormat.KEY_BIT_RATE,
            MediaFormat.KEY_FRAME_RATE, MediaFormat.KEY_I_FRAME_INTERVAL};
        for (String key : intKeys) {
            if (format.containsKey(key)) {
                copy.setInteger(key, format.getInteger(key));
            }
        }
        return copy;
    }
}
