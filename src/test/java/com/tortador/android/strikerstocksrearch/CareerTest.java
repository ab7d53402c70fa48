/*
 * Drives Career_activity under Robolectric against AppTest's stub server. The overview WebView and
 * the openings list must fill from server data. The application tab must check its fields and
 * résumé type and submit a PDF. Each tab must also end in an error when the server answers 500.
 * Every test builds a fresh activity and chooses a tab through open(), and because replies arrive
 * on other threads, each server-dependent check goes through waitFor.
 */
package com.tortador.android.strikerstocksrearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.more.Career_activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Career tile: overview, openings and a job application. */
@RunWith(RobolectricTestRunner.class)
public class CareerTest extends AppTest {
    /**
     * Holds the résumé files the tests write; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by open() and read by fill() and pick(), so open() must run first in every test.
     */
    private Career_activity career;

    private Career_activity open(int tab) {
        career = Robolectric.buildActivity(Career_activity.class).setup().get();
        ((TabLayout) career.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Selecting the tab only posts the page change. Idling the main looper applies it before
        // the caller looks up that page's views.
        shadowOf(Looper.getMainLooper()).idle();
        return career;
    }

    @Test
    public void overviewAndOpeningsComeFromTheServer() throws Exception {
        open(0);
        TabLayout tabs = (TabLayout) career.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        WebView overview = (WebView) career.findViewById(R.id.webOverview);
        waitFor(() -> shadowOf(overview).getLastLoadDataWithBaseURL() != null);
        // The overview arrives as HTML through loadDataWithBaseURL, so the check reads the last
        // such call rather than loadData.
        assertTrue(shadowOf(overview).getLastLoadDataWithBaseURL().data.contains("growing research and advisory team"));

        tabs.getTabAt(1).select();
        ListView openings = (ListView) career.findViewById(R.id.PaymentList);
        waitFor(() -> openings.getAdapter() != null);
        // Four openings come from the stub server's data. Row 0 is bound through the adapter's own
        // getView, so the row layout's ids are checked too.
        assertEquals(4, openings.getAdapter().getCount());
        View row = openings.getAdapter().getView(0, null, openings);
        assertEquals("Research Analyst", ((TextView) row.findViewById(R.id.post)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tvVacancy)).getText().toString());
    }

    /**
     * Fills every application field. An empty name lets a test trip the first check, and each call
     * takes a fresh number from newMobile().
     */
    private void fill(String name) {
        ((TextView) career.findViewById(R.id.etName)).setText(name);
        ((TextView) career.findViewById(R.id.etContact)).setText(newMobile());
        ((TextView) career.findViewById(R.id.etEmail)).setText("asha@mail.com");
        ((TextView) career.findViewById(R.id.etApply)).setText("Research Analyst");
        ((TextView) career.findViewById(R.id.etCurrentCTC)).setText("2 years");
    }

    /** Chooses the given file in the picker the résumé button opens. */
    private void pick(File file) {
        career.findViewById(R.id.btnResume).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(career).getNextStartedActivityForResult();
        // The résumé button starts a chooser, so the real request sits in the chooser's
        // EXTRA_INTENT, whose type must be application/pdf.
        Intent asked = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", asked.getType());
        // Answers with a file Uri, so the activity's own result handling runs as it would for a
        // real pick.
        shadowOf(career).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void applicationWithPdfResumeReachesTheServer() throws Exception {
        open(2);
        fill("Asha Rao");
        File cv = tmp.newFile("asha_cv.pdf");
        Files.write(cv.toPath(), "%PDF-1.4 resume".getBytes());
        pick(cv);
        // The chosen file's path is shown unchanged in tvResume.
        assertEquals(cv.getPath(), ((TextView) career.findViewById(R.id.tvResume)).getText().toString());
        career.findViewById(R.id.btnSubmit).performClick();
        // A successful submit finishes the activity; that is the condition waited for before the
        // toast text is read.
        waitFor(career::isFinishing);
        assertEquals("Your form has been submitted succeffully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applicationChecksFieldsAndFileType() throws Exception {
        open(2);
        // The checks run in order: the first submit, with no name, reports the name, and the
        // second, with a name but no file, reports the résumé.
        fill("");
        career.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());

        fill("Asha Rao");
        career.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Resume", ShadowToast.getTextOfLatestToast());

        File photo = tmp.newFile("asha.png");
        pick(photo);
        career.findViewById(R.id.btnSubmit).performClick();
        // The PNG rejection is awaited rather than asserted at once, and only its prefix "The
        // filetype" is checked.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("The filetype"));
    }

    @Test
    public void overviewOpeningsAndApplicationShowAServerError() throws Exception {
        // Everything runs inside the lambda because screens read the API base URL when they are
        // created.
        withServerError(() -> {
            open(1);
            // Opening tab 1 starts a request under a wait dialog; its dismissal shows that the
            // failed reply has been handled.
            Dialog wait = ShadowDialog.getLatestDialog();
            waitFor(() -> !wait.isShowing());
            ((TabLayout) career.findViewById(R.id.tabLayout)).getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            // The email is then overwritten with a mixed-case address whose domain has a hyphen
            // and several parts. It must pass the form's checks so the request goes out and meets
            // the server error.
            fill("Asha Rao");
            ((TextView) career.findViewById(R.id.etEmail)).setText("Asha.Rao@Mail.Example-1.co.in");
            pick(tmp.newFile("asha_cv.pdf"));
            career.findViewById(R.id.btnSubmit).performClick();
            toast("Please try again...");
        });
    }
}
