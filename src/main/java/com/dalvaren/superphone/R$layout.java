package com.dalvaren.superphone;

/**
 * 布局定义
 *
 */
public final class R$layout {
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
    public static final int testitem=0x7f040083;
    public static final int top_layout=0x7f040084;
    public static final int unread_layout=0x7f040085;
    public static final int unregister_listview_item=0x7f040086;
    public static final int vertical_line=0x7f040087;
}
