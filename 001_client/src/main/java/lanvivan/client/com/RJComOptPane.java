package lanvivan.client.com;

import javax.swing.JOptionPane;

/**
 * The option pane of the client's message dialogs (RJComUty): Swing's.
 */
public class RJComOptPane extends JOptionPane {
}
