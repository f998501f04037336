/*
 * Fills the app-picker ListView from the static listApps, so InstallappsList and every adapter
 * instance see the same list. Each row shows a title, a checkbox copied from the item's ischecked
 * flag and an icon from a map keyed by title. The launcher image stands in for any missing icon.
 * Until setIcons is called, every row shows the default image.
 */
package com.fenrelor.game.device.performance.booster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class ListAdaptor extends BaseAdapter {
	Context context;
	/**
	 * Static and shared: InstallappsList replaces and changes this list directly, and getCount
	 * reads it live, so each change must be followed by notifyDataSetChanged.
	 */
	public static ArrayList<listitem> listApps=new ArrayList<listitem>();
	private LayoutInflater mInflater;
	private Drawable mStdImg;
	private Map<String, Drawable> mIcons;

	public ListAdaptor(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		mStdImg = context.getResources().getDrawable(R.drawable.ic_launcher);
	}

	public void setIcons(Map<String, Drawable> icons) {
		this.mIcons = icons;
	}

	@Override
	public int getCount() {
		return listApps.size();
	}

	@Override
	public Object getItem(int position) {
		return listApps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when items before it are removed.
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call but is kept only when a row is inflated; a recycled
		// row reuses the holder stored in its tag.
		AppViewHolder holder = new AppViewHolder();
		
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.activity_app_list_adaptor, null);
			holder.mTitle = (TextView) convertView.findViewById(R.id.apptitle);
			holder.mIcon = (ImageView) convertView.findViewById(R.id.appicon);
			holder.chbox=(CheckBox)convertView.findViewById(R.id.checkBox1);
			convertView.setTag(holder);
			
		} else {
			holder = (AppViewHolder) convertView.getTag();

		}
	
		listitem app = listApps.get(position);
		// The checkbox is set from the model on every bind, because a recycled row still shows the
		// checked state of the item it last held.
		holder.chbox.setChecked(app.ischecked);
		holder.chbox.setTag(app);
		holder.setTitle(app.getTitle());

		if (mIcons != null) {
			// A title with no entry, or with a null icon from the load task, falls back to the
			// launcher image.
			if (mIcons.get(app.getTitle()) == null) {
				holder.mIcon.setImageDrawable(mStdImg);
			} else {
				holder.setImage(mIcons.get(app.getTitle()));
			}

		} else {
			holder.mIcon.setImageDrawable(mStdImg);
		}

		return convertView;
	}

	public class AppViewHolder {

		private TextView mTitle;
		private ImageView mIcon;
		public CheckBox chbox;

		public void setTitle(String title) {
			this.mTitle.setText(title);
		}

		public void setImage(Drawable img) {
			if (img != null)
				this.mIcon.setImageDrawable(img);
		}
	}
	
}
