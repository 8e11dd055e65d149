/*
 * Gathers picker options into an AudioPickerConfig through a fluent builder and starts
 * AudioPickerActivity with that config. create returns the only concrete builder. Each with-method
 * writes one setting and returns the builder for chaining, and launch ends the chain by sending
 * the config as an intent extra. Multiple selection stays on unless withMultipleSelection(false)
 * is called.
 */
package app.audiopicker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evmera.AudioPickerActivity;
import com.evmera.models.AudioPickerConfig;

public class AudioPicker {

    /**
     * Create a builder for launching the AudioPicker flow from an Activity.
     */
    public static PickerBuilder create(Activity activity) {
        return new ActivityPickerBuilder(activity);
    }

    /**
     * Base builder for AudioPicker configurations.
     */
    public static abstract class BaseBuilder {

        protected AudioPickerConfig config;

        public BaseBuilder(Context context) {
            // Each builder gets its own config, with multiple selection on by default.
            this.config = new AudioPickerConfig();
            context.getResources();
            config.setMultipleMode(true);
        }

    }

    /**
     * Builder for launching AudioPicker from an Activity.
     */
    public static abstract class PickerBuilder extends BaseBuilder {

        public PickerBuilder(Activity activityContext) {
            super(activityContext);
        }

        /**
         * Set the color for the picker toolbar.
         *
         * @param colorResId Color resource id
         * @return This builder for method chaining
         */
        public PickerBuilder withToolBarColor(Context context, int colorResId) {
            // The context is passed to the config together with the resource id.
            config.setToolBarColorRes(context, colorResId);
            return this;
        }

        /**
         * Set the title text for the picker toolbar.
         */
        public PickerBuilder withToolBarTitle(String title) {
            config.setToolBarTitle(title);
            return this;
        }

        public PickerBuilder withMultipleSelection(boolean multipleSelection) {
            config.setMultipleMode(multipleSelection);
            return this;
        }

        public PickerBuilder withToolBarTextColor(Context context, int colorResId) {
            config.setToolBarTextColorRes(context, colorResId);
            return this;
        }

        public PickerBuilder withTheme(int themeRes) {
            config.setThemeRes(themeRes);
            return this;
        }

        public PickerBuilder withAudioPicking(boolean enabled) {
            config.setAudioPickingEnabled(enabled);
            return this;
        }

        public PickerBuilder withMyMusic(boolean showMyMusic) {
            config.setShowMyMusic(showMyMusic);
            return this;
        }

        /**
         * Ends the chain; the concrete builder decides how the picker is started.
         */
        public abstract void launch();
    }

    /**
     * Builder for launching AudioPicker from an Activity.
     */
    private static class ActivityPickerBuilder extends PickerBuilder {

        private Activity activity;

        ActivityPickerBuilder(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void launch() {
            Intent intent = buildIntent();
            // The picker is started for a result with request code 100, so its outcome comes back
            // to this activity's onActivityResult with that code.
            activity.startActivityForResult(intent, 100);
        }

        protected Intent buildIntent() {
            Intent intent = new Intent(activity, AudioPickerActivity.class);
            // The whole config travels in the intent under the key AudioPickerAudios, and the
            // receiving activity must read it with that same key.
            intent.putExtra("AudioPickerAudios", config);
            return intent;
        }
    }
}
