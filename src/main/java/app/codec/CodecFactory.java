/*
 * Creates and configures MediaCodec instances for a MIME type by trying each matching platform
 * codec in list order until one configures without throwing. Candidates come from MediaCodecUtils.
 * The audio and video encoder paths also reject any instance that reports it is not an encoder,
 * and record that to Crashlytics. The video path first adapts the requested format to the codec's
 * reported alignment, and falls back to a 16x16 aligned copy of the requested format when
 * configuring fails. Each factory returns the first configured codec, which the caller then holds,
 * or null when no candidate works.
 */
package app.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import app.media.transcode.TrackInfo;

import app.util.CrashlyticsWrapper;

import com.quavavio.utils.VideoEngineException;

public class CodecFactory {

    static public MediaCodec createAudioEncoder(String s, MediaFormat mediaformat) {
        Log.d("CodecCreationUtils", "createAudioEncoderForMime");
        CodecInfo codecInfos[] = MediaCodecUtils.findEncoders(s);
        MediaCodec mediacodec = null;
        // At the top of each pass mediacodec is null, since a failed pass nulls it and a
        // successful one returns. So the catch only ever releases the instance made in the same
        // pass. An interrupted sleep or a failing createByCodecName leaves it null, and the loop
        // moves on to the next candidate.
        for (int i = 0; i < codecInfos.length; i++) {
            try {
                // Pauses 100 ms before every attempt, including the first, so trying n candidates
                // costs at least n times 100 ms.
                Thread.sleep(100L);
                mediacodec = MediaCodec.createByCodecName(codecInfos[i].getName());
                MediaCodecInfo mediacodecinfo = mediacodec.getCodecInfo();
                if (!mediacodecinfo.isEncoder()) {
                    s = (new StringBuilder()).append("MediaCodec is not Audio Encoder: ").append(mediacodecinfo.getName()).toString();
                    Log.e("CodecCreationUtils", s);
                    CrashlyticsWrapper.recordException(new VideoEngineException(s));
                    mediacodec.release();
                    mediacodec = null;
                }
                if (mediacodec != null) {
                    Log.i("CodecCreationUtils", (new StringBuilder()).append("Audio Encoder: ").append(mediacodec.getCodecInfo().getName()).toString());
                    // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, and no surface or crypto object
                    // is attached.
                    mediacodec.configure(mediaformat, null, null, 1);
                }
            } catch (Throwable throwable) {
                Log.e("CodecCreationUtils", throwable.toString());
                if (mediacodec != null) {
                    Log.e("CodecCreationUtils", (new StringBuilder()).append("failed to configure audio encoder: ").append(mediacodec.getName()).toString());
                    mediacodec.release();
                    mediacodec = null;
                }
            }
            if (mediacodec != null) {
                Log.i("CodecCreationUtils", (new StringBuilder()).append("Successfully configured audio encoder: ").append(mediacodec.getName()).toString());
                return mediacodec;
            }
        }

        // Reached only when the candidate list is empty or every candidate failed, so the value
        // here is null.
        return mediacodec;
    }

    static public MediaCodec createDecoder(String s, MediaFormat mediaformat, Surface surface) {
        Log.d("CodecCreationUtils", "createDecoderForMime");
        CodecInfo codecInfos[] = MediaCodecUtils.findDecoders(s);
        MediaCodec mediacodec = null;
        for (int i = 0; i < codecInfos.length; i++) {
            try {
                Thread.sleep(100L);
                mediacodec = MediaCodec.createByCodecName(codecInfos[i].getName());
                // Flag 0 configures for decoding; with a non-null surface, decoded frames are
                // rendered to it rather than returned in output buffers.
                mediacodec.configure(mediaformat, surface, null, 0);
            } catch (Throwable throwable) {
                Log.e("CodecCreationUtils", throwable.toString());
                if (mediacodec != null) {
                    Log.e("CodecCreationUtils", (new StringBuilder()).append("failed to configure decoder: ").append(mediacodec.getName()).toString());
                    mediacodec.release();
                    mediacodec = null;
                }
            }
            if (mediacodec != null) {
                Log.i("CodecCreationUtils", (new StringBuilder()).append("Successfully configured decoder: ").append(mediacodec.getName()).toString());
                return mediacodec;
            }
        }

        return mediacodec;
    }

    /**
     * Tests that both width and height are multiples of 16. For 1920x1080 the width passes (1920 =
     * 120 x 16), but 1080 leaves remainder 8, so the result is false. A null format also gives
     * false, which makes the video encoder's catch attempt the aligned retry.
     */
    public static boolean isSixteenAligned(MediaFormat mediaformat) {
        if (mediaformat == null)
            return false;

        int w = mediaformat.getInteger(MediaFormat.KEY_WIDTH);
        int h = mediaformat.getInteger(MediaFormat.KEY_HEIGHT);

        boolean wAlign = 0 == (w % 16);
        boolean hAlign = 0 == (h % 16);

        return wAlign && hAlign;
    }

    static public MediaCodec createVideoEncoder(String s, MediaFormat mediaformat) {
        Log.d("CodecCreationUtils", "createVideoEncoderForMime");
        CodecInfo codecInfos[] = MediaCodecUtils.findEncoders(s);
        MediaCodec mediacodec = null;
        MediaFormat fixedMediaFormat = null;
        for (int i = 0; i < codecInfos.length; i++) {
            try {
                Thread.sleep(100L);
                mediacodec = MediaCodec.createByCodecName(codecInfos[i].getName());
                MediaCodecInfo mediacodecinfo = mediacodec.getCodecInfo();
                if (!mediacodecinfo.isEncoder()) {
                    s = (new StringBuilder()).append("MediaCodec is not Video Encoder: ").append(mediacodecinfo.getName()).toString();
                    Log.e("CodecCreationUtils", s);
                    CrashlyticsWrapper.recordException(new VideoEngineException(s));
                    mediacodec.release();
                    mediacodec = null;
                }
                if (mediacodec != null) {
                    Log.i("CodecCreationUtils", (new StringBuilder()).append(" Video Encoder: ").append(mediacodec.getCodecInfo().getName()).toString());
                    // findCodecByName searches only video/avc encoders, so for any other MIME type
                    // this lookup returns null and the format is aligned to the default 16x16
                    // instead of the codec's own alignment.
                    CodecInfo codecInfo = MediaCodecUtils.findCodecByName(mediacodec.getCodecInfo().getName());
                    if (codecInfo != null) {
                        Log.d("CodecCreationUtils", codecInfo.describe());
                        fixedMediaFormat = TrackInfo.fixFormatForCodec(mediaformat, codecInfo);
                    } else {
                        Log.d("CodecCreationUtils", "Cannot find video encoder info, fixing for default alignments");
                        fixedMediaFormat = TrackInfo.fixFormatAlignment(mediaformat,
                                16,
                                16);
                    }
                    mediacodec.configure(fixedMediaFormat, null, null, 1);
                }
            } catch (Throwable throwable) {
                Log.e("CodecCreationUtils",throwable.toString());
                if (mediacodec != null) {
                    Log.e("CodecCreationUtils", (new StringBuilder()).append("failed to configure video encoder: ").append(mediacodec.getName()).toString());

                    // needToRelease starts true only when the format that just failed was already
                    // 16-aligned, because realigning could not change it. The retry builds its
                    // aligned copy from the caller's original mediaformat, not from the
                    // codec-adjusted one. If that second configure succeeds, the flag stays false
                    // and the codec is returned below.
                    boolean needToRelease = isSixteenAligned(fixedMediaFormat);
                    // Retry once with 16-aligned dimensions unless the format already is aligned
                    if (!isSixteenAligned(fixedMediaFormat)) {
                        fixedMediaFormat = TrackInfo.fixFormatAlignment(
                                mediaformat,
                                16,
                                16
                        );
                        try {
                            mediacodec.configure(fixedMediaFormat, null, null, 1);
                        } catch (Throwable retryError) {
                            needToRelease = true;
                        }
                    }

                    // The codec is released when no retry was possible or the aligned retry itself threw. A successful
                    // retry keeps it for the return below.
                    if (needToRelease) {
                        mediacodec.release();
                        mediacodec = null;
                    }
                }
            }

            if (mediacodec != null) {
                Log.i("CodecCreationUtils", (new StringBuilder()).append("Successfully configured video encoder: ").append(mediacodec.getName()).toString());
                return mediacodec;
            }
        }

        // Null here, since every configured codec has already been returned inside the loop.
        return mediacodec;
    }
}
