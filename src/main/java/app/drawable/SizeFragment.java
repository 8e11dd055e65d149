/*
 * Edits the output size and background of one clip. A selection in the loop-bar menu becomes an
 * AspectRatio2 event sent to the canvas manager, and onStart maps the renderer's current ratio id
 * back to a menu item so that the bar opens on the active choice. The background buttons set a
 * layer order value of 0, 1 or 2 for the clip and show or hide the color picker; picked colors go
 * to the canvas manager and tint the color button. While editing, the viewer previews a copy of
 * the clip, and apply and cancel both restore the editor's full source list.
 */
package app.drawable;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import app.media.canvas.AspectRatio2;
import app.resources6.MenuIds;
import app.util.AppLog;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;
import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;

import com.gui.colorpicker.ColorPickerScrollView;
import com.menubar.widget.LoopBarView;

public class SizeFragment extends AbstractVideoEditorFragment implements CategorySelectionListener {
    private LoopBarView loopBar;
    /**
     * Chosen at the end of setupViews; the button, picker and menu handlers all act on it.
     */
    private VideoSource mediaItem = null;

    private ColorPickerScrollView colorPicker;

    private ImageButton colorButton;
    private SeekBar blurSizeSeekBar;
    private ImageButton blurButton;
    private ImageButton imageButton;


    public SizeFragment() {
    }

    public static SizeFragment newInstance(int currentSourceIndex, long currentLinkedTimeUs) {
        SizeFragment fragment = new SizeFragment();

        Bundle args = new Bundle();
        args.putInt("currentSourceIndex", currentSourceIndex);
        args.putLong("currentLinkedTimeUs", currentLinkedTimeUs);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void applyEdits() {
        videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());

        super.applyEdits();
    }

    @Override
    public void cancelEdits() {
        videoEditor.getVideoViewer().setVideoSource(videoEditor.getVideoSourceConfig());

        super.cancelEdits();
    }

    private void setupViews(Bundle savedInstanceState) {
        loopBar = rootView.findViewById(ViewIds.loopbar_menu_view);
        loopBar.setCategoriesAdapterFromMenu(MenuIds.video_editor_size_menu);
        loopBar.addCategorySelectionListener(this);

        // Background Image
        colorPicker = rootView.findViewById(ViewIds.mediaBackColorPicker);
        // The listener uses colorButton, which is assigned just below; it only fires on user picks
        // after setup has finished, by which time the field is set.
        colorPicker.setColorSelectionListener(new ColorPickerScrollView.ColorSelectionListener() {
            @Override
            public void onColorSelected(int color) {
                videoEditor.getCanvasManager().moveLayer(mediaItem, color);
                // SRC_ATOP tints the button's drawable in the picked color while keeping the
                // drawable's shape.
                colorButton.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        });

        colorButton = rootView.findViewById(ViewIds.mediaBackColorButton);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The background buttons use layer order 0 for a color, 1 for blur and 2 for an
                // image. The picker is shown only for color and hidden for blur.
                videoEditor.getCanvasManager().setLayerOrder(mediaItem, 0);
                showColorPicker();
                videoEditor.getVideoViewer().refresh();
            }
        });

        blurButton = rootView.findViewById(ViewIds.mediaBackBlurButton);
        blurButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoEditor.getCanvasManager().setLayerOrder(mediaItem, 1);
                hideColorPicker();
                videoEditor.getVideoViewer().refresh();
            }
        });

        imageButton = rootView.findViewById(ViewIds.mediaBackImageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the color and blur buttons, this one leaves the picker's visibility as it
                // is and does not refresh the viewer.
                videoEditor.getCanvasManager().setLayerOrder(mediaItem, 2);
            }
        });

        blurSizeSeekBar = rootView.findViewById(ViewIds.mediaBackBlurSizeProgress);
        blurSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ImageButton btn = rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);
        // The cancel control is hidden on this screen.
        btn.setVisibility(View.INVISIBLE);

        // When there is no saved state, or it does not hold these keys, the creation arguments
        // supply the clip index and the linked time.
        if (savedInstanceState == null || !savedInstanceState.containsKey("currentSourceIndex")) {
            savedInstanceState = getArguments();
        }

        int currentSourceIndex = savedInstanceState.getInt("currentSourceIndex", 0);
        long currentLinkedTimeUs = savedInstanceState.getLong("currentLinkedTimeUs", 0);

        LinkedSource sourList = videoEditor.getVideoSourceConfig();

        // With several sources, a valid index wins and otherwise the clip at the linked time is
        // used; a single source is always entry 0.
        if (sourList.size() > 1) {
            if (currentSourceIndex >= 0 && currentSourceIndex < sourList.size()) {
                mediaItem = sourList.get(currentSourceIndex);
            } else {
                mediaItem = sourList.getSourceAt(currentLinkedTimeUs);
            }
        } else {
            mediaItem = sourList.get(0);
        }

        // The viewer gets a list built from a copy of the clip, so the preview's source object is
        // not the one in the editor's list.
        videoEditor.getVideoViewer().setVideoSource(VideoSourceFactory.createFromSource(mediaItem.copy()));
    }

    private void hideColorPicker() {
        colorPicker.setVisibility(View.GONE);
    }

    private void showColorPicker() {
        colorPicker.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater
                .inflate(Layouts.video_editor_size_fragment, container, false);
        return rootView;
    }

    @Override
    public void onCategoryItemSelected(int position, CategoryItem item) {
        // "Original" sends the clip's own resolution, with width and height swapped for a 90 or
        // 270 degree rotation. For example, 1920x1080 rotated 90 becomes 1080x1920.
        if (item.getId() == ViewIds.option_size_original) {

            Size s = mediaItem.getResolution();
            int w = s.getWidth();
            int h = s.getHeight();
            int r = mediaItem.getRotation();
            if (r == 90 || r == 270) {
                w = s.getHeight();
                h = s.getWidth();
            }
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(w, h));

        } else if (item.getId() == ViewIds.option_aspect_ratio_1_1) {
            // These numeric ids, 0 to 11, are the same ones onStart maps back to menu items, so
            // the two lists must stay in step.
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(0));
        } else if (item.getId() == ViewIds.option_aspect_ratio_4_5) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(1));
        } else if (item.getId() == ViewIds.option_aspect_ratio_16_9) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(2));
        } else if (item.getId() == ViewIds.option_aspect_ratio_9_16) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(3));
        } else if (item.getId() == ViewIds.option_aspect_ratio_4_3) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(4));
        } else if (item.getId() == ViewIds.option_aspect_ratio_3_4) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(5));
        } else if (item.getId() == ViewIds.option_aspect_ratio_3_2) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(6));
        } else if (item.getId() == ViewIds.option_aspect_ratio_2_3) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(7));
        } else if (item.getId() == ViewIds.option_aspect_ratio_2_1) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(8));
        } else if (item.getId() == ViewIds.option_aspect_ratio_1_2) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(9));
        } else if (item.getId() == ViewIds.option_aspect_ratio_5_4) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(10));
        } else if (item.getId() == ViewIds.option_aspect_ratio_7_5) {
            videoEditor.getCanvasManager().onRendererEvent(new AspectRatio2(11));
        }

        // The viewer is refreshed after every selection, including an unmatched item id for which
        // no event was sent.
        videoEditor.getVideoViewer().refresh();

        videoEditor.getVideoViewer().refresh();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the superclass flag applyChanges when the fragment is created.
        applyChanges = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports screen id 5 to the editor, then syncs the menu selection to the renderer's
        // current ratio.
        videoEditor.setCurrentScreen(5);

        AspectRatio2 ratio = videoEditor.getCanvasManager().getRenderer().getAspectRatio();
        // A null or unspecified ratio selects "Original".
        if (ratio != null && !ratio.isUnspecified()) {

            if (ratio.getAspectRatioId() == 0) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_1_1);
            } else if (ratio.getAspectRatioId() == 1) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_4_5);
            } else if (ratio.getAspectRatioId() == 2) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_16_9);
            } else if (ratio.getAspectRatioId() == 3) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_9_16);
            } else if (ratio.getAspectRatioId() == 4) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_4_3);
            } else if (ratio.getAspectRatioId() == 5) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_3_4);
            } else if (ratio.getAspectRatioId() == 6) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_3_2);
            } else if (ratio.getAspectRatioId() == 7) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_2_3);
            } else if (ratio.getAspectRatioId() == 8) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_2_1);
            } else if (ratio.getAspectRatioId() == 9) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_1_2);
            } else if (ratio.getAspectRatioId() == 10) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_5_4);
            } else if (ratio.getAspectRatioId() == 11) {
                loopBar.setSelectedCategoryId(ViewIds.option_aspect_ratio_7_5);
            } else {
                // An id outside 0 to 11 is logged as an error and the menu selection is left
                // unchanged.
                AppLog.error("VideoEditorSizeFragment.onStart, known aspect ratio: " + ratio.toString());
            }
        } else {
            loopBar.setSelectedCategoryId(ViewIds.option_size_original);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
