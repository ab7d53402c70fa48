/*
 * Fills a services spinner from the server when the view is created, then on each button press
 * posts the chosen service and graph type and draws the reply as a grouped profit and loss bar
 * chart. The two spinner listeners copy the current selection text into the services and graphtype
 * fields. The Volley request reads those fields as its form parameters, so the chart reflects
 * whatever was selected when the request body was built. One ProgressDialog is shown before each
 * network call and dismissed in the callbacks. The Retrofit client serves the service list; a
 * Volley queue created with the view and stopped with it serves the chart request.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.model.Serv_me_model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Bar_fragment extends Fragment implements View.OnClickListener {

    BarChart barChart;
    /**
     * Text of the current spinner selections, sent as the sname and graphtype parameters; a
     * request made before any graph type is selected posts an empty graphtype.
     */
    String services = "", graphtype = "";
    APIInterface apiInterface;
    Spinner spServices, spGraphType;
    Button btnView;
    ConnectionDetector cd;
    ProgressDialog pd;
    int numl = 0;
    int nump = 0;
    LinearLayout llbar;
    String id = "";
    String date = "";
    ArrayAdapter<String> ServiceAdapter;
    /**
     * Names backing the services spinner adapter; filled by service() from the server reply.
     */
    ArrayList<String> serve;
    RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bar_layout, container, false);
// initlize all ids
        barChart = (BarChart) view.findViewById(R.id.barchart);
        spServices = (Spinner) view.findViewById(R.id.spServices);
        spGraphType = (Spinner) view.findViewById(R.id.spValue);
        btnView = (Button) view.findViewById(R.id.btnView);
        llbar = (LinearLayout) view.findViewById(R.id.llbarchart);
        // Not cancelable, so the screen stays blocked until a callback or the no-connection branch
        // dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Please wait....");
        pd.setCancelable(false);
        cd = new ConnectionDetector(getActivity());
        apiInterface = APIClient.getClient().create(APIInterface.class);
        requestQueue = Volley.newRequestQueue(getActivity());
        serve = new ArrayList<>();
        // Starts loading the spinner entries right away; the dialog shown there blocks the screen
        // until the reply arrives.
        service();
        spServices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored rather than read at click time; getParams() in retro() sends this value.
                services = spServices.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spGraphType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                graphtype = spGraphType.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        btnView.setOnClickListener(this);

        return view;
    }

    /**
     * Fetches the service list with Retrofit and installs a new adapter over the names; a missing
     * body is routed to onFailure, so that path also dismisses the dialog and shows the connection
     * message.
     */
    public void service() {
        pd.show();
        apiInterface.getMesServices().enqueue(new Callback<Serv_me_model>() {
            @Override
            public void onResponse(Call<Serv_me_model> call, Response<Serv_me_model> response) {
                Serv_me_model s1 = response.body();
                if (s1 == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // An empty list leaves the spinner with no items.
                for (int i = 0; i < s1.serv.size(); i++) {
                    // After the loop, services holds the last entry's name and id its id, until a
                    // spinner selection replaces services.
                    services = s1.serv.get(i).name;
                    id = s1.serv.get(i).id;
                    serve.add(services);
                }
                ServiceAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, serve);
                // The same layout is used for the closed spinner and for its dropdown rows.
                ServiceAdapter.setDropDownViewResource(R.layout.spinner_item);
                spServices.setAdapter(ServiceAdapter);

            }

            @Override
            public void onFailure(Call<Serv_me_model> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getActivity(), "Please Check your internet connection..!", Toast.LENGTH_SHORT).show();
                call.cancel();
            }
        });
    }

    /**
     * Sends the chart request only when the device reports a connection; otherwise the dialog just
     * shown is dismissed at once and a toast explains why.
     */
    private void retro() {
        pd.show();
        if (cd.isConnectingToInternet() == false) {
            pd.dismiss();
            Toast.makeText(getActivity(), "Internet Connection not available", Toast.LENGTH_SHORT).show();

        } else {

            // Form POST to the base URL plus tracksheetgraph; the reply is read as a JSON object
            // whose Posts array holds rows with date, totalprofit and totalloss strings.
            StringRequest strRequest1 = new StringRequest(Request.Method.POST, APIClient.getBaseUrl() + "tracksheetgraph", new com.android.volley.Response.Listener<String>() {

                @Override
                public void onResponse(String res) {

                    // Dismissed before parsing, so neither the empty case nor a parse error leaves
                    // the dialog up.
                    pd.dismiss();
                    // Any JSON or number-format error jumps to the empty catch: rows plotted
                    // before it stay on the chart and no message is shown.
                    try {
                        JSONObject reply = new JSONObject(res);
                        JSONArray posts = reply.getJSONArray("Posts");
                        final int count = posts.length();
                        if (count == 0) {
                            llbar.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "No data Available", Toast.LENGTH_LONG).show();

                        } else {

                            // Both entry lists share their x index with dates, so the label at
                            // index n belongs to the bars at index n.
                            final ArrayList<BarEntry> lossEntries = new ArrayList<>();
                            final ArrayList<BarEntry> profitEntries = new ArrayList<>();
                            final ArrayList<String> dates = new ArrayList<>();

                            // Example: rows (profit 100, loss -50, d1), (0, 0, d2), (200, 0, d3)
                            // give labels [d1, d3], profit bars 100 at 0 and 200 at 1, and loss
                            // bars 50 at 0 and 0 at 1.
                            for (int j = 0; j < count; j++) {
                                JSONObject post = posts.getJSONObject(j);

                                String profit = post.getString("totalprofit");
                                String loss = post.getString("totalloss");

                                // Rows whose profit and loss are both the string "0" are skipped;
                                // the chart is hidden only when the last row is reached with none
                                // shown.
                                if (profit.equals("0") && loss.equals("0")) {
                                    if (j == count - 1 && dates.isEmpty()) {
                                        llbar.setVisibility(View.GONE);
                                        Toast.makeText(getActivity(), "No data Available", Toast.LENGTH_LONG).show();
                                    }


                                } else {
                                    // Set on every plotted row, which undoes a hide left by an
                                    // earlier request.
                                    llbar.setVisibility(View.VISIBLE);
                                    date = post.getString("date");
                                    dates.add(date);

                                    // Drops the leading minus of the loss text, so "-250" becomes
                                    // "250" and is plotted as a positive bar; a loss of "0" has
                                    // no sign.
                                    if (loss.startsWith("-")) {
                                        loss = loss.substring(1);
                                    }


                                    // Entries take the index of their date label, so skipped rows
                                    // leave no gaps between labels and bars.
                                    lossEntries.add(new BarEntry(Float.parseFloat(loss), dates.size() - 1));
                                    profitEntries.add(new BarEntry(Float.parseFloat(profit), dates.size() - 1));


                                    // Datasets and chart data are rebuilt after every plotted row
                                    // from all rows plotted so far, so the chart ends up showing
                                    // the state after the last plotted row.
                                    BarDataSet barDataSet1 = new BarDataSet(lossEntries, "Loss");
                                    barDataSet1.setColor(Color.rgb(155, 0, 0));

                                    BarDataSet barDataSet2 = new BarDataSet(profitEntries, "Profit");
                                    barDataSet2.setColor(Color.rgb(0, 155, 0));

                                    // Profit is added before loss, which sets their order within
                                    // each group of bars.
                                    ArrayList<BarDataSet> dataset = new ArrayList<>();
                                    dataset.add(barDataSet2);
                                    dataset.add(barDataSet1);


                                    // Every entry index used above is below dates.size(), so each
                                    // bar has a label.
                                    BarData data = new BarData(dates, dataset);

                                    barChart.setData(data);
                                    barChart.invalidate();
                                    barChart.refreshDrawableState();
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and HTTP errors only close the dialog; the chart keeps its
                            // previous content.
                            pd.dismiss();
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    // Called when the request is sent, so it picks up the selections current at
                    // that moment.
                    params.put("sname", services);
                    params.put("graphtype", graphtype);

                    return params;
                }
            };
            // One queue, made with the view, serves every click.
            strRequest1.setShouldCache(false);
            // Caching is off for this request and the cache is cleared after queueing, so a
            // repeated click with the same selections fetches a fresh reply rather than a stored
            // one.
            requestQueue.add(strRequest1);
            requestQueue.getCache().clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue's dispatchers so queued requests are no longer run once the view is
        // gone; the next onCreateView builds a new queue.
        requestQueue.stop();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnView) {

            // Shows the selected graph type text before sending; this is empty if no graph type
            // has been selected yet.
            Toast.makeText(getActivity(), graphtype, Toast.LENGTH_LONG).show();
            retro();
        }
    }
}
