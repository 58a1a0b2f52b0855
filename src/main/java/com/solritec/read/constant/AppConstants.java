/*
 * Holds app-wide compile-time constants: numeric timeouts, page size, sort modes, tab positions
 * and flags, plus many string keys and a few fixed string values such as font sizes and rank
 * names. Every field is public static final and set from a primitive or String literal, so the
 * compiler inlines each value into every class that uses it, and a changed value only takes effect
 * in classes recompiled against this one. Several names share one value, so those constants cannot
 * be told apart when compared.
 */
package com.solritec.read.constant;

public class AppConstants {
    public static final String STATS_TAG_TJ = "C_TJ";
    /**
     * Milliseconds, held as a long: 30 * 1000 is computed in int arithmetic as 30000 and then
     * widened, which is exact because it is far below the int limit.
     */
    public final static long TIMEOUT_MS_30S = 30 * 1000;
    /**
     * Unlike TIMEOUT_MS_30S this is an int in seconds; passing it where milliseconds are expected
     * would mean 60 ms.
     */
    public final static int TIMEOUT_SECONDS_60 = 60;
    public final static int PAGE_SIZE_100 = 100;
    public final static String HTTP_TAG_APP = "AppHttp";
    public static final int CODE_100 = 100;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public final static String HTTP_CACHE_DIR = "http_cache";
    /**
     * SORT_MODE_1 to SORT_MODE_7 run 1 through 7, and SORT_MODE_1_ALT and SORT_MODE_2_ALT repeat 1
     * and 2, so a switch cannot list SORT_MODE_1 and SORT_MODE_1_ALT as separate cases without a
     * duplicate-label compile error.
     */
    public final static int SORT_MODE_1 = 1;
    public final static int SORT_MODE_2 = 2;
    public final static int SORT_MODE_3 = 3;
    public final static int SORT_MODE_4 = 4;
    public final static int SORT_MODE_5 = 5;
    public final static int SORT_MODE_6 = 6;
    public final static int SORT_MODE_7 = 7;
    public final static int SORT_MODE_1_ALT = 1;
    public final static int SORT_MODE_2_ALT = 2;
    /**
     * Tab positions run 1 to 8 with no zero entry, so using one as a zero-based index needs one
     * subtracted: TAB_POSITION_1 maps to index 0 and TAB_POSITION_8 to index 7.
     */
    public final static int TAB_POSITION_1 = 1;
    public final static int TAB_POSITION_2 = 2;
    public final static int TAB_POSITION_3 = 3;
    public final static int TAB_POSITION_4 = 4;
    public final static int TAB_POSITION_5 = 5;
    public final static int TAB_POSITION_6 = 6;
    public final static int TAB_POSITION_7 = 7;
    public final static int TAB_POSITION_8 = 8;
    public final static int DEFAULT_HEIGHT_360 = 360;
    /**
     * Keys are plain string literals: renaming a constant is harmless, but editing a literal
     * changes which entry every user of that constant addresses, so spelling, underscores and
     * letter case must stay exactly as written.
     */
    public final static String BODY_KEY = "body";
    public final static String AUTO_PLAY_NEXT_KEY = "auto_play_next";
    public final static String NG_AD_VERSION_KEY = "ng_ad_version";
    /**
     * Equal to the double nearest 2/3, the same value that 2.0 / 3 yields; DANMU_SPEED_LOW at 0.4
     * is the smaller of the pair.
     */
    public final static double DANMU_SPEED_HIGH = 0.6666666666666666;
    public final static double DANMU_SPEED_LOW = 0.4;
    /**
     * FLAG_ONE, FLAG_ONE_ALT, FLAG_ONE_B, FLAG_ONE_C, FLAG_ONE_D and FLAG_ENABLED are all 1, and
     * FLAG_TWO, FLAG_TWO_ALT and FLAG_TWO_B are all 2, so an equality check cannot tell which name
     * a value came from.
     */
    public final static int FLAG_ONE = 1;
    public final static int FLAG_TWO = 2;
    /**
     * MODE_ZERO, MODE_ZERO_ALT and MODE_ZERO_B are all 0, which is also the default of an
     * unassigned int field, so an int field that was never set compares equal to each of them.
     */
    public final static int MODE_ZERO = 0;
    public final static int LIST_TYPE_1 = 1;
    public final static int LIST_TYPE_2 = 2;
    public final static int LIST_TYPE_3 = 3;
    public final static int MODE_ZERO_ALT = 0;
    public final static int MODE_ZERO_B = 0;
    public final static String IS_SHOW_AD_DOWN_DIALOG_KEY = "is_show_ad_down_dialog";
    public final static int FLAG_THREE = 3;
    public final static int FLAG_FOUR = 4;
    public final static String MANAGER_KEY = "manager";
    public final static String BITRATE_KEY = "bitrate";
    public final static int FLAG_ONE_ALT = 1;
    public final static String SHARE_URL_KEY = "share_url";
    public final static String ROOM_ID_KEY = "roomid";
    public final static String DANMU_AUTO_KEY = "danmu_auto";
    public final static String DANMU_BACKSTAGE_KEY = "danmu_houtai";
    public final static String SHARE_NEWS_KEY = "share_news";
    public static final String SHARE_TITLE_KEY = "share_title";
    public static final String SHARE_DYNAMIC_KEY = "share_dynamic";
    public static final String SHARE_VIDEO_KEY = "share_video";
    public static final String SHARE_TID_KEY = "share_tid";
    public final static String THIRD_PLATFORM_KEY = "third_platform";
    public final static String USER_OBJ_KEY = "user_obj";
    public final static String PUBLIC_BOXLIST_KEY = "public_boxlist";
    public final static String ARTICLE_CLICKED_KEY = "article_clicked";

    /**
     * VIDEO_LIVE_FY, VIDEO_DETAIL and VIDEO_SMALL are upper case and VideoDef is mixed case;
     * String comparison is case-sensitive, so video_detail would be a different key.
     */
    public final static String VIDEO_LIVE_FY_KEY = "VIDEO_LIVE_FY";
    public final static String VIDEO_DETAIL_KEY = "VIDEO_DETAIL";

    public final static String VIDEO_SMALL_KEY = "VIDEO_SMALL";
    public final static String SEARCH_DATE_LIST_KEY = "search_date_list";
    public final static String VIDEO_OBJECTION_LIST_KEY = "video_objection_list";
    public final static String VIDEO_DEF_KEY = "VideoDef";
    public final static int FLAG_TWO_ALT = 2;
    public final static String TEST_DOWNLOAD_KEY = "test_dowload";
    public final static String DANMU_POSITION_KEY = "danmu_weizhi";
    public final static String DANMU_GESTURE_KEY = "danmu_shoushi";
    public final static String DANMU_TEXT_SIZE_KEY = "danmu_textsize";
    public final static String DANMU_TEXT_TRANSPARENCY_KEY = "danmu_texttouming";
    public final static String DANMU_SMALL_WINDOW_KEY = "danmu_small_window";
    public final static String VIDEO_OBJECT_KEY = "video_object";
    public final static String COMMENT_OBJECT_KEY = "comment_object";
    public final static String CATEGORY_OBJECT_KEY = "category_object";
    public final static String GAME_OBJ_KEY = "game_obj";
    public final static String COMMUNITY_OBJ_KEY = "community_obj";
    public final static String MAIN_MESSENGER_KEY = "main_messeger";
    public final static String MAIN_MESSENGER_DIE_KEY = "main_messeger_die";
    /**
     * A dotted, package-style string rather than a short key; it matches only when compared in
     * full, including its prefix.
     */
    public final static String SCREEN_LIVE_ACTION = "com.aldano.gamefy.SCREEN_LIVE_ACTION";
    public final static String MAKE_LIVE_KEY = "MAKE_LIVE";
    public static final String MAIN_TURN_TABLE_KEY = "main_turn_table";
    public static final String AD_GDT_SWITCH_KEY = "ad_gdt_switch";
    public static final String AD_CSJ_SWITCH_KEY = "ad_csj_switch";
    public static final String AD_LOAD_FEED_COUNT_KEY = "ad_load_feed_count";
    public static final String AD_INFO_COUNT_KEY = "ad_info_count";
    public static final String AD_DETAIL_COUNT_KEY = "ad_detail_count";
    public static final String AUTO_IS_TEST_KEY = "auto_istest";
    public static final String AUTO_DEBUG_KEY = "auto_debug";
    public static final String AUTO_DEV_KEY = "auto_dev";
    /**
     * MSG_TYPE_KEY_ALT is msg_type while MSG_TYPE_KEY further down is msgType; despite the shared
     * name root they are two different keys.
     */
    public final static String MSG_TYPE_KEY_ALT = "msg_type";
    public final static String PUSH_EXTRA_KEY = "push_extra";
    public final static String JUMP_H5_KEY = "jump_h5";
    public final static String VIDEO_SWITCH_KEY = "video_switch";

    public final static int FLAG_ONE_B = 1;
    /**
     * FONT_SIZE_BIG, FONT_SIZE_MIDDLE and FONT_SIZE_SMALL are lowercase values, not keys; a string
     * read back at runtime is not guaranteed to be the same instance, so compare with equals
     * rather than ==.
     */
    public final static String FONT_SIZE_BIG = "big";
    public final static int FLAG_ONE_C = 1;
    public final static int FLAG_TWO_B = 2;
    public final static String FONT_SIZE_MIDDLE = "middle";
    public final static String FONT_SIZE_SMALL = "small";
    public final static String ADD_BOOK_HISTORY_KEY = "add_book_history";
    public final static String ADD_BOOK_SHELF_KEY = "add_book_shelf";
    public final static String IMAGE_PICK_PATH_KEY = "image_pick_path";
    public final static String TYPE_KEY = "type";
    public final static String RESULT_CODE_KEY = "result_code";
    public final static String HOM_RETURN_AD_KEY = "hom_retrun_ad";
    public static final String FROM_TYPE_KEY = "from_type";
    public static final String CHID_KEY = "CHID";
    public static final String COLUMN_ID_KEY = "columnId";
    public static final String VIDEO_TYPE_KEY = "video_type";
    public static final String TAB_USER_SETTING_STRING_KEY = "tab_user_seeting_string";
    public static final String TAB_USER_SETTING_BOOLEAN_KEY = "tab_user_seeting_boolen";
    public static final String TAB_USER_SETTING_KEY_KEY = "tab_user_seeting_key";
    public static final String IS_FROM_PUSH_KEY = "isFromPush";
    public static final String BIZ_TYPE_KEY = "biz_type";
    public static final String IS_TRACEUP_KEY = "isTraceup";
    public static final String VIDEO_COMPETITION_KEY = "VIDEO_COMPETITION";
    public static final String DO_MAIN_HOST_KEY = "do_main_host";
    public static final String NG_HOST_LIST_KEY = "ng_host_list";
    public static final String NG_API_TOKEN_KEY = "ng_api_token";
    public static final String NG_API_TOKEN_ID_KEY = "ng_api_token_id";
    public static final String NG_APP_ID_KEY = "ng_app_id";
    public static final String NG_PHONE_TYPE_KEY = "ng_phone_type";
    public static final String NG_VERSION_CODE_KEY = "ng_version_code";
    public static final String NG_WS_TIME_KEY = "ng_wstime";
    public static final String NG_LIST_URI_KEY = "ng_list_uri";
    public static final String NG_TOKEN_URI_KEY = "ng_token_uri";
    public static final String NG_PLAY_PARAM_URI_KEY = "ng_play_param_uri";
    public static final String NG_BASE_URL_KEY = "ng_base_url";
    public static final String VIDEO_SEEKLIST_KEY = "video_seeklist";
    public static final String FRAMERATE_KEY = "framerate";
    public static final String RESOLUTION_KEY = "resolution";

    /**
     * The rank names are Strings, not enum members, so their declaration order gives them no
     * ordinal and no built-in ranking to compare.
     */
    public static final String RANK_KING = "king";
    public static final String RANK_DUKE = "duke";
    public static final String RANK_MARQUIS = "marquis";
    public static final String RANK_EARL = "earl";
    public static final String RANK_BARON = "baron";
    public static final String RANK_VISCOUNT = "viscount";
    public static final String RANK_EMPEROR = "emperor";
    public static final String WEB_IMG_KEY = "web_img";
    public static final String WEB_URL_KEY = "web_url";
    /**
     * WEB_TITLE_KEY and TITLE_KEY are both title, and IS_TRACEUP_KEY and IS_TRACEUP_KEY_ALT are
     * both isTraceup, so either name of a pair reaches the same entry.
     */
    public static final String WEB_TITLE_KEY = "title";
    public static final String WEB_IS_AD_KEY = "web_is_ad";
    public static final String LIVE_OBJECT_KEY = "live_object";
    public static final String IMAGE_KEY = "image";
    public static final String TITLE_KEY = "title";
    public static final String TAGS_KEY = "tags";
    public static final String TYPE_ID_KEY = "typeId";
    public static final String BADGE_KEY = "badge";
    /**
     * NEWS_ID_KEY is newsid and NEW_ID_KEY is newId; they differ in letters and case, so they are
     * separate keys.
     */
    public static final String NEWS_ID_KEY="newsid";
    public static final String LINK_URL_KEY = "linkUrl";
    public static final String NEW_ID_KEY = "newId";
    public static final String SPECIAL_ID_KEY = "specialId";
    public static final String MSG_TYPE_KEY = "msgType";
    public static final String ANCHOR_KEY = "anchor";
    public static final String NOBLE_KEY = "noble";
    public static final String LEVEL_KEY = "level";
    /**
     * Compare response codes against these constants rather than typing 13002, 13003, 13004 or
     * 12004 again, so a changed value reaches every check once callers are recompiled.
     */
    public static final int ERROR_CODE_13002 = 13002;
    public static final int ERROR_CODE_13003 = 13003;
    public static final int ERROR_CODE_13004 = 13004;
    public static final int ERROR_CODE_12004 = 12004;
    public static final String PUBLIC_ENTRY_KEY = "public_entry";
    public static final String APP_LOCK_KEY = "applock";
    public static final int FLAG_ONE_D = 1;
    public static final String FROM_NINEXIU_KEY = "from_ninexiu";
    public static final String PARTY_LAYER_KEY = "party_layer";
    public static final String NO_DISTURB_KEY = "no_distur";
    public static final String USER_ID_KEY = "uid";
    public static final String WIFI_REMIND_KEY = "wifi_remind";
    public static final String IS_NOTIFY_KEY = "is_notify";
    public static final String IS_FIRST_OPEN_KEY = "is_first_open";
    public final static int FLAG_ENABLED = 1;
    public static final String USER_PRIVACY_KEY = "user_privacy";
    public static final String WHETHER_PROMPT_KEY = "WHETHER_PROMPT";
    public static final String SYSTEM_STYLE_KEY = "system_style";
    public static final String USER_SCROLL_HIT_KEY = "user_srcoll_hit";
    public static final String USER_SCROLL_HIT_PAGE2_KEY = "user_srcoll_hit_page2";

    public static final String FONT_KEY = "font";
    public static final String PHONE_NUM_KEY = "phone_num";
    public static final String PHONE_SMSCODE_KEY = "phone_smscode";
    public static final String VIDEO_OBJECTION_HELP_KEY = "VIDEO_OBJECTION_HELP";
    public static final String DOWNLOAD_VIDEO_KEY = "download_video";
    public static final String COPYRIGHT_NOTICE_KEY = "copyright_notice";
    public static final String LIVE_URL_KEY = "live_url";
    public static final String MY_AD_KEY = "my_ad";
    public static final String AD_SELECT_KEY = "ad_select";
    public static final String AD_HOM_NUM_KEY = "AD_HOM_NUM";
    public static final String IS_TRACEUP_KEY_ALT = "isTraceup";
    public static final String WIFI_IS_REMIND_KEY = "wifi_is_remind";
    public static final String TRANSLATE_JSON_KEY = "translate_json";
    public static final String SPLASH_IMAGE_RESULT_KEY = "splash_image_result";
    public static final String CAT_TYPE_KEY = "cat_type";
    public static final String KEYWORD_KEY = "keyword";
    public static final String OPERATOR_RAMIND_KEY = "OPERATOR_RAMIND";
    public static final String OPERATOR_DOWNLOAD_KEY = "OPERATOR_DOWLOAD";
    public static final String AD_HOM_KEY = "AD_HOM";
    public static final String NINE_SHOW_LIST_TYPE_KEY = "nine_show_list_type";

}
