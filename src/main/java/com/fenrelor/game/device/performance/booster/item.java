package com.fenrelor.game.device.performance.booster;

/**
 * One settings row: ischeck is the checkbox state and istrue says whether a checkbox is shown.
 */
public class item
{
	String name;
	boolean ischeck,istrue;
	
	public item(String name,boolean ischeck,boolean istrue)
	{
		this.name=name;
		this.ischeck=ischeck;
		this.istrue=istrue;
	}
	
}
