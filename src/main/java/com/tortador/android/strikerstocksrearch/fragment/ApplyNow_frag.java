/*
 * Collects a job application (name, contact, email, role applied for, current CTC and a PDF
 * résumé) and uploads it as one multipart request. The résumé button opens a PDF picker with
 * request code 0; onActivityResult turns the chosen Uri into a file path through
 * kyc_Activity.getPath, shows it in tvResume and keeps a trimmed copy in strSignPath. The submit
 * button runs validation, which copies the trimmed field texts into shared string fields, stops at
 * the first check that fails, and calls uploadFile only when every check passes and a network is
 * present. uploadFile builds the parts from those fields and from the path in tvResume, and it
 * finishes the hosting activity only when the server replies "ok".
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.model.Apply_model;
import com.tortador.android.strikerstocksrearch.more.kyc_Activity;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ApplyNow_frag extends Fragment implements View.OnClickListener {
    EditText etName;
    EditText etEmail;
    EditText etContact;
    EditText etApplyfor;
    EditText etCurrent;
    TextView tvResume;
    Button btnResume;
    Button btnSave;
    ProgressDialog pd;
    APIInterface apiInterface;
    ConnectionDetector cd;
    Calendar myCalendar ;
    DatePickerDialog.OnDateSetListener date;

    /**
     * validation fills these fields and uploadFile reads them, so an upload always sends the
     * values from the most recent validation.
     */
    String name = "",email = "", contact = "",applyfor= "",expectedctc="",currentctc = "";

    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";

    /**
     * signPath holds the path returned by getPath; strSignPath is the trimmed text read back from
     * tvResume, and it is what validation checks for the résumé.
     */
    String signPath = "",strSignPath = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.applyhere_page,container,false);
        cd = new ConnectionDetector(getActivity());
        etName=view.findViewById(R.id.etName);
        etEmail=view.findViewById(R.id.etEmail);
        etContact=view.findViewById(R.id.etContact);
        etApplyfor=view.findViewById(R.id.etApply);
        etCurrent=view.findViewById(R.id.etCurrentCTC);
        tvResume=view.findViewById(R.id.tvResume);
        btnResume=view.findViewById(R.id.btnResume);
        btnSave=view.findViewById(R.id.btnSubmit);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        btnResume.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        myCalendar = Calendar.getInstance();

        return view;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnResume:
                try {
                    Intent intent = new Intent();
                    // Only PDF documents are offered; the request code 0 has to stay in step with
                    // the check in onActivityResult.
                    intent.setType("application/pdf");
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    startActivityForResult(Intent.createChooser(intent, "Select pdf"), 0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.btnSubmit:
                validation();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the earlier résumé path unchanged.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK) {
            try {
                // If getPath returns null, tvResume shows empty text, strSignPath becomes "" and
                // validation asks for the résumé again; any exception keeps the previous path.
                Uri uri=data.getData();
                signPath= kyc_Activity.getPath(getActivity(),uri);
                tvResume.setText(signPath);
                strSignPath =tvResume.getText().toString().trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadFile() {
        // The dialog is non-cancelable, so each callback below has to dismiss it.
        pd.show();
        // The file is opened from the path shown in tvResume, the same trimmed text that
        // validation checked through strSignPath.
        File file=new File(tvResume.getText().toString().trim());
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("resume", file.getName(), requestFile);

        // The file name is sent a second time as a plain-text part, next to the text fields; the
        // argument order passed to getApply fixes which value goes in which parameter.
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), file.getName());
         RequestBody person = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody email_id = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody contact_no = RequestBody.create(MediaType.parse("text/plain"), contact);
        RequestBody apply = RequestBody.create(MediaType.parse("text/plain"), applyfor);

        RequestBody current = RequestBody.create(MediaType.parse("text/plain"), currentctc);


        apiInterface.getApply(body,filename,person,email_id,contact_no,apply,current).enqueue(new Callback<Apply_model>() {
                    @Override
                    public void onResponse(Call<Apply_model> call, Response<Apply_model> response) {

                           pd.dismiss();
                            Apply_model apply_model=response.body();
                            if (apply_model == null) {
                                // A missing body goes through onFailure, so the user sees the same
                                // retry toast as for a network error.
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // responce is read without a null check; a missing field throws here
                            // after the dialog has been dismissed.
                            if (apply_model.responce.equalsIgnoreCase("ok")){
                                // The reply is compared ignoring case; on "ok" the hosting
                                // activity is finished, which closes the form.
                                Toast.makeText(getActivity(),"Your form has been submitted succeffully",Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }else if (apply_model.responce.equalsIgnoreCase("<p>The filetype you are attempting to upload is not allowed.</p>")){
                                Toast.makeText(getActivity(),"The filetype you are attempting to upload is not allowed. ",Toast.LENGTH_SHORT).show();
                            }
                            else {
                                Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_SHORT).show();
                            }

                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Please try again...", Toast.LENGTH_SHORT).show();
                    }
                }

        );

    }




    /**
     * The checks run in a fixed order and only the first one that fails is reported, with an error
     * on its field and a toast; e.g. a name with contact "98765" stops at the length check, and
     * email is not looked at.
     */
    public void validation(){
        name = etName.getText().toString().trim();
        contact=etContact.getText().toString().trim();
        email=etEmail.getText().toString().trim();
        applyfor=etApplyfor.getText().toString().trim();
        currentctc=etCurrent.getText().toString().trim();
        if (name.equals("")){
            etName.setError("Please Enter Name");
            Toast.makeText(getActivity(), "Please Enter Name", Toast.LENGTH_SHORT).show();
        }
        else if (contact.equals(""))
        {
            etContact.setError("Please Enter contact no");
            Toast.makeText(getActivity(), "Please Enter contact no", Toast.LENGTH_SHORT).show();
        }
        else if (contact.length()!=10){

            etContact.setError("Please Enter valid mobile no");
            Toast.makeText(getActivity(), "Please Enter valid mobile no", Toast.LENGTH_SHORT).show();
        }
          else if (email.equals("")){
            etEmail.setError("Please Enter email");
            Toast.makeText(getActivity(), "Please Enter Email", Toast.LENGTH_SHORT).show();
        }
        else if (!email.matches(emailPattern)) {
            etEmail.setError("Please Enter valid email address");
            Toast.makeText(getActivity(), "Please Enter valid email address", Toast.LENGTH_SHORT).show();
        }else if (applyfor.equals("")){
            etApplyfor.setError("Please Enter apply for..");
            Toast.makeText(getActivity(), "Please Enter apply for..", Toast.LENGTH_SHORT).show();
        }
        else if (currentctc.equals("")){
            etCurrent.setError("Please Enter Current Ctc");
            Toast.makeText(getActivity(), "Please Enter Current Ctc", Toast.LENGTH_SHORT).show();
        }
        else if (strSignPath.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Resume", Toast.LENGTH_SHORT).show();
        }else{
            // The network is checked only after every field is valid, so an offline user sees
            // field errors first.
            if (!cd.isConnectingToInternet()) {
                Snackbar snackbar = Snackbar
                        .make(getActivity().findViewById(android.R.id.content), "Internet Connection not available..", Snackbar.LENGTH_LONG).setActionTextColor(Color.RED);
                snackbar.show();
            }
            else{
                uploadFile();
            }
        }
    }
}
