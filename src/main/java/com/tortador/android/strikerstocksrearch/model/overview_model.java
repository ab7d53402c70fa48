/*
 * Gson target for a reply that carries a single responce string.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

public class overview_model {
    @SerializedName("responce")
    public String responce;
}
