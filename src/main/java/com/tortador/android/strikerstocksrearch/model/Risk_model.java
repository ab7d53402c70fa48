/*
 * Gson target for stored risk-profile answers: the responce array holds entries with client
 * contact fields, eighteen numbered answers, a total score and a service.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Risk_model {
    @SerializedName("responce")
    public ArrayList<risk> risk=new ArrayList<>();
    public static class risk{
        @SerializedName("uid")
        public String uid;
        @SerializedName("email")
        public String email;
        @SerializedName("mobile")
        public String mobile;
        /**
         * The key client_name fills name.
         */
        @SerializedName("client_name")
        public String name;
        /**
         * The keys ques_1 to ques_18 map in order onto the named fields that follow, from
         * age_group to pertains. Renaming a field leaves its key, and so the parsing, unchanged,
         * but changing a key number moves the answer to another field.
         */
        @SerializedName("ques_1")
        public String age_group;
        @SerializedName("ques_2")
        public String Occupation;
        @SerializedName("ques_3")
        public String Annual;
        @SerializedName("ques_4")
        public String support;
        @SerializedName("ques_5")
        public String EMIs;
        @SerializedName("ques_6")
        public String invested;
        @SerializedName("ques_7")
        public String Investment;
        @SerializedName("ques_8")
        public String financial;
        @SerializedName("ques_9")
        public String capacity;
        @SerializedName("ques_10")
        public String amount;
        @SerializedName("ques_11")
        public String keep;
        @SerializedName("ques_12")
        public String related;
        @SerializedName("ques_13")
        public String previous;
        @SerializedName("ques_14")
        public String hold;
        @SerializedName("ques_15")
        public String fund;
        @SerializedName("ques_16")
        public String highreturn;
        @SerializedName("ques_17")
        public String falls;
        @SerializedName("ques_18")
        public String pertains;
        /**
         * The score is kept as a string, so any arithmetic on it needs parsing first.
         */
        @SerializedName("total_score")
        public String total_score;
        @SerializedName("service")
        public String service;

    }
}
