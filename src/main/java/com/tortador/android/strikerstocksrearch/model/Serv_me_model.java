/*
 * Gson target for the user's services read from the responce array, with service_id and ser_name
 * mapped to id and name.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serv_me_model {
    @SerializedName("responce")
    public ArrayList<service> serv=new ArrayList<>();
    public static class service{
        @SerializedName("service_id")
        public String id;
        @SerializedName("ser_name")
        public String name;
    }
}
