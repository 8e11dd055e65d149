/*
 * Shows the sticker package list held by StickerPackagesDataManager in a RecyclerView and reports
 * taps by adapter position. The constructor pulls the current list through loadPackages. Every row
 * view shares one click listener, and bind stores the row's position as the view tag. The listener
 * reads that tag into selectedPosition and passes it to the registered OnPackageSelectedListener.
 * Each row shows a free or premium label, a crown for premium packages unless the user is premium,
 * a sticker count, a downloaded marker, and the package image when its PNG is already in the
 * stickers directory.
 */
package app.ids;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigurationManager;

import app.util.AppLog;

import com.bumptech.glide.Glide;

import com.pririnex.models.StickerPackageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerPackagesAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from the data manager's getPackageList, which returns null when no data set is
     * loaded, so this can be null after loadPackages.
     */
    public List<StickerPackageInfo> stickerPackages;
    public View.OnClickListener onItemClickListener;

    public Context context;

    /**
     * Position of the last tapped row, -1 until the first tap; only the click listener sets it,
     * binding never does.
     */
    public int selectedPosition;

    public OnPackageSelectedListener selectionListener = null;

    /**
     * When true, the crown is always hidden and the free or premium label keeps whatever
     * visibility the layout gives it.
     */
    public boolean premiumUser;

    public StickerPackagesAdapter(Context context, boolean premium) {
        this.context = context;
        this.premiumUser = premium;
        stickerPackages = new ArrayList<>();

        // Loading runs before selectedPosition and the click listener are set; the list may come
        // back null or empty, and loadPackages notifies only when it has entries.
        loadPackages();
        selectedPosition = -1;

        onItemClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // The tag is the adapter position that bind stored on this row, so the reported
                // value is the row's position at its last bind.
                selectedPosition = (Integer) v.getTag();
                if (selectionListener != null) {
                    selectionListener.onPackageSelected(selectedPosition);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // Null when the data manager had no data set at the last loadPackages call.
        if (stickerPackages == null) {
            return 0;
        }
        else {
            return stickerPackages.size();
        }
    }

    /**
     * Call when the item at the specified position is bound to the viewholder that is displaying the item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, such as a package with a null name, is logged and the row
        // keeps what it showed before.
        try {
            StickerPackageInfo spInfo = stickerPackages.get(position);
            if ((spInfo != null) && (holder instanceof PackageViewHolder)) {
                PackageViewHolder packageHolder = (PackageViewHolder) holder;
                packageHolder.bind(spInfo);
            }
        }
        catch (Throwable throwable) {
            AppLog.debug("StickerPackagesAdapterOnBind" + throwable.toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the shared click listener here; the tag that listener reads is filled in
        // later by bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.spick_sticker_packages_list_item, parent, false);
        view.setOnClickListener(onItemClickListener);
        return new PackageViewHolder(view);
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public PackageViewHolder(View itemView) {
            super(itemView);

        }


        public void bind(StickerPackageInfo info) {
            if (info == null) {
                return;
            }
            // Refreshed on every bind, so a recycled row carries its new position for
            // onItemClickListener.
            itemView.setTag(getAdapterPosition());

            ImageView packageImage = itemView.findViewById(ViewIds.stickerPackageImageListItem);
            ImageView crown = itemView.findViewById(ViewIds.premium_crown);
            ImageView downloaded = itemView.findViewById(ViewIds.stickerPacketDownloaded);
            TextView freeOrPremiumTextView = itemView.findViewById(ViewIds.freeOrPremiumText);
            TextView numberOfStickers = itemView.findViewById(ViewIds.numberOfStickers);

            //set free or premium text and crown visibility
            if (info.getIsFree()) {
                freeOrPremiumTextView.setText(context.getString(StringResourceIds.FREE));
                crown.setVisibility(View.GONE);
            }
            else {
                freeOrPremiumTextView.setText(context.getResources().getString(StringResourceIds.PREMIUM_TEXT));
                crown.setVisibility(View.VISIBLE);
            }

            // For a premium package, a non-premium user sees the premium label and the crown,
            // while a premium user sees the label without the crown.
            if (! premiumUser) {
                freeOrPremiumTextView.setVisibility(View.VISIBLE);
            }
            else {
                crown.setVisibility(View.GONE);
            }

            // Same naming rule the data manager uses when it downloads package images: a package
            // named "Cats" is looked up as cats.png in the stickers directory. Without that file,
            // nothing is loaded into the image view.
            File imageFile = new File(ConfigurationManager.getInstance().getStickersDir(), info.getPackageName().toLowerCase() + ".png");
            if (imageFile.exists()) {
                Uri imageUri = Uri.fromFile(imageFile);
                Glide.with(context).load(imageUri).into(packageImage);
            }
            // For a package with 12 stickers this reads "12 " followed by the localized stickers
            // word.
            numberOfStickers.setText(String.valueOf(info.getNumberOfStickers()) + " " + context.getString(StringResourceIds.STICKERS));
            if (info.isDownloaded()) {
                downloaded.setVisibility(View.VISIBLE);
            }
            else {
                downloaded.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {

        }
    }

    public void loadPackages() {
        stickerPackages = StickerPackagesDataManager.getInstance().getPackageList();
        if ((stickerPackages != null) && (! stickerPackages.isEmpty())) {
            notifyDataSetChanged();
        }
    }

    public void setSelectionListener(OnPackageSelectedListener listener) {
        selectionListener = listener;
    }


    public interface OnPackageSelectedListener {
        void onPackageSelected(int position);
    }
}
