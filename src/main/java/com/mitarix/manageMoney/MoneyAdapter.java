/*
 * Presents the list of MoneyInfo rows to a list view and gives positional accessors that SetValues
 * in MoneyActivity uses to read the type, note and amount. Each accessor stores the row it looks
 * up in the moneyInfo field before reading from it.
 */
package com.mitarix.manageMoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MoneyAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    Context context;
    ArrayList<MoneyInfo> moneyInfoArrayList;
    MoneyInfo moneyInfo;
    DatabaseAdapter databaseAdapter;


    public MoneyAdapter(Context context, ArrayList<MoneyInfo> moneyInfoArrayList) {
        this.context = context;
        this.moneyInfoArrayList = moneyInfoArrayList;
        moneyInfo = new MoneyInfo();
        layoutInflater = LayoutInflater.from(this.context);
        databaseAdapter = new DatabaseAdapter(context);

    }

    @Override
    public int getCount() {
        return moneyInfoArrayList.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than the MoneyInfo at that
     * position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public String getType(int x){
        moneyInfo = moneyInfoArrayList.get(x);
        return moneyInfo.getType();
    }
    public String getNote(int x){
        moneyInfo = moneyInfoArrayList.get(x);
        return moneyInfo.getNote();
    }

    public String getDate(int x){
        moneyInfo = moneyInfoArrayList.get(x);
        return moneyInfo.getDate();
    }
    /**
     * Parses the stored text, so "12.5" becomes 12.5f. Text that is not a number makes
     * Float.parseFloat throw NumberFormatException.
     */
    public float getamount(int x){
        moneyInfo = moneyInfoArrayList.get(x);
        return Float.parseFloat(moneyInfo.getAmount());
    }
    public int getID(int x){
        moneyInfo = moneyInfoArrayList.get(x);
        return moneyInfo.getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call, and the view passed in is not reused.
        view = layoutInflater.inflate(R.layout.l__row, viewGroup, false);

        TextView note = view.findViewById(R.id.tvNote);
        TextView date = view.findViewById(R.id.tvDate);
        TextView price = view.findViewById(R.id.tvPrice);


        moneyInfo = moneyInfoArrayList.get(i);
        // Income prices show green and cost prices show red; any other type keeps the colour from
        // the layout.
        if(moneyInfo.getType().equals("I")) {
            price.setTextColor(0xff00b300);
        }
        if(moneyInfo.getType().equals("C")) {
            price.setTextColor(0xffff0000);
        }




        note.setText(moneyInfo.getNote());
        date.setText(moneyInfo.getDate());
        price.setText("$" + moneyInfo.getAmount());


            return view;
        }


    }
