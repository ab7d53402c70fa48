/*
 * Opens each dashboard tile on the main screen by its grid position (1 Services, 2 Pricing, 3
 * Payment, 4 Performance, 5 Free Trial) and checks what it loads from the stub server. List rows
 * are built through the adapter's getView, and row() waits for an adapter first, so rows are read
 * only after data has arrived. Payment paths are followed into ServiceFullDetails and PayUmoney
 * through the intents main records. The free trial tests set server and session state with Billing
 * and SessionManagment. The last tests run under a failing server, or under a fixed reply from
 * withServer, to cover the error toasts and chart rows that are skipped.
 */
package com.tortador.android.strikerstocksrearch;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.tortador.android.strikerstocksrearch.activity.PayUmoney;
import com.tortador.android.strikerstocksrearch.activity.ServiceFullDetails;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard's service and money tiles: Services, Pricing, Payment, Performance and Free Trial.
 */
@RunWith(RobolectricTestRunner.class)
public class TilesTest extends AppTest {

    /** Starts the main screen and taps the dashboard tile at that grid position. */
    private static MainActivity open(int tile) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.DashList) != null);
        ((GridView) main.findViewById(R.id.DashList)).performItemClick(null, tile, tile);
        waitFor(() -> true);
        return main;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        // Passing no convertView builds a fresh row for that position, even one the list has not
        // laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void servicesLeadFromACategoryToAServicesFullDetailsAndItsPaymentLink() throws Exception {
        signedInUser("Stock Cash");
        MainActivity main = open(1);
        ListView categories = main.findViewById(R.id.lvCategory);
        // Row 1 of the category list is "Derivatives"; clicking it fills the services list, whose
        // third row is used next.
        assertEquals("Derivatives", text(row(categories, 1), R.id.tvService));
        categories.performItemClick(null, 1, 1);
        ListView services = main.findViewById(R.id.lvServices);
        row(services, 2).findViewById(R.id.tvMore).performClick();

        Intent more = shadowOf(main).getNextStartedActivity();
        ServiceFullDetails details = Robolectric.buildActivity(ServiceFullDetails.class, more).setup().get();
        assertEquals("Index Option", details.getSupportActionBar().getTitle());
        // The yearly price is read through the window's decor view, which searches the whole
        // screen.
        assertEquals("109999", text(details.getWindow().getDecorView(), R.id.tvYearly));
        details.findViewById(R.id.btnYear).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        // The yearly button opens the payment link as an ACTION_VIEW intent rather than a screen
        // of the app.
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("www.payumoney.com", pay.getData().getHost());
    }

    @Test
    public void pricingBuyOpensThePaymentPageWhichPostsThatPriceWithItsHash() throws Exception {
        signedInUser("Stock Cash");
        MainActivity main = open(2);
        View premium = row((ListView) main.findViewById(R.id.PricingList), 1);
        assertEquals("Stock Cash Premium", text(premium, R.id.tvServices));
        premium.findViewById(R.id.tvBuyQuarterly).performClick();

        Intent buy = shadowOf(main).getNextStartedActivity();
        // The premium row's quarterly button passes its price as the "price" extra.
        assertEquals("34999", buy.getStringExtra("price"));
        PayUmoney page = Robolectric.buildActivity(PayUmoney.class, buy).setup().get();
        // getPostString is private, so reflection opens it to read the form body the page would
        // post.
        Method form = PayUmoney.class.getDeclaredMethod("getPostString");
        form.setAccessible(true);
        String post = (String) form.invoke(page);
        // The expected hash is SHA-512 over the pipe-joined fields in the page's order, empty
        // fields included, with the literal key and salt at either end; changing any field or its
        // order changes the hash.
        byte[] hash = MessageDigest.getInstance("SHA-512").digest(("YOUR_MERCHANT_KEY|TXN_1|34999|"
                + buy.getStringExtra("name") + "|test||||||||||||YOUR_MERCHANT_SALT").getBytes());
        assertTrue(post, post.contains("&amount=34999&"));
        // %0128x pads to 128 hex digits, because BigInteger drops leading zeros of the digest.
        assertTrue(post, post.contains("&hash=" + String.format("%0128x", new BigInteger(1, hash)) + "&"));
    }

    @Test
    public void pricingShowsTheCategoryPickedInItsSpinner() throws Exception {
        signedInUser("Stock Cash");
        MainActivity main = open(2);
        ListView prices = main.findViewById(R.id.PricingList);
        waitFor(() -> prices.getAdapter() != null);
        ((Spinner) main.findViewById(R.id.spCategory)).setSelection(3);
        waitFor(() -> prices.getAdapter().getCount() == 1);
        assertEquals("Currency Futures", text(row(prices, 0), R.id.tvServices));
    }

    @Test
    public void paymentListsTheBankAccounts() throws Exception {
        // No sign-in here: the bank list loads without a user.
        MainActivity main = open(3);
        ListView banks = main.findViewById(R.id.PaymentList);
        View second = row(banks, 1);
        assertEquals(2, banks.getAdapter().getCount());
        assertEquals("Sample Commercial Bank", text(second, R.id.bankname));
        assertEquals("500100200300400", text(second, R.id.account));
        assertEquals("SMCB0005678", text(second, R.id.regist_code));
    }

    /** Picks the service and the graph type on the Performance tile and presses View. */
    private static MainActivity chart(String service, String graphType) throws InterruptedException {
        MainActivity main = open(4);
        Spinner services = main.findViewById(R.id.spServices);
        waitFor(() -> services.getAdapter() != null);
        // Items are picked by label through each adapter's getPosition, so the tests do not depend
        // on list order.
        services.setSelection(((ArrayAdapter<String>) services.getAdapter()).getPosition(service));
        Spinner types = main.findViewById(R.id.spValue);
        types.setSelection(((ArrayAdapter<CharSequence>) types.getAdapter()).getPosition(graphType));
        waitFor(() -> true);
        main.findViewById(R.id.btnView).performClick();
        return main;
    }

    @Test
    public void performanceDrawsTheMonthlyProfitAndLossOfAService() throws Exception {
        BarChart bars = chart("Stock Cash", "Monthly").findViewById(R.id.barchart);
        // Waits for all five months the server holds for this service before reading the bars.
        waitFor(() -> bars.getData() != null && bars.getData().getXVals().size() == 5);
        BarData data = bars.getData();
        assertEquals(Arrays.asList("2023-11", "2023-12", "2024-01", "2024-02", "2024-03"), data.getXVals());
        assertEquals("Profit", data.getDataSets().get(0).getLabel());
        // Set 0 holds profits and set 1 losses; the first month has 750 profit and 1690 loss.
        assertEquals(750f, data.getDataSets().get(0).getYVals().get(0).getVal(), 0);
        assertEquals("Loss", data.getDataSets().get(1).getLabel());
        assertEquals(1690f, data.getDataSets().get(1).getYVals().get(0).getVal(), 0);
    }

    @Test
    public void performanceSaysNoDataForAServiceWithoutTrades() throws Exception {
        MainActivity main = chart("Currency Futures", "Yearly");
        waitFor(() -> "No data Available".equals(ShadowToast.getTextOfLatestToast()));
        // With no data the chart's container is hidden and the toast is shown.
        assertEquals(View.GONE, main.findViewById(R.id.llbarchart).getVisibility());
    }

    @Test
    public void freeTrialIsTakenOnceAndRefusedTheSecondTime() throws Exception {
        signedInUser("Stock Cash");
        String mobile = new SessionManagment(RuntimeEnvironment.getApplication()).getMobile();
        MainActivity main = open(5);
        // The tile has loaded once its mobile field shows the session's mobile.
        waitFor(() -> mobile.equals(text(main.getWindow().getDecorView(), R.id.mobile)));
        assertNotNull(((SliderLayout) main.findViewById(R.id.slider)).getCurrentSlider());
        Spinner services = main.findViewById(R.id.spinner_id);
        waitFor(() -> "Stock Cash".equals(services.getSelectedItem()));

        main.findViewById(R.id.findSelected).performClick();
        waitFor(() -> "your form has Submitted Sucessfully..".equals(ShadowToast.getTextOfLatestToast()));
        // A trial that is taken restarts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.findSelected).performClick();
        waitFor(() -> "You have already Used your freeTrial".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void freeTrialOfTheServiceChosenAtSignUpIsRefusedOnThePhone() throws Exception {
        signedInUser("Stock Cash");
        // Stores Stock Cash as the service chosen at sign up.
        new SessionManagment(RuntimeEnvironment.getApplication()).setService("Stock Cash");
        MainActivity main = open(5);
        Spinner services = main.findViewById(R.id.spinner_id);
        waitFor(() -> "Stock Cash".equals(services.getSelectedItem()));
        main.findViewById(R.id.findSelected).performClick();
        // Checked right after the click with no wait, so this refusal is made on the phone before
        // any request.
        assertEquals("you already choosed this service....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidClientSeesNoFreeTrialForm() throws Exception {
        // The server marks the signed-in user as paid, so the tile hides the free trial form.
        Billing.setPaid(server, signedInUser("Stock Cash"));
        MainActivity main = open(5);
        waitFor(() -> main.findViewById(R.id.free).getVisibility() == View.GONE);
        assertEquals("sorry paid client can't take free trial..", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper for two seconds: enough for the stub's replies to arrive. */
    private static void settle() throws InterruptedException {
        // The deadline is fixed before the wait, so the condition turns true once two seconds of
        // wall time have passed.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void serviceDetailsAndPricingBearAProfileReplyWithoutAProfile() throws Exception {
        // Nothing is asserted: the test passes as long as neither screen throws while handling the
        // replies.
        withServerError(() -> {
            Robolectric.buildActivity(ServiceFullDetails.class).setup();
            settle();
        });
        // The session's key id is set to "0" before Pricing loads its rows.
        new SessionManagment(RuntimeEnvironment.getApplication()).setKEY_ID("0");
        row((ListView) open(2).findViewById(R.id.PricingList), 0);
        settle();
    }

    @Test
    public void tilesShowAServerErrorAndPerformanceSkipsRowsWithoutTrades() throws Exception {
        withServerError(() -> {
            for (int tile = 1; tile <= 4; tile++) {
                // Reset for each tile, so the toast checked is that tile's and not one left over
                // from the tile before.
                ShadowToast.reset();
                open(tile);
                toast("Please Check your internet connection..!");
            }
        });
        // The service writes a loss as "-250", or "0" when there is none; the stub always signs it.
        withServer(200, "{\"responce\":[{\"ser_name\":\"Stock Cash\"}],\"Posts\":["
                + "{\"date\":\"2024-01\",\"totalprofit\":\"500\",\"totalloss\":\"-250\"},"
                + "{\"date\":\"2024-02\",\"totalprofit\":\"0\",\"totalloss\":\"0\"},"
                + "{\"date\":\"2024-03\",\"totalprofit\":\"300\",\"totalloss\":\"0\"},"
                + "{\"date\":\"2024-04\",\"totalprofit\":\"0\",\"totalloss\":\"0\"}]}", () -> {
            MainActivity main = chart("Stock Cash", "Monthly");
            BarChart bars = main.findViewById(R.id.barchart);
            waitFor(() -> bars.getData() != null);
            assertEquals(View.VISIBLE, main.findViewById(R.id.llbarchart).getVisibility());
            // 2024-02 and 2024-04 have zero profit and zero loss, so they get no bar; only 2024-01
            // and 2024-03 remain.
            assertEquals(Arrays.asList("2024-01", "2024-03"), bars.getData().getXVals());
            // The second loss entry belongs to 2024-03: its value is 0 and its x index is 1, so
            // the skipped month leaves no gap in the indexes.
            BarEntry loss = bars.getData().getDataSets().get(1).getYVals().get(1);
            assertEquals(0f, loss.getVal(), 0);
            assertEquals(1, loss.getXIndex());
        });
    }
}
