/*
 * Shows the running totals, the latest entries and the balance for money entries, and lets the
 * user add income or cost through one shared dialog. SetValues reloads every row through
 * DatabaseAdapter and works out the figures again. It runs once at start and again after each
 * successful save. Income rows are stored with type "I" and cost rows with "C", and each is dated
 * with the day the activity was created. Coming back to this screen relaunches it, so the figures
 * are rebuilt.
 */
package com.mitarix.manageMoney;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MoneyActivity extends AppCompatActivity {

    Dialog dialog;
    Button btn_cost, cost_save, cost_cancel, btn_credit, cre_save, cre_cancel;
    EditText cost_taka,cost_note,inc_taka,inc_note;
    TextView TotalIncome,TotalCost,LastIncome,LastCost,Balance;
    String date;
    DateFormat df;
    DatabaseAdapter databaseAdapter;
    SharedPreferences sharedPreferences;
    MoneyAdapter moneyAdapter;
    ArrayList<MoneyInfo> moneyInfoArrayList;
    /**
     * These running sums are reset to zero on each SetValues call.
     */
    float  tCost, tIncome;
    int index, size = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        btn_cost = findViewById(R.id.btn_cost);
        btn_credit = findViewById(R.id.btn_credit);
        TotalIncome = findViewById(R.id.TotalIncome);
        TotalCost = findViewById(R.id.TotalCost);
        LastIncome = findViewById(R.id.LastIncome);
        LastCost = findViewById(R.id.LastCost);
        Balance = findViewById(R.id.totalBalance);
        // This must run before any click, because it also creates the databaseAdapter that the
        // save handlers use.
        SetValues();



        // One dialog serves both forms, and each button click swaps its layout and binds the
        // fields again. Because it is not cancelable, it closes only through its save or cancel
        // button.
        dialog = new Dialog(this);
        dialog.setCancelable(false);

        btn_credit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            dialog.setContentView(R.layout.d__savings);
                cre_save = dialog.findViewById(R.id.Cre_savebutton);
                cre_cancel = dialog.findViewById(R.id.Cre_cancelbutton);

                inc_taka = dialog.findViewById(R.id.inc_amount);
                inc_note = dialog.findViewById(R.id.inc_note);


                cre_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                cre_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String itaka = inc_taka.getText().toString();
                        String inote = inc_note.getText().toString();
                        // An empty amount or note leaves the dialog open with a prompt, and
                        // nothing is saved.
                        if (itaka.equals("") || inote.equals("")  ){
                            Toast.makeText(getApplicationContext(),"Fill All Fields",Toast.LENGTH_LONG).show();
                        }
                        else {
                            // The date field is set at the end of onCreate, and a click can only
                            // run after onCreate returns, so date already holds the formatted day
                            // here.
                            long rowId = databaseAdapter.insertData(date,"I",inote, itaka);
                            Toast.makeText(getApplicationContext(),"Income Added",Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                            // A failed insert returns -1, so the figures are refreshed only when a
                            // row was written.
                            if (rowId > 0) {
                               SetValues();
                            }
                        }
                    }
                });

                dialog.show();
            }});

        btn_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setContentView(R.layout.d__cost);
                cost_save = dialog.findViewById(R.id.Cost_savebutton);
                cost_cancel = dialog.findViewById(R.id.Cost_cancelbutton);

                cost_taka = dialog.findViewById(R.id.cost_amount);
                cost_note = dialog.findViewById(R.id.cost_note);


                cost_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                cost_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String itakaa = cost_taka.getText().toString();
                        String inotea = cost_note.getText().toString();
                        if (itakaa.equals("") || inotea.equals(""))
                        {
                            Toast.makeText(getApplicationContext(),"Fill All Fields",Toast.LENGTH_LONG).show();
                        }
                        else {
                            long rowId = databaseAdapter.insertData(date, "C", inotea,itakaa);
                            Toast.makeText(getApplicationContext(),"Cost Added",Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                            if(rowId > 0){
                                SetValues();
                            }
                        }
                    }
                });

                dialog.show();
            }
        });



        df = new SimpleDateFormat("dd-MM-yyyy");
        // Formats the current day as dd-MM-yyyy. This one value dates every entry added while this
        // activity instance lives.
        date = df.format(Calendar.getInstance().getTime());
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MoneyActivity.this, MainActivity.class));
            }
        });
    }

    private void SetValues() {

        databaseAdapter = new DatabaseAdapter(MoneyActivity.this);
        moneyInfoArrayList = databaseAdapter.getData();
        moneyAdapter = new MoneyAdapter(getApplicationContext(), moneyInfoArrayList);

        size = moneyInfoArrayList.size();
        tCost = tIncome = 0;
        index = 0;
        while (index < size) {
            if (moneyAdapter.getType(index).equals("I")) {
                tIncome = tIncome + moneyAdapter.getamount(index);
            } else if (moneyAdapter.getType(index).equals("C")) {
                tCost = tCost + moneyAdapter.getamount(index);
            }
            index++;
        }
        // The int cast truncates: incomes of 100 and 50.5 add up to 150.5 and show as "Total
        // Income: 150".
        TotalIncome.setText("Total Income: " + (int)tIncome);
        TotalCost.setText("Total Cost: " + (int)tCost );

        // The list is newest first, so the first match of each type is the latest entry
        index = 0;
        // A value of 4 means the type has not been seen yet, and 7 means its first entry has been
        // shown. If no row of a type exists, its TextView keeps the layout text.
        int lastIncomeState = 4, lastCostState = 4;
        while (index < size) {
            if (moneyAdapter.getType(index).equals("I") && lastIncomeState == 4) {
                // getamount returns a float, so an amount stored as 50 shows as 50.0.
                LastIncome.setText("Last Income\n" + moneyAdapter.getNote(index) + ": " + moneyAdapter.getamount(index));
                lastIncomeState = 7;
            } else if (moneyAdapter.getType(index).equals("C") && lastCostState == 4) {
                LastCost.setText("Last Cost\n" + moneyAdapter.getNote(index) + ": " + moneyAdapter.getamount(index));
                lastCostState = 7;
            }
            index++;
        }


        // The cast truncates toward zero. Income of 150.5 and cost of 80 give 70, while a
        // difference of -0.5 gives 0 and so is not marked negative.
        int t = (int) (tIncome - tCost);
        if(t<0) {
            // Semi-transparent red in ARGB marks a negative balance, while the else branch sets a
            // fully transparent background.
            Balance.setBackgroundColor(0xaaff0000);
        }
        else{
            Balance.setBackgroundColor(0x00ffffff);
        }

        Balance.setText(String.valueOf(t));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Relaunch the activity so the totals are reloaded
        finish();
        // Runs when the user comes back, for example after the floating button opened
        // MainActivity.
        startActivity(getIntent());
    }
}
