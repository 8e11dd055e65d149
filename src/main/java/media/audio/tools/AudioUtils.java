/*
 * Audio helpers. isAudioEffectSupported checks whether the device lists an effect type.
 * createTempAudioFileFromUri copies the content behind a URI that has an authority into a file in
 * tempDir and describes that file with a MediaInfo. It uses the app context from MediaLibrary, so
 * MediaLibrary.init must have run first.
 */
package media.audio.tools;

import android.media.audiofx.AudioEffect;
import android.net.Uri;

import app.file.FileUtils;
import app.media.model.MediaInfo;
import app.util.AppLog;
import app.util.MediaUtils;
import app.util.StringUtils;
import media.library.MediaLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

public class AudioUtils
{
  public AudioUtils()
  {
  }

  public static boolean isAudioEffectSupported(UUID effectUUID)
  {
    // Each descriptor's type field is the effect type UUID, and the given UUID is compared against
    // it.
    AudioEffect.Descriptor[] descriptors = AudioEffect.queryEffects();
    if ((descriptors == null))
    {
      return false;
    }

    for (int i = 0; i < descriptors.length; i++)
    {
      if (descriptors[i].type.equals(effectUUID))
      {
        return true;
      }
    }
    return false;
  }

  public static MediaInfo createTempAudioFileFromUri(Uri uri, File tempDir)
  {
    MediaInfo tempMediaInfo = null;
    File audioFile = null;
    InputStream audioIs = null;

    // A URI without an authority is not copied and the method returns null.
    if (uri.getAuthority() != null)
    {
      String fileName;
      FileOutputStream audioFos = null;
      AppLog.info("AudioUtils.createTempAudioFileFromUri, uri: " + uri.toString());
      try
      {
        fileName = MediaUtils.getFileDisplayName(MediaLibrary.getAppContext(), uri);
        if (fileName != null)
        {
          // getName keeps only the last path segment, so a display name containing slashes cannot
          // place the file outside tempDir. Empty, "." and ".." names are rejected.
          String baseName = new File(fileName).getName();
          if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals(".."))
          {
            audioFile = new File(tempDir, baseName);
          }
        }
        // no usable display name available: fall back to a random file name
        if (audioFile == null)
        {
          fileName = StringUtils.randomLetters(5) + ".dat";
          audioFile = new File(tempDir, fileName);
        }
        audioFos = new FileOutputStream(audioFile);
        audioIs = MediaLibrary.getAppContext().getContentResolver().openInputStream(uri);
        // The copy uses 1024-byte chunks until read returns -1 at end of stream.
        byte[] buf = new byte[1024];
        int len;
        while ((len = audioIs.read(buf)) != -1)
        {
          audioFos.write(buf, 0, len);
        }
        audioIs.close();
        audioFos.flush();
        audioFos.close();
      
        tempMediaInfo = new MediaInfo();
        // Truncating a value in [0, MAX_VALUE) and negating it gives an id between -(MAX_VALUE -
        // 1) and 0, which keeps it out of the positive range.
        tempMediaInfo.mediaId = (int) (Math.random() * (double) Integer.MAX_VALUE);
        tempMediaInfo.mediaId *= -1;
        tempMediaInfo.path = audioFile.getAbsolutePath();
        tempMediaInfo.setUri(Uri.fromFile(new File(tempMediaInfo.path)));
        tempMediaInfo.titleKey = FileUtils.getFileNameWithoutExtension(tempMediaInfo.path);

        AppLog.debug("AudioUtils.createTempAudioFileFromUri, created temp file: " + tempMediaInfo.path);
      }
      catch (Throwable throwable)
      {
        // A failure while opening or copying is logged, not thrown, and leaves the result null
        // when it happens before the MediaInfo is created.
        AppLog.error("AudioUtils.createTempAudioFileFromUri, exception: " + throwable.toString());
      }
      finally
      {
        // On success the input stream is already closed, so this second close only matters when
        // the copy failed.
        if (audioIs != null)
        {
          try
          {
            audioIs.close();
          }
          catch (Throwable e)
          {
            e.printStackTrace();
          }
        }
      }
    }
    return tempMediaInfo;
  }

}
