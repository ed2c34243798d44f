/*
 * Turns a button view into the entry to a bottom sheet of share channels. A channel tap calls
 * share, which asks the adapter for that channel's ShareData. QQ and QZone hand the data to the QQ
 * SDK; every other channel puts the link on the clipboard. Results reach the user only as toasts
 * through the adapter. init must supply the adapter before a share, or every share reports that
 * nothing can be shared. The sheet reads its dim, dismiss and cancel settings from the same
 * adapter.
 */
package com.tencent.ilive.sharecomponent;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.qqsdk.QQBaseShareData;
import com.tencent.falco.base.libapi.qqsdk.QQShareListener;
import com.tencent.falco.base.libapi.qqsdk.QZoneBaseShareData;
import com.tencent.falco.base.libapi.qqsdk.QZoneShareListener;
import com.tencent.ilive.sharecomponent_interface.ShareAdapter;
import com.tencent.ilive.sharecomponent_interface.ShareComponent;
import com.tencent.ilive.sharecomponent_interface.model.ShareChannel;
import com.tencent.ilive.sharecomponent_interface.model.ShareData;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.widget.dialog.BaseBottomDialog;

/**
 * The room's share button and its channel sheet. A channel asks the adapter for the room's share data; QQ and QZone
 * go through the SDK's QQ service, the other channels (no share call in their SDK services) copy the share link.
 */
public class ShareComponentImpl extends UIBaseComponent implements ShareComponent {
    private static final String TAG = "ShareComponentImpl";
    private ShareAdapter mAdapter;
    private View mShareButton;
    /**
     * Cleared by setShareEnable(false), which makes the button's tap do nothing. A direct
     * showDialog call still opens the sheet.
     */
    private boolean mShareEnable = true;

    @Override
    public void init(ShareAdapter adapter) {
        mAdapter = adapter;
    }

    /** A ViewStub root is inflated to the button; another root is the button itself. */
    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        if (rootView instanceof ViewStub) {
            ViewStub stub = (ViewStub) rootView;
            stub.setLayoutResource(R.layout.live_share_button);
            mShareButton = stub.inflate();
        } else {
            mShareButton = rootView;
        }
        if (mShareButton == null) {
            return;
        }
        mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that only wraps the activity fails the instanceof check, and the tap
                // is ignored.
                if (mShareEnable && v.getContext() instanceof FragmentActivity) {
                    showDialog((FragmentActivity) v.getContext());
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        if (mShareButton != null) {
            mShareButton.setVisibility(visibility);
        }
    }

    @Override
    public void setShareEnable(boolean enable) {
        mShareEnable = enable;
    }

    @Override
    public void showDialog(FragmentActivity activity) {
        // Showing a DialogFragment after the activity has saved its state throws
        // IllegalStateException, so a finishing or saved activity gets no sheet.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        ShareDialog dialog = new ShareDialog();
        // The component goes into a plain field, not the fragment's arguments. A sheet that the
        // FragmentManager recreates therefore has mComponent null, and its taps only close it.
        dialog.mComponent = this;
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /** Shares the room to one channel; false when the room has nothing to share yet. */
    boolean share(Activity activity, ShareChannel channel) {
        // With no adapter, or no data for the channel, the user gets one toast and nothing is
        // shared.
        ShareData data = mAdapter == null ? null : mAdapter.getShareData(channel);
        if (data == null) {
            toast("暂时无法分享");
            return false;
        }
        if (channel == ShareChannel.QQ) {
            QQBaseShareData qqData = new QQBaseShareData();
            qqData.title = data.mTitle;
            qqData.summary = data.mDesc;
            qqData.targetUrl = data.mTargetUrl;
            qqData.imageUrl = data.mCoverUrl;
            // The outcome arrives through the listener as a toast. share itself returns true as
            // soon as the request is handed to the SDK.
            mAdapter.getQQSdk().shareToQQ(activity, qqData, new QQShareListener() {
                @Override
                public void onSucceed() {
                    toast("分享成功");
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    toast("分享失败");
                }
            });
        } else if (channel == ShareChannel.QZONE) {
            QZoneBaseShareData qzoneData = new QZoneBaseShareData();
            qzoneData.title = data.mTitle;
            qzoneData.summary = data.mDesc;
            qzoneData.targetUrl = data.mTargetUrl;
            // A null cover is not added, so the QZone image list stays as QZoneBaseShareData
            // created it.
            if (data.mCoverUrl != null) {
                qzoneData.imageUrls.add(data.mCoverUrl);
            }
            mAdapter.getQQSdk().shareToQzone(activity, qzoneData, new QZoneShareListener() {
                @Override
                public void onSucceed() {
                    toast("分享成功");
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    toast("分享失败");
                }
            });
        } else {
            // WX, WX_FRIENDS, SINA and LINK all land here: the title becomes the clip's label and
            // the target URL its text.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(data.mTitle, data.mTargetUrl));
            toast("链接已复制");
        }
        return true;
    }

    private void toast(String msg) {
        // Without an adapter or a toast service, the message is dropped.
        if (mAdapter != null && mAdapter.getToast() != null) {
            mAdapter.getToast().showToast(msg);
        }
    }

    /** The channel sheet: one button a channel; a tap shares and closes the sheet when the adapter says so. */
    public static class ShareDialog extends BaseBottomDialog {
        ShareComponentImpl mComponent;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // A negative dim amount keeps the theme's dim. Otherwise the value is applied as is: 0
            // removes dimming and 1 darkens fully.
            if (mComponent != null && mComponent.mAdapter != null && mComponent.mAdapter.getWindowDimAmount() >= 0
                    && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(mComponent.mAdapter.getWindowDimAmount());
            }
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.live_share_dialog, container, false);
            // Five channels get buttons. LINK has none in this sheet, though share would send it
            // through the clipboard branch.
            bind(view, R.id.share_qq, ShareChannel.QQ);
            bind(view, R.id.share_qzone, ShareChannel.QZONE);
            bind(view, R.id.share_wx, ShareChannel.WX);
            bind(view, R.id.share_wx_friends, ShareChannel.WX_FRIENDS);
            bind(view, R.id.share_sina, ShareChannel.SINA);
            View cancel = view.findViewById(R.id.share_cancel);
            // The cancel row is always bound; isHideCancelBlock only hides it.
            if (mComponent != null && mComponent.mAdapter != null && mComponent.mAdapter.isHideCancelBlock()) {
                cancel.setVisibility(View.GONE);
            }
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws after
                    // state is saved.
                    dismissAllowingStateLoss();
                }
            });
            return view;
        }

        private void bind(View root, int id, final ShareChannel channel) {
            root.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mComponent == null || getActivity() == null) {
                        dismissAllowingStateLoss();
                        return;
                    }
                    mComponent.share(getActivity(), channel);
                    // share's result is ignored, so the sheet closes after any tap, even one that
                    // only toasted, unless the adapter returns false from isAutoDismiss.
                    if (mComponent.mAdapter == null || mComponent.mAdapter.isAutoDismiss()) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }
}
