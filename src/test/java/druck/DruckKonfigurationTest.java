/*
 * Checks the static print-layout helpers: the extra row height for each size label and the column
 * names and weights that the column builders return. gewichte flattens a column list into
 * "name=weight" pairs joined by commas, so that a whole layout is compared in one assertEquals.
 */
package druck;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DruckKonfigurationTest {

    private static String gewichte(ArrayList<Drucken2_Konfiguration_Spalten.Spalte> spalten) {
        return spalten.stream().map(s -> s.getSpaltenname() + "=" + s.getGewicht()).collect(Collectors.joining(","));
    }

    @Test
    void zeilenhoehenZusatzJeBezeichnung() {
        // A label outside the known ones, such as "riesig", gives 0, the same as "NORMAL".
        assertEquals(List.of(0, 5, 10, 20, 0), List.of(Drucken2_Konfiguration.getZeilenhoehenZusatz("NORMAL"),
                Drucken2_Konfiguration.getZeilenhoehenZusatz("Größer"), Drucken2_Konfiguration.getZeilenhoehenZusatz("GROß"),
                Drucken2_Konfiguration.getZeilenhoehenZusatz("sehr groß"), Drucken2_Konfiguration.getZeilenhoehenZusatz("riesig")));
    }

    @Test
    void spaltenbreitenTeilenDenRest() {
        // Fixed columns keep their own weights, and each repeated column of one kind gets the same
        // weight, here 23 for each of the three visitor columns.
        assertEquals("Beg. Prüf.=11,Prüfling=14,Fach=7,Besucher 1=23,Besucher 2=23,Besucher 3=23",
                gewichte(Drucken2_Konfiguration_Spalten.getDruckBesucherliste_columns(3)));
        // The quick view starts with an unnamed column followed by one column per number in the
        // list, all weighted 14.
        assertEquals("=14,1=14,2=14,3=14,4=14,5=14,6=14",
                gewichte(Drucken2_Konfiguration_Spalten.getDruckSchnellansicht_columns(new ArrayList<>(List.of(1, 2, 3, 4, 5, 6)))));
        // Each time column takes its name from the middle part of a '#'-separated entry, so
        // "1#08:00#x" becomes "08:00".
        assertEquals("Lehrkraft=6,08:00=23,09:00=23,10:00=23,11:00=23",
                gewichte(Drucken2_Konfiguration_Spalten.getDruckEinsatzplan_columns(
                        new ArrayList<>(List.of("1#08:00#x", "2#09:00#x", "3#10:00#x", "4#11:00#x")))));
    }

    @Test
    void aufsichtsplanMitUndOhneRaumPraefix() {
        ArrayList<String> raeume = new ArrayList<>(List.of("101"));
        // With true the room column is named "Raum 101"; with false it is named just "101"; every
        // weight is 1.
        assertEquals("Beginn=1,Ende=1,Raum 101=1", gewichte(Drucken2_Konfiguration_Spalten.getDruckAufsichtsplan_2_columns(raeume, true)));
        assertEquals("Beginn=1,Ende=1,101=1", gewichte(Drucken2_Konfiguration_Spalten.getDruckAufsichtsplan_2_columns(raeume, false)));
    }
}
