/*
 * Gson target for service pricing read from the serprice array; each entry describes one service
 * with its category, texts, four period prices, status and page metadata.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Serv_cat_model {
    @SerializedName("serprice")
    public ArrayList<category> category=new ArrayList<>();
    public static class category{
        @SerializedName("service_id")
        public String service_id;
        @SerializedName("ser_category")
        public String ser_category;
        @SerializedName("cat_id")
        public String cat_id;
        @SerializedName("ser_name")
        public String ser_name;
        /**
         * The key name fills service_name while ser_name keeps its own key, so both names are kept
         * separately.
         */
        @SerializedName("name")
        public String service_name;
        @SerializedName("date")
        public String date;
        @SerializedName("description")
        public String description;
        /**
         * The key features fills feature, and further down demo_call fills sample_calls.
         */
        @SerializedName("features")
        public String feature;
        @SerializedName("ft_status")
        public String ft_status;
        @SerializedName("demo_call")
        public String sample_calls;
        @SerializedName("medium_calls")
        public String medium_calls;
        /**
         * Prices stay strings exactly as sent.
         */
        @SerializedName("half_yearly")
        public String half_yearly;
        @SerializedName("quarterly")
        public String quarterly;
        @SerializedName("monthly")
        public String monthly;
        @SerializedName("yearly")
        public String yearly;
        @SerializedName("status")
        public String status;
        @SerializedName("productdetails")
        public String productdetails;
        @SerializedName("meta_title")
        public String meta_title;
        @SerializedName("meta_keyword")
        public String meta_keyword;
        @SerializedName("meta_description")
        public String meta_description;
        /**
         * The field keeps the key's exact spelling, index_sqatus; correcting only the key would
         * stop Gson filling the field.
         */
        @SerializedName("index_sqatus")
        public String index_sqatus;
    }
}
