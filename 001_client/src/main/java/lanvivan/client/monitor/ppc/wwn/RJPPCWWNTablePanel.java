package lanvivan.client.monitor.ppc.wwn;

import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTablePanel;

/**
 * <jp>
 * PPC(WWN)画面のListViewコンポーネント用のテーブルパネルクラスです。
 * </JP>
 * <en>
 * The table panel class for the ListView component of PPC(WWN) screen.
 * </en>
 */
public class RJPPCWWNTablePanel extends RJHihTablePanel{

	/******************************************************************
	 *                                                  Variables 
	 *******************************************************************/

	/** 
	 * <jp>
	 * 行の最大選択数
	 * </jp>
	 * <en>
	 * max select index
	 * </en>
	 */
	private static final int MAX_SEL_COUNT = 8;

	/** 
	 * RJPPCWWNTabPanel
	 */
	public RJPPCWWNTabPanel	m_DlgMainPanel = null;

	/** 
	 * <jp>
	 * テーブルの表示元となっているTreeの種別
	 * </jp>
	 * <en>
	 * Type of the tree the table is shown for
	 * </en>
	 */
	public int m_nListType = 0;
	
	/******************************************************************
	 *                                                      Methods  
	 *******************************************************************/

	/**
	 * Constructer
	 */
	public RJPPCWWNTablePanel() {
		this(null, null);
	}

	/**
	 * Constructer
	 * @param ds   <jp>データサプライヤ</jp><en>Data Supplier</en>
	 */
	public 	RJPPCWWNTablePanel(RJHihDataSupplier ds, RJPPCWWNTabPanel pnl) {
		super(ds);
		m_DlgMainPanel = pnl;
	}

	public void completedTable(){
		super.completedTable();
	}
 
	/**
	 * Selection changed
	 */
	public void valueChanged(ListSelectionEvent evt){
    	
    	DefaultListSelectionModel selectionModel = (DefaultListSelectionModel)evt.getSource();
    	
    	// Draw is enabled only once a monitoring time exists and some row is selected; nothing
    	// here ever disables it.
    	if (supplier.getMonitoringInfo().getMonitoringTime() != null) {
    		if (!selectionModel.isSelectionEmpty()) setEnabledComponent("Draw", true);
    	}
	}


	/**
	 * リスト選択を最大数に制限します。
	 * @param selectionModel       選択情報を保持するモデル
	 */
	private void restrictSelection(DefaultListSelectionModel selectionModel) {

		int selCount = 0;
		int maxIndex = selectionModel.getMaxSelectionIndex();
		for (int i = selectionModel.getMinSelectionIndex(); i <= maxIndex; i++) {
			if (selectionModel.isSelectedIndex(i)) {
				selCount++;
				if (selCount > MAX_SEL_COUNT) {
					selectionModel.removeIndexInterval(i, maxIndex);
				}
			}
		}
	}


	/**
	 * 選択アイテムを解除します。
	 */
	public void reset() {
		super.reset();
	}
	
	/**
	 * Hiding the table just clears its selection through the base reset.
	 */
	public void hideTable() {
		super.reset();
	}

	/**
	 * 0 means no tree source, 1 the port tree, 2 the WWN tree, as used by listComboBoxChanged.
	 */
	public int getTableModeByTree() {
		return m_nListType;	
	}
	
	public void setTableModeByTree(int nType) {
		m_nListType = nType;	
	}
}
