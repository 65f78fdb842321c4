/*
 * A right-aligned text field that accepts only a hexadecimal number and keeps it within a min..max
 * range. Its NumberDocument filters each insert, cutting it off at the first character that is not
 * a half-width hex digit, overflows the column width or leaves the value out of range. Document
 * events tell the mediator of a change when the text is all Basic Latin. On focus loss the text is
 * rewritten as uppercase hex, or "0" when empty.
 */
package lanvivan.client.syslog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class RJslNumberField_IPv6 extends JTextField implements RJslDef,DocumentListener,RJColleague,FocusListener {
private NumberFormat integerFormatter;
/**
 * off and len are written by NumberDocument.insertString: len is reset to 0 on filtered inserts,
 * and both record the insert position and length when attributes are given.
 */
private int off=0;
private int len=0;
RJMediator mediator; //データベースを保持しているモジュールへの参照
boolean chg_state = false;
int italic = Font.ITALIC|Font.BOLD;
int not_italic  = Font.PLAIN;
Color blue = Color.blue;
Color black = Color.black;
//性質
private int min;
private int max;
	//コンストラクタ　引数なし
	public RJslNumberField_IPv6(){
			// With min and max both 0, isRange accepts only a text that parses to zero, so typing
			// "1" into an empty field is rejected.
			this(4,0,0);
		}
	public RJslNumberField_IPv6(int columns,int min,int max){
			super(columns);
			this.min = min;
			this.max = max;
			integerFormatter = NumberFormat.getNumberInstance();
			integerFormatter.setParseIntegerOnly(true);
			setHorizontalAlignment(JTextField.RIGHT);
			getDocument().addDocumentListener(this);
			addFocusListener(this);
		}
	public void setMin(int min){
			this.min = min;
		}
	public void setMax(int max){
			this.max = max;
		}
	protected Document createDefaultModel()
		{
			// JTextField's constructor installs this model before min and max are assigned, which
			// is why the filter reads them from the field at insert time.
			return new NumberDocument(this);
		}
	public Integer getValue(){
			Integer result = null;
			String text = getText();
			if (text != null)
			{
				// Non-Basic-Latin characters are dropped before parsing base 16, e.g. "1F" gives
				// 31; an empty or non-hex remainder makes parseInt throw, so focusLost checks the
				// length first.
				int value=Integer.parseInt(rebuildStr(text),16);
				result = new Integer(value);
			}
			return result;
		}
		
	public String rebuildStr(String str){
		String rtn = "";
		if(str != null){
			for(int i=0;i < str.length();i++){
				char ch = str.charAt(i);
				// Full-width characters fall outside Basic Latin (U+0000 to U+007F) and are
				// removed, not converted.
				if(Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.BASIC_LATIN){
					rtn += ch;
				}
			}
		}
		return rtn;
	}
	public void setValue(Integer value)
		{
			if (value != null)
			{
				setValue(value.intValue());
			}
		}
	public void setValue(int value)
		{
			// Example: 255 becomes "FF"; a negative int gives eight hex digits, e.g. -1 becomes
			// "FFFFFFFF".
			setText(Integer.toHexString(value).toUpperCase());
		}
	//ＩＰ入力範囲チェック
	protected  boolean isRange(int offset, String str){
			boolean isRange = false;
			// Checks the text as it would read after the insert, e.g. "A" with "B" at offset 1
			// gives "AB" = 171; unparsable or overflowing text counts as out of range.
			StringBuffer sb=new StringBuffer(getText());
			sb.insert(offset,str);
			try
			{
				int newVal = Integer.parseInt(sb.toString(),16);
				if (newVal>=min && newVal<=max)
					isRange = true;
			}
			catch(NumberFormatException nfe){}
			return isRange;
		}
	private boolean checkWidth(int offset){
			boolean rtn = false;
			// With 4 columns and current text "AB", i = 2 stops the insert, so at most 4
			// characters remain.
			if(getText().length()+offset >= getColumns()){
				rtn = true;
			}
			return rtn;
		}
	public void setItalic(boolean chg_st){
		chg_state = chg_st;
		if(chg_st){
			setFont(new Font(null,italic,12));
		}else{
			setFont(new Font(null,not_italic,12));
		}	
	}	
	public void setBlue(boolean blue_c){
		if(blue_c){
			setForeground(blue);
		}else{
			setForeground(black);
		}
	}
	public boolean getstate(){
		return chg_state;
	}
	public void focusGained(FocusEvent e){
		selectAll();
	}
	
	public void focusLost(FocusEvent e){
    	// Strips full-width characters and reformats through getValue/setValue, so "00ff" becomes
    	// "FF" and an empty field becomes "0".
    	setText(rebuildStr(getText()));
    	if(getText().length() > 0){
    		setValue(getValue());
		}
		if(getText().equals("")){
			setValue(0);
		}
   	}	
   	
//colleagueインターフェース
   	public void setMediator(RJMediator mediator){
		this.mediator = mediator;
	}
//documentLisitingインターフェース
	public void changedUpdate(DocumentEvent e){
		update();
	}
	public void insertUpdate(DocumentEvent e){
		update();
	}
	public void removeUpdate(DocumentEvent e){
		update();
	}
	public void update(){
		String atext = getText();
		boolean b_err = true;
		// The mediator is notified only when every character is Basic Latin; empty text also
		// notifies.
		for(int i=0;i<atext.length();i++){
			if( Character.UnicodeBlock.of(atext.charAt(i)) != Character.UnicodeBlock.BASIC_LATIN ){
				b_err=false;
				break;
			}
		}
		if(b_err && mediator != null){
			mediator.colleagueChanged();
		}
	}
	public void setListener(){
		getDocument().addDocumentListener(this);
		addFocusListener(this);
	}
	public void releaseListener(){
		Document aDoc = getDocument();
		// The cast relies on the model being a PlainDocument, which NumberDocument is; this is
		// removed once for each listener whose class matches this field's class.
		PlainDocument pDoc = (PlainDocument)aDoc;
		DocumentListener[] listeners = pDoc.getDocumentListeners();
		for(int i=0;i<listeners.length;i++){
			String listenerName = listeners[i].getClass().toString();
			String src_name = getClass().toString();
			if(listenerName.equals(src_name)){
				aDoc.removeDocumentListener(this);
			}
		}
		removeFocusListener(this);
	}
	static protected class NumberDocument extends PlainDocument
	{
			private final RJslNumberField_IPv6 numberField;
			
			protected NumberDocument(RJslNumberField_IPv6 numberField)
			{
				this.numberField = numberField;
			}
	
			public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException
			{
				if (str != null && !str.equals("")){
					String text = str;
					// Only inserts with null attributes are filtered; tmp is the prefix up to and
					// including the current character, so the range check grows one character at a
					// time and the kept text ends just before the first failing character.
					if(a == null){
						numberField.len = 0;
						for(int i=0; i<str.length();i++) {
							char ch = str.charAt(i);
							String tmp = str.substring(0,i+1);
							//半角16進数のみ入力可
							if (Character.UnicodeBlock.of(ch) != Character.UnicodeBlock.BASIC_LATIN){
								text = text.substring(0,i);
								break;
							}else{
								if(ch >= '0' && ch <= '9'){
								}else if (ch >= 'A' && ch <= 'F'){	
								}else if (ch >= 'a' && ch <= 'f'){	
								}else{
									text = text.substring(0,i);
									break;
								}
							}
							if( numberField.checkWidth(i)){
								text = text.substring(0,i);
								break;
							}
							if( numberField.isRange(offs,tmp) == false){
								text = text.substring(0,i);
								break;
							}
						}
					}else{
						numberField.off = offs;
						numberField.len = str.length();
					}
					super.insertString(offs,text,a);
				}	
			}
		
		}
}
