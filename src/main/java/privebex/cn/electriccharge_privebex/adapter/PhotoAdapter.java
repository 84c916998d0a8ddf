/*
 * A RecyclerView adapter over a list of local photo file paths. getItemCount and getItemViewType
 * together decide whether a trailing add tile appears, onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder loads each photo with Glide.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import privebex.cn.electriccharge_privebex.R;

/**
 * Grid of the chosen photos plus a trailing add tile (view type 1) while fewer than MAX are
 * chosen. Taps are handled by the caller (RecyclerItemClickListener). The list is held, not
 * copied.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    /**
     * Public and not final, so changing it alters the cap of every PhotoAdapter at once.
     */
    public static int MAX = 4;
    private final Context context;
    private final ArrayList<String> photoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                viewType == TYPE_ADD ? R.layout.photo_picke_item_add : R.layout.picker_item_photo_iv, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Add-tile rows need no binding; their layout shows as inflated.
        if (getItemViewType(position) == TYPE_PHOTO) {
            // Hidden on every bind, so no photo row shows its delete button.
            holder.itemView.findViewById(R.id.iv_photo_btn_del).setVisibility(View.GONE);
            Glide.with(context)
                    .load(Uri.fromFile(new File(photoPaths.get(position))))
                    .centerCrop()
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into((ImageView) holder.itemView.findViewById(R.id.iv_photo));
        }
    }

    @Override
    public int getItemCount() {
        // Gives one slot beyond the photos, capped at MAX. With MAX 4: 2 photos give 3 items, 3
        // photos give 4 items (the last is the add tile), and 4 or more photos give 4 photo items
        // and no add tile.
        return Math.min(photoPaths.size() + 1, MAX);
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at index photoPaths.size(). With 3 photos, position 3 is the add tile;
        // with 4 photos the count ends at index 3, so the add tile is never returned.
        return position == photoPaths.size() && position != MAX ? TYPE_ADD : TYPE_PHOTO;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
