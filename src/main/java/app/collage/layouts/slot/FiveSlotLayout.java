/*
 * Passes one of the seventeen specs below to the Layout constructor, chosen by index modulo
 * seventeen, so 20 selects "C3,2". A negative index leaves a negative remainder and the array
 * access throws.
 */
package app.collage.layouts.slot;

import com.telvivo.layout.Layout;

/**
 * The five-piece slot layouts, one spec per variant index (see Layout for the spec form).
 */
public class FiveSlotLayout extends Layout {

    public static final String[] SPECS = {"R2,3", "R3,2", "C2,3", "C3,2", "R1,4", "R4,1", "C1,4", "C4,1", "R1,1,3", "R3,1,1",
            "R2,1,2", "C2,1,2", "R1,3,1", "C1,3,1", "R1,1,1,1,1", "C1,1,1,1,1", "R2,3/2,1"};

    public FiveSlotLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
