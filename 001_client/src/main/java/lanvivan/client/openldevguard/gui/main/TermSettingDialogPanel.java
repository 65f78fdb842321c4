/*
 * Builds a Swing panel that asks for a term either as years plus days or as unlimited, checks it
 * when OK is pressed, and closes its enclosing dialog. The constructor creates the radio buttons,
 * numeric text fields and buttons, applies the default term through setDefaultTermDays, and then
 * lays everything out. Selecting a radio button enables or disables the fields, and OK runs
 * getUserInputError before closing. After the dialog closes, the caller reads the result:
 * isInputComplete tells whether OK was accepted, and getInputTermDays turns the fields into a day
 * count, with -1 meaning unlimited.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.logging.Level;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.KeyEventReceiver;
import lanvivan.client.openldevguard.com.KeyEventTransferable;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.text.NumberStringDocument;

/**
 * Dialog panel for entering a term as years and days, or choosing an unlimited term.
 */
class TermSettingDialogPanel
        extends JPanel
        implements KeyEventReceiver {
    /**
     * Module name passed to every Logger.put call in this class.
     */
    private static final String MODULE_NAME
            = "TermSetting";
    /**
     * Maximum digits the years field accepts; it is passed to its NumberStringDocument and, plus
     * one, used as the column width.
     */
    private static final int YEARS_LENGTH
            = 2;
    /**
     * Maximum digits the days field accepts; it is used the same way as YEARS_LENGTH.
     */
    private static final int DAYS_LENGTH
            = 5;

    /**
     * Source of guidance strings, colors and message objects for all labels, buttons and error
     * dialogs in this panel.
     */
    private OpenLDEVGuardDataControlWrapper mdcwWrapper;

    private JRadioButton mrbnSpecifies;
    private JRadioButton mrbnUnlimited;

    private JTextField mtxfTermYears;
    private JTextField mtxfTermDays;

    private JButton mbtnOK;
    private JButton mbtnCancel;

    /**
     * Set to true only when OK is pressed and getUserInputError returns 0; isInputComplete reports
     * it after the dialog has closed.
     */
    private transient boolean mbUserOK;

    /**
     * Creates the panel with the default term of 2190 days.
     *
     * @param  datactrl  DataControl wrapper
     */
    TermSettingDialogPanel(OpenLDEVGuardDataControlWrapper datactrl) {
        // 2190 days splits into 6 years and 0 days in setDefaultTermDays (2190 / 365 = 6,
        // remainder 0).
        this(datactrl, 2190);
    }

    /**
     * Creates the panel.
     *
     * @param  datactrl  DataControl wrapper
     * @param  nDays     default term in days; -1 selects an unlimited term
     */
    TermSettingDialogPanel(OpenLDEVGuardDataControlWrapper datactrl, int nDays) {
        mdcwWrapper = datactrl;
        mbUserOK = false;

        // The listener is registered before buildPanelLayout adds the top-level sub-panels, so
        // those adds are seen. ContainerListener fires only for this panel's direct children, not
        // for components nested deeper.
        addContainerListener(new ContainerListener() {
            //
            //  Called when a component has been added to the container.
            //
            public void componentAdded(ContainerEvent e) {
                addComponent(e);
            }

            //
            //  Called when a component has been removed from the container.
            //
            public void componentRemoved(ContainerEvent e) {
                removeComponent(e);
            }
        });

        ComponentFactory cfFactory
                = StandardComponentFactory.getComponentFactory();
        ColorManager cmColor
                = ColorManager.getInstance();

        // One listener serves both radio buttons; doSelectionChanged tells them apart by the event
        // source.
        ItemListener il = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                doSelectionChanged(e);
            }
        };

        String s_key = "LDEV Guard/STRING_BTN_SPECIFIES";
        String s_default = mdcwWrapper.getGuidanceString(s_key);
        Color s_fclr = mdcwWrapper.getGuidanceColor(s_key);
        mrbnSpecifies = cfFactory.createRadioButton(s_default);
        mrbnSpecifies.addItemListener(il);
        mrbnSpecifies.setForeground(s_fclr);
        mrbnSpecifies.setOpaque(false);

        s_key   = "LDEV Guard/STRING_BTN_UNLIMITED";
        s_default = mdcwWrapper.getGuidanceString(s_key);
        s_fclr  = mdcwWrapper.getGuidanceColor(s_key);
        mrbnUnlimited = cfFactory.createRadioButton(s_default);
        mrbnUnlimited.addItemListener(il);
        mrbnUnlimited.setForeground(s_fclr);
        mrbnUnlimited.setOpaque(false);

        // The group keeps exactly one of the two choices selected; changing the selection fires
        // DESELECTED on the old button and SELECTED on the new one.
        ButtonGroup bg = new ButtonGroup();
        bg.add(mrbnSpecifies); bg.add(mrbnUnlimited);

        Color s_bclr = cmColor.getSelectedLineBackground();
        Color s_cclr = cmColor.getSelectedLineForeground();
        // The document caps the years field at YEARS_LENGTH digits, which makes it possible to
        // parse the text as an int later.
        NumberStringDocument nsd1
                = new NumberStringDocument(YEARS_LENGTH);
        mtxfTermYears = cfFactory.createTextField();
        // Selecting all text on focus lets a typed value replace the old one instead of being
        // appended to it.
        mtxfTermYears.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                // select the whole text when the field gets focus
                ((JTextField)(e.getSource())).selectAll();
            }
        });
        mtxfTermYears.setDocument(nsd1);
        // One extra column is allowed beyond the digit limit, so the widest value fits without
        // being clipped.
        mtxfTermYears.setColumns(YEARS_LENGTH+1);
        mtxfTermYears.setHorizontalAlignment(JTextField.RIGHT);
        mtxfTermYears.setSelectionColor(s_bclr);
        mtxfTermYears.setSelectedTextColor(s_cclr);
        // The field starts at "0"; setDefaultTermDays overwrites it unless the default is
        // unlimited.
        mtxfTermYears.setText("0");

        s_bclr = cmColor.getSelectedLineBackground();
        s_cclr = cmColor.getSelectedLineForeground();
        NumberStringDocument nsd2
                = new NumberStringDocument(DAYS_LENGTH);
        mtxfTermDays = cfFactory.createTextField();
        mtxfTermDays.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                // select the whole text when the field gets focus
                ((JTextField)(e.getSource())).selectAll();
            }
        });
        mtxfTermDays.setDocument(nsd2);
        mtxfTermDays.setColumns(DAYS_LENGTH + 1);
        mtxfTermDays.setHorizontalAlignment(JTextField.RIGHT);
        mtxfTermDays.setSelectionColor(s_bclr);
        mtxfTermDays.setSelectedTextColor(s_cclr);
        mtxfTermDays.setText("0");

        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doButtonAction(e);
            }
        };

        s_key   = "COMMON/OK";
        s_default = mdcwWrapper.getGuidanceString(s_key);
        s_fclr  = mdcwWrapper.getGuidanceColor(s_key);
        mbtnOK      = cfFactory.createButton(s_default);
        mbtnOK.addActionListener(al);
        mbtnOK.setForeground(s_fclr);

        s_key   = "COMMON/Cancel";
        s_default = mdcwWrapper.getGuidanceString(s_key);
        s_fclr  = mdcwWrapper.getGuidanceColor(s_key);
        mbtnCancel  = cfFactory.createButton(s_default);
        mbtnCancel.addActionListener(al);
        mbtnCancel.setForeground(s_fclr);

        // This call must come after both text fields exist: selecting a radio button fires
        // doSelectionChanged, which enables or disables the fields.
        setDefaultTermDays(nDays);

        // The layout is built last, so every component it places already exists and is configured.
        buildPanelLayout();
    }

    /**
     * keyEventReceived
     *
     * @param  eventTransferer  transfer object
     * @param  event            key event
     */
    public final void keyEventReceived(KeyEventTransferable eventTransferer,
            KeyEvent             event) {
        int    nKeyCode;
        int    nModifiers;
        String sKeyName;
        String sModName;

        // The key and modifier codes are converted to readable text only for the FINEST log entry;
        // the event is not otherwise acted on.
        nKeyCode   = event.getKeyCode();
        nModifiers = event.getModifiers();
        sKeyName = KeyEvent.getKeyText(nKeyCode);
        sModName = KeyEvent.getKeyModifiersText(nModifiers);

        Logger.put(Level.FINEST, MODULE_NAME,
                        "    keyEventReceived()"
                        + "    ["
                        + sModName
                        + " + "
                        + sKeyName
                        + "]");
    }

    //------------------------------------------------------------
    //
    //  addComponent
    //
    //------------------------------------------------------------
    private void addComponent(ContainerEvent e) {
        Component comp = e.getChild();

        // This links a newly added direct child that relays key events, so its keys reach
        // keyEventReceived.
        if (comp instanceof KeyEventTransferable) {
            ((KeyEventTransferable)comp).addKeyEventReceiver(this);
        }
    }

    //------------------------------------------------------------
    //
    //  removeComponent
    //
    //------------------------------------------------------------
    private void removeComponent(ContainerEvent e) {
        Component comp = e.getChild();

        if (comp instanceof KeyEventTransferable) {
            ((KeyEventTransferable)comp).removeKeyEventReceiver(this);
        }
        // A removed child that is a container is also emptied, which releases its own
        // subcomponents.
        if (comp instanceof Container) {
            Container container = ((Container)comp);
            container.removeAll();
        }
    }

    //------------------------------------------------------------
    //
    //  buildPanelLayout
    //
    //------------------------------------------------------------
    private void buildPanelLayout() {
        ComponentFactory cfFactory
                = StandardComponentFactory.getComponentFactory();

        // title panel
        String     s_title = mdcwWrapper.getGuidanceString("LDEV Guard/STRING_DPT_TERMSETTING");
        JPanel outerPane1 = ComponentUtilities.buildTitlePanel(cfFactory, s_title);

        BorderLayout bl1 = new BorderLayout(4, 4);
        JPanel edit1 = cfFactory.createPanel();
        edit1.setLayout(bl1);
        edit1.setOpaque(false);
        edit1.add(outerPane1,           BorderLayout.WEST);

        String s_key;
        String s_default;
        Color  s_fclr;

        // years label
        s_key   = "LDEV Guard/STRING_DAT_YEARS";
        s_default = mdcwWrapper.getGuidanceString(s_key);
        s_fclr  = mdcwWrapper.getGuidanceColor(s_key);
        JLabel view2 = cfFactory.createLabel(s_default);
        view2.setForeground(s_fclr);

        BorderLayout bl2 = new BorderLayout(4, 4);
        JPanel edit2 = cfFactory.createPanel();
        edit2.setLayout(bl2);
        edit2.setOpaque(false);
        edit2.add(mtxfTermYears,         BorderLayout.WEST);
        edit2.add(view2,                 BorderLayout.CENTER);

        // days label
        s_key   = "LDEV Guard/STRING_DAT_DAYS";
        s_default = mdcwWrapper.getGuidanceString(s_key);
        s_fclr  = mdcwWrapper.getGuidanceColor(s_key);
        JLabel view3 = cfFactory.createLabel(s_default);
        view3.setForeground(s_fclr);

        BorderLayout bl3 = new BorderLayout(4, 4);
        JPanel edit3 = cfFactory.createPanel();
        edit3.setLayout(bl3);
        edit3.setOpaque(false);
        edit3.add(mtxfTermDays,            BorderLayout.WEST);
        edit3.add(view3,                   BorderLayout.CENTER);

        BorderLayout bl4 = new BorderLayout(8, 0);
        JPanel edit4 = cfFactory.createPanel();
        edit4.setLayout(bl4);
        edit4.setOpaque(false);
        edit4.add(edit2,            BorderLayout.WEST);
        edit4.add(edit3,            BorderLayout.CENTER);

        BorderLayout bl5 = new BorderLayout(4, 4);
        JPanel edit5 = cfFactory.createPanel();
        edit5.setLayout(bl5);
        edit5.setOpaque(false);
        edit5.add(mrbnSpecifies,    BorderLayout.WEST);
        edit5.add(edit4,            BorderLayout.CENTER);

        BorderLayout bl6 = new BorderLayout(4, 4);
        JPanel edit6 = cfFactory.createPanel();
        edit6.setLayout(bl6);
        edit6.setOpaque(false);
        edit6.add(mrbnUnlimited,     BorderLayout.WEST);

        // The "specifies" row (radio button plus years and days fields) and the "unlimited" row
        // are each wrapped as list-value rows.
        JComponent edit7 =  ComponentUtilities.buildListValueComponent(cfFactory, edit5);
        JComponent edit8 =  ComponentUtilities.buildListValueComponent(cfFactory, edit6);

        // Zero rows with one column stacks the two option rows vertically with equal height.
        GridLayout gl9 = new GridLayout(0, 1, 4, 4);
        JPanel edit9 = cfFactory.createPanel();
        edit9.setLayout(gl9);
        edit9.setOpaque(false);
        edit9.add(edit7);
        edit9.add(edit8);

        // Putting the option grid in NORTH keeps it at its preferred height at the top when the
        // dialog is taller than needed.
        BorderLayout bl10 = new BorderLayout();
        JPanel edit10 = cfFactory.createPanel();
        edit10.setLayout(bl10);
        edit10.setOpaque(false);
        edit10.add(edit9,        BorderLayout.NORTH);

        // button panel
        GridLayout gl11 = new GridLayout(1, 0, 4, 4);
        // One row and any number of columns gives OK and Cancel equal widths side by side; edit12
        // then right-aligns them.
        JPanel edit11 = cfFactory.createPanel();
        edit11.setLayout(gl11);
        edit11.setOpaque(false);
        edit11.add(mbtnOK);
        edit11.add(mbtnCancel);

        ComponentUtilities.decorateInputAreaMarginBorder(edit11);

        BorderLayout bl12 = new BorderLayout(4, 4);
        JPanel edit12 = cfFactory.createPanel();
        edit12.setLayout(bl12);
        edit12.setOpaque(false);
        edit12.add(edit11, BorderLayout.EAST);

        ColorManager cmColor = ColorManager.getInstance();
        BorderLayout   gblParam;
        Color          bgcolor;

        bgcolor = cmColor.getPanelBackground();

        gblParam = new BorderLayout(4, 4);
        this.setLayout(gblParam);
        this.setOpaque(true);
        this.setBackground(bgcolor);

        // Resulting layout: the title at the top, the options in the middle and the buttons at the
        // bottom, on the panel background color.
        this.add(edit1,             BorderLayout.NORTH);
        this.add(edit10,            BorderLayout.CENTER);
        this.add(edit12,            BorderLayout.SOUTH);

        ComponentUtilities.decorateInputAreaMarginBorder(this);
    }

    //------------------------------------------------------------
    //
    // doSelectionChanged
    //
    //------------------------------------------------------------
    private void doSelectionChanged(ItemEvent e) {
        // only react to selection
        if (e.getStateChange() != ItemEvent.SELECTED) {
            return;
        }

        // Only SELECTED events get here, so exactly one change is handled per selection. The
        // fields are editable only while "specifies" is chosen.
        boolean bIsEdit = e.getSource().equals(mrbnSpecifies);
        mtxfTermYears.setEnabled(bIsEdit);
        mtxfTermDays.setEnabled(bIsEdit);

        if (bIsEdit) {
            // The focus request is deferred until the current event has been processed, so it
            // lands on the years field after the selection change completes.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    mtxfTermYears.requestFocus();
                    mtxfTermYears.selectAll();
                }
            });
        }
    }

    //------------------------------------------------------------
    //
    // doButtonAction
    //
    //------------------------------------------------------------
    private void doButtonAction(ActionEvent e) {
        Object object = e.getSource();
        // Buttons are matched by identity of the event source against the two fields; any other
        // source is ignored.
        if (object.equals(mbtnOK)) {
            // validate the input
            int nErrCode = getUserInputError();
            // The dialog closes only when input is valid. On an error, getUserInputError has
            // already moved focus to the offending field.
            if (nErrCode == 0) {
                mbUserOK = true;
                doDialogClose();
            }
            else {
                // The message object is built from a fixed code together with the validation error
                // code from getUserInputError.
                RJDataMsg msg = mdcwWrapper.createMessageObject(9610, nErrCode);
                String s_massage = msg.getMessage();
                Logger.put(Level.FINE, MODULE_NAME, s_massage);

                String s_ok = mdcwWrapper.getGuidanceString("COMMON/OK");
                Object[] options = { s_ok };

                // The message dialog offers a single OK choice and returns to this panel, which
                // stays open for correction.
                RJComDialog.show(this,
                                        msg,
                                        0,
                                        options,
                                        options[0]);
            }
        }
        else if (object.equals(mbtnCancel)) {
            doDialogClose();
        }
    }

    //------------------------------------------------------------
    //
    // getUserInputError
    //
    //------------------------------------------------------------
    private int getUserInputError() {
        int     nErrCode = 0;
        String  sVal;
        int     nYears;
        int     nDays;
        int     nTotal;

        // Validation applies only to the "specifies" choice; an unlimited term always passes with
        // code 0.
        if (false != mrbnSpecifies.isSelected()) {
            // years
            sVal = mtxfTermYears.getText();
            if (sVal == null || sVal.equals("")) {
                sVal = "0";
            }
            // An empty field counts as 0. The checks run in order and stop at the first failure,
            // which decides the field that receives focus.
            nYears = Integer.parseInt(sVal, 10);
            // 60 years is the upper bound, matching 60 * 365 = 21900 days. For example, 61 fails
            // here without the days being checked.
            if (nYears > 60) {
                mtxfTermYears.requestFocus();
                mtxfTermYears.selectAll();

                nErrCode = 9363;
            }

            // days
            if (nErrCode == 0) {
                sVal = mtxfTermDays.getText();
                if (sVal == null || sVal.equals("")) {
                    sVal = "0";
                }
                nDays = Integer.parseInt(sVal, 10);
                // The days field alone may hold up to 21900. For example, 21901 fails here and
                // focus moves to the days field.
                if (nDays > 21900) {
                    mtxfTermDays.requestFocus();
                    mtxfTermDays.selectAll();

                    nErrCode = 9363;
                }
                else {
                    // total term
                    nTotal = getInputTermDays();
                    // The combined limit is also 21900 days. For example, 60 years and 1 day gives
                    // 21900 + 1 = 21901, which fails and puts focus back on the years field.
                    if (nTotal > 21900) {
                        mtxfTermYears.requestFocus();
                        mtxfTermYears.selectAll();

                        nErrCode = 9363;
                    }
                }
            }
        }

        // Returns 0 when valid, otherwise the single error code 9363 for any of the three limits.
        return nErrCode;
    }

    //------------------------------------------------------------
    //
    // doDialogClose
    //
    //------------------------------------------------------------
    private void doDialogClose() {
        Dialog dialog;
        // The enclosing dialog is found by walking up the parent chain; if the panel is not inside
        // a Dialog, nothing closes and only a warning is logged.
        dialog = (Dialog) SwingUtilities.getAncestorOfClass(Dialog.class, this);

        if (null != dialog) {
            dialog.dispose();
            // Emptying the dialog after disposal detaches this panel from it.
            dialog.removeAll();
        }
        else {
            Logger.put(Level.WARNING, MODULE_NAME,
                    "Can not found dialog. A dialog cannot be closed.");
        }
    }

    //------------------------------------------------------------
    //
    // setDefaultTermDays
    //
    //------------------------------------------------------------
    public final void setDefaultTermDays(int nDays) {
        int     nYear;
        int     nDay;
        String  sYear;
        String  sDay;

        // -1 is the sole value that selects unlimited; every other value, including 0, is split
        // into years and days.
        if (nDays == -1) {
            // unlimited term
            mrbnUnlimited.setSelected(true);
            // Focus is requested on the chosen radio button, so keyboard input starts from the
            // selected option.
            mrbnUnlimited.requestFocus();
        }
        else {
            // split the term into years and days
            mrbnSpecifies.setSelected(true);
            mrbnSpecifies.requestFocus();

            // Each year counts as exactly 365 days. For example, 400 gives 1 year and 400 - 365 =
            // 35 days.
            nYear = nDays / 365;
            nDay  = nDays - (nYear * 365);
            sYear = String.valueOf(nYear);
            sDay  = String.valueOf(nDay);

            mtxfTermYears.setText(sYear);
            mtxfTermDays.setText(sDay);
        }
    }

    //------------------------------------------------------------
    //
    // isInputComplete
    //
    //------------------------------------------------------------
    public final boolean isInputComplete() {
        // Stays false after Cancel, after closing with an error, or if the dialog is closed
        // another way. The caller should check it before using getInputTermDays.
        return mbUserOK;
    }

    //------------------------------------------------------------
    //
    // getInputTermDays
    //
    //------------------------------------------------------------
    public final int getInputTermDays() {
        // Converts the fields without validating them; getUserInputError calls this for its total
        // check after the per-field limits pass.
        int nResult = 0;
        int nYears;
        int nDays;
        String  sVal;

        // Unlimited is returned as -1, the same value setDefaultTermDays accepts for it.
        if (mrbnUnlimited.isSelected()) {
            // unlimited term is returned as -1
            nResult = -1;
        }
        else {
            sVal = mtxfTermYears.getText();
            if (sVal == null || sVal.equals("")) {
                sVal = "0";
            }
            nYears = Integer.parseInt(sVal, 10);
            sVal = mtxfTermDays.getText();
            if (sVal == null || sVal.equals("")) {
                sVal = "0";
            }
            nDays = Integer.parseInt(sVal, 10);
            // This inverts the split in setDefaultTermDays: 6 years and 0 days gives 6 * 365 + 0 =
            // 2190. Empty fields count as 0.
            nYears = (nYears * 365);
            nResult = nYears + nDays;
        }
        return nResult;
    }
}
