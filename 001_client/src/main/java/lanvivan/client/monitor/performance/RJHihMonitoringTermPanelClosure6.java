/*
 * Action listener that switches the term panel to real-time input, disabling its spin fields and
 * sliders and enabling the interval combo box.
 */
package lanvivan.client.monitor.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RJHihMonitoringTermPanelClosure6 implements ActionListener {

    private final RJHihMonitoringTermPanel termPanel;

    RJHihMonitoringTermPanelClosure6(RJHihMonitoringTermPanel inTermPanel) {
        termPanel = inTermPanel;
    }

    public void actionPerformed(ActionEvent e) {
        termPanel.setEnabledByRadioButton(false);
    }
}
