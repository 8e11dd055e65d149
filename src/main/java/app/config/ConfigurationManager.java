/*
 * Picks, creates and hands out the storage directories the app uses for media, temporary files and
 * caches, trying several candidate locations in turn when a directory cannot be made. initialize
 * runs everything in a fixed order: the cache and app-private roots first, then the main
 * directory, then each subdirectory placed under those roots, then .nomedia marker files, and
 * finally it records the chosen paths as crash-report keys. All state lives in public fields of
 * one lazily created shared instance. Each getter re-runs initialization through initSafely when
 * its field is still null, then retries that one directory, and finally falls back to
 * getDefaultDir. Failures are logged and reported, never thrown.
 */
package app.config;

import android.content.Context;
import android.os.Environment;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.ExternalStorage;
import app.support.SupportConfig;
import media.library.MediaLibrary;

import java.io.File;
import java.io.FileNotFoundException;

public class ConfigurationManager {

    /**
     * Shared instance that getInstance returns; being public, it can also be read or replaced
     * directly.
     */
    public static ConfigurationManager instance;

    /**
     * Each directory stays null until its create method runs. The media folders, tempDir,
     * recycleDir, audioDownloadDir and mainDir are set back to null when every candidate fails.
     */
    public File tempDir = null;
    public File mainDir = null;
    public File videoDir = null;
    public File audioDir = null;
    public File imageDir = null;
    public File thumbnailDir = null;
    public File recycleDir = null;

    public File sessionDir = null;
    public File lastSessionDir = null;
    public File waveformDir = null;
    public File audioDownloadDir = null;

    /**
     * cacheDir and appPrivateDir are existing system roots chosen by initCacheDir and
     * initAppPrivateDir, not folders made here; the hidden cache folders are placed under them.
     */
    public File cacheDir = null;
    public File appPrivateDir = null;
    /**
     * Once their create method has run, these hidden cache and asset directories, like sessionDir,
     * lastSessionDir and waveformDir, are never null: each create method keeps its last candidate
     * even if it could not be made.
     */
    public File exoPlayerCacheDir = null;
    public File firebaseCacheDir = null;
    public File avInfoCacheDir = null;
    public File ffmpegCacheDir = null;
    public File fontsDir = null;
    public File gifsDir = null;
    public File stickersDir = null;

    /**
     * Becomes true only at the end of a complete initialize, which returns at once while it is
     * true; initSafely clears it to force a full rerun.
     */
    public boolean initialized = false;
    /**
     * Storage roots reported by ExternalStorage.getStorageDirectories during initialize; here they
     * are only logged and exposed through getSdCardPaths.
     */
    public String [] sdCardPaths = null;
    /**
     * Fallback directory that getDefaultDir picks and caches on first use; once it is non-null it
     * is returned unchanged.
     */
    public File defaultDir = null;
    /**
     * Folder name used under every base location; initialize overwrites it with the configured
     * name before any directory is built.
     */
    public String appName = "AlvoVan";

    /**
     * Creates the instance on the first call and returns the same object afterwards. No directory
     * is set up here; that happens in initialize or in the first getter that finds its field null.
     */
    public static ConfigurationManager getInstance() {
        if (instance == null) {
            instance = new ConfigurationManager();
        }

        return instance;
    }

    /**
     * Tries mainDir/audio first, then an appName folder inside the public Music directory, and
     * leaves audioDir null when both fail. If mainDir is null, java.io.File treats the child alone
     * as a relative path, so the first candidate is just "audio".
     */
    public final void createAudioDir() {
        audioDir = new File(mainDir, "audio");
        if (!ensureDir(audioDir)) {
            if (audioDir != null) {
                AppLog.error("Cannot create directory " + audioDir.getAbsolutePath());
            }
            // The exception is created only so it can be reported; it is never thrown, so the
            // method goes on to the fallback.
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            audioDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), this.appName);
            if (!ensureDir(audioDir)) {
                audioDir = null;
            } else  {
                AppLog.info("Audio Dir: " + audioDir.getAbsolutePath());
            }
        } else  {
            AppLog.info("Audio Dir: " + audioDir.getAbsolutePath());
        }
    }

    /**
     * Three candidates in order: mainDir/.audioDown, .audioDown in the app's first external media
     * directory, and appPrivateDir/.audioDown. The field ends up null when none of them can be
     * created.
     */
    public final void createAudioDownloadDir() {
        boolean status = false;

        audioDownloadDir = new File(mainDir, ".audioDown");
        status = ensureDir(audioDownloadDir);
        if (!status) {
            if (audioDownloadDir != null) {
                AppLog.error("Cannot create directory " + audioDownloadDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // getExternalMediaDirs can return an empty array. The length check then skips this
            // candidate and leaves status false for the next step.
            File[] mediaDirs = MediaLibrary.getAppContext().getExternalMediaDirs();
            if (mediaDirs.length > 0) {
                audioDownloadDir = new File(mediaDirs[0], ".audioDown");

                status = ensureDir(audioDownloadDir);
            }
        }

        // status is still false here when the main candidate failed and either no media directory
        // was available or the media-directory candidate failed as well.
        if (!status) {
            if (audioDownloadDir != null) {
                AppLog.error("Cannot create directory " + audioDownloadDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // appPrivateDir is set only by initAppPrivateDir. If that has not run, this step is
            // skipped, status stays false and the field is cleared.
            if (appPrivateDir != null) {
                audioDownloadDir = new File(appPrivateDir, ".audioDown");
                status = ensureDir(audioDownloadDir);
            }

            if (!status) {
                audioDownloadDir = null;
            } else  {
                AppLog.info("Audio Download Dir: " + audioDownloadDir.getAbsolutePath());
            }
        } else  {
            AppLog.info("Audio Download dir: " + audioDownloadDir.getAbsolutePath());
        }
    }

    /**
     * Follows the same order as the other hidden caches: appPrivateDir, then mainDir, then
     * cacheDir, each with the folder name ".avinfo".
     */
    public final void createAvInfoCacheDir() {
        boolean status = false;

        avInfoCacheDir = new File(appPrivateDir, ".avinfo");
        status = ensureDir(avInfoCacheDir);
        if (!status) {
            if (null != avInfoCacheDir) {
                AppLog.error("Cannot create avinfo cache directory: " + avInfoCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            avInfoCacheDir = new File(mainDir, ".avinfo");
            status = ensureDir(avInfoCacheDir);
        }

        if (!status) {
            if (null != avInfoCacheDir) {
                AppLog.error("Cannot create avinfo cache directory: " + avInfoCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            avInfoCacheDir = new File(cacheDir, ".avinfo");
            status = ensureDir(avInfoCacheDir);
        }

        // The field is never cleared, so the log and the permission calls act on whichever
        // candidate was tried last, whether or not it was created.
        AppLog.info("AVInfo Cache dir: " + avInfoCacheDir.getAbsolutePath());
        avInfoCacheDir.setReadable(true);
        avInfoCacheDir.setWritable(true);
    }

    /**
     * Uses the external cache directory when the storage holding it reports MEDIA_MOUNTED, and the
     * internal cache directory otherwise. A null context leaves cacheDir unchanged, and
     * getCacheDir then falls back to the default directory.
     */
    public void initCacheDir(Context context) {
        if (null == context) {
            return;
        }

        File extCache = context.getExternalCacheDir();
        if ((null == extCache) || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(extCache))) {
            cacheDir = new File(context.getCacheDir().getAbsolutePath());
        } else {
            cacheDir = new File(extCache.getAbsolutePath());
        }
    }

    /**
     * The context argument is not read. The first candidate is appPrivateDir/.exoplayer, and the
     * later steps fall back as the inline comments say.
     */
    public final void createExoPlayerCacheDir(Context context) {
        boolean status = false;

        exoPlayerCacheDir = new File(appPrivateDir, ".exoplayer");
        status = ensureDir(exoPlayerCacheDir);
        if (!status) {
            if (null != exoPlayerCacheDir) {
                AppLog.error("Cannot create exoplayer cache directory: " + exoPlayerCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // try main dir first
            exoPlayerCacheDir = new File(mainDir, ".exoplayer");
            status = ensureDir(exoPlayerCacheDir);
        }

        // try cache as last resort
        if (!status) {
            if (null != exoPlayerCacheDir) {
                AppLog.error("Cannot create exoplayer cache directory: " + exoPlayerCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            exoPlayerCacheDir = new File(cacheDir, ".exoplayer");
            status = ensureDir(exoPlayerCacheDir);
        }

        AppLog.info("ExoPLayer Cache dir: " + exoPlayerCacheDir.getAbsolutePath());
        // The one-argument setReadable and setWritable change only the owner's permission and
        // return false on failure; their results are ignored here.
        exoPlayerCacheDir.setReadable(true);
        exoPlayerCacheDir.setWritable(true);
    }

    /**
     * Same appPrivateDir, mainDir, cacheDir order with the name ".ffcache". createNoMediaFiles
     * later places a .nomedia marker in the chosen folder.
     */
    public final void createFfmpegCacheDir() {
        boolean status = false;

        ffmpegCacheDir = new File(appPrivateDir, ".ffcache");
        status = ensureDir(ffmpegCacheDir);
        if (!status) {
            if (null != ffmpegCacheDir) {
                AppLog.error("Cannot create ffmpeg cache directory: " + ffmpegCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // try main dir first
            ffmpegCacheDir = new File(mainDir, ".ffcache");
            status = ensureDir(ffmpegCacheDir);
        }

        // try cache as last resort
        if (!status) {
            if (null != ffmpegCacheDir) {
                AppLog.error("Cannot create ffmpeg cache directory: " + ffmpegCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            ffmpegCacheDir = new File(cacheDir, ".ffcache");
            status = ensureDir(ffmpegCacheDir);
        }

        AppLog.info("FFMPEG Cache dir: " + ffmpegCacheDir.getAbsolutePath());
        ffmpegCacheDir.setReadable(true);
        ffmpegCacheDir.setWritable(true);
    }

    /**
     * The context argument is not read. The ".firebase" folder is tried under appPrivateDir, then
     * mainDir, then cacheDir.
     */
    public final void createFirebaseCacheDir(Context context) {
        boolean status = false;

        firebaseCacheDir = new File(appPrivateDir, ".firebase");
        status = ensureDir(firebaseCacheDir);
        if (!status) {
            if (null != firebaseCacheDir) {
                AppLog.error("Cannot create firebase cache directory: " + firebaseCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // try main dir first
            firebaseCacheDir = new File(mainDir, ".firebase");
            status = ensureDir(firebaseCacheDir);
        }

        // try cache as last resort
        if (!status) {
            if (null != firebaseCacheDir) {
                AppLog.error("Cannot create firebase cache directory: " + firebaseCacheDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            firebaseCacheDir = new File(cacheDir, ".firebase");
            status = ensureDir(firebaseCacheDir);
        }

        AppLog.info("Firebase Cache dir: " + firebaseCacheDir.getAbsolutePath());
        firebaseCacheDir.setReadable(true);
        firebaseCacheDir.setWritable(true);
    }

    /**
     * The context argument is not read. The ".fonts" folder follows the usual three-root order,
     * and unlike stickers it gets no .nomedia marker.
     */
    public final void createFontsDir(Context context) {
        boolean status = false;

        fontsDir = new File(appPrivateDir, ".fonts");
        status = ensureDir(fontsDir);
        if (!status) {
            if (null != fontsDir) {
                AppLog.error("Cannot create fonts directory: " + fontsDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // try main dir first
            fontsDir = new File(mainDir, ".fonts");
            status = ensureDir(fontsDir);
        }

        // try cache as last resort
        if (!status) {
            if (null != fontsDir) {
                AppLog.error("Cannot create fonts directory: " + fontsDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            fontsDir = new File(cacheDir, ".fonts");
            status = ensureDir(fontsDir);
        }

        AppLog.info("Fonts dir: " + fontsDir.getAbsolutePath());
        fontsDir.setReadable(true);
        fontsDir.setWritable(true);
    }

    /**
     * Tries mainDir/image, then an appName folder in the public Pictures directory, and leaves
     * imageDir null when both fail.
     */
    public final void createImageDir() {
        imageDir = new File(mainDir, "image");
        if (!ensureDir(imageDir)) {
            if (imageDir != null) {
                AppLog.error("Cannot create directory " + imageDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.appName);
            if (!ensureDir(imageDir)) {
                imageDir = null;
            } else  {
                AppLog.info("Image Dir: " + imageDir.getAbsolutePath());
            }
        } else  {
            AppLog.info("Image Dir: " + imageDir.getAbsolutePath());
        }
    }

    /**
     * Fills lastSessionDir, not sessionDir, trying ".imgsession" under appPrivateDir, mainDir and
     * cacheDir in turn. getLastSessionPath reads this field.
     */
    public final void createImgSessionDir() {
        boolean status = false;

        lastSessionDir = new File(appPrivateDir, ".imgsession");
        status = ensureDir(lastSessionDir);
        if (!status) {
            if (null != lastSessionDir) {
                AppLog.error("Cannot create image session directory: " + lastSessionDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            lastSessionDir = new File(mainDir, ".imgsession");
            status = ensureDir(lastSessionDir);
        }

        if (!status) {
            if (null != lastSessionDir) {
                AppLog.error("Cannot create image session directory: " + lastSessionDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            lastSessionDir = new File(cacheDir, ".imgsession");
            status = ensureDir(lastSessionDir);
        }

        AppLog.info("Last session Dir: " + lastSessionDir.getAbsolutePath());
        lastSessionDir.setReadable(true);
        lastSessionDir.setWritable(true);
    }

    /**
     * Fills sessionDir with ".session" under appPrivateDir first. Despite its log text, this is
     * the plain session folder; lastSessionDir is set by createImgSessionDir.
     */
    public final void createSessionDir() {
        boolean status = false;

        sessionDir = new File(appPrivateDir, ".session");
        status = ensureDir(sessionDir);
        if (!status) {
            if (null != sessionDir) {
                AppLog.error("Cannot create session directory: " + sessionDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // try main dir first
            sessionDir = new File(mainDir, ".session");
            status = ensureDir(sessionDir);
        }

        // try cache as last resort
        if (!status) {
            if (null != sessionDir) {
                AppLog.error("Cannot create session directory: " + sessionDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            sessionDir = new File(cacheDir, ".session");
            status = ensureDir(sessionDir);
        }

        AppLog.info("Last session Dir: " + sessionDir.getAbsolutePath());
        sessionDir.setReadable(true);
        sessionDir.setWritable(true);
    }

    /**
     * Must run after initAppPrivateDir, because the second candidate is built on appPrivateDir. If
     * appPrivateDir were null, that candidate would be the relative path appName.
     */
    public final void createMainDir() {
        boolean status = false;

        // With a base found, the main directory is base/appName, e.g. DCIM/AlvoVan.
        File baseDir = findBaseDir();
        if (baseDir != null) {
            mainDir = new File(baseDir, this.appName);
            // ensureDir treats an existing path as success, so an earlier run's folder is reused
            // without being created again.
            status = ensureDir(mainDir);
        }

        if (!status) {
            if (mainDir != null) {
                AppLog.error("Cannot create main directory " + mainDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // The next fallbacks are appName under the app private directory and then appName under
            // the data directory.
            mainDir = new File(appPrivateDir, this.appName);
            status = ensureDir(mainDir);

            if (!status) {
                if (mainDir != null) {
                    AppLog.error("Cannot create main directory " + mainDir.getAbsolutePath());
                }
                CrashlyticsWrapper.recordException(new FileNotFoundException());

                mainDir = new File(Environment.getDataDirectory().getAbsolutePath() + "/" + this.appName);
                // mainDir is cleared if this last attempt fails, so getMainPath falls back to the
                // default directory.
                if (!ensureDir(mainDir)) {
                    mainDir = null;
                }

                if (mainDir == null) {
                    // Reached only after the last fallback fails, so this distinct exception marks
                    // that no candidate for the main directory worked.
                    CrashlyticsWrapper.recordException(new Exception("Cannot create main dir!"));
                }
            } else  {
                AppLog.info("Main Dir: " + mainDir.getAbsolutePath());
            }
        } else {
            AppLog.info("Main Dir: " + mainDir.getAbsolutePath());
        }
    }

    /**
     * Depends on mainDir, appPrivateDir and cacheDir, so it must run after createMainDir and both
     * root initializers.
     */
    public final void createRecycleDir() {
       recycleDir = new File(mainDir, "recycle");
        // check path in the app local storage
        if (!ensureDir(recycleDir) && null != appPrivateDir) {
            if (recycleDir != null) {
                AppLog.error("Cannot create recycle directory " + recycleDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            recycleDir = new File(appPrivateDir, "recycle");
            boolean status = ensureDir(recycleDir);
            if (!status) {
                if (recycleDir != null) {
                    AppLog.error("Cannot create directory " + recycleDir.getAbsolutePath());
                }
                CrashlyticsWrapper.recordException(new FileNotFoundException());

                // try the local app cache
                if (null != cacheDir) {
                    recycleDir = new File(cacheDir, "recycle");
                    status = ensureDir(recycleDir);
                }

                if (!status) {
                    recycleDir = null;
                } else  {
                    AppLog.info("Recycle Dir: " + recycleDir.getAbsolutePath());
                }
            } else {
                AppLog.info("Recycle Dir: " + recycleDir.getAbsolutePath());
            }
        } else  {
            AppLog.info("Recycle Dir: " + recycleDir.getAbsolutePath());
        }
    }

    /**
     * Pulls the app context and config from MediaLibrary, and returns early with a log and report
     * when either is missing. A null configured name falls back to the same default the field
     * starts with.
     */
    public final void initSafely() {
        Context context = MediaLibrary.getAppContext();
        if (context == null) {
            AppLog.error("ConfigurationManager.initSafely, cannot get app context!");
            CrashlyticsWrapper.recordException(new FileNotFoundException());
            return;
        }

        SupportConfig config = MediaLibrary.getConfig();
        if (config == null) {
            AppLog.error("ConfigurationManager.initSafely, cannot get app config!");
            CrashlyticsWrapper.recordException(new FileNotFoundException());
            return;
        }

        String appName = config.getAppName();
        if (appName == null) {
            // try default
            appName = "AlvoVan";
        }

        try {
            // Without this reset, initialize would return straight away after an earlier success,
            // and a getter that found a null field could not trigger a rerun.
            this.initialized = false;
            initialize(context, appName);
        } catch (Throwable ex) {
            AppLog.error("ConfigurationManager.initSafely, initialize failed!");
            // The caught Throwable is not passed on; the report carries a new
            // FileNotFoundException. initialized stays false, because initialize sets it only at
            // its end.
            CrashlyticsWrapper.recordException(new FileNotFoundException());
        }
    }

    /**
     * The context argument is not read. The ".stickers" folder follows the appPrivateDir, mainDir,
     * cacheDir order.
     */
    public final void createStickersDir(Context context) {
        boolean status = false;

        stickersDir = new File(appPrivateDir, ".stickers");
        status = ensureDir(stickersDir);
        if (!status) {
            if (null != stickersDir) {
                AppLog.error("Cannot create stickers directory: " + stickersDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // try main dir
            stickersDir = new File(mainDir, ".stickers");
            status = ensureDir(stickersDir);
        }

        // try cache as last resort
        if (!status) {
            if (null != stickersDir) {
                AppLog.error("Cannot create stickers directory: " + stickersDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            stickersDir = new File(cacheDir, ".stickers");
            status = ensureDir(stickersDir);
        }

        AppLog.info("Stickers dir: " + stickersDir.getAbsolutePath());
        stickersDir.setReadable(true);
        stickersDir.setWritable(true);
    }

    /**
     * Tries mainDir/tmp, then tmp in the first external media directory, then appPrivateDir/tmp,
     * and clears tempDir when all three fail.
     */
    public final void createTempDir() {
        boolean status = false;

        tempDir = new File(mainDir, "tmp");
        status = ensureDir(tempDir);
        if (!status) {
            if (tempDir != null) {
                AppLog.error("Cannot create temp directory " + tempDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            File[] mediaDirs = MediaLibrary.getAppContext().getExternalMediaDirs();
            if (mediaDirs.length > 0) {
                tempDir = new File(mediaDirs[0], "tmp");
                status = ensureDir(tempDir);
            }

            if (!status) {
                if (tempDir != null) {
                    AppLog.error("Cannot create temp directory " + tempDir.getAbsolutePath());
                }
                CrashlyticsWrapper.recordException(new FileNotFoundException());

                if (appPrivateDir != null) {
                    tempDir = new File(appPrivateDir, "tmp");
                    status = ensureDir(tempDir);
                }

                if (!status) {
                    tempDir = null;
                } else  {
                    AppLog.info("Temp Dir: " + tempDir.getAbsolutePath());
                }
            } else  {
                AppLog.info("Temp Dir: " + tempDir.getAbsolutePath());
            }
        } else {
            AppLog.info("Temp Dir: " + tempDir.getAbsolutePath());
        }
    }

    /**
     * Tries mainDir/thumbs, then the appName folder in the public Pictures directory, which is the
     * same folder createImageDir falls back to. Leaves thumbnailDir null when both fail.
     */
    public final void createThumbnailDir() {
        thumbnailDir = new File(mainDir, "thumbs");
        if (!ensureDir(thumbnailDir)) {
            if (thumbnailDir != null) {
                AppLog.error("Cannot create directory " + thumbnailDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            thumbnailDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), this.appName);
            if (!ensureDir(thumbnailDir)) {
                thumbnailDir = null;
            } else {
                AppLog.info("Thumbnail Dir: " + thumbnailDir.getAbsolutePath());
            }
        } else {
                AppLog.info("Thumbnail Dir: " + thumbnailDir.getAbsolutePath());
        }
    }

    /**
     * Tries mainDir/video, then an appName folder in the public Movies directory, and leaves
     * videoDir null when both fail.
     */
    public final void createVideoDir() {
        videoDir = new File(mainDir, "video");
        if (!ensureDir(videoDir)) {
            if (videoDir != null) {
                AppLog.error("Cannot create directory " + videoDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), this.appName);
            if (!ensureDir(videoDir)) {
                videoDir = null;
            } else  {
                AppLog.info("Video Dir: " + videoDir.getAbsolutePath());
            }
        } else  {
            AppLog.info("Video Dir: " + videoDir.getAbsolutePath());
        }
    }

    /**
     * Puts ".wave" under appPrivateDir, mainDir or cacheDir, in that order, keeping the last
     * candidate.
     */
    public final void createWaveformDir() {
        boolean status = false;

        waveformDir = new File(appPrivateDir, ".wave");
        status = ensureDir(waveformDir);
        if (!status) {
            if (null != waveformDir) {
                AppLog.error("Cannot create waveform directory: " + waveformDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            // try main dir first
            waveformDir = new File(mainDir, ".wave");
            status = ensureDir(waveformDir);
        }

        // try cache as last resort
        if (!status) {
            if (null != waveformDir) {
                AppLog.error("Cannot create waveform directory: " + waveformDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            waveformDir = new File(cacheDir, ".wave");
            status = ensureDir(waveformDir);
        }

        AppLog.info("Waveform dir: " + waveformDir.getAbsolutePath());
        waveformDir.setReadable(true);
        waveformDir.setWritable(true);
    }

    /**
     * Does nothing once initialized is true. context must be non-null, because initAppPrivateDir
     * dereferences it directly; initSafely checks this before calling.
     */
    public void initialize (Context context, String name) {
        if (this.initialized) {
            return;
        }

        AppLog.debug("ConfigurationManager.initialize");

        // Set before any directory is made because mainDir, the public-folder fallbacks and
        // defaultDir all use it as a folder name, e.g. DCIM/AlvoVan.
        this.appName = name;

        // These two must come first: the later create methods use cacheDir and appPrivateDir as
        // parents or fallbacks, and those methods do not check whether the roots are null.
        initCacheDir(context);
        initAppPrivateDir(context);
        // createMainDir must come before the folders built under mainDir: audio, image, tmp,
        // video, thumbs, recycle, .audioDown and .gifs.
        createMainDir();
        createAudioDir();
        createImageDir();
        createTempDir();
        createVideoDir();
        createThumbnailDir();
        createRecycleDir();
        createAudioDownloadDir();
        createSessionDir();
        createImgSessionDir();
        createWaveformDir();
        createExoPlayerCacheDir(context);
        createFontsDir(context);
        createGifsDir();
        createStickersDir(context);
        createFirebaseCacheDir(context);
        createAvInfoCacheDir();
        createFfmpegCacheDir();
        // Runs last so that every directory it marks has already been chosen.
        createNoMediaFiles();

        this.sdCardPaths = ExternalStorage.getStorageDirectories(context);
        // A null or empty array just skips the logging; sdCardPaths keeps whatever
        // getStorageDirectories returned.
        if ((null != this.sdCardPaths) && (this.sdCardPaths.length > 0)) {
            for (String path : this.sdCardPaths) {
                AppLog.info("ConfigurationManager.initialize, SDCARD Path: " + path);
            }
        }

        // Set before the reporting below, so if anything from here on throws, the directories
        // still count as initialized.
        this.initialized = true;

        // On its first call, getDefaultDir picks and caches defaultDir and may create a folder, so
        // this key line also fixes the default directory.
        CrashlyticsWrapper.setKey("m_DefaultDir", getDefaultDir());
        // Each key holds an absolute path or "null". tempDir, gifsDir, fontsDir, stickersDir,
        // ffmpegCacheDir and lastSessionDir are not reported.
        reportDir("m_MainDir", mainDir);
        reportDir("m_VideoDir", videoDir);
        reportDir("m_AudioDir", audioDir);
        reportDir("m_ImageDir", imageDir);
        reportDir("m_ThumbnailDir", thumbnailDir);
        reportDir("m_RecycleDir", recycleDir);
        reportDir("m_SessionDir", sessionDir);
        reportDir("m_WaveformDir", waveformDir);
        reportDir("m_AudioDownloadDir", audioDownloadDir);
        reportDir("m_CacheDir", cacheDir);
        reportDir("m_AppPrivateDir", appPrivateDir);
        reportDir("m_ExoPlayerCacheDir", exoPlayerCacheDir);
        reportDir("m_FirebaseCacheDir", firebaseCacheDir);
        reportDir("m_AvInfoCacheDir", avInfoCacheDir);
    }

    /**
     * Stores the absolute path under the given key. A null directory is stored as the literal text
     * "null", so the key still shows up in reports.
     */
    public final void reportDir(String name, File dir) {
        if (dir == null) {
            CrashlyticsWrapper.setKey(name, "null");
        } else {
            CrashlyticsWrapper.setKey(name, dir.getAbsolutePath());
        }
    }

    /**
     * Returns true at once when the path exists, without checking that it is a directory, so a
     * regular file with that name also counts as success. Otherwise it returns the result of
     * mkdirs, which creates missing parents as well.
     */
    public final boolean ensureDir(File dir) {
        boolean status = true;

        // if directory does not exist, create it and any missing parents
        if (!dir.exists()) {
            status = dir.mkdirs();
        }

        return  status;
    }

    /**
     * Puts an empty .nomedia file in each listed directory; on Android that marker tells the media
     * scanner to skip the folder. createNewFile leaves any existing file alone. All calls share
     * one try block, so the first failure skips every later marker and is only logged.
     */
    public final void createNoMediaFiles() {
        try {
            File thumbnailMarker = new File(thumbnailDir, ".nomedia");
            thumbnailMarker.createNewFile();
            File f = new File(tempDir, ".nomedia");
            f.createNewFile();
            f = new File(gifsDir, ".nomedia");
            f.createNewFile();
            f = new File(recycleDir, ".nomedia");
            f.createNewFile();
            f = new File(sessionDir, ".nomedia");
            f.createNewFile();
            f = new File(lastSessionDir, ".nomedia");
            f.createNewFile();
            f = new File(stickersDir, ".nomedia");
            f.createNewFile();
            f = new File(waveformDir, ".nomedia");
            f.createNewFile();
            f = new File(ffmpegCacheDir, ".nomedia");
            f.createNewFile();
            // The cache and firebase markers go through their getters, so those directories get
            // the getters' fallbacks instead of being read from the fields directly.
            f = new File(getCacheDir(), ".nomedia");
            f.createNewFile();
            f = new File(getFirebaseCacheDir(), ".nomedia");
            f.createNewFile();
        } catch (Throwable ex) {
            AppLog.error("ConfigurationManager.createNoMediaFiles, create .nomedia file: " + ex.toString());
        }
    }

    /**
     * Tries the public DCIM folder, then the external storage root, then the public Movies folder,
     * creating each one if it is missing, and returns the first that exists as a directory. Each
     * failure is logged with the storage state and reported. A null result sends createMainDir to
     * its fallbacks.
     */
    public final File findBaseDir() {
        File baseDir;

        baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!baseDir.exists()) {
            // The result of mkdirs is ignored; the exists and isDirectory check below decides
            // whether this candidate is used.
            baseDir.mkdirs();
        }
        if (baseDir.exists() && baseDir.isDirectory()) {
            return baseDir;
        } else {
            AppLog.error("ConfigurationManager.findBaseDir failed for: " + baseDir.getAbsolutePath());
            AppLog.info("External Storage State: " + Environment.getExternalStorageState(baseDir));
            CrashlyticsWrapper.recordException(new Exception("DCIM failed as base dir!"));
        }

        baseDir = Environment.getExternalStorageDirectory();
        if(!baseDir.exists()) {
            baseDir.mkdirs();
        }
        if (baseDir.exists() && baseDir.isDirectory()) {
            return baseDir;
        } else {
            AppLog.error("ConfigurationManager.findBaseDir failed for: " + baseDir.getAbsolutePath());
            AppLog.info("External Storage State: " + Environment.getExternalStorageState(baseDir));
            CrashlyticsWrapper.recordException(new Exception("External storage failed as base dir!"));
        }


        baseDir =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if(!baseDir.exists()) {
            baseDir.mkdirs();
        }
        if (baseDir.exists() && baseDir.isDirectory()) {
            return baseDir;
        } else {
            AppLog.error("ConfigurationManager.findBaseDir failed for: " + baseDir.getAbsolutePath());
            AppLog.info("External Storage State: " + Environment.getExternalStorageState(baseDir));
            CrashlyticsWrapper.recordException(new Exception("DIRECTORY_MOVIES failed as base dir!"));
        }

        return null;
    }

    /**
     * File getters work in three steps: rerun initSafely if the field is null, then call just this
     * field's create method, then use defaultDir. getDefaultDir is called only for its side effect
     * of setting defaultDir; its string result is discarded.
     */
    public File getGifsDir() {
        if (gifsDir == null) {
            initSafely();
        }

        if (gifsDir == null) {
            // try again
            createGifsDir();
        }

        File dir = gifsDir;
        if (dir == null) {
            // try default
            getDefaultDir();
            dir = defaultDir;
        }

        return dir;
    }

    /**
     * String getters follow the same three steps, but return the path text, and for the last step
     * they use the return value of getDefaultDir directly.
     */
    public String getAudioPath() {
        if (audioDir == null) {
            initSafely();
        }

        if (audioDir == null) {
            createAudioDir();
        }

        if (audioDir != null) {
            return audioDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * Follows the same pattern as getAudioPath. A null result from createAudioDownloadDir means
     * its three candidates all failed.
     */
    public String getAudioDownloadPath() {
        if (audioDownloadDir == null) {
            initSafely();
        }

        if (audioDownloadDir == null) {
            createAudioDownloadDir();
        }

        if (audioDownloadDir != null) {
            return audioDownloadDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * The second step calls initCacheDir with the MediaLibrary context; when that context is null,
     * cacheDir stays null and defaultDir is returned.
     */
    public File getCacheDir() {
        if (cacheDir == null) {
            initSafely();
        }

        if (cacheDir == null) {
            // try again
            initCacheDir(MediaLibrary.getAppContext());
        }

        File dir = cacheDir;
        if (dir == null) {
            // try default
            getDefaultDir();
            dir = defaultDir;
        }

        return dir;
    }

    /**
     * Candidates in order: appPrivateDir/appName, appName under findBaseDir, appName in the first
     * external media directory, and finally getCacheDir. The first result is cached in defaultDir
     * for every later call.
     */
    public String getDefaultDir() {
        boolean status= false;

        if (defaultDir != null) {
            return defaultDir.getAbsolutePath();
        }

        try {
            // defaultDir becomes non-null here before its folder exists. So when the last step
            // reaches getCacheDir and that falls back to getDefaultDir, the nested call returns at
            // the top check instead of recursing.
            defaultDir = new File(appPrivateDir, this.appName);
            status = ensureDir(defaultDir);
            if (!status) {
                File baseDir = findBaseDir();
                // When findBaseDir returns null, defaultDir keeps the app-private candidate and
                // ensureDir simply checks it again.
                if (baseDir != null) {
                    defaultDir = new File(baseDir, this.appName);
                }

                status = ensureDir(defaultDir);
            }

            if (!status) {
                File [] mediaDirs = MediaLibrary.getAppContext().getExternalMediaDirs();
                if (mediaDirs.length > 0) {
                    defaultDir = new File(mediaDirs[0], this.appName);

                    status = ensureDir(defaultDir);
                }
            }

            if (!status) {
                // try the local cache
                defaultDir = getCacheDir();
            }
        } catch (Throwable ex) {
            AppLog.error(ex.toString());
            CrashlyticsWrapper.recordException(ex);
        }

        return defaultDir.getAbsolutePath();
    }

    /**
     * The second step passes the MediaLibrary context, which createExoPlayerCacheDir ignores.
     * After an earlier creation the field is never null, so the later steps rarely run.
     */
    public File getExoPlayerCacheDir() {
        if (exoPlayerCacheDir == null) {
            initSafely();
        }

        if (exoPlayerCacheDir == null) {
            // try again
            createExoPlayerCacheDir(MediaLibrary.getAppContext());
        }

        File dir = exoPlayerCacheDir;
        if (dir == null) {
            // try default
            getDefaultDir();
            dir = defaultDir;
        }

        return dir;
    }

    /**
     * Returns the array set by initialize without triggering initialization, so it is null until
     * initialize has reached that step.
     */
    public String[] getSdCardPaths() {
        return sdCardPaths;
    }

    /**
     * The same three-step lookup as the other File getters, for the .ffcache folder.
     */
    public File getFfmpegCacheDir() {
        if (ffmpegCacheDir == null) {
            initSafely();
        }

        if (ffmpegCacheDir == null) {
            // try again
            createFfmpegCacheDir();
        }

        File dir = ffmpegCacheDir;
        if (dir == null) {
            // try default
            getDefaultDir();
            dir = defaultDir;
        }

        return dir;
    }

    /**
     * The same three-step lookup. createNoMediaFiles uses this getter for the firebase marker.
     */
    public File getFirebaseCacheDir() {
        if (firebaseCacheDir == null) {
            initSafely();
        }

        if (firebaseCacheDir == null) {
            // try again
            createFirebaseCacheDir(MediaLibrary.getAppContext());
        }

        File dir = firebaseCacheDir;
        if (dir == null) {
            // try default
            getDefaultDir();
            dir = defaultDir;
        }

        return dir;
    }

    /**
     * The same three-step lookup as the other File getters, for the .fonts folder.
     */
    public File getFontsDir() {
        if (fontsDir == null) {
            initSafely();
        }

        if (fontsDir == null) {
            // try again
            createFontsDir(MediaLibrary.getAppContext());
        }

        File dir = fontsDir;
        if (dir == null) {
            // try default
            getDefaultDir();
            dir = defaultDir;
        }

        return dir;
    }

    /**
     * Adds one step that the other path getters lack: before the default directory, it tries the
     * public Pictures folder itself.
     */
    public String getImagePath() {
        if (imageDir == null) {
            initSafely();
        }

        if (imageDir == null) {
            createImageDir();
        }

        if (imageDir != null) {
            return imageDir.getAbsolutePath();
        }

        // try the system one
        File systemDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // This folder is used only if it exists and is writable, and it is returned as a path
        // without being stored in imageDir.
        if ((null != systemDir) && systemDir.exists() && systemDir.canWrite()) {
            return systemDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * Reads lastSessionDir, the .imgsession folder, not the .session folder that getSessionPath
     * returns.
     */
    public String getLastSessionPath() {
        if (lastSessionDir == null) {
            initSafely();
        }

        if (lastSessionDir == null) {
            createImgSessionDir();
        }

        if (lastSessionDir != null) {
            return lastSessionDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * Retries createMainDir alone at the second step. The subdirectories that depend on mainDir
     * are built again only through initSafely.
     */
    public String getMainPath() {
        if (mainDir == null) {
            initSafely();
        }

        if (mainDir == null) {
            createMainDir();
        }

        if (mainDir != null) {
            return mainDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * After the retry, recycleDir can still be a mainDir candidate that was never created (the
     * appPrivateDir-null case), and that path is returned as is.
     */
    public String getRecyclePath() {
        if (recycleDir == null) {
            initSafely();
        }

        if (recycleDir == null) {
            createRecycleDir();
        }

        if (recycleDir != null) {
            return recycleDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    public String getSessionPath() {
        if (sessionDir == null) {
            initSafely();
        }

        if (sessionDir == null) {
            createSessionDir();
        }

        if (sessionDir != null) {
            return sessionDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * The same three-step lookup. Because createStickersDir never clears the field, the default
     * directory is used only if the field was never set.
     */
    public File getStickersDir() {
        if (stickersDir == null) {
            initSafely();
        }

        if (stickersDir == null) {
            // try again
            createStickersDir(MediaLibrary.getAppContext());
        }

        File dir = stickersDir;
        if (dir == null) {
            getDefaultDir();
            dir = defaultDir;
        }

        return dir;
    }

    /**
     * Same pattern as the other path getters; tempDir is null here only when all three temp
     * candidates failed.
     */
    public String getTempPath() {
        if (tempDir == null) {
            initSafely();
        }

        if (tempDir == null) {
            createTempDir();
        }

        if (tempDir != null) {
            return tempDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * Same pattern; the returned path may be the public Pictures/appName folder shared with the
     * image fallback.
     */
    public String getThumbnailPath() {
        if (thumbnailDir == null) {
            initSafely();
        }

        if (thumbnailDir == null) {
            createThumbnailDir();
        }

        if (thumbnailDir != null) {
            return thumbnailDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * Same pattern, with the public Movies/appName folder as the second candidate inside
     * createVideoDir.
     */
    public String getVideoPath() {
        if (videoDir == null) {
            initSafely();
        }

        if (videoDir == null) {
            createVideoDir();
        }

        if (videoDir != null) {
            return videoDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * Same pattern, although createWaveformDir never clears the field, so the default is used only
     * if the field was never set.
     */
    public String getWaveformPath() {
        if (waveformDir == null) {
            initSafely();
        }

        if (waveformDir == null) {
            createWaveformDir();
        }

        if (waveformDir != null) {
            return waveformDir.getAbsolutePath();
        }

        return this.getDefaultDir();
    }

    /**
     * Tries mainDir/.gifs, then .gifs in the first external media directory. Unlike tempDir, the
     * field is never cleared, so a failed candidate is still kept and logged.
     */
    public final void createGifsDir() {
        boolean status= false;

        gifsDir = new File(mainDir, ".gifs");
        status = ensureDir(gifsDir);
        if (!status) {
            if (gifsDir != null) {
                AppLog.error("Cannot create directory " + gifsDir.getAbsolutePath());
            }
            CrashlyticsWrapper.recordException(new FileNotFoundException());

            File [] mediaDirs = MediaLibrary.getAppContext().getExternalMediaDirs();
            if (mediaDirs.length > 0) {
                gifsDir = new File(mediaDirs[0], ".gifs");
                status = ensureDir(gifsDir);
            }
        }

        if (!status) {
            // gifsDir is never null at this point, because it was assigned at the start of the
            // method.
            AppLog.error("Cannot create directory " + gifsDir.getAbsolutePath());
        } else {
            AppLog.info("Animated Gifs dir: " + gifsDir.getAbsolutePath());
        }
    }

    /**
     * Uses the app's external files directory when its storage reports MEDIA_MOUNTED, and the
     * internal files directory otherwise. context is dereferenced at once, so a null context
     * throws here.
     */
    public final void initAppPrivateDir(Context context) {
        File file = context.getExternalFilesDir(null);
        if ((null != file) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(file))) {
           appPrivateDir = file;
        } else {
           appPrivateDir = context.getFilesDir();
        }

        AppLog.debug("ConfigurationManager.initAppPrivateDir: " + appPrivateDir.getAbsolutePath());
    }
}
