/*
 * Lists tip messages, one MyTips_model.tipslist per row, showing the service, the message text
 * with markup tags removed, and the date and time. Rows are inflated from notification_list_item
 * only when none is recycled, and their four TextViews are cached in a holder kept as the tag.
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
import com.tortador.android.strikerstocksrearch.model.MyTips_model;

import java.util.ArrayList;

public class Messenger_adapter extends ArrayAdapter {
    Context context;
    ArrayList<MyTips_model.tipslist> al = null;
    /**
     * Scratch field for the cleaned message; each getView call overwrites it before use.
     */
    String filter = "";
    public Messenger_adapter(@NonNull Context context, @NonNull ArrayList<MyTips_model.tipslist> objects) {
        super(context, R.layout.notification_list_item, objects);
        this.context= context;
        this.al= objects;
    }

    public class ViewHolder{
        TextView tvMessage, tvServices,tvDate, tvTime;
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        MyTips_model.tipslist tips= al.get(position);
        if (convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.notification_list_item , null);
            viewHolder.tvServices= (TextView) convertView.findViewById(R.id.tipsService);
            viewHolder.tvMessage= (TextView) convertView.findViewById(R.id.tipdMessage);
            viewHolder.tvDate= (TextView) convertView.findViewById(R.id.tipTime);
            viewHolder.tvTime= (TextView) convertView.findViewById(R.id.tipDate);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // strip HTML tags from the message
        filter= tips.message.replaceAll("\\<.*?>","");
        // The lazy .*? removes each tag on its own, so "<b>Buy</b> now" becomes "Buy now" rather
        // than everything between the first < and the last > vanishing.
        viewHolder.tvMessage.setText(filter);

        viewHolder.tvServices.setText(tips.service);

        viewHolder.tvDate.setText(tips.date);
        viewHolder.tvTime.setText(tips.time);
        return convertView;
    }
}
