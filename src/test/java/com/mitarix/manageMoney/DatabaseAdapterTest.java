/*
 * Checks DatabaseAdapter directly against its database: getDatelist must return all entries newest
 * first, and UpdateList must change the date only when one is passed.
 */
package com.mitarix.manageMoney;

import static com.mitarix.manageMoney.MoneyActivityTest.db;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    /**
     * Joins every field with single spaces so a whole row is compared in one assertion.
     */
    static String row(MoneyInfo info) {
        return info.getId() + " " + info.getDate() + " " + info.getType() + " " + info.getNote() + " " + info.getAmount();
    }

    @Test
    public void getDatelistGivesEveryEntryNewestFirst() {
        long first = db().insertData("01-01-2026", "I", "Salary", "100");
        long second = db().insertData("02-01-2026", "C", "Rent", "30");
        List<MoneyInfo> entries = db().getDatelist();
        assertEquals(2, entries.size());
        assertEquals(second + " 02-01-2026 C Rent 30", row(entries.get(0)));
        assertEquals(first + " 01-01-2026 I Salary 100", row(entries.get(1)));
    }

    @Test
    public void updateListChangesTheDateOnlyWhenGiven() {
        String id = String.valueOf(db().insertData("01-01-2026", "I", "Salary", "100"));
        // The arguments run id, amount, note, date; the second call passes null, and the date set
        // here must survive while the amount and note change.
        db().UpdateList(id, "120", "Pay", "05-01-2026");
        assertEquals(id + " 05-01-2026 I Pay 120", row(db().getData().get(0)));
        db().UpdateList(id, "130", "Wage", null);
        assertEquals(id + " 05-01-2026 I Wage 130", row(db().getData().get(0)));
    }
}
