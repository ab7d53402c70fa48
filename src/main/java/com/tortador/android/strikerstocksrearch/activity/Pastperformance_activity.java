/*
 * Shows the past-performance list in a grid. onCreate sets up the up-navigation action bar, the
 * dialog and the Retrofit service, reads the "excel" extra, and immediately starts retro, which
 * fetches the list asynchronously. When the list is non-empty, it and the extra are handed to
 * Past_adapter to fill the grid; when it is empty, or the request fails, the user gets a toast
 * instead.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.adapter.Past_adapter;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.model.Pastperformance_model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Pastperformance_activity extends AppCompatActivity {
    GridView gridView;
    ArrayList<Pastperformance_model> al;
    APIInterface apiInterface;
    Past_adapter adapter;
    ProgressDialog pdDialog;
    ConnectionDetector cd;
    /**
     * Starts as an empty string, but is overwritten in onCreate.
     */
    String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pastperformace_layout);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        gridView = (GridView) findViewById(R.id.GRidview);
        pdDialog = new ProgressDialog(this);
        pdDialog.setMessage("please wait....");
        pdDialog.setCancelable(false);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        cd = new ConnectionDetector(this);
        // getStringExtra returns null when the caller did not put an "excel" extra, so the adapter
        // may receive null here.
        type = getIntent().getStringExtra("excel");


        // Runs on every onCreate, so a recreated activity (for example after rotation) fetches the
        // data again.
        retro();
    }

    public void retro() {

        pdDialog.show();
        apiInterface.getPastperformance().enqueue(new Callback<Pastperformance_model>() {
            @Override
            public void onResponse(Call<Pastperformance_model> call, Response<Pastperformance_model> response) {
                // Dismissed before the null check; the onFailure path dismisses again, which has
                // no further effect on an already dismissed dialog.
                pdDialog.dismiss();
                Pastperformance_model past = response.body();
                // A null body from an error status or an empty reply goes through the same failure
                // toast as a network error.
                if (past == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // An empty list keeps the grid without an adapter and shows only a toast.
                if (past.pastlist.size() == 0) {
                    Toast.makeText(Pastperformance_activity.this, "sorry there is no data", Toast.LENGTH_SHORT).show();
                } else {
                    // A new adapter is built per response, over the list object from this reply.
                    adapter = new Past_adapter(Pastperformance_activity.this, past.pastlist, type);
                    gridView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<Pastperformance_model> call, Throwable t) {
                call.cancel();
                pdDialog.dismiss();
                Toast.makeText(Pastperformance_activity.this, "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) arrow is handled; it has no break, but it is the last case. Any other
        // item is ignored, yet still reported as consumed by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }
}
