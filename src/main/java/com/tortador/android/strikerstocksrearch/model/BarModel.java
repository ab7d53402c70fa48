/*
 * Gson target for chart data: the Posts array becomes bar, with one barlist entry per date
 * carrying profit and loss totals as strings.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BarModel {
    @SerializedName("Posts")
    public ArrayList<barlist> bar=new ArrayList<>();
    public static class barlist{
        @SerializedName("date")
        public String date;
        @SerializedName("totalprofit")
        public String totalprofit;
        @SerializedName("totalloss")
        public String totalloss;
    }
}
