package com.tencent.ilivesdk.userinfoservice_interface.model;

import android.os.Parcel;
import com.tencent.rijvideo.biz.data.User.UserInfo;

public interface UserInfo {
    int describeContents();
    boolean initFromBody(UserInfo body);
    UserInfo toBody();
    String toString();
    void writeToParcel(Parcel parcel, int flags);
}
