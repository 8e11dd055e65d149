/*
 * Builds the ContainerFormat to write, from a file extension, from probed stream info in AVInfo,
 * or from both. createContainer reconciles the two: it takes whichever source alone yields a
 * container, keeps the extension's choice when both agree, and otherwise checks the probed audio
 * and video codecs against each candidate, ending at GenericMp4Container when neither fits. Codec
 * names from AVInfo pass through CodecNameMapper before the codec factories see them.
 */
package app.media.codec;

import app.util.AppLog;
import com.media.common.av.AVInfo;

public class ContainerFactory {

	/**
	 * Chooses by prefix of AVInfo.m_ContainerName and returns null when the info, the name or the
	 * prefix is not recognised.
	 */
	public static ContainerFormat createByAvInfo(AVInfo avInfo) {
		AppLog.info("ContainerFactory.createByAVInfo");
		ContainerFormat container = null;

		if (avInfo == null) {
			AppLog.error("ContainerFactory.createByAVInfo, AVInfo is null!");
			return container;
		}

		String avConatinerName = avInfo.m_ContainerName;

		if (avConatinerName == null) {
			AppLog.error("ContainerFactory.createByAVInfo, AVInfo.m_ContainerName is null!");
			return container;
		}

		// A name starting with mov yields Mp4Container, not MovContainer.
		if (avConatinerName.startsWith("mov")) {
			container = new Mp4Container();
		} else if (avInfo.m_ContainerName.startsWith("matroska,webm")) {
			AudioCodec audioCodec = AudioCodecFactory.createByName(CodecNameMapper.fromFfmpegName(avInfo.m_AudioCodecName));
			VideoCodec videoCodec = VideoCodecFactory.createByName(CodecNameMapper.fromFfmpegName(avInfo.m_VideoCodecName));

			// A matroska,webm name is split by codec: vp8 or vp9 video, or vorbis audio, selects
			// WebM, anything else Matroska.
			if (videoCodec.getName().equals("vp8") || videoCodec.getName().equals("vp9") || audioCodec.getName().equals("vorbis"))
				container = new WebmFormat();
			else
				container = new MatroskaContainer();
		} else if (avInfo.m_ContainerName.startsWith("flv")) {
			container = new FlvContainer();
		} else if (avInfo.m_ContainerName.startsWith("asf")) {
			container = new WmvFormat();
		} else if (avInfo.m_ContainerName.startsWith("mpeg")) {
			container = new MpegContainer();
		}

		return container;
	}

	/**
	 * Matches case-insensitively; null or an unlisted extension gives null, ogv shares
	 * OggContainer with ogg and m4v shares Mp4Container with mp4.
	 */
	public static ContainerFormat createByExtension(String extension) {
		ContainerFormat container = null;

		if (extension == null)
			return container;

		if (extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("3gpp")) {
			container = new Container3gp();
		} 
        else if (extension.equalsIgnoreCase("3g2")) {
			container = new Container3gp2();
		} 
        else if (extension.equalsIgnoreCase("vob")) {
			container = new VobContainer();
		} 
        else if (extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("m4v")) {
			container = new Mp4Container();
		} 
        else if (extension.equalsIgnoreCase("mpg")) {
			container = new MpegContainer();
		} 
        else if (extension.equalsIgnoreCase("mov")) {
			container = new MovContainer();
		}
        else if (extension.equalsIgnoreCase("flv")) {
			container = new FlvContainer();
		}
        else if (extension.equalsIgnoreCase("avi")) {
			container = new AviContainer();
		}
        else if (extension.equalsIgnoreCase("mkv")) {
			container = new MatroskaContainer();
		}
        else if (extension.equalsIgnoreCase("wmv")) {
			container = new WmvFormat();
		}
        else if (extension.equalsIgnoreCase("mp3")) {
			container = new Mp3Container();
		}
        else if (extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("ogv")) {
			container = new OggContainer();
		}
		else if(extension.equalsIgnoreCase("webm")){
		    container = new WebmFormat();
		}
		
		return container;
	}

	public static ContainerFormat createContainer(String extension, AVInfo avInfo) {
		ContainerFormat containerByAvInfo;
        ContainerFormat container = containerByAvInfo = null;

		// Without probed info the extension decides alone, so this is the only path that can
		// return null.
		if (avInfo == null) {
			container = createByExtension(extension);
			return container;
		}

		container = createByExtension(extension);
		containerByAvInfo = createByAvInfo(avInfo);
   
		if (container == null && containerByAvInfo != null)
		{
			container = containerByAvInfo;
			return container;
		}
		
		// Only the extension gave a container
		if (container != null && containerByAvInfo == null)
        	return container;
			
        // Extension and AVInfo agree on the format
        if (container != null && container.matchesFormat(containerByAvInfo))
        {
            return container;
        }
		// Check if previous calculated container accepts this codecs
		AudioCodec audioCodec = AudioCodecFactory.createByName(CodecNameMapper.fromFfmpegName(avInfo.m_AudioCodecName));
		VideoCodec videoCodec = VideoCodecFactory.createByName(CodecNameMapper.fromFfmpegName(avInfo.m_VideoCodecName));

		// The probed container wins when it accepts both codecs: for extension avi and a matroska
		// file holding h264 and aac, matchesFormat fails (mkv against avi) and MatroskaContainer,
		// which accepts any codec, is returned.
		if (containerByAvInfo != null && containerByAvInfo.acceptsAudioCodec(audioCodec) && containerByAvInfo.acceptsVideoCodec(videoCodec)) {
			container = containerByAvInfo;
		} else if (container != null && container.acceptsAudioCodec(audioCodec) && container.acceptsVideoCodec(videoCodec)) {
			return container;
		} else {
			// Reached also when both lookups gave null.
			container = new GenericMp4Container();
			AppLog.error("ContainerFactory.createContainer failed!");
		}
		
		return container;
	}
}
