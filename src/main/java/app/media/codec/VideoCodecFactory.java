/*
 * Maps a codec name to a VideoCodec object, reusing one instance per name through a static cache
 * created on first use. ContainerFactory passes names through CodecNameMapper.fromFfmpegName
 * first. The method never returns null: a null or unknown name yields a fresh NullVideoCodec,
 * which is not cached.
 */
package app.media.codec;

import app.util.AppLog;
import java.util.HashMap;
import java.util.Map;

public class VideoCodecFactory {

	/**
	 * Keyed by codec name; null until the first createByName call with a non-null name.
	 */
	public static Map<String, VideoCodec> codecCache = null;

	public static VideoCodec createByName(String codecName) {
		VideoCodec videoCodec = null;
		
		// Without this check, codecName.equals below would throw for a null name.
		if(codecName == null)
		{
			videoCodec = new NullVideoCodec();
			AppLog.error("VideoCodecFactory.createByName - codecName is Null creating default...");
			return videoCodec;
		}

		if (codecCache == null) {
			codecCache = new HashMap<String, VideoCodec>();
		}

		// A cache hit returns the same instance as earlier calls, so callers share codec objects.
		if (codecCache.containsKey(codecName)) {
			videoCodec = codecCache.get(codecName);
		} else {
			if (codecName.equals("h263")) {
				videoCodec = new H263VideoCodec();
				codecCache.put("h263", videoCodec);
			} else if (codecName.equals("h264")) {
				videoCodec = new H264VideoCodec();
				codecCache.put("h264", videoCodec);
			} else if (codecName.equals("mpeg4")) {
				videoCodec = new Mpeg4VideoCodec();
				codecCache.put("mpeg4", videoCodec);
			} else if (codecName.equals("mpeg2video")) {
				videoCodec = new Mpeg2VideoCodec();
				codecCache.put("mpeg2video", videoCodec);
			} else if (codecName.equals("mpeg1video")) {
				videoCodec = new Mpeg1VideoCodec();
				codecCache.put("mpeg1video", videoCodec);
			} else if (codecName.equals("flv") || codecName.equals("flv1")) {
				videoCodec = new FlvVideoCodec();
				codecCache.put("flv", videoCodec);
			} else if (codecName.equals("mjpeg")) {
				videoCodec = new MjpegVideoCodec();
				codecCache.put("mjpeg", videoCodec);
			} else if (codecName.equals("wmv")) {
				videoCodec = new WmvVideoCodec();
				codecCache.put("wmv", videoCodec);
			} else if (codecName.equals("theora")) {
				videoCodec = new TheoraVideoCodec();
				codecCache.put("theora", videoCodec);
			} else if (codecName.equals("vp8")) {
				videoCodec = new Vp8VideoCodec();
				codecCache.put("vp8", videoCodec);
			} else if (codecName.equals("vp9")) {
				videoCodec = new Vp9VideoCodec();
				codecCache.put("vp9", videoCodec);
			} else if (codecName.equals("png")) {
				videoCodec = new PngVideoCodec();
				codecCache.put("png", videoCodec);
			} else if (codecName.equals("bmp")) {
				videoCodec = new BmpVideoCodec();
				codecCache.put("bmp", videoCodec);
			} else if (codecName.equals("hevc")) {
				videoCodec = new HevcVideoCodec();
				codecCache.put("hevc", videoCodec);
			} else if (codecName.equals("rawvideo")) {
				videoCodec = new RawVideoCodec();
				codecCache.put("rawvideo", videoCodec);
			} else {
				// Unknown names are logged and not stored, so each such call builds a new
				// NullVideoCodec.
				videoCodec = new NullVideoCodec();
				AppLog.error("VideoCodecFactory.createByName - Codec not FOUND : " + codecName + " Creating default...");
			}
		}

		return videoCodec;
	}
}
