/*
 * Builds its views in code. onCreate puts a hidden goods entry TextView into the root slot, and
 * the first recommendCommodity puts a bubble TextView into the stub given by setGoodsBubbleView.
 * Both open an inner web page on tap: the entry with the latest jump URL, the bubble with its own
 * commodity's URL. setGoodNum shows the entry while the count is above 0. onCreate must run before
 * setGoodNum or setECommerceEnable, since both use the entry.
 */
package com.tencent.ilive.uicomponent.ecommercecomponent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceAdapter;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceComponent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.RecommendBubbleListener;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.model.CommodityBean;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.ilivesdk.webcomponent.activity.TransparentTitleWebActivity;

/**
 * The room's goods entry: a "商品 n" button in its slot while the live sells goods, opening the goods page; the
 * recommended commodity in a bubble (name and price) that opens the commodity's page.
 */
public class ECommerceComponentImpl extends UIBaseComponent implements ECommerceComponent {
    private ECommerceAdapter adapter;
    private TextView entry;
    private ViewStub bubbleStub;
    private TextView bubble;
    private RecommendBubbleListener bubbleListener;
    private String programId;
    private String jumpUrl;
    private int goodNum;
    private boolean audience;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        entry = new TextView(rootView.getContext());
        entry.setVisibility(View.GONE);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jumpUrl is read at tap time, so a later setJumpUrl changes where the entry goes.
                openPage(jumpUrl);
            }
        });
        put(rootView, entry);
    }

    private static void put(View slot, View view) {
        // A ViewStub slot is replaced in its parent by the view, at the stub's index and with the
        // stub's layout params, so the view takes the stub's place. Any other slot must be a
        // ViewGroup, and the view is appended to it.
        if (slot instanceof ViewStub) {
            ViewGroup parent = (ViewGroup) slot.getParent();
            int index = parent.indexOfChild(slot);
            parent.removeViewAt(index);
            parent.addView(view, index, slot.getLayoutParams());
        } else {
            ((ViewGroup) slot).addView(view);
        }
    }

    private void openPage(String url) {
        // With no URL, a tap does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uses the entry's context, so onCreate must have run before any tap.
        Intent intent = new Intent(entry.getContext(), TransparentTitleWebActivity.class);
        intent.putExtra("url", url);
        StartWebViewHelper.startInnerWebView(entry.getContext(), intent);
    }

    @Override
    public void init(ECommerceAdapter adapter, boolean landscape) {
        this.adapter = adapter;
    }

    @Override
    public void setGoodsBubbleView(ViewStub bubbleStub) {
        this.bubbleStub = bubbleStub;
    }

    @Override
    public void setOnRecommendBubbleListener(RecommendBubbleListener listener) {
        bubbleListener = listener;
    }

    @Override
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
        boolean visible = goodNum > 0;
        // The label is updated on every call; for example, 3 gives "商品 3".
        entry.setText("商品 " + goodNum);
        // Visibility and the adapter callback change only when the count crosses zero. Going from
        // 0 to 3 shows the entry and reports true; 3 to 5 only relabels it; 5 to 0 hides it and
        // reports false.
        if (visible != (entry.getVisibility() == View.VISIBLE)) {
            entry.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (adapter != null) {
                adapter.onECommerceIconVisible(visible);
            }
        }
    }

    @Override
    public void recommendCommodity(final CommodityBean commodity) {
        // Needs a commodity and either a bubble already made or a stub to make one from.
        if (commodity == null || (bubble == null && bubbleStub == null)) {
            return;
        }
        // The stub is used once; later calls reuse the bubble.
        if (bubble == null) {
            bubble = new TextView(bubbleStub.getContext());
            put(bubbleStub, bubble);
        }
        bubble.setText(commodity.name + "  ¥" + commodity.price);
        // The click handler is replaced on each call, so the bubble opens the latest commodity.
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(commodity.jumpUrl);
            }
        });
        bubble.setVisibility(View.VISIBLE);
        // The listener hears every call, even when the bubble was already visible.
        if (bubbleListener != null) {
            bubbleListener.onBubbleShow();
        }
    }

    @Override
    public void cancelRecommend() {
        // A bubble that was never made, or is already hidden, gives no hide callback.
        if (bubble == null || bubble.getVisibility() != View.VISIBLE) {
            return;
        }
        bubble.setVisibility(View.GONE);
        if (bubbleListener != null) {
            bubbleListener.onBubbleHide();
        }
    }

    @Override
    public void setIsAudience() {
        audience = true;
    }

    @Override
    public void setECommerceEnable(boolean enable) {
        // Disabling the entry stops taps from opening the goods page but leaves it visible.
        entry.setEnabled(enable);
    }
}
