/*
 * Gson target for the tips reply; each tipslist entry holds a message, its service, and the date
 * and time as separate strings.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyTips_model {
    @SerializedName("tips")
    public ArrayList<tipslist> tips=new ArrayList<>();
    public static class tipslist{
        @SerializedName("message")
        public String message;
        @SerializedName("service")
        public String service;
        @SerializedName("date")
        public String date;
        @SerializedName("time")
        public String time;
    }
}
