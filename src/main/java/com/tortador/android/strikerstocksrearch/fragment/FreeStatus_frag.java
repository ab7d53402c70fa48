/*
 * Fetches the signed-in user's profile and shows the first profile entry's name, email, free
 * status and free-trial count, along with a list of the user's services. onCreateView binds the
 * views and creates the connection check, API client, session and progress dialog. Only then does
 * it call retro with the session's stored id, because retro's callback writes to those views and
 * uses that dialog.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.UserServe_adapter;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FreeStatus_frag extends  Fragment{
    TextView tvname,tvEmail,tvFreestatus,tvcount;
    ProgressDialog pdDialog;
    APIInterface apiInterface;
    ConnectionDetector cd;
    SessionManagment sd;
    String servList;
    UserServe_adapter adapter;
    ListView al;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vv=inflater.inflate(R.layout.freestatus_layout,container,false);
        tvname=(TextView)vv.findViewById(R.id.tvName);
        tvEmail=(TextView)vv.findViewById(R.id.tvEmail);
        tvFreestatus=(TextView)vv.findViewById(R.id.tvFreestatus);
        tvcount=(TextView)vv.findViewById(R.id.tvCount);
        al=(ListView)vv.findViewById(R.id.ServiceList);



        cd=new ConnectionDetector(getActivity());
        apiInterface= APIClient.getClient().create(APIInterface.class);

        sd=new SessionManagment(getActivity());

        // Non-cancelable, so neither back nor an outside touch closes it while the request runs.
        // Only the callbacks dismiss it.
        pdDialog=new ProgressDialog(getContext());
        pdDialog.setMessage("please wait....");
        pdDialog.setCancelable(false);

        String id=sd.getKEY_ID();
        retro(id);

        return vv;
    }


    private void retro(String userId) {
        // When offline, only a snackbar appears. No request is made and the dialog is never shown,
        // so the fields keep their layout text.
        if (!cd.isConnectingToInternet()) {
        Snackbar.make(getActivity().findViewById(android.R.id.content), "Internet Connection not available..",
                Snackbar.LENGTH_LONG).setActionTextColor(Color.RED).show();
        } else{
        pdDialog.show();
        // Retrofit on Android delivers both callbacks on the main thread, which is why they can
        // set view text directly.
        apiInterface.getuserprofile(userId).enqueue(new Callback<UserProfile_model>() {
            @Override
            public void onResponse(Call<UserProfile_model> call, Response<UserProfile_model> response) {
                pdDialog.dismiss();

                // Only the first userpro entry is shown.
                UserProfile_model up=response.body();
                // A missing body or an empty userpro list is handed to onFailure with an
                // HttpException built from the response, so cancel and dismiss happen in one
                // place.
                if (up == null || up.userpro.isEmpty()) {
                    onFailure(call, new HttpException(response));
                    return;
                }


                tvname.setText(up.userpro.get(0).name);
                tvEmail.setText(up.userpro.get(0).email);
                tvFreestatus.setText(up.userpro.get(0).free_status);
                tvcount.setText(up.userpro.get(0).free_trial);

                // serviceinfo goes straight to a new UserServe_adapter, which backs the
                // ServiceList ListView.
                adapter=new UserServe_adapter(getContext(),up.serviceinfo);
                al.setAdapter(adapter);


            }

            @Override
            public void onFailure(Call<UserProfile_model> call, Throwable t) {
                // Failures show nothing to the user. They only cancel the call and close the
                // dialog.
                call.cancel();
                pdDialog.dismiss();
            }
        });
    }
    }
}
