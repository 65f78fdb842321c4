/*
 * Shows a labeled pair of combo boxes, one of LDKC values and one of CU group values, each filled
 * by the setModel methods from Integer arrays wrapped in item objects whose display text comes
 * from ViewDefine. Callers read the selection back as an int (0 when nothing is selected) or as
 * its display string (null when nothing is selected). There are two ways to bring a selection
 * back. saveViewComponentsState is paired with restoreViewComponentsState through the restorers.
 * saveLdkc/saveCuGroup store a value that a later loadLdkc/loadCuGroup reselects without notifying
 * item listeners. The models must be set before any load or select call can find items.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.restoreview.DefaultComboBoxViewRestorer;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.openldevguard.gui.ComponentFactory;

/**
 * <p>タイトル: LdkcAndCuGroupComponent</p>
 * <p>説明:  LDKCとCUGrpのセット</p>
 */
public class LdkcAndCuGroupComponent extends RJcListPanel {
	/**
	 * LDKC
	 */
	private JComboBox ldkcCombo;
	
	/**
	 * CuGroup
	 */
	private JComboBox cuGroupCombo;
	
	/**
	 * LDKC用レストア
	 */
	private DefaultComboBoxViewRestorer ldkcRestorer;
	
	/**
	 * CuGroup用レストア
	 */
	private DefaultComboBoxViewRestorer cuGroupRestorer;
	
	/**
	 * LDKCを格納するクラス
	 */
	public class LdkcItem {
		/**
		 * LDKC
		 */
		private final int ldkcNumber;
		
		/**
		 * 表示文字列
		 */
		private final String itemString;
		
		/**
		 * コンストラクタ
		 * @param ldkc LDKC
		 */
		public LdkcItem(final int ldkc){
			this.ldkcNumber = ldkc;
			// The display text is computed once here, and toString returns it so the combo box
			// shows this string rather than the raw number.
			this.itemString = ViewDefine.convertToLDKCNumberString(ldkc);
		}
		
		/**
		 * LDKCの取得
		 * @return LDKC
		 */
		public int getLdkc() {
			return ldkcNumber;
		}
	
		/**
		 * 文字列の取得
		 * @return 文字列
		 */
		public String toString() {
			return itemString;
		}
	}
	
	/**
	 * CUGroupを格納するクラス
	 */
	public class CuGroupItem {
		/**
		 * CUGroup
		 */
		private final int cuGroup;
		
		/**
		 * 表示文字列
		 */
		private final String itemString;
		
		/**
		 * コンストラクタ
		 * @param cuGroup CUGroup
		 */
		public CuGroupItem(final int cuGroup){
			this.cuGroup = cuGroup;
			this.itemString = ViewDefine.convertToCUGroupString(cuGroup);
		}
		
		/**
		 * CUGroupの取得
		 * @return CUGroup
		 */
		public int getCuGroup() {
			return cuGroup;
		}
	
		/**
		 * 文字列の取得
		 * @return 文字列
		 */
		public String toString() {
			return itemString;
		}
	}
	
	/**
	 * 前のLDKC
	 */
	private int beforeLdkc = 0;
	
	/**
	 * 前のCUGroup
	 */
	private int beforeCuGroup = 0;
	
	/**
	 * コンストラクタ
	 * @param ldkcLabel LDKC
	 * @param cuGroupLabel CuGroup
	 */
	public LdkcAndCuGroupComponent(String ldkcLabel, String cuGroupLabel ){
		// The layout and both restorers exist only after this call, so every other method relies
		// on the constructor having run it.
		initializeComponents(ldkcLabel,cuGroupLabel);
	}
	
	/**
	 * 部品を配置します
	 * @param ldkcLabel  LDKC
	 * @param cuGroupLabel CuGroup
	 */
	public void initializeComponents(String ldkcLabel, String cuGroupLabel) {
		ComponentFactory factory = StandardComponentFactory.getComponentFactory();
		
		ldkcCombo = factory.createComboBox();
		addEntry(ldkcLabel, ldkcCombo);
		
		cuGroupCombo  = factory.createComboBox();
		addEntry(cuGroupLabel, cuGroupCombo);
		
		this.completed();
		ldkcRestorer = new DefaultComboBoxViewRestorer();
		cuGroupRestorer = new DefaultComboBoxViewRestorer();
	}
	
	/**
	 * ItemListener除去
	 * @param comboBox 対象のJComboBox
	 * @return 除外したItemListener
	 */
	private ItemListener[] removeItemListeners(JComboBox comboBox) {
		// The listeners are returned so the caller can reattach the same ones in the same order
		// once the silent selection change is done.
		ItemListener[] listeners = comboBox.getItemListeners();
		for(int i = 0 ; i < listeners.length; i++){
			comboBox.removeItemListener(listeners[i]);
		}
		return listeners;
	}
	
	/**
	 * ItemListener追加
	 * @param comboBox  対象のComboBox
	 * @param listeners 入力のItemListener
	 */
	private void addItemListeners(JComboBox comboBox, ItemListener[] listeners){
		for(int i = 0 ; i < listeners.length; i++){
			comboBox.addItemListener(listeners[i]);
		}
	}
	
	/**
	 * 状態を保存する
	 */
	public void saveViewComponentsState() {
		try {
			// Both saves share one try block, so if saving the LDKC combo throws, the CU group
			// combo is not saved either.
			ldkcRestorer.saveViewComponent(ldkcCombo);
			cuGroupRestorer.saveViewComponent( cuGroupCombo);
		} catch (UnsupportedComponentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 状態を復元する
	 */
	public void restoreViewComponentsState() {
		// Each restore has its own try block, so a failure on one combo does not stop the other.
		// The saved state is released only after its restore succeeded.
		try {
			ldkcRestorer.restoreViewComponent(ldkcCombo );
			ldkcRestorer.releaseSavedViewComponent();
		} catch (UnsupportedComponentException e) {
			e.printStackTrace();
		}
		
		try {
			cuGroupRestorer.restoreViewComponent( cuGroupCombo );
			cuGroupRestorer.releaseSavedViewComponent();
		} catch (UnsupportedComponentException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * LDKC用のItemListener追加
	 * @param listener 入力ItemListener
	 */
	public void addItemListenerLkdc(ItemListener listener) {
		ldkcCombo.addItemListener(listener);
	}
	
	/**
	 * CUGGROUP用のItemListener追加
	 * @param listener 入力ItemListener
	 */
	public void addItemListenerCuGroup(ItemListener listener) {
		cuGroupCombo.addItemListener(listener);
	}
	
	/**
	 * LDKC文字列の取得
	 * @return LDKC文字列
	 */
	public String getLdkcString() {
		String ldkc = null;
		// The cast expects the model to hold LdkcItem objects, as setModelLdkc builds it. Any
		// other item type throws ClassCastException.
		LdkcItem item = ( LdkcItem ) ldkcCombo.getSelectedItem();
		if( item != null ) {
			ldkc = item.toString();
		}
		return ldkc;
	}
	
	/**
	 * CuGroup文字列の取得
	 * @return CuGroup文字列
	 */
	public String getCuGroupString() {
		String cuGroup = null;
		CuGroupItem item = ( CuGroupItem ) cuGroupCombo.getSelectedItem();
		if( item != null ) {
			cuGroup = item.toString();
		}
		return cuGroup;
	}
	
	/**
	 * LDKCの取得
	 * @return LDKCで選択されているLDKC
	 */
	public int getLdkc() {
		// With no selection this returns 0, which callers cannot tell apart from an item whose
		// LDKC is 0.
		int ldkc = 0;
		LdkcItem item = ( LdkcItem ) ldkcCombo.getSelectedItem();
		if( item != null ) {
			ldkc = item.getLdkc();
		}
		return ldkc;
	}
	
	/**
	 * CuGroupの取得
	 * @return CuGroupで選択されているCuGroup
	 */
	public int getCuGroup() {
		int cuGroup = 0;
		CuGroupItem item = ( CuGroupItem ) cuGroupCombo.getSelectedItem();
		if( item != null ) {
			cuGroup = item.getCuGroup();
		}
		return cuGroup;
	}
	
	/**
	 * LDKCをロード
	 */
	public void loadLdkc() {
		// Listeners are detached so the reselection below sends them no ItemEvent. If the items
		// are 1, 2 and 3 and beforeLdkc is 5, the loop ends with index equal to count (3), so the
		// first item is chosen. An empty model leaves the selection untouched.
		ItemListener[] listeners = removeItemListeners(ldkcCombo);
		int count = ldkcCombo.getItemCount(); 
		int index;
		for( index = 0; index < count; index++ ) {
			if( ((LdkcItem) ldkcCombo.getItemAt( index ) ).getLdkc() == beforeLdkc){
				ldkcCombo.setSelectedIndex( index );
				break;
			}			
		}
		if( count != 0 && index == count ) {
			ldkcCombo.setSelectedIndex( 0 );
		}
		addItemListeners(ldkcCombo, listeners);
	}
	
	/**
	 * CUグループのロード
	 */
	public void loadCuGroup() {
		// Works the same as loadLdkc, but for the CU group combo and beforeCuGroup.
		ItemListener[] listeners = removeItemListeners(cuGroupCombo);
		int count = cuGroupCombo.getItemCount(); 
		int index;
		for( index = 0; index < count; index++ ) {
			if(((CuGroupItem) cuGroupCombo.getItemAt( index ) ).getCuGroup() == beforeCuGroup){
				cuGroupCombo.setSelectedIndex( index );
				break;
			}			
		}
		if( count != 0 && index == count ) {
			cuGroupCombo.setSelectedIndex( 0 );
		}
		addItemListeners(cuGroupCombo, listeners);
	}

	/**
	 * LDKCを保存する
	 * @param beforeLdkc 新たに保存するLDKC
	 */
	public void saveLdkc(final int beforeLdkc) {
		// Only stores the value; it has no effect until the next loadLdkc.
		this.beforeLdkc = beforeLdkc;
	}
	
	/**
	 * CUGroupを保存する
	 * @param beforeGroup 新たに保存するCUGroup
	 */
	public void saveCuGroup(final int beforeGroup) {
		this.beforeCuGroup = beforeGroup;
	}
	
	/**
	 * LDKCモデルを設定する
	 * @param records 入力モデル
	 */
	public void setModelLdkc(Integer[] records){
		LdkcItem[] models = new LdkcItem[records.length];
		for(int i = 0 ; i < records.length; i++){
			// Each Integer is auto-unboxed here, so a null element throws NullPointerException.
			models[i] = new LdkcItem( records[i] );
		}
		// The new model replaces the old one. DefaultComboBoxModel built from a non-empty array
		// starts with its first item selected.
		DefaultComboBoxModel comboModel  = new DefaultComboBoxModel(models);
		ldkcCombo.setModel( comboModel );
	}
	
	/**
	 * CUGroupモデルを設定する
	 * @param records 入力モデル
	 */
	public void setModelCuGroup(Integer[] records){
		CuGroupItem[] models = new CuGroupItem[records.length];
		for(int i = 0 ; i < records.length; i++){
			models[i] = new CuGroupItem( records[i] );
		}
		DefaultComboBoxModel comboModel  = new DefaultComboBoxModel(models);
		cuGroupCombo.setModel( comboModel );
	}
	
	/**
	 * コンボボックスのLDKCを選択する
	 * @param ldkc LDKC
	 */
	public void selectLdkc(int ldkc){
		// Clearing first means listeners, which stay attached here, receive a SELECTED event even
		// when the same LDKC is picked again. A value that is not found falls back to the first
		// item, as in loadLdkc.
		ldkcCombo.setSelectedIndex(-1);
		int count = ldkcCombo.getItemCount(); 
		int index;
		for( index = 0; index < count; index++ ) {
			if(((LdkcItem) ldkcCombo.getItemAt( index ) ).getLdkc() == ldkc){
				ldkcCombo.setSelectedIndex( index );
				break;
			}			
		}
		if( count != 0 && index == count ) {
			ldkcCombo.setSelectedIndex( 0 );
		}
	}
	
	/**
	 * コンボボックスのCUGroupを選択する
	 * @param cuGroup CUGroup
	 */
	public void selectCuGroup(int cuGroup){
		// Works the same as selectLdkc, for the CU group combo.
		cuGroupCombo.setSelectedIndex(-1);
		int count = cuGroupCombo.getItemCount(); 
		int index;
		for( index = 0; index < count; index++ ) {
			if(((CuGroupItem) cuGroupCombo.getItemAt( index ) ).getCuGroup() == cuGroup){
				cuGroupCombo.setSelectedIndex( index );
				break;
			}			
		}
		if( count != 0 && index == count ) {
			cuGroupCombo.setSelectedIndex( 0 );
		}
	}
	
}
