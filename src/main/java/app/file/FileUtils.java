/*
 * Static helpers for files and paths. The path-slicing methods work on the text alone, cutting at
 * '/' and '.'. Existence, deletion and rename go through java.io.File, and disk sizes come from
 * StatFs, using byte calls or block calls depending on the SDK level. The class also builds Uris
 * for sharing and random file paths under the configured temp directory. No state is held, and the
 * StatFs methods return 0 when StatFs throws.
 */
package app.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;

import androidx.core.content.FileProvider;

import media.library.MediaLibrary;
import app.config.ConfigurationManager;
import app.media.core.mediatype.MediaTypes;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.StringUtils;

import java.io.File;
import java.util.Locale;

public class FileUtils 
{
    /**
     * Gives false when the path does not exist, as File.canWrite reports.
     */
    public static boolean canWrite(String fullPath) 
    {
        File file = new File(fullPath);
        return file.canWrite();
    }

    /**
     * Returns whether the file is absent afterwards, so a path that never existed also gives true.
     * A failed delete is logged and gives false.
     */
    public static boolean deleteFile(String filePath){
        AppLog.info("FileUtils.deleteFile : " + filePath);

        if (filePath == null) {
            AppLog.warn("FileUtils.deleteFile, filepath is null!!");
            return false;
        }

        File file = new File(filePath);
        if (file.exists()) {
            if (!file.delete()) {
                AppLog.error("Failed to delete: " + filePath);
            }
        }

        return !file.exists();
    }

    public static boolean fileExists(String filepath)
    {
        if (filepath == null) {
            AppLog.error("FileUtils.fileExits, filepath is NULL!");
            return false;
        }

        File file = new File(filepath);
        return file.exists();
    }

    /**
     * Free bytes the app can use on the filesystem that holds the path, or 0 when StatFs throws,
     * for example on a path that does not exist.
     */
    @SuppressLint("NewApi")
    public static long getAvailableSpace(String absoluteFilePath)
    {
        long freeSpace = 0;
        try
        {
            StatFs stat = new StatFs(absoluteFilePath);
            stat.restat(absoluteFilePath);

            // On the block-based branch the block count is cast to long before multiplying:
            // 2,000,000 available blocks of 4096 bytes is 8,192,000,000, past the int range.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                freeSpace = stat.getAvailableBytes();
            else
                freeSpace = ((long) stat.getAvailableBlocks()) * stat.getBlockSize();
        }
        catch (Exception e) {
            AppLog.error("Exception in getAvailableSpaceOnPath, path:" + absoluteFilePath + " ex: " + e.toString());
        }

        return freeSpace;
    }

    /**
     * Free space as a percentage of total size, computed in float: 5 GB free of 20 GB gives 25.0.
     * A zero total gives NaN or infinity rather than an exception, and a StatFs failure gives 0.
     */
    @SuppressLint("NewApi")
    public static float getAvailableSpacePercent(String absoluteFilePath)
    {
        float percentSpace = 0;
        try
        {
            StatFs stat = new StatFs(absoluteFilePath);
            stat.restat(absoluteFilePath);

            long freeBytes = 0, totalBytes = 0;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                freeBytes = stat.getAvailableBytes();
                totalBytes = stat.getTotalBytes();
            }
            else
            {
                freeBytes = ((long) stat.getAvailableBlocks()) * stat.getBlockSize();
                // The cast binds to getBlockCount, so the multiplication runs in long.
                totalBytes = ((long) stat.getBlockCount() * stat.getBlockSize());
            }

            percentSpace = ((float)freeBytes / totalBytes) * 100;
        }
        catch (Exception e)
        {
            AppLog.error("Exception in getAvailableSpaceOnPath, path:" + absoluteFilePath + " ex: " + e.toString());
        }

        return percentSpace;
    }

    /**
     Returns the percentage of the file size in terms of the disk size.
     @param absoluteFilePath of the file
     @param diskPath path to the disk
     */
    @SuppressLint("NewApi")
    public static float getFilePercentOfDisk(String absoluteFilePath, String diskPath)
    {
        // File.length gives 0 for a missing file, so the result is then 0. A 500 MB file on a
        // 10,000 MB disk gives 5.0.
        File file = new File(absoluteFilePath);
        long fileSizeBytes = file.length();
        float filePercent = 0;
        try
        {
            StatFs stat = new StatFs(diskPath);
            stat.restat(diskPath);

            long totalBytes = 0;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                totalBytes = stat.getTotalBytes();
            else
                totalBytes = ((long) stat.getBlockCount() * stat.getBlockSize());

            filePercent = (float)fileSizeBytes / totalBytes * 100;
        }
        catch (Exception e)
        {
            AppLog.error("Exception in getDiskPercentOfFileSizeOnPath, path:" + diskPath + " ex: " + e.toString());
        }

        return filePercent;
    }

    @SuppressLint("NewApi")
    public static long getDiskPercentSize(float percent, String absoluteFilePath)
    {
        // Converts a percentage back into bytes of the disk's total size: 10 on a 32,000,000,000
        // byte disk gives about 3,200,000,000. The product is taken in float, so large totals lose
        // low digits before the cast truncates, and 0 is returned when StatFs throws.
        long diskSizeBytes = 0;
        try
        {
            StatFs stat = new StatFs(absoluteFilePath);
            stat.restat(absoluteFilePath);

            long diskSizeOffset = 0;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                diskSizeOffset = stat.getTotalBytes();
            else
                diskSizeOffset = ((long) stat.getBlockCount() * stat.getBlockSize());
            diskSizeOffset = (long)((percent / 100.0F) * diskSizeOffset);
            diskSizeBytes = diskSizeOffset;
        }
        catch (Exception e)
        {
            AppLog.error("Exception in getDiskPercentSizeOnPath, path:" + absoluteFilePath + " ex: " + e.toString());
        }

        return diskSizeBytes;
    }

    /**
     * Cuts at the last '/' but stops before index 0: "/sdcard/a.mp4" gives "/sdcard", while
     * "/a.mp4" and a path with no slash come back unchanged. null gives an empty string.
     */
    public static String getParentPath(String fullPath) 
    {
        String path = "";
        if (fullPath == null)
            return path;
        else 
        {
            for (int i = fullPath.length()-1; i > 0; i--) 
            {
                if (fullPath.charAt(i) == '/') 
                    return fullPath.substring(0, i);
            }
            return fullPath;
        }
    }
    
    /**
     * Returns the text after the last '.' in the whole path. A dot at index 0 or no dot gives "",
     * so ".nomedia" has no extension, and a dot in a directory counts, as "/a.b/c" gives "b/c".
     */
    public static String getFileExtension(String fullPath) 
    {
        if (fullPath == null)
            return "";
        else {
            int dotPos = fullPath.lastIndexOf('.');
            if (dotPos > 0) {
                return fullPath.substring(dotPos+1);
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the text after the last '/' only when that slash is past index 0: "/d/a.mp4" gives
     * "a.mp4", but "/a.mp4" comes back with its leading slash.
     */
    public static String getFileName(String fullPath) 
    {
        if (fullPath == null)
            return "";
        else {
            int dotpos = fullPath.lastIndexOf('/');
            if (dotpos > 0) {
                fullPath = fullPath.substring(dotpos + 1, fullPath.length());
            }

            return fullPath;
        }
    }

    /**
     * Returns the name between the last '/' and the last '.': "/d/a.mp4", "a.mp4" and "/d/a" all
     * give "a". A dot only in a directory, as in "/d.x/a", gives "". When the last slash or last
     * dot sits at index 0, or neither exists, the input is returned as it is.
     */
    public static String getFileNameWithoutExtension(String fullPath)
    {
        if (fullPath == null)
            return "";
        else
        {
            String string = fullPath;
            try
            {
                int dotpos = fullPath.lastIndexOf('.');
                int dirPos = fullPath.lastIndexOf('/');

                if (dirPos > 0 && dotpos > 0)
                {
                    if (dirPos + 1 <= dotpos && dotpos <= fullPath.length())
                        string = fullPath.substring(dirPos + 1, dotpos);
                    else
                        string = "";
                }
                else if (dirPos < 0 && dotpos > 0) {
                    string = fullPath.substring(0, dotpos);
                }
                else if (dirPos > 0 && dotpos < 0) {
                    string = fullPath.substring(dirPos + 1);
                }
            }
            catch (Throwable e) {
                AppLog.error("AdsUtils.getFileNameWithoutExtension, filepath: " + fullPath);
                CrashlyticsWrapper.recordException(e);
            }

            return string;
        }
    }
    
    /**
     * Drops the last '.' and what follows it: "/d/a.mp4" gives "/d/a". No dot, or a dot at index
     * 0, returns the input.
     */
    public static String getPathWithoutExtension(String fullPath) 
    {
        if (fullPath == null)
            return "";
        else {
            int dotpos = fullPath.lastIndexOf('.');
            if (dotpos > 0) {
                return fullPath.substring(0, dotpos);
            } else {
                return fullPath;
            }
        }
    }


     /**
      * Below Android N a file Uri is returned. From N on, the FileProvider authority is the
      * configured package name plus ".provider", and if that lookup throws the method falls back
      * to a file Uri.
      */
     public static Uri getFileUri(Context context, String fullPath) 
    {
        Uri uri;
        File file = new File(fullPath);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            try {
                uri = FileProvider.getUriForFile(context, MediaLibrary.getConfig().getPackageName() + ".provider", file);
            }
            catch(Throwable e) {
                AppLog.error("FileUtils.getFileUri, exception: " + e.toString());
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }

    /**
     * Builds the temp directory, a slash, five random letters and then the argument, adding a '.'
     * when the argument lacks one. So "mp4" and ".mp4" both end in ".mp4", and "out.mp4" ends in
     * ".out.mp4". Whether the path is already taken is not checked.
     */
    public static String generateFilePath(String extensionOrFileName)
    {
        String temporaryDir = ConfigurationManager.getInstance().getTempPath();
        StringBuilder sb = new StringBuilder();
        sb.append(temporaryDir);
        sb.append("/");
        sb.append(StringUtils.randomLetters(5));

        if (!extensionOrFileName.startsWith(".")) {
            sb.append(".");
        }
        sb.append(extensionOrFileName);

        return sb.toString();
    }

    /**
     * Appends an unpadded suffix from 0 to 9999 to the base name: "clip" with "mp3" can give
     * <temp>/clip_42.mp3. The path is not checked for an existing file.
     */
    public static String generateUniqueFilePath(String baseFileName,
                                                String extensionOrFileName)
    {
        String temporaryDir = ConfigurationManager.getInstance().getTempPath();
        StringBuilder sb = new StringBuilder();

        long randomSuffix = Math.round(Math.random() * 9999);
        String fileName = String.format(Locale.US, "%s_%d", baseFileName, (int) randomSuffix);

        sb.append(temporaryDir);
        sb.append("/");
        sb.append(fileName);

        if (!extensionOrFileName.startsWith(".")) {
            sb.append(".");
        }
        sb.append(extensionOrFileName);


        return sb.toString();
    }

    /**
     * Formats a file size as a string.
     */
    public static String formatFileSize(long size)
    {
        // Uses binary thresholds of 1,048,576 and 1,073,741,824 bytes: 512 gives "0.5 KB",
        // 1,536,000 gives "1.5 MB", and the GB range shows two decimals.
        if (size < 1048576)
            return String.format(Locale.US, "%.1f KB", (float)size/1024);
        else if (size < 1073741824)
            return String.format(Locale.US, "%.1f MB", (float)size/1048576);
        else
            return String.format(Locale.US, "%.2f GB", (float)size/1073741824);
    }


    /**
     * Takes the last segment of the Uri path and returns it only when MediaTypes finds a supported
     * type for that name; otherwise, and for a null Uri, it returns null.
     */
    public static String getFileNameFromUri(Uri uri)
    {
        if (uri == null) {
            return null;
        }

        String uriString = uri.getPath();

        int dotpos = uriString.lastIndexOf('/');
        String string;

        if (dotpos != -1) {
            string = uriString.substring(dotpos + 1);
        }
        else {
            string = null;
        }

        MediaTypes.MediaTypeInfo info = MediaTypes.findByFileName(string);

        if (info!= null && MediaTypes.isSupported(info.type))
            return string;
        else
            return null;

    }

    /**
     * Gives false for null, missing or zero-length files.
     */
    public static boolean isNonEmptyFile(String filePath)
    {
        if (filePath == null)
            return false;

        File file = new File(filePath);
        return file.exists() && file.length() > 0;
    }


    /**
     * Gives the same result as renameFile, so it has the same same-filesystem limit, and only adds
     * logging.
     */
    public static boolean moveFile(String fullPathFrom, String fullPathTo)
    {
        boolean ok =  renameFile (fullPathFrom, fullPathTo);
        if (ok)
            AppLog.info("AdsUtils.moveFile SUCCESS, FROM: " + fullPathFrom + " TO: " + fullPathTo);
        else {
            AppLog.info("AdsUtils.moveFile FAILURE, FROM: " + fullPathFrom + " TO: " + fullPathTo);
        }
        return ok;
    }


    /**
     * Rename a file. This works only if the new file path is on the same filesystem.
     */
    public static boolean renameFile(String fullPathFrom, String fullPathTo)
    {
        // A missing source returns false before renameTo is tried.
        File fileFrom = new File(fullPathFrom);

        if (fileFrom.exists()) {
            File fileTo = new File(fullPathTo);
            return fileFrom.renameTo(fileTo);     //this does not work over filesystem boundaries
        } else {
            return false;
        }
    }

}
