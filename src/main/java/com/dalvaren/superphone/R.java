package com.dalvaren.superphone;

public final class R {
    /**
     * 动画特效
     *
     */
    public static final class anim {
        /**
         * 动态视图移动特效
         */
        public static final int dync_out_to_left = 0x7f050000;

    }
    /**
     * Attribute ids for the custom views. Each value must equal an element of the matching array in
     * R$styleable. For example, actionSheetPadding is 0x7f010008 and sits at ActionSheet index 8.
     */
    public static final class attr {
        public static final int actionSheetBackground=0x7f010000;//背景
        public static final int actionSheetPadding=0x7f010008;
        /**
         * actionSheetStyle, 0x7f01000c, belongs to the one-element ActionSheets array at index 0, not
         * to ActionSheet.
         */
        public static final int actionSheetStyle=0x7f01000c;
        public static final int actionSheetTextSize=0x7f01000b;
        public static final int cancelButtonBackground=0x7f010001;//取消按钮背景
        public static final int cancelButtonMarginTop=0x7f01000a;
        public static final int cancelButtonTextColor=0x7f010006;
        /**
         * The civ_ ids take 0x7f01000d to 0x7f010010 in the order width, color, overlay, fill, and
         * CircleImageView uses that same order.
         */
        public static final int civ_border_color=0x7f01000e;
        public static final int civ_border_overlay=0x7f01000f;
        public static final int civ_border_width=0x7f01000d;
        public static final int civ_fill_color=0x7f010010;
        public static final int otherButtonBottomBackground=0x7f010004;
        public static final int otherButtonMiddleBackground=0x7f010003;
        public static final int otherButtonSingleBackground=0x7f010005;
        public static final int otherButtonSpacing=0x7f010009;
        public static final int otherButtonTextColor=0x7f010007;
        public static final int otherButtonTopBackground=0x7f010002;
        public static final int riv_border_color=0x7f010017;
        public static final int riv_border_width=0x7f010016;
        public static final int riv_corner_radius=0x7f010011;
        public static final int riv_corner_radius_bottom_left=0x7f010014;
        public static final int riv_corner_radius_bottom_right=0x7f010015;
        public static final int riv_corner_radius_top_left=0x7f010012;
        public static final int riv_corner_radius_top_right=0x7f010013;
        public static final int riv_mutate_background=0x7f010018;
        public static final int riv_oval=0x7f010019;
        public static final int riv_tile_mode=0x7f01001a;
        public static final int riv_tile_mode_x=0x7f01001b;
        public static final int riv_tile_mode_y=0x7f01001c;
    }
    /**
     * 颜色值
     *
     */
    public static final class color {
        /**
         * Color ids run one by one from 0x7f080000 (black) to 0x7f080023 (white) in name order, so
         * adding a color shifts every later value. All fields are plain int, so passing a color id
         * where a drawable or string id is expected still compiles.
         */
        public static final int black=0x7f080000;
        public static final int body_bg=0x7f080001;				//主体背景
        public static final int btn_exit=0x7f080002;
        public static final int btn_exit_normal=0x7f080003;
        public static final int btn_exit_press=0x7f080004;
        public static final int btn_normal=0x7f080005;				//登陆按钮普通颜色
        public static final int btn_press=0x7f080006;				//登陆按钮按压颜色
        public static final int btn_set_press=0x7f080007;
        public static final int btn_txt=0x7f080008;				//按钮文字颜色
        public static final int cnt_bar=0x7f080009;					//导航条
        public static final int dec_txt=0x7f08000a;
        public static final int dial_bg=0x7f08000b;
        public static final int dial_bg_press=0x7f08000c;
        public static final int dial_line=0x7f08000d;
        public static final int dial_txt=0x7f08000e;
        public static final int edit_border=0x7f08000f;
        public static final int edit_txt=0x7f080010;
        public static final int gray=0x7f080011;					//灰色
        public static final int line=0x7f080012;				//分隔线
        public static final int listview_bg=0x7f080013;			//列表背景颜色
        /**
         * login_btn here, 0x7f080014, is a color. R$id.login_btn, 0x7f0b00d4, is a view with the same
         * name, and the two cannot be swapped.
         */
        public static final int login_btn=0x7f080014;				//登陆按钮
        public static final int login_hint_txt=0x7f080015;
        public static final int login_line=0x7f080016;
        public static final int mygreen=0x7f080017;
        public static final int new_gray=0x7f080018;
        public static final int purple=0x7f080019;
        public static final int purple_txt=0x7f08001a;
        public static final int red=0x7f08001b;
        public static final int set_bill_txt=0x7f08001c;
        public static final int statusbar_bg=0x7f08001d;
        public static final int super_no_bg=0x7f08001e;
        public static final int top_bg=0x7f08001f;
        public static final int transparent=0x7f080020;
        public static final int txt_color=0x7f080021;				//一级文字颜色(最主要提示信息)
        public static final int txt_gray_color=0x7f080022;			//二级文字颜色(次要提示信息)
        public static final int white=0x7f080023;
    }
    /**
     * 尺寸
     *
     */
    public static final class dimen {
        /**
         * Dimension ids run from 0x7f060000 to 0x7f06000d in name order. The int is a key to look up
         * in the resources, not a size in pixels.
         */
        public static final int activity_horizontal_margin=0x7f060000;	//Activity 左右边距
        public static final int activity_vertical_margin=0x7f060001;	//Activity 上下边距
        public static final int bottom_layout_size=0x7f060002;
        public static final int content_size=0x7f060003;
        public static final int dial_img_height=0x7f060004;
        public static final int edit_height=0x7f060005;
        public static final int main_down_tab_size=0x7f060006;
        public static final int main_top_layout_height=0x7f060007;
        public static final int main_top_layout_text_size=0x7f060008;
        public static final int search_size=0x7f060009;
        public static final int small_size=0x7f06000a;
        public static final int super_small_size=0x7f06000b;
        public static final int title_size=0x7f06000c;		//标题字号大小
        public static final int top_layout_size=0x7f06000d;
    }
    /**
     * 图标集合
     *
     */
    public static final class drawable {
        /**
         * Drawable ids run one by one from 0x7f020000 (ac2) to 0x7f02003c (voice_animation) in name
         * order, which makes 61 entries. Adding or removing one shifts every value after it, so do not
         * store these numbers.
         */
        public static final int ac2=0x7f020000;
        public static final int ac3=0x7f020001;
        /**
         * Each actionsheet normal image sits one below its pressed image. For example, top_normal is
         * 0x7f020008 and top_pressed is 0x7f020009, but this holds only under the current name order.
         */
        public static final int actionsheet_bottom_normal=0x7f020002;
        public static final int actionsheet_bottom_pressed=0x7f020003;
        public static final int actionsheet_middle_normal=0x7f020004;
        public static final int actionsheet_middle_pressed=0x7f020005;
        public static final int actionsheet_single_normal=0x7f020006;
        public static final int actionsheet_single_pressed=0x7f020007;
        public static final int actionsheet_top_normal=0x7f020008;
        public static final int actionsheet_top_pressed=0x7f020009;
        public static final int bd_actionsheet=0x7f02000a;
        public static final int bd_btn_address=0x7f02000b;
        public static final int bd_btn_circle=0x7f02000c;
        public static final int bd_btn_exit=0x7f02000d;
        public static final int bd_btn_login=0x7f02000e;
        public static final int bd_btn_msg=0x7f02000f;
        public static final int bd_btn_noclick=0x7f020010;
        public static final int bd_btn_normal=0x7f020011;				//按钮常规
        public static final int bd_btn_press=0x7f020012;				//按钮按压
        public static final int bd_edit=0x7f020013;					//编辑框默认样式
        public static final int bd_exit_normal=0x7f020014;
        public static final int bd_exit_press=0x7f020015;
        public static final int bd_gray=0x7f020016;
        public static final int bd_gray_bg=0x7f020017;
        public static final int bd_gray_msg=0x7f020018;
        public static final int bd_purple=0x7f020019;
        public static final int bd_toleft=0x7f02001a;
        public static final int bd_transparent=0x7f02001b;
        public static final int bd_white=0x7f02001c;
        public static final int bd_window=0x7f02001d;
        public static final int bd_yanshi=0x7f02001e;
        public static final int bg_search=0x7f02001f;
        public static final int btn_click=0x7f020020;
        public static final int btn_exit_click=0x7f020021;
        public static final int btn_rd_click=0x7f020022;
        public static final int btn_set_click=0x7f020023;
        public static final int btn_white_press=0x7f020024;
        public static final int chatbox=0x7f020025;
        public static final int connect_animation=0x7f020026;
        public static final int contact_bg=0x7f020027;				//联系人默认照背景
        public static final int contact_bg1=0x7f020028;
        public static final int contact_bg2=0x7f020029;
        public static final int dial_click=0x7f02002a;
        public static final int icon_hint_gif_1=0x7f02002b;			//提示图标
        public static final int login_click=0x7f02002c;
        public static final int off_power_click=0x7f02002d;
        public static final int on_power_click=0x7f02002e;
        public static final int record_call_click=0x7f02002f;
        public static final int record_conf_click=0x7f020030;
        public static final int record_dial_click=0x7f020031;
        public static final int record_msg_click=0x7f020032;
        public static final int seekbar_horizontal=0x7f020033;
    	public static final int shade_bg=0x7f020034;				//半透明背景
        public static final int slt_as_ios7_cancel_bt=0x7f020035;
        public static final int slt_as_ios7_other_bt_bottom=0x7f020036;
        public static final int slt_as_ios7_other_bt_middle=0x7f020037;
        public static final int slt_as_ios7_other_bt_single=0x7f020038;
        public static final int slt_as_ios7_other_bt_top=0x7f020039;
        public static final int tips_textview_bg=0x7f02003a;
        public static final int unread_click=0x7f02003b;
        public static final int voice_animation=0x7f02003c;
    }
    /**
     * 组件ID
     *
     */
    public static final class id {
    	/**
    	 * View ids looked up with findViewById. Unlike the other classes here, they are not in name
    	 * order: abount_layout is 0x7f0b01f2 while about_name_back is 0x7f0b0003. A name's place in
    	 * this list says nothing about its value.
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
    	 * action_settings here is 0x7f0b0247. R$string.action_settings,
    	 * 0x7f090001, shares the name but is text.
    	 */
    	public static final int action_settings=0x7f0b0247;
    	public static final int balance_row=0x7f0b0248;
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
    	public static final int confstate_gridview_item_flag=0x7f0b0287;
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
    	public static final int head_img=0x7f0b0269;
	public static final int header_title=0x7f0b0206;
    	public static final int help_layout=0x7f0b02c7;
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
    	public static final int iv_resetbg=0x7f0b026a;
    	public static final int jin=0x7f0b01b6;
    	public static final int left_right_layout=0x7f0b0095;
    	public static final int letter_tv=0x7f0b0268;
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
    /**
     * 布局定义
     *
     */
    public static final class layout {
        /**
         * Layout ids run one by one from 0x7f040000 (activity_about) to 0x7f040087 (vertical_line) in
         * name order, which makes 136 entries. A new layout whose name sorts early raises every later
         * value by one, so these numbers hold only for this resource set and should not be persisted.
         */
        public static final int activity_about=0x7f040000;
        public static final int activity_account_bill=0x7f040001;
        public static final int activity_account_security=0x7f040002;
        public static final int activity_add_contact=0x7f040003;
        public static final int activity_authenticate=0x7f040004;
        public static final int activity_bill=0x7f040005;
        public static final int activity_boot=0x7f040006;
        public static final int activity_call_out=0x7f040007;
        public static final int activity_choice=0x7f040008;
        public static final int activity_choice_add=0x7f040009;
        public static final int activity_choice_address_book=0x7f04000a;
        public static final int activity_choice_contact=0x7f04000b;
        public static final int activity_choice_group=0x7f04000c;
        public static final int activity_choice_no=0x7f04000d;
        public static final int activity_circle_conf=0x7f04000e;
        public static final int activity_conf_bill=0x7f04000f;
        public static final int activity_conf_bill_detail=0x7f040010;
        public static final int activity_confstate=0x7f040011;
        public static final int activity_contact=0x7f040012;
        public static final int activity_contact_detail=0x7f040013;
        public static final int activity_crop=0x7f040014;
        /**
         * activity_demo through activity_demo3 are 0x7f040015 to 0x7f040018. The separate
         * demo1_poplayout to demo6_poplayout entries are 0x7f04004f to 0x7f040054.
         */
        public static final int activity_demo=0x7f040015;
        public static final int activity_demo1=0x7f040016;
        public static final int activity_demo2=0x7f040017;
        public static final int activity_demo3=0x7f040018;

        public static final int activity_edit=0x7f040019;
        public static final int activity_email=0x7f04001a;
        public static final int activity_group_detail=0x7f04001b;
        public static final int activity_group_member_set=0x7f04001c;
        public static final int activity_group_set=0x7f04001d;
        public static final int activity_guide=0x7f04001e;
        public static final int activity_help_info=0x7f04001f;
        public static final int activity_id_card=0x7f040020;
        public static final int activity_login=0x7f040021;
        public static final int activity_main=0x7f040022;
        public static final int activity_notify_sms=0x7f040023;
        public static final int activity_opinion=0x7f040024;
        public static final int activity_photo=0x7f040025;
        public static final int activity_question=0x7f040026;
        public static final int activity_real_name=0x7f040027;
        public static final int activity_real_name_state=0x7f040028;
        public static final int activity_record=0x7f040029;
        public static final int activity_record_call_detail=0x7f04002a;
        public static final int activity_record_call_item=0x7f04002b;
        public static final int activity_record_conf_detail=0x7f04002c;
        public static final int activity_record_detail=0x7f04002d;
        public static final int activity_recording=0x7f04002e;
        public static final int activity_register=0x7f04002f;
        public static final int activity_register_validate=0x7f040030;
        public static final int activity_safe_tel=0x7f040031;
        public static final int activity_senior=0x7f040032;
        public static final int activity_set=0x7f040033;
        public static final int activity_set_notify=0x7f040034;
        public static final int activity_success=0x7f040035;
        public static final int activity_test=0x7f040036;
        public static final int activity_unregister_superno=0x7f040037;
        public static final int activity_update_code=0x7f040038;
        public static final int activity_update_group_name=0x7f040039;
        public static final int activity_user=0x7f04003a;
        public static final int activity_useragreement=0x7f04003b;
        public static final int activity_validate=0x7f04003c;
        public static final int activity_validate_sms=0x7f04003d;
        public static final int activity_version=0x7f04003e;
        public static final int add_contact_item_layout=0x7f04003f;
        public static final int address_book_listview_item=0x7f040040;
        public static final int back_home=0x7f040041;
        public static final int back_layout=0x7f040042;
        public static final int bill_listview_item=0x7f040043;
        public static final int call_msg_layout=0x7f040044;

        public static final int choice_add_item_layout=0x7f040045;
        public static final int choiceno_listview_item=0x7f040046;
        public static final int circle_conf_top_layout=0x7f040047;
        public static final int circleview_item=0x7f040048;
        public static final int conf_bill_detail_listview_item=0x7f040049;
        public static final int conf_bill_listview_item=0x7f04004a;
        public static final int confstate_gridview_item=0x7f04004b;
        public static final int contact_layout=0x7f04004c;
        public static final int contact_list_item=0x7f04004d;
        public static final int contact_window=0x7f04004e;
        public static final int demo1_poplayout=0x7f04004f;
        public static final int demo2_poplayout=0x7f040050;
        public static final int demo3_poplayout=0x7f040051;
        public static final int demo4_poplayout=0x7f040052;
        public static final int demo5_poplayout=0x7f040053;
        public static final int demo6_poplayout=0x7f040054;
        public static final int demo_address_book_listview_item=0x7f040055;
        public static final int demo_confstate_gif_layout=0x7f040056;
        public static final int demo_confstate_gridview_item=0x7f040057;
        public static final int demo_contact_layout=0x7f040058;
        public static final int demo_record_listview_item=0x7f040059;
        public static final int dial_gridview_item=0x7f04005a;
        public static final int dial_layout=0x7f04005b;
        public static final int dial_listview=0x7f04005c;
        public static final int dialog_conf_layout=0x7f04005d;

        public static final int dialog_listview_item=0x7f04005e;
        public static final int dialog_super_no=0x7f04005f;
        public static final int edit_layout=0x7f040060;
        public static final int edit_layout_group=0x7f040061;
        public static final int edit_layout_question=0x7f040062;
        public static final int fragment_contact=0x7f040063;
        public static final int fragment_dial=0x7f040064;
        public static final int fragment_group=0x7f040065;
        public static final int fragment_guide=0x7f040066;
        public static final int fragment_onoff_power=0x7f040067;
        public static final int fragment_record=0x7f040068;
        public static final int fragment_set=0x7f040069;
        public static final int fragment_sp_contact=0x7f04006a;
        public static final int gallery_item=0x7f04006b;
        public static final int group_detail_item_layout=0x7f04006c;
        public static final int group_listview_item=0x7f04006d;
        public static final int group_member_listview_item=0x7f04006e;
    
        public static final int group_set_listitem=0x7f04006f;
        /**
         * Inflate with this value, 0x7f040070. R$id.header_layout, 0x7f0b0101, is a view id, not a
         * layout.
         */
        public static final int header_layout=0x7f040070;
        public static final int horizontal_line=0x7f040071;
        /**
         * main_top_layout and its six variants _contact, _edit, _group, _me, _record and _search take
         * 0x7f040072 to 0x7f040078. main_top_search_layout, 0x7f040079, is a separate name despite the
         * likeness.
         */
        public static final int main_top_layout=0x7f040072;
        public static final int main_top_layout_contact=0x7f040073;
        public static final int main_top_layout_edit=0x7f040074;
        public static final int main_top_layout_group=0x7f040075;
        public static final int main_top_layout_me=0x7f040076;
        public static final int main_top_layout_record=0x7f040077;
        public static final int main_top_layout_search=0x7f040078;
        public static final int main_top_search_layout=0x7f040079;
        public static final int me_item_layout=0x7f04007a;
        public static final int msg_top_layout=0x7f04007b;
        public static final int photo_gridview_item=0x7f04007c;
        public static final int record_add_window=0x7f04007d;
        public static final int record_call_detail_listview=0x7f04007e;
        public static final int record_detail_listview_item=0x7f04007f;
        public static final int record_listview_item=0x7f040080;
        public static final int recording_listview_item=0x7f040081;
        public static final int service_call=0x7f040082;
        public static final int simple_contact_item_selected2=0x7f0400a8;
        public static final int testitem=0x7f040083;
        public static final int top_layout=0x7f040084;
        public static final int unread_layout=0x7f040085;
        public static final int unregister_listview_item=0x7f040086;
        public static final int vertical_line=0x7f040087;
    }
    /**
     * 菜单定义
     *
     */
    public static final class menu {
        /**
         * Menu resource ids, 0x7f0a0000 (main) to 0x7f0a0016 (menu_success), in name order. Like the
         * other ids here, the value shifts if a menu sorting before it is added.
         */
        public static final int main=0x7f0a0000;
        public static final int menu_account_bill=0x7f0a0001;
        public static final int menu_account_security=0x7f0a0002;
        public static final int menu_choice=0x7f0a0003;
        public static final int menu_choice_add=0x7f0a0004;
        public static final int menu_choice_contact=0x7f0a0005;
        public static final int menu_choice_group=0x7f0a0006;
        public static final int menu_crop=0x7f0a0007;
        public static final int menu_demo=0x7f0a0008;
        public static final int menu_edit=0x7f0a0009;
        public static final int menu_email=0x7f0a000a;
        public static final int menu_group_detail=0x7f0a000b;
        public static final int menu_id_card=0x7f0a000c;
        public static final int menu_notify_sms=0x7f0a000d;
        public static final int menu_photo=0x7f0a000e;
        public static final int menu_question=0x7f0a000f;
        public static final int menu_real_name=0x7f0a0010;
        public static final int menu_real_name_state=0x7f0a0011;
        public static final int menu_recording=0x7f0a0012;
        public static final int menu_register_validate=0x7f0a0013;
        public static final int menu_safe_tel=0x7f0a0014;
        public static final int menu_senior=0x7f0a0015;
        public static final int menu_success=0x7f0a0016;
    }
    /**
     * APP ICON图标(多分辨率)
     *
     */
    public static final class mipmap {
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
    /**
     * APP字符串定义
     *
     */
    public static final class string {
        /**
         * String ids run one by one from 0x7f090000 (about) to 0x7f09004e (user_center) in name order,
         * which makes 79 entries. The text is read through the resources, and the int is only a key.
         */
        public static final int about=0x7f090000;
        /**
         * action_settings here is text, 0x7f090001. R$id.action_settings, 0x7f0b0247, is a view id
         * with the same name.
         */
        public static final int action_settings=0x7f090001;
        public static final int add_superphone_contact=0x7f090002;
        public static final int app_name=0x7f090003;
        public static final int bill_curday=0x7f090004;
        public static final int bill_curmonth=0x7f090005;
        public static final int bind_super=0x7f090006;
        /**
         * cancel is text at 0x7f090007. R$mipmap.cancel, 0x7f03002d, is an image with the same name.
         */
        public static final int cancel=0x7f090007;
        public static final int contact_detail_info=0x7f090008;
        public static final int define_roundedimageview=0x7f090009;
        public static final int forget_code=0x7f09000a;
        public static final int group_member=0x7f09000b;
        public static final int group_set=0x7f09000c;
        public static final int hello_world=0x7f09000d;
        public static final int help_info=0x7f09000e;
        public static final int hint_login_code=0x7f09000f;
        public static final int hint_login_code_agin=0x7f090010;
        public static final int hint_login_name=0x7f090011;
        public static final int hint_opinion=0x7f090012;
        public static final int hint_search_contact=0x7f090013;
        public static final int hint_validate_code=0x7f090014;
        /**
         * The nine library_roundedimageview_ strings take 0x7f090015 to 0x7f09001d in a row.
         */
        public static final int library_roundedimageview_author=0x7f090015;
        public static final int library_roundedimageview_authorWebsite=0x7f090016;
        public static final int library_roundedimageview_isOpenSource=0x7f090017;
        public static final int library_roundedimageview_libraryDescription=0x7f090018;
        public static final int library_roundedimageview_libraryName=0x7f090019;
        public static final int library_roundedimageview_libraryVersion=0x7f09001a;
        public static final int library_roundedimageview_libraryWebsite=0x7f09001b;
        public static final int library_roundedimageview_licenseId=0x7f09001c;
        public static final int library_roundedimageview_repositoryLink=0x7f09001d;
        public static final int main_contact=0x7f09001e;
        public static final int main_group=0x7f09001f;
        public static final int main_record=0x7f090020;
        public static final int main_set=0x7f090021;
        public static final int mobile_address_book=0x7f090022;
        public static final int my_bill=0x7f090023;
        public static final int newuser_register=0x7f090024;
        public static final int opinion=0x7f090025;
        public static final int opinion_size=0x7f090026;
        public static final int phone_contact=0x7f090027;
        public static final int record_conf_call=0x7f090028;
        public static final int record_dial=0x7f090029;
        public static final int record_send_sms=0x7f09002a;
        public static final int record_single_call=0x7f09002b;
        public static final int register_info=0x7f09002c;
        public static final int set_about=0x7f09002d;
        public static final int set_conf_record=0x7f09002e;
        public static final int set_cur_day_bill=0x7f09002f;
        public static final int set_cur_month_bill=0x7f090030;
        public static final int set_help=0x7f090031;
        public static final int set_notify=0x7f090032;
        public static final int set_opinion=0x7f090033;
        public static final int submit=0x7f090034;
        public static final int super_address_book=0x7f090035;
        public static final int super_contact=0x7f090036;
        /**
         * The title_activity_ strings run from 0x7f090037 to 0x7f09004d, which makes 23 entries. A
         * layout named activity_x has a title here only if this list shows one.
         */
        public static final int title_activity_account_bill=0x7f090037;
        public static final int title_activity_account_security=0x7f090038;
        public static final int title_activity_add_contact=0x7f090039;
        public static final int title_activity_choice=0x7f09003a;
        public static final int title_activity_choice_add=0x7f09003b;
        public static final int title_activity_choice_contact=0x7f09003c;
        public static final int title_activity_choice_group=0x7f09003d;
        public static final int title_activity_crop=0x7f09003e;
        public static final int title_activity_demo=0x7f09003f;
        public static final int title_activity_edit=0x7f090040;
        public static final int title_activity_email=0x7f090041;
        public static final int title_activity_group_detail=0x7f090042;
        public static final int title_activity_id_card=0x7f090043;
        public static final int title_activity_notify_sms=0x7f090044;
        public static final int title_activity_photo=0x7f090045;
        public static final int title_activity_question=0x7f090046;
        public static final int title_activity_real_name=0x7f090047;
        public static final int title_activity_real_name_state=0x7f090048;
        public static final int title_activity_recording=0x7f090049;
        public static final int title_activity_register_validate=0x7f09004a;
        public static final int title_activity_safe_tel=0x7f09004b;
        public static final int title_activity_senior=0x7f09004c;
        public static final int title_activity_success=0x7f09004d;
        public static final int user_center=0x7f09004e;
    }
    /**
     * 样式定义
     *
     */
    public static final class style {
        /**
         * The low end is not in name order: AppBaseTheme is 0x7f070000, Widget_SeekBar_Normal
         * 0x7f070001, dialog 0x7f070002 and ActionSheetStyleIOS7 0x7f070003. From Animation_Activity
         * at 0x7f070004, the rest follow in name order up to xedit_type at 0x7f07002a.
         */
        public static final int ActionSheetStyleIOS7=0x7f070003;
        public static final int Animation_Activity=0x7f070004;
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070005;
        public static final int SuperPhone_Background=0x7f070006;
        public static final int Widget_SeekBar_Normal=0x7f070001;
        public static final int back=0x7f070007;
        public static final int base_bg=0x7f070008;
        public static final int bill_cell=0x7f070009;
        public static final int bottom=0x7f07000a;
        public static final int btn=0x7f07000b;

        public static final int dec=0x7f07000c;


        public static final int dial_call=0x7f07000d;
        public static final int dial_num=0x7f07000e;
        public static final int dial_number=0x7f07000f;
        public static final int dial_number_bg=0x7f070010;
        public static final int dial_zm=0x7f070011;

        public static final int dialog=0x7f070002;


        public static final int edit=0x7f070012;
        public static final int hung_up=0x7f070013;
        public static final int left_flag=0x7f070014;
        public static final int linearlayout=0x7f070015;                    //基本布局
        public static final int listitem_content=0x7f070016;
        public static final int listitem_img=0x7f070017;
        public static final int listitem_name=0x7f070018;
        public static final int listitem_photo=0x7f070019;
        public static final int listview=0x7f07001a;
        public static final int login_theme=0x7f07001b;
        public static final int main_tab_img=0x7f07001c;
        public static final int main_tab_txt=0x7f07001d;
        public static final int record_tab_img=0x7f07001e;
        public static final int record_tab_txt=0x7f07001f;
        public static final int recrod_detail_listitem_img=0x7f070020;
        public static final int right_flag=0x7f070021;
        /**
         * search here is a style, 0x7f070022. R$mipmap.search, 0x7f030128, is an image with the same
         * name.
         */
        public static final int search=0x7f070022;
        public static final int search_txt=0x7f070023;
        public static final int set_img=0x7f070024;
        public static final int title_info=0x7f070025;
        public static final int top=0x7f070026;

        public static final int top_title=0x7f070027;
        public static final int txt=0x7f070028;
        public static final int user_linearlayout=0x7f070029;
        public static final int xedit_type=0x7f07002a;
    }
    /**
     * Each int[] lists the attribute ids read by obtainStyledAttributes, and each Name_attr constant
     * is an index into that array, so the two must agree. For example, ActionSheet_actionSheetTextSize
     * is 11, and ActionSheet[11] is 0x7f01000b, which is R$attr.actionSheetTextSize.
     */
    public static final class styleable {
        /**
         * The elements ascend in value, the order obtainStyledAttributes expects. An attribute
         * inserted out of order, or moved without updating its index constant, reads the value of a
         * different attribute.
         */
        public static final int[] ActionSheet = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 8;
        public static final int ActionSheet_actionSheetTextSize = 11;
        public static final int ActionSheet_cancelButtonBackground = 1;
        public static final int ActionSheet_cancelButtonMarginTop = 10;
        public static final int ActionSheet_cancelButtonTextColor = 6;
        public static final int ActionSheet_otherButtonBottomBackground = 4;
        public static final int ActionSheet_otherButtonMiddleBackground = 3;
        public static final int ActionSheet_otherButtonSingleBackground = 5;
        public static final int ActionSheet_otherButtonSpacing = 9;
        public static final int ActionSheet_otherButtonTextColor = 7;
        public static final int ActionSheet_otherButtonTopBackground = 2;
        /**
         * ActionSheets holds only actionSheetStyle, 0x7f01000c, at index 0. It is kept apart from
         * ActionSheet, whose twelve entries stop at 0x7f01000b.
         */
        public static final int[] ActionSheets = { 0x7f01000c };
        public static final int ActionSheets_actionSheetStyle = 0;
        /**
         * Element 0, 0x0101011d, is a platform attribute, not one of this package's 0x7f ids. It sorts
         * first because 0x01 is below 0x7f, which is why RoundedImageView_android_scaleType is 0 and
         * each riv_ index is its offset from 0x7f010011 plus one. For example, riv_corner_radius at
         * 0x7f010011 is index 1, and riv_tile_mode_y at 0x7f01001c is index 12.
         */
        public static final int[] RoundedImageView = { 0x0101011d, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };
        /**
         * Android 属性支持
         */
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 7;
        public static final int RoundedImageView_riv_border_width = 6;
        /**
         * 圆角半径
         */
        public static final int RoundedImageView_riv_corner_radius = 1;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 2;
        public static final int RoundedImageView_riv_corner_radius_top_right = 3;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
    
        /**
         * Indexes follow attribute id order, not name order. civ_border_width at 0x7f01000d is 0,
         * civ_border_color at 0x7f01000e is 1, civ_border_overlay is 2, and civ_fill_color at
         * 0x7f010010 is 3.
         */
        public static final int[] CircleImageView = {
        	 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_fill_color = 3;
    }
}
