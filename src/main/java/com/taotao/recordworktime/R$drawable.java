/*
 * Holds the integer identifiers of the app's drawable resources as compile-time constants, one
 * field per drawable name, so code can name an image, shape, selector or animation by field
 * instead of by string. Each value uses the Android resource ID layout 0xPPTTEEEE: every field
 * here shares the package byte 0x7f and the type byte 0x08, and differs only in the low 16-bit
 * entry index. Callers pass these ints to framework APIs such as Context.getDrawable,
 * View.setBackgroundResource or ImageView.setImageResource, which look them up in the packaged
 * resource table. The class has no state and no required call order; it holds only constants and a
 * private constructor.
 */
package com.taotao.recordworktime;

/**
 * Final, with only a private constructor, so it cannot be subclassed or instantiated and serves
 * purely as a namespace. Because every field is a static final int with a constant initializer,
 * javac copies each value into any class that reads it, so a change here reaches callers only once
 * they are recompiled as well.
 */
public final class R$drawable {
  /**
   * Worked decode of the first value, 0x7f080007: package byte 0x7f, type byte 0x08, entry index
   * 0x0007. Each following field is exactly one higher than the field before it. The fields are in
   * character-code order of their names, so a value depends on where its name sorts among all the
   * others. Always refer to the field and never copy its hex value into other code.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The zero-padded suffixes 000 and 015 make character order match numeric order. This field gets
   * 0x7f08000b and the _015 field gets 0x7f08000c, one apart, as the sort predicts. The same holds
   * for the radio pair below it and the switch pair with five-digit suffixes 00001 and 00012.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  /**
   * The dark and light variants of each list selector are separate adjacent entries, 0x7f080035
   * and 0x7f080036 here. Choosing a theme variant in code means picking the matching field,
   * because no arithmetic relates a dark ID to its light twin beyond this sort position.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_material = 0x7f080059;

  /**
   * The a-prefixed names run from this block into the two avd_ entries and the background_
   * entries, so the IDs continue without a break: abc_vector_test is 0x7f08005a, avd_hide_password
   * 0x7f08005b and background_blue_round 0x7f08005d.
   */
  public static final int abc_vector_test = 0x7f08005a;

  public static final int avd_hide_password = 0x7f08005b;

  public static final int avd_show_password = 0x7f08005c;

  /**
   * App drawables begin here. Names with the prefix background_ sort before those with bg_ because
   * 'a' is lower than 'g', which is why bg_btn_cancel (0x7f08006b) follows
   * background_worktime_detail_item (0x7f08006a) and not the other way round.
   */
  public static final int background_blue_round = 0x7f08005d;

  public static final int background_child_last = 0x7f08005e;

  public static final int background_child_not_last = 0x7f08005f;

  /**
   * The expanded and not-expanded group backgrounds below are two independent IDs, 0x7f080062 and
   * 0x7f080063. Code that switches a group row's look must set one field or the other explicitly,
   * because the IDs carry no state of their own.
   */
  public static final int background_cur_date = 0x7f080060;

  public static final int background_gray_round = 0x7f080061;

  public static final int background_group_expanded = 0x7f080062;

  public static final int background_group_not_expanded = 0x7f080063;

  public static final int background_login = 0x7f080064;

  public static final int background_phone_login = 0x7f080065;

  public static final int background_pick_color = 0x7f080066;

  public static final int background_vip_enter = 0x7f080067;

  public static final int background_weixin = 0x7f080068;

  public static final int background_white_round = 0x7f080069;

  public static final int background_worktime_detail_item = 0x7f08006a;

  public static final int bg_btn_cancel = 0x7f08006b;

  public static final int bg_btn_ok = 0x7f08006c;

  public static final int bg_normal_over_save_one_time = 0x7f08006d;

  public static final int bg_privacy_dialog = 0x7f08006e;

  public static final int bg_round_blue = 0x7f08006f;

  public static final int bg_round_white = 0x7f080070;

  public static final int bm_dialog_loading_anim = 0x7f080071;

  /**
   * The bm_l series has no zero padding, so character order puts bm_l10 through bm_l19 between
   * bm_l1 and bm_l2. Worked values: bm_l1 is 0x7f080072, bm_l10 is 0x7f080073 and bm_l2 is
   * 0x7f08007d. An ID for frame n therefore cannot be found by adding n-1 to bm_l1; map frame
   * numbers to fields by name.
   */
  public static final int bm_l1 = 0x7f080072;

  public static final int bm_l10 = 0x7f080073;

  public static final int bm_l11 = 0x7f080074;

  public static final int bm_l12 = 0x7f080075;

  public static final int bm_l13 = 0x7f080076;

  public static final int bm_l14 = 0x7f080077;

  public static final int bm_l15 = 0x7f080078;

  public static final int bm_l16 = 0x7f080079;

  public static final int bm_l17 = 0x7f08007a;

  public static final int bm_l18 = 0x7f08007b;

  public static final int bm_l19 = 0x7f08007c;

  public static final int bm_l2 = 0x7f08007d;

  public static final int bm_l20 = 0x7f08007e;

  public static final int bm_l21 = 0x7f08007f;

  public static final int bm_l22 = 0x7f080080;

  public static final int bm_l23 = 0x7f080081;

  public static final int bm_l24 = 0x7f080082;

  public static final int bm_l25 = 0x7f080083;

  public static final int bm_l26 = 0x7f080084;

  public static final int bm_l27 = 0x7f080085;

  public static final int bm_l28 = 0x7f080086;

  public static final int bm_l29 = 0x7f080087;

  public static final int bm_l3 = 0x7f080088;

  public static final int bm_l30 = 0x7f080089;

  public static final int bm_l31 = 0x7f08008a;

  public static final int bm_l32 = 0x7f08008b;

  public static final int bm_l33 = 0x7f08008c;

  public static final int bm_l34 = 0x7f08008d;

  public static final int bm_l35 = 0x7f08008e;

  public static final int bm_l36 = 0x7f08008f;

  public static final int bm_l37 = 0x7f080090;

  public static final int bm_l38 = 0x7f080091;

  public static final int bm_l39 = 0x7f080092;

  public static final int bm_l4 = 0x7f080093;

  public static final int bm_l40 = 0x7f080094;

  public static final int bm_l41 = 0x7f080095;

  public static final int bm_l42 = 0x7f080096;

  public static final int bm_l43 = 0x7f080097;

  public static final int bm_l44 = 0x7f080098;

  public static final int bm_l45 = 0x7f080099;

  public static final int bm_l46 = 0x7f08009a;

  public static final int bm_l47 = 0x7f08009b;

  public static final int bm_l48 = 0x7f08009c;

  public static final int bm_l49 = 0x7f08009d;

  public static final int bm_l5 = 0x7f08009e;

  public static final int bm_l50 = 0x7f08009f;

  public static final int bm_l51 = 0x7f0800a0;

  public static final int bm_l52 = 0x7f0800a1;

  public static final int bm_l53 = 0x7f0800a2;

  public static final int bm_l54 = 0x7f0800a3;

  public static final int bm_l55 = 0x7f0800a4;

  public static final int bm_l56 = 0x7f0800a5;

  public static final int bm_l57 = 0x7f0800a6;

  public static final int bm_l58 = 0x7f0800a7;

  public static final int bm_l59 = 0x7f0800a8;

  public static final int bm_l6 = 0x7f0800a9;

  public static final int bm_l60 = 0x7f0800aa;

  public static final int bm_l61 = 0x7f0800ab;

  public static final int bm_l62 = 0x7f0800ac;

  public static final int bm_l7 = 0x7f0800ad;

  public static final int bm_l8 = 0x7f0800ae;

  /**
   * bm_l9 (0x7f0800af) is the last of the 62 bm_l fields, and the block spans 0x7f080072 through
   * 0x7f0800af inclusive, which is 0xaf - 0x72 + 1 = 62 entries. The other bm_ names follow
   * because 'm', 'p', 'r' and 's' all sort after 'l'.
   */
  public static final int bm_l9 = 0x7f0800af;

  public static final int bm_month_select = 0x7f0800b0;

  public static final int bm_point_checked = 0x7f0800b1;

  public static final int bm_point_normal = 0x7f0800b2;

  public static final int bm_refresh_down_arrow = 0x7f0800b3;

  public static final int bm_select_left = 0x7f0800b4;

  public static final int bm_select_right = 0x7f0800b5;

  public static final int bm_select_year_right_on = 0x7f0800b6;

  public static final int bm_shape_dialog_bg = 0x7f0800b7;

  public static final int bm_shape_tips_dialog_bg = 0x7f0800b8;

  public static final int bm_shape_tips_dialog_btn = 0x7f0800b9;

  public static final int btm_login_grey = 0x7f0800ba;

  public static final int btn_blue = 0x7f0800bb;

  public static final int btn_blue_background = 0x7f0800bc;

  public static final int btn_login = 0x7f0800bd;

  public static final int btn_logout_background = 0x7f0800be;

  public static final int calendar_background = 0x7f0800bf;

  public static final int checkbox_login_selector = 0x7f0800c0;

  /**
   * default_avatar and default_avatar_2 are distinct entries (0x7f0800c1 and 0x7f0800c2), and
   * ic_vip_default_avatar, ic_vip_avatar and vip_avatar further on are three more separate IDs.
   * None of them is an alias of another, so swapping an avatar means choosing a field by name.
   */
  public static final int default_avatar = 0x7f0800c1;

  public static final int default_avatar_2 = 0x7f0800c2;

  public static final int design_bottom_navigation_item_background = 0x7f0800c3;

  public static final int design_fab_background = 0x7f0800c4;

  public static final int design_ic_visibility = 0x7f0800c5;

  public static final int design_ic_visibility_off = 0x7f0800c6;

  public static final int design_password_eye = 0x7f0800c7;

  public static final int design_snackbar_background = 0x7f0800c8;

  public static final int dialog_circle_top_background = 0x7f0800c9;

  public static final int dialog_select_work_price_background = 0x7f0800ca;

  public static final int download_confirm_background_confirm = 0x7f0800cb;

  public static final int download_confirm_background_landscape = 0x7f0800cc;

  public static final int download_confirm_background_portrait = 0x7f0800cd;

  public static final int gdt_ic_express_pause = 0x7f0800ce;

  public static final int gdt_ic_express_play = 0x7f0800cf;

  public static final int home_top_background = 0x7f0800d0;

  /**
   * The ic_ group starts here. ic_ names sort before ico_ and icon_ names because '_' (0x5f) is
   * lower than 'o' (0x6f). That is why ic_wx_pay (0x7f08010f) directly precedes
   * ico_default_work_price (0x7f080110), and icon_apk (0x7f080112) comes after ico_login_wx.
   */
  public static final int ic_add_price = 0x7f0800d1;

  public static final int ic_add_worktime_gray_background = 0x7f0800d2;

  public static final int ic_agreement = 0x7f0800d3;

  public static final int ic_alipay_blue = 0x7f0800d4;

  public static final int ic_arrow_down = 0x7f0800d5;

  public static final int ic_arrow_up = 0x7f0800d6;

  public static final int ic_blue_back = 0x7f0800d7;

  /**
   * ic_checkbox_not_selected (0x7f0800d8) and ic_checkbox_unselected (0x7f0800da) are two
   * different entries with ic_checkbox_selected between them, so the two unselected-sounding names
   * are not interchangeable. Pick the one the layout or code expects by name.
   */
  public static final int ic_checkbox_not_selected = 0x7f0800d8;

  public static final int ic_checkbox_selected = 0x7f0800d9;

  public static final int ic_checkbox_unselected = 0x7f0800da;

  /**
   * Each state image here has its own ID: before and next buttons, each with an enable and a
   * disable variant. The ic_home_ set further down repeats the same six names under a different
   * prefix with different values, such as 0x7f0800db here versus 0x7f0800e9 for
   * ic_home_circle_before_button. Mixing the two sets in one view is not caught at compile time,
   * since all are plain ints.
   */
  public static final int ic_circle_before_button = 0x7f0800db;

  public static final int ic_circle_before_disable = 0x7f0800dc;

  public static final int ic_circle_before_enable = 0x7f0800dd;

  public static final int ic_circle_next_button = 0x7f0800de;

  public static final int ic_circle_next_disable = 0x7f0800df;

  public static final int ic_circle_next_enable = 0x7f0800e0;

  public static final int ic_circle_time = 0x7f0800e1;

  public static final int ic_day_fine = 0x7f0800e2;

  public static final int ic_day_subsidy = 0x7f0800e3;

  public static final int ic_del_deco = 0x7f0800e4;

  public static final int ic_detail_add = 0x7f0800e5;

  public static final int ic_download_confirm_close = 0x7f0800e6;

  public static final int ic_feedback = 0x7f0800e7;

  public static final int ic_home_add_price = 0x7f0800e8;

  public static final int ic_home_circle_before_button = 0x7f0800e9;

  public static final int ic_home_circle_before_disable = 0x7f0800ea;

  public static final int ic_home_circle_before_enable = 0x7f0800eb;

  public static final int ic_home_circle_next_button = 0x7f0800ec;

  public static final int ic_home_circle_next_disable = 0x7f0800ed;

  public static final int ic_home_circle_next_enable = 0x7f0800ee;

  public static final int ic_launcher_background = 0x7f0800ef;

  public static final int ic_launcher_foreground = 0x7f0800f0;

  public static final int ic_main_feedback = 0x7f0800f1;

  public static final int ic_mark = 0x7f0800f2;

  public static final int ic_month_fine = 0x7f0800f3;

  public static final int ic_month_subsidy = 0x7f0800f4;

  public static final int ic_more = 0x7f0800f5;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800f6;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800f7;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800f8;

  public static final int ic_normal_deco = 0x7f0800f9;

  public static final int ic_over_deco = 0x7f0800fa;

  public static final int ic_overtime_deco = 0x7f0800fb;

  /**
   * ic_price (0x7f0800fc) and ic_price_selected (0x7f0800fd) are adjacent because the shorter name
   * sorts first. The same rule puts ic_rank_background_selector before ic_rank_deco,
   * ic_rank_selected and ic_rank_unselected, and puts ic_subsidy_fine_selector after its
   * not_selected and selected entries.
   */
  public static final int ic_price = 0x7f0800fc;

  public static final int ic_price_selected = 0x7f0800fd;

  public static final int ic_privacy = 0x7f0800fe;

  public static final int ic_rank_background_selector = 0x7f0800ff;

  public static final int ic_rank_deco = 0x7f080100;

  public static final int ic_rank_selected = 0x7f080101;

  public static final int ic_rank_unselected = 0x7f080102;

  public static final int ic_settings = 0x7f080103;

  public static final int ic_subsidy_fine_add = 0x7f080104;

  public static final int ic_subsidy_fine_not_selected = 0x7f080105;

  public static final int ic_subsidy_fine_selected = 0x7f080106;

  public static final int ic_subsidy_fine_selector = 0x7f080107;

  public static final int ic_version = 0x7f080108;

  public static final int ic_vip_avatar = 0x7f080109;

  public static final int ic_vip_deco = 0x7f08010a;

  public static final int ic_vip_default_avatar = 0x7f08010b;

  public static final int ic_vip_selected = 0x7f08010c;

  public static final int ic_weixin = 0x7f08010d;

  public static final int ic_worktime_duration = 0x7f08010e;

  public static final int ic_wx_pay = 0x7f08010f;

  public static final int ico_default_work_price = 0x7f080110;

  public static final int ico_login_wx = 0x7f080111;

  public static final int icon_apk = 0x7f080112;

  public static final int icon_back = 0x7f080113;

  public static final int icon_dialog_top = 0x7f080114;

  public static final int icon_html = 0x7f080115;

  public static final int icon_image = 0x7f080116;

  public static final int icon_music = 0x7f080117;

  public static final int icon_other = 0x7f080118;

  public static final int icon_personal = 0x7f080119;

  public static final int icon_text = 0x7f08011a;

  public static final int icon_third = 0x7f08011b;

  public static final int icon_video = 0x7f08011c;

  public static final int item_select_price_background = 0x7f08011d;

  public static final int iv_back = 0x7f08011e;

  /**
   * live_loading_anim and live_loading_background are consecutive IDs (0x7f08011f and 0x7f080120).
   * As with bm_dialog_loading_anim, an animation drawable's ID is an ordinary int; starting its
   * frames is up to the caller that sets it on a view.
   */
  public static final int live_loading_anim = 0x7f08011f;

  public static final int live_loading_background = 0x7f080120;

  public static final int logo = 0x7f080121;

  public static final int mark_background = 0x7f080122;

  public static final int mine_cur_month_background = 0x7f080123;

  public static final int mtrl_snackbar_background = 0x7f080124;

  public static final int mtrl_tabs_default_indicator = 0x7f080125;

  public static final int navigation_empty_icon = 0x7f080126;

  /**
   * The notification_ entries run from 0x7f080127 to 0x7f080131, followed by
   * notify_panel_notification_icon_bg at 0x7f080132. 'notification' sorts before 'notify' because
   * 'i' is lower than 'y' at the sixth character.
   */
  public static final int notification_action_background = 0x7f080127;

  public static final int notification_bg = 0x7f080128;

  public static final int notification_bg_low = 0x7f080129;

  public static final int notification_bg_low_normal = 0x7f08012a;

  public static final int notification_bg_low_pressed = 0x7f08012b;

  public static final int notification_bg_normal = 0x7f08012c;

  public static final int notification_bg_normal_pressed = 0x7f08012d;

  public static final int notification_icon_background = 0x7f08012e;

  public static final int notification_template_icon_bg = 0x7f08012f;

  public static final int notification_template_icon_low_bg = 0x7f080130;

  public static final int notification_tile_bg = 0x7f080131;

  public static final int notify_panel_notification_icon_bg = 0x7f080132;

  public static final int privacy_dialog_bg = 0x7f080133;

  /**
   * The six progress_bar_ drawables come in day and month variants of fine and subsidy, plus
   * normal and overtime, each with its own ID from 0x7f080134 to 0x7f080139. progress_fund_detail
   * follows at 0x7f08013a because 'f' sorts after 'b'.
   */
  public static final int progress_bar_day_fine = 0x7f080134;

  public static final int progress_bar_day_subsidy = 0x7f080135;

  public static final int progress_bar_month_fine = 0x7f080136;

  public static final int progress_bar_month_subsidy = 0x7f080137;

  public static final int progress_bar_normal = 0x7f080138;

  public static final int progress_bar_overtime = 0x7f080139;

  public static final int progress_fund_detail = 0x7f08013a;

  /**
   * The seven round_ entries sort as afternoon, day, morning, night, noon, overtime, rest, which
   * is alphabetical and not time-of-day order. So round_afternoon is 0x7f08013b and round_morning
   * 0x7f08013d, and an index into this range does not follow the clock.
   */
  public static final int round_afternoon = 0x7f08013b;

  public static final int round_day = 0x7f08013c;

  public static final int round_morning = 0x7f08013d;

  public static final int round_night = 0x7f08013e;

  public static final int round_noon = 0x7f08013f;

  public static final int round_overtime = 0x7f080140;

  public static final int round_rest = 0x7f080141;

  public static final int settings_card_background = 0x7f080142;

  public static final int splash_center = 0x7f080143;

  public static final int splash_icon = 0x7f080144;

  public static final int splash_slogan = 0x7f080145;

  public static final int switch_btn = 0x7f080146;

  public static final int switch_close = 0x7f080147;

  public static final int switch_open = 0x7f080148;

  /**
   * Each of the three tabs has a base, a button and a selected drawable, in that sorted order. For
   * the home tab these are 0x7f080149, 0x7f08014a and 0x7f08014b. tab_name_selector and
   * tab_top_gap sort between and after the tabs by name and are unrelated to any one tab.
   */
  public static final int tab_home = 0x7f080149;

  public static final int tab_home_button = 0x7f08014a;

  public static final int tab_home_selected = 0x7f08014b;

  public static final int tab_mine = 0x7f08014c;

  public static final int tab_mine_button = 0x7f08014d;

  public static final int tab_mine_selected = 0x7f08014e;

  public static final int tab_name_selector = 0x7f08014f;

  public static final int tab_statistics = 0x7f080150;

  public static final int tab_statistics_button = 0x7f080151;

  public static final int tab_statistics_selected = 0x7f080152;

  public static final int tab_top_gap = 0x7f080153;

  public static final int toast_background = 0x7f080154;

  public static final int tooltip_frame_dark = 0x7f080155;

  public static final int tooltip_frame_light = 0x7f080156;

  /**
   * The tt_ block is the largest run under one prefix: 146 consecutive entries from 0x7f080157
   * through tt_wriggle_union_white at 0x7f0801e8, since 0x1e8 - 0x157 + 1 = 146. Within it,
   * "tt_ad_" sorts before "tt_adapter" and "tt_adl" because '_' is lower than any letter.
   */
  public static final int tt_ad_download_progress_bar_horizontal = 0x7f080157;

  public static final int tt_ad_logo = 0x7f080158;

  public static final int tt_ad_logo_backup = 0x7f080159;

  public static final int tt_ad_logo_new = 0x7f08015a;

  public static final int tt_ad_logo_small = 0x7f08015b;

  public static final int tt_ad_skip_btn_bg = 0x7f08015c;

  public static final int tt_adapter_baidu_logo = 0x7f08015d;

  public static final int tt_adapter_gdt_logo = 0x7f08015e;

  public static final int tt_adapter_ks_logo = 0x7f08015f;

  public static final int tt_adl_action_bg = 0x7f080160;

  public static final int tt_adl_action_new_bg = 0x7f080161;

  public static final int tt_adl_download_progress_bar_horizontal = 0x7f080162;

  public static final int tt_adl_download_progress_bar_horizontal_new = 0x7f080163;

  public static final int tt_adl_install_action_bg = 0x7f080164;

  public static final int tt_app_detail_back_btn = 0x7f080165;

  public static final int tt_app_detail_black = 0x7f080166;

  public static final int tt_app_detail_info = 0x7f080167;

  /**
   * The tt_appdownloader_ entries follow tt_app_detail_info (0x7f080167) because "app_" sorts
   * before "appd". The three horizontal progress-bar variants, plain, _new and _night, are
   * separate IDs from 0x7f08016c to 0x7f08016e.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080168;

  public static final int tt_appdownloader_action_new_bg = 0x7f080169;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08016a;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08016b;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08016c;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08016d;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08016e;

  public static final int tt_arrow_down = 0x7f08016f;

  public static final int tt_arrow_left = 0x7f080170;

  public static final int tt_arrow_right = 0x7f080171;

  public static final int tt_arrow_up = 0x7f080172;

  public static final int tt_back_video = 0x7f080173;

  public static final int tt_blue_hand = 0x7f080174;

  public static final int tt_browser_progress_style = 0x7f080175;

  public static final int tt_close_btn = 0x7f080176;

  public static final int tt_close_move_details_normal = 0x7f080177;

  public static final int tt_copy_privacy_url_btn = 0x7f080178;

  public static final int tt_coupon_bg = 0x7f080179;

  public static final int tt_dislike_icon = 0x7f08017a;

  public static final int tt_dislike_icon2 = 0x7f08017b;

  public static final int tt_dislike_icon_inter_night = 0x7f08017c;

  public static final int tt_dislike_icon_night = 0x7f08017d;

  public static final int tt_download_btn_bg = 0x7f08017e;

  public static final int tt_download_dialog_btn_bg = 0x7f08017f;

  public static final int tt_ecomm_page_backup_img = 0x7f080180;

  public static final int tt_ecomm_page_btn_bg = 0x7f080181;

  public static final int tt_ecomm_page_line = 0x7f080182;

  public static final int tt_enlarge_video = 0x7f080183;

  public static final int tt_forward_video = 0x7f080184;

  public static final int tt_ic_back_light = 0x7f080185;

  public static final int tt_ic_top_again_bg = 0x7f080186;

  public static final int tt_ic_top_arrow_right = 0x7f080187;

  public static final int tt_icon_live_video = 0x7f080188;

  public static final int tt_im_fs_handle = 0x7f080189;

  public static final int tt_im_fs_tip = 0x7f08018a;

  public static final int tt_live_ad_loading_btn_status = 0x7f08018b;

  public static final int tt_live_ad_status_icon = 0x7f08018c;

  public static final int tt_live_avatar_bg = 0x7f08018d;

  public static final int tt_live_feed_status_icon = 0x7f08018e;

  public static final int tt_live_icon_red = 0x7f08018f;

  public static final int tt_live_loading = 0x7f080190;

  public static final int tt_live_video_loading_progress = 0x7f080191;

  public static final int tt_lu_backup_img = 0x7f080192;

  public static final int tt_mute = 0x7f080193;

  public static final int tt_new_pause_video = 0x7f080194;

  public static final int tt_new_play_video = 0x7f080195;

  public static final int tt_normalscreen_loading = 0x7f080196;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f080197;

  public static final int tt_open_app_detail_list_item = 0x7f080198;

  public static final int tt_play_movebar_textpage = 0x7f080199;

  public static final int tt_playable_btn_bk = 0x7f08019a;

  public static final int tt_playable_game_icon = 0x7f08019b;

  public static final int tt_ratingbar_empty_star2 = 0x7f08019c;

  public static final int tt_ratingbar_full_star2 = 0x7f08019d;

  public static final int tt_refreshing_video_textpage = 0x7f08019e;

  public static final int tt_refreshing_video_textpage_normal = 0x7f08019f;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f0801a0;

  public static final int tt_retain_gift = 0x7f0801a1;

  public static final int tt_reward_again_gift = 0x7f0801a2;

  public static final int tt_reward_auth_gold_icon = 0x7f0801a3;

  public static final int tt_reward_box_time_bg = 0x7f0801a4;

  public static final int tt_reward_browse_multi_icon = 0x7f0801a5;

  public static final int tt_reward_chest_box = 0x7f0801a6;

  public static final int tt_reward_chest_btn_bg = 0x7f0801a7;

  public static final int tt_reward_chest_gift2 = 0x7f0801a8;

  public static final int tt_reward_chest_gift_open2 = 0x7f0801a9;

  public static final int tt_reward_chest_tip = 0x7f0801aa;

  public static final int tt_reward_coin = 0x7f0801ab;

  public static final int tt_reward_dislike_icon = 0x7f0801ac;

  public static final int tt_reward_full_feedback = 0x7f0801ad;

  public static final int tt_reward_full_mute = 0x7f0801ae;

  public static final int tt_reward_full_unmute = 0x7f0801af;

  public static final int tt_right_arrow = 0x7f0801b0;

  public static final int tt_saas_close = 0x7f0801b1;

  public static final int tt_shadow_fullscreen_top = 0x7f0801b2;

  public static final int tt_shop_page_red_bag = 0x7f0801b3;

  public static final int tt_shop_page_return = 0x7f0801b4;

  public static final int tt_shrink_fullscreen = 0x7f0801b5;

  public static final int tt_shrink_video = 0x7f0801b6;

  public static final int tt_skip_btn = 0x7f0801b7;

  public static final int tt_splash_ad_backup_bg = 0x7f0801b8;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f0801b9;

  public static final int tt_splash_arrow = 0x7f0801ba;

  public static final int tt_splash_card_btn_bg = 0x7f0801bb;

  public static final int tt_splash_card_close = 0x7f0801bc;

  public static final int tt_splash_card_feedback_bg = 0x7f0801bd;

  public static final int tt_splash_card_shake = 0x7f0801be;

  public static final int tt_splash_click_bar_go = 0x7f0801bf;

  public static final int tt_splash_hand = 0x7f0801c0;

  /**
   * tt_splash_hand (0x7f0801c0), tt_splash_hand2 and tt_splash_hand3 are consecutive because a
   * bare name sorts before the same name with a digit appended. By the same rule
   * tt_splash_slide_up_10 precedes tt_splash_slide_up_arrow, since '1' is lower than 'a'.
   */
  public static final int tt_splash_hand2 = 0x7f0801c1;

  public static final int tt_splash_hand3 = 0x7f0801c2;

  public static final int tt_splash_mute = 0x7f0801c3;

  public static final int tt_splash_rock = 0x7f0801c4;

  public static final int tt_splash_shake_hand = 0x7f0801c5;

  public static final int tt_splash_slide_right_bg = 0x7f0801c6;

  public static final int tt_splash_slide_right_circle = 0x7f0801c7;

  public static final int tt_splash_slide_up_10 = 0x7f0801c8;

  public static final int tt_splash_slide_up_arrow = 0x7f0801c9;

  public static final int tt_splash_slide_up_bg = 0x7f0801ca;

  public static final int tt_splash_slide_up_circle = 0x7f0801cb;

  public static final int tt_splash_slide_up_finger = 0x7f0801cc;

  public static final int tt_splash_twist = 0x7f0801cd;

  public static final int tt_splash_unlock_btn_bg = 0x7f0801ce;

  public static final int tt_splash_unlock_icon_empty = 0x7f0801cf;

  public static final int tt_splash_unlock_image_arrow = 0x7f0801d0;

  public static final int tt_splash_unlock_image_go = 0x7f0801d1;

  public static final int tt_splash_unmute = 0x7f0801d2;

  public static final int tt_star = 0x7f0801d3;

  public static final int tt_star_empty_bg = 0x7f0801d4;

  public static final int tt_star_full_bg = 0x7f0801d5;

  public static final int tt_star_thick = 0x7f0801d6;

  public static final int tt_stop_movebar_textpage = 0x7f0801d7;

  public static final int tt_suggestion_logo = 0x7f0801d8;

  public static final int tt_tooltip_people = 0x7f0801d9;

  public static final int tt_ugen_back = 0x7f0801da;

  public static final int tt_ugen_close = 0x7f0801db;

  public static final int tt_ugen_logo = 0x7f0801dc;

  public static final int tt_ugen_muted = 0x7f0801dd;

  public static final int tt_ugen_rating_star = 0x7f0801de;

  public static final int tt_ugen_unmuted = 0x7f0801df;

  public static final int tt_unmute = 0x7f0801e0;

  public static final int tt_user = 0x7f0801e1;

  public static final int tt_video_close_drawable = 0x7f0801e2;

  public static final int tt_video_loading_progress_bar = 0x7f0801e3;

  public static final int tt_white_hand = 0x7f0801e4;

  public static final int tt_white_righterbackicon_titlebar = 0x7f0801e5;

  public static final int tt_white_slide_up = 0x7f0801e6;

  public static final int tt_wriggle_union = 0x7f0801e7;

  public static final int tt_wriggle_union_white = 0x7f0801e8;

  /**
   * ttdownloader_ names sort after every tt_ name because '_' (0x5f) is lower than 'd' (0x64).
   * That is why ttdownloader_bg_appinfo_btn is 0x7f0801e9, one above tt_wriggle_union_white, and
   * the eleven ttdownloader_ fields fill 0x7f0801e9 through 0x7f0801f3.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0801e9;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0801ea;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0801eb;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0801ec;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0801ed;

  public static final int ttdownloader_bg_transparent = 0x7f0801ee;

  public static final int ttdownloader_bg_white_corner = 0x7f0801ef;

  public static final int ttdownloader_dash_line = 0x7f0801f0;

  public static final int ttdownloader_icon_back_arrow = 0x7f0801f1;

  public static final int ttdownloader_icon_download = 0x7f0801f2;

  public static final int ttdownloader_icon_yes = 0x7f0801f3;

  /**
   * The vip_ entries run from 0x7f0801f4 to 0x7f0801fb. vip_functions sorts before
   * vip_functions_background, and vip_top sorts after both, so the values follow the names and not
   * the screen layout.
   */
  public static final int vip_avatar = 0x7f0801f4;

  public static final int vip_back = 0x7f0801f5;

  public static final int vip_bottom = 0x7f0801f6;

  public static final int vip_center = 0x7f0801f7;

  public static final int vip_forever = 0x7f0801f8;

  public static final int vip_functions = 0x7f0801f9;

  public static final int vip_functions_background = 0x7f0801fa;

  public static final int vip_top = 0x7f0801fb;

  /**
   * The last and highest value, 0x7f0801fc. With entries from 0x0007 to 0x01fc stepping by one,
   * the class holds 0x1fc - 0x7 + 1 = 502 constants. A lookup loop that assumes all IDs fall
   * within this range holds only for the values shown here.
   */
  public static final int welcome_layer_list = 0x7f0801fc;

  /**
   * Private and empty, so no instance can be created. Every member is static and reached through
   * the class name, as in R$drawable.logo.
   */
  private R$drawable() {
  }
}
