/*
 * Opens a payment page in a WebView by POSTing a form-encoded body to a payment gateway endpoint.
 * The price and product name come from the starting intent and are placed, with fixed key,
 * transaction, contact and return-URL values, into the body built by getPostString, which also
 * adds a SHA-512 hash of pipe-joined fields. The page can report the outcome back by calling
 * methods of the object registered under the JavaScript name "PayUMoney". Those methods move to
 * the UI thread, then show a toast and set the status text.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PayUmoney extends AppCompatActivity {

    WebView webviewPayment;
    String price, product_name;
    WebView mwebview;
    TextView txtview;
    private static final String TAG = "MainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paumoney);

        // Both extras are null when absent; getPostString then appends the literal text "null" to
        // the body and to the hash input.
        price = getIntent().getStringExtra("price");
        product_name = getIntent().getStringExtra("name");


        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webviewPayment = (WebView) findViewById(R.id.webView1);
        webviewPayment.getSettings().setJavaScriptEnabled(true);
        webviewPayment.getSettings().setDomStorageEnabled(true);
        webviewPayment.getSettings().setLoadWithOverviewMode(true);
        webviewPayment.getSettings().setUseWideViewPort(true);
        webviewPayment.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewPayment.getSettings().setSupportMultipleWindows(true);
        webviewPayment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages in this WebView can call success and failure of this object as
        // PayUMoney.success(...) and PayUMoney.failure(...).
        webviewPayment.addJavascriptInterface(new PayUJavaScriptInterface(), "PayUMoney");
        String post_url = "https://secure.payu.in/_payment";
        Log.e(TAG, "call url " + post_url);
        // postUrl sends the body as a POST; the body is encoded as UTF-8 bytes.
        webviewPayment.postUrl(post_url, getPostString().getBytes(Charset.forName("UTF-8")));
        webviewPayment.setWebViewClient(new WebViewClient() {
                                            @Override
                                            public void onPageFinished(WebView view, String url) {
                                                super.onPageFinished(view, url);
                                            }

                                            public void onReceivedSslError(WebView view, SslErrorHandler handler) {
                                                Log.e("Error", "Exception caught!");
                                                handler.cancel();
                                            }

                                            @Override
                                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                                view.loadUrl(url);
                                                return true;
                                            }
                                        }

        );
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any menu item, including the up arrow, goes back.
        item.getItemId();
        onBackPressed();

        return true;
    }

    /**
     * Builds an application/x-www-form-urlencoded body of the form
     * key=...&txnid=...&...&hash=...&service_provider=payu_paisa. The values are appended as they
     * are, without encoding.
     */
    private String getPostString() {
        String key = "YOUR_MERCHANT_KEY";
        String txnid = "TXN_1";

        String amount = price;
        String productinfo = product_name;
        String firstname = "test";
        String email = "";
        String phone = "";
        String surl = "https://www.payumoney.com/mobileapp/payumoney/success.php";
        String furl = "https://www.payumoney.com/mobileapp/payumoney/failure.php";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("key=");
        stringBuilder.append(key);
        stringBuilder.append("&");

        stringBuilder.append("txnid=");
        stringBuilder.append(txnid);
        stringBuilder.append("&");

        stringBuilder.append("amount=");
        stringBuilder.append(amount);
        stringBuilder.append("&");

        stringBuilder.append("productinfo=");
        stringBuilder.append(productinfo);
        stringBuilder.append("&");

        stringBuilder.append("firstname=");
        stringBuilder.append(firstname);
        stringBuilder.append("&");

        stringBuilder.append("email=");
        stringBuilder.append(email);
        stringBuilder.append("&");

        stringBuilder.append("phone=");
        stringBuilder.append(phone);
        stringBuilder.append("&");

        stringBuilder.append("surl=");
        stringBuilder.append(surl);
        stringBuilder.append("&");

        stringBuilder.append("furl=");
        stringBuilder.append(furl);
        // Every field, including the hash, is followed by "&", so service_provider at the end
        // needs no leading separator.
        stringBuilder.append("&");

        // hash input: key|txnid|amount|productinfo|firstname|email followed by empty fields and the salt
        String hashString = "";
        StringBuilder hashBuilder = new StringBuilder();
        hashBuilder.append(key);
        hashBuilder.append("|");
        hashBuilder.append(txnid);
        hashBuilder.append("|");
        hashBuilder.append(amount);
        hashBuilder.append("|");
        hashBuilder.append(productinfo);
        hashBuilder.append("|");
        hashBuilder.append(firstname);
        hashBuilder.append("|");
        hashBuilder.append(email);
        hashBuilder.append("|");


        // After the "|" that follows email, these ten extra separators leave ten empty fields
        // between email and the salt.
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("|");
        hashBuilder.append("YOUR_MERCHANT_SALT");

        try {
            // SHA-512 yields 64 bytes, which become a 128-character lowercase hex string.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            messageDigest.update(hashBuilder.toString().getBytes());
            hashString = bytesToHexString(messageDigest.digest());
            stringBuilder.append("hash=");
            stringBuilder.append(hashString);
            stringBuilder.append("&");
            Log.i("MainActivity", "SHA result is " + hashString);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        stringBuilder.append("service_provider=");
        stringBuilder.append("payu_paisa");
        return stringBuilder.toString();
    }

    /**
     * Converts each byte to two lowercase hex digits. Masking with 0xFF turns the signed byte into
     * 0 to 255, so the byte -1 becomes "ff" and not a sign-extended value. A byte of 10 gives "a",
     * which is padded to "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating any menu, so the options menu stays empty.
        return true;
    }

    private final class PayUJavaScriptInterface {
        //Payment is failure we can get transaction fail response here
        @JavascriptInterface
        public void failure(long id, final String merchantTxnId) {
            // Toasts and view updates must run on the main thread, so the work is posted with
            // runOnUiThread.
            PayUmoney.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Status is txn is failed  payment id is " + merchantTxnId, Toast.LENGTH_LONG)
                            .show();
                    ((TextView) findViewById(R.id.textView1)).setText("Status is txn is failed  payment id is " + merchantTxnId);
                }
            });
        }

        // if payment is success we can get the payment id here
        @JavascriptInterface
        public void success(long id, final String paymentId) {
            PayUmoney.this.runOnUiThread(new Runnable() {
                public void run() {

                    Toast.makeText(getApplicationContext(),
                            "Status is txn is success  payment id is " + paymentId, Toast.LENGTH_LONG)
                            .show();
                    ((TextView) findViewById(R.id.textView1)).setText("Status is txn is success  payment id is " + paymentId);
                }
            });
        }

    }
}
