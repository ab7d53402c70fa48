/*
 * Gson target for the banks reply; each payment entry carries bank account details, several of
 * them read from keys named for product fields.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Payment_model {
    /**
     * Empty by default, so a reply missing the banks key parses to an empty list.
     */
    @SerializedName("banks")
    public ArrayList<payment> pay=new ArrayList<>();
    public static class payment{
        @SerializedName("id")
        public String id;
        @SerializedName("pdct_name")
        public String pdct_name;
        /**
         * Several fields reuse unrelated JSON keys: heading fills type, short_desc acc_no,
         * description branch.
         */
        @SerializedName("heading")
        public String type;
        @SerializedName("short_desc")
        public String acc_no;
        @SerializedName("description")
        public String branch;
        @SerializedName("date")
        public String date;
        /**
         * The key pdct_image fills image.
         */
        @SerializedName("pdct_image")
        public String image;
        @SerializedName("del_status")
        public String del_status;
        @SerializedName("status")
        public String status;
        @SerializedName("acholder")
        public String acholder;
        /**
         * The key cover_image fills Ifsccode.
         */
        @SerializedName("cover_image")
        public String Ifsccode;
        @SerializedName("bankname")
        public String bankname;
    }
}
