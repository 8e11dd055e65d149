/*
 * Passes one of the eleven specs below to Layout, chosen by index modulo eleven, so 12 selects
 * "C4,4". A negative index makes the array access throw.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The eight-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class EightSlotLayout extends Layout {

    public static final String[] SPECS = {"R4,4", "C4,4", "R2,2,2,2", "C2,2,2,2", "R3,2,3", "C3,2,3", "R2,3,3", "R3,3,2", "R1,3,4",
            "R4,3,1", "R2,4,2"};

    public EightSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
