/*
 * Shows the stored drinkers as a list, lets the user pick one, create one through a dialog or
 * delete one, and then opens PromilleTesterActivity. onCreate wires the buttons, creates the
 * DrinkerSaver and calls loadUsers, which rebuilds the whole list from storage. Picking a row
 * copies the user's body data into static fields of Drinks and into DRINKER before the next
 * activity starts. Creating and deleting both go through drinkerSaver and then call loadUsers
 * again. The premium flag decides whether the upgrade button and ads appear.
 */
package com.att;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.att.billing.InAppBillActivity;
import com.att.data.DrinkerSaver;
import com.att.data.Names;
import com.att.data.User;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class UserPickActivity extends InAppBillActivity {

	
	/**
	 * Palette for the text shadow of each row; getRandomColor picks one of these four.
	 */
	private static int[] COLORS = new int[] { 
		Color.BLUE, Color.RED, Color.GREEN, Color.YELLOW
	};

	/**
	 * Static, so it outlives this activity: it holds the picked user, or null after the
	 * without-user button.
	 */
	public static User DRINKER = null;
	private DrinkerSaver drinkerSaver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drinkerpick);
		// Premium users see no upgrade button and no banner; the same hiding happens later in
		// updateUiAfterPremiumCheck once the check finishes.
		if (PromilleTesterActivity.PREMIUM) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
		} else {
			setUpGoProButton();
			prePareAdMobBanner(null);
		}
		TextView tw = (TextView) findViewById(R.id.pickDrinkerTitle);
		tw.setTypeface(Typeface.createFromAsset(getAssets(),  "fonts/JEMBOhands.ttf"));

		Button but = (Button) findViewById(R.id.button_without_user);
		but.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DRINKER = null;
				// no drinker selected: body values are marked as unknown
				Drinks.bodyHeight = -1;
				Drinks.bodyWeight = -1;
				Intent in = new Intent(UserPickActivity.this,  PromilleTesterActivity.class);
				startActivity(in);
				overridePendingTransition(R.anim.rightin,R.anim.leftout);
			}
		});

		Button but1 = (Button) findViewById(R.id.button_createNewDrinker);
		but1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showNewDrinkerDialog();
			}
		});
		// Created before loadUsers, which reads every stored drinker from it.
		drinkerSaver = new DrinkerSaver(this);
		
		loadUsers(false);
		setUpInfoButton();
	}

	private void loadUsers(boolean longAnimation) {
		// Recreated lazily if missing; deleteDrinker and storeUser use the same guard.
		if (drinkerSaver == null) {
			drinkerSaver = new DrinkerSaver(UserPickActivity.this);
		}
		LinearLayout container = (LinearLayout) findViewById(R.id.ll_users);
		// Both branches leave the container empty; deletion uses the one-at-a-time removal, while
		// other reloads clear it in one call.
		if (longAnimation) {
			// remove the entries one by one
			while (container.getChildCount() != 0) {
				container.removeViewAt(0);
			}
		} else {
			container.removeAllViews();
		}
		
		LinkedList<User> list = new LinkedList<User>();
		// A null set leaves the list empty, so only the two fixed buttons remain usable.
		Set<String> users = drinkerSaver.getDrinker();
		if (users != null) {
			Iterator<String> i = users.iterator();
			while (i.hasNext()) {
				String s = i.next();
				// Each stored string is parsed into a User; the stored score is applied only when
				// positive, so a score of 0 leaves the parsed value.
				User u = User.fromString(s, 0.0f);
				float score = drinkerSaver.getScore(u);
				if (score > 0) u.setCurrentMax(score);
				// The number is looked up by the raw stored string, not by the User object.
				int no = drinkerSaver. getNo(s);
				u.setNo(no);
				list.add(u);
			}
		}
 		// Order comes from User's own compareTo.
 		Collections.sort(list);
		
		// A separator goes before every row except the first: three users give row, bar, row, bar,
		// row.
		for (int i=0; i<list.size(); i++) {
			if (i!=0) container.addView(getTrenner());
			addDrinker(list.get(i),container);
		}

	}

	/**
	 * Full-width, 3 pixel high blue bar used between user rows.
	 */
	private LinearLayout getTrenner() {
		LinearLayout ll = new LinearLayout(this);
		ll.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 3));
		ll.setBackgroundColor(Color.parseColor("#0033CC"));
		return ll;
	}

	/**
	 * Copies height, weight and gender into Drinks so the next activity computes with this user's
	 * body data.
	 */
	private void goOnWithDrinker(User s) {
		DRINKER = s;
		
		Drinks.bodyHeight = s.getHeight();
		Drinks.bodyWeight = s.getWeight();
		Drinks.gender = s.getGender();
		Intent in = new Intent(UserPickActivity.this,  PromilleTesterActivity.class);
		startActivity(in);
		overridePendingTransition(R.anim.rightin,R.anim.leftout);
	}

	private void addDrinker(final User s, LinearLayout container) {
		container.addView(getRelativeLayoutForUser(s));
	}

	/**
	 * Each row is the clickable user layout with a delete icon pinned to the right edge and
	 * centred vertically.
	 */
	private RelativeLayout getRelativeLayoutForUser(final User s) {
 		RelativeLayout rl = new RelativeLayout(this);
		rl.addView(getLayoutForUser(s));
 		ImageView delete = new ImageView(this);
 		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
 		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
 		params.addRule(RelativeLayout.CENTER_VERTICAL);
 		params.rightMargin  = 5;
 		params.bottomMargin = 15;
 		delete.setImageResource(R.drawable.remove);
 		delete.setLayoutParams(params);
 		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDrinkerDialog(s);
			}
		});
 		rl.addView(delete);
		return rl;
	}

	private void deleteDrinker(User s) {
		if (drinkerSaver == null) {
			drinkerSaver = new DrinkerSaver(UserPickActivity.this);
		}
		drinkerSaver.deleteUser(s);
		loadUsers(true);
	}

	/**
	 * Both the dot and the text call goOnWithDrinker, so either one picks the user.
	 */
	private LinearLayout getLayoutForUser(final User s) {
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		
		ImageView dot = new ImageView(this);
		dot.setImageResource(R.drawable.dot);
		dot.setLayoutParams(getParamsForDot());
		dot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goOnWithDrinker(s);
			}
		});
		ll.addView(dot);
		
		TextView tvName = new TextView(this);
		// A user Max, 180 cm, 80 kg shows as " Max - 180cm - 80kg".
		tvName.setText(" " + s.getName() + " - " + s.getHeight() + "cm - " + s.getWeight() + "kg");
		tvName.setTextSize(26);
		// The shadow colour is drawn anew each time the list is rebuilt, so it can change after
		// every reload.
		tvName.setShadowLayer(1.5f, 1.5f, 1.5f, getRandomColor());
		tvName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				goOnWithDrinker(s);
			}
		});
		ll.addView(tvName);
		
		return ll;
	}

	private LayoutParams getParamsForDot() {
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		return params;
	}

	private int getRandomColor() {
		// Math.random() is in [0,1), so multiplying by 4 and truncating gives an index from 0 to
		// 3.
		int x = (int)(Math.random() * COLORS.length);
		return COLORS[x];
	}

	/**
	 * Confirmation dialog; only the OK button deletes, and deleteDrinker then reloads the list.
	 */
	private void deleteDrinkerDialog(final User u) {
		final Dialog dialog = new Dialog(this);
		// Android requires window features to be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		dialog.setContentView(R.layout.delete_drinker_dialog);
		dialog.setTitle(getString(R.string.deleteUser));
		String s = getString(R.string.reallyDeleteDrinker) + "\n\n";
		s += "-   " + u.getName() + "\n";
		
		TextView tv = (TextView) dialog.findViewById(R.id.deleteDrinkerText);
		tv.setText(s);

		Button cancel = (Button) dialog.findViewById(R.id.deleteDrinkerCancel);
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button ok = (Button) dialog.findViewById(R.id.deleteDrinkerOk);
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				deleteDrinker(u);
			}
		});

		dialog.show();
		// The left icon is set only after show, once the requested feature is in place.
		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.littleicon);
	}

	
	private void showNewDrinkerDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		dialog.setContentView(R.layout.newdrinker_dialog);
		dialog.setTitle(getString(R.string.createNewUser));
		final RadioButton rb_male = (RadioButton) dialog.findViewById(R.id.nd_radioMale);
		final RadioButton rb_female = (RadioButton) dialog.findViewById(R.id.nd_radioFemale);
		final EditText edName = (EditText) dialog.findViewById(R.id.nd_EditName);
		final EditText edWeight = (EditText) dialog.findViewById(R.id.nd_weightEdit);
		final EditText edHeight = (EditText) dialog.findViewById(R.id.nd_heightEdit);
		// 1 means male and 2 female, both for the radio guess below and for the gender passed to
		// storeUser.
		final Integer male = Integer.valueOf(1);
		final Integer female = Integer.valueOf(2);
		edName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String st = edName.getText().toString();
				// The gender guess runs only for names longer than 3 characters and on every edit;
				// if Names returns neither value the radio buttons stay as they are.
				if (st.length()>3) {
					Integer gen = Names.getGenderForName(st);
					if (male == gen) {
						rb_male.setChecked(true);
					}
					if (female== gen) {
						rb_female.setChecked(true);
					}
				}
				
			}
		});
 		Button upButton1 = (Button) dialog.findViewById(R.id.nd_weighthigher);
 		upButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty or unreadable field reads as 0. Steps of 5 wrap around the range 50 to
				// 250 that storeUser accepts: 245 goes to 250, then 255 becomes 50.
				int i = parseNumber(edWeight.getText().toString(), 0);
				i+= 5;
				if (i>250) i = 50;
				edWeight.setText("" + i);
			}
		});
		Button downButton1 = (Button) dialog.findViewById(R.id.nd_weightFewer);
		downButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int i = parseNumber(edWeight.getText().toString(), 0);
				i-= 5;
				if (i<50) i = 250;
				edWeight.setText("" + i);
			}
		});
 		Button upButton2 = (Button) dialog.findViewById(R.id.nd_heightHigher);
 		upButton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Height moves in steps of 10 within 100 to 240: 230 becomes 240, and one more
				// press gives 250, which wraps to 100.
				int i = parseNumber(edHeight.getText().toString(), 0);
				i+= 10;
				if (i>240) i = 100;
				edHeight.setText("" + i);
			}
		});
 		Button downButton2 = (Button) dialog.findViewById(R.id.nd_heightfewer);
 		downButton2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going down, 100 becomes 90, which wraps to 240.
				int i = parseNumber(edHeight.getText().toString(), 0);
				i-= 10;
				if (i<100) i = 240;
				edHeight.setText("" + i);
			}
		});
		Button cancel = (Button) dialog.findViewById(R.id.nd_ButNegative);
		cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		Button ok = (Button) dialog.findViewById(R.id.nd_ButPositive);
		ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Female is the default, so with neither radio button checked the user is saved as
				// female.
				Integer gender = female;
				if (rb_male.isChecked()) {
					gender = male;
				} 
				String name = edName.getText().toString();
				String height = edHeight.getText().toString();
				String weight = edWeight.getText().toString();
				// Empty fields become "0", which then fails the range checks in storeUser with a
				// height or weight error.
				if (height==null || height.isEmpty()) height = "0";

				if (weight==null || weight.isEmpty()) weight = "0";
				String msg = storeUser(name,gender,parseNumber(height, 0),parseNumber(weight, 0));
				// A null message means the user was saved; on an error the dialog stays open so
				// the input can be corrected.
				if (msg==null) {
					dialog.dismiss();
				} else {
					showLongToast(msg);
				}
			}
		});

		dialog.show();
		dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.littleicon);
	}

	/**
	 * Runs the checks in order and returns the message of the first that fails, or null after
	 * storing the user and reloading the list.
	 */
	private String storeUser(String name, Integer gender, int height, int weight) {
		if (drinkerSaver == null) {
			drinkerSaver = new DrinkerSaver(UserPickActivity.this);
		}
		User s = new User(name, gender, height, weight,0.0f);
		String string = null;
		if (name.equals("")) {
			string = getString(R.string.userNotComplete);
		} else if (name.contains(";")) {
			string = getString(R.string.userCannotContain);
		} else if (height<100 || height>240) {
			string = getString(R.string.inputHeightError);
		} else if (weight<50 || weight>250) {
			string = getString(R.string.inputWeightError);
		} else if (drinkerSaver.userExists(s)) {
			string = getString(R.string.userExists);
		} else {
			drinkerSaver.storeUser(s);
			loadUsers(false);
		}
		return string;
	}

	@Override
	public void updateUiAfterPremiumCheck() {
		// isPremium can be null while the check is still undecided; then nothing changes, and a
		// false result also leaves the button and ads as they are.
		Boolean isPrem = isPremium();
		if (isPrem==null) {
			return;
		} else if (isPrem) {
			findViewById(R.id.goProTopRight).setVisibility(View.GONE);
			// Setting the static flag means the next onCreate hides the button right away instead
			// of waiting for the check.
			PromilleTesterActivity.PREMIUM = true;
			dontShowAds();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared each time this screen comes to the front, so the flag never carries over into a
		// later visit.
		PromilleTesterActivity.GOBACKTODRINKER = false;
	}

	
}
