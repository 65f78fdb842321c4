/*
 * A numeric text field that listens to its own document and focus. Every edit whose text is all
 * ASCII digits, including empty text, calls the mediator's colleagueChanged. Losing focus strips
 * non-digits, drops leading zeros and fills an empty field with the minimum. setItalic also sets
 * the change flag that getstate reports; setBlue only sets the colour.
 */
package lanvivan.client.syslog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import lanvivan.client.pool.RJPoolNumberField;

public class RJslNumberField extends RJPoolNumberField implements DocumentListener, RJColleague, FocusListener, RJslGuide
{
	RJMediator	mediator;
	/**
	 * Changed only through setItalic.
	 */
	boolean		chg_state = false;
	/**
	 * Bold italic marks a changed value.
	 */
	int			italic = Font.ITALIC + Font.BOLD;
	int			not_italic = Font.PLAIN;
	Color		blue = Color.blue;
	Color		black = Color.black;
	/**
	 * Set only by the three-argument constructor; the other constructors leave it 0.
	 */
	int 		min_num;

	public RJslNumberField()
	{
		super();
		this.getDocument().addDocumentListener(this);
		addFocusListener(this);
	}

	public RJslNumberField(int columns)
	{
		super(columns);
		this.getDocument().addDocumentListener(this);
		addFocusListener(this);
	}

	public RJslNumberField(int columns, int min, int max)
	{
		super(columns, min, max);
		this.min_num = min;
		this.getDocument().addDocumentListener(this);
		addFocusListener(this);
	}

	public void setItalic(boolean b)
	{
		chg_state = b;
		if ( b == true ) {
			this.setFont(new Font(null, italic, 12));
		}
		else {
			this.setFont(new Font(null, not_italic, 12));
		}
	}

	public void setBlue(boolean b)
	{
		if ( b == true ) {
			setForeground(blue);
		}
		else {
			setForeground(black);
		}
	}

	public boolean getstate()
	{
		return chg_state;
	}

	//  FocusListener interface ///////////////////////////
	public void focusGained(FocusEvent e)
	{
		selectAll();
	}


	/**
	 * E.g. "0a80" becomes "080", then "80" after parsing; empty text becomes min_num. Each setText
	 * fires the document listener again.
	 */
	public void focusLost(FocusEvent e)
	{
		String text = getText();
		char chr;
		String target = "";
		// keep only ASCII digits
		for(int i = 0; i < text.length(); i ++){
			chr = text.charAt(i);
			if(Character.UnicodeBlock.of(chr) == Character.UnicodeBlock.BASIC_LATIN ) {
				if( Character.isDigit(chr) ) {
					target += chr;
				}
			}
		}

		setText(target);
		if ( getText().length() > 1 && getText().charAt(0) == '0' ) {
			setText(Integer.toString(Integer.parseInt(getText())));
		}

		if ( getText().equals("") ) {
			setText(Integer.toString(min_num));
		}

	}


	public void setMediator(RJMediator m)
	{
		mediator = m;
	}

	//  DocumentListener interface ///////////////////////////
	public void changedUpdate(DocumentEvent e)
	{
		update();
	}


	public void insertUpdate(DocumentEvent e)
	{
		update();
	}

	public void removeUpdate(DocumentEvent e)
	{
		update();
	}

	/**
	 * Text containing any non-digit or non-ASCII character, e.g. "8a", does not notify the
	 * mediator; empty text does.
	 */
	public void update()
	{
		String text = getText();
		char chr;
		boolean target = true;
		// notify the mediator only when the text consists of ASCII digits
		for(int i = 0; i < text.length(); i ++){
			chr = text.charAt(i);
			if(Character.UnicodeBlock.of(chr) == Character.UnicodeBlock.BASIC_LATIN ) {
				if( !Character.isDigit(chr) ) {
					target = false;
					break;
				}
			}
			else {
				target = false;
				break;
			}
		}

		if ( target == true ) {
			if ( mediator != null ) {
				mediator.colleagueChanged();
			}
		}
	}


	/**
	 * Not guarded against repeats; a second call registers the field twice, so update would run
	 * twice per edit.
	 */
	public void setListener()
	{
		getDocument().addDocumentListener(this);
		addFocusListener(this);
	}

	/**
	 * Assumes the document is a PlainDocument, since the cast fails otherwise; this field is
	 * removed only if a listener of its own class is registered.
	 */
	public void releaseListener()
	{
		Document doc = getDocument();
		DocumentListener[] listener;
		listener = ((PlainDocument)doc).getDocumentListeners();
		for ( int i = 0; i < listener.length; i++ ) {
			if ( listener[i].getClass().toString().equals(this.getClass().toString()) ) {
				doc.removeDocumentListener(this);
			}
		}
		removeFocusListener(this);
	}

}
