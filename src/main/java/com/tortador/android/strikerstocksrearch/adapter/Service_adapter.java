package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.Category_model;

import java.util.ArrayList;

/**
 * Raw ArrayAdapter over the service categories; each row shows a Category_model.category.
 */
public class Service_adapter extends ArrayAdapter {
    /**
     * Service_adapter row: each recycled row is bound to the category at its position; tags are
     * stripped from the description, and the divider and description views are hidden.
     */
    Context context;
    ArrayList<Category_model.category> list = null;
    /**
     * Shared by all rows and overwritten on each bind, so after any getView it holds only the last
     * row's stripped description.
     */
    String tag="";
    public Service_adapter(Context context1, ArrayList<Category_model.category> list) {
        super(context1, R.layout.service_attach_list, list);
        this.context = context1;
        this.list = list;
    }

    public class ViewHolder {
        TextView tvServices;
        TextView tvDiscription;
        View v;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // Rows reuse the holder kept in the view's tag, so only new rows pay for the findViewById
        // lookups.
        final Category_model.category categoryRowModels = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.service_attach_list, parent, false);

            holder.tvServices=convertView.findViewById(R.id.tvService);
            holder.tvDiscription=convertView.findViewById(R.id.tvDiscription);
            holder.v =convertView.findViewById(R.id.view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tvServices.setText(categoryRowModels.name);
        // Both views are hidden again on every bind, so a recycled row never shows them even
        // though the description text is still set below.
        holder.v.setVisibility(View.GONE);
        holder.tvDiscription.setVisibility(View.GONE);
        // The non-greedy pattern removes each tag on its own, e.g. "<p>Intraday</p>" becomes
        // "Intraday"; a null description throws inside the try, and the view keeps whatever text a
        // recycled row last held.
        try{
           // strip HTML tags from the description
           tag = categoryRowModels.description.replaceAll("\\<.*?>", "");
            holder.tvDiscription.setText(tag);

        }catch (Exception e){
            e.printStackTrace();
        }


        return convertView;
    }
}
