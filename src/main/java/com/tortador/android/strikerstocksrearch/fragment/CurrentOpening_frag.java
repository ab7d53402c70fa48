/*
 * Loads the list of current openings from the server when the view is created and shows it in a
 * ListView through Opening_Adapter. The connectivity check only shows a warning, and the request
 * is sent either way. A non-cancelable ProgressDialog covers the request and is dismissed on
 * success, on failure and when the reply has no body.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.Opening_Adapter;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.model.Opening_model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CurrentOpening_frag extends Fragment {
    ArrayList<Opening_model> al = null;
    Opening_Adapter adapter;
    ProgressDialog pd;
    APIInterface apiInterface;
    ConnectionDetector cd;

    ListView lv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_list, container, false);
        cd = new ConnectionDetector(getActivity());
        if (cd.isConnectingToInternet() == false) {
            Toast.makeText(getActivity(), "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("PLease wait....");
//        initlize all ids
        lv = (ListView) view.findViewById(R.id.PaymentList);
        al = new ArrayList<Opening_model>();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        opening();
        return view;
    }

//    get current opening from server
    public void opening() {
        // The adapter is built over the reply's open list, so each successful load replaces what
        // the ListView showed; a missing body goes to onFailure, which cancels the call and closes
        // the dialog, leaving the list as it was.
        pd.show();
        apiInterface.getOpening().enqueue(new Callback<Opening_model>() {
            @Override
            public void onResponse(Call<Opening_model> call, Response<Opening_model> response) {
                Opening_model o = response.body();
                if (o == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                adapter = new Opening_Adapter(getActivity(), o.open);
                lv.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<Opening_model> call, Throwable t) {
                call.cancel();
                pd.dismiss();
            }
        });
    }
}
