/*
 * Adapter for the settings list, backed by the static items list rather than ArrayAdapter storage.
 * The constructor rebuilds that list through addItems, reading the "notify" preference for the
 * notification row. getView binds each row's title, checkbox visibility and checked state.
 */
package com.fenrelor.game.device.performance.booster;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Settings list adapter backed by the static items list.
 */
public class SettingAdaptor extends ArrayAdapter<item>
{
	Context context;
	LayoutInflater mInflate;
	
	/**
	 * Static and shared, so addItems clears it first to keep a single set of rows when the adapter
	 * is created again.
	 */
	public static ArrayList<item> items=new ArrayList<item>();
	
	private String model,manufacturer;
	
	SharedPreferences Pref;
    SharedPreferences.Editor editor;
	
	public SettingAdaptor(Context context)
	{
		super(context,0);
		
		this.context=context;
		
		mInflate=LayoutInflater.from(context);
		
		
		Pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = Pref.edit();
		
		addItems();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}
	
	@Override
	public item getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = mInflate.inflate(R.layout.item_setting, null);
		}
		TextView title;
		CheckBox buton;
		title = (TextView) convertView.findViewById(R.id.apptitle);
		
		buton=(CheckBox) convertView.findViewById(R.id.checkBox1);
		
		
		item itm=getItem(position);
        
		// Only rows with hasCheckbox show a checkbox. Here that is only the notification row.
		if(itm.hasCheckbox)
		{
			buton.setVisibility(View.VISIBLE);
		}
		else
		{
			buton.setVisibility(View.INVISIBLE);
		}
		
		// The checked state is set both ways because a recycled row may still carry the state of
		// another item.
		if(itm.ischeck)
		{
			buton.setChecked(true);
		}
		else
		{
			buton.setChecked(false);
		}
		
		title.setText(itm.name);
		
		
		return convertView;
	}
	
	
	public void addItems()
	{
		// Clearing first means every construction leaves exactly three rows, whatever was there
		// before.
		items.clear();
		
		// Defaults to true like MainActivity's check, so both agree while the preference is unset.
		boolean chk=Pref.getBoolean("notify", true);
		items.add(new item("Enable/Disable Notification",chk,true));
		
		items.add(new item("Rate Us",false,false));
		items.add(new item("About Us",false,false));
	}
	
}
