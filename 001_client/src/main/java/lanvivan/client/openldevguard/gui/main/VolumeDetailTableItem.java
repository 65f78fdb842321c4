/*
 * Creates the TableDataItem cells of the volume detail table through static factory methods. Each
 * method returns an anonymous subclass whose icon, text and sort key are computed once, when the
 * item is created. Every item reports itself as unmodified and returns the LDEV wrapper it was
 * made from as its referenced object, so code holding a cell can reach the underlying LDEV.
 */
package lanvivan.client.openldevguard.gui.main;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 *
 * <code>TableDataItem</code>インタフェースを実装した、Volume詳細テーブルアイテム用の抽象クラスです。
 *
 */
abstract class VolumeDetailTableItem implements TableDataItem {
    
    // コンストラクタ
    // ==================

    /**
	 * 
     * このクラスはインスタスが生成できません。
     *
     */
    protected VolumeDetailTableItem() {
    }

    
    // クラスメソッド
    // ==================
    
	/**
     * 
	 * @param dataControlWrapper データコントロールのラッピングオブジェクト
	 * @param ldevWrapper 表示対象のLDEV
	 * @return CU:LDEV番号を表示するテーブルアイテム
	 */
	public static final TableDataItem createCULDEVNumberCellItem(OpenLDEVGuardDataControlWrapper dataControlWrapper, LDEVWrapper ldevWrapper) {

		// A left-aligned CU:LDEV cell. The text comes from ViewDefine and the icon is derived by
		// ViewDefine from the wrapper. The sort key joins the LDKC, CU and LDEV numbers with
		// colons: LDKC 0, CU 1, LDEV 5 gives 0:1:5.
		final LDEVWrapper ldevCellItem = ldevWrapper;
    	final int ldkcNumber = ldevCellItem.getLDKCNumber();
		final int cuNumber = ldevCellItem.getCUNumber();
		final int ldevNumber = ldevCellItem.getLDEVNumber();
		final Icon cellIcon = ViewDefine.convertToAttributeWithOptionIcon(ldevCellItem);

		// The key is built from the raw numbers rather than the display text, so sorting does not
		// depend on how convertToLDKCCULDEVString formats them.
		final String sortKey =
			String.valueOf(ldkcNumber) + ":" +
			String.valueOf(cuNumber) + ":" +
			String.valueOf(ldevNumber);

		final String cellText = ViewDefine.convertToLDKCCULDEVString(dataControlWrapper, ldevCellItem);
		
		return new VolumeDetailTableItem() {
			public Icon getCellIcon() {
				return cellIcon;
			}
			public int getHorizontalAlignment() {
				return SwingConstants.LEFT;
			}
			public Object getReferencedObject() {
				return ldevCellItem;
			}
			public boolean isModified() {
				return false;
			}
			public String createSortKey() {
				return sortKey;
			}
			public String toString() {
				return cellText;
			}
		};
	}
	
	/**
     * 
	 * @param dataControlWrapper データコントロールのラッピングオブジェクト
	 * @param ldevWrapper 表示対象のLDEV
	 * @return CU:LDEV番号マルチ設定アイコンを表示するテーブルアイテム
	 */
	public static final TableDataItem createMultiSettingCULDEVNumberCellItem(OpenLDEVGuardDataControlWrapper dataControlWrapper, LDEVWrapper ldevWrapper) {

		final LDEVWrapper ldevCellItem = ldevWrapper;
    	final int ldkcNumber = ldevCellItem.getLDKCNumber();
		final int cuNumber = ldevCellItem.getCUNumber();
		final int ldevNumber = ldevCellItem.getLDEVNumber();
		// Same text and sort key as the plain CU:LDEV cell; only the icon differs, built from the
		// LDEV's attribute with both boolean options true instead of from the wrapper.
		final Icon cellIcon = ViewDefine.convertToAttributeWithOptionIcon(ldevCellItem.getAttribute(), true, true);

		final String sortKey =
			String.valueOf(ldkcNumber) + ":" +
			String.valueOf(cuNumber) + ":" +
			String.valueOf(ldevNumber);

		final String cellText = ViewDefine.convertToLDKCCULDEVString(dataControlWrapper, ldevCellItem);
		
		return new VolumeDetailTableItem() {
			public Icon getCellIcon() {
				return cellIcon;
			}
			public int getHorizontalAlignment() {
				return SwingConstants.LEFT;
			}
			public Object getReferencedObject() {
				return ldevCellItem;
			}
			public boolean isModified() {
				return false;
			}
			public String createSortKey() {
				return sortKey;
			}
			public String toString() {
				return cellText;
			}
		};
	}
	
	/**
     * 
	 * @param dataControlWrapper データコントロールのラッピングオブジェクト
	 * @param ldevWrapper 表示対象のLDEV
	 * @return SVolを表示するテーブルアイテム
	 */
	public static final TableDataItem createSVolCellItem(OpenLDEVGuardDataControlWrapper dataControlWrapper, LDEVWrapper ldevWrapper) {

		final LDEVWrapper ldevCellItem = ldevWrapper;

		// The SVOL cell has no icon, is centered, and sorts by its own display text, so its order
		// follows whatever string convertToSVolAdaptString produces.
		final String cellText = ViewDefine.convertToSVolAdaptString(dataControlWrapper, ldevCellItem);
		
		return new VolumeDetailTableItem() {
			public Icon getCellIcon() {
				return null;
			}
			public int getHorizontalAlignment() {
				return SwingConstants.CENTER;
			}
			public Object getReferencedObject() {
				return ldevCellItem;
			}
			public boolean isModified() {
				return false;
			}
			public String createSortKey() {
				return toString();
			}
			public String toString() {
				return cellText;
			}
		};
	}
	
}
