/*
 * Binds each Serv_cat_model.category in the list to a sub_service_layout row that shows its name
 * and description, and makes the row's "more" view open ServiceFullDetails with the entry's fields
 * as extras. getView inflates a row only when no recycled view is offered, caches its three
 * TextViews in a ViewHolder stored as the view's tag, and reuses that holder for recycled rows.
 * The list given to the constructor is both the ArrayAdapter's backing list and the one getView
 * indexes, so row count and lookups agree.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.activity.ServiceFullDetails;
import com.tortador.android.strikerstocksrearch.model.Serv_cat_model;

import java.util.ArrayList;

public class ServiceSubCategory_adapter extends ArrayAdapter<Serv_cat_model.category> {
    private Context context;
    private ArrayList<Serv_cat_model.category> list = null;
    public ServiceSubCategory_adapter(Context context1, ArrayList<Serv_cat_model.category> list) {
        super(context1, R.layout.sub_service_layout, list);
        this.context = context1;
        this.list = list;
    }
    public class ViewHolder {
        TextView tvTitle, tvDiscription,tvMore;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This holder is only used for a newly inflated row; for a recycled view it is replaced by
        // the one stored in the tag.
        ViewHolder holder = new ViewHolder();

        final Serv_cat_model.category categoryRowModels = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.sub_service_layout, parent, false);

            holder.tvTitle=convertView.findViewById(R.id.tvTitle);
            holder.tvDiscription=convertView.findViewById(R.id.tvDescription);
            holder.tvMore=convertView.findViewById(R.id.tvMore);

            convertView.setTag(holder);
        } else {
            // Every recycled view is expected to carry the ViewHolder set below at inflation, so
            // the cast relies on all rows coming from this adapter.
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tvTitle.setText(categoryRowModels.ser_name);
        holder.tvDiscription.setText(categoryRowModels.description);
        // The listener is replaced on every bind, so a recycled row opens the details for the
        // entry it shows now, not the one it was first inflated for.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ServiceFullDetails.class);
                // The receiving activity looks each value up by these exact key strings; note that
                // the description goes out under "overview".
                intent.putExtra("title",categoryRowModels.ser_name);
                intent.putExtra("monthly",categoryRowModels.monthly);
                intent.putExtra("quarterly",categoryRowModels.quarterly);
                intent.putExtra("half_yearly",categoryRowModels.half_yearly);
                intent.putExtra("yearly",categoryRowModels.yearly);
                intent.putExtra("overview",categoryRowModels.description);
                intent.putExtra("samplecall",categoryRowModels.sample_calls);
                intent.putExtra("feature",categoryRowModels.feature);
                intent.putExtra("mediumcall",categoryRowModels.medium_calls);
                context.startActivity(intent);
            }
        });


        return convertView;
    }
}
