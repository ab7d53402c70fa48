/*
 * Builds a three-tab screen whose tabs and ViewPager pages stay in step. The adapter is sized from
 * the tab count, swiping changes the selected tab, and selecting a tab moves the pager.
 */
package com.tortador.android.strikerstocksrearch.more;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.FragmentAdapter_Class;

/**
 * Career tile: overview, current openings and apply now as three tabs over a ViewPager.
 */
public class Career_activity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    FragmentAdapter_Class adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.career_layout);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout.addTab(tabLayout.newTab().setText("Overview"));
        tabLayout.addTab(tabLayout.newTab().setText("Current openings"));
        tabLayout.addTab(tabLayout.newTab().setText("Apply now"));
        // The adapter receives getTabCount(), which is 3 here, so the tabs must be added before
        // this line.
        adapter = new FragmentAdapter_Class(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Both listeners are needed. With only one of them, either swiping or tapping would leave
        // the other view behind.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
