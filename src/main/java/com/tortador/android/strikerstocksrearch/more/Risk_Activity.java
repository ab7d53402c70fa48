/*
 * Runs a risk-profile questionnaire screen: three text fields for name, mobile and email plus
 * nineteen drop-downs, sixteen of which add a fixed number of points to a running score shown in
 * tvScore. On start it asks the server, through Retrofit, for the user's profile and for any saved
 * risk form, and it fills the fields from whichever replies arrive. Every drop-down listener
 * writes its chosen label into a String field, and the scoring ones also update one double, so the
 * class fields are the state that the listeners, the two validation methods and the two upload
 * methods share. The Save button goes through validation() to retrorisk(), the Update button
 * through validationupdate() to retroUpdate(), and either call closes the screen once the server
 * replies "ok".
 */
package com.tortador.android.strikerstocksrearch.more;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Risk_model;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Acts as the click listener for its own two buttons, so one onClick handles both Save and Update
 * and tells them apart by view id.
 */
public class Risk_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One dialog shared by setView, retrorisk and retroUpdate; each shows it before its request
     * and dismisses it in both the success and failure callbacks.
     */
    ProgressDialog pd;
    /**
     * Retrofit service built once in onCreate and used by every network call on this screen.
     */
    APIInterface apiInterface;
    ConnectionDetector cd;
    /**
     * Session store read for the logged-in user id, both at start and again just before each
     * submit.
     */
    SessionManagment sd;

    Calendar myCalendar;
    /**
     * User id sent with every request; it starts empty and is filled from the session in onCreate
     * before any call is made.
     */
    String uid = "";
    EditText etName, etMobile, etemail;

    /**
     * Chosen drop-down labels, kept exactly as shown in the spinner, because the server receives
     * these strings and not the scores; each stays empty until its spinner's listener first fires.
     */
    String name = "", mobile = "", email = "", service = "", age_group = "", goal = "";

    String financial = "", occupation = "", annual = "", amount = "", invested = "";

    String capacity = "", preffered = "", experience = "", product = "", emergency = "";

    String obligation = "", held = "", support = "", equity = "", commodity = "";

    String highreturn = "";
    /**
     * Score text as sent to the server, copied from tvScore when a submit is validated, or the
     * server's saved total once setView loads a record.
     */
    String score = "";

    /**
     * Points for each scored question, one per spinner, all starting at 0.0; only that spinner's
     * listener changes its value, so a question never answered counts as zero in the total.
     */
    double scage_group = 0.0, scAnnual = 0.0, scsupport = 0.0, scObligation = 0.0, scinvested = 0.0, scgoal = 0.0, scfinancial = 0.0, sccapacity = 0.0, scAmount = 0.0, scpreffered = 0.0, scany = 0.0, scExperience = 0.0, scheld = 0.0, scEmergency = 0.0, schighreturn = 0.0,scProduct=0.0;
    /**
     * Running total of the question points, recomputed in full (not added to) after every scored
     * selection, so changing an answer replaces its old points rather than stacking them.
     */
    double totalScore = 0.0;
    /**
     * Text form of totalScore, written into tvScore and later read back from there as the
     * submitted score.
     */
    String scoreText = "";

    /**
     * Spinner fields keep the names used in the code even where the bound view id differs, for
     * example spPrduct is bound to R.id.spfalls.
     */
    Spinner spservice, spage_group, spOccupation, spAnnual, spAmount, spPreffered, spExperience, spPrduct, spEmergency, spObligation, spinvested,
            spgoal, spFinantially, spcapacity, spheld, spsupport, spequity, spcommodity, sphighreturn;

    /**
     * Save and Update are mutually exclusive on screen; setView hides Save and shows Update when
     * the server already holds a form for this user.
     */
    Button btnSave;
    TextView tvScore, tvStatus, tvStringScore;

    Button btnUpdate;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    ArrayList<String> serve;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.risk_layout);

        // Connection checker used only for the start-up warning below.
        cd = new ConnectionDetector(this);
        myCalendar = Calendar.getInstance();

        // Turns on the up arrow in the action bar; pressing it reaches onOptionsItemSelected,
        // which goes back.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("RISK FORM");

        // Without a connection the screen only shows a warning and still goes on to send both
        // start-up requests, which will then end in their failure callbacks.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(this, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
        // Not cancelable, so the user cannot dismiss the wait dialog with Back while a request is
        // in flight; it closes only from a callback.
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait..!");

        sd = new SessionManagment(this);
        // Must come before info and setView, which both send this id.
        uid = sd.getKEY_ID();

        apiInterface = APIClient.getClient().create(APIInterface.class);

        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        // The email field is bound to the view id etPan.
        etemail = findViewById(R.id.etPan);
        tvScore = findViewById(R.id.tvScore);
        tvStatus = findViewById(R.id.tvstatus);
        tvStringScore = findViewById(R.id.tvstatus);

        // Spinners start with whatever entries the layout gives them; setView later replaces each
        // one's adapter with its string array when a saved form exists.
        spservice = findViewById(R.id.spservice);
        spage_group = findViewById(R.id.spAgeGroup);
        spOccupation = findViewById(R.id.spOccupation);
        spAnnual = findViewById(R.id.spAnnual);
        spAmount = findViewById(R.id.spAmount);
        spPreffered = findViewById(R.id.spPreffered);
        spExperience = findViewById(R.id.spExperience);
        spPrduct = findViewById(R.id.spfalls);
        spEmergency = findViewById(R.id.spEmergency);
        spObligation = findViewById(R.id.spObligation);
        spinvested = findViewById(R.id.spinvested);
        spgoal = findViewById(R.id.spgoal);
        spFinantially = findViewById(R.id.spFinantially);
        spcapacity = findViewById(R.id.spcapacity);
        spheld = findViewById(R.id.spheld);
        spsupport = findViewById(R.id.spsupport);
        spequity = findViewById(R.id.spequity);
        spcommodity = findViewById(R.id.spCommodity);
        sphighreturn = findViewById(R.id.sphighreturn);

        btnSave = findViewById(R.id.btnRiskSubmit);
        btnUpdate = findViewById(R.id.btnUpdate);

        // Both buttons route to onClick, which switches on the clicked view's id.
        btnSave.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

        serve = new ArrayList<>();

        // Two independent asynchronous requests: info fills name, mobile and email from the
        // profile, and setView fills the same three fields plus every spinner from the saved form.
        // Their replies can arrive in either order, so whichever comes last decides the text field
        // values.
        info(uid);
        setView(uid);


        // Service answer is stored as a label only and adds no points to the score.
        spservice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                service = spservice.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Age group points: "Below 23" gives 0, "23-35" gives 2, "35-45" gives 1.5, "45-60" gives
        // 1, "Above 60" gives 0.5. Any other label, such as a placeholder entry, matches none of
        // the branches and leaves the previous points in place.
        spage_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                age_group = spage_group.getSelectedItem().toString();

                if (age_group.equals("Below 23")) {
                    scage_group = 0;
                } else if (age_group.equals("23-35")) {
                    scage_group = 2;
                } else if (age_group.equals("35-45")) {
                    scage_group = 1.5;
                } else if (age_group.equals("45-60")) {
                    scage_group = 1;
                } else if (age_group.equals("Above 60")) {
                    scage_group = 0.5;
                }

                // Sums all sixteen per-question scores; the same expression is repeated in every
                // scoring listener, so a new scored question must be added to each copy. With
                // every question at its top answer the total is 33.5, and with none chosen it is
                // 0.0.
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                // String.valueOf on a double always shows a decimal part, so choosing "23-35" (2)
                // and "5-10 Lac" income (1.5) with nothing else set displays "3.5", and a total of
                // 2 displays "2.0".
                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Occupation is stored for upload and the validation check but carries no points.
        spOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                occupation = spOccupation.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Annual income rises in half-point steps: "Below 2 Lac" 0.5, "2-5 Lac" 1, "5-10 Lac" 1.5,
        // "More than 10 Lac" 2.
        spAnnual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                annual = spAnnual.getSelectedItem().toString();

                if (annual.equals("Below 2 Lac")) {
                    scAnnual = 0.5;
                } else if (annual.equals("2-5 Lac")) {
                    scAnnual = 1;
                } else if (annual.equals("5-10 Lac")) {
                    scAnnual = 1.5;
                } else if (annual.equals("More than 10 Lac")) {
                    scAnnual = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Dependents score in reverse: "None" gives the most points (2.5), "Between 1-3" 1.5 and
        // "4+" 1.
        spsupport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                support = spsupport.getSelectedItem().toString();

                if (support.equals("None")) {
                    scsupport = 2.5;
                } else if (support.equals("Between 1-3")) {
                    scsupport = 1.5;
                } else if (support.equals("4+")) {
                    scsupport = 1;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A larger debt obligation share lowers the points, from 2 for "None" down to 0 for "More
        // than 50%", in half-point steps.
        spObligation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                obligation = spObligation.getSelectedItem().toString();

                if (obligation.equals("None")) {
                    scObligation = 2;
                } else if (obligation.equals("Between 0-20%")) {
                    scObligation = 1.5;
                } else if (obligation.equals("Between 20-35%")) {
                    scObligation = 1;
                } else if (obligation.equals("Between 35-50%")) {
                    scObligation = 0.5;
                } else if (obligation.equals("More than 50%")) {
                    scObligation = 0;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinvested.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                invested = spinvested.getSelectedItem().toString();

                if (invested.equals("0 to 10%")) {
                    scinvested = 0.5;
                } else if (invested.equals("11 to 20%")) {
                    scinvested = 1;
                } else if (invested.equals("21 to 30%")) {
                    scinvested = 1.5;
                } else if (invested.equals("More than 30%")) {
                    scinvested = 2;
                } else if (invested.equals("More than 50%")) {
                    scinvested = 0;
                } else if (invested.equals("I currently have no Income")) {
                    scinvested = 0;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Goal points: "Regular Income" gives 2.5, the combined option 1.5 and "Capital
        // appreciation" 1.
        spgoal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                goal = spgoal.getSelectedItem().toString();

                if (goal.equals("Capital appreciation")) {
                    scgoal = 1;
                } else if (goal.equals("Regular Income")) {
                    scgoal = 2.5;
                } else if (goal.equals("Capital appreciation with Regular Income")) {
                    scgoal = 1.5;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Financial horizon uses the same year bands and points as the equity experience question:
        // 0.5, 1, 1.5, then 2 for "More than 5 years".
        spFinantially.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                financial = spFinantially.getSelectedItem().toString();

                if (financial.equals("Less than 1 year")) {
                    scfinancial = 0.5;
                } else if (financial.equals("1-3 years")) {
                    scfinancial = 1;
                } else if (financial.equals("3-5 years")) {
                    scfinancial = 1.5;
                } else if (financial.equals("More than 5 years")) {
                    scfinancial = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Capacity points: "High" 2.5, "Medium" 1.5, "Low" 1, "None" 0.
        spcapacity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                capacity = spcapacity.getSelectedItem().toString();

                if (capacity.equals("High")) {
                    sccapacity = 2.5;
                } else if (capacity.equals("Medium")) {
                    sccapacity = 1.5;
                } else if (capacity.equals("Low")) {
                    sccapacity = 1;
                } else if (capacity.equals("None")) {
                    sccapacity = 0;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Amount bands are matched as exact strings, so any change to the spinner's array text
        // must be mirrored here or that option will stop scoring.
        spAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                amount = spAmount.getSelectedItem().toString();

                if (amount.equals("Below 1 Lac")) {
                    scAmount = 0.5;
                } else if (amount.equals("1-2 Lac")) {
                    scAmount = 1;
                } else if (amount.equals("2-5 Lac")) {
                    scAmount = 1.5;
                } else if (amount.equals("More than 5 Lac")) {
                    scAmount = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Shorter holding periods score higher: "Intraday" 2 down to "Long Term" 0.5.
        spPreffered.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preffered = spPreffered.getSelectedItem().toString();

                if (preffered.equals("Intraday")) {
                    scpreffered = 2;
                } else if (preffered.equals("Short Term")) {
                    scpreffered = 1.5;
                } else if (preffered.equals("Medium Term")) {
                    scpreffered = 1;
                } else if (preffered.equals("Long Term")) {
                    scpreffered = 0.5;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Equity experience is stored in scany, the one score field whose name does not follow its
        // question.
        spequity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                equity = spequity.getSelectedItem().toString();

                if (equity.equals("Less than 1 year")) {
                    scany = 0.5;
                } else if (equity.equals("1-3 years")) {
                    scany = 1;
                } else if (equity.equals("3-5 years")) {
                    scany = 1.5;
                } else if (equity.equals("More than 5 years")) {
                    scany = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Past experience points run from 2 for "Very Good" down to 0.5 for "Bad".
        spExperience.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                experience = spExperience.getSelectedItem().toString();

                if (experience.equals("Very Good")) {
                    scExperience = 2;
                } else if (experience.equals("Good")) {
                    scExperience = 1.5;
                } else if (experience.equals("Moderate")) {
                    scExperience = 1;
                } else if (experience.equals("Bad")) {
                    scExperience = 0.5;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Portfolio held is scored with the same band amounts and points as the investable amount
        // question above.
        spheld.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                held = spheld.getSelectedItem().toString();

                if (held.equals("Less than 1 Lac")) {
                    scheld = 0.5;
                } else if (held.equals("1-2 Lac")) {
                    scheld = 1;
                } else if (held.equals("2-5 Lac")) {
                    scheld = 1.5;
                } else if (held.equals("More than 5 Lac")) {
                    scheld = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn+scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Emergency fund points: "Do not have" 0, "1-3 months income" 1, "3-6 months income" 1.5,
        // "More than 6 months income" 2.
        spEmergency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                emergency = spEmergency.getSelectedItem().toString();

                if (emergency.equals("Do not have")) {
                    scEmergency = 0;
                } else if (emergency.equals("1-3 months income")) {
                    scEmergency = 1;
                } else if (emergency.equals("3-6 months income")) {
                    scEmergency = 1.5;
                } else if (emergency.equals("More than 6 months income")) {
                    scEmergency = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn + scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preference for high returns scores inversely: "Strongly Prefer" gives 0 and "Strongly do
        // not prefer" gives 2, in half-point steps.
        sphighreturn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                highreturn = sphighreturn.getSelectedItem().toString();

                if (highreturn.equals("Strongly Prefer")) {
                    schighreturn = 0;
                } else if (highreturn.equals("Prefer")) {
                    schighreturn = 0.5;
                } else if (highreturn.equals("Indifferent")) {
                    schighreturn = 1;
                } else if (highreturn.equals("Do not prefer")) {
                    schighreturn = 1.5;
                } else if (highreturn.equals("Strongly do not prefer")) {
                    schighreturn = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn + scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Expected return per annum feeds scProduct, rising from 0 for "Less than 5% per annum" to
        // 2 for "More than 30% per annum".
        spPrduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                product = spPrduct.getSelectedItem().toString();

                if (product.equals("Less than 5% per annum")) {
                    scProduct = 0;
                } else if (product.equals("5 to 10% per annum")) {
                    scProduct = 0.5;
                } else if (product.equals("10 to 20% per annum")) {
                    scProduct = 1;
                } else if (product.equals("20 to 30% per annum")) {
                    scProduct = 1.5;
                } else if (product.equals("More than 30% per annum")) {
                    scProduct = 2;
                }
                totalScore = scage_group + scAnnual + scsupport + scObligation + scinvested + scgoal + scfinancial + sccapacity + scAmount + scpreffered
                        + scany + scExperience + scheld + scEmergency + schighreturn + scProduct;

                scoreText = String.valueOf(totalScore);
                tvScore.setText(scoreText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Commodity answer is stored and uploaded but not scored.
        spcommodity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                commodity = spcommodity.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Loads the user's profile and copies the first record's name, mobile and email into the text
     * fields; it touches no spinner or score.
     */
    private void info(String uid) {
        Call<com.tortador.android.strikerstocksrearch.model.UserProfile_model> userprofile = apiInterface.getuserprofile(uid);
        userprofile.enqueue(new Callback<com.tortador.android.strikerstocksrearch.model.UserProfile_model>() {
            @Override
            public void onResponse(Call<com.tortador.android.strikerstocksrearch.model.UserProfile_model> call, Response<UserProfile_model> response) {
                // An error status or a reply with no profile entry takes the failure path.
                com.tortador.android.strikerstocksrearch.model.UserProfile_model profile_model = response.body();
                if (profile_model == null || profile_model.userpro.isEmpty()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                etName.setText(profile_model.userpro.get(0).name);
                etMobile.setText(profile_model.userpro.get(0).mobile);
                etemail.setText(profile_model.userpro.get(0).email);
            }

            @Override
            public void onFailure(Call<com.tortador.android.strikerstocksrearch.model.UserProfile_model> call, Throwable t) {
                // On a network failure the fields simply stay as they were and no message is
                // shown.
                call.cancel();
            }
        });
    }

    /**
     * Sends a new risk form with every answer label and the score as separate arguments; the
     * argument order must match getRiskForm exactly, since all of them are Strings and a swap
     * would not be caught at compile time.
     */
    public void retrorisk(String uid, String name, String mobile, String service, String email, String ageGroup,
                          String occupation, String annual, String support, String obligation, String invested,
                          String goal, String financial, String capacity, String amount, String preffered,
                          String equity, String experience, String held, String emergency, String highreturn,
                          String product, String commodity,String score) {
        // Shown here and dismissed in both callbacks, which also blocks a second tap on Save while
        // the first request runs.
        pd.show();
        Call<Signup_model> call = apiInterface.getRiskForm(uid, name, mobile, service, email, ageGroup, occupation, annual,
                support, obligation, invested, goal, financial, capacity, amount, preffered, equity, experience,
                held, emergency, highreturn, product, commodity, score);
        call.enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // Success is decided only by the responce text, compared without case, so "OK" and
                // "ok" both count.
                if (response.body().responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(Risk_Activity.this, "Your form has successfully submitted", Toast.LENGTH_SHORT).show();
                    // Closing the activity returns the user to the previous screen once the server
                    // accepts the form.
                    finish();
                } else {
                    Toast.makeText(Risk_Activity.this, "Something went wrong....", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                // A failed request keeps the screen open with all answers intact, so the user can
                // tap Save again.
                call.cancel();
                pd.dismiss();
                Toast.makeText(Risk_Activity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same as retrorisk but calls getUpdateRisk, for users whose form setView already found on the
     * server; argument order again must match the interface.
     */
    public void retroUpdate(String uid, String name, String mobile, String service, String email, String ageGroup,
                            String occupation, String annual, String support, String obligation, String invested,
                            String goal, String financial, String capacity, String amount, String preffered,
                            String equity, String experience, String held, String emergency, String highreturn,
                            String product, String commodity,String score) {
        pd.show();
        // Same argument order as the submit call above.
        Call<Signup_model> call = apiInterface.getUpdateRisk(uid, name, mobile, service, email, ageGroup, occupation, annual,
                support, obligation, invested, goal, financial, capacity, amount, preffered, equity, experience,
                held, emergency, highreturn, product, commodity, score);

        call.enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // Same success test as retrorisk; only the toast text differs.
                if (response.body().responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(Risk_Activity.this, "Your form has successfully updated", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(Risk_Activity.this, "Something went wrong....", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                call.cancel();
                pd.dismiss();
                Toast.makeText(Risk_Activity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Save path: recomputes the score from the question fields, reads the three text fields,
     * checks them in a fixed order and only then submits.
     */
    public void validation() {
        // Recomputes totalScore from all sixteen per-question fields, as the listeners do, and
        // writes it to tvScore, so the score read back below is the one just written.
        totalScore = scage_group + scgoal + scAmount + scheld + scAnnual + scpreffered + scExperience + scProduct + scsupport + scEmergency
                + schighreturn + scObligation + scinvested + scfinancial + sccapacity + scany;
        scoreText = String.valueOf(totalScore);
        tvScore.setText(scoreText);

        // Re-reads the session id in case it changed since onCreate.
        uid = sd.getKEY_ID();
        name = etName.getText().toString();
        mobile = etMobile.getText().toString();
        email = etemail.getText().toString();
        // The submitted score is taken from the text view, for example "14.5", not from the
        // double.
        score = tvScore.getText().toString();

        // Checks run in order and stop at the first failure, showing one toast; nothing is sent
        // unless every check passes.
        if(name.equals("")){
            Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
        }
        else if(mobile.equals("")){
            Toast.makeText(this, "Please Enter Mobile No", Toast.LENGTH_SHORT).show();
        }
        else if(mobile.length() != 10){
            Toast.makeText(this, "Please Enter valid mobile No", Toast.LENGTH_SHORT).show();
        }
        else if(email.equals("")){
            Toast.makeText(this, "Please Enter email", Toast.LENGTH_SHORT).show();
        }
        else if(age_group.equals("--Select here--")){
            Toast.makeText(this, "Please Enter age_group group", Toast.LENGTH_SHORT).show();
        }
        else if(occupation.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Occupation", Toast.LENGTH_SHORT).show();
        }
        else if(product.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Experience in Market Product", Toast.LENGTH_SHORT).show();
        }
        else if(emergency.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Emergency Fund", Toast.LENGTH_SHORT).show();
        }
        else if(obligation.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Debt obligation", Toast.LENGTH_SHORT).show();
        }
        else {
            // Reached only when every check passed; the pd dialog and response handling happen
            // inside retrorisk.
            retrorisk(uid, name, mobile, service, email, age_group, occupation, annual,
                    support, obligation, invested, goal, financial, capacity, amount, preffered, equity, experience,
                    held, emergency, highreturn, product, commodity,score);
        }

    }

    /**
     * Update path: same checks as validation plus an annual income check, and it sends the score
     * already in tvScore without recomputing it.
     */
    public void validationupdate() {
        uid = sd.getKEY_ID();
        name = etName.getText().toString();
        mobile = etMobile.getText().toString();
        email = etemail.getText().toString();
        // tvScore holds whatever the last scoring listener or validation() wrote, so the sent
        // value reflects the current selections.
        score = tvScore.getText().toString();

        if(name.equals("")){
            Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
        }
        else if(mobile.equals("")){
            Toast.makeText(this, "Please Enter Mobile No", Toast.LENGTH_SHORT).show();
        }
        else if(mobile.length() != 10){
            Toast.makeText(this, "Please Enter valid mobile No", Toast.LENGTH_SHORT).show();
        }
        else if(email.equals("")){
            Toast.makeText(this, "Please Enter email", Toast.LENGTH_SHORT).show();
        }
        else if(age_group.equals("--Select here--")){
            Toast.makeText(this, "Please Enter age_group group", Toast.LENGTH_SHORT).show();
        }
        else if(occupation.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Occupation", Toast.LENGTH_SHORT).show();
        }
        else if(annual.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Annual Income", Toast.LENGTH_SHORT).show();
        }
        else if(product.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Experience in Market Product", Toast.LENGTH_SHORT).show();
        }
        else if(emergency.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Emergency Fund", Toast.LENGTH_SHORT).show();
        }
        else if(obligation.equals("--Select here--")){
            Toast.makeText(this, "Please Enter Debt obligation", Toast.LENGTH_SHORT).show();
        }
        else {
            // Sends the update only after all checks pass.
            retroUpdate(uid, name, mobile, service, email, age_group, occupation, annual,
                    support, obligation, invested, goal, financial, capacity, amount, preffered, equity, experience,
                    held, emergency, highreturn, product, commodity,score);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btnRiskSubmit:
                validation();
                break;
            case R.id.btnUpdate:
                validationupdate();
                break;
        }
    }

    /**
     * Loads the user's saved risk form, if any, switches the screen into update mode and restores
     * every field and spinner from it, then turns the saved total into a risk label.
     */
    public void setView(String uid) {
        // The dialog stays up until the reply or failure arrives, covering the start-up load.
        pd.show();
        Call<Risk_model> riskClientCall = apiInterface.getViewRisk(uid);
        riskClientCall.enqueue(new Callback<Risk_model>() {
            @Override
            public void onResponse(Call<Risk_model> call, Response<Risk_model> response) {
                // An error status (no body) takes the failure path; the list check below guards
                // an absent or empty risk list.
                Risk_model risk_model = response.body();
                if (risk_model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pd.dismiss();
                // A non-empty list means a saved form exists; otherwise the buttons and spinners
                // keep their layout defaults.
                if (risk_model.risk != null && risk_model.risk.size() > 0) {
                    // Swapping the buttons sends the next submit through validationupdate and
                    // retroUpdate instead of creating a second form.
                    btnSave.setVisibility(View.GONE);
                    btnUpdate.setVisibility(View.VISIBLE);

                    etName.setText(risk_model.risk.get(0).name);
                    etMobile.setText(risk_model.risk.get(0).mobile);
                    etemail.setText(risk_model.risk.get(0).email);

                    // Each block below follows one pattern: read a saved label into a local that
                    // hides the field of the same name, attach an adapter built from its string
                    // array, then select the entry whose text equals that label. The class fields
                    // are updated afterwards by the spinner listeners, not here.
                    String service = risk_model.risk.get(0).service;
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.service, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spservice.setAdapter(adapter);
                    if (service != null) {
                        // getPosition searches by text equality, so the saved label must match an
                        // array entry exactly for it to be selected.
                        int spinnerPosition = adapter.getPosition(service);
                        spservice.setSelection(spinnerPosition);
                    }


                    // The selection set here changes the spinner and so reaches the age listener,
                    // which recomputes the age points and the total from the restored answer.
                    String age_group = risk_model.risk.get(0).age_group;
                    ArrayAdapter<CharSequence> adapterage = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.age, android.R.layout.simple_spinner_item);
                    adapterage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spage_group.setAdapter(adapterage);
                    if (age_group != null) {
                        int spinnerPosition = adapterage.getPosition(age_group);
                        spage_group.setSelection(spinnerPosition);
                    }

                    // Server field Occupation maps to the occupation spinner.
                    String occupation = risk_model.risk.get(0).Occupation;
                    ArrayAdapter<CharSequence> adapteroccupation = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.Occupation, android.R.layout.simple_spinner_item);
                    adapteroccupation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spOccupation.setAdapter(adapteroccupation);
                    if (occupation != null) {
                        int spinnerPosition = adapteroccupation.getPosition(occupation);
                        spOccupation.setSelection(spinnerPosition);
                    }

                    // Server field Annual maps to the annual income spinner and its points.
                    String annual = risk_model.risk.get(0).Annual;
                    ArrayAdapter<CharSequence> adapterannual = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.annual, android.R.layout.simple_spinner_item);
                    adapterannual.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spAnnual.setAdapter(adapterannual);
                    if (annual != null) {
                        int spinnerPosition = adapterannual.getPosition(annual);
                        spAnnual.setSelection(spinnerPosition);
                    }

                    // Server field support maps to the dependents spinner.
                    String support = risk_model.risk.get(0).support;
                    ArrayAdapter<CharSequence> adaptersupport = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.support, android.R.layout.simple_spinner_item);
                    adaptersupport.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spsupport.setAdapter(adaptersupport);
                    if (support != null) {
                        int spinnerPosition = adaptersupport.getPosition(support);
                        spsupport.setSelection(spinnerPosition);
                    }

                    // Server field EMIs fills the debt obligation spinner.
                    String obligation = risk_model.risk.get(0).EMIs;
                    ArrayAdapter<CharSequence> adapterobligation = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.obligation, android.R.layout.simple_spinner_item);
                    adapterobligation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spObligation.setAdapter(adapterobligation);
                    if (obligation != null) {
                        int spinnerPosition = adapterobligation.getPosition(obligation);
                        spObligation.setSelection(spinnerPosition);
                    }

                    // Server field invested fills the income share invested spinner.
                    String invested = risk_model.risk.get(0).invested;
                    ArrayAdapter<CharSequence> adapterinvested = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.invested, android.R.layout.simple_spinner_item);
                    adapterinvested.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinvested.setAdapter(adapterinvested);
                    if (invested != null) {
                        int spinnerPosition = adapterinvested.getPosition(invested);
                        spinvested.setSelection(spinnerPosition);
                    }

                    // Server field Investment fills the goal spinner.
                    String goal = risk_model.risk.get(0).Investment;
                    ArrayAdapter<CharSequence> adaptergoal = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.goal, android.R.layout.simple_spinner_item);
                    adaptergoal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spgoal.setAdapter(adaptergoal);
                    if (goal != null) {
                        int spinnerPosition = adaptergoal.getPosition(goal);
                        spgoal.setSelection(spinnerPosition);
                    }

                    // Server field financial fills the horizon spinner, using array
                    // R.array.financial.
                    String financial = risk_model.risk.get(0).financial;
                    ArrayAdapter<CharSequence> adapterfinancial = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.financial, android.R.layout.simple_spinner_item);
                    adapterfinancial.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spFinantially.setAdapter(adapterfinancial);
                    if (financial != null) {
                        int spinnerPosition = adapterfinancial.getPosition(financial);
                        spFinantially.setSelection(spinnerPosition);
                    }

                    // Server field capacity fills the capacity spinner.
                    String capacity = risk_model.risk.get(0).capacity;
                    ArrayAdapter<CharSequence> adaptercapacity = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.capacity, android.R.layout.simple_spinner_item);
                    adaptercapacity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spcapacity.setAdapter(adaptercapacity);
                    if (capacity != null) {
                        int spinnerPosition = adaptercapacity.getPosition(capacity);
                        spcapacity.setSelection(spinnerPosition);
                    }

                    // Server field amount fills the amount spinner from array R.array.Current.
                    String amount = risk_model.risk.get(0).amount;
                    ArrayAdapter<CharSequence> adapteramount = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.Current, android.R.layout.simple_spinner_item);
                    adapteramount.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spAmount.setAdapter(adapteramount);
                    if (amount != null) {
                        int spinnerPosition = adapteramount.getPosition(amount);
                        spAmount.setSelection(spinnerPosition);
                    }

                    // Server field keep fills the preferred holding period spinner.
                    String keep = risk_model.risk.get(0).keep;
                    ArrayAdapter<CharSequence> adapterprefered = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.keep, android.R.layout.simple_spinner_item);
                    adapterprefered.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spPreffered.setAdapter(adapterprefered);
                    if (keep != null) {
                        int spinnerPosition = adapterprefered.getPosition(keep);
                        spPreffered.setSelection(spinnerPosition);
                    }

                    // Server field related fills the equity experience spinner.
                    String related = risk_model.risk.get(0).related;
                    ArrayAdapter<CharSequence> adaptercapacity1 = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.equity, android.R.layout.simple_spinner_item);
                    adaptercapacity1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spequity.setAdapter(adaptercapacity1);
                    if (related != null) {
                        int spinnerPosition = adaptercapacity1.getPosition(related);
                        spequity.setSelection(spinnerPosition);
                    }

                    // Server field previous fills the past experience spinner.
                    String previous = risk_model.risk.get(0).previous;
                    ArrayAdapter<CharSequence> adapterprevious = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.Experience, android.R.layout.simple_spinner_item);
                    adapterprevious.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spExperience.setAdapter(adapterprevious);
                    if (previous != null) {
                        int spinnerPosition = adapterprevious.getPosition(previous);
                        spExperience.setSelection(spinnerPosition);
                    }

                    // Server field hold fills the portfolio held spinner from R.array.portfolio.
                    String hold = risk_model.risk.get(0).hold;
                    ArrayAdapter<CharSequence> adapterheld = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.portfolio, android.R.layout.simple_spinner_item);
                    adapterheld.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spheld.setAdapter(adapterheld);
                    if (hold != null) {
                        int spinnerPosition = adapterheld.getPosition(hold);
                        spheld.setSelection(spinnerPosition);
                    }

                    // Server field fund fills the emergency fund spinner.
                    String fund = risk_model.risk.get(0).fund;
                    ArrayAdapter<CharSequence> adapterEmargency = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.emergency, android.R.layout.simple_spinner_item);
                    adapterEmargency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spEmergency.setAdapter(adapterEmargency);
                    if (fund != null) {
                        int spinnerPosition = adapterEmargency.getPosition(fund);
                        spEmergency.setSelection(spinnerPosition);
                    }

                    // Server field highreturn fills the high return preference spinner.
                    String highreturn = risk_model.risk.get(0).highreturn;
                    ArrayAdapter<CharSequence> adapterReturm = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.highreturn, android.R.layout.simple_spinner_item);
                    adapterReturm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sphighreturn.setAdapter(adapterReturm);
                    if (highreturn != null) {
                        int spinnerPosition = adapterReturm.getPosition(highreturn);
                        sphighreturn.setSelection(spinnerPosition);
                    }

                    // Server field falls fills spPrduct, the expected return spinner.
                    String falls = risk_model.risk.get(0).falls;
                    ArrayAdapter<CharSequence> adapterFall = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.falls, android.R.layout.simple_spinner_item);
                    adapterFall.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spPrduct.setAdapter(adapterFall);
                    if (falls != null) {
                        int spinnerPosition = adapterFall.getPosition(falls);
                        spPrduct.setSelection(spinnerPosition);
                    }

                    // Server field pertains fills the commodity spinner.
                    String pertains = risk_model.risk.get(0).pertains;
                    ArrayAdapter<CharSequence> adapterpertains = ArrayAdapter.createFromResource(com.tortador.android.strikerstocksrearch.more.Risk_Activity.this, R.array.pertains, android.R.layout.simple_spinner_item);
                    adapterpertains.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spcommodity.setAdapter(adapterpertains);
                    if (pertains != null) {
                        int spinnerPosition = adapterpertains.getPosition(pertains);
                        spcommodity.setSelection(spinnerPosition);
                    }
                }

                // Runs whether or not a record was found; any exception from reading the first
                // record or parsing its total is caught and printed, leaving the views as they
                // were.
                try {
                    // The label comes from the saved total_score, not from the live total the
                    // listeners compute.
                    score = risk_model.risk.get(0).total_score;
                    Double posvalue = Double.parseDouble(score);
                    tvScore.setVisibility(View.GONE);
                    tvStringScore.setVisibility(View.VISIBLE);
                    // Bands by saved total: below 14 reads "Low Risk Appetite", 14 to below 24
                    // "Medium Risk Appetite", and 24 or more "High Risk Appetite"; for example 18.0
                    // falls in the medium band.
                    if (posvalue < 14) {
                        tvStringScore.setText("Low Risk Appetite");
                    } else if (posvalue < 24) {
                        tvStringScore.setText("Medium Risk Appetite");
                    } else if (posvalue >= 24) {
                        tvStringScore.setText("High Risk Appetite");
                    }
                } catch (Exception e) {
                    // Only logged; the user sees no message when the saved score cannot be shown.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<Risk_model> call, Throwable t) {
                // On failure the dialog is closed so the form stays usable in create mode with
                // Save visible.
                call.cancel();
                pd.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, goes back.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the action bar shows no items besides the up
        // arrow.
        return true;
    }
}
