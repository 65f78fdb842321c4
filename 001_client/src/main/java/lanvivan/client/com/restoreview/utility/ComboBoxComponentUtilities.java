/*
 * Builds a new JComboBox holding the given box's items in the same order, and copies nothing else
 * from it.
 */
package lanvivan.client.com.restoreview.utility;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JFrame;

/**
 * コンボボックスコンポーネントクラスのユーティリティクラスである.
 */
public final class ComboBoxComponentUtilities
{

	private static final boolean DEBUG_MODE = false;

	private static JFrame mfrmDebugWindow = null;



	private ComboBoxComponentUtilities()
	{
	}


	//-------------------------------------------------------------------------

	/**
	 * javax.swing.JComboBoxのコピーを生成する.
	 * <p>
	 * 引数に複数のインスタンスを設定してもスレッド番兵による同時アクセスを防ぐことはできないため注意
	 * @param comboBox コピーするコンボボックス
	 * @return javax.swing.JComboBox
	 */
	public static JComboBox createCopyComboBox(JComboBox comboBox)
	{
		Component parent = null;
		JComboBox newComboBox = new JComboBox();
		int items = comboBox.getItemCount();
		// A null argument throws NullPointerException at getItemCount. With the default model, the
		// first added item becomes the selected one.
		for(int i = 0; i < items; i++){
			newComboBox.addItem(comboBox.getItemAt(i));
		}

		return newComboBox;
	}




}
