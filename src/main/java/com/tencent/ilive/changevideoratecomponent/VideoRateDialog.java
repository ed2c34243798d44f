/*
 * Holds its own copy of the rates and builds one TextView row per entry into the menu's item list.
 * Rows can be built only after onCreateView has stored the inflater and the list view. Rates given
 * earlier wait and are drawn when the view is made, and rates given later rebuild the rows at
 * once. A row tap does not close the sheet; closing is left to the listener, while cancel tells
 * the listener and then dismisses.
 */
package com.tencent.ilive.changevideoratecomponent;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ilive.changevideoratecomponent_interface.model.ChangeVideoRateListener;
import com.tencent.ilive.changevideoratecomponent_interface.model.VideoRateItemData;
import com.tencent.widget.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The video rate sheet: a row per rate (the selected one in blue) and a cancel row. A tapped rate goes to the listener
 * with its position; cancel and every close of the sheet are told too.
 */
public class VideoRateDialog extends BaseBottomDialog {
    private final List<VideoRateItemData> rates = new ArrayList<>();
    private ChangeVideoRateListener listener;
    private LinearLayout rateRows;
    private LayoutInflater inflater;

    public void setRates(List<VideoRateItemData> list) {
        // Expects a non-null list; the component always passes its own list.
        rates.clear();
        rates.addAll(list);
        fillRows();
    }

    public void setListener(ChangeVideoRateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for fillRows, which inflates each row with it. Nothing else sets it, so rows can't
        // be built before this runs.
        this.inflater = inflater;
        View root = inflater.inflate(R.layout.layout_sliding_menu, container, false);
        rateRows = root.findViewById(R.id.sliding_menu_items);
        // Draws any rates that were set before the view existed.
        fillRows();
        root.findViewById(R.id.sliding_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCancel();
                }
                // Allowing state loss lets cancel close the sheet even after the activity saved
                // its state.
                dismissAllowingStateLoss();
            }
        });
        return root;
    }

    private void fillRows() {
        // Before onCreateView there is no row container, so a call only stores the rates.
        if (rateRows == null) {
            return;
        }
        // Rows are rebuilt from scratch each time, so a second list never stacks on the first.
        rateRows.removeAllViews();
        for (int i = 0; i < rates.size(); i++) {
            final VideoRateItemData item = rates.get(i);
            // Copied to a final local so each row's listener reports its own index; the third row,
            // for example, reports 2.
            final int position = i;
            TextView row = (TextView) inflater.inflate(R.layout.layout_sliding_menu_item, rateRows, false);
            row.setText(item.wording);
            row.setSelected(item.selected);
            // Only the selected row is recoloured; the others keep the item layout's colour.
            if (item.selected) {
                row.setTextColor(Color.parseColor("#FF1E88E5"));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickDataItem(item, position);
                    }
                }
            });
            rateRows.addView(row);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal, including the one cancel triggers and the component's hide.
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }
}
