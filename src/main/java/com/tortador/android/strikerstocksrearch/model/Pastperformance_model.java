/*
 * Gson target for past-performance results; each entry of the result array pairs a name with a
 * file string.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Pastperformance_model {
    @SerializedName("result")
    public ArrayList<performance_list> pastlist=new ArrayList<>();
    public static class performance_list{
        @SerializedName("name")
        public String name;
        @SerializedName("file")
        public String file;
    }
}
