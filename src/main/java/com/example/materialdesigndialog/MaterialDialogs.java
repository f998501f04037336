/*
 * Builds and shows styled Android dialogs. Each one is made by creating a title-less Dialog,
 * inflating a layout resource into it, filling its text views from the arguments and applying
 * typefaces read from TextStyle's static fields. Those fields are assigned only in
 * TextStyle.onCreate, so it must run before any dialog is built for the fonts to apply. Every
 * cancel button here closes its own dialog. Returned dialogs let callers close them from outside.
 * The multi-option dialog reports a tapped row through the nested listener interface.
 */
package com.example.materialdesigndialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Activity hosting the dialog builders; each builder makes a new Dialog on every call, so repeated
 * calls stack separate dialogs rather than reusing one.
 */
public class MaterialDialogs extends Activity {
	private Button aboutUsbtn,twobtnDialog,sidebysideDialog,stackeddialogbtn,notitelalertdialogbtn,miltiOptDialogContentbtn,miltioptselectcontendialogbtn;
	private Dialog d;
	/**
	 * Set to this activity in onCreate; SidebySideDialog and StackedDialog inflate their layouts
	 * through it, so they work only after onCreate has run.
	 */
	Context context;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	ArrayList<String> listitem=new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	
		aboutUsbtn = (Button) findViewById(R.id.aboutusdialog);
		twobtnDialog = (Button) findViewById(R.id.twobtnDialogright);
		sidebysideDialog=(Button) findViewById(R.id.sidebysidedialog);
		stackeddialogbtn=(Button) findViewById(R.id.stackeddialog);
		notitelalertdialogbtn=(Button) findViewById(R.id.notitelalertdialog);
		miltiOptDialogContentbtn=(Button) findViewById(R.id.miltiOptDialogContent);
		miltioptselectcontendialogbtn=(Button) findViewById(R.id.miltioptselectcontendialog);
		context=this;
		pref=PreferenceManager.getDefaultSharedPreferences(context);
		editor=pref.edit();	
		
	}
/*
 * About us dialog with a single button
 */
	public void AboutusDialog(String title,String content1,String btntext,Context context) {

		 final Dialog dialog = new Dialog(context);
		 // Must come before setContentView, because Android rejects window feature requests once
		 // content is added; without it a default title bar would sit above the layout.
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = LayoutInflater.from(context);
		// Inflated with no parent, so the layout parameters declared on the XML root are dropped.
		View promptsView = li.inflate(R.layout.alert_aboutus, null);

		TextView content = (TextView) promptsView.findViewById(R.id.textView2);
		TextView tit = (TextView) promptsView.findViewById(R.id.textView4);
		Button okbtn = (Button) promptsView.findViewById(R.id.dialogButton);

		tit.setText(title);
		content.setText(content1);
		okbtn.setText(btntext);
		content.setTypeface(TextStyle.regularRobto);
		tit.setTypeface(TextStyle.mediumRobto);
		okbtn.setTypeface(TextStyle.mediumRobto);
		okbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the dialog; this single button is the only in-dialog way to dismiss it.
				dialog.cancel();

			}
		});

		

		dialog.setContentView(promptsView);
		dialog.show();

	}
/*
 * Loading dialog
 */
	public Dialog loadingdialog(Context context, String text) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background removes the default dialog frame, so only the loading
		// layout's own views are visible.
		dialog.getWindow().setBackgroundDrawable(
		new ColorDrawable(android.graphics.Color.TRANSPARENT));

		LayoutInflater li = LayoutInflater.from(context);
		View promptsView = li.inflate(R.layout.loading_dialog, null);

		TextView content = (TextView) promptsView.findViewById(R.id.lodingtxt);
		content.setTypeface(TextStyle.regularRobto);
		content.setText(text);

		
	

		dialog.setContentView(promptsView);
		dialog.show();

		// Returned because the layout has no button: the caller must dismiss this dialog when its
		// work ends, or it stays up until the user cancels it.
		return dialog;
	}
	
	/*
	 * Two-button dialog — right-side Buttons
	 */
	public Dialog TwobtnrightDialog(Context context, String title,
			String con, String cancelBtnTxt, String okbtnTxt,
			View.OnClickListener okBtn) {

		

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = LayoutInflater.from(context);
		View promptsView = li.inflate(R.layout.two_btn_right_dia, null);

		TextView content = (TextView) promptsView.findViewById(R.id.textView2);
		TextView tit = (TextView) promptsView.findViewById(R.id.textView4);
		Button okbtn = (Button) promptsView.findViewById(R.id.dialogButton);
		Button cancel = (Button) promptsView.findViewById(R.id.cancelbtn);
		content.setTypeface(TextStyle.regularRobto);
		tit.setTypeface(TextStyle.mediumRobto);
		okbtn.setTypeface(TextStyle.mediumRobto);
		cancel.setTypeface(TextStyle.mediumRobto);
		tit.setText(title);
		content.setText(con);
		okbtn.setText(okbtnTxt);
		cancel.setText(cancelBtnTxt);

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

			}
		});
		// The caller's listener is attached as-is and does not close the dialog by itself; it can
		// use the returned Dialog to do so.
		okbtn.setOnClickListener(okBtn);

		
		

		dialog.setContentView(promptsView);
		dialog.show();

		return dialog;
	}

	/*
	 * Sub-title under Title with Side-by-Side Buttons 
	 */
	public void SidebySideDialog(String titlefordia,String con,String cancelbtn,String okbutton){
		
		// The dialog is owned by this activity while inflation below goes through the context
		// field; both are the same object once onCreate has set it.
		final Dialog dialog = new Dialog(MaterialDialogs.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = LayoutInflater.from(context);
		View promptsView = li.inflate(R.layout.sideby_side_dialog, null);

		TextView content = (TextView) promptsView.findViewById(R.id.textView2);
		TextView tit = (TextView) promptsView.findViewById(R.id.textView4);
		// The OK button receives a label and typeface but no click listener, so tapping it leaves
		// the dialog open; only the cancel button closes it.
		Button okbtn = (Button) promptsView.findViewById(R.id.dialogButton);
		Button cancel = (Button) promptsView.findViewById(R.id.cancelbtn);

		tit.setText(titlefordia);
		content.setText(con);
		okbtn.setText(okbutton);
		cancel.setText(cancelbtn);
		content.setTypeface(TextStyle.regularRobto);
		tit.setTypeface(TextStyle.mediumRobto);
		okbtn.setTypeface(TextStyle.mediumRobto);
		cancel.setTypeface(TextStyle.mediumRobto);

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

			}
		});

		

		dialog.setContentView(promptsView);
		dialog.show();
		
		
	}

	/*
	 * Sub-title under Title in Stacked Buttons
	 */
	public void StackedDialog(String titlefordia,String con,String cancelbtn,String okbutton){
		
		final Dialog dialog = new Dialog(MaterialDialogs.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = LayoutInflater.from(context);
		// Same view ids as the side-by-side dialog; only the inflated layout differs, so the
		// button arrangement comes from that XML.
		View promptsView = li.inflate(R.layout.stacked_full_screenbtndialog, null);

		TextView content = (TextView) promptsView.findViewById(R.id.textView2);
		TextView tit = (TextView) promptsView.findViewById(R.id.textView4);
		Button okbtn = (Button) promptsView.findViewById(R.id.dialogButton);
		Button cancel = (Button) promptsView.findViewById(R.id.cancelbtn);

		tit.setText(titlefordia);
		content.setText(con);
		okbtn.setText(okbutton);
		cancel.setText(cancelbtn);
		content.setTypeface(TextStyle.regularRobto);
		tit.setTypeface(TextStyle.mediumRobto);
		okbtn.setTypeface(TextStyle.mediumRobto);
		cancel.setTypeface(TextStyle.mediumRobto);

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

			}
		});

		

		dialog.setContentView(promptsView);
		dialog.show();

	}

	
	/*
	   * Alert dialog with no title and two buttons
	   */
	  public Dialog noTitleAlertDialog(Context context, String con,String cancelbtn,String Discardbtn,View.OnClickListener okbtnclick) {

	  final Dialog dialog = new Dialog(context);
	  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	  LayoutInflater li = LayoutInflater.from(context);
	  // This layout has no title view, so only the message and the two buttons are filled and
	  // styled.
	  View promptsView = li.inflate(R.layout.notitle_alert_dialog, null);

	  TextView content = (TextView) promptsView.findViewById(R.id.textView2);
	  Button okbtn = (Button) promptsView.findViewById(R.id.dialogButton);
	  Button cancel = (Button) promptsView.findViewById(R.id.cancelbtn);
	  content.setText(con);
	  okbtn.setText(Discardbtn);
	  cancel.setText(cancelbtn);
	 

	  
	  content.setTypeface(TextStyle.regularRobto);
	  okbtn.setTypeface(TextStyle.mediumRobto);
	  cancel.setTypeface(TextStyle.mediumRobto);
	  
	  cancel.setOnClickListener(new OnClickListener() {

	   @Override
	   public void onClick(View v) {
	    dialog.cancel();

	   }
	  });
	  // The discard action comes from the caller and does not close the dialog; the caller can do
	  // that with the returned Dialog.
	  okbtn.setOnClickListener(okbtnclick);
	  
	  

	  dialog.setContentView(promptsView);
	  dialog.show();
	  return dialog;

	 }

	/*
	 * Multi-Option Content Dialog
	 * The selected option is reported through the callback.
	 */
	public Dialog multiOptContentDialog(Context context, String title,String con1,String con2,String con3,String con4, final MYDialogListListener listner,
			final int indx) {

	final Dialog dialog = new Dialog(context);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

	LayoutInflater li = LayoutInflater.from(context);
	View promptsView = li.inflate(R.layout.multiopt_content_dialog, null);

	TextView content1 = (TextView) promptsView.findViewById(R.id.textView2);
	TextView content2 = (TextView) promptsView.findViewById(R.id.content2);
	TextView content3 = (TextView) promptsView.findViewById(R.id.content3);
	TextView content4 = (TextView) promptsView.findViewById(R.id.content4);
	TextView tit = (TextView) promptsView.findViewById(R.id.textView1);
	
	tit.setText(title);
	content1.setText(con1);
	content2.setText(con2);
	content3.setText(con3);
	content4.setText(con4);
	 tit.setTypeface(TextStyle.mediumRobto);
	 content1.setTypeface(TextStyle.regularRobto);
	 content2.setTypeface(TextStyle.regularRobto);
	 content3.setTypeface(TextStyle.regularRobto);
	 content4.setTypeface(TextStyle.regularRobto);
	  
	RelativeLayout rellayOne = (RelativeLayout) promptsView.findViewById(R.id.firstlay);
	RelativeLayout rellaytwo = (RelativeLayout) promptsView.findViewById(R.id.secondlay);
	RelativeLayout rellaythree = (RelativeLayout) promptsView.findViewById(R.id.thirdlay);
	RelativeLayout rellayfour = (RelativeLayout) promptsView.findViewById(R.id.fourthlay);
	
	final RadioButton radioOne = (RadioButton) promptsView.findViewById(R.id.radioButton1);
	final RadioButton radiotwo = (RadioButton) promptsView.findViewById(R.id.radioButton2);
	final RadioButton radiothree = (RadioButton) promptsView.findViewById(R.id.radioButton3);
	final RadioButton radiofour = (RadioButton) promptsView.findViewById(R.id.radioButton4);
	// indx picks which radio starts checked: 1 to 4 map to the four rows, while 0 or any other
	// value leaves all unchecked. For example, indx 3 checks radiothree before the dialog shows.
	if(indx==0){}else if(indx==1)
	{
		radioOne.setChecked(true);
	}else if(indx==2)
	{
		radiotwo.setChecked(true);
	}else if(indx==3)
	{
		radiothree.setChecked(true);
	}else if(indx==4)
	{
		radiofour.setChecked(true);
	}
	
	/*Layout click listner*/
	rellayOne.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Tapping anywhere on the row selects it. The radio is checked, the listener receives
			// this row's 1-based index, then the dialog closes. A null listener throws
			// NullPointerException at this point.
			radioOne.setChecked(true);
			/* call back */
			listner.onItemCLick(1);
			// Cancelled after the callback, so the listener runs while the dialog is still on
			// screen.
			dialog.cancel();
		}
	});
	rellaytwo.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Same order as the first row; this row reports index 2.
			radiotwo.setChecked(true);
			/* call back */
			listner.onItemCLick(2);
			 dialog.cancel();
		}
	});
	rellaythree.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			radiothree.setChecked(true);
			/* call back */
			listner.onItemCLick(3);
			 dialog.cancel();
		}
	});
	rellayfour.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			radiofour.setChecked(true);
			/* call back */
			listner.onItemCLick(4);
			 dialog.cancel();
		}
	});
	
	
	dialog.setContentView(promptsView);
	dialog.show();
	return dialog;
	}
	/**
	 * Shows each string of list as one row in a title-less dialog and returns it. The dialog
	 * belongs to this activity, while rows are inflated from the context argument. No row click
	 * handling is set here.
	 */
	public Dialog miltioptiondilog(final ArrayList<String> list,Context context)
	{
		Dialog dialog = new Dialog(MaterialDialogs.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final LayoutInflater li = LayoutInflater.from(context);
		View promptsView = li.inflate(R.layout.multioption_selected_dialog, null);
		ListView dialogList=(ListView) promptsView.findViewById(R.id.dialoglist);
		ArrayAdapter<String> adaptor=new ArrayAdapter<String>(context, R.layout.multioptitem, list){
			// Reuses the recycled row view when the ListView offers one and inflates a new row
			// otherwise; each call only rebinds the text for that position.
			public View getView(int position, View convertView, ViewGroup parent) {
				if(convertView==null)
				{	
					convertView = li.inflate(R.layout.multioptitem, null);
				}
				TextView txt = (TextView) convertView.findViewById(R.id.textView1);
				// Reads the captured list rather than getItem; both hold the same items because
				// the adapter was built on this list.
				txt.setText(list.get(position));
				
				return convertView;
			}
		};
		dialogList.setAdapter(adaptor);
		dialog.setContentView(promptsView);
		dialog.show();
		return dialog;
		
	}
	/**
	 * Callback for multiOptContentDialog; itemIndex is the tapped row, from 1 to 4, never 0.
	 */
	public interface MYDialogListListener
	{
		 void onItemCLick(int itemIndex);
		 
		 
	}
}
