/*
 * Main input screen of a drink calculator: it collects sex, body height, body weight and drinking
 * duration, and opens the drink category screens. Entered values are kept in static fields of
 * Drinks and in this class's flags, so other activities can read and change them. onCreate wires
 * the listeners once and clears the drink data, and onResume redraws the form from those statics
 * each time the screen returns. The three number dialogs share the dialog and npEditText fields. A
 * background thread sends seven timed messages to mHandler, each carrying a value from 1 to 7, the
 * same range showButton accepts.
 */
package com.att;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.att.beverages.Beer;
import com.att.beverages.Cocktail;
import com.att.beverages.LongDrinks;
import com.att.beverages.Other;
import com.att.beverages.Shot;
import com.att.beverages.Wine;
import com.att.billing.InAppBillActivity;
import com.att.data.MainScreenBuildHandler;
import com.att.data.User;

public class PromilleTesterActivity extends InAppBillActivity 
{
	/**
	 * Set to true only in updateUiAfterPremiumCheck and never reset here. onCreate reads it to
	 * choose between hiding the go-pro button and setting up the ad banner. Being static, it
	 * outlives this activity instance.
	 */
	public static boolean PREMIUM = false;
	
	/**
	 * Not set in this file. onResume reads it only when Drinks.drinksSizeCount is null, and then
	 * clears height and weight back to the -1 "not entered" marker.
	 */
	public static boolean RESET = false;
	/**
	 * When true, onResume closes this screen.
	 */
	public static boolean GOBACKTODRINKER = false;
	
	private RadioGroup rgSex;
	private Button but_height;
	private Button but_weight;
	private Button duraBut;

	/**
	 * Each dialog builder replaces both dialog and npEditText. Their listeners read these fields
	 * rather than locals, so they always act on the most recently opened dialog.
	 */
	private Dialog dialog;
    private EditText npEditText; 
    /**
     * Receives the timed messages posted by the thread in startAnimProcessP1.
     */
    private MainScreenBuildHandler mHandler;

    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	        
		// Premium users lose the go-pro button. Everyone else gets it plus a banner that is given
		// the current Drinks.gender.
		if (PREMIUM)
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		else
		{
			setUpGoProButton();
			prePareAdMobBanner(Drinks.gender);
		}
		
		//titel & Font      
		TextView tw = (TextView)findViewById(R.id.mainTitle);
		tw.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/JEMBOhands.ttf"));
		tw.setText(getString(R.string.appName));
		
		mHandler = new MainScreenBuildHandler(this);
				
		//Sex			
		rgSex = (RadioGroup) findViewById(R.id.radioSex);
		// Maps the checked radio id to 1 for male and 2 for female. Any other id leaves
		// Drinks.gender unchanged.
		rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
		// checkedId is the RadioButton selected
			public void onCheckedChanged(RadioGroup rgSex, int checkedId) 
			{
				if (checkedId == R.id.radioMale)
					Drinks.gender=1;
				if (checkedId == R.id.radioFemale) 
					Drinks.gender=2;
			}
		});
		
		// Clearing drinksSizeCount here makes the first onResume after creation take its reset
		// branch, which puts the form fields back to their captions.
		Drinks.alc=null;
		Drinks.drinksSizeCount=null;

		
		//Height
		but_height = (Button)findViewById(R.id.but_height);
		but_height.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showCustomDialogForHeight();
			}
		});
		
		
		//Add drink
		Button butGoToDrinkList = (Button) findViewById(R.id.but_GoToDrunkList);
		butGoToDrinkList.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(PromilleTesterActivity.this, Drinks.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
			}
		});
				
		//weight
		but_weight = (Button)findViewById(R.id.but_weight);
		but_weight.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showCustomDialogForWeight();
			}
		});

		//Duration
		duraBut = (Button)findViewById(R.id.durationBUT);
		// The label and Drinks.drinkduration start in step at one hour. The duration dialog's Ok
		// keeps them in step afterwards.
		duraBut.setText("1 h");
		Drinks.drinkduration=1;
		duraBut.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showCustomDialogForDrinkDuration();
			}
		});

		//Beer Button
	    ImageButton but = (ImageButton) findViewById(R.id.but_StartBeer);
	    but.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(PromilleTesterActivity.this, Beer.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
			}
		});

	    //Wine Button
	    ImageButton but1 = (ImageButton) findViewById(R.id.but_Wine);
	    but1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(PromilleTesterActivity.this, Wine.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
			}
		});

	    //Shot Button
	    ImageButton but2 = (ImageButton) findViewById(R.id.but_Shots);
	    but2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(PromilleTesterActivity.this, Shot.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
			}
		});

	    //Cocktails Button
	    ImageButton but3 = (ImageButton) findViewById(R.id.but_Cocktails);
	    but3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(PromilleTesterActivity.this, Cocktail.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
			}
		});

	    //Long Drinks Button
	    ImageButton but4 = (ImageButton) findViewById(R.id.but_LongDrinks);
	    but4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(PromilleTesterActivity.this, LongDrinks.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
			}
		});

	    //Other drinks Button
	    ImageButton but5 = (ImageButton) findViewById(R.id.but_other);
	    but5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(PromilleTesterActivity.this, Other.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
			}
		});

	    setUpGoProButton();
	    // Needs rgSex to be assigned already, because it hides that view when a drinker has been
	    // picked.
	    checkUserGiven();
	    
	    // Starts the delayed, one-by-one reveal of the seven buttons.
	    startAnimProcessP1();
	    
	    setUpInfoButton();
	}
	
	
	/**
	 * When UserPickActivity.DRINKER is set, height and sex entry are replaced by the user info
	 * panel. onResume fills that panel with text.
	 */
	private void checkUserGiven()
	{
		if (UserPickActivity.DRINKER != null)
		{
			findViewById(R.id.heightContainer).setVisibility(View.GONE);
			findViewById(R.id.userInfoContainer).setVisibility(View.VISIBLE);
			rgSex.setVisibility(View.GONE);
		}
	}
	

	//Create Menu when button is pressed
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		Intent in;
		String text;
		
    	// Returns true for every item, including ids that neither case handles.
    	switch(item.getItemId())
    	{
    		case R.id.menuMain_goToDrinks:
				in = new Intent(PromilleTesterActivity.this, Drinks.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin, R.anim.leftout);
    			break;
    		case R.id.menuMain_About:
    			text = getAboutString();    			
    			showAboutPage(this, text+"\n\n");
    			break;
    	}
    	return true;
    }

	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// finish() does not end this method, so the remaining refresh code still runs on a screen
		// that is closing.
		if (GOBACKTODRINKER)
			finish();

		if (Drinks.drinksSizeCount == null) 
		{
			// Without a picked drinker, check() fires the listener set in onCreate, so Drinks.gender
			// becomes 1 here before the gender block below reads it. A picked drinker keeps the sex
			// UserPickActivity set.
			if (UserPickActivity.DRINKER == null) rgSex.check(R.id.radioMale);
			but_height.setText(getString(R.string.cap_but_Height));
			but_weight.setText(getString(R.string.cap_but_Weight));
			// Resets the shared duration together with its label a few lines below, matching the
			// defaults from onCreate.
			Drinks.drinkduration=1;
			
			// Height and weight are cleared only when RESET is set. Otherwise previously entered
			// values survive and are shown by the checks below.
			if (RESET) Drinks.bodyHeight=-1;
			if (RESET) Drinks.bodyWeight=-1;
			
			duraBut.setText("1 h");
		}
		
		// Re-checks the radio button from the shared value, because another screen may have
		// changed Drinks.gender while this one was hidden.
		if (Drinks.gender != null) 
		{
			if (Drinks.gender == 1)
				((RadioButton) findViewById(R.id.radioMale)).setChecked(true);

			if (Drinks.gender == 2)
				((RadioButton) findViewById(R.id.radioFemale)).setChecked(true);
		}

		// -1 means "not entered", and the button then keeps its plain caption. For example, a
		// bodyHeight of 175 gives the caption followed by ": 175 cm".
		if (Drinks.bodyHeight != -1)
			but_height.setText(getString(R.string.cap_but_Height) + ": " + Drinks.bodyHeight+" cm");

		if (Drinks.bodyWeight != -1)
			but_weight.setText(getString(R.string.cap_but_Weight) + ": " + Drinks.bodyWeight+" kg");	
		
		// The drinker line takes height and weight from the Drinks statics, not from the User
		// object. Only the name and current maximum come from the User.
		if (UserPickActivity.DRINKER != null)
		{
			User u = UserPickActivity.DRINKER;
			
			String line1 = getString(R.string.drinker)+": "+ u.getName() + "\n" + 
						   getString(R.string.cap_but_Height)+": " + Drinks.bodyHeight+" cm " + 
						   getString(R.string.cap_but_Weight)+": " + Drinks.bodyWeight+" kg";

			TextView tw = ((TextView)findViewById(R.id.userInfoText));
			tw.setText(line1);
			
			
			line1 = getString(R.string.currentMax)+": " + u.getCurrentMax();
			tw = ((TextView)findViewById(R.id.userCurrentMax));
			tw.setText(line1);
		}
	}

	/**
	 * Shows the dialog and returns at once without waiting for the user. The OK button's empty
	 * listener relies on the standard button click to dismiss the dialog.
	 */
	public void showAlert(String title, String message)
	{
		new AlertDialog.Builder(this)
		.setTitle(title)
		.setMessage(message)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setNeutralButton("OK", new DialogInterface.OnClickListener()  {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			 }
		 ).show();
	}
	
	
	/**
	 * Accepts whole hours from 1 to 24. The + and - buttons wrap around: 24 plus one gives 25,
	 * which becomes 1, and 1 minus one gives 0, which becomes 24.
	 */
	private void showCustomDialogForDrinkDuration()
	{
	    dialog = new Dialog(this);
	    // On Android, requestWindowFeature must come before setContentView. The matching icon is
	    // set after show(), at the end of the method.
	    dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
	    dialog.setContentView(R.layout.np_dialog);
	    dialog.setTitle(getString(R.string.durationInHours));
	    
	    npEditText = (EditText)dialog.findViewById(R.id.npEdit);
	    npEditText.setText(""+Drinks.drinkduration);
	        
	    npEditText.setOnEditorActionListener(new OnEditorActionListener() {
	    	 @Override
	    	 public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {

	            	// For Done with an out-of-range value, the alert is shown, the text is reset
	            	// to 1, and true consumes the action. Any other outcome returns false so
	            	// default handling runs. The value is only stored when Ok is pressed.
	            	if (actionId == EditorInfo.IME_ACTION_DONE) 
	            	{
	            		int temp=parseNumber(npEditText.getText().toString(), 0);

	            		if ( temp > 24 || temp < 1)
	            		{
	            			showAlert( getString(R.string.error), getString(R.string.plsInsertCorrectHours) );
	            			npEditText.setText("1");
	            			return true;
	            		}
	            		
					 return false;
	                }
					return false;
	    	   }
	        });
	    
	        
	    Button upButton = (Button)dialog.findViewById(R.id.npButhigher);
	    upButton.setText("  +  ");
	    upButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	int temp=parseNumber(npEditText.getText().toString(), 0);
	            	temp++;
	            	if (temp==25) temp=1;
	            	npEditText.setText(""+temp);
	        }
	    });

	    Button downButton = (Button)dialog.findViewById(R.id.npButfewer);
	    downButton.setText("  -  ");
	    downButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	int temp=parseNumber(npEditText.getText().toString(), 0);
	            	temp--;
	            	if (temp==0) temp=24;
	            	npEditText.setText(""+temp);
	        }
	    });

	    //OK
	    Button ok = (Button)dialog.findViewById(R.id.npButPositive);
	    ok.setText("Ok");
	    ok.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	
        	// The two conditions below are complements, so exactly one runs. Invalid input shows
        	// an alert and resets the text, but the dialog stays open. Valid input is stored,
        	// labelled, and closes the dialog.
        	int temp = parseNumber(npEditText.getText().toString(), 0);
            	
        	if ( temp > 24 || temp < 1)
            	{
            		showAlert( getString(R.string.error), getString(R.string.plsInsertCorrectHours) );
	            	npEditText.setText("1");
	        }
            	if (temp < 25 && temp > 0)
            	{ 
            	      Drinks.drinkduration = temp;
	                  // The label reuses the field's text rather than the parsed number.
	                  duraBut.setText(npEditText.getText().toString()+" h");
	                  // Hides the soft keyboard while the edit field still has a window token,
	                  // then dismisses the dialog.
	                  InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                  imm.hideSoftInputFromWindow(npEditText.getWindowToken(), 0);
	                  dialog.dismiss();
	      	    }	            	
	        }

	    });
	    
	    //Cancel
	    Button cancel = (Button)dialog.findViewById(R.id.npButNegative);
	    cancel.setText(getString(R.string.cancel));
	    cancel.setOnClickListener(new View.OnClickListener() {
	            // Cancel closes the dialog without touching Drinks.drinkduration or the button
	            // label.
	            public void onClick(View v) {
	                 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                 imm.hideSoftInputFromWindow(npEditText.getWindowToken(), 0);
	                 dialog.dismiss();
	        }
	    });
	    
	    dialog.show();
	    dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,android.R.drawable.ic_menu_help);
	}

	/**
	 * Height in cm, from 100 to 240, moved in steps of 10. A missing height (-1) starts the field
	 * at 180.
	 */
	private void showCustomDialogForHeight()
	{
		dialog = new Dialog(this);
	    dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
	    dialog.setContentView(R.layout.np_dialog);
	    dialog.setTitle(getString(R.string.enter_height));
	    
	    
	    npEditText = (EditText)dialog.findViewById(R.id.npEdit);
	    if ( Drinks.bodyHeight == -1) npEditText.setText("180");
	    else npEditText.setText(""+Drinks.bodyHeight);
	    
	    
	    npEditText.setOnEditorActionListener(new OnEditorActionListener() {
	    	 @Override
	    	 public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {

	            	// Done with a value outside 100 to 240 alerts, resets the field to 180, and
	            	// consumes the action. Valid values fall through to false and are not saved
	            	// until Ok.
	            	if (actionId == EditorInfo.IME_ACTION_DONE) 
	            	{
	            		int temp=parseNumber(npEditText.getText().toString(), 0);
	            		if ( temp > 240 || temp < 100)
	            		{
	            			showAlert( getString(R.string.error), getString(R.string.inputHeightError) );
	                		npEditText.setText("180");
	                		return true;
	            		}
	                }
					return false;
	    	   }
	        });
	        
	        
	    Button upButton = (Button)dialog.findViewById(R.id.npButhigher);
	    upButton.setText("  +  ");
	    upButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	int temp = parseNumber(npEditText.getText().toString(), 0);
	            	// Wraps past the top: from 235, one press gives 245, which is above 240, so
	            	// the field jumps to 100.
	            	temp+=10;
	                if (temp>240) temp=100;
	                npEditText.setText(""+temp);
	        }
	    });

	    Button downButton = (Button)dialog.findViewById(R.id.npButfewer);
	    downButton.setText("  -  ");
	    downButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	int temp = parseNumber(npEditText.getText().toString(), 0);
	            	temp-=10;
	                // Wraps past the bottom: 100 minus 10 gives 90, which becomes 240.
	                if (temp<100) temp=240;
	                npEditText.setText(""+temp);
	        }
	    });

	    //OK
	    Button ok = (Button)dialog.findViewById(R.id.npButPositive);
	    ok.setText("Ok");
	    ok.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	
        	int temp=parseNumber(npEditText.getText().toString(), 0);
        	// Invalid input keeps the dialog open with 180 restored. Valid input updates
        	// Drinks.bodyHeight and the button caption before closing.
        	if (temp > 240 || temp < 100)
        	{
        		showAlert(getString(R.string.error), getString(R.string.inputHeightError));
        		npEditText.setText("180");
        	}
        	else
        	{
            	Drinks.bodyHeight = temp;
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(npEditText.getWindowToken(), 0);
                but_height.setText(getString(R.string.cap_but_Height) + ": "+temp+" cm");
                dialog.dismiss();
            }
        }

	    });
	    
	    //Cancel
	    Button cancel = (Button)dialog.findViewById(R.id.npButNegative);
	    cancel.setText(getString(R.string.cancel));
	    cancel.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                 imm.hideSoftInputFromWindow(npEditText.getWindowToken(), 0);
	                 dialog.dismiss();
	        }
	    });
		
	    dialog.show();
	    dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,android.R.drawable.ic_menu_help);
	}
	

	/**
	 * Weight in kg, from 50 to 250, moved in steps of 5. A missing weight (-1) starts the field at
	 * 80.
	 */
	private void showCustomDialogForWeight()
	{
		dialog = new Dialog(this);
	    dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
	    dialog.setContentView(R.layout.np_dialog);
	    dialog.setTitle(getString(R.string.enter_weight));
	    
	    
	    npEditText = (EditText)dialog.findViewById(R.id.npEdit);
	    if ( Drinks.bodyWeight == -1) npEditText.setText("80");
	    else npEditText.setText(""+Drinks.bodyWeight);
	        
	    npEditText.setOnEditorActionListener(new OnEditorActionListener() {
	    	 @Override
	    	 public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {

	            	// Same Done handling as the height dialog, with limits 50 to 250 and a reset
	            	// value of 80.
	            	if (actionId == EditorInfo.IME_ACTION_DONE) 
	            	{
	            		int temp=parseNumber(npEditText.getText().toString(), 0);
	            		if ( temp > 250 || temp < 50)
	            		{
	            			showAlert( getString(R.string.error), getString(R.string.inputWeightError) );
	                		npEditText.setText("80");
	                		return true;
	            		}
	                }
					return false;
	    	   }
	        });

	        
	    Button upButton = (Button)dialog.findViewById(R.id.npButhigher);
	    upButton.setText("  +  ");
	    upButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	int temp = parseNumber(npEditText.getText().toString(), 0);
	            	temp+=5;
	                // 250 plus 5 gives 255, which wraps to 50. Downward, 50 minus 5 gives 45,
	                // which wraps to 250.
	                if (temp>250) temp=50;
	                npEditText.setText(""+temp);
	        }
	    });

	    Button downButton = (Button)dialog.findViewById(R.id.npButfewer);
	    downButton.setText("  -  ");
	    downButton.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	int temp = parseNumber(npEditText.getText().toString(), 0);
	                temp-=5;
	                if (temp<50) temp=250;
	                npEditText.setText(""+temp);
	            }
	    });


	    //OK
	    Button ok = (Button)dialog.findViewById(R.id.npButPositive);
	    ok.setText("Ok");
	    ok.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	
        	int temp=parseNumber(npEditText.getText().toString(), 0);
        	if (temp > 250 || temp < 50)
        	{
        		showAlert(getString(R.string.error), getString(R.string.inputWeightError));
        		npEditText.setText("80");
        	}
            // Covers exactly 50 to 250, the complement of the check above. Only one of the two
            // branches runs.
            if (temp < 251 && temp > 49)
            {
            	Drinks.bodyWeight = temp;
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(npEditText.getWindowToken(), 0);
                but_weight.setText(getString(R.string.cap_but_Weight) + ": "+temp+" kg");
                dialog.dismiss();
            }
        }

	    });
	    
	    //Cancel
	    Button cancel = (Button)dialog.findViewById(R.id.npButNegative);
	    cancel.setText(getString(R.string.cancel));
	    cancel.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(npEditText.getWindowToken(), 0);
	                dialog.dismiss();
	        }
	    });
			
	    dialog.show();
	    dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,android.R.drawable.ic_menu_help);
	}
	
	
	/**
	 * isPremium returns a Boolean that may be null. The null check avoids an unboxing exception,
	 * and null is treated like false: nothing changes. This method can only switch premium on,
	 * never off.
	 */
	public void updateUiAfterPremiumCheck()
	{
		Boolean isPrem = isPremium();
		
		if (isPrem != null && isPrem)
		{
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
			PREMIUM=true;
			dontShowAds();
		}
	}

	//============AnimStuff for first time call========================
	
	public void showButton(int i)
	{
	    // Maps 1 to 7 onto the seven hidden buttons. Here 3 is cocktails and 4 is shots, and any
	    // other value does nothing. The method touches views, so it belongs on the UI thread.
	    if (i==1)
	    	findViewById(R.id.but_StartBeer).setVisibility(View.VISIBLE);
	    else if (i==2)
	    	findViewById(R.id.but_Wine).setVisibility(View.VISIBLE);
	    else if (i==3)
	    	findViewById(R.id.but_Cocktails).setVisibility(View.VISIBLE);
	    else if (i==4)		    	
	    	findViewById(R.id.but_Shots).setVisibility(View.VISIBLE);
	    else if (i==5)
	    	findViewById(R.id.but_LongDrinks).setVisibility(View.VISIBLE);
	    else if (i==6)
	    	findViewById(R.id.but_other).setVisibility(View.VISIBLE);
   	    else if (i==7)
    		findViewById(R.id.but_GoToDrunkList).setVisibility(View.VISIBLE);
	}

	/**
	 * Reveals all seven buttons at once. It is used when the timed reveal is interrupted.
	 */
	private void showAllButtons()
	{
		for (int i = 1; i <= 7; i++)
			showButton(i);
	}
	
    //on first built with animation
       public void startAnimProcessP1()
       {
           // Runs off the UI thread. It waits 1000 ms, then sends one message every 300 ms. The
           // last message goes out at about 2800 ms, and the thread ends after a final sleep, at
           // about 3100 ms.
           Runnable runnable = new Runnable() {
           public void run() 
           {
        	try 
        	   {
               	Thread.sleep(1000);
               	
               } catch (InterruptedException e) {
            	   showAllButtons();
                   return;
               }
               mHandler.post(new Runnable() {
               	public void run() {}
               });
               // i runs from 0 to 6, so the bundle's "i" value runs from 1 to 7, matching
               // showButton.
               for (int i = 0; i != 7; i++) 
               {
                       // obtainMessage takes a Message from the handler's pool and targets it at
                       // mHandler.
                       Message msg = mHandler.obtainMessage();
                       Bundle b = new Bundle();
                       b.putInt("i", i+1);
                       msg.setData(b);
                       mHandler.sendMessage(msg);
                       try 
               	       {
                    	   Thread.sleep(300);
                       } catch (InterruptedException e) {
                    	   // On interruption, all remaining buttons are shown at once and the loop
                    	   // stops, so no button stays hidden.
                    	   showAllButtons();
                           break;
                       }
               }
           }
       };
       // A new unmanaged thread is started for each onCreate. It holds references to this activity
       // until its roughly three seconds of sleeping are over.
       new Thread(runnable).start();
   }
	
	
}
