package gui;

import helper.Hilfsfunktionen;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Bar chart of how often each whole-number value occurs in liste. Bar i counts the entries whose
 * value is i. The given average label is updated whenever the data is prepared.
 */
public final class ChartPanel extends JPanel {

    private int[] values = null;
    private double avg = 0;
    private ArrayList<String> liste;
    private boolean isPainted = false;
    private JLabel average;   // um den Durchschnitt anzugeben

    public ChartPanel(int left, int top, int width, int height, ArrayList<String> liste, JLabel average) {
        super();
        initComponents();

        this.liste = liste;
        this.average = average;
        setSize(width, height);
        // Position and size are set absolutely. The layout gaps in initComponents only provide the
        // preferred size.
        setBounds(left, top, width, height);
    }

    // Generierter Code
    /**
     * Erzeugt alle Elemente inkl. aller Parameter
     */
    private void initComponents() {

        setBackground(new Color(255, 255, 255));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 838, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 366, Short.MAX_VALUE)
        );
    }

    /**
     * Methode, die für das Erzeugen des Diagramms verantwortlich ist
     *
     * @param g Objekt der gesamten Graphic
     */
    @Override
    protected void paintComponent(Graphics g) {
        if (!isPainted) {
            super.paintComponent(g);
            Hilfsfunktionen.myDebug("INFO: zeichne Graph");
            Graphics2D g2 = (Graphics2D) g;

            // Data and average are recomputed on every paint call.
            values = bereiteDatenAuf();
            double maxValueX = values.length;   // entspricht der Anzahl der Werte von x
            int maxValueY = getMaxY(values);    // ermittelt den maximalen y-Wert
            int frameWidth = getWidth();
            int frameHeight = getHeight();
            // Example: 800 px wide with 10 values gives bars of 64 px and gaps of 16 px, and the
            // first bar starts at x=8. Together the bars cover 80 % of the width.
            double width1Bar = frameWidth / maxValueX * 0.8;
            double xSpace = (frameWidth - width1Bar * maxValueX) / maxValueX;   // Leerraum zwischen den Balken
            // Bars use 80 % of the height, with 10 % margins above and below. A 300 px panel gives
            // bars up to 240 px, starting at y=30.
            double maxHeight = frameHeight * 0.8;
            double randOben = (frameHeight - maxHeight) / 2;    // Abstand oben
            // maxValueY is at least 1 whenever liste is non-empty, because every entry counts
            // toward some bar.
            double pixelFuerEineEinheitY = maxHeight / maxValueY;
            double xPos = xSpace / 2;
            double yPos = randOben;

            for (int i = 0; i < values.length; i++) {
                g2.setColor(Color.BLUE);
                double height = pixelFuerEineEinheitY * values[i];
                // Screen y grows downward, so the top edge is the common baseline minus the bar
                // height.
                yPos = maxHeight - height + randOben;
                g2.fill(new Rectangle2D.Double(xPos, yPos, width1Bar, height));

                g2.setColor(Color.DARK_GRAY);
                Hilfsfunktionen.myDebug("TEST zeichne Rechteck mit: x=" + (int) Math.round(xPos) + " y=" + (int) Math.round(yPos) + " width=" + (int) Math.round(width1Bar) + " height=" + (int) Math.round(height));
                g2.drawRect((int) Math.round(xPos), (int) Math.round(yPos), (int) Math.round(width1Bar), (int) Math.round(height));
                // Zahlenwert für die x-Achse unter dem Balken
                g2.setColor(Color.DARK_GRAY);
                // The index is drawn in the bottom margin, 3 px above the panel edge. The bar's
                // count is drawn 5 px above its top.
                g2.drawString(String.valueOf(i), (float) (xPos + (width1Bar - getStringWidth(String.valueOf(i))) / 2), frameHeight - 3);
                // Wert des Balkens über dem Balken
                g2.drawString(String.valueOf(values[i]), (float) (xPos + (width1Bar - getStringWidth(String.valueOf(values[i]))) / 2), Math.round(yPos) - 5);

                // rechne neue Position fuer x
                xPos = xPos + width1Bar + xSpace;
            }

            isPainted = false;
        }
    }

    /**
     * Measured with its own antialiased render context using fractional metrics, not with the
     * Graphics passed to paint.
     */
    private double getStringWidth(String stringToCalculate) {
        Font font = this.getFont();
        FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);
        Rectangle2D bounds = font.getStringBounds(stringToCalculate, frc);
        return bounds.getWidth();
    }

    /**
     * Zählt, wie oft jeder Wert (zweites Feld nach "###") in der Liste vorkommt, und setzt den Durchschnitt
     *
     * @return values Die aufbereiteten Daten
     */
    private int[] bereiteDatenAuf() {
        double sum = 0;
        // The array size comes from the last entry only. liste must therefore be non-empty and
        // sorted ascending by the second "###" field, and every entry needs that field as a
        // non-negative integer.
        int maxValueX = Integer.parseInt(liste.get(liste.size() - 1).split("###")[1]);
        int[] daten = new int[maxValueX + 1];   // Größe anhand des letzten Eintrags
        for (String item : liste) {     // zählt die Vorkommen jedes Wertes
            daten[Integer.parseInt(item.split("###")[1])]++;
        }

        for (int i = 0; i < daten.length; i++) {
            System.out.println(i + ": " + daten[i]);
            sum += i * daten[i];
        }

        // Mean of the values. Example: values 1, 1, 3 give counts [0,2,0,1], sum 5, average 1.67,
        // shown as 1.7 after rounding to one decimal.
        avg = sum / liste.size();
        average.setText("Durchschnitt: " + Math.round(avg * 10) / 10.0 + " Tage");

        return daten;
    }

    /**
     * Holt das Maximum der y-Werte
     *
     * @param liste Die Daten-Einträge, deren y-Werte gecheckt werden sollen
     * @return maxY Der maximale y-Wert aus liste
     */
    private int getMaxY(int[] liste) {
        // Starting at 0 means an all-zero array yields 0.
        int maxY = 0;
        for (int i = 0; i < liste.length; i++) {
            if (liste[i] > maxY) {
                maxY = liste[i];
            }
        }
        return maxY;
    }
}
