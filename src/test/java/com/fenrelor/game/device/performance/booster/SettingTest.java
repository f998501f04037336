/*
 * Opens Setting the way a user does, through MainActivity's settings button, then checks each of
 * its three rows. It covers the row titles, the notification check box and its stored flag, the
 * store link, and the about dialog with its fonts. Each tap idles the main looper so list redraws
 * and dialogs settle before anything is read.
 */
package com.fenrelor.game.device.performance.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.materialdesigndialog.TextStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: the settings screen, opened from MainActivity's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	private Setting setting;
	private ListView list;

	@Before
	public void openSettings() {
		// Creating MainActivity first posts the notification, so the first test starts with the
		// flag on and the notification shown.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.settinglay).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Setting.class.getName(), next.getComponent().getClassName());
		// Built from the Intent that MainActivity actually started, not from a bare one.
		setting = Robolectric.buildActivity(Setting.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		list = setting.findViewById(R.id.settinglist);
	}

	private String rowTitle(int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.apptitle)).getText().toString();
	}

	/**
	 * Idles after the click so the adaptor's redraw finishes before rows are read.
	 */
	private void tap(int position) {
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean notificationShown() {
		return shadowOf(StartTest.notifications()).getNotification(MainActivity.notificationIdOne) != null;
	}

	@Test
	public void notificationRowFlipsStoresAndPosts() {
		assertEquals("Enable/Disable Notification", rowTitle(0));
		assertEquals("Rate Us", rowTitle(1));
		assertEquals("About Us", rowTitle(2));
		CheckBox box = list.getChildAt(0).findViewById(R.id.checkBox1);
		assertTrue(box.isChecked());

		tap(0);
		// The check box is fetched again after the tap, since the redraw may bind the row anew.
		assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox1)).isChecked());
		// The default here is true, so false can only come from the value the tap wrote.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(setting).getBoolean("notify", true));
		assertFalse(notificationShown());
		// A new MainActivity must not repost the notification while the stored flag is off.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(notificationShown());

		tap(0);
		assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox1)).isChecked());
		// The default here is false, so true can only come from the stored value.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(setting).getBoolean("notify", false));
		assertTrue(notificationShown());
	}

	@Test
	public void rateUsOpensTheStorePage() {
		tap(1);
		Intent store = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The id is this app's package name.
		assertEquals("market://details?id=com.fenrelor.game.device.performance.booster", store.getDataString());
	}

	@Test
	public void aboutUsShowsTheAboutDialog() {
		tap(2);
		Dialog about = ShadowDialog.getLatestDialog();
		TextView title = about.findViewById(R.id.textView4);
		TextView text = about.findViewById(R.id.textView2);
		TextView ok = about.findViewById(R.id.dialogButton);
		assertEquals("About Us", title.getText().toString());
		assertFalse(text.getText().toString().isEmpty());
		assertEquals("OK", ok.getText().toString());
		// The title uses the medium font and the body the regular one, the same Typeface objects
		// that TextStyle holds.
		assertSame(TextStyle.mediumRobto, title.getTypeface());
		assertSame(TextStyle.regularRobto, text.getTypeface());
		ok.performClick();
		assertFalse(about.isShowing());
	}
}
