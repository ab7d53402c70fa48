package com.tortador.android.strikerstocksrearch.comman;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.tortador.android.strikerstocksrearch.R;

import java.util.Arrays;
import java.util.List;

/**
 * A spinner for choosing several items: a tap opens a dialog with a tick box per item, and the
 * spinner shows (and getSelectedItem returns) the chosen names joined by ", ".
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    String[] items = new String[0];
    boolean[] selected = new boolean[0];
    ArrayAdapter<String> adapter;

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<String>(context, R.layout.spinner_item);
        super.setAdapter(adapter);
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selected, this)
                .setPositiveButton("OK", null)
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
        refresh();
    }

    public void setItems(List<String> list) {
        items = list.toArray(new String[0]);
        selected = new boolean[items.length];
        refresh();
    }

    /**
     * Leaves only the item at index chosen.
     */
    @Override
    public void setSelection(int index) {
        Arrays.fill(selected, false);
        selected[index] = true;
        refresh();
    }

    /**
     * The chosen names in list order, joined by ", ".
     */
    public String getSelectedItemsAsString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(items[i]);
            }
        }
        return sb.toString();
    }

    /**
     * The spinner's one row is the joined choice.
     */
    void refresh() {
        adapter.clear();
        adapter.add(getSelectedItemsAsString());
        super.setSelection(0);
    }
}
