/*
 * Gson target for the country list; each entry pairs an id with the nicename display string from
 * the JSON.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Country_model {
    @SerializedName("countries")
    public ArrayList<countrylist> countrylist=new ArrayList<>();
    public static class countrylist{
        @SerializedName("id")
        public String id;
        @SerializedName("nicename")
        public String nicename;
    }
}
