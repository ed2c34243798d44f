/*
 * Feeds the three-column stats grid from its own copy of NameNumItem entries. Item views are
 * recycled through a ViewHolder kept as the view's tag, and a divider follows each cell except a
 * row's third cell and the last one.
 */
package com.tencent.ilive.anchorfinishpagecomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.ilive.anchorfinishpagecomponentinterface.NameNumItem;

import java.util.ArrayList;

public class GridDataAdapter extends BaseAdapter {

    public static class ViewHolder {
        public TextView numTv;
        public TextView hintTv;
        public View line;
    }

    public ArrayList<NameNumItem> mList = new ArrayList<>();

    public int getCount() {
        return mList.size();
    }

    public NameNumItem getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new view gets a holder attached as its tag, and a recycled view reuses that
            // holder, skipping findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_liveover_item, parent, false);
            holder = new ViewHolder();
            holder.numTv = convertView.findViewById(R.id.live_over_item_num);
            holder.hintTv = convertView.findViewById(R.id.live_over_item_hint);
            holder.line = convertView.findViewById(R.id.live_over_item_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.numTv.setText(mList.get(position).num);
        holder.hintTv.setText(mList.get(position).name);
        holder.line.setVisibility(needShowLine(position) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Copies the entries instead of keeping the caller's list, and a null list makes addAll throw
     * NullPointerException.
     */
    public void setList(ArrayList<NameNumItem> list) {
        mList.clear();
        mList.addAll(list);
    }

    /**
     * With 5 items, positions 0, 1 and 3 show a divider, 2 ends its row and 4 is last.
     */
    public boolean needShowLine(int position) {
        // 每行都是3个，最后一列不需要显示分割线
        if (position % 3 == 2) {
            return false;
        }
        // 最后一项不显示分割线
        return position != mList.size() - 1;
    }
}
