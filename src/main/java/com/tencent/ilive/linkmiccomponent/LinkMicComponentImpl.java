/*
 * Shows the link-mic UI for a live room. onCreate inflates the anchor layout from a ViewStub and
 * wires a throttled mute button. showLinkMicView then adds or removes video containers inside the
 * layout given to setLinkMicLayout: either one half-screen container, or up to three small ones
 * tracked by uid. Notice texts are added to and removed from the inflated main layout. While a
 * container is shown, the component listens for global layout so the mute button hides when the
 * soft keyboard opens. init must run before the adapter is used by the click handler or customUI,
 * and showLinkMicView returns null until setLinkMicLayout is called.
 */
package com.tencent.ilive.linkmiccomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponent;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponentAdapter;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicMediaInfo;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.custom.UICustomUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦UI组件
 */
public class LinkMicComponentImpl extends UIBaseComponent implements LinkMicComponent,
        ViewTreeObserver.OnGlobalLayoutListener {
    private Context mContext;
    private ViewGroup linkMicLayout;
    private RelativeLayout mainLayout;
    private FrameLayout linkMicContainer;
    private TextView mAnchorNoticeText;
    private TextView mLinkAnchorNoticeText;
    private ImageView muteImageView;
    private long muteImageViewLastClickTime;      // 静音按钮上次被点击的时间
    private long muteNoticeLastShowTime;          // 静音提示上次被显示的时间
    private OnLinkMicListener mListener;
    private LinkMicComponentAdapter adapter;

    /**
     * Parallel lists: index i of the container list holds the view shown for the media info at
     * index i of the info list, and showSmallVideoLinkMicView always adds and removes entries from
     * both together.
     */
    private List<ViewGroup> multiLinkMicContainerList;
    private List<LinkMicMediaInfo> multiLinkMicMediaInfoList;
    /**
     * The last media info passed to showLinkMicView; the mute click handler reports its uid.
     */
    private LinkMicMediaInfo mLinkMicMediaInfo;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ReportListener reportListener;
    private static final String TAG = "LinkMicComponentImpl";
    /**
     * Set from the show flag on every showLinkMicView call with non-null info;
     * setMuteImageViewVisible only re-shows the button while this is true.
     */
    private boolean hasShowLinkMic = false;
    /**
     * Cap on small-video containers; a show beyond this count returns null and adds nothing.
     */
    private static final int MULTI_LINK_COUNT = 3;

    @Override
    public void init(LinkMicComponentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(View container) {
        super.onCreate(container);

        mContext = container.getContext();
        // The container must be a ViewStub or this cast throws; inflating replaces the stub in its
        // parent, so this works once per stub.
        ViewStub viewStub = (ViewStub) container;
        viewStub.setLayoutResource(R.layout.link_mic_anchor_layout);
        mainLayout = (RelativeLayout) viewStub.inflate();
        muteImageView = (ImageView) mainLayout.findViewById(R.id.link_mic_mute_btn);
        // Moves the button to the end of the main layout's child order so it draws above the
        // siblings present at this point.
        muteImageView.bringToFront();

        muteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == mListener) {
                    return;
                }

                // A click more than 1000 ms after the last accepted click toggles mute; faster
                // clicks show a toast at most once per second. Rejected clicks do not reset the
                // window. E.g. clicks at 0, 500 and 800 ms: 0 mutes, 500 toasts, and 800 does
                // nothing because the toast was shown 300 ms earlier.
                if (System.currentTimeMillis() - muteImageViewLastClickTime > 1000) { // 如果距离上次点击时间大于1s
                    mListener.onLinkMicMute(mLinkMicMediaInfo.uid);
                    muteImageViewLastClickTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - muteNoticeLastShowTime > 1000) { // 如果距离上次静音提示时间大于1s
                    adapter.getToast().showToast("请不要频繁点击静音按钮");
                    muteNoticeLastShowTime = System.currentTimeMillis();
                    if (null != reportListener) {
                        reportListener.reportMuteBtnClickFrequently();
                    }
                }
            }
        });
    }

    private void customUI(View view) {
        // Applies the custom UI settings registered for LinkMicComponent to every view under the
        // given root.
        UICustomUtils.customAllViews(view, adapter.getCustomUIConfigService().getUICustoms(LinkMicComponent.class));
    }

    @Override
    public void onGlobalLayout() {
        setMuteImageViewVisible();
    }

    /**
     * Runs on each global layout while registered. It hides the button while the keyboard is up
     * and restores it only when a link-mic view is shown; it never hides it otherwise. mContext
     * must be an Activity for the cast below.
     */
    private void setMuteImageViewVisible() {

        if (muteImageView == null) {
            return;
        }

        if (KeyboardUtil.isKeyboardShown((Activity) mContext)) {
            muteImageView.setVisibility(View.GONE);
        } else {
            if (hasShowLinkMic) {
                muteImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setLinkMicLayout(ViewGroup view) {
        linkMicLayout = view;
    }

    @Override
    public void setLinkMicListener(OnLinkMicListener listener) {
        mListener = listener;
    }

    @Override
    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public void showAnchorNoticeText(boolean show, String notice) {
        showAnchorNotice(show, notice);
    }

    @Override
    public void showOppositeNoticeText(boolean show, String notice) {
        showOppositeNotice(show, notice);
    }

    @Override
    public void showOppsiteMuteView(boolean oppsiteMuted) {
        if (muteImageView != null) {
            muteImageView.setImageResource(
                    oppsiteMuted ?
                            R.drawable.mute_close :
                            R.drawable.mute_open
            );
        }

    }

    /**
     * linkMicType为0时是半屏连麦，为1时是小视频连麦
     * @param show
     * @param mediaInfo
     */
    @Override
    public ViewGroup showLinkMicView(boolean show, LinkMicMediaInfo mediaInfo) {
        if (null == mediaInfo) {
            return null;
        }
        hasShowLinkMic = show;
        mLinkMicMediaInfo = mediaInfo;
        // Type 0 gives a half-screen view and type 1 a small-video view. Any other type returns
        // null, but the flag and media info above are still updated.
        if (mLinkMicMediaInfo.linkMicType == 0) {
            return showHalfScreenLinkMicView(show, mediaInfo);
        } else if (mLinkMicMediaInfo.linkMicType == 1) {
            return showSmallVideoLinkMicView(show, mediaInfo);
        }
        return null;
    }

    private void showAudioLinkMicView(boolean show) {
    }

    /**
     * Keeps a single container in linkMicContainer: show builds a new one, and hide removes it.
     * Both paths return the container so the caller can attach or detach video.
     */
    private ViewGroup showHalfScreenLinkMicView(boolean show, LinkMicMediaInfo mediaInfo) {
        if (mediaInfo == null || linkMicLayout == null) {
            return null;
        }
        if (show) {
            linkMicContainer = new FrameLayout(mContext);
            // The height is 1.44 times half the screen width; e.g. a screen 1080 px wide gives a
            // 540 x 777 px container (540 * 1.44 = 777.6, truncated).
            int linkMicContainerHeight = (int) ((UIUtil.getScreenWidth(mContext) / 2) * 1.44);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(mContext) / 2,
                    linkMicContainerHeight);
            params.topMargin = UIUtil.dp2px(mContext, 150);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            linkMicContainer.setLayoutParams(params);
            linkMicContainer.setVisibility(View.VISIBLE);
            // Index 0 places the container beneath the other children of linkMicLayout.
            linkMicLayout.addView(linkMicContainer, 0);
            linkMicLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
            RelativeLayout.LayoutParams muteLayoutParams =
                    (RelativeLayout.LayoutParams) muteImageView.getLayoutParams();
            // Puts the mute button 57 dp above the container's bottom edge (150 dp top + container
            // height). E.g. if dp2px multiplies by 3, 450 + 777 − 171 = 1056 px.
            muteLayoutParams.topMargin = UIUtil.dp2px(mContext, 150) + linkMicContainerHeight
                    - UIUtil.dp2px(mContext, 57);
            muteImageView.setLayoutParams(muteLayoutParams);
            muteImageView.setVisibility(View.VISIBLE);
            showOppsiteMuteView(mediaInfo.isMute);
            linkMicContainer.setTag("link_mic_the_other_view_tag");
            customUI(linkMicLayout);

        } else {
            linkMicLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            linkMicLayout.removeView(linkMicContainer);
            muteImageView.setVisibility(View.GONE);
            if (null != mAnchorNoticeText) {
                mAnchorNoticeText.setVisibility(View.GONE);
            }
        }
        // On hide, this returns the container that was just removed; the field still references
        // it.
        return linkMicContainer;
    }

    /**
     * Each show appends a container at the next free slot in a right-to-left row along the bottom.
     * Each hide removes the first entry whose uid matches.
     */
    private ViewGroup showSmallVideoLinkMicView(boolean show, LinkMicMediaInfo mediaInfo) {
        if (mediaInfo == null || linkMicLayout == null) {
            return null;
        }
        if (null == multiLinkMicMediaInfoList) {
            multiLinkMicMediaInfoList = new ArrayList<>();
        }
        if (null == multiLinkMicContainerList) {
            multiLinkMicContainerList = new ArrayList<>();
        }
        if (show) {
            // The number of containers already shown decides this one's slot.
            int index = multiLinkMicMediaInfoList.size();
            if (index >= MULTI_LINK_COUNT) {
                return null;
            }
            FrameLayout linkMicContainer = new FrameLayout(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.dp2px(mContext, 120),
                    UIUtil.dp2px(mContext, 160));
            params.bottomMargin = UIUtil.dp2px(mContext, 90);
            // Each slot is 120 dp wide plus a 20 dp gap, so slots 0, 1 and 2 sit 0, 140 and 280 dp
            // from the right edge.
            params.rightMargin = index * UIUtil.dp2px(mContext, 120) + index * UIUtil.dp2px(mContext, 20);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            linkMicContainer.setLayoutParams(params);
            // Fully transparent background, so only the attached video shows.
            linkMicContainer.setBackgroundColor(0x00ffffff);
            linkMicLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
            linkMicLayout.addView(linkMicContainer);
            multiLinkMicContainerList.add(linkMicContainer);
            multiLinkMicMediaInfoList.add(mediaInfo);
            return linkMicContainer;
        } else {
            int id = -1;
            // Linear search by uid. If none matches, id stays −1 and the method returns null
            // without changing anything.
            for (int i = 0; i < multiLinkMicMediaInfoList.size(); i++) {
                if (multiLinkMicMediaInfoList.get(i).uid == mediaInfo.uid) {
                    id = i;
                    break;
                }
            }
            if (id >= 0 && id < multiLinkMicContainerList.size()) {
                multiLinkMicMediaInfoList.remove(id);
                ViewGroup viewGroup = multiLinkMicContainerList.get(id);
                // Removing by object drops the same index, because the lists are kept parallel.
                multiLinkMicContainerList.remove(viewGroup);
                linkMicLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                linkMicLayout.removeView(viewGroup);
                linkMicLayout.forceLayout();
                return viewGroup;
            }
        }
        return null;
    }

    /**
     * Each show removes any previous anchor notice and adds a new TextView over the left half of
     * the screen, at index 0 so it sits behind the other children. Hide removes it but keeps the
     * field set.
     */
    private void showAnchorNotice(boolean show, String notice) {
        if (!show) {
            if (mAnchorNoticeText != null) {
                mAnchorNoticeText.setVisibility(View.GONE);
                mainLayout.removeView(mAnchorNoticeText);
            }
            return;
        }

        if (mAnchorNoticeText != null) {
            mainLayout.removeView(mAnchorNoticeText);
        }
        TextView noticeText = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(mContext) / 2,
                (int) ((UIUtil.getScreenWidth(mContext) / 2) * 1.44));
        params.topMargin = UIUtil.dp2px(mContext, 150);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        noticeText.setLayoutParams(params);
        noticeText.setText(notice);
        setNoticeTextStyle(noticeText);
        mAnchorNoticeText = noticeText;
        mainLayout.addView(mAnchorNoticeText, 0);
    }

    /**
     * Same as the anchor notice, but over the right half, and appended last so it draws above the
     * existing children, including the mute button.
     */
    private void showOppositeNotice(boolean show, String notice) {
        if (!show) {
            if (mLinkAnchorNoticeText != null) {
                mLinkAnchorNoticeText.setVisibility(View.GONE);
                mainLayout.removeView(mLinkAnchorNoticeText);
            }
            return;
        }

        if (mLinkAnchorNoticeText != null) {
            mainLayout.removeView(mLinkAnchorNoticeText);
        }
        TextView noticeText = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(mContext) / 2,
                (int) ((UIUtil.getScreenWidth(mContext) / 2) * 1.44));
        params.topMargin = UIUtil.dp2px(mContext, 150);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        noticeText.setLayoutParams(params);
        noticeText.setText(notice);
        setNoticeTextStyle(noticeText);
        mLinkAnchorNoticeText = noticeText;
        mainLayout.addView(mLinkAnchorNoticeText);
    }

    private void setNoticeTextStyle(TextView noticeText) {
        noticeText.setTextColor(Color.WHITE);
        noticeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The background alpha 0xb3 is about 70% opaque black, and setAlpha(0.7f) below fades the
        // whole view, text included.
        noticeText.setBackgroundColor(0xb3000000);
        noticeText.setLineSpacing(UIUtil.dp2px(mContext, 4), 1.0f);
        noticeText.setGravity(Gravity.CENTER);
        noticeText.setAlpha(0.7f);
    }
}
