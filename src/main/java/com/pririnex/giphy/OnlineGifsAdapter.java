/*
 * Shows a grid or list of GIF rows, each loaded from its remote URL with Glide, and downloads a
 * GIF to the app's GIF directory when its row is tapped. Every row shares one click listener,
 * which reads the row's adapter position from the view tag. `WebAssetDownloader` then calls back
 * into this adapter through `AssetListener`, keyed by the GIF id. Each callback finds the row by
 * id and updates that GIF's download status (pending 0, downloading 1, downloaded 2) before asking
 * `RecyclerView` to rebind it. Status lives on the `Gifs` objects in `gifsList`, so the list is
 * the single source of truth for every row's icons.
 */
package com.pririnex.giphy;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigurationManager;
import app.download.AssetListener;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.solmerex.WebAssetDownloader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OnlineGifsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AssetListener {
    /**
     * These values are compared against `getDownloadStatus().getStatus()`, so they must match what
     * the status object stores.
     */
    private static final int GIF_DOWNLOADED = 2;
    private static final int GIF_DOWNLOADING = 1;
    private static final int GIF_DOWNLOAD_PENDING = 0;
    private Context context;
    private DownloadManager downloadManager;
    private DownloadManager.Query downloadQuery;
    private Handler handler;
    private List<Gifs> downloadedGifsList;
    private List<Gifs> gifsList;
    private String gifID;
    private GiphyInfo giphyInfo;
    private View onlineGifsView;

    private View.OnClickListener mainClickListener;

    private int offset;
    private WebAssetDownloader webAssetDownloader;

    public class OnlineGifsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnlineGifsHolder(View itemView) {
            super(itemView);
        }



        @Override
        public void onClick(View v) {

        }

        private void updateDownloadedIcon(int status, ImageButton downloadedIcon) {
            if (status == GIF_DOWNLOADED) {
                downloadedIcon.setVisibility(View.VISIBLE);
            } else {
                downloadedIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Picks the visible icon from the stored status: downloaded shows only the tick, pending
         * shows only the download icon, and downloading shows only the progress bar; any other
         * status leaves the visibilities from the recycled view.
         */
        public void updateView(Gifs gifs) {
            // The tag is set before the null check, so a row bound to a null gif still carries its
            // position and the shared click listener reads it.
            itemView.setTag(getAdapterPosition());
            if (gifs == null) {
                return;
            }

            ImageView gifImage = itemView.findViewById(ViewIds.gif_image);
            ImageView downloadIcon = itemView.findViewById(ViewIds.gif_download_icon);
            ImageButton downloadedIcon = itemView.findViewById(ViewIds.gif_downloaded_icon);
            ProgressBar gifDownloadProgress = itemView.findViewById(ViewIds.gif_download_progress_bar);
            CardView cardView = itemView.findViewById(ViewIds.gifs_card_view);

            String url = gifs.getImages().getOriginal().getUrl();
            ((RequestBuilder) Glide.with(OnlineGifsAdapter.this.context).load(Uri.parse(url)).centerCrop()).into(gifImage);

            if (gifs.getDownloadStatus().getStatus() == GIF_DOWNLOADED) {
                downloadIcon.setVisibility(View.GONE);
                gifDownloadProgress.setVisibility(View.GONE);
                downloadedIcon.setVisibility(View.VISIBLE);
            } else if (gifs.getDownloadStatus().getStatus() == GIF_DOWNLOAD_PENDING) {
                gifDownloadProgress.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.VISIBLE);
                downloadedIcon.setVisibility(View.GONE);
            } else if (gifs.getDownloadStatus().getStatus() == GIF_DOWNLOADING) {
                downloadIcon.setVisibility(View.GONE);
                gifDownloadProgress.setVisibility(View.VISIBLE);
                downloadedIcon.setVisibility(View.GONE);
            }

            // This repeats the tick visibility from the branches above; `isDownloaded()` can still
            // force the tick on and turn card clicks off, even when the status is not 2.
            updateDownloadedIcon(gifs.getDownloadStatus().getStatus(), downloadedIcon);
            if (gifs.isDownloaded()) {
                downloadedIcon.setVisibility(View.VISIBLE);
                cardView.setClickable(false);
            } else {
                cardView.setClickable(true);
            }
        }
    }

    public OnlineGifsAdapter(Context context) {
        this.context = context;
        this.handler = new Handler();
        this.gifsList = new ArrayList<>();
        this.downloadedGifsList = new ArrayList<>();
        this.offset = 0;
        this.webAssetDownloader = new WebAssetDownloader(context);
        this.webAssetDownloader.setAssetListener(this);
        this.mainClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the adapter position set in `updateView`, e.g. a tap on the row
                // tagged 3 downloads `gifsList.get(3)` to `<gifsDir>/<id>.gif`.
                int position = (Integer) (v.getTag());
                Gifs selectedGif = gifsList.get(position);
                // The gif id is passed as the asset id, which is what `onProgressUpdate`,
                // `onSuccess` and `onFailure` later use to find the row.
                webAssetDownloader.download(null,
                        new File(ConfigurationManager.getInstance().getGifsDir(),
                                selectedGif.getId() + ".gif"),
                        selectedGif.getImages().getOriginal().getUrl(), true, selectedGif.getId());
            }
        };
    }

    /**
     * A linear scan that returns the first index whose id matches, or -1 when no gif has that id;
     * callers treat -1 by refreshing the whole list.
     */
    private int findGifIndexById(String id) {
        synchronized (gifsList) {
            for (int i = 0; i < gifsList.size(); i++) {
                if (gifsList.get(i).getId().equals(id))
                    return i;
            }
        }
        return -1;
    }

    /**
     * The same list instance is cleared and refilled on each call, so a list returned earlier
     * changes under its holder on the next call.
     */
    public List<Gifs> getDownloadedGifList() {
        downloadedGifsList.clear();
        for (Gifs gifs : gifsList) {
            if (gifs.isDownloaded())
                downloadedGifsList.add(gifs);
        }
        return this.downloadedGifsList;
    }

    @Override
    public int getItemCount() {
        return gifsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            Gifs currentGif = gifsList.get(position);

            if (currentGif != null && (holder instanceof OnlineGifsHolder))
                ((OnlineGifsHolder) holder).updateView(currentGif);
        } catch (Throwable e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        onlineGifsView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.spick_online_gifs_list_item, parent, false);
        // Every row gets the same listener; it tells rows apart only through the position tag.
        onlineGifsView.setOnClickListener(mainClickListener);
        return new OnlineGifsHolder(onlineGifsView);
    }

    /**
     * On failure the row goes back to pending so its download icon reappears and the user can tap
     * again.
     */
    public void onFailure(Exception e) {
        AppLog.error("OnlineGifsAdapter.onFailure " + e.toString());
        CrashlyticsWrapper.recordException(e);
        // The exception is cast to `WebAssetDownloader.DownloadException` to recover the asset id.
        int index = findGifIndexById(((WebAssetDownloader.DownloadException) e).getAssetId());
        if (index >= 0) {
            gifsList.get(index).getDownloadStatus().setStatus(GIF_DOWNLOAD_PENDING);
            notifyItemChanged(index);
        } else {
            notifyDataSetChanged();
        }

    }

    @Override
    public void onProgressUpdate(String id, float progress) {
        int index = findGifIndexById(id);
        if (index >= 0) {
            Gifs g = gifsList.get(index);
            if (g.getId().equals(id)) {
                // A progress event that arrives after success is ignored, so a late update cannot
                // turn a finished row back into a progress bar.
                if (g.getDownloadStatus().getStatus() == GIF_DOWNLOADED)
                    return;
                g.getDownloadStatus().setStatus(GIF_DOWNLOADING);
                g.getDownloadStatus().setProgress(progress);
                notifyItemChanged(index);
            }
        } else {
            notifyDataSetChanged();
        }

    }

    @Override
    public void onSuccess(String id) {
        int index = findGifIndexById(id);

        if (index >= 0) {
            Gifs g = gifsList.get(index);
            if (g.getId().equals(id)) {
                // Success sets status 2 and progress 100, which `updateView` turns into the tick
                // icon with the other icons hidden.
                g.getDownloadStatus().setStatus(GIF_DOWNLOADED);
                g.getDownloadStatus().setProgress(100f);
                notifyItemChanged(index);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The given list becomes the backing list itself, so later `setGifsList` appends and status
     * changes write into the caller's list.
     */
    public void replaceItemsForSearch(List<Gifs> searchedGifsList) {
        this.gifsList = searchedGifsList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list rather than replacing it; no notify call is made here.
     */
    public void setGifsList(List<Gifs> gifsList) {
        this.gifsList.addAll(gifsList);

    }
}
