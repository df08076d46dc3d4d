/*
 * Tests MoneyActivity, the launcher screen, and holds helpers that the other test classes import:
 * launch starts it from the launcher intent, db opens the store, text reads a view and fill types
 * into the latest dialog. The tests check the income and cost totals, last entries and balance
 * shown on launch. They also cover adding entries through the two dialogs with their empty-field
 * checks, the fab opening the list newest first, and a restart relaunching the screen.
 */
package com.mitarix.manageMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyActivityTest {

    // Starts the app the way the launcher does
    static ActivityController<MoneyActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mitarix.manageMoney");
        // Fails if the launcher entry points to any other activity.
        assertEquals(MoneyActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(MoneyActivity.class, intent).setup();
    }

    static DatabaseAdapter db() {
        // Makes a new adapter on each call over the application context.
        return new DatabaseAdapter(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes Object so findViewById results can be passed without a cast.
     */
    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    // Types into the open dialog and presses its button
    static Dialog fill(int amountId, String amount, int noteId, String note, int buttonId) {
        // Works on whichever dialog opened last, so the caller must have opened it first; the
        // dialog is returned for isShowing checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(amountId)).setText(amount);
        ((EditText) dialog.findViewById(noteId)).setText(note);
        dialog.findViewById(buttonId).performClick();
        return dialog;
    }

    @Test
    public void launchShowsSummaryOfSavedEntries() {
        db().insertData("01-01-2026", "I", "Salary", "100");
        db().insertData("02-01-2026", "C", "Rent", "150.5");
        db().insertData("03-01-2026", "I", "Gift", "20");
        db().insertData("04-01-2026", "C", "Food", "5");
        // Saved by database version 1: the launch upgrades it to version 2 and keeps the entries
        SQLiteDatabase saved = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        saved.setVersion(1);
        saved.close();
        MoneyActivity activity = launch().get();

        // Income of 100 plus 20 gives 120; cost of 150.5 plus 5 is shown as 155, so totals appear
        // as whole numbers.
        assertEquals("Total Income: 120", text(activity.findViewById(R.id.TotalIncome)));
        assertEquals("Total Cost: 155", text(activity.findViewById(R.id.TotalCost)));
        // The last income and last cost are the newest entry of each type, with the amount shown
        // to one decimal place.
        assertEquals("Last Income\nGift: 20.0", text(activity.findViewById(R.id.LastIncome)));
        assertEquals("Last Cost\nFood: 5.0", text(activity.findViewById(R.id.LastCost)));
        TextView balance = activity.findViewById(R.id.totalBalance);
        // 120 minus 155.5 appears as -35, and a negative balance gets the background checked next,
        // unlike the positive one in the dialog test.
        assertEquals("-35", text(balance));
        assertEquals(0xaaff0000, ((ColorDrawable) balance.getBackground()).getColor());
    }

    @Test
    public void dialogsAddIncomeAndCost() {
        Date now = new Date();
        // Pins the clock to the instant later formatted as the expected entry date.
        SystemClock.setCurrentTimeMillis(now.getTime());
        MoneyActivity activity = launch().get();
        activity.findViewById(R.id.btn_credit).performClick();
        // An empty amount only shows a toast: the dialog stays open and nothing is stored.
        Dialog dialog = fill(R.id.inc_amount, "", R.id.inc_note, "Salary", R.id.Cre_savebutton);
        assertEquals("Fill All Fields", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, db().getData().size());

        fill(R.id.inc_amount, "100", R.id.inc_note, "Salary", R.id.Cre_savebutton);
        assertEquals("Income Added", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.btn_cost).performClick();
        // An empty note is rejected the same way.
        dialog = fill(R.id.cost_amount, "30", R.id.cost_note, "", R.id.Cost_savebutton);
        assertEquals("Fill All Fields", ShadowToast.getTextOfLatestToast());
        fill(R.id.cost_amount, "30", R.id.cost_note, "Rent", R.id.Cost_savebutton);
        assertEquals("Cost Added", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        List<MoneyInfo> saved = db().getData();
        String today = new SimpleDateFormat("dd-MM-yyyy").format(now);
        // Ids start at 1 and getData lists newest first, each entry dated today as dd-MM-yyyy.
        assertEquals("2 " + today + " C Rent 30", DatabaseAdapterTest.row(saved.get(0)));
        assertEquals("1 " + today + " I Salary 100", DatabaseAdapterTest.row(saved.get(1)));
        assertEquals("Total Income: 100", text(activity.findViewById(R.id.TotalIncome)));
        assertEquals("Total Cost: 30", text(activity.findViewById(R.id.TotalCost)));
        TextView balance = activity.findViewById(R.id.totalBalance);
        // 100 minus 30 gives 70.
        assertEquals("70", text(balance));
        assertEquals(0x00ffffff, ((ColorDrawable) balance.getBackground()).getColor());

        activity.findViewById(R.id.btn_cost).performClick();
        // Cancel closes the dialog without storing, so the count stays at 2.
        dialog = fill(R.id.cost_amount, "1", R.id.cost_note, "Bus", R.id.Cost_cancelbutton);
        assertFalse(dialog.isShowing());
        assertEquals(2, db().getData().size());
    }

    @Test
    public void fabOpensListNewestFirst() {
        db().insertData("01-01-2026", "I", "Salary", "100");
        db().insertData("02-01-2026", "C", "Rent", "30");
        MoneyActivity activity = launch().get();
        activity.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ListView listView = Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.listView);
        // Row 0 is the newer cost and row 1 the income; each price is prefixed with $ and colored
        // by its type.
        TextView cost = listView.getAdapter().getView(0, null, listView).findViewById(R.id.tvPrice);
        TextView income = listView.getAdapter().getView(1, null, listView).findViewById(R.id.tvPrice);
        assertEquals("$30", text(cost));
        assertEquals(0xffff0000, cost.getCurrentTextColor());
        assertEquals("$100", text(income));
        assertEquals(0xff00b300, income.getCurrentTextColor());
    }

    @Test
    public void restartRelaunchesToReloadTotals() {
        ActivityController<MoneyActivity> controller = launch();
        // After a restart the activity finishes and starts a new MoneyActivity in its place.
        controller.pause().stop().restart();
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MoneyActivity.class.getName(), next.getComponent().getClassName());
    }
}
