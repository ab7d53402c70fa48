/*
 * Loads in two stages. category() fetches the service categories and puts their names in the
 * spinner. Setting that adapter selects row 0 and fires the listener, which calls pricing with the
 * first category's id. Every later pick calls pricing again. cm keeps the category reply so the
 * listener can turn a spinner position into an id. This works because cat lists the names in the
 * same order, so spinner row i is cm.serv item i.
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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.Pricing_adapter;
import com.tortador.android.strikerstocksrearch.model.Category_model;
import com.tortador.android.strikerstocksrearch.model.Serv_cat_model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Lists the plan prices of the services of the category picked in the spinner (the first one
 * until another is picked); each price's buy link opens PayUmoney.
 */
public class Pricing_frag extends Fragment {
    Spinner spCategory;
    ListView lv;
    ProgressDialog pd;
    APIInterface apiInterface;
    /**
     * Set when the category reply arrives; the listener reads it to map a row index to a category
     * id.
     */
    Category_model cm;
    /**
     * Names are only ever appended. A fresh list is made in each onCreateView, before the single
     * category() call that fills it.
     */
    ArrayList<String> cat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pricing_layout, container, false);
        pd = new ProgressDialog(getActivity());
        pd.setCancelable(false);
        pd.setMessage("Please wait....");
        spCategory = (Spinner) view.findViewById(R.id.spCategory);
        lv = (ListView) view.findViewById(R.id.PricingList);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        cat = new ArrayList<>();
        // The listener is attached after the request is queued, but the reply is posted to the
        // main thread and can't run before onCreateView returns. The listener is therefore in
        // place when the adapter is set.
        category();
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the row to its id. For example, picking the third name sends
                // cm.serv.get(2).id to getSubCategory.
                pricing(cm.serv.get(i).id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return view;
    }

    public void category() {
        pd.show();
        apiInterface.getCategory().enqueue(new Callback<Category_model>() {
            @Override
            public void onResponse(Call<Category_model> call, Response<Category_model> response) {
                pd.dismiss();
                cm = response.body();
                if (cm == null) {
                    // A non-2xx or empty reply goes to onFailure. The spinner then gets no
                    // adapter, and no prices are requested.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The names are added in reply order, which keeps each spinner row aligned with
                // the same index in cm.serv.
                for (int i = 0; i < cm.serv.size(); i++) {
                    cat.add(cm.serv.get(i).name);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, cat);
                // The drop-down rows use the same layout as the closed spinner.
                adapter.setDropDownViewResource(R.layout.spinner_item);
                // Giving the spinner a non-empty adapter selects row 0, and Android then calls
                // onItemSelected for it, which loads the first category's prices without a tap.
                spCategory.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<Category_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getActivity(), "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    public void pricing(String id) {
        // Shown again on every pick, so each category change blocks the screen until its reply
        // arrives.
        pd.show();
        apiInterface.getSubCategory(id).enqueue(new Callback<Serv_cat_model>() {
            @Override
            public void onResponse(Call<Serv_cat_model> call, Response<Serv_cat_model> response) {
                pd.dismiss();
                Serv_cat_model s = response.body();
                if (s == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Each reply replaces the previous adapter, so the list shows only the prices of
                // the latest reply.
                lv.setAdapter(new Pricing_adapter(getActivity(), s.category));
            }

            @Override
            public void onFailure(Call<Serv_cat_model> call, Throwable t) {
                // On failure the previous category's prices stay in the list, under the toast.
                pd.dismiss();
                Toast.makeText(getActivity(), "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }
}
