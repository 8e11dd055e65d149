/*
 * Shows emoji categories in a horizontal list above an emoji panel and turns each picked item into
 * a sticker in the editor's sticker editor. SVG items become SvgSticker, GIF items become
 * GifSticker, and other emoji become DrawableSticker, built either from a drawable resource named
 * after their code points or from the emoji's own drawable. Download placeholder items either open
 * the online GIF activity or report the value 8 to the host, as the download button does. Apply
 * picks the editor's default screen based on whether a sticker is currently selected.
 */
package app.editor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources9.Dimens;
import app.sticker.DrawableSticker;
import app.sticker.GifSticker;
import app.sticker.SvgSticker;
import app.stickers.sources.DownloadPlaceholderItem;
import app.stickers.sources.FileStickerItem;
import app.stickers.sources.SvgStickerItem;

import app.emoji.core.EmojiCategory;
import app.emoji.core.EmojiManager;
import app.emoji.core.OnEmojiBackspaceClickListener;
import app.emoji.core.model.Emoji;
import app.emoji.core.listeners.OnEmojiClickListener;
import app.emoji.core.listeners.OnPanelDismissListener;

import com.pririnex.giphy.OnlineGifsActivity;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.EmojiUniversal;

public class StickerListener extends AbstractMediaEditorFragment implements OnEmojiBackspaceClickListener,
        OnPanelDismissListener, EmojiCategoryAdapter.OnEmojiCategorySelectedListener, OnEmojiClickListener {
    @Nullable
    public EmojiUniversal emojiView;
    /**
     * Set from the host activity only at the end of onActivityCreated, which is why both click
     * paths check it for null.
     */
    public IntValueListener hostListener = null;

    private void onDownloadButtonClick(View v) {
        if (hostListener != null) {
            hostListener.onValueChanged(8);
        }
    }

    @Override
    public void onEmojiBackspaceClick(@NonNull View v) {
        // Backspace clears the whole sticker editor rather than removing a single item.
        editorController.getStickerEditor().clear();
    }

    @Override
    public void onCategorySelected(EmojiCategory category) {
        showEmojiView(category);
    }

    @Override
    public void onEmojiSelected(@NonNull Emoji emoji) {
        handleEmojiInput(emoji);
    }

    @Override
    public void onPanelDismissed() {
    }

    @Override
    public void onApplyClicked() {
        // The default screen depends on whether a sticker is selected and is set before the base
        // class runs its apply logic.
        if (editorController.getStickerEditor().getCurrentSticker() == null)
            editorController.setDefaultScreen(1);
        else
            editorController.setDefaultScreen(12);

        super.onApplyClicked();
    }

    @Override
    public void onCancelClicked() {
        // The sticker selection is reset before the base class handles the cancel.
        editorController.getStickerEditor().resetSelection();
        super.onCancelClicked();
    }

    public final void handleGifSticker(FileStickerItem item) {
        GifSticker sticker = new GifSticker(item.getFile().getAbsolutePath());
        editorController.getStickerEditor().addSticker(sticker);
    }

    public final void handleEmojiInput(@Nullable Emoji emoji) {
        // A null emoji adds nothing.
        if (emoji == null)
            return;

        if (emoji.isSvg()) {
            // An emoji reporting isSvg (or isGif below) is cast to the matching sticker item type,
            // and the cast throws if it is some other class.
            handleStickerInput((SvgStickerItem) emoji);
        } else if (emoji.isGif()) {
            handleGifSticker((FileStickerItem) emoji);
        } else if (emoji instanceof DownloadPlaceholderItem) {
        } else {
            // Drawable resource name: "emoji" followed by "_<hex code point>" for each code point
            StringBuilder sb = new StringBuilder(256);
            sb.append("emoji");
            // Example: the single code point 0x1F600 gives "emoji_1f600", and code points 0x1F44D
            // and 0x1F3FB give "emoji_1f44d_1f3fb"; hex digits are lowercase and unpadded.
            for (int v : emoji.getCodePoints()) {
                sb.append("_").append(Integer.toString(v, 16));
            }

            String drawableResName = sb.toString();
            android.util.Log.d("Emoji", "Resource: " + drawableResName);
            // getIdentifier returns 0 when no drawable has that name, which sends control to the
            // fallback branch.
            int d = getResources().getIdentifier(drawableResName, "drawable", getActivity().getPackageName());

            if (d > 0) {
                editorController.getStickerEditor().addSticker(new DrawableSticker(getContext(), d));
            } else {
                // Falls back to the emoji's own drawable; if that is also null, only an error is
                // logged and no sticker is added.
                Drawable drawable = emoji.getDrawable(getContext());
                if (drawable != null) {
                    editorController.getStickerEditor().addSticker(new DrawableSticker(drawable));
                } else {
                    android.util.Log.e("Emoji", "Drawable not found for: " + drawableResName);
                }
            }
        }
    }

    public final void handleStickerInput(@NonNull SvgStickerItem item) {
        SvgSticker sticker = new SvgSticker(item.getFile());
        editorController.getStickerEditor().addSticker(sticker);
    }

    public final void setupEmojiView() {
        // Requires emojiView to be non-null; it comes either from the layout in setupCategoryList
        // or from the new instance built in showEmojiView.
        emojiView.i(this, getActivity());
        emojiView.setOnEmojiBackspaceClickListener(this);
        emojiView.setOnEmojiClickListener(this);
    }

    public final void showEmojiView(EmojiCategory category) {
        ViewGroup emojiViewHolder = getView().findViewById(ViewIds.emojiViewContainer);
        emojiViewHolder.removeAllViews();
        // EmojiManager is reset and given the chosen category before the replacement panel is
        // constructed.
        EmojiManager.reset();
        EmojiManager.setCategory(category);

        // A newly built panel replaces whatever the container held before, including the one taken
        // from the layout.
        emojiView = new EmojiUniversal(getContext());
        emojiViewHolder.addView(emojiView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        setupEmojiView();
    }

    @Override
    public void onEmojiClick(@NonNull EmojiImageView imageView, @NonNull Emoji imageResource) {
        // Only download placeholders act here, and any other emoji clicked is ignored in this
        // method.
        if (imageResource instanceof DownloadPlaceholderItem) {
            DownloadPlaceholderItem pi = (DownloadPlaceholderItem) imageResource;
            // Kind 1 opens OnlineGifsActivity; any other kind asks the host through the same value
            // 8 used by the download button.
            if (pi.getKind() == 1) {
                startActivity(new Intent(getContext(), OnlineGifsActivity.class));
            } else if (hostListener != null) {
                hostListener.onValueChanged(8);
            }
        }
    }

    public EmojiCategoryAdapter categoryAdapter = null;

    public final void setupCategoryList(Bundle savedInstanceState) {

        RecyclerView effectsRecyclerView = rootView.findViewById(ViewIds.editorEmojiCategoryList);
        effectsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The adapter's last argument is true only when the editor has exactly one layer.
        categoryAdapter = new EmojiCategoryAdapter(getContext(), this, editorController.getLayerCount() == 1);
        effectsRecyclerView.setAdapter(categoryAdapter);

        this.emojiView = rootView.findViewById(ViewIds.emojiView);
        float btnSize = getResources().getDimension(Dimens.btn_size_small);
        setupEmojiView();

        // All stickers are deselected when the panel is set up, so none starts out selected.
        editorController.getStickerEditor().unselectAll();

        ImageButton btnDownloadOnline = rootView.findViewById(ViewIds.imgEditorDownloadPririNex);
        btnDownloadOnline.setOnClickListener(v -> onDownloadButtonClick(v));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The category list is built before hostListener is assigned.
        setupCategoryList(savedInstanceState);
        hostListener = (IntValueListener) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyAll = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.editor_emoji_fragment, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // categoryAdapter is null until onActivityCreated has run; after that, categories are
        // reloaded and the list redrawn on every resume.
        if (categoryAdapter != null) {
            categoryAdapter.loadCategories();
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The current screen is set on every start, not only on first creation.
        editorController.setCurrentScreen(8);
    }
}
