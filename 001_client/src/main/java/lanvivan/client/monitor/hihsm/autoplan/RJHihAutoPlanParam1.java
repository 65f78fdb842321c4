/*
 * Shows an On/Off radio pair for the plan's execute switch. Selecting On enables four partner
 * panels and a button, but only for an administrator with permission 2. init selects the button
 * matching the info's execute switch; with no info it selects Off and disables both radios.
 * Partners and the button must be set before any selection change, because the listener uses them
 * directly.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.serverux.data.HIHsmAutoPlanInfo;

public class RJHihAutoPlanParam1 extends RJHihPanel {
    private GridBagLayout       thisLayout          = new GridBagLayout();
    private JRadioButton        onButton            = new JRadioButton();
    private JRadioButton        offButton           = new JRadioButton();
    private ButtonGroup         group               = new ButtonGroup();

    private RJHihAutoPlanParam2 param2              = null;
    private RJHihAutoPlanParam3 param3              = null;
    private RJHihAutoPlanParam4 param4              = null;
    private RJHihAutoPlanParam5 param5              = null;
    private HIHsmAutoPlanInfo   info                = null;

    private JButton             button              = null;

    public RJHihAutoPlanParam1() {
        this(null);
    }

    public RJHihAutoPlanParam1(RJHihDataSupplier supplier) {
        super(supplier);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        setLayout(thisLayout);
        setBackground(RJcGuide.color("AutoPlan/MigrationFuncPanelBgClr"));

        // Both radios start enabled only for an administrator with permission 2; init may still
        // disable them.
        boolean flag = supplier.isPermission(2) && supplier.isAdministrator();
        onButton.setEnabled(flag);
        onButton.setText(RJcGuide.text("AutoPlan/OnRadioBtn"));
        onButton.setForeground(RJcGuide.color("AutoPlan/OnRadioBtn"));
        // Only On has a listener. In the group, selecting Off deselects On, so both directions
        // reach the handler. ChangeListener also fires on hover and press, and the handler
        // recomputes from the current selection each time.
        onButton.addChangeListener(new ChangeListener() {
             public void stateChanged(ChangeEvent e) {
                 onButton_stateChanged(e);
             }
         });
        onButton.setSize(60,24);
        onButton.setOpaque(false);

        offButton.setEnabled(flag);
        offButton.setText(RJcGuide.text("AutoPlan/OffRadioBtn"));
        offButton.setForeground(RJcGuide.color("AutoPlan/OffRadioBtn"));
        offButton.setSize(60,24);
        offButton.setOpaque(false);

        // The group makes the two radios mutually exclusive, so getState reads On alone.
        group.add(onButton);
        group.add(offButton);

        // On sits in column 0 and fills horizontally. Off in column 1 takes all extra width
        // (weightx 1.0) and is anchored west, so both stay packed to the left.
        add(onButton,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));
        add(offButton,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
    }

    public void init() {
        if (info == null) {
            // Selecting Off deselects On, which runs onButton_stateChanged, so the partners and
            // button must already be set before init is called with no info.
            offButton.setSelected(true);
            offButton.setEnabled(false);
            onButton.setEnabled(false);
            return;
        }
        JRadioButton btn = null;
        // With info present, the enabled state from jbInit is kept and only the selection follows
        // getExecuteSwitch.
        btn = (info.getExecuteSwitch() ? onButton : offButton);
        btn.setSelected(true);
    }
    
    public void setPartner(RJHihAutoPlanParam2 param) {
        param2 = param;
    }
    
    public void setPartner(RJHihAutoPlanParam3 param) {
        param3 = param;
    }
    
    public void setPartner(RJHihAutoPlanParam4 param) {
        param4 = param;
    }
    
    public void setPartner(RJHihAutoPlanParam5 param) {
        param5 = param;
    }
    
    public void setInfo(HIHsmAutoPlanInfo info) {
        this.info = info;
    }

    public void setButton(JButton button) {
        this.button = button;
    }

    /**
     * Returns 1 for On and 0 for Off or no selection.
     */
    public int getState() {
        return (onButton.isSelected() ? 1 : 0);
    }

    private void onButton_stateChanged(ChangeEvent e) {
        boolean flag = supplier.isPermission(2) && supplier.isAdministrator();
        // All four partners and the button get the same flag: true only when On is selected and
        // the user is a permitted administrator.
        param2.setEnabled((onButton.isSelected() && flag));
        param3.setEnabled((onButton.isSelected() && flag));
        param4.setEnabled((onButton.isSelected() && flag));
        param5.setEnabled((onButton.isSelected() && flag));
        button.setEnabled((onButton.isSelected() && flag));
    }
}
