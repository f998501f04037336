/*
 * Keeps the user's chosen apps in a local SQLite table of title and package rows, and hands them
 * back as listitem objects. Each instance opens a writable connection while it is being
 * constructed, so the table is created on first use before any query runs. getvalues reads every
 * row, insertrow adds one, and the two deleterow overloads remove rows by title or by id. Titles
 * are unique, so one title can be stored only once.
 */
package com.fenrelor.game.device.performance.booster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {
	public DataBase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	// Database fields
	public static final String APP_TABLE = "appstable";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_NAME = "title";
	public static final String COLUMN_packege = "packege";
	// Database creation sql statement
	private static final String DATABASE_CREATE = "create table "+ APP_TABLE+ "(" 
				+ COLUMN_ID 		+ " integer primary key autoincrement, "
				+ COLUMN_NAME 		+ " text not null unique," 
		        + COLUMN_packege 	+" String)";

	private static final String DATABASE_NAME = "installapps.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * This field initializer runs right after the super constructor, so building a DataBase opens
	 * the database and runs onCreate on first use; the connection stays open until close() is
	 * called.
	 */
	SQLiteDatabase database = getWritableDatabase();
	@Override
	public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
			
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DataBase.class.getName(), "Upgrading database from version "
				 + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		// Raising DATABASE_VERSION drops the table and rebuilds it empty, so every saved app is
		// lost.
		db.execSQL("DROP TABLE IF EXISTS "+ APP_TABLE);
		                onCreate(db);
	                }


	//return app list from database table...
	public ArrayList<listitem>getvalues()
	{
		ArrayList<listitem>samplelist = new ArrayList<listitem>();
		// All-null arguments select every column of every row in the table's default order.
		Cursor cursor = database.query(APP_TABLE, null, null, null, null, null, null);
		if(cursor != null && (cursor.getCount())>0)
		{
		while(cursor.moveToNext()){

		listitem itm = new listitem();
		itm.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
		itm.setPackege(cursor.getString(cursor.getColumnIndex(COLUMN_packege)));
		samplelist.add(itm);
	}
		}
		cursor.close();
		return samplelist;
	}
	public long insertrow(String name, String packegename)
	{
	    ContentValues values = new ContentValues();
	    values.put(COLUMN_NAME, name);
	    values.put(COLUMN_packege, packegename);
      // Returns the new row id, or -1 if the insert fails; a second insert with an existing title
      // breaks the unique constraint and gives -1 instead of a duplicate row.
      return database.insert(APP_TABLE, null, values);
                            	    }
	
	public long deleterow(String name){
		return database.delete(APP_TABLE, COLUMN_NAME+"=?", new String[] {name});
	}
	public long deleterow(int id){
		// The int id is turned into a string because the selection arguments must be strings.
		return database.delete(APP_TABLE, COLUMN_ID+"=?", new String[] {id+""});
	}
}
