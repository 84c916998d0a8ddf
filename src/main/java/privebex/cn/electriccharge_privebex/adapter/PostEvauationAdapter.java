/*
 * Shows selectable status tags in a grid: each PostEvestatusBean carries a name and a click flag,
 * getView paints a tag filled blue when flagged and grey-outlined when not, and a tap flips the
 * flag and redraws the list. getChooseID then reads the flags and returns the names of the flagged
 * items joined by commas. The bean list is the shared state that the views and getChooseID both
 * read.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.PostEvestatusBean;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class PostEvauationAdapter extends BaseAdapter {
  private List<PostEvestatusBean> stringList;
  private Context context;
  public PostEvauationAdapter(List<PostEvestatusBean> stringList, Context context){
      this.stringList = stringList;
      this.context=context;
  }
  private String clickStringStatus="";

  /**
   * Joins the status names of selected items, not ids, with commas; e.g. selected "A" and "C" give
   * "A,C".
   */
  public String getChooseID(){
      sBuilderID = new StringBuilder();
      for(int i=0;i<stringList.size();i++){
          if(stringList.get(i).isClick()){
             String id= stringList.get(i).getStatusName();
              sBuilderID.append(id+",");
          }
      }
      // When StringUtils.isEmpty treats the builder as empty, "" is returned; otherwise the
      // trailing comma is removed and the result is also kept in clickStringStatus.
      if(StringUtils.isEmpty(sBuilderID)){
         return "";
      }else {
            clickStringStatus= sBuilderID.deleteCharAt(sBuilderID.length()-1).toString();
         return clickStringStatus;
      }
  }
     StringBuilder sBuilderID;
  @Override
  public int getCount() {
      return stringList.size();
  }

  @Override
  public Object getItem(int position) {
      return stringList.get(position);
  }

  @Override
  public long getItemId(int position) {
      // Item ids are just positions, so they are not stable if the list changes.
      return position;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
      ViewHolder viewHolder;
      // Rows are reused through the view tag, so colour, background, text and listener are all set
      // again below for each position.
      if(view == null){
          view = LayoutInflater.from(context).inflate(R.layout.postev_grideview_item,parent,false);
          viewHolder = new ViewHolder(view);
          view.setTag(viewHolder);
      }else{
          viewHolder = (ViewHolder) view.getTag();
      }
     if(stringList.get(position).isClick()){
         viewHolder.postevGrideviewItem.setTextColor(context.getResources().getColor(R.color.white));
         viewHolder.postevGrideviewItem.setBackground(context.getResources().getDrawable(R.drawable.bg_corg_blue));
     }else {
         viewHolder.postevGrideviewItem.setTextColor(context.getResources().getColor(R.color.nineb));
         viewHolder.postevGrideviewItem.setBackground(context.getResources().getDrawable(R.drawable.bg_corg_stroke_nineb));
     }
     viewHolder.postevGrideviewItem.setText(stringList.get(position).getStatusName());
     viewHolder.postevGrideviewItem.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // Flips the flag on the shared bean, then redraws the whole grid so this tag's
             // colours change.
             if(stringList.get(position).isClick()){
                 stringList.get(position).setClick(false);
             }else {
                 stringList.get(position).setClick(true);
             }
             notifyDataSetChanged();
         }
     });
      return view;
  }

  static class ViewHolder {
      @Bind(R.id.postev_grideview_item)
      TextView postevGrideviewItem;

      ViewHolder(View view) {
          ButterKnife.bind(this, view);
      }
  }

}
