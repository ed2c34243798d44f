/*
 * Runs the link-mic entrance button. onCreate inflates an ImageView from the stub and forwards its
 * clicks as LINK_MIC_ENTRANCE to the listener set by addLinkMicClickListener.
 * updateLinkMicViewState swaps the icon and, for OPENING, starts an endless rotation.
 * showLinkMicChooseDialog opens a grid dialog whose items are built once from ItemsConfig and
 * which reports taps to the same listener. onCreate must precede state updates, which use the
 * inflated view.
 */
package com.tencent.ilive.linkmicoperatecomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateAdapter;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateClickListener;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

import java.util.ArrayList;

public class LinkMicOperateComponentImpl extends UIBaseComponent implements LinkMicOperateComponent {
    private String tag = "LinkMicComponentImpl";
    private ImageView linkMicView;
    private LinkMicOperateAdapter adapter;
    private ArrayList<ItemModel> data;
    private LinkMicOperateGridAdapter gridAdapter;
    private Context context;
    private RotateAnimation rotateAnimation;
    private LinkMicOperateClickListener listener;
    @Override
    public void init(LinkMicOperateAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onCreate(View stubView) {
        super.onCreate(stubView);
        context = stubView.getContext();
        ViewStub viewStub = (ViewStub) stubView;
        viewStub.setLayoutResource(R.layout.link_mic_operate_entrance_layout);
        linkMicView = (ImageView)viewStub.inflate();
        linkMicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is registered are ignored.
                if (listener != null){
                    listener.onclick(LinkMicOperateClickListener.OperateType.LINK_MIC_ENTRANCE);
                }
            }
        });
    }

    @Override
    public void updateLinkMicViewState(LinkMicState state) {
        // States other than the three listed leave the icon and animation unchanged.
        switch (state){
            case UNOPEN:
                // 展示未连麦状态
                changeImageResource(R.drawable.link_mic_operate_idle);
                break;
            case LINKING:
                // 展示连麦中状态
                changeImageResource(R.drawable.link_mic_operate_linking);
                break;
            // changeImageResource cancels any running animation, so the rotation has to start
            // after it or it would stop at once.
            case OPENING:
                // 展示连麦中状态
                changeImageResource(R.drawable.link_mic_operate_linking);
                setViewAnimation();
                break;
        }
    }

    /**
     * A non-positive id returns early, leaving the current image and any animation in place.
     */
    private void changeImageResource(int resId){
        if (resId <= 0){
            return;
        }
        linkMicView.setImageResource(resId);
        cancelAnimation();
    }

    @Override
    public void addLinkMicClickListener(LinkMicOperateClickListener listener){
        // Only one listener is kept; a later call replaces it, and a dialog takes whichever is set
        // when it opens.
        this.listener = listener;
    }

    private void setViewAnimation() {
        // One full turn every 2000 ms about the view's centre, repeated without end until
        // cancelAnimation.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        linkMicView.startAnimation(rotateAnimation);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        cancelAnimation();
    }

    private void cancelAnimation() {
        if (rotateAnimation != null){
            rotateAnimation.cancel();
        }
        if (linkMicView != null){
            linkMicView.clearAnimation();
        }
    }

    @Override
    public void showLinkMicChooseDialog(FragmentActivity fragmentActivity, boolean isLandscape) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        initLinkMicDialogData();
        // Both the dialog and the grid adapter are created with landscape set to false.
        LinkMicOperateDialog dialog = new LinkMicOperateDialog(gridAdapter, false);
        dialog.setListener(listener);
        dialog.show(fragmentManager.beginTransaction(), "link_mic_operate_dialog");
    }

    private void initLinkMicDialogData() {
        // Items and adapter are created on the first call and reused; the dialog drops its own
        // reference on dismiss, but this field keeps the adapter for the next dialog.
        if (gridAdapter == null) {
            data = ItemsConfig.getItems();
            gridAdapter = new LinkMicOperateGridAdapter(context, data, false);
        }
    }
}
