/*
 * Runs a watermark editing screen on top of the shared editorController's sticker editor.
 * setupComponents is called from onActivityCreated, after onCreateView has filled rootView. It
 * reads the startNewSession flag, builds three tabs that switch between the image selection,
 * opacity and position panels, and binds the seekbar and the zoom and direction buttons to
 * operations on the current sticker. onResume registers the fragment as sticker listener and
 * unlocks the current sticker; onPause undoes this, so deletion callbacks only arrive while the
 * fragment is resumed. Every zoom and move is also forwarded to the optional watermarkListener.
 */
package app.editor.watermark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.editor.ui.AbstractMediaEditorFragment;
import app.editor.ui.DrawableRes;
import app.editor.ui.LayoutRes;
import app.editor.ui.StringResources;
import app.editor.ui.ViewIds;
import app.resources9.StickerListener;
import app.sticker.Sticker;

import com.google.android.material.tabs.TabLayout;

/**
 * Lets the user select a watermark image and adjust its opacity, size and position.
 */
public class WatermarkFragment extends AbstractMediaEditorFragment implements StickerListener {

    // -------------------------------------------------- Fields
    public TabLayout tabLayout;
    /**
     * Made visible by the tab listener for any tab position other than 0 or 1.
     */
    public View      positionLayout;
    /**
     * Made visible when tab position 1 is selected.
     */
    public View      opacityLayout;
    /**
     * Made visible for tab position 0. Panels are switched as a set: one becomes VISIBLE and the
     * others INVISIBLE rather than GONE, so they keep their layout space.
     */
    public View      selectImageLayout;

    /**
     * Optional observer told after each zoom or move step succeeds. It stays null unless assigned
     * from outside, every call site checks for null, and it is not called when there is no current
     * sticker.
     */
    public WatermarkListener watermarkListener = null;

    // whether a new editing session is started when the fragment is set up
    public boolean startNewSession = true;

    // static methods for starting up the editor
    public WatermarkFragment() {}

    /**
     * Fragment editor for selecting an image to use in a watermark, set opacity and position of
     * that image.
     *
     * @param startNewSession whether a new editing session is started when the fragment is set up.
     *
     * @return the new fragment
     */
    public static WatermarkFragment newInstance(boolean startNewSession) {
        // The flag travels in the argument bundle because the framework keeps arguments when it
        // recreates a fragment but not plain fields. setupComponents reads it back under the same
        // key.
        WatermarkFragment fragment = new WatermarkFragment();
        Bundle args = new Bundle();
        args.putBoolean("startNewSession", startNewSession);
        fragment.setArguments(args);
        return fragment;
    }


    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------
    //                                              Interface methods
    // -------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------
    @Override
    public void onStickerDeleted(Sticker sticker) {
        // show image selected
        if (sticker.isWatermark()) {
            // Only a watermark sticker updates the preview; other stickers deleted while this
            // listener is registered are ignored here.
            updateSelectedImagePreview();
        }
    }


    /**
     * Selection, settings, change and editing callbacks are ignored; only deletions affect this
     * screen.
     */
    @Override
    public void onStickerSelected(Sticker sticker) {}


    @Override
    public void onStickerSettingsRequested(Sticker sticker) {}


    @Override
    public void onStickersChanged() {}


    @Override
    public void onStickerEditingRequested(Sticker sticker) {}


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setupComponents looks up every view through rootView, so it can only run once
        // onCreateView has inflated the layout.
        super.onActivityCreated(savedInstanceState);

        // link up layout objects, etc.
        setupComponents(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView because setupComponents and updateSelectedImagePreview find every child
        // through it.
        rootView = inflater.inflate(LayoutRes.editor_add_watermark_fragment, container, false);
        return rootView;
    }


    @Override
    public void onCancelClicked() {

        // The sticker editor's selection is reset before the superclass handles the cancel.
        editorController.getStickerEditor().resetSelection();
        super.onCancelClicked();
    }


    /**
     * Reached from both the select image button and the preview image. It sets the controller's
     * default screen first, then applies through the inherited onApplyClicked.
     */
    public final void startSession() {
        editorController.setDefaultScreen(10);
        onApplyClicked();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeStickerListener in onPause, so onStickerDeleted fires only between
        // onResume and onPause.
        editorController.getStickerEditor().addStickerListener(this);
        Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
        if (sticker != null) {
            // The current sticker is made current and then unlocked; onPause undoes both
            // steps in reverse order.
            editorController.getStickerEditor().setCurrentSticker(sticker);
            sticker.setLocked(false);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed even when there is no current sticker; locking and clearing the
        // selection happen only when a sticker exists.
        editorController.getStickerEditor().removeStickerListener(this);
        Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
        if (sticker != null) {
            sticker.setLocked(true);
            editorController.getStickerEditor().clearSelection();
        }
    }


    /**
     * Gathers up references to all member variables for easier access later.
     * Called in onActivityCreated.
     *
     * @param savedInstanceState Saved state, used instead of the arguments if present.
     */
    public final void setupComponents(Bundle savedInstanceState) {
        // A non-null saved state takes priority over the arguments. If it lacks the key,
        // getBoolean falls back to true.
        Bundle argumentBundle = (savedInstanceState != null) ? savedInstanceState : this.getArguments();
        // The flag stays true unless the bundle holds false, and it decides further down whether
        // every sticker is unselected.
        startNewSession = argumentBundle.getBoolean("startNewSession", true);

        positionLayout = rootView.findViewById(ViewIds.watermark_position_layout);
        opacityLayout = rootView.findViewById(ViewIds.layout_opacity);
        tabLayout = rootView.findViewById(ViewIds.watermark_tab_layout);
        selectImageLayout = rootView.findViewById(ViewIds.layout_select_image);

        ImageView btnApply = rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
        ImageView btnCancel = rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);

        // Without an active edit, apply is made unclickable, disabled and dimmed to 10% alpha.
        // While editing, apply stays usable and cancel is hidden instead.
        if (!editorController.isEditing()) {
            btnApply.setClickable(false);
            btnApply.setAlpha(0.1f);
            btnApply.setEnabled(false);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        ImageButton selectImage = rootView.findViewById(ViewIds.editor_watermark_select_img_button);
        ImageView selectImagePreview = rootView.findViewById(ViewIds.editor_watermark_select_img);


        // A single listener instance is shared by the button and the preview, so both taps start
        // the same session.
        View.OnClickListener startSessionListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSession();
            }
        };

        selectImage.setOnClickListener(startSessionListener);
        selectImagePreview.setOnClickListener(startSessionListener);

        // Tabs are added in the order select image, opacity, position. The selection listener
        // switches on positions 0, 1 and 2, so reordering the tabs changes which panel each one
        // shows.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getString(StringResources.SELECT_IMAGE_TEXT));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(getString(StringResources.OPACITY_TEXT));
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(getString(StringResources.POSITION_TEXT));
        tabLayout.addTab(tab);

        // The fixed ids go on the views of tabs 1 and 2, which exist only because the three tabs
        // were just added.
        tabLayout.getTabAt(1).view.setId(ViewIds.opacity_tab);
        tabLayout.getTabAt(2).view.setId(ViewIds.position_tab);

        // Registered after the tabs are added, so any selection made while adding them reaches no
        // listener, and the starting panel visibility comes from the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, position 1 hides the position and image panels and shows opacity;
                // position 2, or any higher position, falls through to the position panel.
                if (tab.getPosition() == 0) {
                    positionLayout.setVisibility(View.INVISIBLE);
                    opacityLayout.setVisibility(View.INVISIBLE);
                    selectImageLayout.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    positionLayout.setVisibility(View.INVISIBLE);
                    selectImageLayout.setVisibility(View.INVISIBLE);
                    opacityLayout.setVisibility(View.VISIBLE);
                } else {
                    // assume position selected
                    opacityLayout.setVisibility(View.INVISIBLE);
                    selectImageLayout.setVisibility(View.INVISIBLE);
                    positionLayout.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}


            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // set up the opacity seekbar
        SeekBar opacProgress = rootView.findViewById(ViewIds.imgEditorStickerOpacityProgress);
        // Progress goes to setOpacity on the current sticker, followed by a refresh; with no current
        // sticker it is dropped.
        opacProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The sticker is looked up on every progress change rather than cached, so the
                // seekbar acts on whichever sticker is current at that moment.
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker != null) {
                    sticker.setOpacity(progress);
                    editorController.getStickerEditor().commitChanges();
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        View btnZoomIn = rootView.findViewById(ViewIds.zoom_in_button);
        View btnZoomOut = rootView.findViewById(ViewIds.zoom_out_button);
        View btnDirectionUp = rootView.findViewById(ViewIds.direction_up_button);
        View btnDirectionLeft = rootView.findViewById(ViewIds.direction_left_button);
        View btnDirectionCenter = rootView.findViewById(ViewIds.direction_center_button);
        View btnDirectionRight = rootView.findViewById(ViewIds.direction_right_button);
        View btnDirectionDown = rootView.findViewById(ViewIds.direction_down_button);

        btnZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button handler follows the same steps: fetch the current sticker, return
                // early if there is none, apply one step, then notify watermarkListener.
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker == null) return;
                // Each tap scales by 10%. Zoom out uses 0.9090909, which is about 1/1.1, so one
                // zoom in followed by one zoom out gives 1.1 × 0.9090909 ≈ 0.99999999, close to
                // the original size.
                editorController.getStickerEditor().scaleSticker(sticker, 1.1f);

                if (watermarkListener != null) {
                    watermarkListener.onZoomIn();
                }
            }
        });

        btnZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker == null) return;
                editorController.getStickerEditor().scaleSticker(sticker, 0.9090909f);

                if (watermarkListener != null) {
                    watermarkListener.onZoomOut();
                }
            }
        });

        // direction values: 1 center, 2 up, 4 left, 8 right, 16 down
        btnDirectionUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker == null) return;
                // Each tap moves by a fixed ratio of 0.01, so ten taps up add up to a ratio of 0.1
                // in that direction.
                editorController.getStickerEditor().moveStickerByRatio(sticker, 2,
                        0.01f);

                if (watermarkListener != null) {
                    watermarkListener.onMoveUp();
                }
            }
        });

        btnDirectionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker == null) return;
                editorController.getStickerEditor().moveStickerByRatio(sticker,
                        4, 0.01f);

                if (watermarkListener != null) {
                    watermarkListener.onMoveLeft();
                }
            }
        });

        btnDirectionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker == null) return;
                // Center calls alignSticker with a single value and no step size, unlike the four
                // direction buttons, which move by a ratio.
                editorController.getStickerEditor().alignSticker(sticker,
                        1);

                if (watermarkListener != null) {
                    watermarkListener.onMoveCenter();
                }
            }
        });

        btnDirectionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker == null) return;
                editorController.getStickerEditor().moveStickerByRatio(sticker,
                        8, 0.01f);

                if (watermarkListener != null) {
                    watermarkListener.onMoveRight();
                }
            }
        });

        btnDirectionDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
                if (sticker == null) return;
                editorController.getStickerEditor().moveStickerByRatio(sticker,
                        16, 0.01f);

                if (watermarkListener != null) {
                    watermarkListener.onMoveDown();
                }
            }
        });

        // Set on every setup, including after recreation, once all controls are wired.
        editorController.setCurrentScreen(24);

        // Runs before the preview update, so the preview reflects the selection that remains after
        // unselecting.
        if (startNewSession) {
            editorController.getStickerEditor().unselectAll();
        }

        // Called last so the preview matches the sticker state left by the steps above.
        updateSelectedImagePreview();
    }


    // Shows the current watermark image, or the select image button if there is no sticker.
    public final void updateSelectedImagePreview() {
        // Views are looked up on every call, since this also runs from onStickerDeleted.
        Sticker sticker = editorController.getStickerEditor().getCurrentSticker();
        ImageView selectedImage = rootView.findViewById(ViewIds.editor_watermark_select_img);
        ImageButton selectImage = rootView.findViewById(ViewIds.editor_watermark_select_img_button);

        // With no current sticker, the preview is GONE and the button shows the search icon;
        // otherwise the preview shows the sticker's drawable and the button is GONE, so exactly
        // one of the two is visible.
        if (sticker == null) {
            selectedImage.setVisibility(View.GONE);
            selectImage.setVisibility(View.VISIBLE);

            selectImage.setImageResource(DrawableRes.ic_image_search_large);
        }
        else {
            selectImage.setVisibility(View.GONE);
            selectedImage.setVisibility(View.VISIBLE);

            selectedImage.setImageDrawable(sticker.getDrawable());
        }
    }
}
