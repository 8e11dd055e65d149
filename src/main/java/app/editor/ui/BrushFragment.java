/*
 * Provides the brush drawing panel of the media editor: a list of brush modes, a tab bar that
 * switches between size, colour and opacity controls, and a drawing layer added to the brush
 * editor. onCreate builds the mode list, then onActivityCreated wires the list and then the
 * controls. setupControls creates the BrushDrawingView that later callbacks read, so brushLayer is
 * null until it has run. Colour, size and opacity changes go straight to editorController's brush
 * editor, and picking a mode starts a new path on the layer. Apply and cancel update the brush
 * editor before the base class takes over.
 */
package app.editor.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.BoolRes;
import app.resources10.BrushDrawingView;
import app.resources10.IntHolder;
import app.resources10.MagicBrushRegistry;
import app.resources10.MagicBrushPath;
import graphics.path.LinePath;

import com.google.android.material.tabs.TabLayout;
import com.gui.colorpicker.ColorPickerScrollView;

import java.util.ArrayList;
import java.util.List;

public class BrushFragment extends AbstractMediaEditorFragment implements BrushModeSelectionAdapter.OnBrushModeSelectedListener
{
	/**
	 * Holds brush-mode icon ids in display order: solid line, dashed line, then every id the
	 * MagicBrushRegistry returns. The adapter shows them in this order.
	 */
	public List<IntHolder> brushItems;
	public BrushDrawingView brushLayer;

	public BrushModeSelectionAdapter adapter = null;

	public TabLayout tabLayout;
	public TextView sizeText;
	public TextView opacityText;
	public ColorPickerScrollView colorPicker;
	public SeekBar brushSizeSeekBar;
	public SeekBar brushOpacitySeekBar;
	/**
	 * Last colour picked; only the colour listener writes it.
	 */
	public int selectedColor;
	/**
	 * Position of the last tab chosen. It starts at 1 to match the colour tab that setupControls
	 * selects first, and onBrushModeSelected shows the colour picker again only while it is 1.
	 */
	public int selectedTab;

	public BrushFragment()
	{
		super();
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		brushItems = new ArrayList<>();
		IntHolder brush;
		brush = new IntHolder(DrawableRes.ic_brush_line);
		brushItems.add(brush);
		brush = new IntHolder(DrawableRes.ic_brush_dashed_line);
		brushItems.add(brush);

		MagicBrushRegistry registry = MagicBrushRegistry.getInstance();
		List<Integer> ids = registry.getResIds();
		for(Integer resId : ids)
		{
			brush = new IntHolder(resId);
			brushItems.add(brush);
		}
		
		selectedTab = 1;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(LayoutRes.editor_brush_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The list is set up before the controls. Both read rootView, which onCreateView has
		// already set.
		setupBrushList();
		setupControls(savedInstanceState);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		editorController.setCurrentScreen(9);
	}

	public final void setupBrushList()
	{
		RecyclerView recyclerView = rootView.findViewById(ViewIds.brush_mode_recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

		// The adapter is built once per fragment instance, so a recreated view reuses it and its
		// items.
		if(adapter == null)
		{
			adapter = new BrushModeSelectionAdapter(getContext(), brushItems);
		}

		recyclerView.setAdapter(adapter);
		Resources resources = getResources();
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// Large screens get a two-column GridLayoutManager, so the horizontal LinearLayoutManager
		// configured above is used only on other screens.
		if(resources.getBoolean(BoolRes.is_large_screen))
		{
			recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		}
		else
		{
			recyclerView.setLayoutManager(layoutManager);
		}
		// Selections in the list come back through onBrushModeSelected.
		adapter.setSelectionListener(this);
	}

	public final void setupControls(final Bundle savedInstanceState)
	{
		tabLayout = rootView.findViewById(ViewIds.magic_brush_main_tab_layout);
		sizeText = rootView.findViewById(ViewIds.brush_size_text);
		opacityText = rootView.findViewById(ViewIds.brush_opacity_text);

		colorPicker = rootView.findViewById(ViewIds.imgEditorColorPicker);
		colorPicker.setColorSelectionListener(new ColorPickerScrollView.ColorSelectionListener()
		{
			@Override
			public void onColorSelected(final int color)
			{
				selectedColor = color;
				editorController.getBrushEditor().setColor(color);
				// Tints the colour tab's icon with the chosen colour; SRC_ATOP keeps the icon's
				// shape but replaces its colour. The tint is cleared when the picker is toggled
				// off and on apply.
				tabLayout.getTabAt(1).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			}
		});

		brushSizeSeekBar = rootView.findViewById(ViewIds.imgEditorBrushSizeProgress);
		brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser)
			{
				// Progress is passed through unchanged as the brush size. The opacity bar below
				// does the same for opacity.
				editorController.getBrushEditor().setSize(progress);
			}

			@Override
			public void onStartTrackingTouch(@NonNull final SeekBar seekBar){}
			@Override
			public void onStopTrackingTouch(@NonNull final SeekBar seekBar){}
		});

		brushOpacitySeekBar = rootView.findViewById(ViewIds.imgEditorBrushOpacityProgress);
		brushOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser)
			{
				editorController.getBrushEditor().setOpacity(progress);
			}

			@Override
			public void onStartTrackingTouch(@NonNull final SeekBar seekBar){}
			@Override
			public void onStopTrackingTouch(@NonNull final SeekBar seekBar){}
		});

		TabLayout.Tab tabBrushSelection = tabLayout.newTab();
		tabBrushSelection.setIcon(DrawableRes.ic_brush);
		TabLayout.Tab tabBrushColor = tabLayout.newTab();
		tabBrushColor.setIcon(DrawableRes.ic_color_lens);
		TabLayout.Tab tabBrushOpacity = tabLayout.newTab();
		tabBrushOpacity.setIcon(DrawableRes.ic_opacity);

		tabLayout.addTab(tabBrushSelection);
		tabLayout.addTab(tabBrushColor);
		tabLayout.addTab(tabBrushOpacity);
		// The colour tab is selected before the listener below is attached, so this first
		// selection runs none of the visibility switching.
		tabLayout.selectTab(tabBrushColor); //color tab selected initially

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
		{
			@Override
			public void onTabSelected(TabLayout.Tab tab)
			{
				// Each branch toggles its own panel. If the panel is hidden it is shown and the
				// others are hidden; otherwise it is hidden. A second tap on the same tab, routed
				// through onTabReselected, therefore closes the panel.
				selectedTab = tab.getPosition();
				if(tab.getPosition() == 0) //0 means brush type selection
				{
					opacityText.setVisibility(View.GONE);
					sizeText.setVisibility(View.VISIBLE);
					if(brushSizeSeekBar.getVisibility() != View.VISIBLE)
					{
						brushSizeSeekBar.setVisibility(View.VISIBLE);
						colorPicker.setVisibility(View.GONE);
						brushOpacitySeekBar.setVisibility(View.GONE);
						
						// The bar is synced to the current size each time it opens. The float is
						// truncated, so 12.7 shows as 12.
						float size = editorController.getBrushEditor().getBrushSize();
						brushSizeSeekBar.setProgress((int)size);
					}
					else
					{
						brushSizeSeekBar.setVisibility(View.GONE);
					}
				}
				else if(tab.getPosition() == 1) //1 means color selection
				{
					sizeText.setVisibility(View.GONE);
					opacityText.setVisibility(View.GONE);
					
					if(colorPicker.getVisibility() != View.VISIBLE)
					{
						brushSizeSeekBar.setVisibility(View.GONE);
						brushOpacitySeekBar.setVisibility(View.GONE);
						colorPicker.setVisibility(View.VISIBLE);
					}
					else
					{
						tabLayout.getTabAt(1).getIcon().clearColorFilter();
						colorPicker.setVisibility(View.GONE);
					}
				}
				else
				{
					sizeText.setVisibility(View.GONE);
					opacityText.setVisibility(View.VISIBLE);
					
					if(brushOpacitySeekBar.getVisibility() != View.VISIBLE)
					{
						colorPicker.setVisibility(View.GONE);
						brushSizeSeekBar.setVisibility(View.GONE);
						brushOpacitySeekBar.setVisibility(View.VISIBLE);
						
						// The opacity bar starts at the paint's current alpha, 0 to 255 per
						// Paint.getAlpha. This needs brushLayer, which is created at the end of
						// this method.
						int alpha = brushLayer.getPaint().getAlpha();
						brushOpacitySeekBar.setProgress(alpha);
					}
					else
					{
						brushOpacitySeekBar.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onTabUnselected(TabLayout.Tab tab){}
			@Override
			public void onTabReselected(TabLayout.Tab tab)
			{
				// Reselecting runs the same toggle logic as selecting, which is what lets a tab
				// close its own panel.
				onTabSelected(tab);
			}
		});
		
		editorController.getBrushEditor().unselectAll();
		IntHolder value = new IntHolder(DrawableRes.ic_brush_line);
		
		Size imageSize = editorController.getBrushEditor().getSize();
		// The drawing layer is sized to the width and height the brush editor reports. It is added
		// as a sticker so the brush editor holds it.
		brushLayer = new BrushDrawingView(getContext(), imageSize.getWidth(), imageSize.getHeight());

		brushLayer.setDrawingEnabled(true);
		editorController.getBrushEditor().addSticker(brushLayer);
	}

	@Override
	public void onBrushModeSelected(IntHolder holder)
	{
		editorController.getBrushEditor().getSize();
		// Picking any mode re-enables the colour tab and makes it fully opaque.
		tabLayout.getTabAt(1).view.setClickable(true);
		tabLayout.getTabAt(1).view.setAlpha(1.0f);
		
		// Modes are told apart by icon id. The two fixed line ids start a LinePath on the layer's
		// paint; any other id is looked up by name in the registry and starts a MagicBrushPath.
		if(holder.getValue() == DrawableRes.ic_brush_line)
		{
			if(selectedTab == 1)
			{
				colorPicker.setVisibility(View.VISIBLE);
			}
			// Clearing the path effect gives a plain solid stroke on the layer's shared paint.
			brushLayer.getPaint().setPathEffect(null);
			brushLayer.startNewPath(new LinePath(getContext(), brushLayer.getPaint()));
		}
		else if(holder.getValue() == DrawableRes.ic_brush_dashed_line)
		{
			if(selectedTab == 1)
			{
				colorPicker.setVisibility(View.VISIBLE);
			}
			
			LinePath path = new LinePath(getContext(), brushLayer.getPaint());
			// The dashed mode uses the same LinePath class and differs only by this line type.
			path.setLineType(1);
			brushLayer.startNewPath(path);
		}
		else
		{
			MagicBrushRegistry registry = MagicBrushRegistry.getInstance();
			String modeStr = registry.getResName(holder.getValue());
			brushLayer.getPaint().setPathEffect(null);
			brushLayer.startNewPath(new MagicBrushPath(getContext(), modeStr));
		}
	}

	@Override
	public void onApplyClicked()
	{
		editorController.getBrushEditor().eraseLast();
		tabLayout.getTabAt(1).getIcon().clearColorFilter();
		
		// Makes the brush editor's current sticker this fragment's layer before applying.
		if(editorController.getBrushEditor().getCurrentSticker() != brushLayer)
		{
			editorController.getBrushEditor().setCurrentSticker(brushLayer);
		}
		
		// The next default screen depends on whether the sticker editor still has a current
		// sticker.
		if(editorController.getStickerEditor().getCurrentSticker() == null)
		{
			editorController.setDefaultScreen(1);
		}else{ editorController.setDefaultScreen(12); }
		
		super.onApplyClicked();
	}

	@Override
	public void onCancelClicked()
	{
		// Cancel resets the brush editor's selection before the base class handles the rest.
		editorController.getBrushEditor().resetSelection();
		super.onCancelClicked();
	}
}
