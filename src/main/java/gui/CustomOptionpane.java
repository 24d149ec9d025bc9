/*
 * Shows a modal dialog in which the user picks a maximum group size from 1 to 5 and the type of
 * exam it applies to: all, MP or PR/BLL. The choice is stored in an inner ReturnValues object. The
 * caller reads this object through getRV after setVisible(true) has returned. "anwenden" takes
 * over the selected radio buttons, while "abbrechen" writes ABBRECHEN and -1. Both only hide the
 * dialog, so the object stays readable. Closing through the window frame changes nothing in
 * ReturnValues, so the caller then gets the defaults 3 and ALL, or the values set before.
 */
package gui;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Callers must call setVisible(true) themselves; the constructor only builds the components.
 */
public final class CustomOptionpane extends JDialog {

    // Definiert, auf welche Prüfungsart angewendet wird bzw. ob abgebrochen wurde
    public enum PART {

        /**
         * ABBRECHEN is not a type of exam but marks the cancelled case, and it always comes
         * together with max = -1.
         */
        MP, PR, ALL, ABBRECHEN
    }
    /**
     * Created once per dialog; the values remain in place between several displays of the same
     * object and are only overwritten by the buttons.
     */
    private CustomOptionpane.ReturnValues rv = new ReturnValues();

    /**
     * erzeugt einen Optionspane, bei dem Daten abgefragt werden, wie bspw. welcher Prüfungsteil einzubeziehen ist
     *
     * @param parent das übergeordnete JFrame
     */
    public CustomOptionpane(JFrame parent) {
        // Modal, so the caller's setVisible(true) blocks until one of the button handlers calls
        // setVisible(false).
        super(parent, true);
        initComponents();
    }

    // Generierter Code
    private javax.swing.JButton abbrechen;
    private javax.swing.JButton anwenden;
    private javax.swing.ButtonGroup bg_art;
    /**
     * Groups the five size buttons so that at most one is selected at a time; bg_art does the same
     * for the three exam types.
     */
    private javax.swing.ButtonGroup bg_max;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JRadioButton rb_1;
    private javax.swing.JRadioButton rb_2;
    private javax.swing.JRadioButton rb_3;
    private javax.swing.JRadioButton rb_4;
    private javax.swing.JRadioButton rb_5;
    private javax.swing.JRadioButton rb_all;
    private javax.swing.JRadioButton rb_mp;
    private javax.swing.JRadioButton rb_pr;

    /**
     * Erzeugt alle Elemente inkl. aller Parameter
     */
    private void initComponents() {
        bg_max = new javax.swing.ButtonGroup();
        bg_art = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        rb_5 = new javax.swing.JRadioButton();
        rb_3 = new javax.swing.JRadioButton();
        rb_2 = new javax.swing.JRadioButton();
        rb_4 = new javax.swing.JRadioButton();
        rb_1 = new javax.swing.JRadioButton();
        jLabel2 = new javax.swing.JLabel();
        rb_mp = new javax.swing.JRadioButton();
        rb_pr = new javax.swing.JRadioButton();
        anwenden = new javax.swing.JButton();
        rb_all = new javax.swing.JRadioButton();
        abbrechen = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bitte wählen");
        // The window system picks the position, since the dialog is not centred on the parent.
        setLocationByPlatform(true);

        jLabel1.setText("Bitte wählen Sie die maximale Gruppengröße:");
        jLabel1.setFocusable(false);

        bg_max.add(rb_5);
        rb_5.setText("5");

        bg_max.add(rb_3);
        // The preselected "3" matches the default max in ReturnValues, so display and result agree
        // before any click.
        rb_3.setSelected(true);
        rb_3.setText("3");

        bg_max.add(rb_2);
        rb_2.setText("2");

        bg_max.add(rb_4);
        rb_4.setText("4");

        bg_max.add(rb_1);
        rb_1.setText("1");

        jLabel2.setText("Anwenden auf:");
        jLabel2.setFocusable(false);

        bg_art.add(rb_mp);
        rb_mp.setText("MP");

        bg_art.add(rb_pr);
        rb_pr.setText("PR/BLL");

        anwenden.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/go-next.png"))); // NOI18N
        anwenden.setText("anwenden");
        anwenden.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                anwendenActionPerformed(evt);
            }
        });

        bg_art.add(rb_all);
        // The preselected "alle" matches the default ALL in ReturnValues.
        rb_all.setSelected(true);
        rb_all.setText("alle");

        abbrechen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/dialog-close.png"))); // NOI18N
        abbrechen.setText("abbrechen");
        abbrechen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                abbrechenActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(rb_all)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rb_mp)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rb_pr))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(rb_5)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rb_4)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rb_3)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rb_2)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(rb_1)))))
                        .addGap(0, 49, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(abbrechen)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(anwenden)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rb_5)
                    .addComponent(rb_2)
                    .addComponent(rb_3)
                    .addComponent(rb_4)
                    .addComponent(rb_1))
                .addGap(18, 18, 18)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(rb_mp)
                    .addComponent(rb_pr)
                    .addComponent(rb_all))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(anwenden)
                    .addComponent(abbrechen))
                .addContainerGap())
        );

        pack();
    }

    private void anwendenActionPerformed(java.awt.event.ActionEvent evt) {
        // Because of the preselection in bg_max, one button is always selected and exactly one
        // branch applies; the text of the button corresponds to the stored number, for example
        // rb_4 gives 4.
        if (rb_1.isSelected()) {
            rv.setMax(1);
        } else if (rb_2.isSelected()) {
            rv.setMax(2);
        } else if (rb_3.isSelected()) {
            rv.setMax(3);
        } else if (rb_4.isSelected()) {
            rv.setMax(4);
        } else if (rb_5.isSelected()) {
            rv.setMax(5);
        }

        // The same pattern for the exam type; if none of the three were selected, the previous
        // value would remain.
        if (rb_all.isSelected()) {
            rv.setArt(PART.ALL);
        } else if (rb_mp.isSelected()) {
            rv.setArt(PART.MP);
        } else if (rb_pr.isSelected()) {
            rv.setArt(PART.PR);
        }

        // Only hidden rather than disposed, so the waiting call returns and rv stays readable.
        setVisible(false);
    }

    private void abbrechenActionPerformed(java.awt.event.ActionEvent evt) {
        // Both fields are set so that the caller can detect a cancel from either one:
        // PART.ABBRECHEN, or max -1, which no size button produces.
        rv.setArt(PART.ABBRECHEN);
        rv.setMax(-1);

        setVisible(false);
    }

    /**
     * Returns the live object rather than a copy, so later clicks in the same dialog change what
     * the caller already holds.
     */
    public CustomOptionpane.ReturnValues getRV() {
        return this.rv;
    }

    // Rückgabewerte des Dialogs: maximale Gruppengröße und Prüfungsart
    class ReturnValues {

        /**
         * The default of 3 is what the caller gets if the dialog is closed without using a button.
         */
        private int max = 3;    // Standard
        private CustomOptionpane.PART art = CustomOptionpane.PART.ALL;

        public void setMax(int max) {
            this.max = max;
        }

        public void setArt(CustomOptionpane.PART art) {
            this.art = art;
        }

        public CustomOptionpane.PART getPart() {
            return this.art;
        }

        public int getMax() {
            return this.max;
        }
    }
}
