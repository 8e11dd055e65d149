/*
 * Builds a vertical panel with a backspace button on top and a six-column grid below, filled from
 * the groups of EmojiManager's current category. loadItems rebuilds the shared items list and
 * makes ItemAdapter rebind; each group's change listener posts another loadItems, so a group
 * update reloads the grid on the UI thread. A tap goes from the bound cell through onItemClick,
 * which records the item as recent before the click listener hears of it. Detaching the panel from
 * its window tells the dismiss listener.
 */
package com.vanniktech.emoji;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.emoji.core.EmojiCategory;
import app.emoji.core.EmojiManager;
import app.emoji.core.OnEmojiBackspaceClickListener;
import app.emoji.core.listeners.OnEmojiClickListener;
import app.emoji.core.listeners.OnPanelDismissListener;
import app.res.drawable.RecentEmojiCategory;
import app.resources8.DrawableIds;
import app.stickerpicker.api.model.StickerGroup;
import app.stickerpicker.api.model.StickerItem;

/**
 * The emoji and sticker panel: a grid of the current category's items (EmojiManager) in
 * EmojiImageViews, with a backspace button. A tap on an item is remembered as recent and handed
 * to the click listener.
 */
public class EmojiUniversal extends LinearLayout {
    public static final int COLUMNS = 6;

    /**
     * Added after the backspace button, so the grid sits below it in the vertical layout.
     */
    public final RecyclerView grid;
    /**
     * Backing list for ItemAdapter; adapter positions index into it, so it changes only together
     * with a notifyDataSetChanged.
     */
    public final List<StickerItem> items = new ArrayList<>();
    public OnEmojiClickListener emojiClickListener;
    public OnEmojiBackspaceClickListener backspaceClickListener;
    public OnPanelDismissListener dismissListener;

    public EmojiUniversal(Context context) {
        this(context, null);
    }

    public EmojiUniversal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        ImageButton backspace = new ImageButton(context);
        backspace.setImageResource(DrawableIds.emoji_backspace);
        // The listener field is read at click time, so a listener set after construction still
        // takes effect.
        backspace.setOnClickListener(v -> {
            if (backspaceClickListener != null) {
                backspaceClickListener.onEmojiBackspaceClick(v);
            }
        });
        LayoutParams backspaceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backspaceParams.gravity = Gravity.END;
        addView(backspace, backspaceParams);

        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        grid.setAdapter(new ItemAdapter());
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Loaded here so the grid shows items even if i is never called; i loads again later.
        loadItems();
    }

    /**
     * Sets the panel up for a host screen: the host hears when the panel goes away, and the
     * recent stickers are read.
     */
    public void i(OnPanelDismissListener host, Activity activity) {
        dismissListener = host;
        // RecentEmojiCategory.load runs before the reload, so the rebuilt list sees whatever it
        // changed.
        RecentEmojiCategory.load(activity);
        loadItems();
    }

    public void setOnEmojiBackspaceClickListener(OnEmojiBackspaceClickListener listener) {
        backspaceClickListener = listener;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    /** Shows the items of all groups of the current category. */
    public void loadItems() {
        items.clear();
        // A null category leaves the list empty, and the refresh below still runs, so the grid
        // then shows nothing.
        EmojiCategory category = EmojiManager.getInstance().getCurrentCategory();
        if (category != null) {
            for (StickerGroup group : category.getGroups()) {
                Collections.addAll(items, group.getItems());
                // post runs the reload on the view's UI thread, so a change reported from another
                // thread never touches the list or adapter directly; each reload sets the listener
                // on every group again.
                group.setChangeListener(() -> post(this::loadItems));
            }
        }
        // A full refresh, because the whole list was rebuilt rather than edited.
        grid.getAdapter().notifyDataSetChanged();
    }

    public void onItemClick(EmojiImageView view, StickerItem item) {
        // Recorded as recent before the listener is told, and even when no listener is set.
        RecentEmojiCategory.addRecent(getContext(), item);
        if (emojiClickListener != null) {
            // Both callbacks fire on every tap, onEmojiSelected first.
            emojiClickListener.onEmojiSelected(item);
            emojiClickListener.onEmojiClick(view, item);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs on every detach, such as removal from the parent or the window closing, not only on
        // an explicit dismissal.
        super.onDetachedFromWindow();
        if (dismissListener != null) {
            dismissListener.onPanelDismissed();
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell is a new EmojiImageView that fills its column's width.
            EmojiImageView view = new EmojiImageView(parent.getContext(), null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EmojiImageView view = (EmojiImageView) holder.itemView;
            StickerItem item = items.get(position);
            view.setImageDrawable(item.getDrawable(view.getContext()));
            // The click listener is replaced on every bind, so a recycled cell always reports the
            // item now at its position.
            view.setOnClickListener(v -> onItemClick(view, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
