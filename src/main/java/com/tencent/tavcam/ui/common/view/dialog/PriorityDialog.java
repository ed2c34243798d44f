package com.tencent.tavcam.ui.common.view.dialog;

/**
 * 用于可分等级处理的Dialog
 * 防止重叠弹窗，多弹窗之间需要排队等待，优先级越高的对话框优先弹出，优先级相同的弹窗，先到先得
 * 注意：PRIORITY_HIGH的优先级高于PRIORITY_NORMAL
 */
public interface PriorityDialog {
    /**
     * A smaller value means higher priority. NORMAL is Integer.MAX_VALUE, so any custom value
     * between the two ranks between them.
     */
    int PRIORITY_HIGH = 0;
    int PRIORITY_NORMAL = Integer.MAX_VALUE;

    /**
     * 直接关闭dialog
     *
     * @return:是否dialog被关闭了
     */
    boolean dismiss();

    /**
     * 设置优先级，值较小的优先。
     *
     * @param priority 优先级
     */
    void setPriority(int priority);

    /**
     * 获取优先级
     *
     * @return 优先级
     */
    int getPriority();

    /**
     * 是否需要等其它Dialog先执行
     *
     * @return 是否需要等待
     */
    boolean isNeedWait();

    /**
     * 设置是否需要等其它Dialog先执行
     *
     * @param trigger 是否需要等待
     */
    void setNeedWait(boolean trigger);

    /**
     * 显示Dialog
     *
     * @return:是否dialog被显示了
     */
    boolean show();
}
