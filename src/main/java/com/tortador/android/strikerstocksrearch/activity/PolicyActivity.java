/*
 * Wires the four buttons of policy_layout to one click handler, which starts the matching text
 * screen by view id. Each screen opens on top of this activity, so Back returns to the four
 * buttons.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.more.Discalimer;
import com.tortador.android.strikerstocksrearch.more.PrivacyPolicy_Activity;
import com.tortador.android.strikerstocksrearch.more.RefundPolicy_Activity;
import com.tortador.android.strikerstocksrearch.more.Tradingprinciple_Activity;

/**
 * Policy tile: one button for each policy text screen.
 */
public class PolicyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The buttons are kept only so their listeners can be set; onClick itself tells them apart by
     * id.
     */
    Button btnDisclaimer, btnPrivacy, btnRefund, btnTrading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_layout);
        btnDisclaimer = (Button) findViewById(R.id.btnDisclaimer);
        btnPrivacy = (Button) findViewById(R.id.btnPrivacy);
        btnRefund = (Button) findViewById(R.id.btnRefund);
        btnTrading = (Button) findViewById(R.id.btnTrading);
        btnDisclaimer.setOnClickListener(this);
        btnPrivacy.setOnClickListener(this);
        btnRefund.setOnClickListener(this);
        btnTrading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id not listed here does nothing.
        switch (v.getId()) {
            case R.id.btnDisclaimer:
                startActivity(new Intent(this, Discalimer.class));
                break;
            case R.id.btnPrivacy:
                startActivity(new Intent(this, PrivacyPolicy_Activity.class));
                break;
            case R.id.btnRefund:
                startActivity(new Intent(this, RefundPolicy_Activity.class));
                break;
            case R.id.btnTrading:
                startActivity(new Intent(this, Tradingprinciple_Activity.class));
                break;
        }
    }
}
