package com.belmefen.youmeng;

public final class R {

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2130837681;
        public static final int umeng_socialize_btn_bg = 2130837682;
        public static final int umeng_socialize_copy = 2130837683;
        public static final int umeng_socialize_copyurl = 2130837684;
        public static final int umeng_socialize_delete = 2130837685;
        public static final int umeng_socialize_edit_bg = 2130837686;
        public static final int umeng_socialize_fav = 2130837687;
        public static final int umeng_socialize_menu_default = 2130837688;
        public static final int umeng_socialize_more = 2130837689;
        public static final int umeng_socialize_qq = 2130837690;
        public static final int umeng_socialize_qzone = 2130837691;
        public static final int umeng_socialize_share_music = 2130837692;
        public static final int umeng_socialize_share_video = 2130837693;
        public static final int umeng_socialize_share_web = 2130837694;
        public static final int umeng_socialize_sina = 2130837695;
        public static final int umeng_socialize_wechat = 2130837696;
        public static final int umeng_socialize_wxcircle = 2130837697;
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131427655;
        public static final int umeng_socialize_popup_dialog = 2131427750;
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2130968785;
        public static final int umeng_socialize_oauth_dialog = 2130968792;
        public static final int umeng_socialize_share = 2130968793;
    }

    public static final class id {
        public static final int progress_bar_parent = 2131821219;
        public static final int root = 2131820858;
        public static final int socialize_image_view = 2131821209;
        public static final int socialize_text_view = 2131821210;
        public static final int umeng_back = 2131821214;
        public static final int umeng_del = 2131821227;
        public static final int umeng_image_edge = 2131821224;
        public static final int umeng_share_btn = 2131821215;
        public static final int umeng_share_icon = 2131821225;
        public static final int umeng_socialize_follow = 2131821216;
        public static final int umeng_socialize_follow_check = 2131821217;
        public static final int umeng_socialize_share_bottom_area = 2131821223;
        public static final int umeng_socialize_share_edittext = 2131821221;
        public static final int umeng_socialize_share_titlebar = 2131821220;
        public static final int umeng_socialize_share_word_num = 2131821222;
        public static final int umeng_socialize_titlebar = 2131821212;
        public static final int umeng_title = 2131821213;
        public static final int umeng_web_title = 2131821226;
        public static final int webView = 2131821218;
    }

    public static final class string {
        public static final int app_name = 2131296340;
        public static final int umeng_socialize_sharetodouban = 2131296399;
        public static final int umeng_socialize_sharetolinkin = 2131296400;
        public static final int umeng_socialize_sharetorenren = 2131296401;
        public static final int umeng_socialize_sharetosina = 2131296402;
        public static final int umeng_socialize_sharetotencent = 2131296403;
        public static final int umeng_socialize_sharetotwitter = 2131296404;
    }
}
