/*
 * Drives a banner carousel in a RecyclerView from a list of banner entries. For three or more
 * entries it fakes endless scrolling by reporting a huge item count and mapping each adapter
 * position back to an entry with position % size. getItemCount also shows or hides the page
 * indicator passed in. A tap sends a user with no stored id or type to the login screen.
 * Otherwise, when the entry has a jump URL, the tap saves the entry's share id, type and model to
 * shared preferences and opens a WebActivity with the URL and title.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ServerFragmentBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.activty.PrepareLoginActivity;
import privebex.cn.electriccharge_privebex.ui.activty.WebActivity;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.rxBanner.BannerIndicator;

/**
 * - 列表 banner
 */

public class ServerFragmentrAdapter extends RecyclerView.Adapter<ServerFragmentrAdapter.ViewHolder> {
    private Context context;
    private List<ServerFragmentBean.DataBean> list;
    BannerIndicator bannerIndicator;
    /**
     * Set only by getItemCount when exactly two entries exist.
     */
    boolean twoPicture;

    public ServerFragmentrAdapter(Context context, List<ServerFragmentBean.DataBean> list, BannerIndicator bannerIndicator) {
        this.list = list;
        this.context = context;
        this.bannerIndicator = bannerIndicator;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A single banner uses its own item layout; any other count uses the shared one. The
        // choice is made per created view, so changing the list size later does not re-inflate
        // views already held.
        if (list.size() == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.server_fragment_item_one, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.server_fragment_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //图片滚动，无限循环
        Glide.with(context).load(list.get(position % list.size()).getPicurl()).error(R.drawable.server_fragment_bg).into(holder.imageView);
        // The listener captures this position, and with three entries position 7 resolves to entry
        // 7 % 3 = 1. The list is never empty here because getItemCount returns 0 for an empty
        // list, so the modulo never divides by zero.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on every tap, not at bind time, so a user who logs in later can
                // use banners that are already bound.
                if (StringUtils.isEmpty(UseUtils.getUseID(context)) || StringUtils.isEmpty(UseUtils.getUseType(context))) {
                    //去登陆
                    Intent toLogin = new Intent(context, PrepareLoginActivity.class);
                    context.startActivity(toLogin);
                    return;
                }
                if (!StringUtils.isEmpty(list.get(position % list.size()).getJumpurl())) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", list.get(position % list.size()).getJumpurl());
                    intent.putExtra("content", list.get(position % list.size()).getTitle());
                    // The three share values are written before the activity starts so the web
                    // screen can read them from preferences.
                    SharedPreferencesUtils.setParam(context, StatusCode.shareId,
                            list.get(position % list.size()).getShareId());
                    SharedPreferencesUtils.setParam(context, StatusCode.shareType,
                            list.get(position % list.size()).getShareType());
                    SharedPreferencesUtils.setParam(context, StatusCode.shareModel,
                            list.get(position % list.size()).getShareModel());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Also sets indicator visibility as a side effect, since the list view calls this method
        // whenever it lays out. Zero or one entry hides the indicator, two entries show two fixed
        // pages without looping, and three or more report Integer.MAX_VALUE pages.
        if (list.size() < 2) {
            bannerIndicator.setVisibility(View.GONE);
            return list.size();
        } else if (list.size() == 2) {
            twoPicture = true;
            bannerIndicator.setVisibility(View.VISIBLE);
            return 2;
        } else {
            bannerIndicator.setVisibility(View.VISIBLE);
            //返回最大值，滚动的关键
            return Integer.MAX_VALUE;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
        }
    }
}
