/*
 * Picks a random German message for a given level. Each fixed level from 50 to 6000 has its own
 * static array of candidate lines; getConclusion selects the array with a switch and then draws
 * one entry uniformly at random, while any other level gets a fixed fallback word.
 */
package com.att.data;

public class Conclusion_DE implements Conclusion {
	/**
	 * The arrays are static and shared by every instance; each must hold at least one entry,
	 * because an empty one would make the random index below out of range.
	 */
	static String[] conc50_de = { "... quasi nischt!", "... quasi nüchtern", "könntest noch was vertragen!", "haste überhaupt was eingetragen?",
			"Eine Milchschnitte in 10 Stunden zählt nicht als besoffen!" };
	static String[] conc100_de = { "... da hat Milchschnitte ja mehr Alokohol!", "Weichkeks!", "Haben andere nachm Mundwasser-benutzen!",
			"Hör ich da ein leises \"Mutti\"?" };
	static String[] conc300_de = { "Ein Bier oder Wein am Tag soll ja gesund sein.", "2 Bierchen kann man sich schon mal gönnen", "Immer druff!",
			"Keine Macht den Drogen!", "Ja wenn's so lecker schmeckt?!" };
	static String[] conc500_de = { "Mhm, Auto lieber stehen lassen.", "Medium knülle", "feucht fröhlich", "Shit, bald ist wieder Montag!",
			"Denk an den Kater morgen!" };
	static String[] conc700_de = { "Gerade laufen sollte noch gehen!", "Wer schwankt hat mehr vom Weg!", "Wie kommste eigentlich nach Hause?",
			"Du bist prall!", "Du bist druff!" };
	static String[] conc1000_de = { "Guter Rausch!", "Hast ordentlich einen sitzen!", "Finger an die Nase, geht noch?", "Vereinsfest?",
			"Junggesellenabschied?", "Alter Falter, hast du einen sitzen!" };
	static String[] conc1500_de = { "Handfester Rausch", "Ordentlich breit!", "Wenn sie fragen \"Bitte pusten\", dann renn!", "Jetzt vielleicht nen Glas Wasser?",
			"So kommste in keinen Club mehr..." };
	static String[] conc2000_de = { "Kein Stoff mehr für dich!!", "Nächste Runde Shots?", "Druff druff druff druff druff", "Der Nach-Hause-Weg wird hart!", "Jetzt niemanden mehr ansprechen!",
			"Auf einer Linie laufen am Arsch!", "Und immer weiter rein damit!" };
	static String[] conc2500_de = { "Geht's noch?!", "Oha", "112 wäre die Nummer", "Die Dicke gegenüber is auf einma richtig hübsch, wa?", "Hat der Barkeeper dich gerad um 5 Euro beschissen?",
			"Weißt du, wo das Klo ist?" };
	static String[] conc3000_de = { "Such schon mal das nächste Klo...", "Nicht auf deine Schue reiern", "Die Spaghetti vom Mittagessen siehst du wieder!", "Flat-Rate-Parties sind doch verboten?", "In' Bus kotzen gibt Anzeige!" };
	static String[] conc4000_de = { "... heut sogar mit Alkoholvergiftung!!", "Der Doktor ruft", "Schreib dir deine Adresse aufn Arm, gleich fällste um!", "Kurz vor Notfall!" };
	static String[] conc6000_de = { "Ich hoffe, das ist ein Scherz...", "Friedhof calling!", "Auf dem Grabstein wird stehen: Schnaps war sein Untergang", "www.kenn-dein-limit.de",
			"Drogenhilfe ist dein Stichwort!" };

	@Override
	public String getConclusion(int lvl) {
		String[] target;
		// Only exact matches select an array: a level of 250 falls to the default rather than to
		// the nearest lower bucket, so a caller wanting a random line has to pass one of the
		// twelve listed values.
		switch (lvl) {
		case 50:
			target = conc50_de;
			break;
		case 100:
			target = conc100_de;
			break;
		case 300:
			target = conc300_de;
			break;
		case 500:
			target = conc500_de;
			break;
		case 700:
			target = conc700_de;
			break;
		case 1000:
			target = conc1000_de;
			break;
		case 1500:
			target = conc1500_de;
			break;
		case 2000:
			target = conc2000_de;
			break;
		case 2500:
			target = conc2500_de;
			break;
		case 3000:
			target = conc3000_de;
			break;
		case 4000:
			target = conc4000_de;
			break;
		case 6000:
			target = conc6000_de;
			break;
		// Unlisted levels, including zero and negatives, return this single word without touching
		// the random generator.
		default:
			return "dicht";
		}
		// Math.random yields a value in [0, 1); scaling by the length and truncating gives an
		// index from 0 to length minus one, e.g. 0.93 times 5 entries is 4.65, which becomes index
		// 4.
		int x = (int) (Math.random() * (target.length));
		return target[x];
	}
}
