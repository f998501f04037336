/*
 * Shows a grid of saved apps, loaded from DataBase into MainAdaptor's static list, and boosts a
 * tapped app: a five-second dialog, then its background processes are killed and it is launched. A
 * long press enters a selection mode, tracked by the static MainAdaptor.chk flag and checkedCount.
 * In that mode taps toggle items and the delete area removes checked rows from both the database
 * and the list. startCheck and startUnCheck switch the header, icons and system-bar tint between
 * the two modes. onResume rebuilds the list and adapter each time the screen returns, and the
 * activity also posts an ongoing notification, loads ads and needs two back presses to exit.
 */
package com.fenrelor.game.device.performance.booster;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class MainActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	Context context;
	
	/**
	 * Number of checked items while in selection mode; static, so it survives across activity
	 * instances. It is reset to 0 by startUnCheck, and reaching 0 through a tap ends selection
	 * mode.
	 */
	public static int checkedCount=0;
	
	
	private GridView grid;
	private RelativeLayout dltlay,settinglay;
	private ImageButton addbtn;
	private ImageView apicon;
	private RelativeLayout header;
	
	/**
	 * Counts back presses inside a two-second window; volatile because a background thread resets
	 * it to 0 while the UI thread reads it.
	 */
	private volatile int checkBack;
	
	private SystemBarTintManager mTintManager;
    
	MainAdaptor mainAdaptor;
	
	private AdView adview;
	
	SharedPreferences Pref;
    SharedPreferences.Editor editor;
    
    /**
     * Static manager set in onCreate; displayNotificationOne uses it, so that method only works
     * after onCreate has run at least once.
     */
    public static NotificationManager myNotificationManager;
	/**
	 * A fixed id, so each repeated notify call replaces the same notification instead of adding
	 * another.
	 */
	public static int notificationIdOne = 1; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		context=this;
		
		Pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = Pref.edit();
        
        
        myNotificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
		
		addbtn=(ImageButton)findViewById(R.id.addbtn);
		addbtn.setOnClickListener(this);
		
		grid=(GridView)findViewById(R.id.grid);
		
		dltlay=(RelativeLayout)findViewById(R.id.deletelay);
		
		settinglay=(RelativeLayout)findViewById(R.id.settinglay);
		
		apicon=(ImageView)findViewById(R.id.apicn);
		header=(RelativeLayout)findViewById(R.id.head);
		
		grid.setOnItemClickListener(this);
		grid.setOnItemLongClickListener(this);
		
		apicon.setOnClickListener(this);
		
		dltlay.setOnClickListener(this);
		
		settinglay.setOnClickListener(this);
		
		// The preference defaults to true, so the notification appears on first launch until it is
		// turned off in settings.
		boolean chk=Pref.getBoolean("notify", true);
		if(chk)
		{
			displayNotificationOne(context);
		}
		
		// System bar tinting is applied only from KitKat on; earlier versions keep the default
		// bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	    { 
			mTintManager = new SystemBarTintManager(MainActivity.this);
			mTintManager.setStatusBarTintEnabled(true);
			mTintManager.setNavigationBarTintEnabled(true);
			mTintManager.setTintColor(Color.parseColor("#6639B6"));
	    }
		
		// Slide the add button out while scrolling down and back in while scrolling up
		grid.setOnScrollListener(new AbsListView.OnScrollListener(){
			// direction is 1 while the button is shown and 0 while hidden, so each direction
			// animates once. isAnimating blocks a new animation for 300 ms.
			private int mLastFirstVisibleItem;
	        int direction=1;
	        volatile boolean isAnimating=false;
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				
			}
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
			{
				
				// A growing first visible index means scrolling down. For example, going from item
				// 0 to 2 hides the button once; later downward scrolls do nothing while direction
				// is 0.
				if(mLastFirstVisibleItem<firstVisibleItem)
				{
					if(!isAnimating)
					{
						if(direction>0)
						{
							Animation bottomdwn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slidedown);
				            addbtn.setAnimation(bottomdwn);
				            addbtn.setVisibility(View.INVISIBLE);
				            isAnimating=true;
				            // Clears isAnimating after 300 ms off the UI thread; the flag is
				            // volatile so onScroll sees the change.
				            Thread thread = new Thread() {
				            public void run() 
				            {
				            	try 
				            	{
				            		Thread.sleep(300);
				            	}
				            	catch(InterruptedException ex)
				            	{}
				            	isAnimating=false;
				            }};
				            thread.start();
				            direction=0;
						}
					}
				}
				else 
				if(mLastFirstVisibleItem>firstVisibleItem)
				{
					if(!isAnimating)
					{
						if(direction<1)
						{
							Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slideup);
				            addbtn.setAnimation(bottomUp);
				            addbtn.setVisibility(View.VISIBLE);
				            isAnimating=true;
				            Thread thread = new Thread() {
				            public void run() 
				            {
				            	try 
				            	{
				            		Thread.sleep(300);
				            	}
				            	catch(InterruptedException ex)
				            	{}
				            	isAnimating=false;
				            }};
				            thread.start();
				            direction=1;
						}
					}
				}
				
			    // Stored on every callback, even when no animation starts, so the next comparison
			    // uses the latest position.
			    mLastFirstVisibleItem=firstVisibleItem;
			}
		});
		
		adview=(AdView)findViewById(R.id.banner_ad);
		// The interstitial is loaded once here and only shown on exit in onBackPressed if loading
		// finished.
		interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	InterstitialAd interstitialAd;
	@Override
	public void onClick(View v) 
	{
		switch(v.getId()) 
		{
			case R.id.addbtn:
				
				
				Intent intent=new Intent(context,InstallappsList.class);
        		// No result is read back here; the grid is reloaded from the database in onResume
        		// when this activity returns.
        		startActivityForResult(intent, 1);
				
				break;
				
			case R.id.apicn:
				
				// The header icon acts as a cancel button only in selection mode, where startCheck
				// has set it to the cross image.
				if(MainAdaptor.chk==1)
				{
					startUnCheck();
				}
				
				break;
				
			case R.id.settinglay:
				startActivity(new Intent(context, Setting.class));
				break;
				
			case R.id.deletelay:
				
				if(MainAdaptor.chk==1)
				{
					// the index only advances when no item was removed at it
					for(int i = 0; i < MainAdaptor.mainlist.size(); )
					{
						// With checked flags [true, true, false], i stays at 0 for both removals,
						// and then the remaining unchecked item moves i to 1, ending the loop.
						if(MainAdaptor.mainlist.get(i).ischecked)
						{
							DataBase db=new DataBase(context);
							// A row is deleted from the database by title, and only then is the
							// matching entry removed from the shared list.
							db.deleterow(MainAdaptor.mainlist.get(i).getTitle());
							
							MainAdaptor.mainlist.remove(i);
						}
						else
						{
							i++;
						}
					}
					// Ends selection mode, which clears all flags, zeroes checkedCount and
					// refreshes the grid after the removals.
					startUnCheck();
				}
				
				break;
				
				default:break;
		}
	}
	
	@Override
	protected void onResume()
	{
		// The banner is made visible only once an ad has actually loaded.
		adview.setAdListener(new AdListener() 
        {
            @Override
            public void onAdLoaded() 
            {
                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
		adview.loadAd(new AdRequest.Builder().build());
		
		// A new adapter on each resume; it reads the static mainlist, so the list is replaced
		// before setAdapter binds it.
		mainAdaptor=new MainAdaptor(context);
        
		// This must come after the adapter is created, because startUnCheck calls
		// notifyDataSetChanged on mainAdaptor.
		if(MainAdaptor.chk==1)
		{
			startUnCheck();
		}
		
		MainAdaptor.mainlist.clear();
		DataBase db=new DataBase(context);
    	
    	// The cleared list is then replaced by the database contents, so the grid matches stored
    	// rows after any change made elsewhere.
    	MainAdaptor.mainlist=db.getvalues();
    	
    	for(int i=0;i<MainAdaptor.mainlist.size();i++)
        {
    		try 
    		{
    			// If a saved package is no longer installed, NameNotFoundException leaves its
    			// image null, and MainAdaptor then draws the default launcher icon.
    			Drawable icon = getPackageManager().getApplicationIcon(MainAdaptor.mainlist.get(i).getPackege());
    			MainAdaptor.mainlist.get(i).setImage(icon);
			} 
    		catch (PackageManager.NameNotFoundException e)
    		{
				e.printStackTrace();
			}
        }
    	
    	grid.setAdapter(mainAdaptor);
		
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
		// In selection mode a tap toggles the item; unchecking the last checked item (count
		// reaches 0) leaves the mode.
		if(MainAdaptor.chk==1)
		{
            if(MainAdaptor.mainlist.get(position).ischecked)
            {
            	MainAdaptor.mainlist.get(position).ischecked=false;
            	checkedCount--;
            	if(checkedCount==0)
            	{
            		startUnCheck();
            	}
            }
            else
            {
            	MainAdaptor.mainlist.get(position).ischecked=true;
            	checkedCount++;
            }
            mainAdaptor.notifyDataSetChanged();
		}
		else
		{
			// Outside selection mode a tap starts the boost dialog for that item's package.
			load(MainAdaptor.mainlist.get(position).getTitle()+" is boosting",context,MainAdaptor.mainlist.get(position).getPackege());
		}
		
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		// Only the long press that enters selection mode counts, matching startCheck, which checks
		// that one item and ignores long presses once chk is 1.
		if(MainAdaptor.chk==0)
		{
			checkedCount++;
		}
		startCheck(position);
		
		mainAdaptor.notifyDataSetInvalidated();
		mainAdaptor.notifyDataSetChanged();
		return true;
	}
	
	
	/**
	 * Returns the shown dialog at once, while a background thread waits 5 s, kills the package's
	 * background processes, closes the dialog and launches the app.
	 */
	public static Dialog load(String text,final Context context,final String packege)
	{
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the dialog stays up for the whole five-second wait.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
		LayoutInflater li = LayoutInflater.from(context);
		View promptsView = li.inflate(R.layout.load_dialog, null);
		TextView content = (TextView) promptsView.findViewById(R.id.lodingtxt);
		content.setText(text);
		dialog.setContentView(promptsView);
		dialog.show();
		
 	    Thread thread = new Thread(new Runnable()
		{   
             
               @Override
               public void run() 
               {
                       try 
                       {
                               Thread.sleep(5000);
                       } 
                       catch (InterruptedException e) 
                       {
                               e.printStackTrace();
                       }
                       
           		ActivityManager activityManager;
           	
           		 activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
           		 // killBackgroundProcesses only affects processes that are in the background, and
           		 // it needs the KILL_BACKGROUND_PROCESSES permission.
           		 activityManager.killBackgroundProcesses(packege);
           		
                       dialog.cancel();
                       try
          			{
    					Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(packege);
    					// getLaunchIntentForPackage returns null for packages with no launcher
    					// activity, and then nothing is started.
    					if(LaunchIntent!=null)
    					{
    						context.startActivity(LaunchIntent);
    					}
    				}
          			catch(Exception e)
          			{
    					e.printStackTrace();
    				}
               }
       });
       thread.start();

		return dialog;
	}
	
	
	@Override
	public void onBackPressed()
	{
		// In selection mode, back only leaves the mode and never exits.
		if(MainAdaptor.chk==1)
    	{
    		checkedCount=0;
    		startUnCheck();
    	}
    	else
    	{
    		// a second press within two seconds exits
    		checkBack++;
    		// Only the first press shows the toast. Each press also starts a thread that resets
    		// the counter after 2 s: presses at 0 s and 1 s reach 2 and exit, but a second press
    		// at 2.5 s counts as 1 again.
    		if(checkBack==1)
    		{Toast.makeText(getApplicationContext(), "Press again to exit", Toast.LENGTH_SHORT).show();}
    		Thread thread = new Thread(new Runnable()
    		{public void run() 
    		{
    	    	try 
    	    	{
    	    		Thread.sleep(2000);
    	    		checkBack=0;
    	    	}
    	    	catch (InterruptedException e) 
    	    	{
					e.printStackTrace();
				}
    	    }});
    	    thread.start();
    	    if(checkBack==2)
    	    {
    	    	checkBack=0;
    	    	// The interstitial is shown only if it has finished loading, and the activity
    	    	// finishes either way.
    	    	if (interstitialAd != null)
    	        {
    	            if (interstitialAd.isLoaded()) 
    	            {
    	                interstitialAd.show();
    	            }
    	        }
        		super.onBackPressed();
    	    }
    	}
	}
	
	public void startCheck(int position)
	{
		// This only acts when selection mode is off: it checks the pressed item, switches the
		// header, icons and tint to the selection look, and sets chk last.
		if(MainAdaptor.chk==0)
		{
			MainAdaptor.mainlist.get(position).ischecked=true;
			
			header.setBackgroundColor(Color.parseColor("#6B6B6B"));
			apicon.setBackgroundResource(R.drawable.cross);
			dltlay.setVisibility(View.VISIBLE);
			settinglay.setBackgroundResource(R.drawable.selector);
			dltlay.setBackgroundResource(R.drawable.selector);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		    { 
				mTintManager = new SystemBarTintManager(MainActivity.this);
				mTintManager.setStatusBarTintEnabled(true);
				mTintManager.setNavigationBarTintEnabled(true);
				mTintManager.setTintColor(Color.parseColor("#6B6B6B"));
		    }
			
			MainAdaptor.chk=1;
		}
	}
	
	/**
	 * Restores normal mode: every item is unchecked, the count is zeroed and the grid is redrawn
	 * before the header, icons and tint are reset.
	 */
	public void startUnCheck()
	{
		for(int i = 0; i < MainAdaptor.mainlist.size(); i++)
		{
           MainAdaptor.mainlist.get(i).ischecked=false;
		}
		checkedCount=0;
		
		mainAdaptor.notifyDataSetChanged();
		
		header.setBackgroundColor(Color.parseColor("#6639B6"));
		apicon.setBackgroundResource(R.drawable.icon);
		dltlay.setVisibility(View.INVISIBLE);
		settinglay.setBackgroundResource(R.drawable.about);
		dltlay.setBackgroundResource(R.drawable.about);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	    { 
			mTintManager = new SystemBarTintManager(MainActivity.this);
			mTintManager.setStatusBarTintEnabled(true);
			mTintManager.setNavigationBarTintEnabled(true);
			mTintManager.setTintColor(Color.parseColor("#6639B6"));
	    }
		
		MainAdaptor.chk=0;
	}
	
	 /**
	  * Builds an ongoing notification that auto-cancel cannot remove and whose tap opens
	  * MainActivity through an immutable PendingIntent. It is posted under notificationIdOne
	  * through the static manager.
	  */
	 public static void displayNotificationOne(Context context) 
	 {
		    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		    mBuilder.setOngoing(true);
		    mBuilder.setContentTitle("Game Booster");
		    mBuilder.setContentText("Setting->Disable this.");
		    mBuilder.setAutoCancel(false);
		    mBuilder.setSmallIcon(R.drawable.icon,8).build();
		    Intent i = new Intent(context, MainActivity.class);
		    PendingIntent penInt = PendingIntent.getActivity (context, 0, i, PendingIntent.FLAG_IMMUTABLE);
		    mBuilder.setContentIntent (penInt);
		    myNotificationManager.notify (notificationIdOne, mBuilder.build());
	 }
	 
	 
	 @Override
	 protected void onStart() 
	 {
	     super.onStart();
	     // The analytics tracking start and stop calls are paired with this activity's onStart and
	     // onStop.
	     EasyTracker.getInstance(this).activityStart(this);
	 }

	 @Override
	 protected void onStop() 
	 {
	     super.onStop();
	     EasyTracker.getInstance(this).activityStop(this);
	 }
	
}
