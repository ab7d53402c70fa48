/*
 * Lists service plans with their monthly, quarterly, half-yearly and yearly prices; each of the
 * four buy buttons opens the PayUmoney screen with that plan's price and the user's name as
 * extras. The name comes from an asynchronous Retrofit profile request keyed by the session's id.
 * Its callback writes the shared name field that every row's click listeners read at tap time.
 * Until a response with a non-empty profile arrives, taps pass the initial empty string.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.activity.PayUmoney;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Serv_cat_model;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Pricing_adapter extends ArrayAdapter {
    Context context;
    ArrayList<Serv_cat_model.category> list = null;
    SessionManagment sd;
    APIInterface apiInterface;
    /**
     * Shared by all rows and the callback; it starts empty and takes the first profile's name once
     * a successful response arrives.
     */
    String name= "";



    public Pricing_adapter(Context context, ArrayList<Serv_cat_model.category> listModel) {
        super(context, R.layout.pricing_attach_list, listModel);
        this.context = context;
        this.list = listModel;
    }

    public class ViewHolder {
        TextView tvService,tvMonth, tvQuarter, tvHalf, tvYear,tvBuyMonth,tvBuyquater, tvBuyHalf, tvBuyYear;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        final Serv_cat_model.category pricing = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.pricing_attach_list, parent, false);
            // fetch the user's name to pass along to the payment screen
            apiInterface= APIClient.getClient().create(APIInterface.class);
            sd= new SessionManagment(getContext());
            apiInterface.getuserprofile(sd.getKEY_ID()).enqueue(new Callback<UserProfile_model>() {
                @Override
                public void onResponse(Call<UserProfile_model> call, Response<UserProfile_model> response) {
                    UserProfile_model profile_model= response.body();
                    // An error status or an empty profile list takes the failure path.
                    if (profile_model == null || profile_model.userpro.isEmpty()) {
                        // The HttpException is built from the response so that onFailure gets a
                        // Throwable; onFailure only cancels the call, so name keeps its previous
                        // value.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Only the first profile entry is read; any further entries are ignored.
                    name= profile_model.userpro.get(0).name;
                }

                @Override
                public void onFailure(Call<UserProfile_model> call, Throwable t) {
                    // Failures are dropped without a retry or a message.
                    call.cancel();
                }
            });

            viewHolder.tvService = (TextView) convertView.findViewById(R.id.tvServices);
            viewHolder.tvMonth= (TextView)convertView.findViewById(R.id.tvMonthly);
            viewHolder.tvQuarter= (TextView)convertView.findViewById(R.id.tvQuarterly);
            viewHolder.tvHalf= (TextView)convertView.findViewById(R.id.tvHalfyearly);
            viewHolder.tvYear= (TextView)convertView.findViewById(R.id.tvYearly);
            viewHolder.tvBuyMonth= (TextView)convertView.findViewById(R.id.tvButMonthly);
            viewHolder.tvBuyquater= (TextView)convertView.findViewById(R.id.tvBuyQuarterly);
            viewHolder.tvBuyHalf= (TextView)convertView.findViewById(R.id.tvBuyHalf);
            viewHolder.tvBuyYear= (TextView)convertView.findViewById(R.id.tvBuyYear);



            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Prices are shown as the model supplies them, with no currency formatting here.
        viewHolder.tvService.setText(pricing.ser_name);
        viewHolder.tvMonth.setText(pricing.monthly);
        viewHolder.tvQuarter.setText(pricing.quarterly);
        viewHolder.tvHalf.setText(pricing.half_yearly);
        viewHolder.tvYear.setText(pricing.yearly);

        // Listeners are reattached on each bind so they capture this row's pricing object; name is
        // read when the button is tapped, not when the listener is made.
        viewHolder.tvBuyMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PayUmoney.class);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context, which the adapter's context may be.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("price", pricing.monthly);
                // The monthly button alone adds an integer id extra of 1; the other three send
                // just price and name.
                intent.putExtra("id", 1);
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });

        viewHolder.tvBuyquater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PayUmoney.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("price", pricing.quarterly);
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });

        viewHolder.tvBuyHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PayUmoney.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("price", pricing.half_yearly);
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });

        viewHolder.tvBuyYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PayUmoney.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("price", pricing.yearly);
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });


        return convertView;
    }
}
