/*
 * Shows a window that runs four consistency checks on the exam schedule through DB_Anfragen and
 * gives each check its own tab with a status line and a result table. Showing the frame and
 * pressing the "neu prüfen" button both call pruefe. pruefe queries the four checks in a fixed
 * order and replaces every table model each time. It colours a tab red with white text when its
 * check returned entries, and resets the tab to look-and-feel colours when it returned none.
 * Results of checks 1 to 3 arrive as '#'-delimited strings that are spread over columns. Results
 * of check 4 are shown whole, one per row, and unlock a button that opens a student search window.
 */
package gui;

import config.PConfig;

import database.DB_Anfragen;

import helper.Hilfsfunktionen;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

/**
 * In diesem Fenster wird die Korrektheit des Pr\u00fcfungsplans auf bestimmte
 * Anomalien \u00fcberpr\u00fcft.
 */
public class GUI_Plausibilitaetspruefung extends JFrame {

    /**
     * Database access for all four checks and for the search window. The constructor assigns it,
     * and pruefe calls it on every run, so a null value would make pruefe throw a
     * NullPointerException on its first query.
     */
    DB_Anfragen db = null;

    /**
     * Erzeugt ein GUI_Plausibilitaetspruefung Objekt, das an eine bestimmte
     * Datenbank gebunden wird.
     *
     * @param db Die Datenbank, an die das Objekt gebunden wird
     */
    public GUI_Plausibilitaetspruefung(DB_Anfragen db) {
        // Components are built before db is assigned. This order works because initComponents only
        // registers listeners and never queries db, and the first query runs only when the frame
        // is shown after construction.
        initComponents();
        this.db = db;
        // Runs after initComponents, so the frame already has the size set by pack() when it is
        // passed to Hilfsfunktionen.centerFrame.
        initFrame();
    }

    /**
     * Diese Methode wird durch den Formular Editor vorgegeben.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any property, listener or layout refers to it, because
        // the GroupLayout definitions below reference all of them.
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        schliessen = new JButton();
        neuPruefen = new JButton();
        reiter = new JTabbedPane();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        status1 = new JLabel();
        jScrollPane2 = new JScrollPane();
        plauTab1 = new JTable();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        status2 = new JLabel();
        jScrollPane3 = new JScrollPane();
        plauTab2 = new JTable();
        jPanel3 = new JPanel();
        jLabel4 = new JLabel();
        status3 = new JLabel();
        jScrollPane4 = new JScrollPane();
        plauTab3 = new JTable();
        jPanel4 = new JPanel();
        jLabel5 = new JLabel();
        status4 = new JLabel();
        jScrollPane5 = new JScrollPane();
        plauTab4 = new JTable();
        jScrollPane6 = new JScrollPane();
        jTextArea2 = new JTextArea();
        showSchnellsuche = new JButton();

        // Closing disposes only this window and leaves the rest of the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Plausibilit\u00e4tspr\u00fcfung");
        // Fires each time the frame becomes visible, so the checks run automatically on opening
        // without a button press.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        // Style 1 is Font.BOLD, at 23 points, for the window heading.
        jLabel1.setFont(new Font("Noto Sans", 1, 23)); // NOI18N
        jLabel1.setText("Plausibilit\u00e4tspr\u00fcfung");
        jLabel1.setFocusable(false);

        jScrollPane1.setBorder(null);
        jScrollPane1.setOpaque(false);

        // The read-only, non-focusable, transparent text area acts as a wrapped multi-line label
        // inside a borderless scroll pane.
        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(7);
        jTextArea1.setText("Bei der Plausibilit\u00e4tspr\u00fcfung wird die Korrektheit des Pr\u00fcfungsplans auf bestimmte Anomalien \u00fcberpr\u00fcft.\nDiese F\u00e4lle sollten nicht vorkommen. Unter bestimmten Umst\u00e4nden kann es jedoch sein, dass ein solcher Fall eintritt (Fehler beim Schreiben in die Datenbank, Systemabsturz usw.).\n\nSie k\u00f6nnen diese Fehler meist so beheben: Markieren Sie die entsprechende Pr\u00fcfungsgruppe im Plan und trennen Sie auf. Pr\u00fcfen Sie dann hier erneut, bis dass keine Fehler mehr angezeigt werden. Laden Sie die Datenbank neu und definieren dann die Pr\u00fcfungsgruppen erneut, die nun offen sind. Jetzt k\u00f6nnen Sie sie wieder setzen.");
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBorder(null);
        jTextArea1.setFocusable(false);
        jTextArea1.setMargin(null);
        jTextArea1.setMaximumSize(null);
        jTextArea1.setOpaque(false);
        jScrollPane1.setViewportView(jTextArea1);

        // The icon is loaded from the classpath, so the image must be packaged under /resources or
        // getResource returns null.
        schliessen.setIcon(new ImageIcon(getClass().getResource("/resources/dialog-close2.png"))); // NOI18N
        schliessen.setText("schlie\u00dfen");
        schliessen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                schliessenActionPerformed(evt);
            }
        });

        neuPruefen.setIcon(new ImageIcon(getClass().getResource("/resources/refresh.png"))); // NOI18N
        neuPruefen.setText("neu pr\u00fcfen");
        neuPruefen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                neuPruefenActionPerformed(evt);
            }
        });

        jLabel2.setForeground(new Color(0, 153, 204));
        jLabel2.setText("Pr\u00fcfung 1: Mehrere Pr\u00fcfungen zur gleichen Zeit, im gleichen Raum, am gleichen Tag");

        status1.setText("Status: noch nicht gepr\u00fcft...");

        // This four-row, four-column placeholder model with S1 to S4 headers is visible only until
        // the first pruefe run, which replaces the model of all four tables.
        plauTab1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "S1", "S2", "S3", "S4"
            }
        ));
        plauTab1.setName("plauTab1");
        jScrollPane2.setViewportView(plauTab1);

        // Each check tab stacks its title, its status line, an 18-pixel gap and the table. The
        // table has a 220-pixel preferred height and may grow up to Short.MAX_VALUE, so it absorbs
        // any extra height.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane2)
                        .addContainerGap())
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 971, Short.MAX_VALUE)
                        .addGap(151, 151, 151))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(status1)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(status1)
                .addGap(18, 18, 18)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pruefe addresses tabs by index, 0 to 3, so the order of these addTab calls must stay
        // check 1, 2, 3, 4.
        reiter.addTab("Pr\u00fcfung 1", jPanel1);

        jLabel3.setForeground(new Color(0, 153, 204));
        jLabel3.setText("Pr\u00fcfung 2: Ein Pr\u00fcfling hat zwei oder mehrere Pr\u00fcfungen zur gleichen Zeit, am gleichen Tag");

        status2.setText("Status: noch nicht gepr\u00fcft...");

        plauTab2.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "S1", "S2", "S3", "S4"
            }
        ));
        plauTab2.setName("plauTab2");
        jScrollPane3.setViewportView(plauTab2);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(status2)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane3, Alignment.TRAILING))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(status2)
                .addGap(18, 18, 18)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap())
        );

        reiter.addTab("Pr\u00fcfung 2", jPanel2);

        jLabel4.setForeground(new Color(0, 153, 204));
        jLabel4.setText("Pr\u00fcfung 3: Eine Lehrkraft ist parallel gesetzt (zum gleichen Zeitpunkt in zwei verschiedenen R\u00e4umen)");

        status3.setText("Status: noch nicht gepr\u00fcft...");

        plauTab3.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "S1", "S2", "S3", "S4"
            }
        ));
        plauTab3.setName("plauTab3");
        jScrollPane4.setViewportView(plauTab3);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(status3)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel4, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1116, Short.MAX_VALUE)
                            .addComponent(jScrollPane4))
                        .addContainerGap())))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(status3)
                .addGap(18, 18, 18)
                .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap())
        );

        reiter.addTab("Pr\u00fcfung 3", jPanel3);

        jLabel5.setForeground(new Color(0, 153, 204));
        jLabel5.setText("Kein direkter Fehler, aber vielleicht nicht gewollt: Ein Pr\u00fcfling hat zwei oder mehrere Pr\u00fcfungen an einem Tag.");

        status4.setText("Status noch nicht gepr\u00fcft...");

        // Because autoCreateRowSorter is true, JTable builds a fresh row sorter whenever pruefe
        // installs a new model, so sorting keeps working after every re-check.
        plauTab4.setAutoCreateRowSorter(true);
        plauTab4.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Disabled and non-focusable, so the list of students cannot be selected or edited.
        plauTab4.setEnabled(false);
        plauTab4.setFocusable(false);
        jScrollPane5.setViewportView(plauTab4);

        jScrollPane6.setBorder(null);

        jTextArea2.setColumns(20);
        jTextArea2.setLineWrap(true);
        jTextArea2.setRows(2);
        // This hint points the user to the search button below, because check 4 results name only
        // the student, not the day.
        jTextArea2.setText("Um herauszufinden, um welchen Tag es sich handelt, verwenden Sie die \"Schnellsuche Pr\u00fcflinge\".");
        jTextArea2.setWrapStyleWord(true);
        jTextArea2.setBorder(null);
        jTextArea2.setFocusable(false);
        jTextArea2.setOpaque(false);
        jScrollPane6.setViewportView(jTextArea2);

        showSchnellsuche.setText("Schnellsuche Pr\u00fcflinge");
        // Starts disabled. pruefe enables it only when check 4 returned at least one entry and
        // disables it again otherwise.
        showSchnellsuche.setEnabled(false);
        showSchnellsuche.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                showSchnellsucheActionPerformed(evt);
            }
        });

        // In the check 4 tab, the table sits on the left at its preferred width, and the hint text
        // and search button share the column to its right.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLabel5, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1116, Short.MAX_VALUE)
                    .addGroup(Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                        .addComponent(status4)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(Alignment.LEADING, jPanel4Layout.createSequentialGroup()
                        .addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jScrollPane6)
                            .addGroup(jPanel4Layout.createSequentialGroup()
                                .addComponent(showSchnellsuche)
                                .addGap(0, 0, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(status4)
                .addGap(18, 18, 18)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane5, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(jScrollPane6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(showSchnellsuche)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        reiter.addTab("Pr\u00fcfung 4", jPanel4);

        // The main layout stacks the heading, the explanatory text, the tabbed pane and a button
        // row. In that row, neuPruefen sits on the left and schliessen on the right, separated by
        // a gap that stretches.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(reiter)
                    .addComponent(jScrollPane1, Alignment.TRAILING)
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(neuPruefen)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(schliessen)))
                .addContainerGap())
        );
        // The two buttons are aligned on their text baseline so their labels line up despite the
        // icons.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(reiter)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(schliessen)
                    .addComponent(neuPruefen))
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes of the layout before initFrame centres it.
        pack();
    }//GEN-END:initComponents

    private void formComponentShown(ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
        // Runs all four checks again every time the window is shown, including when it is shown
        // again after being hidden.
        pruefe();
    }//GEN-LAST:event_formComponentShown

    private void neuPruefenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_neuPruefenActionPerformed
        // Uses the same path as showing the window, so a manual re-check after changes to the plan
        // refreshes all four tabs at once.
        pruefe();
    }//GEN-LAST:event_neuPruefenActionPerformed

    private void schliessenActionPerformed(ActionEvent evt) {//GEN-FIRST:event_schliessenActionPerformed
        // Both the button and the window-closing listener from initFrame end up here.
        dispose();
    }//GEN-LAST:event_schliessenActionPerformed

    private void showSchnellsucheActionPerformed(ActionEvent evt) {//GEN-FIRST:event_showSchnellsucheActionPerformed
        // Guarded by the same enabled state that pruefe sets from the result of check 4.
        if (showSchnellsuche.isEnabled()) {
            // Each click opens a new, separate search window on the same database connection.
            new GUI_SuchePruefungenAnzeigen("S", db).setVisible(true);
        }
    }//GEN-LAST:event_showSchnellsucheActionPerformed

    /**
     * Queries the four checks one after another on the Swing event thread, so the window does not
     * respond until all four database calls have returned. For each check, a null or empty result
     * counts as "no problems". Every branch installs a new model with the correct headers, so a
     * later run never shows rows left over from an earlier one.
     */
    private void pruefe() {

        ArrayList<String> erg = db.plausibilitaetspruefung1();

        DefaultTableModel deft;

        if (erg != null && erg.size() > 0) {
            Hilfsfunktionen.myDebug("P1: " + erg.size());
            // The status text tells the user that rows belong together in pairs. The loop below
            // does not group them, so that pairing depends entirely on the order returned by
            // plausibilitaetspruefung1.
            status1.setText("Status: Es wurden Probleme gefunden. Immer zwei Zeilen stellen ein Problem dar.");
            status1.setForeground(Color.red);
            // One model row per returned entry and six columns. setColumnIdentifiers with six
            // names keeps the column count at six.
            deft = new DefaultTableModel(erg.size(), 6);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Tag");
            tempV.add("Zeit");
            tempV.add("Raum");
            tempV.add("Pr\u00fcfling");
            tempV.add("Fachk\u00fcrzel");
            tempV.add("Pr\u00fcfer");
            deft.setColumnIdentifiers(tempV);

            for (int i = 0; i < erg.size(); i++) {

                // The array returned for each entry must have at least six elements, or reading
                // temp[5] throws ArrayIndexOutOfBoundsException. Example: a seven-element array
                // fills columns 0 to 5 of row i, and the seventh element is dropped.
                String[] temp = Hilfsfunktionen.trenneString(erg.get(i), "#");
                deft.setValueAt(temp[0], i, 0);
                deft.setValueAt(temp[1], i, 1);
                deft.setValueAt(temp[2], i, 2);
                deft.setValueAt(temp[3], i, 3);
                deft.setValueAt(temp[4], i, 4);
                deft.setValueAt(temp[5], i, 5);

            }

            plauTab1.setModel(deft);
            // Marks the check 1 tab in red with white text so a failed check is visible without
            // opening its tab.
            reiter.setBackgroundAt(0, Color.RED);
            reiter.setForegroundAt(0, Color.WHITE);

        } else {
            status1.setText("Status: Es wurden keine Probleme gefunden.");
            status1.setForeground(Color.green);
            // The empty model keeps the six headers, so the table still shows its columns when
            // nothing was found.
            deft = new DefaultTableModel(0, 6);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Tag");
            tempV.add("Zeit");
            tempV.add("Raum");
            tempV.add("Pr\u00fcfling");
            tempV.add("Fachk\u00fcrzel");
            tempV.add("Pr\u00fcfer");
            deft.setColumnIdentifiers(tempV);
            plauTab1.setModel(deft);
            // Restores the look-and-feel colours, which is needed because an earlier run may have
            // turned this tab red.
            reiter.setBackgroundAt(0, (Color) UIManager.get("TabbedPane.background"));
            reiter.setForegroundAt(0, (Color) UIManager.get("TabbedPane.foreground"));
        }

        // erg and deft are reused for each check, and each check overwrites both before using
        // them.
        erg = db.plausibilitaetspruefung2();

        if (erg != null && erg.size() > 0) {
            Hilfsfunktionen.myDebug("P2: " + erg.size());
            status2.setText("Status: Es wurden Probleme gefunden.");
            status2.setForeground(Color.red);
            deft = new DefaultTableModel(erg.size(), 6);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Tag");
            tempV.add("Zeit");
            tempV.add("Raum");
            tempV.add("Pr\u00fcfling");
            tempV.add("Fachk\u00fcrzel");
            tempV.add("Pr\u00fcfer");
            deft.setColumnIdentifiers(tempV);

            for (int i = 0; i < erg.size(); i++) {

                // Unpacked like check 1: the array for each entry must hold at least six elements,
                // and any beyond the sixth are ignored.
                String[] temp = Hilfsfunktionen.trenneString(erg.get(i), "#");
                deft.setValueAt(temp[0], i, 0);
                deft.setValueAt(temp[1], i, 1);
                deft.setValueAt(temp[2], i, 2);
                deft.setValueAt(temp[3], i, 3);
                deft.setValueAt(temp[4], i, 4);
                deft.setValueAt(temp[5], i, 5);

            }

            plauTab2.setModel(deft);
            // Tab index 1 belongs to check 2.
            reiter.setBackgroundAt(1, Color.RED);
            reiter.setForegroundAt(1, Color.WHITE);

        } else {
            status2.setText("Status: Es wurden keine Probleme gefunden.");
            status2.setForeground(Color.green);
            deft = new DefaultTableModel(0, 6);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Tag");
            tempV.add("Zeit");
            tempV.add("Raum");
            tempV.add("Pr\u00fcfling");
            tempV.add("Fachk\u00fcrzel");
            tempV.add("Pr\u00fcfer");
            deft.setColumnIdentifiers(tempV);
            plauTab2.setModel(deft);
            reiter.setBackgroundAt(1, (Color) UIManager.get("TabbedPane.background"));
            reiter.setForegroundAt(1, (Color) UIManager.get("TabbedPane.foreground"));
        }

        erg = db.plausibilitaetspruefung3();

        if (erg != null && erg.size() > 0) {
            status3.setText("Status: Es wurden Probleme gefunden.");
            status3.setForeground(Color.red);
            Hilfsfunktionen.myDebug("P3: " + erg.size());
            // Fourteen columns: day and time, then two blocks of six for the two overlapping
            // placements of the same teacher, each with room, student, subject code, examiner,
            // chair and minutes.
            deft = new DefaultTableModel(erg.size(), 14);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Tag");
            tempV.add("Zeit");
            tempV.add("Raum 1");
            tempV.add("Pr\u00fcfling 1");
            tempV.add("FK 1");
            tempV.add("Pr\u00fcfer 1");
            tempV.add("Vorsitz 1");
            tempV.add("Protokoll 1");

            tempV.add("Raum 2");
            tempV.add("Pr\u00fcfling 2");
            tempV.add("FK 2");
            tempV.add("Pr\u00fcfer 2");
            tempV.add("Vorsitz 2");
            tempV.add("Protokoll 2");
            deft.setColumnIdentifiers(tempV);

            for (int i = 0; i < erg.size(); i++) {

                String[] temp = Hilfsfunktionen.trenneString(erg.get(i), "#");
                // Prints the element count of every entry to standard output, one line per result
                // row.
                System.out.println("SIZE: " + temp.length);

                // Unlike checks 1 and 2, this copies exactly as many cells as the array holds. For
                // example, 12 elements fill columns 0 to 11 and leave 12 and 13 empty, while more
                // than 14 elements make setValueAt throw ArrayIndexOutOfBoundsException.
                for (int j = 0; j < temp.length; j++) {
                    deft.setValueAt(temp[j], i, j);
                }

            }

            plauTab3.setModel(deft);
            // Tab index 2 belongs to check 3.
            reiter.setBackgroundAt(2, Color.RED);
            reiter.setForegroundAt(2, Color.WHITE);

        } else {
            status3.setText("Status: Es wurden keine Probleme gefunden.");
            status3.setForeground(Color.green);
            // The empty model still carries all fourteen headers, so the column layout stays the
            // same whether or not problems were found.
            deft = new DefaultTableModel(0, 14);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Tag");
            tempV.add("Zeit");
            tempV.add("Raum 1");
            tempV.add("Pr\u00fcfling 1");
            tempV.add("FK 1");
            tempV.add("Pr\u00fcfer 1");
            tempV.add("Vorsitz 1");
            tempV.add("Protokoll 1");

            tempV.add("Raum 2");
            tempV.add("Pr\u00fcfling 2");
            tempV.add("FK 2");
            tempV.add("Pr\u00fcfer 2");
            tempV.add("Vorsitz 2");
            tempV.add("Protokoll 2");
            deft.setColumnIdentifiers(tempV);
            plauTab3.setModel(deft);
            reiter.setBackgroundAt(2, (Color) UIManager.get("TabbedPane.background"));
            reiter.setForegroundAt(2, (Color) UIManager.get("TabbedPane.foreground"));
        }

        erg = db.plausibilitaetspruefung4();

        if (erg != null && erg.size() > 0) {
            Hilfsfunktionen.myDebug("P4: " + erg.size());
            status4.setText("Status: Es wurden Probleme gefunden.");
            status4.setForeground(Color.red);
            // A single column. Each entry is placed as a whole string without splitting, so any
            // '#' it contains stays visible.
            deft = new DefaultTableModel(erg.size(), 1);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Pr\u00fcfling");
            deft.setColumnIdentifiers(tempV);

            for (int i = 0; i < erg.size(); i++) {
                deft.setValueAt(erg.get(i), i, 0);
            }

            plauTab4.setModel(deft);

            // Only now does the search button become usable, because the student names it helps
            // look up are now listed.
            showSchnellsuche.setEnabled(true);

            reiter.setBackgroundAt(3, Color.RED);
            reiter.setForegroundAt(3, Color.WHITE);

        } else {
            status4.setText("Status: Es wurden keine Probleme gefunden.");
            status4.setForeground(Color.green);
            deft = new DefaultTableModel(0, 1);
            Vector<String> tempV = new Vector<String>();
            tempV.add("Pr\u00fcfling");
            deft.setColumnIdentifiers(tempV);
            plauTab4.setModel(deft);

            // Disabled again so the button cannot be used after a re-check finds nothing.
            showSchnellsuche.setEnabled(false);

            // Tab index 3 belongs to check 4.
            reiter.setBackgroundAt(3, (Color) UIManager.get("TabbedPane.background"));
            reiter.setForegroundAt(3, (Color) UIManager.get("TabbedPane.foreground"));
        }

    }

    private void initFrame() {
        // The taskbar icon comes from PConfig, which is given the frame itself.
        this.setIconImage(PConfig.getTaskbarIcon(this));
        Hilfsfunktionen.centerFrame(this);
        // Sends the window-closing event through the same handler as the close button. The null
        // event is harmless because schliessenActionPerformed never reads its argument.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                schliessenActionPerformed(null);
            }
        });
    }

    //GEN-BEGIN:variables
    // Variablendeklaration - nicht modifizieren
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JButton neuPruefen;
    /**
     * Result table of check 1. pruefe replaces its model on every run, so the placeholder model
     * from initComponents is never kept.
     */
    private JTable plauTab1;
    private JTable plauTab2;
    private JTable plauTab3;
    private JTable plauTab4;
    /**
     * Tabs 0 to 3 hold checks 1 to 4 in that order, and pruefe colours them by these indices.
     */
    private JTabbedPane reiter;
    private JButton schliessen;
    private JButton showSchnellsuche;
    /**
     * Status line of check 1. pruefe sets its text and turns it red when problems were found or
     * green when none were.
     */
    private JLabel status1;
    private JLabel status2;
    private JLabel status3;
    private JLabel status4;
    // Ende der Variablendeklaration//GEN-END:variables
    
}
