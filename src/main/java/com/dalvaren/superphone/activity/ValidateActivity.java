/*
 * Phone number verification page that shows only the phone-and-code section of the shared
 * validation layout and prefills the saved number. As the ActionCallback it receives replies and
 * errors and hands them to its handler as success or error runnables, and execute stops the code
 * countdown. Whether the page was verified before it is destroyed decides if onDestroy tears down
 * the service and saved code.
 */
package com.dalvaren.superphone.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.IntListParser;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.util.SignChecker;

/**
 * 号码验证页面
 *
 */
public class ValidateActivity extends BaseActivity implements ActionCallback {

    private String pendingText = "";
    private String userName = "";
    private String sourceText = "";
    private LinearLayout idCardLayout, idInfoLayout, phoneLayout;
    private EditText nameInput, idNumberInput;
    EditText phoneInput, codeInput;
    private Button sendButton, verifyButton;
    TextView resendText;
    private ImageView backImage;
    private TextView titleText;

    /**
     * Set only through markVerified, and read in onDestroy to decide whether to tear down the
     * service and saved code.
     */
    boolean verified = false;
    private Handler handler;
    CodeCountdownTask verifyTask;
    private BroadcastReceiver smsReceiver = new ValidateSmsReceiver(this);
    private View.OnClickListener clickListener = new ValidateClickListener(this);
    /**
     * Starts at 60, and onDestroy sets it to -1.
     */
    int countdown = 60;

    /**
     * Sets verified on the given page, which keeps onDestroy from tearing down the service, and
     * always returns true.
     */
    static boolean markVerified(ValidateActivity activity) {
        activity.verified = true;
        return true;
    }

    @Override
    protected final void onStatusChanged(int state) {
    }

    @Override
    public final void handle(final IntListParser parser) {
        super.handle(parser);
        // The handler is created in onCreate, so replies that arrive before then are dropped
        // rather than posted.
        if (this.handler != null) {
            // A non-negative state code posts the success runnable, and any negative code posts
            // error 1008.
            if (SignChecker.isNonNegative(parser.stateCode)) {
                this.handler.post(new ValidateSuccessRunnable(this));
            } else {
                this.handler.post(new ValidateErrorRunnable(this, 1008));
            }
        }
    }

    @Override
    public final void execute() {
        // Does nothing when no countdown task exists.
        if (this.verifyTask != null) {
            this.verifyTask.cancel(true);
        }
    }

    @Override
    public final void setIndex(int errorCode) {
        super.setIndex(errorCode);
        if (this.handler != null) {
            this.handler.post(new ValidateErrorRunnable(this, errorCode));
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_validate);
        // A handler created here binds to the thread running onCreate, so every runnable posted to
        // it runs on the UI thread.
        this.handler = new Handler();
        this.titleText = (TextView) this.findViewById(R.id.validate_title);
        this.phoneLayout = (LinearLayout) this.findViewById(R.id.validate_code_layout);
        this.idInfoLayout = (LinearLayout) this.findViewById(R.id.validate_user_name_layout);
        this.idCardLayout = (LinearLayout) this.findViewById(R.id.validate_sfz_layout);
        this.userName = PrefsUtil.getString2(this, "super_app_uer_name");
        this.idInfoLayout.setVisibility(View.GONE);
        this.idCardLayout.setVisibility(View.GONE);
        this.phoneLayout.setVisibility(View.VISIBLE);
        this.titleText.setText("号码验证");
        this.nameInput = (EditText) this.findViewById(R.id.validate_user_name);
        this.idNumberInput = (EditText) this.findViewById(R.id.validate_sfz);
        this.phoneInput = (EditText) this.findViewById(R.id.validate_number);
        this.phoneInput.setText(PrefsUtil.getString2(SuperApplication.getInstance(), "superphone"));
        this.codeInput = (EditText) this.findViewById(R.id.validate_code);
        this.sendButton = (Button) this.findViewById(R.id.validate_btn);
        this.resendText = (TextView) this.findViewById(R.id.validate_access);
        this.backImage = (ImageView) this.findViewById(R.id.validate_back);
        this.verifyButton = (Button) this.findViewById(R.id.validate_btn);
        this.sendButton.setOnClickListener(this.clickListener);
        this.resendText.setOnClickListener(this.clickListener);
        this.backImage.setOnClickListener(this.clickListener);
        this.verifyButton.setOnClickListener(this.clickListener);
        this.findViewById(R.id.validate_bg).setOnTouchListener(new ValidateTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is set to -1 whether or not verification finished.
        this.countdown = -1;
        try {
            // Leaving without verification undoes the session: the service stops, the app is
            // marked not loaded, the saved code is cleared and the packet manager resumes; errors
            // are only logged.
            if (!this.verified) {
                stopService(new Intent(this, SuperService.class));
                SuperApplication.getInstance().setLoaded(false);
                PrefsUtil.saveString(SuperApplication.getInstance(), "super_code", "");
                PacketManager.getInstance().onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
