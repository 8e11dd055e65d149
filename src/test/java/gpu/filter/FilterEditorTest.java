/*
 * Exercises FilterEditor only through its public API. Each test builds a fresh editor, adds real
 * filter instances and checks the filter lists the editor hands out for output and preview. A
 * pending filter is one added but not yet committed with enableLast. Commits feed undo and redo,
 * the checkpoint and the saved Bundle state.
 */
package gpu.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gpu.filter.PassThroughFilter;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.SmoothToonFilter;
import gpuimage.filter.ToonFilter;

/** The history rules of the filter editor: pending filter, commit, undo/redo, compare, checkpoint, time range, saving. */
@RunWith(RobolectricTestRunner.class)
public class FilterEditorTest {

    @Test
    public void pendingFilterShowsInOutputOnlyUntilCommittedAndUndoRedoMoveIt() {
        FilterEditor editor = new FilterEditor();
        // A one-element-per-value array lets the listener record the latest applied and undo
        // counts, because an anonymous class can only capture effectively final locals.
        final int[] counts = new int[2];
        editor.addListener(new FilterEditor.CountListener() {
            @Override
            public void onCountChanged(int appliedCount, int undoCount) {
                counts[0] = appliedCount;
                counts[1] = undoCount;
            }
        });
        ToonFilter pending = new ToonFilter();
        editor.addFilter(pending);
        // Before enableLast, the pending filter already reaches the output list, while the preview
        // still shows a PassThroughFilter in its place.
        assertTrue(editor.getOutputFilters().getFilters().contains(pending));
        assertTrue(editor.getPreviewFilters().getFilters().get(0) instanceof PassThroughFilter);

        // A second pick replaces the pending one; cancelling drops it.
        ToonFilter other = new ToonFilter();
        editor.addFilter(other);
        // The size stays 1: a second pick replaces the pending filter instead of appending.
        assertEquals(1, editor.getFilters().size());
        editor.removeLast();
        assertTrue(editor.getFilters().isEmpty());

        editor.addFilter(pending);
        // Committing the filter makes it the preview's first entry and raises the applied count
        // from 0 to 1.
        editor.enableLast();
        assertSame(pending, editor.getPreviewFilters().getFilters().get(0));
        assertEquals(1, counts[0]);

        // Undo takes the committed filter off the list, so the applied count goes 1 → 0 and the
        // undo count 0 → 1; redo puts the same instance back.
        editor.undo();
        assertTrue(editor.getFilters().isEmpty());
        assertEquals(0, counts[0]);
        assertEquals(1, counts[1]);
        editor.redo();
        assertSame(pending, editor.getLastEnabledFilter());
        assertEquals(1, counts[0]);

        // Compare mode puts a PassThroughFilter at the front of the output, and disabling it
        // brings the committed filter back.
        editor.enableCompareMode();
        assertTrue(editor.getOutputFilters().getFilters().get(0) instanceof PassThroughFilter);
        editor.disableCompareMode();
        assertSame(pending, editor.getOutputFilters().getFilters().get(0));
    }

    @Test
    public void checkpointRevertsLaterFiltersAndTimeRangeHidesFilter() {
        FilterEditor editor = new FilterEditor();
        ImageFilter kept = new ToonFilter();
        editor.addFilter(kept);
        editor.enableLast();
        // The checkpoint is taken with one committed filter; the second filter, committed
        // afterwards, is dropped by restoreSavedFilters, leaving the same kept instance.
        editor.saveFilters();
        editor.addFilter(new SmoothToonFilter());
        editor.enableLast();
        assertEquals(2, editor.getFilters().size());
        editor.restoreSavedFilters();
        assertEquals(1, editor.getFilters().size());
        assertSame(kept, editor.getFilters().get(0));

        // With a range of 1000–2000, the value 500 passed to setIntensity lies before the range,
        // so the preview shows pass-through; 1500 lies inside it, so the filter itself is shown.
        kept.setStartTimeMs(1000);
        kept.setEndTimeMs(2000);
        editor.setIntensity(500);
        assertTrue(editor.getPreviewFilters().getFilters().get(0) instanceof PassThroughFilter);
        editor.setIntensity(1500);
        assertSame(kept, editor.getPreviewFilters().getFilters().get(0));
    }

    @Test
    public void savedHistoryComesBackAsTheSameFiltersWithTheirValues() {
        FilterEditor editor = new FilterEditor();
        SmoothToonFilter toon = new SmoothToonFilter();
        toon.setThreshold(0.6f);
        toon.setName("Toon");
        editor.addFilter(toon);
        editor.enableLast();
        editor.addFilter(new ToonFilter()); // pending: not saved

        Bundle state = new Bundle();
        // Only committed filters are written, which is why the pending ToonFilter is absent after
        // restoring.
        editor.saveState(state);
        FilterEditor restored = new FilterEditor();
        restored.restoreState(null, state);

        assertEquals("GPUFilterEditor", restored.getPersistName());
        assertEquals(1, restored.getFilters().size());
        ImageFilter back = restored.getFilters().get(0);
        // The restored filter is a new object of the same class, rebuilt from the saved values
        // rather than shared.
        assertNotSame(toon, back);
        assertTrue(back instanceof SmoothToonFilter);
        assertEquals("Toon", back.getName());
        // The threshold is read back from the inner toonFilter's "threshold" value, allowing a
        // 0.0001 difference for float rounding.
        assertEquals(0.6f, ((SmoothToonFilter) back).toonFilter.getFloat("threshold"), 0.0001f);
        assertTrue(back.isApplied());
        // A restored filter is already applied, so the preview shows it and not a pass-through.
        assertFalse(restored.getPreviewFilters().getFilters().get(0) instanceof PassThroughFilter);
    }
}
