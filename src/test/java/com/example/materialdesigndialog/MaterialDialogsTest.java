/*
 * Drives each MaterialDialogs method from a plain Activity under Robolectric and checks the texts,
 * fonts and button behaviour shown. Methods that return nothing are read back through
 * ShadowDialog's latest dialog, and the others through the Dialog they return. Two-button dialogs
 * share assertButtons, which compares the names that record() appends to clicks. The list,
 * side-by-side and stacked dialogs are called on a started MaterialDialogs activity itself. Fields
 * are rebuilt for each test, so clicks starts empty every time.
 */
package com.example.materialdesigndialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 10: each dialog, called from another program's Activity. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDialogsTest {
	/**
	 * A fresh, fully set-up Activity per test; the dialogs need its window context.
	 */
	private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
	private final MaterialDialogs dialogs = new MaterialDialogs();
	/**
	 * Filled by record(); it must be cleared between dialogs in one test.
	 */
	private final List<String> clicks = new ArrayList<String>();

	private View.OnClickListener record(final String name) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				clicks.add(name);
			}
		};
	}

	/**
	 * Casts whatever view carries the id to TextView, so buttons are read this way too.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** The cancel button closes the dialog; the other button runs the caller's listener and leaves it open. */
	private void assertButtons(Dialog dialog, String listener) {
		// The action button is pressed first, while the dialog is still open. clicks must then
		// hold exactly this listener's name, so callers clear it before each dialog.
		dialog.findViewById(R.id.dialogButton).performClick();
		assertEquals(List.of(listener), clicks);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.cancelbtn).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutAndLoadingShowTheirTexts() {
		dialogs.AboutusDialog("About", "Made by us", "OK", caller);
		// AboutusDialog returns nothing, so the dialog is taken as the most recently shown one.
		Dialog about = ShadowDialog.getLatestDialog();
		assertEquals("About", text(about, R.id.textView4));
		assertEquals("Made by us", text(about, R.id.textView2));
		assertSame(TextStyle.mediumRobto, ((TextView) about.findViewById(R.id.dialogButton)).getTypeface());
		about.findViewById(R.id.dialogButton).performClick();
		// The about dialog's single button dismisses it, unlike the action button of the
		// two-button dialogs.
		assertFalse(about.isShowing());

		// loadingdialog returns its Dialog already showing.
		Dialog loading = dialogs.loadingdialog(caller, "Loading");
		assertTrue(loading.isShowing());
		assertEquals("Loading", text(loading, R.id.lodingtxt));
	}

	@Test
	public void twoButtonDialogsRunTheCallersListener() {
		Dialog two = dialogs.TwobtnrightDialog(caller, "Title", "Body", "Cancel", "Ok", record("ok"));
		assertEquals("Title", text(two, R.id.textView4));
		assertEquals("Body", text(two, R.id.textView2));
		assertEquals("Cancel", text(two, R.id.cancelbtn));
		assertButtons(two, "ok");

		// Without clearing, the second assertButtons would see ["ok", "discard"] and fail.
		clicks.clear();
		Dialog noTitle = dialogs.noTitleAlertDialog(caller, "Discard draft?", "Cancel", "Discard", record("discard"));
		assertEquals("Discard draft?", text(noTitle, R.id.textView2));
		assertEquals("Discard", text(noTitle, R.id.dialogButton));
		assertButtons(noTitle, "discard");
	}

	@Test
	public void multiOptionPreselectsAndReportsTheTappedRow() {
		final List<Integer> picked = new ArrayList<Integer>();
		MaterialDialogs.MYDialogListListener listener = new MaterialDialogs.MYDialogListListener() {
			public void onItemCLick(int itemIndex) {
				picked.add(itemIndex);
			}
		};
		// With a preselection of 0 the first radio button stays unchecked. With 3, radioButton3 is
		// checked, so the index counts from 1.
		Dialog none = dialogs.multiOptContentDialog(caller, "Sort", "A", "B", "C", "D", listener, 0);
		assertFalse(((RadioButton) none.findViewById(R.id.radioButton1)).isChecked());
		Dialog dialog = dialogs.multiOptContentDialog(caller, "Sort", "A", "B", "C", "D", listener, 3);
		assertEquals("Sort", text(dialog, R.id.textView1));
		assertEquals("D", text(dialog, R.id.content4));
		assertTrue(((RadioButton) dialog.findViewById(R.id.radioButton3)).isChecked());
		// Tapping the second row reports 2 to the listener, moves the check to radioButton2 and
		// closes the dialog.
		dialog.findViewById(R.id.secondlay).performClick();
		assertEquals(List.of(2), picked);
		assertTrue(((RadioButton) dialog.findViewById(R.id.radioButton2)).isChecked());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void activityDialogsShowTheirTextsAndRows() {
		// These three methods are called on a MaterialDialogs that is itself a started Activity,
		// not on the plain caller.
		MaterialDialogs started = Robolectric.buildActivity(MaterialDialogs.class).setup().get();
		Dialog list = started.miltioptiondilog(new ArrayList<String>(List.of("One", "Two", "Three")), started);
		// The list rows are laid out only after pending main-looper work runs, so the child count
		// is read after idling.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		ListView rows = list.findViewById(R.id.dialoglist);
		assertEquals(3, rows.getChildCount());
		assertEquals("One", ((TextView) rows.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
		assertEquals("Three", ((TextView) rows.getChildAt(2).findViewById(R.id.textView1)).getText().toString());

		// SidebySideDialog and StackedDialog return nothing, so each dialog is fetched as the
		// latest one shown.
		started.SidebySideDialog("Side", "By side", "No", "Yes");
		Dialog side = ShadowDialog.getLatestDialog();
		assertEquals("Side", text(side, R.id.textView4));
		side.findViewById(R.id.cancelbtn).performClick();
		assertFalse(side.isShowing());

		started.StackedDialog("Stacked", "Buttons", "No", "Yes");
		Dialog stacked = ShadowDialog.getLatestDialog();
		assertEquals("Buttons", text(stacked, R.id.textView2));
		stacked.findViewById(R.id.cancelbtn).performClick();
		assertFalse(stacked.isShowing());
	}
}
