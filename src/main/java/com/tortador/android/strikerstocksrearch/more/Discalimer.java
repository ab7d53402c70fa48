/*
 * Shows a fixed legal-notice screen. onCreate inflates one layout, finds sixteen WebViews and two
 * heading TextViews, and fills each WebView with one hard-coded paragraph wrapped in a small
 * justified HTML page. Right after loading, every WebView gets a long-press listener that consumes
 * the gesture and has long-click turned off, so the text can be read but not selected by long
 * press. The action bar shows an up arrow with an empty title, and the layout's own heading
 * TextView names the screen instead. onOptionsItemSelected maps the up arrow to the back action,
 * and no state besides the view references outlives onCreate.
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

public class Discalimer extends AppCompatActivity {
    /**
     * One reference per paragraph slot in webview_layout. The numbering matches the web1 to web16
     * ids and the text1 to text16 order, so adding a paragraph needs a new id in the layout, a
     * field here and a matching block in onCreate.
     */
    WebView web1, web2, web3, web4, web5, web6, web7, web8, web9, web10, web11, web12, web13, web14,
            web15, web16;
    /**
     * tvTitle receives the screen heading and tv2 a second heading. Both are set once in onCreate
     * and never changed afterwards.
     */
    TextView tvTitle,tv2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById call below, because those lookups search this
        // inflated layout. Without it they return null and the first setText or loadData call
        // throws.
        setContentView(R.layout.webview_layout);
        web1 = (WebView) findViewById(R.id.web1);
        web2 = (WebView) findViewById(R.id.web2);
        web3 = (WebView) findViewById(R.id.web3);
        web4 = (WebView) findViewById(R.id.web4);
        web5= (WebView) findViewById(R.id.web5);
        web6 = (WebView) findViewById(R.id.web6);
        web7 = (WebView) findViewById(R.id.web7);
        web8 = (WebView) findViewById(R.id.web8);
        web9 = (WebView) findViewById(R.id.web9);
        web10 = (WebView) findViewById(R.id.web10);
        web11 = (WebView) findViewById(R.id.web11);
        web12= (WebView) findViewById(R.id.web12);
        web13 = (WebView) findViewById(R.id.web13);
        web14 = (WebView) findViewById(R.id.web14);
        web15 = (WebView) findViewById(R.id.web15);
        web16 = (WebView) findViewById(R.id.web16);
        tvTitle=(TextView)findViewById(R.id.title_id);
        tv2=(TextView)findViewById(R.id.tv2);
        // The visible screen name comes from this TextView, since the action bar title is set to
        // empty further down.
        tvTitle.setText("DISCLAIMER");
        tv2.setText("GOVERNING LAW");

        // These three calls together show the up arrow, whose press arrives in
        // onOptionsItemSelected as android.R.id.home. getSupportActionBar returns null when the
        // theme supplies no action bar, so this screen relies on a theme that has one.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears only the title text; the home and up flags set just above stay in effect.
        getSupportActionBar().setTitle(""); //hide the default title


        // Every paragraph is built the same way: an opening html, body and justified-paragraph
        // prefix, then the text, then the matching closing tags. The WebView therefore renders
        // each one as a single justified block.
        String text1 = "<html><body><p align=\"justify\">";
        text1 += "  The Investment advisory services related to stock & commodity market are purely a view point of a group of individuals and there is no guarantee on the returns. Hence all the visitors are requested to apply their prudence and consult their Investment advisor before acting on any of the recommendations by this site or any of its mode. Neither Bluefin Market Advisory nor any of its promoters, members, or employees hold any responsibility of any losses incurred (if any) by acting on the recommendations.";
        text1 += "</p></body></html>";
        // loadData takes the whole page as an in-memory string with text/html as its mime type, so
        // nothing is fetched from the network. The same third argument is passed unchanged to all
        // sixteen calls.
        web1.loadData(text1, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        // Returning true marks the long press as handled, so the WebView's own long-press
        // handling, such as starting text selection, does not run.
        web1.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Combined with the consuming listener above, this keeps a long press from selecting or
        // copying the paragraph. The listener-plus-flag pair is repeated unchanged after each of
        // the sixteen loadData calls.
        web1.setLongClickable(false);

        // Same wrap, load and long-press pattern as the first paragraph; only the text and the
        // target view change.
        String text2 = "<html><body><p align=\"justify\">";
        text2 += "All data and reports at Bluefin Market Advisory are only information services for subscribers and are not individualized recommendations to buy or sell securities, nor offers to buy or sell securities. Under any circumstances the subscription amount paid to Bluefin Market Advisory are not refundable.";
        text2 += "</p></body></html>";
        web2.loadData(text2, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web2.setLongClickable(false);


        String text3 = "<html><body><p align=\"justify\">";
        text3 += "Investment in stock & commodity market has its own risks. Sincere efforts have been made to present the right investment perspective. The information contained herein is based on analysis and on sources that we consider reliable. We, however, do not vouch for the accuracy or the completeness thereof. This material is for personal information and we are not responsible for any loss incurred due to it & take no responsibility whatsoever for any financial profits or loss which may arise from the recommendations above.";
        text3 += "</p></body></html>";
        web3.loadData(text3, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web3.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web3.setLongClickable(false);

        String text4 = "<html><body><p align=\"justify\">";
        // The domain name in this paragraph is plain text inside a p element with no anchor, so it
        // renders without a link.
        text4 += "This Website www.bluefinmarketadvisory.example is for information purposes only. The information contained on this should not be construed as an offer to sell, a solicitation of an offer to buy, or a recommendation for the units of the schemes of Bluefin Market Advisory. Bluefin Market Advisory is neither responsible nor liable for third party content provided or content from any other aspect of any other Website, which may be accessed from this Website.";
        text4 += "</p></body></html>";
        web4.loadData(text4, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web4.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web4.setLongClickable(false);

        String text5 = "<html><body><p align=\"justify\">";
        text5 += "Our Clients (Paid Or Unpaid), Any third party or anyone else have no rights to forward or share our calls or SMS or Reports or Any Information Provided by us to/with anyone which is received directly or indirectly by them. If found so then Serious Legal Actions can be taken.";
        text5 += "</p></body></html>";
        web5.loadData(text5, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web5.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web5.setLongClickable(false);


        String text6 = "<html><body><p align=\"justify\">";
        text6 += "The content of the site and the interpretation of data are solely the personal views of the contributors. Bluefin Market Advisory reserves the right to make modifications and alterations to the content of the website. Users are advised to use the data for the purpose of information only and rely on their own judgment while making investment decisions. The values of all the indices displayed in the website, are delayed by 10-15 minutes. The investments discussed or recommended may not be suitable for all investors. Bluefin Market Advisory does not warranty the timeliness, accuracy or quality of the electronic content.";
        text6 += "</p></body></html>";
        web6.loadData(text6, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web6.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web6.setLongClickable(false);


        String text7 = "<html><body><p align=\"justify\">";
        text7 += " A possibility exists that the site could include inaccuracies or errors. Additionally, a possibility exist that unauthorized additions, deletions or alterations could be made by third parties to the site. Although Bluefin Market Advisory attempts to ensure the integrity, correctness and authenticity of the site, it makes no guarantees whatsoever as to its completeness, correctness or accuracy. In the event, that such an inaccuracy arises, please inform Bluefin Market Advisory so that it can be corrected.";
        text7 += "</p></body></html>";
        web7.loadData(text7, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web7.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web7.setLongClickable(false);

        String text8 = "<html><body><p align=\"justify\">";
        text8 += "The price and value of investments and the income derived from them can go up or down and you may not get back the the capital invested. Changes in the rate of exchange may have an adverse effect on the value, price and income of investments in deposits other than your own. Past performance is not necessarily an indicator of future performance.";
        text8 += "</p></body></html>";
        web8.loadData(text8, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web8.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web8.setLongClickable(false);


        String text9 = "<html><body><p align=\"justify\">";
        text9 += "The content of the website cannot be copied, reproduced, republished, uploaded, posted, transmitted or distributed for any non-personal use without obtaining prior permission from Bluefin Market Advisory. We reserve the right to terminate the accounts of subscribers/customers, who violate the proprietary rights, in addition to necessary legal action.";
        text9 += "</p></body></html>";
        web9.loadData(text9, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web9.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web9.setLongClickable(false);


        String text10 = "<html><body><p align=\"justify\">";
        text10 += "Bluefin Market Advisory and its owners/affiliates are not liable for damages caused by any performance, failure of performance, error, omission, interruption, deletion, defect, delay in transmission or operations, computer virus, communications line failure, and unauthorized access to the personal accounts. Angel is not responsible for any technical failure or malfunction of the software or delays of any kind. We are also not responsible for non-receipt of registration details or e-mails.";
        text10 += "</p></body></html>";
        web10.loadData(text10, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web10.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web10.setLongClickable(false);


        String text11 = "<html><body><p align=\"justify\">";
        text11 += "Bluefin Market Advisory is not responsible for the content of any of the linked sites. By providing access to other web-sites, Bluefin Market Advisory is neither recommending nor endorsing the content available in the linked websites.";
        text11 += "</p></body></html>";
        web11.loadData(text11, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web11.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web11.setLongClickable(false);


        String text12 = "<html><body><p align=\"justify\">";
        text12 += "You agree that the information gathered from your profile will be used to enhance your experience on the website. We will not rent or sell the profile to any third party. In case of a contest or a promotion scheme, we reserve the right to share the users profile with the sponsors. In the event of necessary credit checks and collection of payments, Bluefin Market Advisory can disclose such information to other authorities in good faith. Bluefin Market Advisory will use all or any part of the service and change terms without any obligation.";
        text12 += "</p></body></html>";
        web12.loadData(text12, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web12.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web12.setLongClickable(false);


        String text13 = "<html><body><p align=\"justify\">";
        text13 += "This website is for the exclusive purpose of transactions to be carried out within the territorial jurisdiction of India and all such transactions shall be governed by the laws in India. Notice is hereby given that Non Resident Indians (NRI's) and Foreign Nationals accessing this web site and opting to transact thereon shall do so after due verification at their end of their eligibility to do so. Bluefin Market Advisory undertakes no responsibility for such pre-eligibility of qualification on part of Non-Resident Indians (NRI's) or Foreign Nationals to transact on this website.";
        text13 += "</p></body></html>";
        web13.loadData(text13, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web13.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web13.setLongClickable(false);


        String text14 = "<html><body><p align=\"justify\">";
        text14 += "You understand and agree that no joint venture, partnership, employment or agency relationship exists between you and Bluefin Market Advisory as a result of this agreement or on account of use of our web site.";
        text14 += "</p></body></html>";
        web14.loadData(text14, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web14.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web14.setLongClickable(false);


        String text15 = "<html><body><p align=\"justify\">";
        text15 += "Price and availability of products and services offered on the site are subject to change without prior notice. We provide information about the availability of products or services to a certain extent but you should not rely on such information. Bluefin Market Advisory will not be liable for any lack of availability of products and services you may order through the site.";
        text15 += "</p></body></html>";
        web15.loadData(text15, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web15.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        web15.setLongClickable(false);


        String text16 = "<html><body><p align=\"justify\">";
        // The governing-law paragraph, whose content matches the tv2 heading set near the top of
        // onCreate.
        text16 += "Transactions between you and Bluefin Market Advisory. Shall be governed by and construed in accordance with the laws of India, without regard to the laws regarding conflicts of law. Any litigation regarding this agreement or any transaction between customer and Bluefin Market Advisory / www.bluefinmarketadvisory.example or any action at law or in equity arising out of or relating to these agreement or transaction shall be filed only in the Competent Courts of Indore and the customer hereby agrees, consents and submits to the jurisdiction of such courts for the purpose of litigating any such action.";
        text16 += "</p></body></html>";
        web16.loadData(text16, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");

        web16.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Last of the sixteen long-press guards. onCreate does no further setup, so everything the
        // screen shows is fixed once it returns.
        web16.setLongClickable(false);

    }

    /**
     * Inflates the shared main menu resource into the action bar; returning true is what lets the
     * menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is acted on. It calls onBackPressed, which by default finishes this
        // activity just as the system back key would.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so any other entry from R.menu.main is reported as handled
        // here without any further action.
        return true;
    }
}
