/*
 * Loads the category list from the API when the view is created and keeps the parsed reply in cm.
 * A tap on a category asks for that category's services, using the tapped entry's id. Both
 * requests share one ProgressDialog, which is shown before each enqueue and dismissed in every
 * callback branch. A reply without a body is passed to the same onFailure as a network error, so
 * both cases end in the connection toast.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.ServiceSubCategory_adapter;
import com.tortador.android.strikerstocksrearch.adapter.Service_adapter;
import com.tortador.android.strikerstocksrearch.model.Category_model;
import com.tortador.android.strikerstocksrearch.model.Serv_cat_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the service categories; tapping one lists that category's services below, whose "more"
 * link opens ServiceFullDetails.
 */
public class Services_frag extends Fragment {
    /**
     * lvCategory shows cm.serv in its order; lvServices gets a new adapter on each category tap.
     */
    ListView lvCategory, lvServices;
    /**
     * One non-cancelable dialog shared by category() and subCategory(); each callback dismisses
     * it.
     */
    ProgressDialog pd;
    APIInterface apiInterface;
    /**
     * The last category reply. Its serv list feeds the category adapter and also turns tap
     * positions into ids, so it must stay the list that adapter was built from.
     */
    Category_model cm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.services_layout, container, false);
        // Created before category() runs, because category() shows it at once.
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please wait....");
        lvCategory = (ListView) view.findViewById(R.id.lvCategory);
        lvServices = (ListView) view.findViewById(R.id.lvServices);
        // The client must exist before category() enqueues its call on the next line.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        category();
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cm.serv because the adapter was built from that same list. No
                // click can arrive while cm is unset, because the list has no adapter until the
                // reply lands.
                subCategory(cm.serv.get(position).id);
            }
        });
        return view;
    }

    /**
     * Shows the dialog, then fetches the categories asynchronously. The list fills in onResponse,
     * which Retrofit runs on the main thread on Android.
     */
    public void category() {
        pd.show();
        apiInterface.getCategory().enqueue(new Callback<Category_model>() {
            @Override
            public void onResponse(Call<Category_model> call, Response<Category_model> response) {
                pd.dismiss();
                // Retrofit gives a null body for a non-2xx reply such as HTTP 500. Wrapping the
                // response in an HttpException sends that case through onFailure, so it gets the
                // same toast and dialog handling.
                cm = response.body();
                if (cm == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                lvCategory.setAdapter(new Service_adapter(getActivity(), cm.serv));
            }

            @Override
            public void onFailure(Call<Category_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getActivity(), "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    /**
     * id comes from the tapped category. Each reply replaces lvServices' adapter, so only the
     * latest category's services are shown.
     */
    public void subCategory(String id) {
        pd.show();
        apiInterface.getSubCategory(id).enqueue(new Callback<Serv_cat_model>() {
            @Override
            public void onResponse(Call<Serv_cat_model> call, Response<Serv_cat_model> response) {
                pd.dismiss();
                // A missing body is handled exactly as in category(): it is routed to onFailure
                // before any adapter is set.
                Serv_cat_model s = response.body();
                if (s == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                lvServices.setAdapter(new ServiceSubCategory_adapter(getActivity(), s.category));
            }

            @Override
            public void onFailure(Call<Serv_cat_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getActivity(), "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
