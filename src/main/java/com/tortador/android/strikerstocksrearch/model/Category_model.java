/*
 * Gson target for the categories reply, each entry carrying an id, name, description, benefits
 * text and four plan-period values.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category_model {
    @SerializedName("categories")
    public ArrayList<category> serv=new ArrayList<>();
    public static class category{
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
        /**
         * Period values stay strings exactly as sent; quaterly and benifits keep the key spelling,
         * so renaming their keys would stop Gson filling them.
         */
        @SerializedName("quaterly")
        public String quaterly;
        @SerializedName("yearly")
        public String yearly;
        @SerializedName("benifits")
        public String benifits;
        @SerializedName("halfyearly")
        public String halfyearly;
        @SerializedName("monthly")
        public String monthly;

    }
}
