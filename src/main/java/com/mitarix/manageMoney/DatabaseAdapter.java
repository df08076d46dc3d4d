/*
 * Wraps the SQLite money table defined by DbHelper with calls to insert, read, update and delete
 * entries. Each method opens a writable database through the shared DbHelper, does one operation,
 * and closes the database before returning, so no connection stays open between calls. The read
 * methods walk the cursor from its last row back to its first, which gives a list of MoneyInfo
 * objects in reverse cursor order. Amounts and dates go in and come out as text, matching the TEXT
 * columns.
 */
package com.mitarix.manageMoney;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DatabaseAdapter {

    /**
     * Each method opens the database again through this helper, and its table and column name
     * constants build every query here.
     */
    DbHelper dbHelper;
        public DatabaseAdapter(Context context){

            dbHelper = new DbHelper(context);
        }

        /**
         * Stores one row with the given fields, and the id column fills itself. Returns the new
         * row id from SQLiteDatabase.insert, which is -1 when the insert fails, so callers test
         * the result before refreshing.
         */
        public long insertData(String date, String type, String note,String amount){

           SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(dbHelper.date,date);
            contentValues.put(dbHelper.type,type);
            contentValues.put(dbHelper.note,note);
            contentValues.put(dbHelper.amount,amount);
            long id = db.insert(dbHelper.TableName, null, contentValues);
            db.close();
            return id;

    }

        /**
         * Loop flag shared by getData and getDatelist: 1 keeps reading and 5 stops once the cursor
         * cannot move back. Each method resets it to 1 before its loop.
         */
        int keepReading = 1;
    public ArrayList<MoneyInfo> getData(){

            ArrayList<MoneyInfo> moneyInfoArrayList = new ArrayList<>();
             SQLiteDatabase db = dbHelper.getWritableDatabase();
              String[]terms = new String[]{dbHelper.id,dbHelper.date,dbHelper.type,dbHelper.amount,dbHelper.note};
              Cursor cursor = db.query(dbHelper.TableName,terms,null, null, null, null, null);
              // Starting at the last row makes the list come out in reverse cursor order. On an
              // empty table this move fails, and the first getInt throws an
              // IndexOutOfBoundsException, which is caught. moveToPrevious then returns false and
              // an empty list is returned.
              cursor.moveToLast();
              keepReading = 1;
              while (keepReading  == 1) {
                  try {
                  int id = cursor.getInt(cursor.getColumnIndex(dbHelper.id));
                  String date = cursor.getString(cursor.getColumnIndex(dbHelper.date));
                  String type = cursor.getString(cursor.getColumnIndex(dbHelper.type));
                  String amount = cursor.getString(cursor.getColumnIndex(dbHelper.amount));
                  String note = cursor.getString(cursor.getColumnIndex(dbHelper.note));

                      MoneyInfo moneyInfo = new MoneyInfo();
                      moneyInfo.setId(id);
                      moneyInfo.setAmount(amount);
                      moneyInfo.setDate(date);
                      moneyInfo.setNote(note);
                      moneyInfo.setType(type);
                      moneyInfoArrayList.add(moneyInfo);
                  }
                  catch (IndexOutOfBoundsException n){

                  }
                  // Ends the loop after the first row has been read; without this the loop would
                  // not end.
                  if (!cursor.moveToPrevious()) {keepReading = 5;
                  }
              }
            cursor.close();
            db.close();
            return moneyInfoArrayList;

    }
    /**
     * Sets the amount and note on the row whose id equals idofl, and also sets the date when
     * dateofl is not null. An id that matches no row changes nothing.
     */
    public void UpdateList(String idofl,String itakaofl,String inoteofl, String dateofl){

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String whereArgs[] = {idofl};

        ContentValues contentValues = new ContentValues();
        if (dateofl == null) {
            contentValues.put(dbHelper.amount, itakaofl);
            contentValues.put(dbHelper.note, inoteofl);
        }
        else {
            contentValues.put(dbHelper.amount, itakaofl);
            contentValues.put(dbHelper.note, inoteofl);
            contentValues.put(dbHelper.date, dateofl);
        }
            db.update(dbHelper.TableName, contentValues,dbHelper.id + " = ? ", whereArgs);
        db.close();

    }
    public void deletelist(String idofl) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String whereArgs[] = {idofl};
        db.delete(dbHelper.TableName, dbHelper.id + " = ? ", whereArgs);
        db.close();
    }
    /**
     * Removes every row, because a null where clause matches all rows.
     */
    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(dbHelper.TableName, null, null);
        db.close();
    }
    /**
     * Builds the same reverse-cursor-order list as getData, but catches any Exception while
     * reading a row rather than only IndexOutOfBoundsException.
     */
    public ArrayList<MoneyInfo> getDatelist(){

        ArrayList<MoneyInfo> moneyInfoArrayList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[]terms = new String[]{dbHelper.id,dbHelper.date,dbHelper.type,dbHelper.amount,dbHelper.note};
        Cursor cursor = db.query(dbHelper.TableName,terms,null, null, null, null, null);
        cursor.moveToLast();
        keepReading = 1;
        while (keepReading  == 1) {
            try {
                int id = cursor.getInt(cursor.getColumnIndex(dbHelper.id));
                String date = cursor.getString(cursor.getColumnIndex(dbHelper.date));
                String type = cursor.getString(cursor.getColumnIndex(dbHelper.type));
                String amount = cursor.getString(cursor.getColumnIndex(dbHelper.amount));
                String note = cursor.getString(cursor.getColumnIndex(dbHelper.note));

                MoneyInfo moneyInfo = new MoneyInfo();
                moneyInfo.setId(id);
                moneyInfo.setAmount(amount);
                moneyInfo.setDate(date);
                moneyInfo.setNote(note);
                moneyInfo.setType(type);
                moneyInfoArrayList.add(moneyInfo);
            }
            catch (Exception n){

            }
            if (!cursor.moveToPrevious()) {keepReading = 5;
            }
        }
        cursor.close();
        db.close();
        return moneyInfoArrayList;

    }



    }
