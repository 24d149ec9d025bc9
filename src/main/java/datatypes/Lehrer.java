package datatypes;

import java.util.ArrayList;

/**
 * Eine Lehrkraft mit den Fächern, in denen sie prüfen kann.
 */
public final class Lehrer {

    private final String kuerzel;
    private final String name;
    private final ArrayList<String> faecher = new ArrayList<>();

    /**
     * @param kuerzel Kuerzel des Lehrers
     * @param name Name des Lehrers
     */
    public Lehrer(String kuerzel, String name) {
        this.kuerzel = kuerzel;
        this.name = name;
    }

    public String getKuerzel() {
        return kuerzel;
    }

    /**
     * Fügt ein Fach hinzu, in dem der Lehrer prüfen kann; jedes Fach wird nur einmal gehalten.
     *
     * @param fach Das Fach
     */
    public void addFach(String fach) {
        if (!faecher.contains(fach)) {
            faecher.add(fach);
        }
    }
}
