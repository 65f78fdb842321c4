package lanvivan.client.mrcf;

import java.awt.Font;

import javax.swing.JTextField;

/**
 * Number input field whose text is shown in italics while it differs from its default.
 */
public class RJMrcfNumberField extends JTextField {

	public void setItalic(boolean bItalic) {
		Font font = getFont();
		setFont(font.deriveFont(bItalic ? Font.ITALIC : Font.PLAIN));
	}
}
