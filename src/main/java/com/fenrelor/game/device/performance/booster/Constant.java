package com.fenrelor.game.device.performance.booster;

import java.util.ArrayList;

public class Constant {
	 /**
	  * Shared static state; both values persist between calls.
	  */
	 private static int matchIndex, lastResult;
	 
	    // Returns 1 if a package in the list matches value (ignoring case), 2 if none does.
	    // An empty list gives 2.
	    public static int contain(ArrayList<listitem>list, String value){
	        lastResult=2;
	        for(int i = 0; i < list.size(); ++i){
	             String name= list.get(i).getPackege();
	                 if(name.equalsIgnoreCase(value)){
	                     matchIndex=i;
	                     lastResult=1;
	                     // Stops at the first match, so matchIndex holds the lowest matching
	                     // position.
	                     break;
	                 }
	             }
	             return lastResult;
	    }
	
	
}
