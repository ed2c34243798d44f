/*
 * Blocks users, unblocks them, checks block status and lists blocked users, using numbered
 * main/sub commands on the adapter's channel instead of TRPC command strings. Blocking and
 * unblocking share blockUserImpl with opType 1 or 2. isBlocked reads the current relation, and
 * queryBlockHistory pages through blocked users. Every request is checked with isParamsInvalid,
 * serialized with MessageNano and sent on main command 25600 with a different sub command for each
 * operation. Transport errors, a nonzero result and parse failures all go to fireOnFailCallback;
 * otherwise the matching onSuccess runs. The class keeps no state beyond what its constructor
 * hands to SupervisionBase.
 */
package com.tencent.ilivesdk.supervisionservice;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.iliveblock.nano.BlockUserReq;
import com.tencent.iliveblock.nano.BlockUserRsp;
import com.tencent.iliveblock.nano.CheckBlockUserReq;
import com.tencent.iliveblock.nano.CheckBlockUserRsp;
import com.tencent.iliveblock.nano.GetBlockDetailReq;
import com.tencent.iliveblock.nano.GetBlockDetailRsp;
import com.tencent.iliveblock.nano.UserExt;
import com.tencent.ilivesdk.supervisionservice_interface.BlockInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.ilivesdk.supervisionservice_interface.model.SpvSimpleUserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单IMPL
 */
public class BlockImpl extends SupervisionBase implements BlockInterface {
    private static final String TAG = "BlockImpl";


    public BlockImpl(SupervisionServiceAdapter serviceAdapter) {
        super(serviceAdapter, TAG);
    }


    /**
     * blockItem must be non-null, because its getValue is read to build the check arguments before
     * any validation runs.
     */
    private void blockUserImpl(final long targetUserId, BlockItem blockItem,
                             final SetBlockCallback callback, boolean isBlock) {
        if (isParamsInvalid("BlockUserImpl-> isBlock="+isBlock,
                callback, targetUserId, blockItem.getValue())) {
            return;
        }
        BlockUserReq req = new BlockUserReq();
        req.blockType = blockItem.getValue();
        req.uid = targetUserId;
        // opType 1 is sent for blockUser and 2 for cancelBlockUser, and blockType carries the
        // value of the blockItem.
        req.opType = isBlock ? 1 : 2;
        int mCmdMain = 25600;
        int mCmdSub = 1;
        adapter.getChannel().send(mCmdMain, mCmdSub, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int retCode, String errMsg) {
                fireOnFailCallback("BlockUserImpl-> onError", isTimeout, retCode, errMsg, callback);
            }

            @Override
            public void onRecv(byte[] data) {
                if (callback == null) return;//如果callback已经为空, 直接返回
                try {
                    BlockUserRsp rsp = BlockUserRsp.parseFrom(data);
                    // errmsg arrives as bytes and is decoded as UTF-8 both for the log and for the
                    // failure message.
                    logI("BlockUserImpl-> onRecv-> retcode=" + rsp.result + ", errmsg=" + new String(rsp.errmsg, StandardCharsets.UTF_8));
                    int ret = rsp.result;
                    if(ret != 0){
                        fireOnFailCallback("BlockUserImpl-> onRecv", false, ret, new String(rsp.errmsg, StandardCharsets.UTF_8), callback);
                        return;
                    }
                    // Success reports the targetUserId that was passed in, not a value from the
                    // reply.
                    callback.onSuccess(targetUserId);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    fireOnFailCallback("BlockUserImpl-> onRecv-> parse exception", false, -1,
                            e.toString(), callback);
                }
            }
        });
    }


    /**
     * Turns userExts into SpvSimpleUserInfo entries. It returns null when the array is null or
     * empty and skips null entries. signature and logo arrive as bytes and are decoded as UTF-8,
     * and logo becomes headUrl.
     */
    private List<SpvSimpleUserInfo> parseBlockedUserList(GetBlockDetailRsp rsp) {
        if(rsp.userExts == null || rsp.userExts.length<=0){
            logI("parseBlockedUserList-> rsp.userExts is null ");
            return null;
        }
        logI(TAG, "parseBlockedUserList-> rsp.userExts = " + rsp.userExts.length);
        List<SpvSimpleUserInfo> resultList = new ArrayList<>();
        for (UserExt userExt : rsp.userExts) {
            if(userExt == null) continue;
            SpvSimpleUserInfo userInfo = new SpvSimpleUserInfo();
            userInfo.uid = userExt.uid;
            userInfo.gender = SpvSimpleUserInfo.Gender.valueOf(userExt.sex);
            userInfo.nick = userExt.nick;
            userInfo.signature = new String(userExt.signature, StandardCharsets.UTF_8);
            userInfo.headUrl = new String(userExt.logo, StandardCharsets.UTF_8);
            resultList.add(userInfo);
            logI("parseBlockedUserList-> userInfo=" +userInfo.toString());
        }
        return resultList;
    }


    /**
     * 拉黑用户
     * @param targetUserId          拉黑的uid
     * @param blockItem             拉黑项
     * @param callback              callback
     */
    @Override
    public void blockUser(long targetUserId, BlockItem blockItem, SetBlockCallback callback) {
        blockUserImpl(targetUserId, blockItem, callback, true);
    }


    /**
     * 取消拉黑
     * @param targetUserId          取消拉黑的uid
     * @param blockItem             拉黑项
     * @param callback              callback
     */
    @Override
    public void cancelBlockUser(long targetUserId, BlockItem blockItem, SetBlockCallback callback) {
        blockUserImpl(targetUserId, blockItem, callback, false);
    }


    /**
     * 用户是否被拉黑
     * @param targetUserId          验证的uid
     * @param callback              callback
     */
    @Override
    public void isBlocked(final long targetUserId, final QueryIsBlockedUserCallback callback) {
        // Only targetUserId and the callback are checked, since this query has no block item.
        if (isParamsInvalid("isBlocked", callback, targetUserId)) return;

        CheckBlockUserReq req = new CheckBlockUserReq();
        req.uid = targetUserId;
        int mCmdMain = 25600;
        int mCmdSub = 2;
        adapter.getChannel().send(mCmdMain, mCmdSub, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int retCode, String errMsg) {
                fireOnFailCallback("isBlocked-> onError", isTimeout, retCode, errMsg, callback);
            }

            @Override
            public void onRecv(byte[] data) {
                if (callback == null) return;//如果callback已经为空, 直接返回
                try {
                    CheckBlockUserRsp rsp = CheckBlockUserRsp.parseFrom(data);
                    logI("isBlocked-> onRecv-> retcode=" + rsp.result + ", ignored=" + rsp.ignored + ", hidden=" + rsp.hidden);
                    int ret = rsp.result;
                    if(ret != 0){
                        // This reply carries no message text, so a failure is reported with an
                        // empty string.
                        fireOnFailCallback("isBlocked-> onRecv", false, ret, "", callback);
                        return;
                    }
                    // The result stays null when neither flag equals 1. Otherwise it holds
                    // ITEM_IGNORED_HIM when ignored is 1 and ITEM_HIDDEN_ME when hidden is 1, so
                    // ignored=1 and hidden=0 gives [ITEM_IGNORED_HIM]. Any value other than 1
                    // counts as unset.
                    List<BlockItem> resultList = null;
                    if(rsp.ignored==1 || rsp.hidden==1){
                        resultList = new ArrayList<>();
                        if(rsp.ignored == 1){
                            resultList.add(BlockItem.ITEM_IGNORED_HIM);
                        }
                        if(rsp.hidden == 1){
                            resultList.add(BlockItem.ITEM_HIDDEN_ME);
                        }
                    }
                    callback.onSuccess(targetUserId, resultList);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    fireOnFailCallback("isBlocked-> onRecv-> parse exception", false, -1,
                            e.toString(), callback);
                }
            }
        });
    }


    /**
     * 拉黑列表详情
     * @param blockItem             拉黑项
     * @param start             起始计数
     * @param count             查询数量
     * @param callback          callback
     */
    @Override
    public void queryBlockHistory(final BlockItem blockItem, int start, int count, final QueryBlockHistoryCallback callback) {
        // blockItem must be non-null here as well. count is validated, while start is only clamped
        // after the check.
        if (isParamsInvalid("queryBlockHistory", callback, blockItem.getValue(), count)) {
            return;
        }
        // A negative start becomes 0 (for example, -5 gives 0), and a count above 200 is capped
        // (300 asks for 200).
        final int start_ = start < 0 ? 0 : start;// start must >= 0
        final int num_ = count > 200 ? 200 : count;// 一次最多请求200
        GetBlockDetailReq req = new GetBlockDetailReq();
        req.type = blockItem.getValue();
        req.start = start_;
        req.num = num_;
        int mCmdMain = 25600;
        int mCmdSub = 4;
        adapter.getChannel().send(mCmdMain, mCmdSub, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int retCode, String errMsg) {
                fireOnFailCallback("queryBlockHistory-> onError", isTimeout, retCode, errMsg, callback);
            }

            @Override
            public void onRecv(byte[] data) {
                if (callback == null) return;//如果callback已经为空, 直接返回
                try {
                    GetBlockDetailRsp rsp = GetBlockDetailRsp.parseFrom(data);
                    logI("queryBlockHistory-> onRecv-> retcode=" + rsp.result);
                    int ret = rsp.result;
                    if(ret != 0){
                        fireOnFailCallback("queryBlockHistory-> onRecv", false, ret, "", callback);
                        return;
                    }
                    List<SpvSimpleUserInfo> userList = parseBlockedUserList(rsp);
                    // isEnd is true for any nonzero value here. blockItem is echoed back so the
                    // caller can tell which list the page belongs to, and userList is null when no
                    // users came back.
                    callback.onSuccess(blockItem, userList, rsp.isEnd != 0);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    fireOnFailCallback("queryBlockHistory-> onRecv-> parse exception", false, -1,
                            e.toString(), callback);
                }
            }
        });
    }


}
