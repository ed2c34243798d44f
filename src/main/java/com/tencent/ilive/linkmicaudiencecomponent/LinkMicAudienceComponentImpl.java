/*
 * Inflates the audience link-mic view from the owner ViewStub and turns clicks on its stop text
 * and small-window area into typed events for a single listener. getLinkSmallWindowLayout returns
 * null until onCreate has run. The listener can be set at any time because onClick reads it when
 * the click happens.
 */
package com.tencent.ilive.linkmicaudiencecomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.ilive.linkmicaudiencecomponent_interface.LinkMicAudienceAdapter;
import com.tencent.ilive.linkmicaudiencecomponent_interface.LinkMicAudienceClickListener;
import com.tencent.ilive.linkmicaudiencecomponent_interface.LinkMicAudienceComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * 观众连麦相关Component
 */
public class LinkMicAudienceComponentImpl extends UIBaseComponent implements LinkMicAudienceComponent, View.OnClickListener{
    private String TAG = "LinkMicAudienceComponentImpl";
    private LinkMicAudienceAdapter mAdapter;
    private FrameLayout mContentLayout;
    private FrameLayout mLinkMicSmallWindowLayout;
    private TextView mStopLinkMicTextView;
    private Context mContext;

    private LinkMicAudienceClickListener mListener;
    @Override
    public void addLinkMicClickListener(LinkMicAudienceClickListener listener) {
        // Replaces any previously set listener, since only one is held.
        mListener=listener;
    }

    @Override
    public ViewGroup getLinkSmallWindowLayout() {
        return mLinkMicSmallWindowLayout;
    }

    @Override
    public void init(LinkMicAudienceAdapter adapter) {
        mAdapter=adapter;
    }

    @Override
    public void onClick(View v) {
        // This object is the click listener for both views, so the source is matched by identity.
        // The stop text yields STOP_LINK and the small window yields STATR_LINK, and clicks
        // arriving with no listener are ignored.
        if(v==mStopLinkMicTextView){
            if(mListener!=null){
                mListener.onclick(LinkMicAudienceClickListener.ClickType.STOP_LINK);
            }
        }else if(v==mLinkMicSmallWindowLayout){//点击小window窗口
            if(mListener!=null){
                mListener.onclick(LinkMicAudienceClickListener.ClickType.STATR_LINK);
            }
        }

    }

    @Override
    public void onCreate(View ownerView) {
        super.onCreate(ownerView);
        mContext=ownerView.getContext();
        ViewStub stub=(ViewStub)ownerView;
        stub.setLayoutResource(R.layout.layout_link_mic_audience_view);
        mContentLayout=(FrameLayout)stub.inflate();
        // Both ids must exist in the inflated layout, or the setOnClickListener calls below fail
        // on null.
        mLinkMicSmallWindowLayout=mContentLayout.findViewById(R.id.layout_small_window);
        mStopLinkMicTextView=mContentLayout.findViewById(R.id.text_stop_link_mic);
        mStopLinkMicTextView.setOnClickListener(this);
        mLinkMicSmallWindowLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
