/*
 * Background replacement screen built on the editor's segmentation view. It has three tabs: cutout
 * with an edge-blur slider, a background color picker, and a background image chosen in a child
 * fragment. A color pick previews at once, apply commits the color and starts processing, and
 * cancel restores the stored color, undoes and resets the slider. The editor reference and
 * activity listener are fetched in onActivityCreated, and the tabs are built there because the
 * views exist only after onCreateView. When the editor is not editing, apply is disabled and the
 * activity is asked to reset.
 */
package app.resources8;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.editor.ImageEditor;
import app.editor.ImageEditorHost;
import app.editor.ui.EditorActionListener;
import app.editor.ui.PictureAddFragment;

import com.google.android.material.tabs.TabLayout;
import com.gui.colorpicker.ColorPickerScrollView;

public class SegmentationFragment extends EditorFragment implements PictureAddFragment.CroppedBitmapListener {
    /**
     * Reset to 0 in onActivityCreated. A value of 0 is never sent as a background preview, but
     * apply still passes it to setColorIndex.
     */
    public int selectedColor = 0;

    public int selectedTab;
    public ColorPickerScrollView colorPicker;
    public TabLayout tabLayout;
    public TextView titleText;
    public View blurContainer;

    /**
     * Obtained the same way as the inherited editorHost, but unlike editorHost it is not cleared
     * on detach.
     */
    public ImageEditor imageEditor = null;
    public EditorActionListener activityListener = null;
    public SeekBar blurSeekBar;

    public static SegmentationFragment newInstance() {
        SegmentationFragment fragment = new SegmentationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(LayoutIds.fragment_image_editor_segmentation, container, false);

        this.blurContainer = this.rootView.findViewById(ViewIds.edgeBlurLinearLayout);
        final TextView textViewFragment = (TextView) this.rootView.findViewById(ViewIds.textEdgeBlur);
        this.titleText = (TextView) this.rootView.findViewById(ViewIds.segmentationFragmentText);
        this.colorPicker = (ColorPickerScrollView) this.rootView.findViewById(ViewIds.imgEditorColorPicker);
        this.tabLayout = (TabLayout) this.rootView.findViewById(ViewIds.segmentation_main_tab_layout);

        // Each pick previews at once as the background color; the color becomes the segmentation
        // view's color index only when apply runs.
        this.colorPicker.setColorSelectionListener(new ColorPickerScrollView.ColorSelectionListener() {
            @Override
            public void onColorSelected(final int color) {

                SegmentationFragment.this.selectedColor = color;

                if (SegmentationFragment.this.selectedColor != 0) {
                    SegmentationFragment.this.imageEditor.getSegmentationView().setBackgroundColor(SegmentationFragment.this.selectedColor);
                }
            }
        });

        this.blurSeekBar = (SeekBar) this.rootView.findViewById(ViewIds.slider_blur);

        // Only the final position is used, when the touch ends, divided by 10; for example,
        // progress 35 gives strength 3.5. onStart does the reverse, multiplying by 10 and
        // truncating.
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                imageEditor.getSegmentationView().setStrength(seekBar.getProgress() / (float)10);
            }
        });
        return this.rootView;
    }

    /**
     * The base apply runs first; then the selected color is committed as the color index and
     * processing is switched on.
     */
    @Override
    public void onApply() {
        super.onApply();
        imageEditor.getSegmentationView().setColorIndex(this.selectedColor);
        imageEditor.getSegmentationView().setProcessing(true);
    }

    @Override
    public void onCancel() {
        // Previews the stored color index again, dropping any color picked since, then undoes the
        // last segmentation step. Resetting the slider does not reach setStrength, which runs only
        // when a touch ends.
        super.onCancel();
        this.imageEditor.getSegmentationView().setBackgroundColor(this.imageEditor.getSegmentationView().getColorIndex());
        this.imageEditor.getSegmentationView().undo();
        this.blurSeekBar.setProgress(0);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reports screen 27, the same number given to the picture-add child. It then syncs the
        // slider from the current strength; for example, 2.55 gives progress 25.
        this.imageEditor.setCurrentScreen(27);
        this.blurSeekBar.setProgress((int)(this.imageEditor.getSegmentationView().getStrength() * 10));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity must implement both ImageEditorHost and EditorActionListener, or these
        // casts throw.
        imageEditor = ((ImageEditorHost)getActivity()).getImageEditor();
        activityListener = (EditorActionListener)getActivity();

        // Tabs are added in the order cutout, color, image, so the listener's positions 0, 1 and 2
        // match them.
        TabLayout.Tab cutoutTab = this.tabLayout.newTab();
        cutoutTab.setIcon(DrawableIds.ic_cutout);

        TabLayout.Tab colorTab = this.tabLayout.newTab();
        colorTab.setIcon(DrawableIds.ic_color_lens);

        TabLayout.Tab imageTab = this.tabLayout.newTab();
        imageTab.setIcon(DrawableIds.ic_photo);

        this.tabLayout.addTab(cutoutTab);
        this.tabLayout.addTab(colorTab);
        this.tabLayout.addTab(imageTab);

        // The cutout tab is selected and its title set before the listener is attached, so this
        // first selection does not run the listener.
        this.tabLayout.selectTab(cutoutTab);
        this.titleText.setText(this.getString(StringResources.CUT_OUT_TEXT));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                SegmentationFragment.this.selectedTab = tab.getPosition();

                if (tab.getPosition() == 0) {
                    SegmentationFragment.this.blurContainer.setVisibility(View.VISIBLE);
                    SegmentationFragment.this.colorPicker.setVisibility(View.GONE);
                    SegmentationFragment.this.titleText.setText(SegmentationFragment.this.getString(StringResources.CUT_OUT_TEXT));
                }
                else if (tab.getPosition() == 1) {
                    SegmentationFragment.this.blurContainer.setVisibility(View.GONE);
                    SegmentationFragment.this.colorPicker.setVisibility(View.VISIBLE);
                    SegmentationFragment.this.titleText.setText(SegmentationFragment.this.getString(StringResources.BACKGROUND_COLOR_TEXT));
                }
                else {
                    SegmentationFragment.this.blurContainer.setVisibility(View.GONE);
                    SegmentationFragment.this.colorPicker.setVisibility(View.GONE);
                    SegmentationFragment.this.titleText.setText(SegmentationFragment.this.getString(StringResources.BACKGROUND_IMAGE_TEXT));
                    SegmentationFragment.this.showCutoutFragment();
                }

            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });

        // These buttons are found through app.editor.ui.ViewIds, while the base class finds its
        // buttons through this package's ViewIds.
        ImageView btnApplyInFragment = (ImageView)this.rootView.findViewById(app.editor.ui.ViewIds.imgEditorFragmentControlApply);

        ImageView btnCancelInFragment = (ImageView)this.rootView.findViewById(app.editor.ui.ViewIds.imgEditorFragmentControlCancel);

        // Apply is disabled three ways (not clickable, faded to 10% opacity, and disabled), and
        // the activity is told to reset.
        if (!imageEditor.isEditing()){
            btnApplyInFragment.setClickable(false);
            btnApplyInFragment.setAlpha(0.1f);
            btnApplyInFragment.setEnabled(false);

            this.activityListener.onReset();
        }

        this.selectedColor = 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Cropped bitmaps from the picture-add child are ignored here.
     */
    @Override
    public void onCropped(Bitmap bitmap) {
    }

    /**
     * Builds the picture-add fragment for screen 27 with the flag true, sized to the current
     * bitmap; for example, a 1080x1440 bitmap gives width 1080 and height 1440. replace swaps out
     * whatever the container holds, so choosing the image tab again installs a fresh child without
     * stacking, and nothing is added to the back stack.
     */
    public final void showCutoutFragment() {
        PictureAddFragment cutoutFragment = PictureAddFragment.newInstanceWithSegment(27, true, imageEditor.getCurrentBitmap().getWidth(), imageEditor.getCurrentBitmap().getHeight());
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(ViewIds.seg_editor_fragment_container, cutoutFragment);
        transaction.commit();
    }
}
