/*
 * A JButton whose text is a guidance key, replaced with the guidance text and colours whenever
 * such an entry exists. Its tooltip comes from the item key plus "Tip" or "DisaTip" and is updated
 * when the enabled state changes.
 */
package lanvivan.client.hpav.com;

import javax.swing.JButton;

import lanvivan.client.com.RJComFont;

public class RJPavButton extends JButton implements RJPavConstants{
	/** guidanceファイルの行番号の項目が入る */
	private String item = null;

	public RJPavButton(){
		this(null);
	}

	public RJPavButton(String text){
		// The text goes through the overridden setText so that guide() resolves it.
		super((String)null);
		setText(text);

		setToolTip();
		setFont(RJComFont.buttonFont);
	}

	public void setText(String item){
		super.setText(guide(item));
	}

	private String guide(String str){
		String text = str;

		if(str!=null){
			String guide = RJPavGuidance.text(str);
			if(guide!=null){
				item = str;
				text = guide;

				setForeground(RJPavGuidance.color(str));
				setBackground(RJPavGuidance.color(str + "BgClr"));
			}
		}
		return text;
	}

	public void setEnabled(boolean other){
		super.setEnabled(other);
		setToolTip();
	}

	private void setToolTip(){
		if(item!=null){
			// Tooltip keys look like item+"Tip" when enabled and item+"DisaTip" when disabled.
			super.setToolTipText(RJPavGuidance.text(item + (isEnabled() ? "Tip" : "DisaTip")));
		}
	}

	/**
	 * 外部からのツールチップ設定は反映せず、ログ出力のみ行う。
	 */
	public void setToolTipText(String str){
// Tooltips set from outside are printed and then dropped.
System.out.println("<<<<<<<<<<<< RJPavButton *** " + str + " >>>>>>>>>>>>");
	}

	public String getItem(){
		if(item==null){
			getText();
		}
		return item;
	}

}
