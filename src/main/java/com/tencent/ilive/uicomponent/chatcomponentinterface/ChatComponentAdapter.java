/*
 * Supplies the chat component with host services: app info, image loading, login, activity
 * lifecycle, message filtering, HTTP, logging, the message channel and data reporting. It also
 * gives room facts such as room type, anchor id and orientation flags. PublicScreenItem takes it
 * from the component when constructed.
 */
package com.tencent.ilive.uicomponent.chatcomponentinterface;

import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceInterface;

public interface ChatComponentAdapter {
    AppGeneralInfoService getAppGeneralInfoService();
    ImageLoaderInterface getImageLoaderInterface();
    LoginServiceInterface getLoginService();
    ActivityLifeService getActivityLifeService();
    MessageFilterServiceInterface getMessageFilter();
    HttpInterface getHttp();
    LogInterface getLogger();
    ChannelInterface getChannel();
    DataReportInterface getDataReport();
    int getRoomType();
    long getAnchorId();

    boolean isLandscape();
    boolean isShowLandFlexibleChatItem();
}
