/*
 * Lists the apps that can take a share intent in a RecyclerView, with the most-used apps first.
 * The constructor reads a per-activity use count from SharedPreferences into each
 * ResolveInfo.preferredOrder and sorts the given list in place, so the caller's list is reordered
 * too. Each row view is tagged with its position at bind time. A tap reads that tag, launches the
 * share intent at the chosen activity, increments and stores its count, and dismisses the dialog
 * fragment.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource2.LayoutIds;
import app.resource2.ViewIds;
import app.util.AppLog;

import com.visover.share.SharingInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter {

    /**
     * Also serves as the name of the SharedPreferences file that holds the counts.
     */
    public String tag = "ShareDialogFragment";

    public List<ResolveInfo> resolveInfos;
    public PackageManager packageManager;
    public View.OnClickListener itemClickListener;
    public int selectedIndex;

    public SharedPreferences preferences;


    public ShareAdapter(Context context, SharingInfo sharingInfo, List<ResolveInfo> resolveInfos, PackageManager pm,
                        ShareDialogFragment fragment) {
        this.resolveInfos = resolveInfos;
        packageManager = pm;
        selectedIndex = -1;

        preferences =  context.getSharedPreferences(tag, Context.MODE_PRIVATE);

        loadPreferredOrders(resolveInfos);
        Collections.sort(resolveInfos, new PreferredOrderComparator());

        notifyDataSetChanged();

        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                // The tag is the adapter position stored in bind, so it indexes the sorted list.
                selectedIndex = (Integer) itemView.getTag();
                ResolveInfo item = resolveInfos.get(selectedIndex);

                Intent intent = sharingInfo.createShareIntent(fragment.getActivity());
                // Targets exactly the tapped activity instead of letting the system pick a
                // handler.
                intent.setClassName(item.activityInfo.packageName, item.activityInfo.name);

                context.startActivity(intent);

                SharedPreferences.Editor editor = preferences.edit();
                // Counts are keyed by activity class name only; for example, a stored 3 becomes 4
                // and moves that app ahead of apps with lower counts the next time the dialog
                // opens.
                item.preferredOrder += 1;
                editor.putInt(item.activityInfo.name, item.preferredOrder);
                // commit writes synchronously, so the count is stored before the dialog is
                // dismissed.
                editor.commit();

                fragment.dismiss();

            }
        };
    }

    @Override
    public int getItemCount() {
        if (resolveInfos.size() == 0) {
            return 0;
        }
        return resolveInfos.size();
    }

    public final void loadPreferredOrders(List<ResolveInfo> resolveInfos) {
        for (ResolveInfo item : resolveInfos) {
            // A missing key gives 0, so apps that were never chosen all start equal.
            item.preferredOrder = preferences.getInt(item.activityInfo.name, 0);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ResolveInfo item = resolveInfos.get(position);
            // A failure while binding one row is logged and leaves that row as it was.
            if (item != null && holder instanceof ShareViewHolder) {
                ((ShareViewHolder)holder).bind(item);
            }
        } catch (Throwable t) {
            AppLog.debug("ShareAdapter.OnBindViewHolder" + t.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.share_list_item, parent, false);
        // One shared listener serves every row and finds the row through the view's tag.
        view.setOnClickListener(itemClickListener);
        return new ShareViewHolder(view);
    }


    public class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ShareViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(ResolveInfo item) {
            if (item == null) {
                return;
            }
            // The click handler reads this tag, so the position recorded here is the one used when
            // the row is tapped.
            itemView.setTag(this.getAdapterPosition());

            ImageView icon = itemView.findViewById(ViewIds.share_media_image);
            TextView title = itemView.findViewById(ViewIds.share_media_title);

            Drawable iconDrawable = item.loadIcon(packageManager);
            icon.setImageDrawable(iconDrawable);

            CharSequence label = item.loadLabel(packageManager);
            title.setText(label);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Orders by preferredOrder, highest first, so counts 4, 0, 2 sort as 4, 2, 0; equal counts
     * return 0, and Collections.sort is stable, so those keep their query order.
     */
    public static class PreferredOrderComparator implements Comparator<ResolveInfo> {
        public PreferredOrderComparator() {
        }

        @Override
        public int compare(ResolveInfo o1, ResolveInfo o2) {
            int o1val = o1.preferredOrder;
            int o2val = o2.preferredOrder;

            // Preferred order descending
            if (o1val > o2val) return -1;
            if (o1val < o2val) return 1;

            return 0;
        }
    }
}
