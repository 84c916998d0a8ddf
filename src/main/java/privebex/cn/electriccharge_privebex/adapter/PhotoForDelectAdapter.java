/*
 * Shows a grid of picked photos followed by an "add" tile, capped at MAX cells in total.
 * getItemCount and getItemViewType together decide the cells: with MAX 4, two photos give three
 * cells (two photos and an add tile), while four photos give four photo cells and no add tile. The
 * add tile opens the photo picker preselected with the current paths; a photo cell opens a preview
 * or deletes its path. getPhotoMap turns the current paths into files keyed by position.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.roundimageview.RoundImageView;

public class PhotoForDelectAdapter extends RecyclerView.Adapter<PhotoForDelectAdapter.PhotoViewHolder>  {

    private Activity mContext;
    private LayoutInflater inflater;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    /**
     * Public and static, so changing it affects every instance, both the cell count and the
     * picker's photo limit.
     */
    public static int MAX = 4;


    /**
     * The constructor replaces this list with the caller's list, so removals here change the
     * caller's list too.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    public PhotoForDelectAdapter(Activity mContext, ArrayList<String> paths) {
        this.photoPaths = paths;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

    }


    /**
     * Keys are "i" plus the index, e.g. two paths give "i0" and "i1"; it also refreshes the grid
     * as a side effect.
     */
    public Map<String,File> getPhotoMap(){
        Map<String,File> map=new HashMap<>();
        for(int i=0;i<photoPaths.size();i++){
            map.put("i"+i,new File(photoPaths.get(i)));
        }
        notifyDataSetChanged();
        return  map;
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = null;
        // Any view type other than TYPE_ADD or TYPE_PHOTO leaves itemView null.
        switch (viewType){
            case TYPE_ADD:
                itemView=inflater.inflate(R.layout.photo_picke_item_add, parent, false);
                break;

            case TYPE_PHOTO:
                itemView = inflater.inflate(R.layout.picker_item_photo_iv, parent, false);
                break;
        }
        PhotoViewHolder photoViewHolder=new PhotoViewHolder(itemView);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
            // Glide is only started when AndroidLifecycleUtils.canLoadImage allows it for the
            // cell's context.
            if (AndroidLifecycleUtils.canLoadImage(holder.ivPhoto.getContext())) {
                Glide.with(mContext)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(holder.ivPhoto);
            }

            holder.iv_photo_btn_del.setVisibility(View.VISIBLE);

            holder.iv_photo_btn_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, then redraws everything so
                    // the add tile reappears when under MAX.
                    photoPaths.remove(position);
                    notifyDataSetChanged();
                }
            });

            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPreview.builder()
                            .setPhotos(photoPaths)
                            .setCurrentItem(position)
                            .start(mContext);
                }
            });

        }else{
            holder.ivAddPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is limited to MAX photos and gets the current paths as
                    // preselected, with camera on and preview off.
                    PhotoPicker.builder()
                            .setPhotoCount(MAX)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(photoPaths)
                            .start(mContext);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add tile, never more than MAX, e.g. 3 photos give 4 and 5 photos
        // give 4.
        return photoPaths.size() + 1 > MAX ? MAX : photoPaths.size() + 1;

    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits just after the last photo, but only when that index is below MAX, e.g.
        // 3 photos put it at index 3, while 4 photos leave no add tile.
        if (position == photoPaths.size() && position != MAX ) {
            return TYPE_ADD;
        }
        return TYPE_PHOTO;
    }


    /**
     * Both layouts are bound to the same holder, so ids missing from the inflated layout leave the
     * matching field null.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAddPhoto;
        private RoundImageView ivPhoto;
        private ImageView iv_photo_btn_del;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivAddPhoto = (ImageView) itemView.findViewById(R.id.iv_add_photo);
            ivPhoto = (RoundImageView) itemView.findViewById(R.id.iv_photo);
            iv_photo_btn_del = (ImageView) itemView.findViewById(R.id.iv_photo_btn_del);
        }
    }


}
