/*
 * Shows fixed terms of use. onCreate inflates R.layout.webview_layout, binds a title TextView and
 * one WebView per clause, and loads each clause as a one-paragraph justified HTML page. The action
 * bar is first given the up arrow and an empty title, then reconfigured through ab1, so the last
 * calls leave it showing the title text. Each clause repeats the same steps: build the HTML
 * string, loadData it, then set the long-press listener and clear the long-clickable flag. A new
 * clause therefore needs every step plus a matching WebView id in the layout. The menu callbacks
 * match the other policy screens.
 */
package com.tortador.android.strikerstocksrearch.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.R;

public class TermsAndCondition_Activity extends AppCompatActivity {
	/**
	 * One WebView per clause, web1 through web14, each bound to the id of the same name in
	 * R.layout.webview_layout.
	 */
	WebView web1,web2,web3,web4,web5,web6,web7,web8,web9,web10,web11,web12,web13,web14;
	/**
	 * In-layout heading; R.id.title_id is also looked up by PrivacyPolicy_Activity, but in a
	 * different layout.
	 */
	TextView tvTitle;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the lookups; each WebView id has to exist in this layout, or
		// findViewById returns null and that clause's loadData throws.
		setContentView(R.layout.webview_layout);
		web1=(WebView) findViewById(R.id.web1);
		web2=(WebView) findViewById(R.id.web2);
		web3=(WebView) findViewById(R.id.web3);
		web4=(WebView) findViewById(R.id.web4);
		web5=(WebView) findViewById(R.id.web5);
		web6=(WebView) findViewById(R.id.web6);
		web7=(WebView) findViewById(R.id.web7);
		web8=(WebView) findViewById(R.id.web8);
		web9=(WebView) findViewById(R.id.web9);
		web10=(WebView) findViewById(R.id.web10);
		web11=(WebView) findViewById(R.id.web11);
		web12=(WebView) findViewById(R.id.web12);
		web13=(WebView) findViewById(R.id.web13);
		web14=(WebView) findViewById(R.id.web14);
		tvTitle=(TextView) findViewById(R.id.title_id);
		// Plain TextView text, so the '&' needs no escaping here, unlike text placed inside the
		// HTML strings below.
		tvTitle.setText("TERMS & CONDITIONS");
		// The up arrow enabled here sends android.R.id.home to onOptionsItemSelected; the empty
		// title set below is overridden a few lines later.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");

		// ab1 is the same action bar as above: setDisplayHomeAsUpEnabled repeats the earlier call,
		// and the setTitle below wins, so the bar shows the heading alongside tvTitle.
		ActionBar ab1 = getSupportActionBar();
		ab1.setDisplayHomeAsUpEnabled(true);
		ab1.setDisplayShowTitleEnabled(true);
		ab1.setTitle("TERMS & CONDITIONS");
		// show() makes the bar visible even if the theme or an earlier call hid it.
		ab1.show();

		String str1 = "This section contains the terms and conditions of use of Apex Equity Advisors.example." +
				" By accessing this web site and any of its pages, you are agreeing to these terms and conditions. " +
				"You also agree that Apex Equity Advisors can modify or alter the terms and conditions of the use " +
				"of this service without any liability.";

		// Each clause becomes a complete HTML page with one justified p element; data1 traces to
		// <html><body><p align="justify">This section contains ... liability.</p></body></html>,
		// with str1 inserted unescaped, so '<' or '&' in clause text would be parsed as markup.
		String data1 = "<html><body><p align=\"justify\">" +
				str1 + "</p></body></html>";
		// loadData reads the page as URL data, where '%' and '#' carry meaning, so clause text
		// added here must avoid them; RefundPolicy_Activity uses loadDataWithBaseURL for text that
		// has them.
		web1.loadData(data1, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		// consume long presses so the text can't be selected or copied
		web1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning true reports the long press as handled, so the WebView's own behaviour
				// never runs.
				return true;
			}
		});
		// Order matters: setOnLongClickListener turns long-clicking back on, so this call must
		// come after it.
		web1.setLongClickable(false);


		// The break falls after "falsification," and the next piece opens with a space, giving
		// "falsification, and deception".
		String str2 = "Apex Equity Advisors or any of its affiliates shall not be liable for any misrepresentation, falsification," +
				" and deception or for any lack of availability of services through the web site, even if the same are advertised for on the web site";

		String data2 = "<html><body><p align=\"justify\">" +
				str2 + "</p></body></html>";
		// Same steps as web1; each block below repeats them with its own WebView and string.
		web2.loadData(data2, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web2.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web2.setLongClickable(false);


		// The first piece keeps its trailing space after "suitability", which keeps "suitability
		// of" apart once joined.
		String str3 = "No judgment or warranty or representation is made with respect to the accuracy, timeliness, or suitability " +
				"of the content of other services or sites to which these screens link, Apex Equity Advisors and shall not be responsible therefore";


		String data3 = "<html><body><p align=\"justify\">" +
				str3 + "</p></body></html>";
		web3.loadData(data3, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web3.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web3.setLongClickable(false);



		// Seven pieces joined end to end; each boundary carries exactly one space, either at the
		// end of a piece or at the start of the next.
		String str4 = "Apex Equity Advisors shall not be liable if the customer downloads any information from this web site." +
				" Further, Apex Equity Advisors shall not be liable if the customer makes a copy, modifies, uploads, downloads, transmits, " +
				"(re) publishes it or removes or obscures any intellectual property, including trademarks, copyright or other notices or legends " +
				"contained in any such information or otherwise distributes any service or content from this web site. " +
				"Apex Equity Advisors shall not bear the responsibility if the customer modifies or uses the content or services " +
				"he/she gets from this web site for any purpose other than those permitted, and in doing so violates the intellectual " +
				"property including trademarks, copyright and other proprietary rights of Apex Equity Advisors.";

		String data4 = "<html><body><p align=\"justify\">" +
				str4 + "</p></body></html>";
		web4.loadData(data4, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web4.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web4.setLongClickable(false);


		// Literal pieces are joined with no separator, so each piece carries its own spaces.
		String str5 = "The content of the articles and the interpretation of data are solely the personal views of the " +
				"contributors and do not in any way reflect the views of Apex Equity Advisors." +
				" Users are advised to read carefully the articles and other data in the web site only for their " +
				"information and to rely on their own judgment when making investment decisions." +
				" The investments discussed or recommended may not be suitable for all investors. " +
				"Apex Equity Advisors does not warranty the timeliness, accuracy or quality of the electronic content.";


		// Every block builds its own copy of the same wrapper, so a change to the page markup has
		// to be made in each block.
		String data5 = "<html><body><p align=\"justify\">" +
				str5 + "</p></body></html>";
		web5.loadData(data5, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web5.setLongClickable(false);


		// The blank line inside this concatenation is only source layout; Java joins the literals
		// on either side directly, giving "variations. Notwithstanding".
		String str6 = "The web site contains features of the services that are currently being offered by Apex Equity Advisors and " +
				"those intended to be offered in the future. " +
				"Apex Equity Advisors intends to launch the services confirming with the features listed on the web site in total, " +
				"however due to business need and regulatory requirement the final launch may contain variations. " +

				"Notwithstanding anything contained in the web site regarding the services, " +
				"Apex Equity Advisors may decide to postpone the offering of the services or may even decide to withdraw the offering or" +
				" even a currently offered service altogether.";

		String data6 = "<html><body><p align=\"justify\">" +
				str6 + "</p></body></html>";
		web6.loadData(data6, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web6.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web6.setLongClickable(false);


		// "discontinue," and " temporarily" join as "discontinue, temporarily"; the last piece has
		// no trailing space, so the closing </p> follows the full stop directly.
		String str7 = "Apex Equity Advisors reserves the right at any time and from time to time to modify or discontinue," +
				" temporarily or permanently, the service (or any part thereof) with or without notice at any time. " +
				"You agree that Apex Equity Advisors shall not be liable to you or to any third party for any modification, " +
				"suspension or discontinuance of the service.";


		String data7 = "<html><body><p align=\"justify\">" +
				str7 + "</p></body></html>";
		web7.loadData(data7, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web7.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web7.setLongClickable(false);

		// The single quotes around the form names need no escaping in Java or HTML, unlike the
		// double quotes of the wrapper's attribute.
		String str8 = "By filling out the 'quick form' and the 'free trial form' on www.apexequityadvisors.example," +
				" you agree to provide us your valid mobile number. Also by providing your mobile number" +
				", you provide us the consent to call you on the number provided by you and send sms on " +
				"your mobile number. You provide your consent for us to use your mobile number even if it " +
				"is registered on the national 'do not disturb' registry.";


		String data8 = "<html><body><p align=\"justify\">" +
				str8 + "</p></body></html>";
		web8.loadData(data8, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web8.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web8.setLongClickable(false);

		// The leading space sits at the start of the paragraph, where HTML rendering drops it, so
		// the clause is not indented.
		String str9 = " Your use of any information or materials on this website " +
				"www.apexequityadvisors.example is entirely at your own risk, for which we shall not be liable. " +
				"It shall be your own responsibility to ensure that any products, services or information available " +
				"through this website meet your specific requirements..";


		String data9 = "<html><body><p align=\"justify\">" +
				str9 + "</p></body></html>";
		web9.loadData(data9, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web9.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web9.setLongClickable(false);

		String str10 = "www.apexequityadvisors.example contains material which is owned by or licensed to us." +
				" This material includes, but is not limited to, the design, layout, look, appearance and " +
				"graphics. Reproduction is prohibited other than in accordance with the copyright " +
				"notice, which forms part of these terms and conditions.";


		String data10 = "<html><body><p align=\"justify\">" +
				str10 + "</p></body></html>";
		web10.loadData(data10, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web10.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web10.setLongClickable(false);

		String str11 = "The content of the website cannot be copied, reproduced, republished, uploaded," +
				" posted, transmitted or distributed for any non-personal use without obtaining prior permission" +
				" from Apex Equity Advisors. The company reserves the right to terminate the accounts of subscribers/customers," +
				" who violate the proprietary rights, in addition to necessary legal action.";


		String data11 = "<html><body><p align=\"justify\">" +
				str11 + "</p></body></html>";
		web11.loadData(data11, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web11.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web11.setLongClickable(false);

		// A one-piece clause, so data12 is just the wrapper around this sentence.
		String str12 = "Unauthorized use of this website may give rise to a claim for damages and/or be a criminal offense.";


		String data12 = "<html><body><p align=\"justify\">" +
				str12 + "</p></body></html>";
		web12.loadData(data12, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web12.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web12.setLongClickable(false);

		// The clause speaks of links, but the text has no anchor markup, so nothing in this
		// WebView can be tapped.
		String str13 = "From time to time this website may also include links to other websites. These links are provided for " +
				"your convenience to provide further information." +
				" They do not signify that we endorse the website(s). We have no responsibility for the content of the linked website(s).";


		String data13 = "<html><body><p align=\"justify\">" +
				str13 + "</p></body></html>";
		web13.loadData(data13, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web13.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web13.setLongClickable(false);

		// The two pieces are joined with no separator, so the first ends with a space.
		String str14 = "You may not create a link to this website from another website or document without Apex Equity Advisors " +
				"prior written consent.";


		String data14 = "<html><body><p align=\"justify\">" +
				str14 + "</p></body></html>";
		web14.loadData(data14, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web14.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// After this call onCreate ends and no WebView is used again, so the content changes only
		// by editing these literals.
		web14.setLongClickable(false);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates R.menu.main into the action bar; returning true lets it display.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home/up is the only id handled: onBackPressed, not overridden here, closes this screen
		// and returns to the one before it.
		if (item.getItemId() == android.R.id.home) {

			onBackPressed();
		}
		// Returns true for every item, including entries this activity ignores, so each selection
		// is treated as consumed.
		return true;
	}
}
