/*
 * Clip-shape editing panel with a shape list, a transparency checkbox, a border color picker and
 * seek bars for frame size, border size and zoom. Every control writes straight into the Editor
 * and its EditorSettings, which onActivityCreated takes from the StateProvider activity.
 * setupViews must run before setupClipShapeListener, because the listener is set on the adapter
 * that setupViews creates. Three buttons switch which one of the shape list, the color picker or
 * the seek-bar container is visible, and retitle the menu to match.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.LayoutIds;
import app.resources5.StateProvider;
import app.resources5.StringIds;
import app.resources5.ViewIds;
import app.collage.builder.ShapeFactory;
import app.collage.editor.Editor;
import app.collage.editor.EditorSettings;

import com.gui.colorpicker.ColorPickerScrollView;

public class ClipFragment extends Fragment {
  public View rootView;

  public Editor collageEditor;
  public ColorPickerScrollView clipColorPicker;
  public CheckBox transparencyCheckBox;
  /**
   * Cached editor settings, holding clip path, transparency, background color, frame size and
   * scale.
   */
  public EditorSettings clipSettings;
  public ClipAdapter clipAdapter;

  private void onCancelClicked(View v) {
    applyEdit();
  }

  private void onApplyClicked(View v) {
    cancelEdit();
  }

  public static ClipFragment newInstance() {
    return new ClipFragment();
  }

  public final void applyEdit() {
    collageEditor.cancelFragmentActions();
  }

  public final void cancelEdit() {
    collageEditor.applyFragmentActions();
  }

  private void onTransparencyChanged(CompoundButton buttonView, boolean isChecked) {
    clipSettings.setTransparency(isChecked);
  }

  private void applyClipColor(int color) {
    clipSettings.setClipBackground(color);
  }

  /**
   * Each show method hides the other two panels, shows one and sets the title; the View parameter
   * is the clicked button and is not used.
   */
  private void showLayoutMenu(ViewGroup progressContaier, ViewGroup layoutContainer, TextView title, View v) {
    progressContaier.setVisibility(View.GONE);
    clipColorPicker.setVisibility(View.GONE);
    layoutContainer.setVisibility(View.VISIBLE);
    title.setText(getText(StringIds.SELECT_SHAPE));
  }

  private void showBorderColorMenu(ViewGroup progressContaier, ViewGroup layoutContainer, TextView title, View v) {
    progressContaier.setVisibility(View.GONE);
    layoutContainer.setVisibility(View.GONE);
    clipColorPicker.setVisibility(View.VISIBLE);
    title.setText(getText(StringIds.BORDER_COLOR));
  }

  /**
   * Takes layoutContainer first, unlike the other two show methods; the call in setupViews passes
   * its arguments in this order.
   */
  private void showBorderSizeMenu(ViewGroup layoutContainer, ViewGroup progressContaier, TextView title, View v) {
    clipColorPicker.setVisibility(View.GONE);
    layoutContainer.setVisibility(View.GONE);
    progressContaier.setVisibility(View.VISIBLE);
    title.setText(getText(StringIds.BORDER_SIZE));
  }

  public final void setupViews() {

    transparencyCheckBox = (CheckBox) rootView.findViewById(ViewIds.clg_clip_transparency_check_box);
    // With no clip path, the checkbox cannot be clicked and is dimmed to half opacity, but it
    // still shows the stored transparency value.
    if (!clipSettings.hasClipPath()) {
      transparencyCheckBox.setClickable(false);
      transparencyCheckBox.setAlpha(0.5f);
    }
    transparencyCheckBox.setChecked(clipSettings.isTransparent());
    transparencyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTransparencyChanged(buttonView, isChecked));

    RecyclerView clipList = (RecyclerView) rootView.findViewById(ViewIds.puzzle_list);
    clipList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    // Tells RecyclerView that adapter changes do not resize the list itself, so it can skip a full
    // relayout.
    clipList.setHasFixedSize(true);
    clipAdapter = new ClipAdapter();
    clipList.setAdapter(clipAdapter);

    // Each shape index from the factory becomes one row in ClipAdapter.
    clipAdapter.setPathIds(ShapeFactory.shapeIndices());

    clipColorPicker = (ColorPickerScrollView) rootView.findViewById(ViewIds.clgClipColorPicker);
    clipColorPicker.setColorSelectionListener(color -> applyClipColor(color));

    SeekBar frameSizeProgress = (SeekBar) rootView.findViewById(ViewIds.clgFrameSizeProgress);
    // Progress maps one to one onto the frame size.
    frameSizeProgress.setProgress(clipSettings.getFrameSize());
    frameSizeProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        getClipSettings(ClipFragment.this).setFrameSize(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    SeekBar borderSizeProgress = (SeekBar) rootView.findViewById(ViewIds.clgLineSizeProgress);
    // The cast drops any fraction, so a border size of 3.7 shows as 3.
    borderSizeProgress.setProgress((int) collageEditor.getBorderSize());
    borderSizeProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        getCollageEditor(ClipFragment.this).setBorderSize(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    SeekBar zoomProgress = (SeekBar) rootView.findViewById(ViewIds.clgZoomProgress);
    // Scale is kept as a fraction of the bar's maximum. With a maximum of 100, a scale of 0.25
    // shows as progress 25, and the listener turns 25 back into 25 / 100 = 0.25.
    zoomProgress.setProgress((int) (clipSettings.getScale() * zoomProgress.getMax()));
    zoomProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float cast comes before the division; integer division would give 0 for every
        // progress below the maximum.
        getCollageEditor(ClipFragment.this).getEditorSettings().setScale((float) progress / zoomProgress.getMax());
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    ViewGroup layoutContainer = (ViewGroup) rootView.findViewById(ViewIds.clgLayoutContaier);
    ViewGroup progressContainer = (ViewGroup) rootView.findViewById(ViewIds.clgProgressContaier);
    TextView menuTitle = (TextView) rootView.findViewById(ViewIds.clg_clip_menu_title);
    View layoutButton = rootView.findViewById(ViewIds.clgClipLayoutButton);
    layoutButton.setOnClickListener(view -> showLayoutMenu(progressContainer, layoutContainer, menuTitle, view));
    View colorButton = rootView.findViewById(ViewIds.clgClipColorButton);
    colorButton.setOnClickListener(view -> showBorderColorMenu(progressContainer, layoutContainer, menuTitle, view));
    View sizeButton = rootView.findViewById(ViewIds.clgClipSizeButton);
    // Arguments are passed in showBorderSizeMenu's own order, layout container first.
    sizeButton.setOnClickListener(view -> showBorderSizeMenu(layoutContainer, progressContainer, menuTitle, view));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() instanceof StateProvider) {
      collageEditor = ((StateProvider) getActivity()).getState();
      clipSettings = collageEditor.getEditorSettings();
    } else {
      throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
    }
    // setupViews creates clipAdapter and transparencyCheckBox, which setupClipShapeListener and
    // onClipShapeSelected then use.
    setupViews();
    setupClipShapeListener();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(LayoutIds.clg_fragment_clip, container, false);

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    ImageButton cancelButton = (ImageButton) rootView.findViewById(ViewIds.collage_fragment_control_cancel);
    if (cancelButton != null) {
      cancelButton.setOnClickListener(view -> onCancelClicked(view));
    }

    ImageButton applyButton = (ImageButton) rootView.findViewById(ViewIds.collage_fragment_control_apply);
    if (applyButton != null) {
      applyButton.setOnClickListener(view -> onApplyClicked(view));
    }
  }

  /**
   * Stores the new shape first, so hasClipPath reflects it when the checkbox state is decided.
   */
  private void onClipShapeSelected(int pathId) {

    clipSettings.setClipPathId(pathId);
    // Transparency is only offered for shapes that have a frame
    if (clipSettings.hasClipPath()) {
      transparencyCheckBox.setClickable(true);
      transparencyCheckBox.setAlpha(1f);
    } else {
      transparencyCheckBox.setClickable(false);
      transparencyCheckBox.setAlpha(0.5f);
      // setChecked(false) only fires the checked-change listener if the box was checked, so
      // transparency is also cleared directly in the settings below.
      transparencyCheckBox.setChecked(false);
      clipSettings.setTransparency(false);
    }
  }

  public final void setupClipShapeListener() {
    // clipAdapter must already exist, which setupViews ensures.
    clipAdapter.setListener(pathId -> onClipShapeSelected(pathId));
  }

  /**
   * Static accessor used by the seek-bar listeners to reach this fragment's editor.
   */
  public static Editor getCollageEditor(ClipFragment clipFragment) {
    return clipFragment.collageEditor;
  }

  public static EditorSettings getClipSettings(ClipFragment clipFragment) {
    return clipFragment.clipSettings;
  }
}
