/*
 * Supplies the pages of a tabbed pager: the three positions map to an overview, a current-openings
 * and an apply-now fragment. The tab count passed to the constructor sets how many pages the pager
 * asks for.
 */
package com.tortador.android.strikerstocksrearch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tortador.android.strikerstocksrearch.fragment.ApplyNow_frag;
import com.tortador.android.strikerstocksrearch.fragment.CurrentOpening_frag;
import com.tortador.android.strikerstocksrearch.fragment.OverView_frag;

public class FragmentAdapter_Class extends FragmentStatePagerAdapter {
    int TabCount;
    public FragmentAdapter_Class(FragmentManager fm , int count) {
        super(fm);
        TabCount = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new OverView_frag();
            case 1:
                return new CurrentOpening_frag();
            case 2:
                return new ApplyNow_frag();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The pager only requests positions 0 to TabCount - 1, so this value bounds which switch
        // cases are reached.
        return TabCount;
    }
}
