/*
 * Collects shared constants: placeholder entries for selection lists, the expected header lines of
 * LUSD CSV imports, separators, console colour codes, database keys and default values for colours
 * per exam type, file names, update result codes, and two enums for week parity and timetable
 * programs. Colour keys and their defaults pair up by name, COLOR_X with DEFAULT_COLOR_X. Values
 * are fixed at class initialization, except the two non-final protocol prefixes.
 */
package constants;

/**
 * Enthält die Konstanten sowohl für Verzeichnisse, Dateinamen, Bezeichnungen...
 */
public final class MyConstants {


    /**
     * Platform file separator read once at class load, backslash on Windows and slash on Unix-like
     * systems.
     */
    public static final String SEPARATOR = System.getProperty("file.separator");

    /** Wenn entsprechende Auswahlen nicht erfolgen wurden, Vorgabe bei Combobox  **/
    public static final String BITTEWAEHLEN = "-- bitte wählen --";
    public static final String ALLE = "-- ALLE --";
    public static final String ALLETAGE = "-- alle Tage --";
    public static final String ALLERAEUME = "-- alle Räume --";



    /**
     * The backslash at each line end suppresses the newline, so the text block yields one line of
     * semicolon-separated column names; the same names recur in groups, so these columns can only
     * be told apart by position, not by name.
     */
    public static final String LUSD_HEADER_ABITURIENTEN = """
                    SLR_Name;SLR_Vorname;LEH_Tutor;FAC_Pruefungsfach;\
                    LEH_Pruefer;FAC_Schriftlich;FAC_Muendlich;FAC_Pruefungsfach;LEH_Pruefer;FAC_Schriftlich;FAC_Muendlich;\
                    FAC_Pruefungsfach;LEH_Pruefer;FAC_Schriftlich;FAC_Muendlich;FAC_Pruefungsfach;LEH_Pruefer;FAC_Muendlich;FAC_NachPruefung;\
                    FAC_Pruefungsfach;LEH_Pruefer;FAC_Muendlich;FAC_NachPruefung;FAC_Zusatz;\
                    SLR_Durchschnittsnote;SLR_Gesamtpunktzahl;Punkte_LK;Punkte_GK;Punkte_Abiturbereich""";

    /**
     * Same single-line form; split on CSVDELIMETER it gives eight column names.
     */
    public static final String LUSD_HEADER_LEHRER = """
            FAC_Fachkuerzel;FAC_FachBezeichnung;KLA_Kuerzel;LEH_Vorname;LEH_Nachname;\
            KLA_SchulID;FDS_ID;LDFDS_IstGruppensprecher""";

    /**
     * Fits on one line, so no continuation is needed; it holds six column names.
     */
    public static final String LUSD_HEADER_ZUSATZPR = """
            SLR_Nachname;SLR_Vorname;KLA_Kuerzel;SBK_PersonalKuerzelDerSchule;FAC_FachBezeichnung;Feld006""";

    public static final String FILENAME_ZUORDNUNGZEITEN_AUFSICHTEN = "apzeiten.txt";
    public static final String EXPORTFILENAME_PLANUNGSDATEN = "Export_Planungsdaten";
    public static final String EXPORTFILENAME_OVERVIEW = "Export_Uebersicht";
    /**
     * Matches the separator used inside the LUSD header constants above.
     */
    public static final String CSVDELIMETER = ";";

    /**
     * ANSI escape sequences for console output: ANSI_RESET restores default attributes and each of
     * the others sets a foreground colour.
     */
    public static final String ANSI_RESET = "\u001B[0m";
    public static final String ANSI_BLACK = "\u001B[30m";
    public static final String ANSI_RED = "\u001B[31m";
    public static final String ANSI_GREEN = "\u001B[32m";
    public static final String ANSI_YELLOW = "\u001B[33m";
    public static final String ANSI_BLUE = "\u001B[34m";
    public static final String ANSI_PURPLE = "\u001B[35m";
    public static final String ANSI_CYAN = "\u001B[36m";
    public static final String ANSI_WHITE = "\u001B[37m";


    /**
     * The short separator is contained in the long one, so text joined with "###" must be split on
     * "###" first; splitting "a###b" on "#" yields "a", "", "", "b".
     */
    public static final String DB_FIELDSEPARATOR_LONG = "###";
    public static final String DB_FIELDSEPARATOR_SHORT = "#";


    //Arten
    public static final String PRARTEN_ALLE = "alle";
    /**
     * Type codes whose lower-case form appears inside the colour keys below, e.g. MP in
     * color_mp_ready_tc.
     */
    public static final String PRARTEN_MP = "MP";
    public static final String PRARTEN_PR = "PR";
    public static final String PRARTEN_BLL = "BLL";
    public static final String PRARTEN_PP="PP";             //Projektprüfung

    // Farben für Arten, TC = TextColor, BC = BackgroundColor, je "not/ready"
    // Konstanten für DB
    public static final String COLOR_MP_NOTREADY_TC = "color_mp_notready_tc";
    public static final String COLOR_MP_NOTREADY_BC = "color_mp_notready_bc";
    public static final String COLOR_MP_READY_TC ="color_mp_ready_tc";
    public static final String COLOR_MP_READY_BC = "color_mp_ready_bc";

    public static final String COLOR_PR_NOTREADY_TC = "color_pr_notready_tc";
    public static final String COLOR_PR_NOTREADY_BC = "color_pr_notready_bc";
    public static final String COLOR_PR_READY_TC ="color_pr_ready_tc";
    public static final String COLOR_PR_READY_BC = "color_pr_ready_bc";

    public static final String COLOR_PP_READY_TC ="color_pp_ready_tc";
    public static final String COLOR_PP_READY_BC = "color_pp_ready_bc";
    public static final String COLOR_PP_NOTREADY_TC ="color_pp_notready_tc";
    public static final String COLOR_PP_NOTREADY_BC = "color_pp_notready_bc";

    public static final String COLOR_BLL_NOTREADY_TC = "color_bll_notready_tc";
    public static final String COLOR_BLL_NOTREADY_BC = "color_bll_notready_bc";
    public static final String COLOR_BLL_READY_TC ="color_bll_ready_tc";
    public static final String COLOR_BLL_READY_BC = "color_bll_ready_bc";

    public static final String COLOR_ZP_NOTREADY_TC = "color_zp_notready_tc";
    public static final String COLOR_ZP_NOTREADY_BC = "color_zp_notready_bc";
    public static final String COLOR_ZP_READY_TC ="color_zp_ready_tc";
    public static final String COLOR_ZP_READY_BC = "color_zp_ready_bc";


    public static final String COLOR_PAUSE_TC = "color_pause_tc";
    public static final String COLOR_PAUSE_BC = "color_pause_bc";
    public static final String COLOR_KOPPLUNG_TC = "color_kopplung_tc";      // z.B. Oberstufenmathe
    public static final String COLOR_KOPPLUNG_BC = "color_kopplung_bc";



   // Standardfarben für Arten (geben Konvention zwischen Farbe und Bedeutung wieder)
    public static final String DEFAULT_COLOR_MP_NOTREADY_TC = "r=0,g=0,b=0";                   // schwarz
    public static final String DEFAULT_COLOR_MP_NOTREADY_BC = "r=255,g=255,b=255";             // weiß
    public static final String DEFAULT_COLOR_MP_READY_TC = "r=0,g=0,b=0";                      // schwarz
    public static final String DEFAULT_COLOR_MP_READY_BC = "r=204,g=255,b=204";                // hellgrün
    public static final String DEFAULT_COLOR_PR_NOTREADY_TC = "r=0,g=0,b=0";                   // schwarz
    public static final String DEFAULT_COLOR_PR_NOTREADY_BC = "r=255,g=153,b=102";             // hellorange
    public static final String DEFAULT_COLOR_PR_READY_TC = "r=0,g=0,b=0";                      // schwarz
    public static final String DEFAULT_COLOR_PR_READY_BC = "r=255,g=204,b=153";                // hellorange
    public static final String DEFAULT_COLOR_PP_NOTREADY_TC ="r=255,g=255,b=255";              // weiss
    public static final String DEFAULT_COLOR_PP_NOTREADY_BC = "r=59,g=29,b=70";                //ca. dunkles violet
    public static final String DEFAULT_COLOR_PP_READY_TC ="r=255,g=255,b=255";                 // weiss
    public static final String DEFAULT_COLOR_PP_READY_BC = "r=52,g=10,b=69";                   //ca. dunkles violet
    public static final String DEFAULT_COLOR_BLL_NOTREADY_TC = "r=255,g=255,b=255";            // weiss
    public static final String DEFAULT_COLOR_BLL_NOTREADY_BC = "r=0,g=204,b=204";              // türkis
    public static final String DEFAULT_COLOR_BLL_READY_TC = "r=255,g=255,b=255";               // weiss
    public static final String DEFAULT_COLOR_BLL_READY_BC = "r=0,g=153,b=153";                 // türkis
    public static final String DEFAULT_COLOR_ZP_NOTREADY_TC = "r=0,g=0,b=0";                   // schwarz
    public static final String DEFAULT_COLOR_ZP_NOTREADY_BC = "r=102,g=153,b=255";             // hellblau
    public static final String DEFAULT_COLOR_ZP_READY_TC = "r=255,g=255,b=255";                // weiss
    public static final String DEFAULT_COLOR_ZP_READY_BC = "r=0,g=51,b=204";                   // blau
    public static final String DEFAULT_COLOR_PAUSE_TC = "r=255,g=255,b=255";                   // weiss
    public static final String DEFAULT_COLOR_PAUSE_BC = "r=0,g=0,b=0";                         // schwarz
    public static final String DEFAULT_COLOR_KOPPLUNG_TC = "r=0,g=0,b=0";                      // schwarz
    public static final String DEFAULT_COLOR_KOPPLUNG_BC = "r=204,g=102,b=255";                // lila

    /**
     * These two have no COLOR_ key and no exam type: a text colour and the fill for empty tiles.
     */
    public static final String DEFAULT_FOREGROUND_DARK = "r=33,g=33,b=33";                     // dunkelgrau für Schriften
    public static final String DEFAULT_BACKGROUND_EMPTY = "r=210,g=210,b=210";                 // hellgrau für leere Kacheln


    public static final String FILENAME_FARBEN = "meinefarben.txt";
    public static final String FILENAME_FARBEN_DEFAULT = "standardfarben.txt";
    public static final String FILENAME_TITEL = "titel.csv";                       // für gespeicherte aktuelle Titel
    /**
     * Compared as text, so a computed CRC32 must be formatted the same way, as eight lower-case
     * hex digits, to match.
     */
    public static final String COLOR_DEFAULTFILE_CHECKSUM_CRC32 = "f3ab64dc";
    /**
     * Uses #rrggbb notation instead of the r=,g=,b= form; here red 0, green 153, blue 204.
     */
    public static final String DEFAULT_COLOR = "#0099cc";

    public static final String NODATABASES = "Noch keine Datenbank angelegt.";
    public static final String ACT_DB = "_ACTDB_";

    /**
     * Not final, so the prefix can be changed at run time; the URL constants below carry no
     * protocol, so a full address is formed as URL_PROTOKOLL_S + URL_VERSIONENTXT.
     */
    public static String URL_PROTOKOLL = "http://";
    public static String URL_PROTOKOLL_S = "https://";
    public static final String URL_DOMAIN = "www.planer-software.example";             // Primär

    public static final String URL_VERSIONENTXT = URL_DOMAIN+"/versionen/versionen.txt";


    /**
     * Ends with a slash so a file name can be appended directly.
     */
    public static final String URL_AUPATH = URL_DOMAIN + "/autoupdates/";   // Updates


    /**
     * CSS declarations joined into one string, with a trailing space kept at the end of the first
     * piece, so it can serve as an HTML style attribute value.
     */
    public static final String HTML_STYLE_COPYRIGHT =
            "background-color: #0ac1e2; padding-top:3px; border-top:solid 1px gray; " +
                    "color: white; font-size:12pt; font-family: sanserif; vertical-align:middle; height: 100%; text-align:center;";
    public static final String SCHRIFT_KLEIN = "klein";
    public static final String SCHRIFT_NORMAL = "normal";
    public static final String SCHRIFT_GROSS = "groß";

    // Konstanten für Config-Datei

    public static final String THEME_UISCALE = "uiscale";              // Skalierung der UI
    /**
     * Each config key is followed by its default value: uiscale defaults to auto and theme to
     * light.
     */
    public static final String THEME_UISCALE_VALUE = "auto";
    public static final String THEME = "theme";                        // welches Theme
    public static final String THEME_VALUE = "light";                  // light ,dark...

    // Konstanten für den Import
    public static final String IMPORT_LEHRERKUERZEL = "Lehrer_Kuerzel";
    public static final String IMPORT_LEHRERFAECHER = "Lehrer_Unterrichtsfaecher_Schule";
    public static final String IMPORT_NAMEKOMPLETT = "Name_Komplett";

    //Konstanten für Autoupdate
    public static final int NOUPDATE = 1;
    /**
     * Result codes are distinct but not consecutive (0, 1, 2, 5), so compare against the constants
     * rather than treating them as a range or index.
     */
    public static final int UPDATE = 2;
    public static final int UPDATEERROR = 0;
    public static final int UPDATECANCEL = 5;  //cancel gedrückt

    //Konstanten für die Anzahl der speicherbaren Titel
    public static final int MAX_TITEL = 10;
    public static final String TITEL_EMPTY = "noch keine gespeicherten Titel vorhanden";

    public static final int CELL_FONT_SIZE = 14;

    // Wochentyp: GERADE = nur gerade Wochen, UNGERADE = nur ungerade Wochen, IRRELEVANT = unabhängig von der Woche
    public enum ABWOCHEN_TYP{
        GERADE,UNGERADE,IRRELEVANT
    }

    /**
     * unterstützte Stundenplanprogramme
     */
    public enum STDPLANPROG{
        DAVINCI5 ("DaVinci 5"), DAVINCI6 ("DaVinci 6"), UNTIS ("Untis"), TURBOPLANER ("Turbo-Planer");

        private final String beschreibung;
        STDPLANPROG(String beschreibung){
            this.beschreibung=beschreibung;
        }

        /**
         * Returns the display text, e.g. "Untis" for UNTIS, which Swing lists show by default,
         * while name() and valueOf still use the constant name, so valueOf("Untis") throws
         * IllegalArgumentException.
         */
        @Override
        public String toString(){
            return this.beschreibung;
        }
    }
}
