package io.dcloud.openapi.poly.adapter.pg;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int btn_bg_creative = 2131165271;
        public static int dislike_icon = 2131165309;
    }

    public static final class id {
        private id() {
        }

        public static int ad_contentPanel = 2131230790;
        public static int ad_title_creative_btn_layout = 2131230795;
        public static int icon_source_layout = 2131230975;
        public static int iv_listitem_dislike = 2131230991;
        public static int iv_listitem_icon = 2131230992;
        public static int iv_listitem_video = 2131230993;
        public static int tt_ad_logo = 2131231262;
        public static int tt_creative_btn = 2131231263;
        public static int tv_listitem_ad_desc = 2131231275;
        public static int tv_listitem_ad_source = 2131231276;
        public static int tv_listitem_ad_title = 2131231277;
    }

    public static final class layout {
        private layout() {
        }

        public static int dcloud_creative_btn_layout = 2131427362;
        public static int dcloud_feedad_icon_source_layout = 2131427363;
        public static int dcloud_pangle_feed_ad_view = 2131427364;
        public static int listitem_ad_small_pic = 2131427380;
    }

    public static final class string {
        private string() {
        }

        public static int dcloud_native_banner_download = 2131558469;
    }
}
