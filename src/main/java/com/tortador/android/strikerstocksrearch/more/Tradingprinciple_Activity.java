/*
 * Shows a fixed, read-only list of trading rules. onCreate binds the layout's WebViews, sets the
 * screen and action-bar titles, then loads each of web1 to web8 with a short hard-coded HTML page.
 * Odd-numbered views hold a capitalised rule headline and the following even-numbered view holds
 * its explanation. Each filled view also has long presses disabled. The options-menu callbacks
 * inflate the shared main menu and turn the action bar's up arrow into a back press.
 */
package com.tortador.android.strikerstocksrearch.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;

public class Tradingprinciple_Activity extends AppCompatActivity{
    /**
     * Each field is bound in onCreate to the view with the matching id in webview_layout, so
     * adding a field also needs a matching id in that layout.
     */
    WebView web1,web2,web3,web4,web5,web6,web7,web8,web9,web10,web11,web12,web13,web14,web15,web16,web17,web18,web19;
    TextView tvTitle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because those lookups search
        // this content view.
        setContentView(R.layout.webview_layout);

        web1 = (WebView) findViewById(R.id.web1);
        web2 = (WebView) findViewById(R.id.web2);
        web3 = (WebView) findViewById(R.id.web3);
        web4 = (WebView) findViewById(R.id.web4);
        web5 = (WebView) findViewById(R.id.web5);
        web6 = (WebView) findViewById(R.id.web6);
        web7 = (WebView) findViewById(R.id.web7);
        web8 = (WebView) findViewById(R.id.web8);
        web9 = (WebView) findViewById(R.id.web9);
        web10 = (WebView) findViewById(R.id.web10);
        web11 = (WebView) findViewById(R.id.web11);
        web12 = (WebView) findViewById(R.id.web12);
        web13 = (WebView) findViewById(R.id.web13);
        web14 = (WebView) findViewById(R.id.web14);
        web15 = (WebView) findViewById(R.id.web15);
        // title_id is a TextView inside the layout, separate from the action bar; both get the
        // same heading in different case.
        tvTitle=(TextView) findViewById(R.id.title_id);
        tvTitle.setText("Trading Principle");
        // These calls assume the theme provides a support action bar; if it does not,
        // getSupportActionBar returns null and this line throws. Enabling home-as-up makes the
        // arrow arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("TRADING PRINCIPLE");

        //web1
        String summary1 = "<html><body><p align=\"justify\">";
        summary1 += "=> STRICTLY FOLLOW STOP LOSS";
        summary1+= "</p></body></html>";
        // loadData treats the page as URL-style data unless it is base64, so a rule text
        // containing '#' or '%' may render cut short or altered; the texts here avoid both.
        web1.loadData(summary1,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        // Returning true consumes the long press, so the WebView never starts its own
        // text-selection handling on that gesture.
        web1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Turning off long-clickable together with the consuming listener above keeps the
        // paragraph from being selected or copied by a long press.
        web1.setLongClickable(false);

        //web2
        String summary2 = "<html><body><p align=\"justify\">";
        // This even-numbered view carries the explanation for the headline loaded into web1; each
        // odd and even pair below follows the same pattern.
        summary2 += "it doesn't matter what so happen. Whoever says, predict and influences you, strictly follows your stop loss which has been determined or given in SMS before entering trade. Stop loss is most important rule of professional trading.";
        summary2+= "</p></body></html>";
        web2.loadData(summary2,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        web2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web2.setLongClickable(false);

        //web3
        String summary3 = "<html><body><p align=\"justify\">";
        summary3 += "=> TRADE IN EACH AND EVERY RECOMMENDATION AND EXACTLY AS PER LEVELS PROVIDED";
        summary3+= "</p></body></html>";
        web3.loadData(summary3,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        web3.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web3.setLongClickable(false);

        //web4
        String summary4 = "<html><body><p align=\"justify\">";
        summary4 += "Do not execute the change if mentioned about rates/prices are not to be had. In case of any doubts and small confusion please call us. Please do not hesitate to call us and discuss the strategies. You pay us for that and we take pleasure in our customers calling us. we are here to serve you.";
        summary4+= "</p></body></html>";
        web4.loadData(summary4,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        web4.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web4.setLongClickable(false);

        //web5
        String summary5 = "<html><body><p align=\"justify\">";
        summary5 += "=> DO EQUAL INVESTMENT IN ALL TRADING CALLS";
        summary5+= "</p></body></html>";
        web5.loadData(summary5,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        web5.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web5.setLongClickable(false);

        //web6
        String summary6 = "<html><body><p align=\"justify\">";
        // The worked example assumes one lot size for the whole month, for instance 2 lots on
        // every script regardless of which script is traded.
        summary6 += "Maintain Uniform strategies for whole month, like if you start trading with 2 lots then maintain the same for whole month. We want to request you to please don't change your lot size for whole month. No matter scripts are different. All scripts should have to trade in Equal Lots";
        summary6+= "</p></body></html>";
        web6.loadData(summary6,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        web6.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web6.setLongClickable(false);

        //web7
        String summary7 = "<html><body><p align=\"justify\">";
        summary7 += "=> REFRESH YOUR MOBILE AND KEEP TRUST";
        summary7+= "</p></body></html>";
        web7.loadData(summary7,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        web7.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web7.setLongClickable(false);

        //web8
        String summary8 = "<html><body><p align=\"justify\">";
        summary8 += "Please refresh your mobile (switch off and on) as soon as in a day. Morning time will be good and make sure your Inbox has a just right space. do not panic in stop Loss call situation. Go for next; your losses can also be recovered.";
        summary8+= "</p></body></html>";
        web8.loadData(summary8,"text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
        web8.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        web8.setLongClickable(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating R.menu.main and returning true makes the menu appear on this screen as well.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled; onBackPressed finishes this activity and returns to the
        // screen that opened it.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Returning true for every item marks it as handled, so menu items other than home are
        // consumed here with no action and never reach the superclass.
        return true;
    }
}
