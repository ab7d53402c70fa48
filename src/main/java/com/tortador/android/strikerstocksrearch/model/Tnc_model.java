/*
 * Gson target holding the terms-and-conditions text and the disclaimer text.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

public class Tnc_model {
    @SerializedName("tandc")
    public String tandc;
    @SerializedName("disclaimer")
    public String disclaimer;
}
