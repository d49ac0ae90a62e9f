package com.dalvaren.superphone;

/**
 * APP字符串定义
 *
 */
public final class R$string {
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
