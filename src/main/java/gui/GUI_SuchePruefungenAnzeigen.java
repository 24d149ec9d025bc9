/*
 * Quick search window for exams by Prüfling name. Every change to the text field, and pressing
 * Enter, calls suche, which asks db.getPruefungen for exams whose Prüfling contains the text
 * regardless of case and swaps in a new table model with one row per exam. The table starts empty
 * with the headers from spalten, cannot be edited and can be sorted by clicking a header. art is
 * only written to the debug output. Closing disposes this frame alone.
 */
package gui;

import config.PConfig;

import database.DB_Anfragen;

import datatypes.Pruefung;

import helper.Hilfsfunktionen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

/**
 * Schnellsuche: zeigt die Prüfungen der Prüflinge, deren Name den eingegebenen Text enthält.
 */
public class GUI_SuchePruefungenAnzeigen extends JFrame {

    /**
     * Art der Suche, "S" = nach Prüflingen (die einzige Art, nach der gesucht wird).
     */
    private final String art;
    /**
     * Source of all search results; this frame never closes it.
     */
    private final DB_Anfragen db;

    /**
     * Erzeugt das Suchfenster.
     *
     * @param art Art der Suche, "S" = nach Prüflingen
     * @param db Die Datenbank, in der gesucht wird
     */
    public GUI_SuchePruefungenAnzeigen(String art, DB_Anfragen db) {
        // art is only stored and logged; it does not change the query.
        this.art = art;
        this.db = db;
        initComponents();
        initFrame();
    }

    /**
     * Diese Methode wird durch den Formular Editor vorgegeben.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        suchtext = new JTextField();
        jScrollPane1 = new JScrollPane();
        tabelle = new JTable();
        schliessen = new JButton();

        // Closing releases only this frame; the database stays open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Schnellsuche Pr\u00fcflinge");

        jLabel1.setFont(new java.awt.Font("Noto Sans", 1, 23)); // NOI18N
        jLabel1.setText("Schnellsuche Pr\u00fcflinge");
        jLabel1.setFocusable(false);

        jLabel2.setText("Name (oder ein Teil davon):");
        jLabel2.setFocusable(false);

        // Enter runs the same search again for the unchanged text.
        suchtext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                suche();
            }
        });
        // Each inserted or removed character starts a full query, so the table follows typing
        // without a button; clearing the field shows all exams.
        suchtext.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent evt) {
                suche();
            }

            public void removeUpdate(DocumentEvent evt) {
                suche();
            }

            public void changedUpdate(DocumentEvent evt) {
                suche();
            }
        });

        // An empty model with the headers makes the columns visible before the first search.
        tabelle.setModel(new DefaultTableModel(new Vector<Vector<String>>(), spalten()));
        // With no editor for Object cells, double-clicking a cell opens no editor, so results
        // cannot be changed here.
        tabelle.setDefaultEditor(Object.class, null);
        // Because the row sorter is recreated automatically, every setModel in suche discards the
        // sort order chosen by the user.
        tabelle.setAutoCreateRowSorter(true);
        jScrollPane1.setViewportView(tabelle);

        schliessen.setIcon(new ImageIcon(getClass().getResource("/resources/dialog-close2.png"))); // NOI18N
        schliessen.setText("schlie\u00dfen");
        schliessen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(suchtext, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .addComponent(schliessen, Alignment.TRAILING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(suchtext, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(schliessen)
                .addContainerGap())
        );

        pack();
    }//GEN-END:initComponents

    /**
     * Spaltenüberschriften der Ergebnistabelle
     */
    private static Vector<String> spalten() {
        // A new vector on each call gives every model its own header list; the order must match
        // the values added per row in suche.
        Vector<String> spalten = new Vector<>();
        spalten.add("Pr\u00fcfling");
        spalten.add("Tag");
        spalten.add("Zeit");
        spalten.add("Raum");
        spalten.add("Fach");
        spalten.add("Pr\u00fcfer");
        return spalten;
    }

    /**
     * Füllt die Tabelle mit den Prüfungen, deren Prüfling den Suchtext im Namen hat.
     */
    private void suche() {
        Hilfsfunktionen.myDebug("INFO: Schnellsuche (" + art + ") nach >" + suchtext.getText() + "<");
        // Building a new model instead of removing old rows keeps this to one model swap per
        // search; rows arrive in the order of getPruefungen, by day, time and number.
        DefaultTableModel deft = new DefaultTableModel(new Vector<Vector<String>>(), spalten());
        for (Pruefung p : db.getPruefungen(suchtext.getText())) {
            // Values in the same order as the headers from spalten.
            deft.addRow(new Object[]{p.getPruefling(), p.getTag(), p.getZeit(), p.getRaum(), p.getFach(), p.getPruefer()});
        }
        tabelle.setModel(deft);
    }

    private void initFrame() {
        // Sets the taskbar icon and centers the frame on screen.
        this.setIconImage(PConfig.getTaskbarIcon(this));
        Hilfsfunktionen.centerFrame(this);
    }

    //GEN-BEGIN:variables
    // Variablendeklaration - nicht modifizieren
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JButton schliessen;
    private JTextField suchtext;
    /**
     * Its model is replaced on every search.
     */
    private JTable tabelle;
    // Ende der Variablendeklaration//GEN-END:variables
}
