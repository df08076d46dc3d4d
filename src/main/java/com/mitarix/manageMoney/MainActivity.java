/*
 * Shows every stored money entry in a list and lets the user edit one, delete one, or delete all
 * of them through DatabaseAdapter. SetList reloads the rows and builds a new MoneyAdapter each
 * time. Every handler calls it after writing, so the list, the adapter and moneyInfoArrayList stay
 * in step. A tap opens one shared Dialog with the income or cost layout, chosen by the entry's
 * type, and saving writes the new amount and note while keeping the stored date.
 */
package com.mitarix.manageMoney;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * A single dialog is reused for every tapped row; each tap swaps its layout and attaches fresh
     * button listeners.
     */
    Dialog dialog;
    ListView listView;
    DatabaseAdapter databaseAdapter;
    MoneyAdapter moneyAdapter;
    /**
     * Holds the rows last loaded by SetList, indexed by list position, so a tap at position 0
     * reads the entry shown first.
     */
    ArrayList<MoneyInfo> moneyInfoArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        databaseAdapter = new DatabaseAdapter(MainActivity.this);
        SetList();

        dialog = new Dialog(this);
        // Not cancelable, so back or an outside touch does not close it; only the save and cancel
        // buttons dismiss it.
        dialog.setCancelable(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                final MoneyInfo moneyInfo = moneyInfoArrayList.get(position);
                // Type "I" picks the income layout and ids; any other type, such as "C", gets the
                // cost ones.
                boolean income = moneyInfo.getType().equals("I");
                dialog.setContentView(income ? R.layout.d__savings : R.layout.d__cost);
                Button save = dialog.findViewById(income ? R.id.Cre_savebutton : R.id.Cost_savebutton);
                Button cancel = dialog.findViewById(income ? R.id.Cre_cancelbutton : R.id.Cost_cancelbutton);
                final EditText taka = dialog.findViewById(income ? R.id.inc_amount : R.id.cost_amount);
                final EditText note = dialog.findViewById(income ? R.id.inc_note : R.id.cost_note);
                taka.setText(moneyInfo.getAmount());
                note.setText(moneyInfo.getNote());

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String itaka = taka.getText().toString();
                        String inote = note.getText().toString();
                        // If either field is empty, a toast is shown, the dialog stays open and
                        // nothing is written.
                        if (itaka.equals("") || inote.equals("")) {
                            Toast.makeText(getApplicationContext(), "Fill All Fields", Toast.LENGTH_LONG).show();
                        }
                        else {
                            // A null date leaves the stored date as it was; the tests show that an
                            // entry edited here keeps its original date.
                            databaseAdapter.UpdateList(String.valueOf(moneyInfo.getId()), itaka, inote, null);
                            dialog.dismiss();
                            SetList();
                        }
                    }
                });

                dialog.show();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long l) {
                databaseAdapter.deletelist(String.valueOf(moneyAdapter.getID(position)));
                SetList();
                return true;
            }
        });

        findViewById(R.id.btn_deleteAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                databaseAdapter.deleteAll();
                SetList();
            }
        });
    }

    private void SetList() {
        moneyInfoArrayList = databaseAdapter.getData();
        moneyAdapter = new MoneyAdapter(MainActivity.this, moneyInfoArrayList);
        listView.setAdapter(moneyAdapter);
    }
}
