/*
 * Maps an audio codec name to a descriptor, reusing one instance per recognised name through a
 * lazily created static map. Names are matched exactly and case-sensitively against ten known
 * names. A null or unrecognised name gets a new NullAudioCodec, which is logged and never cached,
 * so callers always receive a non-null codec.
 */
package app.media.codec;

import java.util.HashMap;
import java.util.Map;

import app.util.AppLog;

public class AudioCodecFactory 
{
	/**
	 * Shared by every caller. It stays null until the first call with a non-null name, then holds
	 * one instance for each recognised name requested so far.
	 */
	public static Map<String, AudioCodec> codecCache = null;

	public static AudioCodec createByName(String codec) 
	{
		// A null name returns before the map is created or read, so null never becomes a key.
		if (codec == null) {
			AudioCodec ac = new NullAudioCodec();
			AppLog.error("AudioCodecFactory.createByName - codecName is Null creating default...");
			return ac;
		}

        AudioCodec ac = null;
        if (codecCache == null) {
            codecCache = new HashMap<String, AudioCodec>();
        }

        // On a cache hit, the caller gets the same object that earlier callers got for that name,
        // so all users of a name share one descriptor.
        if (codecCache.containsKey(codec)) {
            ac = codecCache.get(codec);
        } else

            if (codec.equals("amr")) {
                ac = new AmrCodec();
                codecCache.put("amr", ac);
            } else

                if (codec.equals("aac")) {
                    ac = new AacCodec();
                    codecCache.put("aac", ac);
                } else

                    if (codec.equals("mp2")) {
                        ac = new Mp2Codec();
                        codecCache.put("mp2", ac);
                    } else

                        if (codec.equals("mp3")) {
                            ac = new Mp3Codec();
                            codecCache.put("mp3", ac);
                        } else

                            if (codec.equals("ac3")) {
                                ac = new Ac3Codec();
                                codecCache.put("ac3", ac);
                            } else

                                if (codec.equals("pcm_s16le")) {
                                    ac = new PcmS16leCodec();
                                    codecCache.put("pcm_s16le", ac);
                                } else

                                    if (codec.equals("pcm_u8")) {
                                        ac = new PcmU8AudioCodec();
                                        codecCache.put("pcm_u8", ac);
                                    } else

                                        if (codec.equals("flac")) {
                                            ac = new FlacCodec();
                                            codecCache.put("flac", ac);
                                        } else

                                            if (codec.equals("wma")) {
                                                ac = new WmaAudioCodec();
                                                codecCache.put("wma", ac);
                                            } else

                                               if (codec.equals("vorbis")) {
                                                   ac = new VorbisAudioCodec();
                                                   codecCache.put("vorbis", ac);
                                               }
                                               else {
                                                   // Any other name, for example "AAC" in upper case,
                                                   // gets a fresh NullAudioCodec on every call. It is
                                                   // logged each time because nothing is stored for it.
                                                   ac = new NullAudioCodec();
                                                   AppLog.error("AudioCodecFactory.createByName - Codec not FOUND : " + codec + " Creating default...");
                                               }

		return ac;
	}

}
