/*
 * Queries the platform's regular codec list to collect CodecInfo entries for a MIME type, split
 * into encoders or decoders and, for encoders, by whether the name starts with omx.google. Each
 * search builds a fresh MediaCodecList and skips codecs whose getCapabilitiesForType throws
 * IllegalArgumentException, meaning they lack the type, so results keep the list's own order. The
 * AVC helpers join the Google and non-Google sets, and CodecFactory uses findEncoders,
 * findDecoders and findCodecByName to pick and tune codecs. Small helpers also log capabilities
 * and formats and choose an input buffer size.
 */
package app.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Range;

import app.util.AppLog;

import java.util.ArrayList;

public class MediaCodecUtils {

    /**
     * Builds a new array of length first.length + second.length, with first's entries ahead of
     * second's; for example, 2 and 3 entries give 5. Both arguments must be non-null.
     */
    static public CodecInfo[] concat(CodecInfo first[], CodecInfo second[]) {
        CodecInfo result[] = new CodecInfo[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    static public CodecInfo[] findDecoders(String s) {
        MediaCodecList mediacodeclist = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        ArrayList<CodecInfo> arraylist = new ArrayList<CodecInfo>();
        MediaCodecInfo codecInfos[] = mediacodeclist.getCodecInfos();
        for (MediaCodecInfo mediacodecinfo : codecInfos) {

            // Encoders are skipped here; findEncoders is the same loop with this test inverted.
            if (mediacodecinfo.isEncoder()) {
                continue;
            }
            try {
                MediaCodecInfo.CodecCapabilities codeccapabilities = mediacodecinfo.getCapabilitiesForType(s);
                arraylist.add(new CodecInfo(mediacodecinfo.getName(), s, codeccapabilities));
            } catch (IllegalArgumentException illegalargumentexception) {
                continue;
            }
        }

        return arraylist.toArray(new CodecInfo[arraylist.size()]);
    }

    public static CodecInfo[] findGoogleAvcEncoders() {
        return findGoogleEncoders("video/avc");
    }

    public static CodecInfo[] findNonGoogleAvcEncoders() {
        return findNonGoogleEncoders("video/avc");
    }

    /**
     * The Google set is placed first, so the result lists omx.google. encoders ahead of all
     * others, and findCodecByName checks them first.
     */
    public static CodecInfo[] findAllAvcEncoders() {
        CodecInfo[] googleEncs = findGoogleAvcEncoders();
        CodecInfo[] allEncs = concat(googleEncs, findNonGoogleAvcEncoders());

        return allEncs;
    }

    /**
     * Logs each AVC encoder's capabilities field by field at info level, then again as a one-line
     * debug summary. Dereferencing getVideoCapabilities holds here because only video/avc encoders
     * are listed.
     */
    static public void logEncoderCapabilities() {
        CodecInfo[] encoders = findAllAvcEncoders();
        for (CodecInfo e: encoders) {
            MediaCodecInfo.VideoCapabilities videoCaps = e.getVideoCapabilities();
            AppLog.info("----------------------------- H264 ENCODER ----------------------------");
            AppLog.info(" Name: "+ e.getName() + " Mime: "+e.getMime());
            AppLog.info(" Bitrate Range: " + videoCaps.getBitrateRange().getLower() + " - " + videoCaps.getBitrateRange().getUpper());
            AppLog.info(" FPS Range: " + videoCaps.getSupportedFrameRates().getLower() + " - " + videoCaps.getSupportedFrameRates().getUpper());
            AppLog.info(" WIDTH Range: " + videoCaps.getSupportedWidths().getLower() + " - " + videoCaps.getSupportedWidths().getUpper());
            AppLog.info(" HEIGHT Range: " + videoCaps.getSupportedHeights().getLower() + " - " + videoCaps.getSupportedHeights().getUpper());
            // Reports the width range the codec allows at its largest supported height; the next
            // line does the converse for the largest width.
            AppLog.info(" MAX WIDTH for MAX HEIGHT: H: " + videoCaps.getSupportedHeights().getUpper() + " W: " + videoCaps.getSupportedWidthsFor(videoCaps.getSupportedHeights().getUpper()));
            AppLog.info(" MAX HEIGHT for MAX WIDTH: W: " + videoCaps.getSupportedWidths().getUpper() + " - H: " + videoCaps.getSupportedHeightsFor(videoCaps.getSupportedWidths().getUpper()));
            AppLog.info("Width Alignment: " + videoCaps.getWidthAlignment());
            AppLog.info("Height Alignment: " + videoCaps.getHeightAlignment());


            Range<Integer> frameRateRange = videoCaps.getSupportedFrameRates();
            Range<Integer> widthRange = videoCaps.getSupportedWidths();
            Range<Integer> heightRange = videoCaps.getSupportedHeights();
            AppLog.debug("Found encoder with\n" + widthRange.toString() + " x " + heightRange.toString() + " @ " + frameRateRange.toString() + " fps aligned to " + videoCaps.getWidthAlignment());
        }
    }

    /**
     * Scans only AVC encoders, so a decoder name or a non-AVC encoder name yields null.
     * contentEquals compares characters exactly, case included.
     */
    public static CodecInfo findCodecByName(String codecName) {
        CodecInfo[] encoders = findAllAvcEncoders();
        for (CodecInfo e: encoders) {
            if (codecName.contentEquals(e.getName()))
                return e;
        }

        return null;
    }

    static public void logFormat(MediaFormat mediaformat, String s) {
        StringBuilder sb = new StringBuilder(256);
        sb.append(s).append(" : \n").append(mediaformat.toString());
        AppLog.debug(sb.toString());
    }

    /**
     * Keeps only encoders that support the MIME type s; a type that no encoder supports yields an
     * empty array, never null.
     */
    static public CodecInfo[] findEncoders(String s) {
        MediaCodecList mediacodeclist = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        ArrayList<CodecInfo> arraylist = new ArrayList<CodecInfo>();
        MediaCodecInfo codecInfos[] = mediacodeclist.getCodecInfos();
        for (MediaCodecInfo mediacodecinfo : codecInfos) {

            if (!mediacodecinfo.isEncoder()) {
                continue;
            }
            try {
                MediaCodecInfo.CodecCapabilities codeccapabilities = mediacodecinfo.getCapabilitiesForType(s);
                arraylist.add(new CodecInfo(mediacodecinfo.getName(), s, codeccapabilities));
            } catch (IllegalArgumentException illegalargumentexception) {
                continue;
            }
        }

        return arraylist.toArray(new CodecInfo[arraylist.size()]);
    }

    /**
     * When filterGoogleOnly is true it keeps encoders whose lower-cased name starts with
     * omx.google.; when false it keeps every other encoder. Decoders are always dropped. Because
     * of the lower-casing, a name written as OMX.Google.x still counts as Google.
     */
    static public CodecInfo[] findFilteredEncoders(String s, boolean filterGoogleOnly) {
        MediaCodecList mediacodeclist = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        ArrayList<CodecInfo> arraylist = new ArrayList<>();
        MediaCodecInfo codecInfos[] = mediacodeclist.getCodecInfos();
        for (MediaCodecInfo mediacodecinfo : codecInfos) {
            if (mediacodecinfo.isEncoder()) {
                boolean isGoogle = mediacodecinfo.getName().toLowerCase().startsWith("omx.google.");
                boolean include = false;
                if (isGoogle && filterGoogleOnly) {
                    include = true;
                } else if (!isGoogle && !filterGoogleOnly) {
                    include = true;
                }

                if (include) {
                    try {
                        MediaCodecInfo.CodecCapabilities codeccapabilities = mediacodecinfo.getCapabilitiesForType(s);
                        arraylist.add(new CodecInfo(mediacodecinfo.getName(), s, codeccapabilities));
                    } catch (IllegalArgumentException illegalargumentexception) {
                        continue;
                    }
                }
            }
        }

        return arraylist.toArray(new CodecInfo[arraylist.size()]);
    }

    static public CodecInfo[] findGoogleEncoders(String s) {
        return findFilteredEncoders(s, true);
    }

    static public CodecInfo[] findNonGoogleEncoders(String s) {
        return findFilteredEncoders(s, false);
    }

    /**
     * Returns KEY_MAX_INPUT_SIZE when present and positive, otherwise 1024*1024 + 512*1024 =
     * 1,572,864 bytes (1.5 MiB). A present value of 0 or below falls back silently, while a
     * missing key also logs a warning.
     */
    public static int getMaxBufferSize(MediaFormat mediaformat) {
        if (mediaformat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            int maxInputSize = mediaformat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            return maxInputSize > 0 ? maxInputSize : (1024 * 1024) + (512*1024);
        } else {
            AppLog.warn("MediaCodecUtils.getMaxBufferSize format does not contain KEY_MAX_INPUT_SIZE!");
            return (1024 * 1024) + (512*1024);
        }
    }

    /**
     * Maps 0 and 1 to their sample type labels and renders any other value as its number; for
     * example, 2 gives "2".
     */
    public static String sampleTypeName(int i) {
        if (i == 0) return "SAMPLE_TYPE_VIDEO";
        if (i == 1) return "SAMPLE_TYPE_AUDIO";
        else return String.valueOf(i);
    }
}
