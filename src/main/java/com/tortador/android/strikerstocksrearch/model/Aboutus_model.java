/*
 * Gson target for the about-us reply, holding four text fields; the JSON key description fills the
 * field main.
 */
package com.tortador.android.strikerstocksrearch.model;

import com.google.gson.annotations.SerializedName;

public class Aboutus_model {
    @SerializedName("goal")
    public String goal;
    @SerializedName("description")
    public String main;
    @SerializedName("mission")
    public String mission;
    @SerializedName("vision")
    public String vision;

}
