/*
 * Holds program-wide constants and a few mutable static switches, and works out the base directory
 * from which the config directory is built. CONFIGDIR is computed once during class initialization
 * by calling getVerzeichnis, so the first use of the class logs OS and path details through
 * Hilfsfunktionen.myDebug. getOSName and isMac both decide from the lower-cased os.name system
 * property.
 */
package config;

import helper.Hilfsfunktionen;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

final public class PConfig {

    public static boolean debug = false;
    public static boolean dev = false;
    public static final String MAINVERSION = "3";
    public static final String VERSION = "3.9.0-2";
    public static final String COPYRIGHT =  "© Beispiel Software, seit 2010, Version "+VERSION;
    public static final String HOMEPAGE = "www.planer-software.example";
    public static final String PROGNAME = "vPlaner 3";
    public static final String DBVERSION = "8";
    public static final String SQLITE_DB_DIR = "datenbanken" + System.getProperty("file.separator");
    public static final String VPLANER_DB_FILE = "vplaner.db";

    /**
     * Not final and built only once, so a later change of the working directory is not reflected
     * unless this is reassigned; e.g. a working directory of C:\prog on Windows gives
     * C:\prog\config\.
     */
    public static String CONFIGDIR = PConfig.getVerzeichnis()+ "config" + System.getProperty("file.separator");

    public static final String UPDATER_PRODNAME = "vplaner3";
    public static final String UPDATER_PRODNAMEINFO = "";
    /**
     * Endung der Datenbankdateien
     */
    public static final String DBSUFFIX = ".db";
    public static  final String LIZENZNAME_VPLANER =              "Lizenz_vPlaner3.txt";
    public static  final String LIZENZNAME_IMPORTER =             "Lizenz_vPlaner3_Importer.txt";
    public static  final String LIZENZNAME_AUFSICHTEN =           "Lizenz_vPlaner3_Aufsichten.txt";

    public static String getSQLITE_DB_DIR() {
        return SQLITE_DB_DIR;
    }

    public static String getCOPYRIGHT() {
        return COPYRIGHT;
    }

    public static String getVERSION() {
        return VERSION;
    }

    public static String getMAINVERSION() {
        return MAINVERSION;
    }

    public static String getHOMEPAGE() {
        return HOMEPAGE;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        PConfig.debug = debug;
    }

    public static void setDev(boolean b) {
        dev = b;
    }
    public static boolean getDev() {
        return dev;
    }

    public static String getDBVERSION() {
        return DBVERSION;
    }


    /**
     * Per-instance value kept apart from the static VERSION constant; it starts empty and changes
     * only through setVersion.
     */
    private String version = "";

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}


    /**
     * The checks run in order and the first match wins; e.g. "Linux" lowercased contains "nux" and
     * yields "_linux", while an unmatched name yields the empty string.
     */
    public static String getOSName(){
        String OS = System.getProperty("os.name").toLowerCase();

        if (OS.contains("win")) {
            return("_win");
        } else if (OS.contains("mac")) {
            return("_mac");
        } else if (OS.contains("nix") || OS.contains("nux") || OS.contains("aix") ) {
            return("_linux");
        }else{
            return("");
        }
    } // getOSName

    public static boolean isMac() {
        return System.getProperty("os.name").toLowerCase().contains("mac");
    } //isMac

    /**
     * Gibt das Basisverzeichnis (aktuelles Arbeitsverzeichnis) zurück.
     * Unter macOS wird es bei Start aus dem App-Bundle aus dem Bibliothekspfad abgeleitet.
     *
     * @return Gibt das Verzeichnis zurück
     */
    public static String getVerzeichnis() {
        Hilfsfunktionen.myDebug("INFO OS: " +  System.getProperty("os.name"));
        Hilfsfunktionen.myDebug("INFO Basisverzeichnis: " + new File("").getAbsolutePath() + System.getProperty("file.separator"));
        String vz = new File("").getAbsolutePath() + System.getProperty("file.separator");
        Hilfsfunktionen.myDebug("INFO getVerzeichnis1()="+vz);
        // The working directory plus separator is "//" only when the working directory is the root
        // "/"; on macOS the base is then recovered by cutting the bundle's runtime library part,
        // e.g. "/Applications/vPlaner3.app/Contents/runtime/Contents/Home/lib" becomes
        // "/Applications/", and a path without that part stays unchanged.
        if (vz.equals("//") && isMac()){
            Hilfsfunktionen.myDebug("INFO sind auf MacOS "+ System.getProperty("sun.boot.library.path"));
            vz = System.getProperty("sun.boot.library.path").replace("vPlaner3.app/Contents/runtime/Contents/Home/lib","");
        }
        Hilfsfunktionen.myDebug("INFO getVerzeichnis2s()="+vz);
        return(vz);
    } // getVerzeichnis

    public static Image getTaskbarIcon(Object obj){
        // The leading slash makes the lookup absolute on the classpath, so obj only supplies a
        // class to load through and its package does not matter.
        return new ImageIcon(obj.getClass().getResource("/icons/vPlaner.png")).getImage();
    }

} // PConfig
