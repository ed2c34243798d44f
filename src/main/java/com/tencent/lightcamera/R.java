package com.tencent.lightcamera;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int tavcam_camera_focus_area_size = 2131166066;

    private dimen() {
    }
  }

  public static final class string {
    public static final int tavcam_lib_name = 2131821850;

    public static final int tavcam_video_clip_filed = 2131821895;

    public static final int tavcam_video_has_save_to_album = 2131821896;

    private string() {
    }
  }
}
