/*
 * Holds one exam group: a short code, a subject, a count, a group number that defaults to -1, a
 * value af, and an array of its Pruefung objects. erstellePG builds a new group from one
 * space-separated text line. clearPG resets the fields. copy duplicates the fields but shares the
 * same array.
 */
package datatypes;

import helper.Hilfsfunktionen;

public class Pruefungsgruppe {
	private String kuerzel;
	private String fach = "";
	private int anzahl;
	private int prNr;
	private int af = 0;
	private int pgruppe = -1;

	private Pruefung[] allePruefungenDerPG;

	public Pruefung[] getAllePruefungenDerPG() {
		return allePruefungenDerPG;
	}

	public void setAllePruefungenDerPG(Pruefung[] allePruefungenDerPG) {
		this.allePruefungenDerPG = allePruefungenDerPG;
	}

	public int getPgruppe() {
		return pgruppe;
	}

	public void setPgruppe(int pgruppe) {
		this.pgruppe = pgruppe;
	}

	public int getAf() {
		return af;
	}

	public void setAf(int af) {
		this.af = af;
	}

	public int getAnzahl() {
		return anzahl;
	}

	public void setAnzahl(int anzahl) {
		this.anzahl = anzahl;
	}

	public String getFach() {
		return fach;
	}

	public void setFach(String fach) {
		this.fach = fach;
	}

	public String getKuerzel() {
		return kuerzel;
	}

	public void setKuerzel(String kuerzel) {
		this.kuerzel = kuerzel;
	}

	public Pruefungsgruppe() {

	}

	public Pruefungsgruppe(String kuerzel, String fach, int anzahl, int af, int pgruppe) {
		super();
		this.kuerzel = kuerzel;
		this.fach = fach;
		this.anzahl = anzahl;
		this.af = af;
		this.pgruppe = pgruppe;
	}

	public void clearPG() {
		kuerzel = "";
		af = 0;
		anzahl = 0;
		pgruppe = -1;
		fach = "";
	}

	/**
	 * Needs at least five space-separated fields. Field 0 becomes kuerzel, field 1 fach, and field
	 * 2, with its brackets removed, the count. Field 4 becomes the group number, with "-" read as
	 * 0. Field 3 is ignored, af is set to 0, and this instance is not changed. For example, "D1 De
	 * (12) x -" gives count 12 and group 0. A non-numeric count or group makes the number parsing
	 * throw NumberFormatException.
	 */
	public Pruefungsgruppe erstellePG(String text) {
		String[] temp = Hilfsfunktionen.trenneString(text, " ");
		temp[2] = temp[2].replace(")", "");
		temp[2] = temp[2].replace("(", "");

		if (temp[4].equals("-"))
			temp[4] = "0";
		Hilfsfunktionen.myDebug("Erstelle PG mit: " + temp[0] + ", " + temp[1] + ", " + Integer.valueOf(temp[2]) + ", "
				+ Integer.valueOf(temp[4]));
		return new Pruefungsgruppe(temp[0], temp[1], Integer.parseInt(temp[2]), 0, Integer.parseInt(temp[4]));
	}

	/**
	 * The copy gets the same Pruefung array reference, so a change to an element made through
	 * either group shows in both.
	 */
	public Pruefungsgruppe copy() {
		Pruefungsgruppe pg = new Pruefungsgruppe(getKuerzel(), getFach(), getAnzahl(), getAf(), getPgruppe());
		pg.setAllePruefungenDerPG(getAllePruefungenDerPG());
		return pg;
	}
}
