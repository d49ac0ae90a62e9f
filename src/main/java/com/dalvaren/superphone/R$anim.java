package com.dalvaren.superphone;

/**
 * 动画特效
 *
 */
public final class R$anim {
    /**
     * 动态视图移动特效
     */
    public static final int dync_out_to_left = 0x7f050000;

}
