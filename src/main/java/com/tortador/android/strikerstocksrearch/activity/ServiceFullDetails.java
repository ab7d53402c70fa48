/*
 * Shows one service's plan prices and four blocks of HTML text, all read from the extras of the
 * starting Intent, and lets the user open a payment page for a plan. onCreate reads the extras,
 * puts the four price strings into TextViews, and wraps each HTML fragment in a justified
 * paragraph before loading it into its own WebView. The four plan buttons all use this activity as
 * their click listener, and onClick opens one fixed web address with an ACTION_VIEW intent.
 * Meanwhile info sends an asynchronous profile request for the session user id and stores the
 * returned name in the name field.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ServiceFullDetails extends AppCompatActivity implements View.OnClickListener {
    /**
     * Plan buttons; each is routed to onClick below by its view id.
     */
    Button btnMonth, btnQuarter, btnhalf, btnYear;
    TextView tvMonthly, tvQuarterly, tvHalfyearly, tvYearly;
    /**
     * Filled only from Intent extras in onCreate; a missing extra leaves the field null, and Java
     * string concatenation then puts the text null into the generated HTML.
     */
    String monthly, quarterly, halfyearly, yearly, overview, sampleCall, features,mediumCall;
    WebView web1, web2, web3, web4;
    /**
     * Read from the title extra and shown as the action bar title.
     */
    String service_name;

    APIInterface apiInterface;
    SessionManagment sd;

    /**
     * Set only inside info's response callback, so it stays empty until the profile reply arrives.
     */
    String name = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_readmore_layout);
        // Must be created before info runs below, because info uses it to build the request.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        sd = new SessionManagment(ServiceFullDetails.this);

        tvMonthly = (TextView) findViewById(R.id.tvMonthly);
        tvQuarterly = (TextView) findViewById(R.id.tvQuarterly);
        tvHalfyearly = (TextView) findViewById(R.id.tvHalfyearly);
        tvYearly = (TextView) findViewById(R.id.tvYearly);

        web1 = (WebView) findViewById(R.id.web1);
        web2 = (WebView) findViewById(R.id.web2);
        web3 = (WebView) findViewById(R.id.web3);
        web4 = (WebView) findViewById(R.id.web4);

        btnMonth = (Button) findViewById(R.id.btnMonth);
        btnQuarter = (Button) findViewById(R.id.btnQuarter);
        btnhalf = (Button) findViewById(R.id.btnhalf);
        btnYear = (Button) findViewById(R.id.btnYear);

        // These key strings must match the keys the calling screen used when it put the extras.
        service_name = getIntent().getStringExtra("title");
        monthly = getIntent().getStringExtra("monthly");
        quarterly = getIntent().getStringExtra("quarterly");
        halfyearly = getIntent().getStringExtra("half_yearly");
        yearly = getIntent().getStringExtra("yearly");
        overview = getIntent().getStringExtra("overview");
        sampleCall = getIntent().getStringExtra("samplecall");
        features = getIntent().getStringExtra("feature");
        mediumCall=getIntent().getStringExtra("mediumcall");

        // Turns on the up arrow; a tap on it arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(service_name);
        // Only queues the request; onCreate carries on and fills the screen without waiting for
        // the reply.
        info(sd.getKEY_ID());

        btnMonth.setOnClickListener(this);
        btnQuarter.setOnClickListener(this);
        btnhalf.setOnClickListener(this);
        btnYear.setOnClickListener(this);

        tvMonthly.setText(monthly);
        tvQuarterly.setText(quarterly);
        tvHalfyearly.setText(halfyearly);
        tvYearly.setText(yearly);

        //++++++++++++++++++++++++++++++++++For Overview+++++++++++++++++++++++++++
        // The overview is inserted without escaping, so any tags it contains are rendered as
        // markup inside the paragraph.
        web1.loadDataWithBaseURL(null, "<html><body><p align=\"justify\">" + overview + "</p></body></html>",
                "text/html", "UTF-8", null);
        // Returning true consumes the long press so the WebView's default long-press handling,
        // such as text selection, does not start; setLongClickable(false) below also blocks it at
        // the view level.
        web1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }

        });
        web1.setLongClickable(false);

        //++++++++++++++++++++++++++++++++++For Feature+++++++++++++++++++++++++++
        // Same wrapping as the overview, applied to the features text for the second WebView.
        web2.loadDataWithBaseURL(null, "<html><body><p align=\"justify\">" + features + "</p></body></html>",
                "text/html", "UTF-8", null);
        web2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }

        });
        web2.setLongClickable(false);
        //++++++++++++++++++++++++++++++++++For Medium call+++++++++++++++++++++++++++
        // Same wrapping for the medium call text, shown in the third WebView.
        web3.loadDataWithBaseURL(null, "<html><body><p align=\"justify\">" + mediumCall + "</p></body></html>",
                "text/html", "UTF-8", null);
        web3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }

        });
        web3.setLongClickable(false);
        //++++++++++++++++++++++++++++++++++For Sample call+++++++++++++++++++++++++++
        // Same wrapping for the sample call text, shown in the fourth WebView.
        web4.loadDataWithBaseURL(null, "<html><body><p align=\"justify\">" + sampleCall + "</p></body></html>",
                "text/html", "UTF-8", null);
        web4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        web4.setLongClickable(false);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled; because the method always returns true, every other menu
        // item is also reported as handled and does nothing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        // Every case parses the same address, so the view id picks the case but never changes
        // where the user is sent.
        switch (view.getId()) {
            case R.id.btnMonth:
                Uri uri = Uri.parse("https://www.payumoney.com/customer/users/paymentOptions/#/MERCHANT_KEY_PLACEHOLDER/example-merchant/000000");
                // ACTION_VIEW lets the system pick an installed app that can open the web address.
                startActivity(new Intent(Intent.ACTION_VIEW,uri));

                break;
            case R.id.btnQuarter:
                 uri = Uri.parse("https://www.payumoney.com/customer/users/paymentOptions/#/MERCHANT_KEY_PLACEHOLDER/example-merchant/000000");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
            case R.id.btnYear:
                 uri = Uri.parse("https://www.payumoney.com/customer/users/paymentOptions/#/MERCHANT_KEY_PLACEHOLDER/example-merchant/000000");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
            case R.id.btnhalf:
                 uri = Uri.parse("https://www.payumoney.com/customer/users/paymentOptions/#/MERCHANT_KEY_PLACEHOLDER/example-merchant/000000");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
        }

    }

    /**
     * Loads the user's profile and keeps the user's name.
     */
    private void info(String userId) {
        // Retrofit runs the call in the background and delivers onResponse or onFailure on the
        // Android main thread, so the callbacks may write fields directly.
        apiInterface.getuserprofile(userId).enqueue(new Callback<UserProfile_model>() {
            @Override
            public void onResponse(Call<UserProfile_model> call, Response<UserProfile_model> response) {
                UserProfile_model u = response.body();
                if (u == null || u.userpro.isEmpty()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Reads only the first profile in the returned userpro list.
                name = u.userpro.get(0).name;
            }

            @Override
            public void onFailure(Call<UserProfile_model> call, Throwable t) {
                // After a failure name keeps its empty default.
                call.cancel();
            }
        });
    }
}
