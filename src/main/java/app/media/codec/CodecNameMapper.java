/*
 * Translates codec names in two steps through two static tables filled once when the class loads.
 * Names reported by ffmpeg are folded to one name per codec family, and that name is then turned
 * into the encoder name used for encoding. Both lookups return their input when a name is unknown.
 * For example wmav2 folds to wma, which maps back to the wmav2 encoder, and amr_nb folds to amr,
 * which becomes libopencore_amrnb.
 */
package app.media.codec;

import app.util.AppLog;
import java.util.HashMap;
import java.util.Map;

public class CodecNameMapper {

	/**
	 * Many-to-one: several decoder names, such as wmv1, wmv3 and msmpeg4v2, share one codec name.
	 */
	public static Map<String, String> ffmpegToCodecNames;
	/**
	 * One encoder per codec name; some differ from their key, as h264 maps to libx264, while
	 * others such as hevc map to themselves.
	 */
	public static Map<String, String> codecToEncoderNames;

	static {
		ffmpegToCodecNames = new HashMap<String, String>();
		codecToEncoderNames = new HashMap<String, String>();

		codecToEncoderNames.put("wma", "wmav2");
		ffmpegToCodecNames.put("wmav1", "wma");
		ffmpegToCodecNames.put("wmav2", "wma");
		ffmpegToCodecNames.put("wmalossless", "wma");
		ffmpegToCodecNames.put("wmapro", "wma");
		ffmpegToCodecNames.put("wmavoice", "wma");
		
		codecToEncoderNames.put("amr", "libopencore_amrnb");
		ffmpegToCodecNames.put("amr_nb", "amr");
		ffmpegToCodecNames.put("amrnb", "amr");
        ffmpegToCodecNames.put("libopencore_amrnb", "amr");
		
		codecToEncoderNames.put("aac", "aac");
		ffmpegToCodecNames.put("libfaac", "aac");
		ffmpegToCodecNames.put("aac", "aac");

		codecToEncoderNames.put("mp3", "libmp3lame");
		ffmpegToCodecNames.put("mp3", "mp3");

		codecToEncoderNames.put("mp2", "mp2");
		ffmpegToCodecNames.put("mp2", "mp2");

		codecToEncoderNames.put("ac3", "ac3");
		ffmpegToCodecNames.put("ac3", "ac3");

		codecToEncoderNames.put("pcm_s16le", "pcm_s16le");
		ffmpegToCodecNames.put("pcm_s16le", "pcm_s16le");
		
		codecToEncoderNames.put("pcm_u8", "pcm_u8");
		ffmpegToCodecNames.put("pcm_u8", "pcm_u8");

		codecToEncoderNames.put("flac", "flac");
		ffmpegToCodecNames.put("flac", "flac");
		
		codecToEncoderNames.put("vorbis", "vorbis");
		ffmpegToCodecNames.put("vorbis", "vorbis");
		

		codecToEncoderNames.put("wmv", "msmpeg4v3");
		ffmpegToCodecNames.put("wmv1", "wmv");
		ffmpegToCodecNames.put("wmv2", "wmv");
		ffmpegToCodecNames.put("wmv3", "wmv");
		ffmpegToCodecNames.put("msmpeg4v1", "wmv");
		ffmpegToCodecNames.put("msmpeg4v2", "wmv");
		ffmpegToCodecNames.put("msmpeg4v3", "wmv");

		codecToEncoderNames.put("h263", "h263");
		ffmpegToCodecNames.put("h263", "h263");

		codecToEncoderNames.put("h264", "libx264");
		ffmpegToCodecNames.put("h264", "h264");
        ffmpegToCodecNames.put("libx264", "h264");

		codecToEncoderNames.put("rawvideo", "rawvideo");
		ffmpegToCodecNames.put("rawvideo", "rawvideo");
		


		codecToEncoderNames.put("mpeg4", "mpeg4");
		ffmpegToCodecNames.put("mpeg4", "mpeg4");

		codecToEncoderNames.put("mpeg2video", "mpeg2video");
		ffmpegToCodecNames.put("mpeg2video", "mpeg2video");

		codecToEncoderNames.put("mpeg1video", "mpeg1video");
		ffmpegToCodecNames.put("mpeg1video", "mpeg1video");

		codecToEncoderNames.put("flv", "flv");
		ffmpegToCodecNames.put("flv", "flv");
		ffmpegToCodecNames.put("flv1", "flv");

		codecToEncoderNames.put("mjpeg", "mjpeg");
		ffmpegToCodecNames.put("mjpeg", "mjpeg");

		codecToEncoderNames.put("theora", "theora");
		ffmpegToCodecNames.put("theora", "theora");

		codecToEncoderNames.put("vp8", "vp8");
		ffmpegToCodecNames.put("vp8", "vp8");

		codecToEncoderNames.put("vp9", "vp9");
		ffmpegToCodecNames.put("vp9", "vp9");

		codecToEncoderNames.put("png", "png");
		ffmpegToCodecNames.put("png", "png");
		
		codecToEncoderNames.put("bmp", "bmp");
		ffmpegToCodecNames.put("bmp", "bmp");

		codecToEncoderNames.put("hevc", "hevc");
		ffmpegToCodecNames.put("hevc", "hevc");
	}

	public static String fromFfmpegName(String ffmpegCodecName) {

		String codecName = ffmpegCodecName;
		
		// Unknown names are logged and passed through unchanged; a null name is never a key in
		// this HashMap, so it is logged and null is returned.
		if (ffmpegToCodecNames.containsKey(ffmpegCodecName)) {
			codecName = ffmpegToCodecNames.get(ffmpegCodecName);
		} else {
            AppLog.error("CodecNameMapper.fromFFMPEG, ffmpegCOdecName: "+ ffmpegCodecName +" not found!!");
        }
		
		return codecName;
	}

	public static String toEncoderName(String codecName) {

		// Unlike fromFfmpegName, a missing entry is not logged; mp3 becomes libmp3lame while an
		// unlisted name comes back as is.
		String encoderName = codecToEncoderNames.containsKey(codecName) ? codecToEncoderNames.get(codecName) : codecName;
		return encoderName;
	}
}
