/*
 * Loads the tips for the signed-in user and shows them in a ListView. onCreateView prepares the
 * connection check, session, non-cancelable progress dialog and API client, then passes the
 * session's stored id to retro. retro's callback builds a Messenger_adapter from the returned
 * tips.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.Messenger_adapter;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.MyTips_model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Messenger_frag extends Fragment {
    ListView lv ;
    ProgressDialog pdDialog;
    APIInterface apiInterface;
    ConnectionDetector cd;
    SessionManagment sd;

    Messenger_adapter adapter;
    ArrayList<MyTips_model> al = null;
    String uid="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View vv=inflater.inflate(R.layout.payment_list,container,false);

        cd=new ConnectionDetector(getContext());
        sd= new SessionManagment(getContext());
        pdDialog=new ProgressDialog(getContext());
        pdDialog.setMessage("please wait....");
        pdDialog.setCancelable(false);
        apiInterface= APIClient.getClient().create(APIInterface.class);
        // This only warns. retro below still runs and, with no connection, ends in onFailure.
        if (!cd.isConnectingToInternet()) {
            // the fragment's own view is not attached yet, so anchor the snackbar to the activity content
            Snackbar.make(getActivity().findViewById(android.R.id.content), "Internet Connection not available..",
                    Snackbar.LENGTH_LONG).setActionTextColor(Color.RED).show();
        }


        lv = (ListView) vv.findViewById(R.id.PaymentList);
        al=new ArrayList<>();


        // The id comes from the session, and retro sends whatever value it returns.
        uid=sd.getKEY_ID();
        retro(uid);

        return  vv;
    }
    /**
     * Shows the dialog before enqueuing, and every callback path dismisses it, so a null body sent
     * to onFailure still closes it.
     */
    public void retro(String userId)
    {
        pdDialog.show();
        apiInterface.getTips(userId).enqueue(new Callback<MyTips_model>() {
            @Override
            public void onResponse(Call<MyTips_model> call, Response<MyTips_model> response) {
                // Dismissed first, so the dialog is already closed before any of the list handling
                // below runs.
                pdDialog.dismiss();
                MyTips_model myTips=response.body ();
                if (myTips == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A null tips list throws here. An empty list only shows a toast and leaves the
                // ListView without an adapter.
                if(myTips.tips.size ()==0)
                {
                    Toast.makeText(getContext(), "Sorry. There is no tips",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The adapter gets the tips list from the response body. Each successful call
                    // sets a new adapter, replacing any earlier one.
                    adapter=new Messenger_adapter(getContext(),myTips.tips);
                    lv.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<MyTips_model> call, Throwable t) {
                // Failures only cancel the call and close the dialog. The list stays empty and no
                // message is shown.
                call.cancel();
                pdDialog.dismiss();
            }
        });
    }

}
