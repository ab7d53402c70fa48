/*
 * Requests the bank account list each time the view is created and binds its pay list to the
 * ListView through Payment_adapter. It uses the same payment_list layout as AllInvoice_activity. A
 * non-cancellable dialog covers the request. A network failure or a missing body closes the dialog
 * and shows a connection toast, leaving the list empty.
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
import com.tortador.android.strikerstocksrearch.adapter.Payment_adapter;
import com.tortador.android.strikerstocksrearch.model.Payment_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the company's bank accounts for payments.
 */
public class Payment_fragment extends Fragment {
    ListView lv;
    ProgressDialog pd;
    APIInterface apiInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_list, container, false);
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please wait....");
        lv = (ListView) view.findViewById(R.id.PaymentList);
        // Callbacks run on the main thread through APIClient's executor, so they can set the
        // adapter directly.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // Sent on every view creation, so returning to this fragment fetches the accounts again.
        bank();
        return view;
    }

    public void bank() {
        pd.show();
        apiInterface.getBankDetails().enqueue(new Callback<Payment_model>() {
            @Override
            public void onResponse(Call<Payment_model> call, Response<Payment_model> response) {
                pd.dismiss();
                Payment_model p = response.body();
                // A non-2xx or empty reply is routed to onFailure, so the user sees the same
                // connection toast as for a network error.
                if (p == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // p.pay is passed as received; an empty list gives an empty ListView with no
                // message.
                lv.setAdapter(new Payment_adapter(getActivity(), p.pay));
            }

            @Override
            public void onFailure(Call<Payment_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getActivity(), "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
