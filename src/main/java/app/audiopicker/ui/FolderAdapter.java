/*
 * Builds a list of distinct folders from the paths of AudioListManager's items and shows one row
 * per folder. loadFolders rebuilds the list from scratch and skips folders whose name does not
 * contain the current search text. filter and resetFilter set that text and reload. A row click
 * passes the folder path stored in the row's tag to the FolderSelectionListener.
 */
package app.audiopicker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.AudioListManager;
import app.media.model.MediaInfo;

import com.evmera.models.FolderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FolderAdapter extends RecyclerView.Adapter {

    private List<FolderInfo> folders = new ArrayList<>();
    private FolderSelectionListener listener = null;
    private String searchQuery = null;

    public FolderAdapter() {
        loadFolders();  // Load folders when adapter is created
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    // Forwards the clicked row's folder path to the listener
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (v.getTag() != null) {
                    // The tag holds the folder path set in bind, not the display name.
                    String folderName = (String) v.getTag();
                    listener.onFolderSelected(folderName);
                }
            }
        }
    };

    public void resetFilter(Context context) {
        searchQuery = null;
        loadFolders();
        notifyDataSetChanged();
    }

    public void loadFolders() {
        folders.clear();
        for (int i = 0; i < AudioListManager.getInstance().getCursorCount(); i++) {
            MediaInfo item = AudioListManager.getInstance().getItemAt(i);
            // Extract folder name from file path
            String folderPath = item.path;

            if (folderPath != null) {
                // Example: "/storage/Music/a.mp3" gives the path "/storage/Music". The split gives
                // ["", "storage", "Music", "a.mp3"], and its second-to-last segment "Music"
                // becomes the name.
                String path = folderPath.substring(0, folderPath.lastIndexOf(java.io.File.separator));
                String folderName = folderPath.split(java.io.File.separator).length > 1
                        ? folderPath.split(java.io.File.separator)[folderPath.split(java.io.File.separator).length - 2]
                        : "";
                FolderInfo folder = new FolderInfo(folderName, path);
                // Duplicates are dropped through FolderInfo equality, so many tracks in one folder
                // yield a single row.
                if (!folders.contains(folder) && !isHidden(folderName)) {
                    folders.add(folder);
                }
            }
        }
    }

    private boolean isHidden (String folderName) {
        if (searchQuery == null) return false;
        if (searchQuery.isEmpty()) return false;
        // The query is quoted so it matches literally. Example: the query "mus" finds "Music"
        // regardless of case and keeps it, while "Podcasts" is hidden.
        Pattern pattern = Pattern.compile(
                Pattern.quote(searchQuery),
                Pattern.CASE_INSENSITIVE
        );
        return !pattern.matcher(folderName).find();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FolderViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(FolderInfo folder) {
            if (folder == null) {
                return;
            }

            TextView nameTextView = itemView.findViewById(ViewIds.folder_Name);
            nameTextView.setText(folder.getFolderName());

            // store folder path
            itemView.setTag(folder.getFolderPath());

            TextView pathTextView = itemView.findViewById(ViewIds.folder_Path);
            pathTextView.setText(folder.getFolderPath());
        }

        @Override
        public void onClick(View view) {

        }
    }

    public void setListener(FolderSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Holders always come from onCreateViewHolder; any error while binding is swallowed.
            FolderInfo folder = folders.get(position);
            if (holder instanceof FolderViewHolder) {
                ((FolderViewHolder) holder).bind(folder);
            }
        } catch (Throwable ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(LayoutIds.apick_folder_audio_list_item, parent, false);

        itemView.setOnClickListener(itemClickListener);

        return new FolderViewHolder(itemView);
    }

    public void filter(Context context, String query) {
        // The query is trimmed here; if nothing is left after trimming, isHidden hides no folder.
        this.searchQuery = query.trim();
        loadFolders();
        notifyDataSetChanged();
    }

    // Receives the path of a clicked folder
    public interface FolderSelectionListener {
        void onFolderSelected(String folderName);
    }
}
