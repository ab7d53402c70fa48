/*
 * Shows the terms and the disclaimer fetched from the server and records that the user accepts
 * them. onCreate reads the session user id into uid and calls TnC, which loads both texts into two
 * WebViews, each wrapped in a justified paragraph. A tap on the accept view goes ahead only when
 * the checkbox is ticked. It then calls gettncresponse with uid, and an ok reply opens
 * Minor_risk_activity and closes this screen.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.tortador.android.strikerstocksrearch.model.Tnc_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TermsAndConditionActivity extends AppCompatActivity {
    TextView tv, tvscnd, tvaccept;
    ConnectionDetector cd;
    /**
     * webdata shows the terms, webdata1 the disclaimer.
     */
    WebView webdata, webdata1;
    APIInterface apiInterface;
    ProgressDialog pDialog;
    CheckBox check;
    SessionManagment sd;
    /**
     * Read once in onCreate and sent unchanged when the user accepts.
     */
    String uid;
    SessionManagment sessionManagment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);

        tv = (TextView) findViewById(R.id.tvFirst);
        tvscnd = (TextView) findViewById(R.id.tvscnd);
        // A TextView used as the accept button.
        tvaccept = (TextView) findViewById(R.id.btnaccept);
        webdata=(WebView)findViewById(R.id.webdata);
        webdata1=(WebView)findViewById(R.id.webdata1);
        check=(CheckBox)findViewById(R.id.check);
        cd = new ConnectionDetector(this);

        apiInterface = APIClient.getClient().create(APIInterface.class);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("please wait....");
        // Not cancelable, so the user cannot dismiss it while a request is running.
        pDialog.setCancelable(false);
        // Any exception from reading the session is caught and printed, leaving uid null for the
        // accept step.
        try {
            sessionManagment = new SessionManagment(TermsAndConditionActivity.this);
            uid = sessionManagment.getKEY_ID();
            Toast.makeText(this,"id>>>>>>>"+uid,Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }
        tv.setText("Terms & Conditions");
        tvscnd.setText("disclaimer");
        // The texts load asynchronously; the accept handler is set up right away and does not
        // depend on them.
        TnC();
        tvaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a ticked checkbox no request is sent, and the user only sees a reminder.
                if(check.isChecked()) {
                    gettncresponse(uid);
                }else{
                    Toast.makeText(TermsAndConditionActivity.this, "Accept Terms & Condition....", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**+++++++++++++++++++++++++++++Terms And Condition+++++++++++++++++++++++++++++++*/
    public void TnC() {
        // Dismissed after both WebViews are loaded in onResponse, or in onFailure.
        pDialog.show();
        apiInterface.gettnc().enqueue(new Callback<Tnc_model>() {
            @Override
            public void onResponse(Call<Tnc_model> call, Response<Tnc_model> response) {
                Tnc_model tnc = response.body();
                if (tnc == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                //++++++++++++++++tandc++++++++++++++++++++++
                // The terms are inserted without escaping, so markup from the server is rendered
                // as HTML.
                webdata.loadDataWithBaseURL(null, "<html><body><p align=\"justify\">" + tnc.tandc + "</p></body></html>",
                        "text/html", "UTF-8", null);
                // Consuming the long press stops the WebView's default long-press handling;
                // setLongClickable(false) below blocks it as well.
                webdata.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
                webdata.setLongClickable(false);
                //+++++++++++++++++++disclaimer+++++++++++++++++++++
                // Same wrapping and long-press blocking, applied to the disclaimer in the second
                // WebView.
                webdata1.loadDataWithBaseURL(null, "<html><body><p align=\"justify\">" + tnc.disclaimer + "</p></body></html>",
                        "text/html", "UTF-8", null);
                webdata1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
                webdata1.setLongClickable(false);
                pDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Tnc_model> call, Throwable t) {
                call.cancel();
                pDialog.dismiss();
                Toast.makeText(TermsAndConditionActivity.this, "Internet Connection Failed..", Toast.LENGTH_LONG).show();
            }
        });
    }
    /***+++++++++++++++++++++++++++++++Conferm Terms and Condition ++++++++++++++++++++++++++*/
    public void gettncresponse(String uid) {
        pDialog.show();
        // The reply is parsed as Signup_model, and only its responce field is read.
        apiInterface.gettncresponse(uid).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model result = response.body();
                if (result == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pDialog.dismiss();
                // "ok" is matched without regard to case; any other value keeps the user on this
                // screen.
                if ("ok".equalsIgnoreCase(result.responce)) {
                    Intent intent=new Intent(TermsAndConditionActivity.this, Minor_risk_activity.class);
                    startActivity(intent);
                    // finish() removes this screen from the back stack, so going back from
                    // Minor_risk_activity does not show the terms again.
                    finish();
                    Toast.makeText(TermsAndConditionActivity.this, "Send Sucessfully..", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TermsAndConditionActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                // On failure the user stays here and can tap accept again.
                call.cancel();
                pDialog.dismiss();
                Toast.makeText(TermsAndConditionActivity.this, "Please try again..", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
