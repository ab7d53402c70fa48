/*
 * The launcher. A user whose session says LOGIN_STATUS "true" goes straight to MainActivity;
 * anyone else sees the login form. Login sends the mobile, the password and the stored FCM token
 * as device id; an ok reply keeps the user id and mobile in the session and opens OtpActivity.
 * "Forgot password?" shows a small form: the mobile gets an OTP (forgotpassword), then the OTP
 * and a new password reset it (resetpassword).
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.MainActivity;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Signup_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One onClick serves all five clickable views (login, sign-up, forgot, send OTP, reset), told
 * apart by view id.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The last three fields belong to the hidden ll_forgot form. etForgotMobile is read by both
     * the send-OTP and the reset buttons.
     */
    EditText etMobile, etPassword, etForgotMobile, etResetOtp, etNewPassword;
    Button btnLogin, btnSendOtp, btnReset;
    TextView tvSignup, tvForgot;
    LinearLayout llForgot;
    /**
     * These hold the values read on the latest login click.
     */
    String mobile, password;
    ConnectionDetector cd;
    APIInterface apiInterface;
    ProgressDialog pd;
    SessionManagment sd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sd = new SessionManagment(LoginActivity.this);
        // The status is compared as the string "true". The return after finish skips
        // setContentView and all the wiring below, so a logged-in user never sees the form.
        if (sd.getLOGIN_STATUS().equals("true")) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);

        cd = new ConnectionDetector(LoginActivity.this);
        // This only warns; the form still works, and a failed request is reported by the
        // callbacks.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(this, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
        pd = new ProgressDialog(LoginActivity.this);
        // Not cancellable, so the user can't close it while a request runs; only the callbacks
        // dismiss it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait..!");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        etMobile = (EditText) findViewById(R.id.edt_login_mobile);
        etPassword = (EditText) findViewById(R.id.edt_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvSignup = (TextView) findViewById(R.id.tv_signup);
        tvForgot = (TextView) findViewById(R.id.tv_forgot);
        llForgot = (LinearLayout) findViewById(R.id.ll_forgot);
        etForgotMobile = (EditText) findViewById(R.id.edt_forgot_mobile);
        btnSendOtp = (Button) findViewById(R.id.btn_send_otp);
        etResetOtp = (EditText) findViewById(R.id.edt_reset_otp);
        etNewPassword = (EditText) findViewById(R.id.edt_new_password);
        btnReset = (Button) findViewById(R.id.btn_reset);

        btnLogin.setOnClickListener(this);
        tvSignup.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        btnSendOtp.setOnClickListener(this);
        btnReset.setOnClickListener(this);
    }

    /**
     * onClick calls this only after both fields pass the empty check. mobile is final so the
     * callback can store it in the session.
     */
    public void login(final String mobile, String password) {
        pd.show();
        apiInterface.getLogin(mobile, password, sd.getFCM()).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model sm = response.body();
                // The dialog is dismissed after this check because onFailure dismisses it itself.
                // An HTTP error therefore shows the same connection toast as a network failure.
                if (sm == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // The reply is matched case-insensitively, so "OK" and "ok" both pass; any other
                // value is treated as wrong credentials.
                if (sm.responce.equalsIgnoreCase("ok")) {
                    sd.setKEY_ID(sm.userid);
                    sd.setMobile(mobile);
                    // LoginActivity is not finished here, so Back from OtpActivity returns to this
                    // form.
                    startActivity(new Intent(LoginActivity.this, OtpActivity.class));
                } else {
                    // The error is set on the password field even when the mobile number is the
                    // wrong part.
                    etPassword.setError("Wrong Mobile No or Password");
                    Toast.makeText(LoginActivity.this, "Wrong Mobile No or Password", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(LoginActivity.this, "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    /**
     * forgotpassword and resetpassword both answer only with responce; okText or failText shows it.
     */
    public void password(Call<Signup_model> call, final String okText, final String failText) {
        pd.show();
        // The call must be fresh: Retrofit throws IllegalStateException if an already executed
        // Call is enqueued again. onClick builds a new one on every tap for that reason.
        call.enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model sm = response.body();
                // A null body goes through onFailure, which dismisses the dialog and shows the
                // connection toast.
                if (sm == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // Only the literal "ok", in any case, shows okText; anything else shows failText.
                if (sm.responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(LoginActivity.this, okText, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, failText, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(LoginActivity.this, "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    /**
     * Shows the error on the field and as a toast when it is empty.
     */
    boolean empty(EditText et, String message) {
        // Only an exact empty string counts; a field holding just spaces passes. A return of true
        // means the caller should stop.
        if (et.getText().toString().equals("")) {
            et.setError(message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                mobile = etMobile.getText().toString();
                password = etPassword.getText().toString();
                // && stops at the first empty field, so only one error shows. For example, with
                // both fields empty only "Please enter Mobile No" appears and login is not called.
                if (!empty(etMobile, "Please enter Mobile No") && !empty(etPassword, "Please enter Password")) {
                    login(mobile, password);
                }
                break;
            case R.id.tv_signup:
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
                break;
            case R.id.tv_forgot:
                // The form is only ever shown here; nothing in this class hides it again.
                llForgot.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_send_otp:
                if (!empty(etForgotMobile, "Please enter Mobile No")) {
                    // The OTP request uses the number typed in the forgot form, not the login
                    // field.
                    password(apiInterface.getForgot(etForgotMobile.getText().toString()), "OTP sent to your mobile",
                            "Mobile No is not registered");
                }
                break;
            case R.id.btn_reset:
                // The reset checks the mobile, then the OTP, then the new password, and stops at
                // the first empty one.
                if (!empty(etForgotMobile, "Please enter Mobile No") && !empty(etResetOtp, "Please enter OTP")
                        && !empty(etNewPassword, "Please enter new Password")) {
                    // getReset takes its arguments in the order OTP, new password, mobile.
                    password(apiInterface.getReset(etResetOtp.getText().toString(),
                            etNewPassword.getText().toString(), etForgotMobile.getText().toString()),
                            "Password changed, please login", "Wrong OTP..");
                }
                break;
        }
    }
}
