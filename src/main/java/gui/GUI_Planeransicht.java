/*
 * Main window of the planner: main opens the current database and builds this frame on the event
 * thread only if that succeeds. The constructor lays out the components, sets title, icon and
 * position, then loads every exam into the list. The field pruefungen keeps the exams in the same
 * order as the list rows, so a selected row index picks its Pruefung directly and its
 * pruefung2string text fills the info label. The Extras menu opens the plausibility, collision and
 * export windows with the same db, and closing the frame closes the database and ends the program.
 */
package gui;

import com.formdev.flatlaf.FlatLightLaf;

import config.PConfig;

import constants.MyConstants;

import database.DB_Anfragen;

import datatypes.Pruefung;

import exports.Export_Planungsdaten;

import helper.Hilfsfunktionen;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Das Hauptfenster: zeigt alle Prüfungen der geöffneten Datenbank und öffnet die weiteren
 * Fenster.
 */
public class GUI_Planeransicht extends JFrame {

    /**
     * Database handle shared with every window opened from the menu; it is closed only in
     * formWindowClosing.
     */
    private final DB_Anfragen db;

    /**
     * Die Prüfungen in der Reihenfolge der Liste
     */
    private ArrayList<Pruefung> pruefungen = new ArrayList<>();

    /**
     * Erzeugt das Hauptfenster zu einer geöffneten Datenbank.
     *
     * @param db Die geöffnete Datenbank
     */
    public GUI_Planeransicht(DB_Anfragen db) {
        this.db = db;
        // initComponents must run first, because ladePruefungen sets the model on liste, which is
        // still null before it.
        initComponents();
        initFrame();
        ladePruefungen();
    }

    /**
     * Diese Methode wird durch den Formular Editor vorgegeben.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new JScrollPane();
        liste = new JList<>();
        info = new JLabel();
        jMenuBar1 = new JMenuBar();
        menuExtras = new JMenu();
        plausibilitaetspruefung = new JMenuItem();
        kollisionen = new JMenuItem();
        exportPlanungsdaten = new JMenuItem();

        // The close button only triggers formWindowClosing, so the database is closed before the
        // program exits.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        liste.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A fixed-width font keeps the padded columns built in ladePruefungen aligned.
        liste.setFont(new java.awt.Font("Monospaced", 0, 14)); // NOI18N
        liste.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                listeValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(liste);

        info.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        info.setText(" ");

        menuExtras.setText("Extras");

        plausibilitaetspruefung.setText("Plausibilit\u00e4tspr\u00fcfung");
        plausibilitaetspruefung.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new GUI_Plausibilitaetspruefung(db).setVisible(true);
            }
        });
        menuExtras.add(plausibilitaetspruefung);

        kollisionen.setText("Kollisionen");
        kollisionen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                GUI_ShowKollisionen.getInstance(GUI_Planeransicht.this, db).setVisible(true);
            }
        });
        menuExtras.add(kollisionen);

        exportPlanungsdaten.setText("Export Planungsdaten");
        exportPlanungsdaten.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Export_Planungsdaten.getInstance(GUI_Planeransicht.this, db);
            }
        });
        menuExtras.add(exportPlanungsdaten);

        jMenuBar1.add(menuExtras);
        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addComponent(info, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(info, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }//GEN-END:initComponents

    private void initFrame() {
        setTitle(PConfig.PROGNAME + " - " + db.getActualDB_long());
        this.setIconImage(PConfig.getTaskbarIcon(this));
        Hilfsfunktionen.centerFrame(this);
    }

    /**
     * Liest alle Prüfungen der Datenbank und zeigt je Prüfung eine Zeile (Tag, Zeit, Raum,
     * Prüfling, Fach).
     */
    private void ladePruefungen() {
        // An empty search text matches every Prüfling, so this returns all exams ordered by day,
        // time and number; exams with no day come first, as SQLite sorts NULL and empty text
        // before dates.
        pruefungen = db.getPruefungen("");
        DefaultListModel<String> model = new DefaultListModel<>();
        for (Pruefung p : pruefungen) {
            // Each field is left-aligned and padded to its width, e.g. room "A101" becomes "A101"
            // plus four spaces (8 characters); a longer value is not cut and shifts the later
            // columns to the right.
            model.addElement(String.format("%-10s  %-5s  %-8s  %-30s  %s", p.getTag(), p.getZeit(), p.getRaum(),
                    p.getPruefling(), p.getFach()));
        }
        // A fresh model replaces the old one, so list rows and pruefungen hold the same exams at
        // the same indices.
        liste.setModel(model);
        Hilfsfunktionen.myDebug("INFO: " + pruefungen.size() + " Prüfungen geladen");
    }

    private void listeValueChanged(ListSelectionEvent evt) {
        int index = liste.getSelectedIndex();
        // Intermediate events while the selection is still moving are ignored, and index -1 (no
        // selection) is skipped so pruefungen.get is never called with it.
        if (!evt.getValueIsAdjusting() && index >= 0) {
            info.setText(pruefungen.get(index).pruefung2string(db));
        }
    }

    private void formWindowClosing(WindowEvent evt) {
        // The database is closed first, since System.exit ends the process right after dispose.
        db.db_close();
        dispose();
        System.exit(0);
    }

    /**
     * Startet das Programm: öffnet die aktuelle Datenbank und zeigt das Hauptfenster.
     *
     * @param args nicht verwendet
     */
    public static void main(String[] args) {
        // MyConstants.THEME_VALUE ist "light"
        FlatLightLaf.setup();
        DB_Anfragen db = new DB_Anfragen();
        // db_openActualDB runs only if a database list was found; on either failure an error
        // dialog appears and the program exits with status 1 before any window uses the database.
        if (db.getAllDatabases() == null || !db.db_openActualDB()) {
            JOptionPane.showMessageDialog(null, MyConstants.NODATABASES, PConfig.PROGNAME, JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }
        // The frame is created and shown on the Swing event dispatch thread.
        EventQueue.invokeLater(() -> new GUI_Planeransicht(db).setVisible(true));
    }

    //GEN-BEGIN:variables
    // Variablendeklaration - nicht modifizieren
    private JMenuItem exportPlanungsdaten;
    /**
     * Shows the detail text of the selected exam; the layout gives it a fixed height of 60 pixels.
     */
    private JLabel info;
    private JMenuBar jMenuBar1;
    private JScrollPane jScrollPane1;
    private JMenuItem kollisionen;
    /**
     * Row i shows pruefungen.get(i).
     */
    private JList<String> liste;
    private JMenu menuExtras;
    private JMenuItem plausibilitaetspruefung;
    // Ende der Variablendeklaration//GEN-END:variables
}
