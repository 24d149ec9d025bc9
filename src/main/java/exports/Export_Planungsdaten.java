/*
 * Shows a modal dialog that exports the planning data as a semicolon-separated CSV file into the
 * subdirectory "Export" of the configured data directory. getInstance creates the single dialog
 * once and shows it again on later calls. It also keeps the static db object in step with the
 * caller. Pressing the export button checks the minutes field, fetches the rows from db and puts a
 * header line in front. It then writes the rows to a file with a timestamp in its name and closes
 * the dialog.
 */
package exports;

import config.PConfig;

import database.DB_Anfragen;

import helper.Hilfsfunktionen;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Export_Planungsdaten extends javax.swing.JDialog {

    /**
     * Owner frame from the first creation; it is used as the owner for the icons of the message
     * boxes.
     */
    private JFrame parent = null;
    /**
     * The single dialog object, built lazily by getInstance and kept after dispose so it can be
     * shown again.
     */
    private static Export_Planungsdaten instance = null;
    /**
     * Static so that getInstance can swap the data source without building a new dialog; the
     * export button reads it at click time.
     */
    private static DB_Anfragen db = null;

    /**
     * Erstellt einen Dialog zum Exportieren der Planungsdaten
     *
     * @param parent Das übergeordnete JFrame
     * @param db Das DB von dem aus diese Methode aufgerufen wird
     */
    private Export_Planungsdaten(JFrame parent, DB_Anfragen db) {
        // Modal, so setVisible(true) in getInstance blocks the caller until the dialog is hidden
        // or disposed.
        super(parent, true);

        this.parent = parent;

        // lokales DB-Objekt 'automatisch aktualisieren', sollte sich das DB
        // geändert haben
        Export_Planungsdaten.db = db;

        // initDialog runs after initComponents, so the dialog has been packed to its final size
        // before it gets its icon and is positioned.
        initComponents();
        initDialog();
    }

    /**
     * Singleton-Pattern
     *
     * @param parent Das übergeordnete JFrame
     * @param db Das DB von dem aus diese Methode aufgerufen wird
     * @return Ein Objekt dieses Dialogs
     */
    public static Export_Planungsdaten getInstance(JFrame parent, DB_Anfragen db) {
        // lokales DB-Objekt 'automatisch aktualisieren', sollte sich das DB
        // geändert haben
        if (Export_Planungsdaten.db != null
                && !Export_Planungsdaten.db.getActualDB().equals(db.getActualDB())) {
            // Replaced only when both objects report a different current database; on the very
            // first call the static field is still null, and the constructor sets it instead.
            Export_Planungsdaten.db = db;
        }

        // Parent is only used here, at creation; later calls with another frame keep the owner of
        // the first dialog.
        if (instance == null) {
            instance = new Export_Planungsdaten(parent, db);
        }

        // Showing a disposed dialog again rebuilds its native window, so the same object can be
        // reopened after closing; because the dialog is modal, this call returns only once the
        // user closes it.
        if (!instance.isVisible()) {
            instance.setVisible(true);
        }

        return instance;
    }

    // Generierter Code
    private javax.swing.JButton export;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JButton schliessen;
    private javax.swing.JTextField vorbereitungszeit;
    // Ende des generierten Codes

    /**
     * Erzeugt alle Elemente des Dialogs inkl. aller Parameter
     */
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        export = new javax.swing.JButton();
        schliessen = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        vorbereitungszeit = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();

        // Closing via the window frame only disposes; the static instance stays set and is reused
        // by getInstance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Export - Planungsdaten");

        // Style 1 is Font.BOLD, in 23 point.
        jLabel1.setFont(new java.awt.Font("Noto Sans", 1, 23)); // NOI18N
        jLabel1.setText("Export - Planungsdaten für z.B. das Schulportal Hessen");
        jLabel1.setFocusable(false);

        jScrollPane1.setBorder(null);
        jScrollPane1.setFocusable(false);
        jScrollPane1.setOpaque(false);

        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(3);
        // The texts here describe the file format that exportActionPerformed really writes: the
        // ";" in the header and UTF-8 for the file written by Hilfsfunktionen.schreibeInDatei.
        jTextArea1.setText("Die Planungsdaten werden als CSV-Datei exportiert. Nicht gesetzte Prüfungen werden nicht exportiert.\nSie können sie dann mit LibreOffice Calc, Excel o.ä. sowie einem normalen Texteditor öffnen und bearbeiten.\nDas Feld-Trennzeichen ist das Semikolon (\";\") und der Export-Zeichensatz ist UTF-8.");
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBorder(null);
        jTextArea1.setFocusable(false);
        jTextArea1.setOpaque(false);
        jScrollPane1.setViewportView(jTextArea1);

        export.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/ic_file_export_black_36dp.png"))); // NOI18N
        export.setText("exportieren");
        export.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportActionPerformed(evt);
            }
        });

        schliessen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/dialog-close2.png"))); // NOI18N
        schliessen.setText("schließen");
        schliessen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                schliessenActionPerformed(evt);
            }
        });

        jLabel2.setText("Vorbereitungszeit:");
        jLabel2.setFocusable(false);

        vorbereitungszeit.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The preset of 30 minutes is used as is when the user does not change the field.
        vorbereitungszeit.setText("30");

        jLabel3.setText("Minuten (für keine Vorbereitungszeit auf 0 setzen)");
        jLabel3.setFocusable(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1012, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(jLabel2)
                                .addGap(18, 18, 18)
                                .addComponent(vorbereitungszeit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel3))
                            .addComponent(jLabel1))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(schliessen)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(export)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(vorbereitungszeit, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(export)
                    .addComponent(schliessen))
                .addContainerGap())
        );

        // pack sizes the dialog from the preferred sizes of the layout, which is the size that is
        // later centred.
        pack();
    }

    // guckt, ob eine Minutenanzahl eingetragen wurde, und exportiert dann die
    // Planungsdaten als CSV-Datei ins Unterverzeichnis 'Export'
    private void exportActionPerformed(java.awt.event.ActionEvent evt) {
        // On a missing or non-numeric entry the method returns early, so the dialog stays open for
        // a correction and nothing is written.
        if (vorbereitungszeit.getText().trim().isEmpty() || !Hilfsfunktionen.istZahl(vorbereitungszeit.getText().trim())) {
            JOptionPane.showMessageDialog(this, "Sie müssen eine Minutenzahl eingeben!", "Fehler", JOptionPane.ERROR_MESSAGE, Hilfsfunktionen.getImageIcon(parent, "warning"));
            return;
        }

        // The minutes go on as the trimmed string, for example " 15 " becomes "15"; the row
        // content comes entirely from db.
        ArrayList<String> exportdaten = db.getExport_Planungsdaten(vorbereitungszeit.getText().trim());
        // Kopfzeile am Anfang der Liste einfügen
        exportdaten.add(0, "VP_pruefling; VP_fach; VP_pruefer; VP_vorsitz; VP_protokollant; VP_zeit; VP_tag; VP_raum;" +
                " VP_pruefungsgruppe; VP_reihenfolgeInPG; VP_prNR; VP_pruefungsart; VP_zusatzpruefung; VP_tutor;" +
                " VP_oeffentlich; VP_verwahrzeit; VP_beginnvorbereitung");

        // In debug mode every line, including the header, is logged before writing, prefixed with
        // "TEST".
        if (PConfig.getDebug()) {
            Hilfsfunktionen.myDebug("TEST --- EXPORTDATEN ---");
            for (String item : exportdaten) {
                Hilfsfunktionen.myDebug("TEST " + item);
            }
            Hilfsfunktionen.myDebug("TEST --- EXPORTDATEN ENDE ---");
        }

        File datenpfad = new File(PConfig.getVerzeichnis());
        // Plain string concatenation, so the configured directory must end with a separator:
        // "/data/vplaner/" gives "/data/vplaner/Export", while without the trailing slash it would
        // give "/data/vplanerExport".
        File datenpfadExport = new File(PConfig.getVerzeichnis()+"Export");
        Hilfsfunktionen.myDebug("INFO: datenpfad=" + datenpfad.getPath());
        Hilfsfunktionen.myDebug("INFO: datenpfadExport=" + datenpfadExport.getPath());

        // Write access is checked on the data directory, because that is where the "Export"
        // subdirectory has to be created; canWrite is also false if the directory does not exist.
        if (!datenpfad.canWrite()) {
            JOptionPane.showMessageDialog(this, "Das Exportverzeichnis konnte nicht erstellt werden.", "Fehler", JOptionPane.ERROR_MESSAGE, Hilfsfunktionen.getImageIcon(parent, "warning"));
        } else {
            if (!datenpfadExport.exists()) {
                // mkdir creates only this one level, which is enough because the parent directory
                // was checked above.
                datenpfadExport.mkdir();
                Hilfsfunktionen.myDebug("INFO: Exportverzeichnis wurde angelegt.");
            }

            // Zeitstempel für den Dateinamen
            SimpleDateFormat sdf = new SimpleDateFormat();
            // 14 digits down to the second, so two exports in the same second would produce the
            // same file name.
            sdf.applyPattern("yyyyMMddHHmmss");
            // The absolute path is shown to the user in full in the success message.
            String dateiname = datenpfadExport.getAbsolutePath() + System.getProperty("file.separator")
                    + "Export_Planungsdaten_" + sdf.format(new Date()) + ".csv";

            // schreibeInDatei reports success as a boolean; the outcome only decides which message
            // is shown.
            if (Hilfsfunktionen.schreibeInDatei(dateiname, exportdaten)) {
                JOptionPane.showMessageDialog(this, "Die Exportdatei wurde erfolgreich erstellt.\nSie finden sie im vPaner-Unterverzeichnis 'Export':\n"
                        + dateiname, "Erfolg", JOptionPane.INFORMATION_MESSAGE, Hilfsfunktionen.getImageIcon(parent, "success"));
            } else {
                JOptionPane.showMessageDialog(this, "Die Exportdatei konnte nicht erstellt werden.", "Fehler", JOptionPane.ERROR_MESSAGE, Hilfsfunktionen.getImageIcon(parent, "warning"));
            }
        }

        // After any attempt that passed the minutes check, the dialog closes whatever the result
        // was.
        dispose();
    }

    private void schliessenActionPerformed(java.awt.event.ActionEvent evt) {
        // Only disposes; the entry in the minutes field stays with the reused instance.
        dispose();
    }

    /**
     * Setzt Icon und Position des Dialogs
     */
    private void initDialog() {
        // Icon in der Taskbar
        setIconImage(PConfig.getTaskbarIcon(this));
        // zentriert diesen Dialog
        Hilfsfunktionen.centerFrame(this);
    }
}
