package com.mibeto.huichao.addresspickerlibrary;

public final class R {
    public static final class anim {
        public static final int loading_animation = 0x7f010018;
        public static final int push_bottom_in = 0x7f01001d;
        public static final int push_bottom_out = 0x7f01001e;
    }
    public static final class color {
        public static final int text_color = 0x7f0600f5;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f07004b;
        public static final int activity_vertical_margin = 0x7f07004c;
    }
    public static final class drawable {
        public static final int loading = 0x7f080139;
        public static final int progress_dialog_bg = 0x7f08015f;
        public static final int wheel_hight_bg = 0x7f080288;
    }
    public static final class id {
        public static final int cancel = 0x7f090090;
        public static final int citiesWheel = 0x7f0900a5;
        public static final int countiesWheel = 0x7f0900db;
        public static final int dialog_view = 0x7f09011f;
        public static final int done = 0x7f090123;
        public static final int img = 0x7f090287;
        public static final int provinceWheel = 0x7f09054b;
        public static final int tipTextView = 0x7f09063a;
    }
    public static final class layout {
        public static final int activity_main = 0x7f0b0042;
        public static final int dialog_city_picker = 0x7f0b0092;
        public static final int loading_dialog = 0x7f0b00ec;
        public static final int wheel_text = 0x7f0b0145;
    }
    public static final class string {
        public static final int action_settings = 0x7f0e001d;
        public static final int app_name = 0x7f0e001f;
        public static final int hello_world = 0x7f0e004b;
    }
    public static final class style {
        public static final int AnimBottom = 0x7f0f0003;
        public static final int AppBaseTheme = 0x7f0f0008;
        public static final int AppTheme = 0x7f0f0009;
        public static final int loading_dialog = 0x7f0f01c4;
    }
}
