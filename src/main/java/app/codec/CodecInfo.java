/*
 * Snapshot of one codec's name, the MIME type it was queried for and that type's video
 * capabilities, built by MediaCodecUtils searches and read by CodecFactory and the logging
 * helpers.
 */
package app.codec;

import android.media.MediaCodecInfo;

public class CodecInfo {

    public final String name;
    public final String mime;
    public final MediaCodecInfo.VideoCapabilities videoCapabilities;

    public CodecInfo(String name, String mime, MediaCodecInfo.CodecCapabilities capabs) {
        this.name = name;
        this.mime = mime;
        // getVideoCapabilities returns null for non-video types such as an audio MIME type, and
        // describe dereferences this field, so describe needs a video codec.
        this.videoCapabilities = capabs.getVideoCapabilities();
    }

    public String getName() {
        return name;
    }

    public String getMime() {
        return mime;
    }

    public MediaCodecInfo.VideoCapabilities getVideoCapabilities() {
        return videoCapabilities;
    }

    public String describe() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("DecoderEncoder: ").append(name);
        sb.append(" Mime: ").append(mime);
        sb.append(" Bitrates: ").append(videoCapabilities.getBitrateRange().toString());
        sb.append(" FPS: ").append(videoCapabilities.getSupportedFrameRates().toString());
        sb.append(" W: ").append(videoCapabilities.getSupportedWidths().toString());
        sb.append(" H: ").append(videoCapabilities.getSupportedHeights().toString());
        sb.append(" W-Align: ").append(videoCapabilities.getWidthAlignment());
        sb.append(" H-Align: ").append(videoCapabilities.getHeightAlignment());
        return sb.toString();
    }
}
