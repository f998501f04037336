package com.fenrelor.game.device.performance.booster;

/**
 * One settings row: ischeck is the checkbox state and hasCheckbox says whether a checkbox is shown.
 */
public class item
{
	String name;
	boolean ischeck,hasCheckbox;
	
	public item(String name,boolean ischeck,boolean hasCheckbox)
	{
		this.name=name;
		this.ischeck=ischeck;
		this.hasCheckbox=hasCheckbox;
	}
	
}
