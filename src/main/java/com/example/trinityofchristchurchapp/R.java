package com.example.trinityofchristchurchapp;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int black = 0x7f020002;
        public static int white = 0x7f020009;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f04000c;
        public static int ic_launcher_foreground = 0x7f04000d;
        public static int onboarding_livestream = 0x7f04001c;
        public static int onboarding_study = 0x7f04001d;
        public static int onboarding_welcome = 0x7f04001e;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f090001;
        public static int welcome_message = 0x7f09002c;
        public static int main_website = 0x7f090016;
        public static int livestream = 0x7f090015;
        public static int bible_study = 0x7f090002;
        public static int prayer_meeting = 0x7f090022;
        public static int connect_community = 0x7f09000d;
        public static int sign_in = 0x7f090026;
        public static int sign_up = 0x7f090027;
        public static int email = 0x7f090011;
        public static int password = 0x7f090021;
        public static int full_name = 0x7f090012;
        public static int confirm_password = 0x7f09000c;
        public static int onboarding_welcome_title = 0x7f090020;
        public static int onboarding_welcome_desc = 0x7f09001f;
        public static int onboarding_livestream_title = 0x7f09001c;
        public static int onboarding_livestream_desc = 0x7f09001b;
        public static int onboarding_study_title = 0x7f09001e;
        public static int onboarding_study_desc = 0x7f09001d;
    }

    public static final class style {
        private style() {}
        public static int Theme_TrinityOfChristChurchApp_Splash = 0x7f0a0012;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f0c0000;
        public static int data_extraction_rules = 0x7f0c0001;
    }
}
