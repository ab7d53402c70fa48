/*
 * Gson fills each public field from the JSON key named in its @SerializedName; a key absent from
 * the reply leaves its field null.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

/**
 * Company contact details returned by GET contactus.
 */
public class Contact_model {
    @SerializedName("address")
    public String address;
    @SerializedName("phone")
    public String phone;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;
    @SerializedName("timing")
    public String timing;
}
