/*
 * Shows a list of CategoryItem objects in a RecyclerView and keeps selection state on the items
 * themselves. A row click goes from the view holder to handleClick. In single-select mode that
 * clears every item, marks the clicked one and redraws all rows, then tells each listener the
 * position and item. Icon size, text color, premium icon and selection color use Integer.MIN_VALUE
 * as 'not set'. They are applied only when a holder is created, so they must be set before rows
 * are built.
 */
package ui.categories;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.R;
import ui.categories.navigation.CategorySelectionListener;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
{

	/**
	 * Held by reference, not copied; selection changes land on these same objects, and an empty
	 * list shows no rows.
	 */
	public List<CategoryItem> items;
	/**
	 * Called in the order they were added; addListener refuses a listener equal to one already
	 * present and returns false.
	 */
	public List<CategorySelectionListener> listeners = new ArrayList<>();
	public boolean iconOnly = false;
	public boolean singleSelect = false;
	/**
	 * MIN_VALUE marks 'not set' for this and the three fields below; the holder constructor skips
	 * any field still at that value.
	 */
	public int iconSize = Integer.MIN_VALUE;
	public int premiumIconRes = Integer.MIN_VALUE;
	public int textColor = Integer.MIN_VALUE;
	public int selectedColor = Integer.MIN_VALUE;

	public CategoryAdapter(List<CategoryItem> items, boolean iconOnly, boolean singleSelect)
	{
		this.items = items;
		this.iconOnly = iconOnly;
		this.singleSelect = singleSelect;
	}

	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View itemView = inflateItemView(parent);
		return new CategoryViewHolder(itemView, iconOnly);
	}

	/**
	 * The iconOnly flag picks the layout, and the holder looks up the name view only for the
	 * default layout, so the two must agree.
	 */
	public View inflateItemView(ViewGroup parent)
	{
		if (!iconOnly)
		{
			return LayoutInflater.from(parent.getContext()).inflate(R.layout.enls_item_default, parent, false);
		} else
		{
			return LayoutInflater.from(parent.getContext()).inflate(R.layout.enls_item_icon_only, parent, false);
		}
	}

	@Override
	public int getItemCount()
	{
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(CategoryViewHolder holder, int position)
	{
		holder.bind(getItem(position));
	}

	/**
	 * Clears every item, then marks only the first item with a matching id; with no match nothing
	 * stays selected. Nothing is redrawn and no listener is called, so callers refresh the view
	 * themselves.
	 */
	public void selectById(int id)
	{
		clearSelection();
		for (CategoryItem item : items)
		{
			if (item.getId() == id)
			{
				item.setSelected(true);
				break;
			}
		}
	}

	public final void clearSelection()
	{
		for (CategoryItem item : items)
			item.setSelected(false);
	}

	/**
	 * @return Return -1 if none is selected
	 */
	public int getSelectedId()
	{
		// Scans in list order and returns the first selected id; an item whose own id is -1 looks
		// the same as no selection.
		for (CategoryItem item : items)
		{
			if (item.isSelected())
			{
				return item.getId();
			}
		}
		return -1;
	}

	public CategoryItem getItem(int position)
	{
		return this.items.get(position);
	}

	public boolean addListener(CategorySelectionListener listener)
	{
		if (listeners.contains(listener))
			return false;
		return listeners.add(listener);
	}

	public final void notifyListeners(int pos, CategoryItem item)
	{
		for (CategorySelectionListener listener : listeners)
			listener.onCategoryItemSelected(pos, item);
	}

	public void setIconSize(int iconSize)
	{
		this.iconSize = iconSize;
	}

	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	public void setPremiumIconRes(int premiumIconRes)
	{
		this.premiumIconRes = premiumIconRes;
	}

	public void setSelectedColor(int selectedColor)
	{
		this.selectedColor = selectedColor;
	}

	public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		public TextView nameView;
		public ImageView iconView;
		public ImageView premiumView;
		public View selectedView;
		public boolean iconOnly = false;

		public CategoryViewHolder(View itemView, boolean iconOnly)
		{
			super(itemView);
			this.iconOnly = iconOnly;
			itemView.setOnClickListener(this);
			if (!iconOnly)
			{
				// Only the default layout has a name view; in icon-only mode nameView stays null
				// and bind never touches it.
				this.nameView = (TextView) itemView.findViewById(R.id.tvCategoryName);
				if (getTextColor(CategoryAdapter.this) != Integer.MIN_VALUE)
				{
					this.nameView.setTextColor(getTextColor(CategoryAdapter.this));
				}
			}
			this.iconView = (ImageView) itemView.findViewById(R.id.ivCategoryIcon);
			this.premiumView = (ImageView) itemView.findViewById(R.id.ivPremiumIcon);
			if (getPremiumIconRes(CategoryAdapter.this) != Integer.MIN_VALUE)
			{
				this.premiumView.setImageResource(getPremiumIconRes(CategoryAdapter.this));
			}
			this.selectedView = itemView.findViewById(R.id.ivCategorySelectedView);
			if (getSelectedColor(CategoryAdapter.this) != Integer.MIN_VALUE)
			{
				this.selectedView.setBackgroundColor(getSelectedColor(CategoryAdapter.this));
			}

			if (getIconSize(CategoryAdapter.this) != Integer.MIN_VALUE)
			{
				// One LayoutParams object sized iconSize by iconSize is given to both the icon and
				// the selection view, so both get the same square size.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getIconSize(CategoryAdapter.this), getIconSize(CategoryAdapter.this));
				iconView.setLayoutParams(lp);
				selectedView.setLayoutParams(lp);
				itemView.requestLayout();
			}
		}

		public void bind(CategoryItem item)
		{
			// Premium indicator for locked items
			if (!iconOnly)
			{
				if (item.isUnlocked())
				{
					premiumView.setVisibility(View.INVISIBLE);
				} else
				{
					premiumView.setVisibility(View.VISIBLE);
				}
				String title = item.getTitle();
				// A null or empty title hides the name with GONE, which frees its space, unlike
				// the INVISIBLE premium badge.
				if (title != null && !title.isEmpty())
				{
					this.nameView.setText(title);
					nameView.setVisibility(View.VISIBLE);
				} else
				{
					nameView.setVisibility(View.GONE);
				}
			}

			this.iconView.setImageDrawable(item.getIcon());

			if (item.isSelected())
			{
				selectedView.setVisibility(View.VISIBLE);
			} else
			{
				selectedView.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onClick(View view)
		{
			handleItemClick(CategoryAdapter.this, this);
		}

	}

	public final void handleClick(CategoryViewHolder categoryViewHolder)
	{
		// A holder can be clicked while its position is unknown, for example during pending
		// adapter changes; such clicks are logged and dropped.
		int pos = categoryViewHolder.getAdapterPosition();
		if (pos == RecyclerView.NO_POSITION)
		{
			Log.w("SimpleCategoriesAdapter", "onItemHolderClick pos: NO_POSITION");
			return;
		}
		CategoryItem item = this.getItem(pos);
		// Example: with ids 3, 7 and 9, a click at position 1 leaves only 7 selected and redraws
		// all rows, and getSelectedId then returns 7. Without singleSelect the click changes no
		// selection and only reaches the listeners.
		if (singleSelect)
		{
			clearSelection();
			item.setSelected(true);
			notifyDataSetChanged();
		}
		notifyListeners(pos, item);
	}

	public static int getTextColor(CategoryAdapter categoryAdapter)
	{
		return categoryAdapter.textColor;
	}

	public static int getIconSize(CategoryAdapter categoryAdapter)
	{
		return categoryAdapter.iconSize;
	}

	public static int getPremiumIconRes(CategoryAdapter categoryAdapter)
	{
		return categoryAdapter.premiumIconRes;
	}

	public static int getSelectedColor(CategoryAdapter categoryAdapter)
	{
		return categoryAdapter.selectedColor;
	}

	public static void handleItemClick(CategoryAdapter categoryAdapter, CategoryViewHolder categoryViewHolder)
	{
		categoryAdapter.handleClick(categoryViewHolder);
	}

}
