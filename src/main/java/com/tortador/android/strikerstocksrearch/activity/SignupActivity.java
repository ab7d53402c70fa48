/*
 * Collects registration details, fills the services and country pickers from the server, and
 * submits the sign-up. onCreate starts country() and service() without waiting for either, and
 * both show the same progress dialog. A tap on the register text runs validation, which checks the
 * fields in a fixed order and calls signin only when all of them pass. An ok reply from signin
 * opens LoginActivity and closes this screen; the sign-in link does the same without submitting
 * anything.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.MultiSelectionSpinner;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Country_model;
import com.tortador.android.strikerstocksrearch.model.Service_model;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Form inputs, read again on every register tap.
     */
    EditText etName, etEmail, etPhone, etPanNo, etCity, etAddress;
    TextView tvRegister, tvsignin;

    /**
     * Filled by service() once the service list arrives.
     */
    MultiSelectionSpinner spServices;
    ArrayList<String> serve;

    /**
     * services first holds each service name in turn while the list is built, then the spinner's
     * selected-items string in validation; dev_id is read from the session once in onCreate.
     */
    String name, email, mobile,countryId, city, address, country, cid,yya,services,dev_id,pan;
    ConnectionDetector cd;
    APIInterface apiInterface;
    ProgressDialog pd;
    SearchableSpinner spCountry;
    /**
     * Country names in server order; a spinner position indexes into this list.
     */
    ArrayList<String> countries;
    ArrayAdapter<String> countryAdapter;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+com+";
    SessionManagment sd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        serve = new ArrayList<>();
        countries = new ArrayList<>();

        //++++++object++++++
        cd = new ConnectionDetector(SignupActivity.this);

        // Not cancelable, so a back press cannot close the dialog while a request is running.
        pd = new ProgressDialog(SignupActivity.this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait..!");
        sd = new SessionManagment(SignupActivity.this);
        // Sent as the device field of every sign-up from this screen.
        dev_id=sd.getFCM();

        yya="app";

        apiInterface = APIClient.getClient().create(APIInterface.class);

        // Only shows a warning; the country and service requests below are still sent.
        if (cd.isConnectingToInternet() == false) {
            Toast.makeText(this, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
        etName = (EditText) findViewById(R.id.edt_name);
        etEmail = (EditText) findViewById(R.id.edt_email);
        etPhone = (EditText) findViewById(R.id.edt_mobile);
        etPanNo = (EditText) findViewById(R.id.edt_pan);
        etCity = (EditText) findViewById(R.id.edt_city);
        etAddress = (EditText) findViewById(R.id.edt_address);

        tvRegister = (TextView) findViewById(R.id.tvLogin);
        tvsignin = (TextView) findViewById(R.id.signin);

        spServices = (MultiSelectionSpinner) findViewById(R.id.spService);
        spCountry = (SearchableSpinner) findViewById(R.id.spCountry);

        // Both requests are queued at once, and either reply may arrive first.
        country();
        service();

        tvRegister.setOnClickListener(this);


        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.CENTER);
                ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                // Turns the zero-based position into a one-based id: position 0 gives cid "1". It
                // uses the position, not the id values sent by the server.
                id = i + 1;
                cid = String.valueOf(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Leaves for LoginActivity without validating, and finish() removes this screen from the
        // back stack.
        tvsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SignupActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Last selected one-based country position; it is an instance field, so onCreate can use it
     * even though it is declared further down.
     */
    int id = 0;


    /**
     * Stops at the first failing check, so each attempt shows only one error.
     */
    public void validation() {
        name = etName.getText().toString();
        email = etEmail.getText().toString();
        mobile = etPhone.getText().toString();
        // Written to the session before any check runs, so a rejected attempt still replaces the
        // stored mobile and services.
        sd.setMobile(mobile);

        city = etCity.getText().toString();
        services = spServices.getSelectedItemsAsString();
        sd.setService(services);
        Log.e("getSelected", services);

        if (name.equals("")) {
            etName.setError("Please enter Name");
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
        } else if (email.equals("")) {
            etEmail.setError("Please enter Email");
            Toast.makeText(this, "Please enter Email", Toast.LENGTH_SHORT).show();
        } else if (mobile.equals("")) {
            etPhone.setError("Please enter Mobile No");
            Toast.makeText(this, "Please enter Mobile No", Toast.LENGTH_SHORT).show();
        } else if (mobile.length() < 10) {
            etPhone.setError("Please enter 10 digit Mobile No");
            Toast.makeText(this, "Please enter 10 digit Mobile No", Toast.LENGTH_SHORT).show();
        } else if (city.equals("")) {
            etCity.setError("Please enter City");
            Toast.makeText(this, "Please enter City", Toast.LENGTH_SHORT).show();
        } else {
            // Argument order matters: signin hands them to getSignUp in the same order.
            signin(email, mobile, name,dev_id,city,services);
        }
    }

    /**
     * Loads the service names and fills the multi-select spinner.
     */
    public void service() {
        pd.show();
        apiInterface.getService().enqueue(new Callback<Service_model>() {
            @Override
            public void onResponse(Call<Service_model> call, Response<Service_model> response) {
                Service_model sm = response.body();
                if (sm == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // Reuses the services field as the loop value, so after the loop it holds the last
                // service name until validation overwrites it.
                for (int i = 0; i < sm.serv.size(); i++) {
                    services = sm.serv.get(i).s_name;
                    serve.add(services);
                }
                // The list is set first; the spinner then preselects the first service.
                spServices.setItems(serve);
                spServices.setSelection(0);
            }

            @Override
            public void onFailure(Call<Service_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(SignupActivity.this, "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    /**
     * Loads the country names into the searchable spinner; any exception raised while sending is
     * only printed.
     */
    public void country() {
        try {
            pd.show();
            apiInterface.getCountry().enqueue(new Callback<Country_model>() {
                @Override
                public void onResponse(Call<Country_model> call, Response<Country_model> response) {
                    Country_model cm = response.body();
                    if (cm == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    pd.dismiss();
                    for (int i = 0; i < cm.countrylist.size(); i++) {
                        country = cm.countrylist.get(i).nicename;
                        // Overwritten on every pass, so after the loop countryId holds only the
                        // last country's id.
                        countryId = cm.countrylist.get(i).id;
                        countries.add(country);
                    }
                    // The same item layout is used for the closed spinner and for its drop-down
                    // rows.
                    countryAdapter = new ArrayAdapter<String>(SignupActivity.this, R.layout.spinner_item, countries);
                    countryAdapter.setDropDownViewResource(R.layout.spinner_item);
                    spCountry.setAdapter(countryAdapter);
                    // Preselects position 98 of the list; when the listener reports it, cid
                    // becomes "99" through the i + 1 rule.
                    spCountry.setSelection(98);

                }

                @Override
                public void onFailure(Call<Country_model> call, Throwable t) {
                    pd.dismiss();
                    call.cancel();
                    Toast.makeText(SignupActivity.this, "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the sign-up with parameters in the order validation passes them.
     */
    public void signin(String emailId, String mobile,String name,String deviceId,String city,String services) {
        pd.show();
        apiInterface.getSignUp(emailId, mobile,name,deviceId,city,services).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model sm = response.body();
                if (sm == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // Replies are compared without regard to case: "ok" leaves for login, "already"
                // reports a duplicate mobile or email, and any other value shows a generic error
                // while keeping the form.
                if (sm.responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(SignupActivity.this, "Signin Successfully", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(SignupActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                } else if(sm.responce.equalsIgnoreCase("already")){
                    Toast.makeText(SignupActivity.this, "Your mobile No or email already exists", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(SignupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(SignupActivity.this, "Please Check your internet connection..service!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only tvRegister uses this listener; tvsignin has its own anonymous listener.
        switch (view.getId()) {
            case R.id.tvLogin:
                validation();
                break;
        }
    }
}
