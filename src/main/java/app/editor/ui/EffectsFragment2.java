/*
 * Presents a menu of effects built from a name list passed in the fragment arguments and records
 * the selected effect's filter in the editor history. It then shows that effect's settings view.
 * Effects named in a second, premium list are offered as disabled menu items outside editing mode,
 * and their Apply and OK buttons are greyed out. The fragment listens to the history count and
 * rebuilds the list of applied filter names, which feeds the menu adapter and decides whether the
 * manage button is usable. onCreateView must inflate rootView, and the host activity must
 * implement the three listener types cast in onActivityCreated, before readArguments wires up the
 * views.
 */
package app.editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import app.effect.EffectListener;
import app.effect.VideoEffect;
import app.effects.VideoEffectFactory;
import app.filter.menu.FilterItem;
import app.filter.menu.GpuMenuAdapter;
import app.filter.menu.SelectionListener;
import app.resources9.ResAnim;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import gpu.filter.FilterEditor;
import gpuimage.filter.ImageFilter;

import com.sellerio.SelleRioView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives menu selections as a SelectionListener, history count changes as a CountListener, and
 * callbacks from the current effect as an EffectListener, which it forwards to the host activity.
 */
public class EffectsFragment2 extends AbstractMediaEditorFragment implements SelectionListener, FilterEditor.CountListener, EffectListener {
    /**
     * Set to a fresh "Original" effect in readArguments and replaced with a new instance on every
     * menu selection.
     */
    public VideoEffect currentEffect = null;
    /**
     * Built in the same order as allFilterNames, and effectMenuItems is built from it in that
     * order, so a menu position indexes straight into this list.
     */
    public List<VideoEffect> effectList = null;
    public List<FilterItem> effectMenuItems = null;
    public List<String> allFilterNames;
    public List<String> premiumFilterNames;
    /**
     * Names of the history filters whose isApplied() is true, rebuilt from scratch by
     * refreshEnabledEffects; when it is empty the manage button is disabled.
     */
    public ArrayList<String> enabledEffectNames = new ArrayList<>();
    public SelleRioView menuBarView = null;
    public GpuMenuAdapter menuAdapter = null;
    public EffectListener effectsListener = null;
    public EditorActionListener effectsCallback = null;
    public IndexSelectionListener menuListener = null;


    private void onManageClick(View v) {
        notifyManageRequested();
    }

    /**
     * Both arrays are stored under the keys that readArguments reads back; readArguments copies
     * them with Arrays.asList, which throws if either array is absent.
     */
    public static EffectsFragment2 newInstance(@NonNull String[] allFiltersNameList, @NonNull String[] premiumFiltersNameList) {
        EffectsFragment2 f = new EffectsFragment2();
        Bundle args = new Bundle();
        args.putStringArray("allFiltersNameList", allFiltersNameList);
        args.putStringArray("premiumFiltersNameList", premiumFiltersNameList);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onApplyClicked() {
        // The last history entry is enabled before the base class handles the apply.
        editorController.getHistory().enableLast();
        super.onApplyClicked();
    }

    /**
     * Dims the button to 10% opacity and turns off both clickable and enabled, so it neither looks
     * nor acts active; enableApplyButton undoes all three.
     */
    public final void disableApplyButton() {
        ImageButton button = rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
        button.setClickable(false);
        button.setAlpha(0.1f);
        button.setEnabled(false);
    }

    @Override
    public void onItemSelected(int position, FilterItem item) {
        // A new effect is created from the selected item's name instead of reusing the object in
        // effectList, so every selection adds a separate filter to the history; picking position 2
        // creates a new instance named like effectList.get(2).
        currentEffect = VideoEffectFactory.createByName(this.effectList.get(position).getName());
        ImageFilter filter = currentEffect.getOptions();
        Size imageSize = this.editorController.getImageSize();
        filter.setImageSize(imageSize.getWidth(), imageSize.getHeight());
        editorController.getHistory().addFilter(filter);
        // Registering this fragment routes the effect's onEffectSelected, onDismiss and onCancel2
        // callbacks through this class to the host.
        currentEffect.setListener(this);
        showEffectSettings(currentEffect);
        // Outside editing mode the host is told to confirm a free effect or reset for a premium
        // one; in editing mode no host callback is made.
        if (!editorController.isEditing()) {
            if (effectsCallback != null) {
                if (!isPremiumEffect(currentEffect)) {
                    effectsCallback.onConfirm();
                } else {
                    effectsCallback.onReset();
                }
            }
        }
    }

    public final void enableApplyButton() {
        ImageButton button = rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
        button.setClickable(true);
        button.setEnabled(true);
        button.setAlpha(1.f);
    }

    /**
     * Matches by name against the argument list, which is null until readArguments has run.
     */
    public final boolean isPremiumEffect(VideoEffect eff) {
        return premiumFilterNames.contains(eff.getName());
    }

    /**
     * Example: history filters A (applied), B (not applied) and C (applied) give [A, C], and the
     * manage button becomes enabled; a name that appears on two applied filters is added twice.
     */
    public final void refreshEnabledEffects() {
        enabledEffectNames.clear();

        for (ImageFilter f : editorController.getHistory().getFilters()) {
            if (f.isApplied())
                enabledEffectNames.add(f.getName());
        }

        menuAdapter.setNames(enabledEffectNames);
        updateManageButtonState();
    }

    @Override
    public void onEffectSelected(VideoEffect effect) {
        // The menu highlight is cleared before the event is passed to the host listener.
        menuAdapter.clearSelection();
        this.effectsListener.onEffectSelected(effect);
    }

    public void showEffectSettings(VideoEffect effect) {
        if (effect == null) {
            AppLog.warn("ImageEffectsActivity.refreshEffectSettingsView, m_VideoEffect is null");
            return;
        }

        ViewGroup owner = rootView.findViewById(ViewIds.video_effects_settings_container);
        owner.removeAllViews();
        // createView may return null; the container then stays empty, but the button states below
        // are still updated.
        View view = effect.createView(getActivity(), null);

        ImageButton btnClose = view == null ? null : (ImageButton) view.findViewById(ViewIds.effectSettingsOKButton);

        // Premium effects cannot be applied outside of editing mode
        if (!editorController.isEditing() && isPremiumEffect(effect)) {
            disableApplyButton();
            if (btnClose != null) {
                btnClose.setClickable(false);
                btnClose.setAlpha(0.1f);
                btnClose.setEnabled(false);
            }
        } else {
            enableApplyButton();
            if (btnClose != null) {
                btnClose.setClickable(true);
                btnClose.setEnabled(true);
                btnClose.setAlpha(1.f);
            }
        }

        if (view != null) {
            try {
                // addView throws if the view still has a parent, so the view is detached from any
                // previous container first.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(view);
                }
                view.startAnimation(AnimationUtils.loadAnimation(getContext(), ResAnim.push_up_in));
                owner.addView(view);
            } catch (Throwable e) {
                AppLog.error("ImageEffectsActivity.refreshEffectSettingsView, exception: " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }
            view.bringToFront();
        }

        rootView.requestLayout();
    }

    @Override
    public void onDismiss() {
        effectsListener.onDismiss();
    }

    /**
     * A "fragment_args" bundle in the saved state takes precedence over getArguments().
     */
    public final void readArguments(Bundle savedInstanceState) {
        Bundle arguments;
        if (savedInstanceState != null && savedInstanceState.containsKey("fragment_args"))
            arguments = savedInstanceState.getBundle("fragment_args");
        else
            arguments = getArguments();
        String[] names = arguments.getStringArray("allFiltersNameList");
        allFilterNames = new ArrayList<>(Arrays.asList(names));
        names = arguments.getStringArray("premiumFiltersNameList");
        premiumFilterNames = new ArrayList<>(Arrays.asList(names));

        // Shows the original image while the button is held down
        final View compareButton = rootView.findViewById(ViewIds.effects_image_compare_with_original_btn);
        // Each branch returns false, so the touch event is never consumed and the button's own
        // press handling still runs; compare mode stays on from ACTION_DOWN until ACTION_UP or
        // ACTION_CANCEL.
        compareButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editorController.getHistory().enableCompareMode();
                    compareButton.setPressed(true);
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    editorController.getHistory().disableCompareMode();
                    compareButton.setPressed(false);
                    return false;
                }

                return false;
            }
        });

        ImageButton btnManage = rootView.findViewById(ViewIds.editor_effects_management_btn);
        btnManage.setOnClickListener(v -> onManageClick(v));

        // The effects are created in allFilterNames order, and the menu items below follow that
        // same order.
        effectList = new ArrayList<VideoEffect>();
        currentEffect = VideoEffectFactory.createByName("Original");
        for (String nm : allFilterNames) {
            VideoEffect flt = VideoEffectFactory.createByName(nm);
            effectList.add(flt);
        }

        effectMenuItems = new ArrayList<FilterItem>();
        // The third FilterItem argument is true for every item in editing mode; outside it, the
        // argument is false for premium effects.
        if (editorController.isEditing()) {
            for (VideoEffect flt : effectList)
                effectMenuItems.add(new FilterItem(flt.getName(), flt.getOptions(), true));
        } else {
            for (VideoEffect flt : effectList)
                effectMenuItems.add(new FilterItem(flt.getName(), flt.getOptions(), !isPremiumEffect(flt)));
        }

        menuBarView = rootView.findViewById(ViewIds.gpu_menu_bar_view);
        menuAdapter = new GpuMenuAdapter(effectMenuItems, editorController.getBitmap());
        menuBarView.setMenuAdapter(menuAdapter);
        menuBarView.hasItem(this);
        editorController.setCurrentScreen(4);
        // From here on, every history count change calls onCountChanged; onDetach removes the
        // listener.
        editorController.getHistory().addListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each cast throws ClassCastException if the host activity does not implement the
        // interface.
        effectsListener = (EffectListener) getActivity();
        effectsCallback = (EditorActionListener) getActivity();
        menuListener = (IndexSelectionListener) getActivity();
        // readArguments must run first because it creates menuAdapter, which refreshEnabledEffects
        // uses.
        readArguments(savedInstanceState);

        refreshEnabledEffects();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyAll = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.editor_effects_fragment, container, false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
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

    @Override
    public void onDetach() {
        // Both are checked for null so that detaching works even when the controller or its
        // history is missing.
        if (editorController != null && editorController.getHistory() != null)
            editorController.getHistory().removeListener(this);
        super.onDetach();
        // Cleared after detaching so the fragment no longer holds the activity through these
        // references.
        effectsListener = null;
        effectsCallback = null;
        menuListener = null;
    }


    @Override
    public void onCountChanged(int count, int undoCount) {
        // Any count change rebuilds the applied-name list, whatever the count values are.
        refreshEnabledEffects();
    }

    @Override
    public void onCancel2() {
        // The Apply button is re-enabled regardless of whether the cancelled effect was premium.
        menuAdapter.clearSelection();
        effectsListener.onCancel2();
        effectsCallback.onCancel();
        enableApplyButton();
    }

    public final void notifyManageRequested() {
        if (menuListener != null)
            menuListener.onIndexSelected(4);
    }

    /**
     * Uses the same dim-and-disable pattern as the Apply button, keyed only on whether
     * enabledEffectNames is empty.
     */
    public final void updateManageButtonState() {
        final ImageButton btnManage = rootView.findViewById(ViewIds.editor_effects_management_btn);
        if (enabledEffectNames.isEmpty()) {
            btnManage.setClickable(false);
            btnManage.setAlpha(0.1F);
            btnManage.setEnabled(false);
        } else {
            btnManage.setClickable(true);
            btnManage.setAlpha(1.0F);
            btnManage.setEnabled(true);
        }
    }
}
