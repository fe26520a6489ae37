/*
 * Picks a random English message for a given level, using the same twelve level values as the
 * other language classes. Each level maps to a static array; getConclusion chooses it by exact
 * match in a switch and returns one uniformly random entry, with a fixed word for every other
 * level.
 */
package com.att.data;

public class Conclusion_EN implements Conclusion {
	static String[] conc50_en = { "Did you drink something?", "More or less nothing...", "That's from taking your medicine today, right?" };
	static String[] conc100_en = { "Pussay?", "Wanna call your mum?", "You still can stop!" };
	static String[] conc300_en = { "One beer a day keeps the doctor away", "2 beers after work, that's fine" };
	static String[] conc500_en = { "Dont drink and drive man", "Nice and Slow" };
	static String[] conc700_en = { "How are you gonna go home?", "Hopefully you still remember the way home" };
	static String[] conc1000_en = { "Nicely drunk!", "Hammered!", "You gotta love the booze..." };
	static String[] conc1500_en = { "If you see the police, run!", "Are you even older than 21?", "Loaded!", "Respect!" };
	static String[] conc2000_en = { "No more drinks for you!", "Next round Shots?" };
	static String[] conc2500_en = { "Call the ambulance man", "That girl is getting prettier and prettier, isnt she?", "Where are the restrooms?" };
	static String[] conc3000_en = { "Call ralph on the big white phone!", "You are going to see those spaghettis from lunch again",
			"Shit-faced to the Max!!" };
	static String[] conc4000_en = { "Doctor is calling!", "You crazy man?" };
	static String[] conc6000_en = { "You kidding, right?", "Graveyard calling!", "Your gravestone will say: He loved the booze" };

	@Override
	public String getConclusion(int lvl) {
		String[] target;
		// A level between listed values, such as 800, is not rounded to a neighbour and lands in
		// the default branch.
		switch (lvl) {
		case 50:
			target = conc50_en;
			break;
		case 100:
			target = conc100_en;
			break;
		case 300:
			target = conc300_en;
			break;
		case 500:
			target = conc500_en;
			break;
		case 700:
			target = conc700_en;
			break;
		case 1000:
			target = conc1000_en;
			break;
		case 1500:
			target = conc1500_en;
			break;
		case 2000:
			target = conc2000_en;
			break;
		case 2500:
			target = conc2500_en;
			break;
		case 3000:
			target = conc3000_en;
			break;
		case 4000:
			target = conc4000_en;
			break;
		case 6000:
			target = conc6000_en;
			break;
		default:
			return "drunk";
		}
		// With two entries, as for level 300, a random value of 0.6 gives 1.2, truncated to index
		// 1; the result is never 2 because Math.random stays below 1.
		int x = (int) (Math.random() * (target.length));
		return target[x];
	}
}
