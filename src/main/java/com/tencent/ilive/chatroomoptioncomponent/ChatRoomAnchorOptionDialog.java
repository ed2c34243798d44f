/*
 * Presents a bottom sheet where the chat room anchor closes the room, opens settings, reviews join
 * applications and invites a user by numeric ID. Two tabs share one screen: selectTab shows one
 * container and hides the other, starting from whichever tab was stored through setSelectTab.
 * Apply-list rows are paged in from AnchorOptionDialogAdapter fifteen at a time, first from offset
 * 0 at creation and then on each load-more. Agree or refuse actions go through
 * AnchorOptionListener and drop the row only once the callback reports success. The adapter must
 * be set before the view is created, because building the list reads its image loader with no null
 * check.
 */
package com.tencent.ilive.chatroomoptioncomponent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.chatroomoptioncomponentinterface.AnchorChatRoomOptionComponent;
import com.tencent.ilive.chatroomoptioncomponentinterface.AnchorChatRoomOptionComponent.OptionTabIndex;
import com.tencent.ilive.chatroomoptioncomponentinterface.ChatUIUser;
import com.tencent.ilive.chatroomoptioncomponentinterface.RequestApplyListCallback;
import com.tencent.ilive.litelivelistview.IXListViewListener;
import com.tencent.ilive.litelivelistview.LiteLiveListView;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.SimpleCommonChatCallback;
import com.tencent.widget.dialog.BaseBottomDialog;

import java.util.List;

public class ChatRoomAnchorOptionDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Page size passed with every apply-list request; each load-more asks for up to 15 more rows.
     */
    private static final int PAGE_NUM = 15;
    private View containerView;
    private TextView tvCloseChatRoom;
    private TextView tvSetting;
    private TextView tvApplyListTab;
    private FrameLayout applyListContainer;

    private TextView tvListEmpty;
    private LiteLiveListView lvApplyList;

    private ApplyListAdapter applyListAdapter;

    private TextView tvInviteTab;
    private RelativeLayout inviteContainer;
    private EditText etUserIdInput;
    private TextView tvInvite;

    /**
     * Tab shown when the view is built; setSelectTab can change it only before that point to have
     * a visible effect.
     */
    private OptionTabIndex currentTabIndex = OptionTabIndex.INDEX_TAB_APPLY_LIST;

    /**
     * May be null, and every use checks it, so clicks without a listener simply do nothing.
     */
    private AnchorOptionListener optionListener;
    /**
     * Unlike optionListener this is used without null checks in initView, requestApplyList and
     * onClick, so it must be set before the dialog is shown.
     */
    private AnchorOptionDialogAdapter optionAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated first because initView looks up every child in containerView, and initData
        // needs the list adapter that initView creates.
        containerView = inflater.inflate(R.layout.dialog_chat_room_anchor_option, container, false);
        initView();
        initData();
        return containerView;
    }

    @Override
    public int getDialogHeight() {
        // Fixed height of 450 dp converted to pixels for the current screen density.
        return UIUtil.dp2px(getContext(), 450);
    }

    private void initView() {
        tvCloseChatRoom = containerView.findViewById(R.id.tv_close_chat_room);
        tvCloseChatRoom.setOnClickListener(this);
        tvSetting = containerView.findViewById(R.id.tv_setting);
        tvSetting.setOnClickListener(this);

        tvApplyListTab = containerView.findViewById(R.id.tv_apply_list_tab);
        tvApplyListTab.setOnClickListener(this);
        applyListContainer = containerView.findViewById(R.id.apply_list_container);
        tvListEmpty = containerView.findViewById(R.id.tv_list_empty);
        lvApplyList = containerView.findViewById(R.id.lv_apply_list);
        lvApplyList.setEmptyView(tvListEmpty);
        // Only load-more paging is used, which is why onRefresh below is left empty.
        lvApplyList.setPullRefreshEnable(false);
        lvApplyList.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The number of rows already loaded is the next offset, e.g. 15 after the first
                // full page and 30 after the second.
                requestApplyList(applyListAdapter.getCount());
            }
        });
        applyListAdapter = new ApplyListAdapter();
        // Reads the image loader from optionAdapter, so setAnchorOptionAdapter must have been
        // called before onCreateView.
        applyListAdapter.setImageLoader(optionAdapter.getImageLoader());
        applyListAdapter.setOptionItemClickListener(new ApplyListAdapter.OptionItemClickListener() {
            @Override
            public void onAgreeClick(final ChatUIUser chatUser) {
                if (optionListener != null) {
                    optionListener.onAgreeApplyClick(chatUser.uid, new SimpleCommonChatCallback() {
                        @Override
                        public void onSuccess() {
                            // The row is removed only after the listener's callback reports
                            // success, so a failed agree leaves the applicant listed.
                            applyListAdapter.removeByUid(chatUser.uid);
                        }
                    });
                }
            }

            @Override
            public void onRefuseClick(final ChatUIUser chatUser) {
                if (optionListener != null) {
                    optionListener.onRefuseApplyClick(chatUser.uid, new SimpleCommonChatCallback() {
                        @Override
                        public void onSuccess() {
                            applyListAdapter.removeByUid(chatUser.uid);

                        }
                    });
                }
            }
        });
        lvApplyList.setAdapter(applyListAdapter);

        tvInviteTab = containerView.findViewById(R.id.tv_invite_tab);
        tvInviteTab.setOnClickListener(this);
        inviteContainer = containerView.findViewById(R.id.invite_container);
        etUserIdInput = containerView.findViewById(R.id.et_user_id_input);
        // The watcher reads tvInvite, which is assigned just below; this works because it only
        // fires on later edits by the user.
        etUserIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the invite button disabled while the ID field is blank; its initial
                // disabled state is set further down for the same reason.
                tvInvite.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvInvite = containerView.findViewById(R.id.tv_invite);
        tvInvite.setOnClickListener(this);
        tvInvite.setEnabled(false);

        // Applies the stored tab, so a value given to setSelectTab before creation decides which
        // container appears first.
        selectTab(currentTabIndex);
    }

    private void initData() {
        // First page starts at offset 0; every later page is requested from onLoadMore.
        requestApplyList(0);
    }

    private void requestApplyList(int offset) {
        optionAdapter.requestApplyList(PAGE_NUM, offset, new RequestApplyListCallback() {
            @Override
            public void onSuccess(List<ChatUIUser> chatUsers, int total, boolean isEnd) {
                // Pages are appended, and isEnd turns load-more off so no further requests are
                // made past the last page.
                applyListAdapter.addDataList(chatUsers);
                if (isEnd) {
                    lvApplyList.disableLoadMore();
                }
            }
        });
    }

    private void selectTab(AnchorChatRoomOptionComponent.OptionTabIndex tabIndex) {
        currentTabIndex = tabIndex;
        if (tabIndex == OptionTabIndex.INDEX_TAB_APPLY_LIST) {
            tvApplyListTab.setSelected(true);
            tvInviteTab.setSelected(false);
            applyListContainer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden container's layout space; any other tab
            // value only updates currentTabIndex.
            inviteContainer.setVisibility(View.INVISIBLE);
        } else if (tabIndex == OptionTabIndex.INDEX_TAB_INVITE) {
            tvApplyListTab.setSelected(false);
            tvInviteTab.setSelected(true);
            applyListContainer.setVisibility(View.INVISIBLE);
            inviteContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectTab(OptionTabIndex selectTabIndex) {
        // Only stores the index; it is applied when initView runs, so calling this after the view
        // exists does not switch the visible tab.
        this.currentTabIndex = selectTabIndex;
    }

    public void setAnchorOptionListener(AnchorOptionListener listener) {
        optionListener = listener;
    }

    public void setAnchorOptionAdapter(AnchorOptionDialogAdapter adapter) {
        optionAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Close and settings are forwarded to the listener, while the two tab clicks switch
        // containers locally.
        if (v.getId() == R.id.tv_close_chat_room) {
            if (optionListener != null) {
                optionListener.onCloseChatRoomClick();
            }
        } else if (v.getId() == R.id.tv_setting) {
            if (optionListener != null) {
                optionListener.onSettingClick();
            }
        } else if (v.getId() == R.id.tv_apply_list_tab) {
            selectTab(OptionTabIndex.INDEX_TAB_APPLY_LIST);
        } else if (v.getId() == R.id.tv_invite_tab) {
            selectTab(OptionTabIndex.INDEX_TAB_INVITE);
        } else if (v.getId() == R.id.tv_invite) {
            String editTextContent = etUserIdInput.getEditableText().toString();
            // Only all-digit input that fits in a long reaches inviteUser; anything else shows a
            // toast instead.
            if (TextUtils.isDigitsOnly(editTextContent)) {
                try {
                    optionAdapter.inviteUser(Long.parseLong(editTextContent));
                } catch (NumberFormatException e) {
                    optionAdapter.getToast().showToast("用户ID不合规");
                }
            } else {
                optionAdapter.getToast().showToast("用户ID不合规");
            }
            // The keyboard is hidden after every invite tap, whether the ID was accepted or
            // rejected.
            KeyboardUtil.hideKeyboard(getContext(), etUserIdInput);
        }
    }

    /**
     * Actions the dialog cannot perform itself; for agree and refuse the implementer must report
     * success on the callback for the row to disappear.
     */
    public interface AnchorOptionListener {
        void onCloseChatRoomClick();

        void onSettingClick();

        void onAgreeApplyClick(long uid, CommonChatCallback callback);

        void onRefuseApplyClick(long uid, CommonChatCallback callback);
    }

    /**
     * Data and services the dialog depends on; requestApplyList gets a page size and offset and
     * answers with rows plus an end flag.
     */
    public interface AnchorOptionDialogAdapter {
        ToastInterface getToast();

        ImageLoaderInterface getImageLoader();

        void inviteUser(long uid);

        void requestApplyList(int num, int offset, RequestApplyListCallback callback);
    }
}
