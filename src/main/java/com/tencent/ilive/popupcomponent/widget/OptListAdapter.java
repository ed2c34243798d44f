/*
 * Backs a list widget with a list of ItemData entries, building one row per entry from a layout
 * with an icon and a label. Row taps go to a single registered listener together with the row
 * position and its entry. Callers supply the data with setDataList and the listener with
 * setListener, and getView reads both when a row is built or tapped.
 */
package com.tencent.ilive.popupcomponent.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ilive.popupcomponent.R;
import com.tencent.ilive.popupcomponent_interface.ItemData;
import com.tencent.ilive.popupcomponent_interface.OnClickItemListener;

import java.util.ArrayList;

public class OptListAdapter extends BaseAdapter {


    private ArrayList<ItemData> dataList = new ArrayList<>();
    private Context mContext;
    private OnClickItemListener mListener;

    public OptListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // A new row is inflated on every call and convertView is ignored, so each row has its own
        // click handler bound to its position.
        View itemRoot = View.inflate(mContext, R.layout.layout_opt_item, null);
        ((ImageView) itemRoot.findViewById(R.id.item_icon)).setImageDrawable(dataList.get(position).icon);
        ((TextView) itemRoot.findViewById(R.id.item_wording)).setText(dataList.get(position).wording);
        itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setListener is called, or after the listener is set to null,
                // are ignored.
                if (mListener != null) {
                    mListener.onClick(position, dataList.get(position));
                }
            }
        });
        return itemRoot;
    }

    public void setDataList(ArrayList<ItemData> data) {
        // The caller's list is stored by reference, so later changes to that list are seen by
        // getCount and getView.
        dataList = data;
    }

    public void setListener(OnClickItemListener listener) {
        this.mListener = listener;
    }
}
