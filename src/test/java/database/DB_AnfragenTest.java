/*
 * JUnit tests for DB_Anfragen: each test opens databases through TestDatenbank.oeffne, fills
 * tables with pruefung and raw sql statements, then compares query results with exact expected
 * lists, so order matters as well as content. The field db is assigned by every test and closed
 * after each one. Read from the expected strings, pruefung takes database, number, Prüfling,
 * subject, examiner, chair, recorder, day, time, room.
 */
package database;

import static database.TestDatenbank.pruefung;
import static database.TestDatenbank.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import config.PConfig;

import datatypes.Pruefung;

import helper.Hilfsfunktionen;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DB_AnfragenTest {

    private DB_Anfragen db;

    @AfterEach
    void schliessen() {
        db.db_close();
    }

    @Test
    void startOeffnetAktuelleDatenbankUndWechselt() throws Exception {
        db = TestDatenbank.oeffne("abi2027", "abi2028");
        assertTrue(db.getActualDB_long().equals("Langname abi2027") && db.getActualDB().equals("abi2027"));

        db.saveActualDBNameInConfigTable("abi2028");
        // A new instance reads the current name saved by the call above and must open abi2028.
        DB_Anfragen neu = new DB_Anfragen();
        neu.getAllDatabases();
        assertTrue(neu.db_openActualDB());
        assertEquals("Langname abi2028", neu.getActualDB_long());
        neu.db_close();

        // ohne Zeile _ACTDB_ wird sie angelegt, auch wenn schon eine DB geöffnet ist
        sql("vplaner", "DELETE FROM config WHERE dbname = '_ACTDB_'");
        assertTrue(db.db_open("abi2028"));
        db.saveActualDBNameInConfigTable("abi2027");
        neu = new DB_Anfragen();
        neu.getAllDatabases();
        assertEquals("abi2027", neu.getActualDB());

        // An unknown name fails to open and must not leave a database file behind.
        assertFalse(db.db_open("gibtsnicht"));
        assertFalse(Hilfsfunktionen.existiertDatei(PConfig.getVerzeichnis() + PConfig.SQLITE_DB_DIR + "gibtsnicht.db"));
    }

    @Test
    void plausibilitaetspruefungenFindenJedenFehler() throws Exception {
        db = TestDatenbank.oeffne("plan");
        // 1: gleicher Raum zur gleichen Zeit, 3: SCH ist Vorsitz in 1 und Protokoll in 3
        pruefung("plan", 1, "Müller", "Ma", "MEI", "SCH", "KRA", "2027-03-01", "08:30", "A101");
        pruefung("plan", 2, "Schäfer", "De", "HUB", "ALT", "LAN", "2027-03-01", "08:30", "A101");
        // 2 und 4: Müller zweimal um 08:30
        pruefung("plan", 3, "Müller", "En", "WEB", "ROT", "SCH", "2027-03-01", "08:30", "B202");

        // The pair 1/2 is joined once through a.prNR < b.prNR, giving exactly two lines, one per
        // exam.
        assertEquals(List.of("2027-03-01#08:30#A101#Müller#Ma#MEI", "2027-03-01#08:30#A101#Schäfer#De#HUB"),
                db.plausibilitaetspruefung1());
        assertEquals(List.of("2027-03-01#08:30#A101#Müller#Ma#MEI", "2027-03-01#08:30#B202#Müller#En#WEB"),
                db.plausibilitaetspruefung2());
        // Only the pair 1/3 matches: SCH is chair in 1 and recorder in 3; 1/2 share a room and are
        // excluded, 2/3 have no teacher in common.
        assertEquals(List.of("2027-03-01#08:30#A101#Müller#Ma#MEI#SCH#KRA#B202#Müller#En#WEB#ROT#SCH"),
                db.plausibilitaetspruefung3());
        // One line per Prüfling and day, not per exam.
        assertEquals(List.of("Müller"), db.plausibilitaetspruefung4());

        // Moving 2 to another room ends the room clash, and moving 3 to the next day ends the
        // Prüfling and teacher clashes, so all four checks come up empty.
        sql("plan", "UPDATE pruefungen SET raum = 'C303' WHERE prNR = 2", "UPDATE pruefungen SET tag = '2027-03-02' WHERE prNR = 3");
        assertTrue(keineFunde());
    }

    @Test
    void leeresLehrerfeldUndUngesetztePruefungMachenKeinenFehler() throws Exception {
        db = TestDatenbank.oeffne("plan");
        // Both exams have empty chair and recorder in different rooms at the same time; the trim
        // checks stop two empty fields from counting as a shared teacher.
        pruefung("plan", 1, "Müller", "Ma", "MEI", "", "", "2027-03-01", "08:30", "A101");
        pruefung("plan", 2, "Schäfer", "De", "HUB", "", "", "2027-03-01", "08:30", "B202");
        // ungesetzt: gleicher Raum, Prüfling und Prüfer wie Nr. 1, aber ohne Zeit bzw. Tag
        pruefung("plan", 3, "Müller", "En", "MEI", "", "", "2027-03-01", null, "A101");
        pruefung("plan", 4, "Müller", "Ph", "MEI", "", "", null, "08:30", "A101");

        assertTrue(keineFunde());
        // Only exams 1 and 2 have both day and time; with no timetable rows nothing collides.
        assertTrue(db.getExport_Planungsdaten("0").size() == 2 && db.getKollisionenStdPlan(1).isEmpty());
    }

    @Test
    void schnellsucheIgnoriertGrossKleinschreibung() throws Exception {
        db = TestDatenbank.oeffne("plan");
        pruefung("plan", 1, "Müller, Jörg", "Ma", "MEI", "", "", "2027-03-02", "08:30", "A101");
        pruefung("plan", 2, "Schäfer, Anna", "De", "HUB", "", "", "2027-03-01", "10:00", "A101");
        pruefung("plan", 3, "Özmüller, Ali", "En", "WEB", "", "", "2027-03-01", "08:30", "B202");

        // German lower-casing turns the search into "müller", which also matches inside
        // "Özmüller"; 3 comes first with the earlier day.
        assertEquals(List.of(3, 1), nummern(db.getPruefungen("MÜLLER")));
        assertEquals(List.of(3, 2, 1), nummern(db.getPruefungen("")));
        assertTrue(db.getPruefungen("xyz").isEmpty());
    }

    @Test
    void kollisionenMitStundenplanUndBlockzeiten() throws Exception {
        db = TestDatenbank.oeffne("plan");
        assertFalse(db.istImportiertStundenplan());
        // 2027-03-02 ist ein Dienstag
        pruefung("plan", 1, "Müller", "Ma", "MEI", "SCH", "KRA", "2027-03-02", "10:00", "A101");
        // strftime('%w') counts Sunday as 0, so weekday 2 matches. MEI's 09:45 to 10:30 covers
        // 10:00; KRA's lesson ends at 10:00 and the end is exclusive; SCH teaches on weekday 3.
        // Only KRA's block time lies on the exam date.
        sql("plan", "INSERT INTO stundenplan VALUES ('MEI', 2, '09:45', '10:30')",
                "INSERT INTO stundenplan VALUES ('SCH', 3, '09:45', '10:30')",
                "INSERT INTO stundenplan VALUES ('KRA', 2, '09:00', '10:00')",
                "INSERT INTO blockzeiten VALUES ('KRA', '2027-03-02', '08:00', '12:00')",
                "INSERT INTO blockzeiten VALUES ('SCH', '2027-03-09', '08:00', '12:00')");

        assertTrue(db.istImportiertStundenplan());
        assertEquals(List.of(1), nummern(db.getKollisionenStdPlan(1)));
        assertTrue(db.getKollisionenStdPlan(2).isEmpty() && db.getKollisionenStdPlan(3).isEmpty());
        assertEquals(List.of(1), nummern(db.getKollisionenBZ(3)));
        assertTrue(db.getKollisionenBZ(1).isEmpty() && db.getKollisionenBZ(2).isEmpty());
    }

    @Test
    void exportNurGesetzterPruefungenMitBeginnDerVorbereitung() throws Exception {
        db = TestDatenbank.oeffne("plan");
        pruefung("plan", 1, "Müller", "Ma", "MEI", "SCH", "KRA", "2027-03-01", "09:00", "A101");
        pruefung("plan", 2, "Schäfer", "De", "HUB", "ALT", "LAN", "2027-03-01", "08:10", "B202");
        pruefung("plan", 3, "Lang", "Bio", "ZIM", "", "", null, null, "");

        // Preparation starts at time minus 30 minutes: 08:10 gives 07:40, 09:00 gives 08:30; exam
        // 3 has no day or time and is left out.
        assertEquals(List.of("Schäfer;De;HUB;ALT;LAN;08:10;2027-03-01;B202;2;1;2;MP;0;TUT;0;30;07:40",
                "Müller;Ma;MEI;SCH;KRA;09:00;2027-03-01;A101;1;1;1;MP;0;TUT;0;30;08:30"), db.getExport_Planungsdaten("30"));
        // With 0 minutes the start equals the exam time; index 1 is exam 1, as 08:10 sorts first.
        assertTrue(db.getExport_Planungsdaten("0").get(1).endsWith(";09:00;2027-03-01;A101;1;1;1;MP;0;TUT;0;0;09:00"));
    }

    private boolean keineFunde() {
        return db.plausibilitaetspruefung1().isEmpty() && db.plausibilitaetspruefung2().isEmpty()
                && db.plausibilitaetspruefung3().isEmpty() && db.plausibilitaetspruefung4().isEmpty();
    }

    private static List<Integer> nummern(ArrayList<Pruefung> pruefungen) {
        // Exam numbers in result order, so list comparisons also check sorting.
        return pruefungen.stream().map(Pruefung::getPrNR).toList();
    }
}
