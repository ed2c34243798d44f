/*
 * Lists what the magic button needs from its host: a data reporter, the program id, and a way to
 * open the beauty panel.
 */
package com.tencent.ilive.magicbuttoncomponentinterface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;

public interface MagicButtonComponentAdapter {

    /**
     * 上报接口
     * @return
     */
    DataReportInterface getDataReporter();

    /**
     * 获取program_id
     * @return
     */
    String getProgramId();

    /**
     * 需要弹出美颜
     */
    void needShowBeautyPanel();
}
