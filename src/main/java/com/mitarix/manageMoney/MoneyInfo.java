/*
 * Holds one stored money entry as read from the database: its id plus date, type, note and amount,
 * all kept as strings. MainActivity treats type "I" as income and shows the amount and note in its
 * edit dialog.
 */
package com.mitarix.manageMoney;

public class MoneyInfo {
    private int id;
    private String date, type, note, amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
