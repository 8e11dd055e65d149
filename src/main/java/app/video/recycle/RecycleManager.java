/*
 * Manages a recycle-bin folder, whose path comes from the configuration, so that files are moved
 * there instead of being deleted. It removes entries in DATE_ASC order to keep free disk space
 * above a percentage limit read from the attachment provider. moveToRecycleBin checks room with
 * hasSpaceFor, frees space with deleteOldFiles, chooses a name that does not clash and moves the
 * file. startCleanupTimer schedules RecycleBinCleanerTask on the shared Timer, and that task calls
 * deleteOldFiles whenever free space falls below the limit. getInstance creates a single instance
 * on first use.
 */
package app.video.recycle;

import media.library.MediaLibrary;
import app.config.ConfigurationManager;
import app.file.FileUtils;
import app.sort.SortOrder;
import app.sort.comparator.FileComparatorFactory;
import app.util.AppLog;
import app.util.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RecycleManager {
    public static RecycleManager instance;
    public Timer timer = null;
    /**
     * While this is true, each cleaner run returns without checking space.
     */
    public boolean busy = false;

    public RecycleManager() {
        FileUtils.getDiskPercentSize(MediaLibrary.getConfig().getAttachmentProvider().getRecycleLimit(null), ConfigurationManager.getInstance().getRecyclePath());
        // startCleanupTimer schedules its task on this Timer and does nothing if the field has
        // been set to null.
        timer = new Timer();
    }

    public static RecycleManager getInstance() {
        if (instance == null) {
            instance = new RecycleManager();
        }
        return instance;
    }

    /**
     * Deletes recycle-folder entries in DATE_ASC order until free space exceeds av percent. The
     * space test runs after each entry rather than before it, so an eligible first entry is
     * deleted even when space already suffices.
     */
    public void deleteOldFiles(float av) {
        AppLog.info("RecycleManager.deleteOldFiles, limit: " + av);
        File[] files = new File(ConfigurationManager.getInstance().getRecyclePath()).listFiles();
        // listFiles returns null when the path is not a readable directory, and in that case
        // nothing is deleted.
        if (files != null && files.length > 0) {
            // Arrays.asList gives a fixed-size list over the array, which is enough for sorting in
            // place.
            List<File> fileList = Arrays.asList(files);
            sortFilesByDate(fileList, SortOrder.DATE_ASC);
            for (File file : fileList) {
                // Entries whose name contains .nomedia are never deleted here, but the space check
                // still runs after them.
                if (file != null && !file.getName().contains(".nomedia")) {
                    FileUtils.deleteFile(file.getAbsolutePath());
                }
                if (getFreeSpacePercent() > av) {
                    break;
                }
            }
        }
    }

    public float getFreeSpacePercent() {
        return FileUtils.getAvailableSpacePercent(ConfigurationManager.getInstance().getRecyclePath());
    }

    /**
     * Builds a sibling path by inserting "_" and a random number before the extension, so clip.mp4
     * becomes clip_<number>.mp4.
     */
    public final File makeUniqueFile(File file) {
        String ffileName = FileUtils.getPathWithoutExtension(file.getAbsolutePath());
        String ext = FileUtils.getFileExtension(file.getAbsolutePath());
        ffileName += "_";
        ffileName += StringUtils.randomNumber();
        ffileName += ".";
        ffileName += ext;
        return new File(ffileName);
    }

    /**
     * Returns the free-space percentage to reach, which is the file's share of the disk plus the
     * recycle limit. For example, a file taking 5% with a 10% limit gives 15, and moveToRecycleBin
     * passes that to deleteOldFiles as its stop point.
     */
    public final float getRequiredSpace(String fullPath) {
        float freeSpace = getFreeSpacePercent();
        float fileSpace = FileUtils.getFilePercentOfDisk(fullPath, ConfigurationManager.getInstance().getRecyclePath());
        return fileSpace + MediaLibrary.getConfig().getAttachmentProvider().getRecycleLimit(null);
    }

    /**
     * The comparison is strict: with a 5% file and a 10% limit, 20% free passes (20 > 15), but
     * exactly 15% free fails.
     */
    public boolean hasSpaceFor(String fullPath) {
        float freeSpace = getFreeSpacePercent();
        float fileSpace = FileUtils.getFilePercentOfDisk(fullPath, ConfigurationManager.getInstance().getRecyclePath());
        return freeSpace > fileSpace + MediaLibrary.getConfig().getAttachmentProvider().getRecycleLimit(null);
    }

    /**
     * Logs the current free space, then schedules the cleaner to run at once and every 60000 ms at
     * a fixed rate. Each call adds another task to the same Timer.
     */
    public void startCleanupTimer() {
        // cleanup proc
        String path = ConfigurationManager.getInstance().getRecyclePath();
        float freePercent = FileUtils.getAvailableSpacePercent(path);
        AppLog.info("RecycleManager.init, free space : " + FileUtils.formatFileSize(FileUtils.getAvailableSpace(path)));
        AppLog.info("RecycleManager.init, free space percent: " + String.format(Locale.US, "%.1f", freePercent));
        if (timer != null) {
            // run every minute
            timer.scheduleAtFixedRate(new RecycleBinCleanerTask(), 0, 60000);
        }
    }

    public boolean moveToRecycleBin(String fullPath) {
        // check space
        AppLog.debug("RecycleManager.moveToRecycleBin, file: " + fullPath);
        // When room is short, old entries are purged toward the required percentage, and the move
        // below is attempted whether or not that target was reached.
        if (!hasSpaceFor(fullPath)) {
            deleteOldFiles(getRequiredSpace(fullPath));
        }
        // check if file exists, then change name
        String fileName = FileUtils.getFileName(fullPath);
        // The file keeps its own name inside the recycle folder. If an entry with that name
        // exists, the incoming file gets the new name and the stored entry is left alone.
        File recFile = new File(ConfigurationManager.getInstance().getRecyclePath(), fileName);
        // if file exists
        if (recFile.exists()) {
            // append random number and make it unique
            recFile = makeUniqueFile(recFile);
            AppLog.warn("RecycleManager.moveToRecycleBin, same file exists renamed as: " + recFile.getAbsolutePath());
        }
        return FileUtils.moveFile(fullPath, recFile.getAbsolutePath());
    }

    public final void sortFilesByDate(List<File> fileList, SortOrder orderBy) {
        Collections.sort(fileList, FileComparatorFactory.create(orderBy));
    }

    /**
     * Runs on the Timer thread. It deletes only when free space is below the limit, and then
     * deletes until free space exceeds that same limit.
     */
    public class RecycleBinCleanerTask extends TimerTask {
        @Override
        public void run() {
            if (busy) {
                return;
            }
            float av = RecycleManager.this.getFreeSpacePercent();
            AppLog.debug("RecycleManager.RecycleBinCleanerTimerTask.run, free space %: " + av);
            // if free space is less than the limit
            float limit = MediaLibrary.getConfig().getAttachmentProvider().getRecycleLimit(null);
            if (av < limit) {
                RecycleManager.this.deleteOldFiles(limit);
            }
        }
    }

}
