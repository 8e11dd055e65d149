/*
 * Identifies a layout by type, slotCount and index. equals and hashCode use all three, so
 * CollageView.setLayoutInfo can skip rebuilding when it is given an equal info again. The three
 * ints go through a Parcel in a fixed order.
 */
package com.telvivo.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names one collage layout: its family (column or slot), how many pieces it holds and which variant
 * of that family it is. LayoutFactory builds the Layout from it.
 */
public class LayoutInfo implements Parcelable {

    /**
     * The values held in type select the layout family.
     */
    public static final int TYPE_COLUMN = 0;
    public static final int TYPE_SLOT = 1;

    public final int type;
    public final int slotCount;
    public final int index;

    public LayoutInfo(int type, int slotCount, int index) {
        this.type = type;
        this.slotCount = slotCount;
        this.index = index;
    }

    /**
     * Reads type, slotCount and index in the order writeToParcel writes them. Any change to one
     * side must be matched on the other.
     */
    public LayoutInfo(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt());
    }

    public int getType() {
        return type;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public int getIndex() {
        return index;
    }

    /**
     * A layout holds one piece per slot.
     */
    public int getPieceCount() {
        return slotCount;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LayoutInfo)) {
            return false;
        }
        LayoutInfo other = (LayoutInfo) o;
        return type == other.type && slotCount == other.slotCount && index == other.index;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal infos hash alike. For
        // example, (1, 3, 2) gives (31 + 3) * 31 + 2 = 1056.
        return (type * 31 + slotCount) * 31 + index;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(slotCount);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LayoutInfo> CREATOR = new Creator<LayoutInfo>() {
        @Override
        public LayoutInfo createFromParcel(Parcel source) {
            return new LayoutInfo(source);
        }

        @Override
        public LayoutInfo[] newArray(int size) {
            return new LayoutInfo[size];
        }
    };
}
