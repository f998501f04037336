/*
 * Lets the user pick installed, non-system apps that are not yet in the main list and saves the
 * picks to the database. Each onResume rebuilds the static ListAdaptor.listApps from the package
 * manager, filtered against MainAdaptor.mainlist. It then sets a fresh ListAdaptor and starts
 * LoadIconsTask, which fills the adapter's icon map off the UI thread and redraws. Row taps flip
 * listitem.ischecked and the static checkedCount. The add button writes each checked item through
 * DataBase, drops it from the list and closes the screen. Leaving by the back row or the Back key
 * shows the interstitial if it has loaded.
 */
package com.fenrelor.game.device.performance.booster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstallappsList extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	private ListView mlist;
	ListAdaptor mAdaptor;
	Context context;
	PackageInfo p;
	Map<String, Drawable> icons;
	private Button addbtn;
	private RelativeLayout back;
	/**
	 * Number of checked rows; static, and reset to 0 when the list is rebuilt and after adding.
	 */
	public static int checkedCount = 0;
	private SystemBarTintManager mTintManager;
	/**
	 * With false, loadInstalledApps leaves out every package whose FLAG_SYSTEM bit is set.
	 */
	private static final boolean INCLUDE_SYSTEM_APPS = false;
	private InterstitialAd interstitialAd;
	private AdView adview ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_installapps_list);
		context = this;
		addbtn = (Button) findViewById(R.id.addmainList);
		back = (RelativeLayout) findViewById(R.id.backlay);
		mlist = (ListView) findViewById(R.id.listapps);
		mlist.setOnItemClickListener(this);
		addbtn.setOnClickListener(this);
		back.setOnClickListener(this);
		adview=(AdView) findViewById(R.id.banner_ad);
		// The interstitial is requested when the screen is created so it can be ready by the time
		// the user leaves; the exit paths show it only if isLoaded() is true.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// Status and navigation bar tinting is only turned on from API 19 upward.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			// Create manager instance after system inflation (fragment, dialog, etc).
			mTintManager = new SystemBarTintManager(this);
			mTintManager.setStatusBarTintEnabled(true);
			mTintManager.setNavigationBarTintEnabled(true);
			mTintManager.setTintColor(Color.parseColor("#6639B6"));
		}

	}

	/**
	 * Walks every installed package, skips system ones unless includeSysApps is set, and adds a
	 * listitem built from the label and package name. Packages already in the main list and the
	 * hard-coded package name are not added.
	 */
	private ArrayList<listitem> loadInstalledApps(boolean includeSysApps) {
		ArrayList<listitem> apps = new ArrayList<listitem>();
		listitem app = null;
		final PackageManager packageManager = getPackageManager();
		List<PackageInfo> packs = packageManager.getInstalledPackages(0);
		for (int i = 0; i < packs.size(); i++) {
			try {
				p = packs.get(i);
				ApplicationInfo appInfo = p.applicationInfo;

				// System apps are skipped when includeSysApps is false.
				if (!includeSysApps
						&& (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
					continue;
				}
				app = new listitem();
				app.setTitle(p.applicationInfo.loadLabel(packageManager)
						.toString());
				app.setPackege(p.packageName);
			} catch (NumberFormatException e) {

				e.printStackTrace();
			} catch (NullPointerException e) {

				e.printStackTrace();
			}
			
			// contain returns 1 when MainAdaptor.mainlist already holds this package (case
			// ignored) and 2 otherwise, so only a result of 2 adds the app.
			int listed = Constant.contain(MainAdaptor.mainlist, p.packageName);
			
			// Skip this app itself and apps already in the main list
			if (!p.packageName.equals("com.fenrelor.game.device.performance.booster")) {
				if (listed == 1) {

				}

				else {
				
					apps.add(app);
				}
			}

		}

		return apps;
	}

	public void refreshAdepter() {
		try {
			ListAdaptor.listApps=loadInstalledApps(INCLUDE_SYSTEM_APPS);
			// The rebuilt list has nothing checked.
			checkedCount=0;
			// If the rebuilt list is empty, no new adapter is set and the ListView keeps its old
			// one.
			if (ListAdaptor.listApps.size() > 0) {

				// The adapter reads the static listApps, so it is created after that list is
				// assigned; the icon task gets an array copy of the current items.
				mAdaptor = new ListAdaptor(context);
				new LoadIconsTask().execute(ListAdaptor.listApps
						.toArray(new listitem[] {}));
				// The adapter is attached before the icons arrive, so rows show the default icon
				// until the task's onPostExecute redraws them.
				mlist.setAdapter(mAdaptor);
				mAdaptor.notifyDataSetChanged();

			}
		
			
			
		} catch (NumberFormatException num) {
			num.printStackTrace();
		} catch (NullPointerException nul) {
			nul.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// This is the adapter's getItem, the same listitem object stored in listApps, so changing
		// ischecked here changes the model the adapter binds from.
		listitem app = (listitem) parent.getItemAtPosition(position);
		CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkBox1);

		// The view and the item's ischecked flip together, keeping checkedCount equal to the
		// number of checked items.
		if (checkbox.isChecked()) {
			checkbox.setChecked(false);
			app.ischecked = false;
			checkedCount--;

		}

		else {

			checkbox.setChecked(true);
			app.ischecked = true;
			checkedCount++;

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addmainList:
			if(checkedCount>0){
			if (ListAdaptor.listApps.size() > 0) {
				// The index only advances when nothing was removed at it
				for (int i = 0; i < ListAdaptor.listApps.size();) {
					// For example, with checked items at indices 0 and 1, removing index 0 shifts
					// the second one down to 0, and the next pass checks it at i = 0 again.
					if (ListAdaptor.listApps.get(i).ischecked) {
						// A helper is opened and closed for each row; the insert result is not
						// checked, so an item whose insert fails (say, a duplicate title) is still
						// removed from the list.
						DataBase database = new DataBase(context);
						database.insertrow(ListAdaptor.listApps.get(i)
								.getTitle(), ListAdaptor.listApps.get(i)
								.getPackege());
						database.close();
						ListAdaptor.listApps.remove(i);

					} else {
						i++;
					}

				}

				mAdaptor.notifyDataSetChanged();
				finish();
				// checkedCount is static, so it is reset here; otherwise the count would carry
				// over to the next time this screen opens.
				checkedCount=0;
			}
			}  else {
				Toast.makeText(context, "Select item first", Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.backlay:
			
			if (interstitialAd != null) {
				if (interstitialAd.isLoaded()){
					interstitialAd.show();
				}
				}
			finish();
		break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		// The listener is set before loadAd so the banner appears as soon as an ad loads; each
		// resume requests a new ad.
		adview.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adview.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		adview.loadAd(new AdRequest.Builder().build());
		// The list is rebuilt on every resume, so its filter matches the main list as it is at
		// that moment.
		refreshAdepter();
		super.onResume();

	}
	
	@Override
	public void onBackPressed() {
			if (interstitialAd != null) {
			if (interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			}
			super.onBackPressed();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Analytics start and stop are paired in onStart and onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	/**
	 * Looks up an icon for each listed app in the background, hands the finished map to the
	 * adapter, then redraws the list on the UI thread.
	 */
	private class LoadIconsTask extends AsyncTask<listitem, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(listitem... params) {
			// Each run makes a new map keyed by title, not package name, so apps that share a
			// label share one entry and the last one looked up wins.
			icons = new HashMap<String, Drawable>();

			Drawable ico;
			PackageManager manager = getApplicationContext()
					.getPackageManager();

			for (listitem app : params) {
				String packageName = app.getPackege();
				ico = null;
				try {

					// Only packages with a launch intent get an icon; the rest map to null, which
					// the adapter shows as its default image.
					Intent i = manager.getLaunchIntentForPackage(packageName);
					if (i != null) {
						ico = manager.getActivityIcon(i);

					}

				} catch (PackageManager.NameNotFoundException e) {
					Log.e("ERROR", "Unable to find icon for package '"
							+ packageName + "': " + e.getMessage());
				}

				icons.put(app.getTitle(), ico);
			}
			// The map is passed over only after it is full, and onPostExecute then calls
			// notifyDataSetChanged so the rows pick up the icons.
			mAdaptor.setIcons(icons);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mAdaptor.notifyDataSetChanged();
		}
	}

}
