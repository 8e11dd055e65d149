/*
 * Shows the editor's filter strip, builds one effect for each name passed in the arguments, and
 * applies the chosen effect through the editor's history. newInstance stores the full and premium
 * name lists, and setupFilterList reads them back. It then builds the effects and menu items and
 * registers as a history listener, so onCountChanged can refresh the list of applied filter names.
 * Choosing an item adds a new filter to history and shows that effect's settings view; outside
 * editing mode, premium items disable the apply controls. Effect callbacks are forwarded to the
 * host activity, which must implement three listener interfaces.
 */
package app.editor.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.effect.EffectListener;
import app.effect.VideoEffect;
import app.effects.VideoEffectFactory;
import app.filter.menu.FilterItem;
import app.filter.menu.GpuMenuAdapter;
import app.filter.menu.SelectionListener;
import app.resources9.ResAnim;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import com.sellerio.SelleRioView;
import gpu.filter.FilterEditor;
import gpuimage.filter.ImageFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EffectsFragment extends AbstractMediaEditorFragment
		implements SelectionListener, FilterEditor.CountListener, EffectListener
{
	/**
	 * Effect most recently created by onItemSelected; until then it holds the effect named
	 * Original.
	 */
	public VideoEffect selectedFilter = null;
	/**
	 * filterItems and filterMenuItems are built from the same loop order, so index i names the
	 * same effect in both. onItemSelected relies on that.
	 */
	public List<VideoEffect> filterItems = null;
	public List<FilterItem> filterMenuItems = null;
	public List<String> allFilterNames;
	public List<String> premiumFilterNames;
	/**
	 * Names of history filters whose isApplied is true, rebuilt from scratch on each refresh.
	 */
	public ArrayList<String> recentFilterNames = new ArrayList<>();
	
	public SelleRioView menuBar = null;
	public GpuMenuAdapter menuAdapter = null;
	public EffectListener effectListener = null;
	public EditorActionListener editorHost = null;
	public IndexSelectionListener navigationListener = null;

	public EffectsFragment()
	{
		super();
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		applyAll = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(LayoutRes.editor_effects_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The host activity must implement EffectListener, EditorActionListener and
		// IndexSelectionListener, or these casts throw ClassCastException.
		effectListener = (EffectListener)getActivity();
		editorHost = (EditorActionListener)getActivity();
		navigationListener = (IndexSelectionListener)getActivity();
		
		setupFilterList(savedInstanceState);
		// Must follow setupFilterList, which creates the menu adapter this call writes to.
		refreshRecentFilters();
	}
	
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onApplyClicked()
	{
		// History enables its last entry before the base class completes the apply.
		editorController.getHistory().enableLast();
		super.onApplyClicked();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(editorController != null)
		{
			// Unregisters the history listener added in setupFilterList, so history stops calling
			// onCountChanged on a destroyed fragment.
			editorController.getHistory().removeListener(this);
		}
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Drops the activity references taken in onActivityCreated.
		effectListener = null;
		editorHost = null;
		navigationListener = null;
	}

	@Override
	public void onItemSelected(int index, FilterItem item)
	{
		// Store in history
		selectedFilter = VideoEffectFactory.createByName(filterItems.get(index).getName());
		final ImageFilter newOptions = selectedFilter.getOptions();
		
		final Size imageSize = editorController.getImageSize();
		newOptions.setImageSize(imageSize.getWidth(), imageSize.getHeight());
		editorController.getHistory().addFilter(newOptions);

		// Set listener
		selectedFilter.setListener(this);
		
		// Attach settings view
		refreshEffectSettings(selectedFilter);
		
		// Outside editing mode the host confirms a free effect straight away and resets on a
		// premium one. In editing mode nothing is sent to the host.
		if(!editorController.isEditing() && editorHost != null)
		{
			if(!isPremium(selectedFilter))
			{
				editorHost.onConfirm();
			}else{ editorHost.onReset(); }
		}
	}
	
	@Override
	public void onEffectSelected(VideoEffect videoEffect)
	{
		// The menu selection is cleared before the host handles the effect. onCancel2 does the
		// same, while onDismiss only forwards.
		menuAdapter.clearSelection();
		effectListener.onEffectSelected(videoEffect);
	}
	
	@Override
	public void onDismiss()
	{
		effectListener.onDismiss();
	}
	
	@Override
	public void onCancel2()
	{
		menuAdapter.clearSelection();
		effectListener.onCancel2();
	}
	
	@Override
	public void onCountChanged(final int oldCount, final int newCount)
	{
		refreshRecentFilters();
	}
	
	public final void setupFilterList(Bundle savedInstanceState)
	{
		Bundle args;
		// Arguments come from a saved bundle under fragment_args when one is present, and
		// otherwise from getArguments as set by newInstance. Both string arrays must be present,
		// because Arrays.asList is called on them directly.
		if(savedInstanceState != null && savedInstanceState.containsKey("fragment_args"))
		{
			args = savedInstanceState.getBundle("fragment_args");
		}else{ args = getArguments(); }

		String[] allFiltersNameList = args.getStringArray("allFiltersNameList");
		allFilterNames = new ArrayList<>(Arrays.asList(allFiltersNameList));

		String[] premiumFiltersNameList = args.getStringArray("premiumFiltersNameList");
		premiumFilterNames = new ArrayList<>(Arrays.asList(premiumFiltersNameList));

		final View compareButton = rootView.findViewById(ViewIds.effects_image_compare_with_original_btn);
		compareButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				// Compare mode lasts as long as the finger is down: down turns it on, up or cancel
				// turns it off. Returning false lets the view's own touch handling run too, and
				// the pressed state is set by hand.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					//enable compare mode
					editorController.getHistory().enableCompareMode();
					compareButton.setPressed(true);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					//disable compare mode
					editorController.getHistory().disableCompareMode();
					compareButton.setPressed(false);
				}
				return false;
			}
		});
		
		ImageButton managementBtn = rootView.findViewById(ViewIds.editor_effects_management_btn);
		managementBtn.setOnClickListener(v -> onManagementButtonClick(v));

		// Init Filter system
		filterItems = new ArrayList<>();
		selectedFilter = VideoEffectFactory.createByName("Original");
		for(String effectName : allFilterNames)
		{
			filterItems.add(VideoEffectFactory.createByName(effectName));
		}

		filterMenuItems = new ArrayList<>();
		// The third FilterItem argument is true for every item while editing. Otherwise it is
		// false exactly for names in the premium list.
		if(editorController.isEditing())
		{
			for(VideoEffect effect : filterItems)
			{
				filterMenuItems.add(new FilterItem(effect.getName(), effect.getOptions(), true));
			}
		}else
		{
			for(VideoEffect effect : filterItems)
			{
				filterMenuItems.add(new FilterItem(effect.getName(), effect.getOptions(), !isPremium(effect)));
			}
		}
		
		// Init menu adapter
		menuBar = rootView.findViewById(ViewIds.gpu_menu_bar_view);
		menuAdapter = new GpuMenuAdapter(filterMenuItems, editorController.getBitmap());
		menuBar.setMenuAdapter(menuAdapter);
		menuBar.hasItem(this);

		editorController.setCurrentScreen(3);
		// From here on, each history count change calls onCountChanged, which rebuilds the
		// applied-name list.
		editorController.getHistory().addListener(this);
	}
	
	private void onManagementButtonClick(View v)
	{
		openManagement();
	}
	
	public void refreshEffectSettings(VideoEffect videoEffect)
	{
		// With no effect, the settings container is left untouched.
		if(videoEffect == null)
		{
			AppLog.warn("ImageEffectsActivity.refreshEffectSettingsView, m_VideoEffect is null");
			return;
		}
		
		ViewGroup videoEffectsSettingsContainer = rootView.findViewById(ViewIds.video_effects_settings_container);
		// Only one settings view is shown at a time, so the previous one is removed first.
		videoEffectsSettingsContainer.removeAllViews();
		
		View effectView = videoEffect.createView(getActivity(), null);
		ImageButton ok_button = effectView == null ? null : (ImageButton)effectView.findViewById(ViewIds.effectSettingsOKButton);
		// Outside editing mode, a premium effect gets both the fragment's apply button and the
		// effect's own OK button disabled and faded to 0.1 alpha. In every other case both are
		// restored.
		if(!editorController.isEditing() && isPremium(videoEffect))
		{
			disableApplyButton();
			if(ok_button != null)
			{
				ok_button.setClickable(false);
				ok_button.setAlpha(0.1f);
				ok_button.setEnabled(false);
			}
		}
		else
		{
			enableApplyButton();
			if(ok_button != null)
			{
				ok_button.setClickable(true);
				ok_button.setEnabled(true);
				ok_button.setAlpha(1.0f);
			}
		}


		if(effectView != null)
		{
			try
			{
				// A view that still has a parent cannot be added elsewhere, so it is detached
				// first. Any failure here is logged and reported, and the view is still brought to
				// the front.
				ViewGroup parent = (ViewGroup)effectView.getParent();
				if(parent != null)
				{
					parent.removeView(effectView);
				}
				
				final Animation animation = AnimationUtils.loadAnimation(getContext(), ResAnim.push_up_in);
				effectView.startAnimation(animation);
				
				videoEffectsSettingsContainer.addView(effectView);
			}
			catch(Throwable t)
			{
				AppLog.error("ImageEffectsActivity.refreshEffectSettingsView, exception: " + t.toString());
				CrashlyticsWrapper.recordException(t);
			}
			effectView.bringToFront();
		}
		
		rootView.requestLayout();
	}
	
	public final void disableApplyButton()
	{
		ImageButton applyButton = rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
		applyButton.setClickable(false);
		applyButton.setAlpha(0.1f);
		applyButton.setEnabled(false);
	}
	
	public final void enableApplyButton()
	{
		ImageButton applyButton = rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
		applyButton.setClickable(true);
		applyButton.setEnabled(true);
		applyButton.setAlpha(1.0f);
	}
	
	public final boolean isPremium(VideoEffect videoEffect)
	{
		// Matching is by exact effect name against the premium list.
		return premiumFilterNames.contains(videoEffect.getName());
	}
	
	public final void refreshRecentFilters()
	{
		recentFilterNames.clear();
		for(ImageFilter filter : editorController.getHistory().getFilters())
		{
			if(filter.isApplied())
			{
				recentFilterNames.add(filter.getName());
			}
		}
		
		menuAdapter.setNames(recentFilterNames);
		updateManagementButton();
	}
	
	public final void updateManagementButton()
	{
		ImageButton managementBtn = rootView.findViewById(ViewIds.editor_effects_management_btn);
		// The management button is usable only when at least one applied filter exists.
		if(recentFilterNames.isEmpty())
		{
			managementBtn.setClickable(false);
			managementBtn.setAlpha(0.1f);
			managementBtn.setEnabled(false);
		}
		else
		{
			managementBtn.setClickable(true);
			managementBtn.setAlpha(1.0f);
			managementBtn.setEnabled(true);
		}
	}
	
	public final void openManagement()
	{
		// Asks the host to navigate, and does nothing once onDetach has cleared the listener.
		if(navigationListener != null){ navigationListener.onIndexSelected(3); }
	}
	
	/**
	 * Stores both name arrays under the keys setupFilterList reads back.
	 */
	public static EffectsFragment newInstance(String[] allFiltersNameList, String[] premiumFiltersNameList)
	{
		EffectsFragment fragment = new EffectsFragment();
		Bundle args = new Bundle();
		args.putStringArray("allFiltersNameList", allFiltersNameList);
		args.putStringArray("premiumFiltersNameList", premiumFiltersNameList);
		fragment.setArguments(args);
		return fragment;
	}
}
