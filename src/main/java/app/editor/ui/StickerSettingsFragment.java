/*
 * Editor screen for the current sticker's opacity and lock state, plus a color picker.
 * onActivityCreated calls setupViews, which takes the current sticker from the sticker editor,
 * binds the controls and draws the lock state. While resumed, the fragment listens to sticker
 * events: selecting a different sticker rebinds the controls through bindSticker, and deleting the
 * edited sticker closes the screen. The color picker writes to the brush editor, not to the
 * sticker.
 */
package app.editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.resources9.StickerListener;
import app.sticker.Sticker;
import app.util.AppLog;

import com.gui.colorpicker.ColorPickerScrollView;

public class StickerSettingsFragment extends AbstractMediaEditorFragment implements StickerListener {
    public SeekBar opacitySeekBar;
    /**
     * The sticker this screen edits. It can be null when no sticker was current; then the lock
     * control is hidden and toggleLock returns without doing anything.
     */
    public Sticker sticker;

    public View lockView;
    public ImageView lockIcon;
    public TextView lockText;
    public ColorPickerScrollView colorPicker;

    @Override
    public void onApplyClicked() {
        super.onApplyClicked();
    }

    @Override
    public void onCancelClicked() {
        super.onCancelClicked();
    }


    public final void setupViews(Bundle savedInstanceState) {
        hideCancelButton();

        sticker = editorController.getStickerEditor().getCurrentSticker();

        colorPicker = rootView.findViewById(ViewIds.imgEditorColorPicker);
        colorPicker.setColorSelectionListener(new ColorPickerScrollView.ColorSelectionListener() {
            @Override
            public void onColorSelected(int color) {
                editorController.getBrushEditor().setColor(color);
            }
        });

        opacitySeekBar = rootView.findViewById(ViewIds.imgEditorStickerOpacityProgress);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isUser) {
                // Only the user's moves are written. bindSticker sets the bar while the view still
                // holds the previous sticker as current, which would take the new one's opacity.
                if (isUser) {
                    editorController.getStickerEditor().setStickerAlpha(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The initial value comes from the sticker editor. Because this call is not a user change,
        // the listener above does not write it back.
        int opacity = editorController.getStickerEditor().getStickerAlpha();
        opacitySeekBar.setProgress(opacity);

        lockIcon = rootView.findViewById(ViewIds.editor_sticker_lock_unlock_icon);
        lockText = rootView.findViewById(ViewIds.editor_sticker_lock_unlock_text);

        lockView = rootView.findViewById(ViewIds.editor_sticker_lock_unlock_view);
        // Each click toggles the lock and then redraws the icon and text.
        lockView.setOnClickListener(this::onLockClicked);

        updateLockUi();
    }


    private void onLockClicked(View v) {
        toggleLock();
        updateLockUi();
    }

    public final void toggleLock() {
        if (sticker == null) {
            return;
        }



        // Flips the lock flag and then calls commitChanges on the sticker editor.
        sticker.setLocked(!sticker.isLocked());
        editorController.getStickerEditor().commitChanges();
    }


    public final void updateLockUi() {

        if (sticker == null) {
            // INVISIBLE rather than GONE keeps the control's layout space.
            lockView.setVisibility(View.INVISIBLE);
            return;
        }

        // If the editor no longer has a current sticker, this one is set as current again.
        if(editorController.getStickerEditor().getCurrentSticker() == null) {
            editorController.getStickerEditor().setCurrentSticker(sticker);
        }

        // isLocked drives the lock display: true shows the closed lock with unlock text.
        if (sticker.isLocked()) {
            lockIcon.setImageResource(DrawableRes.ic_lock_closed);
            lockText.setText(StringResources.UNLOCK_TEXT);
        } else {
            lockIcon.setImageResource(DrawableRes.ic_lock_open);
            lockText.setText(StringResources.LOCK_TEXT);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        editorController.setCurrentScreen(12);
        setupViews(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.editor_sticker_settings_fragment, container, false);
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();

        // Paired with the registration in onResume, so sticker events reach this fragment only
        // while it is resumed.
        if (editorController != null) {
            editorController.getStickerEditor().removeStickerListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (editorController != null) {
            editorController.getStickerEditor().addStickerListener(this);
        }
    }

    @Override
    public void onStickersChanged() {

    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // If the sticker this screen edits is reported as deleted, close the screen.
        if (this.sticker == sticker) {
            onCancelClicked();
        }
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        // Events that arrive after detach or during removal are ignored.
        if (isDetached() || isRemoving()) {
            return;
        }


        if (sticker == null) {
            AppLog.debug("VideoEditorStickerSettingsFragment.onCurrentStickerChanged- NUll");
        } else {
            // Rebinds only when the id differs from the sticker already shown. A null selection
            // keeps the current sticker in place.
            if (this.sticker == null || this.sticker.getId() != sticker.getId()) {
                AppLog.debug("VideoEditorStickerSettingsFragment.onCurrentStickerChanged");
                this.sticker = sticker;
                bindSticker();
            }
        }

    }


    @Override
    public void onStickerSettingsRequested(Sticker sticker) {

    }

    @Override
    public void onStickerEditingRequested(Sticker sticker) {

    }


    public final void bindSticker() {
        AppLog.debug("VideoEditorStickerSettingsFragment.configureViewForSticker");

        if (sticker == null) {
            AppLog.debug("VideoEditorStickerSettingsFragment.configureViewForSticker, sticker is NULL!");
            return;
        }

        // The progress is set here in code, so the listener's isUser check keeps it from being
        // written back to the editor.
        opacitySeekBar.setProgress(sticker.getOpacity());
        updateLockUi();
    }

}
