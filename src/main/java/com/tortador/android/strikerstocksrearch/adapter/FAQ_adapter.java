/*
 * Shows a question-and-answer list in which each row gets the FAQ_model at its position. The
 * question and answer TextViews are looked up once, when the row is first inflated, and are reused
 * through the row's tag afterwards.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.FAQ_model;

import java.util.ArrayList;

public class FAQ_adapter extends ArrayAdapter{
    Context context;
    ArrayList<FAQ_model> al = null;
    public FAQ_adapter(@NonNull Context context, @NonNull ArrayList<FAQ_model> objects) {
        super(context, R.layout.faq_attach_list, objects);
        this.context= context;
        this.al= objects;

    }

    public class ViewHolder{
        TextView tvQuestion, tvAnswer;
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // This fresh holder is kept only when a new row is inflated; a recycled row replaces it
        // with the one saved in its tag.
        ViewHolder viewHolder = new ViewHolder();
        FAQ_model faq_model= al.get(position);
        if (convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.faq_attach_list, null);
            viewHolder.tvAnswer= (TextView) convertView.findViewById(R.id.tvAns);
            viewHolder.tvQuestion= (TextView) convertView.findViewById(R.id.tvQue);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // Both fields are rewritten on every call, so a recycled row never keeps text from the
        // item it showed before.
        viewHolder.tvAnswer.setText(faq_model.getAnswer());
        viewHolder.tvQuestion.setText(faq_model.getQuestion());

        return convertView;
    }
}
