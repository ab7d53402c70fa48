/*
 * Fills each dashboard list row with a ListModel's title and icon, inflating dashboard_attach_list
 * only when the list has no recycled row to hand over, and otherwise reusing the TextView and
 * ImageView references kept in the row's tag.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.ListModel;

import java.util.ArrayList;

public class Dash_adapter extends ArrayAdapter {
    Context context;
    ArrayList<ListModel> al = null;
    public Dash_adapter(Context context, ArrayList<ListModel> objects) {
        super(context, R.layout.dashboard_attach_list, objects);
        this.context= context;
        this.al= objects;
    }

    private  class ViewHolder {
        private TextView tvTitle;
        private ImageView icon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();
        ListModel arraylist= al.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.dashboard_attach_list, parent, false);
            viewHolder.tvTitle= (TextView) convertView.findViewById(R.id.tvDash);
            viewHolder.icon= (ImageView) convertView.findViewById(R.id.dashImage);

            // Storing the holder as the tag lets a recycled row skip the findViewById lookups in
            // the else branch below.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(arraylist.getTitle());
        // getIcon must return a drawable resource id, since setImageResource takes an int resource
        // rather than a bitmap.
        viewHolder.icon.setImageResource(arraylist.getIcon());


        return convertView;
    }
}
