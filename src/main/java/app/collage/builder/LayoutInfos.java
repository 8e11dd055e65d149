/*
 * Lists the LayoutInfo entries that can be offered for a given number of slots. Primary entries
 * are column layouts and exist only for 2 or 3 slots. Secondary entries are slot layouts for 2 to
 * 9 slots, each slot number with a fixed count of index variants. getDefaultLayouts and
 * getAllLayouts combine the two kinds of entry, and LayoutFactory turns each entry into a layout
 * object.
 */
package app.collage.builder;

import com.telvivo.layout.LayoutInfo;

import java.util.ArrayList;
import java.util.List;

public class LayoutInfos {
    /**
     * Counts other than 2 or 3 get an empty list rather than an error.
     */
    public static List<LayoutInfo> getPrimaryLayouts(int slotNum) {
        List<LayoutInfo> layoutInfos = new ArrayList<>();
        switch (slotNum) {
            case 2:
                for (int i = 0; i < 2; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_COLUMN, slotNum, i));
                }
                break;
            case 3:
                // Three slots have six column variants, indices 0 to 5, while two slots have two.
                for(int i = 0; i < 6; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_COLUMN, slotNum, i));
                }
                break;
        }
        return layoutInfos;
    }

    /**
     * Any slot number outside 2 to 9 falls through every case and returns an empty list.
     */
    public static List<LayoutInfo> getSecondaryLayouts(int slotNum) {
        List<LayoutInfo> layoutInfos = new ArrayList<>();
        switch (slotNum) {
            case 2:
            case 3:
                for (int i = 0; i < 6; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_SLOT, slotNum, i));
                }
                break;
            case 4:
            case 9:
                for(int i = 0; i < 8; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_SLOT, slotNum, i));
                }
                break;
            case 5:
                for(int i = 0; i < 17; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_SLOT, slotNum, i));
                }
                break;
            case 6:
                for(int i = 0; i < 12; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_SLOT, slotNum, i));
                }
                break;
            case 7:
                for(int i = 0; i < 9; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_SLOT, slotNum, i));
                }
                break;
            case 8:
                for(int i = 0; i < 11; i++) {
                    layoutInfos.add(new LayoutInfo(LayoutInfo.TYPE_SLOT, slotNum, i));
                }
                break;
        }
        return layoutInfos;
    }

    /**
     * Takes the first variant of each kind for slot counts 2 to 9, giving ten entries: column then
     * slot for 2, column then slot for 3, then one slot entry each for 4 through 9.
     */
    public static List<LayoutInfo> getDefaultLayouts() {
        List<LayoutInfo> layouts = new ArrayList<>();
        for (int i = 2; i <= 9; i++) {
            if (i <= 3) {
                // get(0) is reached only where the list cannot be empty: primary for 2 and 3, and
                // secondary for every count from 2 to 9.
                layouts.add(getPrimaryLayouts(i).get(0));
            }
            layouts.add(getSecondaryLayouts(i).get(0));
        }
        return layouts;
    }

    public static List<LayoutInfo> getAllLayouts(int slotNum) {
        List<LayoutInfo> layouts = new ArrayList<>();
        // Primary entries come first, so for 3 slots indices 0 to 5 of the result are columns and
        // 6 to 11 are slots. For 5 slots, all 17 entries are slots.
        layouts.addAll(getPrimaryLayouts(slotNum));
        layouts.addAll(getSecondaryLayouts(slotNum));
        return layouts;
    }
}
