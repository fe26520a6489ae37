/*
 * Runs the wine screen as an activity built on BaseDrink's shared fields. The wine buttons set
 * drinkTitle and alcohol, the size radios set drinkSize, and the count field and plus button set
 * drinkCount; each of these changes calls getResult. The add button reads those fields, accepts at
 * most 99 drinks, appends one entry to the Drinks list and moves on to the Drinks screen. Premium
 * state, read from PromilleTesterActivity.PREMIUM in onCreate, decides whether the go-pro button
 * and the ad banner appear.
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

/**
 * Screen for picking a wine, its glass size and a count. Tags use Beer's scale: the alcohol
 * percent times 20.
 */
public class Wine extends BaseDrink {

	private EditText countEditText;
	private Button addWine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wine);

		// The global premium flag hides the go-pro button; without it, the button is wired and a
		// banner is prepared with the current Drinks.gender.
		if (PromilleTesterActivity.PREMIUM) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {
			setUpGoProButton();
			prePareAdMobBanner(Drinks.gender);
		}
		// Only a German or English interface gets the hand-drawn font on the title; other
		// languages keep the layout's font.
		String locale = getResources().getConfiguration().locale.getLanguage();
		if (locale.equals("de") || locale.equals("en")) {
			TextView tw = (TextView) findViewById(R.id.wineTitle);
			tw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		}
		// The defaults match the checked size radio.
		drinkTitle = "";
		// "1" matches the text the count field is given below, so state and screen agree before
		// the user types.
		drinkCount = "1";
		drinkSize = "0,2";

		// prepareButton scrolls this view to the bottom after a wine is chosen.
		svContent = (ScrollView) findViewById(R.id.scrv_Wine);

		addWine = (Button) findViewById(R.id.addWine);
		addWine.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// An emptied count field is treated as 1 and written back, so the entry reads "1 x
				// …"; otherwise the typed count is parsed.
				int i = 1;
				if (!drinkCount.equals("")) {
					i = parseNumber(drinkCount, Integer.MAX_VALUE);
				} else {
					drinkCount = "1";
				}

				// A count of 100 or more shows an alert naming the count and adds nothing; the
				// screen stays open.
				if (i > 99) {
					showAlert(getString(R.string.error), ("" + getString(R.string.countWithCap) + " (" + drinkCount + ") " + getString(R.string.drinkCountToohigh)));
				} else {
					prePareDrinkList();
					// The entry text is built from the fields, e.g. count "2" with size "0,2"
					// gives "2 x <wine name> (0,2 l)", and it is tagged with the kind "wine".
					Drinks.addDrink("" + drinkCount + " x " + drinkTitle + " (" + drinkSize + " l)", "wine", getAlc());

					Intent in = new Intent(Wine.this, Drinks.class);
					startActivity(in);
					overridePendingTransition(R.anim.rightin, R.anim.leftout);
					// finish removes this screen, so going back from the list does not return to
					// the wine choice.
					finish();
				}
			}
		});

		result = (TextView) findViewById(R.id.resultWine);
		result.setText("\n");

		countEditText = (EditText) findViewById(R.id.countWine_edit);
		countEditText.setText("1");
		countEditText.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				// The raw text is copied, which may be empty; the add button deals with that case.
				drinkCount = countEditText.getText().toString();
				getResult();
			}
		});

		// 12 % wine is tagged 240; at 0,2 l that gives 480 per glass.
		prepareButton(R.id.wine1, getString(R.string.redWine), 260);
		prepareButton(R.id.wine2, getString(R.string.whiteWine), 240);
		prepareButton(R.id.wine3, getString(R.string.roseWine), 220);
		prepareButton(R.id.wine4, getString(R.string.sparklingWine), 210);

		Button but = (Button) findViewById(R.id.incWinecount);
		but.setText("+");
		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// Empty or non-numeric text makes parseInt throw, and the click then does
					// nothing. setText also fires the text watcher, which updates drinkCount
					// before getResult runs here again.
					int tmp = Integer.parseInt(countEditText.getText().toString());
					tmp++;
					countEditText.setText("" + tmp);
					getResult();
				} catch (Exception f) {

				}
			}
		});

		RadioGroup rg = (RadioGroup) findViewById(R.id.radioWineSize);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Sizes use a decimal comma because the string goes straight into the visible
				// entry text.
				if (checkedId == R.id.radioWine01) {
					drinkSize = "0,1";
				}
				if (checkedId == R.id.radioWine02) {
					drinkSize = "0,2";
				}
				if (checkedId == R.id.radioWine075) {
					drinkSize = "0,75";
				}
				getResult();
			}
		});
	}

	/**
	 * Each wine button shows its name and carries its alcohol value as a tag; a click records the
	 * name, reveals the add button and copies the tag into alcohol.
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
				addWine.setVisibility(View.VISIBLE);
				// The tag was boxed from the int passed to setTag, so the cast to Integer always
				// holds.
				alcohol = (Integer) v.getTag();
				svContent.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}
}
