/*
 * Drives the risk profile screen against the stub server. open() reaches the screen through the
 * main screen's menu, choose() sets spinners by their label, and saved() reads back what the
 * server stored through the app's own API client. The main test submits a full form, then reopens
 * it to find update mode with the stored answers, changes one answer and updates. The other tests
 * check that an empty form is refused on the phone and which toasts appear when requests fail.
 * Each test signs in first, because the form is loaded for the session's user.
 */
package com.tortador.android.strikerstocksrearch;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.model.Risk_model;
import com.tortador.android.strikerstocksrearch.more.Risk_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The risk profile form, opened from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class RiskTest extends AppTest {

    private Risk_Activity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuRisk);
        // The menu click only records the intent, so the screen is built from that recorded intent
        // to receive whatever extras main put in it.
        Risk_Activity risk = Robolectric.buildActivity(Risk_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView name = risk.findViewById(R.id.etName);
        // Waiting for the name field to be filled keeps the test from acting on the form before
        // its first load has completed.
        waitFor(() -> name.length() > 0);
        return risk;
    }

    private static void choose(Risk_Activity a, int spinner, String label) throws Exception {
        Spinner s = a.findViewById(spinner);
        // There is no break, so if two items carry the label the last one is selected; the wait
        // below returns only once the spinner reports that label as selected.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(label)) s.setSelection(i);
        waitFor(() -> label.equals(s.getSelectedItem()));
    }

    private static String text(Risk_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Risk_model.risk saved(String id) throws Exception {
        // execute() runs the call synchronously, and get(0) takes the first risk row returned for
        // that id, so the assertions check the server's copy rather than the screen.
        return APIClient.getClient().create(APIInterface.class).getViewRisk(id).execute().body().risk.get(0);
    }

    @Test
    public void formSavesReopensInUpdateModeAndUpdates() throws Exception {
        String id = signedInUser("Stock Cash");
        Risk_Activity risk = open();
        choose(risk, R.id.spAgeGroup, "23-35");
        choose(risk, R.id.spOccupation, "Salaried");
        choose(risk, R.id.spAnnual, "5-10 Lac");
        choose(risk, R.id.spinvested, "21 to 30%");
        choose(risk, R.id.spfalls, "10 to 20% per annum");
        choose(risk, R.id.spEmergency, "3-6 months income");
        choose(risk, R.id.spObligation, "None");
        // The score is shown on the screen from the answers alone, before anything is sent.
        assertEquals("9.5", text(risk, R.id.tvScore));
        risk.findViewById(R.id.btnRiskSubmit).performClick();
        waitFor(risk::isFinishing);
        assertEquals("Your form has successfully submitted", ShadowToast.getTextOfLatestToast());
        assertEquals("9.5", saved(id).total_score);

        Risk_Activity again = open();
        waitFor(() -> again.findViewById(R.id.btnUpdate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.btnRiskSubmit).getVisibility());
        assertEquals("21 to 30%", ((Spinner) again.findViewById(R.id.spinvested)).getSelectedItem());
        assertEquals("9.5", text(again, R.id.tvScore));
        assertEquals("Low Risk Appetite", text(again, R.id.tvstatus));
        // Only the annual income changes here, and the stored score moves from 9.5 to 10.0, so
        // this answer alone accounts for the 0.5 difference.
        choose(again, R.id.spAnnual, "More than 10 Lac");
        again.findViewById(R.id.btnUpdate).performClick();
        waitFor(again::isFinishing);
        assertEquals("Your form has successfully updated", ShadowToast.getTextOfLatestToast());
        assertEquals("More than 10 Lac", saved(id).Annual);
        assertEquals("10.0", saved(id).total_score);
    }

    @Test
    public void saveWithoutAgeGroupIsRefused() throws Exception {
        signedInUser("Stock Cash");
        Risk_Activity risk = open();
        risk.findViewById(R.id.btnRiskSubmit).performClick();
        // Asserted straight after the click with no wait, so the refusal is made before any
        // request; the screen stays open.
        assertEquals("Please Enter age_group group", ShadowToast.getTextOfLatestToast());
        assertFalse(risk.isFinishing());
    }

    @Test
    public void formShowsAServerError() throws Exception {
        signedInUser("Stock Cash");
        withServerError(() -> {
            // Built without the menu's intent and inside the error scope, so its first load fails
            // as well.
            Risk_Activity risk = Robolectric.buildActivity(Risk_Activity.class).setup().get();
            // Waits until the dialog shown during loading is closed, so the failed load is over
            // before fields are typed.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            ((TextView) risk.findViewById(R.id.etName)).setText("A B");
            ((TextView) risk.findViewById(R.id.etMobile)).setText("9876543210");
            ((TextView) risk.findViewById(R.id.etPan)).setText("a@b.co");
            // The two arrays are paired by index, so ids[i] gets picks[i].
            int[] ids = {R.id.spAgeGroup, R.id.spOccupation, R.id.spAnnual, R.id.spfalls, R.id.spEmergency, R.id.spObligation};
            String[] picks = {"23-35", "Salaried", "5-10 Lac", "10 to 20% per annum", "3-6 months income", "None"};
            for (int i = 0; i < ids.length; i++) choose(risk, ids[i], picks[i]);
            risk.findViewById(R.id.btnRiskSubmit).performClick();
            toast("Something went wrong");
            ShadowToast.reset();
            // Update is shown only once a saved form loads; its click handler meets the same error.
            risk.findViewById(R.id.btnUpdate).performClick();
            toast("Something went wrong");
            assertFalse(risk.isFinishing());
        });
    }
}
