/*
 * Shows the drinks recorded so far, lets the user delete entries or clear the list, and turns the
 * stored amounts into one result value that a Result screen is opened after. State lives in static
 * fields: addDrink fills two parallel lists, and onCreate, the delete dialog and calcAlc read them
 * along with the body height, weight and gender fields. Both the calculate button and the
 * calculate menu item run the same check: if the height is unusable and the weight is -1, a dialog
 * asks for the height before calcAlc runs. After calcAlc, Result is started and this screen
 * finishes.
 */
package com.att;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.att.data.DrinkerSaver;

import java.util.LinkedList;

public class Drinks extends BaseActivity{

	// Vars for calculation
	public static LinkedList<TakenDrink> drinksSizeCount;
	/**
	 * Holds one integer per entry of drinksSizeCount, at the same index. addDrink creates both
	 * lists together, and the delete and clear paths set both to null together, so null means no
	 * drinks.
	 */
	public static  LinkedList<Integer> alc;
	
	
	
	
	/**
	 * Shown in the overview text as hours.
	 */
	static int drinkduration = 1;
	/**
	 * Holds the value computed by the last calcAlc call.
	 */
	static double res;
	/**
	 * -1 marks height and weight as unknown; onCreate then leaves them out of the overview text.
	 */
	public static  int bodyHeight = 180;
	public static int bodyWeight = 80;
	public static Integer gender = 1;	// 1 = male // 2 = female
	
	private Button drinkMore;
	private Button calcBut;
	private TextView soberTw;
	private ListView takenDrinks;

	
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_drinks);
		
		// Premium users get the go-pro button hidden; everyone else gets the button and an ad
		// banner set up with the gender value.
		if (PromilleTesterActivity.PREMIUM) {	// User is pro version
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {	// Not pro user
			setUpGoProButton();
			prePareAdMobBanner(gender);
		}
		
			

		

		// Setting typeface
		TextView tw = (TextView) findViewById(R.id.drinksTitle);
		tw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		tw.setText("Drinks");

		// Gender text for the overview
		String gender = getResources().getString(R.string.gender_male);
		// The local String named gender hides the static field, so the field has to be named
		// through the class here.
		if (Drinks.gender !=null && Drinks.gender == 2) {
			gender = getResources().getString(R.string.gender_female);
		}
		


		
		TextView tw1 = (TextView) findViewById(R.id.drinksOverview);
		String bodyH = bodyHeight + " cm, ";
		// With height 180 and weight 80 the first line reads "…: 180 cm, 80 kg, " followed by the
		// gender word; a -1 value drops its part.
		if (bodyHeight == -1) {
			bodyH = "";
		}
		
		String bodyW = bodyWeight + " kg, ";
		if(bodyWeight==-1){
			bodyW = "";
		}
		
		tw1.setText(this.getResources().getString(R.string.input) + ": " + bodyH + bodyW + gender + "\n"
				+ getResources().getString(R.string.duration) + ": " + drinkduration + " h\n");
		

		
		takenDrinks = (ListView) findViewById(R.id.takenDrinks);
		
		takenDrinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				
				TextView tw = (TextView) view; 
				// Removes double spaces from the row text so that it can match a TakenDrink's
				// drink field in the delete dialog.
				String s = tw.getText().toString().replace("  ", "");
				showDeleteDialog(s);

				
			}
			
		});

		String drinkMoreButtonText = getResources().
				getString(R.string.cap_but_drinkMoreButtonText);
		String drinksAlreadyDrunk = getResources().
				getString(R.string.drinksAlreadydrunk);
		String stillSober = getResources().
				getString(R.string.stillsober);
		

		calcBut = (Button) findViewById(R.id.calcAlc);
		soberTw = (TextView) findViewById(R.id.soberTextview);

		
		// A non-null list means at least one drink, because the delete dialog nulls both lists
		// once they empty.
		if (drinksSizeCount != null) {
			TakenDrink[] td = new TakenDrink[drinksSizeCount.size()];
			for (int i = 0; i < td.length; i++) {
				td[i] = drinksSizeCount.get(i);
			}
			takenDrinks.setAdapter(new DrinkListAdapter(this, R.layout.list_item, td));
			calcBut.setVisibility(Button.VISIBLE);
			soberTw.setText("\n" + drinksAlreadyDrunk + "\n");
			takenDrinks.setVisibility(ListView.VISIBLE);
			
			
		} else {
			// With no drinks, the button reads as "add drinks" and the calculate button is hidden.
			drinkMoreButtonText = getResources().getString(R.string.cap_but_addDrinks);
			calcBut.setVisibility(Button.GONE);
			
			soberTw.setText("\n" + stillSober + "\n");
		}

		drinkMore = (Button) findViewById(R.id.addMoreDrinks);
		drinkMore.setText(drinkMoreButtonText);
		drinkMore.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		drinkMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Closes this screen and returns to the one below it on the back stack, so more
				// drinks can be picked there.
				finish();
				overridePendingTransition(R.anim.leftin, R.anim.rightout);
				
			}
			
		});
		
		
		

		String[] alcWords = { "breit", "prall", "dicht", "hacke", "knülle" };
		int max = alcWords.length;
		// Math.random() is in [0,1), so x is 0 to 4, a valid index into both five-word arrays.
		int x = (int) (Math.random() * max);
		
		String locale = getResources().getConfiguration().locale.getLanguage();
		
		if (locale.equals("de")) {
			calcBut.setText("Wie " + alcWords[x] + " bin ich wirklich?");
		
		} else if (locale.equals("es")) {
			calcBut.setText("Cuánto tengo?");

		} else if (locale.equals("fr")) {
			calcBut.setText("Comment je suis saoul??");

		} else {
			String[] alcWords1 = { "boozed", "canned", "hammered", "shit-faced", "tanked up" };
			calcBut.setText("How " + alcWords1[x] + " am I ?!" );
		}
		
		// Setting typeface of alcohol button
		calcBut.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));




		calcBut.setOnClickListener(new View.OnClickListener() { 

			// Calculation goes ahead if the height is between 100 and 240, or if the height is
			// unusable but a weight is known. Only when both are missing is the height asked for.
			public void onClick(View v) {
				
				// error handling
				
				if(bodyHeight == -1 || bodyHeight < 100 || bodyHeight > 240)
					if (bodyWeight == -1) {

						AlertDialog.Builder alert = new AlertDialog.Builder(Drinks.this);
						alert.setTitle(getResources().getString(R.string.error));
						alert.setMessage(getResources().getString(R.string.inputHeightText));
						alert.setIcon(android.R.drawable.ic_dialog_alert);
						
						// A numeric-only field gives the user's height in centimetres.
						final 	EditText input = new EditText(Drinks.this);
						input.setInputType(InputType.TYPE_CLASS_NUMBER);
						input.setBackgroundResource(R.layout.edit_layout);
						input.setTextColor(0xffffffff);
						alert.setView(input);
						
						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Intent in;
								try {
									// Empty or non-numeric input throws NumberFormatException,
									// which is caught, so nothing is calculated.
									bodyHeight = Integer.parseInt(input.getText().toString());
									if (bodyHeight >= 100 && bodyHeight <= 240) {
										calcAlc();
										in = new Intent(Drinks.this, Result.class);
										startActivity(in);
										overridePendingTransition(R.anim.rightin, R.anim.leftout);
										finish();
									} else {
										showAlert(getResources().getString(R.string.error),
												getResources().getString(R.string.plsInsertCorrectHeight));
										// Resetting to -1 makes the next check ask for the height
										// again.
										bodyHeight = -1;
									}
								}
								catch (NumberFormatException nfe) {
									
								}
								
							}
						});
						alert.show();
						
					} else {
						calcAlc();
						Intent in;
						in = new Intent(Drinks.this, Result.class);
						startActivity(in);
						overridePendingTransition(R.anim.rightin, R.anim.leftout);
						finish();
					}
				else {
					calcAlc();
					Intent in;
					in = new Intent(Drinks.this, Result.class);
					startActivity(in);
					overridePendingTransition(R.anim.rightin, R.anim.leftout);
					finish();
				}
				
			}
		});
		
		
		setUpInfoButton();
		
	}
	
	
	

	/**
	 * Adds up alc and divides by 1000, then changes that base by a percentage from weight or
	 * height, plus 20 % for females. Example: sum 1500 gives 1.5; a height of 190 with weight -1
	 * gives difH -10, so add1 = -0.15; female adds 0.3 to give 1.8; the result is 1.65. Needs alc
	 * to be non-null.
	 */
	private void calcAlc() {
		
		
		int sum = 0;
		for (Integer i : alc) {
			sum = sum + i;
		}
		
		res = sum / 1000.0;

		// add / subtract % for weight / height
		double add1;
		int difH; 
		
		if (bodyWeight > 0) {
			// The weight branch is used whenever bodyWeight is positive. Above 80 kg the steps
			// leave difH between -45 and -5. For example, 90 kg gives 80 - 90 = -10, which is not
			// below -10, so difH = -5. 100 kg gives -20, so difH = -10. Below 80 kg the difference
			// is an increase, limited to 30 %.
			difH = 80 - bodyWeight;
			if (difH < -150) {
				difH = -45;
			} else if (difH < -120) {
				difH = -40;
			} else if (difH < -90) {
				difH = -35;
			} else if (difH < -60) {
				difH = -30;
			} else if (difH < -30) {
				difH = -25;
			} else if (difH < -20) {
				difH = -20;
			} else if (difH < -10) {
				difH = -10;
			} else if (difH < 0) {
				difH = -5;
			}
			if (difH > 30) {
				difH = 30;
			}
		} else {
			// Used when bodyWeight is zero or below. For example, 170 cm gives +10 % and 150 cm is
			// capped at +30 %.
			difH = 180 - bodyHeight;
			// limit the height difference to +/- 30 %
			if (difH < -30) {
				difH = -30;
			}
			if (difH > 30) {
				difH = 30;
			}
			
		}
		
		// difH calculated within the result
		add1 = res * (difH / 100.0);
		
				

		double add2;
		
		// add 20% for females
		if (gender != null && gender == 2) {
			
			// The 20 % is taken from the base value, and add1 was also computed from the base
			// value before this step, so the two adjustments do not compound.
			add2 = res * (0.2);
			res = res + add2;
			
		}
		
		// Added to add addition from however body differs 
		res = res + add1;
		
		
		// Check if DRINKER has better score and change that
		
		if(UserPickActivity.DRINKER != null){
			
			// Check if DRINKER results is higher than before
			
			DrinkerSaver drinkerSaver = new DrinkerSaver(Drinks.this);
			
			float newScore = (float) res;
			float oldScore = drinkerSaver.getScore(UserPickActivity.DRINKER);
			
			// A stored score is only replaced by a higher one, so it keeps the maximum seen for
			// the current drinker.
			if(newScore > oldScore){
				
				drinkerSaver.putScore(UserPickActivity.DRINKER, newScore);
				UserPickActivity.DRINKER.setCurrentMax(newScore);
				
				
			}
			
		}
		
		
		
	}


	
	/*
	 * Action bar menu : API
	 */

	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	     // Inflates the drinks menu, whose items are handled below.
	     MenuInflater inflater = getMenuInflater();
	     inflater.inflate(R.menu.drinks_menu, menu);
	     return true;
	}
     
     @Override
	public boolean onOptionsItemSelected(MenuItem item) {
         // Handle item selection
         switch (item.getItemId()) {
         case R.id.menuDrinks_moreDrinks:
             overridePendingTransition(R.anim.leftin, R.anim.rightout);
             finish();
             return true;
         case R.id.menuDrinks_calcAlc:
        	
        	 
        	 // error handling //
        	 
        	 if (alc == null) {
        		 // Without drinks there is nothing to add up, so calcAlc is never reached from
        		 // here.
        		 showAlert(getResources().getString(R.string.error),
 						getResources().getString(R.string.stillsober));
        		 break;
        	 }
        	 
        	 
        	 
        	 
        	 
        	 
        	 
        	 // Same check and height dialog as the calculate button.
        	 if(bodyHeight == -1 || bodyHeight < 100 || bodyHeight > 240)
 				if (bodyWeight == -1) {

 					AlertDialog.Builder alert = new AlertDialog.Builder(Drinks.this);
 					alert.setTitle(getResources().getString(R.string.error));
 					alert.setMessage(getResources().getString(R.string.inputHeightText));
 					alert.setIcon(android.R.drawable.ic_dialog_alert);
 					
 					final 	EditText input = new EditText(Drinks.this);
 					input.setInputType(InputType.TYPE_CLASS_NUMBER);
 					input.setBackgroundResource(R.layout.edit_layout);
 					input.setTextColor(0xffffffff);
 					alert.setView(input);
 					
 					alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
 						public void onClick(DialogInterface dialog,
 								int whichButton) {
 							Intent in;
 							try {
 								bodyHeight = Integer.parseInt(input.getText().toString());
 								if (bodyHeight >= 100 && bodyHeight <= 240) {
 									calcAlc();
 									in = new Intent(Drinks.this, Result.class);
 									startActivity(in);
 									overridePendingTransition(R.anim.rightin, R.anim.leftout);
 									finish();
 								} else {
 									showAlert(getResources().getString(R.string.error),
 											getResources().getString(R.string.plsInsertCorrectHeight));
 									bodyHeight = -1;
 								}
 							}
 							catch (NumberFormatException nfe) {
 								
 							}
 							
 						}
 					});
 					alert.show();
 					
 				} else {
 					calcAlc();
 					Intent in;
 					in = new Intent(Drinks.this, Result.class);
 					startActivity(in);
 					overridePendingTransition(R.anim.rightin, R.anim.leftout);
 					finish();
 				}
 			else {
 				calcAlc();
 				Intent in;
 				in = new Intent(Drinks.this, Result.class);
 				startActivity(in);
 				overridePendingTransition(R.anim.rightin, R.anim.leftout);
 				finish();
 			}
        	 
 			 
 			 break;
             
             
             
         case R.id.menuDrinks_clearList:
        	 // Clearing both lists and starting a new instance of this screen makes onCreate draw
        	 // the empty state. The case then falls through to default, which returns true.
        	 drinksSizeCount = null;
 			 alc = null;
        	 
        	 

 			Intent in;
 			in = new Intent(Drinks.this, Drinks.class);
 			startActivity(in);
 			finish();
        	 
        	
        	 
        	 
        	 
         default:
             return true;
         }
         return true;
     }

	/**
	 * Adds a taken drink and its alcohol amount to the lists.
	 */
	
	public static void addDrink(String drink, String amount, int acc_alc) {
		
		// The first drink creates both lists, which keeps them non-null together.
		if (drinksSizeCount == null) {
			// Initialize
			drinksSizeCount = new LinkedList<TakenDrink>();
			alc = new LinkedList<Integer>();
		}
		
		// Adding to both lists in the same call keeps the drink and its amount at the same index.
		drinksSizeCount.add(new TakenDrink(drink, amount));
		alc.add(acc_alc);


	}
	
	
	
	/**
	 * Asks before removing the drink named by caption. On Ok, the first entry whose drink equals
	 * caption is removed from both lists by the same index, and the list and buttons are redrawn.
	 */
	private void showDeleteDialog(final String caption) {
		
	    AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    alert.setTitle(getResources().getString(R.string.eraseQuestions));
	    alert.setMessage("\"" + caption + "\" " + getResources().getString(R.string.reallyErase));
	    alert.setIcon(android.R.drawable.ic_menu_help);
	    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				// remove ONLY ONE entry
				int toDelete = -1;
				
				// Stops at the first match, so with duplicate drink names only one entry is
				// removed.
				for(int i = 0; i < drinksSizeCount.size(); i++){
					if(drinksSizeCount.get(i).drink.equals(caption)){
						toDelete = i;
						break;
					}
				}
				
				drinksSizeCount.remove(toDelete);
				
				alc.remove(toDelete);
				

		   		 // Setting both lists to null when empty keeps null as the single "no drinks"
		   		 // state that onCreate, calcAlc and addDrink test.
		   		 if (drinksSizeCount.isEmpty()) {
					drinksSizeCount = null;
					alc = null;
		   		 }
		   		
					
		   		 
		   		 // add current drinks
				 

			 	if (drinksSizeCount != null) {
					// Builds a new adapter from the changed list, because the old one still holds
					// the earlier array.
					TakenDrink[] td = new TakenDrink[drinksSizeCount.size()];
					for (int i = 0; i < td.length; i++) {
						td[i] = drinksSizeCount.get(i);
					}
					takenDrinks.setAdapter(new DrinkListAdapter(Drinks.this, R.layout.list_item, td));
					calcBut.setVisibility(Button.VISIBLE);
					soberTw.setText("\n" + getResources().getString(R.string.drinksAlreadydrunk) + "\n");
				}
				else {				
					
					// Mirrors the empty state that onCreate sets up.
					drinkMore.setText(getResources().getString(R.string.cap_but_addDrinks));
					calcBut.setVisibility(ListView.GONE);
					
					takenDrinks.setVisibility(ListView.GONE);
					
					soberTw.setText( "\n" + getResources().getString(R.string.stillsober) + "\n");
				}
			 	 
				

	}
	    });


	    // Cancel leaves both lists unchanged.
	    alert.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog,
					int which) {
				// Do nothing
				
			}
	    	});


	    alert.show();
	    
	}
	
	@Override
	public void showAlert(String title, String message) {
		// Replaces the BaseActivity version with an alert dialog that has a single OK button and
		// does nothing besides close.
		new AlertDialog.Builder(this)
		.setTitle(title)
		.setMessage(message)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				// Do nothing. Only close this.
				
			}
		}).show();
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		// When this flag is set, the screen closes as soon as it comes back to the foreground.
		if(PromilleTesterActivity.GOBACKTODRINKER){
			
			finish();
			
		}
		
		
	}
	
	
	
	

	
}
