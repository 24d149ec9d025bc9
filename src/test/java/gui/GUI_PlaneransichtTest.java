/*
 * Opens the planner view on two exams, one scheduled and one without date or time. It checks the
 * rows of the list and the info text shown for a selected row, reading the private fields liste
 * and info by reflection.
 */
package gui;

import static database.TestDatenbank.feld;
import static database.TestDatenbank.pruefung;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import database.DB_Anfragen;
import database.TestDatenbank;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GUI_PlaneransichtTest {

    @Test
    void listeZeigtJedePruefungUndAuswahlIhreDaten() throws Exception {
        DB_Anfragen db = TestDatenbank.oeffne("plan");
        pruefung("plan", 1, "Müller", "Ma", "MEI", "SCH", "KRA", "2027-03-01", "08:30", "A101");
        pruefung("plan", 2, "Schäfer", "De", "HUB", "", "", null, null, "");
        GUI_Planeransicht fenster = new GUI_Planeransicht(db);
        SwingUtilities.invokeAndWait(() -> fenster.setVisible(true));

        JList<String> liste = feld(fenster, "liste");
        ListModel<String> zeilen = liste.getModel();
        assertEquals(2, zeilen.getSize());
        // The unscheduled exam comes first; the scheduled row is date, time and room separated by
        // two spaces, then the name and subject after padding that the regex " +" allows for.
        assertTrue(zeilen.getElementAt(0).contains("Schäfer"), zeilen.getElementAt(0));
        assertTrue(zeilen.getElementAt(1).matches("2027-03-01  08:30  A101 +Müller +Ma"), zeilen.getElementAt(1));

        SwingUtilities.invokeAndWait(() -> liste.setSelectedIndex(1));
        String text = ((JLabel) feld(fenster, "info")).getText();
        // The info text must equal pruefung2string of the second element of getPruefungen(""), so
        // list index 1 and that list's order refer to the same exam here.
        assertEquals(db.getPruefungen("").get(1).pruefung2string(db), text);
        assertTrue(text.contains("Müller") && text.contains("MEI"), text);
        SwingUtilities.invokeAndWait(fenster::dispose);
        db.db_close();
    }
}
