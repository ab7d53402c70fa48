package com.tortador.android.strikerstocksrearch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.FCM.MyFirebaseMessagingService;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.activity.AllInvoice_activity;
import com.tortador.android.strikerstocksrearch.activity.Pastperformance_activity;
import com.tortador.android.strikerstocksrearch.activity.Report_Activity;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.fragment.Messenger_frag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's screens, reached from the main screen's menu, and the push message. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends AppTest {
    private MainActivity main;

    /** Starts the main screen, picks a menu item and returns the view of the fragment it shows. */
    private View screen(int menuItem) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Starts the main screen, picks a menu item and starts the activity it asks for. */
    private <T extends android.app.Activity> T opened(Class<T> type, int menuItem) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the list's adapter and returns its first row. */
    private static View firstRow(AdapterView<?> list) throws Exception {
        waitFor(() -> list.getAdapter() != null);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void profileShowsPaidServicesAndInvoicesOpenTheirPdf() throws Exception {
        String id = signedInUser("Stock Cash");
        Billing.setPaid(server, id);
        Billing.addInvoice(server, id, "INV-7", "1500");
        View profile = screen(R.id.menuProfile);
        waitFor(() -> text(profile, R.id.tvName).length() > 0);
        assertEquals("paid", text(profile, R.id.tvClient));
        assertEquals("Stock Cash", text(firstRow(profile.findViewById(R.id.ServiceList)), R.id.tvService));

        profile.findViewById(R.id.tvInvoice).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AllInvoice_activity invoices = Robolectric.buildActivity(AllInvoice_activity.class, next).setup().get();
        View card = firstRow(invoices.findViewById(R.id.PaymentList));
        assertEquals("INV-7", text(card, R.id.invNo));
        assertEquals("1500", text(card, R.id.amount));
        card.findViewById(R.id.invoiceCard).performClick();
        Intent pdf = shadowOf(invoices).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith("/invoice_INV-7.pdf"));
    }

    @Test
    public void tipsShowTodaysTipsOfTheUsersServicesWithoutHtml() throws Exception {
        signedInUser("Stock Cash");
        AdapterView<?> tips = screen(R.id.menuTips).findViewById(R.id.PaymentList);
        View row = firstRow(tips);
        assertEquals(2, tips.getAdapter().getCount());
        assertEquals("Stock Cash", text(row, R.id.tipsService));
        assertEquals("BUY ALPHAINFRA above 412, target 418 / 425, stop loss 404.", text(row, R.id.tipdMessage));
    }

    @Test
    public void freeStatusShowsTheTrial() throws Exception {
        String id = signedInUser("Stock Cash");
        APIClient.getClient().create(APIInterface.class).getFreeTrial(id, "MCX Bullion").execute();
        View status = screen(R.id.menuFreeStatus);
        waitFor(() -> text(status, R.id.tvFreestatus).length() > 0);
        assertEquals("active", text(status, R.id.tvFreestatus));
        assertEquals("1", text(status, R.id.tvCount));
        assertEquals("MCX Bullion", text(firstRow(status.findViewById(R.id.ServiceList)), R.id.tvService));
    }

    @Test
    public void complaintWithEmptyTextIsRefused() throws Exception {
        signedInUser("Stock Cash");
        View complaint = screen(R.id.menuComplaint);
        waitFor(() -> text(complaint, R.id.etEmailc).length() > 0);
        complaint.findViewById(R.id.btnSubmitc).performClick();
        assertEquals("Please Enter complain..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintReachesTheServer() throws Exception {
        signedInUser("Stock Cash");
        View complaint = screen(R.id.menuComplaint);
        waitFor(() -> text(complaint, R.id.etEmailc).length() > 0);
        ((TextView) complaint.findViewById(R.id.etApplyc)).setText("Yesterday's tip came late.");
        complaint.findViewById(R.id.btnSubmitc).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your form has been submitted succeffully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastPerformanceDownloadsATrackSheetAfterYes() throws Exception {
        Pastperformance_activity past = opened(Pastperformance_activity.class, R.id.menuPast);
        View card = firstRow(past.findViewById(R.id.GRidview));
        assertEquals("Index Option Track Sheet", text(card, R.id.pastTitle));
        card.findViewById(R.id.card_view_id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) past.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        assertTrue(url, url.startsWith(APIClient.getBaseUrl().replace("webservices/", "files/"))
                && url.endsWith("/Index_Option_tracksheet.xls"));
        String file = shadowOf(shadowOf(downloads).getRequest(0)).getDestination().toString();
        assertTrue(file, file.endsWith("/Download/Index_Option_tracksheet.xls"));
    }

    @Test
    public void reportsListTheServersReports() throws Exception {
        Report_Activity reports = opened(Report_Activity.class, R.id.menuReports);
        AdapterView<?> grid = reports.findViewById(R.id.GRidview);
        assertEquals("Weekly Market Outlook", text(firstRow(grid), R.id.pastTitle));
        assertEquals(4, grid.getAdapter().getCount());
    }

    @Test
    public void pushMessageNotifiesAndItsTapOpensTheTips() throws Exception {
        signedInUser("Stock Cash");
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("message", "New tip: BUY ALPHAINFRA"))
                .create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New tip: BUY ALPHAINFRA", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Messenger_frag);
    }

    @Test
    public void pastPerformanceReportsAndInvoicesShowAServerError() throws Exception {
        withServerError(() -> {
            Robolectric.buildActivity(Pastperformance_activity.class).setup();
            toast("Please Check your internet connection..!");
            ShadowToast.reset();
            Robolectric.buildActivity(Report_Activity.class).setup();
            toast("Please Check your internet connection..!");
            Robolectric.buildActivity(AllInvoice_activity.class).setup();
            Dialog wait = ShadowDialog.getLatestDialog();
            waitFor(() -> !wait.isShowing());
        });
    }

    /** Opens the screen and waits until a reply has closed its progress dialog. */
    private void settled(int menuItem) throws InterruptedException {
        screen(menuItem);
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
    }

    @Test
    public void userScreensShowAnUnknownUserOrAServerError() throws Exception {
        new SessionManagment(RuntimeEnvironment.getApplication()).setKEY_ID("0");
        settled(R.id.menuProfile);
        settled(R.id.menuFreeStatus);
        screen(R.id.menuComplaint);
        withServerError(() -> {
            settled(R.id.menuProfile);
            settled(R.id.menuTips);
            settled(R.id.menuFreeStatus);
            View complaint = screen(R.id.menuComplaint);
            ((TextView) complaint.findViewById(R.id.etNamec)).setText("Asha Rao");
            ((TextView) complaint.findViewById(R.id.etContactc)).setText("9000000001");
            ((TextView) complaint.findViewById(R.id.etEmailc)).setText("asha@mail.com");
            ((TextView) complaint.findViewById(R.id.etApplyc)).setText("Yesterday's tip came late.");
            complaint.findViewById(R.id.btnSubmitc).performClick();
            toast("Please try again...");
        });
    }

    @Test
    public void complaintTakesASubdomainEmailAndAReplyAfterTheUserLeft() throws Exception {
        signedInUser("Stock Cash");
        View complaint = screen(R.id.menuComplaint);
        waitFor(() -> text(complaint, R.id.etEmailc).length() > 0);
        ((TextView) complaint.findViewById(R.id.etEmailc)).setText("Asha.Rao@Mail.Example-1.co.in");
        ((TextView) complaint.findViewById(R.id.etApplyc)).setText("Yesterday's tip came late.");
        complaint.findViewById(R.id.btnSubmitc).performClick();
        toast("Your form has been submitted succeffully");
        complaint.findViewById(R.id.btnSubmitc).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        main.getSupportFragmentManager().beginTransaction()
                .remove(main.getSupportFragmentManager().findFragmentById(R.id.container)).commitNow();
        waitFor(() -> !wait.isShowing());
    }
}
