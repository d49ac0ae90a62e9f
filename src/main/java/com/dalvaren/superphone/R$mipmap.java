package com.dalvaren.superphone;

/**
 * APP ICON图标(多分辨率)
 *
 */
public final class R$mipmap {
    /**
     * Image ids run one by one from 0x7f030000 (ac4) to 0x7f030152 (ys_select_pho_5) in name
     * order, which makes 339 entries. Adding or removing an image shifts every value after it, so
     * any arithmetic below holds only for this set.
     */
    public static final int ac4=0x7f030000;
    public static final int adb=0x7f030001;
    public static final int adc=0x7f030002;
    public static final int add_conf_member=0x7f030003;
    public static final int add_contact=0x7f030004;
    public static final int app_logo=0x7f030005;		//APP图标
    public static final int arrow=0x7f030006;
    public static final int arrow_down=0x7f030007;
    public static final int auth_id=0x7f030008;
    public static final int auth_number=0x7f030009;
    /**
     * back here is an image, 0x7f03000a, while R$style.back is 0x7f070007. back_home likewise also
     * names a layout, R$layout.back_home, 0x7f040041.
     */
    public static final int back=0x7f03000a;
    public static final int back_home=0x7f03000b;
    /**
     * bg_hint_001 to bg_hint_004 are consecutive, 0x7f03000c to 0x7f03000f, and bg_hint_007
     * follows directly at 0x7f030010. So bg_hint_001 + 6 lands on bg_meeting, 0x7f030012, not on
     * bg_hint_007.
     */
    public static final int bg_hint_001=0x7f03000c;
    public static final int bg_hint_002=0x7f03000d;
    public static final int bg_hint_003=0x7f03000e;
    public static final int bg_hint_004=0x7f03000f;
    public static final int bg_hint_007=0x7f030010;
    public static final int bg_login=0x7f030011;
    public static final int bg_meeting=0x7f030012;
    public static final int bg_message_me=0x7f030013;
    public static final int bg_message_other=0x7f030014;
    public static final int bg_user=0x7f030015;
    public static final int bg_ys=0x7f030016;
    /**
     * bg_ys_001 and the frames bg_ys_00101 to bg_ys_00301 take 0x7f030017 to 0x7f03001d.
     * R$id.bg_ys_00101, 0x7f0b0092, is a view, not this image.
     */
    public static final int bg_ys_001=0x7f030017;
    public static final int bg_ys_00101=0x7f030018;
    public static final int bg_ys_00102=0x7f030019;
    public static final int bg_ys_00103=0x7f03001a;
    public static final int bg_ys_00201=0x7f03001b;
    public static final int bg_ys_00202=0x7f03001c;
    public static final int bg_ys_00301=0x7f03001d;
    public static final int boxblue=0x7f03001e;
    public static final int boxwhite=0x7f03001f;
    public static final int btn_close=0x7f030020;
    public static final int btn_closeopen=0x7f030021;
    public static final int btn_login=0x7f030022;
    public static final int btn_login_active=0x7f030023;
    public static final int btn_open=0x7f030024;
    public static final int btn_slipper_off_bg=0x7f030025;
    public static final int btn_slipper_on=0x7f030026;
    public static final int btn_slipper_on_bg=0x7f030027;
    public static final int callee_add_user=0x7f030028;
    public static final int callee_bg=0x7f030029;
    public static final int callee_face=0x7f03002a;
    public static final int callee_user=0x7f03002b;
    public static final int camera=0x7f03002c;
    /**
     * cancel here is an image, 0x7f03002d. R$string.cancel, 0x7f090007, is text with the same
     * name.
     */
    public static final int cancel=0x7f03002d;
    public static final int chb_s_disable=0x7f03002e;
    public static final int clock=0x7f03002f;
    public static final int conf_calling=0x7f030030;
    public static final int conf_icon=0x7f030031;
    public static final int conf_meetting=0x7f030032;
    public static final int contact=0x7f030033;
    public static final int contact_selection=0x7f030034;
    public static final int delete=0x7f030035;
    public static final int deoult_icon_connect_1=0x7f030036;
    public static final int deoult_icon_connect_2=0x7f030037;
    /**
     * deoult_new_n equals deoult_new_1 + n - 1 for n from 1 to 5. For example, deoult_new_5 is
     * 0x7f03003c.
     */
    public static final int deoult_new_1=0x7f030038;
    public static final int deoult_new_2=0x7f030039;
    public static final int deoult_new_3=0x7f03003a;
    public static final int deoult_new_4=0x7f03003b;
    public static final int deoult_new_5=0x7f03003c;
    public static final int dial=0x7f03003d;
    public static final int dial_add=0x7f03003e;
    public static final int dial_left_tel=0x7f03003f;
    public static final int dial_selection=0x7f030040;
    public static final int dial_tel=0x7f030041;
    public static final int dnd=0x7f030042;
    public static final int dnd_selected=0x7f030043;
    public static final int gridview_add_group=0x7f030044;
    public static final int gridview_icon=0x7f030045;
    public static final int group=0x7f030046;
    public static final int group_call=0x7f030047;
    public static final int group_chat=0x7f030048;
    public static final int group_edit=0x7f030049;
    public static final int group_selection=0x7f03004a;
    public static final int groupset_add=0x7f03004b;
    public static final int groupset_icon=0x7f03004c;
    /**
     * guide_1 to guide_4 are images at 0x7f03004d to 0x7f030050. The same names in R$id hold view
     * ids 0x7f0b00c8 to 0x7f0b00cb.
     */
    public static final int guide_1=0x7f03004d;
    public static final int guide_2=0x7f03004e;
    public static final int guide_3=0x7f03004f;
    public static final int guide_4=0x7f030050;
    public static final int head07=0x7f030051;
    public static final int home=0x7f030052;
    public static final int home_icon_demo=0x7f030053;
    public static final int home_icon_meeting=0x7f030054;
    public static final int home_icon_notice=0x7f030055;
    public static final int home_icon_team=0x7f030056;
    public static final int home_selection=0x7f030057;
    public static final int host=0x7f030058;
    public static final int hung_up=0x7f030059;
    public static final int icon_about=0x7f03005a;
    public static final int icon_add_team_pho=0x7f03005b;
    public static final int icon_arrow=0x7f03005c;
    public static final int icon_arrow_down=0x7f03005d;
    public static final int icon_arrow_up=0x7f03005e;
    public static final int icon_back=0x7f03005f;
    public static final int icon_banner=0x7f030060;
    public static final int icon_banner_left=0x7f030061;
    public static final int icon_banner_right=0x7f030062;
    public static final int icon_byzhye=0x7f030063;
    public static final int icon_call=0x7f030064;
    public static final int icon_call_2=0x7f030065;
    public static final int icon_call_3=0x7f030066;
    public static final int icon_call_4=0x7f030067;
    public static final int icon_call__massage=0x7f030068;
    public static final int icon_call_active=0x7f030069;
    public static final int icon_call_cancel=0x7f03006a;
    public static final int icon_call_in=0x7f03006b;
    public static final int icon_call_out=0x7f03006c;
    public static final int icon_call_un_in=0x7f03006d;
    public static final int icon_callchat=0x7f03006e;
    public static final int icon_callin=0x7f03006f;
    public static final int icon_callout=0x7f030070;
    /**
     * icon_connect_1 to icon_connect_3 are 0x7f030071 to 0x7f030073. The next two values belong to
     * icon_connect_meeting_pho and icon_connect_pho_1, so a count past 3 leaves the series.
     */
    public static final int icon_connect_1=0x7f030071;
    public static final int icon_connect_2=0x7f030072;
    public static final int icon_connect_3=0x7f030073;
    public static final int icon_connect_meeting_pho=0x7f030074;
    public static final int icon_connect_pho_1=0x7f030075;
    public static final int icon_delete=0x7f030076;
    public static final int icon_deletenumber=0x7f030077;
    public static final int icon_dial=0x7f030078;
    public static final int icon_dial_active=0x7f030079;
    public static final int icon_drzhye=0x7f03007a;
    public static final int icon_editwhite=0x7f03007b;
    public static final int icon_face=0x7f03007c;
    public static final int icon_feedback=0x7f03007d;
    public static final int icon_female=0x7f03007e;
    public static final int icon_groupcall=0x7f03007f;
    public static final int icon_groupcall_active=0x7f030080;
    public static final int icon_groups1=0x7f030081;
    public static final int icon_groups2=0x7f030082;
    public static final int icon_help=0x7f030083;
    /**
     * icon_hint_gif_001 to icon_hint_gif_007 are seven frames at 0x7f030084 to 0x7f03008a.
     * icon_hint_gif_title, 0x7f03008b, comes right after, so a loop from 001 that runs one step
     * past 007 picks up the title image.
     */
    public static final int icon_hint_gif_001=0x7f030084;
    public static final int icon_hint_gif_002=0x7f030085;
    public static final int icon_hint_gif_003=0x7f030086;
    public static final int icon_hint_gif_004=0x7f030087;
    public static final int icon_hint_gif_005=0x7f030088;
    public static final int icon_hint_gif_006=0x7f030089;
    public static final int icon_hint_gif_007=0x7f03008a;
    public static final int icon_hint_gif_title=0x7f03008b;
    public static final int icon_id_card_side_a=0x7f03008c;
    public static final int icon_id_card_side_b=0x7f03008d;
    public static final int icon_list_call=0x7f03008e;
    public static final int icon_list_callphone=0x7f03008f;
    public static final int icon_list_group=0x7f030090;
    public static final int icon_list_head=0x7f030091;
    public static final int icon_lock=0x7f030092;
    public static final int icon_male=0x7f030093;
    public static final int icon_meeting_add=0x7f030094;
    public static final int icon_meeting_host=0x7f030095;
    public static final int icon_meeting_link=0x7f030096;
    public static final int icon_meeting_off_1=0x7f030097;
    public static final int icon_meeting_off_2=0x7f030098;
    public static final int icon_meeting_silent=0x7f030099;
    public static final int icon_meeting_sound_n=0x7f03009a;
    public static final int icon_meeting_sound_s_1=0x7f03009b;
    public static final int icon_meeting_sound_s_2=0x7f03009c;
    public static final int icon_meeting_speaker=0x7f03009d;
    /**
     * icon_message is 0x7f03009e, icon_message_1 to icon_message_3 follow at 0x7f03009f to
     * 0x7f0300a1, and icon_message_active ends the run at 0x7f0300a2.
     */
    public static final int icon_message=0x7f03009e;
    public static final int icon_message_1=0x7f03009f;
    public static final int icon_message_2=0x7f0300a0;
    public static final int icon_message_3=0x7f0300a1;
    public static final int icon_message_active=0x7f0300a2;
    public static final int icon_message_clock=0x7f0300a3;
    public static final int icon_microphone=0x7f0300a4;
    public static final int icon_next=0x7f0300a5;
    public static final int icon_no_send=0x7f0300a6;
    public static final int icon_nospeak=0x7f0300a7;
    public static final int icon_note=0x7f0300a8;
    public static final int icon_openzd=0x7f0300a9;
    public static final int icon_opinion=0x7f0300aa;
    public static final int icon_pen=0x7f0300ab;
    public static final int icon_personal=0x7f0300ac;
    public static final int icon_pho_id_card=0x7f0300ad;
    public static final int icon_phonecall=0x7f0300ae;
    public static final int icon_photo=0x7f0300af;
    public static final int icon_record=0x7f0300b0;
    public static final int icon_search=0x7f0300b1;
    /**
     * icon_speak is 0x7f0300b2, and icon_speak1 to icon_speak3 follow at 0x7f0300b3 to 0x7f0300b5.
     * So icon_speak + n gives icon_speakn for n from 1 to 3.
     */
    public static final int icon_speak=0x7f0300b2;
    public static final int icon_speak1=0x7f0300b3;
    public static final int icon_speak2=0x7f0300b4;
    public static final int icon_speak3=0x7f0300b5;
    public static final int icon_supercall=0x7f0300b6;
    public static final int icon_supercall_female=0x7f0300b7;
    public static final int icon_supercall_male=0x7f0300b8;
    public static final int icon_team_add=0x7f0300b9;
    public static final int icon_team_delete=0x7f0300ba;
    public static final int icon_team_set_delete=0x7f0300bb;
    public static final int icon_user=0x7f0300bc;
    public static final int in=0x7f0300bd;
    public static final int info_advanced_options=0x7f0300be;
    public static final int info_icon_about=0x7f0300bf;
    public static final int info_icon_account_security=0x7f0300c0;
    public static final int info_icon_coin=0x7f0300c1;
    public static final int info_icon_off=0x7f0300c2;
    public static final int info_icon_pho_1=0x7f0300c3;
    public static final int info_icon_play=0x7f0300c4;
    public static final int info_icon_play_slider=0x7f0300c5;
    public static final int info_icon_real=0x7f0300c6;
    public static final int info_icon_share=0x7f0300c7;
    public static final int info_icon_stop=0x7f0300c8;
    public static final int info_icon_suggest=0x7f0300c9;
    public static final int info_icon_time_sign=0x7f0300ca;
    public static final int info_icon_update=0x7f0300cb;
    public static final int lancher=0x7f0300cc;
    public static final int list_icon_call_3=0x7f0300cd;
    public static final int load_icon_default=0x7f0300ce;
    public static final int loadamr_fail=0x7f0300cf;
    public static final int login_bg=0x7f0300d0;
    public static final int login_chb_n=0x7f0300d1;
    public static final int login_chb_s=0x7f0300d2;
    public static final int login_head=0x7f0300d3;
    public static final int login_icon_call_n=0x7f0300d4;
    public static final int login_icon_call_s=0x7f0300d5;
    public static final int login_icon_camera=0x7f0300d6;
    public static final int login_icon_check_1=0x7f0300d7;
    public static final int login_icon_check_2=0x7f0300d8;
    public static final int login_icon_default_pho=0x7f0300d9;
    public static final int login_icon_eyes_n=0x7f0300da;
    public static final int login_icon_eyes_s=0x7f0300db;
    public static final int login_icon_key_n=0x7f0300dc;
    public static final int login_icon_key_s=0x7f0300dd;
    public static final int login_icon_maill_s=0x7f0300de;
    public static final int login_icon_password_n=0x7f0300df;
    public static final int login_icon_password_s=0x7f0300e0;
    public static final int login_icon_pho_1=0x7f0300e1;
    public static final int login_icon_pho_2=0x7f0300e2;
    public static final int login_icon_real_n=0x7f0300e3;
    public static final int login_icon_real_s=0x7f0300e4;
    public static final int login_icon_success=0x7f0300e5;
    public static final int login_icon_success_1=0x7f0300e6;
    public static final int login_icon_success_2=0x7f0300e7;
    public static final int login_icon_view_contact=0x7f0300e8;
    public static final int login_icon_view_contact_n=0x7f0300e9;
    public static final int login_input=0x7f0300ea;
    public static final int login_input_line_n=0x7f0300eb;
    public static final int login_input_line_pre=0x7f0300ec;
    public static final int login_input_pre=0x7f0300ed;
    public static final int logon_number=0x7f0300ee;
    public static final int main_conf=0x7f0300ef;
    public static final int main_msg=0x7f0300f0;
    public static final int main_search=0x7f0300f1;
    public static final int main_single=0x7f0300f2;
    public static final int massage_empty=0x7f0300f3;
    public static final int menu_icon_add=0x7f0300f4;
    public static final int menu_icon_add_contact=0x7f0300f5;
    public static final int menu_icon_close=0x7f0300f6;
    public static final int menu_icon_hand_add=0x7f0300f7;
    public static final int menu_icon_team=0x7f0300f8;
    public static final int menu_icon_team_2=0x7f0300f9;
    public static final int menu_icon_team_set=0x7f0300fa;
    public static final int menu_icon_view_contact=0x7f0300fb;
    public static final int menu_massage=0x7f0300fc;
    public static final int menu_meeting=0x7f0300fd;
    public static final int menu_search=0x7f0300fe;
    public static final int msg1=0x7f0300ff;
    public static final int msg_add=0x7f030100;
    public static final int msg_icon=0x7f030101;
    public static final int nav_arrow=0x7f030102;
    public static final int nav_icon_add=0x7f030103;
    public static final int nav_icon_add_contact=0x7f030104;
    public static final int nav_icon_link=0x7f030105;
    public static final int nav_icon_no_link=0x7f030106;
    public static final int nav_icon_off=0x7f030107;
    public static final int nav_icon_on=0x7f030108;
    public static final int nav_icon_team_set=0x7f030109;
    public static final int nav_menu_1=0x7f03010a;
    public static final int nav_menu_2=0x7f03010b;
    /**
     * number0 to number9 are consecutive from 0x7f03010c, so number0 + d gives the image for digit
     * d; for example, number7 is 0x7f030113. numberjing and numberstar follow at 0x7f030116 and
     * 0x7f030117. The R$id dial keys do not share this layout.
     */
    public static final int number0=0x7f03010c;
    public static final int number1=0x7f03010d;
    public static final int number2=0x7f03010e;
    public static final int number3=0x7f03010f;
    public static final int number4=0x7f030110;
    public static final int number5=0x7f030111;
    public static final int number6=0x7f030112;
    public static final int number7=0x7f030113;
    public static final int number8=0x7f030114;
    public static final int number9=0x7f030115;
    public static final int numberjing=0x7f030116;
    public static final int numberstar=0x7f030117;
    public static final int off=0x7f030118;
    /**
     * off_button001, off_button002 and off_button_bg are 0x7f030119 to 0x7f03011b. The on side has
     * no second button image, so on_button001 at 0x7f03011e is followed directly by on_button_bg
     * at 0x7f03011f.
     */
    public static final int off_button001=0x7f030119;
    public static final int off_button002=0x7f03011a;
    public static final int off_button_bg=0x7f03011b;
    public static final int off_selected=0x7f03011c;
    public static final int on=0x7f03011d;
    public static final int on_button001=0x7f03011e;
    public static final int on_button_bg=0x7f03011f;
    public static final int on_selected=0x7f030120;
    public static final int onoff_set=0x7f030121;
    public static final int out=0x7f030122;
    public static final int radiobox=0x7f030123;
    public static final int radiobox_selected=0x7f030124;
    public static final int radiobox_selection=0x7f030125;
    public static final int radioboxgray=0x7f030126;
    public static final int radioboxgreen=0x7f030127;
    public static final int search=0x7f030128;
    public static final int set=0x7f030129;
    public static final int set_icon_camera=0x7f03012a;
    public static final int set_icon_pho=0x7f03012b;
    public static final int shape_001=0x7f03012c;
    public static final int shape_002=0x7f03012d;
    public static final int single_icon=0x7f03012e;
    /**
     * The call tab has two selected images, s_1 at 0x7f030130 and s_2 at 0x7f030131, after its
     * normal image at 0x7f03012f. Contact, info and team each have one, so n + 1 is the selected
     * state only for those three.
     */
    public static final int tab_icon_call_n=0x7f03012f;
    public static final int tab_icon_call_s_1=0x7f030130;
    public static final int tab_icon_call_s_2=0x7f030131;
    public static final int tab_icon_contact_n=0x7f030132;
    public static final int tab_icon_contact_s=0x7f030133;
    public static final int tab_icon_info_n=0x7f030134;
    public static final int tab_icon_info_s=0x7f030135;
    public static final int tab_icon_team_n=0x7f030136;
    public static final int tab_icon_team_s=0x7f030137;
    public static final int tab_massage=0x7f030138;
    public static final int tab_menu=0x7f030139;
    public static final int tab_menu_icon_keyboard=0x7f03013a;
    public static final int tab_menu_icon_order=0x7f03013b;
    public static final int tab_menu_icon_order_19=0x7f03013c;
    public static final int team_list_icon_team=0x7f03013d;
    public static final int tel_icon=0x7f03013e;
    public static final int time=0x7f03013f;
    public static final int tool=0x7f030140;
    public static final int tool_selection=0x7f030141;
    public static final int touc=0x7f030142;
    public static final int toux=0x7f030143;
    public static final int touxc=0x7f030144;
    public static final int un_in=0x7f030145;
    public static final int unfold=0x7f030146;
    public static final int update=0x7f030147;
    public static final int user=0x7f030148;
    /**
     * ys_pho_1 to ys_pho_5 are 0x7f030149 to 0x7f03014d, and ys_select_pho_1 to ys_select_pho_5
     * follow at 0x7f03014e to 0x7f030152. So ys_select_pho_n equals ys_pho_n + 5; for example,
     * ys_pho_3 is 0x7f03014b and ys_select_pho_3 is 0x7f030150.
     */
    public static final int ys_pho_1=0x7f030149;
    public static final int ys_pho_2=0x7f03014a;
    public static final int ys_pho_3=0x7f03014b;
    public static final int ys_pho_4=0x7f03014c;
    public static final int ys_pho_5=0x7f03014d;
    public static final int ys_select_pho_1=0x7f03014e;
    public static final int ys_select_pho_2=0x7f03014f;
    public static final int ys_select_pho_3=0x7f030150;
    public static final int ys_select_pho_4=0x7f030151;
    public static final int ys_select_pho_5=0x7f030152;
}
