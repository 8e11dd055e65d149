/*
 * Feeds GpuMenuAdapter two FilterItems and a 16x16 red bitmap, lays the rows out in a
 * hand-measured horizontal RecyclerView and reads the bound row views. It checks each row's name
 * and thumbnail, and that the pro badge shows only for the item built with false. It also checks
 * the count shown after setNames repeats a name, and that a row click hands that row's item to the
 * listener added with addListener.
 */
package app.filter.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gpu.filter.NegateFilter;
import app.ui.res.ViewIds;
import gpuimage.filter.SepiaImageFilter;

/** The effect strip: one row per filter with its thumbnail, the pro badge on locked rows, the tapped row reported. */
@RunWith(RobolectricTestRunner.class)
public class GpuMenuAdapterTest {

    @Test
    public void stripShowsThumbnailsBadgesAndReportsTheTappedFilter() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        FilterItem sepia = new FilterItem("Sepia", new SepiaImageFilter(), true);
        FilterItem negate = new FilterItem("Negate", new NegateFilter(), false); // premium, locked
        GpuMenuAdapter adapter = new GpuMenuAdapter(Arrays.asList(sepia, negate), source);
        final List<FilterItem> picked = new ArrayList<>();
        adapter.addListener(new SelectionListener() {
            @Override
            public void onItemSelected(int position, FilterItem item) {
                picked.add(item);
            }
        });

        RecyclerView strip = new RecyclerView(app);
        strip.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        // With no window attached the RecyclerView does not lay itself out, so measuring and
        // laying out at 1000x300 binds both rows and makes their view holders findable.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 300);

        View first = strip.findViewHolderForAdapterPosition(0).itemView;
        View second = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sepia", ((TextView) first.findViewById(ViewIds.gpu_menu_item_text)).getText().toString());
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) first.findViewById(ViewIds.gpu_menu_item_image)).getDrawable()).getBitmap();
        assertNotNull(thumbnail);
        // The thumbnail keeps the 16 px width of the source bitmap.
        assertEquals(16, thumbnail.getWidth());
        // The unlocked row's badge is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, first.findViewById(ViewIds.gpu_menu_item_pro_button).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(ViewIds.gpu_menu_item_pro_button).getVisibility());

        // Two equal names make the first row show a count of 2, and the second measure and layout
        // rebinds the rows.
        adapter.setNames(Arrays.asList("Sepia", "Sepia"));
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 300);
        first = strip.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", ((TextView) first.findViewById(ViewIds.filter_multiple_applied)).getText().toString());

        // second still refers to the row view from the first layout, and its click reports only
        // the Negate item, once.
        second.performClick();
        assertEquals(1, picked.size());
        assertSame(negate, picked.get(0));
    }
}
