package com.cymeto.lwp.nexusfree;

public final class R {
    public static final class array {
        public static final int patternImageValues=0x7f050005;
        public static final int pilihAmountBungaEntries=0x7f050014;
        public static final int pilihAmountBungaValues=0x7f050015;
        public static final int pilihAnimationStyleBungaEntries=0x7f05000c;
        public static final int pilihAnimationStyleBungaValues=0x7f05000d;
        public static final int pilihBackgroundColorEntries=0x7f050008;
        public static final int pilihBackgroundColorModeEntries=0x7f05000a;
        public static final int pilihBackgroundColorModeValues=0x7f05000b;
        public static final int pilihBackgroundColorValues=0x7f050009;
        public static final int pilihBackgroundPatternEntries=0x7f050003;
        public static final int pilihBackgroundPatternValues=0x7f050004;
        public static final int pilihDirectionBungaEntries=0x7f050020;
        public static final int pilihDirectionBungaValues=0x7f050021;
        public static final int pilihDurationBungaEntries=0x7f050012;
        public static final int pilihDurationBungaValues=0x7f050013;
        public static final int pilihGlitterStyleEntries=0x7f050022;
        public static final int pilihGlitterStyleValues=0x7f050023;
        public static final int pilihGrowingPositionBungaEntries=0x7f05000e;
        public static final int pilihGrowingPositionBungaValues=0x7f05000f;
        public static final int pilihGrowingSpeedBungaEntries=0x7f050010;
        public static final int pilihGrowingSpeedBungaValues=0x7f050011;
        public static final int pilihHeadBungaEntries=0x7f050024;
        public static final int pilihHeadBungaValues=0x7f050025;
        public static final int pilihPatternColorEntries=0x7f050006;
        public static final int pilihPatternColorValues=0x7f050007;
        public static final int pilihRMBungaEntries=0x7f05001a;
        public static final int pilihRMBungaValues=0x7f05001b;
        public static final int pilihRSBungaEntries=0x7f05001c;
        public static final int pilihRSBungaValues=0x7f05001d;
        public static final int pilihSizeBungaEntries=0x7f050018;
        public static final int pilihSizeBungaValues=0x7f050019;
        public static final int pilihSpeedBungaEntries=0x7f050016;
        public static final int pilihSpeedBungaValues=0x7f050017;
        public static final int pilihThemeEntries=0x7f050000;
        public static final int pilihThemeValues=0x7f050001;
        public static final int pilihWarnaBungaEntries=0x7f05001e;
        public static final int pilihWarnaBungaValues=0x7f05001f;
        public static final int themeImageValues=0x7f050002;
    }

    public static final class attr {
        public static final int entryImages=0x7f010002;
        public static final int icon=0x7f010001;
        public static final int min=0x7f010000;
    }

    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int h1=0x7f020001;
        public static final int h1c=0x7f020002;
        public static final int h2=0x7f020003;
        public static final int h2c=0x7f020004;
        public static final int h3=0x7f020005;
        public static final int h3c=0x7f020006;
        public static final int h4=0x7f020007;
        public static final int h4c=0x7f020008;
        public static final int h5=0x7f020009;
        public static final int h5c=0x7f02000a;
        public static final int h6=0x7f02000b;
        public static final int h6c=0x7f02000c;
        public static final int ic_camera=0x7f02000d;
        public static final int ic_city=0x7f02000e;
        public static final int ic_facebook=0x7f02000f;
        public static final int ic_flower=0x7f020010;
        public static final int ic_gmail=0x7f020011;
        public static final int ic_heart=0x7f020012;
        public static final int ic_ios7=0x7f020013;
        public static final int ic_onesquare=0x7f020014;
        public static final int ic_p1=0x7f020015;
        public static final int ic_p2=0x7f020016;
        public static final int ic_p3=0x7f020017;
        public static final int ic_p4=0x7f020018;
        public static final int ic_p5=0x7f020019;
        public static final int ic_p6=0x7f02001a;
        public static final int ic_p7=0x7f02001b;
        public static final int ic_p8=0x7f02001c;
        public static final int ic_panda=0x7f02001d;
        public static final int ic_papersea=0x7f02001e;
        public static final int ic_penguin=0x7f02001f;
        public static final int ic_polkadot=0x7f020020;
        public static final int ic_pro=0x7f020021;
        public static final int ic_random_setting=0x7f020022;
        public static final int ic_rate=0x7f020023;
        public static final int ic_share=0x7f020024;
        public static final int ic_t1=0x7f020025;
        public static final int ic_t10=0x7f020026;
        public static final int ic_t11=0x7f020027;
        public static final int ic_t12=0x7f020028;
        public static final int ic_t13=0x7f020029;
        public static final int ic_t14=0x7f02002a;
        public static final int ic_t2=0x7f02002b;
        public static final int ic_t3=0x7f02002c;
        public static final int ic_t4=0x7f02002d;
        public static final int ic_t5=0x7f02002e;
        public static final int ic_t6=0x7f02002f;
        public static final int ic_t7=0x7f020030;
        public static final int ic_t8=0x7f020031;
        public static final int ic_t9=0x7f020032;
        public static final int ic_zombie=0x7f020033;
        public static final int icon=0x7f020034;
        public static final int p1=0x7f020035;
        public static final int p2=0x7f020036;
        public static final int p3=0x7f020037;
        public static final int p4=0x7f020038;
        public static final int p5=0x7f020039;
        public static final int p6=0x7f02003a;
        public static final int p7=0x7f02003b;
        public static final int p8=0x7f02003c;
        public static final int random=0x7f02003d;
        public static final int t0=0x7f02003e;
        public static final int t1=0x7f02003f;
        public static final int t10=0x7f020040;
        public static final int t11=0x7f020041;
        public static final int t12=0x7f020042;
        public static final int t13=0x7f020043;
        public static final int t14=0x7f020044;
        public static final int t2=0x7f020045;
        public static final int t3=0x7f020046;
        public static final int t4=0x7f020047;
        public static final int t5=0x7f020048;
        public static final int t6=0x7f020049;
        public static final int t7=0x7f02004a;
        public static final int t8=0x7f02004b;
        public static final int t9=0x7f02004c;
    }

    public static final class id {
        public static final int ad=0x7f080000;
        public static final int check=0x7f080002;
        public static final int icon=0x7f080003;
        public static final int iconpref=0x01010000;
        public static final int image=0x7f080001;
        public static final int menu_settings=0x7f080006;
        public static final int seek_bar=0x7f080005;
        public static final int text_dialog_message=0x7f080004;
    }

    public static final class layout {
        public static final int activity_randomize=0x7f030000;
        public static final int ad_layout=0x7f030001;
        public static final int config=0x7f030002;
        public static final int listitem=0x7f030003;
        public static final int preference_icon=0x7f030004;
        public static final int preference_seek_bar_dialog=0x7f030005;
    }

    public static final class menu {
        public static final int activity_randomize=0x7f070000;
    }

    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int buyFullDesciption=0x7f060006;
        public static final int hello_world=0x7f060003;
        public static final int menu_settings=0x7f060004;
        public static final int title_activity_randomize=0x7f060005;
        public static final int wallpaper_description=0x7f060001;
        public static final int wallpaper_settings=0x7f060002;
    }

    public static final class styleable {
        public static final int IconPreferenceScreen_icon=0;
        public static final int ImageListPreference_entryImages=0;
        public static final int SeekBarDialogPreference_android_max=0;
        public static final int SeekBarDialogPreference_min=1;
        public static final int[] IconPreferenceScreen={0x7f010001};
        public static final int[] ImageListPreference={0x7f010002};
        public static final int[] SeekBarDialogPreference={0x01010136, 0x7f010000};
    }

    public static final class xml {
        public static final int prefs=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
