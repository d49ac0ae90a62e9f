package com.dalvaren.superphone;

/**
 * Each int[] lists the attribute ids read by obtainStyledAttributes, and each Name_attr constant
 * is an index into that array, so the two must agree. For example, ActionSheet_actionSheetTextSize
 * is 11, and ActionSheet[11] is 0x7f01000b, which is R$attr.actionSheetTextSize.
 */
public final class R$styleable {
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
