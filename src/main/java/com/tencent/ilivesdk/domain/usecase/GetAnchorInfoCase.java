package com.tencent.ilivesdk.domain.usecase;

import com.tencent.ilivesdk.domain.factory.LiveUseCase;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveAnchorInfo;
import com.tencent.ilivesdk.userinfoservice_interface.UserInfoServiceInterface;
import com.tencent.ilivesdk.userinfoservice_interface.model.UserInfo;
import com.tencent.livesdk.roomengine.RoomEngine;

/**
 * The anchor info use case (LiveCaseType.GET_ANCHOR_INFO; the parameter is the room id): the room's anchor as the
 * room service holds it, with the nick, head and explicit id that the user info service gives for the anchor in the
 * room. A failed query posts nothing.
 */
public class GetAnchorInfoCase extends LiveUseCase<LiveAnchorInfo, Long> {

    @Override
    public void executeRoomUseCase(RoomEngine roomEngine, Long roomId) {
        final LiveAnchorInfo anchorInfo = roomEngine.getService(RoomServiceInterface.class).getLiveInfo().anchorInfo;
        roomEngine.getService(UserInfoServiceInterface.class).queryUserInfo(anchorInfo.uid, roomId,
                new UserInfoServiceInterface.OnQueryUserInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (userInfo == null) {
                            return;
                        }
                        anchorInfo.nickName = userInfo.nick;
                        anchorInfo.headUrl = userInfo.headUrl;
                        anchorInfo.explicitId = userInfo.explicitUid;
                        post(anchorInfo);
                    }

                    @Override
                    public void onFail(boolean isTimeOut, int errCode, String errMsg) {
                    }
                });
    }
}
