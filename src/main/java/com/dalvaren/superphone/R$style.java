package com.dalvaren.superphone;

/**
 * 样式定义
 *
 */
public final class R$style {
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
