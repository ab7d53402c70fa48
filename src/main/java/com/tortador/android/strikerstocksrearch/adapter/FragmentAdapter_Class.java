package com.tortador.android.strikerstocksrearch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tortador.android.strikerstocksrearch.fragment.ApplyNow_frag;
import com.tortador.android.strikerstocksrearch.fragment.CurrentOpening_frag;
import com.tortador.android.strikerstocksrearch.fragment.OverView_frag;

/**
 * Pager adapter for three tabs: overview, current openings and apply now.
 */
public class FragmentAdapter_Class extends FragmentStatePagerAdapter {
    int TabCount;
    public FragmentAdapter_Class(FragmentManager fm , int count) {
        super(fm);
        // The count comes from the caller and should stay at most 3, because getItem has no
        // fragment beyond position 2.
        TabCount = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; the state pager adapter saves and restores fragment
        // state as pages leave and return.
        switch (position){
            case 0:
                OverView_frag tab2 = new OverView_frag();
                return tab2;
            case 1:
                CurrentOpening_frag tab3 = new CurrentOpening_frag();
                return  tab3;
            case 2:
                ApplyNow_frag tab4 = new ApplyNow_frag();
                return  tab4;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return TabCount;
    }
}
