package com.dalvaren.superphone;

/**
 * 菜单定义
 *
 */
public final class R$menu {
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
