package datatypes;

import helper.Hilfsfunktionen;

/**
 * Hier hinter verbergen sich die Eintraege fuer die Statistik. Also z.B. die
 * Anzahl der Pruefungen fuer einen Lehrer.
 */
public final class Eintrag {

    /**
     * Name des Lehrers
     */
    private String name = "";
    /**
     * Anzahl der Pruefungen allgemein
     */
    private int anzahl_pruefer = 0;
    /**
     * Anzahl der Protokolle
     */
    private int anzahl_protokoll = 0;
    /**
     * Anzahl der Vorsitze
     */
    private int anzahl_vorsitz = 0;
    /**
     * Anzahl der Aufsichten
     */
    private int anzahl_aufsichten = 0;
    /**
     * Anzahl der Pruefungen in phase 123
     */
    private int anzahl_p123 = 0;

    /**
     * Konstruktor zum Einrichten der Liste von Lehrern.
     *
     * @param name Name des Lehrers
     * @param anzahl_pruefer Anzahl der Pruefungen des Lehrers
     * @param anzahl_protokoll Anzahl der Protokolle
     * @param anzahl_vorsitz Anzahl der Vorsitze
     * @param anzahl_aufsichten Anzahl der Aufsichten
     * @param anzahl_p123 Anzahl der Pruefungen in der Phase 123
     */
    public Eintrag(String name, int anzahl_pruefer, int anzahl_protokoll, int anzahl_vorsitz, int anzahl_aufsichten, int anzahl_p123) {
        // name must not be null. Names are stored trimmed, so "Meier " and "Meier" give the same
        // stored name.
        this.name = name.trim();
        this.anzahl_pruefer = anzahl_pruefer;
        this.anzahl_protokoll = anzahl_protokoll;
        this.anzahl_vorsitz = anzahl_vorsitz;
        this.anzahl_aufsichten = anzahl_aufsichten;
        this.anzahl_p123 = anzahl_p123;
        // Logs one line per constructed entry.
        Hilfsfunktionen.myDebug("Lehrer für Stats: " + this.name + "\tP:" + this.anzahl_pruefer + "\tV:" + this.anzahl_vorsitz + "\tPk:" + this.anzahl_protokoll + "\tA:" + this.anzahl_aufsichten + "\tP123:" + this.anzahl_p123);
    }

    /**
     * Name des Lehrers bekommen.
     *
     * @return Name des Lehrers
     */
    public String getName() {
        return name;
    }

    /**
     * Anzahl der Pruefungen des Lehrers
     *
     * @return Anzahl der Pruefungen
     */
    public int getAnzahl_pruefer() {
        return anzahl_pruefer;
    }

    /**
     * Anzahl der eigenen Protokolle
     *
     * @return Anzahl der Protokolle
     */
    public int getAnzahl_protokoll() {
        return anzahl_protokoll;
    }

    /**
     * Anzahl Vorsitze des Pruefers
     *
     * @return Anzahl der Vorsitze
     */
    public int getAnzahl_vorsitz() {
        return anzahl_vorsitz;
    }

    /**
     * Anzahl der Aufsichten des Pruefers
     *
     * @return Anzahl der Aufsichten
     */
    public int getAnzahl_aufsichten() {
        return anzahl_aufsichten;
    }

    /**
     * Anzahl der Pruefungen in der Vorbereitungsphase (Phase 123)
     *
     * @return Anzahl der Vorb.-Pruef.
     */
    public int getAnzahl_p123() {
        return anzahl_p123;
    }

    /**
     * Gesamtanzahl ALLER Pruefungen aller Ausschüsse, in denen der Pruefer
     * beteiligt ist. D.h. sowohl als Pruefer als auch in allen moeglichen
     * anderen Aufgaben
     *
     * @return die Gesamtanzahl
     */
    public int getAnzahl_gesamt() {
        // Computed on each call, so it reflects later setter calls. Example: 3 Pruefer + 2
        // Protokoll + 1 Vorsitz + 4 Aufsichten + 0 P123 = 10.
        return anzahl_aufsichten + anzahl_protokoll + anzahl_pruefer + anzahl_vorsitz + anzahl_p123;
    }

    /**
     * Anzahl der Pruefungen setzen.
     *
     * @param anzahl_pruefer Anzahl der Pruefungen
     */
    public void setAnzahl_pruefer(int anzahl_pruefer) {
        // Setters change only their own counter. No total is cached that would need updating.
        this.anzahl_pruefer = anzahl_pruefer;
    }

    /**
     * Anzahl der Protokolle des Lehrers setzen.
     *
     * @param anzahl_protokoll Anzahl der Protokolle
     */
    public void setAnzahl_protokoll(int anzahl_protokoll) {
        this.anzahl_protokoll = anzahl_protokoll;
    }

    /**
     * Anzahl der Vorsitze des Lehrers setzen.
     *
     * @param anzahl_vorsitz Anzahl der Vorsitze
     */
    public void setAnzahl_vorsitz(int anzahl_vorsitz) {
        this.anzahl_vorsitz = anzahl_vorsitz;
    }

    /**
     * Anzahl der Aufsichten des Lehrers setzen.
     *
     * @param anzahl_aufsichten Anzahl der Aufsichten
     */
    public void setAnzahl_aufsichten(int anzahl_aufsichten) {
        this.anzahl_aufsichten = anzahl_aufsichten;
    }

    /**
     * Anzahl der Pruefungen in der Vorbereitungsphase (Phase 123) setzen.
     *
     * @param anzahl_p123 Anzahl der Vorbereitungspruefungen
     */
    public void setAnzahl_p123(int anzahl_p123) {
        this.anzahl_p123 = anzahl_p123;
    }

}
