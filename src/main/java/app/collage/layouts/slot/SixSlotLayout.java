/*
 * Passes one of the twelve specs below to Layout, chosen by index modulo twelve, so 13 selects
 * "C3,3". A negative index makes the array access throw.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The six-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class SixSlotLayout extends Layout {

    public static final String[] SPECS = {"R3,3", "C3,3", "R2,2,2", "C2,2,2", "R1,2,3", "R3,2,1", "C1,2,3", "C3,2,1", "R2,4", "R4,2",
            "C2,4", "C4,2"};

    public SixSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
