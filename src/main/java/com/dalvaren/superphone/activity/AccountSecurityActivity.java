/*
 * Shows the state of three account security items (email, phone and security question), each with
 * masked text, a check icon and a row that stays clickable until the item is set. onCreate reads
 * the stored values from preferences. Row and back clicks go to AccountSecurityClickListener.
 * Sub-screens report back to onActivityResult under request codes 10000, 10001 and 10002. An OK
 * result for one of them rereads the stored value, marks its row done and sets changed.
 * finishWithResult returns RESULT_OK to the caller only if something changed.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

public class AccountSecurityActivity extends BaseActivity
{
  private TextView emailText;
  private TextView telText;
  private TextView questionText;
  private ImageView emailIcon;
  private ImageView telIcon;
  private ImageView questionIcon;
  private RelativeLayout emailRow;
  private RelativeLayout telRow;
  private RelativeLayout questionRow;
  /**
   * These request codes are repeated as literals in onActivityResult, so changing one means
   * changing both places.
   */
  private final int emailRequestCode = 10000;
  private final int telRequestCode = 10001;
  private LinearLayout container;
  private final int questionRequestCode = 10002;
  /**
   * Set once any item is completed on this screen; it decides whether the caller receives
   * RESULT_OK.
   */
  private boolean changed = false;
  private View.OnClickListener clickListener = new AccountSecurityClickListener(this);

  /**
   * -1 is Activity.RESULT_OK; when nothing changed no result is set, so the caller sees the
   * default RESULT_CANCELED.
   */
  final void finishWithResult() {
    if (this.changed) {
      setResult(-1, new Intent());
    }
    finish();
  }

  @Override
  protected final void onStatusChanged(int newState)
  {
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
      // Cancelled sub-screens leave every row as it was.
      if (resultCode == RESULT_OK) {
        if (requestCode == 10000) {
          // The shown address is reread from preferences rather than taken from the returned
          // Intent, so it reflects whatever was stored under this key.
          String email = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone_submit_safeemail");
          this.emailText.setText(PhoneUtils.maskEmail(email));
          this.emailText.setVisibility(View.VISIBLE);
          this.emailIcon.setImageResource(R.mipmap.login_chb_s);
          // Disabling the row stops further clicks on it, so a completed item cannot be opened
          // again from this screen.
          this.emailRow.setEnabled(false);
          this.changed = true;
        } else if (requestCode == 10001) {
          String tel = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone_submit_safetel");
          this.telText.setText(PhoneUtils.maskTail(tel));
          this.telText.setVisibility(View.VISIBLE);
          this.telIcon.setImageResource(R.mipmap.login_chb_s);
          this.telRow.setEnabled(false);
          this.changed = true;
        } else if (requestCode == 10002) {
          // The question id comes from preferences; onCreate treats any id of 0 or less as unset.
          int qid = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "superphone_submit_question");
          this.questionText.setText(ReplyStatusHelper.getSetText(qid));
          this.questionText.setTextColor(ReplyStatusHelper.getSetColor(qid));
          this.questionIcon.setImageResource(R.mipmap.login_chb_s);
          this.questionRow.setEnabled(false);
          this.changed = true;
        }
      }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_account_security);
    this.emailText = ((TextView)findViewById(R.id.safe_email_state));
    this.telText = ((TextView)findViewById(R.id.safe_tel_state));
    this.questionText = ((TextView)findViewById(R.id.safe_question_state));
    this.emailIcon = ((ImageView)findViewById(R.id.safe_email_check));
    this.telIcon = ((ImageView)findViewById(R.id.safe_tel_check));
    this.questionIcon = ((ImageView)findViewById(R.id.safe_question_check));
    this.container = ((LinearLayout)findViewById(R.id.account_layout));
    this.emailRow = ((RelativeLayout)findViewById(R.id.account_email));
    this.telRow = ((RelativeLayout)findViewById(R.id.account_tel));
    this.questionRow = ((RelativeLayout)findViewById(R.id.account_question));

    ImageView backButton = (ImageView)this.container.findViewById(R.id.top_back);
    TextView text4 = (TextView)this.container.findViewById(R.id.top_title);
    text4.setText("账户安全");

    backButton.setOnClickListener(this.clickListener);
    this.emailRow.setOnClickListener(this.clickListener);
    this.telRow.setOnClickListener(this.clickListener);
    this.questionRow.setOnClickListener(this.clickListener);

    // 注册邮箱
    String email = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone_submit_safeemail");
    int emailstate = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "superphone_safe_email_state");
      // 安全手机
    String tel = PrefsUtil.getString2(SuperApplication.getInstance(), "superphone_submit_safetel");
      // 安全问题
    int qid = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "superphone_submit_question");
    // The masked email is shown even when the state marks it unfinished; the else branch sets the
    // same text again.
    this.emailText.setText(PhoneUtils.maskEmail(email));
    // Email completion depends on a separate state value, not on whether an address is stored,
    // unlike phone and question below.
    if (emailstate<=0) {
      this.emailIcon.setImageResource(R.mipmap.login_chb_n);
    } else {
      this.emailText.setText(PhoneUtils.maskEmail(email));
      this.emailIcon.setImageResource(R.mipmap.login_chb_s);
      this.emailRow.setEnabled(false);
    }

    // The phone counts as set whenever a non-empty number is stored.
    if ((tel == null) || (tel.length() <= 0))
    {
      this.telIcon.setImageResource(R.mipmap.login_chb_n);
    }
    else {
      this.telText.setText(PhoneUtils.maskTail(tel));
      this.telIcon.setImageResource(R.mipmap.login_chb_s);
      this.telRow.setEnabled(false);
    }

    // Any question id of 0 or less counts as unset and leaves the row clickable.
    if (qid <= 0) {
      this.questionIcon.setImageResource(R.mipmap.login_chb_n);
    } else {
      this.questionText.setText(ReplyStatusHelper.getSetText(qid));
      this.questionIcon.setImageResource(R.mipmap.login_chb_s);
      this.questionText.setTextColor(ReplyStatusHelper.getSetColor(qid));
      this.questionRow.setEnabled(false);
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first down event of a back press (repeat count 0) runs finishWithResult; the event
    // is then still passed to the superclass.
    if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
      finishWithResult();
    }
    return super.onKeyDown(keyCode, event);
  }
}
