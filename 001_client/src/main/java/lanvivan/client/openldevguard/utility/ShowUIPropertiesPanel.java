/*
 * Collects what RuntimeUtilities.printUIPropertiesList writes to a PrintStream into a byte buffer
 * and shows that text, read-only and scrolling; it is captured once at construction.
 */
package lanvivan.client.openldevguard.utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * <p>ShowUIPropertiesPanel: lists the UI properties of the current look and feel.</p>
 */
final class ShowUIPropertiesPanel extends JPanel {

	ShowUIPropertiesPanel() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(buffer);
		RuntimeUtilities.printUIPropertiesList(out);
		// Flushed before the buffer is read so that no output is held back in the stream.
		out.flush();
		JTextArea area = new JTextArea(buffer.toString());
		area.setEditable(false);
		JScrollPane scroll = new JScrollPane(area);
		scroll.setPreferredSize(new Dimension(600, 400));
		setLayout(new BorderLayout());
		add(scroll, BorderLayout.CENTER);
	}
}
