/*
 * Beer picker screen. Six type buttons set the title and alcohol value, a seek bar picks one of
 * six sizes, and the count field with its plus button sets how many. Each change refreshes the
 * result label through getResult. The add button, revealed once a type is chosen, records the
 * drink in Drinks, opens that screen and closes this one.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.att.Drinks;
import com.att.PromilleTesterActivity;
import com.att.R;

public class Beer extends BaseDrink {

	private EditText countEditText;
	private Button addBeer;
	private SeekBar seekBar;
	private TextView beerSize;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_beer);

		if (PromilleTesterActivity.PREMIUM) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {

			setUpGoProButton();
			prePareAdMobBanner(Drinks.gender);
		}
		// The asset font is applied to the title only for German and English locales.
		String locale = getResources().getConfiguration().locale.getLanguage();
		if (locale.equals("de") || locale.equals("en")) {
			TextView tw = (TextView) findViewById(R.id.beerTitle);
			tw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		}
		// These defaults match the seek bar's starting position 2. The initial setProgress does
		// not reach the listener, because the listener is attached only afterwards.
		drinkTitle = "";
		drinkCount = "1";
		drinkSize = "0,3";

		svContent = (ScrollView) findViewById(R.id.scrv_Beer);

		addBeer = (Button) findViewById(R.id.addBeer);
		addBeer.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// An empty count is treated as 1 and written back, so the label and getAlc both
				// see "1". A count above 99 only raises an alert, and nothing is added.
				int i = 1;
				if (!drinkCount.equals("")) {
					i = parseNumber(drinkCount, Integer.MAX_VALUE);
				} else {
					drinkCount = "1";
				}

				if (i > 99) {
					showAlert(getString(R.string.error), ("" + getString(R.string.countWithCap) + " (" + drinkCount + ") " + getString(R.string.drinkCountToohigh)));
				} else {
					// The static lists must exist before the drink is added. finish() removes this
					// screen, so going back from Drinks does not return here.
					prePareDrinkList();
					Drinks.addDrink("" + drinkCount + " x " + drinkTitle + " (" + drinkSize + " l)", "beer", getAlc());

					Intent in = new Intent(Beer.this, Drinks.class);
					startActivity(in);
					overridePendingTransition(R.anim.rightin, R.anim.leftout);
					finish();
				}
			};
		});

		beerSize = (TextView) findViewById(R.id.beerSize);
		beerSize.setText("\n" + getString(R.string.beerSizeText) + ": 0,3 l");

		result = (TextView) findViewById(R.id.resultBeer);
		result.setText("\n");

		countEditText = (EditText) findViewById(R.id.count_edit);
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

		prepareButton(R.id.beer1, getString(R.string.beerLimo), 50);
		prepareButton(R.id.beer2, getString(R.string.beerString), 100);
		prepareButton(R.id.beer3, getString(R.string.wheatBeer), 130);
		prepareButton(R.id.beer4, getString(R.string.blackBeer), 110);
		prepareButton(R.id.beer5, getString(R.string.bockBeer), 150);
		prepareButton(R.id.beer6, getString(R.string.strongBeer), 200);

		Button but = (Button) findViewById(R.id.inccount);
		but.setText("+");
		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// Non-numeric text makes parseInt throw, and the click is then ignored.
					// setText also fires the text watcher, which copies the new value into
					// drinkCount.
					int tmp = Integer.parseInt(countEditText.getText().toString());
					tmp++;
					countEditText.setText("" + tmp);
					getResult();
				} catch (Exception f) {

				}
			}
		});

		seekBar = (SeekBar) findViewById(R.id.beerSeekbar);
		seekBar.setMax(5);
		seekBar.setProgress(2);

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			// Progress 0 through 4 maps to 0,1 through 0,5 litres in steps of 0,1, and 5 maps to
			// 1,0. The comma form is kept because getAlc swaps it for a dot before parsing.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				if (progress == 0)
					drinkSize = "0,1";
				if (progress == 1)
					drinkSize = "0,2";
				if (progress == 2)
					drinkSize = "0,3";
				if (progress == 3)
					drinkSize = "0,4";
				if (progress == 4)
					drinkSize = "0,5";
				if (progress == 5)
					drinkSize = "1,0";

				beerSize.setText("\n" + getString(R.string.beerSizeText) + ": " + drinkSize + " l");

				getResult();
			}
		});
		
	
	}

	/**
	 * The alcohol value travels on the button's tag and is read back on click. Choosing a type
	 * shows the add button and scrolls to the bottom so it comes into view.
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
				addBeer.setVisibility(View.VISIBLE);
				alcohol = (Integer) v.getTag();
				svContent.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}
}
