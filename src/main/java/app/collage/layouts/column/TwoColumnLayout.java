/*
 * Passes one of the two specs below to Layout, chosen by index modulo two, so 3 selects "R1,1".
 * The index must not be negative.
 */
package app.collage.layouts.column;

import com.telvivo.layout.Layout;

/**
 * The two-piece column layouts, one spec per variant index (see Layout for the spec form).
 */
public class TwoColumnLayout extends Layout {

    public static final String[] SPECS = {"C1,1", "R1,1"};

    public TwoColumnLayout(int index) {
        super(SPECS[index % SPECS.length]);
    }
}
