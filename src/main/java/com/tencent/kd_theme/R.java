package com.tencent.kd_theme;

public final class R {
  private R() {}

  public static final class color {
    public static final int tkdp_horizontal_progress_bar_end_color = 2131100352;

    public static final int tkdp_horizontal_progress_bar_start_color = 2131100353;

    public static final int tkdp_text_on_primary_color = 2131100372;

    public static final int tkdp_text_on_primary_color_night = 2131100373;

    public static final int tkdp_text_primary_color = 2131100374;

    public static final int tkdp_text_primary_color_night = 2131100375;

    public static final int tkdp_theme_color = 2131100376;

    public static final int tkdp_theme_color_night = 2131100377;

    public static final int tkdp_theme_secondary_color = 2131100378;

    public static final int tkdp_theme_secondary_color_night = 2131100379;

    public static final int tkdp_theme_tertiary_color = 2131100380;

    public static final int tkdp_theme_tertiary_color_night = 2131100381;

    public static final int colorAccent = 2131100382;

    public static final int tkdp_common_primary_color = 2131100383;

    public static final int tkdp_common_primary_text_color = 2131100384;

    private color() {
    }
  }

  public static final class drawable {
    public static final int tkdp_bg_user_guide_popup = 2131232546;

    public static final int tkdp_checkbox_off = 2131232550;

    public static final int tkdp_checkbox_off_night = 2131232553;

    public static final int tkdp_checkbox_on = 2131232554;

    public static final int tkdp_checkbox_on_night = 2131232557;

    public static final int tkdp_crop_video_left_arrow = 2131232571;

    public static final int tkdp_crop_video_right_arrow = 2131232572;

    public static final int tkdp_entry_icon = 2131232580;

    public static final int tkdp_icon_check = 2131232592;

    public static final int tkdp_icon_panel_at_unselected = 2131232606;

    public static final int tkdp_icon_panel_emotion_selected = 2131232608;

    public static final int tkdp_icon_panel_emotion_unselected = 2131232609;

    public static final int tkdp_icon_panel_image_selected = 2131232611;

    public static final int tkdp_icon_panel_image_unselected = 2131232612;

    public static final int tkdp_icon_panel_topic_unselected = 2131232613;

    public static final int tkdp_icon_panel_video_selected = 2131232615;

    public static final int tkdp_icon_panel_video_unselected = 2131232616;

    public static final int tkdp_icon_publish_article = 2131232617;

    public static final int tkdp_icon_publish_video = 2131232618;

    public static final int tkdp_icon_select_popup = 2131232622;

    public static final int tkdp_icon_tweet_topic_cover = 2131232634;

    public static final int tkdp_theme_background = 2131232668;

    public static final int tkdp_theme_background_night = 2131232669;

    private drawable() {
    }
  }

  public static final class string {
    public static final int drag_capture_tips = 2131820893;

    private string() {
    }
  }
}
