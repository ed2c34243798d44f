/*
 * Declares the camera library's generated resource IDs, one dimension and three strings, each an
 * int constant inside a non-instantiable nested class.
 */
package com.tencent.lightcamera;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int tavcam_camera_focus_area_size = 0x7f070372;

    private dimen() {}
  }

  public static final class string {
    public static final int tavcam_lib_name = 0x7f1104d2;

    public static final int tavcam_video_clip_filed = 0x7f1104ff;

    public static final int tavcam_video_has_save_to_album = 0x7f110500;

    private string() {}
  }
}
