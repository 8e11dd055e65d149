/*
 * Writes a bitmap to a PNG file, asks the media scanner to index it, records the scanned item with
 * the image list, and then tells the caller. buildOutputPath derives the target name from the
 * configured image folder. saveBitmap writes the file and starts the scan. notifyMediaScanned
 * turns the scanned content URI into a media id and updates ImageListManager.
 */
package app.collage.builder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.imagelist.ImageListManager;
import app.media.model2.ImageInfo;
import app.config.ConfigurationManager;
import app.file.OutputFileNameGenerator;
import app.util.CrashlyticsWrapper;
import app.util.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {

  /**
   * For the filename trip, the candidate path is the image folder followed by /trip_Collage.png.
   * OutputFileNameGenerator makes the final name and also receives the folder and null.
   */
  public static String buildOutputPath(String filename){
    String rootPath= ConfigurationManager.getInstance().getImagePath()+ "/";
    String newFilename = rootPath + filename + "_Collage.png";

    return OutputFileNameGenerator.generateFileName(newFilename,
      ConfigurationManager.getInstance().getImagePath(), null);
  }

  public interface OnSaveListener {
    public void onSaved(String filepath);
  }

  public static void saveBitmap(Bitmap bmp, Context context, String filepath, OnSaveListener listener) {
      File file = new File(filepath);
      try {
          FileOutputStream fos = new FileOutputStream(file);
          // PNG is lossless, so Android ignores the quality value 80.
          bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
          // update media database
          MediaScannerConnection.scanFile(context,
                  new String[]{file.toString()}, null,
                  new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
              // If the scan returns no URI, the method stops here and the listener is not called.
              if (uri == null) {
                return;
              }
              notifyMediaScanned(uri.toString(), context);
              // The listener receives the content URI string, not the path of the file that was
              // written.
              listener.onSaved(uri.toString());
            }
          });
          fos.flush();
          fos.close();
      } catch (Exception e) {
          // Any failure while opening or writing the file is printed and swallowed; nothing is
          // rethrown.
          e.printStackTrace();
      }
  }

  public static void notifyMediaScanned(String uriPath, Context context) {
    // register the scanned media with the image list
    try{
      int id = MediaUtils.getMediaId(context, Uri.parse(uriPath));
      // Negative ids are skipped, and the image list is left unchanged.
      if (id >= 0) {
        ImageInfo imageInfo = new ImageInfo(id);
        ImageListManager.getInstance().updateDescription(imageInfo);
      }
    } catch (Throwable e){
      CrashlyticsWrapper.recordException(e);
    }
  }
}
