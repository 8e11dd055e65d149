/*
 * Drives a grid in two modes: albums while albums is non-null, otherwise the images of one album.
 * setFolders and setImages switch the mode, title and column count and redraw everything.
 * onImageTap edits the selection list, which onBindViewHolder shows as a tinted, half-transparent
 * cell. Item views are built in code as a LinearLayout holding a FrameLayout with an ImageView,
 * then a TextView.
 */
package app.gallery.picker.ui.images;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.picker.listener.ImageClickListener;
import app.gallery.picker.listener.ImageSelectableListener;
import app.gallery.picker.model.EntryImage;
import app.imagepicker.core.listener.ImageSelectionListener;
import app.resource.picker.listener.ExitListener;

import com.bumptech.glide.Glide;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: either the albums or the images of one album, with the selection. In single
 * mode a new pick replaces the previous one; in multiple mode up to the config's maximum are kept.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView recyclerView;
    private final Config config;
    /**
     * Seeded from the config's preselected images; getSelectedImages and every listener receive
     * this same live list.
     */
    private final List<Image> selected = new ArrayList<>();
    private List<Image> images = new ArrayList<>();
    /**
     * Non-null means album mode; the item count, binding and column count all branch on it.
     */
    private List<EntryImage> albums;
    /**
     * Survives setImages, which clears albums, so handleBack can bring the album list back.
     */
    private List<EntryImage> lastAlbums;
    private String title;
    private ImageSelectableListener selectableListener;
    private ImageClickListener albumClickListener;
    private ImageSelectionListener selectionListener;

    /**
     * The GridLayoutManager is set before changeOrientation, which casts the layout manager to it
     * and would fail on any other.
     */
    public ImageAdapter(RecyclerView recyclerView, Config config, int orientation) {
        this.recyclerView = recyclerView;
        this.config = config;
        if (config.getSelectedImages() != null) {
            selected.addAll(config.getSelectedImages());
        }
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        changeOrientation(orientation);
        recyclerView.setAdapter(this);
    }

    public void changeOrientation(int orientation) {
        // Album mode uses one column fewer: landscape gives 4 album or 5 image columns, portrait
        // gives 2 or 3.
        int columns = orientation == Configuration.ORIENTATION_LANDSCAPE ? 5 : 3;
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(albums != null ? columns - 1 : columns);
    }

    public void setListeners(ImageSelectableListener selectableListener, ImageClickListener albumClickListener) {
        this.selectableListener = selectableListener;
        this.albumClickListener = albumClickListener;
    }

    public void setSelectionListener(ImageSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The mode changes, so the columns are recomputed for the current orientation and the whole
     * list is redrawn.
     */
    public void setFolders(List<EntryImage> albums) {
        this.albums = albums;
        this.lastAlbums = albums;
        this.title = config.getFolderTitle();
        changeOrientation(recyclerView.getResources().getConfiguration().orientation);
        notifyDataSetChanged();
    }

    public void setImages(List<Image> images, String title) {
        // Clearing albums switches to image mode; lastAlbums is left as it was.
        this.albums = null;
        this.images = images;
        this.title = title;
        changeOrientation(recyclerView.getResources().getConfiguration().orientation);
        notifyDataSetChanged();
    }

    /** Back from an album's images returns to the albums; otherwise back leaves the picker. */
    public void handleBack(ExitListener listener) {
        // Restores the albums only when config.s() holds, images are showing and an album list was
        // set; in album mode, for example, back always exits.
        if (config.s() && albums == null && lastAlbums != null) {
            setFolders(lastAlbums);
            listener.onRefresh();
        } else {
            listener.onExit();
        }
    }

    public boolean isShowingFolders() {
        return albums != null;
    }

    public String getTitle() {
        return title;
    }

    public List<Image> getSelectedImages() {
        return selected;
    }

    /** In multiple mode a further pick must stay within the maximum; the limit message says so. */
    public boolean canSelect() {
        // When config.u() is false there is no limit. Otherwise, with a maximum of 5, four picks
        // allow another and five do not. onImageTap does not call this method.
        if (!config.u() || selected.size() < config.getMaxSize()) {
            return true;
        }
        if (config.getLimitMessage() != null) {
            Toast.makeText(recyclerView.getContext(), config.getLimitMessage(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /** A tap on an image: unselects a selected one, or selects when the listener agrees. */
    public void onImageTap(View view, int position) {
        // A tap can arrive for a holder that is no longer bound to an adapter position; such a tap
        // is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Image image = images.get(position);
        // Membership uses Image.equals, so an equal Image counts as selected.
        boolean isSelected = selected.contains(image);
        if (isSelected) {
            selected.remove(image);
            notifyItemChanged(position);
            if (selectionListener != null) {
                selectionListener.onImageUnselected(image, selected);
            }
        } else {
            // Only a new selection asks the listener; unselecting always goes ahead.
            if (selectableListener != null && !selectableListener.onItemClick(view, position, false)) {
                return;
            }
            // With config.u() false, a new pick replaces the old one, and the full redraw clears
            // the old cell's tint.
            if (!config.u() && !selected.isEmpty()) {
                selected.clear();
                notifyDataSetChanged();
            }
            selected.add(image);
            notifyItemChanged(position);
            if (selectionListener != null) {
                selectionListener.onImageSelected(image, position, config.getMaxSize(), selected);
            }
        }
        // Reached after either branch; a veto or a missing position returns before this point.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selected);
        }
    }

    @Override
    public int getItemCount() {
        return albums != null ? albums.size() : images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // A third of the parent's width, e.g. 360 px for 1080; before layout the width is 0 and
        // the height wraps.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(context);
        android.widget.ImageView thumb = new android.widget.ImageView(context);
        thumb.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        frame.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        item.addView(frame);
        TextView label = new TextView(context);
        item.addView(label);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Follows the child order from onCreateViewHolder: frame, then label, with the thumbnail
        // as the frame's only child.
        LinearLayout item = (LinearLayout) holder.itemView;
        FrameLayout frame = (FrameLayout) item.getChildAt(0);
        android.widget.ImageView thumb = (android.widget.ImageView) frame.getChildAt(0);
        TextView label = (TextView) item.getChildAt(1);
        if (albums != null) {
            final EntryImage album = albums.get(position);
            label.setVisibility(View.VISIBLE);
            label.setText(album.getAlbumName() + " (" + album.getImages().size() + ")");
            // Reset because a recycled holder may still carry an image cell's tint and
            // transparency.
            frame.setBackgroundColor(Color.TRANSPARENT);
            thumb.setAlpha(1f);
            // The first image is the cover; an empty album clears the thumbnail.
            loadThumb(thumb, album.getImages().isEmpty() ? null : album.getImages().get(0));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (albumClickListener != null) {
                        albumClickListener.onAlbumClick(album);
                    }
                }
            });
        } else {
            Image image = images.get(position);
            boolean isSelected = selected.contains(image);
            label.setVisibility(View.GONE);
            // Selected cells show config.g() behind a half-transparent thumbnail.
            frame.setBackgroundColor(isSelected ? config.g() : Color.TRANSPARENT);
            thumb.setAlpha(isSelected ? 0.5f : 1f);
            loadThumb(thumb, image);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, since the item may have moved after
                    // binding.
                    onImageTap(v, holder.getAdapterPosition());
                }
            });
        }
    }

    private void loadThumb(android.widget.ImageView thumb, Image image) {
        // Clearing matters because the view may still show a recycled cell's picture.
        if (image == null) {
            thumb.setImageDrawable(null);
            return;
        }
        // Glide ties the request to the view, so a new load into a recycled view replaces the
        // pending one.
        Glide.with(thumb).load(new File(image.a())).into(thumb);
    }
}
