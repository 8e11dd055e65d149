/*
 * Connects a shadow switch, a color picker and three seek bars (dx, dy and radius) to a
 * TextShadowSettings model, and passes the model to the listener after each change. The dx and dy
 * bars map progress to a value as progress / 50 - 1 and map it back as (value + 1) * 50, while
 * radius uses the progress directly, up to 100. setModel replaces the model and pushes its values
 * into the views through updateViews. Because the view listeners are already installed, each
 * change made there can call back into the model and the listener.
 */
package app.editor.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import app.sticker.TextShadowSettings;

import com.gui.colorpicker.ColorPickerScrollView;

public class ShadowSettingsPanel
{
    public interface OnShadowSettingsChangedListener {
        void onShadowChanged(TextShadowSettings newSettings);
    }

    public Switch                      shadowSwitch;
    public LinearLayout                settingsLayout;
    public ColorPickerScrollView       colorPicker;
    public SeekBar                     dxSeekBar;
    public SeekBar                     dySeekBar;
    public SeekBar                     radiusSeekBar;

    /**
     * Shared with whoever passed it to setModel and handed to the listener as the same object, so
     * changes made here are seen by both.
     */
    public TextShadowSettings          model = new TextShadowSettings();

    public OnShadowSettingsChangedListener listener = null;

    public ShadowSettingsPanel(View rootView) {
        bindViews(rootView);
    }

    public final void bindViews(View v) {
        shadowSwitch = (Switch) v.findViewById(ViewIds.switch_shadow);
        settingsLayout = (LinearLayout) v.findViewById(ViewIds.layout_shadow_settings);
        setupSwitch();

        dxSeekBar = (SeekBar) v.findViewById(ViewIds.seekbar_dx);
        dySeekBar = (SeekBar) v.findViewById(ViewIds.seekbar_dy);
        radiusSeekBar = (SeekBar) v.findViewById(ViewIds.seekbar_radius);

        // Only radius gets an explicit max here; dx and dy use the max the bars have otherwise,
        // 100 by default for SeekBar.
        radiusSeekBar.setMax(100);

        // Set before setupSeekBars installs the listeners, so these starting values neither write
        // to the model nor notify anyone.
        dxSeekBar.setProgress(61);
        dySeekBar.setProgress(61);
        radiusSeekBar.setProgress(50);

        setupSeekBars();

        colorPicker = (ColorPickerScrollView) v.findViewById(ViewIds.imgEditorTextShadowColorPicker);
        colorPicker.setColorSelectionListener(new ColorPickerScrollView.ColorSelectionListener() {
            @Override
            public void onColorSelected(int color) {
                model.setColor(color);
                notifyListener();
            }
        });
    }

    public final void notifyListener() {
        if (listener != null) {
            // Passes the model object itself, not a snapshot.
            listener.onShadowChanged(model);
        }
    }

    /**
     * Does not notify directly; any notification comes from the view listeners firing while
     * updateViews changes the views.
     */
    public void setModel(TextShadowSettings s) {
        model = s;
        updateViews();
    }

    public void setListener(OnShadowSettingsChangedListener listener) {
        this.listener = listener;
    }
    
    public void setupSeekBars() {
        dxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 0 gives -1, 50 gives 0 and 100 gives 1; updateViews maps a
                // value of 0.5 back to (0.5 + 1) * 50 = 75.
                model.setDx((float)progress/50f - 1);
                notifyListener();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                model.setDy((float)progress/50f - 1);
                notifyListener();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Radius is stored as the raw progress, 0 to 100.
                model.setRadius(progress);
                notifyListener();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setupSwitch() {
        shadowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Enabling only shows the settings. Disabling hides them with INVISIBLE, so they
                // keep their space, and resyncs the bars from the model; the listener is notified
                // in both cases.
                if (isChecked) {
                    model.setShadowEnabled(true);
                    settingsLayout.setVisibility(View.VISIBLE);

                } else {
                    model.setShadowEnabled(false);
                    settingsLayout.setVisibility(View.INVISIBLE);

                    dxSeekBar.setProgress((int)((model.getDx() + 1)*50));
                    dySeekBar.setProgress((int)((model.getDy()+1)*50));
                    radiusSeekBar.setProgress((int)model.getRadius());
                }
                notifyListener();
            }
        });
    }

    public final void updateViews() {
        if (model.isShadowEnabled()) {
            // setChecked fires the switch listener only when the state actually changes, and that
            // listener then toggles visibility and notifies.
            shadowSwitch.setChecked(true);

        } else {
            shadowSwitch.setChecked(false);
        }

        // The bars are synced even when the shadow is disabled, so they show the model's values if
        // it is turned back on.
        dxSeekBar.setProgress((int)((model.getDx() + 1)*50));
        dySeekBar.setProgress((int)((model.getDy()+1)*50));
        radiusSeekBar.setProgress((int)model.getRadius());
    }
}
