/*
 * A color-picker panel that writes each picked color straight into the collage background, through
 * the Editor that the StateProvider activity returns. Colors apply live, on every picker callback.
 * The cancel and apply button listeners are attached in onStart, when rootView already exists.
 */
package app.collage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.collage.LayoutIds;
import app.resources5.StateProvider;
import app.resources5.ViewIds;
import app.collage.editor.Editor;

import com.gui.colorpicker.ColorPickerScrollView;

public class BackgroundColorFragment extends Fragment {

  public View rootView;
  /**
   * Assigned from getState() in onActivityCreated and used by every action in this fragment.
   */
  public Editor collageEditor;

  private void onApplyClicked(View v) {
    applyEdit();
  }

  private void onCancelClicked(View v) {
    cancelEdit();
  }

  public static BackgroundColorFragment newInstance() {
    return new BackgroundColorFragment();
  }

  /**
   * Runs on every picker selection, so the background follows the picker as the user moves through
   * colors.
   */
  private void applyColor(int color) {
    collageEditor.setBackgroundColor(color);
  }

  public final void applyEdit() {
    collageEditor.cancelFragmentActions();
  }

  public final void cancelEdit() {
    collageEditor.applyFragmentActions();
  }

  public final void setupColorPicker() {
    ColorPickerScrollView colorPickerView = (ColorPickerScrollView) rootView.findViewById(ViewIds.collage_color_picker);
    colorPickerView.setColorSelectionListener(color -> applyColor(color));
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() instanceof StateProvider) {
      collageEditor = ((StateProvider) getActivity()).getState();
    } else {
      throw new RuntimeException(getActivity().toString() + " must implement ICollageManager");
    }
    // Needs rootView, so it has to run after onCreateView has inflated the layout.
    setupColorPicker();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(LayoutIds.clg_fragment_background_color, container, false);

    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    ImageButton cancelButton = (ImageButton) rootView.findViewById(ViewIds.collage_fragment_control_cancel);
    // Each button is looked up and may be absent; a missing one just gets no listener. onStart
    // runs on every start, and setting a listener again replaces the previous one.
    if (cancelButton != null) {
      cancelButton.setOnClickListener(view -> onApplyClicked(view));
    }

    ImageButton applyButton = (ImageButton) rootView.findViewById(ViewIds.collage_fragment_control_apply);
    if (applyButton != null) {
      applyButton.setOnClickListener(view -> onCancelClicked(view));
    }
  }
}
