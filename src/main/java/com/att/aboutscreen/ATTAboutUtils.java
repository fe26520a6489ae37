/*
 * Gives the about screen's views their content for a given activity: each setter finds one view by
 * id in that activity's current layout and sets its text, color, image or background. Credit
 * setters put a localized heading line first and the credits on the lines below it. The activity
 * must have set the about layout before any setter runs.
 */
package com.att.aboutscreen;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Set;

/**
 * Fills the views of the about layout.
 */
public class ATTAboutUtils {

	/**
	 * Text views recolored together by setFontWhite; a view added to the layout stays uncolored
	 * unless its id is listed here.
	 */
	private static final int[] TEXT_VIEWS = { R.id.about_appversion, R.id.about_fb_disclaimer,
			R.id.creditsIcons, R.id.creditsImages, R.id.creditsFonts, R.id.aboutTitleView };

	private final Activity activity;

	public ATTAboutUtils(Activity activity) {
		this.activity = activity;
	}

	public void setBackGround(int drawable) {
		activity.findViewById(R.id.screen_main).setBackgroundResource(drawable);
	}

	public void setAppVersion(String text) {
		setText(R.id.about_appversion, text);
	}

	public void setFBDisclaimer(String text) {
		setText(R.id.about_fb_disclaimer, text);
	}

	public void setIconCredit(String credit) {
		setText(R.id.creditsIcons, activity.getString(R.string.iconsFrom) + "\n" + credit);
	}

	/**
	 * The heading comes first and each credit follows on its own line, in the set's iteration
	 * order; an empty set leaves the heading alone.
	 */
	public void setImageCredit(Set<String> credits) {
		StringBuilder text = new StringBuilder(activity.getString(R.string.imagesFrom));
		for (String credit : credits) {
			text.append('\n').append(credit);
		}
		setText(R.id.creditsImages, text.toString());
	}

	public void setFontCredit(String credit) {
		setText(R.id.creditsFonts, activity.getString(R.string.fontsBy) + "\n" + credit);
	}

	public void setFontWhite() {
		for (int id : TEXT_VIEWS) {
			((TextView) activity.findViewById(id)).setTextColor(Color.WHITE);
		}
	}

	public void setImageOnTopWhite() {
		((ImageView) activity.findViewById(R.id.aboutImage))
				.setImageResource(R.drawable.logo_panorama_withoutwhitebg);
	}

	/**
	 * findViewById searches the activity's current content view, so an id missing from it yields
	 * null and the cast call then throws.
	 */
	private void setText(int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}
}
