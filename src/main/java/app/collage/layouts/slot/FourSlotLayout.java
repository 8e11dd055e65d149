/*
 * Passes one of the eight specs below to Layout, chosen by index modulo eight, so 9 selects
 * "R1,1,1,1". A negative index makes the array access throw.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The four-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class FourSlotLayout extends Layout {

    public static final String[] SPECS = {"R2,2", "R1,1,1,1", "C1,1,1,1", "R1,3", "R3,1", "C1,3", "C3,1", "R1,2,1"};

    public FourSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
