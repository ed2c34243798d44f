package com.tencent.uires.common;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int tkdp_common_background_color = 2131100311;
        public static final int tkdp_common_black_15 = 2131100312;
        public static final int tkdp_common_black_30 = 2131100313;
        public static final int tkdp_common_black_32 = 2131100314;
        public static final int tkdp_common_black_50 = 2131100315;
        public static final int tkdp_common_black_60 = 2131100316;
        public static final int tkdp_common_black_66 = 2131100317;
        public static final int tkdp_common_bottom_dialog_item_color = 2131100318;
        public static final int tkdp_common_bottom_dialog_operation_color = 2131100319;
        public static final int tkdp_common_content_color = 2131100320;
        public static final int tkdp_common_dialog_background_color = 2131100321;
        public static final int tkdp_common_divider_background_color = 2131100322;
        public static final int tkdp_common_gallery_tab_background_color = 2131100323;
        public static final int tkdp_common_gray = 2131100324;
        public static final int tkdp_common_second_content_color = 2131100327;
        public static final int tkdp_common_switch_track_close_bg = 2131100328;
        public static final int tkdp_common_third_content_color = 2131100329;
        public static final int tkdp_common_unselected_color = 2131100330;
        public static final int tkdp_common_warning_color = 2131100331;
        public static final int tkdp_common_white_35 = 2131100332;
        public static final int tkdp_common_white_50 = 2131100333;
        public static final int tkdp_common_widget_background_color = 2131100334;

        private color() {
        }
    }
}
