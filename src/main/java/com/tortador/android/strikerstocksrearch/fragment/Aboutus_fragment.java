/*
 * Shows the about page by loading its texts from the server each time the view is created.
 * onCreateView inflates the layout, binds the text views, builds the Retrofit service, the
 * connection checker and a non-cancelable progress dialog, and only then calls retro. retro shows
 * a snackbar and loads nothing when both the mobile and the Wi‑Fi checks fail; otherwise it shows
 * the dialog and enqueues getAbout. On a response with a body, the four text views are filled; a
 * null body is sent to onFailure, which cancels the call and dismisses the dialog, leaving the
 * views with their layout text.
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
import android.webkit.WebView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.model.Aboutus_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Aboutus_fragment extends Fragment {
    APIInterface apiInterface;
    ConnectionDetector cd;
    ProgressDialog pdDialog;
    TextView tvGoal;
    TextView tvVision;
    TextView tvMission;
    TextView tvmain;
    WebView wb1;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.aboutus_layout,container,false);
        wb1=view.findViewById(R.id.web1);
        cd = new ConnectionDetector(getActivity());
        // A new Retrofit service is created each time the view is created; getClient supplies the
        // base configuration.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        tvVision=view.findViewById(R.id.tvVision);
        tvMission=view.findViewById(R.id.tvMission);
        tvGoal=view.findViewById(R.id.tvGoal);
        tvmain=view.findViewById(R.id.tvgoalnew);
        pdDialog = new ProgressDialog(getContext());
        pdDialog.setMessage("please wait....");
        // The dialog can't be dismissed by the user, so the two callbacks are the only places that
        // close it.
        pdDialog.setCancelable(false);
        // retro reads cd, apiInterface and pdDialog, so it must run after all three are assigned
        // above.
        retro();
        return view;
    }

    private void retro() {
        if (!cd.isConnectingToInternet()) {
            // The snackbar is anchored to the hosting activity's content view, so this path needs
            // the fragment to be attached.
            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), "Internet Connection not available..", Snackbar.LENGTH_LONG).setActionTextColor(Color.RED);
            snackbar.show();

        } else {
            pdDialog.show();
            // On Android, Retrofit runs these callbacks on the main thread, which is why they can
            // set text on the views directly.
            apiInterface.getAbout().enqueue(new Callback<Aboutus_model>() {
                @Override
                public void onResponse(Call<Aboutus_model> call, Response<Aboutus_model> response) {
                   pdDialog.dismiss();
                    // body() is null on a non-2xx response, which takes the failure path.
                    Aboutus_model aboutus_model=response.body();
                    if (aboutus_model == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // Fields are assigned in this order: main to tvGoal, mission to tvVision,
                    // vision to tvMission and goal to tvmain.
                    tvGoal.setText(aboutus_model.main);
                    tvVision.setText(aboutus_model.mission);
                    tvMission.setText(aboutus_model.vision);
                   tvmain.setText(aboutus_model.goal);
                }

                @Override
                public void onFailure(Call<Aboutus_model> call, Throwable t) {
                    // No message is shown on failure; the dialog is closed and the page keeps
                    // whatever text the layout had.
                    call.cancel();
                    pdDialog.dismiss();
                }
            });
        }
    }





}
