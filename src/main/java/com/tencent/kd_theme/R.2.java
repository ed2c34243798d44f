/*
 * Holds generated Android resource identifiers for the theme module as int constants, grouped into
 * nested classes by resource type so code can refer to them as R.color, R.drawable and R.string
 * members. Every class here has a private constructor and only static final fields, so none of
 * them is ever instantiated.
 */
package com.tencent.kd_theme;

public final class R {
  private R() {}

  /**
   * Color resource IDs; each value is an identifier handed to the Android resource APIs, not an
   * ARGB color itself.
   */
  public static final class color {
    public static final int colorAccent = 0x7f060071;

    public static final int tkdp_common_primary_color = 0x7f0602a5;

    public static final int tkdp_common_primary_text_color = 0x7f0602a6;

    public static final int tkdp_horizontal_progress_bar_end_color = 0x7f0602b7;

    public static final int tkdp_horizontal_progress_bar_start_color = 0x7f0602b8;

    public static final int tkdp_text_primary_color = 0x7f0602c3;

    private color() {}
  }

  /**
   * Drawable resource IDs for checkbox states, panel icons in selected and unselected forms, and
   * publish icons.
   */
  public static final class drawable {
    public static final int tkdp_checkbox_off = 0x7f080710;

    public static final int tkdp_checkbox_on = 0x7f080712;

    public static final int tkdp_crop_video_left_arrow = 0x7f08071a;

    public static final int tkdp_crop_video_right_arrow = 0x7f08071b;

    public static final int tkdp_entry_icon = 0x7f080721;

    public static final int tkdp_icon_check = 0x7f08072d;

    public static final int tkdp_icon_panel_at_unselected = 0x7f08073b;

    public static final int tkdp_icon_panel_emotion_selected = 0x7f08073d;

    public static final int tkdp_icon_panel_emotion_unselected = 0x7f08073e;

    public static final int tkdp_icon_panel_image_selected = 0x7f080740;

    public static final int tkdp_icon_panel_image_unselected = 0x7f080741;

    public static final int tkdp_icon_panel_topic_unselected = 0x7f080742;

    public static final int tkdp_icon_panel_video_selected = 0x7f080744;

    public static final int tkdp_icon_panel_video_unselected = 0x7f080745;

    public static final int tkdp_icon_publish_article = 0x7f080746;

    public static final int tkdp_icon_publish_video = 0x7f080747;

    public static final int tkdp_icon_select_popup = 0x7f08074b;

    public static final int tkdp_icon_tweet_topic_cover = 0x7f080757;

    private drawable() {}
  }

  /**
   * Single string resource ID, resolved through the Android resources API to get the text.
   */
  public static final class string {
    public static final int drag_capture_tips = 0x7f11013a;

    private string() {}
  }
}
