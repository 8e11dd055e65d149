/*
 * Passes one of the six specs below to the Layout constructor, chosen by index modulo six, so 7
 * selects "R1,1,1". A negative index leaves a negative remainder and the array access throws.
 */
package app.collage.layouts.column;

import com.telvivo.layout.Layout;

/**
 * The three-piece column layouts, one spec per variant index (see Layout for the spec form).
 */
public class ThreeColumnLayout extends Layout {

    public static final String[] SPECS = {"C1,1,1", "R1,1,1", "C1,2", "C2,1", "R1,2", "R2,1"};

    public ThreeColumnLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
