/*
 * Lets picker pages add and remove tab-selection listeners and reach the shared audio selection
 * and picker configuration; OnlineAudioAdapter adds picked songs to getPlayer().
 */
package app.audiopicker.ui;

import com.evmera.models.AudioPickerConfig;
import com.google.android.material.tabs.TabLayout;

import app.media.model.AudioSelection;

public interface AudioPickerHost {
    void addTabListener(TabLayout.OnTabSelectedListener listener);
    void removeTabListener(TabLayout.OnTabSelectedListener listener);
    AudioSelection getPlayer();
    AudioPickerConfig getConfig();
}
