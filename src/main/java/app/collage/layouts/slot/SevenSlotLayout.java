/*
 * Passes one of the nine specs below to Layout, chosen by index modulo nine, so 11 selects "C3,4".
 * A negative index makes the array access throw.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The seven-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class SevenSlotLayout extends Layout {

    public static final String[] SPECS = {"R3,4", "R4,3", "C3,4", "C4,3", "R2,3,2", "C2,3,2", "R1,3,3", "R3,3,1", "R3,1,3"};

    public SevenSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
