package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Job openings list under the key responce.
 */
public class Opening_model {
    @SerializedName("responce")
    public ArrayList<openng> open=new ArrayList<>();
    public static class openng{
        /**
         * Field names differ from keys: name becomes designation, vacancy vancancy.
         */
        @SerializedName("name")
        public String designation;
        @SerializedName("vacancy")
        public String vancancy;
        @SerializedName("experience")
        public String experinecce;
        @SerializedName("qualification")
        public String qulification;
        @SerializedName("skill")
        public String skill;
        @SerializedName("location")
        public String location;
        @SerializedName("date")
        public String date;
    }
}
