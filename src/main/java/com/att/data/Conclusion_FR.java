/*
 * Picks a French message for a level by exact match on the same twelve level values, returning a
 * fixed fallback word for any other level. Every array except the one for level 100 holds a single
 * line, so the random draw only varies there.
 */
package com.att.data;

public class Conclusion_FR implements Conclusion {
	static String[] conc50_fr = { "Rien" };
	static String[] conc100_fr = { "Mauviette", "Tarlouze!" };
	static String[] conc300_fr = { "Une bière ou de vin par jour est en bonne santé" };
	static String[] conc500_fr = { "Merde, bientôt, il sera de retour lundi" };
	static String[] conc700_fr = { "Comment fais-tu rentrer à la maison?" };
	static String[] conc1000_fr = { "Aviné" };
	static String[] conc1500_fr = { "HBrindezingue" };
	static String[] conc2000_fr = { "Ivre" };
	static String[] conc2500_fr = { "Saoul!" };
	static String[] conc3000_fr = { "Cherche la toilette!" };
	static String[] conc4000_fr = { "très ivre!" };
	static String[] conc6000_fr = { "Ce n`est pas drole!" };

	@Override
	public String getConclusion(int lvl) {
		String[] target;
		switch (lvl) {
		case 50:
			target = conc50_fr;
			break;
		case 100:
			target = conc100_fr;
			break;
		case 300:
			target = conc300_fr;
			break;
		case 500:
			target = conc500_fr;
			break;
		case 700:
			target = conc700_fr;
			break;
		case 1000:
			target = conc1000_fr;
			break;
		case 1500:
			target = conc1500_fr;
			break;
		case 2000:
			target = conc2000_fr;
			break;
		case 2500:
			target = conc2500_fr;
			break;
		case 3000:
			target = conc3000_fr;
			break;
		case 4000:
			target = conc4000_fr;
			break;
		case 6000:
			target = conc6000_fr;
			break;
		default:
			// The fallback is the same word as the only entry for level 2000, so that level and an
			// unknown level give identical output.
			return "Ivre";
		}
		// For one-entry arrays the product is below 1 and truncates to index 0.
		int x = (int) (Math.random() * (target.length));
		return target[x];
	}
}
