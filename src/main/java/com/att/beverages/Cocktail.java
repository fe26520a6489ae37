/*
 * Cocktail picker screen. Seventeen named cocktail buttons and three generic soft, middle and hard
 * buttons each set the title and a fixed alcohol value, while the count field and plus button set
 * how many. Size plays no part here, so getAlc and getResult are overridden to leave it out. The
 * add button, revealed by any choice, records the drink under "cocktail" in Drinks, opens that
 * screen and closes this one.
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

public class Cocktail extends BaseDrink {

	Button addCocktail;
	private EditText countEditText;

	Button soft, middle, hard;

	TextView twNothingFound;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_cocktail);

		if (PromilleTesterActivity.PREMIUM) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {

			setUpGoProButton();
			prePareAdMobBanner(Drinks.gender);
		}


		svContent = (ScrollView) findViewById(R.id.scrv_CT);

		// The asset font is applied to the title only for German and English locales.
		String locale = getResources().getConfiguration().locale.getLanguage();
		if (locale.equals("de") || locale.equals("en")) {
			TextView tw = (TextView) findViewById(R.id.cocktailTitle);
			tw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		}

		addCocktail = (Button) findViewById(R.id.addCocktail);
		addCocktail.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// An empty count becomes "1" and is written back, which the overridden getAlc
				// relies on when it parses drinkCount. Counts above 99 only show an alert, and
				// nothing is recorded.
				int i = 1;
				if (!drinkCount.equals("")) {
					i = parseNumber(drinkCount, Integer.MAX_VALUE);
				} else {
					drinkCount = "1";
				}

				if (i > 99) {
					showAlert(getString(R.string.error), ("" + getString(R.string.countWithCap) + " (" + drinkCount + ") " + getString(R.string.drinkCountToohigh)));
				} else {
					// The lists are created first so the drink has somewhere to go. finish() keeps
					// this screen out of the back stack.
					prePareDrinkList();
					Drinks.addDrink("" + drinkCount + " x " + drinkTitle, "cocktail", getAlc());

					Intent in = new Intent(Cocktail.this, Drinks.class);
					startActivity(in);
					overridePendingTransition(R.anim.rightin, R.anim.leftout);
					finish();
				}
			};
		});

		result = (TextView) findViewById(R.id.resultCocktail);
		result.setText("\n\n\n");

		// drinkSize stays empty, and Double.parseDouble would reject that in the base getAlc,
		// hence the override below.
		drinkCount = "1";
		drinkSize = ""; // not used here
		drinkTitle = "";

		prepareButton(R.id.ct_apple_martini, getResources().getString(R.string.apple_martini), 480);
		prepareButton(R.id.ct_bloody_mary, getResources().getString(R.string.bloody_mary), 480);
		prepareButton(R.id.ct_caipirinha, getResources().getString(R.string.caipirinha), 422);
		prepareButton(R.id.ct_cosmopolitan, getResources().getString(R.string.cosmopolitan), 495);
		prepareButton(R.id.ct_daiquiri, getResources().getString(R.string.daiquiri), 840);
		prepareButton(R.id.ct_grasshopper, getResources().getString(R.string.grasshopper), 180);
		prepareButton(R.id.ct_hurricane, getResources().getString(R.string.hurricane), 585);
		prepareButton(R.id.ct_longislandicetea, getResources().getString(R.string.longislandicetea), 720);
		prepareButton(R.id.ct_maitai, getResources().getString(R.string.maitai), 774);
		prepareButton(R.id.ct_margarita, getResources().getString(R.string.margarita), 495);
		prepareButton(R.id.ct_mojito, getResources().getString(R.string.mojito), 180);
		prepareButton(R.id.ct_pina_colada, getResources().getString(R.string.pina_colada), 324);
		prepareButton(R.id.ct_planters_punch, getResources().getString(R.string.planters_punch), 540);
		prepareButton(R.id.ct_sex_on_the_beach, getResources().getString(R.string.sex_on_the_beach), 441);
		prepareButton(R.id.ct_swimming_pool, getResources().getString(R.string.swimming_pool), 500);
		prepareButton(R.id.ct_tequlia_sunrise, getResources().getString(R.string.tequila_sunrise), 405);
		prepareButton(R.id.ct_zombie, getResources().getString(R.string.zombie), 1200);

		// extra buttons
		prepareButton(R.id.ct_softCocktail, getResources().getString(R.string.softCT), 270);
		prepareButton(R.id.ct_middleCocktail, getResources().getString(R.string.middleCT), 540);
		prepareButton(R.id.ct_hardCocktail, getResources().getString(R.string.hardCT), 810);

		// These fields are assigned after prepareButton has wired the listeners. That order works
		// because the listeners read the fields only when a button is clicked.
		soft = (Button) findViewById(R.id.ct_softCocktail);
		middle = (Button) findViewById(R.id.ct_middleCocktail);
		hard = (Button) findViewById(R.id.ct_hardCocktail);

		twNothingFound = (TextView) findViewById(R.id.notFoundCocktail);

		countEditText = (EditText) findViewById(R.id.countCocktail_edit);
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

		Button but = (Button) findViewById(R.id.incCocktailcount);
		but.setText("+");
		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// Non-numeric text makes parseInt throw, and the click is then ignored.
					// setText triggers the watcher, which updates drinkCount.
					int tmp = Integer.parseInt(countEditText.getText().toString());
					tmp++;
					countEditText.setText("" + tmp);
					getResult();
				} catch (Exception f) {

				}
			}
		});
	}

	/**
	 * Picking a named cocktail hides the three generic buttons and the not-found text. Picking a
	 * generic one leaves them all visible, so the user can still switch between them. The value is
	 * carried on the tag and copied into alcohol on each click.
	 */
	private void prepareButton(final int id, final String name, int alc) {
		Button but = (Button) findViewById(id);
		but.setText(name);
		but.setTag(alc);
		but.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));

		but.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (id != R.id.ct_softCocktail && id != R.id.ct_middleCocktail && id != R.id.ct_hardCocktail) {
					soft.setVisibility(View.GONE);
					middle.setVisibility(View.GONE);
					hard.setVisibility(View.GONE);
					twNothingFound.setVisibility(View.GONE);
				}

				addCocktail.setVisibility(View.VISIBLE);
				drinkTitle = name;
				getResult();
				alcohol = (Integer) v.getTag();
				svContent.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	/**
	 * The count times the chosen value, with no size factor. For example, value 180 with count "3"
	 * gives 540.
	 */
	public int getAlc() {
		return alcohol * Integer.parseInt(drinkCount);

	}

	/**
	 * The trailing newlines keep the label as tall as its initial three blank lines.
	 */
	void getResult() {
		if (!drinkTitle.equals("")) {
			result.setText("" + drinkCount + " x " + drinkTitle + "      \n\n\n");
		}
	}
}
