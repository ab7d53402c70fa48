/*
 * Verifies a one-time code for the user held in the session, and lets the user ask for a new code.
 * onCreate builds the progress dialog, the Retrofit service and the session helpers, and reads the
 * user id once, so both buttons later act on that same id through the shared onClick listener.
 * Submit sends the typed code through otp, and resend calls resendOtp; each shows the blocking
 * dialog, which is dismissed on every callback path. A body whose responce field equals "ok" in
 * any letter case counts as success, and a null body is handled as a network failure.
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

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnsubmit, btnresend;
    /**
     * Static, so the field is shared by every instance of the activity; each onCreate reassigns
     * it, and it ends up pointing at the view of the most recently created screen.
     */
    static EditText OtpNumber;
    ProgressDialog pDialog;
    APIInterface apiInterface;
    ConnectionDetector cd1;
    SessionManagment sd;
    String mobile, id, risk_status;
    SessionManagment sessionManagment;
    String strotp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        cd1 = new ConnectionDetector(getApplicationContext());
        // Only warns; setup and both buttons still go ahead without a connection, and a failed
        // request later ends in onFailure.
        if (!cd1.isConnectingToInternet()) {
            Toast.makeText(OtpActivity.this, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }


        pDialog = new ProgressDialog(this);
        pDialog.setMessage("please wait....");
        pDialog.setCancelable(false);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        sd = new SessionManagment(getApplicationContext());
        OtpNumber = (EditText) findViewById(R.id.ed_otp);
        btnsubmit = (Button) findViewById(R.id.btn_send);
        btnresend = (Button) findViewById(R.id.btn_resend);
        // A second SessionManagment built on the activity context; the user id and mobile come
        // from this one, while the login flag is written through sd.
        sessionManagment = new SessionManagment(this);
        // Read once here, so a session change made after this screen opens is not seen by submit
        // or resend.
        id = sessionManagment.getKEY_ID();
        mobile = sessionManagment.getMobile();
        risk_status = getIntent().getStringExtra("risk_status");
        btnsubmit.setOnClickListener(this);
        btnresend.setOnClickListener(this);

    }

    /**
     * Fills the code field from an SMS body.
     */
    public void receivedSms(String message) {
        try {

            // the OTP digits sit at a fixed position in the SMS text
            String finalmessage = message.substring(12, 17);

            OtpNumber.setText(finalmessage);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void otp(String otp, String user_id) {

        pDialog.show();
        apiInterface.getOtp(otp, user_id).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model signup_model = response.body();
                // Retrofit gives a null body for non-2xx replies or an empty payload; routing that
                // to onFailure reuses its dialog dismissal and error toast.
                if (signup_model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pDialog.dismiss();
                // Only the server's "ok" (case ignored) marks success; any other value is shown as
                // a wrong code.
                if (signup_model.responce.equalsIgnoreCase("ok")) {

                    Toast.makeText(OtpActivity.this, "OTP submitted successfully", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(OtpActivity.this, MainActivity.class);
                    // The flag is stored as the string "true", before MainActivity is started.
                    sd.setLOGIN_STATUS("true");
                    startActivity(i);


                } else {
                    pDialog.dismiss();
                    Toast.makeText(OtpActivity.this, "Wrong Otp..", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                call.cancel();
                pDialog.dismiss();
                // Reached for real transport errors and also for the null-body case above, so the
                // user sees the same connection message for both.
                Toast.makeText(OtpActivity.this, "Internet Connection Failed..", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void resendOtp(String Id) {
        pDialog.show();
        apiInterface.getResend(Id).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model signup_model = response.body();
                // Same null-body routing as in otp, so the dialog is closed by onFailure.
                if (signup_model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pDialog.dismiss();
                if (signup_model.responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(OtpActivity.this, "Send Sucessfully..", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OtpActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                call.cancel();
                pDialog.dismiss();
                Toast.makeText(OtpActivity.this, "Please try again..", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons were registered with this listener in onCreate, so the view id selects the
        // action.
        switch (v.getId()) {

            case R.id.btn_send:
                // The text is sent as typed; an empty field is still submitted, and the server
                // decides whether it is wrong.
                strotp = OtpNumber.getText().toString();
                otp(strotp, id);
                break;

            case R.id.btn_resend:
                resendOtp(id);
                break;
        }
    }
}
