package com.att.aboutscreen;

public final class R {
    public static final class drawable {
        public static final int about_back = 2130837504;
        public static final int about_facebook_32 = 2130837505;
        public static final int about_ic_launcher = 2130837506;
        public static final int about_playstore = 2130837507;
        public static final int about_search = 2130837508;
        public static final int about_twitter_32 = 2130837509;
        public static final int logo_panorama_withoutbg = 2130837607;
        public static final int logo_panorama_withoutwhitebg = 2130837608;
    }
    public static final class id {
        public static final int creditsImages = 2131230768;
        public static final int adContainer = 2131230771;
        public static final int about_visitWeb = 2131230761;
        public static final int disclaimerABout = 2131230757;
        public static final int aboutImage = 2131230756;
        public static final int about_followTwitter = 2131230763;
        public static final int aboutTitleView = 2131230769;
        public static final int about_fb_disclaimer = 2131230765;
        public static final int screen_main = 2131230755;
        public static final int screen_wait = 2131230754;
        public static final int about_appversion = 2131230759;
        public static final int devByAPpTimesThree = 2131230758;
        public static final int about_app_build_version = 2131230764;
        public static final int creditsFonts = 2131230766;
        public static final int creditsIcons = 2131230767;
        public static final int about_playStore = 2131230760;
        public static final int about_findOnFacebook = 2131230762;
        public static final int about_image_back = 2131230770;
    }
    public static final class string {
        public static final int fontsBy = 2131165252;
        public static final int iconsFrom = 2131165253;
        public static final int buildversion = 2131165259;
        public static final int about = 2131165249;
        public static final int allAppsInPlaystore = 2131165258;
        public static final int followUs = 2131165255;
        public static final int app_name_aboutscreen = 2131165247;
        public static final int nullz = 2131165248;
        public static final int findUsOnFacebook = 2131165256;
        public static final int devByATT = 2131165251;
        public static final int visitUs = 2131165257;
        public static final int disclaimerAbout = 2131165250;
        public static final int imagesFrom = 2131165254;
    }
    public static final class layout {
        public static final int button_about_playstore = 2130903053;
        public static final int button_about_web = 2130903055;
        public static final int about = 2130903040;
        public static final int button_about_twitter = 2130903054;
        public static final int button_about_fb = 2130903052;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131099656;
        public static final int AppTheme = 2131099657;
    }
}
