/*
 * Loads three Roboto typefaces from the app's assets into static fields when the application's
 * onCreate runs; the dialog builders read these fields.
 */
package com.example.materialdesigndialog;

import android.app.Application;
import android.graphics.Typeface;

public class TextStyle extends Application {
	
	public static Typeface lightRobto;
	public static Typeface regularRobto;
	public static Typeface mediumRobto;

	 public void onCreate() {
	  super.onCreate(); 
	 
	  // createFromAsset throws if a font file is missing from assets, which would stop the
	  // application from starting.
	  lightRobto = Typeface.createFromAsset(getAssets(),"Roboto-Light.ttf");
	  regularRobto =Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");
	  mediumRobto = Typeface.createFromAsset(getAssets(),"Roboto-Medium.ttf");
	 
	 }
}
