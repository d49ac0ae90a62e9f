package com.dalvaren.superphone;

/**
 * 颜色值
 *
 */
public final class R$color {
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
