/*
 * Loads the MediaStore mini video thumbnail for one VideoInfo into a Bitmap held on the action.
 * Callers set contentResolver and videoInfo, call execute, then read getThumbnail. Most status
 * queries return constants; isLoaded and isCanceled report the public loaded and canceled fields,
 * which this class's own code does not change.
 */
package app.player.action2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import app.player.PlayerActionType;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.media.video.data.VideoInfo;

public class ThumbnailLoadAction implements PlayerAction
{
    public Bitmap thumbnail = null;
    public ContentResolver contentResolver = null;
    public VideoInfo videoInfo = null;
    public boolean loaded = false;
    public boolean canceled = false;

    @Override
    public boolean isAvailable()
    {
        return true;
    }
    @Override
    public boolean isRunning()
    {
        return false;
    }

    @Override
    public boolean isCompleted()
    {
        return false;
    }

    @Override
    public boolean isPipeAction()
    {
        return false;
    }

    @Override
    public boolean isLoaded()
    {
        return loaded;
    }

    @Override
    public boolean isPaused()
    {
        return false;
    }

    @Override
    public boolean isCanceled()
    {
        return canceled;
    }

    @Override
    public boolean isFailed()
    {
        return false;
    }

    @Override
    public int getProgress()
    {
        return 0;
    }

    @Override
    public PlayerActionType getType()
    {
        return PlayerActionType.PLAYER_ACTION_LOAD_THUMBNAIL;
    }

    @Override
    public boolean execute()
    {
        boolean bRet = false;

        // Both inputs are required; if either is missing it returns false and any earlier
        // thumbnail stays.
        if((videoInfo == null) || (contentResolver == null))
        {
            return false;
        }
        try
        {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inSampleSize 2 asks the decoder for half the width and height, a quarter of the
            // pixels.
            bounds.inSampleSize = 2;

            // Looked up by videoInfo.mediaId; a null bitmap makes execute return false.
            thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, videoInfo.mediaId,
                    MediaStore.Video.Thumbnails.MINI_KIND, bounds);

            bRet = (thumbnail != null) ? true : false;
        }
        catch(Throwable tr)
        {
            // Catching Throwable also catches errors such as OutOfMemoryError from decoding; they
            // are logged with VM memory figures and reported, and execute returns false.
            AppLog.error("ThumbnailLoadAction.doAction - Exception caught");
            AppLog.error(tr.toString());
            AppLog.error("VM MAX MEMORY: " + Runtime.getRuntime().maxMemory() + " VM TOTAL MEMORY: " + Runtime.getRuntime().totalMemory() + " VM FREE MEMORY: " + Runtime.getRuntime().freeMemory());
            CrashlyticsWrapper.recordException(tr);
        }

        return bRet;
    }
    public Bitmap getThumbnail()
    {
        // Null until execute stores a bitmap; a lookup that returns null also replaces an earlier
        // bitmap with null.
        return thumbnail;
    }
    public VideoInfo getVideoInfo()
    {
        return videoInfo;
    }
}
