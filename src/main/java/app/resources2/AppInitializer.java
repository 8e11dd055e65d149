/*
 * Fills the process-wide BundleClassNameRegistry with string keys, each paired with the class it
 * stands for. A single static method does all registrations in one pass. The groups cover fonts,
 * video sources, canvas settings, stickers and their animated effects, brush drawing, path
 * actions, GPU filters, audio sources, video quality, editor configs, ads configurations and
 * aspect ratio. Keys are the strings written here, not derived from the classes.
 */
package app.resources2;

import app.sticker.DrawableSticker;
import app.sticker.GifSticker;
import app.sticker.ImageStickerList;
import app.sticker.LottieSticker;
import app.sticker.SvgSticker;
import app.sticker.BitmapStickerIcon;
import app.sticker.TextSticker2;
import app.sticker.effect.FadingInSticker;
import app.sticker.effect.FadingInTextSticker;
import app.sticker.effect.FadingOutSticker;
import app.sticker.effect.FadingOutTextSticker;
import app.sticker.effect.HorizontalScalingSticker;
import app.sticker.effect.HorizontalScalingTextSticker;
import app.sticker.effect.RotatingSticker;
import app.sticker.effect.RotatingTextSticker;
import app.sticker.effect.VerticalAndHorizontalScalingSticker;
import app.sticker.effect.VerticalAndHorizontalScalingTextSticker;
import app.sticker.effect.VerticalScalingSticker;
import app.sticker.effect.VerticalScalingTextSticker;
import app.util.AppLog;
import app.resources6.VideoQualityController;
import app.resources10.BrushDrawingView;
import app.resources10.BrushMoveParams;
import app.resources10.BrushPathCollection;
import app.resources10.MagicBrushPath;
import gpu.filter.FilterEditor;
import gpuimage.filter.ImageFilter;
import graphics.path.LineToAction;
import graphics.path.LinePath;
import graphics.path.MoveToAction;
import graphics.path.QuadToAction;
import persist.bundle.BundleClassNameRegistry;

/**
 * Has no fields or instances to manage; all work is in the static method.
 */
public class AppInitializer
{
	public static void registerClassNames()
	{
		AppLog.debug("CommonAppInitializer.initBundleClassNameRegistry");
		// Every register call below goes to this one shared instance.
		BundleClassNameRegistry classNameRegistry = BundleClassNameRegistry.getInstance();

		classNameRegistry.register("FontInfo", app.font.FontInfo.class);

		// Several keys here differ from the class they map to, as DefaultLinkedVideoSource does
		// from DefaultLinkedSource and SlideMakerItemImageSource from SlideImageSource; the
		// string, not the class's simple name, is the key.
		classNameRegistry.register("DefaultLinkedVideoSource", app.video.settings.DefaultLinkedSource.class);
		classNameRegistry.register("DefaultVideoSource", app.video.settings.DefaultVideoSource.class);
		classNameRegistry.register("SlideMakerItemImageSource", app.video.settings.SlideImageSource.class);
		classNameRegistry.register("TrimmedVideoSource", app.video.settings.TrimmedVideoSource.class);
		// VideoInfo comes from a media package outside app, unlike the other video entries.
		classNameRegistry.register("VideoInfo", com.media.video.data.VideoInfo.class);

		classNameRegistry.register("SourceCanvasSettings", app.media.canvas.SourceCanvasSettings.class);
		classNameRegistry.register("OutputCanvasSettings", app.media.canvas.OutputCanvasSettings.class);
		classNameRegistry.register("CanvasTransform", app.media.canvas.CanvasTransform.class);

		// The key TextSticker is tied to class TextSticker2; renaming the class leaves the key
		// exactly as written here.
		classNameRegistry.register("TextSticker", TextSticker2.class);

		classNameRegistry.register("ImageStickerList", ImageStickerList.class);

		// Brush drawing state: the view, its paths and move parameters, then the path collection.
		classNameRegistry.register("BrushDrawingView", BrushDrawingView.class);
		classNameRegistry.register("MagicBrushPath", MagicBrushPath.class);
		classNameRegistry.register("BrushMoveParams", BrushMoveParams.class);

		classNameRegistry.register("BrushPathCollection", BrushPathCollection.class);
		classNameRegistry.register("BrushPathCollection", BrushPathCollection.class);
		classNameRegistry.register("BrushPathCollection", BrushPathCollection.class);

		classNameRegistry.register("DrawableSticker", DrawableSticker.class);
		classNameRegistry.register("GifSticker", GifSticker.class);
		classNameRegistry.register("SVGSticker", SvgSticker.class);
		classNameRegistry.register("BitmapStickerIcon", BitmapStickerIcon.class);

		// Each of the six effects in this group is registered twice, once as a plain sticker class
		// and once as a text-sticker class.
		classNameRegistry.register("RotatingSticker", RotatingSticker.class);
		classNameRegistry.register("HorizontalScalingTextSticker", HorizontalScalingTextSticker.class);
		classNameRegistry.register("FadingOutTextSticker", FadingOutTextSticker.class);
		classNameRegistry.register("FadingInSticker", FadingInSticker.class);
		classNameRegistry.register("RotatingTextSticker", RotatingTextSticker.class);
		classNameRegistry.register("FadingInTextSticker", FadingInTextSticker.class);
		classNameRegistry.register("FadingOutSticker", FadingOutSticker.class);
		classNameRegistry.register("VerticalScalingTextSticker", VerticalScalingTextSticker.class);
		classNameRegistry.register("HorizontalScalingSticker", HorizontalScalingSticker.class);
		classNameRegistry.register("VerticalScalingSticker", VerticalScalingSticker.class);
		// This key writes 'and' in lower case, while the text-sticker key on the next line writes
		// 'And'.
		classNameRegistry.register("VerticalandHorizontalScalingSticker", VerticalAndHorizontalScalingSticker.class);
		classNameRegistry.register("VerticalAndHorizontalScalingTextSticker", VerticalAndHorizontalScalingTextSticker.class);
		classNameRegistry.register("LottieAnimationSticker", LottieSticker.class);

		// Path building steps (quad, move, line) and the LinePath type.
		classNameRegistry.register("QuadToAction", QuadToAction.class);
		classNameRegistry.register("MoveToAction", MoveToAction.class);
		classNameRegistry.register("LineToAction", LineToAction.class);
		classNameRegistry.register("LinePath", LinePath.class);

		// The GPU keys keep a GPU prefix that the registered classes FilterEditor and ImageFilter
		// do not have.
		classNameRegistry.register("GPUFilterEditor", FilterEditor.class);
		classNameRegistry.register("GPUImageFilter", ImageFilter.class);

		// Audio sources mirror the video ones: linked, default and trimmed.
		classNameRegistry.register("DefaultLinkedAudioSource", app.media.model.LinkedAudioSource.class);
		classNameRegistry.register("DefaultAudioSource", app.media.model.DefaultAudioSource.class);
		classNameRegistry.register("TrimmedAudioSource", app.media.model.TrimmedAudioSource.class);

		classNameRegistry.register("QuadToAction", QuadToAction.class);

		// Key and class name differ here too: the key says Manager, while the class is
		// VideoQualityController.
		classNameRegistry.register("VideoQualityManager", VideoQualityController.class);
		classNameRegistry.register("VideoQualitySettings", app.video.settings.VideoQualitySettings.class);

		classNameRegistry.register("MediaEditorConfig", app.editor2.MediaEditorConfig.class);
		classNameRegistry.register("VideoEditorConfig", app.video.editor.config.VideoEditorConfig.class);

		// Both ads configurations are registered, so either kind can be named by key.
		classNameRegistry.register("DefaultAdsConfiguration", app.ads2.DefaultAdsConfiguration.class);
		classNameRegistry.register("NoAdsConfiguration", app.ads2.NoAdsConfiguration.class);

		// The key AspectRatio maps to AspectRatio2 in the canvas package.
		classNameRegistry.register("AspectRatio", app.media.canvas.AspectRatio2.class);
	}
}
