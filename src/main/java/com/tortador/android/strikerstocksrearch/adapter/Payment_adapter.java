/*
 * Shows bank account details, one Payment_model.payment per row, binding bank name, name, account
 * number, account type, branch and the registration code field into payment_fragment_list_item.
 * Unlike the other list adapters here, it is typed to its model class, so getItem returns a
 * payment directly.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.Payment_model;

import java.util.ArrayList;

public class Payment_adapter extends ArrayAdapter<Payment_model.payment>{
    Context context;
    ArrayList<Payment_model.payment> list= null;


    public Payment_adapter(Context context, ArrayList<Payment_model.payment> objects) {
        super(context, R.layout.payment_fragment_list_item, objects);
        this.context= context;
        this.list= objects;
    }

    public class ViewHolder{
        TextView accno, accname, bnknam, branch, ifsc, acctype;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        final Payment_model.payment payment= list.get(position);
        if (convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.payment_fragment_list_item , parent , false);
            viewHolder.bnknam= (TextView)convertView.findViewById(R.id.bankname);
            viewHolder.accname= (TextView)convertView.findViewById(R.id.name);
            viewHolder.acctype= (TextView)convertView.findViewById(R.id.type);
            viewHolder.accno= (TextView)convertView.findViewById(R.id.account);
            viewHolder.branch= (TextView)convertView.findViewById(R.id.branch);
            viewHolder.ifsc= (TextView)convertView.findViewById(R.id.regist_code);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Each value is trimmed before display, so " Savings " shows as "Savings". Every one of
        // the six fields must be non-null, or the bind throws a NullPointerException.
        viewHolder.bnknam.setText(payment.bankname.trim());
        viewHolder.accname.setText(payment.pdct_name.trim());
        viewHolder.accno.setText(payment.acc_no.trim());
        viewHolder.acctype.setText(payment.type.trim());
        viewHolder.ifsc.setText(payment.Ifsccode.trim());
        viewHolder.branch.setText(payment.branch.trim());

        return convertView;
    }
}
