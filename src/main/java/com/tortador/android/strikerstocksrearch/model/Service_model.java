/*
 * Gson target for the services list; each entry pairs an id with the s_name string.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Service_model {
    @SerializedName("services")
    public ArrayList<service> serv=new ArrayList<>();
    public static class service{
        @SerializedName("id")
        public String id;
        @SerializedName("s_name")
        public String s_name;
    }
}
