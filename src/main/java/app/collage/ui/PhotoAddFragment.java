/*
 * Abstract base for a gallery picker panel. It loads device images through an ImagePresenter into
 * an ImageAdapter, and reloads whenever the media store's external images change while the
 * fragment is started. Subclasses provide initPickerLayout, which setupPicker calls before views
 * are looked up and the adapter and presenter are built. The presenter reports back through the
 * ImageView callbacks, and onImagesLoaded shows either the folder entries or one album's images,
 * depending on config.s().
 */
package app.collage.ui;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.LayoutIds;
import app.resources5.ViewIds;
import app.resource.StringResources;
import app.gallery.picker.listener.ImageClickListener;
import app.gallery.picker.listener.ImageSelectableListener;
import app.gallery.picker.model.EntryImage;
import app.gallery.picker.ui.images.ImageAdapter;
import app.gallery.picker.ui.images.ImageLoader;
import app.gallery.picker.ui.images.ImagePresenter;
import app.gallery.picker.ui.images.ImageView;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.widget.ProgressWheel;

import java.util.List;

public abstract class PhotoAddFragment extends Fragment implements ImageView {
  public ImagePresenter presenter;
  public ImageAdapter adapter;

  public View rootView;
  public RecyclerView recyclerView;
  public ProgressWheel progressWheel;

  public Config config;
  public Handler handler;
  public ContentObserver observer;

  /**
   * Tapping an entry replaces the grid with that entry's images under its album name.
   */
  public ImageClickListener imageClickListener = image -> onImageClicked(image);

  /**
   * Selection is allowed only while adapter.canSelect() is true; the view, position and selection
   * flag are ignored.
   */
  public ImageSelectableListener selectionListener = (view, position, isSelected) -> isImageSelectable(view, position, isSelected);

  private boolean isImageSelectable(View view, int position, boolean isSelected) {
    return adapter.canSelect();
  }


  /**
   * onChange is delivered through the handler it is given, which onStart creates on the thread
   * running onStart.
   */
  private class ImageObserver extends ContentObserver {

    public ImageObserver(Handler handler) {
      super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
      reloadImages();
    }
  }

  public static void reloadFromObserver(PhotoAddFragment photoAddFragment) {
    photoAddFragment.reloadImages();
  }

  private void onImageClicked(EntryImage image) {
    addImagesToAlbum(image.getImages(), image.getAlbumName());
  }

  /**
   * Clears the presenter's cache first, so the load reads current media and not earlier results.
   */
  public final void reloadImages() {
    presenter.clearCache();
    presenter.loadImages(config.s());
  }

  public final void addSelectedImages(List<EntryImage> selectedImages) {
    adapter.setFolders(selectedImages);
  }

  public final void addImagesToAlbum(List<Image> images, String album) {
    adapter.setImages(images, album);
  }

  /**
   * initPickerLayout runs first, so a subclass can prepare the layout before findViews looks up
   * the list and progress wheel.
   */
  public void setupPicker() {
    initPickerLayout();
    findViews();

    adapter = new ImageAdapter(recyclerView, config, getResources().getConfiguration().orientation);
    adapter.setListeners(selectionListener, imageClickListener);

    presenter = new ImagePresenter(new ImageLoader(getContext()));
    presenter.attachView(this);
  }

  public void findViews() {
    recyclerView = (RecyclerView) rootView.findViewById(ViewIds.imgEditorPicAddRecyclerView);
    progressWheel = (ProgressWheel) rootView.findViewById(ViewIds.imgEditorPicAddProgressWheel);
  }

  public abstract void initPickerLayout();

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupPicker();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(LayoutIds.clg_fragment_photo_add, container, false);
    return rootView;
  }

  /**
   * Reloads on every start. The observer is registered with notifyForDescendants false, so only
   * notifications for the images URI itself or its ancestors trigger a reload.
   */
  public void onStart() {
    super.onStart();
    reloadImages();

    if (handler == null) {
      handler = new Handler();
    }
    observer = new PhotoAddFragment.ImageObserver(handler);
    getContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer);
  }

  /**
   * Undoes onStart: it unregisters the observer and drops pending handler messages, so each
   * started period has at most one observer.
   */
  public void onStop() {
    super.onStop();
    if (observer != null) {
      getContext().getContentResolver().unregisterContentObserver(observer);
      observer = null;
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }


  @Override
  public void onError(Throwable throwable) {
    // Defaults to the unknown-error text. A NullPointerException is reported as missing images,
    // and a null throwable keeps the default.
    String message = getString(StringResources.imagepicker_error_unknown);
    if (throwable == null) {
      message = getString(StringResources.imagepicker_error_unknown);
    } else if (throwable instanceof NullPointerException) {
      message = getString(StringResources.imagepicker_error_images_not_exist);
    }
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showLoading(boolean isLoading) {
    // Shows the progress wheel and the image list in turn, never both at once.
    progressWheel.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onImagesLoaded(List<Image> images, List<EntryImage> entryImages) {
    // Chooses between the folder entries and the images of the album named by config.d().
    if (config.s()) {
      addSelectedImages(entryImages);
    } else {
      addImagesToAlbum(images, config.d());
    }
  }

  @Override
  public void onImagesAdded(List<Image> images) {

  }

  @Override
  public void onImagesDeleted(List<Image> images) {

  }

  @Override
  public void onNoImages() {

  }
}
