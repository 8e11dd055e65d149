/*
 * RecyclerView adapter for the row of emoji and sticker category icons. loadCategories, run by the
 * constructor, fills the list in order: a recent category first, then an animated sticker provider
 * when the flag is set, then one SvgStickerProvider for each SVG group. Binding marks an icon as
 * selected when its category is EmojiManager's current one. A click reports the category to the
 * listener and rebinds every row so that the selection mark follows the current category.
 */
package app.editor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.drawable.RecentEmojiCategory;
import app.config.ConfigurationManager;
import app.stickers.sources.AnimatedStickerGroup;
import app.stickers.sources.AnimatedStickerProvider;
import app.stickers.sources.SvgStickerGroup;
import app.stickers.sources.SvgStickerGroupLoader;
import app.stickers.sources.SvgStickerProvider;

import app.emoji.core.EmojiCategory;
import app.emoji.core.EmojiManager;

import java.util.ArrayList;
import java.util.List;

public class EmojiCategoryAdapter  extends RecyclerView.Adapter<EmojiCategoryAdapter.EmojiCategoryViewHolder>
{
    public interface OnEmojiCategorySelectedListener {
        void onCategorySelected(EmojiCategory category);
    }

    public final Context   context;

    public final OnEmojiCategorySelectedListener   listener;

    public List<EmojiCategory> categories              = new ArrayList<>();

    /**
     * Controls only whether the animated sticker provider, built from the configured gifs
     * directory, is included; the recent category is added either way.
     */
    public final boolean       showRecentCategory;

    public EmojiCategoryAdapter(Context context, OnEmojiCategorySelectedListener listener, boolean recentCategory) {
        this.context            = context;
        this.listener           = listener;
        this.showRecentCategory = recentCategory;
        loadCategories();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiCategoryViewHolder holder, int position) {
        EmojiCategory   category     = this.categories.get(position);

        holder.iconButton.setImageDrawable(category.getIcon(context));

        // Compared by identity, so only the exact instance EmojiManager holds as current is marked
        // as selected.
        if (category == EmojiManager.getInstance().getCurrentCategory()) {
            holder.iconButton.setSelected(true);
        }
        else {
            holder.iconButton.setSelected(false);
        }
    }

    @NonNull
    @Override
    public EmojiCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater  inflater    = LayoutInflater.from(parent.getContext());
        View            view        = inflater.inflate(LayoutRes.emoji_category_item, null);

        return new EmojiCategoryViewHolder(view);
    }

    public class EmojiCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageButton iconButton;

        public EmojiCategoryViewHolder(View v) {
            super(v);

            this.iconButton = (ImageButton) v.findViewById(ViewIds.emojiCategoryItemImgButton);
            this.iconButton.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int position = this.getAdapterPosition();
            // A click can arrive from a holder that has no adapter position during a layout
            // change; it is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // The listener is final and called without a null check, so the adapter needs a
            // non-null one. notifyDataSetChanged then rebinds all rows, each reading
            // EmojiManager's current category at that moment.
            EmojiCategoryAdapter.this.listener.onCategorySelected(EmojiCategoryAdapter.this.categories.get(position));

            EmojiCategoryAdapter.this.notifyDataSetChanged();
        }
    }

    public void loadCategories() {
        // Cleared first so that a second call rebuilds the list rather than appending to it.
        categories.clear();

        EmojiCategory   currentCategory = EmojiManager.getInstance().getCurrentCategory();

        // Reuses the current category object when it is a recent one, so the identity check in
        // onBindViewHolder can match it. Example: with the flag on and two SVG groups the list is
        // recent, animated, svg1, svg2, four items.
        if (currentCategory instanceof RecentEmojiCategory) {
            categories.add(currentCategory);
        }
        else {
            categories.add(new RecentEmojiCategory());
        }

        if (this.showRecentCategory) {
            AnimatedStickerGroup      group    = new AnimatedStickerGroup(
                                                            ConfigurationManager.getInstance().getGifsDir()
                                                    );

            AnimatedStickerProvider     provider = new AnimatedStickerProvider(group);

            categories.add(provider);
        }

        for(SvgStickerGroup svgGroup: SvgStickerGroupLoader.listSvgGroups()) {
            SvgStickerProvider provider = new SvgStickerProvider(svgGroup);

            categories.add(provider);
        }
    }
}
