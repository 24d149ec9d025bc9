package helper;

import config.PConfig;

import java.awt.FontMetrics;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Statische Hilfsfunktionen, die von allen Teilen des Programms verwendet werden.
 */
public final class Hilfsfunktionen {

    private Hilfsfunktionen() {
    }

    /**
     * Gibt einen Text zur Fehlersuche aus, aber nur im Debug-Modus.
     *
     * @param text Der auszugebende Text
     */
    public static void myDebug(String text) {
        if (PConfig.getDebug()) {
            System.out.println(text);
        }
    }

    /**
     * Prüft, ob eine Datei existiert.
     *
     * @param pfad Pfad der Datei
     * @return true, wenn die Datei existiert
     */
    public static boolean existiertDatei(String pfad) {
        return new File(pfad).isFile();
    }

    /**
     * Zerlegt einen Text an einem Trenner. Leere Felder bleiben an ihrer Stelle erhalten,
     * z.B. "a##c" mit "#" ergibt "a", "", "c".
     *
     * @param text Der zu zerlegende Text
     * @param trenner Der Trenner (kein regulärer Ausdruck)
     * @return Die Felder zwischen den Trennern
     */
    public static String[] trenneString(String text, String trenner) {
        return text.split(Pattern.quote(trenner), -1);
    }

    /**
     * Liefert die Kurzbezeichnung der Art einer Zusatzprüfung, die in der Anzeige direkt hinter
     * "ZP" steht.
     *
     * @param art 0 = keine Zusatzprüfung, 1 = freiwillige, 2 = verpflichtende Zusatzprüfung
     * @return Kurzbezeichnung oder "", wenn es keine Zusatzprüfung ist
     */
    public static String getZPArt(int art) {
        switch (art) {
            case 1:
                return "-frw";
            case 2:
                return "-pfl";
            default:
                return "";
        }
    }

    /**
     * Kürzt einen Text so, dass er in die gegebene Breite passt; ein gekürzter Text endet auf
     * "...".
     *
     * @param text Der Text
     * @param fm Die Schriftmetrik, mit der gemessen wird
     * @param breite Die verfügbare Breite in Pixeln
     * @return Der Text oder seine gekürzte Form
     */
    public static String verkuerzeString(String text, FontMetrics fm, int breite) {
        if (fm.stringWidth(text) <= breite) {
            return text;
        }
        String kurz = text;
        while (!kurz.isEmpty() && fm.stringWidth(kurz + "...") > breite) {
            kurz = kurz.substring(0, kurz.length() - 1);
        }
        return kurz + "...";
    }

    /**
     * Prüft, ob ein Text eine ganze Zahl ist.
     *
     * @param text Der Text
     * @return true für z.B. "30" oder "0", false für "abc" oder "3a"
     */
    public static boolean istZahl(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Lädt ein Icon für die Meldungsfenster aus /resources/.
     *
     * @param parent Das Fenster, das die Meldung zeigt
     * @param name Name des Icons ohne Endung, z.B. "warning" oder "success"
     * @return Das Icon
     */
    public static ImageIcon getImageIcon(JFrame parent, String name) {
        myDebug("INFO: lade Icon " + name + " für " + parent);
        return new ImageIcon(Hilfsfunktionen.class.getResource("/resources/" + name + ".png"));
    }

    /**
     * Schreibt Zeilen in UTF-8 in eine Datei, eine Zeile je Eintrag.
     *
     * @param dateiname Pfad der Datei
     * @param zeilen Die Zeilen
     * @return true, wenn die Datei geschrieben wurde
     */
    public static boolean schreibeInDatei(String dateiname, ArrayList<String> zeilen) {
        try {
            Files.write(Path.of(dateiname), zeilen, StandardCharsets.UTF_8);
            return true;
        } catch (IOException e) {
            myDebug("FEHLER: Datei " + dateiname + " konnte nicht geschrieben werden: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Setzt ein Fenster in die Mitte des Bildschirms.
     *
     * @param fenster Das Fenster
     */
    public static void centerFrame(Window fenster) {
        fenster.setLocationRelativeTo(null);
    }
}
