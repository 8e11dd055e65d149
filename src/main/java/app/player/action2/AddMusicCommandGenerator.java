/*
 * Builds the command arguments for adding a music track to a video. generateCommand wraps the
 * video path and its AV info, and builds the audio description, volumes and time range from the
 * bundle. It then delegates to VideoAddMusicCommandGenerator and keeps the resulting action so
 * that getId can report its output file.
 */
package app.player.action2;

import android.os.Bundle;

import app.media.codec.VideoAddMusicCommandGenerator;
import app.media.model.MediaInfo;

import com.media.common.av.AVInfo;
import com.media.common.ffmpeg.NativeWrapper;
import com.media.video.data.VideoInfo;

public class AddMusicCommandGenerator implements CommandGenerator
{
  public FileProcessAction action = null;
  public AddMusicCommandGenerator()
  {
  }

  @Override
  public String[] generateCommand(String videoPath, AVInfo videoAvinfo, Bundle bundle)
  {
    VideoInfo videoInfo = new VideoInfo();
    videoInfo.fullPath = videoPath;
    // Math.random() * Integer.MAX_VALUE is in [0, MAX_VALUE), and negating it gives an id between
    // -(MAX_VALUE - 1) and 0; for example 0.5 gives -1073741823.
    videoInfo.mediaId = (int) (Math.random() * Integer.MAX_VALUE * -1);
    videoInfo.setUseLocalAvInfo(true);
    videoInfo.setAvInfo(videoAvinfo);

    // Volume and time keys missing from the bundle read as 0.
    float fVideoVol = bundle.getFloat("fVideoVolumeLevel");
    float fMusicVol = bundle.getFloat("fAudioVolumeLevel");
    int audioStartTime = bundle.getInt("audioStartTime");
    int audioEndTime = bundle.getInt("audioEndTime");

    MediaInfo audioMediaInfo = new MediaInfo();
    audioMediaInfo.readFromBundle(bundle);
    if(audioMediaInfo.getLocalAvInfo() == null)
    {
      // The audio's AV info is read natively only when the bundle did not already supply it.
      AVInfo audioAvinfo = NativeWrapper.getInstance().readAVInfo(audioMediaInfo.path);
      audioMediaInfo.setAvInfo(audioAvinfo);
    }
    audioMediaInfo.setUseLocalAvInfo(true);

    VideoAddMusicCommandGenerator videoAddMusicCommandGenerator = new VideoAddMusicCommandGenerator();
    action = videoAddMusicCommandGenerator.generateAddMusicAction(videoInfo, audioMediaInfo, fVideoVol, fMusicVol, audioStartTime, audioEndTime);
    String[] commandArgv = action.getCommandArgv();

    return commandArgv;
  }

  /**
   * The output file of the generated step identifies it.
   */
  @Override
  public String getId()
  {
    // action is assigned only in generateCommand, so calling getId before it throws
    // NullPointerException.
    return action.getOutputFile();
  }
}
