/*
 * Action listener that passes its event to the term panel's Apply handler, which stores the chosen
 * term and mode and notifies listeners.
 */
package lanvivan.client.monitor.performance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RJHihMonitoringTermPanelClosure7 implements ActionListener {

    private final RJHihMonitoringTermPanel termPanel;

    RJHihMonitoringTermPanelClosure7(RJHihMonitoringTermPanel inTermPanel) {
        termPanel = inTermPanel;
    }

    public void actionPerformed(ActionEvent e) {
        termPanel.applyButton_actionPerformed(e);
    }
}
