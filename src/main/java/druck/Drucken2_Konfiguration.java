/*
 * Holds the label texts for the font-size and row-height print options. It translates a row-height
 * label into a numeric extra of 0, 5, 10 or 20.
 */
package druck;

import helper.Hilfsfunktionen;

/**
 * Enthält die allgemeinen statischen Definitionen für das Drucken
 */
public class Drucken2_Konfiguration {

	// Konstanten
	public static String SCHRIFT_KLEIN = "klein";
	public static String SCHRIFT_NORMAL = "normal";
	public static String SCHRIFT_GROSS = "groß";

	public static String ZEILENHOEHE_NORMAL = "normal";
	public static String ZEILENHOEHE_GROSS1 = "größer";
	public static String ZEILENHOEHE_GROSS2 = "groß";
	public static String ZEILENHOEHE_GROSS3 = "sehr groß";

	public static int getZeilenhoehenZusatz(String zeilenhoehe) {

		// Labels match case-insensitively, so "Sehr Groß" yields 20. An unknown label falls
		// through to 0 without logging. A null label throws NullPointerException, because
		// equalsIgnoreCase is called on it.
		if (zeilenhoehe.equalsIgnoreCase(ZEILENHOEHE_NORMAL)) {
			Hilfsfunktionen.myDebug("INFO: setze Zeilenhöhenzusatz auf: 0");
			return 0;
		} else if (zeilenhoehe.equalsIgnoreCase(ZEILENHOEHE_GROSS1)) {
			Hilfsfunktionen.myDebug("INFO: setze Zeilenhöhenzusatz auf: 5");
			return 5;
		} else if (zeilenhoehe.equalsIgnoreCase(ZEILENHOEHE_GROSS2)) {
			Hilfsfunktionen.myDebug("INFO: setze Zeilenhöhenzusatz auf: 10");
			return 10;

		} else if (zeilenhoehe.equalsIgnoreCase(ZEILENHOEHE_GROSS3)) {
			Hilfsfunktionen.myDebug("INFO: setze Zeilenhöhenzusatz auf: 20");
			return 20;
		}
		return 0;
	}
}
