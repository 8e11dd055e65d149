/*
 * Base class for editor tool fragments that share a cancel and an apply button. onActivityCreated
 * fetches the MediaEditor from the hosting activity, which must implement MediaEditorProvider, and
 * onDetach clears it again. onStart wires the cancel button to onCancelClicked and the apply
 * button to onApplyClicked, which forward to the editor's cancelFragmentActions and
 * applyFragmentActions (with the applyAll flag). onResume sends the back key, on its release,
 * through onBackPressed to the same cancel path. Subclasses must assign rootView in onCreateView
 * before onStart runs, since both button lookups read it.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.resources9.ColorResources;
import app.resources9.MediaEditor;
import app.resources9.MediaEditorProvider;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import androidx.core.content.ContextCompat;

public abstract class AbstractMediaEditorFragment extends Fragment
{
    /**
     * Set in onActivityCreated and cleared in onDetach, so the apply and cancel handlers rely on
     * running only between those two callbacks.
     */
    public MediaEditor editorController = null;

    public View   rootView  = null;

    /**
     * Passed unchanged to applyFragmentActions; subclasses set it, for example
     * AdjustEditorFragment sets it to true in onCreate.
     */
    public boolean applyAll = false;

    public AbstractMediaEditorFragment() {
    }

    public void hideCancelButton() {
        ImageButton    button      = (ImageButton) this.rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);

        if (button != null) {
            button.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Back is treated as cancel and returns true, so the key event is reported as consumed.
     */
    public boolean onBackPressed() {
        onCancelClicked();

        return true;
    }

    public void onApplyClicked() {
        this.editorController.applyFragmentActions(this.applyAll);
    }

    public void onCancelClicked() {
        this.editorController.cancelFragmentActions();
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);  

        // The cast throws ClassCastException if the host activity does not implement
        // MediaEditorProvider.
        this.editorController   = ((MediaEditorProvider) getActivity()).getMediaEditor();
	} 

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();       
      
        this.editorController = null;
    }

    @Override
	public void onResume() {
		super.onResume();

        if (getView() == null) {
            return;
        }

        // The root view is made focusable in touch mode and focused so that the key listener below
        // receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
                   {
                        @Override
                        public boolean onKey( View v, int keyCode, KeyEvent event )
                        {
                            // Only ACTION_UP is handled, so one back press triggers a single
                            // cancel rather than one on down and another on up.
                            if( (event.getAction() == KeyEvent.ACTION_UP) &&  (keyCode == KeyEvent.KEYCODE_BACK)) {
                                return onBackPressed();
                            }

                            return false;
                        }
                   });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);

        final Bundle    args    = this.getArguments();

        // Keeps the fragment arguments in the saved state under "fragment_args"; when there are
        // none it logs and records an exception instead.
        if (args == null) {
            AppLog.error("AbstractMediaEditorFragment.onSaveInstanceState, args is null!");
            CrashlyticsWrapper.recordException(new NullPointerException());
        }
        else {
            outState.putBundle("fragment_args", args);
        }
    }

	@Override
	public void onStart() {
		super.onStart();

        ImageButton    button      = (ImageButton) this.rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);

       button.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View view) {
                onCancelClicked();
            }
		});

        final ImageButton   btnApply    = (ImageButton) this.rootView.findViewById(ViewIds.imgEditorFragmentControlApply);

        btnApply.setOnClickListener(new View.OnClickListener() {
        @Override
            public void onClick(View view) {
                onApplyClicked();
            }
        });
        
        final int   hightlightColor = ContextCompat.getColor(this.getContext(), ColorResources.highlight_green_light);

        // Tints the apply icon with the highlight color using SRC_ATOP, which colors only the
        // icon's drawn pixels.
        btnApply.getDrawable().setColorFilter(hightlightColor, PorterDuff.Mode.SRC_ATOP);

    }
}
