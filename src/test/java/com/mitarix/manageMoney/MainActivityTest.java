/*
 * Drives MainActivity over two saved entries, reached through the main screen's fab as a user
 * would reach it. The tests tap a row to edit it through the dialog, long-press to delete one
 * entry, and press the delete-all button. Each then checks both the list adapter and the stored
 * rows.
 */
package com.mitarix.manageMoney;

import static com.mitarix.manageMoney.MoneyActivityTest.db;
import static com.mitarix.manageMoney.MoneyActivityTest.fill;
import static com.mitarix.manageMoney.MoneyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    ListView listView;

    // Saves an income and a cost, then opens the list from the main screen's fab
    @Before
    public void openList() {
        db().insertData("01-01-2026", "I", "Salary", "100");
        db().insertData("02-01-2026", "C", "Rent", "30");
        MoneyActivity money = MoneyActivityTest.launch().get();
        money.findViewById(R.id.fab).performClick();
        // Builds the list screen from the intent the fab click started, so the launch path is part
        // of the test.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(money).getNextStartedActivity()).setup().get();
        listView = activity.findViewById(R.id.listView);
    }

    /**
     * Re-read on each call, because every change replaces the list's adapter with a new one.
     */
    MoneyAdapter list() {
        return (MoneyAdapter) listView.getAdapter();
    }

    @Test
    public void tapOpensEntryDialogAndSavesTheEdit() {
        // Position 0 is the newest entry, the cost, so the cost dialog ids apply.
        shadowOf(listView).performItemClick(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("30", text(dialog.findViewById(R.id.cost_amount)));
        assertEquals("Rent", text(dialog.findViewById(R.id.cost_note)));
        dialog.findViewById(R.id.Cost_cancelbutton).performClick();
        assertFalse(dialog.isShowing());

        shadowOf(listView).performItemClick(1);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("100", text(dialog.findViewById(R.id.inc_amount)));
        assertEquals("Salary", text(dialog.findViewById(R.id.inc_note)));
        // An empty amount is rejected: a toast appears, the dialog stays open and the list is
        // unchanged.
        fill(R.id.inc_amount, "", R.id.inc_note, "Bonus", R.id.Cre_savebutton);
        assertEquals("Fill All Fields", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("Salary", list().getNote(1));

        fill(R.id.inc_amount, "250", R.id.inc_note, "Bonus", R.id.Cre_savebutton);
        assertFalse(dialog.isShowing());
        // The adapter shows the amount as 250.0, and the date is unchanged because the edit passes
        // no date.
        assertEquals("Bonus 250.0 01-01-2026", list().getNote(1) + " " + list().getamount(1) + " " + list().getDate(1));
        assertEquals("Bonus", db().getData().get(1).getNote());
    }

    @Test
    public void longPressDeletesTheEntry() {
        // Calls the listener directly for position 0, which removes the cost and leaves the income
        // first.
        listView.getOnItemLongClickListener().onItemLongClick(listView, listView.getChildAt(0), 0, 0);
        assertEquals(1, list().getCount());
        assertEquals("Salary", list().getNote(0));
        assertEquals(1, db().getData().size());
    }

    @Test
    public void deleteAllEmptiesTheList() {
        activity.findViewById(R.id.btn_deleteAll).performClick();
        assertEquals(0, list().getCount());
        assertEquals(0, db().getData().size());
    }
}
