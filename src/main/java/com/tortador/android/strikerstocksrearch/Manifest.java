/*
 * Holds the custom C2D_MESSAGE permission name as a string constant under Manifest.permission.
 */
package com.tortador.android.strikerstocksrearch;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.tortador.android.strikerstockresearch.permission.C2D_MESSAGE";
    }
}
