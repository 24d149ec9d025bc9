/*
 * Shows, in one non-modal dialog, the teachers whose exam duties collide with the timetable or
 * with block times, with three role tabs per source, and lets the user print the active tab of
 * either group. getInstance creates the dialog once and keeps it in a static field. A second
 * static field holds the database handle, and a later call replaces it when it points at a
 * different actual database. Each time the dialog is shown, and whenever the refresh label is
 * clicked, loadData clears all six text areas and refills them from getKollisionenStdPlan and
 * getKollisionenBZ with the role codes 1, 2 and 3. The print labels read the selected tab index of
 * their tabbed pane and print the matching text area.
 */
package gui;

import config.PConfig;

import database.DB_Anfragen;

import datatypes.Pruefung;

import helper.Hilfsfunktionen;

import java.awt.Color;
import java.awt.Font;
import java.awt.print.PrinterException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Dialog um die Kollisionen anzuzeigen und zu drucken.
 */
public final class GUI_ShowKollisionen extends javax.swing.JDialog {

	/**
	 * Shared by the single instance and read by loadData on every reload, so replacing it in
	 * getInstance changes what the next reload shows without rebuilding the dialog.
	 */
	private static DB_Anfragen db = null;
	/**
	 * Cached dialog, never reset in this class, so after dispose the same object with its
	 * components is handed out again.
	 */
	private static GUI_ShowKollisionen INSTANCE;

	/**
	 * Passing false makes the dialog non-modal, so the parent window stays usable while it is
	 * open.
	 */
	private GUI_ShowKollisionen(JFrame parent, DB_Anfragen db) {
		super(parent, false);
		// The handle is stored before the components and their componentShown listener exist, so
		// it is already set when a show event reaches loadData.
		GUI_ShowKollisionen.db = db;
		initComponents();
		initFrame();
	}

	/**
	 * Returns the one dialog and creates it on the first call; the parent is only used for that
	 * creation and ignored afterwards. If a handle is already stored and the given one reports a
	 * different getActualDB value, the stored handle is replaced. With an equal value the stored
	 * object is kept, even if a different object was passed. Example: a first call with a handle
	 * on database A, then a call with one on B, switches the static field to the B handle and
	 * returns the existing dialog.
	 */
	public static GUI_ShowKollisionen getInstance(JFrame parent, DB_Anfragen db) {
		if (GUI_ShowKollisionen.db != null && !db.getActualDB().equals(
				GUI_ShowKollisionen.db.getActualDB())) {
			GUI_ShowKollisionen.db = db;
		}
		// On the very first call the stored handle is still null, so the check above is skipped
		// and the constructor assigns it.
		if (INSTANCE == null) {
			INSTANCE = new GUI_ShowKollisionen(parent, db);
		}

		return INSTANCE;
	}

	/**
	 * Runs after initComponents has called pack, so the dialog already has its preferred size when
	 * it is centered and given the taskbar icon.
	 */
	private void initFrame() {
		Hilfsfunktionen.centerFrame(this);
		this.setIconImage(PConfig.getTaskbarIcon(this));
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Components are created first and configured below; the six kollisionen areas are
		// read-only, wrapping text areas that loadData fills.
		name = new javax.swing.JLabel();
		beenden = new javax.swing.JButton();
		jScrollPane2 = new javax.swing.JScrollPane();
		jTextArea1 = new javax.swing.JTextArea();
		printStdPlan = new javax.swing.JLabel();
		printBZ = new javax.swing.JLabel();
		tp_stdplan = new javax.swing.JTabbedPane();
		jScrollPane1 = new javax.swing.JScrollPane();
		kollisionenStundenplan0 = new javax.swing.JTextArea();
		jScrollPane4 = new javax.swing.JScrollPane();
		kollisionenStundenplan1 = new javax.swing.JTextArea();
		jScrollPane5 = new javax.swing.JScrollPane();
		kollisionenStundenplan2 = new javax.swing.JTextArea();
		lbl_stdplan = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		tp_bz = new javax.swing.JTabbedPane();
		jScrollPane3 = new javax.swing.JScrollPane();
		kollisionenBZ0 = new javax.swing.JTextArea();
		jScrollPane6 = new javax.swing.JScrollPane();
		kollisionenBZ1 = new javax.swing.JTextArea();
		jScrollPane7 = new javax.swing.JScrollPane();
		kollisionenBZ2 = new javax.swing.JTextArea();
		refresh = new javax.swing.JLabel();

		// Closing disposes the window instead of only hiding it, but INSTANCE still refers to it,
		// so a later getInstance returns this disposed dialog, which Swing can show again.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Kollisionen");
		setLocationByPlatform(true);
		// Fires each time the dialog becomes visible, so the lists are reloaded on every opening
		// and not only the first.
		addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentShown(java.awt.event.ComponentEvent evt) {
				formComponentShown(evt);
			}
		});

		name.setFont(new java.awt.Font("Noto Sans", Font.BOLD, 24)); // NOI18N
		name.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/clock-alert-custom.png"))); // NOI18N
		name.setLabelFor(this);
		name.setText("Liste der Kollisionen bei Lehrkräften");
		name.setFocusable(false);

		beenden.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/dialog-close2.png"))); // NOI18N
		beenden.setText("schließen");
		// The close button reacts through a mouse click listener and calls dispose, the same
		// effect as closing the window.
		beenden.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				beendenMouseClicked(evt);
			}
		});

		jScrollPane2.setBorder(null);
		jScrollPane2.setFocusable(false);
		jScrollPane2.setOpaque(false);

		// Static explanatory text shown without border or background so it reads like a label; it
		// cannot take focus.
		jTextArea1.setColumns(20);
		jTextArea1.setLineWrap(true);
		jTextArea1.setRows(2);
		jTextArea1
				.setText("Diese Liste zeigt alle Kollisionen von Lehrkräften, die durch den Stundenplan oder die Blockzeiten entstanden sind.");
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setBorder(null);
		jTextArea1.setFocusable(false);
		jTextArea1.setOpaque(false);
		jScrollPane2.setViewportView(jTextArea1);

		printStdPlan.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/document-print.png"))); // NOI18N
		printStdPlan.setToolTipText("Den aktiven Tab drucken.");
		// The print labels act as buttons through click listeners; each one prints only the
		// selected tab of its own tabbed pane.
		printStdPlan.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				printStdPlanMouseClicked(evt);
			}
		});

		printBZ.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/resources/document-print.png")));
		printBZ.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				printBZMouseClicked(evt);
			}
		});

		kollisionenStundenplan0.setEditable(false);
		kollisionenStundenplan0.setColumns(20);
		kollisionenStundenplan0.setFont(new java.awt.Font("Noto Sans", Font.PLAIN, 14)); // NOI18N
		kollisionenStundenplan0.setLineWrap(true);
		kollisionenStundenplan0.setRows(1);
		kollisionenStundenplan0.setWrapStyleWord(true);
		jScrollPane1.setViewportView(kollisionenStundenplan0);

		// The order of addTab fixes the indexes used when printing: 0 is the examiner list, 1 the
		// chair list, 2 the minute-taker list; tp_bz below follows the same order.
		tp_stdplan.addTab("Kollision als Prüfer", jScrollPane1);

		kollisionenStundenplan1.setEditable(false);
		kollisionenStundenplan1.setColumns(20);
		kollisionenStundenplan1.setFont(new java.awt.Font("Noto Sans", Font.PLAIN, 14)); // NOI18N
		kollisionenStundenplan1.setLineWrap(true);
		kollisionenStundenplan1.setRows(1);
		kollisionenStundenplan1.setWrapStyleWord(true);
		jScrollPane4.setViewportView(kollisionenStundenplan1);

		tp_stdplan.addTab("Kollision als Vorsitz", jScrollPane4);

		kollisionenStundenplan2.setEditable(false);
		kollisionenStundenplan2.setColumns(20);
		kollisionenStundenplan2.setFont(new java.awt.Font("Noto Sans", Font.PLAIN, 14)); // NOI18N
		kollisionenStundenplan2.setLineWrap(true);
		kollisionenStundenplan2.setRows(1);
		kollisionenStundenplan2.setWrapStyleWord(true);
		jScrollPane5.setViewportView(kollisionenStundenplan2);

		tp_stdplan.addTab("Kollision als Protokollant", jScrollPane5);

		lbl_stdplan.setFont(new java.awt.Font("Noto Sans", Font.BOLD, 19)); // NOI18N
		lbl_stdplan.setText("Stundenplan");
		lbl_stdplan.setFocusable(false);

		jLabel3.setFont(new java.awt.Font("Noto Sans", Font.BOLD, 19)); // NOI18N
		jLabel3.setText("Blockzeiten");
		jLabel3.setFocusable(false);

		kollisionenBZ0.setEditable(false);
		kollisionenBZ0.setColumns(20);
		kollisionenBZ0.setFont(new java.awt.Font("Noto Sans", Font.PLAIN, 14)); // NOI18N
		kollisionenBZ0.setLineWrap(true);
		kollisionenBZ0.setRows(1);
		kollisionenBZ0.setWrapStyleWord(true);
		jScrollPane3.setViewportView(kollisionenBZ0);

		tp_bz.addTab("Kollision als Prüfer", jScrollPane3);

		kollisionenBZ1.setEditable(false);
		kollisionenBZ1.setColumns(20);
		kollisionenBZ1.setFont(new java.awt.Font("Noto Sans", Font.PLAIN, 14)); // NOI18N
		kollisionenBZ1.setLineWrap(true);
		kollisionenBZ1.setRows(1);
		kollisionenBZ1.setWrapStyleWord(true);
		jScrollPane6.setViewportView(kollisionenBZ1);

		tp_bz.addTab("Kollision als Vorsitz", jScrollPane6);

		kollisionenBZ2.setEditable(false);
		kollisionenBZ2.setColumns(20);
		kollisionenBZ2.setFont(new java.awt.Font("Noto Sans", Font.PLAIN, 14)); // NOI18N
		kollisionenBZ2.setLineWrap(true);
		kollisionenBZ2.setRows(1);
		kollisionenBZ2.setWrapStyleWord(true);
		jScrollPane7.setViewportView(kollisionenBZ2);

		tp_bz.addTab("Kollision als Protokollant", jScrollPane7);

		refresh.setFont(new java.awt.Font("Noto Sans", Font.PLAIN, 14)); // NOI18N
		refresh.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/refresh.png"))); // NOI18N
		refresh.setText("Ansichten aktualisieren");
		// Clicking reloads all six lists on demand, without closing and reopening the dialog.
		refresh.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				refreshMouseClicked(evt);
			}
		});

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally everything sits in one column between container gaps. In each header row
		// the flexible gap pushes the refresh and print labels to the right edge, and the gap of 0
		// to 363 beside the title and close button lets that row stretch.
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(tp_bz)
												.addComponent(jScrollPane2)
												.addComponent(tp_stdplan)
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		lbl_stdplan)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addComponent(
																		refresh)
																.addGap(18, 18,
																		18)
																.addComponent(
																		printStdPlan))
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.LEADING)
																				.addComponent(
																						beenden)
																				.addComponent(
																						name))
																.addGap(0, 363,
																		Short.MAX_VALUE))
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		jLabel3)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.addComponent(
																		printBZ)))
								.addContainerGap()));
		// Vertically the timetable tabs prefer 243 pixels and the block-time tabs 146, and both
		// can grow up to Short.MAX_VALUE when the dialog is enlarged, while the fixed gaps stay at
		// 18.
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGap(18, 18, 18)
								.addComponent(name)
								.addGap(18, 18, 18)
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.TRAILING)
																				.addGroup(
																						layout.createSequentialGroup()
																								.addComponent(
																										jScrollPane2,
																										javax.swing.GroupLayout.PREFERRED_SIZE,
																										javax.swing.GroupLayout.DEFAULT_SIZE,
																										javax.swing.GroupLayout.PREFERRED_SIZE)
																								.addGap(18,
																										18,
																										18)
																								.addGroup(
																										layout.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.BASELINE)
																												.addComponent(
																														lbl_stdplan)
																												.addComponent(
																														refresh)))
																				.addComponent(
																						printStdPlan))
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		tp_stdplan,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		243,
																		Short.MAX_VALUE)
																.addGap(18, 18,
																		18)
																.addComponent(
																		jLabel3))
												.addGroup(
														layout.createSequentialGroup()
																.addGap(0, 0,
																		Short.MAX_VALUE)
																.addComponent(
																		printBZ)))
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(
										tp_bz,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										146, Short.MAX_VALUE)
								.addGap(18, 18, 18).addComponent(beenden)
								.addContainerGap()));

		// pack sizes the dialog to the preferred sizes of the layout before the constructor
		// continues with initFrame.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void formComponentShown(java.awt.event.ComponentEvent evt) {// GEN-FIRST:event_formComponentShown
		loadData();
	}// GEN-LAST:event_formComponentShown

	private void beendenMouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_beendenMouseClicked
		dispose();
	}// GEN-LAST:event_beendenMouseClicked

	private void printStdPlanMouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_printStdPlanMouseClicked
		try {
			// getSelectedIndex is -1 when no tab is selected; no case matches then and nothing is
			// printed. With three tabs, the indexes 0 to 2 cover every selection.
			int tabnr = this.tp_stdplan.getSelectedIndex();
			switch (tabnr) {
			// print opens the standard print dialog and prints the area's text; a cancelled dialog
			// returns false, which is not checked here, while a printing failure raises
			// PrinterException.
			case 0: this.kollisionenStundenplan0.print();
				break;
			case 1: this.kollisionenStundenplan1.print();
				break;
			case 2: this.kollisionenStundenplan2.print();
				break;
			}
		} catch (PrinterException e) {
			// The failure is reported to the user with the exception's localized message instead
			// of being passed out of the event handler.
			JOptionPane.showMessageDialog(this, "Der Druck ist fehlgeschlagen:\n" + e.getLocalizedMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
		}
	}// GEN-LAST:event_printStdPlanMouseClicked

	private void refreshMouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_refreshMouseClicked
		loadData();
	}// GEN-LAST:event_refreshMouseClicked

	private void printBZMouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_printBZMouseClicked
		try {
			// Same mapping as for the timetable pane: tabs 0, 1 and 2 hold the examiner, chair and
			// minute-taker lists for block times.
			int tabnr = this.tp_bz.getSelectedIndex();
			switch (tabnr) {
			case 0: this.kollisionenBZ0.print();
				break;
			case 1: this.kollisionenBZ1.print();
				break;
			case 2: this.kollisionenBZ2.print();
				break;
			}
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(this, "Der Druck ist fehlgeschlagen:\n" + e.getLocalizedMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
		}
	}// GEN-LAST:event_printBZMouseClicked

	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
	private javax.swing.JButton beenden;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JScrollPane jScrollPane3;
	private javax.swing.JScrollPane jScrollPane4;
	private javax.swing.JScrollPane jScrollPane5;
	private javax.swing.JScrollPane jScrollPane6;
	private javax.swing.JScrollPane jScrollPane7;
	private javax.swing.JTextArea jTextArea1;
	private javax.swing.JTextArea kollisionenBZ0;
	private javax.swing.JTextArea kollisionenBZ1;
	private javax.swing.JTextArea kollisionenBZ2;
	private javax.swing.JTextArea kollisionenStundenplan0;
	private javax.swing.JTextArea kollisionenStundenplan1;
	private javax.swing.JTextArea kollisionenStundenplan2;
	private javax.swing.JLabel lbl_stdplan;
	private javax.swing.JLabel name;
	private javax.swing.JLabel printBZ;
	private javax.swing.JLabel printStdPlan;
	private javax.swing.JLabel refresh;
	private javax.swing.JTabbedPane tp_bz;
	private javax.swing.JTabbedPane tp_stdplan;

	// End of variables declaration//GEN-END:variables

	/**
	 * Lädt die Daten aus der Datenbank und zeigt alle Kollisionen in den 6 Tabs
	 * an.
	 */
	private void loadData() {
		// All six areas are cleared first because the loops below only append; without this, a
		// refresh would add the lists a second time below the old text.
		kollisionenStundenplan0.setText("");
		kollisionenStundenplan1.setText("");
		kollisionenStundenplan2.setText("");
		kollisionenBZ0.setText("");
		kollisionenBZ1.setText("");
		kollisionenBZ2.setText("");
		// Only the heading changes when the timetable is not imported: it turns orange with a
		// warning, and the collision queries below still run. Otherwise the normal heading and the
		// look-and-feel tab text colour are restored, undoing an earlier warning.
		if (!db.istImportiertStundenplan()) {
			lbl_stdplan.setText("Die Stundenplandaten sind nicht importiert");
			lbl_stdplan.setForeground(Color.ORANGE);
		} else {
			lbl_stdplan.setText("Stundenplan");
			lbl_stdplan
					.setForeground((Color) UIManager.get("TabbedPane.foreground"));
		}

		// The argument selects the role: 1, 2 and 3 fill the examiner, chair and minute-taker
		// tabs, and each line starts with the name from the matching getter. Each line joins that
		// name with getPruefling, getFach, getTag, getZeit and getRaum, separated by " - " and
		// ended by a newline.
		ArrayList<Pruefung> alleKollisionen = db.getKollisionenStdPlan(1);
		// The number after "Kollisionen" in the debug text, 1 to 6, tells which of the six queries
		// the count belongs to.
		Hilfsfunktionen.myDebug("INFO Lade Daten zu Kollisionen 1... "
				+ alleKollisionen.size());
		// An empty list yields one explanatory sentence instead of an empty area, so the tab and a
		// printout still show a result.
		if (alleKollisionen.isEmpty()) {
			kollisionenStundenplan0.setText("Keine Kollisionen für Prüfer gefunden.");
		} else {
			for (Pruefung p : alleKollisionen) {
				kollisionenStundenplan0.append(p.getPruefer() + " - "
						+ p.getPruefling() + " - " + p.getFach() + " - "
						+ p.getTag() + " - " + p.getZeit() + " - "
						+ p.getRaum() + "\n");
			}
		}
		// Role 2 leads each line with getVorsitz; the remaining fields match the first list.
		alleKollisionen = db.getKollisionenStdPlan(2);
		Hilfsfunktionen.myDebug("INFO Lade Daten zu Kollisionen 2... "
				+ alleKollisionen.size());
		if (alleKollisionen.isEmpty()) {
			kollisionenStundenplan1.setText("Keine Kollisionen für Vorsitzende gefunden.");
		} else {
			for (Pruefung p : alleKollisionen) {
				kollisionenStundenplan1.append(p.getVorsitz() + " - "
						+ p.getPruefling() + " - " + p.getFach() + " - "
						+ p.getTag() + " - " + p.getZeit() + " - "
						+ p.getRaum() + "\n");
			}
		}
		// Role 3 leads each line with getProtokoll.
		alleKollisionen = db.getKollisionenStdPlan(3);
		Hilfsfunktionen.myDebug("INFO Lade Daten zu Kollisionen 3... "
				+ alleKollisionen.size());
		if (alleKollisionen.isEmpty()) {
			kollisionenStundenplan2.setText("Keine Kollisionen für Protokollanten gefunden.");
		} else {
			for (Pruefung p : alleKollisionen) {
				kollisionenStundenplan2.append(p.getProtokoll() + " - "
						+ p.getPruefling() + " - " + p.getFach() + " - "
						+ p.getTag() + " - " + p.getZeit() + " - "
						+ p.getRaum() + "\n");
			}
		}
		// Block-time collisions reuse the role codes 1 to 3 with getKollisionenBZ and the same
		// line format; their empty-case sentences do not name the role.
		alleKollisionen = db.getKollisionenBZ(1);
		Hilfsfunktionen.myDebug("INFO Lade Daten zu Kollisionen 4... "
				+ alleKollisionen.size());
		if (alleKollisionen.isEmpty()) {
			kollisionenBZ0.setText("Keine Kollisionen wegen Blockzeiten gefunden.");
		} else {
			for (Pruefung p : alleKollisionen) {
				kollisionenBZ0.append(p.getPruefer() + " - " + p.getPruefling()
						+ " - " + p.getFach() + " - " + p.getTag() + " - "
						+ p.getZeit() + " - " + p.getRaum() + "\n");
			}
		}
		alleKollisionen = db.getKollisionenBZ(2);
		Hilfsfunktionen.myDebug("INFO Lade Daten zu Kollisionen 5... "
				+ alleKollisionen.size());
		if (alleKollisionen.isEmpty()) {
			kollisionenBZ1.setText("Keine Kollisionen wegen Blockzeiten gefunden.");
		} else {
			for (Pruefung p : alleKollisionen) {
				kollisionenBZ1.append(p.getVorsitz() + " - "
						+ p.getPruefling() + " - " + p.getFach() + " - "
						+ p.getTag() + " - " + p.getZeit() + " - "
						+ p.getRaum() + "\n");
			}
		}
		// Last of the six queries; the order of areas in this method matches the tab order of both
		// panes, so each tab shows the list of its own role.
		alleKollisionen = db.getKollisionenBZ(3);
		Hilfsfunktionen.myDebug("INFO Lade Daten zu Kollisionen 6... "
				+ alleKollisionen.size());
		if (alleKollisionen.isEmpty()) {
			kollisionenBZ2.setText("Keine Kollisionen wegen Blockzeiten gefunden.");
		} else {
			for (Pruefung p : alleKollisionen) {
				kollisionenBZ2.append(p.getProtokoll() + " - "
						+ p.getPruefling() + " - " + p.getFach() + " - "
						+ p.getTag() + " - " + p.getZeit() + " - "
						+ p.getRaum() + "\n");
			}
		}
	}
}
