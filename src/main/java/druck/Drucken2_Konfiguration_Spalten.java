/*
 * Builds the column definitions for each printed list. Every builder returns a new ArrayList of
 * new Spalte objects, each with a header text, whether the user may toggle it, a weight, and
 * whether it is shown at first. Fixed layouts use hand-picked weights. The visitor, quick-view and
 * deployment layouts divide a fixed total by the number of dynamic columns. Nothing is cached, so
 * a caller may change a returned list or its Spalte objects without affecting later calls.
 */
package druck;

import helper.Hilfsfunktionen;

import java.util.ArrayList;

/**
 * Enthält die Spaltendefinitionen zum Drucken
 */
public final class Drucken2_Konfiguration_Spalten {

	// Konstanten, logische Namen für Spaltenüberschriften
	public static final String BEGINN_VORBER = "Beg. Vorber.";
	public static final String BEGINN_PRUEF = "Beg. Prüf.";
	public static final String PNR = "PNr";
	public static final String PGNR = "PG";
	public static final String ZNR = "ZNr";
	public static final String OEFFENTLICH = "ö";
	public static final String TUTOR = "Tutor";
	public static final String PART = "PArt";
	public static final String VBRAUM = "VB-Raum";
	public static final String DANGER = "gef.";
	public static final String LEERSPALTE = "Freitext";

	/**
	 * Spalten für den Druck des Lehrerplans
	 */
	static final ArrayList<Spalte> getDruckLehrerplan_columns() {
		// Lehrerplan layout. Among the selectable columns, Vorber. start and VB-Raum are shown
		// from the start, while PArt, PNr and gef. stay hidden until chosen. All other columns are
		// fixed and shown.
		ArrayList<Spalte> spalten = new ArrayList<>();

		spalten.add(new Spalte("Tag", false, 4, true));
		spalten.add(new Spalte(BEGINN_VORBER, true, 4, true));
		spalten.add(new Spalte(BEGINN_PRUEF, false, 4, true));
		spalten.add(new Spalte("Raum", false, 3, true));
		spalten.add(new Spalte("Fach", false, 3, true));
		spalten.add(new Spalte("Prüfling", false, 6, true));
		spalten.add(new Spalte("Prüfer", false, 3, true));
		spalten.add(new Spalte("Vorsitz", false, 3, true));
		spalten.add(new Spalte("Protokoll", false, 3, true));
		spalten.add(new Spalte(PART, true, 3, false));
		spalten.add(new Spalte(PNR, true, 2, false));
		spalten.add(new Spalte(VBRAUM, true, 3, true));
		spalten.add(new Spalte(DANGER, true, 2, false));
		// The first and last entries have weight 0 and are neither selectable nor shown by
		// default. The same closing pair also ends the selection layout and both overall-plan
		// layouts.
		spalten.add(new Spalte("first", false, 0, false));
		spalten.add(new Spalte("last", false, 0, false));
		return spalten;
	}

	/**
	 * Spalten für den Druck des Fachplans
	 */
	static final ArrayList<Spalte> getDruckFachplan_columns() {
		// Fachplan layout with no selectable columns: all twelve, including PArt, PNr and PG, are
		// fixed and shown, and there is no closing first/last pair.
		ArrayList<Spalte> spalten = new ArrayList<>();

		spalten.add(new Spalte("Tag", false, 5, true));
		spalten.add(new Spalte(BEGINN_PRUEF, false, 4, true));
		spalten.add(new Spalte("Raum", false, 3, true));
		spalten.add(new Spalte("Fach", false, 2, true));
		spalten.add(new Spalte("Prüfling", false, 6, true));
		spalten.add(new Spalte("Prüfer", false, 3, true));
		spalten.add(new Spalte("Vorsitz", false, 3, true));
		spalten.add(new Spalte("Protokoll", false, 3, true));
		spalten.add(new Spalte(PART, false, 2, true));
		spalten.add(new Spalte("ZP", false, 2, true));
		spalten.add(new Spalte(PNR, false, 2, true));
		spalten.add(new Spalte(PGNR, false, 2, true));
		return spalten;
	}

	/**
	 * Spalten für den Druck der Zusatzprüfungen
	 */
	static final ArrayList<Spalte> getDruckZusatzpruefungen_columns() {
		// Starts with the candidate rather than the day. All ten columns are fixed and shown.
		ArrayList<Spalte> spalten = new ArrayList<>();

		spalten.add(new Spalte("Prüfling", false, 7, true));
		spalten.add(new Spalte("Tag", false, 6, true));
		spalten.add(new Spalte(BEGINN_PRUEF, false, 3, true));
		spalten.add(new Spalte("Raum", false, 3, true));
		spalten.add(new Spalte("Fach", false, 2, true));
		spalten.add(new Spalte(PNR, false, 2, true));
		spalten.add(new Spalte("Prüfer", false, 3, true));
		spalten.add(new Spalte("Vorsitz", false, 3, true));
		spalten.add(new Spalte("Protokoll", false, 3, true));
		spalten.add(new Spalte("Art", false, 2, true));
		return spalten;
	}

	/**
	 * Spalten für den Druck des Prüflingsplans
	 */
	static final ArrayList<Spalte> getDruckPrueflingsplan_columns() {
		// Like the Lehrerplan layout without the candidate, PNr, gef. and first/last columns, and
		// with a wider day column (5 instead of 4). PArt is selectable but hidden at first.
		ArrayList<Spalte> spalten = new ArrayList<>();

		spalten.add(new Spalte("Tag", false, 5, true));
		spalten.add(new Spalte(BEGINN_VORBER, true, 4, true));
		spalten.add(new Spalte(BEGINN_PRUEF, false, 4, true));
		spalten.add(new Spalte("Raum", false, 3, true));
		spalten.add(new Spalte("Fach", false, 3, true));
		spalten.add(new Spalte("Prüfer", false, 3, true));
		spalten.add(new Spalte("Vorsitz", false, 3, true));
		spalten.add(new Spalte("Protokoll", false, 3, true));
		spalten.add(new Spalte(PART, true, 3, false));
		spalten.add(new Spalte(VBRAUM, true, 3, true));
		return spalten;
	}

	/**
	 * Spalten für den Druck einer Auswahl von Prüfungen
	 */
	static final ArrayList<Spalte> getDruckPruefungenAuswahl_columns() {
		// PNr, PArt and the free-text column are selectable but hidden at first. Tutor and VB-Raum
		// are selectable and shown.
		ArrayList<Spalte> spalten = new ArrayList<>();
		spalten.add(new Spalte("Prüfling", false, 5, true));
		spalten.add(new Spalte(PNR, true, 2, false));
		spalten.add(new Spalte("Tag", false, 5, true));
		spalten.add(new Spalte("Raum", false, 3, true));
		spalten.add(new Spalte(BEGINN_PRUEF, false, 3, true));
		spalten.add(new Spalte(TUTOR, true, 3, true));
		spalten.add(new Spalte("Fach", false, 2, true));
		spalten.add(new Spalte(PART, true, 2, false));
		spalten.add(new Spalte("Prüfer", false, 3, true));
		spalten.add(new Spalte("Vorsitz", false, 3, true));
		spalten.add(new Spalte("Protokoll", false, 3, true));
		spalten.add(new Spalte(VBRAUM, true, 3, true));
		spalten.add(new Spalte(LEERSPALTE, true, 5, false));
		spalten.add(new Spalte("first", false, 0, false));
		spalten.add(new Spalte("last", false, 0, false));
		return spalten;
	}

	/**
	 * Spalten für den Druck des Gesamtplans
	 */
	static ArrayList<Spalte> getDruckGesamtplan_columns() {
		// ZNr, PNr, ö, PArt and Freitext start hidden but selectable. Vorber., Tutor and VB-Raum
		// start shown and selectable. The three examiner columns weigh 4 here instead of 3.
		ArrayList<Spalte> spalten = new ArrayList<>();
		spalten.add(new Spalte(ZNR, true, 1, false));
		spalten.add(new Spalte(BEGINN_VORBER, true, 4, true));
		spalten.add(new Spalte(BEGINN_PRUEF, false, 4, true));
		spalten.add(new Spalte(PNR, true, 2, false));
		spalten.add(new Spalte(OEFFENTLICH, true, 1, false));
		spalten.add(new Spalte("Prüfling", false, 6, true));
		spalten.add(new Spalte(TUTOR, true, 3, true));
		spalten.add(new Spalte("Fach", false, 3, true));
		spalten.add(new Spalte(PART, true, 3, false));
		spalten.add(new Spalte("Prüfer", false, 4, true));
		spalten.add(new Spalte("Vorsitz", false, 4, true));
		spalten.add(new Spalte("Protokoll", false, 4, true));
		spalten.add(new Spalte(LEERSPALTE, true, 6, false));
		spalten.add(new Spalte(VBRAUM, true, 4, true));
		spalten.add(new Spalte("first", false, 0, false));
		spalten.add(new Spalte("last", false, 0, false));
		return spalten;
	}

	/**
	 * Spalten für den alphabetischen Druck des Gesamtplans
	 */
	static ArrayList<Spalte> getDruckGesamtplanAlphabetisch_columns() {
		ArrayList<Spalte> spalten = new ArrayList<>();
		spalten.add(new Spalte("Pos", false, 1, true));
		spalten.add(new Spalte("Prüfling", false, 5, true));
		spalten.add(new Spalte(PNR, true, 2, false));
		// ZNr has weight 0 and is neither selectable nor shown by default.
		spalten.add(new Spalte(ZNR, false, 0, false));
		spalten.add(new Spalte("Tag", false, 5, true));
		spalten.add(new Spalte("Raum", false, 3, true));
		spalten.add(new Spalte(BEGINN_VORBER, true, 4, true));
		spalten.add(new Spalte(BEGINN_PRUEF, false, 4, true));
		spalten.add(new Spalte(TUTOR, true, 3, true));
		spalten.add(new Spalte(OEFFENTLICH, true, 1, false));
		spalten.add(new Spalte("Fach", false, 3, true));
		spalten.add(new Spalte(PART, true, 3, false));
		spalten.add(new Spalte("Prüfer", false, 3, true));
		spalten.add(new Spalte("Vorsitz", false, 3, true));
		spalten.add(new Spalte("Protokoll", false, 3, true));
		// The literal has the same text as LEERSPALTE, so equals comparisons against that constant
		// match this column.
		spalten.add(new Spalte("Freitext", true, 6, false));
		spalten.add(new Spalte(VBRAUM, true, 4, true));
		spalten.add(new Spalte("first", false, 0, false));
		spalten.add(new Spalte("last", false, 0, false));
		return spalten;
	}

	/**
	 * Passt die Breite automatisch an die Anzahl der Besucher-Spalten an
	 */
	static ArrayList<Spalte> getDruckBesucherliste_columns(int anzahlBesucherspalten) {
		ArrayList<Spalte> spalten = new ArrayList<>();

		spalten.add(new Spalte(BEGINN_PRUEF, false, 11, true));
		spalten.add(new Spalte("Prüfling", false, 14, true));
		spalten.add(new Spalte("Fach", false, 7, true));
		for (int i = 0; i < anzahlBesucherspalten; i++) {
			// The visitor columns share a total of 70 by integer division, which rounds down
			// before Math.round sees the value. With 3 visitor columns each gets 70 / 3 = 23; with
			// 4, each gets 17. Together with the fixed 11 + 14 + 7 = 32, the sum is not always
			// 100: for three columns it is 32 + 69 = 101. With 0 columns the loop body never runs,
			// so no division by zero occurs.
			spalten.add(new Spalte("Besucher " + (1 + i), false, Math.round(70 / anzahlBesucherspalten), true));
		}

		return spalten;
	}

	/**
	 * Passt die Breite automatisch an die Anzahl der Spalten an
	 */
	static ArrayList<Spalte> getDruckSchnellansicht_columns(ArrayList tage) {
		ArrayList<Spalte> spalten = new ArrayList<>();

		// One leading blank column plus one column per entry all get 100 / (n + 1) by integer
		// division. For 5 entries that is 100 / 6 = 16 each, 96 in total. An empty list yields a
		// single blank column of width 100. Entries may be of any type, and their toString gives
		// the header.
		int breite = Math.round(100 / (tage.size() + 1));
		spalten.add(new Spalte("", false, breite, true));

		for (int i = 0; i < tage.size(); i++) {
			spalten.add(new Spalte(tage.get(i).toString(), false, breite, true));
		}

		return spalten;
	}

	/**
	 * Passt die Breite automatisch an die Anzahl der Zeiten an
	 */
	static ArrayList<Spalte> getDruckEinsatzplan_columns(ArrayList zeiten) {
		ArrayList<Spalte> spalten = new ArrayList<>();

		int breiteErsteSpalte = 6;
		spalten.add(new Spalte("Lehrkraft", false, breiteErsteSpalte, true));
		// After the fixed first column of 6, the remaining 94 is split by integer division before
		// Math.floor runs. For example, 4 times give 94 / 4 = 23 each. An empty list throws
		// ArithmeticException here.
		int width = (int) Math.floor((100 - breiteErsteSpalte) / zeiten.size());
		Hilfsfunktionen.myDebug("Druck Einsatzplan - Spaltenbreite Rest = " + width);
		zeiten.stream().forEach(zeit -> {
			// The header is the text between the first '#' and the next one, so "a#b#c" gives b.
			// An element with no text after its first '#' leaves index 1 out of range.
			spalten.add(new Spalte(zeit.toString().split("#")[1], false, width, true));
		});

		return spalten;
	}

	/**
	 * Spalten Beginn, Ende und eine Spalte je Tag
	 */
	public static ArrayList<Spalte> getDruckAufsichtsplan_columns(ArrayList<String> tage) {
		ArrayList<Spalte> spalten = new ArrayList<>();

		// Every column gets weight 1, so the columns weigh the same however many days are passed.
		spalten.add(new Spalte("Beginn", false, 1, true));
		spalten.add(new Spalte("Ende", false, 1, true));
		for (String einTag : tage) {
			spalten.add(new Spalte(einTag, false, 1, true));
		}
		return spalten;
	}

	/**
	 * Spalten Beginn, Ende und eine Spalte je Raum
	 */
	public static ArrayList<Spalte> getDruckAufsichtsplan_2_columns(ArrayList<String> raeume, boolean mitSuffix) {
		ArrayList<Spalte> spalten = new ArrayList<>();

		spalten.add(new Spalte("Beginn", false, 1, true));
		spalten.add(new Spalte("Ende", false, 1, true));
		for (String einRaum : raeume) {
			if (mitSuffix) {
				// With mitSuffix the room name gets the prefix "Raum ", so 101 becomes "Raum 101".
				spalten.add(new Spalte("Raum " + einRaum, false, 1, true));
			} else {
				spalten.add(new Spalte(einRaum, false, 1, true));
			}
		}
		return spalten;
	}

	public static ArrayList<Spalte> getDruckLehrerplan_Aufsichten_columns() {
		ArrayList<Spalte> spalten = new ArrayList<>();

		// Four fixed, shown columns of equal weight 1, none of them selectable.
		spalten.add(new Spalte("Tag", false, 1, true));
		spalten.add(new Spalte("Raum", false, 1, true));
		spalten.add(new Spalte("Zeit von", false, 1, true));
		spalten.add(new Spalte("Zeit bis", false, 1, true));
		return spalten;
	}

	static ArrayList<Spalte> getDruckVerwahrplanGesamt_columns() {
		ArrayList<Spalte> spalten = new ArrayList<>();
		// All ten columns are fixed and shown. The candidate column weighs 3 and every other
		// column 1.
		spalten.add(new Spalte("Prüfling", false, 3, true));
		spalten.add(new Spalte("VB-Zeit", false, 1, true));
		spalten.add(new Spalte("PR-Zeit", false, 1, true));
		spalten.add(new Spalte("VZ von", false, 1, true));
		spalten.add(new Spalte("VZ bis", false, 1, true));
		spalten.add(new Spalte("Pr.Raum", false, 1, true));
		spalten.add(new Spalte("Prüfer", false, 1, true));
		spalten.add(new Spalte("Fach", false, 1, true));
		spalten.add(new Spalte("PArt", false, 1, true));
		spalten.add(new Spalte("Pr.Gr.", false, 1, true));
		return spalten;
	}

	// -----------------------------------------------------------------------------------------------------
	/**
	 * Hilfsklasse für die Spaltendefinitionen
	 */
	public static class Spalte {
		/**
		 * Each builder above passes all four values through the constructor. The setters let a
		 * caller change them afterwards on the returned object, for example to hide a column with
		 * setWirdAngezeigt.
		 */
		private String spaltenname = "";
		private boolean istWaehlbar = false;
		private int gewicht = 1;
		private boolean wirdAngezeigt = true;

		public Spalte(String spaltenname, boolean istWaehlbar, int gewicht, boolean wirdAngezeigt) {
			super();
			this.spaltenname = spaltenname;
			this.istWaehlbar = istWaehlbar;
			this.gewicht = gewicht;
			this.wirdAngezeigt = wirdAngezeigt;
		}

		public boolean wirdAngezeigt() {
			return wirdAngezeigt;
		}

		public void setWirdAngezeigt(boolean wirdAngezeigt) {
			this.wirdAngezeigt = wirdAngezeigt;
		}

		public String getSpaltenname() {
			return spaltenname;
		}

		public void setSpaltenname(String spaltenname) {
			this.spaltenname = spaltenname;
		}

		public boolean istWaehlbar() {
			return istWaehlbar;
		}

		public void setIstWaehlbar(boolean istWaehlbar) {
			this.istWaehlbar = istWaehlbar;
		}

		public int getGewicht() {
			return gewicht;
		}

		public void setGewicht(int gewicht) {
			this.gewicht = gewicht;
		}
	}

}
