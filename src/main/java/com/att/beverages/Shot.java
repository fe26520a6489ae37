/*
 * Shows a screen for picking a named shot or spirit, or a generic shot by strength, along with a
 * glass size and a count, then adds the pick to the Drinks list. Each button carries an alcohol
 * value as its tag. A tap stores the name and value and shows the add button; for named drinks it
 * also hides the generic strength buttons and the not-found text. The size radio group, the count
 * field and the plus button update drinkSize and drinkCount. getAlc combines size, value and count
 * when the drink is added.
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

public class Shot extends BaseDrink {

	Button hard, middle, soft;
	EditText countEditText;
	TextView twNothingFound;
	Button AddShot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shot);
		
		if (PromilleTesterActivity.PREMIUM) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {
			setUpGoProButton();
			prePareAdMobBanner(Drinks.gender);
		}
		
		String locale = getResources().getConfiguration().locale.getLanguage();
		
		// The hand-drawn title font is used only for German and English.
		if (locale.equals("de") || locale.equals("en")) {
			TextView tw = (TextView) findViewById(R.id.shooterTitle);
			tw.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));
		}

		prepareButton(R.id.shot_Alabama_Fruit_Shot, "Alabama Fruit Shot", 400);
		prepareButton(R.id.shot_b52, "B52", 695);
		prepareButton(R.id.shot_beam_me_up_scotty, "Beam me up Scotty", 600);
		prepareButton(R.id.shot_blow_job, "Blow Job", 500);
		prepareButton(R.id.shot_bmw, "BMW", 400);
		prepareButton(R.id.shot_fireBall, "Fireball", 500);
		prepareButton(R.id.shot_hellFire, "Hellfire", 500);
		prepareButton(R.id.shot_jaegerbomb, "Jaegerbomb", 500);
		prepareButton(R.id.shot_kamikaze, "Kamikaze", 450);
		prepareButton(R.id.shot_lemondrop, "Lemondrop", 200);
		prepareButton(R.id.shot_liquidcocaine, "Liquid Cocaine", 200);
		prepareButton(R.id.shot_mata_hari, "Mata Hari", 700);
		prepareButton(R.id.shot_orgasmus, "Orgasmus", 500);
		prepareButton(R.id.shot_shitOnTheGrass, "Shit on the Grass", 400);

		prepareButton(R.id.wbe_amaretto, "Amaretto", 500);
		prepareButton(R.id.wbe_averna, "Averna", 590);
		prepareButton(R.id.wbe_Baileys, "Baileys", 370);
		prepareButton(R.id.wbe_Brandy, "Brandy", 800);
		prepareButton(R.id.wbe_eierlikoer, "Eierlikoer", 300);
		prepareButton(R.id.wbe_fernetbranca, "Fernet Branca", 800);
		prepareButton(R.id.wbe_grappa, "Grappa", 800);
		prepareButton(R.id.wbe_jaegermeister, "Jaegermeister", 700);
		prepareButton(R.id.wbe_ramazotti, "Ramazotti", 600);
		prepareButton(R.id.wbe_sambuca, "Sambuca", 800);
		prepareButton(R.id.wbe_tequila, "Tequila", 800);
		prepareButton(R.id.wbe_Whiskey, "Whiskey", 800);
		prepareButton(R.id.wbe_willie, "Williams Birne", 400);
		prepareButton(R.id.wbe_Wodka, "Wodka", 800);
		
		// The tags of the three generic buttons, 400, 600 and 800, take the 20 per percent of the
		// named spirits, as Wodka's 800 for 40 %.
		prepareButton(R.id.shot_soft, getString(R.string.softShot) + " (20%)", 400);
		prepareButton(R.id.shot_middle, getString(R.string.middleShot) + " (30%)", 600);
		prepareButton(R.id.shot_hard, getString(R.string.hardShot) + " (40%)", 800);

		// These fields are assigned after prepareButton has run, but the click handlers read them
		// only when a button is tapped, by which time they are set.
		soft = (Button) findViewById(R.id.shot_soft);
		middle = (Button) findViewById(R.id.shot_middle);
		hard = (Button) findViewById(R.id.shot_hard);

		twNothingFound = (TextView) findViewById(R.id.notFoundShot);
		
		// drinkTitle is cleared here so that getResult leaves the placeholder text until a button
		// is tapped.
		drinkTitle = "";
		drinkSize = "0,2";
		drinkCount = "1";
		result = (TextView) findViewById(R.id.resultShot);
		result.setText("\n\n\n");

		svContent = (ScrollView) findViewById(R.id.scrv_Shot);

		AddShot = (Button) findViewById(R.id.addShot);
		AddShot.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				int count;

				// An empty count becomes one drink and is written back, so the label and getAlc
				// both see "1".
				if (!drinkCount.equals(""))
					count = parseNumber(drinkCount, Integer.MAX_VALUE);
				else {
					count = 1;
					drinkCount = "1";
				}

				// A count above 99 raises an alert. Otherwise the pick is stored: for example,
				// count 2 of B52 at size 0,4 gives the label "2 x B52 (0,4 cl)".
				if (count > 99)
					showAlert(getString(R.string.error), getString(R.string.countWithCap) + " ("+drinkCount+") " + getString(R.string.drinkCountToohigh));
				else {
					prePareDrinkList();
					Drinks.addDrink(drinkCount + " x " + drinkTitle + " (" + drinkSize + " cl)", "shot", getAlc());
					Intent in = new Intent(Shot.this, Drinks.class);
					startActivity(in);
					overridePendingTransition(R.anim.rightin, R.anim.leftout);
					finish();
				}

			}
		});

		// Size
		RadioGroup rg = (RadioGroup) findViewById(R.id.radioShotSize);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// An id that matches none of the three buttons leaves drinkSize unchanged, and the
				// label is refreshed either way.
				if (checkedId == R.id.radioShot001) {
					drinkSize = "0,1";
				}
				if (checkedId == R.id.radioShot002) {
					drinkSize = "0,2";
				}
				if (checkedId == R.id.radioShot004) {
					drinkSize = "0,4";
				}
				getResult();
			}

		});

		Button but = (Button) findViewById(R.id.incShotcount);
		but.setText("+");
		
		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Empty or non-numeric text throws, and the exception is caught, so the tap is
				// ignored. A valid number is incremented, and the new text reaches drinkCount
				// through the watcher below.
				try {
					int tmp = Integer.parseInt(countEditText.getText().toString());
					tmp++;
					countEditText.setText("" + tmp);
					getResult();
				}
				catch(Exception e) {}
			}
		});


		countEditText = (EditText) findViewById(R.id.countShot_edit);
		// The text is set before the watcher is attached, so this "1" does not fire it; drinkCount
		// already holds "1".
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
	 * id is final so the click handler can tell the three generic strength buttons apart from the
	 * named drinks.
	 */
	private void prepareButton(final int id, final String name, int alc) {

		Button but = (Button) findViewById(id);
		but.setText(name);
		but.setTag(alc);
		but.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/JEMBOhands.ttf"));

		but.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// A generic strength button skips this block, so all three strength buttons stay
				// visible and the user can switch between them.
				if (id != R.id.shot_soft && id != R.id.shot_middle && id != R.id.shot_hard) {
					// a named shot was picked: hide the generic strength buttons
					soft.setVisibility(View.GONE);
					middle.setVisibility(View.GONE);
					hard.setVisibility(View.GONE);
					twNothingFound.setVisibility(View.GONE);
				}

				drinkTitle = name;
				getResult();
				AddShot.setVisibility(View.VISIBLE);
				// The tag is read after getResult; in this class getResult uses only the title,
				// size and count, so the order does not change the label.
				alcohol = (Integer)v.getTag();
				svContent.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
	}

	@Override
	public int getAlc() {
		// The comma decimal is turned into a dot so Double.parseDouble accepts it.
		double d = Double.parseDouble(drinkSize.replace(",","."));
		double sumAlc = d * alcohol;
		// The cast applies only to sumAlc, so the per-drink amount is truncated before the count
		// is applied. For example, size "0,1" with B52's 695 gives 69.5, which is cut to 69; with
		// count 3 the result is 207.
		int x = (int)sumAlc * Integer.parseInt(drinkCount);
		return x;
	}

	/**
	 * Once a button has set a title, the label shows the count, title and size, for example "2 x
	 * Tequila (0,4 cl)" followed by trailing spaces.
	 */
	@Override
	void getResult() {
		if (!drinkTitle.equals(""))
			result.setText(drinkCount + " x " + drinkTitle + " (" + drinkSize + " cl)      ");
	}
}
