/*
 * Walks the sign-in screens against the stub server as a new or a returning user would. Each next
 * screen is built from the intent its predecessor recorded, text is typed straight into fields,
 * and receiveOtpSms delivers the OTP as a real SMS broadcast. Passwords and OTPs are read back
 * from the last SMS the server sent to the mobile, and SessionManagment is read and written
 * directly to set up or check the stored login state. Tests that start an existing user on the
 * login screen first set the login status to "false", since with "true" that screen goes on to
 * main.
 */
package com.tortador.android.strikerstocksrearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tortador.android.strikerstocksrearch.FCM.MyFirebaseInstanceIDService;
import com.tortador.android.strikerstocksrearch.activity.LoginActivity;
import com.tortador.android.strikerstocksrearch.activity.Minor_risk_activity;
import com.tortador.android.strikerstocksrearch.activity.OtpActivity;
import com.tortador.android.strikerstocksrearch.activity.SignupActivity;
import com.tortador.android.strikerstocksrearch.activity.TermsAndConditionActivity;
import com.tortador.android.strikerstocksrearch.comman.MultiSelectionSpinner;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in flow: launcher, sign up, login, forgot password, OTP, terms, mini risk form, token refresh. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTest {

    private static SessionManagment session() {
        // A new wrapper on each call; a value written through one call is read through the next,
        // as the tests rely on.
        return new SessionManagment(RuntimeEnvironment.getApplication());
    }

    /** Waits until the activity starts another and returns that intent, checking its class. */
    private static Intent started(Activity from, Class<?> expected) throws InterruptedException {
        // peek leaves the intent queued so the wait can poll it; the get below removes it, so a
        // later call sees the following start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a start of the wrong screen fail here rather than later when
        // it is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) throws InterruptedException {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Delivers the text as the phone does, an SMS_RECEIVED broadcast of one 3GPP SMS-DELIVER PDU, and
     * checks that the OTP screen's field now holds the OTP of the text.
     */
    private static void receiveOtpSms(OtpActivity otp, String text) {
        // The PDU is written byte by byte: the fixed header below, then the text packed into 7-bit
        // units.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // no SMSC, SMS-DELIVER, a 10-digit sender in swapped semi-octets, PID 0, GSM 7-bit, timestamp, length
        for (int b : new int[]{0x00, 0x04, 10, 0x81, 0x89, 0x67, 0x45, 0x23, 0x01, 0x00, 0x00,
                0x62, 0x21, 0x81, 0x21, 0x43, 0x00, 0x00, text.length()}) pdu.write(b);
        // bits counts the pending bits held in septets; each character is ORed in above them, and
        // whole octets are written from the low end. For "AB": 'A' leaves 7 bits pending; 'B'
        // shifted by 7 gives 0x2141 with 14 bits, so 0x41 is written and 0x21 stays with 6 bits.
        int bits = 0, septets = 0;
        for (char c : text.toCharArray()) {
            septets |= c << bits;
            for (bits += 7; bits >= 8; bits -= 8, septets >>>= 8) pdu.write(septets);
        }
        // A last partial octet carries the leftover bits in its low end, with zeros above.
        if (bits > 0) pdu.write(septets);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        // Idling the main looper delivers the broadcast to the app's receiver before the field is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected OTP is the first run of five digits in the message, so the text must
        // contain one.
        Matcher code = Pattern.compile("\\d{5}").matcher(text);
        assertTrue(code.find());
        assertEquals(code.group(), ((EditText) otp.findViewById(R.id.ed_otp)).getText().toString());
    }

    /** A loaded sign-up form filled for the mobile, with the first service chosen by the screen. */
    private static SignupActivity signupForm(Activity from, String mobile) throws InterruptedException {
        SignupActivity signup = open(from, SignupActivity.class);
        MultiSelectionSpinner services = (MultiSelectionSpinner) signup.findViewById(R.id.spService);
        Spinner country = (Spinner) signup.findViewById(R.id.spCountry);
        // Waits until the service spinner shows a chosen service and the country spinner has its
        // adapter, so the form has loaded before any field is typed.
        waitFor(() -> !services.getSelectedItemsAsString().isEmpty() && country.getAdapter() != null);
        type(signup, R.id.edt_name, "Asha Rao");
        // The email is built from the mobile, so each new mobile also gets a distinct address.
        type(signup, R.id.edt_email, "asha" + mobile + "@mail.com");
        type(signup, R.id.edt_mobile, mobile);
        type(signup, R.id.edt_city, "Pune");
        return signup;
    }

    /** Start, sign-up, login and OTP as a new user goes through them, then a second start of the app. */
    @Test
    public void newUserSignsUpLogsInEntersOtpAndNextStartSkipsLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        click(login, R.id.tv_signup);
        String mobile = newMobile();
        SignupActivity signup = signupForm(login, mobile);
        MultiSelectionSpinner services = (MultiSelectionSpinner) signup.findViewById(R.id.spService);
        services.performClick();
        // Item 2 of the multi-choice dialog is added to the service the screen had already chosen,
        // giving both names joined by a comma.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("Stock Cash, Positional Equity", services.getSelectedItem());
        // tvLogin submits the sign-up form; on success it opens the login screen.
        click(signup, R.id.tvLogin);

        login = open(signup, LoginActivity.class);
        // The password is taken as the six characters at index 17 to 22 of the last SMS sent to
        // this mobile.
        String password = server.lastSms(mobile).substring(17, 23);
        type(login, R.id.edt_login_mobile, mobile);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);

        OtpActivity otp = open(login, OtpActivity.class);
        // Login has sent the OTP by SMS; delivering it lets the screen fill the field itself.
        receiveOtpSms(otp, server.lastSms(mobile));
        click(otp, R.id.btn_send);
        started(otp, MainActivity.class);
        // The login status is stored as the string "true", not as a boolean.
        assertEquals("true", session().getLOGIN_STATUS());

        // A second launch reads that status and goes straight to main, finishing the login screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        started(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void signupShowsShortMobileAndKnownMobile() throws Exception {
        String known = newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_signup);
        // The first nine digits give a mobile one digit short, which the form rejects.
        SignupActivity signup = signupForm(login, known.substring(0, 9));
        click(signup, R.id.tvLogin);
        toast("Please enter 10 digit Mobile No");
        type(signup, R.id.edt_mobile, known);
        click(signup, R.id.tvLogin);
        // With the full mobile the sign-up succeeds and opens login, so this mobile is now known
        // to the server.
        started(signup, LoginActivity.class);

        // The first login screen is reused to open a second sign-up with the same mobile.
        click(login, R.id.tv_signup);
        signup = signupForm(login, known);
        click(signup, R.id.tvLogin);
        toast("Your mobile No or email already exists");
    }

    @Test
    public void loginShowsEmptyFieldAndWrongPassword() throws Exception {
        signedInUser("Stock Cash");
        // Reset to "false" so the login screen stays shown instead of going on to main.
        session().setLOGIN_STATUS("false");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_login_mobile, session().getMobile());
        click(login, R.id.btn_login);
        toast("Please enter Password");
        type(login, R.id.edt_password, "wrong");
        click(login, R.id.btn_login);
        toast("Wrong Mobile No or Password");
        // Neither failed attempt started another screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsOtpAndResetPasswordLogsIn() throws Exception {
        signedInUser("Stock Cash");
        session().setLOGIN_STATUS("false");
        String mobile = session().getMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgot);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_forgot).getVisibility());
        type(login, R.id.edt_forgot_mobile, mobile);
        click(login, R.id.btn_send_otp);
        toast("OTP sent to your mobile");
        type(login, R.id.edt_reset_otp, "wrong");
        type(login, R.id.edt_new_password, "secret7");
        click(login, R.id.btn_reset);
        toast("Wrong OTP..");
        // The five characters at index 12 to 16 of the reset SMS are taken as the OTP.
        type(login, R.id.edt_reset_otp, server.lastSms(mobile).substring(12, 17));
        click(login, R.id.btn_reset);
        toast("Password changed, please login");

        type(login, R.id.edt_login_mobile, mobile);
        type(login, R.id.edt_password, "secret7");
        click(login, R.id.btn_login);
        // The new password is accepted and login continues to the OTP step.
        started(login, OtpActivity.class);
    }

    @Test
    public void otpShowsWrongOtpAndResendFillsNewOne() throws Exception {
        signedInUser("Stock Cash");
        String mobile = session().getMobile();
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class).setup().get();
        // Two digits cannot match the five-digit OTP that was sent.
        type(otp, R.id.ed_otp, "12");
        click(otp, R.id.btn_send);
        toast("Wrong Otp..");
        click(otp, R.id.btn_resend);
        toast("Send Sucessfully..");
        // The resent OTP arrives by SMS and replaces "12" in the field.
        receiveOtpSms(otp, server.lastSms(mobile));
        click(otp, R.id.btn_send);
        started(otp, MainActivity.class);
    }

    @Test
    public void signInScreensShowAServerError() throws Exception {
        signedInUser("Stock Cash");
        session().setLOGIN_STATUS("false");
        // Every request inside fails, and each screen reports it with its own message, checked in
        // turn.
        withServerError(() -> {
            SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
            // Sign-up shows this as soon as it is built, so loading the form already calls the
            // server.
            toast("Please Check your internet connection..!");
            type(signup, R.id.edt_name, "Asha Rao");
            type(signup, R.id.edt_email, "asha@mail.com");
            type(signup, R.id.edt_mobile, newMobile());
            type(signup, R.id.edt_city, "Pune");
            click(signup, R.id.tvLogin);
            toast("Please Check your internet connection..service!");
            TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
            toast("Internet Connection Failed..");
            ((CheckBox) terms.findViewById(R.id.check)).setChecked(true);
            click(terms, R.id.btnaccept);
            toast("Please try again..");
            OtpActivity otp = Robolectric.buildActivity(OtpActivity.class).setup().get();
            click(otp, R.id.btn_send);
            toast("Internet Connection Failed..");
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.edt_login_mobile, session().getMobile());
            type(login, R.id.edt_password, "secret7");
            click(login, R.id.btn_login);
            toast("Please Check your internet connection..!");
            // The OTP screen built earlier is reused for the resend.
            click(otp, R.id.btn_resend);
            toast("Please try again..");
            click(login, R.id.tv_forgot);
            type(login, R.id.edt_forgot_mobile, session().getMobile());
            click(login, R.id.btn_send_otp);
            toast("Please Check your internet connection..!");
            Minor_risk_activity risk = Robolectric.buildActivity(Minor_risk_activity.class).setup().get();
            for (int id : new int[]{R.id.spAge, R.id.spIncome, R.id.spAmount, R.id.spObjective, R.id.spDebt,
                    R.id.spDeposit, R.id.spTrading}) {
                ((Spinner) risk.findViewById(id)).setSelection(2);
            }
            click(risk, R.id.btnSubmitRisk);
            toast("Please try again..");
        });
    }

    @Test
    public void termsNeedTheTickThenOpenMiniRiskForm() throws Exception {
        signedInUser("Stock Cash");
        TermsAndConditionActivity terms = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
        // Without the tick, accept only shows a toast and starts nothing.
        click(terms, R.id.btnaccept);
        toast("Accept Terms & Condition....");
        ((CheckBox) terms.findViewById(R.id.check)).setChecked(true);
        click(terms, R.id.btnaccept);
        started(terms, Minor_risk_activity.class);
    }

    @Test
    public void miniRiskFormNeedsEveryAnswerThenOpensMain() throws Exception {
        signedInUser("Stock Cash");
        Minor_risk_activity risk = Robolectric.buildActivity(Minor_risk_activity.class).setup().get();
        int[] ids = {R.id.spAge, R.id.spIncome, R.id.spAmount, R.id.spObjective, R.id.spDebt, R.id.spDeposit, R.id.spTrading};
        // Every spinner except the last one, spTrading, gets an answer.
        for (int i = 0; i < ids.length - 1; i++) {
            ((Spinner) risk.findViewById(ids[i])).setSelection(1);
        }
        click(risk, R.id.btnSubmitRisk);
        // The toast names the missing answer and no screen starts.
        toast("Please Select Market Trading Experience");
        ((Spinner) risk.findViewById(R.id.spTrading)).setSelection(2);
        click(risk, R.id.btnSubmitRisk);
        started(risk, MainActivity.class);
    }

    @Test
    public void tokenRefreshStoresTheTokenThatLoginSends() {
        // startCommand runs the service as after a token refresh; the session must then hold the
        // token FirebaseInstanceId reports.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), session().getFCM());
    }
}
