package com.tencent.kandian.biz.emotion.panel.inter

/**
 * 监听表情面板发生的事件，比如点击了表情、供外部使用（更改输入框文字之类的）
 */
interface EmotionPanelEventListener {

    /**
     * 表情面板发生了tab的切换
     * @param currentTab 当前选中的tab下标
     */
    fun onTabChanged(currentTab: Int)

    /**
     * 点击了表情的回调
     * @param groupIndex 组下标
     * @param emotionIndex 表情下标
     * @param extraInfo 可能存在的其他信息，业务自己从里面提取
     */
    fun onEmotionClick(groupIndex: Int, emotionIndex: Int, extraInfo: Any?)

    /**
     * 点击了表情删除的回调
     */
    fun onEmotionDelete()
}
