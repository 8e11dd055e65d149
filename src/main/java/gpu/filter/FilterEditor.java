/*
 * Keeps an ordered list of image filters and an undo stack, and builds two GpuImageFilterGroups
 * from that list. appliedFilters holds the filters inside their time range, and visibleFilters
 * holds those that are also applied. Each method that changes the list follows the same order:
 * change the list, re-run checkTimeRange through applyIntensity, rebuild both groups, then tell
 * CountListeners the applied count and the undo depth. When a group is empty, the getters return a
 * one-filter pass-through group instead. A savedFilters snapshot and Bundle persistence let the
 * applied filters be brought back later.
 */
package gpu.filter;

import android.content.Context;
import android.os.Bundle;

import app.gpu.filter.ExclusiveFilter;
import gpuimage.filter.GpuImageFilterGroup;
import gpuimage.filter.ImageFilter;
import app.gpu.filter.PassThroughFilter;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import persist.bundle.Persistable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

public class FilterEditor implements Persistable, FilterControl {
   /**
    * Filters taken off by undo, newest on top, which redo appends again; no method here clears it.
    */
   public Stack<ImageFilter> undoStack = new Stack<>();
   public boolean compareMode = false;
   /**
    * Scratch list shared by saveState and both rebuild methods, each of which clears it first.
    */
   public List<ImageFilter> tmpList = new ArrayList<>();
   public GpuImageFilterGroup savedFilters;
   /**
    * Last value passed to setIntensity, replayed through applyIntensity after the list changes.
    */
   public float intensity;
   public GpuImageFilterGroup appliedFilters;
   public GpuImageFilterGroup visibleFilters;
   /**
    * One-filter fallback group, returned whenever the requested group is empty.
    */
   public GpuImageFilterGroup passThrough;
   public List<CountListener> listeners = new CopyOnWriteArrayList<>();
   public List<ImageFilter> filters;

   public FilterEditor() {
      this.filters = new ArrayList<>();
      this.savedFilters = null;
      this.intensity = 0.0F;
      this.appliedFilters = new GpuImageFilterGroup();
      this.visibleFilters = new GpuImageFilterGroup();
      this.savedFilters = new GpuImageFilterGroup();
      // reset runs before passThrough exists; it touches only filters and the two groups, and no
      // listener is registered yet.
      this.reset();
      this.passThrough = new GpuImageFilterGroup();
      this.passThrough.addFilter(new PassThroughFilter());
   }

   @Override
   public void saveState(Bundle outState) {
      this.trace("GPUFilterEditor.saveInstance");
      GpuImageFilterGroup appliedFilters = new GpuImageFilterGroup();
      this.tmpList.clear();

      // Only applied filters are persisted, so an unapplied tail filter is lost across a save and
      // restore.
      for(ImageFilter f : this.filters) {
         if (f.isApplied()) {
            this.tmpList.add(f);
         }
      }

      if (!this.tmpList.isEmpty()) {
         appliedFilters.addFilters(this.tmpList);
      }

      Bundle bundleAppliedFilters = new Bundle();
      appliedFilters.saveState(bundleAppliedFilters);
      outState.putBundle("appliedFilters", bundleAppliedFilters);
   }

   public GpuImageFilterGroup getOutputFilters() {
      // Output ignores isApplied and uses appliedFilters, while getPreviewFilters uses
      // visibleFilters; compare mode forces the pass-through group for output only.
      if (this.compareMode) {
         return this.passThrough;
      } else {
         return this.appliedFilters.size() == 0 ? this.passThrough : this.appliedFilters;
      }
   }

   public final void removeFiltersOfType(List<ImageFilter> filters, Class<?> clazz) {
      List<ImageFilter> toRemove = new ArrayList<>();

      for(ImageFilter f : filters) {
         // The class must match exactly, so instances of a subclass are kept. Matches are gathered
         // first and removed afterwards, so the for-each never sees the list change.
         if (f.getClass() == clazz) {
            toRemove.add(f);
         }
      }

      if (!toRemove.isEmpty()) {
         filters.removeAll(toRemove);
      }
   }

   @Override
   public GpuImageFilterGroup getPreviewFilters() {
      return this.visibleFilters.size() == 0 ? this.passThrough : this.visibleFilters;
   }

   @Override
   public void restoreState(Context context, Bundle state) {
      GpuImageFilterGroup appliedFilters = new GpuImageFilterGroup();
      Bundle bundleAppliedFilters = state.getBundle("appliedFilters");
      // A missing bundle is logged and reported, and the restore then goes on with an empty group.
      if (bundleAppliedFilters != null) {
         appliedFilters.restoreState(context, bundleAppliedFilters);
      } else {
         AppLog.error("GPUFilterEditor.restoreInstance, bundleAppliedFilters is null!");
         CrashlyticsWrapper.recordException(new NullPointerException());
      }

      // Appends to the existing list instead of replacing it, and the time ranges are then checked
      // at 0.0, not at the stored intensity.
      this.filters.addAll(appliedFilters.getFilters());
      this.applyIntensity(0.0F);
      this.rebuild_appliedFilters();
      this.rebuild_outputFilters();
      this.notifyListeners();
   }

   public ImageFilter getLastEnabledFilter() {
      if (this.filters.isEmpty()) {
         return null;
      } else {
         // Walks back from the end, skipping an unapplied tail, to find the newest applied filter.
         for(int i = this.filters.size() - 1; i >= 0; --i) {
            ImageFilter filter = this.filters.get(i);
            if (filter.isApplied()) {
               return filter;
            }
         }

         return null;
      }
   }

   public void refreshCount() {
      this.notifyListeners();
   }

   public void undo() {
      ImageFilter lastFilter = this.getLastEnabledFilter();
      if (lastFilter != null) {
         // Example: with [A, B, C] where C is unapplied, undo unapplies B, pushes it and leaves
         // [A, C].
         lastFilter.setApplied(false);
         this.undoStack.push(lastFilter);
         this.filters.remove(lastFilter);
         this.rebuild_appliedFilters();
         this.rebuild_outputFilters();
         this.notifyListeners();
      }
   }

   public void redo() {
      if (!this.undoStack.empty()) {
         ImageFilter filter = this.undoStack.pop();
         filter.setApplied(true);
         // Drops the pending unapplied tail before appending; to continue the example, redo turns
         // [A, C] into [A, B].
         this.popDisabledTail();
         filter.setApplied(true);
         this.filters.add(filter);
         this.applyIntensity(this.intensity);
         this.rebuild_appliedFilters();
         this.rebuild_outputFilters();
         this.notifyListeners();
      }
   }

   public void restoreSavedFilters() {
      // Replaces the list with the saveFilters snapshot; the undo stack is left as it is.
      this.filters.clear();
      if (this.savedFilters.size() > 0) {
         this.filters.addAll(this.savedFilters.getFilters());
      }

      this.applyIntensity(this.intensity);
      this.rebuild_appliedFilters();
      this.rebuild_outputFilters();
      this.notifyListeners();
   }

   public void addFilter(ImageFilter filter) {
      AppLog.debug("GPUFilterEditor.addFilter: " + filter.getClass().getSimpleName());
      // A new filter enters unapplied and replaces any earlier unapplied tail; enableLast later
      // commits it, and removeLast discards it.
      this.popDisabledTail();
      filter.setTimingAdjusted(false);
      filter.setApplied(false);
      this.filters.add(filter);
      this.applyIntensity(this.intensity);
      this.rebuild_appliedFilters();
      this.rebuild_outputFilters();
      this.notifyListeners();
   }

   // Drops the last filter if it has not been applied yet.
   public final boolean popDisabledTail() {
      if (!this.filters.isEmpty() && !this.filters.get(this.filters.size() - 1).isApplied()) {
         this.filters.remove(this.filters.size() - 1);
         return true;
      } else {
         return false;
      }
   }

   public void removeFilter(ImageFilter filter) {
      AppLog.debug("GPUFilterEditor.removeFilter: " + filter.getClass().getSimpleName());
      // There is no applyIntensity here, so the remaining filters keep their current time-range
      // state.
      if (this.filters.contains(filter)) {
         this.filters.remove(filter);
      }

      this.rebuild_appliedFilters();
      this.rebuild_outputFilters();
      this.notifyListeners();
   }

   public void enableCompareMode() {
      this.compareMode = true;
      this.notifyListeners();
   }

   public void disableCompareMode() {
      this.compareMode = false;
      this.notifyListeners();
   }

   public void saveFilters() {
      this.savedFilters.clear();
      // This saves every applied filter, in time range or not, so a tool's Cancel keeps timed ones.
      for(ImageFilter f : this.filters) {
         if (f.isApplied()) {
            this.savedFilters.addFilter(f);
         }
      }
   }

   @Override
   public boolean addListener(CountListener c) {
      return this.listeners.add(c);
   }

   @Override
   public boolean removeListener(CountListener c) {
      return this.listeners.remove(c);
   }

   public void reset() {
      this.filters.clear();
      this.appliedFilters.clear();
      this.visibleFilters.clear();
      this.notifyListeners();
   }

   public boolean hasEnabledFilter() {
      if (this.filters.isEmpty()) {
         return false;
      } else {
         // Only the last filter's timing-adjusted flag decides the result; isApplied is not
         // checked.
         ImageFilter filter = this.filters.get(this.filters.size() - 1);
         return !filter.isTimingAdjusted();
      }
   }

   public void removeLast() {
      boolean found = false;
      if (!this.filters.isEmpty() && !this.filters.get(this.filters.size() - 1).isApplied()) {
         this.filters.remove(this.filters.size() - 1);
         found = true;
      }

      // The groups are rebuilt and listeners told only when a tail filter was really dropped.
      if (found) {
         this.applyIntensity(this.intensity);
         this.rebuild_appliedFilters();
         this.rebuild_outputFilters();
         this.notifyListeners();
      }
   }

   public void enableLast() {
      boolean found = false;
      if (!this.filters.isEmpty()) {
         ImageFilter filter = this.filters.get(this.filters.size() - 1);
         // Does nothing when the list is empty or the last filter is already applied.
         if (!filter.isApplied()) {
            filter.setApplied(true);
            found = true;
         }
      }

      if (found) {
         this.applyIntensity(this.intensity);
         this.rebuild_appliedFilters();
         this.rebuild_outputFilters();
         this.notifyListeners();
      }
   }

   @Override
   public void setIntensity(float intensity) {
      this.intensity = intensity;
      boolean changed = false;

      for(ImageFilter f : this.filters) {
         // checkTimeRange is the left operand, so it still runs on every filter after the first
         // change; changed only records whether any filter changed.
         if (f.checkTimeRange(intensity) || changed) {
            changed = true;
         }
      }

      // Unlike the methods that change the list, this rebuilds and notifies only when some
      // filter's range state changed.
      if (changed) {
         this.rebuild_appliedFilters();
         this.rebuild_outputFilters();
         this.notifyListeners();
      }
   }

   // Replaces any filter of the same type, so only one stays in the list.
   public void setSingleFilter(ExclusiveFilter filter) {
      this.removeFiltersOfType(this.filters, ExclusiveFilter.class);
      this.filters.add(filter);
      this.rebuild_appliedFilters();
      this.rebuild_outputFilters();
      this.notifyListeners();
   }

   public final boolean applyIntensity(float intensity) {
      boolean changed = false;

      // Runs the same loop as setIntensity but neither stores the value nor rebuilds; the callers
      // here ignore the result and rebuild anyway.
      for(ImageFilter f : this.filters) {
         if (f.checkTimeRange(intensity) || changed) {
            changed = true;
         }
      }

      return changed;
   }

   public final void rebuild_appliedFilters() {
      this.appliedFilters.clear();
      this.tmpList.clear();

      for(ImageFilter f : this.filters) {
         // Time range alone decides membership here, so unapplied filters in range reach the
         // output.
         if (f.isInTimeRange()) {
            this.tmpList.add(f);
         }
      }

      if (!this.tmpList.isEmpty()) {
         this.appliedFilters.addFilters(this.tmpList);
      }
   }

   public final void rebuild_outputFilters() {
      this.visibleFilters.clear();
      this.tmpList.clear();

      for(ImageFilter f : this.filters) {
         // Both conditions are required, so the preview leaves out a pending unapplied filter.
         if (f.isInTimeRange() && f.isApplied()) {
            this.tmpList.add(f);
         }
      }

      if (!this.tmpList.isEmpty()) {
         this.visibleFilters.addFilters(this.tmpList);
      }
   }

   public List<ImageFilter> getFilters() {
      // Returns the live list; edits made through it skip the rebuilds and the listener calls.
      return this.filters;
   }

   public final void notifyListeners() {
      int visible = 0;

      // appliedCount counts applied filters whatever their time range, so it can differ from
      // getVisibleCount.
      for(ImageFilter f : this.filters) {
         if (f.isApplied()) {
            ++visible;
         }
      }

      // The copy-on-write list lets a listener add or remove listeners during this loop without a
      // ConcurrentModificationException.
      for(CountListener c : this.listeners) {
         c.onCountChanged(visible, this.undoStack.size());
      }
   }

   public int getVisibleCount() {
      return this.visibleFilters.size();
   }

   public final void trace(String msg) {
   }

   @Override
   public String getPersistName() {
      return "GPUFilterEditor";
   }

   public interface CountListener {
      void onCountChanged(int appliedCount, int undoCount);
   }
}
