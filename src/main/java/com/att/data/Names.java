/*
 * Maps a first name to the sex codes used by User and Drinks: 1 for male and 2 for female, with
 * null when the name is unknown. The name is normalized and then looked up in two fixed sets. A
 * name that no set lists gives no guess.
 */
package com.att.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Guesses the sex from a first name, from a small list of common first names.
 */
public class Names {

	private static final Set<String> MALE = new HashSet<String>(Arrays.asList("alexander",
			"andreas", "christian", "daniel", "david", "florian", "frank", "james", "john",
			"juan", "jean", "markus", "martin", "michael", "paul", "peter", "pierre", "robert",
			"sebastian", "stefan", "thomas", "tobias", "william"));

	private static final Set<String> FEMALE = new HashSet<String>(Arrays.asList("anna",
			"claudia", "emma", "julia", "katharina", "laura", "lisa", "maria", "marie", "mary",
			"nicole", "sandra", "sarah", "sophie", "susanne", "carmen", "elena", "jennifer"));

	/**
	 * Returns 1 for a known male name, 2 for a known female one, null otherwise, ignoring case.
	 */
	public static Integer getGenderForName(String name) {
		// Surrounding spaces and case are removed, so " Maria " matches "maria"; Locale.ROOT keeps
		// the lowercasing independent of the device language. A null name throws on trim.
		String n = name.trim().toLowerCase(Locale.ROOT);
		// No name appears in both sets, so checking male first decides nothing.
		if (MALE.contains(n)) {
			return Integer.valueOf(1);
		}
		if (FEMALE.contains(n)) {
			return Integer.valueOf(2);
		}
		return null;
	}
}
