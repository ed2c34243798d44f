/*
 * Grid adapter over a list of ItemModel, treating a null list as empty. Each cell is inflated and
 * sized once, keeps its views in a ViewHolder stored as the tag, and is refilled on reuse with the
 * item's title and icon resource.
 */
package com.tencent.ilive.linkmicoperatecomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.falco.utils.UIUtil;

import java.util.ArrayList;

public class LinkMicOperateGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ItemModel> items;
    private LayoutInflater mInflater;
    private boolean isLandScape;

    public LinkMicOperateGridAdapter(Context context, ArrayList<ItemModel> items, boolean isLandscape) {
        this.context = context;
        this.items = items;
        this.isLandScape = isLandscape;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null)
            return items.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is built only when no recycled view is offered; recycled ones keep the size
        // set here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_link_mic_operate_choose_item, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.link_mic_item_title);
            holder.icon = convertView.findViewById(R.id.link_mic_item_icon);
            // Landscape cells are 72dp wide and share the height left after 112dp, e.g. 5 items
            // give 5/2 = 2 rows of half that height; max(1, ...) stops division by zero for one
            // item.
            if (isLandScape){
                int width = UIUtil.dp2px(context, 72);
                int height = (UIUtil.getScreenHeight(context) - UIUtil.dp2px(context, 112)) / Math.max(1, items.size()/2);
                convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
            } else {
                // Portrait cells split the screen width evenly across all items, e.g. 1080 px over
                // 3 items gives 360 px each, at a fixed height of 172dp.
                int screenWidth = UIUtil.getScreenWidth(context);
                int width = screenWidth / items.size() ;
                int height = UIUtil.dp2px(context, 172);
                convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
            }
            convertView.setTag(holder);
        } else{
            // A recycled view already carries its ViewHolder, so the lookups are skipped.
            holder = (ViewHolder)convertView.getTag();
        }
        ItemModel item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(item.getIconResourceId());
        return convertView;
    }

    public final class ViewHolder {
        public TextView title;
        public ImageView icon;

        private ViewHolder() {}
    }
}
