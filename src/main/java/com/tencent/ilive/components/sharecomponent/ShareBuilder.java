/*
 * Builds the share component and supplies its adapter. The adapter turns the current room and
 * anchor into ShareData for each channel and exposes SDK, logging, toast, reporting, login and
 * UI-custom services. getShareData first checks that live, room and anchor info are present, then
 * dispatches on the channel. Every channel builder starts from buildShareData, which fills the
 * room id, title, description, a tracking URL and the cover; WX_FRIENDS and SINA then overwrite
 * the description. Room data is re-read through the room accessor on every access rather than
 * stored, and the dialog settings are fixed constants.
 */
package com.tencent.ilive.components.sharecomponent;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.qqsdk.QQSdkInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.base.libapi.weibosdk.WeiboSdkInterface;
import com.tencent.falco.base.libapi.wxsdk.WxSdkInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.sharecomponent.ShareComponentImpl;
import com.tencent.ilive.sharecomponent_interface.ShareAdapter;
import com.tencent.ilive.sharecomponent_interface.ShareComponent;
import com.tencent.ilive.sharecomponent_interface.ShareUtils;
import com.tencent.ilive.sharecomponent_interface.model.ShareChannel;
import com.tencent.ilive.sharecomponent_interface.model.ShareData;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

public class ShareBuilder extends BaseComponentBuilder{
    @Override
    public Object build() {
        final ShareComponent shareComponent = new ShareComponentImpl();

        // The component is initialised before being returned, and all room and user data is
        // resolved lazily when the component asks for it.
        shareComponent.init(new ShareAdapter() {
            @Override
            public ShareData getShareData(ShareChannel channel) {
                // All private builders below dereference liveInfo.roomInfo and liveInfo.anchorInfo
                // without checks, so this guard is what keeps them from failing. Returning null
                // tells the caller that there is nothing to share yet.
                RoomServiceInterface roomService = getRoomService();
                if(roomService.getLiveInfo() == null
                        || roomService.getLiveInfo().roomInfo == null
                        || roomService.getLiveInfo().anchorInfo == null){
                    return null;
                }

                // Each supported channel routes to its own builder. QQ, QZONE and WX differ only
                // in the channel id embedded in the URL.
                if(channel == ShareChannel.QQ){
                    return buildQqShareData();

                }else if(channel == ShareChannel.QZONE){
                    return buildQzoneShareData();

                }else if(channel == ShareChannel.WX){
                    return buildWxShareData();

                }else if(channel == ShareChannel.WX_FRIENDS){
                    return buildWxFriendsShareData();

                }else if(channel == ShareChannel.SINA){
                    return buildSinaShareData();
                }

                // Any other channel, including ShareChannel.LINK, gets null here, even though
                // getShareChannelId has an id for LINK.
                return null;
            }

            @Override
            public WeiboSdkInterface getWeiboSdk() {
                return getLiveAccessor().getService(WeiboSdkInterface.class);
            }

            @Override
            public QQSdkInterface getQQSdk() {
                return getLiveAccessor().getService(QQSdkInterface.class);
            }

            @Override
            public WxSdkInterface getWXSdk() {
                return getLiveAccessor().getService(WxSdkInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }

            @Override
            public AppGeneralInfoService getAppInfo() {
                return getLiveAccessor().getService(AppGeneralInfoService.class);
            }

            @Override
            public DataReportInterface getReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public LoginServiceInterface getLoginService() {
                return getUserAccessor().getService(LoginServiceInterface.class);
            }

            private ShareData buildQqShareData(){
                return buildShareData(ShareChannel.QQ);
            }

            private ShareData buildQzoneShareData(){
                return buildShareData(ShareChannel.QZONE);
            }

            private ShareData buildWxShareData(){
                return buildShareData(ShareChannel.WX);
            }

            private ShareData buildWxFriendsShareData(){
                ShareData shareData = buildShareData(ShareChannel.WX_FRIENDS);
                // For this channel the description repeats the title, so the room-name text from
                // buildShareDescription is discarded.
                shareData.mDesc = shareData.mTitle;
                return shareData;
            }

            private ShareData buildSinaShareData(){
                ShareData shareData = buildShareData(ShareChannel.SINA);

                // The description is rebuilt from scratch. When the room name is empty it uses a
                // fixed sentence with the anchor name; otherwise it inserts
                // ShareUtils.getShareWords(roomName) between the anchor name and the closing
                // phrase. The fixed tag prefix is followed by a space only in the empty-name
                // branch.
                String roomName = getRoomService().getLiveInfo().roomInfo.roomName;
                String anchorName = getRoomService().getLiveInfo().anchorInfo.nickName;

                if(TextUtils.isEmpty(roomName)) {
                    shareData.mDesc = "#NOW# " + anchorName + "正在直播，快来围观，点此进入>>";
                }else{
                    shareData.mDesc = "#NOW#" + anchorName + "正在直播" +ShareUtils.getShareWords(roomName)+ "快来围观，点此进入>>";
                }
                return shareData;
            }

            private ShareData buildShareData(ShareChannel channel){
                // Shared base for every channel. The room id and cover come from roomInfo, the
                // title from the anchor nickname, the description from the room name, and the URL
                // depends on the channel passed in.
                ShareData shareData = new ShareData();
                shareData.mRoomId = getRoomService().getLiveInfo().roomInfo.roomId;
                shareData.mTitle = buildShareTitle();
                shareData.mDesc = buildShareDescription();
                shareData.mTargetUrl = buildShareUrl(channel);
                shareData.mCoverUrl = getRoomService().getLiveInfo().roomInfo.roomLogo;

                return shareData;
            }

            private String buildShareTitle(){
                // The title is the anchor nickname followed by a fixed phrase, with no check on
                // the nickname.
                String anchorName = getRoomService().getLiveInfo().anchorInfo.nickName;
                return anchorName + "正在直播，快来捧场！";
            }

            private String buildShareDescription(){
                String roomTitle = getRoomService().getLiveInfo().roomInfo.roomName;

                // An empty or null room name falls back to a fixed welcome text. Otherwise the
                // name is wrapped in the same brackets, for example "Music" becomes "【Music】".
                if(TextUtils.isEmpty(roomTitle)){
                    return "【欢迎来到我的直播间】";
                }else {
                    return "【" + roomTitle + "】";
                }
            }

            private String buildShareUrl(ShareChannel shareChannel){
                // The base URL comes from the share_url config entry, with a built-in default, and
                // gets three query parameters appended. For example, channel WX, room id 1001 and
                // uid 42 give base + "?fromid=10&roomid=1001&fromuser=42". The uid is read from
                // the current login info.
                long roomId = getRoomService().getLiveInfo().roomInfo.roomId;
                long fromUid = getUserAccessor().getService(LoginServiceInterface.class).getLoginInfo().uid;

                int channel = getShareChannelId(shareChannel);

                return getLiveAccessor().getService(LiveConfigServiceInterface.class).getString("share_url", "https://streaming.example/base/h5/share.html")
                        + "?fromid=" + channel + "&roomid=" + roomId + "&fromuser=" + fromUid;
            }


            private int getShareChannelId(ShareChannel shareChannel){
                // Maps each channel to the numeric fromid used in the share URL: WX 10, WX_FRIENDS
                // 11, QQ 12, QZONE 13, SINA 14, LINK 15. Anything else gives -1.
                if(shareChannel == ShareChannel.QQ){
                    return 12;

                }else if(shareChannel == ShareChannel.QZONE){
                    return 13;

                }else if(shareChannel == ShareChannel.WX){
                    return 10;

                }else if(shareChannel == ShareChannel.WX_FRIENDS){
                    return 11;

                }else if(shareChannel == ShareChannel.SINA){
                    return 14;

                }else if(shareChannel == ShareChannel.LINK){
                    return 15;
                }
                return -1;
            }

            private RoomServiceInterface getRoomService(){
                // Looked up on every call, so the builders above always read the room service
                // currently registered with the room accessor.
                return getRoomAccessor().getService(RoomServiceInterface.class);
            }

            @Override
            public UICustomServiceInterface getUICustomServiceInterface() {
                return getLiveAccessor().getService(UICustomServiceInterface.class);
            }

            // These dialog settings are constants: height 0, gravity 0, null background drawable,
            // dim amount -1.0f, auto dismiss true, cancel block not hidden, and needNotFocusable
            // false. Changing them affects every share dialog this builder creates.
            @Override
            public int getLandscapeDialogHeightDp() {
                return 0;
            }

            @Override
            public int getLandscapeGravity() {
                return 0;
            }

            @Override
            public Drawable getWindowBkgDrawable() {
                return null;
            }

            @Override
            public float getWindowDimAmount() {
                return -1.0f;
            }

            @Override
            public boolean isAutoDismiss() {
                return true;
            }

            @Override
            public boolean isHideCancelBlock() {
                return false;
            }

            @Override
            public boolean needNotFocusable() {
                return false;
            }

        });

        return shareComponent;
    }

}
