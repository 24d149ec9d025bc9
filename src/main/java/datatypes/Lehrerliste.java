package datatypes;

import helper.Hilfsfunktionen;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Diese Lehrerliste besitzt Suchmethoden und ist dadurch optimal fuer die
 * Kommentierung von Pruefungen geeignet. Idee ist es, dass jeder Lehrer nur 1x
 * vorkommt und sein Eintrag spaeter nur veraendert wird und nicht neu erzeugt.
 */
public final class Lehrerliste {

    private final ArrayList<Lehrer> lehrerliste = new ArrayList<>();

    /**
     * Mirrors lehrerliste.size(). Only addLehrer changes either of them and nothing removes
     * entries, so the two stay equal.
     */
    private int size = 0;

    /**
     * Fügt einen neuen Lehrer dieser Liste hinzu oder fügt neue Fachkompetenz
     * hinzu, wenn es den Lehrer schon gibt.
     *
     * @param kuerzel Kuerzel des Lehrers
     * @param name Name des Lehrers
     * @param fk Fach, in dem der Lehrer Kompetenz besitzt
     */
    public void addLehrer(String kuerzel, String name, String fk) {
        int index;
        Hilfsfunktionen.myDebug("addLehrer: " + kuerzel + " " + name + " als Nr. " + size);
        // Identity is the Kuerzel alone, matched exactly and case-sensitively. For an existing
        // Kuerzel the name passed in is ignored and only the subject is added.
        if ((index = containsLehrer(lehrerliste, kuerzel)) < 0) {
            Hilfsfunktionen.myDebug("Lehrer ist noch nicht in Liste");
            Lehrer l = new Lehrer(kuerzel, name);
            l.addFach(fk);
            lehrerliste.add(l);
            size++;
        } else {
            Hilfsfunktionen.myDebug("Lehrer ist in Liste");
            Lehrer l = lehrerliste.get(index);
            l.addFach(fk);
        }

    }

    /**
     * Sucht einen Lehrer.
     *
     * @param liste ListeDerLehrer
     * @param kuerzel Kuerzel des gesuchte Lehrers
     * @return Index des Lehrers oder <0 wenn nicht vorhanden
     */
    private int containsLehrer(ArrayList<Lehrer> liste, String kuerzel) {
        // Linear scan, so each addLehrer costs O(n) in the list length.
        int index = 0;
        if (liste != null) {
            Iterator<Lehrer> it = liste.iterator();

            Lehrer l;
            while (it.hasNext()) {
                l = it.next();
                if (l.getKuerzel().equals(kuerzel)) {
                    return index;
                }
                index++;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Anzahl der Lehrer in der Liste
     *
     * @return Anzahl Lehrer, > 0, wenn die Liste Elemente besitzt
     */
    public int size() {
        return size;
    }

    /**
     * Liefert einen bestimmten Lehrer aus der Liste zurück
     *
     * @param i Index des Lehrers
     * @return Lehrerobjekt oder null
     */
    public Lehrer get(int i) {
        // Only the upper bound is checked. A negative i reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        if (i < size) {
            return lehrerliste.get(i);
        } else {
            return null;
        }
    }
}
