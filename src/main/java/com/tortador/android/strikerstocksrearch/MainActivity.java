/*
 * Picks the first screen for R.id.container from the launching intent's "fragment" extra: "tips"
 * gives Messenger_frag, and any other value or no extra gives Dashboard. After that, each
 * options-menu pick either swaps the fragment in that container through show, with a fade, or
 * starts a separate activity. Fragment screens replace one another in place. Activity screens
 * stack on top of this one, so Back returns here.
 */
package com.tortador.android.strikerstocksrearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.tortador.android.strikerstocksrearch.activity.Pastperformance_activity;
import com.tortador.android.strikerstocksrearch.activity.Report_Activity;
import com.tortador.android.strikerstocksrearch.activity.TermsAndConditionActivity;
import com.tortador.android.strikerstocksrearch.fragment.Complaint_fragment;
import com.tortador.android.strikerstocksrearch.fragment.Dashboard;
import com.tortador.android.strikerstocksrearch.fragment.FreeStatus_frag;
import com.tortador.android.strikerstocksrearch.fragment.Messenger_frag;
import com.tortador.android.strikerstocksrearch.fragment.UserProfile_frag;
import com.tortador.android.strikerstocksrearch.more.Risk_Activity;

/**
 * Main screen: the dashboard (or, from a push message, the tips) in R.id.container; its options
 * menu leads to the user's own screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Calling equals on the literal means a missing extra, read as null, falls through to the
        // dashboard instead of throwing.
        if ("tips".equals(getIntent().getStringExtra("fragment"))) {
            show(new Messenger_frag());
        } else {
            show(new Dashboard());
        }
    }

    /**
     * replace removes whatever fragment the container holds, so only one screen shows at a time.
     * No back-stack entry is added, so Back leaves the activity rather than returning to the
     * previous fragment.
     */
    private void show(Fragment fragment) {
        FragmentTransaction fragt = getSupportFragmentManager().beginTransaction();
        // The animations apply only to operations added after this call, so it must come before
        // replace.
        fragt.setCustomAnimations(R.anim.fadein, R.anim.fade_out);
        fragt.replace(R.id.container, fragment);
        // commit is asynchronous: the new fragment is attached on a later pass of the main loop,
        // not before this method returns.
        fragt.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_screens, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuDashboard:
                show(new Dashboard());
                break;
            case R.id.menuProfile:
                show(new UserProfile_frag());
                break;
            case R.id.menuTips:
                show(new Messenger_frag());
                break;
            case R.id.menuFreeStatus:
                show(new FreeStatus_frag());
                break;
            case R.id.menuComplaint:
                show(new Complaint_fragment());
                break;
            case R.id.menuRisk:
                startActivity(new Intent(this, Risk_Activity.class));
                break;
            case R.id.menuPast:
                // Pastperformance_activity gets the key "excel" with the same string as its value;
                // Report_Activity below gets "pdf" the same way.
                startActivity(new Intent(this, Pastperformance_activity.class).putExtra("excel", "excel"));
                break;
            case R.id.menuReports:
                startActivity(new Intent(this, Report_Activity.class).putExtra("pdf", "pdf"));
                break;
            case R.id.menuTerms:
                startActivity(new Intent(this, TermsAndConditionActivity.class));
                break;
            default:
                // Ids not listed here, such as the home button, go to the superclass, which
                // decides whether they are handled.
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the item as consumed for each case that broke out of the switch.
        return true;
    }
}
