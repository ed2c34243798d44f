/*
 * Base type for selected template media; each default accessor returns an empty string for
 * subclasses to override.
 */
package com.tencent.tavcam.uibusiness.camera.data;

/**
 * @desc: 魔镜功能，选择的模板数据
 */
public class MagicMediaData {

  public String getThumbUrl() {
    return "";
  }

  public String getDuration() {
    return "";
  }
}
