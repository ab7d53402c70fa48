/*
 * Lists downloadable past-performance files, showing each entry's name beside an Excel or PDF icon
 * chosen by the type given to the constructor for the whole list. Tapping a row's card asks for
 * confirmation in an AlertDialog. A Yes sends the entry's file URL to pdfDownload, which queues it
 * with the system DownloadManager to be saved under the public Downloads folder. The dialog is
 * built on the adapter's context, so that context must be able to show dialogs.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.model.Pastperformance_model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Past_adapter extends ArrayAdapter {
    Context context;
    /**
     * Applies to every row; only the exact value "excel" picks the spreadsheet icon, and it must
     * be non-null because equals is called on it.
     */
    String type;
    ArrayList<Pastperformance_model.performance_list> al = null;
    public Past_adapter(@NonNull Context context, @NonNull ArrayList<Pastperformance_model.performance_list> objects, String type) {
        super(context, R.layout.performance_attach_list, objects);
        this.context= context;
        this.type= type;
        this.al= objects;
    }

    private class ViewHolder{
        private CardView card_view;
        ImageView img;
        TextView tvTitle;
    }

    /**
     * Downloads run in the system service, so this method returns as soon as the request is
     * queued. Any exception while building or queuing the request is printed and swallowed, and
     * the user sees no message.
     */
    public void pdfDownload(String url) {

        try {
            // Spaces are escaped so the URL parses, e.g. "files/past report.pdf" becomes
            // "files/past%20report.pdf"; other characters are left as they are.
            String modifyUrl= url.replaceAll(" ", "%20");
            Log.e("url path", modifyUrl);
            //create download request
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(modifyUrl));
            request.setTitle("Acme Advisory");

            // Below Honeycomb the request keeps the default notification and is not marked for
            // media scanning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            // The URL's last path segment is used as the file name under Downloads.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(modifyUrl).getLastPathSegment());

            //get download service and enqueue file
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        final Pastperformance_model.performance_list past = al.get(position);
        if (convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.performance_attach_list, parent, false);
            viewHolder.tvTitle= (TextView) convertView.findViewById(R.id.pastTitle);
            viewHolder.img= (ImageView) convertView.findViewById(R.id.pastImage);
            viewHolder.card_view= (CardView)convertView.findViewById(R.id.card_view_id);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(past.name);

        if (type.equals("excel")){
            // fit() scales the drawable to the ImageView's measured size, deferring the load until
            // the view has been laid out.
            Picasso.with(getContext()).load(R.drawable.excel).fit().into(viewHolder.img);
        }
        else {
            Picasso.with(getContext()).load(R.drawable.pdf).fit().into(viewHolder.img);
        }

        viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("Download Now!")
                        .setMessage("Do you want to download")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pdfDownload(past.file);
                            }
                        })
                        .setNegativeButton("No" , null)
                        .show();
            }
        });

        return convertView;
    }
}
