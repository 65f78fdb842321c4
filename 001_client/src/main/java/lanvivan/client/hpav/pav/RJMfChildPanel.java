/*
 * Contract for panels placed in the main frame: tab label, border colour, enabling against a
 * tabbed pane, and parent component.
 */
package lanvivan.client.hpav.pav;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTabbedPane;

public interface RJMfChildPanel
{
    public String getTabLabel();
    public Color  getBorderColor();
    public void     setEnabled(JTabbedPane jtp);
    public void     setParent(Component parentComp);
}
