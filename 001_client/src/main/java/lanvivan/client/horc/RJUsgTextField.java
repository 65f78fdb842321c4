/*
 * A text field that parses its text as an integer in a set radix and range, giving -1 when the
 * text is empty, unparsable or out of range. For example, with radix 16 and range 0 to 0xFE, "1F"
 * gives 31 and "FF" gives -1.
 */
package lanvivan.client.horc;

import javax.swing.JTextField;

import lanvivan.client.com.RJComUty;

public class RJUsgTextField extends JTextField {

	int fromValue;
	int toValue;
	int radixValue;

	// パネルではないのでコンストラクタが必要
    public RJUsgTextField(int f,int t, int r){

        this.fromValue = f;
        this.toValue = t;
        this.radixValue = r;
    }

	public int getValue(){

		String text;
		int value = -1;

		try
		{
			text = this.getText();
			if(0 != text.compareTo(""))
			{
					value = Integer.parseInt(text, radixValue);
					// 範囲外は -1
					if(fromValue <= value && value <= toValue)
					{
					}
					else
					{
						value = -1;
					}
			}
		}
		catch(Exception e)
		{
		}
		return(value);
	}


	public void setText(int text){

		this.setText(RJComUty.itoh(text,2,false));
	}

	public void setText(int text,boolean hex){

		if(hex){
			this.setText(text);
		}
		else{
			this.setText(RJComUty.itoa(text,1));
		}
	}
}
