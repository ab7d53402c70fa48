/*
 * Lets the signed-in user send one document per request into one of nine KYC slots, and open the
 * file the server reports back. A pick goes through the system document picker, and
 * onActivityResult turns the returned Uri into a local file path via getPath. upload() sends that
 * file as the multipart part of the slot chosen in the spinner, together with the session's user
 * id and the slot name. The path field links these steps: it stays empty until a pick succeeds,
 * and upload is refused while it is empty. view() asks the server for the user's KYC file and
 * hands its URL to an ACTION_VIEW intent.
 */
package com.tortador.android.strikerstocksrearch.more;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.tortador.android.strikerstocksrearch.model.Upload_model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * KYC tile: picks a document for one KYC slot, uploads it for the signed-in user and opens the
 * KYC file the server names.
 */
public class kyc_Activity extends AppCompatActivity implements View.OnClickListener {
    // uploadkyc part names, in the order getUploadKyc declares them
    String[] slots = {"kycfile", "signature", "photo", "pandoc", "adhar_front", "adhar_back", "voterid", "document", "kra"};
    /**
     * Spinner labels, parallel to slots: spinner position i uploads into slots[i]. For example,
     * position 3, "PAN card", goes to "pandoc".
     */
    String[] labels = {"KYC form", "Signature", "Photo", "PAN card", "Aadhaar front", "Aadhaar back", "Voter ID", "Document", "KRA"};
    Spinner spKyc;
    TextView tvFile;
    Button btnPick, btnUpload, btnView;
    ProgressDialog pd;
    APIInterface apiInterface;
    /**
     * Supplies the user id sent with both the upload and the view request.
     */
    SessionManagment sd;
    /**
     * Local path of the picked file. "" means nothing usable has been picked, which includes a
     * pick whose content getPath could not copy.
     */
    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyc_layout);
        spKyc = (Spinner) findViewById(R.id.spKyc);
        tvFile = (TextView) findViewById(R.id.tvFile);
        btnPick = (Button) findViewById(R.id.btnPick);
        btnUpload = (Button) findViewById(R.id.btnUpload);
        btnView = (Button) findViewById(R.id.btnView);
        spKyc.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, labels));
        btnPick.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        btnView.setOnClickListener(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait...");
        pd.setCancelable(false);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        sd = new SessionManagment(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPick:
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and any MIME type offers only items
                // that can be opened as a stream, which getPath needs for its copy.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(Intent.createChooser(intent, "Select file"), 0);
                break;
            case R.id.btnUpload:
                // Checked before any request is built, so an empty path never reaches upload().
                if (path.equals("")) {
                    Toast.makeText(this, "Please select a file", Toast.LENGTH_SHORT).show();
                } else {
                    upload(spKyc.getSelectedItemPosition());
                }
                break;
            case R.id.btnView:
                view();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous path and its label unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The content is copied to a readable file here on the main thread, before upload
            // needs it.
            path = getPath(this, data.getData());
            tvFile.setText(path);
        }
    }

    /**
     * Fills one index of the nine-slot arrays from the spinner position and passes all nine pairs
     * positionally. Success needs a body whose responce equals "ok" in any letter case. An error
     * status or any other text shows "Something went wrong", and a network failure shows "Please
     * try again...".
     */
    private void upload(int slot) {
        pd.show();
        File file = new File(path);
        MultipartBody.Part[] parts = new MultipartBody.Part[slots.length];
        RequestBody[] names = new RequestBody[slots.length];
        // only the chosen slot is filled; Retrofit leaves the null parts out
        parts[slot] = MultipartBody.Part.createFormData(slots[slot], file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
        // The file name travels as a separate text part next to the file part.
        names[slot] = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        RequestBody userid = RequestBody.create(MediaType.parse("text/plain"), sd.getKEY_ID());
        // The slot name is sent a second time as type, for example "pandoc" for a PAN card upload.
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), slots[slot]);
        apiInterface.getUploadKyc(parts[0], names[0], parts[1], names[1], parts[2], names[2], parts[3], names[3],
                parts[4], names[4], parts[5], names[5], parts[6], names[6], parts[7], names[7], parts[8], names[8],
                userid, type).enqueue(new Callback<Upload_model>() {
            @Override
            public void onResponse(Call<Upload_model> call, Response<Upload_model> response) {
                pd.dismiss();
                Upload_model u = response.body();
                if (u != null && "ok".equalsIgnoreCase(u.responce)) {
                    Toast.makeText(kyc_Activity.this, "Uploaded successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(kyc_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Upload_model> call, Throwable t) {
                call.cancel();
                pd.dismiss();
                Toast.makeText(kyc_Activity.this, "Please try again...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //    open the KYC file the server names
    private void view() {
        // s.file is parsed as given into the Uri of the ACTION_VIEW intent. Any other reply,
        // including an error status with no body, shows "No KYC document found".
        pd.show();
        apiInterface.getViewKyc(sd.getKEY_ID()).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                pd.dismiss();
                Signup_model s = response.body();
                if (s != null && "ok".equalsIgnoreCase(s.responce)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s.file)));
                } else {
                    Toast.makeText(kyc_Activity.this, "No KYC document found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                call.cancel();
                pd.dismiss();
                Toast.makeText(kyc_Activity.this, "Please try again...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A readable file path for a picked file: a file Uri's own path; a content Uri's stream is
     * copied to a cache file of the same name. Empty when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already names a readable path, so no copy is made.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Fallback name for when the provider gives no display name, for example "pan_card.pdf"
        // for a Uri ending in /pan_card.pdf.
        String name = uri.getLastPathSegment();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // new File(name).getName() drops any directory part of the name, so the copy lands
        // directly in the cache directory. A later pick with the same name overwrites it.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            // An empty result makes the upload button refuse with "Please select a file".
            return "";
        }
        return file.getPath();
    }
}
