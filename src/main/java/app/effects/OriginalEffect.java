/*
 * Wraps an OriginalFilter. Unlike most effects here, it sets no Adjuster, so parameters is left as
 * inherited.
 */
package app.effects;

import android.app.Activity;
import android.view.View;

import com.media.video.data.VideoInfo;

import app.gpu.filter.OriginalFilter;

public class OriginalEffect extends BaseEffectFilter {

    public OriginalEffect() {
        filter = new OriginalFilter();
    }

    @Override
    public String getName() {
        return "Original";
    }

    // This effect has no settings panel
    @Override
    public View createView(Activity activity, VideoInfo videoInfo) {
        // Returns null on every call, whatever the arguments.
        return null;
    }

}
