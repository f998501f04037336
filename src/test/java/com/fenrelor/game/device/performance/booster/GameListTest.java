/*
 * Exercises MainActivity, InstallappsList and their adaptors against a fake package manager
 * holding two user apps and one system app. Of these, only Racer has a launcher activity and an
 * icon. Games reach the grid either through the add screen or by writing rows straight into
 * DataBase with addGames. Static state in MainAdaptor, MainActivity and InstallappsList outlives
 * each activity, so installApps resets it before every test. Background work is awaited by idling
 * the main looper, by queuing a marker on AsyncTask's serial executor, or by sleeping through
 * timed steps.
 */
package com.fenrelor.game.device.performance.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Jobs 2 to 8: the game grid, the add screen, boosting, selection, back and the notification. */
@RunWith(RobolectricTestRunner.class)
public class GameListTest {
	private final Drawable racerIcon = new ColorDrawable(Color.RED);
	private ShadowPackageManager packages;

	@Before
	public void installApps() {
		// These statics survive between tests in one JVM. Without a reset, a selection or count
		// left by an earlier test would change the next one.
		MainAdaptor.mainlist = new ArrayList<listitem>();
		MainAdaptor.chk = 0;
		MainActivity.checkedCount = 0;
		InstallappsList.checkedCount = 0;
		packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		install("com.games.racer", "Racer", 0);
		install("com.games.chess", "Chess", 0);
		// Flagged as a system app; the add screen is expected to leave it out, listing only Racer
		// and Chess.
		install("com.vendor.dialer", "Dialer", ApplicationInfo.FLAG_SYSTEM);
		ComponentName racer = new ComponentName("com.games.racer", "com.games.racer.Play");
		// Only Racer gets a launcher activity and an icon, so only it can be started after
		// boosting and shown with its own image.
		packages.addActivityIfNotPresent(racer);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(racer, launcher);
		packages.addActivityIcon(racer, racerIcon);
		packages.setApplicationIcon("com.games.racer", racerIcon);
	}

	/**
	 * The label is set as nonLocalizedLabel so it loads without any string resource.
	 */
	private void install(String name, String label, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		packages.installPackage(info);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	/**
	 * Opens the add screen through MainActivity's add button and checks that the started Intent
	 * targets InstallappsList. It returns the screen only after its icons have loaded and the
	 * looper is idle.
	 */
	private static InstallappsList addScreen(MainActivity main) throws InterruptedException {
		main.findViewById(R.id.addbtn).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(InstallappsList.class.getName(), next.getComponent().getClassName());
		InstallappsList add = Robolectric.buildActivity(InstallappsList.class, next).setup().get();
		// The serial executor runs this after the icon task, so the icons are in when it counts down.
		CountDownLatch iconsLoaded = new CountDownLatch(1);
		// The wait is capped at ten seconds, so a stuck icon task fails the assertion instead of
		// hanging the run.
		AsyncTask.SERIAL_EXECUTOR.execute(iconsLoaded::countDown);
		assertTrue(iconsLoaded.await(10, TimeUnit.SECONDS));
		idle();
		return add;
	}

	private static List<String> titles(List<listitem> items) {
		List<String> titles = new ArrayList<String>();
		for (listitem item : items) {
			titles.add(item.getTitle());
		}
		return titles;
	}

	/**
	 * Passes the position as the id as well; the view is the laid-out child at that position.
	 */
	private static void tap(AdapterView<?> view, int position) {
		view.performItemClick(view.getChildAt(position), position, position);
	}

	private static void longPress(GridView grid, int position) {
		// Calls the grid's long-click listener directly, with the child at that position.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
	}

	private static void addGames(String... titles) {
		for (String title : titles) {
			// The package is com.games. plus the lowercased title: "Racer" gives com.games.racer,
			// while "Gone" gives com.games.gone, which is not installed.
			new DataBase(RuntimeEnvironment.getApplication()).insertrow(title, "com.games." + title.toLowerCase());
		}
	}

	@Test
	public void addScreenListsUserAppsAndStoresCheckedOnes() throws Exception {
		MainActivity main = main();
		InstallappsList add = addScreen(main);
		ListView list = add.findViewById(R.id.listapps);
		assertEquals(List.of("Racer", "Chess"), titles(ListAdaptor.listApps));
		View racerRow = list.getChildAt(0);
		assertSame(racerIcon, ((ImageView) racerRow.findViewById(R.id.appicon)).getDrawable());

		// With nothing ticked, the add button only shows a toast and keeps the screen open.
		add.findViewById(R.id.addmainList).performClick();
		assertEquals("Select item first", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());

		// Racer is ticked and Chess is ticked then unticked, so only Racer is stored.
		tap(list, 0);
		tap(list, 1);
		tap(list, 1);
		add.findViewById(R.id.addmainList).performClick();
		assertTrue(add.isFinishing());
		assertEquals(List.of("Racer"), titles(new DataBase(main).getvalues()));
	}

	@Test
	public void gridShowsStoredGamesWithIconsOnResume() {
		addGames("Racer", "Gone");
		GridView grid = main().findViewById(R.id.grid);
		assertEquals("Racer", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_text)).getText().toString());
		assertSame(racerIcon, grid.getChildAt(0).findViewById(R.id.grid_image).getBackground());
		// Gone has no installed package, so its cell falls back to the ic_launcher drawable.
		assertEquals(R.drawable.ic_launcher, shadowOf(grid.getChildAt(1).findViewById(R.id.grid_image).getBackground()).getCreatedFromResId());
	}

	@Test
	public void tapBoostsThenLaunchesTheGame() throws Exception {
		addGames("Racer");
		MainActivity main = main();
		tap((GridView) main.findViewById(R.id.grid), 0);
		Dialog boosting = ShadowDialog.getLatestDialog();
		assertEquals("Racer is boosting", ((TextView) boosting.findViewById(R.id.lodingtxt)).getText().toString());
		// The boost runs in real time. The test sleeps 5 s, then polls up to 50 times at 100 ms
		// (about 5 s more) for the launch, and idles the looper so the dismissal runs.
		Thread.sleep(5000);
		for (int i = 0; i < 50 && shadowOf(main).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
		}
		idle();
		assertFalse(boosting.isShowing());
		assertEquals("com.games.racer.Play", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void selectionTogglesLeavesAndDeletes() throws Exception {
		addGames("Racer", "Chess");
		MainActivity main = main();
		GridView grid = main.findViewById(R.id.grid);
		View delete = main.findViewById(R.id.deletelay);
		// A long press enters selection mode, which turns the header #6B6B6B and shows the delete
		// bar; the checkmark appears only after the looper idles.
		longPress(grid, 0);
		assertEquals(Color.parseColor("#6B6B6B"), ((ColorDrawable) main.findViewById(R.id.head).getBackground()).getColor());
		assertEquals(View.VISIBLE, delete.getVisibility());
		idle();
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgchk).getVisibility());
		// Chess is checked then unchecked, then Racer is unchecked; with no item checked, the
		// delete bar hides again.
		tap(grid, 1);
		tap(grid, 1);
		tap(grid, 0);
		assertEquals(View.INVISIBLE, delete.getVisibility());

		longPress(grid, 0);
		// The app icon button leaves selection mode and clears the first item's mark.
		main.findViewById(R.id.apicn).performClick();
		assertEquals(View.INVISIBLE, delete.getVisibility());
		assertFalse(MainAdaptor.mainlist.get(0).ischecked);

		// The add screen is opened and closed once. Both games are then selected and deleted,
		// which must empty both the grid and DataBase.
		addScreen(main).finish();
		longPress(grid, 0);
		tap(grid, 1);
		delete.performClick();
		assertEquals(0, grid.getAdapter().getCount());
		assertEquals(0, new DataBase(main).getvalues().size());
		// Every game is gone, so the add screen offers them again.
		addScreen(main);
		assertEquals(List.of("Racer", "Chess"), titles(ListAdaptor.listApps));
	}

	@Test
	public void backLeavesSelectionThenAsksBeforeClosing() throws Exception {
		addGames("Racer");
		MainActivity main = main();
		longPress((GridView) main.findViewById(R.id.grid), 0);
		// The first back only leaves selection mode, setting chk to 0; the second shows a warning
		// toast; only the third finishes.
		main.onBackPressed();
		assertEquals(0, MainAdaptor.chk);
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());

		InstallappsList add = addScreen(main);
		// Both the back bar and the system back must close the add screen.
		add.findViewById(R.id.backlay).performClick();
		assertTrue(add.isFinishing());
		add = addScreen(main);
		add.onBackPressed();
		assertTrue(add.isFinishing());
	}

	@Test
	public void addButtonSlidesWithTheGridScroll() throws Exception {
		// Thirty games give the grid enough rows to scroll.
		for (int i = 0; i < 30; i++) {
			addGames("Game" + i);
		}
		MainActivity main = main();
		GridView grid = main.findViewById(R.id.grid);
		View add = main.findViewById(R.id.addbtn);
		// Scrolling to the last item hides the add button, and scrolling back to the top shows it
		// again; the one-second real-time sleep separates the two scrolls.
		grid.setSelection(29);
		idle();
		assertEquals(View.INVISIBLE, add.getVisibility());
		Thread.sleep(1000);
		grid.setSelection(0);
		idle();
		assertEquals(View.VISIBLE, add.getVisibility());
	}

	@Test
	public void notificationOpensMainActivity() throws Exception {
		main();
		// Fires the posted notification's content PendingIntent and expects it to start
		// MainActivity from the application context.
		shadowOf(StartTest.notifications()).getNotification(MainActivity.notificationIdOne).contentIntent.send();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
	}
}
