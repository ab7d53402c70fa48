/*
 * Runs a free-trial request form. It shows a rotating image slider, fills name, mobile and email
 * from the user's profile, loads the available service names into a multi-selection spinner and,
 * on submit, sends the chosen services for the session user. onCreateView starts two independent
 * requests: info for the profile and service for the service list. Their callbacks may arrive in
 * either order. The field service is shared state: the service loader, the spinner's selection
 * listener and the submit handler each overwrite it, and the submit handler's value is the one
 * sent.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.tortador.android.strikerstocksrearch.MainActivity;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.MultiSelectionSpinner;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Service_model;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Freetrial_frag extends Fragment implements View.OnClickListener {
    MultiSelectionSpinner spinner;
    SliderLayout mDemoSlider;
    TextView edtname,edtmobile,edtemail;
    ArrayList<String> serve=null;
    Button btnsubmit;
    ProgressDialog pdDialog;
    APIInterface apiInterface;
    SessionManagment sd;
    String strname,strmobile,stremail,user_id;
    ConnectionDetector cd;
    FragmentManager fm;
    Fragment fr;
    FragmentTransaction fragmentTransaction;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+com+";
    /**
     * status holds the first profile entry's payment_status and is read only inside info's
     * callback.
     */
    String service,status;
    LinearLayout ll;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.freetrial, container, false);
        // StrictMode.enableDefaults turns on the platform's default thread and VM policies, which
        // log detected violations such as disk or network access on the main thread.
        StrictMode.enableDefaults();
        cd=new ConnectionDetector(getActivity());

        ll=(LinearLayout)v.findViewById(R.id.free);

        // Being offline only shows a toast. The slider and both requests still run, and the
        // requests then end in their onFailure callbacks.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(getActivity(),"Please check your internet connection..",Toast.LENGTH_SHORT).show();
        }

        pdDialog=new ProgressDialog(getActivity());
        pdDialog.setMessage("please wait....");
        pdDialog.setCancelable(false);


        apiInterface= APIClient.getClient().create(APIInterface.class);

        serve=new ArrayList<>();
        mDemoSlider = (SliderLayout)v.findViewById(R.id.slider);
        edtname=(TextView)v.findViewById(R.id.fname);
        edtmobile=(TextView)v.findViewById(R.id.mobile);
        edtemail=(TextView)v.findViewById(R.id.email);
        spinner=(MultiSelectionSpinner)v.findViewById(R.id.spinner_id);
        sd=new SessionManagment(getActivity());
        slider();

        String id=sd.getKEY_ID();
        // The profile request shows no dialog. Only the service request below uses pdDialog.
        info(id);

        btnsubmit=(Button) v.findViewById(R.id.findSelected);
        btnsubmit.setOnClickListener(this);

        // The dialog shown by service stays up until one of its callbacks dismisses it, blocking
        // the form meanwhile.
        service();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This single-item value is overwritten by onClick with getSelectedItemsAsString
                // before anything is sent.
                service=spinner.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    return v;
    }


    public void slider()
    {
        // HashMap does not keep insertion order, so the slides need not appear as image1, image2,
        // image3. Each key also ends up in its slide's bundle under "extra".
        HashMap<String,Integer> file_maps=new HashMap<String, Integer>();

        file_maps.put("image2",R.drawable.money1);
        file_maps.put("image3",R.drawable.money2);
        file_maps.put("image1",R.drawable.money3);

        for(String name : file_maps.keySet()){
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra",name);

            mDemoSlider.addSlider(textSliderView);
        }
        // The transformer, the bottom-centre indicator and the 4000 millisecond duration apply to
        // the whole slider, not to single slides.
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.ZoomIn);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setDuration(4000);



    }


    /**
     * Posts the user id and selected services, and the reply's responce field picks the toast.
     * "ok" in any letter case means success and starts MainActivity. "Already", with exact case,
     * means the trial was used before. Anything else gives a generic error.
     */
    public void freetrial(String userid,String service)
    {
        pdDialog.show();
        apiInterface.getFreeTrial(userid,service).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model sm=response.body();

                pdDialog.dismiss();

                if(sm.responce.equalsIgnoreCase("ok"))
                {
                    Toast.makeText(getActivity(),"your form has Submitted Sucessfully..", Toast.LENGTH_SHORT).show();

                    // MainActivity is started on top, and the current activity is not finished
                    // here.
                    Intent i=new Intent(getActivity(),MainActivity.class);
                    startActivity(i);

                }
                else if(sm.responce.equals("Already"))
                {
                    Toast.makeText(getActivity(),"You have already Used your freeTrial",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getActivity(),"Something went wrong..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                call.cancel();
                // Network failures close the dialog without a toast.
                pdDialog.dismiss();
            }
        });
    }
    public void service()
    {
        // A null body goes through onFailure, which dismisses the dialog and shows the connection
        // toast. On success the dialog closes only after the null check.
        pdDialog.show();
        apiInterface.getService().enqueue(new Callback<Service_model>() {
            @Override
            public void onResponse(Call<Service_model> call, Response<Service_model> response) {
                Service_model sm=response.body();
                if (sm == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                pdDialog.dismiss();

                // Each s_name is appended in server order. The loop also leaves service holding
                // the last name until the spinner listener or a submit replaces it. For example,
                // names A, B, C give serve [A, B, C] and service C.
                for (int i = 0; i < sm.serv.size(); i++) {
                    service = sm.serv.get(i).s_name;
                    serve.add(service);
                }

                spinner.setItems(serve);
                // Preselects the first service in the spinner.
                spinner.setSelection(0);


            }

            @Override
            public void onFailure(Call<Service_model> call, Throwable t) {
                pdDialog.dismiss();
                Toast.makeText(getActivity(),"Please Check your internet connection..service..!",Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    private void info(String userId) {
        apiInterface.getuserprofile(userId).enqueue(new Callback<UserProfile_model>() {
            @Override
            public void onResponse(Call<UserProfile_model> call, Response<UserProfile_model> response) {
                UserProfile_model up=response.body();

                // Only the first profile entry is read. "paid" in any letter case hides the whole
                // form container ll and shows a toast, and any other status fills the three text
                // fields.
                status=up.userpro.get(0).payment_status;
                // The catch covers the status comparison and the setText calls. A null status
                // throws NullPointerException here, which is only logged.
                try {
                   if(status.equalsIgnoreCase("paid"))
                   {
                       ll.setVisibility(View.GONE);
                       Toast.makeText(getActivity(), "sorry paid client can't take free trial..", Toast.LENGTH_SHORT).show();
                   }
                   else
                    {
                        edtname.setText(up.userpro.get(0).name);
                        edtmobile.setText(up.userpro.get(0).mobile);
                        edtemail.setText(up.userpro.get(0).email);


                    }

                }
               catch(Exception e)
               {
                   e.printStackTrace();
               }
            }

            @Override
            public void onFailure(Call<UserProfile_model> call, Throwable t) {
                // Failures show no dialog or toast, and the form fields stay empty.
                call.cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Only the submit button is handled, and this fragment is registered as its click
        // listener.
        if(v.getId()==R.id.findSelected) {


                    service=spinner.getSelectedItemsAsString();
                    sd.getService();
                    // If the selected-services string equals the one stored in the session, no
                    // request is sent and a toast is shown. Otherwise it is sent with the
                    // session's user id.
                    if(service.equals(sd.getService()))
                    {
                        Toast.makeText(getActivity(),"you already choosed this service....",Toast.LENGTH_SHORT).show();

                    }
                    else {
                        user_id = sd.getKEY_ID();
                        freetrial(user_id, service);
                    }


        }
    }
    }
