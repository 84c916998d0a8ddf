/*
 * Shows a list of car types in a RecyclerView, each row giving a name and a picture loaded by
 * Glide. The caller owns the list. onCreateViewHolder inflates a row and caches its two views in
 * DefineViewHolder, and onBindViewHolder fills them from the entry at the given position. The list
 * must therefore not change size without notifying the adapter.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.GroupCarTypeListBean;

public class GroupCarTypeListAdapter extends RecyclerView.Adapter<GroupCarTypeListAdapter.DefineViewHolder> {
    private List<GroupCarTypeListBean> list;
    private Context context;
    public GroupCarTypeListAdapter(List<GroupCarTypeListBean> list,Context context) {
        this.list = list;
        this.context=context;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows rather than failing on
        // size().
        return null==list?0:list.size();
    }
    @Override
    public void onBindViewHolder(DefineViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getName());
        // If the picture fails to load, Glide shows the fallback drawable in the image view
        // instead.
        Glide.with(context)
                .load(list.get(position).getPicImage())
                .error(R.drawable.car_type_list_item_defuat_iv)
                .into(holder.imageView);
    }
    @Override
    public DefineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_cartype_list_item,parent,false);
        return new DefineViewHolder(view);
    }
    /**
     * Looks up the title and image views once per row, so binding does not search the view tree
     * each time.
     */
    static class DefineViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView imageView;
         public DefineViewHolder(View view){
            super(view);
            tvTitle =  view.findViewById(R.id.group_cartype_list_name);
            imageView=view.findViewById(R.id.group_cartype_list_iv);
        }
    }
}
