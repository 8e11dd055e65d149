package app.media.model;

import android.os.Bundle;

//  AudioType defines the type of an audio selection as bit flags:
//  1 music, 2 ringtone, 4 notification, 8 alarm
public class AudioType {

    /**
     * Flags combine, so 3 is music plus ringtone. A value of 0 also counts as music.
     */
    public int type = 1;

    public AudioType() {
    }

    public boolean isAlarm() {
        return (type & 8) > 0;
    }

    public boolean isMusic() {
        // default or not set it -> music
        if (type == 0) return true;

        return (type & 1) > 0;
    }

    public boolean isNotification() {
        return (type & 4) > 0;
    }

    public boolean isRingtone() {
        return (type & 2) > 0;
    }

    // Restore state from bundle
    public void readFrom(Bundle bundle) {
        if (bundle == null) return;
        // A missing key gives 1 (music).
        this.type = bundle.getInt("audioType", 1);
    }

    // Save state of this object into bundle
    public void writeTo(Bundle bundle) {
        if (bundle == null) return;
        bundle.putInt("audioType", this.type);
    }

    @Override
    public String toString() {
        // Each name gets a leading space, so 3 gives " Music Ringtone". A value with none of the
        // four bits, such as 16, gives an empty string.
        String str = "";
        if (this.isMusic()) str += " Music";
        if (this.isRingtone()) str += " Ringtone";
        if (this.isNotification()) str += " Notification";
        if (this.isAlarm()) str += " Alarm";

        return str;
    }
}
