/*
 * Port-tab Y axis combo box; it adds nothing to its base class.
 */
package lanvivan.client.monitor.performance.port;

import lanvivan.client.monitor.performance.RJHihPerfChartAxisComboBox;

public class RJHihPortChartAxisComboBox extends RJHihPerfChartAxisComboBox {
}
