/*
 * Tests two GUI parts without showing a window. A ChartPanel painted into an offscreen image must
 * write the average into the label it was given. A CustomOptionpane must report the chosen maximum
 * and part, the cancel result or its defaults. Its buttons are found by their text through knopf.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class GuiTeileTest {

    /**
     * Depth-first search through nested containers that returns the first button whose text
     * matches exactly, or null; on a hit inside a child container the search runs a second time to
     * return the button.
     */
    private static AbstractButton knopf(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton b && text.equals(b.getText())) {
                return b;
            }
            if (k instanceof Container innen && knopf(innen, text) != null) {
                return knopf(innen, text);
            }
        }
        return null;
    }

    @Test
    void diagrammSetztDenDurchschnitt() {
        JLabel durchschnitt = new JLabel();
        // Entries are "name###value"; the values 1, 1 and 3 average 5/3 ≈ 1.67, shown as "1.7";
        // the label is only checked after paint has run.
        ChartPanel chart = new ChartPanel(0, 0, 300, 200, new ArrayList<>(List.of("a###1", "b###1", "c###3")), durchschnitt);
        chart.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals("Durchschnitt: 1.7 Tage", durchschnitt.getText());
    }

    @Test
    void optionsdialogLiefertDieWahl() {
        CustomOptionpane gewaehlt = new CustomOptionpane(null);
        knopf(gewaehlt, "2").doClick();
        knopf(gewaehlt, "MP").doClick();
        knopf(gewaehlt, "anwenden").doClick();
        assertEquals("2 MP", gewaehlt.getRV().getMax() + " " + gewaehlt.getRV().getPart());

        CustomOptionpane abgebrochen = new CustomOptionpane(null);
        knopf(abgebrochen, "abbrechen").doClick();
        // Cancelling yields max -1 and part ABBRECHEN.
        assertEquals("-1 ABBRECHEN", abgebrochen.getRV().getMax() + " " + abgebrochen.getRV().getPart());

        CustomOptionpane unveraendert = new CustomOptionpane(null);
        knopf(unveraendert, "anwenden").doClick();
        // Applying without choosing anything yields the defaults, max 3 and part ALL.
        assertEquals("3 ALL", unveraendert.getRV().getMax() + " " + unveraendert.getRV().getPart());
    }
}
