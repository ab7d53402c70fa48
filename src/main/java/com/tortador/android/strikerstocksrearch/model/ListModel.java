package com.tortador.android.strikerstocksrearch.model;

/**
 * One dashboard tile: a drawable resource id and its label.
 */
public class ListModel {
    private int icon;
    private String title;

    public ListModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
