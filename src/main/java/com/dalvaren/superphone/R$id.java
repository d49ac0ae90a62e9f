package com.dalvaren.superphone;

/**
 * 组件ID
 *
 */
public final class R$id {
	/**
	 * View ids looked up with findViewById. Unlike the other classes here, they are not in name
	 * order: abount_layout is 0x7f0b01f2 while about_name_back is 0x7f0b0003. A name's place in
	 * this list says nothing about its value, which lies between 0x7f0b0000 and 0x7f0b0247.
	 */
	public static final int abount_layout=0x7f0b01f2;
	public static final int about_name_back=0x7f0b0003;
	public static final int account_bill_top=0x7f0b0006;
	public static final int account_bill_xwebview=0x7f0b0007;
	public static final int account_email=0x7f0b0009;
	public static final int account_layout=0x7f0b0008;
	public static final int account_question=0x7f0b000f;
	public static final int account_safe_Layout=0x7f0b01ee;						//帐号安全
	public static final int account_tel=0x7f0b000c;
	/**
	 * action_settings here is 0x7f0b0247, the highest view id. R$string.action_settings,
	 * 0x7f090001, shares the name but is text.
	 */
	public static final int action_settings=0x7f0b0247;
	public static final int add_contact=0x7f0b0015;
	public static final int add_contact_back=0x7f0b0013;
	public static final int add_contact_img=0x7f0b0017;
	public static final int add_contact_item_edit=0x7f0b0166;
	public static final int add_contact_item_name=0x7f0b0165;
	public static final int add_contact_layout=0x7f0b018d;
	public static final int add_contact_listview_item_photo=0x7f0b018f;
	public static final int add_contact_title=0x7f0b0014;
	public static final int add_contact_top=0x7f0b0012;
	public static final int add_group_img=0x7f0b00bc;
	public static final int again_pwd_layout=0x7f0b0143;
	public static final int animation_toleft=0x7f0b011e;
	public static final int auth_back=0x7f0b001e;
	public static final int auth_btn=0x7f0b0021;
	public static final int auth_sfz=0x7f0b001f;								//授权(身份证)
	public static final int auth_superno=0x7f0b0020;
	public static final int back_img=0x7f0b016e;
	public static final int back_title=0x7f0b016f;
	/**
	 * bg_ys_00101 here is a view, 0x7f0b0092. R$mipmap.bg_ys_00101, 0x7f030018, is an image with
	 * the same name.
	 */
	public static final int bg_ys_00101=0x7f0b0092;
	public static final int bill_back=0x7f0b0023;
	public static final int bill_listview=0x7f0b0025;
	public static final int bill_right_layout=0x7f0b0180;
	public static final int bill_title=0x7f0b0024;
	public static final int bill_top=0x7f0b0022;
	public static final int bill_total=0x7f0b0026;
	public static final int call_out_connect=0x7f0b002b;
	public static final int call_out_hung_up_btn=0x7f0b0029;
	public static final int call_out_photo=0x7f0b002a;
	public static final int call_phone_btn_layout=0x7f0b01aa;
	public static final int call_phone_number=0x7f0b01a7;
	public static final int callout_top=0x7f0b0027;
	public static final int choice_add_item_layout=0x7f0b0031;
	public static final int choice_add_item_name=0x7f0b0172;
	public static final int choice_add_item_tel=0x7f0b0173;
	public static final int choice_add_top=0x7f0b0030;
	public static final int choice_address_book_edit=0x7f0b0035;
	public static final int choice_address_book_ok=0x7f0b0040;
	public static final int choice_address_book_txt1=0x7f0b003f;
	public static final int choice_address_listview=0x7f0b003d;
	public static final int choice_book_layout=0x7f0b0032;
	public static final int choice_by_group=0x7f0b004a;
	public static final int choice_conf_call=0x7f0b003e;
	public static final int choice_contact=0x7f0b0048;
	public static final int choice_contact_edit=0x7f0b0049;
	public static final int choice_contact_ok=0x7f0b0046;
	public static final int choice_contact_scroll=0x7f0b0047;
	public static final int choice_contact_top=0x7f0b0044;
	public static final int choice_dial_title=0x7f0b0043;
	public static final int choice_group_top=0x7f0b004d;
	public static final int choice_listitem_img=0x7f0b0174;
	public static final int choice_listitem_number=0x7f0b0175;
	public static final int choice_login=0x7f0b002f;
	public static final int choice_phone_contact_layout=0x7f0b0038;
	public static final int choice_register=0x7f0b002e;
	public static final int choice_single_call=0x7f0b0042;
	public static final int choice_single_call_layout=0x7f0b0041;
	public static final int choice_super_contact_layout=0x7f0b0036;
	public static final int choice_type_layout=0x7f0b003a;
	public static final int choiced_contact_layout=0x7f0b0045;
	public static final int circle_add_conf_member=0x7f0b005b;
	public static final int circle_conf=0x7f0b0059;
	public static final int circle_conf_absolute=0x7f0b005a;
	public static final int circle_conf_connect=0x7f0b0055;
	public static final int circle_conf_title=0x7f0b0054;
	public static final int circle_conf_top=0x7f0b0053;
	public static final int circle_conf_unconnect=0x7f0b0056;
	public static final int circle_down=0x7f0b0058;
	public static final int circle_hungup=0x7f0b005c;
	public static final int circle_img=0x7f0b0176;
	public static final int circle_item_name=0x7f0b0179;
	public static final int circle_item_state=0x7f0b017a;
	public static final int circle_layout=0x7f0b0057;
	public static final int circle_listener=0x7f0b0178;
	public static final int circle_speaker=0x7f0b0177;
	public static final int clamp=0x7f0b0000;
	public static final int clip_view=0x7f0b007c;
	public static final int company_layout=0x7f0b0019;
	public static final int conf_add_member=0x7f0b0069;
	public static final int conf_bill_=0x7f0b0184;
	public static final int conf_bill_count=0x7f0b0186;
	public static final int conf_bill_detail_back=0x7f0b005f;
	public static final int conf_bill_detail_left=0x7f0b017b;
	public static final int conf_bill_detail_line=0x7f0b017d;
	public static final int conf_bill_detail_listview=0x7f0b0061;
	public static final int conf_bill_detail_time=0x7f0b0060;
	public static final int conf_bill_detail_title=0x7f0b017f;
	public static final int conf_bill_detail_type=0x7f0b017c;
	public static final int conf_bill_durtime=0x7f0b0185;
	public static final int conf_bill_listview=0x7f0b005e;
	public static final int conf_bill_name=0x7f0b0181;
	public static final int conf_bill_right=0x7f0b0183;
	public static final int conf_bill_time=0x7f0b0182;
	public static final int conf_bottom=0x7f0b0062;
	public static final int conf_detail_line=0x7f0b017e;
	public static final int conf_detail_listview=0x7f0b0115;				//会议详情
	public static final int conf_hung_up_btn=0x7f0b006a;
	public static final int conf_state_notify=0x7f0b0067;
	public static final int confbill_back=0x7f0b005d;
	public static final int confsate_net_state=0x7f0b0064;
	public static final int confsate_time=0x7f0b0063;
	public static final int confstate_connect_count=0x7f0b0065;
	public static final int confstate_gridview=0x7f0b0068;
	public static final int confstate_gridview_item_Listener=0x7f0b018a;
	public static final int confstate_gridview_item_img=0x7f0b0188;
	public static final int confstate_gridview_item_img_layout=0x7f0b0187;
	public static final int confstate_gridview_item_name=0x7f0b018b;
	public static final int confstate_gridview_item_speaker=0x7f0b0189;
	public static final int confstate_gridview_item_type=0x7f0b018c;
	public static final int confstate_name=0x7f0b002c;
	public static final int confstate_number=0x7f0b002d;
	public static final int confstate_single=0x7f0b0028;
	public static final int confstate_unconnect_count=0x7f0b0066;
	public static final int contact_detail_area=0x7f0b0076;
	public static final int contact_detail_com=0x7f0b0072;
	public static final int contact_detail_email=0x7f0b0077;
	public static final int contact_detail_flag=0x7f0b0071;
	public static final int contact_detail_img=0x7f0b006e;
	public static final int contact_detail_name=0x7f0b0070;
	public static final int contact_detail_name_layout=0x7f0b006f;
	public static final int contact_detail_note=0x7f0b0079;
	public static final int contact_detail_number=0x7f0b0075;
	public static final int contact_detail_postion=0x7f0b0073;
	public static final int contact_detail_record=0x7f0b0078;
	public static final int contact_detail_top=0x7f0b006b;
	public static final int contact_edit=0x7f0b01cc;
	public static final int contact_layout_del=0x7f0b0190;
	public static final int contact_layout_img=0x7f0b018e;
	public static final int contact_letter=0x7f0b0168;
	public static final int contact_letter_layout=0x7f0b0167;
	public static final int contact_listview=0x7f0b004b;
	public static final int contact_listview_item_check=0x7f0b0169;
	public static final int contact_listview_item_img=0x7f0b016a;
	public static final int contact_listview_item_name=0x7f0b016b;
	public static final int contact_listview_item_number=0x7f0b016c;
	public static final int contact_listview_item_photo=0x7f0b009e;
	public static final int contact_name=0x7f0b0191;
	public static final int contact_number=0x7f0b0192;
	public static final int contact_title=0x7f0b0098;
	public static final int contact_top_add=0x7f0b0099;
	public static final int contact_top_back=0x7f0b020c;
	public static final int contact_top_left=0x7f0b0096;
	public static final int contact_top_right=0x7f0b0097;
	public static final int crop_top=0x7f0b007a;				//截图(顶部)
	public static final int crop_view=0x7f0b007b;
	public static final int del_group=0x7f0b00ba;
	public static final int demo2_dialog=0x7f0b009d;
	public static final int demo2_poplayout=0x7f0b009b;
	public static final int demo2_title=0x7f0b0198;
	public static final int demo2_top=0x7f0b0093;
	public static final int demo2_view=0x7f0b009c;
	public static final int demo3_cancel=0x7f0b019f;
	public static final int demo3_clear=0x7f0b00a3;
	public static final int demo3_hung_up=0x7f0b019d;
	public static final int demo3_layout=0x7f0b00a7;
	public static final int demo3_line=0x7f0b00a6;
	public static final int demo3_poplayout=0x7f0b00a1;
	public static final int demo3_poplayout_txt=0x7f0b0199;
	public static final int demo3_recall=0x7f0b019e;
	public static final int demo3_top=0x7f0b019c;
	public static final int demo4_title=0x7f0b019a;
	public static final int demo5_poplayout=0x7f0b00a5;
	public static final int demo5_title=0x7f0b019b;
	public static final int demo_top=0x7f0b007d;
	/**
	 * dial_1 to dial_9 are consecutive, 0x7f0b01cd to 0x7f0b01d5, so dial_1 + 8 equals dial_9.
	 * dial_0 is 0x7f0b01d7, with dial_mi at 0x7f0b01d6 between them, so a digit-to-id sum covers 1
	 * to 9 only.
	 */
	public static final int dial_0=0x7f0b01d7;
	public static final int dial_1=0x7f0b01cd;
	public static final int dial_2=0x7f0b01ce;
	public static final int dial_3=0x7f0b01cf;
	public static final int dial_4=0x7f0b01d0;
	public static final int dial_5=0x7f0b01d1;
	public static final int dial_6=0x7f0b01d2;
	public static final int dial_7=0x7f0b01d3;
	public static final int dial_8=0x7f0b01d4;
	public static final int dial_9=0x7f0b01d5;
	public static final int dial_call=0x7f0b01b8;
	public static final int dial_callphone=0x7f0b01db;
	public static final int dial_choice_contact=0x7f0b01da;
	public static final int dial_close=0x7f0b01bb;
	public static final int dial_del=0x7f0b01b9;
	public static final int dial_down=0x7f0b01d9;
	public static final int dial_gridview_item_img=0x7f0b01a5;
	public static final int dial_gridview_item_number=0x7f0b01a6;
	public static final int dial_jim=0x7f0b01d8;
	public static final int dial_list=0x7f0b01ba;
	public static final int dial_mi=0x7f0b01d6;
	public static final int dial_past=0x7f0b01b7;
	public static final int dial_super_phone_gridview=0x7f0b01a9;
	public static final int dialog_conf_call=0x7f0b009f;
	public static final int dialog_conf_gridview=0x7f0b01bc;
	public static final int dialog_listview_item_check=0x7f0b01bd;
	public static final int dialog_listview_item_tel=0x7f0b01be;
	public static final int dialog_super_no_bottom=0x7f0b01c2;
	public static final int dialog_super_no_change=0x7f0b01c4;
	public static final int dialog_super_no_listview=0x7f0b01c1;
	public static final int dialog_super_no_msg=0x7f0b01c0;
	public static final int dialog_super_no_ok=0x7f0b01c3;
	public static final int dialog_super_no_progressBar=0x7f0b01bf;
	public static final int dnd_layout=0x7f0b01ef;								//免打扰
	public static final int edit_back=0x7f0b020a;
	public static final int edit_content=0x7f0b00a9;
	public static final int edit_count=0x7f0b00ab;
	public static final int edit_layout_answer=0x7f0b01c9;
	public static final int edit_layout_choice=0x7f0b01c8;
	public static final int edit_layout_des=0x7f0b01ca;
	public static final int edit_layout_edit=0x7f0b01c5;
	public static final int edit_layout_eye=0x7f0b01c7;
	public static final int edit_layout_get=0x7f0b01c6;
	public static final int edit_layout_line=0x7f0b00aa;
	public static final int edit_top=0x7f0b00a8;
	public static final int editcode_layout=0x7f0b014e;
	public static final int eight=0x7f0b01b2;
	public static final int email_btn=0x7f0b00ae;
	public static final int email_layout=0x7f0b001c;
	public static final int firstLetterListView=0x7f0b004c;
	public static final int five=0x7f0b01af;
	public static final int float_id=0x7f0b016d;
	public static final int four=0x7f0b01ae;
	public static final int fragment_contact_tab=0x7f0b01cb;
	public static final int fragment_guide_img=0x7f0b01dd;
	public static final int gallery_item_img=0x7f0b01f6;
	public static final int gallery_item_title=0x7f0b01f7;
	public static final int get_state_swith=0x7f0b01e3;
	public static final int group_count=0x7f0b00b8;
	public static final int group_detail_bottom=0x7f0b00b2;
	public static final int group_detail_gridview=0x7f0b00b0;
	public static final int group_detail_item_content=0x7f0b01f9;
	public static final int group_detail_item_time=0x7f0b01f8;
	public static final int group_detail_listview=0x7f0b00b1;
	public static final int group_detail_top=0x7f0b00af;
	public static final int group_edit=0x7f0b01dc;
	public static final int group_invite=0x7f0b00b9;
	public static final int group_listview=0x7f0b004e;
	public static final int group_listview_item_img=0x7f0b01fa;
	public static final int group_listview_item_title=0x7f0b003c;
	public static final int group_listview_item_title_layout=0x7f0b003b;
	public static final int group_member_listview=0x7f0b00b4;
	public static final int group_member_listview_item_content=0x7f0b01fe;
	public static final int group_member_listview_item_del=0x7f0b0200;
	public static final int group_member_listview_item_host=0x7f0b01ff;
	public static final int group_member_listview_item_img=0x7f0b01fb;
	public static final int group_member_listview_item_name=0x7f0b01fd;
	public static final int group_member_right=0x7f0b01fc;
	public static final int group_name=0x7f0b00b6;
	public static final int group_note=0x7f0b00b7;
	public static final int group_phto=0x7f0b00b5;
	public static final int group_set_del=0x7f0b0204;
	public static final int group_set_layout=0x7f0b00bb;
	public static final int group_set_listview_item_img=0x7f0b0202;
	public static final int group_set_listview_item_img_layout=0x7f0b0201;
	public static final int group_set_listview_item_name=0x7f0b0205;
	public static final int group_set_listview_item_photo=0x7f0b0203;
	public static final int group_set_msg=0x7f0b00bf;
	public static final int group_set_tel=0x7f0b00be;
	public static final int group_set_top=0x7f0b00b3;
	public static final int group_top_add=0x7f0b020d;
	public static final int groupset_count=0x7f0b00c2;
	public static final int groupset_down=0x7f0b00c4;
	public static final int groupset_edit_layout=0x7f0b00bd;
	public static final int groupset_gridview=0x7f0b00c3;
	public static final int groupset_groupcount=0x7f0b00c0;
	public static final int groupset_img=0x7f0b014a;
	public static final int groupset_img_layout=0x7f0b0016;
	public static final int groupset_line=0x7f0b00c1;
	public static final int groupset_ok=0x7f0b00c5;
	/**
	 * guide_1 to guide_4 take 0x7f0b00c8 to 0x7f0b00cb. R$mipmap.guide_1 to guide_4 are images at
	 * 0x7f03004d to 0x7f030050, so the same names point at different resources.
	 */
	public static final int guide_1=0x7f0b00c8;
	public static final int guide_2=0x7f0b00c9;
	public static final int guide_3=0x7f0b00ca;
	public static final int guide_4=0x7f0b00cb;
	public static final int guide_btn=0x7f0b00c7;
	public static final int guide_viewpager=0x7f0b00c6;
	public static final int header_check_state=0x7f0b0102;
	/**
	 * header_layout is a view id, 0x7f0b0101. R$layout.header_layout, 0x7f040070, is a layout.
	 * Both are int, so using one in place of the other is not caught until run time.
	 */
	public static final int header_layout=0x7f0b0101;
	public static final int header_title=0x7f0b0206;
	public static final int help_name_back=0x7f0b00cc;
	public static final int help_webview=0x7f0b0005;							//帮助
	/**
	 * icon_hint_gif, gif1, gif2 and gif3 are 0x7f0b009a, 0x7f0b00a0, 0x7f0b00a2 and 0x7f0b00a4.
	 * The suffix number does not step the value by one.
	 */
	public static final int icon_hint_gif=0x7f0b009a;
	public static final int icon_hint_gif1=0x7f0b00a0;
	public static final int icon_hint_gif2=0x7f0b00a2;
	public static final int icon_hint_gif3=0x7f0b00a4;
	public static final int id_card_btn=0x7f0b00d0;
	public static final int id_card_name_edit_layout=0x7f0b00ce;
	public static final int id_card_number_edit_layout=0x7f0b00cf;
	public static final int id_card_top_layout=0x7f0b00cd;
	public static final int imageView=0x7f0b0241;
	public static final int invite_layout=0x7f0b01f4;
	public static final int jin=0x7f0b01b6;
	public static final int left_right_layout=0x7f0b0095;
	/**
	 * Only this value, 0x7f0b00d4, finds the view. R$color.login_btn, 0x7f080014, is a color with
	 * the same name.
	 */
	public static final int login_btn=0x7f0b00d4;
	public static final int login_code=0x7f0b00d3;
	public static final int login_find_code=0x7f0b00d6;
	public static final int login_quickly_resigter=0x7f0b00d5;
	public static final int login_superno=0x7f0b00d2;
	public static final int login_top=0x7f0b00d1;
	/**
	 * Each bottom tab owns a run of ids: layout, then img, then txt. For example,
	 * main_contact_layout is 0x7f0b008c, main_contact_img 0x7f0b008d and main_contact_txt
	 * 0x7f0b008e. The record tab adds img_layout and count, so its run is 0x7f0b0084 to
	 * 0x7f0b0088.
	 */
	public static final int main_contact_img=0x7f0b008d;
	public static final int main_contact_layout=0x7f0b008c;
	public static final int main_contact_txt=0x7f0b008e;
	public static final int main_down_layout=0x7f0b0083;
	public static final int main_group_img=0x7f0b008a;
	public static final int main_group_layout=0x7f0b0089;
	public static final int main_group_txt=0x7f0b008b;
	/**
	 * The main_layout_ ids run 0x7f0b00d8 to 0x7f0b00dd in the order record, edit, search, group,
	 * contact, me. main_viewpager follows at 0x7f0b00de. The listing here is by name, not by
	 * value.
	 */
	public static final int main_layout_contact=0x7f0b00dc;
	public static final int main_layout_edit=0x7f0b00d9;
	public static final int main_layout_group=0x7f0b00db;
	public static final int main_layout_me=0x7f0b00dd;
	public static final int main_layout_record=0x7f0b00d8;
	public static final int main_layout_search=0x7f0b00da;
	public static final int main_me_img=0x7f0b0090;
	public static final int main_me_layout=0x7f0b008f;
	public static final int main_me_txt=0x7f0b0091;
	public static final int main_record_count=0x7f0b0087;
	public static final int main_record_img=0x7f0b0086;
	public static final int main_record_img_layout=0x7f0b0085;
	public static final int main_record_layout=0x7f0b0084;
	public static final int main_record_txt=0x7f0b0088;
	public static final int main_search_back=0x7f0b020f;
	public static final int main_search_edit=0x7f0b0210;
	/**
	 * main_top_layout names both this view id, 0x7f0b00d7, and the layout
	 * R$layout.main_top_layout, 0x7f040072.
	 */
	public static final int main_top_layout=0x7f0b00d7;
	public static final int main_top_layout_add=0x7f0b0208;
	public static final int main_top_layout_edit=0x7f0b020b;
	public static final int main_top_layout_link=0x7f0b007f;
	public static final int main_top_layout_search=0x7f0b0209;
	public static final int main_top_layout_set=0x7f0b0207;
	public static final int main_top_layout_title=0x7f0b0004;
	public static final int main_viewpager=0x7f0b00de;
	public static final int me_item_account=0x7f0b0211;
	public static final int me_item_layout_content=0x7f0b0212;
	public static final int me_item_layout_img=0x7f0b0214;
	public static final int me_item_layout_line=0x7f0b0216;
	public static final int me_item_layout_right=0x7f0b0213;
	public static final int me_item_switch=0x7f0b0215;
	public static final int message_empty=0x7f0b00e1;
	public static final int mi=0x7f0b01b4;
	public static final int mirror=0x7f0b0001;
	public static final int msg_empty=0x7f0b00e2;
	public static final int msg_line=0x7f0b011b;
	public static final int msg_tab=0x7f0b0120;
	public static final int name_layout=0x7f0b0018;
	public static final int new_pwd_layout=0x7f0b0142;
	public static final int newsset_layout=0x7f0b014d;
	public static final int nigh=0x7f0b01b3;
	public static final int note_layout=0x7f0b001d;
	public static final int notify_sms_listview=0x7f0b00e0;
	public static final int notify_sms_top=0x7f0b00df;
	public static final int old_pwd_layout=0x7f0b0141;
	/**
	 * one, two, three, four, five, six, seven, eight and nigh take 0x7f0b01ab to 0x7f0b01b3 in
	 * that order. After them come mi at 0x7f0b01b4, zero at 0x7f0b01b5 and jin at 0x7f0b01b6. So
	 * one + 8 reaches nigh, but one - 1 is not zero.
	 */
	public static final int one=0x7f0b01ab;
	public static final int onoff_get_state=0x7f0b01df;
	public static final int onoff_layout=0x7f0b01e0;
	public static final int onoff_power_info=0x7f0b01e2;
	public static final int onoff_power_state=0x7f0b01e1;
	public static final int onoff_state=0x7f0b01de;
	public static final int opinion_back=0x7f0b00e3;
	public static final int opinion_content=0x7f0b00e4;
	public static final int opinion_layout=0x7f0b01f1;
	public static final int opinion_len=0x7f0b00e5;
	public static final int opinion_submit=0x7f0b00e6;
	public static final int phone_img=0x7f0b0039;
	public static final int photo_gridview=0x7f0b00e8;
	public static final int photo_gridview_item_check=0x7f0b021f;
	public static final int photo_gridview_item_img=0x7f0b021d;
	public static final int photo_gridview_item_layout=0x7f0b021e;
	public static final int photo_gridview_view=0x7f0b00e9;
	public static final int photo_top=0x7f0b00e7;
	public static final int position_layout=0x7f0b001a;
	public static final int position_state_layout=0x7f0b00fc;
	public static final int question_next=0x7f0b00ec;
	/**
	 * question_one_layout, question_two_layout and question_three_layout are 0x7f0b00ee,
	 * 0x7f0b00ef and 0x7f0b00f0. Name order lists three before two.
	 */
	public static final int question_one_layout=0x7f0b00ee;
	public static final int question_scroll=0x7f0b00eb;
	public static final int question_server_call=0x7f0b00ed;
	public static final int question_three_layout=0x7f0b00f0;
	public static final int question_top=0x7f0b00ea;
	public static final int question_two_layout=0x7f0b00ef;
	public static final int real_idcard=0x7f0b00fb;
	public static final int real_name=0x7f0b00fa;
	public static final int real_name_headphoto=0x7f0b00f7;
	public static final int real_name_headphoto_img=0x7f0b00f8;
	public static final int real_name_next=0x7f0b00f2;
	public static final int real_name_position_state=0x7f0b00fe;
	/**
	 * Each real_name_ picture slot is followed by its _img id: positive at 0x7f0b00f3 and
	 * 0x7f0b00f4, reverse at 0x7f0b00f5 and 0x7f0b00f6, headphoto at 0x7f0b00f7 and 0x7f0b00f8.
	 */
	public static final int real_name_positive=0x7f0b00f3;
	public static final int real_name_positive_img=0x7f0b00f4;
	public static final int real_name_reverse=0x7f0b00f5;
	public static final int real_name_reverse_img=0x7f0b00f6;
	public static final int real_name_reverse_state=0x7f0b0100;
	public static final int real_name_state_position_img=0x7f0b00fd;
	public static final int real_name_top=0x7f0b00f1;
	public static final int realname_Layout=0x7f0b01ed;							//实名认证
	public static final int record_back=0x7f0b0033;
	public static final int record_call_1=0x7f0b006c;
	public static final int record_call_center=0x7f0b0103;
	public static final int record_call_detail_bottom=0x7f0b0074;
	public static final int record_call_detail_call=0x7f0b0170;
	public static final int record_call_detail_listview_inout=0x7f0b0224;
	public static final int record_call_detail_listview_state=0x7f0b0225;
	public static final int record_call_detail_listview_time=0x7f0b0223;
	public static final int record_call_detail_listviewitem_title=0x7f0b0222;
	public static final int record_call_detail_msg=0x7f0b0171;
	public static final int record_call_item_back=0x7f0b0107;
	public static final int record_call_item_bill=0x7f0b010e;
	public static final int record_call_item_call=0x7f0b0112;
	public static final int record_call_item_chat=0x7f0b0111;
	public static final int record_call_item_duaring=0x7f0b010b;
	public static final int record_call_item_end=0x7f0b010d;
	public static final int record_call_item_name=0x7f0b010f;
	public static final int record_call_item_number=0x7f0b0110;
	public static final int record_call_item_start=0x7f0b010c;
	public static final int record_call_item_superno=0x7f0b010a;
	public static final int record_call_item_time=0x7f0b0109;
	public static final int record_call_item_title=0x7f0b0108;
	public static final int record_call_list=0x7f0b0106;
	public static final int record_call_name=0x7f0b0104;
	public static final int record_call_number=0x7f0b0105;
	public static final int record_call_top=0x7f0b006d;
	public static final int record_contact_listview=0x7f0b01e4;
	public static final int record_detail_add=0x7f0b011a;
	public static final int record_detail_bottom=0x7f0b011c;
	public static final int record_detail_call_conf=0x7f0b0113;
	public static final int record_detail_call_gridview=0x7f0b0114;
	public static final int record_detail_callee=0x7f0b0119;
	public static final int record_detail_choice_listview=0x7f0b011f;
	public static final int record_detail_fg=0x7f0b0118;
	public static final int record_detail_input=0x7f0b0124;
	public static final int record_detail_listview=0x7f0b011d;
	public static final int record_detail_listview_item_content=0x7f0b0229;
	public static final int record_detail_listview_item_content_right=0x7f0b022d;
	public static final int record_detail_listview_item_status=0x7f0b022c;
	public static final int record_detail_listview_item_unread=0x7f0b0226;
	public static final int record_detail_listview_layout=0x7f0b0228;
	public static final int record_detail_listview_layout_right=0x7f0b022a;
	public static final int record_detail_listview_nosend=0x7f0b022b;
	public static final int record_detail_listview_time=0x7f0b0227;
	public static final int record_detail_number=0x7f0b0117;
	public static final int record_detail_send=0x7f0b0121;
	public static final int record_detail_top=0x7f0b0116;
	public static final int record_layout_dial=0x7f0b01e5;
	public static final int record_line=0x7f0b0081;
	public static final int record_listview=0x7f0b0082;
	public static final int record_listview_item_content=0x7f0b01a4;
	public static final int record_listview_item_count=0x7f0b0231;
	public static final int record_listview_item_flag=0x7f0b01a1;
	public static final int record_listview_item_img=0x7f0b01a2;
	public static final int record_listview_item_img_layout=0x7f0b022f;
	public static final int record_listview_item_layout=0x7f0b022e;
	public static final int record_listview_item_left=0x7f0b01a0;
	public static final int record_listview_item_name=0x7f0b01a3;
	public static final int record_listview_item_photo=0x7f0b0230;
	public static final int record_listview_item_time=0x7f0b0232;
	public static final int record_msg_tab=0x7f0b0125;
	public static final int record_title=0x7f0b0034;
	public static final int record_top_add=0x7f0b0080;
	public static final int record_top_noDisb=0x7f0b007e;
	public static final int recording_listview=0x7f0b0128;
	public static final int recording_listview_item_curtime=0x7f0b023e;
	public static final int recording_listview_item_date=0x7f0b0235;
	public static final int recording_listview_item_durtime=0x7f0b023f;
	public static final int recording_listview_item_left_line=0x7f0b0233;
	public static final int recording_listview_item_name=0x7f0b0237;
	public static final int recording_listview_item_name_layout=0x7f0b0236;
	public static final int recording_listview_item_play=0x7f0b023c;
	public static final int recording_listview_item_play_layout=0x7f0b023b;
	public static final int recording_listview_item_right_flag=0x7f0b023a;
	public static final int recording_listview_item_seeker=0x7f0b023d;
	public static final int recording_listview_item_time=0x7f0b0238;
	public static final int recording_listview_item_total=0x7f0b0239;
	public static final int recording_top=0x7f0b0127;
	public static final int recordint_listview_item_sign=0x7f0b0234;
	public static final int recrod_detail_line=0x7f0b0123;
	public static final int recrod_detail_tab_txt=0x7f0b0122;
	public static final int register_again=0x7f0b012a;
	public static final int register_bg=0x7f0b004f;
	public static final int register_btn=0x7f0b0052;
	public static final int register_code=0x7f0b0129;
	public static final int register_email=0x7f0b012b;
	public static final int register_number=0x7f0b0051;
	public static final int register_tel=0x7f0b012c;
	public static final int register_top=0x7f0b0050;
	public static final int repeat=0x7f0b0002;									//重复
	public static final int reverse_layout=0x7f0b00ff;
	public static final int safe_code_edit_layout=0x7f0b012e;
	/**
	 * Each safe_*_check is followed directly by its safe_*_state: email at 0x7f0b000a/0x7f0b000b,
	 * tel at 0x7f0b000d/0x7f0b000e, question at 0x7f0b0010/0x7f0b0011. account_email, account_tel
	 * and account_question fill the gaps at 0x7f0b0009, 0x7f0b000c and 0x7f0b000f.
	 */
	public static final int safe_email_check=0x7f0b000a;
	public static final int safe_email_edit_layout=0x7f0b00ad;
	public static final int safe_email_state=0x7f0b000b;
	public static final int safe_question_check=0x7f0b0010;
	public static final int safe_question_state=0x7f0b0011;
	public static final int safe_tel_check=0x7f0b000d;
	public static final int safe_tel_edit_layout=0x7f0b012d;
	public static final int safe_tel_state=0x7f0b000e;
	public static final int search_back=0x7f0b020e;
	public static final int selected=0x7f0b0246;
	public static final int senior_bill_click=0x7f0b0134;
	public static final int senior_bill_detail=0x7f0b0135;
	public static final int senior_click=0x7f0b0132;
	public static final int senior_layout=0x7f0b01f0;
	public static final int senior_title=0x7f0b0133;
	public static final int senior_top=0x7f0b0131;
	public static final int service_btn=0x7f0b0240;
	public static final int set_exit=0x7f0b01f5;
	public static final int set_exit_layout=0x7f0b01ec;
	public static final int set_img=0x7f0b01e8;
	public static final int set_line=0x7f0b01eb;
	public static final int set_music=0x7f0b0138;
	public static final int set_music_txt=0x7f0b0137;
	public static final int set_notify_back=0x7f0b0136;
	public static final int set_user_layout=0x7f0b01e6;
	public static final int set_user_photo=0x7f0b0149;
	public static final int set_verb=0x7f0b013a;
	public static final int set_viber_txt=0x7f0b0139;
	public static final int seven=0x7f0b01b1;
	public static final int six=0x7f0b01b0;
	public static final int success_ok=0x7f0b013c;
	public static final int success_top=0x7f0b013b;
	public static final int super_call_numbers=0x7f0b01a8;
	public static final int super_img=0x7f0b0037;
	public static final int superno_layout=0x7f0b014c;
	public static final int tab_notify=0x7f0b0126;
	public static final int tel_layout=0x7f0b001b;
	public static final int tel_top_layout=0x7f0b00ac;
	public static final int three=0x7f0b01ad;
	public static final int top_Layout=0x7f0b00f9;
	public static final int top_back=0x7f0b0094;
	public static final int top_line=0x7f0b021c;
	public static final int top_right=0x7f0b0219;
	public static final int top_right_imgbtn=0x7f0b021a;
	public static final int top_right_txt=0x7f0b021b;
	public static final int top_tel=0x7f0b0218;
	public static final int top_title=0x7f0b0217;
	public static final int two=0x7f0b01ac;
	public static final int ui_type=0x7f0b012f;
	public static final int unread_count=0x7f0b0242;
	public static final int unregister_listview=0x7f0b013e;
	public static final int unregister_listview_item_bind=0x7f0b0244;
	public static final int unregister_listview_item_number=0x7f0b0243;
	public static final int unregister_listview_item_set=0x7f0b0245;
	public static final int unregister_superno_back=0x7f0b013d;
	public static final int update_code_back=0x7f0b013f;
	public static final int update_code_save=0x7f0b0140;
	public static final int update_group_name_back=0x7f0b0144;
	public static final int update_group_name_edit=0x7f0b0147;
	public static final int update_group_name_save=0x7f0b0146;
	public static final int update_group_name_txt=0x7f0b0145;
	public static final int update_layout=0x7f0b01f3;
	public static final int use_btn=0x7f0b0153;
	public static final int use_check=0x7f0b0152;
	public static final int use_down=0x7f0b0151;
	public static final int use_top=0x7f0b014f;
	public static final int use_webview=0x7f0b0150;
	public static final int user_img=0x7f0b01e7;
	public static final int user_name=0x7f0b01e9;
	public static final int user_scroll=0x7f0b014b;
	public static final int user_superno=0x7f0b01ea;
	public static final int user_top=0x7f0b0148;
	public static final int validate_access=0x7f0b015e;
	public static final int validate_back=0x7f0b0155;
	public static final int validate_bg=0x7f0b0154;
	public static final int validate_btn=0x7f0b015f;
	public static final int validate_code=0x7f0b015d;
	public static final int validate_code_layout=0x7f0b015c;
	public static final int validate_number=0x7f0b0157;
	public static final int validate_sfz=0x7f0b015b;
	public static final int validate_sfz_layout=0x7f0b015a;
	public static final int validate_tel_btn=0x7f0b0130;
	public static final int validate_title=0x7f0b0156;
	public static final int validate_user_name=0x7f0b0159;
	public static final int validate_user_name_layout=0x7f0b0158;
	public static final int version_back=0x7f0b0160;
	public static final int version_btn=0x7f0b0162;
	public static final int version_info=0x7f0b0164;
	public static final int version_info_title=0x7f0b0163;
	public static final int version_title=0x7f0b0161;
	public static final int window_check=0x7f0b0194;
	public static final int window_conf=0x7f0b0193;
	public static final int window_note=0x7f0b0195;
	public static final int window_note_image=0x7f0b0196;
	public static final int window_note_title=0x7f0b0197;
	public static final int window_search=0x7f0b0221;
	public static final int window_sms=0x7f0b0220;
	public static final int zero=0x7f0b01b5;
}
