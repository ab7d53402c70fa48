/*
 * Loads the invoices of the session user once, at creation, and binds them to the ListView through
 * Invoice_adapter. A non-cancellable progress dialog covers the request. An empty list shows a
 * toast and leaves the list without an adapter. A failed request or a missing body only closes the
 * dialog, leaving the list empty with no message.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.Invoice_adapter;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Invoice_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the invoices of the user kept in the session; tapping a card opens its PDF (Invoice_adapter).
 */
public class AllInvoice_activity extends AppCompatActivity {
    ListView listView;
    APIInterface apiInterface;
    Invoice_adapter adapter;
    ProgressDialog pdDialog;
    SessionManagment sd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_list);
        listView = (ListView) findViewById(R.id.PaymentList);
        pdDialog = new ProgressDialog(this);
        pdDialog.setMessage("please wait....");
        pdDialog.setCancelable(false);
        // Callbacks from this interface run on the main thread through the executor in APIClient,
        // so they may touch views and dialogs directly.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        sd = new SessionManagment(this);

        // The id comes from the session, where LoginActivity stores it after an ok login.
        retro(sd.getKEY_ID());
    }

    public void retro(String userId) {
        pdDialog.show();
        apiInterface.getInvoice(userId).enqueue(new Callback<Invoice_model>() {
            @Override
            public void onResponse(Call<Invoice_model> call, Response<Invoice_model> response) {
                pdDialog.dismiss();
                Invoice_model invoice = response.body();
                // Retrofit gives a null body for a non-2xx reply or an empty one. Wrapping the
                // response in HttpException routes both cases through onFailure, so they end the
                // same way as a network error.
                if (invoice == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A present but empty inv list counts as "no invoices". The adapter is then never
                // set, so the list stays blank under the toast.
                if (invoice.inv.size() == 0) {
                    Toast.makeText(AllInvoice_activity.this, "sorry there is no invoice", Toast.LENGTH_SHORT).show();
                } else {
                    adapter = new Invoice_adapter(AllInvoice_activity.this, invoice.inv);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<Invoice_model> call, Throwable t) {
                // Cancelling a call that has already finished has no effect; it just marks the
                // call as cancelled.
                call.cancel();
                pdDialog.dismiss();
            }
        });
    }
}
