/*
 * Maps each string name to a fixed int identifier that Android lookups such as Context.getString
 * and Resources.getString take in place of the text itself. Every constant shares the high half
 * 0x7f11, and the low half counts up from 0x0000 to 0x020d with no gaps. That gives 526 fields
 * with 526 distinct values, each one more than the field above it. The names run in ascending
 * character order alongside the values. Callers read these ints as compile-time constants and pass
 * them to the platform at run time, which returns the text for the current configuration. The
 * class holds no state and needs no call order.
 */
package com.dravabex.shizhong;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated; callers only reference its static fields, as in R$string.app_name. Each field is a
 * static final int initialised with a constant expression, so the Java compiler copies the value
 * into every class that reads it. A value changed here therefore reaches callers only after they
 * are recompiled as well.
 */
public final class R$string {
  /**
   * This is the lowest value in the table. Under the standard Android resource id layout,
   * 0x7f110000 splits into package byte 0x7f, type byte 0x11 and entry index 0x0000, so this field
   * is entry 0. In decimal it is 2131820544. Because the top byte 0x7f is below 0x80, every value
   * in the table is a positive int.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * This is entry index 1. From here down, each value is exactly one more than the field above it.
   * A field added by hand in the middle would have to take a value its neighbour already holds.
   * Java compiles duplicate constant values without complaint, but two names sharing one id would
   * load the same entry.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  /**
   * Worked index example: 0x7f11000b minus the base 0x7f110000 leaves 0x0b, which is 11. That
   * makes this the twelfth field counting from zero, and its decimal value is 2131820544 + 11 =
   * 2131820555.
   */
  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  /**
   * 'abc_search_hint' sorts before 'abc_searchview_description_clear' because '_' (0x5F) is below
   * 'v' (0x76) at the first differing character. That is why this field takes 0x12 and the
   * searchview run starts at 0x13.
   */
  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * These six fields share a name prefix and take the consecutive values 0x1b through 0x20. The
   * shared prefix does not group them at run time. Each one is looked up on its own by its int
   * value, so code that needs all six must name each field.
   */
  public static final int activity_countdown_scene_tv_add = 0x7f11001b;

  public static final int activity_countdown_scene_tv_cancel = 0x7f11001c;

  public static final int activity_countdown_scene_tv_game = 0x7f11001d;

  public static final int activity_countdown_scene_tv_running = 0x7f11001e;

  public static final int activity_countdown_scene_tv_study = 0x7f11001f;

  public static final int activity_countdown_scene_tv_yoga = 0x7f110020;

  public static final int activity_in_purchasing_tv_login_out = 0x7f110021;

  /**
   * The fields with this prefix run from 0x22 to 0x2e without gaps. Their suffixes such as
   * _tv_one, _tv_two, _tv_three and _tv_four are ordered by spelling, not by number. Here four
   * comes first, then one, then three and two. Code that wants them in numeric order cannot step
   * through the values.
   */
  public static final int activity_we_chat_guide_button_save_qr_code = 0x7f110022;

  public static final int activity_we_chat_guide_not_login = 0x7f110023;

  public static final int activity_we_chat_guide_tv_copy_id = 0x7f110024;

  public static final int activity_we_chat_guide_tv_four = 0x7f110025;

  public static final int activity_we_chat_guide_tv_one = 0x7f110026;

  public static final int activity_we_chat_guide_tv_save_qr_code = 0x7f110027;

  public static final int activity_we_chat_guide_tv_send_hint = 0x7f110028;

  public static final int activity_we_chat_guide_tv_send_success = 0x7f110029;

  public static final int activity_we_chat_guide_tv_three = 0x7f11002a;

  public static final int activity_we_chat_guide_tv_title = 0x7f11002b;

  public static final int activity_we_chat_guide_tv_two = 0x7f11002c;

  public static final int activity_we_chat_guide_tv_user_id = 0x7f11002d;

  public static final int activity_we_chat_guide_tv_we_chat_rich_scan = 0x7f11002e;

  public static final int ad_check = 0x7f11002f;

  public static final int ad_loading_tips = 0x7f110030;

  /**
   * Java identifiers are case-sensitive, so any reference to one of these fields must repeat its
   * mixed digits and upper-case letters exactly. The run spans 0x31 to 0x4a, which is 26 fields.
   * The values are what the platform resolves; the spelling of the name only has to match at
   * compile time.
   */
  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f110031;

  public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110032;

  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110033;

  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110034;

  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110035;

  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110036;

  public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110037;

  public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f110038;

  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110039;

  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f11003a;

  public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f11003b;

  public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f11003c;

  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f11003d;

  public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f11003e;

  public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f11003f;

  public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f110040;

  public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f110041;

  public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110042;

  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110043;

  public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110044;

  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110045;

  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f110046;

  public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110047;

  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f110048;

  public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110049;

  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f11004a;

  public static final int alert_dialog_permission_hint = 0x7f11004b;

  public static final int alert_dialog_white_noise = 0x7f11004c;

  /**
   * Worked example: 0x7f11004d minus the base leaves 0x4d, which is 77. The decimal value is
   * 2131820544 + 77 = 2131820621. Passing this int to getString returns text, while concatenating
   * it directly into a String produces the digits 2131820621.
   */
  public static final int app_name = 0x7f11004d;

  /**
   * 'app_name' comes before 'appbar_scrolling_view_behavior' because '_' (0x5F) is lower than 'b'
   * (0x62). That puts app_name at 0x4d and this field at 0x4e.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f11004e;

  public static final int ask_customer_service = 0x7f11004f;

  public static final int background_video_download_fail = 0x7f110050;

  public static final int banner_adapter_null_error = 0x7f110051;

  public static final int bottom_sheet_behavior = 0x7f110052;

  public static final int bottomsheet_action_expand_halfway = 0x7f110053;

  public static final int brvah_load_complete = 0x7f110054;

  public static final int brvah_load_end = 0x7f110055;

  public static final int brvah_load_failed = 0x7f110056;

  public static final int brvah_loading = 0x7f110057;

  /**
   * btn_confirm (0x58) and button_confirm (0x59) are separate entries with different ids. Code
   * that compares ids treats them as different. Swapping one reference for the other changes which
   * entry is loaded, whatever their texts hold.
   */
  public static final int btn_confirm = 0x7f110058;

  public static final int button_confirm = 0x7f110059;

  public static final int buy_fail = 0x7f11005a;

  public static final int buy_not_login = 0x7f11005b;

  public static final int buy_success = 0x7f11005c;

  public static final int buy_user_id = 0x7f11005d;

  /**
   * The three character_counter_ fields sit at 0x5e, 0x5f and 0x60 in name order:
   * content_description, overflowed_content_description, pattern. Like every field here they hold
   * only an id. Any formatting arguments have to be supplied where the text is fetched, not here.
   */
  public static final int character_counter_content_description = 0x7f11005e;

  public static final int character_counter_overflowed_content_description = 0x7f11005f;

  public static final int character_counter_pattern = 0x7f110060;

  public static final int chip_text = 0x7f110061;

  public static final int clear_text_end_icon_content_description = 0x7f110062;

  public static final int clock_display = 0x7f110063;

  public static final int clock_text_remove = 0x7f110064;

  public static final int clock_text_remove_finish = 0x7f110065;

  public static final int clock_theme = 0x7f110066;

  public static final int clock_white_noise = 0x7f110067;

  public static final int close_session = 0x7f110068;

  /**
   * This field is an int id, not a character. Concatenating R$string.colon into a String yields
   * its decimal value 2131820649 (0x7f110069) rather than any text. A TextView setText call with
   * this int goes through the int overload, which looks up the resource. Wrapping it in
   * String.valueOf would instead display the number.
   */
  public static final int colon = 0x7f110069;

  public static final int contact_service = 0x7f11006a;

  public static final int custom_skin_title = 0x7f11006b;

  public static final int day_yi = 0x7f11006c;

  /**
   * These seven fields hold 0x6d through 0x73 in spelling order: friday, monday, saturday, sunday,
   * thursday, tuesday, wednesday. That is not weekday order. Code that needs days in calendar
   * sequence cannot compute them as base plus day offset; it has to list the fields explicitly.
   */
  public static final int dialog_alarm_repeat_checkbox_friday = 0x7f11006d;

  public static final int dialog_alarm_repeat_checkbox_monday = 0x7f11006e;

  public static final int dialog_alarm_repeat_checkbox_saturday = 0x7f11006f;

  public static final int dialog_alarm_repeat_checkbox_sunday = 0x7f110070;

  public static final int dialog_alarm_repeat_checkbox_thursday = 0x7f110071;

  public static final int dialog_alarm_repeat_checkbox_tuesday = 0x7f110072;

  public static final int dialog_alarm_repeat_checkbox_wednesday = 0x7f110073;

  public static final int dialog_alarm_tag_tv_complete = 0x7f110074;

  public static final int dialog_cancel = 0x7f110075;

  public static final int dialog_close_app_tv_hint = 0x7f110076;

  public static final int dialog_close_app_tv_no_agree = 0x7f110077;

  public static final int dialog_home_page_select_white_noise_tv_animation = 0x7f110078;

  public static final int dialog_message_float_window_message = 0x7f110079;

  public static final int dialog_message_float_window_ok = 0x7f11007a;

  public static final int dialog_message_float_window_title = 0x7f11007b;

  public static final int dialog_music_download_progress = 0x7f11007c;

  public static final int dialog_open_permission_cut_pic = 0x7f11007d;

  public static final int dialog_open_permission_hint_download_music_video = 0x7f11007e;

  public static final int dialog_open_permission_hint_location = 0x7f11007f;

  public static final int dialog_open_permission_hint_phone = 0x7f110080;

  public static final int dialog_open_permission_hint_save_image = 0x7f110081;

  public static final int dialog_open_permission_hint_tv_title = 0x7f110082;

  public static final int dialog_select = 0x7f110083;

  public static final int dialog_select_bg_color = 0x7f110084;

  public static final int dialog_select_black = 0x7f110085;

  /**
   * The 49 fields with this prefix fill 0x86 through 0xb6 with no gaps, in spelling order of their
   * suffixes. Code that walks them by adding offsets to 0x7f110086 depends on these exact numbers.
   * Naming each field keeps working if a value changes, because the compiler recopies the
   * constant.
   */
  public static final int dialog_select_music_bangong = 0x7f110086;

  public static final int dialog_select_music_bo = 0x7f110087;

  public static final int dialog_select_music_chaoxi = 0x7f110088;

  public static final int dialog_select_music_chongming = 0x7f110089;

  public static final int dialog_select_music_chunyu = 0x7f11008a;

  public static final int dialog_select_music_conglin = 0x7f11008b;

  public static final int dialog_select_music_fanshu = 0x7f11008c;

  public static final int dialog_select_music_gouhuo = 0x7f11008d;

  public static final int dialog_select_music_haichao = 0x7f11008e;

  public static final int dialog_select_music_hailang = 0x7f11008f;

  public static final int dialog_select_music_huachuan = 0x7f110090;

  public static final int dialog_select_music_kafeidou = 0x7f110091;

  public static final int dialog_select_music_kaochang = 0x7f110092;

  public static final int dialog_select_music_leidian = 0x7f110093;

  public static final int dialog_select_music_leiming = 0x7f110094;

  public static final int dialog_select_music_leiyu = 0x7f110095;

  public static final int dialog_select_music_lianyan = 0x7f110096;

  public static final int dialog_select_music_liulan = 0x7f110097;

  public static final int dialog_select_music_liushui = 0x7f110098;

  public static final int dialog_select_music_mailang = 0x7f110099;

  public static final int dialog_select_music_maomi = 0x7f11009a;

  public static final int dialog_select_music_mingsi = 0x7f11009b;

  public static final int dialog_select_music_minxiang = 0x7f11009c;

  public static final int dialog_select_music_ningshen = 0x7f11009d;

  public static final int dialog_select_music_paobu = 0x7f11009e;

  public static final int dialog_select_music_qipao = 0x7f11009f;

  public static final int dialog_select_music_senlin = 0x7f1100a0;

  public static final int dialog_select_music_shanfeng = 0x7f1100a1;

  public static final int dialog_select_music_shanjian = 0x7f1100a2;

  public static final int dialog_select_music_shanluan = 0x7f1100a3;

  public static final int dialog_select_music_shizhong = 0x7f1100a4;

  public static final int dialog_select_music_shuhuan = 0x7f1100a5;

  public static final int dialog_select_music_shuidi = 0x7f1100a6;

  public static final int dialog_select_music_shuiyu = 0x7f1100a7;

  /**
   * dialog_select_music_time lies inside the dialog_select_music_ run at 0xa8, between shuiyu and
   * tushuguan. Any loop over the run's value range therefore includes it along with the other 48
   * fields.
   */
  public static final int dialog_select_music_time = 0x7f1100a8;

  public static final int dialog_select_music_tushuguan = 0x7f1100a9;

  public static final int dialog_select_music_wu = 0x7f1100aa;

  public static final int dialog_select_music_wuai = 0x7f1100ab;

  public static final int dialog_select_music_wuliao = 0x7f1100ac;

  public static final int dialog_select_music_xingkong = 0x7f1100ad;

  public static final int dialog_select_music_xingyun = 0x7f1100ae;

  public static final int dialog_select_music_xiwu = 0x7f1100af;

  public static final int dialog_select_music_xiyu = 0x7f1100b0;

  public static final int dialog_select_music_xuehua = 0x7f1100b1;

  public static final int dialog_select_music_yechong = 0x7f1100b2;

  public static final int dialog_select_music_youxi = 0x7f1100b3;

  public static final int dialog_select_music_yueguang = 0x7f1100b4;

  public static final int dialog_select_music_yuzhou = 0x7f1100b5;

  public static final int dialog_select_music_zixi = 0x7f1100b6;

  /**
   * The prefix dialog_select_payment_ sorts after every dialog_select_music_ name because 'p'
   * follows 'm'. Its four fields take 0xb7 through 0xba, directly after the music run ends at
   * 0xb6.
   */
  public static final int dialog_select_payment_btn_payment = 0x7f1100b7;

  public static final int dialog_select_payment_tv_alipay_payment = 0x7f1100b8;

  public static final int dialog_select_payment_tv_select_payment = 0x7f1100b9;

  public static final int dialog_select_payment_tv_wechat_payment = 0x7f1100ba;

  public static final int dialog_select_time_keeping_tv_countdown = 0x7f1100bb;

  public static final int dialog_select_time_keeping_tv_timer = 0x7f1100bc;

  public static final int dialog_select_unlock_method_btn_open_vip = 0x7f1100bd;

  public static final int dialog_select_unlock_method_btn_watch_video_ad = 0x7f1100be;

  public static final int dialog_select_video_photo = 0x7f1100bf;

  public static final int dialog_select_white = 0x7f1100c0;

  public static final int dialog_video_download_progress = 0x7f1100c1;

  public static final int dialog_vip_unlock = 0x7f1100c2;

  /**
   * These eleven fields occupy 0xc3 through 0xcd in spelling order. _details follows its base
   * name, as with equipment_info then equipment_info_details, because a name that is a prefix of
   * another sorts first.
   */
  public static final int dialog_warm_prompt_tv_agree = 0x7f1100c3;

  public static final int dialog_warm_prompt_tv_details = 0x7f1100c4;

  public static final int dialog_warm_prompt_tv_equipment_info = 0x7f1100c5;

  public static final int dialog_warm_prompt_tv_equipment_info_details = 0x7f1100c6;

  public static final int dialog_warm_prompt_tv_location = 0x7f1100c7;

  public static final int dialog_warm_prompt_tv_location_details = 0x7f1100c8;

  public static final int dialog_warm_prompt_tv_no_agree = 0x7f1100c9;

  public static final int dialog_warm_prompt_tv_permission_explain = 0x7f1100ca;

  public static final int dialog_warm_prompt_tv_service_agreement_hint = 0x7f1100cb;

  public static final int dialog_warm_prompt_tv_storage = 0x7f1100cc;

  public static final int dialog_warm_prompt_tv_title = 0x7f1100cd;

  public static final int downloading_theme = 0x7f1100ce;

  public static final int error_icon_content_description = 0x7f1100cf;

  public static final int error_message_invalid_operation = 0x7f1100d0;

  /**
   * The nine fields with this prefix fill 0xd1 through 0xd9.
   * exposed_dropdown_menu_content_description follows at 0xda because "exo" sorts before "exp".
   */
  public static final int exo_download_completed = 0x7f1100d1;

  public static final int exo_download_description = 0x7f1100d2;

  public static final int exo_download_downloading = 0x7f1100d3;

  public static final int exo_download_failed = 0x7f1100d4;

  public static final int exo_download_notification_channel_name = 0x7f1100d5;

  public static final int exo_download_paused = 0x7f1100d6;

  public static final int exo_download_paused_for_network = 0x7f1100d7;

  public static final int exo_download_paused_for_wifi = 0x7f1100d8;

  public static final int exo_download_removing = 0x7f1100d9;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100da;

  public static final int fab_transformation_scrim_behavior = 0x7f1100db;

  public static final int fab_transformation_sheet_behavior = 0x7f1100dc;

  public static final int file_no = 0x7f1100dd;

  /**
   * 'float_clock_' names sort before 'floating_clock_' names because '_' (0x5F) is below 'i'
   * (0x69). So float_clock_single_click_tips at 0xdf is followed directly by
   * floating_clock_bg_alpha at 0xe0, even though the two prefixes differ only by "ing".
   */
  public static final int float_clock_double_click_tips = 0x7f1100de;

  public static final int float_clock_single_click_tips = 0x7f1100df;

  public static final int floating_clock_bg_alpha = 0x7f1100e0;

  public static final int floating_clock_close = 0x7f1100e1;

  public static final int floating_clock_desc = 0x7f1100e2;

  public static final int floating_clock_open = 0x7f1100e3;

  public static final int floating_clock_permission_notice = 0x7f1100e4;

  public static final int floating_clock_permission_open = 0x7f1100e5;

  public static final int floating_clock_pinch_to_zoom = 0x7f1100e6;

  public static final int floating_clock_text_alpha = 0x7f1100e7;

  public static final int floating_clock_title = 0x7f1100e8;

  public static final int font_name = 0x7f1100e9;

  public static final int forever_vip_hint = 0x7f1100ea;

  public static final int forever_vip_original_price = 0x7f1100eb;

  public static final int fragment_custom_stopwatch_edit_countdown_name_hint = 0x7f1100ec;

  public static final int fragment_custom_stopwatch_tv_select_bg = 0x7f1100ed;

  public static final int fragment_custom_stopwatch_tv_select_ring = 0x7f1100ee;

  public static final int fragment_guide_first_description = 0x7f1100ef;

  public static final int fragment_guide_one = 0x7f1100f0;

  public static final int fragment_guide_restart_app = 0x7f1100f1;

  public static final int fragment_guide_second_description = 0x7f1100f2;

  public static final int fragment_stopwatch_animation = 0x7f1100f3;

  public static final int free_get_one_moth_vip = 0x7f1100f4;

  public static final int free_use = 0x7f1100f5;

  public static final int free_use_one_day = 0x7f1100f6;

  public static final int get_unlock_mode = 0x7f1100f7;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100f8;

  /**
   * 'hour' (0xf9) precedes 'hourly_alarm' (0xfa) because a name that is a prefix of another sorts
   * first. Short names like this one hold an id, not a time quantity; R$string.hour is 2131820793.
   */
  public static final int hour = 0x7f1100f9;

  public static final int hourly_alarm = 0x7f1100fa;

  public static final int icon_content_description = 0x7f1100fb;

  public static final int in_app_purchase_unlock = 0x7f1100fc;

  public static final int indicator_color_error = 0x7f1100fd;

  public static final int item_view_role_description = 0x7f1100fe;

  /**
   * 'live_in_loading' (0xff) sorts before 'live_in_loading_failed' (0x100). This is also where the
   * low half crosses from one byte to two, 0x00ff to 0x0100. That does not matter to callers,
   * since each id is a whole int.
   */
  public static final int live_in_loading = 0x7f1100ff;

  public static final int live_in_loading_failed = 0x7f110100;

  public static final int loading = 0x7f110101;

  public static final int login_desc = 0x7f110102;

  public static final int login_loading = 0x7f110103;

  public static final int login_other = 0x7f110104;

  public static final int login_qq = 0x7f110105;

  public static final int login_title = 0x7f110106;

  public static final int login_weixin = 0x7f110107;

  public static final int lunar_date = 0x7f110108;

  public static final int lunar_year = 0x7f110109;

  public static final int material_clock_display_divider = 0x7f11010a;

  public static final int material_clock_toggle_content_description = 0x7f11010b;

  public static final int material_hour_selection = 0x7f11010c;

  public static final int material_hour_suffix = 0x7f11010d;

  public static final int material_minute_selection = 0x7f11010e;

  public static final int material_minute_suffix = 0x7f11010f;

  public static final int material_slider_range_end = 0x7f110110;

  public static final int material_slider_range_start = 0x7f110111;

  public static final int material_timepicker_am = 0x7f110112;

  public static final int material_timepicker_clock_mode_description = 0x7f110113;

  public static final int material_timepicker_hour = 0x7f110114;

  public static final int material_timepicker_minute = 0x7f110115;

  public static final int material_timepicker_pm = 0x7f110116;

  public static final int material_timepicker_select_time = 0x7f110117;

  public static final int material_timepicker_text_input_mode_description = 0x7f110118;

  public static final int message_float_window_permission_disabled = 0x7f110119;

  public static final int message_loading = 0x7f11011a;

  public static final int message_loading_location_persission_error = 0x7f11011b;

  public static final int message_loading_network_error = 0x7f11011c;

  public static final int message_loading_sim_error = 0x7f11011d;

  /**
   * R$string.min holds 0x7f11011e, which is 2131820830. That is an id, not a count of minutes.
   * Arithmetic on it yields meaningless numbers, and only getString turns it into text.
   */
  public static final int min = 0x7f11011e;

  public static final int mtrl_badge_numberless_content_description = 0x7f11011f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110120;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110121;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110122;

  public static final int mtrl_picker_a11y_next_month = 0x7f110123;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110124;

  public static final int mtrl_picker_announce_current_selection = 0x7f110125;

  public static final int mtrl_picker_cancel = 0x7f110126;

  public static final int mtrl_picker_confirm = 0x7f110127;

  public static final int mtrl_picker_date_header_selected = 0x7f110128;

  public static final int mtrl_picker_date_header_title = 0x7f110129;

  public static final int mtrl_picker_date_header_unselected = 0x7f11012a;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11012b;

  public static final int mtrl_picker_invalid_format = 0x7f11012c;

  public static final int mtrl_picker_invalid_format_example = 0x7f11012d;

  public static final int mtrl_picker_invalid_format_use = 0x7f11012e;

  public static final int mtrl_picker_invalid_range = 0x7f11012f;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110130;

  public static final int mtrl_picker_out_of_range = 0x7f110131;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110132;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110133;

  public static final int mtrl_picker_range_header_selected = 0x7f110134;

  public static final int mtrl_picker_range_header_title = 0x7f110135;

  public static final int mtrl_picker_range_header_unselected = 0x7f110136;

  public static final int mtrl_picker_save = 0x7f110137;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110138;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110139;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11013a;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11013b;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11013c;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11013d;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11013e;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11013f;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110140;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110141;

  public static final int not_install_application_store = 0x7f110142;

  public static final int not_install_wechat = 0x7f110143;

  public static final int not_mic_phone_permission = 0x7f110144;

  public static final int not_refund = 0x7f110145;

  /**
   * The four channel-name ids, 0x146 to 0x149, and the four notification_text_ ids, 0x14a to
   * 0x14d, list the same suffixes in the same order. So a channel id plus 4 gives the text id with
   * the matching suffix. This follows only from name order and stops holding if one group gains a
   * suffix the other lacks.
   */
  public static final int notification_channel_name_alarm = 0x7f110146;

  public static final int notification_channel_name_float_clock = 0x7f110147;

  public static final int notification_channel_name_stopwatch_bell = 0x7f110148;

  public static final int notification_channel_name_stopwatch_countdown = 0x7f110149;

  public static final int notification_text_alarm = 0x7f11014a;

  public static final int notification_text_float_clock = 0x7f11014b;

  public static final int notification_text_stopwatch_bell = 0x7f11014c;

  public static final int notification_text_stopwatch_countdown = 0x7f11014d;

  public static final int now_time_content = 0x7f11014e;

  public static final int open_vip_unlock = 0x7f11014f;

  public static final int password_toggle_content_description = 0x7f110150;

  public static final int path_password_eye = 0x7f110151;

  public static final int path_password_eye_mask_strike_through = 0x7f110152;

  public static final int path_password_eye_mask_visible = 0x7f110153;

  public static final int path_password_strike_through = 0x7f110154;

  public static final int permission_dialog_content = 0x7f110155;

  public static final int please_install_qq = 0x7f110156;

  public static final int please_install_wechat = 0x7f110157;

  public static final int pro_fertures = 0x7f110158;

  public static final int pro_fertures_vip = 0x7f110159;

  public static final int qiankun = 0x7f11015a;

  public static final int ring_download_fail = 0x7f11015b;

  public static final int search_menu_title = 0x7f11015c;

  /**
   * R$string.sec is 0x7f11015d, or 2131820893, an id and not a number of seconds. It sorts after
   * search_menu_title because "sea" precedes "sec", and before the select_ names because "sec" is
   * a prefix of "select".
   */
  public static final int sec = 0x7f11015d;

  public static final int select_photo_all_photos = 0x7f11015e;

  public static final int select_photo_clip_photo = 0x7f11015f;

  public static final int select_photo_no_permission = 0x7f110160;

  public static final int select_ringtone_title = 0x7f110161;

  public static final int select_unlock = 0x7f110162;

  /**
   * Fields ending in _key are ints like every other field here. Code that needs the key as a
   * String must first resolve it through getString. Comparing the boxed int with a String through
   * equals always returns false.
   */
  public static final int setting_24_hour_key = 0x7f110163;

  public static final int setting_24_hour_title = 0x7f110164;

  public static final int setting_about_account_manager = 0x7f110165;

  public static final int setting_about_delete_account = 0x7f110166;

  public static final int setting_about_privacy_policy_key = 0x7f110167;

  public static final int setting_about_privacy_policy_title = 0x7f110168;

  public static final int setting_about_service_agreement_key = 0x7f110169;

  public static final int setting_about_service_agreement_title = 0x7f11016a;

  public static final int setting_about_title = 0x7f11016b;

  public static final int setting_about_us = 0x7f11016c;

  public static final int setting_basic = 0x7f11016d;

  public static final int setting_delete_account_tv_hint = 0x7f11016e;

  public static final int setting_display_battery_key = 0x7f11016f;

  public static final int setting_display_clock_text_key = 0x7f110170;

  public static final int setting_display_clock_text_title = 0x7f110171;

  public static final int setting_display_date_key = 0x7f110172;

  public static final int setting_display_date_title = 0x7f110173;

  public static final int setting_display_seconds_key = 0x7f110174;

  public static final int setting_display_seconds_title = 0x7f110175;

  public static final int setting_display_title = 0x7f110176;

  public static final int setting_display_weather_key = 0x7f110177;

  public static final int setting_display_weather_title = 0x7f110178;

  public static final int setting_display_week_key = 0x7f110179;

  public static final int setting_display_week_title = 0x7f11017a;

  public static final int setting_display_zh_week_key = 0x7f11017b;

  /**
   * 'setting_display_zh_week_key' sits at 0x17b, after the week fields, because 'z' follows 'w'.
   * The do_not_disturb fields then take 0x17c to 0x17e.
   */
  public static final int setting_do_not_disturb_key = 0x7f11017c;

  public static final int setting_do_not_disturb_time = 0x7f11017d;

  public static final int setting_do_not_disturb_title = 0x7f11017e;

  public static final int setting_feedback_key = 0x7f11017f;

  public static final int setting_feedback_title = 0x7f110180;

  public static final int setting_float_clock_key = 0x7f110181;

  public static final int setting_float_clock_summary = 0x7f110182;

  public static final int setting_float_clock_summary_oppo = 0x7f110183;

  public static final int setting_float_clock_summary_vivo = 0x7f110184;

  public static final int setting_float_clock_title = 0x7f110185;

  public static final int setting_forever_vip_user = 0x7f110186;

  public static final int setting_get_pro_version_key = 0x7f110187;

  public static final int setting_get_pro_version_summary = 0x7f110188;

  public static final int setting_get_pro_version_title = 0x7f110189;

  public static final int setting_get_pro_version_title_vip = 0x7f11018a;

  public static final int setting_get_vip_key = 0x7f11018b;

  public static final int setting_get_vip_title = 0x7f11018c;

  public static final int setting_login = 0x7f11018d;

  public static final int setting_logout_tv_hint = 0x7f11018e;

  public static final int setting_mine = 0x7f11018f;

  public static final int setting_normal_user = 0x7f110190;

  public static final int setting_now_time_key = 0x7f110191;

  public static final int setting_now_time_title = 0x7f110192;

  public static final int setting_pro_title = 0x7f110193;

  public static final int setting_qq_not_installed = 0x7f110194;

  public static final int setting_rate_key = 0x7f110195;

  public static final int setting_rate_title = 0x7f110196;

  public static final int setting_remove_ads_key = 0x7f110197;

  public static final int setting_remove_ads_title = 0x7f110198;

  public static final int setting_restore_purchase_key = 0x7f110199;

  public static final int setting_restore_purchase_title = 0x7f11019a;

  public static final int setting_see_gesture = 0x7f11019b;

  public static final int setting_share_app = 0x7f11019c;

  public static final int setting_share_app_key = 0x7f11019d;

  public static final int setting_share_app_title = 0x7f11019e;

  /**
   * 'setting_share_app_title' (0x19e) precedes 'setting_share_application_text' (0x19f) because
   * '_' (0x5F) is lower than 'l' (0x6C) at the first differing character.
   */
  public static final int setting_share_application_text = 0x7f11019f;

  public static final int setting_sliding_brightness_title = 0x7f1101a0;

  public static final int setting_sliding_finger_key = 0x7f1101a1;

  public static final int setting_sliding_finger_title = 0x7f1101a2;

  public static final int setting_support_title = 0x7f1101a3;

  public static final int setting_title = 0x7f1101a4;

  public static final int setting_unlock_music_video = 0x7f1101a5;

  public static final int setting_user_id = 0x7f1101a6;

  public static final int setting_vip_end_time = 0x7f1101a7;

  public static final int setting_vip_user = 0x7f1101a8;

  public static final int skin_title = 0x7f1101a9;

  public static final int skip_this_version = 0x7f1101aa;

  public static final int status_bar_notification_info_overflow = 0x7f1101ab;

  public static final int stop_watch_default_time = 0x7f1101ac;

  public static final int stop_watch_title = 0x7f1101ad;

  public static final int stop_watch_title_count_down = 0x7f1101ae;

  public static final int temperature_unit_celsius = 0x7f1101af;

  public static final int temperature_unit_fahrenheit = 0x7f1101b0;

  /**
   * 'theme_2_time' falls between the temperature_unit_ fields and the time_ fields because 'h'
   * sorts after 'e' and before 'i'. Its digit plays no part in that placement.
   */
  public static final int theme_2_time = 0x7f1101b1;

  public static final int time_am = 0x7f1101b2;

  public static final int time_am_cn = 0x7f1101b3;

  public static final int time_division = 0x7f1101b4;

  public static final int time_format = 0x7f1101b5;

  public static final int time_format_not_hour = 0x7f1101b6;

  public static final int time_format_total = 0x7f1101b7;

  public static final int time_pm = 0x7f1101b8;

  public static final int time_pm_cn = 0x7f1101b9;

  /**
   * 'to_upgrade' (0x1ba) precedes every 'toast_' name because '_' (0x5F) sorts below 'a' (0x61).
   * toast_ad_no_load therefore starts that run at 0x1bb.
   */
  public static final int to_upgrade = 0x7f1101ba;

  public static final int toast_ad_no_load = 0x7f1101bb;

  public static final int toast_copy_user_id_success = 0x7f1101bc;

  public static final int toast_delete_account_fail = 0x7f1101bd;

  public static final int toast_delete_account_success = 0x7f1101be;

  public static final int toast_download_fail = 0x7f1101bf;

  public static final int toast_input_countdown = 0x7f1101c0;

  public static final int toast_no_installed_qq = 0x7f1101c1;

  public static final int toast_no_total_seconds = 0x7f1101c2;

  /**
   * toast_no_total_seconds (0x1c2) precedes toast_not_login (0x1c3) because "no_" sorts before
   * "not" at the underscore.
   */
  public static final int toast_not_login = 0x7f1101c3;

  public static final int toast_pay_fail = 0x7f1101c4;

  public static final int toast_pay_success = 0x7f1101c5;

  public static final int toast_save_fail = 0x7f1101c6;

  public static final int toast_save_success = 0x7f1101c7;

  public static final int toast_unfinished_pay = 0x7f1101c8;

  /**
   * The 49 fields with this prefix fill 0x1c9 through 0x1f9 without gaps. Inside the run,
   * 'notification_download_waiting_wifi' (0x1e5) precedes 'notification_downloading' (0x1e6)
   * because '_' is lower than 'i'.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f1101c9;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1101ca;

  public static final int tt_appdownloader_button_start_now = 0x7f1101cb;

  public static final int tt_appdownloader_download_percent = 0x7f1101cc;

  public static final int tt_appdownloader_download_remaining = 0x7f1101cd;

  public static final int tt_appdownloader_download_unknown_title = 0x7f1101ce;

  public static final int tt_appdownloader_duration_hours = 0x7f1101cf;

  public static final int tt_appdownloader_duration_minutes = 0x7f1101d0;

  public static final int tt_appdownloader_duration_seconds = 0x7f1101d1;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f1101d2;

  public static final int tt_appdownloader_label_cancel = 0x7f1101d3;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f1101d4;

  public static final int tt_appdownloader_label_ok = 0x7f1101d5;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f1101d6;

  public static final int tt_appdownloader_notification_download = 0x7f1101d7;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f1101d8;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1101d9;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1101da;

  public static final int tt_appdownloader_notification_download_continue = 0x7f1101db;

  public static final int tt_appdownloader_notification_download_delete = 0x7f1101dc;

  public static final int tt_appdownloader_notification_download_failed = 0x7f1101dd;

  public static final int tt_appdownloader_notification_download_install = 0x7f1101de;

  public static final int tt_appdownloader_notification_download_open = 0x7f1101df;

  public static final int tt_appdownloader_notification_download_pause = 0x7f1101e0;

  public static final int tt_appdownloader_notification_download_restart = 0x7f1101e1;

  public static final int tt_appdownloader_notification_download_resume = 0x7f1101e2;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f1101e3;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1101e4;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1101e5;

  public static final int tt_appdownloader_notification_downloading = 0x7f1101e6;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f1101e7;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1101e8;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1101e9;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f1101ea;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1101eb;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f1101ec;

  public static final int tt_appdownloader_notification_pausing = 0x7f1101ed;

  public static final int tt_appdownloader_notification_prepare = 0x7f1101ee;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f1101ef;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1101f0;

  public static final int tt_appdownloader_notification_request_message = 0x7f1101f1;

  public static final int tt_appdownloader_notification_request_title = 0x7f1101f2;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1101f3;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f1101f4;

  public static final int tt_appdownloader_tip = 0x7f1101f5;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f1101f6;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f1101f7;

  public static final int tt_appdownloader_wifi_required_body = 0x7f1101f8;

  public static final int tt_appdownloader_wifi_required_title = 0x7f1101f9;

  /**
   * unlock_all_ names come first, at 0x1fa to 0x1fc, then unlock_audio_noads at 0x1fd, since "all"
   * sorts before "aud". unlock_remove_ads closes the group at 0x1fe.
   */
  public static final int unlock_all_themes = 0x7f1101fa;

  public static final int unlock_all_video_bg = 0x7f1101fb;

  public static final int unlock_all_white_noises = 0x7f1101fc;

  public static final int unlock_audio_noads = 0x7f1101fd;

  public static final int unlock_remove_ads = 0x7f1101fe;

  public static final int updating = 0x7f1101ff;

  public static final int upgrade_dialog_title = 0x7f110200;

  public static final int upgrade_now = 0x7f110201;

  public static final int upgrade_time = 0x7f110202;

  public static final int user_id_copy_success = 0x7f110203;

  public static final int vip_end_time = 0x7f110204;

  public static final int vip_price_forever = 0x7f110205;

  public static final int vip_price_month = 0x7f110206;

  public static final int vip_price_year = 0x7f110207;

  public static final int vip_service = 0x7f110208;

  public static final int watch_ad_unlock = 0x7f110209;

  public static final int watch_ad_unlock_experience = 0x7f11020a;

  public static final int white_noise_download_fail = 0x7f11020b;

  public static final int you_have_buy_forever_vip = 0x7f11020c;

  /**
   * This is the highest value, 0x7f11020d, which is 2131820544 + 525 = 2131821069. The low half
   * 0x020d = 525 confirms 526 consecutive entries counting from zero.
   */
  public static final int you_have_open_forever_vip = 0x7f11020d;

  /**
   * Nothing inside the class calls this constructor. Being private, it stops other code from
   * creating instances, which would serve no purpose since every member is static.
   */
  private R$string() {
  }
}
