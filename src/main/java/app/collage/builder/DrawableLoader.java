/*
 * Loads images into Drawables through Glide and calls the listener once, after every image has
 * arrived. loadOrdered writes each result into an array slot by position and counts completions,
 * so the output keeps input order. loadIntoList appends results in arrival order and asks for a
 * 150 dp square each. Both methods share loadedList, and the listener receives that same list
 * object, which the next call clears. An empty image list starts no loads, so the listener is
 * never called.
 */
package app.collage.builder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.util.PixelUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawableLoader {
  /**
   * One slot per image, indexed by position, so out-of-order completions still end up in input
   * order.
   */
  private Drawable[] drawables;
  private int loadedCount;
  private List<Drawable> loadedList = new ArrayList<>();
  public DrawableLoader() {
    loadedCount = 0;
  }

  public void loadOrdered(final Context context, final List<Image> images, final OnLoadedListener listener) {
    drawables = new Drawable[images.size()];
    loadedCount = 0;
    for (int i = 0; i < images.size(); i++) {
      // Captured per iteration so each callback writes into its own image's slot.
      final int index = i;

      // The no-argument CustomTarget asks Glide for the image at its original size.
      Glide.with(context)
        .load(images.get(i).b())
        .into(new CustomTarget<Drawable>() {
          @Override
          public void onLoadCleared(Drawable placeholder) {
          }

          @Override
          public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
            drawables[index] = drawable;
            // Only onResourceReady advances the count, so if any image fails to load the total
            // stays short and the listener is never called.
            loadedCount++;
            if (loadedCount == images.size()) {
              loadedList.clear();
              loadedList.addAll(Arrays.asList(drawables));
              listener.onLoaded(loadedList);
            }
          }
        });
    }
  }

  /**
   * Start another load only after the previous one has reported, since pending callbacks from
   * either method still write to the shared fields.
   */
  public void loadIntoList(final Context context, final List<Image> images, final OnLoadedListener listener) {
    loadedList.clear();
    for (Image image : images) {
      Glide.with(context)
        .load(image.b())
        .into(new CustomTarget<Drawable>(PixelUtil.dpIntToPx(context, 150),
          PixelUtil.dpIntToPx(context, 150)) {
          @Override
          public void onLoadCleared(Drawable placeholder) {
          }

          @Override
          public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
            // Appended in arrival order: images A, B, C finishing as C, A, B give the list C, A,
            // B.
            loadedList.add(drawable);
            if (loadedList.size() == images.size()) {
              listener.onLoaded(loadedList);
            }
          }
        });
    }
  }

  public interface OnLoadedListener {
    void onLoaded(List<Drawable> drawables);
  }
}
