/*
 * Gson target for replies carrying a status, a user id and a file string; the profile screen reads
 * file as the image URL.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

public class Signup_model {
    @SerializedName("responce")
    public String responce;

    @SerializedName("userid")
    public String userid;

    @SerializedName("file")
    public String file;


}
