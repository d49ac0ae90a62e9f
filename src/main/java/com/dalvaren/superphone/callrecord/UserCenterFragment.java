/*
 * Shows the personal center: onCreateView builds the rows from the fragment_set layout, fills them
 * from stored preferences and hands clicks to MenuClickListener, switch-row touches to
 * SwitchRowTouchListener and toggles to SwitchChangeListener. Later updates arrive through public
 * methods: onSuperSwitchResult, refreshSwitchState, refreshLater and resetSwitchState redraw the
 * switch, and onActivityResult refreshes the header, name, verification or security row depending
 * on which screen returned. View fields stay null until onCreateView runs, which is why
 * applySwitchState and setUserVisibleHint check superSwitch first. The handler is shared with
 * LogoutConfirmCallback and refreshLater to run work later on its looper.
 */
package com.dalvaren.superphone.callrecord;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.Intent;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.PurWiperSwitch;
import com.dalvaren.superphone.image.ImageLoader;
import com.dalvaren.superphone.protocol.parse.NoStateSaver;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 个人中心
 * 
 */
public final class UserCenterFragment extends BaseFragment {

    private LinearLayout balanceRow;

    private LinearLayout switchRow;

    /**
     * Label of the switch row; unlike the other rows' fixed labels it is rewritten to show the
     * current switch state.
     */
    private TextView switchText;

    private LinearLayout advancedRow;

    private LinearLayout feedbackRow;

    private LinearLayout aboutRow;

    private LinearLayout versionRow;

    private LinearLayout inviteRow;

    private RelativeLayout headerRow;

    private LinearLayout realNameRow;

    private LinearLayout securityRow;

    private TextView userNameView;

    private TextView securityText;

    private TextView balanceText;

    private TextView realNameText;

    private TextView versionText;

    private TextView phoneView;

    private PurWiperSwitch superSwitch;

    private Button logoutButton;

    private CircleImageView avatarView;

    /**
     * These four codes match the literals MenuClickListener passes to openActivityForResult; both
     * sides must change together.
     */
    private final int headerRequestCode = 10114;

    private final int idCardRequestCode = 10115;
    
    private final int realNameRequestCode = 10116;

    private final int securityRequestCode = 10117;

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it;
     * LogoutConfirmCallback and refreshLater post through it.
     */
    Handler handler = new Handler();

    /**
     * Maps a state code to switch position and label: 1 means checked and on, 2 unchecked and off,
     * and any other value, such as -1 from resetSwitchState, unchecked with the neutral label.
     * invalidate follows each change so the switch is redrawn.
     */
    private void applySwitchState(final int state) {
        if (superSwitch != null) {
            if (state == 1) {
                superSwitch.setChecked(true);
                superSwitch.refresh();
                superSwitch.invalidate();
                switchText.setText("超号开机");
            } else if (state == 2) {
                superSwitch.setChecked(false);
                superSwitch.refresh();
                superSwitch.invalidate();
                switchText.setText("超号关机");
            } else {
                superSwitch.setChecked(false);
                superSwitch.refresh();
                superSwitch.invalidate();
                switchText.setText("开关机");
            }
        }
    }

    /**
     * Summarises three stored recovery settings, safe email, safe phone and a question count above
     * zero: none set gives the not-set text in colour 0, all three give the done text in colour 2,
     * and any mix gives the unfinished text in colour 1. For example, email set, phone empty and
     * question 2 counts as unfinished.
     */
    private void updateSecurityStatus() {
        final String safeEmail = PrefsUtil.getString2(SuperApplication
                .getInstance(), "superphone_submit_safeemail");
        final String safeTel = PrefsUtil.getString2(SuperApplication
                .getInstance(), "superphone_submit_safetel");
        final int question = PrefsUtil.getIntOrNegative(SuperApplication
                .getInstance(), "superphone_submit_question");
        if (TextUtils.isEmpty(safeEmail) && TextUtils.isEmpty(safeTel)
                && question <= 0) {
            securityText.setText("未设置");
            securityText.setTextColor(ReplyStatusHelper.getBillColor(0));
        } else if (!TextUtils.isEmpty(safeEmail) && !TextUtils.isEmpty(safeTel)
                && question > 0) {
            securityText.setText("已设置");
            securityText.setTextColor(ReplyStatusHelper.getBillColor(2));
        } else {
            securityText.setText("未完成");
            securityText.setTextColor(ReplyStatusHelper.getBillColor(1));
        }
    }

    /**
     * Handles a switch-setting reply: closes the dialog, toasts by noState and redraws from the
     * same code, so an unknown code also leaves the switch unchecked.
     */
    public final void onSuperSwitchResult(final NoStateSaver result) {
        dismissProgressDialog();
        if (result.noState == 1) {
            showToast("设置超号开机成功！");
        } else if (result.noState == 2) {
            showToast("设置超号关机成功！");
        } else {
            showToast("状态未知！");
        }
        applySwitchState(result.noState);
    }

    /**
     * Draws the switch from the stored super_no_state value rather than from a reply.
     */
    public final void refreshSwitchState() {
        applySwitchState(PrefsUtil.getIntOrNegative(SuperApplication
                .getInstance(), "super_no_state"));
    }

    /**
     * Defers the redraw to a later pass of the handler's looper through RefreshRunnable2, which
     * also closes the progress dialog.
     */
    public final void refreshLater() {
        if (handler != null) {
            handler.post(new RefreshRunnable2(this));
        }
    }

    /**
     * -1 matches neither 1 nor 2, so the switch shows unchecked with the neutral label.
     */
    public final void resetSwitchState() {
        dismissProgressDialog();
        applySwitchState(-1);
    }

    @Override
    public final void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only successful returns change anything; a cancelled screen leaves every row as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == headerRequestCode) {
                final String headerImg = PrefsUtil.getString2(getActivity(),
                        "superphone_user_header_img");
                if (headerImg != null && !headerImg.equals("")) {
                    new ImageLoader(getActivity(), avatarView, headerImg);
                }
            } else if (requestCode == idCardRequestCode) {
                final int realNameState = PrefsUtil.getIntOrNegative(
                        SuperApplication.getInstance(),
                        "superphone_realname_state");
                realNameText.setText(ReplyStatusHelper
                        .getVerifyText(realNameState));
                realNameText.setTextColor(ReplyStatusHelper
                        .getTypeColor(realNameState));
            } else if (requestCode == realNameRequestCode) {
                final String userName = PrefsUtil.getString2(
                        getActivity(), "super_app_uer_name");
                final int realNameState = PrefsUtil.getIntOrNegative(
                        SuperApplication.getInstance(),
                        "superphone_realname_state");
                // A name of two or more characters keeps its first character and stars the rest,
                // so a three-letter name becomes its first letter plus two stars; a one-character
                // name is shown whole. With no name the label falls back to the verified text only
                // when the state is 1, otherwise the unverified text. onCreateView repeats this
                // logic, so both copies must be kept in step.
                if (userName != null && userName.length() > 0) {
                    final StringBuffer buffer = new StringBuffer();
                    if (userName.length() >= 2) {
                        for (int i = 0; i < userName.length(); i++) {
                            if (i == 0) {
                                buffer.append(userName.charAt(0));
                            } else {
                                buffer.append('*');
                            }
                        }
                    } else {
                        buffer.append(userName);
                    }
                    userNameView.setText(buffer.toString());
                } else {
                    if (realNameState == 1) {
                        userNameView.setText("已实名");
                    } else {
                        userNameView.setText("未实名");
                    }
                }
            } else if (requestCode == securityRequestCode) {
                // The security screen may have changed any of the three settings, so the whole
                // summary is recomputed.
                updateSecurityStatus();
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_set, container, false);

        logoutButton = (Button) view.findViewById(R.id.set_exit);
        avatarView = (CircleImageView) view
                .findViewById(R.id.user_img);
        headerRow = (RelativeLayout) view.findViewById(R.id.set_user_layout);
        balanceRow = (LinearLayout) view.findViewById(R.id.balance_row);
        switchRow = (LinearLayout) view.findViewById(R.id.dnd_layout);
        advancedRow = (LinearLayout) view.findViewById(R.id.senior_layout);
        feedbackRow = (LinearLayout) view.findViewById(R.id.opinion_layout);
        aboutRow = (LinearLayout) view.findViewById(R.id.abount_layout);
        versionRow = (LinearLayout) view.findViewById(R.id.update_layout);
        inviteRow = (LinearLayout) view.findViewById(R.id.invite_layout);
        realNameRow = (LinearLayout) view.findViewById(R.id.realname_Layout);
        securityRow = (LinearLayout) view.findViewById(R.id.account_safe_Layout);

        userNameView = (TextView) view.findViewById(R.id.user_name);
        phoneView = (TextView) view.findViewById(R.id.user_superno);
        // The rows reuse one item layout, so shared child ids are looked up inside each row; a
        // lookup on the whole view would return only the first match.
        securityText = (TextView) securityRow
                .findViewById(R.id.me_item_layout_right);
        balanceText = (TextView) balanceRow
                .findViewById(R.id.me_item_layout_right);
        realNameText = (TextView) realNameRow
                .findViewById(R.id.me_item_layout_right);
        versionText = (TextView) versionRow
                .findViewById(R.id.me_item_layout_right);

        final TextView balanceLabel = (TextView) balanceRow
                .findViewById(R.id.me_item_layout_content);
        this.switchText = (TextView) switchRow
                .findViewById(R.id.me_item_layout_content);
        final TextView advancedLabel = (TextView) advancedRow
                .findViewById(R.id.me_item_layout_content);
        final TextView feedbackLabel = (TextView) feedbackRow
                .findViewById(R.id.me_item_layout_content);
        final TextView aboutLabel = (TextView) aboutRow
                .findViewById(R.id.me_item_layout_content);
        final TextView versionLabel = (TextView) versionRow
                .findViewById(R.id.me_item_layout_content);
        final TextView inviteLabel = (TextView) inviteRow
                .findViewById(R.id.me_item_layout_content);
        final TextView realNameLabel = (TextView) realNameRow
                .findViewById(R.id.me_item_layout_content);
        final TextView securityLabel = (TextView) securityRow
                .findViewById(R.id.me_item_layout_content);
        // The switch row hides its item image and shows its switch.
        final ImageView image = (ImageView) switchRow
                .findViewById(R.id.me_item_layout_img);
        image.setVisibility(View.GONE);
        // The right-hand value texts are made visible here and filled further down from
        // preferences.
        this.securityText.setVisibility(View.VISIBLE);
        this.securityText.setText("");
        this.balanceText.setVisibility(View.VISIBLE);
        this.realNameText.setVisibility(View.VISIBLE);
        this.versionText.setVisibility(View.VISIBLE);
        this.superSwitch = (PurWiperSwitch) switchRow
                .findViewById(R.id.me_item_switch);
        this.superSwitch.setVisibility(View.VISIBLE);

        // The switch row also receives the click listener below, which has no case for its id.
        switchRow.setOnTouchListener(touchListener5);

        balanceLabel.setText("账户充值");
        switchText.setText("开关机");
        advancedLabel.setText("高级选项");
        feedbackLabel.setText("意见反馈");
        aboutLabel.setText("关于我们");
        versionLabel.setText("版本更新");
        inviteLabel.setText("邀请好友");
        realNameLabel.setText("实名认证");
        securityLabel.setText("账户安全");

        final String userName = PrefsUtil.getString2(getActivity(),
                "super_app_uer_name");
        final int realNameState = PrefsUtil.getIntOrNegative(SuperApplication
                .getInstance(), "superphone_realname_state");
        // Same masking and fallback as in onActivityResult.
        if (userName != null && userName.length() > 0) {
            final StringBuffer buffer = new StringBuffer();
            if (userName.length() >= 2) {
                for (int i = 0; i < userName.length(); i++) {
                    if (i == 0) {
                        buffer.append(userName.charAt(0));
                    } else {
                        buffer.append('*');
                    }
                }
            } else {
                buffer.append(userName);
            }
            userNameView.setText(buffer.toString());
        } else {
            if (realNameState == 1) {
                userNameView.setText("已实名");
            } else {
                userNameView.setText("未实名");
            }
        }
        phoneView.setText(PrefsUtil.getString2(SuperApplication.getInstance(),
                "super_phone"));

        // One MenuClickListener serves every row and the logout button, telling them apart by view
        // id.
        logoutButton.setOnClickListener(clickListener);
        headerRow.setOnClickListener(clickListener);
        balanceRow.setOnClickListener(clickListener);
        switchRow.setOnClickListener(clickListener);
        advancedRow.setOnClickListener(clickListener);
        feedbackRow.setOnClickListener(clickListener);
        aboutRow.setOnClickListener(clickListener);
        view.findViewById(R.id.help_layout).setOnClickListener(clickListener);
        versionRow.setOnClickListener(clickListener);
        inviteRow.setOnClickListener(clickListener);
        realNameRow.setOnClickListener(clickListener);
        securityRow.setOnClickListener(clickListener);

        balanceLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_coin), null, null, null);
        switchText.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_off), null, null, null);
        advancedLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_advanced_options), null, null, null);
        feedbackLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_suggest), null, null, null);
        aboutLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_about), null, null, null);
        versionLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_update), null, null, null);
        inviteLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_share), null, null, null);
        realNameLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_real), null, null, null);
        securityLabel.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(R.mipmap.info_icon_account_security), null, null, null);

        // The stored state is drawn before the toggle listener is attached, so no listener is
        // present while the initial position is set.
        refreshSwitchState();
        this.superSwitch.setOnToggleListener(new SwitchChangeListener(this));

        final String headerImg = PrefsUtil.getString2(getActivity(),
                "superphone_user_header_img");
        // The avatar is loaded only for a non-empty stored image path.
        if (headerImg != null && !headerImg.equals("")) {
            new ImageLoader(getActivity(), avatarView, headerImg);
        }
        // Bill state picks the balance text and colour; a non-empty stored balance then replaces
        // only the text, for example "12.5" becomes "余额：12.5(元)" still in the bill-state colour.
        final int billState = PrefsUtil.getIntOrNegative(SuperApplication
                .getInstance(), "superphone_bill_state");
        balanceText.setText(ReplyStatusHelper.getRechargeText(billState));
        balanceText.setTextColor(ReplyStatusHelper.getRechargeColor(billState));
        final String accountBill = PrefsUtil.getString2(SuperApplication
                .getInstance(), "superphone_account_bill");
        if (accountBill != null && accountBill.length() > 0) {
             balanceText.setText("余额：" + accountBill + "(元)");
        }
        realNameText.setText(ReplyStatusHelper.getVerifyText(realNameState));
        realNameText.setTextColor(ReplyStatusHelper.getTypeColor(realNameState));
        final String versionInfo = PrefsUtil.getString2(getActivity(),
                "superphone_version_info");
        versionText.setText(versionInfo);
        updateSecurityStatus();
        return view;
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before onCreateView, while superSwitch is still null, so the
        // redraw happens only once the views exist and the fragment is visible.
        if (isVisibleToUser) {
            if (superSwitch != null) {
                refreshSwitchState();
            }
        }
    }
    
    /**
     * Field initialisers run during construction, before onCreateView, so both listeners already
     * exist when the views are wired; each holds this fragment as its owner.
     */
    private View.OnTouchListener touchListener5 = new SwitchRowTouchListener(this);
    
    private View.OnClickListener clickListener = new MenuClickListener(this);

}
