/*
 * Gson target for job openings read from the responce array, each with designation, vacancy,
 * experience, qualification, skill, location and date strings.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Opening_model {
    /**
     * Starts as an empty list, so a reply without the key still yields an empty open rather than
     * null; an explicit JSON null would still replace it with null.
     */
    @SerializedName("responce")
    public ArrayList<opening> open=new ArrayList<>();
    public static class opening{
        /**
         * Field names differ from keys: name becomes designation.
         */
        @SerializedName("name")
        public String designation;
        @SerializedName("vacancy")
        public String vacancy;
        @SerializedName("experience")
        public String experience;
        @SerializedName("qualification")
        public String qualification;
        @SerializedName("skill")
        public String skill;
        @SerializedName("location")
        public String location;
        @SerializedName("date")
        public String date;
    }
}
