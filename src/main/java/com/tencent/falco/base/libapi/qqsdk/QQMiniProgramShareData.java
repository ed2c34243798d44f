package com.tencent.falco.base.libapi.qqsdk;

import android.os.Bundle;

/**
 * A QQ mini program shared to a QQ chat: the page shared, and the mini program and path it opens.
 */
public class QQMiniProgramShareData extends QQBaseShareData {
    public String miniProgramAppId;
    public String miniProgramPath;
    public int miniProgramType;

    @Override
    public Bundle getBundle() {
        Bundle bundle = super.getBundle();
        bundle.putInt("req_type", 7);
        bundle.putString("mini_program_appid", miniProgramAppId);
        bundle.putString("mini_program_path", miniProgramPath);
        bundle.putString("mini_program_type", String.valueOf(miniProgramType));
        return bundle;
    }
}
