/*
 * Abstract base for effects that pairs a GPU ImageFilter with an Adjuster and builds a settings
 * panel for them. Subclass constructors set filter and parameters. createView inflates the panel
 * once, caches it in settingsView and reuses it on later calls. It shows up to three seekbars, one
 * per adjuster parameter, and each change calls listener.onDismiss. Cancel and OK run the onCancel
 * or onConfirm hook, slide the panel out through hideSettings, then notify the listener.
 */
package app.effects;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import app.effect.EffectListener;
import app.effect.VideoEffect;
import com.media.video.data.VideoInfo;
import gpu.filter.adjuster.Adjuster;
import gpuimage.filter.ImageFilter;

public abstract class BaseEffectFilter implements VideoEffect
{
    /**
     * Null until the first createView call. Once set, it makes createView reuse the view and makes
     * hideSettings act.
     */
    public View settingsView = null;
    /**
     * May be null; every call on it is guarded.
     */
    public EffectListener listener = null;
    /**
     * Null by default; subclasses that wrap a GPU filter assign it in their constructor.
     */
    public ImageFilter filter = null;
    /**
     * Its getCount decides how many of the three seekbars are shown. A count of 2 shows bars 1 and
     * 2, and any count above 3 still shows only three.
     */
    public Adjuster parameters = null;

    public BaseEffectFilter()
    {
    }

    @Override
    public void stop()
    {

    }

    @Override
    public ImageFilter getOptions()
    {
        filter.setName(getName());
        return filter;
    }

    @Override
    public View createView(final Activity activity, VideoInfo inputStream)
    {
        // Reopening reuses the cached panel, so seekbar positions from earlier openings are kept.
        if (settingsView != null)
        {
            settingsView.setVisibility(View.VISIBLE);
            return settingsView;
        }

        settingsView = LayoutInflater.from(activity).inflate(LayoutIds.effect_filter_settings, null);
        // bindButtons looks up views inside settingsView, so it must run after the inflate.
        bindButtons(activity);

        if (parameters != null && parameters.getCount() > 0)
        {
            // Seekbar 1 maps to parameter index 0, bar 2 to index 1 and bar 3 to index 2.
            SeekBar seekbar = (SeekBar)settingsView.findViewById(ViewIds.effect_filter_seekbar_1);
            seekbar.setVisibility(View.VISIBLE);
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // The raw progress is passed straight to the adjuster on every change,
                    // including changes made from code, and onDismiss then tells the listener to
                    // refresh.
                    parameters.setValue(0, i);
                    if (listener != null) listener.onDismiss();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        if (parameters != null && parameters.getCount() > 1)
        {
            SeekBar seekbar = (SeekBar)settingsView.findViewById(ViewIds.effect_filter_seekbar_2);
            seekbar.setVisibility(View.VISIBLE);
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    parameters.setValue(1, i);
                    if (listener != null) listener.onDismiss();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        if (parameters != null && parameters.getCount() > 2)
        {
            SeekBar seekbar = (SeekBar)settingsView.findViewById(ViewIds.effect_filter_seekbar_3);
            seekbar.setVisibility(View.VISIBLE);
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    parameters.setValue(2, i);
                    if (listener != null) listener.onDismiss();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        return settingsView;
    }

    /**
     * Wires the panel's Cancel and OK buttons and shows the effect's name.
     */
    public final void bindButtons(final Activity activity)
    {
        // Requires settingsView to hold a layout that contains the cancel, OK and name views.
        // Subclasses with their own layout call this after inflating it.
        ImageButton closeSettingsBtn = (ImageButton)settingsView.findViewById(ViewIds.effectSettingsCancelButton);
        closeSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order on Cancel: the hook restores state first, then the panel hides, then the
                // listener gets onCancel2.
                onCancel();
                hideSettings(activity);
                if (listener != null) listener.onCancel2();
            }
        });
        TextView effectName = (TextView)settingsView.findViewById(ViewIds.effect_settings_filter_name);
        effectName.setText(getName());

        ImageButton okBtn = (ImageButton)settingsView.findViewById(ViewIds.effectSettingsOKButton);
        okBtn.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Order on OK: the hook commits values first, so the listener's
                        // onEffectSelected sees the confirmed state.
                        onConfirm();

                        hideSettings(activity);
                        if (listener != null) listener.onEffectSelected(BaseEffectFilter.this);
                    }
                });
    }

    @Override
    public void setListener(EffectListener listener)
    {
        this.listener = listener;
    }

    /**
     * Empty by default; subclasses override it to restore values when Cancel is pressed.
     */
    public void onCancel()
    {

    }

    /**
     * Empty by default; subclasses override it to commit panel values when OK is pressed.
     */
    public void onConfirm()
    {

    }

    public void hideSettings(final Activity activity)
    {
        // Does nothing if the panel was never created.
        if (settingsView == null) return;
        Animation anim = AnimationUtils.loadAnimation(activity,
                PushAnimRes.push_down_out);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility changes to GONE only after the slide-out animation ends, and is
                // posted to the main looper so it happens on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        settingsView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        settingsView.startAnimation(anim);
    }
}
