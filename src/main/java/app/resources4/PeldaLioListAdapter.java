/*
 * Backs a RecyclerView of fonts for the current language, taken from PeldaLioDataManager. Tapping
 * a row stores its position as selectedIndex, and bind expands only that row, showing the idle,
 * downloading or downloaded state from the font's status of 0, 1 or 2. The download icon opens the
 * membership page for a premium font when the user has no premium. Otherwise it hands the font to
 * the FontPresenter if one is set, or calls startDownload. Each download's callback feeds the
 * adapter's own DownloadCallback methods, which update the status and redraw the row.
 */
package app.resources4;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadCallback;
import app.download.DownloadFileFromStorage;
import app.dependency.VideoEditorDependency;
import app.config.ConfigurationManager;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.media.common.widget.ProgressWheel;
import com.peldalio.PeldaLioInfo;
import com.peldalio.PeldaLioListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the fonts for currentLanguage and expands the tapped row. Each download's callbacks apply
 * to the font passed to its startDownload.
 */
public class PeldaLioListAdapter extends RecyclerView.Adapter implements FontListItem, DownloadCallback {
    public PeldaLioListActivity activity;
    public FontPresenter fontListener = null;
    public List<PeldaLioInfo> fontList;
    public String currentLanguage;
    public StorageReference storage;
    public Context context;
    public boolean hasPremium;
    public View.OnClickListener clickListener;
    /**
     * -1 when no row is expanded; otherwise it is the position read from the clicked row's tag.
     */
    public int selectedIndex;
    public int selectedPosition;
    public PeldaLioInfo selectedFont;
    /**
     * Treated as a percentage by bind. This one value is shared by all rows, so every downloading
     * row shows the figure reported last.
     */
    public float downloadProgress;
    public VideoEditorDependency purchaseHelper;
    /**
     * Holds the most recently inflated row view.
     */
    public View currentItemView;
    public FontListChangeListener changeListener = null;

    public interface FontListChangeListener {
        void onFontListChanged();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public FontViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
        }

        public void bind(final PeldaLioInfo info) {
            ProgressWheel progressWheel;
            FrameLayout downloadIcon;
            View properImageDownloaded, infoLayout;
            CardView downloadHolder;

            if (info == null) {
                return;
            }

            ImageView imageView = (ImageView) itemView.findViewById(ViewIds.fontImage);
            progressWheel = (ProgressWheel) itemView.findViewById(ViewIds.progressWheel);
            downloadIcon = itemView.findViewById(ViewIds.download_font_icon);
            properImageDownloaded = itemView.findViewById(ViewIds.downloaded_font_check_icon);
            View plustIcon = itemView.findViewById(ViewIds.online_font_add);

            if (info.getFontPictureFileName() != null) {
                // getIdentifier returns 0 when no drawable has that name. The image is then left
                // unchanged and the miss is logged.
                String drawableResourceName = info.getResourceNameForLanguage(context, currentLanguage);
                int resourceId = context.getResources().getIdentifier(drawableResourceName , "drawable", context.getPackageName());

                if (resourceId != 0) {
                    imageView.setImageResource(resourceId);
                } else {
                    AppLog.error("PeldaLioListAdapter.updateView, resource not found: " + getAdapterPosition() + " " + drawableResourceName);
                }
            }
            TextView copyRightText = (TextView) itemView.findViewById(ViewIds.copyrightText);
            copyRightText.setText(info.getCopyrightInfo());

            TextView premiumText = (TextView) itemView.findViewById(ViewIds.isPremium);
            if (!info.isPremium()) {
                premiumText.setText(context.getResources().getString(StringResources.FREE));
            } else  {
                premiumText.setText(context.getResources().getString(StringResources.PREMIUM_TEXT));
            }
            // This code only ever makes the label visible, and only when the user lacks premium;
            // otherwise it keeps its layout visibility.
            if (!hasPremium) {
                premiumText.setVisibility(View.VISIBLE);
            }
            // Download status: 0 idle, 1 downloading, 2 fully downloaded
            if (info.getDownloadFontStatus().getStatus() != 2) {
                plustIcon.setVisibility(View.VISIBLE);
            }

            TextView infoText = (TextView) itemView.findViewById(ViewIds.licenseInfoText);
            infoText.setText(info.getLicenseInfo());
            // The click listener and onDownloadClicked read this position back from the tag.
            itemView.setTag(getAdapterPosition());

            infoLayout = itemView.findViewById(ViewIds.online_font_linear_layout);
            downloadHolder = itemView.findViewById(ViewIds.online_font_list_holder);

            // Expanded row. Its controls depend on the status: the download icon for 0, the
            // progress wheel for 1, the check mark and highlight colour for 2.
            if (selectedIndex == getAdapterPosition()) {
                infoLayout.setVisibility(View.VISIBLE);
                plustIcon.setVisibility(View.GONE);

                downloadHolder.setCardBackgroundColor(Color.parseColor("#33384F"));

                if (info.getDownloadFontStatus().getStatus() == 0) {
                    properImageDownloaded.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.VISIBLE);
                } else if (info.getDownloadFontStatus().getStatus() == 1) {
                    properImageDownloaded.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.VISIBLE);

                    // Converts the percentage to degrees of a 360 scale. For example, 42.5 gives
                    // round(153.0) = 153 and the text "42%".
                    progressWheel.setProgress(Math.round(downloadProgress * 3.6F));
                    progressWheel.setText((int)downloadProgress + "%" );

                } else {
                    progressWheel.setProgress(360);
                    progressWheel.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.VISIBLE);
                    properImageDownloaded.setVisibility(View.VISIBLE);
                    downloadIcon.setVisibility(View.GONE);
                    plustIcon.setVisibility(View.GONE);

                    downloadHolder.setCardBackgroundColor(Color.parseColor("#0086E6"));
                }
            } else {
                infoLayout.setVisibility(View.GONE);
                properImageDownloaded.setVisibility(View.GONE);
                progressWheel.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.GONE);
                downloadHolder.setCardBackgroundColor(Color.parseColor("#33384F"));

                // Checked before the status is read, so a font file already on disk shows as
                // downloaded.
                markDownloadedIfExists(getAdapterPosition());

                // The wheel is made visible and then hidden again, so a collapsed row that is
                // downloading ends up showing no progress wheel.
                if (info.getDownloadFontStatus().getStatus() == 1) {
                    properImageDownloaded.setVisibility(View.GONE);
                    downloadIcon.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.VISIBLE);

                    progressWheel.setProgress(Math.round(downloadProgress * 3.6F));

                    progressWheel.setVisibility(View.GONE);
                }
                if (info.getDownloadFontStatus().getStatus() == 2) {
                    properImageDownloaded.setVisibility(View.VISIBLE);
                    plustIcon.setVisibility(View.GONE);
                    downloadHolder.setCardBackgroundColor(Color.parseColor("#0086E6"));
                }
            }
        }
    }

    /**
     * checkPremium is unboxed, so passing null throws NullPointerException. reloadFontList runs
     * before selectedIndex and purchaseHelper are assigned.
     */
    public PeldaLioListAdapter(Context context, PeldaLioListActivity activity, FontPresenter fontpicker, Boolean checkPremium, VideoEditorDependency purchaseHelper) {
        super();
        this.activity = activity;
        fontListener = fontpicker;

        this.fontList = new ArrayList<>();
        this.currentLanguage = "";
        this.storage = FirebaseStorage.getInstance().getReference();
        this.context = context;
        this.hasPremium = checkPremium;
        reloadFontList();
        this.selectedIndex = -1;
        this.purchaseHelper = purchaseHelper;

        // For example, with row 5 expanded, tapping row 2 redraws rows 5 and 2. Tapping row 2
        // again sets selectedIndex to -1 and redraws only row 2, which collapses it.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int previousSelected = selectedIndex;
                selectedIndex = (Integer) view.getTag();
                markDownloadedIfExists(selectedIndex);

                AppLog.debug("PeldaLioListAdapter.onClick: " + fontList.get(selectedIndex).getFontPictureFileName() + " Font Name: " + fontList.get(selectedIndex).getFontName());

                if (previousSelected == selectedIndex) {
                    selectedIndex = -1;

                    if (previousSelected >= 0) {
                        notifyItemChanged(previousSelected);
                    }
                } else {
                    if (previousSelected >= 0) {
                        notifyItemChanged(previousSelected);
                    }
                    notifyItemChanged(selectedIndex);
                }

            }
        };
    }

    /**
     * Stable ids are simply positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView only reuses a holder
     * for the same type, so a holder is never reused for a different position; onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list, such as the result for a language with no data, gives zero rows.
        return fontList == null ? 0 :  fontList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            final PeldaLioInfo fontInfo;
            // Any exception here, such as an out-of-range position, is logged and recorded instead
            // of being thrown, and the row is left unbound.
            markDownloadedIfExists(position);

            fontInfo = fontList.get(position);

            StorageReference fontPictureReference = storage.child("Fonts/" + fontInfo.getFontPictureFileName());

            if (fontInfo != null && holder instanceof FontViewHolder) {
                ((FontViewHolder)holder).bind(fontInfo);
            }

        } catch (Throwable ex) {
            AppLog.debug("FontAdapterOnBind" + ex.toString());
            CrashlyticsWrapper.recordException(ex);
        }
    }

    // view is the item view that holds the clicked download icon; its tag is the adapter position
    private void onDownloadClicked(View view) {
        int tag = (Integer)view.getTag();
        PeldaLioInfo info = fontList.get(tag);

        // Premium fonts require premium; otherwise the membership page opens and no download
        // starts.
        if (info.isPremium() && !hasPremium) {
            purchaseHelper.openMembershipPage(context);
        } else {
            if (fontListener != null) {
                // The presenter receives this adapter before it is asked to act on the font and
                // its position.
                fontListener.attach(this);
                fontListener.onFontAction(activity, info, tag);
            } else {
                startDownload(info, tag);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated once per view type, and therefore once per position. The row click listener is
        // shared by all rows.
        currentItemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.fpick_viewholder_item_online_font_list, parent, false);
        currentItemView.setOnClickListener(clickListener);
        CardView downloadIcon = (CardView) currentItemView.findViewById(ViewIds.download_font_icon);
        final View holderView = currentItemView;
        // The lambda captures the row view, so the position is read from its tag at click time
        // rather than at creation.
        downloadIcon.setOnClickListener(view -> PeldaLioListAdapter.this.onDownloadClicked(holderView));

        return new FontViewHolder(currentItemView);
    }

    /**
     * Progress, failure and success all update selectedFont and selectedPosition, which each
     * download's callback sets to its own font first.
     */
    @Override
    public void onProgress(float progress) {
        downloadProgress = progress;
        // Status 1 is set again on every progress report.
        selectedFont.getDownloadFontStatus().setStatus(1);
        notifyItemChanged(selectedPosition);

        AppLog.debug("AdapterProgress" + downloadProgress);
    }

    @Override
    public void onFailure(Exception exception) {
        AppLog.error("StickerPackagesDataManager.onFailure: " + exception.toString());
        CrashlyticsWrapper.recordException(exception);
        // Resetting to 0 makes the expanded row show the download icon again.
        selectedFont.getDownloadFontStatus().setStatus(0);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onSuccess() {
        // Saves the language current when the download completes, keyed by the font file name,
        // before marking the font as downloaded.
        PeldaLioDataManager.getInstance().savePreferredLanguage(context, selectedFont, currentLanguage);
        selectedFont.getDownloadFontStatus().setStatus(2);
        notifyItemChanged(selectedPosition);
    }

    /**
     * fontList takes the result even when it is null, and getItemCount then gives 0. The change
     * listener is not told of a null or empty result, but the rows are redrawn.
     */
    public void reloadFontList() {
        List<PeldaLioInfo> newList = PeldaLioDataManager.getInstance().getFontsForLanguage(currentLanguage);
        fontList = newList;
        if (fontList != null && ! fontList.isEmpty()) {
            if (changeListener != null) {
                changeListener.onFontListChanged();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Needs FontServiceHolder.init to have run. For a font file x.ttf, the remote path is
     * Fonts/x.ttf and the local file is x.ttf in the fonts directory, the same file
     * markDownloadedIfExists checks for.
     */
    public void startDownload(PeldaLioInfo peldaLio, int currentPosition) {
        selectedFont = peldaLio;
        selectedPosition = currentPosition;
        DownloadFileFromStorage downloader = FontServiceHolder.getCacheHandle().getDownloader(context);
        String remoteFilename = "Fonts/" + peldaLio.getFontFileName();
        // Downloads may overlap, so each one reports to its own font and row.
        downloader.setCallback(new DownloadCallback() {
            @Override
            public void onProgress(float progress) {
                selectedFont = peldaLio;
                selectedPosition = currentPosition;
                PeldaLioListAdapter.this.onProgress(progress);
            }

            @Override
            public void onSuccess() {
                selectedFont = peldaLio;
                selectedPosition = currentPosition;
                PeldaLioListAdapter.this.onSuccess();
            }

            @Override
            public void onFailure(Exception exception) {
                selectedFont = peldaLio;
                selectedPosition = currentPosition;
                PeldaLioListAdapter.this.onFailure(exception);
            }
        });
        File destFile = new File(ConfigurationManager.getInstance().getFontsDir(), peldaLio.getFontFileName());
        downloader.download(new File(remoteFilename), destFile);
    }

    /**
     * selectedIndex is kept, so the same position stays expanded in the new language's list.
     */
    public void setLanguage(String languid) {
        currentLanguage = languid;
        reloadFontList();
    }

    /**
     * Only ever raises the status to 2; a missing file leaves the status as it was. Throws if the
     * position is out of range.
     */
    public final void markDownloadedIfExists(int position) {
        PeldaLioInfo fontInfo = fontList.get(position);
        File font = new File(ConfigurationManager.getInstance().getFontsDir(), fontInfo.getFontFileName());
        if (font.exists()) {
            fontInfo.getDownloadFontStatus().setStatus(2);
        }
    }
}
