/*
 * Turns an SVG file into a Picture through AndroidSVG and reuses Pictures from a static LRU cache
 * keyed by absolute path. fromFile and load both go through readPicture, so one cached Picture
 * object is shared by every caller. setPoolSize and both cache blocks lock on the same class
 * object.
 */
package graphics.picture;

import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.core.graphics.PathParser;

import com.caverock.androidsvg.SVG;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Loads an SVG file into a Picture that draws at any size. Parsed files are kept in a small cache
 * keyed by path, so a sticker pack's icons are parsed once.
 */
public class SvgLoader
{
   /**
    * Counts entries, not bytes: at most eight Pictures are kept, and the least recently used one
    * is dropped first.
    */
   public static LruCache<String, Picture> pictureCache = new LruCache<>(8);

   public Picture picture;

   public static synchronized void setPoolSize(int size)
   {
      pictureCache.resize(size);
   }

   public static SvgLoader fromFile(File file)
   {
      SvgLoader loader = new SvgLoader();
      loader.picture = readPicture(file);
      return loader;
   }

   public static PictureWrapper load(File file)
   {
      Picture picture = readPicture(file);
      // The rectangle spans from the origin to the picture's recorded width and height.
      return new PictureWrapper(picture, new RectF(0, 0, picture.getWidth(), picture.getHeight()));
   }

   /**
    * Path data of an SVG path element ("M0,0 L10,0 ...").
    */
   public static Path parsePath(String pathData)
   {
      return PathParser.createPathFromPathData(pathData);
   }

   public Drawable createDrawable()
   {
      return new PictureWrapperDrawable(picture);
   }

   public static Picture readPicture(File file)
   {
      String key = file.getAbsolutePath();
      // The parse runs outside the lock, so two threads reading the same uncached file may both
      // parse it, and the later put replaces the earlier entry.
      synchronized (SvgLoader.class) {
         Picture cached = pictureCache.get(key);
         if (cached != null) {
            return cached;
         }
      }
      try (InputStream in = new FileInputStream(file)) {
         Picture picture = SVG.getFromInputStream(in).renderToPicture();
         synchronized (SvgLoader.class) {
            pictureCache.put(key, picture);
         }
         return picture;
      } catch (Exception e) {
         throw new IllegalArgumentException("Cannot read SVG " + key, e);
      }
   }
}
