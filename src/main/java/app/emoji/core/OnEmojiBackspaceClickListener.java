/*
 * Receives the backspace view when it is pressed.
 */
package app.emoji.core;

import android.view.View;

/**
 * The panel's backspace button was pressed.
 */
public interface OnEmojiBackspaceClickListener {
    void onEmojiBackspaceClick(View view);
}
