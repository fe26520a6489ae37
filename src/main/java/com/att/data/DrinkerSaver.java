/*
 * Persists users in the app's default shared preferences. A string set under one fixed key lists
 * the stored user keys, and each user also has a float score under its key plus "__Score" and an
 * int sequence number under its key plus "__No". storeUser adds the key, writes the current
 * maximum as score and assigns the next number, while deleteUser removes all three entries in a
 * single commit.
 */
package com.att.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.att.BaseActivity;

import java.util.HashSet;
import java.util.Set;

public class DrinkerSaver {

	private static final String KEY_FOR_DRINKER = "PROMILLETESTER_TRINKER";
	private BaseActivity activity;

	public DrinkerSaver(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Membership is decided by the key set alone, so a stored score without a set entry is
	 * ignored.
	 */
	public boolean userExists(User user) {
		Set<String> drinker = getDrinker();
		if (drinker == null)
			return false;
		return drinker.contains(user.getKey());
	}

	public float getScore(User user) {
		// -1 marks an unknown user; a listed user without a saved score reads as 0.
		if (!userExists(user))
			return -1;
		return PreferenceManager.getDefaultSharedPreferences(activity).getFloat(getScoreKey(user), 0.0F);
	}

	private String getScoreKey(User user) {
		return user.getKey() + "__Score";
	}

	private String getNoKey(User user) {
		return user.getKey() + "__No";
	}

	private String getNoKey(String userKey) {
		return userKey + "__No";
	}

	public void deleteUser(User u) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.remove(getNoKey(u));
		editor.remove(getScoreKey(u));
		// getDrinker hands back a copy, so the removal only takes effect because the changed set
		// is written back through putStringSet.
		Set<String> drinker = getDrinker();
		if (drinker != null) {
			drinker.remove(u.getKey());
			editor.putStringSet(KEY_FOR_DRINKER, drinker);
		}
		editor.commit();
	}

	public void storeUser(User user) {
		Set<String> drinker = getDrinker();
		if (drinker == null) {
			drinker = new HashSet<String>();
		}
		// The new number is one more than the highest stored number, so the first user gets 1;
		// keys without a number read as -1 and never raise the maximum. A user stored again
		// already has its key in the set, so its own old number joins the maximum and it is
		// renumbered, e.g. from 2 to 4 when 3 is the highest.
		int no = 0;
		for (String userKey : drinker) {
			int tmp = getNo(userKey);
			if (tmp > no)
				no = tmp;
		}
		drinker.add(user.getKey());
		storeDrinker(drinker);
		putScoreToPrefs(getScoreKey(user), user.getCurrentMax());
		putNoToPrefs(getNoKey(user), no + 1);
	}

	public int getNo(User user) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt(getNoKey(user), -1);
	}

	public int getNo(String userKey) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt(getNoKey(userKey), -1);
	}

	/**
	 * Return a copy of the set of drinkers, or null if none is stored.
	 * The set held by the preferences must not be modified in place.
	 */
	public Set<String> getDrinker() {
		Set<String> drinker = PreferenceManager.getDefaultSharedPreferences(activity).getStringSet(KEY_FOR_DRINKER, null);
		return drinker == null ? null : new HashSet<String>(drinker);
	}

	private void storeDrinker(Set<String> value) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putStringSet(KEY_FOR_DRINKER, value);
		editor.commit();
	}

	/**
	 * Put the score
	 */
	public void putScore(User user, float value) {
		putScoreToPrefs(getScoreKey(user), value);
	}

	/**
	 * Put the score to prefs with identifier
	 */
	private void putScoreToPrefs(String scoreIdentifier, float value) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putFloat(scoreIdentifier, value);
		editor.commit();
	}

	/**
	 * Put the "__No" sequence number to prefs with identifier
	 */
	private void putNoToPrefs(String noIdentifier, int value) {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt(noIdentifier, value);
		editor.commit();
	}

}
