/*
 * Plain holder of recording state and red-dot flags, with no logic.
 */
package com.tencent.ilive.operatemorecomponent;

public class OperateData
{
    public boolean isRecordingScreen;
    public boolean needShowRecordingRedDot;
    public boolean needShowLotteryRedDot;
    public boolean needShowRedPacketRedDot;
}
