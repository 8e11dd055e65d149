/*
 * Sets the left and right channel volumes separately, as float values.
 */
package app.player;

public interface VolumeControl {
    void setLeftVolume(float volume);

    void setRightVolume(float volume);

}
