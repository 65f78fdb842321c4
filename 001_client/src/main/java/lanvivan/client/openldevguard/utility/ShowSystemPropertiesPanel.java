/*
 * Lists every JVM system property as "name = value" lines, sorted by name, in a read-only
 * scrolling text area; the text is built once at construction and does not follow later changes.
 */
package lanvivan.client.openldevguard.utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Properties;
import java.util.TreeSet;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * <p>ShowSystemPropertiesPanel: lists the system properties of this JVM.</p>
 */
final class ShowSystemPropertiesPanel extends JPanel {

	ShowSystemPropertiesPanel() {
		Properties properties = System.getProperties();
		StringBuffer text = new StringBuffer();
		// stringPropertyNames gives only entries whose key and value are both Strings; the TreeSet
		// sorts them.
		TreeSet names = new TreeSet(properties.stringPropertyNames());
		for (Object name : names) {
			text.append(name).append(" = ").append(properties.getProperty((String) name)).append('\n');
		}
		JTextArea area = new JTextArea(text.toString());
		area.setEditable(false);
		JScrollPane scroll = new JScrollPane(area);
		scroll.setPreferredSize(new Dimension(600, 400));
		setLayout(new BorderLayout());
		add(scroll, BorderLayout.CENTER);
	}
}
