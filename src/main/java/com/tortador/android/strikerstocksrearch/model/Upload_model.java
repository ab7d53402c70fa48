/*
 * Gson target for an upload reply holding only the responce status string.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

public class Upload_model {
    @SerializedName("responce")
    public String responce;
}
