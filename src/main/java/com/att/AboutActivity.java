/*
 * Builds the about screen: once the layout and ad banner are up, it configures an about-screen
 * helper with background, app status, disclaimers, credits and white styling. The status text
 * comes from the premium state inherited from the billing activity. It is rebuilt when a premium
 * check finishes, so the helper field must be set in onCreate before that callback uses it.
 */
package com.att;

import android.os.Bundle;

import com.att.aboutscreen.ATTAboutUtils;
import com.att.billing.InAppBillActivity;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AboutActivity extends InAppBillActivity {

	private static final String[] CREDITS = new String[] {
			"Alex Sample / FreeDigitalPhotos.net",
			"Jordan Doe / FreeDigitalPhotos.net",
			"Casey Example / FreeDigitalPhotos.net",
			"Robin Placeholder / FreeDigitalPhotos.net",
	};

	private ATTAboutUtils about;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);
		prePareAdMobBanner(null);

		about = new ATTAboutUtils(this);

		about.setBackGround(R.drawable.drinklist_bg);

		about.setAppVersion(appStatus());

		about.setFBDisclaimer(getString(R.string.dontDrinkDisclaimerAbout)
				+ "\n" + getString(R.string.fb_disclaimer));

		about
				.setIconCredit("http://iconartist.example/art/Developpers-Icons-63052312");

		about.setImageCredit(imageCredits());

		about.setFontCredit("Mkt (Sam Fontmaker)");

		final boolean isFonteWhite = true;
		final boolean isImageOneTopWhite = true;

		// Both flags are fixed to true, so the white font and the white top image are always
		// applied.
		if (isFonteWhite) {
			about.setFontWhite();
		}

		if (isImageOneTopWhite) {
			about.setImageOnTopWhite();
		}
	}

	/**
	 * Copies the credits into a HashSet, so duplicate entries collapse into one and the order
	 * shown need not follow the array.
	 */
	private Set<String> imageCredits() {
		final Set<String> returnSet = new HashSet<String>();
		returnSet.addAll(Arrays.asList(CREDITS));
		return returnSet;
	}

	private String appStatus() {
		final Boolean isPremium0 = this.isPremium();
		final String returnString;

		// A null premium state yields an empty status; checking it first keeps the else-if from
		// unboxing null.
		if (isPremium0 == null) {
			returnString = "";
		} else if (isPremium0) {
			String purchaseDate = "";
			if (getPurchaseDate() != null) {
				try {
					final DateFormat df = DateFormat.getDateInstance(
							DateFormat.MEDIUM, getResources()
									.getConfiguration().locale);
					purchaseDate = getString(R.string.purchaseDate) + " "
							+ (df.format(getPurchaseDate()));
				} catch (final Exception e) {
					// leave the date empty
				}
			}
			String orderId = "";
			if (getPurchaseId() != null) {
				try {
					orderId = getString(R.string.purchaseId) + " "
							+ getPurchaseId();

				} catch (final Exception e) {
					// leave the purchase id empty
				}
			}
			// A premium user gets three lines: the active text, then the dated line, then the
			// order line. A missing or failing part leaves its line blank rather than dropping it.
			returnString = getString(R.string.proVersionActive) + "\n"
					+ purchaseDate + "\n" + orderId;

		} else {
			returnString = getString(R.string.proVersionInActive);
		}
		return returnString;
	}

	@Override
	public void updateUiAfterPremiumCheck() {
		about.setAppVersion(appStatus());

	}

}
