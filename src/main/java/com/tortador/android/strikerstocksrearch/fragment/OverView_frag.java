/*
 * Fetches one HTML string when the view is created and renders it in the WebView, behind a
 * non-cancellable progress dialog. The connectivity check only warns; the request is sent either
 * way. On a failure or a missing body the dialog closes and the WebView stays blank with no
 * message.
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
import android.webkit.WebView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.model.overview_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Career overview: the career_content text from the server in a WebView.
 */
public class OverView_frag extends Fragment {
    WebView webOverview;
    ProgressDialog pd;
    APIInterface apiInterface;
    ConnectionDetector cd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overview_layout, container, false);
        cd = new ConnectionDetector(getActivity());
        // This only warns and doesn't stop the request below.
        if (cd.isConnectingToInternet() == false) {
            Toast.makeText(getActivity(), "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
        webOverview = (WebView) view.findViewById(R.id.webOverview);
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please wait....");
        // Callbacks run on the main thread through APIClient's executor, so onResponse may load
        // the WebView directly.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // Runs on every view creation, so coming back to this fragment fetches the text again.
        content();
        return view;
    }

    //    get career overview from server
    public void content() {
        pd.show();
        apiInterface.getcontent().enqueue(new Callback<overview_model>() {
            @Override
            public void onResponse(Call<overview_model> call, Response<overview_model> response) {
                pd.dismiss();
                overview_model o = response.body();
                // A null body, from an HTTP error or an empty reply, is handed to onFailure, which
                // only closes the dialog.
                if (o == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The responce field holds the HTML. With a null base URL, relative links or
                // images in it have nothing to resolve against; the text is read as UTF-8 HTML.
                webOverview.loadDataWithBaseURL(null, o.responce, "text/html", "UTF-8", null);
            }

            @Override
            public void onFailure(Call<overview_model> call, Throwable t) {
                call.cancel();
                pd.dismiss();
            }
        });
    }
}
