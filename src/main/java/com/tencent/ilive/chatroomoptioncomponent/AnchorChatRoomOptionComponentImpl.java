/*
 * Drives the anchor's chat room entry button and the dialogs it opens. A click opens the option
 * dialog when a chat room is running, or the start dialog when one may be opened. Each dialog is
 * held in its own field, and every show method first dismisses the previous instance, so at most
 * one of each kind is tracked. Dialog callbacks forward state queries and user actions to the
 * ChatRoomOptionComponentAdapter, mostly behind a null check. The view's Context is cast to
 * FragmentActivity to reach its fragment manager, so the component must sit in such an activity,
 * and onCreate must run before the other methods.
 */
package com.tencent.ilive.chatroomoptioncomponent;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.chatroomoptioncomponentinterface.AnchorChatRoomOptionComponent;
import com.tencent.ilive.chatroomoptioncomponentinterface.ChatRoomOptionComponentAdapter;
import com.tencent.ilive.chatroomoptioncomponentinterface.RequestApplyListCallback;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.SimpleCommonChatCallback;

public class AnchorChatRoomOptionComponentImpl extends UIBaseComponent implements AnchorChatRoomOptionComponent {
    private Context context;
    private View containerView;
    private ChatRoomAnchorOptionDialog chatRoomAnchorOptionDialog;
    private ChatRoomStartDialog chatRoomStartDialog;
    private ChatRoomSettingDialog chatRoomSettingDialog;
    private TextView tvRedRot;
    /**
     * Set only through setAdapter; until then a click on the entrance does nothing.
     */
    private ChatRoomOptionComponentAdapter optionAdapter;

    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        ViewStub viewStub = (ViewStub) root;
        context = root.getContext();
        viewStub.setLayoutResource(R.layout.layout_chat_room_operate);
        containerView = viewStub.inflate();
        // Badge on the entrance that shows a count; updateRedDot controls it.
        tvRedRot = (TextView) containerView.findViewById(R.id.tv_operate_red_dot);
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionAdapter == null) return;

                // A running chat room takes precedence and opens the option dialog on its
                // apply-list tab; otherwise the start dialog appears only if canOpenChatRoom is
                // true, and in all other cases the click is ignored.
                if (optionAdapter.inChatRoom()) {//已开启才能弹框
                    showAnchorOptionDialog(AnchorChatRoomOptionComponent.OptionTabIndex.INDEX_TAB_APPLY_LIST);
                } else if (optionAdapter.canOpenChatRoom()) {
                    showStartChatRoomDialog();
                }
            }
        });
    }

    @Override
    public void setAdapter(ChatRoomOptionComponentAdapter optionAdapter) {
        this.optionAdapter = optionAdapter;
    }

    @Override
    public void showAnchorOptionDialog(OptionTabIndex optionIndex) {
        // Opening the options hides the badge, whatever count it showed.
        updateRedDot(false, 0);
        // Drops any earlier dialog so the field refers only to the new one.
        dismissAnchorOptionDialog();
        chatRoomAnchorOptionDialog = new ChatRoomAnchorOptionDialog();
        chatRoomAnchorOptionDialog.setSelectTab(optionIndex);
        chatRoomAnchorOptionDialog.setAnchorOptionAdapter(new ChatRoomAnchorOptionDialog.AnchorOptionDialogAdapter() {
            @Override
            public ImageLoaderInterface getImageLoader() {
                return AnchorChatRoomOptionComponentImpl.this.getImageLoader();
            }

            @Override
            public ToastInterface getToast() {
                return AnchorChatRoomOptionComponentImpl.this.optionAdapter.getToast();
            }

            @Override
            public void requestApplyList(int pageIndex, int pageSize, RequestApplyListCallback callback) {
                if (optionAdapter != null) {
                    optionAdapter.requestApplyList(pageIndex, pageSize, callback);
                }
            }

            @Override
            public void inviteUser(long hostUid) {
                if (optionAdapter != null) {
                    optionAdapter.inviteUser(hostUid);
                }
            }
        });
        chatRoomAnchorOptionDialog.setAnchorOptionListener(new ChatRoomAnchorOptionDialog.AnchorOptionListener() {
            @Override
            public void onSettingClick() {
                // The option dialog is closed before the settings dialog opens, so the two are
                // never shown together.
                dismissAnchorOptionDialog();
                showSettingDialog();
            }

            @Override
            public void onRefuseApplyClick(long applyUid, CommonChatCallback chatCallback) {
                if (optionAdapter != null) {
                    // The dialog's callback is wrapped, and only onSuccess is relayed to it;
                    // chatCallback may be null.
                    optionAdapter.onRefuseApplyClick(applyUid, new SimpleCommonChatCallback() {
                        @Override
                        public void onSuccess() {
                            if (chatCallback != null) {
                                chatCallback.onSuccess();
                            }
                        }
                    });
                }
            }

            @Override
            public void onAgreeApplyClick(long applyUid, CommonChatCallback chatCallback) {
                if (optionAdapter != null) {
                    optionAdapter.onAgreeApplyClick(applyUid, new SimpleCommonChatCallback() {
                        @Override
                        public void onSuccess() {
                            if (chatCallback != null) {
                                chatCallback.onSuccess();
                            }
                        }
                    });
                }
            }

            @Override
            public void onCloseChatRoomClick() {
                // Asks for confirmation in a separate dialog; closing the room goes through the
                // adapter from that dialog's button listener.
                DialogUtil.createDialog(context, "是否关闭聊天室？", "已连麦的嘉宾将会全部断开", "取消", "关闭", null, new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                        if (optionAdapter != null) {
                            optionAdapter.onCloseChatRoomClick();
                        }
                    }
                }).show(((FragmentActivity) context).getSupportFragmentManager(), "CloseChatRoomDialog");
                // The option dialog is dismissed right after the confirmation is shown; the
                // confirmation stays up on its own.
                dismissAnchorOptionDialog();
            }
        });
        // Shown with a fixed tag through the activity's support fragment manager.
        chatRoomAnchorOptionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ChatRoomAnchorOptionDialog");
    }

    @Override
    public void updateOptionEntrance(boolean show) {
        if (containerView != null) {
            // GONE rather than INVISIBLE, so the entrance takes no layout space; before onCreate
            // the call does nothing.
            containerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateRedDot(boolean show, int number) {
        // The badge appears only when both conditions hold: show=true with number=3 shows "3",
        // while show=true with number=0 hides it.
        if (show && number > 0) {
            tvRedRot.setVisibility(View.VISIBLE);
            tvRedRot.setText(String.valueOf(number));
        } else {
            tvRedRot.setVisibility(View.GONE);
        }
    }

    /**
     * 开启聊天室
     * */
    private void showStartChatRoomDialog() {
        dismissStartChatRoomDialog();
        chatRoomStartDialog = new ChatRoomStartDialog();
        chatRoomStartDialog.setOnStartClickListener(new ChatRoomStartDialog.OnStartClickListener() {
            @Override
            public void onStartClick() {
                // The start request goes to the adapter, and the dialog is dismissed whether or
                // not an adapter is set.
                if (optionAdapter != null) {
                    optionAdapter.onStartChatRoomClick();
                }
                dismissStartChatRoomDialog();
            }
        });
        chatRoomStartDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ChatRoomStartDialog");
    }

    /**
     * 显示设置选项
     * */
    private void showSettingDialog() {
        dismissSettingDialog();
        chatRoomSettingDialog = new ChatRoomSettingDialog();
        chatRoomSettingDialog.setChatRoomSettingAdapter(new ChatRoomSettingDialog.ChatRoomSettingAdapter() {
            @Override
            public boolean enterChatNeedVerify() {
                // With no adapter the switch reads as not needing verification.
                if (optionAdapter != null) {
                    return optionAdapter.needVerifyWhenChatEnterRoom();
                }
                return false;
            }

            @Override
            public void setEnterChatNeedVerify(boolean needVerify) {
                if (optionAdapter != null) {
                    // The change is sent as a config request; this code does not wait for a reply.
                    optionAdapter.requestSetChatRoomConfig(needVerify);
                }
            }
        });
        chatRoomSettingDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ChatRoomSettingDialog");
    }

    private void dismissStartChatRoomDialog() {
        if (chatRoomStartDialog != null) {
            // dismissAllowingStateLoss still dismisses after the activity has saved its state,
            // where a plain dismiss would throw; clearing the field makes a repeated call a no-op.
            chatRoomStartDialog.dismissAllowingStateLoss();
            chatRoomStartDialog = null;
        }
    }

    private void dismissAnchorOptionDialog() {
        if (chatRoomAnchorOptionDialog != null) {
            chatRoomAnchorOptionDialog.dismissAllowingStateLoss();
            chatRoomAnchorOptionDialog = null;
        }
    }

    private void dismissSettingDialog() {
        if (chatRoomSettingDialog != null) {
            chatRoomSettingDialog.dismissAllowingStateLoss();
            chatRoomSettingDialog = null;
        }
    }
}
