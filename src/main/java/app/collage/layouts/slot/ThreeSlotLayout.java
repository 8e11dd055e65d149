/*
 * Passes one of the six specs below to Layout, chosen by index modulo six, so 8 selects
 * "R1,2/2,1". A negative index makes the array access throw.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The three-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class ThreeSlotLayout extends Layout {

    public static final String[] SPECS = {"C1,2/2,1", "C2,1/1,2", "R1,2/2,1", "R2,1/1,2", "C1,1,1/1,2,1", "R1,1,1/1,2,1"};

    public ThreeSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
