/*
 * Builds a static FAQ screen. onCreate inflates faq_layout, fills an ArrayList with twenty-one
 * hard-coded question and answer pairs, and hands that list to FAQ_adapter, which the ListView
 * then uses as its data source. The list is rebuilt from scratch on every onCreate, so re-creating
 * the activity simply repeats the same entries. The action bar shows an up arrow titled FAQ, and
 * onOptionsItemSelected turns that arrow into a back press.
 */
package com.tortador.android.strikerstocksrearch.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.FAQ_adapter;
import com.tortador.android.strikerstocksrearch.model.FAQ_model;

import java.util.ArrayList;

public class FAQ_Activity extends AppCompatActivity {

    ListView list;
    TextView tvTitle;
    FAQ_adapter adapter;
    /**
     * Null until onCreate fills it; that same list instance is then passed to the adapter.
     */
    ArrayList<FAQ_model> al = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the ListView and title lookups below search this layout and
        // would return null without it.
        setContentView(R.layout.faq_layout);
        list=(ListView)findViewById(R.id.faqlist);
        tvTitle=(TextView)findViewById(R.id.title_id);
        // The in-layout heading and, further down, the action bar title are both set to FAQ, so
        // the label can appear in two places.
        tvTitle.setText("FAQ");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This empty title does not last: setDisplayShowTitleEnabled(true) followed by
        // setTitle("FAQ") a few lines down means the action bar finally shows FAQ.
        getSupportActionBar().setTitle(""); //hide the default title
        // A second handle on the same action bar. Calling setDisplayHomeAsUpEnabled(true) again
        // here changes nothing already set above.
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        actionBar.setTitle("FAQ");
        // Makes the bar visible even if the theme or an earlier call had hidden it.
        actionBar.show();
        // Each FAQ_model pairs one question string with one answer string, and list order is
        // display order. The Q.1 to Q.21 numbering lives inside the strings, so inserting an entry
        // means renumbering the later literals by hand.
        al = new ArrayList<FAQ_model>();

        al.add(new FAQ_model("Q.1 What kind of company is Bluefin Market Advisory?", "Ans. Bluefin Market Advisory is a leading investment advisory service provider related to equity and commodity market. We recommend our services for equity and derivatives including nse, mcx, ncdex ,forex and comex with quality research based technical and fundamental base work."));
        al.add(new FAQ_model("Q.2 Do you give Free Trial?", "Ans. Yes, we offer a free trial of premium trading tips for 2 day."));
        // Answers may contain \n breaks built by string concatenation. These reach the adapter
        // unchanged, and how they appear depends on how its rows render text.
        al.add(new FAQ_model("Q.3 Why should I join Bluefin Market Advisory?", "Ans. WTechnical and fundamental based calls\n" +
                "Qualified and Experienced analyst, updated technology and software\n" +
                "Fast SMS server\n" +
                "Premium call with more than 95% accuracy on consistent basis\n" +
                "Proper follow up.\n" +
                "Instant Query Solution.\n24*7 support."));
        al.add(new FAQ_model("Q.4 Should I trade on Free Trial?","Ans. During Trial our executive will call and confirm with you regarding calls. You can solve your queries regarding calls with them and ask for trade."));
        al.add(new FAQ_model("Q.5 What is the procedure to subscribe?","Ans. Buy filling up the Subscription Form available on the Website or simply talk to our Support Team 24/7 at +91 9990000000 for assistance.\n" +
                "You can anytime call us at our hotline or landline number: +91 731 0000000 and talk to our support team."));
        al.add(new FAQ_model("Q.6  What will be your mode of service through SMS or Messenger or verbally through phone?","Ans. We provide services through SMS & Messenger, depending on your package. You can directly communicate with the executive if you have any query or you can send us mail @ info@bluefinmarketadvisory.example"));
        al.add(new FAQ_model("Q.7 When will I get trading calls?","Ans.  You will get trading calls during market hours"));
        al.add(new FAQ_model("Q.8 How many trading calls will I get daily?","Ans. It depends on your subscription package and market movement and Conditions also."));
        al.add(new FAQ_model("Q.9 Do you suggest when to book Profits or Exit?","Ans. Yes we suggest. Profits should be booked as per your judgment, However Targets are given. Also, you should exit as per your judgment. However, Stop Loss has to be strictly followed."));
        al.add(new FAQ_model("Q.10 Will I get any other information, other than trading calls?","Ans. Apart from trading calls, you will also get all important data, like daily support resistance level, inventory & news through SMS. There will be financial and corporate news also."));
        al.add(new FAQ_model("Q.11 Can we directly talk to the analysts?","Ans. Yes, you can directly talk to our executives we have appointed for you. You can call us 24/7 at our hotline number 9990000000 and talk directly to our Analysts and get complete support on your Positions."));
        al.add(new FAQ_model("Q.12 What are the modes of Payments?","Ans. Cash Deposit: You can deposit cash in our Bank Accounts ICICI, SBI, HDFC & Axis\n" +
                "Cheque/DD: You can deposit Cheque /DD/Banker Cheques in our Bank Account all branches.\n" +
                "Online- Credit Card/ Debit Card/ Net Banking: You can pay online from our website through our secured Payment Gateway payumoney."));
        al.add(new FAQ_model("Q.13 How much time it will take to active accounts after Payment?","Ans. It will activate immediately as soon as you subscribe with us or max to max one day."));
        al.add(new FAQ_model("Q.14 What if even after making payment my services are not activated?","Ans. In such case you can either mail us at info@bluefinmarketadvisory.example or call us at with following details:\n\n" +
                "Date of subscription.\n" +
                "Payment Details.(such as Bank Name,Mode of Payment)\n" +
                "Cheque No. Or Transaction id."));
        al.add(new FAQ_model("Q.15 Is there any provision of refund of money in cases of loss?","Ans. We provide all calls with well analyzed Stop Loss. So in most of the cases, you will not end up making loss. However, money paid is not refundable in any case. Read our refund policy."));
        al.add(new FAQ_model("Q.16 Can I contact in market hours?","Ans. Yes, you can. We have a dedicated client handling team. FULL Telephonic support from 09:00 AM to 11:55 PM"));
        al.add(new FAQ_model("Q.17 How much I can earn by following your tips?","Ans. It depends as per individual and there capacity to buy stocks. However if you strictly follow our tips and trade on all tips we assure you that you will end up with very good returns."));
        al.add(new FAQ_model("Q.18 Do you recommend Short Sell Calls?","Ans. Yes, we do provide short sell calls in all segments."));
        al.add(new FAQ_model("Q.19 Do you recommend taking delivery?","Ans. Predominantly we have intraday packages and generally we always suggest our customers to close their Positions on the same day but at the same time we have some packages for delivery as well."));
        al.add(new FAQ_model("Q.20 What is the Best Trading Style you recommend for trader?","Ans. We always suggest Intraday Trading to our customers because in the present scenario, the Indian markets are mostly governed by the global trends which can change in a day or night. Hence, most of our all calls are purely intraday."));
        al.add(new FAQ_model("Q.21 Do you provide the detailed analysis of the market?","Ans. Yes, we provide the Weekly Premium Reports, Daily Premium Newsletter and Daily Technical Levels, which help you to trade and invest better in the market."));

        // The adapter is created only after the list is complete, so it sees all twenty-one
        // entries from the start and no refresh call is needed.
        adapter=new FAQ_adapter(this,al);
        list.setAdapter(adapter);
    }

    /**
     * Inflates the same main menu resource used elsewhere; returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Turns the up-arrow press into a back press, which by default closes this screen and
        // returns to the previous one.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }
}
