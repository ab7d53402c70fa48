/*
 * Lists a user's subscribed services, binding each paid_service entry's service name, start date
 * and end date to one row of service_list_layout. Row views are recycled, with their three
 * TextViews cached in a holder stored as the row's tag.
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

public class Free_adapter extends ArrayAdapter {
    Context context;
    ArrayList<UserProfile_model.paid_service> list = null;

    public Free_adapter(Context context, ArrayList<UserProfile_model.paid_service> objects) {
        super(context, R.layout.service_list_layout, objects);
        this.context = context;
        this.list = objects;
    }

    public class ViewHolder {
        TextView tvService, tvStartDate, tvEndDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is replaced by the tag's holder when the list passes in a recycled row.
        ViewHolder viewHolder = new ViewHolder();
        UserProfile_model.paid_service paid_service = list.get(position);
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's own parameters and leaves
            // attaching the row to the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.service_list_layout, parent, false);
            viewHolder.tvService = (TextView) convertView.findViewById(R.id.tvService);
            viewHolder.tvStartDate = (TextView) convertView.findViewById(R.id.tvStartdate);
            viewHolder.tvEndDate = (TextView) convertView.findViewById(R.id.tvEnddate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The fields are set as plain strings straight from the model, with no date formatting
        // applied here.
        viewHolder.tvService.setText(paid_service.service);
        viewHolder.tvStartDate.setText(paid_service.start_date);
        viewHolder.tvEndDate.setText(paid_service.end_date);
        return convertView;
    }
}
