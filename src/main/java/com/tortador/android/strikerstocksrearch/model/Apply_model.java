/*
 * Gson target for an apply reply: a status string under the key responce, plus a message.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

public class Apply_model {
    @SerializedName("responce")
    public String responce;
    @SerializedName("msg")
    public String msg;
}
