package database;

import config.PConfig;

import helper.Hilfsfunktionen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.TreeMap;

/**
 * Verbindung zur Datenbank wird hier verwaltet.
 * Immer Connection/ResultSet schliessen, wenn nicht mehr benötigt!
 */
public class DB_Connector {

    // der aktuelle Dateiname der DB
    String dbname = null;

    /**
     * Connection to the data database named by dbname. db_open replaces it and db_close closes it,
     * but neither sets it back to null.
     */
    Connection actualConnection;
    /**
     * DB-Verbindung zur Konfigurations-DB.
     * Immer schliessen, wenn nicht verwendet!
     */
    Connection actualConnectionToConfig;

    private final boolean INMEMORY = false;
    
    /**
     * Rebuilt from PConfig on every open, so a changed base directory takes effect at the next
     * open.
     */
    private String pfadZuDBVerzeichnis = "";

    /**
     * Opens <directory><dbname>.db. Returns false if the file is missing or the driver or
     * connection fails. On failure dbname keeps its previous value.
     */
    public boolean db_open(String dbname) {
		// ggf schon geoeffnete Databank schliessen
		// macht kein problem, wenn keine andere DB geoeffnet ist
        System.out.println("-- Öffne Datenbank: >" + dbname + "<");
        // Runs before the existence check, so any previously open data connection is closed even
        // when the new file turns out to be missing. After a failed call no data database is open.
        db_close();
        pfadZuDBVerzeichnis = PConfig.getVerzeichnis() + PConfig.SQLITE_DB_DIR;

        boolean dbtest = false;
        try {
            // The SQLite JDBC driver creates an empty database file when the target does not
            // exist. Checking first keeps a mistyped name from producing a new empty database.
            if (!Hilfsfunktionen.existiertDatei(pfadZuDBVerzeichnis + dbname + ".db")) {
                return false; // DB nicht gefunden
            }
                // als Datei
                Class.forName("org.sqlite.JDBC");
                Hilfsfunktionen.myDebug("INFO: DB-Type -> FILE");
                actualConnection = DriverManager.getConnection("jdbc:sqlite:" + pfadZuDBVerzeichnis + dbname + ".db");
                // Set only after the connection succeeded, so getActualDB() never names a database
                // whose open failed.
                this.dbname = dbname;
                dbtest = true;
            
        } catch (ClassNotFoundException | SQLException e) {
            Hilfsfunktionen.myDebug("Fehler: Datenbankfehler in db_open(): " + e.getLocalizedMessage());
            dbtest = false;
        }
        return dbtest;
    }


    /**
     * DB-Verbindung abbauen.
     */
    public void db_close() {
        // Closing an already closed JDBC connection does nothing. Because the field is not nulled,
        // repeated calls (e.g. db_open followed by db_close) are harmless.
        try {
            if (actualConnection != null) {
                actualConnection.close();
                Hilfsfunktionen.myDebug("INFO:\n\n######## DB-Verbindung wurde geschlossen. ########\n\n");
            }
        } catch (SQLException | NullPointerException ex) {
            Hilfsfunktionen.myDebug("FEHLER: ######## DB-Verbindung konnte NICHT geschlossen werden! ########\n" + ex.getLocalizedMessage());
        }

    }

    /**
     * !!! NICHT VERWENDET !!! Ohne Funktion.
     *
     */
    public void db_save_mem_to_file() {
    }

    /**
     * Die DB mit der Konfiguration wird geöffnet.
     *
     * @return true, wenn die Verbindung aufgebaut wurde
     */
    public boolean db_open_configdb() {
        System.out.println("-- Öffne Config-Datenbank");

        // The config database is always the fixed file vplaner.db, in the same directory as the
        // data databases.
        pfadZuDBVerzeichnis = PConfig.getVerzeichnis() + PConfig.SQLITE_DB_DIR;

        boolean dbtest = false;
        try {
            if (!Hilfsfunktionen.existiertDatei(pfadZuDBVerzeichnis + "vplaner.db")) {
                // DB nicht gefunden
                return false;
            } else {
                Class.forName("org.sqlite.JDBC");
                // The caller owns this connection and must release it with db_close_configdb() or
                // close() once done.
                actualConnectionToConfig = DriverManager.getConnection("jdbc:sqlite:" + pfadZuDBVerzeichnis + "vplaner.db");
                dbtest = true;
            }
        } catch (SQLException | ClassNotFoundException e) {
            Hilfsfunktionen.myDebug("Fehler: Datenbankfehler in db_open_configdb(): " + e.getLocalizedMessage());
            dbtest = false;
        }
        return dbtest;
    }

    /**
     * Konvenienzmethode zum Öffnen der aktuellen DB nach Programmstart.
     *
     * @return true, wenn die DB geöffnet wurde
     */
    public boolean db_openActualDB() {
        // Uses the name last set by db_open, saveActualDBNameInConfigTable or
        // setActualDBNameFromConfigTable.
        return db_open(dbname);
    }

    /**
     * Eine DB-Verbindung wird hier neu aufgebaut, wenn sie verlorenging.
     *
     * @return true, wenn erfolgreich neuaufgebaut
     */
    public boolean db_reopen() {
        try {
            Hilfsfunktionen.myDebug("INFO: Baue DB-Verbindung neu auf.");
            // db_open closes actualConnection again. That second close is a no-op on an already
            // closed connection. Without an earlier open there is nothing to close.
            if (actualConnection != null) {
                actualConnection.close();
            }

            if (db_open(dbname)) {
                Hilfsfunktionen.myDebug("INFO: DB-Verbindung neu aufgebaut.");
                return true;
            } else {
                Hilfsfunktionen.myDebug("FEHLER: DB-Verbindung fehlgeschlagen.");
                return false;
            }
        } catch (SQLException ex) {
            Hilfsfunktionen.myDebug("FEHLER: Fehler in db_reopen(): " + ex.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Treemap mit allen DB-Kürzeln und deren Langnamen. Muss vorher über
     * loadDatabasesFromConfigTable() gefüllt werden.
     */
    private TreeMap<String, String> alleDBs;

    /**
     * Öffentliche Methode zum Ermitteln der Langbezeichnung der aktuellen DB.
     *
     * @return Langbezeichnung der aktuellen DB
     */
    public String getActualDB_long() {
        // Requires getAllDatabases() to have filled alleDBs first. Returns null when the map has
        // no entry for the current name.
        return alleDBs.get(dbname);
    }

    private String sqlAnfrage;

    /**
     * Öffentliche Methode zum ermittelt des aktuellen DB-Namens.
     *
     * @return Aktueller DB_Name
     */
    public String getActualDB() {
        return dbname;
    }

    /**
     * Test, ob TABELLE config schon in der VPlaner DB besteht.
     *
     * @return true, wenn die Tabelle abgefragt werden konnte
     */
    public boolean existsTableConfigInVPlanerDB() {
        try {
            Class.forName("org.sqlite.JDBC");
            actualConnectionToConfig = DriverManager.getConnection("jdbc:sqlite:" + PConfig.getVerzeichnis() + PConfig.SQLITE_DB_DIR + "vplaner.db");
            Statement sql = actualConnectionToConfig.createStatement();
            // One row is enough for the test. A missing table raises SQLException, which becomes
            // false. An empty table still returns true.
            sqlAnfrage = "SELECT dbname FROM config";
            ResultSet erg = sql.executeQuery(sqlAnfrage);
            erg.next();
            erg.close();
            Hilfsfunktionen.myDebug("existsTableConfigInVPlanerDB() funktioniert");
            return true;
        } catch (ClassNotFoundException | SQLException e) {
            Hilfsfunktionen.myDebug("Fehler: Datenbankfehler in existsTableConfigInVPlanerDB():\n" + e.getLocalizedMessage());
            Hilfsfunktionen.myDebug("Fehler: bzw. Tabelle 'config' existiert noch nicht.");
            return false;
        } finally {
            db_close_configdb();
        }
    }

    /**
     * Kuerzel und Bezeichnungen der Datenbanken werden hier geladen und
     * zurueckgegeben
     *
     * @return die Datenbankliste oder null
     */
    public TreeMap<String, String> getAllDatabases() {
        // The load must come first, because setActualDBNameFromConfigTable reads alleDBs.
        if (loadDatabasesFromConfigTable()) {
            setActualDBNameFromConfigTable();
            // The map also contains the _ACTDB_ row, next to the real database entries.
            return alleDBs;
        } else {
            return null;
        }
    }

    /**
     * Lade Kuerzel der DBs und ihre Langbezeichnungen. ACHTUNG: Der aktuelle
     * DBName existiert mit Namen _ACTDB_ Wert
     *
     * @return true, wenn die Datenbank gelesen wurde
     */
    private boolean loadDatabasesFromConfigTable() {
        try {
            Class.forName("org.sqlite.JDBC");
            actualConnectionToConfig = DriverManager.getConnection("jdbc:sqlite:" + PConfig.getVerzeichnis() + PConfig.SQLITE_DB_DIR + "vplaner.db");
            Statement sql = actualConnectionToConfig.createStatement();
            // The TreeMap keeps its keys sorted on its own. Rows with the same dbname collapse
            // into one key, and the last row read wins.
            sqlAnfrage = "SELECT dbname, dbbezeichnung FROM config ORDER BY dbname";
            Hilfsfunktionen.myDebug("SQL: " + sqlAnfrage);
            ResultSet erg = sql.executeQuery(sqlAnfrage);

            // Created only after the query succeeded, so a failing query leaves the previous map
            // in place.
            alleDBs = new TreeMap<>();
            while (erg.next()) {
                alleDBs.put(erg.getString("dbname"), erg.getString("dbbezeichnung"));
                Hilfsfunktionen.myDebug("INFO: Füge hinzu: " + erg.getString("dbname") + "\t" + erg.getString("dbbezeichnung"));
            }
            Hilfsfunktionen.myDebug("INFO: Anzahl gespeicherter Datenbanken: " + alleDBs.size());
            erg.close();
            return true;

        } catch (ClassNotFoundException | SQLException e) {
            Hilfsfunktionen.myDebug("Datenbankfehler in loadDatabasesFromConfigTable(): " + e.getLocalizedMessage());
            return false;
        } finally {
            // Runs on every path. The return false in the catch replaces the try block's return
            // true when closing fails.
            try {
                if (actualConnectionToConfig != null) {
                    actualConnectionToConfig.close();
                }
            } catch (SQLException ex) {
                Hilfsfunktionen.myDebug("FEHLER: Konnte Datenbankverbindung nicht schliessen!" + ex.getLocalizedMessage());
                return false;
            }
        }
    }

    /**
     * Speichere den neuen Namen in den Eintrag _ACTDB_ ab und baue die
     * Datenbankliste neu auf.
     *
     * @param dbNeu Bezeichnung der aktuellen DB
     */
    public void saveActualDBNameInConfigTable(String dbNeu) {
        // dbname is cleared first, so only the refresh can set it, from the _ACTDB_ row. The null
        // check below therefore tells whether that row already exists.
        dbname = null;
        getAllDatabases(); // Aktualisieren
        boolean error = true;
        /**
         * *****************************************************************
         * Test, ob es überhaupt einen aktuellen DB-Namen gibt.
         * ******************************************************************
         */
        if (getActualDB() == null || getActualDB().isEmpty()) {
            try {
                db_open_configdb();
                String sqlInsert = "INSERT INTO config (\"dbname\", \"dbbezeichnung\") VALUES ('_ACTDB_', ?) ";
                PreparedStatement sql = actualConnectionToConfig.prepareStatement(sqlInsert);
                sql.setString(1, dbNeu);
                Hilfsfunktionen.myDebug("SQL: " + sqlInsert);
                sql.execute();
                actualConnectionToConfig.close();
                error = false; // fehlerfrei
            } catch (SQLException ex) {
                Hilfsfunktionen.myDebug("FEHLER: Kann Datenbanknamen der aktuellen DB nicht EINFÜGEN:\n" + ex.getLocalizedMessage());
                // A failed insert falls through to the UPDATE path.
                error = true; // Fehler, also Update probieren
                db_close_configdb();
            }
        }
        /**
         * *****************************************************************
         * "dbbezeichnung" kann sich ändern, dann per Update eintragen.
         * ******************************************************************
         */
        if (error) {
            try {
                db_open_configdb();
                String sqlUpdate = "UPDATE config SET dbbezeichnung=? WHERE dbname = '_ACTDB_'";
                PreparedStatement sql = actualConnectionToConfig.prepareStatement(sqlUpdate);
                // Only the UPDATE path trims. The INSERT stores dbNeu unchanged, and so does the
                // in-memory dbname.
                sql.setString(1, dbNeu.trim());
                Hilfsfunktionen.myDebug("SQL: " + sqlUpdate);
                sql.executeUpdate();
                actualConnectionToConfig.close();
            } catch (SQLException ex) {
                Hilfsfunktionen.myDebug("FEHLER: Kann Datenbanknamen der aktuellen DB nicht AKTUALISIEREN:\n" + ex.getLocalizedMessage());
                db_close_configdb();
            }
        }
        // Assigned whether or not either config write succeeded.
        dbname = dbNeu;
    }

    /**
     * Die DB mit der Konfiguration wird geschlossen.
     */
    public void db_close_configdb() {
        try {
            if (actualConnectionToConfig != null) {
                actualConnectionToConfig.close();
                Hilfsfunktionen.myDebug("INFO:\n\n######## Config-DB-Verbindung wurde geschlossen. ########\n\n");
            }
        } catch (SQLException ex) {
            Hilfsfunktionen.myDebug("FEHLER: ######## Config-DB-Verbindung konnte NICHT geschlossen werden! ########\n" + ex.getLocalizedMessage());
        }
    }

    /**
     * Setze den aktuellen Namen der Datenbank aus der geladenen
     * Datenbankliste. Wird in getAllDatabases verwendet.
     */
    private void setActualDBNameFromConfigTable() {
        /*
        Der aktuelle Datenbankname wird hier im Eintrag _ACTDB_
        rausgesucht. Es ist wichtig, dass es nur einen Treffer _ACTDB_ gibt,
        daher wird auch die Treemap keine Duplikate zulassen.
         */
        alleDBs.entrySet().stream().filter((e) -> (e.getKey().startsWith("_ACTDB_"))).forEachOrdered((e) -> {
            // Every key starting with _ACTDB_ matches. In TreeMap order the last matching key
            // wins. If none matches, dbname keeps its previous value.
            dbname = e.getValue();
        });
        Hilfsfunktionen.myDebug("INFO: setze aktuellen Datenbanknamen: " + dbname);
    }
}
