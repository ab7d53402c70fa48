/*
 * Lets a signed-in user file a complaint. When the view is created, the user's name, contact and
 * email are loaded from the server into the form. The submit button runs validation(), which sends
 * the form through uploadFile() only when every check passes. validation() copies the trimmed
 * texts into the name, email, contact and complaint fields, and uploadFile() wraps those fields as
 * text/plain request bodies. An "ok" reply opens MainActivity; other replies and failures show a
 * toast, and the upload's ProgressDialog is dismissed on both paths.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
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
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;
import com.tortador.android.strikerstocksrearch.model.complaint_model;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Complaint_fragment extends Fragment implements View.OnClickListener {

    ConnectionDetector cd;
    TextView etEmail, etContact, etName;
    EditText etComplaint;
    Button btnSave;

    APIInterface apiInterface, apiInterface1;

    UserProfile_model pro;
    SessionManagment sd;
    ProgressDialog pd;
    DatePickerDialog.OnDateSetListener date;
    /**
     * Trimmed form values set by validation() and read by uploadFile(); they only hold current
     * input after a validation pass.
     */
    String name = "", email = "", contact = "", complaint = "";


    /**
     * Letters, digits, dots and hyphens after the "@", ending in a dot and letters, so subdomains
     * pass; several dots in a row also pass, for example "a@b..com".
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complaint, container, false);
//        initlize all ids
        cd = new ConnectionDetector(getActivity());
        etName = (TextView) view.findViewById(R.id.etNamec);
        etEmail = (TextView) view.findViewById(R.id.etEmailc);
        etContact = (TextView) view.findViewById(R.id.etContactc);
        etComplaint = (EditText) view.findViewById(R.id.etApplyc);
        btnSave = (Button) view.findViewById(R.id.btnSubmitc);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        cd = new ConnectionDetector(getActivity());
        // Only warns; the profile request below is still made, and submission checks connectivity
        // again.
        if (cd.isConnectingToInternet() == false) {
            Toast.makeText(getActivity(), "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }


        apiInterface1 = APIClient.getClient().create(APIInterface.class);
        sd = new SessionManagment(getActivity());
        btnSave.setOnClickListener(this);
        // The session's user id selects the profile used to prefill the form.
        info(sd.getKEY_ID());
        return view;
    }

    //    get user info from server
    private void info(String strID) {

        // A missing body or empty profile list goes to onFailure, which only cancels the call, so
        // the fields keep their inflated text and validation reports the first empty one;
        // otherwise the first profile entry fills name, contact and email.
        apiInterface.getuserprofile(strID).enqueue(new Callback<UserProfile_model>() {
            @Override
            public void onResponse(Call<UserProfile_model> call, Response<UserProfile_model> response) {
                pro = response.body();
                if (pro == null || pro.userpro.isEmpty()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                etName.setText(pro.userpro.get(0).name);
                etContact.setText(pro.userpro.get(0).mobile);
                etEmail.setText(pro.userpro.get(0).email);
            }

            @Override
            public void onFailure(Call<UserProfile_model> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmitc) {
            validation();
        }
    }


    /**
     * Shows the dialog, then sends the four values as plain-text bodies; both callbacks dismiss
     * the dialog before doing anything else.
     */
    private void uploadFile() {

        pd.show();

        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody contactBody = RequestBody.create(MediaType.parse("text/plain"), contact);
        RequestBody complaintBody = RequestBody.create(MediaType.parse("text/plain"), complaint);

        apiInterface.getcomplaint(nameBody, emailBody, contactBody, complaintBody).enqueue(new Callback<complaint_model>() {
            @Override
            public void onResponse(Call<complaint_model> call, Response<complaint_model> response) {
                pd.dismiss();
                // The user may have left the screen before the reply came; nothing is shown then.
                if (getActivity() == null) {
                    return;
                }

                complaint_model res = response.body();
                if (res == null) {
                    // A missing body is handled like a failure and shows the retry message.
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Only a "responce" of "ok", in any case, counts as success; a null field throws.
                if (res.responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(getActivity(), "Your form has been submitted succeffully", Toast.LENGTH_SHORT).show();
                    Intent is = new Intent(getActivity(), MainActivity.class);
                    startActivity(is);
                } else {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                pd.dismiss();
                // Skips the toast when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Please try again...", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    //    check validation
    public void validation() {
        // Checks run in a fixed order and stop at the first failure, which marks that field and
        // shows a toast; for example, an empty name is reported even when the email is also wrong.
        name = etName.getText().toString().trim();
        contact = etContact.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        complaint = etComplaint.getText().toString().trim();



        if (name.equals("")) {
            etName.setError("Please Enter Name");
            Toast.makeText(getActivity(), "Please Enter Name", Toast.LENGTH_SHORT).show();
        } else if (contact.equals("")) {
            etContact.setError("Please Enter contact no");
            Toast.makeText(getActivity(), "Please Enter contact no", Toast.LENGTH_SHORT).show();
        } else if (contact.length() != 10) {
            etContact.setError("Please Enter valid mobile no");
            Toast.makeText(getActivity(), "Please Enter valid mobile no", Toast.LENGTH_SHORT).show();
        } else if (email.equals("")) {
            etEmail.setError("Please Enter email");
            Toast.makeText(getActivity(), "Please Enter Email", Toast.LENGTH_SHORT).show();
        } else if (!email.matches(emailPattern)) {
            etEmail.setError("Please Enter valid email address");
            Toast.makeText(getActivity(), "Please Enter valid email address", Toast.LENGTH_SHORT).show();
        } else if (complaint.equals("")) {
            etComplaint.setError("Please Enter complain..");
            Toast.makeText(getActivity(), "Please Enter complain..", Toast.LENGTH_SHORT).show();
        } else if (cd.isConnectingToInternet() == false) {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "Internet Connection not available..", Snackbar.LENGTH_LONG).setActionTextColor(Color.RED).show();
        } else {
            uploadFile();
        }
    }
}
