/*
 * Identity verification page that reuses the validation layout but shows the name and ID-card
 * sections and hides the phone-and-code one. Replies and errors arrive through the ActionCallback
 * methods and are handed to the handler as result or mismatch runnables, and execute cancels the
 * ID verification task. If the page is destroyed before markVerified has run, it stops the
 * service, marks the app unloaded, clears the saved code and resumes the packet manager.
 */
package com.dalvaren.superphone.activity;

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
import com.dalvaren.superphone.protocol.parse.NonEmptyPairParser;
import com.dalvaren.superphone.service.SuperService;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * 身份验证页面
 *
 */
public class ValidateIDActivity extends BaseActivity implements ActionCallback {

    private String pendingText = "";
    private LinearLayout idCardLayout, idInfoLayout, phoneLayout;
    EditText nameInput, idNumberInput, phoneInput;
    private EditText codeInput;
    private Button sendButton, verifyButton;
    TextView resendText;
    private ImageView backImage;
    private TextView titleText;

    String userName;
    boolean verified = false;
    private Handler handler;
    private CountdownTask idVerifyTask;
    private View.OnClickListener clickListener = new ValidateIDClickListener(this);
    int countdown = 60;

    /**
     * Sets verified on the given page so that onDestroy leaves the service and session in place;
     * always returns true.
     */
    static boolean markVerified(ValidateIDActivity activity) {
        activity.verified = true;
        return true;
    }

    /**
     * Forces the countdown to -1 and returns that value.
     */
    static int stopCountdown(ValidateIDActivity activity) {
        activity.countdown = -1;
        return -1;
    }

    @Override
    protected final void onStatusChanged(int state) {
    }

    @Override
    public final void handle(NonEmptyPairParser parser) {
        super.handle(parser);
        // Replies that arrive before onCreate creates the handler are dropped; after that, the
        // parser is passed to ValidateResultRunnable unchanged.
        if (this.handler != null) {
            this.handler.post(new ValidateResultRunnable(this, parser));
        }
    }

    @Override
    public final void execute() {
        if (this.idVerifyTask != null) {
            this.idVerifyTask.cancel(true);
        }
    }

    @Override
    public final void setIndex(int errorCode) {
        super.setIndex(errorCode);
        if (this.handler != null) {
            // Any error code, whatever its value, is passed on to IdNameMismatchRunnable.
            this.handler.post(new IdNameMismatchRunnable(this, errorCode));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate);
        this.handler = new Handler();
        this.titleText = (TextView) this.findViewById(R.id.validate_title);
        this.phoneLayout = (LinearLayout) this.findViewById(R.id.validate_code_layout);
        this.idInfoLayout = (LinearLayout) this.findViewById(R.id.validate_user_name_layout);
        this.idCardLayout = (LinearLayout) this.findViewById(R.id.validate_sfz_layout);
        // This is the same layout as the phone page, with the visibility of the three sections
        // reversed.
        this.idInfoLayout.setVisibility(View.VISIBLE);
        this.idCardLayout.setVisibility(View.VISIBLE);
        this.phoneLayout.setVisibility(View.GONE);
        this.titleText.setText("身份验证");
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
        this.findViewById(R.id.validate_bg).setOnTouchListener(new ValidateIDTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.countdown = -1;
        try {
            // The countdown is already -1 at this point; an unverified exit stops the service,
            // marks the app not loaded, clears the saved code and resumes the packet manager, and
            // any error is only logged.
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
