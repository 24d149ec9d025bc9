/*
 * Drives the export dialog for planning data through its Swing controls and checks the CSV it
 * writes to the Export directory. The test opens a database with one scheduled exam and one
 * unscheduled exam. getInstance runs on a separate thread that is joined after the export, so the
 * test thread stays free to find the dialog, type a minute count, click export and close the
 * message that follows. An invalid count must leave no file, while 30 must produce exactly one
 * file with a header and one data row.
 */
package exports;

import static database.TestDatenbank.feld;
import static database.TestDatenbank.pruefung;
import static database.TestDatenbank.warte;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import config.PConfig;

import database.DB_Anfragen;
import database.TestDatenbank;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class Export_PlanungsdatenTest {

    /**
     * getVerzeichnis is joined to "Export" without a separator, so it must end in one itself.
     */
    private static final File EXPORT = new File(PConfig.getVerzeichnis() + "Export");

    /**
     * Trägt die Minuten ein, klickt "exportieren" und schließt die Meldung mit dem Titel.
     */
    private static void exportiere(Export_Planungsdaten dialog, String minuten, String titel) throws Exception {
        JTextField feld = feld(dialog, "vorbereitungszeit");
        JButton export = feld(dialog, "export");
        // invokeLater instead of invokeAndWait, because the click opens a message window that may
        // block the event thread until it is closed, which would stall a waiting caller.
        SwingUtilities.invokeLater(() -> {
            feld.setText(minuten);
            export.doClick();
        });
        // The message is recognised only by being a showing JDialog with the given title, "Fehler"
        // or "Erfolg".
        Window meldung = sichtbar(w -> w instanceof JDialog d && titel.equals(d.getTitle()));
        SwingUtilities.invokeAndWait(meldung::dispose);
    }

    /**
     * Wartet, bis ein passendes Fenster sichtbar ist, und liefert es.
     */
    private static Window sichtbar(Predicate<Window> passt) throws Exception {
        // A one-element array carries the result out of the lambda, which can only capture
        // effectively final locals; if several windows match, the last one wins.
        Window[] gefunden = new Window[1];
        assertTrue(warte(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && passt.test(w)) {
                    gefunden[0] = w;
                }
            }
            return gefunden[0] != null;
        }));
        return gefunden[0];
    }

    @Test
    void exportiertGesetztePruefungenNurMitMinutenzahl() throws Exception {
        DB_Anfragen db = TestDatenbank.oeffne("plan");
        pruefung("plan", 1, "Müller", "Ma", "MEI", "SCH", "KRA", "2027-03-01", "09:00", "A101");
        pruefung("plan", 2, "Schäfer", "De", "HUB", "", "", null, null, "");
        // Files left over from earlier runs are removed so that the file count below is exact.
        if (EXPORT.exists()) {
            for (File f : EXPORT.listFiles()) {
                Files.delete(f.toPath());
            }
        }
        JFrame frame = new JFrame();
        Thread aufruf = new Thread(() -> Export_Planungsdaten.getInstance(frame, db));
        aufruf.start();
        Export_Planungsdaten dialog = (Export_Planungsdaten) sichtbar(w -> w instanceof Export_Planungsdaten);

        // "abc" is not a number, so an error message is expected and no file may appear: either
        // the directory is absent or it is empty.
        exportiere(dialog, "abc", "Fehler");
        assertTrue(!EXPORT.exists() || EXPORT.list().length == 0);
        exportiere(dialog, "30", "Erfolg");
        // The join waits at most 5 seconds and does not fail if the thread is still running.
        aufruf.join(5000);

        File[] dateien = EXPORT.listFiles();
        assertEquals(1, dateien.length);
        assertTrue(dateien[0].getName().matches("Export_Planungsdaten_\\d{14}\\.csv"), dateien[0].getName());
        List<String> zeilen = Files.readAllLines(dateien[0].toPath(), StandardCharsets.UTF_8);
        assertEquals(2, zeilen.size());
        assertTrue(zeilen.get(0).startsWith("VP_pruefling; VP_fach;"), zeilen.get(0));
        // Only exam 1 is exported, because exam 2 has no date or time; the time comes before the
        // date, 30 is the minute count, and 08:30 is the start 09:00 minus 30 minutes.
        assertEquals("Müller;Ma;MEI;SCH;KRA;09:00;2027-03-01;A101;1;1;1;MP;0;TUT;0;30;08:30", zeilen.get(1));
        db.db_close();
    }
}
