/*
 * Runs the process setup when a request arrives and undoes part of it on onStart. onRequest,
 * guarded by the initialized flag, initialises configuration and the video, image and audio list
 * managers, and subscribes those managers to SD-card broadcasts. It also starts the temp-file
 * manager and the recycle cleanup timer, and registers the bundle type names. onStart unsubscribes
 * the three managers and clears the flag, so the next request runs the whole setup again. The
 * registry maps fixed string keys to classes.
 */
package app.resources2;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import app.resources10.BrushDrawingView;
import app.resources6.VideoQualityController;
import app.videoengine.EngineCallback;
import gpu.filter.FilterEditor;
import gpuimage.filter.ImageFilter;
import app.audio.list.AudioListManager;
import app.media.model.DefaultAudioSource;
import app.media.model.LinkedAudioSource;
import app.media.model.TrimmedAudioSource;
import app.media.canvas.AspectRatio2;
import app.media.canvas.CanvasTransform;
import app.media.canvas.OutputCanvasSettings;
import app.media.canvas.SourceCanvasSettings;
import app.config.ConfigurationManager;
import app.file.TempFileManager;
import app.imagelist.ImageListManager;
import app.video.list.VideoListManager;
import app.video.recycle.RecycleManager;
import app.video.settings.DefaultLinkedSource;
import app.video.settings.DefaultVideoSource;
import app.video.settings.TrimmedVideoSource;
import app.video.settings.VideoQualitySettings;
import app.ads2.DefaultAdsConfiguration;
import app.ads2.NoAdsConfiguration;
import app.editor2.MediaEditorConfig;
import app.sticker.BitmapStickerIcon;
import app.sticker.DrawableSticker;
import app.sticker.GifSticker;
import app.sticker.ImageStickerList;
import app.sticker.LottieSticker;
import app.sticker.SvgSticker;
import app.sticker.TextSticker2;
import app.sticker.effect.FadingInSticker;
import app.sticker.effect.FadingInTextSticker;
import app.sticker.effect.FadingOutSticker;
import app.sticker.effect.FadingOutTextSticker;
import app.sticker.effect.HorizontalScalingSticker;
import app.sticker.effect.HorizontalScalingTextSticker;
import app.sticker.effect.RotatingSticker;
import app.sticker.effect.RotatingTextSticker;
import app.sticker.effect.VerticalAndHorizontalScalingTextSticker;
import app.sticker.effect.VerticalScalingSticker;
import app.sticker.effect.VerticalScalingTextSticker;
import app.sticker.effect.VerticalAndHorizontalScalingSticker;
import graphics.path.LinePath;
import graphics.path.LineToAction;
import graphics.path.MoveToAction;
import graphics.path.QuadToAction;
import app.util.AppLog;
import persist.bundle.BundleClassNameRegistry;
import app.font.FontInfo;
import app.video.editor.config.VideoEditorConfig;

import com.media.common.scan.SDCardBroadcastReceiver;
import com.media.video.data.VideoInfo;

import java.lang.reflect.Method;

public class AppInitializer2 implements EngineCallback {
    /**
     * Becomes true at the end of setup. While it is false, the next onRequest runs every setup
     * step.
     */
    public boolean initialized = false;

    public AppInitializer2() {
        initialized = false;
    }

    /**
     * Each key is tied to one class, and the key text is what gets registered. Several keys differ
     * from their class names, such as "TextSticker" for TextSticker2, "VideoQualityManager" for
     * VideoQualityController, and "VerticalandHorizontalScalingSticker" with a lowercase "and".
     * Keep the keys exactly as written.
     */
    public final void registerTypes() {
        BundleClassNameRegistry cr = BundleClassNameRegistry.getInstance();

        cr.register("FontInfo", FontInfo.class);

        cr.register("DefaultLinkedVideoSource", DefaultLinkedSource.class);
        cr.register("DefaultVideoSource", DefaultVideoSource.class);
        cr.register("TrimmedVideoSource", TrimmedVideoSource.class);

        cr.register("VideoInfo", VideoInfo.class);
        cr.register("SourceCanvasSettings", SourceCanvasSettings.class);
        cr.register("OutputCanvasSettings", OutputCanvasSettings.class);
        cr.register("CanvasTransform", CanvasTransform.class);

        cr.register("TextSticker", TextSticker2.class);

        cr.register("ImageStickerList", ImageStickerList.class);
        cr.register("BrushDrawingView", BrushDrawingView.class);

        cr.register("DrawableSticker", DrawableSticker.class);
        cr.register("GifSticker", GifSticker.class);
        cr.register("SVGSticker", SvgSticker.class);
        cr.register("BitmapStickerIcon", BitmapStickerIcon.class);
        cr.register("RotatingSticker", RotatingSticker.class);

        cr.register("HorizontalScalingTextSticker", HorizontalScalingTextSticker.class);
        cr.register("FadingOutTextSticker", FadingOutTextSticker.class);
        cr.register("FadingInSticker", FadingInSticker.class);
        cr.register("RotatingTextSticker", RotatingTextSticker.class);
        cr.register("FadingInTextSticker", FadingInTextSticker.class);
        cr.register("FadingOutSticker", FadingOutSticker.class);
        cr.register("VerticalScalingTextSticker", VerticalScalingTextSticker.class);
        cr.register("HorizontalScalingSticker", HorizontalScalingSticker.class);
        cr.register("VerticalScalingSticker", VerticalScalingSticker.class);
        cr.register("VerticalandHorizontalScalingSticker", VerticalAndHorizontalScalingSticker.class);
        cr.register("VerticalAndHorizontalScalingTextSticker", VerticalAndHorizontalScalingTextSticker.class);
        cr.register("LottieAnimationSticker", LottieSticker.class);

        cr.register("QuadToAction", QuadToAction.class);
        cr.register("MoveToAction", MoveToAction.class);
        cr.register("LineToAction", LineToAction.class);
        cr.register("LinePath", LinePath.class);

        cr.register("GPUFilterEditor", FilterEditor.class);
        cr.register("GPUImageFilter", ImageFilter.class);

        // Audio sources
        cr.register("DefaultLinkedAudioSource", LinkedAudioSource.class);
        cr.register("DefaultAudioSource", DefaultAudioSource.class);
        cr.register("TrimmedAudioSource", TrimmedAudioSource.class);

        // Video settings
        cr.register("VideoQualityManager", VideoQualityController.class);
        cr.register("VideoQualitySettings", VideoQualitySettings.class);
        cr.register("VideoEditorConfig", VideoEditorConfig.class);

        cr.register("MediaEditorConfig", MediaEditorConfig.class);
        cr.register("DefaultAdsConfiguration", DefaultAdsConfiguration.class);
        cr.register("NoAdsConfiguration", NoAdsConfiguration.class);

        // Aspect ratio
        cr.register("AspectRatio", AspectRatio2.class);
    }

    @Override
    public void onStart() {
        // Only the three broadcast subscriptions are removed. Configuration, the temp-file manager
        // and the cleanup timer are left running.
        Log.i(AppLog.tag, "AlvovanInitializer.finalizeService");

        SDCardBroadcastReceiver.removeListener(VideoListManager.getInstance());
        SDCardBroadcastReceiver.removeListener(ImageListManager.getInstance());
        SDCardBroadcastReceiver.removeListener(AudioListManager.getInstance());

        initialized = false;
    }

    @Override
    public void onRequest(String reason, Context context) {
        // Once set up, further requests do nothing. The reason string is passed only to
        // ConfigurationManager.
        if (!initialized) {
            Log.i(AppLog.tag, "ServiceInitializer.init-start");

            ConfigurationManager.getInstance().initialize(context, reason);

            // Initialize list managers
            VideoListManager.getInstance().initialize(context);
            ImageListManager.getInstance().initialize(context);
            AudioListManager.getInstance().initialize(context);

            // These subscriptions pair with the removals in onStart, and every setup pass after
            // onStart adds them again.
            SDCardBroadcastReceiver.addListener(VideoListManager.getInstance());
            SDCardBroadcastReceiver.addListener(ImageListManager.getInstance());
            SDCardBroadcastReceiver.addListener(AudioListManager.getInstance());

            TempFileManager.getInstance().initialize();
            RecycleManager.getInstance().startCleanupTimer();

            // Runs on every setup pass, including the passes that follow an onStart reset.
            registerTypes();

            // Set before the StrictMode step; failures in that step are caught and printed, so
            // they never leave the flag unset.
            initialized = true;

            // Keeps file:// URIs from crashing the app on API 24+
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                try {
                    // Looked up by reflection because the method is not in the public StrictMode
                    // API. It is invoked with null because it is static, and any failure is
                    // printed and ignored.
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            Log.i(AppLog.tag, "AlvovanInitializer.initForService-end");
        }
    }
}
