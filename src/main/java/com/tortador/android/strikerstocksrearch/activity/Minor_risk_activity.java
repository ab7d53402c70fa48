/*
 * The short risk form shown once the terms are accepted: seven questions, each a spinner whose
 * first row asks for a choice. Submit needs every question answered, then sends the answers with
 * the session user id (fillminirisk); an ok reply opens MainActivity.
 */
package com.tortador.android.strikerstocksrearch.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.tortador.android.strikerstocksrearch.MainActivity;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Signup_model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Only the submit button is registered with this listener, so onClick doesn't check view ids.
 */
public class Minor_risk_activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * In the order getMiniRisk takes the answers.
     */
    Spinner spAge, spIncome, spAmount, spObjective, spDebt, spDeposit, spTrading;
    /**
     * Holds the same seven spinners in the same order as choices below. onCreate pairs the two by
     * index, and onClick walks this array to check the answers.
     */
    Spinner[] spinners;
    Button btnSubmit;
    APIInterface apiInterface;
    ProgressDialog pDialog;
    SessionManagment sd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minor_risk);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("please wait....");
        pDialog.setCancelable(false);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        sd = new SessionManagment(this);

        spAge = (Spinner) findViewById(R.id.spAge);
        spIncome = (Spinner) findViewById(R.id.spIncome);
        spAmount = (Spinner) findViewById(R.id.spAmount);
        spObjective = (Spinner) findViewById(R.id.spObjective);
        spDebt = (Spinner) findViewById(R.id.spDebt);
        spDeposit = (Spinner) findViewById(R.id.spDeposit);
        spTrading = (Spinner) findViewById(R.id.spTrading);
        spinners = new Spinner[]{spAge, spIncome, spAmount, spObjective, spDebt, spDeposit, spTrading};
        // choices[i] is the string-array resource for spinners[i]. Both arrays must keep the same
        // length and order, or the loop runs past choices or gives a spinner the wrong list.
        int[] choices = {R.array.minor_risk_age, R.array.minor_risk_income, R.array.minor_risk_amount, R.array.minor_risk_objective,
                R.array.minor_risk_debt, R.array.minor_risk_deposit, R.array.minor_risk_trading};
        for (int i = 0; i < spinners.length; i++) {
            // No separate drop-down layout is set, so the drop-down rows also use spinner_item.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, choices[i], R.layout.spinner_item);
            spinners[i].setAdapter(adapter);
        }
        btnSubmit = (Button) findViewById(R.id.btnSubmitRisk);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Sends the session user id first, then the seven answers in getMiniRisk's order. Each answer
     * is the text of the chosen row, not its position.
     */
    public void miniRisk() {
        pDialog.show();
        apiInterface.getMiniRisk(sd.getKEY_ID(), answer(spAge), answer(spIncome), answer(spAmount), answer(spObjective),
                answer(spDebt), answer(spDeposit), answer(spTrading)).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                Signup_model result = response.body();
                // A null body goes through onFailure, which closes the dialog and asks the user to
                // try again.
                if (result == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                pDialog.dismiss();
                if (result.responce.equalsIgnoreCase("ok")) {
                    Toast.makeText(Minor_risk_activity.this, "Submitted Sucessfully..", Toast.LENGTH_SHORT).show();
                    // finish removes the form, so Back from MainActivity does not return to it.
                    startActivity(new Intent(Minor_risk_activity.this, MainActivity.class));
                    finish();
                } else {
                    // Any other reply leaves the form filled in, so the user can submit again.
                    Toast.makeText(Minor_risk_activity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                call.cancel();
                pDialog.dismiss();
                Toast.makeText(Minor_risk_activity.this, "Please try again..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the text of the selected row. With these string-array adapters, that is the resource
     * string itself.
     */
    String answer(Spinner sp) {
        return sp.getSelectedItem().toString();
    }

    @Override
    public void onClick(View v) {
        // The first row of each spinner is its question ("Select ..."), so it is no answer.
        for (Spinner sp : spinners) {
            // Position 0 means the question was never answered. The toast prefixes the row text:
            // if the first row read "Select age", it would show "Please Select age".
            if (sp.getSelectedItemPosition() == 0) {
                Toast.makeText(this, "Please " + answer(sp), Toast.LENGTH_SHORT).show();
                // Stops at the first unanswered spinner in array order, so only one toast shows
                // and nothing is sent.
                return;
            }
        }
        miniRisk();
    }
}
