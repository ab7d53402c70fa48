/*
 * Runs kyc_Activity end to end against the stub server. A picked content Uri is copied, uploaded
 * into the PAN card slot, and fetched back through the view button, and the served bytes are
 * compared with the picked ones. A second test shows that upload is refused before anything has
 * been picked.
 */
package com.tortador.android.strikerstocksrearch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import com.tortador.android.strikerstocksrearch.more.kyc_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** KYC tile: pick a document, upload it, open it. */
@RunWith(RobolectricTestRunner.class)
public class KycTest extends AppTest {

    @Test
    public void pickedDocumentUploadsAndThenOpens() throws Exception {
        // Puts a signed-in user in the session, whose id the activity sends with both the upload
        // and the view request.
        signedInUser("Stock Cash");
        kyc_Activity kyc = Robolectric.buildActivity(kyc_Activity.class).setup().get();
        ((Spinner) kyc.findViewById(R.id.spKyc)).setSelection(3);

        // the picker answers with a document provider's content Uri
        byte[] pan = "%PDF-1.4 pan card".getBytes();
        // Registering the stream lets getPath copy this content Uri. The copy is named
        // pan_card.pdf, the Uri's last segment, unless the query supplies a display name.
        Uri doc = Uri.parse("content://com.android.providers.downloads.documents/document/pan_card.pdf");
        shadowOf(kyc.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(pan));
        kyc.findViewById(R.id.btnPick).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(kyc).getNextStartedActivityForResult();
        shadowOf(kyc).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(doc));
        // Removes the chooser from the started-activity queue, so the later peek sees only the
        // viewer intent.
        shadowOf(kyc).clearNextStartedActivities();

        // Spinner position 3 uploads into the "pandoc" slot.
        kyc.findViewById(R.id.btnUpload).performClick();
        waitFor(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));

        kyc.findViewById(R.id.btnView).performClick();
        waitFor(() -> shadowOf(kyc).peekNextStartedActivity() != null);
        Intent view = shadowOf(kyc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("pan_card.pdf", view.getData().getLastPathSegment());
        // Downloading the named URL and comparing bytes shows that the server stored and served
        // back exactly the uploaded content.
        try (InputStream in = new URL(view.getData().toString()).openStream()) {
            assertArrayEquals(pan, in.readAllBytes());
        }
    }

    @Test
    public void uploadWithoutAFileIsRefused() {
        // No sign-in is needed here, because the empty-path check answers before any request is
        // built.
        kyc_Activity kyc = Robolectric.buildActivity(kyc_Activity.class).setup().get();
        kyc.findViewById(R.id.btnUpload).performClick();
        assertEquals("Please select a file", ShadowToast.getTextOfLatestToast());
    }
}
