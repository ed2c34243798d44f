/*
 * Creates IImageView instances, so callers need no concrete image view class.
 */
package com.tencent.tavcam.ui.common.view.imageview;

/**
 * 创建图片控件的工厂接口
 */
public interface IImageViewFactory {

    IImageView create();

}
