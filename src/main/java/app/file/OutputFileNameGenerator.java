/*
 * Chooses a destination folder for a processed file and builds a path in it that does not exist
 * yet. getOutputDir picks the folder from the requested directory and the media type. Both
 * generators then add a suffix and retry until java.io.File reports no existing file.
 * generateFileName draws a random four-digit suffix, while generateUniqueFileName counts upward
 * and continues any two-digit _NN counter already at the end of the input name.
 */
package app.file;

import android.os.Build;

import app.config.ConfigurationManager;
import app.media.core.mediatype.MediaTypes;
import app.util.AppLog;
import app.util.StringUtils;

import java.io.File;
import java.util.Locale;

public class OutputFileNameGenerator
{
    /**
     * Only the temp and FFmpeg cache directories are kept when passed as rawOutputDir, matched by
     * exact string. Any other value gives way to the folder for the media type of the extension,
     * or of the input file when extension is null, and unknown types go to the video folder.
     */
    public static String getOutputDir(String inputFile, String rawOutputDir, String extension)
    {
        AppLog.debug("OutputFileNameGenerator.checkAndFixOutputDir: " + inputFile + (rawOutputDir != null? rawOutputDir:"null") + (extension != null?extension:"null"));

        MediaTypes.MediaTypeInfo fileTypeInfo = null;

        if (extension != null){
            fileTypeInfo = MediaTypes.findByExtension(extension);
        } else {
            fileTypeInfo = MediaTypes.findByExtension(FileUtils.getFileExtension(inputFile));
        }

        if (fileTypeInfo != null)
            AppLog.debug("OutputFileNameGenerator.checkAndFixOutputDir, fileType: " + fileTypeInfo.label);
        else
            AppLog.error("OutputFileNameGenerator.checkAndFixOutputDir, fileType: null");

        String fixedOutputFolder = null;
        if (rawOutputDir != null && rawOutputDir.equals(ConfigurationManager.getInstance().getTempPath())) {
            fixedOutputFolder = ConfigurationManager.getInstance().getTempPath();
        } else if (rawOutputDir != null && rawOutputDir.equals(ConfigurationManager.getInstance().getFfmpegCacheDir().getAbsolutePath())) {
            fixedOutputFolder = ConfigurationManager.getInstance().getFfmpegCacheDir().getAbsolutePath();
        } else if (fileTypeInfo != null && MediaTypes.isAudio(fileTypeInfo.type)) {
            fixedOutputFolder = ConfigurationManager.getInstance().getAudioPath();
        } else if (fileTypeInfo != null && MediaTypes.isImage(fileTypeInfo.type))  {
            fixedOutputFolder = ConfigurationManager.getInstance().getImagePath();
        } else {
            fixedOutputFolder = ConfigurationManager.getInstance().getVideoPath();
        }


        // Below KitKat only, and only when the input's parent path has no special characters: a
        // null rawOutputDir becomes null, meaning next to the input, if that folder is writable,
        // and a writable rawOutputDir is used as given. This is the only way null is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            if (!StringUtils.hasSpecialChars(FileUtils.getParentPath(inputFile)))
            {
                String dir = FileUtils.getParentPath(inputFile);
                if (rawOutputDir == null)
                {
                    if (FileUtils.canWrite(dir))
                        fixedOutputFolder = null;   // null means same as input.
                }
                else if (FileUtils.canWrite(rawOutputDir)){
                    fixedOutputFolder = rawOutputDir;
                }
            }
        }

        return fixedOutputFolder;
    }

    /**
     * Creates a working FFMPEG valid file- path on the destination folder
     *
     * @param extension this can be just the extension or a new filename itself - ie ccc.mp3
     *                      If this is null then the extension from the inputfilePath will be used.
     * @param outputDirIfKnownAndAvailable   Note : this might be NULL
     */
    public static String generateFileName(String inputFile,
                                          String outputDirIfKnownAndAvailable,
                                          String extension)
    {
        // With a null folder, the whole input path minus its extension is sanitized and used as
        // the base; otherwise only the bare name is appended to the folder.
        String outputDir = getOutputDir(inputFile, outputDirIfKnownAndAvailable, extension);

        String baseFilePath;
        if (outputDir != null) {
            baseFilePath = outputDir + "/" + StringUtils.sanitize(FileUtils.getFileNameWithoutExtension(inputFile));
        } else {
            baseFilePath = StringUtils.sanitize(FileUtils.getPathWithoutExtension(inputFile));
        }

        StringBuffer buffer = new StringBuffer(256);

        boolean exists = true;
        while (exists)
        {
            if (buffer.length() > 0)
                buffer.delete(0, buffer.length());

            buffer.append(baseFilePath);
            // Rounding random times 10000 yields 0 to 10000, and %04d pads to four digits, so
            // "/d/clip.mp4" with "mp3" may give <audio folder>/clip_0417.mp3, while 10000 prints
            // five digits. The loop draws again until no such file exists.
            buffer.append(String.format(Locale.US, "_%04d", Math.round(Math.random() * 10000)));

            // A null extension reuses the input's own extension. Otherwise the value may be a bare
            // extension or a full name such as "ccc.mp3", and a dot is inserted only when it is
            // missing.
            if (extension == null) {
                buffer.append(".");
                buffer.append(FileUtils.getFileExtension(inputFile));
            } else {
                if (!extension.startsWith(".")) {
                    buffer.append(".");
                }
                buffer.append(extension);
            }

            File file = new File(buffer.toString());
            if (!file.exists())
                exists = false;
        }

        return buffer.toString();
    }



    public static String generateUniqueFileName(String inputFile,
                                                        String outputDirIfKnownAndAvailable,
                                                        String extension)
    {
        String outputDir = getOutputDir(inputFile, outputDirIfKnownAndAvailable, extension);

        String baseFilePath;
        if (outputDir != null) {
            baseFilePath = outputDir + "/" + StringUtils.sanitize(FileUtils.getFileNameWithoutExtension(inputFile));
        } else {
            baseFilePath = StringUtils.sanitize(FileUtils.getPathWithoutExtension(inputFile));
        }

        StringBuffer buffer = new StringBuffer(256);

        // A trailing two-digit counter on the input name is continued: for "/d/clip_03.mp4" the
        // base loses "_03" and counting starts at 3, so if clip_03.mp4 exists the result is
        // clip_04.mp4. Without a counter, counting starts at 0 and yields clip_00.
        int startIndex = 0;
        String fileName = FileUtils.getFileNameWithoutExtension(inputFile);
        int index = getTrailingCounter(fileName);

        if (index < 0) {
            startIndex = 0;
        } else {
            baseFilePath = baseFilePath.substring(0, baseFilePath.lastIndexOf("_"));
            startIndex = index;
        }

        boolean exists = true;
        while (exists)
        {
            if (buffer.length() > 0)
                buffer.delete(0, buffer.length());

            buffer.append(baseFilePath);
            // %02d widens past 99, so the counter continues as 100 and up.
            buffer.append(String.format(Locale.US, "_%02d", startIndex));

            if (extension == null) {
                buffer.append(".");
                buffer.append(FileUtils.getFileExtension(inputFile));
            } else {
                if (!extension.startsWith(".")) {
                    buffer.append(".");
                }
                buffer.append(extension);
            }

            File file = new File(buffer.toString());
            if (!file.exists()) {
                exists = false;
            } else {
                startIndex++;
            }
        }

        return buffer.toString();
    }

    /**
     * Returns the counter only when the name ends in an underscore followed by exactly two digits:
     * "clip_07" gives 7, while "clip_7" and "clip_123" give -1.
     */
    public static int getTrailingCounter(String filename) {
        int index = filename.lastIndexOf("_");

        if (index >= 0 && filename.length() - index == 3
                && Character.isDigit(filename.charAt(filename.length()-2))
                && Character.isDigit(filename.charAt(filename.length()-1)))
        {
            String counterText = filename.substring(index+1);
            int counter = 0;
            try {
                counter = Integer.parseInt(counterText);
            }
            catch (NumberFormatException e) {}

            return counter;
        }

        return -1;
    }

}
