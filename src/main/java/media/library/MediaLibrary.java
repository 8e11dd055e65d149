/*
 * Process-wide static holder for the application context, support configuration and remote service
 * communicator. init stores all three, and each getter returns null until init has run.
 */
package media.library;

import android.content.Context;
import android.util.Log;

import app.ffmpeg.remote.RemoteServiceCommunicator;
import app.support.SupportConfig;
import app.util.AppLog;

public class MediaLibrary
{
  public static SupportConfig config = null;
  public static Context appContext = null;
  public static RemoteServiceCommunicator host = null;

  public MediaLibrary()
  {
  }

  public static Context getAppContext()
  {
    return appContext;
  }


  public static SupportConfig getConfig()
  {
    return config;
  }

  public static RemoteServiceCommunicator getHost()
  {
    return host;
  }

  public static void init(RemoteServiceCommunicator host, Context context, SupportConfig supportConfig)
  {
    Log.i(AppLog.tag, "MediaLibrary.init");
    MediaLibrary.host = host;
    appContext = context;
    config = supportConfig;
  }
}
