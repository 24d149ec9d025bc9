/*
 * Builds throwaway SQLite databases for tests and opens them through DB_Anfragen the way the
 * program start does. oeffne empties the database directory and writes a config database named
 * vplaner whose _ACTDB_ row names the first database. It then creates one data database per name
 * from the schema.sql resource. Every write goes through sql, which pruefung also uses to insert
 * exam rows, while feld and warte help GUI tests read private fields and wait for results.
 */
package database;

import config.PConfig;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

/**
 * Legt für Tests die Datenbanken unter datenbanken/ im Arbeitsverzeichnis (target/testwd) an.
 */
public final class TestDatenbank {

    private TestDatenbank() {
    }

    /**
     * Legt die Config-DB und je Name eine Daten-DB aus schema.sql an; die erste ist die aktuelle.
     * Öffnet sie wie der Programmstart.
     */
    public static DB_Anfragen oeffne(String... dbnamen) throws Exception {
        // The path is plain string concatenation, so getVerzeichnis and SQLITE_DB_DIR must already
        // carry their separators.
        Path verzeichnis = Path.of(PConfig.getVerzeichnis() + PConfig.SQLITE_DB_DIR);
        Files.createDirectories(verzeichnis);
        // Every entry directly in the directory is deleted so each test starts from no databases;
        // a non-empty subdirectory would make Files.delete throw.
        try (var dateien = Files.list(verzeichnis)) {
            for (Path datei : dateien.toList()) {
                Files.delete(datei);
            }
        }
        // The _ACTDB_ row takes dbnamen[0], so calling oeffne with no names throws
        // ArrayIndexOutOfBoundsException.
        sql("vplaner", "CREATE TABLE config(dbname TEXT, dbbezeichnung TEXT)",
                "INSERT INTO config VALUES ('_ACTDB_', '" + dbnamen[0] + "')");
        String schema;
        // getResourceAsStream returns null when schema.sql is not on the test classpath, and
        // readAllBytes then fails with a NullPointerException.
        try (InputStream in = TestDatenbank.class.getResourceAsStream("/schema.sql")) {
            schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String name : dbnamen) {
            sql("vplaner", "INSERT INTO config VALUES ('" + name + "', 'Langname " + name + "')");
            // Each piece between semicolons runs as its own statement; blank pieces, such as the
            // one after a final semicolon, are skipped in sql.
            sql(name, schema.split(";"));
        }
        // getAllDatabases reads the config rows before db_openActualDB opens the database that
        // _ACTDB_ names.
        DB_Anfragen db = new DB_Anfragen();
        db.getAllDatabases();
        db.db_openActualDB();
        return db;
    }

    /**
     * Führt SQL-Befehle in datenbanken/&lt;dbname&gt;.db aus.
     */
    public static void sql(String dbname, String... befehle) throws Exception {
        // Each call opens and closes its own connection, and the SQLite driver creates the .db
        // file if it does not exist yet, so sql also creates the databases.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + PConfig.getVerzeichnis()
                + PConfig.SQLITE_DB_DIR + dbname + ".db"); Statement st = c.createStatement()) {
            for (String befehl : befehle) {
                if (!befehl.isBlank()) {
                    st.executeUpdate(befehl);
                }
            }
        }
    }

    /**
     * Fügt eine Prüfung ein; tag und zeit null lassen sie ungesetzt.
     */
    public static void pruefung(String dbname, int prNr, String pruefling, String fach, String pruefer, String vorsitz,
            String protokoll, String tag, String zeit, String raum) throws Exception {
        // Only tag and zeit switch between a quoted value and SQL NULL, for example "2027-03-01"
        // becomes '2027-03-01' and null becomes NULL; prNr fills both prNR and pgruppe.
        sql(dbname, String.format("INSERT INTO pruefungen (prNR, pruefling, fach, pruefer, vorsitz, protokoll, tag, zeit, raum, "
                + "pgruppe, part, zp, tutor, oeffentlich, reihenfolge, vbraum, danger) VALUES (%d, '%s', '%s', '%s', '%s', '%s', %s, %s, '%s', "
                + "%d, 'MP', '0', 'TUT', '0', '1', '', 0)", prNr, pruefling, fach, pruefer, vorsitz, protokoll,
                tag == null ? "NULL" : "'" + tag + "'", zeit == null ? "NULL" : "'" + zeit + "'", raum, prNr));
    }

    /**
     * Liest ein privates Feld, etwa eine Komponente eines Fensters.
     */
    @SuppressWarnings("unchecked")
    public static <T> T feld(Object objekt, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so a field inherited from a
        // superclass throws NoSuchFieldException.
        Field f = objekt.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(objekt);
    }

    /**
     * Wartet bis zu fünf Sekunden, bis die Bedingung gilt.
     */
    public static boolean warte(BooleanSupplier bedingung) throws InterruptedException {
        // The condition is polled at most 50 times with 100 ms sleeps, and it is checked once more
        // at the end so that a condition which turned true during the last sleep still yields
        // true.
        for (int i = 0; i < 50 && !bedingung.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return bedingung.getAsBoolean();
    }
}
