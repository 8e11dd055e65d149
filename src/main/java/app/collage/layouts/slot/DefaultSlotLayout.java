/*
 * Passes one of the six specs below to Layout, chosen by index modulo six, so 8 selects
 * "R1,1/1,2". A negative index makes the array access throw.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The two-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class DefaultSlotLayout extends Layout {

    public static final String[] SPECS = {"C1,1/1,2", "C1,1/2,1", "R1,1/1,2", "R1,1/2,1", "C1,1/1,3", "R1,1/3,1"};

    public DefaultSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
