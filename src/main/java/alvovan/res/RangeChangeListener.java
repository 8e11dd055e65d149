package alvovan.res;

/**
 * Callbacks for changes to range scale, offset, bounds and sides, plus a reset.
 */
public interface RangeChangeListener {
    void onScaleChanged(double value);
    void onOffsetChanged(double value);
    void onMinChanged(double value);
    void onMaxChanged(double value);
    void onLeftChanged(double value);
    void onRightChanged(double value);
    void onCleared();
}
