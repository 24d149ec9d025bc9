/*
 * Sets up a plan with conflicts, opens the plausibility window and reads the row counts of its
 * four result tables and whether showSchnellsuche is enabled. It then deletes the conflicting
 * exams, clicks neuPruefen and expects every table to be empty and the button disabled. zeilen
 * condenses that state into one comparable string.
 */
package gui;

import static database.TestDatenbank.feld;
import static database.TestDatenbank.pruefung;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import database.DB_Anfragen;
import database.TestDatenbank;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GUI_PlausibilitaetspruefungTest {

    /**
     * Reads on the event thread; the text leaves the lambda through a one-element array, and
     * reflection exceptions are wrapped because a Runnable cannot throw checked ones. The result
     * looks like "2 2 1 1 true".
     */
    private static String zeilen(GUI_Plausibilitaetspruefung fenster) throws Exception {
        String[] erg = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                erg[0] = "";
                for (int i = 1; i <= 4; i++) {
                    erg[0] += ((JTable) feld(fenster, "plauTab" + i)).getRowCount() + " ";
                }
                erg[0] += ((JButton) feld(fenster, "showSchnellsuche")).isEnabled();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return erg[0];
    }

    @Test
    void zeigtFehlerUndNachDemBehebenKeine() throws Exception {
        DB_Anfragen db = TestDatenbank.oeffne("plan");
        // Exams 1 and 2 share date, time and room A101, and exams 1 and 3 share the pupil Müller
        // and the chair SCH at the same time; exam 3 has an empty protocol.
        pruefung("plan", 1, "Müller", "Ma", "MEI", "SCH", "KRA", "2027-03-01", "08:30", "A101");
        pruefung("plan", 2, "Schäfer", "De", "HUB", "ALT", "LAN", "2027-03-01", "08:30", "A101");
        pruefung("plan", 3, "Müller", "En", "WEB", "SCH", "", "2027-03-01", "08:30", "B202");
        GUI_Plausibilitaetspruefung fenster = new GUI_Plausibilitaetspruefung(db);
        SwingUtilities.invokeAndWait(() -> fenster.setVisible(true));

        String stand = "";
        // The tables fill asynchronously, so the state is polled up to 50 times at 100 ms until it
        // matches.
        for (int i = 0; i < 50 && !stand.equals("2 2 1 1 true"); i++) {
            Thread.sleep(100);
            stand = zeilen(fenster);
        }
        assertEquals("2 2 1 1 true", stand);
        // Row 1, column 3 of the first table holds the pupil of the second exam, Schäfer.
        assertEquals("Schäfer", ((JTable) feld(fenster, "plauTab1")).getValueAt(1, 3));
        // leeres letztes Feld (Protokoll 2) bleibt eine eigene Spalte
        assertEquals("", ((JTable) feld(fenster, "plauTab3")).getValueAt(0, 13));

        // Only exam 1 remains, so nothing can collide any more.
        TestDatenbank.sql("plan", "DELETE FROM pruefungen WHERE prNR > 1");
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JButton) feld(fenster, "neuPruefen")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // No polling here: the recheck's results must already be in place when zeilen's task runs
        // on the event thread after the click.
        assertEquals("0 0 0 0 false", zeilen(fenster));
        SwingUtilities.invokeAndWait(fenster::dispose);
        // dispose releases the native window resources, so the window is no longer displayable.
        assertFalse(fenster.isDisplayable());
        db.db_close();
    }
}
