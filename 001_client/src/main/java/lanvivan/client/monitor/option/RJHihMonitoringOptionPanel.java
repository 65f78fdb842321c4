/*
 * Builds the monitoring option screen from a switch panel stacked above a CU selection panel, with
 * Apply, Cancel and a toggle button along the bottom, all working through the shared supplier.
 * createCenterComponent creates the two child panels and links each to the other and to this
 * panel, so they can call back into setComboMode. showPanel, applyEnd and a confirmed Cancel each
 * reload the supplier and re-initialise both children with the same permission rule, edit mode and
 * permission 1 together. Apply writes the switch state, the interval and the target CUs into the
 * supplier's monitoring option and then calls apply(false); applyEnd then either refreshes the
 * children or cancels and ends the request.
 */
package lanvivan.client.monitor.option;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.common.Robj_interface_RJiCUIndex;

public class RJHihMonitoringOptionPanel extends RJHihBasePanel {
    private RJHihMonitoringSwitchPanel switchPanel;
    private RJHihMonitoringSelectCUPanel selectCUPanel;

    private Frame parent;
    private JButton applyButton;
    private JButton cancelButton;

    /**
     * A toggle button, not a check box: its selected state is passed to the CU panel's
     * supportAction.
     */
    private JToggleButton supportCheckBox;

    public RJHihMonitoringOptionPanel() {
        this(null);
    }

    public RJHihMonitoringOptionPanel(RJHihDataSupplier supplier) {
        super(supplier);
        initInstance();
    }

    /**
     * Returns false only when an RJHihSuperException escapes the reload; the wait cursor is
     * restored in every case.
     */
    public boolean showPanel(boolean isEditMode) {

        boolean rtn = true;

        try {
            supplier.waitCursor(this);
            supplier.init();
            boolean mode = supplier.isPermission(1);
            // Both conditions must hold: for example, edit mode true but isPermission(1) false
            // gives false, and every control on the screen is disabled.
            boolean permission = (isEditMode && mode);
            this.switchPanel.init(permission);
            this.selectCUPanel.init(permission);

            this.applyButton.setEnabled(permission);
            this.cancelButton.setEnabled(permission);

            supportCheckBox.setEnabled(permission);
            // Runs after both children are re-initialised, so the combo mode is computed from the
            // freshly loaded target count.
            setComboMode();

            // In read-only mode the toggle is forced off and the CU panel is told so, so a
            // selection left over from an earlier edit session does not carry into the read-only
            // view.
            if (!permission) {
                supportCheckBox.setSelected(permission);
                selectCUPanel.supportAction(permission);
            }

        } catch (RJHihSuperException se) {
            rtn = false;
            supplier.putLog("[MonOption]", "[showPanel]", "Monitoring Option:catch RJHihSuperException " + se.getMessage());

        } finally {
            supplier.defaultCursor(this);
        }

        return rtn;
    }

    /**
     * Reports pending edits when either child reports a change; Cancel uses this to choose between
     * a discard confirmation and a plain notice.
     */
    public boolean chkSts() {
        boolean later = false;

        if (switchPanel.isChange() == true || selectCUPanel.isChange() == true) {
            later = true;
        }

        return later;
    }

    private void applyButton_actionPerformed(ActionEvent e) {
        supplier.putLog("[MonOption]", "[Apply]", "Button ActionPerformed");

        // The CU check runs first, and because && short-circuits, declining its prompt means the
        // switch panel's check is never shown and nothing is applied.
        if (selectCUPanel.showInfomation() == true && switchPanel.showInfomation() == true) {
            // switch infomation.
            boolean onQuery = switchPanel.isSwitch();
            int siQuery = switchPanel.getInterval();
            // select CU infomation.
            Robj_interface_RJiCUIndex[] targetCUs = selectCUPanel.getTagetCUs();
            // The settings are stored in the supplier's monitoring option before apply(false) is
            // called.
            supplier.getMonitoringOption().setMonitoringSwitch(onQuery, siQuery, targetCUs);

            // apply
            int rtnParam = apply(false);
            // Any non-zero status counts as a failure and triggers supplier.cancel(); 0 leaves the
            // request running.
            if (rtnParam != 0) {
                supplier.cancel();
            }
            supplier.putLog("[MonSwitch]", "[Apply]", "status = " + rtnParam);
        }
    }

    /**
     * On true, reloads both children using the supplier's current edit mode and then shows the end
     * message; on false, cancels and ends the request with the current error level.
     */
    public void applyEnd(boolean resultFlag) {

        supplier.putLog("[MonOption]", "[applyEnd]", "rlt=" + resultFlag);

        if (resultFlag == true) {
            try {
                supplier.waitCursor(this);
                supplier.init();
                boolean mode = supplier.isPermission(1);
                boolean permission = (supplier.getEditMode() && mode);
                this.switchPanel.init(permission);
                this.selectCUPanel.init(permission);

            } finally {
                supplier.defaultCursor(this);
            }

            showApplyEndMsg();

        } else {
            supplier.cancel();

            endRequest(getErrLevel(), 0);
        }

    }

    private void cancelButton_actionPerformed(ActionEvent e) {
        supplier.putLog("[MonOption]", "[Cancel]", "Button ActionPerformed");

        // With pending edits, the user confirms with OK or Cancel; choosing OK (index 0) reloads
        // from the supplier, which drops the edits. With no edits, an OK-only notice is shown
        // instead.
        if (chkSts() == true) {
            Object[] cancelOption = {
                    RJComUty.CAPTION_MSG_OK,
                    RJComUty.CAPTION_MSG_CANCEL
            };
            RJDataMsg cancelMsg = supplier.getMessage(11009101);
            int conf = supplier.showMessage(supplier.getParentPanel(), cancelMsg, 0, cancelOption, cancelOption[0]);
            if (conf == 0) {
                try {
                    supplier.waitCursor(this);
                    supplier.init();
                    boolean mode = supplier.isPermission(1);
                    boolean permission = (supplier.getEditMode() && mode);
                    this.switchPanel.init(permission);
                    this.selectCUPanel.init(permission);

                } finally {
                    // Placed in finally, so the combo mode is refreshed even when the reload
                    // throws.
                    setComboMode();
                    supplier.defaultCursor(this);
                }
            }
        } else {
            Object[] cancelOption = {
                    RJComUty.CAPTION_MSG_OK
            };
            RJDataMsg cancelMsg = supplier.getMessage(11005030);
            supplier.showMessage(this, cancelMsg, 0, cancelOption, cancelOption[0]);
        }
    }

    private void supportCheckBox_actionPerformed(ActionEvent e) {
        try {
            // The wait cursor is set on the supplier's parent panel rather than on this panel.
            supplier.waitCursor(supplier.getParentPanel());
            boolean permission = supportCheckBox.isSelected();
            supplier.putLog("[Monitor]", "[Option]", "supportCheckBox ActionPerformed " + permission);
            selectCUPanel.supportAction(permission);
        } finally {
            supplier.defaultCursor(supplier.getParentPanel());
        }
    }

    /**
     * Both children must exist before either link call, because each setter stores a reference to
     * the other panel.
     */
    protected JComponent createCenterComponent() {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setOpaque(false);

        // Switch Panel

        switchPanel = new RJHihMonitoringSwitchPanel(supplier);
        switchPanel.setParentPanel(this);

        // Select CU Panel

        selectCUPanel = new RJHihMonitoringSelectCUPanel(supplier);
        selectCUPanel.setParentPanel(this);

        // Link panel
        switchPanel.setCUPanel(selectCUPanel);
        selectCUPanel.setSWPanel(switchPanel);

        // Display Panels
        panel.add(switchPanel,
                new GridBagConstraints(0, 0, 1, 1, 1, 0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));

        // Only this row has weighty 1, so all extra vertical space goes to the CU panel and the
        // switch panel keeps its preferred height.
        panel.add(selectCUPanel,
                new GridBagConstraints(0, 1, 1, 1, 1, 1,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));

        return panel;
    }

    protected JComponent createSouthComponent() {
        // The cast requires the inherited south component to be an RJcSouthPanel; any other type
        // throws ClassCastException.
        RJcSouthPanel southComp = (RJcSouthPanel) super.createSouthComponent();

        applyButton = newButton("MonitoringOption/ApplyBtn");
        // The buttons start disabled and are enabled only by showPanel when permission holds.
        applyButton.setEnabled(false);
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyButton_actionPerformed(e);
            }
        });

        cancelButton = newButton("MonitoringOption/CancelBtn");
        cancelButton.setEnabled(false);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            }
        });

        String key = "MonitoringOption/PG_Selection";
        supportCheckBox = new JToggleButton(RJcGuide.text(key));
        supportCheckBox.setBackground(RJcAbsGuideConst.stdBgClr);
        supportCheckBox.setForeground(RJcAbsGuideConst.stdFgClr);
        supportCheckBox.setEnabled(false);
        supportCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                supportCheckBox_actionPerformed(e);
            }
        });
        southComp.addComponent(supportCheckBox, 1);

        southComp.addComponent(applyButton, 0);
        southComp.addComponent(cancelButton, 0);

        return southComp;
    }

    /**
     * Uses the guide text and colour for the key when text exists; otherwise the raw key becomes
     * the label, with the default colour.
     */
    private JCheckBox newCheckBox(String key) {
        JCheckBox box = new JCheckBox();

        String guide = RJcGuide.text(key);

        if (guide != null) {
            box.setForeground(RJcGuide.color(key));
        } else {
            guide = key;
        }
        box.setText(guide);

        box.setFont(RJcConst.boldFont);
        box.setOpaque(false);
        return box;
    }

    public String getWindowName() {
        return ("MonitoringOption");
    }

    /**
     * The count may be -1 when the CU table has no model, and it is passed to the switch panel
     * unchanged.
     */
    public void setComboMode() {
        switchPanel.setComboMode(selectCUPanel.getTargetCount());
    }
}
