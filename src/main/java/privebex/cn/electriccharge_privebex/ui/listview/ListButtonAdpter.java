/*
 * A list adapter that shows each ListButton as an icon with a caption. Both values are stored as
 * resource ids and are resolved on every getView call.
 */
package privebex.cn.electriccharge_privebex.ui.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ListButtonAdpter extends BaseAdapter {
   private List<ListButton> mList;
    private Context mContext;
    /**
     * ICON 加载帮助类
     */
    public ImageLoader imageLoader;
    /**
     * Keeps the ImageLoader singleton in the public imageLoader field.
     */
    public ListButtonAdpter(Context context,List<ListButton> list){
        this.mContext=context;
        this.mList=list;
        imageLoader = ImageLoader.getInstance();
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Both the image and the text are set on every call, so nothing
        // from its previous position remains.
        if (convertView==null) {
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_button_list, null);
        }
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.image=(ImageView) convertView.findViewById(R.id.iv_button_list_image);
        viewHolder.tx=(TextView) convertView.findViewById(R.id.tx_button_list_buttoncontent);
        // Both values must be valid resource ids. An id that names no drawable or string makes
        // getDrawable or getString throw Resources.NotFoundException.
        viewHolder.image.setImageDrawable(mContext.getResources().getDrawable(mList.get(position).getImageId()));
        viewHolder.tx.setText(mContext.getString(mList.get(position).getButtonContent()));
        return convertView;
    }

    class ViewHolder{
        private TextView tx;
        private ImageView image;
    }
}
