/*
 * Lets the user pick an adjustment from a loop bar menu (the brightness, exposure, highlights,
 * shadows, temperature and sharpen option ids) and shows that adjustment's settings view. onCreate
 * builds a template effect for each menu id, and onActivityCreated takes the activity as the
 * EffectListener and wires the menu and the compare button. On each selection a fresh effect is
 * created from the template's name, its filter is sized to the editor image and added to the
 * editor history, and its settings view replaces the previous one. Holding the compare button
 * keeps the history's compare mode on until the finger lifts or the gesture is cancelled.
 */
package app.editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import app.effect.EffectListener;
import app.effect.VideoEffect;
import app.effects.VideoEffectFactory;
import app.resources9.ResAnim;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.menubar.widget.LoopBarView;

import gpuimage.filter.ImageFilter;

import ui.categories.CategoryItem;
import ui.categories.navigation.CategorySelectionListener;

import java.util.HashMap;
import java.util.Map;

public class AdjustEditorFragment extends AbstractMediaEditorFragment implements  CategorySelectionListener
{
    /**
     * Starts as an "Original" effect from onCreate and is replaced by a new instance on each menu
     * selection.
     */
    public VideoEffect           currentEffect       = null;
    /**
     * Maps a menu item id to a template effect; only the template's name is read, and each
     * selection creates a new effect from it, so repeated picks never share one instance.
     */
    public Map<Integer, VideoEffect> effectsByOption = null;

    /**
     * The hosting activity, cast in onActivityCreated and cleared in onDetach; it is attached as
     * listener to each newly created effect.
     */
    public EffectListener          callbacks   = null;

    public AdjustEditorFragment() {
    }

    @Override
    public void onCategoryItemSelected(int position, CategoryItem item) {
        int id  = item.getId();

        // The item id must be one of the six keys put in onCreate; any other id gives null here
        // and the getName call throws.
        VideoEffect effect  = effectsByOption.get(id);

        this.currentEffect  = VideoEffectFactory.createByName(effect.getName());

        ImageFilter filter      = this.currentEffect.getOptions();
        // The filter is sized to the editor's current image so that its output matches the image
        // being edited.
        Size        outputSize  = this.editorController.getImageSize();

        filter.setImageSize(outputSize.getWidth(), outputSize.getHeight());

        // The filter is recorded in the editor history when the option is picked, before its
        // settings view is shown.
        this.editorController.getHistory().addFilter(filter);

        this.currentEffect.setListener(callbacks);

        showEffectSettings(currentEffect);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement EffectListener.
        this.callbacks          = (EffectListener) getActivity();
        // Needs rootView, which onCreateView has already inflated by this point; the bundle is
        // passed on but not read.
        setupCompareButton(savedInstanceState);
	}

    @Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Every apply from this fragment goes to applyFragmentActions with true through the base
        // class's onApplyClicked.
        this.applyAll           = true;
        this.effectsByOption     = new HashMap<>();

        this.currentEffect     = VideoEffectFactory.createByName("Original");

        // create all effects using names
        this.effectsByOption.put(
                ViewIds.option_brightness,
                VideoEffectFactory.createByName("B/C")
        );

        this.effectsByOption.put(
                ViewIds.option_exposure,
                VideoEffectFactory.createByName("Exp")
        );

        this.effectsByOption.put(
                ViewIds.option_highlights,
                VideoEffectFactory.createByName("Highlights")
        );

        this.effectsByOption.put(
                ViewIds.option_shadows,
                VideoEffectFactory.createByName("Shadows")
        );

        this.effectsByOption.put(
                ViewIds.option_temperature,
                VideoEffectFactory.createByName("Temp")
        );

        this.effectsByOption.put(
                ViewIds.option_sharpen,
                VideoEffectFactory.createByName("Sharpen")
        );
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView                    = inflater.inflate(LayoutRes.editor_adjust_fragment, container, false);

		return rootView;
	}

    @Override
	public void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

	@Override
	public void onDetach() {
		super.onDetach();

        this.callbacks  = null;
	}

    @Override
	public void onPause() {
		super.onPause();
	}

    @Override
	public void onResume() {
		super.onResume();  
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

	@Override
	public void onStart() {
		super.onStart();

        // Reports this fragment's screen number to the editor on every start.
        editorController.setCurrentScreen(5);
    }

	@Override
	public void onStop() {
		super.onStop();
	}

    /**
     * Replaces the settings container's content with the view the effect creates and animates it
     * in; a null effect is only logged.
     */
    public void showEffectSettings(VideoEffect effect)
    {
        if (effect == null) {
            AppLog.warn("ImageEffectsActivity.refreshEffectSettingsView, m_VideoEffect is null");
            return;
        }

        ViewGroup   container   = (ViewGroup) rootView.findViewById(ViewIds.video_effects_settings_container);
        ImageButton applyButton = (ImageButton) rootView.findViewById(ViewIds.imgEditorFragmentControlApply);

        // The container is cleared first so that it holds at most one settings view at a time.
        container.removeAllViews();;

        View    effectSettingsView  = effect.createView(getActivity(), null);
        ImageButton okButton = effectSettingsView != null ? (ImageButton) effectSettingsView.findViewById( ViewIds.effectSettingsOKButton) : null;

        if (effectSettingsView != null) {
            try {
                // A view still attached to another parent has to be detached first, because
                // addView throws IllegalStateException for a view that already has a parent.
                ViewGroup   parentView  = (ViewGroup) effectSettingsView.getParent();
                
                if (parentView != null) {
                    parentView.removeView(effectSettingsView);
                }
                
                effectSettingsView.startAnimation(AnimationUtils.loadAnimation(getContext(), ResAnim.push_up_in));
                container.addView(effectSettingsView);
            }
            catch(Throwable t) {
                AppLog.error("ImageEffectsActivity.refreshEffectSettingsView, exception: " + t.toString());
                CrashlyticsWrapper.recordException(t);
            }
            
            effectSettingsView.bringToFront();
        }
        
        rootView.requestLayout();
    }

    /**
     * Fills the loop bar from the adjust menu, registers this fragment for its selections, and
     * sets up the compare button.
     */
    public final void setupCompareButton(Bundle savedInstanceState) {
        LoopBarView loopMenuView = (LoopBarView) rootView.findViewById(ViewIds.loopbar_menu_view);
        loopMenuView.setCategoriesAdapterFromMenu(MenuAndListIds.editor_adjust_menu);
        loopMenuView.addCategorySelectionListener(this);

        final View  compareButton = (View) rootView.findViewById(
                ViewIds.adjust_image_compare_with_original_btn
        );

        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Compare mode is on only while the button is held: DOWN enables it, and UP or
                // CANCEL disables it. Returning false leaves the event to the view's own handling.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    editorController.getHistory().enableCompareMode();
                    compareButton.setPressed(true);
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    editorController.getHistory().disableCompareMode();
                    compareButton.setPressed(false);
                    return false;
                }

                return false;
            }
        });        
    }
}
