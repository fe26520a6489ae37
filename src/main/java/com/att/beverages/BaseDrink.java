/*
 * Shared state and helpers for the drink screens. The current choice is kept as strings, with the
 * size using a decimal comma, plus an integer alcohol value that subclass buttons set. getResult
 * echoes the choice into the result label, getAlc derives the number passed on when a drink is
 * added, and prePareDrinkList lazily creates the static lists in Drinks.
 */
package com.att.beverages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ScrollView;
import android.widget.TextView;

import com.att.BaseActivity;
import com.att.Drinks;
import com.att.TakenDrink;

import java.util.LinkedList;

public abstract class BaseDrink extends BaseActivity {

	public TextView result;
	public String drinkTitle = "";
	public String drinkCount = "";
	public String drinkSize = "";
	public int alcohol = 0;
	ScrollView svContent;

	public void showAlert(final String title, final String message) {

		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	/**
	 * Multiplies the alcohol value by the size in litres and by 10, truncates, then scales by the
	 * count (an empty count means 1). For example, alcohol 100 with size "0,5" and count "2" gives
	 * 100 × 0.5 × 10 = 500, then 1000.
	 */
	public int getAlc() {
		double d = Double.parseDouble(drinkSize.replace(",", "."));
		double a = alcohol;
		a *= d;
		a *= 10;

		int count = 1;
		if (!drinkCount.equals(""))
			count = Integer.parseInt(drinkCount);

		int x = (int) a;
		x *= count;
		return x;
	}

	void getResult() {
		if (!drinkTitle.equals("")) {
			result.setText("" + drinkCount + " x " + drinkTitle + " ("
					+ drinkSize + " l)      ");
		}
	}

	public void prePareDrinkList() {
		if (Drinks.drinksSizeCount == null) {
			Drinks.drinksSizeCount = new LinkedList<TakenDrink>();
			Drinks.alc = new LinkedList<Integer>();
		}
	}

}
