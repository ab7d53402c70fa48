/*
 * Gson target for the invoice list read from the responce array; each invoice has an id, a PDF
 * path, a reminder date, a total and a services text.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Invoice_model {
    @SerializedName("responce")
    public ArrayList<invoice> inv=new ArrayList<>();
    public static class invoice{
        /**
         * The key id fills inv_id and the key services fills service.
         */
        @SerializedName("id")
        public String inv_id;
        @SerializedName("pdfpath")
        public String pdfpath;
        @SerializedName("remind_date")
        public String remind_date;
        @SerializedName("total_amt")
        public String total_amt;
        @SerializedName("services")
        public String service;
    }
}
