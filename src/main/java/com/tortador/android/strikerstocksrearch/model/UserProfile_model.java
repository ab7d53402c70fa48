/*
 * Gson target for the profile reply: detail holds profile entries, while ft_services and
 * paid_services hold service periods with start and end dates.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserProfile_model {
    /**
     * UserProfile_frag reads only the first entry and takes its failure path when this list is
     * empty.
     */
    @SerializedName("detail")
    public ArrayList<profile> userpro=new ArrayList<>();
    @SerializedName("ft_services")
    public ArrayList<service_info> serviceinfo=new ArrayList<>();
    /**
     * Passed to the list adapter on the profile screen.
     */
    @SerializedName("paid_services")
    public ArrayList<paid_service> paid_serve=new ArrayList<>();
    public static class profile{
        @SerializedName("name")
        public String name;
        @SerializedName("email")
        public String email;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("regdate")
        public String regdate;
        @SerializedName("payment_status")
        public String payment_status;
        /**
         * Key pan fills panno.
         */
        @SerializedName("pan")
        public String panno;
        @SerializedName("city")
        public String city;
        @SerializedName("country")
        public String country;
        /**
         * The keys freetrial and ftstatus fill free_trial and free_status.
         */
        @SerializedName("freetrial")
        public String free_trial;
        @SerializedName("ftstatus")
        public String free_status;
    }
    /**
     * Has the same shape as paid_service, but each class is bound to its own list key.
     */
    public static class service_info{
        @SerializedName("service")
        public String service;
        @SerializedName("start_date")
        public String start_date;
        @SerializedName("end_date")
        public String end_date;
    }
    public static class paid_service{
        @SerializedName("service")
        public String service;
        @SerializedName("start_date")
        public String start_date;
        @SerializedName("end_date")
        public String end_date;
    }
}
