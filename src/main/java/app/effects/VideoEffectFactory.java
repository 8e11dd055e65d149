/*
 * Maps a display name to a new VideoEffect by testing it against a fixed chain of exact,
 * case-sensitive string matches, one per effect class. A name with no match is logged as an error
 * and yields null. A matched effect has stop() called on it before it is returned, so every
 * non-null result has already gone through that call.
 */
package app.effects;

import app.effect.VideoEffect;
import app.util.AppLog;

public class VideoEffectFactory {

    /**
     * Builds a new object on every call, so two calls with the same name return distinct
     * instances. The name must be non-null: the first test calls name.equals, so null throws
     * NullPointerException before any logging happens.
     */
    public static VideoEffect createByName(String name) {
        // Stays null unless a branch matches; the null check after the chain relies on this
        // starting value.
        VideoEffect videoEffect = null;
        // The 72 keys are all distinct, so order never changes which class is built. It only sets
        // how many comparisons a name costs, e.g. 72 for "Test", the last key.
        if (name.equals("Fade")) {
            videoEffect = new FadeEffect();
        } else if (name.equals("Slow / Fast")) {
            videoEffect = new SlowMotionFilter();
        } else if (name.equals("Negate")) {
            videoEffect = new NegateEffect();
        } else if (name.equals("Frame")) {
            videoEffect = new FrameEffect();
        } else if (name.equals("Mirror")) {
            videoEffect = new MirrorEffect();
        } else if (name.equals("SwapUV")) {
            videoEffect = new SwapUvEffect();
        } else if (name.equals("Gray")) {
            videoEffect = new GrayFilter();
        } else if (name.equals("Mute")) {
            videoEffect = new MuteFilter();
        } else if (name.equals("Canny")) {
            videoEffect = new CannyEffect();
        } else if (name.equals("Luma")) {
            videoEffect = new LumaFilter();
        } else if (name.equals("Blur")) {
            videoEffect = new BlurFilter();
        } else if (name.equals("Sharpen")) {
            videoEffect = new SharpenFilter();
        } else if (name.equals("Noise")) {
            videoEffect = new NoiseEffect();
        } else if (name.equals("Sepia")) {
            videoEffect = new SepiaFilter();
        } else if (name.equals("Vintage")) {
            videoEffect = new VintageFilter();
        } else if (name.equals("Vignette")) {
            videoEffect = new VignetteFilter();
        } else if (name.equals("Paint")) {
            videoEffect = new PaintEffect();
        } else if (name.equals("Thermo")) {
            videoEffect = new ThermoEffect();
        } else if (name.equals("Warm")) {
            videoEffect = new WarmFilter();
        } else if (name.equals("Blueish")) {
            videoEffect = new BlueishFilter();
        } else if (name.equals("Coffee")) {
            videoEffect = new CoffeeEffect();
        } else if (name.equals("Cold")) {
            videoEffect = new ColdEffect();
        } else if (name.equals("Diamond")) {
            videoEffect = new DiamondEffect();
        } else if (name.equals("Fall")) {
            videoEffect = new FallEffect();
        } else if (name.equals("Foggy")) {
            videoEffect = new FoggyEffect();
        } else if (name.equals("Gold")) {
            videoEffect = new GoldFilter();
        } else if (name.equals("Greenery")) {
            videoEffect = new GreeneryFilter();
        } else if (name.equals("Blue Nature")) {
            videoEffect = new BlueNatureEffect();
        } else if (name.equals("Pinky")) {
            videoEffect = new PinkyEffect();
        } else if (name.equals("Purple Haze")) {
            videoEffect = new PurpleHazeEffect();
        } else if (name.equals("Raging Mist")) {
            videoEffect = new RagingMistFilter();
        } else if (name.equals("Rainy")) {
            videoEffect = new RainyFilter();
        } else if (name.equals("Shiny")) {
            videoEffect = new ShinyFilter();
        } else if (name.equals("Sky")) {
            videoEffect = new SkyFilter();
        } else if (name.equals("Soft")) {
            videoEffect = new SoftEffect();
        } else if (name.equals("Underwater")) {
            videoEffect = new UnderwaterEffect();
        } else if (name.equals("Original")) {
            videoEffect = new OriginalEffect();
        } else if (name.equals("B/C")) {
            videoEffect = new BrightnessContrastFilter();
        } else if (name.equals("Audio Level")) {
            videoEffect = new AudioLevelFilter();
        } else if (name.equals("Hist Eq")) {
            videoEffect = new HistEqFilter();
        } else if (name.equals("Edit Metadata")) {
            videoEffect = new EditMetadataEffect();
        } else if (name.equals("Exp")) {
            videoEffect = new ExpEffect();
        } else if (name.equals("Highlights")) {
            videoEffect = new HighlightsFilter();
        } else if (name.equals("Shadows")) {
            videoEffect = new ShadowsFilter();
        } else if (name.equals("Temp")) {
            videoEffect = new TempEffect();
        } else if (name.equals("Cross Hatch")) {
            videoEffect = new CrossHatchEffect();
        } else if (name.equals("Halftone")) {
            videoEffect = new HalftoneFilter();
        } else if (name.equals("Pixelation")) {
            videoEffect = new PixelationEffect();
        } else if (name.equals("Emboss")) {
            videoEffect = new EmbossEffect();
        } else if (name.equals("Sketch")) {
            videoEffect = new SketchFilter();
        } else if (name.equals("Toon")) {
            videoEffect = new ToonEffect();
        } else if (name.equals("Posterize")) {
            videoEffect = new PosterizeEffect();
        } else if (name.equals("Swirl")) {
            videoEffect = new SwirlEffect();
        } else if (name.equals("Distort")) {
            videoEffect = new DistortFilter();
        } else if (name.equals("Fence")) {
            videoEffect = new FenceFilter();
        } else if (name.equals("Heart")) {
            videoEffect = new HeartFilter();
        } else if (name.equals("Cone")) {
            videoEffect = new ConeEffect();
        } else if (name.equals("Wave")) {
            videoEffect = new WaveFilter();
        } else if (name.equals("NV")) {
            videoEffect = new NvEffect();
        } else if (name.equals("Oil")) {
            videoEffect = new OilFilter();
        } else if (name.equals("CRT1")) {
            videoEffect = new CrtFilter();
        } else if (name.equals("TV1")) {
            videoEffect = new Tv1Effect();
        } else if (name.equals("Ascii")) {
            videoEffect = new AsciiFilter();
        } else if (name.equals("H-Lines")) {
            videoEffect = new HLinesFilter();
        } else if (name.equals("TV2")) {
            videoEffect = new Tv2Effect();
        } else if (name.equals("Grid4")) {
            videoEffect = new GridFilter();
        } else if (name.equals("Shake")) {
            videoEffect = new ShakeFilter();
        } else if (name.equals("Colors")) {
            videoEffect = new ColorsFilter();
        } else if (name.equals("Glitch-1")) {
            videoEffect = new Glitch1Effect();
        } else if (name.equals("Glitch-2")) {
            videoEffect = new GlitchFilter();
        } else if (name.equals("VHS-1")) {
            videoEffect = new Vhs1Effect();
        } else if (name.equals("Test")) {
            videoEffect = new TestEffect();
        } else {
            // Unknown names, including the empty string and case variants of real keys, reach this
            // branch. Only a log line is written and null is returned, so callers must check the
            // result.
            AppLog.error("VideoEffectFactory.createByName - Video Effect not FOUND : " + name);
        }
        // This guard is needed because the error branch leaves videoEffect null, and calling
        // stop() on it would throw.
        if (videoEffect != null) {
            // stop() runs on each created effect before the caller sees it, so the instance is
            // handed out after that call rather than straight from its constructor.
            videoEffect.stop();
        }
        // Returns the new effect, or null only when no key matched.
        return videoEffect;
    }
}
