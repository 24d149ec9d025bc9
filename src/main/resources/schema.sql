-- Schema einer Datendatenbank unter datenbanken/ (eine Datei je Prüfungsplan).
-- tag: Datum yyyy-MM-dd, zeit/von/bis: HH:mm. Eine Prüfung ohne tag oder zeit ist noch nicht gesetzt.
CREATE TABLE pruefungen (
    prNR INTEGER PRIMARY KEY,
    pruefer TEXT,
    pruefling TEXT,
    fach TEXT,
    vorsitz TEXT,
    protokoll TEXT,
    zeit TEXT,
    raum TEXT,
    tag TEXT,
    pgruppe INTEGER,
    part TEXT,
    zp TEXT,
    tutor TEXT,
    oeffentlich TEXT,
    reihenfolge TEXT,
    vbraum TEXT,
    danger INTEGER
);

-- Hinweis zu einer Prüfungsgruppe
CREATE TABLE pruefungsgruppen (
    pgruppe INTEGER PRIMARY KEY,
    hinweis TEXT
);

-- Unterrichtsstunden einer Lehrkraft, wochentag 1 = Montag bis 5 = Freitag
CREATE TABLE stundenplan (
    lehrer TEXT,
    wochentag INTEGER,
    von TEXT,
    bis TEXT
);

-- Zeiten an einem Datum, an denen eine Lehrkraft geblockt ist
CREATE TABLE blockzeiten (
    lehrer TEXT,
    tag TEXT,
    von TEXT,
    bis TEXT
);
