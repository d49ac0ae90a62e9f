package com.dalvaren.superphone;

/**
 * 图标集合
 *
 */
public final class R$drawable {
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
