/*
 * Static helpers for actions. createActionFromBundle rebuilds a FileProcessAction from a saved
 * Bundle: it picks a concrete class from the "FileProcessType" entry and lets that object restore
 * its own fields from the same bundle. actionTypeName turns a numeric action type into a readable
 * label.
 */
package app.player.action2;

import android.os.Bundle;

import app.util.AppLog;

public class ActionUtils 
{
  public ActionUtils()
  {
  }
  
  public static FileProcessAction createActionFromBundle(Bundle bundle)
  {
    FileProcessAction action;
    
    if(bundle == null)
    {
      // Callers get null back for a null bundle and must check for it.
      action = null;
      AppLog.error("ActionUtils.getActionFromBundle, Bundle is NULL!");
    } else {
      // A missing key reads as 0, which selects the same class as type 0.
      int type = bundle.getInt("FileProcessType", 0);
      switch(type)
      {
        case 0:
        {
          action = new FFmpegFileProcessAction();
          break;
        }
        case 1:
        {
          action = new MultipleFileProcessAction();
          break;
        }
        case 2:
        {
          action = new ReverseVideoSegmentAction();
          break;
        }
        // Unknown types fall back to FFmpegFileProcessAction with a warning, so restoreInstance
        // below is called on a non-null action in every branch.
        default:
        {
          AppLog.warn("ActionUtils.getActionFromBundle, DEFAULT case!");
          action = new FFmpegFileProcessAction();
        } 
      }
      
      // The chosen action reads the rest of its state from the same bundle it was selected by.
      action.restoreInstance(bundle);
    }
    
    return action;
  }

  /**
   * Codes without their own label get a generic one; for example 310 gives "ACTION_310".
   */
  public static String actionTypeName(int action_type) 
  {
    String name = "";
    switch (action_type) 
    {
    case 10:
      name = "ACTION_EXTRACT_AUDIO";
      break;
    case 20:
      name = "ACTION_CHANGE_MUSIC_VOLUME_LEVEL";
      break;
    case 30:
      name = "ACTION_MERGE_AUDIO";
      break;
    case 40:
      name = "ACTION_JOIN_FILES";
      break;
    case 50:
      name = "ACTION_VIDEO_AUDIO_COMBINE";
      break;
    case 80:
      name = "ACTION_SLIDE_MAKER_IMG_PREPARATION";
      break;
    case 90:
      name = "ACTION_SLIDE_MAKER";
      break;
    case 60:
      name = "ACTION_VIDEO_TRANSCODE_FOR_JOIN";
      break;
    case 120:
      name = "ACTION_THUMBNAIL_FOR_VIDEO_EFFECTS";
      break;
    case 150:
      name = "ACTION_ROTATE_VIDEO";
      break;
    case 160:
      name = "ACTION_TRANSCODE_VIDEO";
      break;
    case 170:
      name = "ACTION_TRIM_VIDEO";
      break;
    case 190:
      name = "ACTION_ROTATE_IMAGE";
      break;
    case 400:
      name = "ACTION_TEMP_AUDIO_MIX_FOR_VIDEO_EDITOR";
      break;
    case 210:
      name = "ACTION_CROP_VIDEO";
      break;
    case 230:
      name = "ACTION_READ_AVINFO";
      break;
    case 130:
      name = "ACTION_VIDEO_EFFECT";
      break;
    case 140:
      name = "ACTION_VIDEO_EFFECT_PREVIEW";
      break;
    case 180:
      name = "ACTION_TRIM_AND_EXTRACT_AUDIO";
      break;
    case 110:
      name = "ACTION_ADD_TEXT";
      break;
    case 220:
      name = "ACTION_SPLIT_VIDEO";
      break;
    case 200:
      name = "ACTION_REPLACE_AUDIO";
      break;
    case 240:
      name = "ACTION_VIDEO_TOOLBOX";
      break;
    case 250:
      name = "ACTION_VIDEO_TOOLBOX_PREVIEW";
      break;
    case 70:
      name = "ACTION_AUDIO_ONLY_TRANSCODE_FOR_JOIN";
      break;
    case 100:
      name = "ACTION_FRAME_GRAB";
      break;
    case 260:
      name = "ACTION_REVERSE_VIDEO_SEGMENT_TO_IMG_SEQUENCE";
      break;
    case 270:
      name = "ACTION_REVERSE_VIDEO_IMG_SEQUENCE_TO_VIDEO_SEGMENT";
      break;
    case 280:
      name = "ACTION_REVERSE_VIDEO_JOIN";
      break;
    case 290:
      name = "ACTION_CONVERT_TO_GIF";
      break;
    case 300:
      name = "ACTION_GENERATE_AUDIO_WAVEFORM";
      break;
    case 0:
      // The number is appended here too, so type 0 yields "ACTION_DEFAULT0".
      name = "ACTION_DEFAULT" + String.valueOf(action_type);
      break;
    default:
      name = "ACTION_" + String.valueOf(action_type);
    }
    return name;
  }
  
}
