package alvovan.res;

/**
 * Callbacks for changes to range scale, offset, bounds and sides, the end of a side's drag, plus a reset.
 */
public interface RangeChangeListener {
    void onScaleChanged(double value);
    void onOffsetChanged(double value);
    void onMinChanged(double value);
    void onMaxChanged(double value);
    void onLeftChanged(double value);
    void onRightChanged(double value);
    void onLeftFinished(double value);
    void onRightFinished(double value);
    void onCleared();
}
