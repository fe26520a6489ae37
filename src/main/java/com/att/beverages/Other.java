/*
 * Shows a screen for foods and other items that contain alcohol, each with a fixed alcohol value
 * and a count, and adds the chosen item to the Drinks list with no size. Tapping an item button
 * stores its name and tag value, shows the add button and updates the result label. The count
 * field and the plus button keep drinkCount in step with the typed text. This class overrides
 * getAlc and getResult so that both use only the count and alcohol, never a size.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.att.Drinks;
import com.att.PromilleTesterActivity;
import com.att.R;

public class Other extends BaseDrink {

	EditText countEditText;
	Button addOther;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_other);
		
		if (PromilleTesterActivity.PREMIUM) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {
			setUpGoProButton();
			prePareAdMobBanner(Drinks.gender);
		}

		String locale = getResources().getConfiguration().locale.getLanguage();
		
		if (locale.equals("de") || locale.equals("en")) {
			TextView tw = (TextView) findViewById(R.id.otherTitle);
			tw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		}

		addOther = (Button) findViewById(R.id.addOther);

		result = (TextView) findViewById(R.id.resultOther);
		result.setText("\n\n\n");

		svContent = (ScrollView) findViewById(R.id.scrv_Other);

		countEditText = (EditText) findViewById(R.id.countOther_edit);

		drinkCount = "1";
		// No size applies to these items; the add label and the result text leave it out.
		drinkSize = "";

		addOther.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				int count;

				// An empty count becomes one drink and is written back as "1", so the label and
				// the Integer.parseInt call in getAlc both see a number.
				if (!drinkCount.equals(""))
					count = parseNumber(drinkCount, Integer.MAX_VALUE);
				else {
					count = 1;
					drinkCount = "1";
				}

				// A count above 99 raises an alert and keeps the user here. Otherwise the item is
				// stored: for example, count 3 of the item valued 50 stores its name after "3 x"
				// with an alcohol value of 150.
				if (count > 99)
					showAlert(getString(R.string.error), getString(R.string.countWithCap)+" ("+drinkCount+") " + getString(R.string.drinkCountToohigh));
				else {
					prePareDrinkList();
					Drinks.addDrink(drinkCount + " x " + drinkTitle, "other", getAlc());
					Intent in = new Intent(Other.this, Drinks.class);
					startActivity(in);
					overridePendingTransition(R.anim.rightin, R.anim.leftout);
					finish();
				}

			}
		});
		
		// The text is set before the watcher is attached, so this "1" does not fire it; drinkCount
		// was already set to "1" above.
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

		Button but = (Button) findViewById(R.id.incOthercount);
		but.setText("+");
		
		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Empty or non-numeric text makes Integer.parseInt throw, and the exception is
				// caught, so the tap does nothing. A valid number is incremented, and setting the
				// text fires the watcher, which updates drinkCount.
				try {
					int tmp = Integer.parseInt(countEditText.getText().toString());
					tmp++;
					countEditText.setText("" + tmp);
					getResult();
				}
				catch(Exception e) {}
			}
		});

		// Item labels come from string resources, and each value is stored as the button's tag for
		// getAlc.
		prepareButton(R.id.other_mon_cheri, getString(R.string.monCheriText), 20);
		prepareButton(R.id.other_Rumkugel, getString(R.string.rumKugelText), 50);
		prepareButton(R.id.other_keule_coq_au_vin, getString(R.string.coqauvinText), 10);
		prepareButton(R.id.other_Schwarzwaelder, getString(R.string.schwarzwaelderText), 50);
		prepareButton(R.id.other_hustensaft, getString(R.string.hustensaftText), 10);
		prepareButton(R.id.other_rumtopf, getString(R.string.rumtopfText), 100);
		prepareButton(R.id.other_praline, getString(R.string.pralineText), 20);
		prepareButton(R.id.other_tiramisu, getString(R.string.tiramisuText), 30);		
	}

	private void prepareButton(int id, final String name, int alc) {

		Button but = (Button) findViewById(id);
		but.setText(name);
		but.setTag(alc);
		but.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));

		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				drinkTitle = name;
				getResult();
				addOther.setVisibility(View.VISIBLE);
				alcohol = (Integer)v.getTag();
				svContent.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	/**
	 * Multiplies the tapped item's value by the count; for example, value 20 with count "4" gives
	 * 80. drinkCount must parse as an int here, or Integer.parseInt throws.
	 */
	@Override
	public int getAlc() {
		return alcohol * Integer.parseInt(drinkCount);
	}

	/**
	 * The label changes only once an item has set drinkTitle; until then it keeps its blank
	 * placeholder.
	 */
	@Override
	void getResult() {
		if (!drinkTitle.equals(""))
			result.setText(drinkCount + " x " + drinkTitle + "      ");
	}
}
