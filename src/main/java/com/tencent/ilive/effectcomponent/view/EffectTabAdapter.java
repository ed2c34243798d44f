/*
 * Shows a row of tab names, marks the one at curSelected, and reports taps with the tab's text and
 * position through OnTabClickListener. The listener is handed to each holder when it is created,
 * so it must be set before the RecyclerView creates holders; holders made earlier keep the
 * listener they got.
 */
package com.tencent.ilive.effectcomponent.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.effectcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class EffectTabAdapter extends RecyclerView.Adapter {
    public class TabViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTab;
        private int currentIndex;
        private OnTabClickListener clickListener;

        public TabViewHolder(@NonNull View itemView, OnTabClickListener clickListener) {
            super(itemView);

            this.clickListener = clickListener;
            initView(itemView);
        }

        private void initView(View itemView) {
            tvTab = itemView.findViewById(R.id.tv_tab_name);

            tvTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Uses the text and index from the holder's last bind, so a recycled
                        // holder reports the tab it shows now.
                        clickListener.onClick(tvTab.getText().toString(), currentIndex);
                    }
                }
            });
        }

        public void setCurrentIndex(int index) {
            currentIndex = index;
        }

        public void setTabName(String name) {
            tvTab.setText(name);
        }

        public void setTabSelected(boolean selected) {
            if (selected) {
                tvTab.setTextColor(0xFFFF812F);
            } else {
                // An alpha of 0x70 (112 of 255) makes unselected tabs about 44% opaque white.
                tvTab.setTextColor(0x70FFFFFF);
            }
        }
    }

    public interface OnTabClickListener {

        void onClick(String text, int curPos);
    }

    /**
     * Defaults to 0, so the first tab is marked until setCurSelected is called; the value is not
     * checked against the tab count.
     */
    private int curSelected;
    private OnTabClickListener clickListener;
    private Context mContext;
    private List<String> tabList = new ArrayList<>();

    public EffectTabAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return tabList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        tabViewHolder.setTabName(tabList.get(position));
        tabViewHolder.setCurrentIndex(position);

        if (position == curSelected) {
            tabViewHolder.setTabSelected(true);
        } else {
            tabViewHolder.setTabSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.effect_tab_layout, parent, false);
        return new TabViewHolder(view, clickListener);
    }

    /**
     * Rebinds every tab so the old and the new mark both update.
     */
    public void setCurSelected(int curSelected) {
        this.curSelected = curSelected;
        notifyDataSetChanged();
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        clickListener = onTabClickListener;
    }

    /**
     * Copies the names into the adapter's own list, so later changes to the caller's list do not
     * show until this is called again.
     */
    public void setTabList(List<String> tabList) {
        this.tabList.clear();
        this.tabList.addAll(tabList);
        notifyDataSetChanged();
    }
}
