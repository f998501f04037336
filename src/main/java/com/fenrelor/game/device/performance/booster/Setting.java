/*
 * Shows a three-row settings list and acts on a tap by its position. The first row flips the
 * stored "notify" flag, posts or cancels MainActivity's notification, and ticks the row's check
 * box. The second row opens this package's store page, and the third shows an about dialog. The
 * preferences and their editor are fetched once in onCreate and reused by every tap.
 */
package com.fenrelor.game.device.performance.booster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.materialdesigndialog.MaterialDialogs;

/**
 * Settings list filled by SettingAdaptor: row 0 switches the notification, row 1 opens the store
 * page and row 2 shows the about dialog.
 */
public class Setting extends Activity implements AdapterView.OnItemClickListener
{
	Context context;
	
	private ListView list;
	
	SettingAdaptor adaptor;
	
	SharedPreferences Pref;
    SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		context=this;
		
		Pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = Pref.edit();
		
		list=(ListView)findViewById(R.id.settinglist);
		adaptor=new SettingAdaptor(context);
		list.setAdapter(adaptor);
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch(position)
		{
			case 0:
				// A missing "notify" key reads as true, so on a fresh install the first tap stores
				// false.
				boolean chk=!Pref.getBoolean("notify", true);
				// commit writes synchronously, so the new flag is already stored when the
				// notification is posted or cancelled.
				editor.putBoolean("notify", chk).commit();
				if(chk)
				{
					MainActivity.displayNotificationOne(context);
				}
				else
				{
					MainActivity.myNotificationManager.cancel(MainActivity.notificationIdOne);
				}
				// The adaptor's row item is updated and redrawn so the check box matches the
				// stored flag without rebuilding the list.
				adaptor.getItem(0).ischeck=chk;
				adaptor.notifyDataSetChanged();
				break;
				
			case 1:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
				break;
				
			case 2:
				new MaterialDialogs().AboutusDialog(getString(R.string.AboutUs), getString(R.string.about_ustext), getString(R.string.ok), context);
				break;
				
			default:break;
		}
	}
	
}
