/*
 * Maps the codec string in the public field to a file extension, using one exact-match test per
 * known codec.
 */
package app.media.model;

public class AudioOutputFormat {

    public String codec = "aac";

    public AudioOutputFormat() {}

    /**
     * Unknown codecs fall back to m4a, the same as aac; for example, codec "opus" gives "m4a".
     */
    public String extension() {
        if (isAac()) return "m4a";
        else if (isMp3()) return "mp3";
        else if (isFlac()) return "flac";
        else if (isWav()) return "wav";
        // else return aac
        else return "m4a";
    }

    public boolean isAac() {
        return codec.contentEquals("aac");
    }

    public boolean isFlac() {
        return codec.contentEquals("flac");
    }

    public boolean isMp3() {
        return codec.contentEquals("mp3");
    }

    public boolean isWav() {
        return codec.contentEquals("wav");
    }

}
