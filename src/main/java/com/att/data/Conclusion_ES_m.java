/*
 * Picks a random Spanish message for a level, with masculine word forms where the wording is
 * gendered. The twelve exact level values each select a static array; one entry is drawn uniformly
 * at random, and any other level returns a fixed fallback word.
 */
package com.att.data;

public class Conclusion_ES_m implements Conclusion {
	static String[] conc50_es = { "Has bebido algo?", "Más o menos nada" };
	static String[] conc100_es = { "Pussay?", "Vas a llamar a tu madre?" };
	static String[] conc300_es = { "Una cerverza al dia y no tienes visitar al medico", "Dos cervezas despues de trabajar? Está bien!" };
	/**
	 * Levels 500 and 4000 have a single candidate, so for them the random draw always yields index
	 * 0.
	 */
	static String[] conc500_es = { "Si has bebido :) " };
	static String[] conc700_es = { "Como vas a volver a casa?","Sabes como llegar a casa?" };
	static String[] conc1000_es = { "Borracho!", "Estás moño!" };
	static String[] conc1500_es = { "Si ves la policia, corre!", "Tienes 18 años?","Estás curado!" };
	static String[] conc2000_es = { "No bebidas más para ti", "Next round Shots?", "Coño, estás borracho!" };
	static String[] conc2500_es = { "LLama a la ambulancia", "Esa chica, era tan guapa, cuándo llegaste tú?", "Donde están las aseos?" };
	static String[] conc3000_es = { "Vas a vomitar!", "Vas a ver los spaghettis de la comida una otra vez!"};
	static String[] conc4000_es = { "Estás loco?" };
	static String[] conc6000_es = { "Bromeando?", "El cementerio te espera"};
	
	

	@Override
	public String getConclusion(int lvl) {
		String[] target;
		switch (lvl) {
		case 50:
			target = conc50_es;
			break;
		case 100:
			target = conc100_es;
			break;
		case 300:
			target = conc300_es;
			break;
		case 500:
			target = conc500_es;
			break;
		case 700:
			target = conc700_es;
			break;
		case 1000:
			target = conc1000_es;
			break;
		case 1500:
			target = conc1500_es;
			break;
		case 2000:
			target = conc2000_es;
			break;
		case 2500:
			target = conc2500_es;
			break;
		case 3000:
			target = conc3000_es;
			break;
		case 4000:
			target = conc4000_es;
			break;
		case 6000:
			target = conc6000_es;
			break;
		default:
			return "borracho";
		}
		// The index is the random value in [0, 1) times the array length, truncated; for three
		// entries, 0.5 gives 1.5 and thus index 1.
		int x = (int) (Math.random() * (target.length));
		return target[x];
	}
}
