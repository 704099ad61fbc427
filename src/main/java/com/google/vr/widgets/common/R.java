package com.google.vr.widgets.common;

public final class R {
    public static final class layout {
        public static final int ui_view_embed = 2130968688;
    }

    public static final class id {
        public static final int control_layout = 2131558737;
        public static final int fullscreen_back_button = 2131558735;
        public static final int fullscreen_button = 2131558739;
        public static final int info_button = 2131558736;
        public static final int vr_mode_button = 2131558738;
        public static final int vrwidget_inner_view = 2131558415;
    }

    public static final class drawable {
        public static final int quantum_ic_cardboard_white_24 = 2130837644;
        public static final int quantum_ic_close_white_24 = 2130837645;
        public static final int quantum_ic_fullscreen_white_24 = 2130837646;
        public static final int quantum_ic_info_white_24 = 2130837647;
    }

    public static final class style {
        public static final int ControlButton = 2131296480;
    }

    public static final class dimen {
        public static final int button_padding = 2131230817;
    }
}
