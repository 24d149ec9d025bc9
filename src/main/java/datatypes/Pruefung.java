/*
 * Holds the data of one exam as mostly string fields and turns them into text for display. The
 * constructor sets every field except the two "last" chair and recorder values. It turns a null,
 * empty or literal "null" time, day or room into "". Times are padded to HH:mm either on setZeit
 * or lazily when getZeit is read. pruefung2string builds an HTML label for the GUI, using a
 * database hint and font metrics from the first open frame. pruefung2string4DruckA3 builds a
 * plain-text variant for printing.
 */
package datatypes;

import database.DB_Anfragen;

import gui.GUI_Planeransicht;

import helper.Hilfsfunktionen;

import java.awt.Font;
import java.awt.FontMetrics;

/**
 * Dieser Datentyp beinhaltet alle Informationen einer 1. Pruefungsebene (also
 * Hauptprüfung, Vorbereitungsprüfungen wie 12345).
 *
 */
public class Pruefung implements Cloneable{
    
    private int prNR = -1;
    private String pruefer = "";
    private String pruefling = "";
    private String fach = "";
    private String vorsitz = "";
    private String protokoll = "";
    private String zeit = "";
    private String raum = "";
    private String tag = "";
    private String pgruppe = "";
    private String part = "";
    /**
     * Kept as the raw code. getZp parses it into a label, while isZp compares the raw text, so the
     * two can disagree for non-numeric values.
     */
    private String zp = "";
    private String tutor = "NN";
    /**
     * These two fields and their partner below are never set by the constructor, so they stay
     * empty until their setters are called.
     */
    private String vorsitzLetzter = "";
    private String protokollLetzter = "";
    private String oeffentlich = "0";
    private String reihenfolge = "";
    private String vbraum = "";
    private int danger = 0;


    /**
     * Object.clone copies each field. Every field is a String or an int, so the copy shares no
     * mutable state with this object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    public String getVbraum() {
        return vbraum;
    }

    public void setVbraum(String vbraum) {
        this.vbraum = vbraum;
    }

    public int getDanger() {
        return danger;
    }

    public void setDanger(int danger) {
        this.danger = danger;
    }

    public String getReihenfolge() {
        return reihenfolge;
    }

    public void setReihenfolge(String reihenfolge) {
        this.reihenfolge = reihenfolge;
    }

    public String getOeffentlich() {
        return oeffentlich;
    }

    public void setOeffentlich(String oeffentlich) {
        this.oeffentlich = oeffentlich;
    }

    public String getVorsitzLetzter() {
        return vorsitzLetzter;
    }

    public void setVorsitzLetzter(String vorsitzLetzter) {
        Hilfsfunktionen.myDebug("letzter Vorsitz: " + vorsitzLetzter);
        this.vorsitzLetzter = vorsitzLetzter;
    }

    public String getProtokollLetzter() {
        return protokollLetzter;
    }

    public void setProtokollLetzter(String protokollLetzter) {
        Hilfsfunktionen.myDebug("letzter Protokollant: " + protokollLetzter);
        this.protokollLetzter = protokollLetzter;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text. So any
     * such zp yields "" instead of a label, and callers test isEmpty() to decide whether to show a
     * ZP.
     */
    public String getZp() {
        try {
            return Hilfsfunktionen.getZPArt(Integer.parseInt(zp));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public void setZp(String zp) {
        this.zp = zp;
    }
    
    /**
     * Tests the raw text only: true for any stored value other than exactly "0".
     */
    public boolean isZp() {
        return !(zp.equals("0"));
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getFach() {
        return fach;
    }

    public void setFach(String fach) {
        this.fach = fach;
    }

    public int getPrNR() {
        return prNR;
    }

    public void setPrNR(int prNR) {
        this.prNR = prNR;
    }

    public String getProtokoll() {
        return protokoll;
    }

    public void setProtokoll(String protokoll) {
        this.protokoll = protokoll;
    }

    public String getPruefer() {
        return pruefer;
    }

    public void setPruefer(String pruefer) {
        this.pruefer = pruefer;
    }

    public String getPruefling() {
        return pruefling;
    }

    public void setPruefling(String pruefling) {
        this.pruefling = pruefling;
    }

    public String getVorsitz() {
        return vorsitz;
    }

    public void setVorsitz(String vorsitz) {
        this.vorsitz = vorsitz;
    }

    public String getPgruppe() {
        return pgruppe;
    }

    public void setPgruppe(String pgruppe) {
        this.pgruppe = pgruppe;
    }

    /**
     * Only time, day and room are cleaned up here. All other strings are stored as passed,
     * including null. The time is not padded here; getZeit pads it later.
     */
    public Pruefung(int prNR, String pruefer, String pruefling, String fach, String vorsitz, String protokoll, String zeit, String raum, String tag, String pgruppe, String part, String zp, String tutor, String oeffentlich, String reihenfolge, String vbraum, int danger) {
        Hilfsfunktionen.myDebug("Pruefungen-Konstruktor 2");
        if (zeit == null || zeit.isEmpty() || zeit.equalsIgnoreCase("null")) {
            zeit = "";
        }
        if (tag == null || tag.isEmpty() || tag.equalsIgnoreCase("null")) {
            tag = "";
        }
        if (raum == null || raum.isEmpty() || raum.equalsIgnoreCase("null")) {
            raum = "";
        }
        this.prNR = prNR;
        this.pruefer = pruefer;
        this.pruefling = pruefling;
        this.fach = fach;
        this.vorsitz = vorsitz;
        this.protokoll = protokoll;
        this.zeit = zeit;
        this.raum = raum;
        this.tag = tag;
        this.pgruppe = pgruppe;
        this.part = part;
        this.zp = zp;
        this.tutor = tutor;
        this.vbraum = vbraum;
        this.oeffentlich = oeffentlich;
        this.reihenfolge = reihenfolge;
        this.danger = danger;
    }

    /**
     * Calls getZeit, which may rewrite the stored time into HH:mm as a side effect of logging.
     */
    public void showPruefung() {
        Hilfsfunktionen.myDebug("PRÜFUNG --->>> prNR: " + prNR + ", Prue: " + getPruefer() + ", Pr: " + getPruefling() + ", F: " + getFach() + ", V: " + getVorsitz() + ", P: " + getProtokoll() + ", Z: " + getZeit() + ", R: " + getRaum() + ", T: " + getTag() + ", PG: " + getPgruppe() + ", P-Art: " + getPart() + ", ZP: " + getZp() + ", Tutor: " + getTutor() + ", öffentlich: " + getOeffentlich() + ", Reihenfolge: " + getReihenfolge() + ", VB-Raum: " + getVBRaum());
    }

    /**
     * Prüfung wird zum Bildschirmanzeigen formatiert, wenn diese Pruefung
     * selektiert wurde.
     *
     * @param db Datenbank
     *
     * @return HTML-Text der Pruefung
     */
    public String pruefung2string(DB_Anfragen db) {
        // Logs the full exam first, which also normalizes the stored time via getZeit.
        this.showPruefung();

        int fontsize = 14;

        Hilfsfunktionen.myDebug("============= ZP? " + getZp() + " ================= " + getPart());
        // The exam number is mapped to its exam group, and that group's hint is fetched. A
        // non-empty hint turns the student's name red.
        String hint = db.getHinweis(db.getPGruppeFromPrNr(this.prNR));
        String hintColor = " color='red' ";
        if (hint.isEmpty()) {
            hintColor = "";
        }

        // Measures text in a bold 14pt version of the first frame's font, so the shortening below
        // matches how the label is rendered. At least one frame must already exist.
        FontMetrics fm = GUI_Planeransicht.getFrames()[0].getFontMetrics(new Font(GUI_Planeransicht.getFrames()[0].getFont().getFontName(), Font.BOLD, fontsize));

        /**
         * Name des Prueflings auf die Anzeigebreite kuerzen.
         */
        String s = Hilfsfunktionen.verkuerzeString(this.getPruefling(), fm, 195);
        // s holds the student's name shortened to fit 195 pixels at that font.
        String infotext;
        // The ZP suffix appears only when getZp produced a label, i.e. when zp parsed as a number.
        if (!this.getZp().isEmpty()) {
            infotext = "<html><body style=\"font-size:" + fontsize + "pt\">" + "<b" + hintColor + ">" + s + "</b> (" + this.getPart() + ", <b>ZP" + this.getZp() + "</b>) <br>";
        } else {
            infotext = "<html><body style=\"font-size:" + fontsize + "pt\">" + "<b" + hintColor + ">" + s + "</b> (" + this.getPart() + ") <br>";
        }
        infotext += "F: <b>" + this.getFach() + "</b> ";
        infotext += "L: <b>" + this.getPruefer() + "</b> ";
        // A null or blank chair is shown as "--", so the label always has a V: entry.
        if (getVorsitz() != null && !(getVorsitz().trim().equals(""))) {
            infotext += "V: <b>" + this.getVorsitz() + "</b> ";
        } else {
            infotext += "V: <b>--</b> ";
        }
        // Same placeholder rule as for the chair, applied to the recorder.
        if (getProtokoll() != null && !(getProtokoll().trim().equals(""))) {
            infotext += "P: <b>" + this.getProtokoll() + "</b> ";
        } else {
            infotext += "P: <b>--</b> ";
        }
        // getVBRaum already replaces a null or empty room with "-", so this shows either the room
        // or "-".
        if (getVBRaum() != null) {
            infotext += "VB: <b>" + this.getVBRaum() + "</b> ";
        } else {
            infotext += "VB: <b>-</b> ";
        }
        // The exam number closes the label so the selected exam can be identified.
        infotext += "(" + this.getPrNR() + ")</body></html> ";
        return infotext;
    }

    /**
     * Plain-text counterpart without HTML or width shortening. It uses "-" as the placeholder, and
     * no space separates the closing parenthesis from "F:". For example, part "A" and subject "M"
     * with no chair or recorder gives "<name> (A)F: M L: <teacher> V: - P: - VB: - ".
     */
    public String pruefung2string4DruckA3() {
        Hilfsfunktionen.myDebug("============= ZP? " + getZp() + " ================= " + getPart());
        String infotext;
        if (!this.getZp().isEmpty()) {
            infotext = this.pruefling + " (" + this.getPart() + ", ZP" + this.getZp() + ")";
        } else {
            infotext = this.pruefling + " (" + this.getPart() + ")";
        }
        infotext += "F: " + this.getFach() + " ";
        infotext += "L: " + this.getPruefer() + " ";
        if (getVorsitz() != null && !(getVorsitz().trim().equals(""))) {
            infotext += "V: " + this.getVorsitz() + " ";
        } else {
            infotext += "V: - ";
        }
        if (getProtokoll() != null && !(getProtokoll().trim().equals(""))) {
            infotext += "P: " + this.getProtokoll() + " ";
        } else {
            infotext += "P: - ";
        }

        if (getVBRaum() != null) {
            infotext += "VB: " + this.getVBRaum() + " ";
        } else {
            infotext += "VB: - ";
        }
        return infotext;
    }
    
    public String getTutor() {
        return tutor;
    }
    
    public void setTutor(String tutor) {
        this.tutor = tutor;
    }
    
    public String getRaum() {
        return raum;
    }
    
    public void setRaum(String raum) {
        this.raum = raum;
    }
    
    public String getTag() {
        return tag;
    }
    
    public void setTag(String tag) {
        this.tag = tag;
    }
    
    /**
     * Die Zeit wird mit zweistelligen Stunden und Minuten geliefert.
     *
     * @return Zeit im Format HH:mm oder leer
     */
    public String getZeit() {
        // Splitting happens before the blank check. A blank time is returned unchanged, but a
        // non-blank one must contain a colon, since temp[1] is read.
        String[] temp = zeit.split(":");
        
        if (!zeit.trim().equals("")) {
            // Each part is padded to two digits and written back into the field, e.g. "9:5"
            // becomes "09:05". Parts with two or more digits are left as they are.
            if (temp[0].length() < 2) {
                temp[0] = "0" + temp[0];
            }
            if (temp[1].length() < 2) {
                temp[1] = "0" + temp[1];
            }
            this.zeit = temp[0] + ":" + temp[1];
        }
        
        return zeit;
    }
    
    /**
     * Die Zeit einer Pruefung wird hier eingetragen. Der String kann leer
     * sein und ist nicht gleich null. Also Pruefe IMMER mit isEmpty() zu
     * Beginn! Zeiten wie 9:00 werden als HH:mm gespeichert, also 09:00.
     *
     * @param zeit Zeit im Format h:mm
     */
    public void setZeit(String zeit) {
        // A blank value is stored as "". Otherwise the same padding as in getZeit applies, so
        // "9:00" is stored as "09:00" and "10:30" stays unchanged. Non-blank input must contain a
        // colon.
        if (zeit.trim().isEmpty()) {
            this.zeit = "";
        } else {
            String[] temp = zeit.split(":");
            if (temp[0].length() < 2) {
                temp[0] = "0" + temp[0];
            }
            if (temp[1].length() < 2) {
                temp[1] = "0" + temp[1];
            }
            this.zeit = temp[0] + ":" + temp[1];
        }
    }
    
    /**
     * The room is trimmed before storing, so s must not be null.
     */
    public void setVBRaum(String s) {
        this.vbraum = s.trim();
    }

    /**
     * Both null and "" fall back to "-", so callers never receive null or an empty room.
     */
    public String getVBRaum() {
        if (vbraum != null && !vbraum.isEmpty()) {
            return vbraum;
        }
        return "-";
    }

}
