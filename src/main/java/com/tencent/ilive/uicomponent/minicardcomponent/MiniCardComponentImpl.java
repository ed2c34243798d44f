/*
 * Shows a mini profile card for a clicked user in a live room and runs the card's follow, report
 * and admin actions. openMiniCard fetches card data through the adapter, keeps the result in
 * mUiModel, and shows a BasicMiniCardDialog only when the fetch succeeds. Clicks inside the card
 * go through an inner MiniCardCallback, which handles login checks, following, analytics and
 * dismissal before passing the click to the externally set callback. A report click opens a
 * ReportReasonDialog whose list depends on whether the card user is the room's anchor. init and
 * onCreate must both run before a card is opened, because nearly every path reads mAdapter and
 * mContext.
 */
package com.tencent.ilive.uicomponent.minicardcomponent;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.login.NoLoginObserver;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.AbsMiniCardDialog;
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.BaseDialogFragment;
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.BasicMiniCardDialog;
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.ReportReasonDialog;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardAdapter;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardOpenReq;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIMiniCardReqModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIOnQueryMiniCardInfoCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardClickData;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardFollowCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardUiType;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnFollowUserCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnQueryFollowCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UiUpdater;
import com.tencent.ilivesdk.supervisionservice_interface.ReportInterface;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;

import java.util.List;

/**
 * 实现类
 */
public class MiniCardComponentImpl extends UIBaseComponent implements MiniCardComponent {
    private static final String TAG = "minicard";
    private Context mContext;
    private MiniCardAdapter mAdapter;
    private MiniCardCallback mMiniCardCallback;
    private MiniCardFollowCallback mMiniCardFollowCallback;
    private MiniCardOpenReq mMiniCardOpenReq;
    private MiniCardUIModel mUiModel;
    private BaseDialogFragment mDialog;
    /**
     * Card currently shown, or null before the first one. openMiniCard dismisses it before opening
     * a new one, and the follow refresh updates it in place.
     */
    private AbsMiniCardDialog mMiniCardDialog;
    private ReportReasonDialog mReportReasonDialog;
    private static final String REPORT_REASON_ITEM_OTHER_TEXT = "其他";//上报举报原因 文字 名称
    /**
     * Target uid of the most recent card query, written in queryMiniCardInfo;
     * openReportReasonDialog compares it with the anchor uid to pick the reason list.
     */
    private long cardUid = 0;

    /**
     * Must be called before any card is opened: the query, show and report paths dereference
     * mAdapter without a null check.
     */
    @Override
    public void init(MiniCardAdapter adapter) {
        mAdapter = adapter;
    }


    @Override
    public void onCreate(View container) {
        super.onCreate(container);
        mContext = container.getContext();
    }

    @Override
    public UIView getView() {
        return mDialog;
    }

    @Override
    public UIViewModel getViewModel() {
        return mUiModel;
    }


    @Override
    public void setMiniCardCallback(MiniCardCallback listener) {
        this.mMiniCardCallback = listener;
    }

    @Override
    public void setFollowCallback(MiniCardFollowCallback callback) {
        this.mMiniCardFollowCallback = callback;
    }

    /**
     * The old card is dismissed at once, but the new one appears only after a successful query; if
     * the query fails, no card is left on screen.
     */
    @Override
    public void openMiniCard(MiniCardOpenReq req) {
        // Stored before querying because queryMiniCardInfo and its success callback read the
        // target uid and click source from this field, not from the parameter.
        mMiniCardOpenReq = req;
        if (mMiniCardDialog != null) {
            mMiniCardDialog.dismiss();
        }
        queryMiniCardInfo(mMiniCardOpenReq, new QueryMiniCardCallback() {
            @Override
            public void onSuccess() {
                showMiniCard();
            }
        });
    }

    /**
     * Builds a request from the logged-in viewer (from) to the card target (to), then on success
     * replaces mUiModel, stamps it with the click info and picks the card style before calling
     * queryCallback.
     */
    private void queryMiniCardInfo(MiniCardOpenReq req, final QueryMiniCardCallback queryCallback) {
        UIMiniCardReqModel reqModel = new UIMiniCardReqModel();
        reqModel.fromUid = new MiniCardUidInfo();
        reqModel.fromUid.uid = mAdapter.getLoginService().getLoginInfo().uid;
        reqModel.fromUid.businessUid = mAdapter.getLoginService().getLoginInfo().businessUid;
        reqModel.fromUid.clientType = mAdapter.getAppInfo().getClientType();

        reqModel.toUid = new MiniCardUidInfo();
        reqModel.toUid.uid = mMiniCardOpenReq.uidInfo.uid;
        reqModel.toUid.businessUid = mMiniCardOpenReq.uidInfo.businessUid;
        reqModel.toUid.clientType = mMiniCardOpenReq.uidInfo.clientType;
        // Recorded even when the query later fails, so the report dialog may compare against a uid
        // whose card never showed.
        cardUid = reqModel.toUid.uid;

        //请求的卡片信息位
        reqModel.bitmap = 6719;
        // On failure the error is only logged; queryCallback is not called, so neither
        // showMiniCard nor the post-follow refresh runs.
        mAdapter.queryMiniCardInfo(reqModel, new UIOnQueryMiniCardInfoCallback() {
            @Override
            public void onFetchMiniCardFail(String errMsg) {
                mAdapter.getLogger().e(TAG, "onFetchMiniCardFail--errMsg=" + errMsg);
            }

            @Override
            public void onFetchMiniCardSuccess(MiniCardUIModel respModel) {
                mAdapter.getLogger().e(TAG, "onFetchMiniCardSuccess--respModel=" + respModel);

                // The response object becomes the shared model read by showMiniCard, the dialog's
                // onCreate follow query and the follow refresh.
                mUiModel = respModel;
                mUiModel.clickedUid = mMiniCardOpenReq.uidInfo;
                mUiModel.clickFrom = mMiniCardOpenReq.clickFrom;
                // The different-platform style needs both a different client type and a different
                // uid. For example, client types 1 and 2 with uids 10 and 20 give DIFF_PLAT_STYLE;
                // the same client type, or the viewer's own uid, gives SAME_PLAT_STYLE.
                if (reqModel.fromUid.clientType != reqModel.toUid.clientType
                        && reqModel.fromUid.uid != reqModel.toUid.uid) {
                    //不同终端
                    mUiModel.styleType = MiniCardUIModel.DIFF_PLAT_STYLE;
                } else {
                    //同一个终端
                    mUiModel.styleType = MiniCardUIModel.SAME_PLAT_STYLE;
                }

                if (queryCallback != null) {
                    queryCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Success-only hook for queryMiniCardInfo; there is no failure method, so callers cannot react
     * to a failed fetch.
     */
    public interface QueryMiniCardCallback {
        void onSuccess();
    }

    /**
     * Assumes mUiModel was just filled by a successful query. The card is built, wired to the
     * admin query and the click callback, registered with this component as provider, then shown
     * and logged as one view.
     */
    private void showMiniCard() {
        if (mAdapter != null) {
            mMiniCardDialog = BasicMiniCardDialog.getInstance(mUiModel, mAdapter.getCustomUIConfigService());
        } else {
            mMiniCardDialog = BasicMiniCardDialog.getInstance(mUiModel);
        }

        //查询是否显示管理按钮
        mAdapter.getSupervisionService().getRoomAdminInterface().isAdmin(mAdapter.getRoomService().getLiveInfo().anchorInfo.uid,
                mAdapter.getRoomService().getLiveInfo().roomInfo.roomId, mAdapter.getLoginService().getLoginInfo().uid,
                new RoomAdminInterface.QueryIsAdminCallback() {
                    // A failed admin lookup is treated as not an admin, so the manage action stays
                    // off. Either answer may arrive after the card is already shown.
                    @Override
                    public void onFail(boolean localResult, int errorCode, String errMsg) {
                        mMiniCardDialog.updateAdminAction(false);
                    }

                    @Override
                    public void onSuccess(long uid, boolean isAdmin) {
                        mMiniCardDialog.updateAdminAction(isAdmin);
                    }
                });

        // This inner callback sits between the dialog and mMiniCardCallback, so every click gets
        // the login check, follow handling, dismissal and analytics before or alongside the
        // outside listener.
        mMiniCardDialog.setMiniCardCallback(new MiniCardCallback() {
            @Override
            public void onClick(MiniCardUiType type, MiniCardClickData clickData, UiUpdater updater) {
                // Avatar clicks skip the guest check, analytics and dismissal; only the outside
                // listener sees them.
                if (type == MiniCardUiType.AVATAR) {
                    if (mMiniCardCallback != null) {
                        mMiniCardCallback.onClick(type, clickData, updater);
                    }
                    return;
                }
                // Guests are stopped here for every non-avatar action, and the outside callback is
                // not notified either.
                if (mAdapter.getLoginService().isGuest()) {
                    mAdapter.getLoginService().notifyNoLogin(NoLoginObserver.NoLoginReason.GUEST);
                    return;
                }
                // pageActionComm is the value sent as zt_str1; it stays -1 for actions that do not
                // set it, such as the home page and private message clicks.
                boolean isFollowClick = false;
                int pageActionComm = -1;//上报 点击埋点

                if (type == MiniCardUiType.MANAGE) {
                    //点击管理弹框 上报
                    pageActionComm = 3;
                } else if (type == MiniCardUiType.REPORT) {
                    //点击举报弹框 上报
                    pageActionComm = 2;
                    openReportReasonDialog();
                } else if (type == MiniCardUiType.HOME_PAGE) {
                    //点击主页
                    Toast.makeText(mContext, "点击主页", Toast.LENGTH_SHORT).show();
                } else if (type == MiniCardUiType.PRIVATE_LETTER) {
                    //点击私信
                    Toast.makeText(mContext, "点击私信", Toast.LENGTH_SHORT).show();
                } else if (type == MiniCardUiType.FOLLOW) {
                    isFollowClick = true;
                    final boolean finalIsFollow = clickData.isFollow;
                    // clickData.isFollow is the requested action, captured as final for the async
                    // callback. For example, true logs 0 and asks the adapter to follow, false
                    // logs 1.
                    pageActionComm = finalIsFollow ? 0 : 1;
                    mAdapter.performFollowUser(clickData.isFollow, clickData.clickedUid, new UIOnFollowUserCallback() {
                        @Override
                        public void onFollowUserFail(String errMsg) {
                            if (mMiniCardFollowCallback != null) {
                                mMiniCardFollowCallback.onFail();
                            }
                        }

                        @Override
                        public void onFollowUserSuccess() {
                            // A fresh model carrying only isFollowed is enough for the FOLLOW
                            // update, so other card fields are not touched here.
                            MiniCardUIModel model = new MiniCardUIModel();
                            model.isFollowed = finalIsFollow;
                            updater.updateUi(MiniCardUiType.FOLLOW, model);

                            // The outside follow callback gets the target uid and the requested
                            // state only after the adapter reports success; on failure it only
                            // gets onFail with no details.
                            if (mMiniCardFollowCallback != null) {
                                mMiniCardFollowCallback.onSuccess(clickData.clickedUid.uid, finalIsFollow);
                            }

                            //关注成功后 重新查询卡片信息并刷新卡片
                            MiniCardComponentImpl.this.queryMiniCardInfo(mMiniCardOpenReq, new QueryMiniCardCallback() {
                                // The re-query overwrites mUiModel and resets cardUid before the
                                // open card is redrawn from the new model.
                                @Override
                                public void onSuccess() {
                                    mMiniCardDialog.updateMiniCard(mUiModel);
                                }
                            });

                        }
                    });
                }

                // The outside listener is called for every non-avatar, non-guest click, even while
                // a follow request is still pending.
                if (mMiniCardCallback != null) {
                    mMiniCardCallback.onClick(type, clickData, updater);
                }

                // A follow click keeps the card open so the result can be shown on it; every other
                // action closes the card.
                if (!isFollowClick) {
                    //点击关注 不退出 迷你名片
                    dismissMiniCard();
                }

                // One click event per handled action, tagged with pageActionComm: 3 manage, 2
                // report, 0 or 1 follow, -1 otherwise.
                mAdapter.getDataReporter().newTask().setPage("room_page").setPageDesc("直播间")
                        .setModule("minicard").setModuleDesc("资料卡")
                        .setActType("click").setActTypeDesc("迷你资料卡点击一次")
                        .addKeyValue("zt_str1", pageActionComm).send();
            }

            // Runs when the dialog is created: it asks whether the viewer already follows the card
            // user and sets the follow button from the answer.
            @Override
            public void onCreate(UiUpdater updater) {
                //检查本人是否已关注被点击的uid
                mAdapter.queryFollowStatus(mUiModel.clickedUid, mUiModel.myUid, new UIOnQueryFollowCallback() {
                    @Override
                    public void onQueryFollowSuccess(boolean data) {
                        mAdapter.getLogger().i(TAG, "onQueryFollowSuccess: ");
                        if (updater != null) {
                            MiniCardUIModel uiModel = new MiniCardUIModel();
                            uiModel.isFollowed = data;
                            updater.updateUi(MiniCardUiType.FOLLOW, uiModel);
                        }
                    }

                    // A failed status query is ignored, so the follow button keeps whatever state
                    // the dialog gave it at creation.
                    @Override
                    public void onQueryFollowFail(String errMsg) {

                    }
                });

                // Passes the same updater on, so the outside listener can also change the card UI.
                if (mMiniCardCallback != null) {
                    mMiniCardCallback.onCreate(updater);
                }
            }
        });

        mAdapter.getLogger().i(TAG, "mMiniCardDialog.show--1");
        // The provider is set before show so that the dialog can reach this component once it is
        // on screen.
        mMiniCardDialog.setProvider(MiniCardComponentImpl.this);
        mDialog = mMiniCardDialog;
        // Shown through the activity's fragment manager under a fixed tag; this is where a
        // non-FragmentActivity context would fail.
        mDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "BasicMiniCardDialog");

        // One view event for each card actually shown, so failed queries log no view.
        mAdapter.getDataReporter().newTask().setPage("room_page").setPageDesc("直播间")
                .setModule("minicard").setModuleDesc("资料卡")
                .setActType("view").setActTypeDesc("迷你资料卡曝光一次")
                .send();
    }

    @Override
    public void dismissMiniCard() {
        if (mMiniCardDialog != null) {
            mMiniCardDialog.dismiss();
        }
    }

    /**
     * Replaces any open reason dialog with a new one, picks anchor or visitor reasons, and wires
     * the three outcomes: other, a listed reason, and cancel.
     */
    @Override
    public void openReportReasonDialog() {
        if (mReportReasonDialog != null) {
            mReportReasonDialog.dismiss();
        }

        mReportReasonDialog = ReportReasonDialog.getInstance();
        // Read once here; the reason-click handler reports against this anchor uid even if the
        // room changes while the dialog is open.
        long anchorUid = mAdapter.getRoomService().getLiveInfo().anchorInfo.uid;
        List<String> reasons;
        boolean isAnchor;
        //本地获取举报原因 列表 名称
        if (cardUid == anchorUid) {
            // Example: a card opened on the anchor (cardUid equals anchorUid) loads TYPE_ANCHOR
            // reasons and logs under anchor_report_list; any other uid loads visitor reasons.
            isAnchor = true;
            reasons = mAdapter.getSupervisionService().getReportInterface().getReportReason(ReportInterface.ReportType.TYPE_ANCHOR);
        } else {
            //查询观众
            isAnchor = false;
            reasons = mAdapter.getSupervisionService().getReportInterface().getReportReason(ReportInterface.ReportType.TYPE_VISITOR);
        }
        // The fixed "other" label is passed in next to the loaded reasons.
        mReportReasonDialog.setReasonListData(isAnchor, reasons, REPORT_REASON_ITEM_OTHER_TEXT);

        mReportReasonDialog.setReportReasonCallback(new ReportReasonCallback() {
            @Override
            public void onOtherClicked(boolean isAnchor, String reasonText) {
                // The "other" item gets its own tag, 6 in the anchor list and 5 in the user list,
                // which is separate from the index-based tags of listed reasons.
                reportReportReasonClicked(isAnchor, isAnchor ? 6 : 5); // 6-其他 anchor_report_list 5-其他 report_list
                mReportReasonDialog.dismiss();
                // After "other", a confirm dialog is shown; its listener starts an ACTION_VIEW
                // intent for the URL in the string resource, so a browser-type activity opens it.
                DialogUtil.createDialog(mContext, "", mContext.getString(R.string.jump_to_12318),
                        mContext.getString(R.string.dialog_button_negative),
                        mContext.getString(R.string.dialog_button_positive),
                        null,
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                                dialog.dismiss();
                                mContext.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse(mContext.getString(R.string.url_12318))));
                            }
                        }).show(((FragmentActivity) mContext).getSupportFragmentManager(), "minicard");
            }

            @Override
            public void onReasonClick(boolean isAnchor, int reasonIndex, String reasonText) {
                // The dialog is closed first, so a missing service or room info ends the flow
                // silently with no toast and no report.
                mReportReasonDialog.dismiss();
                //本地检测 有些 null
                if (mAdapter == null ||
                        mAdapter.getSupervisionService() == null ||
                        mAdapter.getSupervisionService().getReportInterface() == null ||
                        mAdapter.getRoomService() == null
                        || mAdapter.getRoomService().getLiveInfo() == null ||
                        mAdapter.getRoomService().getLiveInfo().roomInfo == null) {
                    return;
                }

                // The toast is shown before the report call, and both report callbacks are empty,
                // so the user sees the same message whatever the result.
                mAdapter.getToastUtil().showToast(mContext.getString(R.string.report_received), 2);
                //已知原因
                mAdapter.getSupervisionService().getReportInterface().report(
                        anchorUid,
                        mAdapter.getRoomService().getLiveInfo().roomInfo.roomId,
                        mAdapter.getRoomService().getLiveInfo().roomInfo.roomId,//房间号
                        mMiniCardOpenReq.uidInfo.uid,//被报举人
                        reasonText, new ReportInterface.ReportCallback() {
                            @Override
                            public void onFail(boolean localResult, int errorCode, String errMsg) {
                            }

                            @Override
                            public void onSuccess(long uid) {
                            }
                        });
                // Listed reasons are tagged with their position plus one, so the first reason logs
                // 1 and cancel keeps 0.
                reportReportReasonClicked(isAnchor, reasonIndex+1);
            }

            @Override
            public void onCancelClicked(boolean isAnchor, String reasonText) {
                // Cancel logs tag 0 before the dialog closes.
                reportReportReasonClicked(isAnchor,0);
                mReportReasonDialog.dismiss();
            }
        });


        // From now on getView returns the reason dialog instead of the card.
        mDialog = mReportReasonDialog;
        mDialog.show(mContext);
    }

    @Override
    public void setReportReasonCallback(ReportReasonCallback listener) {
        // This replaces the callback set in openReportReasonDialog, on the current dialog only.
        // Before that method has run once there is no dialog, and the call does nothing.
        if (mReportReasonDialog != null) {
            mReportReasonDialog.setReportReasonCallback(listener);
        }
    }

    /**
     * Only closes the dialog; the instance is kept, so setReportReasonCallback can still reach it.
     */
    @Override
    public void dismissReportReasonDialog() {
        if (mReportReasonDialog!=null){
            mReportReasonDialog.dismiss();
        }
    }

    /**
     * Sends one click event with tag as zt_str1. Only the module fields differ, so anchor and user
     * report lists can be told apart.
     */
    private void reportReportReasonClicked(boolean isAnchor,int tag) {
        //上报 主播举报按钮点击
        if (isAnchor) {
            mAdapter.getDataReporter().newTask(

            ).setPage("room_page").setPageDesc("直播间")
                    .setModule("anchor_report_list").setModuleDesc("主播举报列表")
                    .setActType("click").setActTypeDesc("举报按钮点击一次")
                    .setCommonet("举报按钮点击一次上报")
                    .addKeyValue("zt_str1", tag).send();
        } else {
            mAdapter.getDataReporter().newTask()
                    .setPage("room_page").setPageDesc("直播间")
                    .setModule("report_list").setModuleDesc("用户举报列表")
                    .setActType("click").setActTypeDesc("举报按钮点击一次")
                    .setCommonet("举报按钮点击一次上报")
                    .addKeyValue("zt_str1", tag).send();
        }
    }
}
