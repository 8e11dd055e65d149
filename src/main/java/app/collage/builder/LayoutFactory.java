/*
 * Maps a LayoutInfo's type and slot count to a concrete layout object. The index is passed through
 * unchanged to pick the variant within that layout class.
 */
package app.collage.builder;

import app.collage.layouts.column.ThreeColumnLayout;
import app.collage.layouts.column.TwoColumnLayout;
import app.collage.layouts.slot.DefaultSlotLayout;
import app.collage.layouts.slot.EightSlotLayout;
import app.collage.layouts.slot.FiveSlotLayout;
import app.collage.layouts.slot.FourSlotLayout;
import app.collage.layouts.slot.NineSlotLayout;
import app.collage.layouts.slot.SevenSlotLayout;
import app.collage.layouts.slot.SixSlotLayout;
import app.collage.layouts.slot.ThreeSlotLayout;

import com.telvivo.layout.Layout;
import com.telvivo.layout.LayoutInfo;

public class LayoutFactory {

  /**
   * Any type other than TYPE_COLUMN takes the slot branch. For example, TYPE_SLOT with 5 slots and
   * index 4 gives new FiveSlotLayout(4).
   */
  public static Layout create(LayoutInfo info) {
    int layoutType = info.getType();
    int slotCount = info.getSlotCount();
    int index = info.getIndex();

    if (layoutType==LayoutInfo.TYPE_COLUMN) {
      switch (slotCount) {
        case 3:
          return new ThreeColumnLayout(index);
        // Every column count except 3, including 2, gives a two-column layout.
        default:
          return new TwoColumnLayout(index);
      }
    } else {
      switch (slotCount) {
        case 3:
          return new ThreeSlotLayout(index);
        case 4:
          return new FourSlotLayout(index);
        case 5:
          return new FiveSlotLayout(index);
        case 6:
          return new SixSlotLayout(index);
        case 7:
          return new SevenSlotLayout(index);
        case 8:
          return new EightSlotLayout(index);
        case 9:
          return new NineSlotLayout(index);
        // Slot counts outside 3 to 9, such as 2 or 10, fall back to DefaultSlotLayout.
        default:
          return new DefaultSlotLayout(index);
      }
    }
  }

}
