/*
 * setMenu and setTitle only store values until the sheet's view exists. onCreateView then builds
 * the title and one row per stored item from them, so setMenu must come before the sheet is shown.
 * A title that arrives later, as a looked-up name does, goes straight to the live title view. The
 * listener is read when a row is tapped; if it is null, a tap only closes the sheet.
 */
package com.tencent.ilive.supervisionmenucomponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;
import com.tencent.widget.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The supervision menu's sheet: an optional title, a row per item and a cancel row. A tap on a row closes the sheet
 * and tells the listener which item (or cancel) it was.
 */
public class SlidingMenuDialog extends BaseBottomDialog {
    private final List<SlidingMenuItem> items = new ArrayList<>();
    private SlidingMenuClickListener listener;
    private String title;
    private TextView titleView;

    public void setMenu(List<SlidingMenuItem> menuItems, SlidingMenuClickListener clickListener) {
        // The items are copied into this dialog's own list, so later changes to the caller's list
        // don't reach it; null gives a menu with only the cancel row.
        items.clear();
        if (menuItems != null) {
            items.addAll(menuItems);
        }
        listener = clickListener;
    }

    public void setTitle(String text) {
        title = text;
        if (titleView != null) {
            titleView.setText(text);
            // Null or empty text hides the title row, so an untitled sheet shows no blank header.
            titleView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_sliding_menu, container, false);
        titleView = root.findViewById(R.id.sliding_menu_title);
        // Applies a title that was set before the view existed.
        setTitle(title);
        LinearLayout itemList = root.findViewById(R.id.sliding_menu_items);
        for (final SlidingMenuItem item : items) {
            TextView row = (TextView) inflater.inflate(R.layout.layout_sliding_menu_item, itemList, false);
            row.setText(item.mMenuText);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes first, with state loss allowed, so it goes even after the
                    // activity state has been saved; the listener is told afterwards.
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onMenuItemClick(item);
                    }
                }
            });
            itemList.addView(row);
        }
        root.findViewById(R.id.sliding_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCancelItemClick();
                }
            }
        });
        return root;
    }
}
