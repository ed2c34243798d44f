/*
 * Backs a ListView of report reasons. Each row shows one string from the list. A tap reports the
 * choice to a ReportReasonCallback, together with whether the anchor is being reported. An
 * optional "other" reason is appended to the list at construction. A tap on a row whose text
 * matches it calls onOtherClicked; any other row calls onReasonClick. Rows are recycled through a
 * ViewHolder stored as the row view's tag.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.minicardcomponent.R;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;

import java.util.List;

public class ReasonListAdapter extends BaseAdapter {
    private Context context;
    private List<String> reasonList;
    private MiniCardComponent.ReportReasonCallback reasonCallback;
    private LayoutInflater layoutInflater;
    /**
     * Passed back unchanged in every callback, so the receiver knows whether the anchor or a
     * viewer is being reported.
     */
    private boolean isReportAnchor;
    /**
     * Stays null unless a non-empty text is given; a null value never equals a row's text, so
     * every tap then goes to onReasonClick.
     */
    private String reasonOtherText = null;

    public ReasonListAdapter(Context context, boolean isReportAnchor, List<String> reasonList, MiniCardComponent.ReportReasonCallback reasonCallback) {
        this(context, isReportAnchor, reasonList, null, reasonCallback);
    }

    public ReasonListAdapter(Context context, boolean isReportAnchor, List<String> reasonList, String reasonOtherText, MiniCardComponent.ReportReasonCallback reasonCallback) {
        this.context = context;
        this.isReportAnchor = isReportAnchor;
        this.reasonList = reasonList;
        if (reasonOtherText != null && !reasonOtherText.isEmpty()) {
            this.reasonOtherText = reasonOtherText;
            // This changes the caller's list: reasons [A, B] with other text C become [A, B, C].
            // The contains check keeps a reused list from gaining C twice.
            if (reasonList != null && !reasonList.contains(reasonOtherText)) {
                reasonList.add(reasonOtherText);
            }
        }
        this.reasonCallback = reasonCallback;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return reasonList == null ? 0 : reasonList.size();
    }

    @Override
    public Object getItem(int position) {
        if (reasonList != null && position < reasonList.size()) {
            return reasonList.get(position);
        } else {
            return "";
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (reasonList == null || reasonList.size() <= position) {
            return null;
        }
        ViewHolder clickHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_item_report_reason, null);
            ViewHolder holder = new ViewHolder();
            holder.reasonText = convertView.findViewById(R.id.tvReasonItem);
            convertView.setTag(holder);
            clickHolder = holder;
        } else {
            clickHolder = (ViewHolder) convertView.getTag();
        }
        clickHolder.reasonText.setText(reasonList.get(position));
        // Rebound on every call, so a recycled row reports its current position, which the click
        // handler reads back as the index.
        clickHolder.reasonText.setTag(position);
        // The listener is attached only once per row view. It reads the text and the tag at click
        // time, so it stays correct after the row is rebound to another position.
        if (!clickHolder.reasonText.hasOnClickListeners()) {

            clickHolder.reasonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reasonCallback != null) {
                        // Trimmed before it is compared with the other text and passed on, so
                        // surrounding whitespace in the row text is dropped.
                        String reason = clickHolder.reasonText.getText().toString().trim();
                        // 选择的是“自定义”
                        if (reason.equals(reasonOtherText)) {
                            reasonCallback.onOtherClicked(isReportAnchor, reasonOtherText);
                        } else {
                            reasonCallback.onReasonClick(isReportAnchor, (Integer) v.getTag(), reason);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView reasonText;

        private ViewHolder() {
        }
    }
}
