/*
 * Shows albums from an AlbumProvider in a RecyclerView and reports taps as album ids. Each row is
 * inflated with one shared click listener. Binding stores the album id as the row view's tag, and
 * a tap reads that tag back and passes it to the registered AlbumSelectListener. The item count
 * and row data are read from the provider on every call, so the owner must call
 * notifyDataSetChanged after the provider's contents change.
 */
package app.audiopicker.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmera.models.AlbumInfo;

public class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Read live by getItemCount and onBindViewHolder; the adapter keeps no copy of the rows.
     */
    public AlbumProvider source;
    public View.OnClickListener clickListener;

    public interface AlbumSelectListener {
        void onAlbumSelected(int albumId);
    }
    public AlbumSelectListener listener=null;

    public AlbumAdapter(AlbumProvider s){
        source = s;

        // One listener instance serves every row and tells rows apart only by the Integer tag that
        // bind puts on the row view.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap is dropped, and a row that has never been bound has
                // a null tag and is skipped too.
                if(listener==null)
                    return;
                Object tag = v.getTag();
                if(tag!=null)
                {
                    listener.onAlbumSelected(((Integer)tag).intValue());
                }

            }
        };
    }

    @Override
    public int getItemCount() {
        return source.getCount();
    }
    public void setListener(AlbumSelectListener l){
        this.listener = l;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AlbumInfo aInfo = null;

        try{
            // A null entry from the provider leaves the holder showing whatever it was last bound
            // to; exceptions from the provider or from bind are caught and dropped, with the same
            // result.
            aInfo = source.getAlbumInfo(position);
            if(aInfo==null)
                return;

            if(holder instanceof AlbumViewHolder) {
                AlbumViewHolder vholder = (AlbumViewHolder) holder;
                vholder.bind(aInfo);
            }
        }
        catch (Throwable t){

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; the shared click
        // listener is attached once per created view, not on every bind.
        View albumView = inf.inflate(LayoutIds.apick_album_audio_list_item, parent, false);
        albumView.setOnClickListener(clickListener);
        return new AlbumViewHolder(albumView);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder
    {

        public AlbumViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(AlbumInfo aInfo){

            if(aInfo==null)
                return;

            final ImageView albumIcon   = itemView.findViewById(ViewIds.album_list_item_icon);
            // The click listener reads this tag back, so album 42 stored as Integer 42 is
            // delivered as onAlbumSelected(42).
            itemView.setTag(Integer.valueOf(aInfo.getAlbum_Id()));
            TextView albumName= itemView.findViewById(ViewIds.name_Of_The_Album);
            albumName.setText(aInfo.getAlbumName());
            TextView songNumber = itemView.findViewById(ViewIds.number_Of_Songs);
            // The count and the localized songs label are joined with one space, so a count of 12
            // shows as "12 " followed by the label text.
            songNumber.setText(aInfo.getNumberOfSongs()+" "+itemView.getContext().getResources().getString(StringIds.apick_Songs));
        }

    }

}
