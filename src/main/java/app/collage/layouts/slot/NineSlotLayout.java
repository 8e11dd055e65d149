/*
 * Passes one of the eight specs below to Layout, chosen by index modulo eight, so 10 selects
 * "R2,3,4". A negative index makes the array access throw.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The nine-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class NineSlotLayout extends Layout {

    public static final String[] SPECS = {"R3,3,3", "C3,3,3", "R2,3,4", "R4,3,2", "C2,3,4", "C4,3,2", "R3,3,3/1,2,1", "R2,5,2"};

    public NineSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
