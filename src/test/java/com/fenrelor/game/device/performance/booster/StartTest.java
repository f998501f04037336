/*
 * Starts the app the way the launcher does, resolving the package's launch Intent to its Activity
 * class. It checks that the Application is a TextStyle with its three typefaces loaded and that
 * MainActivity opens with a grid adapter. It also checks that the "Game Booster" notification
 * appears, and that nothing is posted when the stored "notify" flag is false. The two static
 * helpers are reused by the other tests in this package.
 */
package com.fenrelor.game.device.performance.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.example.materialdesigndialog.TextStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app starts from its launcher entry, as `mvn test -Dtest=StartTest` shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static Activity startFromLauncher() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launch Intent comes from the manifest's launcher entry, so the test follows whatever
		// Activity that entry names.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name is loaded and narrowed to Activity; asSubclass throws ClassCastException
		// if the launcher entry is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void startsWithFontsGridAndNotification() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof TextStyle);
		assertNotNull(TextStyle.lightRobto);
		assertNotNull(TextStyle.regularRobto);
		assertNotNull(TextStyle.mediumRobto);

		Activity main = startFromLauncher();
		assertTrue(main instanceof MainActivity);
		assertNotNull(((GridView) main.findViewById(R.id.grid)).getAdapter());
		Notification posted = shadowOf(notifications()).getNotification(MainActivity.notificationIdOne);
		assertEquals("Game Booster", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void noNotificationWhenStoredOff() throws Exception {
		// commit stores the flag synchronously, before the app is launched.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("notify", false).commit();
		startFromLauncher();
		// A size of 0 means no notification of any id was posted.
		assertEquals(0, shadowOf(notifications()).size());
	}
}
