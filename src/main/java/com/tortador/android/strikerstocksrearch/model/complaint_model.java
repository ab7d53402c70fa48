/*
 * Gson target for a complaint reply holding only the responce status string.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

public class complaint_model {

    @SerializedName("responce")
    public String responce;

}
