package com.dalvaren.superphone;

/**
 * 尺寸
 *
 */
public final class R$dimen {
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
