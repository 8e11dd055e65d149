/*
 * RecyclerView adapter for a font picker that shows two sections in one list. The first section is
 * onlineFonts, built from PeldaLioDataManager's asset fonts followed by its downloaded fonts, and
 * the second is every font in FontRepository. getItemViewType returns 0 for the first section and
 * 1 for the second. Binding and clicking both use that type to choose the source and to turn a
 * list position into an index within it. First-section rows show a picture looked up by resource
 * name, second-section rows show the font name in its own typeface, and a click builds or fetches
 * a FontInfo and hands it to the listener.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.font.FontInfo;
import app.font.FontRepository;
import app.resources4.PeldaLioDataManager;
import app.util.AppLog;

import com.peldalio.PeldaLioInfo;

import java.util.List;

public class PeldaLioListAdapter extends RecyclerView.Adapter <PeldaLioListAdapter.PeldaLioViewHolder>
{
    public interface OnFontSelectedListener {
        void onFontSelected(FontInfo font);
    }

    public class PeldaLioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView    nameView;
        public ImageView   imageView;

        public PeldaLioViewHolder(View v) {
            super(v);

            this.nameView   = (TextView) v.findViewById(ViewIds.editor_font_name);
            this.imageView  = (ImageView) v.findViewById(ViewIds.editor_font_img);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, clicks do nothing.
            if (PeldaLioListAdapter.this.listener == null) {
                return;
            }

            int index   = this.getAdapterPosition();
            int viewType= this.getItemViewType();

            FontInfo    selectedFont = null;

            if (viewType == 0) {
                PeldaLioInfo downLoadedFont   = PeldaLioListAdapter.this.onlineFonts.get(index);

                // Asset fonts get a path under "fonts/" and are flagged as being in assets;
                // downloaded fonts use their file's absolute path.
                if (downLoadedFont.isInAssets()) {
                    selectedFont = new FontInfo(
                                            downLoadedFont.getFontName(),
                                            "fonts/" + downLoadedFont.getFontFileName()
                                    );

                    selectedFont.setInAssets(true);
                }
                else{
                    selectedFont = new FontInfo(
                            downLoadedFont.getFontName(),
                            downLoadedFont.getFontFile().getAbsolutePath()
                    );
                }
            }
            else {
                // Turns the list position into a FontRepository index by removing the first
                // section's length.
                index -= PeldaLioListAdapter.this.onlineFonts.size();

                selectedFont = FontRepository.getInstance().getFont(index);
            }

            PeldaLioListAdapter.this.listener.onFontSelected(selectedFont);
        }
    }

    public final Context               context;
    /**
     * Asset fonts first, then downloaded fonts appended to the same list; all of these take
     * positions before any FontRepository font.
     */
    public List<PeldaLioInfo>        onlineFonts;
    public OnFontSelectedListener      listener    = null;

    public PeldaLioListAdapter(Context context, OnFontSelectedListener listener) {
        this.context        = context;
        this.listener       = listener;

        this.onlineFonts    = PeldaLioDataManager.getInstance().getAssetFonts(context);
        // addAll is called on the list that getAssetFonts returned, so that list must be
        // modifiable.
        this.onlineFonts.addAll(PeldaLioDataManager.getInstance().getDownloadedFonts());
    }

    @Override
    public int getItemCount() {
        // The online section's rows, then one row per FontRepository font.
        return this.onlineFonts.size() + FontRepository.getInstance().getFontCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 online entries, positions 0 to 4 are type 0 and position 7 is type 1,
        // mapping to FontRepository index 2.
        if (position < this.onlineFonts.size()) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull PeldaLioViewHolder holder, int position) {
        int     viewType    = this.getItemViewType(position);
        FontInfo    fontInfo    = null;

        if (viewType == 0) {
            PeldaLioInfo  model   = this.onlineFonts.get(position);

            holder.nameView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);

            // Entries without a picture file name leave the image view untouched.
            if (model.getFontPictureFileName() != null){
                final String    resourceName    = model.getResourceName(this.context);

                // getIdentifier returns 0 when the package has no drawable of that name; that case
                // is logged and no image is set.
                int     imageId = this.context.getResources().getIdentifier(
                        resourceName,
                        "drawable",
                        this.context.getPackageName());

                if (imageId != 0){
                    holder.imageView.setImageResource(imageId);
                }
                else {
                    AppLog.error("PeldaLioListAdapter.updateView, resource not found: " + resourceName);
                }
            }
        }
        else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);

            int index   = position - this.onlineFonts.size();

            fontInfo = FontRepository.getInstance().getFont(index);

            holder.nameView.setText(fontInfo.getFontName());

            // A null typeface leaves the TextView's current typeface in place.
            Typeface    fontTypeface    = fontInfo.loadTypeface(this.context);

            if (fontTypeface != null) {
                holder.nameView.setTypeface(fontTypeface);
            }
        }
    }

    @NonNull
    @Override
    public PeldaLioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater  inflater    = LayoutInflater.from(parent.getContext());
        View            view        = inflater.inflate(LayoutRes.editor_font_recyclerview_item, null);

        return new PeldaLioViewHolder(view);
    }
}
