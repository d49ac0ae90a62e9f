package com.dalvaren.superphone;

/**
 * Attribute ids for the custom views. Each value must equal an element of the matching array in
 * R$styleable. For example, actionSheetPadding is 0x7f010008 and sits at ActionSheet index 8.
 */
public final class R$attr {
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
