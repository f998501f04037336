package com.fenrelor.game.device.performance.booster;

import android.graphics.drawable.Drawable;

/**
 * One installed app: its title, package name and icon; ischecked marks it in a list or the grid.
 */
public class listitem
{
	private String title,packege;
	private Drawable image;
	public boolean ischecked;
	
	public String getTitle()
	{
		return title;
	}
	
	public void setTitle(String title)
	{
		this.title=title;
	}
	
	public String getPackege()
	{
		return packege;
	}
	
	public void setPackege(String packege)
	{
		this.packege=packege;
	}
	
	public Drawable getImage()
	{
		return image;
	}
	
	public void setImage(Drawable image)
	{
		this.image=image;
	}
	
}
