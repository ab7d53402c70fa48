/*
 * Lists a user's subscribed services, one service_list_layout row per
 * UserProfile_model.service_info with its service name, start date and end date. getView uses the
 * view-holder pattern: a row is inflated once, its three TextViews are cached in the tag, and a
 * recycled row has all three texts overwritten on each bind. Dates are shown exactly as the
 * strings held in the model, with no parsing or formatting.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;

import java.util.ArrayList;

public class UserServe_adapter extends ArrayAdapter{
        Context context;
        ArrayList<UserProfile_model.service_info> list = null;

public UserServe_adapter(Context context1, ArrayList<UserProfile_model.service_info> list) {
        super(context1, R.layout.service_list_layout, list);
        this.context = context1;
        this.list = list;
        }

public class ViewHolder {
    TextView tvService,tvEndDate,tvStartDate;
}
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // The index comes from the same list handed to the ArrayAdapter constructor, so position
        // is always within the adapter's count.
        final UserProfile_model.service_info serviceInfo = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.service_list_layout, parent, false);

            holder.tvService=convertView.findViewById(R.id.tvService);
            holder.tvStartDate= convertView.findViewById(R.id.tvStartdate);
            holder.tvEndDate= convertView.findViewById(R.id.tvEnddate);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each of the three fields is set on every bind, which keeps a recycled row from showing a
        // previous service's dates.
        holder.tvService.setText(serviceInfo.service);
        holder.tvStartDate.setText(serviceInfo.start_date);
        holder.tvEndDate.setText(serviceInfo.end_date);


        return convertView;
    }
}
