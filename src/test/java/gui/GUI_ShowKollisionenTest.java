/*
 * Checks the collision dialog against timetable data. While a lesson of MEI overlaps that
 * teacher's exam, the examiner area lists the exam. After the timetable is emptied and refresh is
 * clicked, the dialog must say that timetable data is missing and that there are no examiner
 * collisions.
 */
package gui;

import static database.TestDatenbank.feld;
import static database.TestDatenbank.pruefung;
import static database.TestDatenbank.warte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import database.DB_Anfragen;
import database.TestDatenbank;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GUI_ShowKollisionenTest {

    @Test
    void zeigtKollisionUndFehlendenStundenplan() throws Exception {
        DB_Anfragen db = TestDatenbank.oeffne("plan");
        // 2027-03-01 ist ein Montag
        pruefung("plan", 1, "Müller", "Ma", "MEI", "SCH", "KRA", "2027-03-01", "08:30", "A101");
        // A lesson for MEI on day 1, Monday, from 08:00 to 09:00, which covers the exam start at
        // 08:30.
        TestDatenbank.sql("plan", "INSERT INTO stundenplan VALUES ('MEI', 1, '08:00', '09:00')");
        GUI_ShowKollisionen dialog = GUI_ShowKollisionen.getInstance(new JFrame(), db);
        SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));

        JTextArea pruefer = feld(dialog, "kollisionenStundenplan0");
        // The text area is filled asynchronously, so the test waits until it is non-empty.
        assertTrue(warte(() -> !pruefer.getText().isEmpty()));
        assertEquals("MEI - Müller - Ma - 2027-03-01 - 08:30 - A101\n", pruefer.getText());

        TestDatenbank.sql("plan", "DELETE FROM stundenplan");
        JLabel refresh = feld(dialog, "refresh");
        // refresh is a JLabel, so a click is simulated by dispatching a synthetic MOUSE_CLICKED
        // event with click count 1 on the event thread; the following assertions run right after
        // it.
        SwingUtilities.invokeAndWait(() -> refresh.dispatchEvent(
                new MouseEvent(refresh, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertEquals("Die Stundenplandaten sind nicht importiert", ((JLabel) feld(dialog, "lbl_stdplan")).getText());
        assertEquals("Keine Kollisionen für Prüfer gefunden.", pruefer.getText());
        SwingUtilities.invokeAndWait(dialog::dispose);
        db.db_close();
    }
}
