/*
 * Shows artists from an ArtistProvider in a RecyclerView and reports taps as artist ids. Rows
 * share one click listener. bind stores the artist id as the row's tag and the adapter position on
 * its icon, and a tap reads the row tag back as an Integer for the registered
 * ArtistSelectListener. Counts and row data come from the provider on each call, so the adapter
 * must be notified after the provider changes.
 */
package app.audiopicker.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmera.models.ArtistInfo;

import app.util.CrashlyticsWrapper;

public class ArtistAdapter extends RecyclerView.Adapter {
    public ArtistProvider source;
    public View.OnClickListener clickListener;

    public interface ArtistSelectListener {
        void onArtistSelected(int artistId);
    }
    public ArtistSelectListener listener=null;

    public ArtistAdapter(ArtistProvider s){
        source = s;
        // Shared by every row, which differ only by tag; with no listener set, or on an unbound
        // row with a null tag, the tap is dropped.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener==null)
                    return;
                Object tag = v.getTag();
                if(tag!=null)
                {
                    // The tag must be an Integer, as set in bind, or this cast throws.
                    listener.onArtistSelected(((Integer)tag).intValue());
                }

            }
        };
    }

    public void setListener(ArtistSelectListener l){
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        return source.getCount();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false since the RecyclerView attaches the row; the click listener is set
        // once per created view.
        View artistView = inflater.inflate(LayoutIds.apick_artists_audio_list_item, parent, false);
        artistView.setOnClickListener(clickListener);

        return new ArtistViewHolder(artistView);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ArtistInfo artistInfo =null;
        try{
            // A null ArtistInfo skips binding and leaves the earlier content; any exception here
            // is passed to the crash-recording wrapper instead of being thrown.
            artistInfo =  source.getArtistInfo(position);
            if(artistInfo ==null)
                return;

            if(holder instanceof ArtistViewHolder) {
                ArtistViewHolder vholder = (ArtistViewHolder) holder;
                vholder.bind(artistInfo);
            }

        }
        catch (Throwable t){
            CrashlyticsWrapper.recordException(t);
        }
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public ArtistViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(ArtistInfo artistInfo){
            if(artistInfo==null)
                return;
            final ImageView artistImageView= itemView.findViewById(ViewIds.artist_list_item_icon);
            // The row tag carries the artist id that the click listener reads; the icon's tag gets
            // this holder's adapter position.
            itemView.setTag(artistInfo.getArtistId());
            artistImageView.setTag(this.getAdapterPosition());
            TextView artistName   = itemView.findViewById(ViewIds.name_Of_The_Artist);
            artistName.setText(artistInfo.getArtistName());
            TextView artistAlbums = itemView.findViewById(ViewIds.number_Of_Albums);
            // Each count is followed by one space and a localized label, e.g. 3 albums and 27
            // tracks show as "3 " and "27 " plus their labels.
            artistAlbums.setText(artistInfo.getNumberOfAlbums()+" "+ itemView.getContext().getResources().getString(StringIds.ALBUMS));
            TextView artistTracks = itemView.findViewById(ViewIds.number_Of_Tracks);
            artistTracks.setText(artistInfo.getNumberOfTracks()+" "+ itemView.getContext().getResources().getString(StringIds.apick_Songs));
        }
        @Override
        public void onClick(View v) {

        }
    }


}
