/*
 * Table model for a WWN tree. defineTable(int, panel) builds the columns: an element column that
 * carries the tree, then nickname, average, maximum and attribute. The combo index passed to it
 * picks the IO or MB captions and is stored for later calls. addRow fills a row from the element's
 * data container and uses that stored index to choose the IO or MB fields. getValueAt turns the
 * CURRENT, AVE and MAX Long values into MiB when the index is 1. isCellEditable limits editing by
 * the row's ATTRIBUTE text and the panel combo's live selection.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

/**
 * ＷＷＮツリーのカラムモデル<br>
 */
public class RJPPCwWwnTableModel extends RJHihTableModel {
	
	/**WWNタブパネル*/
	private RJPPCWWNTabPanel m_DlgMainPanel = null;
	/**
	 * Stays -1 until defineTable(int, ...) runs. Any value other than 0, including -1, makes
	 * addRow store the MB fields, but getValueAt converts only when the value is exactly 1.
	 */
	public int m_nComboSelectedItemIndex = -1;
	




	/**
	 * コンストラクタ
	 * @param supplier
	 * @param DlgMainPanel
	 */
	public RJPPCwWwnTableModel(RJHihDataSupplier supplier, RJPPCWWNTabPanel DlgMainPanel) {
		super(supplier);
		// The panel is handed to every cell renderer and is read by isCellEditable;
		// defineTable(int, ...) replaces it with its own argument.
		m_DlgMainPanel = DlgMainPanel;
	}

	/* (非 Javadoc)
	 * @see lanvivan.client.monitor.com.RJHihTableModel#defineTable()
	 */
	protected void defineTable() {
	}


	/**
	 * テーブル定義
	 * @param nComboSelectedItemIndex
	 * @param DlgMainPanel
	 */
	protected void defineTable(int nComboSelectedItemIndex, RJPPCWWNTabPanel DlgMainPanel) {
		
		Object cellRend = null;
		
		// Both fields are overwritten on each call, so the renderers built below and later addRow
		// and getValueAt calls all follow the same mode.
		m_DlgMainPanel = DlgMainPanel;
		m_nComboSelectedItemIndex = nComboSelectedItemIndex;
		
		// オートリサイズを無効にする
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		//ヘッダを立てる
		setHeaderMode(1);
		
		// The ELM column holds the RJHihElement itself, and the tree display is built on it.
		addRHColumnInfo("ELM", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_WWN" ),
						155, new RJHihElement(), true, 0,
						new RJPPCwWwnTableCellRenderer(0, this, m_DlgMainPanel));
		setVisibleIcon("ELM", false);	// カラム先頭にアイコンを出すか出さないかのフラグ値
		columnNames.setSearchKey("ELM");
		addColumnInfo("NICKNAME" ,	RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_NICKNAME"),
							80, new String(""), true, 0,
							new RJPPCwWwnTableCellRenderer(0, this, m_DlgMainPanel));
		// Index 0 gives the IO caption and any other index gives the MB caption; the width of 70,
		// the Integer 0 default and renderer attribute 4 are the same in both branches.
		if(m_nComboSelectedItemIndex == 0) {
			addColumnInfo("AVE" ,
							RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_AVEIO"), 
							70, new Integer(0), true, 4,
							new RJPPCwWwnTableCellRenderer(4, this, m_DlgMainPanel));
		} else {
			addColumnInfo("AVE" ,
							RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_AVEMB"), 
							70, new Integer(0), true, 4,
							new RJPPCwWwnTableCellRenderer(4, this, m_DlgMainPanel));
		}

		// Same IO/MB caption choice as for the AVE column, for the maximum value.
		if(m_nComboSelectedItemIndex == 0) {
			addColumnInfo("MAX" ,
							RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_MAXIO"),
							70, new Integer(0), true, 4,
							new RJPPCwWwnTableCellRenderer(4, this, m_DlgMainPanel));
		} else {
			addColumnInfo("MAX" ,
							RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_MAXMB"),
							70, new Integer(0), true, 4,
							new RJPPCwWwnTableCellRenderer(4, this, m_DlgMainPanel));
		}

		// isCellEditable later reads this column's text to decide what may be edited.
		addColumnInfo("ATTRIBUTE" ,
						RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_ATTRIBUTE"), 
						80, new String(""), true, 0,
						new RJPPCwWwnTableCellRenderer(0, this, m_DlgMainPanel));
		
		// Treeモードをセット
		m_DlgMainPanel.GetTable().setTableModeByTree(2);
		
	}

	
	/**
	 * 行の追加
	 * @param elm
	 */
	public void addRow(RJHihElement elm) {
		// elm must be an RJPPCwPpcgListWwnElement, or the cast that fetches its row data throws
		// ClassCastException.
		RJaDataModelEntry row = availEntry(this.newEntry());
		row.put("ELM", elm);
		// 各セルに値をセットしておく
		RJPPCwWwnDataContainer rowData = ((RJPPCwPpcgListWwnElement)elm).getRowData();
		// When the element has no row data, only ELM is filled and the other cells stay unset.
		if( rowData != null ){
			row.put("NICKNAME" , rowData.m_szNickName);
			row.put("PORT", rowData.m_szPortName);
			// Uses the same test as defineTable, so the stored values match the captions chosen
			// there.
			if(m_nComboSelectedItemIndex == 0) {
				row.put("AVE", rowData.m_nAverageIO);
				row.put("MAX", rowData.m_nMaximumIO);
			} else {
				row.put("AVE", rowData.m_nAverageMB);
				row.put("MAX", rowData.m_nMaximumMB);
			}
	        row.put("ATTRIBUTE", rowData.m_szAttribute);
		}
	}

	/* (非 Javadoc)
	 * MB/Sec表示時はCURRENT、AVE、MAXの値をMiB値に変換して返す
	 */
	public Object getValueAt(int rowIndex, Object col) {

		// This is the default result; it is replaced only for the three rate columns when the
		// index is 1.
		Object vService = super.getValueAt(rowIndex, col);
		
		if(m_nComboSelectedItemIndex == 1 && col.equals("CURRENT") ) {
			Long iData = (Long)((RJaDataModelEntry)rows.get(rowIndex)).get("CURRENT");
			// A null raw value keeps the superclass value instead of converting.
			if( iData != null) 
				vService = RJHihElement.toMiBValue( iData );
				
			
		} else if( m_nComboSelectedItemIndex == 1 && col.equals("AVE") ) {
			Long iData = (Long)((RJaDataModelEntry)rows.get(rowIndex)).get("AVE");
			if( iData != null) 
				vService = RJHihElement.toMiBValue( iData );
		} else if( m_nComboSelectedItemIndex == 1 && col.equals("MAX") ) {
			Long iData = (Long)((RJaDataModelEntry)rows.get(rowIndex)).get("MAX");
			if( iData != null) 
				vService = RJHihElement.toMiBValue( iData );
		}

		return vService;
		
	}
	
    /**
     * getCellEditorで使用するObjectのTableCellEditor
     * Valueを入力された値とするために、クラスを継承して<br>
     * コンポーネントとValueの値を変更するメソッドを実装<br>
     */
    private static class InnerCellEditor extends DefaultCellEditor {
        private final RJPPCwWwnTableModel owner;
        public InnerCellEditor(RJPPCwWwnTableModel owner) {
            super(new RJPPCTextField(10));
            this.owner = owner;
        }
        public Object getCellEditorValue() {
        	System.out.println("getCellEditorValue ");
        	// The committed value is always a Long built from the text field's getValue, whatever
        	// type the cell held before editing.
        	return new Long(((RJPPCTextField) getComponent()).getValue());
        }
        public Component getTableCellEditorComponent(JTable table,
        		Object value, boolean isSelected,
        		int row, int column) {
        	System.out.println("getTableCellEditorComponent");
        	JTextField tf = (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
			// Selecting the whole text lets typing replace the old value instead of appending to
			// it.
			tf.selectAll();
        	return tf;
        }
    }
    
    
    /**
     * getCellEditorで使用するObjectのTableCellEditor
     * Valueを入力された値とするために、クラスを継承して<br>
     * コンポーネントとValueの値を変更するメソッドを実装<br>
     */
    private static class InnerCellEditorMB extends DefaultCellEditor {
        private final RJPPCwWwnTableModel owner;
        /**
         * Works like InnerCellEditor except that its text field is built with (7, 2) instead of
         * (10).
         */
        public InnerCellEditorMB(RJPPCwWwnTableModel owner) {
            super(new RJPPCTextField(7, 2));
            this.owner = owner;
        }
        public Object getCellEditorValue() {
        	System.out.println("getCellEditorValue ");
        	return new Long(((RJPPCTextField) getComponent()).getValue());
        }
        public Component getTableCellEditorComponent(JTable table,
        		Object value, boolean isSelected,
        		int row, int column) {
        	System.out.println("getTableCellEditorComponent");
			JTextField tf = (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
			tf.selectAll();
        	return tf;
        }
    }

	/* (非 Javadoc)
	 * 属性とコンボの選択状態によって編集可否を決める
	 */
	public boolean isCellEditable(int rowIndex, Object name, boolean cellEditable) {
		System.out.println("isCellEditable " + name + " " + cellEditable);
		// Starts from the caller's flag; the checks below can only turn it off, never on.
		boolean boolAble = cellEditable;

		// When the caller already says not editable, the attribute is not read at all.
		if( boolAble ){
			
			// ATTRIBUTE must hold a non-null String here, since v.equals is called on it directly.
			String v=(String) super.getValueAt(rowIndex, "ATTRIBUTE");
			// Switches on the combo's current selection, not on m_nComboSelectedItemIndex; any
			// index other than 0 or 1 leaves the flag as it was.
			switch (m_DlgMainPanel.GetComboBox().getSelectedIndex() ) {
				case 0:	/* IOPS */
					// In IOPS mode, a non-priority row keeps only UPPERIOPS editable and a
					// priority row keeps nothing; any other attribute text leaves the flag
					// unchanged.
					if( v.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO"))){
						if(!name.equals("UPPERIOPS")){
							boolAble = false; 
						}
					}else if( v.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO"))) {
						boolAble = false;
					}
					break;
				case 1:	/* MB/Sec */
					// The MB/Sec rules are the same as for IOPS, with UPPERMBPS as the one
					// editable column for non-priority rows.
					if( v.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO"))){
						if(!name.equals("UPPERMBPS")){
							boolAble = false;
						}
					}else if( v.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO"))) {						
						boolAble = false;
					}
					break;
			}
			
		}
		
		return boolAble;
	}
	
	
}
