/*
 * A RecyclerView adapter for the landscape list. It binds each ItemModel into the landscape item
 * layout and forwards row taps to the listener set through setOnItemClickListener.
 * setOnItemClickListener must be called before rows are bound, because each bind captures the
 * listener current at that moment.
 */
package com.tencent.ilive.operatemorecomponent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.uicomponent.operatemorecomponent.R;

import java.util.List;

public class OperateLandListAdapter extends RecyclerView.Adapter<OperateLandListAdapter.ViewHolder>
    {
        private List<ItemModel> mDatas;
        private OperationMoreItemClickListener onItemClickListener;

        public OperateLandListAdapter(Context context, List<ItemModel> datas)
        {
            this.mDatas = datas;
        }

        @Override
        public int getItemCount()
        {
            // A null list reports zero rows, so onBindViewHolder never reads it.
            if (mDatas != null) {
                return mDatas.size();
            } else {
                return 0;
            }
        }

        public void setOnItemClickListener(OperationMoreItemClickListener listener)
        {
            this.onItemClickListener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
        {
            // Binding passes the current listener, so rows bound after a listener change use the
            // new one.
            holder.populate(mDatas.get(position), onItemClickListener);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operate_more_item_landscape_layout, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public long getItemId(int position)
        {
            // The id is the position, so it shifts when the list is reordered.
            return position;
        }

        public interface OperationMoreItemClickListener
        {
            void onItemClick(ItemModel item);
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder
        {
            public TextView text;
            public ImageView image;
            public View redDot;

            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.operate_more_item_text);
                image = (ImageView) itemView.findViewById(R.id.operate_more_item_image);
                redDot = itemView.findViewById(R.id.red_dot_view);
            }

            /**
             * A new click listener is set on each bind, so a recycled row reports its current item
             * and not the one it showed before.
             */
            public void populate(final ItemModel item, final OperationMoreItemClickListener listener)
            {
                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        listener.onItemClick(item);
                    }
                });
                text.setText(item.mText);
                image.setImageResource(item.mImageId);
                // Set both ways because a recycled row keeps the previous item's red-dot state.
                redDot.setVisibility(item.mNeedShowRedDot ? View.VISIBLE : View.GONE);
            }
        }
    }
