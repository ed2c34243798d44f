/*
 * Builds the mini card component and connects it to room, user and live services through an
 * adapter. build() first caches several services in public fields, then creates the component and
 * passes it an anonymous adapter. Most adapter getters look their service up again on each call.
 * Its query and follow methods turn UI request models into service request models and pass the
 * service callbacks back to UI callbacks. The private converter reads the cached room and login
 * services, so it needs build() to have run before any mini card response arrives.
 */
package com.tencent.ilive.components.minicardcomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.minicardcomponent.MiniCardComponentImpl;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardAdapter;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIMiniCardReqModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.UIOnQueryMiniCardInfoCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnFollowUserCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnQueryFollowCallback;
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface;
import com.tencent.ilivesdk.minicardservice_interface.OnFollowUserCallback;
import com.tencent.ilivesdk.minicardservice_interface.OnQueryFollowCallback;
import com.tencent.ilivesdk.minicardservice_interface.OnQueryMiniCardInfoCallback;
import com.tencent.ilivesdk.minicardservice_interface.model.CardServerUidInfo;
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserReqModel;
import com.tencent.ilivesdk.minicardservice_interface.model.FollowUserRspModel;
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardReqModel;
import com.tencent.ilivesdk.minicardservice_interface.model.MiniCardRspModel;
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowReqModel;
import com.tencent.ilivesdk.minicardservice_interface.model.QueryFollowRspModel;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

public class MiniCardCreateBuilder extends BaseComponentBuilder {

    /**
     * Set by build(); the adapter's query and follow methods send their requests through it, so it
     * must be set before the component issues any.
     */
    public MiniCardServiceInterface mMiniCardService;
    /**
     * Set by build(); convertToMiniCardUIModel reads the anchor's ids from it.
     */
    public RoomServiceInterface mRoomService;
    /**
     * Set by build(); convertToMiniCardUIModel reads the logged-in user's ids from it.
     */
    public LoginServiceInterface mLoginSevice;
    public ToastInterface toastInterface;
    public SupervisionServiceInterface mSupervisionService;
    /**
     * Set by build(); the follow callbacks write their info and error logs through it.
     */
    public LogInterface mLogger;

    @Override
    public Object build() {
        // Each service comes from the accessor for its scope: mini card, room and supervision from
        // the room accessor, login from the user accessor, and toast and log from the live
        // accessor.
        mMiniCardService = getRoomAccessor().getService(MiniCardServiceInterface.class);
        mRoomService = getRoomAccessor().getService(RoomServiceInterface.class);
        mLoginSevice = getUserAccessor().getService(LoginServiceInterface.class);
        toastInterface = getLiveAccessor().getService(ToastInterface.class);
        mSupervisionService = getRoomAccessor().getService(SupervisionServiceInterface.class);
        mLogger = getLiveAccessor().getService(LogInterface.class);


        MiniCardComponent miniCardComponent = new MiniCardComponentImpl();
        // The component gets this adapter both for service access and for its card and follow
        // requests.
        miniCardComponent.init(new MiniCardAdapter() {
            @Override
            public UICustomServiceInterface getCustomUIConfigService() {
                return getLiveAccessor().getService(UICustomServiceInterface.class);
            }

            @Override
            public LoginServiceInterface getLoginService() {
                return MiniCardCreateBuilder.this.getUserAccessor().getService(LoginServiceInterface.class);
            }

            @Override
            public RoomServiceInterface getRoomService() {
                return getRoomAccessor().getService(RoomServiceInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public AppGeneralInfoService getAppInfo() {
                return getLiveAccessor().getService(AppGeneralInfoService.class);
            }

            @Override
            public ToastInterface getToastUtil() {
                // Unlike the other getters, this one returns the toast service cached in build()
                // instead of looking it up again.
                return toastInterface;
            }

            @Override
            public DataReportInterface getDataReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public SupervisionServiceInterface getSupervisionService() {
                return getRoomAccessor().getService(SupervisionServiceInterface.class);
            }

            @Override
            public void queryMiniCardInfo(UIMiniCardReqModel req, final UIOnQueryMiniCardInfoCallback cb) {
                MiniCardReqModel reqModel = new MiniCardReqModel();
                reqModel.fromUid = new CardServerUidInfo(req.fromUid.uid, req.fromUid.businessUid);
                reqModel.toUid = new CardServerUidInfo(req.toUid.uid, req.toUid.businessUid);
                reqModel.bitmap = req.bitmap;
                reqModel.refer = req.refer;
                // The result arrives through the callback; failure text reaches cb unchanged.
                mMiniCardService.queryMiniCardInfo(reqModel, new OnQueryMiniCardInfoCallback() {
                    @Override
                    public void onFetchMiniCardFail(String err) {
                        cb.onFetchMiniCardFail(err);
                    }

                    @Override
                    public void onFetchMiniCardSuccess(MiniCardRspModel miniCardRspModel) {
                        cb.onFetchMiniCardSuccess(convertToMiniCardUIModel(miniCardRspModel));
                    }
                });
            }

            @Override
            public void queryFollowStatus(MiniCardUidInfo fromUid, MiniCardUidInfo toUid, final UIOnQueryFollowCallback cb) {
                QueryFollowReqModel model = new QueryFollowReqModel();
                model.targetUin = new CardServerUidInfo(fromUid.uid, fromUid.businessUid);
                model.myUin = new CardServerUidInfo(toUid.uid, toUid.businessUid);
                mMiniCardService.queryFollowStatus(model, new OnQueryFollowCallback() {
                    @Override
                    public void onQueryFollowFail(String err) {
                        // A failure is only logged here, and cb gets no call in that case.
                        mLogger.e("MiniCardCreateProcessor", "onQueryFollowFail:" + err);
                    }

                    @Override
                    public void onQueryFollowSuccess(QueryFollowRspModel rspModel) {
                        mLogger.i("MiniCardCreateProcessor", "onQueryFollowSuccess: " + rspModel);
                        // Only the isFans flag of the response reaches the UI callback.
                        cb.onQueryFollowSuccess(rspModel.isFans);
                    }
                });
            }

            @Override
            public void performFollowUser(final boolean isFollow, final MiniCardUidInfo UidInfo, final UIOnFollowUserCallback cb) {
                FollowUserReqModel req = new FollowUserReqModel();
                req.isFollow = isFollow;
                req.source = 20001;
                req.isPush = 0L;
                req.userUid = new CardServerUidInfo(UidInfo.uid, UidInfo.businessUid);
                req.clientType = UidInfo.clientType;
                mMiniCardService.followUser(req, new OnFollowUserCallback() {
                    @Override
                    public void onFollowUserFail(String err) {
                        cb.onFollowUserFail(err);
                    }

                    @Override
                    public void onFollowUserSuccess(FollowUserRspModel rspModel) {
                        mLogger.i("MiniCardCreateProcessor", "onFollowUserSuccess uin:" + UidInfo.toString() + " isFollow:" + isFollow + " ret:" + rspModel.ret);
                        // A reply on the success path can still carry a nonzero ret, and that is
                        // reported as a failure. For example, ret 5 gives the message errcode=5,
                        // while ret 0 calls onFollowUserSuccess.
                        if (rspModel.ret != 0L) {
                            cb.onFollowUserFail("errcode=" + rspModel.ret);
                        } else {
                            cb.onFollowUserSuccess();
                        }
                    }
                });
            }
        });
        return miniCardComponent;
    }

    /**
     * Joins the service response with the current anchor's ids and the logged-in user's ids. It
     * reads mRoomService and mLoginSevice, which build() must already have set.
     */
    private MiniCardUIModel convertToMiniCardUIModel(MiniCardRspModel rspModel) {
        MiniCardUIModel uiModel = new MiniCardUIModel();
        uiModel.anchorUid = new MiniCardUidInfo(mRoomService.getLiveInfo().anchorInfo.uid, mRoomService.getLiveInfo().anchorInfo.businessUid);
        uiModel.myUid = new MiniCardUidInfo(mLoginSevice.getLoginInfo().uid, mLoginSevice.getLoginInfo().businessUid);
        uiModel.logoUrl = rspModel.logoUrl;
        uiModel.userNick = rspModel.userNick;
        uiModel.userGender = rspModel.userGender;
        uiModel.residentCity = rspModel.residentCity;
        // The numeric flag becomes true only when it equals 1, so 1 gives true and 0 or any other
        // value gives false.
        uiModel.isFollowed = rspModel.isFollowed == 1;
        uiModel.explicitUid = rspModel.explicitUid;
        uiModel.totalFans = rspModel.totalFans;
        uiModel.totalFollows = rspModel.totalFollows;
        uiModel.hotValue = rspModel.hotValue;
        uiModel.heroValue = rspModel.heroValue;
        uiModel.userFromStr = rspModel.userFromStr;
        uiModel.isGuest = rspModel.isGuest;
        return uiModel;
    }


}
