package alvovan.res;

/**
 * value1 carries a screen x and value2 a ratio. ProgressLineGraphic sends 0 for value1.
 */
public interface SeekListener {
    void onStart(float value1, double value2);
    void onSeekFinished(float value1, double value2);
    void onAnimate(float value1, double value2);
    void onSeekChanged(float value1, double value2);
}
