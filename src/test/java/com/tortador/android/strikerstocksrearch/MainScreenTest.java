/*
 * Checks the main screen's navigation and the texts of the screens reached from it, with a newly
 * signed-up user in the session before every test. Fragment screens are identified by the simple
 * class name of whatever sits in R.id.container. Activity screens are identified by the component
 * of the next started intent. Server-backed screens are checked by waiting for their views to
 * fill. The last test repeats Contact and About against a server that answers 500, where only the
 * wait dialogs' behaviour is checked.
 */
package com.tortador.android.strikerstocksrearch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.activity.Pastperformance_activity;
import com.tortador.android.strikerstocksrearch.activity.PolicyActivity;
import com.tortador.android.strikerstocksrearch.activity.Report_Activity;
import com.tortador.android.strikerstocksrearch.activity.TermsAndConditionActivity;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.more.Career_activity;
import com.tortador.android.strikerstocksrearch.more.Discalimer;
import com.tortador.android.strikerstocksrearch.more.FAQ_Activity;
import com.tortador.android.strikerstocksrearch.more.PrivacyPolicy_Activity;
import com.tortador.android.strikerstocksrearch.more.RefundPolicy_Activity;
import com.tortador.android.strikerstocksrearch.more.Risk_Activity;
import com.tortador.android.strikerstocksrearch.more.TermsAndCondition_Activity;
import com.tortador.android.strikerstocksrearch.more.Tradingprinciple_Activity;
import com.tortador.android.strikerstocksrearch.more.kyc_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, its dashboard tiles, its menu and the tiles' text screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each test starts with its own new signed-in user.
        signedInUser("Stock Cash");
    }

    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String shown(MainActivity a) {
        // Compares by simple class name, so the tests need no imports of the fragment classes.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.container);
        return f.getClass().getSimpleName();
    }

    /** Taps a dashboard tile of a new main screen; returns the screen. */
    private static MainActivity tap(int position) throws Exception {
        // Each tap gets its own main screen, so started() reads only the intent this tap produced.
        MainActivity a = main(null);
        GridView grid = (GridView) a.findViewById(R.id.DashList);
        // performItemClick with a null view calls the grid's item listener for that position, as a
        // real tap would.
        grid.performItemClick(null, position, position);
        // The condition holds at once, so waitFor just idles the main looper, letting the tile's
        // fragment transaction commit.
        waitFor(() -> true);
        return a;
    }

    private static String started(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dashboardShowsTwelveTilesEachOpeningItsScreen() throws Exception {
        MainActivity a = main(null);
        assertEquals("Dashboard", shown(a));
        GridView grid = (GridView) a.findViewById(R.id.DashList);
        // Twelve tiles in all; position 11 is labelled FAQ.
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("FAQ", text(grid.getAdapter().getView(11, null, grid), R.id.tvDash));

        // Positions 0 to 5 swap in fragments, and so does 8. Positions 6, 7 and 9 to 11 start
        // activities and are checked below.
        String[] fragments = {"Aboutus_fragment", "Services_frag", "Pricing_frag", "Payment_fragment",
                "Bar_fragment", "Freetrial_frag"};
        for (int i = 0; i < fragments.length; i++) {
            assertEquals(fragments[i], shown(tap(i)));
        }
        assertEquals("Contactus_frag", shown(tap(8)));
        assertEquals(kyc_Activity.class.getName(), started(tap(6)));
        assertEquals(Career_activity.class.getName(), started(tap(7)));
        assertEquals(PolicyActivity.class.getName(), started(tap(9)));
        assertEquals(TermsAndCondition_Activity.class.getName(), started(tap(10)));
        assertEquals(FAQ_Activity.class.getName(), started(tap(11)));
    }

    @Test
    public void pushMessageOpensTheTips() {
        // A "fragment" extra of "tips" opens the tips fragment directly instead of the dashboard.
        assertEquals("Messenger_frag", shown(main(new Intent().putExtra("fragment", "tips"))));
    }

    @Test
    public void menuOpensTheUsersScreens() {
        // items[i] must swap in fragments[i]. Each item runs on a fresh main screen and idles the
        // looper so its transaction commits.
        int[] items = {R.id.menuProfile, R.id.menuTips, R.id.menuFreeStatus, R.id.menuComplaint, R.id.menuDashboard};
        String[] fragments = {"UserProfile_frag", "Messenger_frag", "FreeStatus_frag", "Complaint_fragment", "Dashboard"};
        for (int i = 0; i < items.length; i++) {
            MainActivity a = main(null);
            shadowOf(a).clickMenuItem(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shown(a));
        }
        MainActivity a = main(null);
        // Items that start activities need no idling, because Robolectric records a started intent
        // at once.
        shadowOf(a).clickMenuItem(R.id.menuRisk);
        assertEquals(Risk_Activity.class.getName(), started(a));
        shadowOf(a).clickMenuItem(R.id.menuPast);
        Intent past = shadowOf(a).getNextStartedActivity();
        assertEquals(Pastperformance_activity.class.getName(), past.getComponent().getClassName());
        // Both intents carry a marker extra whose key and value match: "excel" for past
        // performance and "pdf" for reports.
        assertEquals("excel", past.getStringExtra("excel"));
        shadowOf(a).clickMenuItem(R.id.menuReports);
        Intent reports = shadowOf(a).getNextStartedActivity();
        assertEquals(Report_Activity.class.getName(), reports.getComponent().getClassName());
        assertEquals("pdf", reports.getStringExtra("pdf"));
        shadowOf(a).clickMenuItem(R.id.menuTerms);
        assertEquals(TermsAndConditionActivity.class.getName(), started(a));
    }

    @Test
    public void aboutUsShowsTheServersTexts() throws Exception {
        MainActivity a = tap(0);
        TextView goal = (TextView) a.findViewById(R.id.tvgoalnew);
        // tvgoalnew is filled from the server reply, so the test waits for its text before
        // checking both fields.
        waitFor(() -> goal.getText().length() > 0);
        assertTrue(goal.getText().toString().contains("defined entry, target and stop loss"));
        assertTrue(text(a, R.id.tvGoal).contains("research analyst firm"));
    }

    @Test
    public void contactIsPrefilledAndSendsTheMessage() throws Exception {
        MainActivity a = tap(8);
        TextView name = (TextView) a.findViewById(R.id.etName);
        // The name is prefilled from the server, so the form is used only after it appears.
        waitFor(() -> name.getText().length() > 0);
        a.findViewById(R.id.btnContact).performClick();
        // An empty message is refused locally with a toast, before any request is sent.
        assertEquals("Please enter Message", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.etMessage)).setText("Please call me back");
        a.findViewById(R.id.btnContact).performClick();
        waitFor(() -> "Submit Sucessfully..".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send, the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), started(a));
    }

    /**
     * Reads content passed to loadData. Pages loaded through loadDataWithBaseURL need the other
     * shadow getter, as the refund page below does.
     */
    private static String webText(android.app.Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadData().data;
    }

    /**
     * Looks the view up from the activity's content root and shares the lookup with the row
     * overload below.
     */
    private static String text(android.app.Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void policyOpensTheFourPolicyTexts() {
        PolicyActivity p = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        int[] buttons = {R.id.btnDisclaimer, R.id.btnPrivacy, R.id.btnRefund, R.id.btnTrading};
        Class<?>[] screens = {Discalimer.class, PrivacyPolicy_Activity.class, RefundPolicy_Activity.class,
                Tradingprinciple_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each button must start its own screen. Every click consumes one intent from the
            // queue, so the order of buttons and screens must match.
            p.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        }
        Discalimer d = Robolectric.buildActivity(Discalimer.class).setup().get();
        assertEquals("GOVERNING LAW", text(d, R.id.tv2));
        assertTrue(webText(d, R.id.web16).contains("laws of India"));
        PrivacyPolicy_Activity pp = Robolectric.buildActivity(PrivacyPolicy_Activity.class).setup().get();
        assertEquals("PRIVACY POLICY", text(pp, R.id.title_id));
        assertTrue(webText(pp, R.id.web2).contains("visit"));
        RefundPolicy_Activity r = Robolectric.buildActivity(RefundPolicy_Activity.class).setup().get();
        assertEquals("NO REFUND POLICY", text(r, R.id.r11));
        // The refund text goes through loadDataWithBaseURL, so webText cannot read it.
        assertTrue(shadowOf((WebView) r.findViewById(R.id.web111)).getLastLoadDataWithBaseURL().data.contains("refund"));
        Tradingprinciple_Activity t = Robolectric.buildActivity(Tradingprinciple_Activity.class).setup().get();
        assertTrue(webText(t, R.id.web1).contains("STRICTLY FOLLOW STOP LOSS"));
    }

    @Test
    public void termsAndFaqShowTheirTexts() {
        TermsAndCondition_Activity t = Robolectric.buildActivity(TermsAndCondition_Activity.class).setup().get();
        assertEquals("TERMS & CONDITIONS", text(t, R.id.title_id));
        assertTrue(webText(t, R.id.web1).contains("agreeing to these terms and conditions"));
        assertTrue(webText(t, R.id.web14).contains("prior written consent"));

        FAQ_Activity f = Robolectric.buildActivity(FAQ_Activity.class).setup().get();
        ListView list = (ListView) f.findViewById(R.id.faqlist);
        // The FAQ list has 21 entries; row 1 holds question 2.
        assertEquals(21, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Q.2 Do you give Free Trial?", text(row, R.id.tvQue));
        assertTrue(text(row, R.id.tvAns).startsWith("Ans. Yes, we offer a free trial"));
    }

    @Test
    public void contactTakesAnyDomainAndAboutAndContactShowAServerError() throws Exception {
        MainActivity a = tap(8);
        // Typing starts only after the prefill has arrived. The email then typed has mixed case
        // and a hyphenated, multi-part domain, and it must still be sent.
        waitFor(() -> text(a, R.id.etName).length() > 0);
        ((TextView) a.findViewById(R.id.etEmail)).setText("Asha.Rao@Mail.Example-1.co.in");
        ((TextView) a.findViewById(R.id.etMessage)).setText("Please call me back");
        a.findViewById(R.id.btnContact).performClick();
        toast("Submit Sucessfully..");
        // Stores user id "0" in the session, then opens Contact once more; the only check is that
        // this tap completes.
        new SessionManagment(RuntimeEnvironment.getApplication()).setKEY_ID("0");
        tap(8);
        // Inside the lambda, both screens are created after the base URL points at the 500 server.
        withServerError(() -> {
            tap(0);
            Dialog about = ShadowDialog.getLatestDialog();
            waitFor(() -> !about.isShowing());
            // With the prefill failing, every field is typed by hand, so the send passes the local
            // checks and reaches the server.
            MainActivity c = tap(8);
            ((TextView) c.findViewById(R.id.etName)).setText("Asha Rao");
            ((TextView) c.findViewById(R.id.etEmail)).setText("asha@mail.com");
            ((TextView) c.findViewById(R.id.etMobile)).setText("9000000001");
            ((TextView) c.findViewById(R.id.etMessage)).setText("Please call me back");
            c.findViewById(R.id.btnContact).performClick();
            Dialog sent = ShadowDialog.getLatestDialog();
            // The dialog is up right after the click, which shows a request went out; its
            // dismissal marks the failed reply as handled.
            assertTrue(sent.isShowing());
            waitFor(() -> !sent.isShowing());
        });
    }
}
