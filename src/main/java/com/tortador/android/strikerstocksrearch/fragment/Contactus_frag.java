/*
 * Shows fixed contact details and a contact form whose name, email and mobile are prefilled from
 * the signed-in user's profile. The button runs validation(), which checks the trimmed fields and
 * passes them to contact(). contact() posts them with the message through getContact and opens
 * MainActivity on an "ok" reply. The ProgressDialog shown by contact() is dismissed in both
 * callbacks. No connectivity check is made at submit time; a network failure reaches onFailure,
 * which closes the dialog without a message.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.MainActivity;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Contactus_frag extends Fragment implements View.OnClickListener {

    ConnectionDetector cd;
    APIInterface apiInterface, apiInterface1;
    EditText etCity, etMessage;
    TextView tvAddress, tvMobile, tvEmail;
    TextView etfirst, etemail, etMobile;
    Button btnContact;
    ProgressDialog pd;
    UserProfile_model pro;
    SessionManagment sd;


    String nameN;
    String emailN;
    String mobileN;

    String name = "", lastname = "", mobile = "", city = "", message = "", email = "";
    /**
     * Same expression as the complaint form: letters, digits, dots, underscores and hyphens, then
     * "@", then a domain ending in a dot and letters.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.contactus_layout, container, false);
        cd = new ConnectionDetector(getActivity());
        // Only a warning; the profile request below is still sent.
        if (cd.isConnectingToInternet() == false) {
            Toast.makeText(getActivity(), "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
        apiInterface = APIClient.getClient().create(APIInterface.class);
        apiInterface1 = APIClient.getClient().create(APIInterface.class);
        etfirst = (TextView) view.findViewById(R.id.etName);
        etemail = (TextView) view.findViewById(R.id.etEmail);
        etMobile = (TextView) view.findViewById(R.id.etMobile);
        etMessage = (EditText) view.findViewById(R.id.etMessage);

        tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        tvMobile = (TextView) view.findViewById(R.id.tvMobile);
        tvEmail = (TextView) view.findViewById(R.id.tvEmail);

        // Fixed texts set in code rather than fetched from the server.
        tvAddress.setText("Sample Company 100, Example Tower, Main Road, Sample City");
        tvMobile.setText("0000-0000000 / +00-0000000000");
        tvEmail.setText("info@company.example");

        btnContact = (Button) view.findViewById(R.id.btnContact);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        btnContact.setOnClickListener(this);
        sd = new SessionManagment(getActivity());
        // Prefills the form from the profile of the session's user id.
        info(sd.getKEY_ID());
        return view;
    }

    //    get user info from server
    private void info(String strID) {

        // A null body or empty profile list routes to onFailure, which only cancels the call; the
        // fields then keep their inflated text, and validation reports the first empty one.
        apiInterface.getuserprofile(strID).enqueue(new Callback<UserProfile_model>() {
            @Override
            public void onResponse(Call<UserProfile_model> call, Response<UserProfile_model> response) {
                pro = response.body();
                if (pro == null || pro.userpro.isEmpty()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                etfirst.setText(pro.userpro.get(0).name);
                etMobile.setText(pro.userpro.get(0).mobile);
                etemail.setText(pro.userpro.get(0).email);
            }

            @Override
            public void onFailure(Call<UserProfile_model> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Takes the validated values as arguments rather than reading the view fields.
     */
    public void contact(String name, String email, String mobile, String msg) {
        pd.show();
        apiInterface.getContact(name, email, mobile, msg).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model s = response.body();
                if (s == null) {
                    // A missing body is treated as a failure, so the dialog is still closed.
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // A null "responce" throws here; success moves on to MainActivity.
                if (s.responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(getContext(), "Submit Sucessfully..", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(getActivity(), MainActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(getContext(), "Something went wrong..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                // Cancels and closes the dialog; the user sees no message.
                call.cancel();
                pd.dismiss();
            }
        });
    }

    public void validation() {

        // Checks run in this order: name, email present, email pattern, mobile present, mobile
        // exactly ten characters, message; the first failing check sets its field error and a
        // toast, and nothing is sent.
        name = etfirst.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        email = etemail.getText().toString().trim();
        message = etMessage.getText().toString().trim();

        if (name.equals("")) {
            etfirst.setError("Please enter first name");
            Toast.makeText(getActivity(), "Please enter first name", Toast.LENGTH_SHORT).show();
        } else if (email.equals("")) {
            etemail.setError("Please enter email");
            Toast.makeText(getActivity(), "Please enter email", Toast.LENGTH_SHORT).show();
        } else if (!email.matches(emailPattern)) {
            etemail.setError("Please enter valid email");
            Toast.makeText(getActivity(), "Please enter valid email", Toast.LENGTH_SHORT).show();
        } else if (mobile.equals("")) {
            etMobile.setError("Please enter mobile no");
            Toast.makeText(getActivity(), "Please enter Mobile no", Toast.LENGTH_SHORT).show();
        } else if (mobile.length() != 10) {
            etMobile.setError("Please enter Mobile no");
            Toast.makeText(getActivity(), "Please enter valid mobile No", Toast.LENGTH_SHORT).show();
        } else if (message.equals("")) {
            etMessage.setError("Please enter Message");
            Toast.makeText(getActivity(), "Please enter Message", Toast.LENGTH_SHORT).show();
        } else {

            contact(name, email, mobile, message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContact) {
            validation();
        }
    }
}
