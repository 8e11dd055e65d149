/*
 * Two tap callbacks: only onEmojiClick receives the EmojiImageView, while onEmojiSelected gets the
 * item alone.
 */
package app.emoji.core.listeners;

import com.vanniktech.emoji.EmojiImageView;

import app.emoji.core.model.Emoji;

/**
 * An item of the panel was tapped: onEmojiSelected adds it, onEmojiClick lets the host act on
 * the tapped view (the download placeholders).
 */
public interface OnEmojiClickListener {
    void onEmojiClick(EmojiImageView imageView, Emoji emoji);
    void onEmojiSelected(Emoji emoji);
}
