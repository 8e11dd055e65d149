package alvovan.res;

/**
 * xPos carries a screen x and ratio a ratio. ProgressLineGraphic sends 0 for xPos.
 */
public interface SeekListener {
    void onStart(float xPos, double ratio);
    void onSeekFinished(float xPos, double ratio);
    void onAnimate(float xPos, double ratio);
    void onSeekChanged(float xPos, double ratio);
}
