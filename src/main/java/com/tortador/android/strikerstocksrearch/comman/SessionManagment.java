/*
 * Wraps the SharedPreferences file "goldcrude" with getter and setter pairs for the login, profile
 * and status values of the session. The constructor opens the file and keeps a single editor; each
 * setter puts one value with that editor and commits it synchronously before returning. Getters
 * return a fallback when the key is absent, usually the text "false" or a word such as "email" or
 * "id", never a null reference. The keys actually stored are the string literals written in each
 * method, such as "KEY_NAME", which are not the values of the static constants declared above
 * them; only getService and setService use a constant as the key.
 */
package com.tortador.android.strikerstocksrearch.comman;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManagment {

    /**
     * A single editor is created in the constructor and shared by every setter; each commit writes
     * to disk on the calling thread.
     */
    SharedPreferences.Editor editor;

    SharedPreferences pref;


    Context _context;

    /**
     * Passed to getSharedPreferences as the mode; 0 has the same value as Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;

    public String mobile;

    private static String TAG = SessionManagment.class.getSimpleName();

    private static final String PREF_NAME = "goldcrude";

    private static final String KEY_OTP = "otp";
    private static final String KEY_NAME = "name";
    private static final String KEY_Mobile = "mobile";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FCM = "fcm";
    private static final String service = "service";
    private static final String KEY_ID = "id";
    private static final String LOGIN_STATUS = "false";
    private static final String SOCIAL_STATUS = "false";
    private static final String FREE_TRIAL_STATUS = "false";
    private static final String RISK_STATUS = "false";
    private static final String LOGIN_OTP = "false";
    private static final String Tnc = "false";
    private static final String KEY_IS_VERIFY = "false";




    public SessionManagment(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }

    public void setData(String key_name, String key_otp) {


        // Stored under the literal keys "KEY_NAME" and "KEY_OTP", which are the same keys getName
        // and getKeyOtp read; both values go out in a single commit.
        editor.putString("KEY_NAME", key_name);
        editor.putString("KEY_OTP", key_otp);
        editor.commit();
    }

    public String getName() {

        // When no name is stored this returns the four-letter text "null", so callers have to
        // compare it as a string rather than test for null.
        return pref.getString("KEY_NAME", "null");
    }


    public void setKeyOtp(String otp) {
        editor.putString("KEY_OTP", otp);
        editor.commit();
    }

    public void setKeyEmail(String email) {
        editor.putString("KEY_EMAIL", email);
        editor.commit();
    }

    public String getKeyEmail() {
        return pref.getString("KEY_EMAIL", "email");
    }

    public void setLoginOtp(String otp) {
        editor.putString("LOGIN_OTP", otp);
        editor.commit();
    }

    public void getLoginOtp() {
        String otp = pref.getString("LOGIN_OTP", "false");

    }

    public String getMobile() {
        // Shares the key "KEY_MOBILE" with setMobile; when nothing is stored it returns the text
        // "mobile".
        return pref.getString("KEY_MOBILE", "mobile");
    }

    public void setMobile(String mobile) {
        editor.putString("KEY_MOBILE", mobile);
        editor.commit();
    }

    public String getService() {
        // Here the constant service is used for both the key and the default, so a missing value
        // returns "service".
        return pref.getString(service, "service");
    }

    public void setService(String services) {
        editor.putString(service, services);
        editor.commit();
    }
    public String getFCM() {
        return pref.getString("KEY_FCM", "fcm");
    }

    public void setFCM(String token) {
        editor.putString("KEY_FCM", token);
        editor.commit();
    }




    public String getKeyOtp() {
        return pref.getString("KEY_OTP", "otp");
    }

    /**
     * Reads "KEY_VERIFY", the flag isVerify writes; false when nothing is stored.
     */
    public boolean isVerif() {


        return pref.getBoolean("KEY_VERIFY", false);
    }

    /**
     * Writes "KEY_VERIFY" and commits it, as every other setter does.
     */
    public void isVerify(boolean isVerify) {
        editor.putBoolean("KEY_VERIFY", isVerify);
        editor.commit();
    }
    public void setKEY_ID(String id) {
        editor.putString("KEY_ID", id);
        editor.commit();
    }
    public String getKEY_ID() {
        return pref.getString("KEY_ID", "id");
    }
    /**
     * The status flags are stored as text, not booleans: whatever string the caller passes is
     * saved, and the getter falls back to "false" when the key is absent.
     */
    public void setLOGIN_STATUS(String id) {
        editor.putString("LOGIN_STATUS", id);
        editor.commit();
    }
    public String getLOGIN_STATUS() {
        return pref.getString("LOGIN_STATUS", "false");
    }
    public void setSOCIAL_STATUS(String id) {
        editor.putString("SOCIAL_STATUS", id);
        editor.commit();
    }
    public String getSOCIAL_STATUS() {
        return pref.getString("SOCIAL_STATUS", "false");
    }

    /**
     * "KEY_IS_VERIFY" is a string entry that is separate from the boolean "KEY_VERIFY", so writing
     * one has no effect on what the other returns.
     */
    public void setKeyIsVerify(String type) {
        editor.putString("KEY_IS_VERIFY", type);
        editor.commit();
    }

    public String getKeyIsVerify() {
        return pref.getString("KEY_IS_VERIFY", "false");
    }
    public void setRISK_STATUS(String type) {
        editor.putString("RISK_STATUS", type);
        editor.commit();
    }

    public String getRISK_STATUS() {
        return pref.getString("RISK_STATUS", "false");
    }
    public void setFREE_STATUS(String type) {
        // Stored under "FREE_TRIAL_STATUS", which is also the key getFREE_STATUS reads.
        editor.putString("FREE_TRIAL_STATUS", type);
        editor.commit();
    }

    public String getFREE_STATUS() {
        return pref.getString("FREE_TRIAL_STATUS", "false");
    }
    public void setTnc(String type) {
        editor.putString("Tnc", type);
        editor.commit();
    }

    public String getTnc() {
        return pref.getString("Tnc", "false");
    }
}
