/*
 * Shows a fixed no-refund policy. onCreate inflates R.layout.refund_policy, sets the title and two
 * headings as literal text, and renders each policy paragraph in its own WebView as a
 * one-paragraph justified HTML page. The action bar shows the up arrow with an empty title, and
 * onOptionsItemSelected turns that arrow into onBackPressed. Each WebView gets the same
 * listener-then-flag pair of long-press steps.
 */
package com.tortador.android.strikerstocksrearch.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;

public class RefundPolicy_Activity extends AppCompatActivity {
	/**
	 * Fields web1, web2 and web3 map to the ids web111, web21 and web31 of R.layout.refund_policy,
	 * not to ids of the same name.
	 */
	WebView web1,web2,web3;
	/**
	 * Bound to title_id1, r11 and r2; their text is set in code below.
	 */
	TextView tvTitle,headingNoRefund,headingImportant;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the lookups below; an id missing from this layout makes findViewById
		// return null, and the next call on that view throws.
		setContentView(R.layout.refund_policy);
		web1=(WebView) findViewById(R.id.web111);
		web2=(WebView) findViewById(R.id.web21);
		web3=(WebView) findViewById(R.id.web31);
		tvTitle=(TextView) findViewById(R.id.title_id1);
		headingNoRefund=(TextView) findViewById(R.id.r11);
		headingImportant=(TextView) findViewById(R.id.r2);
		tvTitle.setText("REFUND POLICY");
		headingNoRefund.setText("NO REFUND POLICY");
		headingImportant.setText("IMPORTANT");
		// Together these three calls show the up arrow, whose click arrives as android.R.id.home;
		// each call on getSupportActionBar assumes the theme provides an action bar.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// An empty title leaves the bar with only the arrow and menu, while tvTitle carries the
		// heading inside the layout.
		getSupportActionBar().setTitle("");

		String str1 = "Apex Equity Advisors committed to provide quality services to our clients with experienced analysts and " +
				"advanced technologies. We assure profit (on the basis of our analysis) not guarantee, because market is very dynamic " +
				"any rumors, sudden fundamental changes and natural calamities can change in profit or loss. So you are advised to invest in market with proper stop loss, own insight and risk bearing capacity. Our efforts to provide timely and max to max accuracy and consistency in our calls in all segments but we do not guarantee 100% success on our calls and hence cannot offer any refund on subscriptions regardless of the individual client's performance.\n\nPlease note that all sales are final. Apex Equity Advisors offers 2 days worth of free trial and evaluation for our clients to ensure that our products and services will meet their needs before they pay for a subscription. By accepting and taking advantage of the free trial and making a payment for the subscription, you agree that there will be ABSOLUTELY NO REFUNDSand/or\n\nWe ask our customers to fully evaluate the free trials for 2 days and ensure that the product satisfies their expectations. Once a service has been subscribed to and a payment has been made for the same, the client will start receiving the calls that they asked for. If for some unforeseen reason, the client is not satisfied with our services, they may call us to seek direction on future calls. We will out our best effort to increase the satisfaction levels in such cases. However, any request by the client to cancel a service or get a refund will NOT be accepted in any case.\n\nIn an unlikely event that after payment, service for a client is not started for technical reasons beyond the control of Apex Equity Advisors or if Apex Equity Advisors decides not to start service for a specific client, the client will be paid back the amount as soon as it is possible. This will not be applicable if the client is not able to receive SMS on the number provided by the client because of client's DND status. If the records from our SMS service provider indicate that service SMS were sent to the number that client provided, we will deem that as delivery of service from our end and will not entertain request for refund based on non delivery of SMS. We advise our clients to de-register from DND either before making a payment or as soon as the service is started.";

		// The p align attribute justifies the text; str1 goes in unescaped, so any '<' or '&'
		// added to it would be read as markup, and its \n\n breaks render as spaces.
		String firstData =
				"<html><body><p align=\"justify\">" +
						str1 + "</p></body></html>";
		// The page is passed inline to loadDataWithBaseURL, so the text (with its "100%") needs no
		// escaping and shows with no network access.
		web1.loadDataWithBaseURL(null, firstData, "text/html", "UTF-8", null);
		// consume long presses so the text can't be selected or copied
		web1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// True consumes the long press before the WebView can act on it.
				return true;
			}
		});
		// Must follow setOnLongClickListener, which turns long-clicking back on; the listener
		// itself stays set.
		web1.setLongClickable(false);


		String str2 = "We strongly recommend that before making a payment, our visitors and potential clients, please:";

		String secondData =  "<html><body><p align=\"justify\">" +
				str2 + "</p></body></html>";
		// Unlike web1, this paragraph goes through loadData, which reads the page as URL data, so
		// text added here must not contain '%' or '#'.
		web2.loadData(secondData, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web2.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web2.setLongClickable(false);




		// Like str1's, these \n\n breaks are HTML whitespace, so the three parts show as one
		// continuous justified paragraph.
		String str3 = "We take the security of our client transactions very seriously. For this reason we ask that you NOT allow children or other unauthorized family members or friends to access your credit cards, debit cards or your account at the payment site to ensure that no one pays for a Membership without your permission.\n\nBy making a payment for Membership to our site, you acknowledge that you have read and agreed to the above Apex Equity Advisors Sales and No Refund Policy.\n\nWe at Apex Equity Advisors are confident that you will have a satisfying experience by trusting our advisory.";

		String thirdData =  "<html><body><p align=\"justify\">" +
				str3 + "</p></body></html>";
		web3.loadData(thirdData, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web3.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web3.setLongClickable(false);



	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds R.menu.main to the action bar; returning true displays it.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate arrives here as android.R.id.home, and onBackPressed,
		// not overridden in this class, closes the screen by default.
		if (item.getItemId() == android.R.id.home) {

			onBackPressed();
		}
		// Every item returns true, so selections other than home are treated as handled with no
		// action.
		return true;
	}
}
