package com.ixrirex.polarhop;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int button_login=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int login_button_focused=0x7f020002;
        public static final int login_button_normal=0x7f020003;
        public static final int login_button_pressed=0x7f020004;
        public static final int table_round_shape=0x7f020005;
    }
    public static final class id {
        public static final int action_settings=0x7f080002;
        public static final int loginButton=0x7f080000;
        public static final int playButton=0x7f080001;
    }
    public static final class layout {
        public static final int login=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_id=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int date_of_birth=0x7f050008;
        public static final int gender=0x7f050007;
        public static final int location=0x7f050006;
        public static final int login=0x7f050003;
        public static final int logout=0x7f050005;
        public static final int play=0x7f050004;
        public static final int relationship=0x7f050009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
