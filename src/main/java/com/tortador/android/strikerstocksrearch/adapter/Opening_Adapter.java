/*
 * Rows are built from current_opening_page: getView picks the opening at the position, and on
 * first use it inflates the row and caches six TextViews in a holder. It then writes the opening's
 * designation, experience, qualification, vacancy and skill fields into them, with the designation
 * filling both the post and job-title views.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.Opening_model;

import java.util.ArrayList;

/**
 * Lists current job openings; each row shows an Opening_model.opening's details.
 */
public class Opening_Adapter extends ArrayAdapter {
    Context context;
    ArrayList<Opening_model.opening> al = null;
    public Opening_Adapter(Context context, ArrayList<Opening_model.opening> objects) {
        super(context, R.layout.current_opening_page, objects);
        this.context= context;
        this.al= objects;
    }

    /**
     * Private because only getView creates and reads it.
     */
    private class ViewHolder{
        private TextView tvPost, tvVacancy, tvJob, tvQualification, tvLocation, tvExperience;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The new holder is used only on first inflation; recycled rows swap it for the one in
        // their tag, so the six lookups run once per row view.
        ViewHolder viewHolder = new ViewHolder();
        Opening_model.opening opening= al.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.current_opening_page, parent, false);
            viewHolder.tvPost= (TextView) convertView.findViewById(R.id.post);
            viewHolder.tvJob= (TextView) convertView.findViewById(R.id.tvJobTitle);
            viewHolder.tvVacancy= (TextView) convertView.findViewById(R.id.tvVacancy);
            viewHolder.tvQualification= (TextView) convertView.findViewById(R.id.tvQualification);
            viewHolder.tvLocation= (TextView) convertView.findViewById(R.id.tvLocation);
            viewHolder.tvExperience= (TextView) convertView.findViewById(R.id.tvExperience);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every view is set on each bind, so a reused row shows nothing left over from its
        // previous opening.
        viewHolder.tvPost.setText(opening.designation);
        viewHolder.tvJob.setText(opening.designation);
        viewHolder.tvExperience.setText(opening.experience);
        viewHolder.tvQualification.setText(opening.qualification);
        viewHolder.tvVacancy.setText(opening.vacancy);
        viewHolder.tvLocation.setText(opening.skill);


        return convertView;
    }
}
