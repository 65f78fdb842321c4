package lanvivan.client.email;

import java.awt.Dimension;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import lanvivan.client.com.RJcBaseComboBox;

/**
 *<p><B>説明</B><br>
 * メール設定送信機能のコンボボックス。<br>
 *</p>
 */
public class RJEmailComboBox extends RJcBaseComboBox {
	
	/** コンボボックスのサイズ */
	private Dimension thisSize = new Dimension(60, 24);
	
	/**
	 * コンストラクタ。
	 */
	public RJEmailComboBox() {
		super();
		
		// サイズ初期化
		init();
	}
	
	/**
	 * コンストラクタ。
	 * @param aModel コンボボックスのモデル
	 */
	public RJEmailComboBox(ComboBoxModel aModel) {
		super(aModel);
		
		// サイズ初期化
		init();
	}
	
	/**
	 * サイズの初期化。
	 */
	private void init(){
		// Both the minimum and preferred sizes are pinned to 60x24 so layouts do not shrink the
		// box.
		setMinimumSize(thisSize);
		setPreferredSize(thisSize);

	}
	
	/**
	 * コンボボックスのモデルの設定。
	 * <p><b>詳細説明</b><br>
	 * モデルを設定すると同時に、<br>
	 * アイテム全ての選択状態を解除するために<br>
	 * setSelectedItemをnullをセットして<br>
	 * 選択状態を解除します。<br>
	 *</p>
	 * @param aModel ComboBoxModel
	 */
	public void setModel(ComboBoxModel aModel) {
		super.setModel(aModel);
		// This clears the selection. It relies on setSelectedItem below accepting null.
		setSelectedItem(null);
	}
	/**
	 * 選択状態にするアイテムの設定。
	 * <p><b>詳細説明</b><br>
	 * 選択状態を解除する場合もあるので<br>
	 * null対応させます。<br>
     * モデル内に該当する要素が無い場合は<br>
     * 先頭要素を選択状態にして、<br>
     * 先頭要素が無い場合は選択状態を未選択に<br>
     * します。<br>
	 *</p>
	 * @param anObject 選択状態にするオブジェクト
	 */
	public void setSelectedItem(Object anObject) {
		// 選択オブジェクト候補
		Object selObj = anObject;
		
		if (anObject != null) {
			int selIdx = 0;
			
			// コンボボックスのモデルを取得
			DefaultComboBoxModel model = (DefaultComboBoxModel) getModel();
			
			// 引数の値からインデックス番号を取得
			selIdx = model.getIndexOf(selObj);
			
			// An object that is not in the model falls back to the first element. For an empty
			// model, getElementAt(0) gives null, which clears the selection.
			if (selIdx < 0) {
				// インデックス番号が未確定の場合、
				// インデックス番号を0とする
				selIdx = 0;
			}
			
			// インデックス番号で選択アイテムを取得
			selObj = model.getElementAt(selIdx);
			
		}
		
		super.setSelectedItem(selObj);
		
	}
}
