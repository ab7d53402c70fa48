/*
 * Shows one invoice per row, with its number, total, reminder date and service names, and opens
 * the invoice's PDF link when the row's card is tapped. getView binds the data and installs a
 * click listener that calls pdf, which hands the link to whatever app handles an ACTION_VIEW
 * intent.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.Invoice_model;

import java.util.ArrayList;

public class Invoice_adapter extends ArrayAdapter {
    Context context;
    ArrayList<Invoice_model.invoice> list = null;
    /**
     * Scratch space reused by each getView call; it holds only the last bound row's formatted
     * text.
     */
    String service;

    public Invoice_adapter(Context context, ArrayList<Invoice_model.invoice> objects) {
        super(context, R.layout.invoicelist_layout, objects);
        this.context = context;
        this.list = objects;
    }

    public class ViewHolder {
        TextView tvInvNo, tvAmount, tvService, tvDate;
        CardView invoice;
    }

    // Opens the invoice PDF link in an external viewer
    public  void pdf(String p){
        Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(p));
        context.startActivity( browse );

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        final Invoice_model.invoice invoice = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.invoicelist_layout, parent, false);
            viewHolder.tvInvNo = (TextView) convertView.findViewById(R.id.invNo);
            viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.amount);
            viewHolder.tvService = (TextView) convertView.findViewById(R.id.service);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.Date);
            viewHolder.invoice = (CardView) convertView.findViewById(R.id.invoiceCard);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvInvNo.setText(invoice.inv_id);
        viewHolder.tvAmount.setText(invoice.total_amt);
        // Commas become blank-line breaks, so a service value of "A,B" displays as A, then an
        // empty line, then B.
        service= invoice.service.replaceAll(",","\n\n") ;
        viewHolder.tvService.setText(service);
        viewHolder.tvDate.setText(invoice.remind_date);

        // A new listener is set on each bind, replacing the one from the row's previous item, so a
        // tap opens the PDF of the invoice now shown.
        viewHolder.invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdf(invoice.pdfpath);
            }
        });

        return convertView;
    }
}
