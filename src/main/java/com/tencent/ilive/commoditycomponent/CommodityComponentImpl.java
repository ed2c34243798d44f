/*
 * Inflates the commodity layout into its ViewStub slot and keeps the label inside it for text and
 * colour changes. A click anywhere on the entry goes to the callback set last, and the adapter
 * supplies the colour strings and the link. Each view setter does nothing until onCreate has
 * inflated the view, and nothing is replayed afterwards, so text or colour set earlier is lost.
 */
package com.tencent.ilive.commoditycomponent;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.ilive.commoditycomponent_interface.CommodityCallback;
import com.tencent.ilive.commoditycomponent_interface.CommodityComponent;
import com.tencent.ilive.commoditycomponent_interface.CommodityComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The SDK's goods link entry on the prepare page: a label on its slot whose click goes to the callback. The adapter
 * gives the label's colours and the link.
 */
public class CommodityComponentImpl extends UIBaseComponent implements CommodityComponent {
    private View mRootView;
    private TextView mCommodity;
    private CommodityComponentAdapter mAdapter;
    private CommodityCallback mCallback;

    /** Only a ViewStub root is inflated; any other root leaves the entry without a view. */
    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        if (root instanceof ViewStub) {
            ViewStub stub = (ViewStub) root;
            stub.setLayoutResource(R.layout.commodity_layout);
            mRootView = stub.inflate();
            mCommodity = mRootView.findViewById(R.id.tv_commodity);
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so setCallback may come before or after
                    // onCreate.
                    if (mCallback != null) {
                        mCallback.onClick();
                    }
                }
            });
        }
    }

    @Override
    public void setAdapter(CommodityComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void setVisibility(boolean isShow) {
        if (mRootView != null) {
            // Hiding uses GONE, so the entry gives up its space in the layout.
            mRootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setText(String text) {
        if (mCommodity != null) {
            mCommodity.setText(text);
        }
    }

    @Override
    public void setTextDefaultColor() {
        // Needs both the view and the adapter. The adapter's string must be a colour
        // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or the call throws
        // IllegalArgumentException.
        if (mCommodity != null && mAdapter != null) {
            mCommodity.setTextColor(Color.parseColor(mAdapter.getTextDefaultColor()));
        }
    }

    @Override
    public void setTextSelectedColor() {
        if (mCommodity != null && mAdapter != null) {
            // Same rule as the default colour, using the adapter's selected colour.
            mCommodity.setTextColor(Color.parseColor(mAdapter.getTextSelectedColor()));
        }
    }

    @Override
    public void setCallback(CommodityCallback callback) {
        mCallback = callback;
    }

    @Override
    public String getUrl() {
        // Null until an adapter is set; the link is read from the adapter on every call, not
        // stored.
        return mAdapter == null ? null : mAdapter.getUrl();
    }
}
