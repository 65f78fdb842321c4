/*
 * Lays out a row of numeric entry fields, separated by delimiter labels, inside one panel styled
 * as a text field, and handles them as one address. setValue fills the fields from an int array,
 * getAddress_int reads them back, and check compares them with a reference array. By default there
 * are four fields for 0 to 255 joined by "."; subclasses pass other fields and a delimiter and
 * override toText and toValue to change the number base. Mediator, italic and blue settings go to
 * every field, and chg_state keeps the last italic flag for getstate.
 */
package lanvivan.client.syslog;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * IPv4アドレス入力フィールド (数値入力欄4つを "." で区切って並べる)
 */
public class RJslIPField extends JPanel implements RJColleague {

	/** 数値入力欄 */
	protected JTextField[] fields;
	/**
	 * Last value given to setItalic; getstate returns it.
	 */
	boolean chg_state = false;

	public RJslIPField() {
		this(new JTextField[] { new RJslNumberField(3, 0, 255), new RJslNumberField(3, 0, 255),
				new RJslNumberField(3, 0, 255), new RJslNumberField(3, 0, 255) }, ".");
	}

	protected RJslIPField(JTextField[] fields, String delimiter) {
		super(new GridBagLayout());
		this.fields = fields;
		setBackground(Color.white);
		setBorder(UIManager.getBorder("TextField.border"));
		for (int i = 0; i < fields.length; i++) {
			fields[i].setBorder(BorderFactory.createEmptyBorder());
			fields[i].setOpaque(false);
			fields[i].setHorizontalAlignment(JTextField.RIGHT);
			// Fields sit in even grid columns and delimiters in odd ones: with four fields,
			// columns 0, 2, 4 and 6 hold fields and 1, 3 and 5 hold dots. Only the fields get
			// weight, so they share the extra width.
			add(fields[i], new GridBagConstraints(i * 2, 0, 1, 1, 0.1, 0.1,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			if (i < fields.length - 1) {
				add(new JLabel(delimiter), new GridBagConstraints(i * 2 + 1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 1, 0, 1), 0, 0));
			}
		}
	}

	/**
	 * Each field must implement RJColleague, or this cast throws ClassCastException.
	 */
	public void setMediator(RJMediator mediator) {
		for (int i = 0; i < fields.length; i++) {
			((RJColleague) fields[i]).setMediator(mediator);
		}
	}

	/**
	 * 各欄に値を表示する
	 * @param value 欄ごとの値
	 */
	public void setValue(int[] value) {
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText(toText(value[i]));
		}
	}

	/**
	 * 入力されている値 (空欄は0)
	 */
	public int[] getAddress_int() {
		int[] value = new int[fields.length];
		for (int i = 0; i < fields.length; i++) {
			String text = fields[i].getText();
			// Blank fields read as 0, so "192", "", "2", "1" gives {192, 0, 2, 1}.
			value[i] = (text == null || text.length() == 0) ? 0 : toValue(text);
		}
		return value;
	}

	/**
	 * 入力値が指定の値と異なる場合true
	 */
	public boolean check(int[] value) {
		int[] now = getAddress_int();
		for (int i = 0; i < fields.length; i++) {
			if (now[i] != value[i]) {
				return true;
			}
		}
		return false;
	}

	protected String toText(int value) {
		return Integer.toString(value);
	}

	protected int toValue(String text) {
		return Integer.parseInt(text);
	}

	public void setItalic(boolean b) {
		chg_state = b;
		for (int i = 0; i < fields.length; i++) {
			((RJslNumberField) fields[i]).setItalic(b);
		}
	}

	public void setBlue(boolean b) {
		for (int i = 0; i < fields.length; i++) {
			((RJslNumberField) fields[i]).setBlue(b);
		}
	}

	public boolean getstate() {
		return chg_state;
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		for (int i = 0; i < fields.length; i++) {
			fields[i].setEnabled(b);
		}
	}

	public void setEditable(boolean b) {
		for (int i = 0; i < fields.length; i++) {
			fields[i].setEditable(b);
		}
	}

	public void requestFocus() {
		fields[0].requestFocus();
	}
}
