/*
 * Wraps a horizontal RecyclerView of colours and forwards each colour the adapter reports as
 * clicked to an optional ColorSelectionListener. Both constructors run init, which inflates the
 * layout and wires the list and adapter.
 */
package com.gui.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alvovan.res.LayoutRes;
import alvovan.res.ViewIds;
import app.res.colorpicker.ColorPickerAdapter;

public class ColorPickerScrollView extends LinearLayout {
    public ColorPickerScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPickerScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface ColorSelectionListener {
        void onColorSelected(int color);
    }

    /**
     * Read at click time, so it may be set or replaced after construction; clicks are dropped
     * while it is null.
     */
    public ColorSelectionListener listener = null;

    public final void init() {
        inflate(getContext(),LayoutRes.color_picker_scroll_view, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.guiColorPickerRecycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that item changes do not alter the list's own size, letting RecyclerView skip a
        // full relayout of the view.
        recyclerView.setHasFixedSize(true);

        ColorPickerAdapter adapter = new ColorPickerAdapter(getContext());
        adapter.setOnColorSelectedListener(new ColorPickerAdapter.OnColorClickListener() {
            @Override
            public void onColorClick(int color) {
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setColorSelectionListener(ColorSelectionListener listener) {
        this.listener = listener;
    }
}
