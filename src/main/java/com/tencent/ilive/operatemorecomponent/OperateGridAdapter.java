/*
 * A BaseAdapter that shows ItemModel icons, labels and red dots in a grid. It keeps the list it is
 * given by reference. Each cell's size is fixed once, when its view is first inflated: in
 * landscape, cells split the screen height across rows, and in portrait each cell takes one sixth
 * of the screen width. setIsLandscape must therefore be called before views are created, since
 * recycled views keep their earlier size.
 */
package com.tencent.ilive.operatemorecomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.uicomponent.operatemorecomponent.R;

import java.util.List;

public class OperateGridAdapter extends BaseAdapter
{
    private List<ItemModel> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean mIsLandscape;

    public OperateGridAdapter(Context context, List<ItemModel> datas)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    @Override
    public int getCount()
    {
        // A null list reports zero items, so getView is never asked for a row.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position)
    {
        if (mDatas != null) {
            return mDatas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so it changes whenever the list order changes.
        return position;
    }

    /**
     * A new view gets its ViewHolder stored as the tag. A recycled view reuses that tag and only
     * has its content rebound.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.operate_more_item_layout, parent, false);
            holder = new ViewHolder();
            holder.text = (TextView)convertView.findViewById(R.id.operate_more_item_text);
            holder.image = (ImageView)convertView.findViewById(R.id.operate_more_item_image);
            holder.redDot = convertView.findViewById(R.id.red_dot_view);
            // Landscape cells are 72dp wide and share the screen height minus 112dp among the
            // rows. With a 1080px screen height, dp2px giving 336px for 112dp, and 6 items, each
            // cell is (1080 - 336) / 3 = 248px tall.
            if(mIsLandscape)
            {
                // The list is laid out as two per row, so the row count is (mDatas.size() + 1) / 2.
                // For example, 6 items give 3 rows and 5 items give 3 rows.
                int height = (UIUtil.getScreenHeight(mContext) - UIUtil.dp2px(mContext, 112)) / ((mDatas.size() + 1) / 2);
                int width = UIUtil.dp2px(mContext, 72);

                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width,height);
                convertView.setLayoutParams(layoutParams);
            }
            else
            {
                int screenWidth = UIUtil.getScreenWidth(mContext);
                int height = UIUtil.dp2px(mContext,84);
                // On a 1080px-wide screen this gives cells 180px wide and 84dp tall.
                int columnCount = 6;
                int width = screenWidth / columnCount;

                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width,height);
                convertView.setLayoutParams(layoutParams);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        ItemModel model = mDatas.get(position);
        holder.text.setText(model.mText);
        holder.image.setImageResource(model.mImageId);
        // Visibility is set both ways because a recycled view still holds the previous item's
        // red-dot state.
        if (model.mNeedShowRedDot) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * This is read only when a cell is inflated; views already created keep their size.
     */
    public void setIsLandscape(boolean isLandscape)
    {
        mIsLandscape = isLandscape;
    }

    public final class ViewHolder
    {
        public TextView text;
        public ImageView image;
        public View redDot;

        private ViewHolder() {}
    }
}
