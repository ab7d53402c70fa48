/*
 * Shows a fixed privacy notice. onCreate inflates R.layout.privacy_policy, writes literal text
 * into a title view and four heading TextViews, and loads each notice paragraph into its own
 * WebView as a small justified HTML page. Every loaded WebView gets the same long-press listener
 * and flag change. The menu callbacks inflate R.menu.main and route the home/up item to
 * onBackPressed. No state is kept beyond the view fields.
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

public class PrivacyPolicy_Activity extends AppCompatActivity {
	/**
	 * Paragraph views looked up once in onCreate and not touched again afterwards.
	 */
	WebView web1,web2,web3,web4,web5,web6,web7;
	/**
	 * Title and section headings; their text is set in code, so it replaces whatever the layout
	 * declares.
	 */
	TextView tvTitle,headingVisit,headingPersonalInfo,headingSecurity,headingLinks;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls below, which would otherwise return null.
		setContentView(R.layout.privacy_policy);

		// Each cast assumes the id names a WebView in this layout; a missing id yields null, and
		// the first call on that view throws.
		web1=(WebView) findViewById(R.id.web1);
		web2=(WebView) findViewById(R.id.web2);
		web3=(WebView) findViewById(R.id.web3);
		web4=(WebView) findViewById(R.id.web4);
		web5=(WebView) findViewById(R.id.web5);
		web6=(WebView) findViewById(R.id.web6);
		web7=(WebView) findViewById(R.id.web7);
		tvTitle=(TextView) findViewById(R.id.title_id);
		headingVisit=(TextView) findViewById(R.id.p1);
		headingPersonalInfo=(TextView) findViewById(R.id.p2);
		headingSecurity=(TextView) findViewById(R.id.p3);
		headingLinks=(TextView) findViewById(R.id.p4);


		tvTitle.setText("PRIVACY POLICY");
		headingVisit.setText("VISIT");
		headingPersonalInfo.setText("PERSONAL INFORMATION");
		headingSecurity.setText("SECURITY");
		headingLinks.setText("LINKS TO OTHER SITES");
		// getSupportActionBar is used with no null check, so the theme must supply an action bar;
		// the empty title leaves the heading to tvTitle.
		android.support.v7.app.ActionBar ab1 = getSupportActionBar();
		ab1.setTitle("");

		String str1 = "Apex Equity Advisors (website \"www.www.apexequityadvisors.example\") would like to thank you for visiting our Website. " +
				"Respecting the Privacy and choices of our online Customers and Visitors is important for us. We hope that the information provided " +
				"below will address any questions or concerns you may have about Privacy issues." ;


		// The minimal HTML page makes the paragraph render justified through the p align
		// attribute; str1 is inserted unescaped, so any '<' or '&' added to it is parsed as
		// markup.
		String firstData =
				"<html><body><p align=\"justify\">" +
						str1 + "</p></body></html>";
		// loadData reads the page as URL data, where '%' and '#' carry meaning, so new text with
		// those characters belongs on the loadDataWithBaseURL path used in RefundPolicy_Activity.
		web1.loadData(firstData, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		// consume long presses so the text can't be selected or copied
		web1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning true marks the long press as handled, so the WebView's own handling
				// never starts.
				return true;
			}
		});
		// setOnLongClickListener makes the view long-clickable, so this call must come after it to
		// clear that flag; the listener stays attached.
		web1.setLongClickable(false);


		// The runs of spaces collapse to single spaces when the HTML renders, so they neither
		// indent the paragraph nor widen the gap before the address.
		String str2 = "   Generally, you may visit   www.apexequityadvisors.example anonymously and obtain information about Our Company and " +
				"products and services without providing any personal information, such as your phone number or postal or e-mail address.";

		String secondData =  "<html><body><p align=\"justify\">" +
				str2 + "</p></body></html>";
		web2.loadData(secondData, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web2.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web2.setLongClickable(false);




		String str3 = "In a few sections of our Website, we ask you to provide information that will enable us to enhance your site visit " +
				"or to follow up with you after your visit. It is completely optional for you to participate. For example, we request " +
				"information from you when you:";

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


		// The pieces join with no separator, so "confident" + "ial" becomes "confidential"; a
		// split in mid-word must carry no space on either side.
		String str4 = "The personal information you provide will be kept confident" +
				"ial and used to support our customer relationship" +
				" with you. We may use the information you provide to inform" +
				" you of special offers, upgrades and other services that may" +
				" be of interest to you. We will whenever called upon to do so," +
				" disclose your personal information .The personal data of " +
				"customers and web site visitors is stored indefinitely" +
				" and may be collected and processed in one or more data bases " +
				"maintained directly or indirectly by www.apexequityadvisors.example. " +
				"By providing personal information to www.apexequityadvisors.example,"+
				" you agree and understand that harborlaneadvisory.example and " +
				"its affiliates may access, store, and use this information " +
				"for a variety of purposes including identification, "+
				"registration, authentication, online transactions, and marketing.";

		String fourthData =  "<html><body><p align=\"justify\">" +
				str4 + "</p></body></html>";
		web4.loadData(fourthData, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web4.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web4.setLongClickable(false);

		// Inside the HTML body the \n\n sequences are plain whitespace, so they render as single
		// spaces within one justified paragraph, not as blank lines.
		String str5 = "We will not sell, distribute or lease your personal information " +
				"to third parties unless we have your permission or are required by law " +
				"to do so. We may use your personal information to send you promotional " +
				"information about third parties which we think you may find interesting" +
				" if you tell us that you wish this to happen.\n\nIf you believe that any " +
				"information we are holding on you is incorrect or incomplete, please write" +
				" to or email us as soon as possible, at the above address. We will promptly " +
				"correct any information found to be incorrect. Your information given to us represents" +
				" your identity with us. If any changes are brought in any of the fields of which you have " +
				"provided us the information, you shall bring it to our notice by either calling us or " +
				"dropping a mail to us\n\nWhenever you are asked to fill in a form on the website, look for the" +
				" box that you can click to indicate that you do not want the information to be used " +
				"by anybody for direct marketing purposes";

		String fifthData =  "<html><body><p align=\"justify\">" +
				str5 + "</p></body></html>";
		web5.loadData(fifthData, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web5.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web5.setLongClickable(false);

		String str6= "www.apexequityadvisors.example is not responsible for the privacy practices of non-"+
				" www.apexequityadvisors.example sites to which www.apexequityadvisors.example or any other www.apexequityadvisors.example Web site may link. " +
				"We encourage you to become familiar with the privacy practices of these sites before you provide them with personal information.";

		String sixthData =  "<html><body><p align=\"justify\">" +
				str6 + "</p></body></html>";
		web6.loadData(sixthData, "text/html", "utf-8(\\\"color\\\", \\\"blue\\\");");
		web6.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		web6.setLongClickable(false);



	}
	/**
	 * Inflates R.menu.main into the action bar; returning true lets the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home/up item acts: onBackPressed, not overridden here, finishes this activity
		// by default.
		if (item.getItemId() == android.R.id.home) {

			onBackPressed();
		}
		// True is returned for every item, so each selection counts as handled even when nothing
		// is done for it.
		return true;
	}
}
