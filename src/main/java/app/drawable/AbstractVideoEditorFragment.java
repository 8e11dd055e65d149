/*
 * Base class for the editor's tool screens. When the activity is created it takes the shared
 * VideoEditor from the host activity, and it drops that reference again on detach. In onStart the
 * cancel and apply buttons found in rootView are wired to cancelEdits and applyEdits. In onResume,
 * releasing the back key on the focused view also cancels. The remaining lifecycle callbacks only
 * log.
 */
package app.drawable;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.resources6.ColorRes;
import app.resources6.EditorProvider;
import app.resources6.VideoEditor;
import app.util.AppLog;

import androidx.core.content.ContextCompat;

public abstract class AbstractVideoEditorFragment extends Fragment {

  /**
   * Null until onActivityCreated and again after onDetach; applyEdits and cancelEdits dereference
   * it, so calling them outside that window throws a NullPointerException.
   */
  public VideoEditor videoEditor = null;
  /**
   * Forwarded to applyFragmentActions; it stays false unless set elsewhere.
   */
  public boolean applyChanges = false;
  /**
   * Never assigned in this class, yet onStart searches it for the buttons, so a subclass must set
   * it before onStart runs.
   */
  public View rootView;

  /**
   * Returning true tells the key listener the event was consumed. Back always discards the pending
   * edits; it never applies them.
   */
  public boolean onBackPressed() {
    AppLog.debug("AbstractVideoEditorFragment:onBackPressed");
    cancelEdits();
    return true;
  }

  public void applyEdits() {
    videoEditor.applyFragmentActions(applyChanges);

    AppLog.debug("AbstractVideoEditorFragment:onFragmentApplied");
  }

  public void cancelEdits() {
    videoEditor.cancelFragmentActions();
    AppLog.debug("AbstractVideoEditorFragment:onFragmentCanceled");
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The cast requires the host activity to implement EditorProvider; any other host throws a
    // ClassCastException here.
    videoEditor = ((EditorProvider) getActivity()).getEditor();
    AppLog.debug("AbstractVideoEditorFragment:onActivityCreated");
  }

  @Override
  public void onAttach(final Context activity) {
    super.onAttach(activity);
    AppLog.debug("AbstractVideoEditorFragment:onAttach");
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLog.debug("AbstractVideoEditorFragment:onCreate");
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Logs the runtime class name, so the log line names the concrete subclass.
    AppLog.debug(getClass().getSimpleName() + ":onCreateView");
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AppLog.debug("AbstractVideoEditorFragment:onDestroy");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    AppLog.debug("AbstractVideoEditorFragment:onDestroyView");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    videoEditor = null;
    AppLog.debug("AbstractVideoEditorFragment:onDetach, videoEditor = null");
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    AppLog.error("AbstractVideoEditorFragment:onLowMemory");
  }

  @Override
  public void onPause() {
    super.onPause();
    AppLog.debug("AbstractVideoEditorFragment:onPause");

  }

  @Override
  public void onResume() {
    super.onResume();
    AppLog.debug("AbstractVideoEditorFragment:onResume");

    // getView is null when onCreateView produced no view, so there is nothing to focus or listen
    // on.
    if (getView() == null) {
      // UI is not available
      return;
    }

    // A View only receives key events while it holds focus, so without these two calls the back
    // listener below would never fire.
    getView().setFocusableInTouchMode(true);
    getView().requestFocus();
    getView().setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one press cancel once instead of on both down and up.
        // Every other key returns false so it keeps propagating.
        if (event.getAction() == KeyEvent.ACTION_UP) {
          if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackPressed();
          }
        }
        return false;
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    AppLog.debug("AbstractVideoEditorFragment:onStart");

    final ImageButton cancelButton = (ImageButton) rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);
    // Each button is optional; a layout without it leaves that action reachable only through code
    // or, for cancel, the back key.
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
          cancelEdits();
        }
      });
    }

    final ImageButton applyButton = (ImageButton) rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
    if (applyButton != null) {
      applyButton.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(View v) {
          applyEdits();
        }
      });

      int applyIconLightGreenColor = ContextCompat.getColor(getContext(), ColorRes.highlight_green_light);
      // SRC_ATOP keeps the icon's alpha shape but paints its visible pixels in the highlight
      // color.
      applyButton.getDrawable().setColorFilter(applyIconLightGreenColor, PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    AppLog.debug("AbstractVideoEditorFragment:onStop");
  }
}
