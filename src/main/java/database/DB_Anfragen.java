package database;

import constants.MyConstants;

import datatypes.Pruefung;

import helper.Hilfsfunktionen;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Alle Anfragen an die geöffnete Datendatenbank (Tabellen siehe schema.sql).
 * Eine Prüfung ist gesetzt, wenn sie einen Tag und eine Zeit hat.
 */
public class DB_Anfragen extends DB_Connector {

    /**
     * Die Spalten einer Prüfung in der Reihenfolge des Konstruktors von Pruefung.
     */
    private static final String SPALTEN_PRUEFUNG = "prNR, pruefer, pruefling, fach, vorsitz, protokoll, zeit, raum, tag, "
            + "pgruppe, part, zp, tutor, oeffentlich, reihenfolge, vbraum, danger";

    /**
     * Liest alle Prüfungen nach Tag und Zeit geordnet, deren Prüflingsname den Suchtext
     * enthält (ohne Beachtung der Groß-/Kleinschreibung). Ein leerer Suchtext liefert alle.
     *
     * @param prueflingsname Teil des Namens eines Prüflings
     * @return Die gefundenen Prüfungen
     */
    public ArrayList<Pruefung> getPruefungen(String prueflingsname) {
        String suchtext = prueflingsname.trim().toLowerCase(Locale.GERMAN);
        ArrayList<Pruefung> alle = lesePruefungen("SELECT " + SPALTEN_PRUEFUNG + " FROM pruefungen ORDER BY tag, zeit, prNR");
        alle.removeIf(p -> !p.getPruefling().toLowerCase(Locale.GERMAN).contains(suchtext));
        Hilfsfunktionen.myDebug("INFO: Prüfungen zu >" + prueflingsname + "<: " + alle.size());
        return alle;
    }

    /**
     * Ermittelt die Prüfungsgruppe einer Prüfung.
     *
     * @param prNr Nummer der Prüfung
     * @return Nummer der Prüfungsgruppe, 0 ohne Gruppe, -1 wenn es die Prüfung nicht gibt
     */
    public int getPGruppeFromPrNr(int prNr) {
        ArrayList<String[]> erg = leseFelder("SELECT pgruppe FROM pruefungen WHERE prNR = ?", prNr);
        if (erg.isEmpty()) {
            return -1;
        }
        return erg.get(0)[0].isEmpty() ? 0 : Integer.parseInt(erg.get(0)[0]);
    }

    /**
     * Liefert den Hinweis zu einer Prüfungsgruppe.
     *
     * @param pgruppe Nummer der Prüfungsgruppe
     * @return Der Hinweis oder "", wenn die Gruppe keinen hat
     */
    public String getHinweis(int pgruppe) {
        ArrayList<String[]> erg = leseFelder("SELECT hinweis FROM pruefungsgruppen WHERE pgruppe = ?", pgruppe);
        return erg.isEmpty() ? "" : erg.get(0)[0];
    }

    /**
     * Plausibilitätsprüfung 1: gesetzte Prüfungen am gleichen Tag, zur gleichen Zeit im gleichen
     * Raum. Je Paar zwei Zeilen tag#zeit#raum#pruefling#fach#pruefer, eine je Prüfung.
     *
     * @return Die Zeilen, leer wenn nichts gefunden wurde
     */
    public ArrayList<String> plausibilitaetspruefung1() {
        ArrayList<String> zeilen = new ArrayList<>();
        for (String[] felder : leseFelder("SELECT a.tag, a.zeit, a.raum, a.pruefling, a.fach, a.pruefer, "
                + "b.tag, b.zeit, b.raum, b.pruefling, b.fach, b.pruefer "
                + "FROM pruefungen a JOIN pruefungen b ON a.tag = b.tag AND a.zeit = b.zeit AND a.raum = b.raum AND a.prNR < b.prNR "
                + "WHERE a.tag <> '' AND a.zeit <> '' ORDER BY a.tag, a.zeit, a.raum")) {
            zeilen.add(String.join(MyConstants.DB_FIELDSEPARATOR_SHORT, Arrays.copyOfRange(felder, 0, 6)));
            zeilen.add(String.join(MyConstants.DB_FIELDSEPARATOR_SHORT, Arrays.copyOfRange(felder, 6, 12)));
        }
        return zeilen;
    }

    /**
     * Plausibilitätsprüfung 2: gesetzte Prüfungen, deren Prüfling zur gleichen Zeit am gleichen
     * Tag eine weitere gesetzte Prüfung hat. Eine Zeile tag#zeit#raum#pruefling#fach#pruefer je
     * Prüfung.
     *
     * @return Die Zeilen, leer wenn nichts gefunden wurde
     */
    public ArrayList<String> plausibilitaetspruefung2() {
        return verbinde(leseFelder("SELECT a.tag, a.zeit, a.raum, a.pruefling, a.fach, a.pruefer FROM pruefungen a "
                + "WHERE a.tag <> '' AND a.zeit <> '' AND EXISTS (SELECT 1 FROM pruefungen b "
                + "WHERE b.prNR <> a.prNR AND b.pruefling = a.pruefling AND b.tag = a.tag AND b.zeit = a.zeit) "
                + "ORDER BY a.tag, a.zeit, a.pruefling, a.prNR"));
    }

    /**
     * Plausibilitätsprüfung 3: Paare gesetzter Prüfungen zur gleichen Zeit am gleichen Tag in
     * verschiedenen Räumen, die eine Lehrkraft in irgendeiner Rolle (Prüfer, Vorsitz, Protokoll)
     * gemeinsam haben. Ein leeres Feld zählt nicht als Lehrkraft. Eine Zeile je Paar:
     * tag#zeit#raum1#pruefling1#fach1#pruefer1#vorsitz1#protokoll1#raum2#...#protokoll2.
     *
     * @return Die Zeilen, leer wenn nichts gefunden wurde
     */
    public ArrayList<String> plausibilitaetspruefung3() {
        String rollenB = " IN (b.pruefer, b.vorsitz, b.protokoll)";
        return verbinde(leseFelder("SELECT a.tag, a.zeit, a.raum, a.pruefling, a.fach, a.pruefer, a.vorsitz, a.protokoll, "
                + "b.raum, b.pruefling, b.fach, b.pruefer, b.vorsitz, b.protokoll "
                + "FROM pruefungen a JOIN pruefungen b ON a.tag = b.tag AND a.zeit = b.zeit AND a.raum <> b.raum AND a.prNR < b.prNR "
                + "WHERE a.tag <> '' AND a.zeit <> '' AND ("
                + "(trim(a.pruefer) <> '' AND a.pruefer" + rollenB + ") OR "
                + "(trim(a.vorsitz) <> '' AND a.vorsitz" + rollenB + ") OR "
                + "(trim(a.protokoll) <> '' AND a.protokoll" + rollenB + ")) "
                + "ORDER BY a.tag, a.zeit, a.raum"));
    }

    /**
     * Plausibilitätsprüfung 4: Prüflinge mit zwei oder mehr gesetzten Prüfungen an einem Tag.
     * Eine Zeile mit dem Namen je Prüfling und Tag.
     *
     * @return Die Namen, leer wenn nichts gefunden wurde
     */
    public ArrayList<String> plausibilitaetspruefung4() {
        return verbinde(leseFelder("SELECT pruefling FROM pruefungen WHERE tag <> '' AND zeit <> '' "
                + "GROUP BY pruefling, tag HAVING COUNT(*) > 1 ORDER BY pruefling, tag"));
    }

    /**
     * Test, ob der Stundenplan importiert ist.
     *
     * @return true, wenn der Stundenplan Unterrichtsstunden enthält
     */
    public boolean istImportiertStundenplan() {
        ArrayList<String[]> erg = leseFelder("SELECT COUNT(*) FROM stundenplan");
        return !erg.isEmpty() && Integer.parseInt(erg.get(0)[0]) > 0;
    }

    /**
     * Gesetzte Prüfungen, deren Lehrkraft in der Rolle am Wochentag der Prüfung Unterricht hat,
     * der die Anfangszeit abdeckt (von &lt;= zeit &lt; bis).
     *
     * @param rolle 1 = Prüfer, 2 = Vorsitz, 3 = Protokoll
     * @return Die Prüfungen nach Tag und Zeit, leer wenn nichts kollidiert
     */
    public ArrayList<Pruefung> getKollisionenStdPlan(int rolle) {
        return lesePruefungen("SELECT " + SPALTEN_PRUEFUNG + " FROM pruefungen p WHERE p.tag <> '' AND p.zeit <> '' "
                + "AND EXISTS (SELECT 1 FROM stundenplan s WHERE s.lehrer = p." + rollenSpalte(rolle)
                + " AND s.wochentag = CAST(strftime('%w', p.tag) AS INTEGER) AND s.von <= p.zeit AND p.zeit < s.bis) "
                + "ORDER BY p.tag, p.zeit, p.prNR");
    }

    /**
     * Gesetzte Prüfungen, deren Lehrkraft in der Rolle am Datum der Prüfung eine Blockzeit hat,
     * die die Anfangszeit abdeckt (von &lt;= zeit &lt; bis).
     *
     * @param rolle 1 = Prüfer, 2 = Vorsitz, 3 = Protokoll
     * @return Die Prüfungen nach Tag und Zeit, leer wenn nichts kollidiert
     */
    public ArrayList<Pruefung> getKollisionenBZ(int rolle) {
        return lesePruefungen("SELECT " + SPALTEN_PRUEFUNG + " FROM pruefungen p WHERE p.tag <> '' AND p.zeit <> '' "
                + "AND EXISTS (SELECT 1 FROM blockzeiten b WHERE b.lehrer = p." + rollenSpalte(rolle)
                + " AND b.tag = p.tag AND b.von <= p.zeit AND p.zeit < b.bis) "
                + "ORDER BY p.tag, p.zeit, p.prNR");
    }

    /**
     * Planungsdaten für den CSV-Export: eine Zeile je gesetzter Prüfung, nach Tag und Zeit, mit
     * den Feldern der Kopfzeile des Exportdialogs, zuletzt Verwahrzeit und Beginn der
     * Vorbereitung (Zeit der Prüfung minus Verwahrzeit).
     *
     * @param minuten Verwahrzeit in Minuten
     * @return Die Zeilen, die Liste ist veränderbar
     */
    public ArrayList<String> getExport_Planungsdaten(String minuten) {
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        ArrayList<String> zeilen = new ArrayList<>();
        for (String[] felder : leseFelder("SELECT pruefling, fach, pruefer, vorsitz, protokoll, zeit, tag, raum, pgruppe, "
                + "reihenfolge, prNR, part, zp, tutor, oeffentlich FROM pruefungen "
                + "WHERE tag <> '' AND zeit <> '' ORDER BY tag, zeit, prNR")) {
            LocalTime beginn = LocalTime.parse(felder[5], DateTimeFormatter.ofPattern("H:mm"))
                    .minusMinutes(Integer.parseInt(minuten));
            zeilen.add(String.join(MyConstants.CSVDELIMETER, felder) + MyConstants.CSVDELIMETER + minuten
                    + MyConstants.CSVDELIMETER + beginn.format(hhmm));
        }
        return zeilen;
    }

    /**
     * Feste Spalte der Prüfungstabelle zu einer Rolle.
     */
    private static String rollenSpalte(int rolle) {
        switch (rolle) {
            case 1:
                return "pruefer";
            case 2:
                return "vorsitz";
            case 3:
                return "protokoll";
            default:
                throw new IllegalArgumentException("Unbekannte Rolle: " + rolle);
        }
    }

    /**
     * Verbindet die Felder jeder Zeile mit "#".
     */
    private static ArrayList<String> verbinde(ArrayList<String[]> zeilen) {
        ArrayList<String> erg = new ArrayList<>();
        for (String[] felder : zeilen) {
            erg.add(String.join(MyConstants.DB_FIELDSEPARATOR_SHORT, felder));
        }
        return erg;
    }

    /**
     * Führt eine Anfrage mit Parametern aus und liefert je Zeile alle Felder als Text, NULL als "".
     */
    private ArrayList<String[]> leseFelder(String sqlAnfrage, Object... werte) {
        ArrayList<String[]> zeilen = new ArrayList<>();
        Hilfsfunktionen.myDebug("SQL: " + sqlAnfrage);
        try (PreparedStatement sql = actualConnection.prepareStatement(sqlAnfrage)) {
            for (int i = 0; i < werte.length; i++) {
                sql.setObject(i + 1, werte[i]);
            }
            ResultSet erg = sql.executeQuery();
            int anzahl = erg.getMetaData().getColumnCount();
            while (erg.next()) {
                String[] felder = new String[anzahl];
                for (int i = 0; i < anzahl; i++) {
                    String wert = erg.getString(i + 1);
                    felder[i] = wert == null ? "" : wert;
                }
                zeilen.add(felder);
            }
            erg.close();
        } catch (SQLException e) {
            Hilfsfunktionen.myDebug("FEHLER: Datenbankfehler bei >" + sqlAnfrage + "<: " + e.getLocalizedMessage());
        }
        return zeilen;
    }

    /**
     * Liest Prüfungen; die Anfrage muss die Spalten SPALTEN_PRUEFUNG in dieser Reihenfolge liefern.
     */
    private ArrayList<Pruefung> lesePruefungen(String sqlAnfrage) {
        ArrayList<Pruefung> pruefungen = new ArrayList<>();
        for (String[] f : leseFelder(sqlAnfrage)) {
            pruefungen.add(new Pruefung(Integer.parseInt(f[0]), f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9],
                    f[10], f[11], f[12], f[13], f[14], f[15], f[16].isEmpty() ? 0 : Integer.parseInt(f[16])));
        }
        return pruefungen;
    }
}
