/*
 * Shows a screen for picking a long drink, its size in litres and a count, then adds the pick to
 * the drink list kept by Drinks and moves on to the Drinks screen. Each drink button carries its
 * alcohol value as a view tag. Tapping a drink button sets drinkTitle and alcohol, refreshes the
 * result label and shows the add button. The size radio group, the count field and the plus button
 * write drinkSize and drinkCount. The add handler reads those two fields to build the entry label
 * and then calls getAlc.
 */
package com.att.beverages;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.att.Drinks;
import com.att.PromilleTesterActivity;
import com.att.R;

public class LongDrinks extends BaseDrink {

	EditText countEditText;
	Button AddLD;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_longdrinks);

		// Premium users get neither the upgrade button nor the ad banner. The banner setup takes
		// the gender stored in Drinks.
		if (PromilleTesterActivity.PREMIUM) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {
			setUpGoProButton();
			prePareAdMobBanner(Drinks.gender);
		}
		
		String locale = getResources().getConfiguration().locale.getLanguage();
		
		// The hand-drawn title font is applied only for German and English; every other language
		// keeps the layout's font.
		if (locale.equals("de") || locale.equals("en")) {
			TextView tw = (TextView) findViewById(R.id.longdrinksTitle);
			tw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		}

		// These defaults stay in effect until the user edits the count or changes the size
		// selection.
		drinkCount = "1";
		drinkSize = "0,4";

		result = (TextView) findViewById(R.id.resultLD);
		result.setText("\n\n\n");

		svContent = (ScrollView) findViewById(R.id.scrv_LD);

		AddLD = (Button) findViewById(R.id.addLD);
		AddLD.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				int count;

				// An empty count field falls back to one drink. It also writes "1" back into
				// drinkCount, so the stored label reads "1 x ..." and not " x ...".
				if (!drinkCount.equals(""))
					count = parseNumber(drinkCount, Integer.MAX_VALUE);
				else {
					count = 1;
					drinkCount = "1";
				}

				// A count above 99 raises an alert and keeps the user on this screen. Otherwise
				// the drink is stored: for example, count 2 of Gin Tonic at 0,4 gives the label "2
				// x Gin Tonic (0,4 l)".
				if (count > 99)
					showAlert(getString(R.string.error), getString(R.string.countWithCap) + " ("+drinkCount+") " + getString(R.string.drinkCountToohigh));
				else {
					prePareDrinkList();
					Drinks.addDrink(drinkCount + " x " + drinkTitle + " (" + drinkSize + " l)", "longdrink", getAlc());
					Intent in = new Intent(LongDrinks.this, Drinks.class);
					startActivity(in);
					overridePendingTransition(R.anim.rightin, R.anim.leftout);
					// Finishing after starting Drinks takes this picker off the back stack, so
					// pressing back does not return to it.
					finish();
				}
			}
		});

		// The third argument becomes the button's tag and is copied into alcohol when that button
		// is tapped.
		prepareButton(R.id.ld_Bacardi_Cola, "Bacardi Cola", 150);
		prepareButton(R.id.ld_campari_orange, "Campari Orange", 75);
		prepareButton(R.id.ld_campari_soda, "Campari Soda", 75);
		prepareButton(R.id.ld_Cuba_Libre, "Cuba Libre", 150);
		prepareButton(R.id.ld_Gin_Fizz, "Gin Fizz", 150);
		prepareButton(R.id.ld_Gin_Soda, "Gin Soda", 150);
		prepareButton(R.id.ld_Gin_Tonic, "Gin Tonic", 150);
		prepareButton(R.id.ld_jacky_cola, "Jack Daniel's Cola", 150);
		prepareButton(R.id.ld_wodka_energy, "Wodka Energy", 150);
		prepareButton(R.id.ld_wodka_cola, "Wodka Cola", 150);
		prepareButton(R.id.ld_wodka_orange, "Wodka Orange", 150);

		// Size
		RadioGroup rg = (RadioGroup) findViewById(R.id.radioLDSize);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radioLD02) {
					drinkSize = "0,2";
				}
				if (checkedId == R.id.radioLD04) {
					drinkSize = "0,4";
				}
				getResult();
			}

		});
		
		Button but = (Button) findViewById(R.id.incLDcount);
		but.setText("+");
		
		// This handler reads the field's text, not drinkCount. Empty or non-numeric text throws a
		// NumberFormatException, which is caught, so the tap does nothing. The handler runs only
		// on a tap, by which time countEditText has been assigned below. Setting the text also
		// fires the watcher, which copies the new value into drinkCount.
		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					int tmp = Integer.parseInt(countEditText.getText().toString());
					tmp++;
					countEditText.setText("" + tmp);
					getResult();
				}
				catch(Exception e) {}
			}
		});

		countEditText = (EditText) findViewById(R.id.countLD_edit);
		// The text is set before the watcher is attached, so this initial "1" does not trigger it;
		// drinkCount already holds "1" from above.
		countEditText.setText("1");
		countEditText.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			

			public void afterTextChanged(Editable s) {
				drinkCount = countEditText.getText().toString();
				getResult();
			}
		});
	}

	/**
	 * Binds one drink button. The name is captured for the click handler, and the alcohol value
	 * rides on the button as a boxed Integer tag that is unboxed again on click.
	 */
	private void prepareButton(int id, final String name, int alc) {

		Button but = (Button) findViewById(id);
		but.setText(name);
		but.setTag(alc);
		but.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));

		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				drinkTitle = name;
				getResult();
				AddLD.setVisibility(View.VISIBLE);
				alcohol = (Integer)v.getTag();
				// After a pick, the content scrolls to its end.
				svContent.fullScroll(ScrollView.FOCUS_DOWN);

			}
		});
	}
}
