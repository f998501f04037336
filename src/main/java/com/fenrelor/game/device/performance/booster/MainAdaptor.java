/*
 * Adapter for the main grid that reads from the static mainlist instead of ArrayAdapter's own
 * storage. getCount and getItem both go to that list, which MainActivity edits directly before
 * calling notifyDataSetChanged. The static chk flag marks selection mode, and getView shows an
 * item's check mark only when chk is 1 and the item is checked. When no app icon was set, getView
 * falls back to the launcher icon.
 */
package com.fenrelor.game.device.performance.booster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MainAdaptor extends ArrayAdapter<listitem>
{
	Context context;
	public static ArrayList<listitem> mainlist=new ArrayList<listitem>();
	
	/**
	 * 0 in normal mode and 1 in selection mode; written by MainActivity's startCheck and
	 * startUnCheck.
	 */
	public static int chk=0;
	
	private LayoutInflater minflate;
	
	private Drawable mStdImg;
	
	public MainAdaptor(Context context)
	{
		super(context,0);
		this.context=context;
		
		minflate=LayoutInflater.from(context);
		
		mStdImg = context.getResources().getDrawable(R.drawable.ic_launcher);
	}
	
	public class AppViewHolder
	{
		private TextView title;
		private ImageView img,chkimg;
	}
	
	public listitem getItem(int position)
	{
		return mainlist.get(position);
	}
	
	@Override
	public int getCount()
	{
		return mainlist.size();
	}
	
	@Override
    public long getItemId(int position)
    {
        return super.getItemId(position);
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A new holder is made on every call, so the three view lookups repeat even for recycled
		// rows.
		AppViewHolder holder = new AppViewHolder();
		if (convertView == null)
		{
			convertView = minflate.inflate(R.layout.grid_single, null);
		}
		
		holder.title = (TextView) convertView.findViewById(R.id.grid_text);
		holder.img=(ImageView) convertView.findViewById(R.id.grid_image);
		holder.chkimg=(ImageView) convertView.findViewById(R.id.imgchk);
		
		
		final listitem mItem= getItem(position);
		
		if(chk==1 && mItem.ischecked)
		{
			holder.chkimg.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.chkimg.setVisibility(View.INVISIBLE);
		}
		
		holder.title.setText(mItem.getTitle());
		
		if(mItem.getImage()!=null)
		{
			holder.img.setBackgroundDrawable(mItem.getImage());
		}
		else
		{
			holder.img.setBackgroundDrawable(mStdImg);
		}
		
		
		
		return convertView;
	}
	
}
