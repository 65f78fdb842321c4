/*
 * Serves the LDEV list as a table model: defineTable sets up the columns, addRow fills one row per
 * LDEV element under the same logical keys, and getValueAt swaps some stored values for display
 * text taken from the row's element. Mouse presses and releases on the table are passed to the
 * owning panel for its popup menu, and header clicks and sortLdev reorder the rows and then
 * refresh.
 */
package lanvivan.client.lunm;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.serversx.data.RJiPGIndex;

public class RJLunLDEVTableModel extends RJLunTableModel {
	/**
	 * Owning panel that shows the popup menus; it is set once in the constructor.
	 */
	private RJLunLDEVTablePanel Panel = null;

	
    public RJLunLDEVTableModel(Object id,RJLunLDEVTablePanel Panel) {
        super(id);
        this.Panel = Panel;
    }
    
    /**
	 * JTable定義
	 */
	protected void defineTable() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// COLOR is added as a key without column info and holds the element's form; LDEV is the
		// search key.
		columnNames.addKey("COLOR");
		columnNames.setSearchKey("LDEV");
		addColumnInfo("LDEV", RJLunGdata.GD_DH1.getGuidance(), RJLunConstants.LDEVTblcolSize[0], new String(""), false, 2);
		addColumnInfo("ETYPE", RJLunGdata.GD_DH2.getGuidance(), RJLunConstants.LDEVTblcolSize[1], new String(""), false, 0);
		addColumnInfo("CAPA", RJLunGdata.GD_DH3.getGuidance(), RJLunConstants.LDEVTblcolSize[2], new String(""), false, 4);
		addColumnInfo("RAID", RJLunGdata.GD_DH4.getGuidance(), RJLunConstants.LDEVTblcolSize[3], new String(""), false, 0);
		addColumnInfo("PG", RJLunGdata.GD_DH5.getGuidance(), RJLunConstants.LDEVTblcolSize[4], new String(""), false, 0);
		addColumnInfo("PATH", RJLunGdata.GD_DH6.getGuidance(), RJLunConstants.LDEVTblcolSize[5], new String(""), false, 0);
		addColumnInfo("ATTRI", RJLunGdata.GD_DH7.getGuidance(), RJLunConstants.LDEVTblcolSize[6], new String(""), false, 0);
	}
  
    
	public void addRow(RJLunLDEVElement ldev) {
        RJaDataModelEntry newRow = availEntry(newEntry());
        newRow.put("COLOR", ldev.getElementForm());
        // The whole element is kept under LDEV so that getValueAt can derive display text for
        // other columns from it.
        newRow.put("LDEV", ldev );
    	newRow.put("ETYPE" , ldev.getEmulationDispData(ldev.getLUSECount(), ldev.getEmulationType()));
        // CAPA holds the raw LBA size, but getValueAt shows getCapacity instead.
        newRow.put("CAPA", new Long(ldev.getLDEVLBASize()));
        newRow.put("RAID", ldev.getRaidLevelDispData(ldev.getRaidLevel(), ldev.getFB4(), ldev.getPG()));
        // PG stores an index built from FB4 and PG, while the text shown comes from getPGDispData.
        RJiPGIndex pgi = new RJiPGIndex();
        pgi.setPGIndex(ldev.getFB4(), ldev.getPG());
        newRow.put("PG", pgi);
        newRow.put("PATH", new Integer(ldev.getLUPathCnt()));
        newRow.put("ATTRI", ldev.getLDEVGuardStr(ldev.getLDEVGuardStatus(), ldev.getVolumeInfo()));
	}
	
	public Object getValueAt(int line, Object logicalKey) {
		Object obj = super.getValueAt(line, logicalKey);

		// Only CAPA, PG and PATH are replaced; if the row has no LDEV element, the stored value
		// from the superclass is returned unchanged.
		if (logicalKey.equals("CAPA")) { 
	        RJLunLDEVElement ldev = (RJLunLDEVElement)getRow(line).get("LDEV");
	        if(ldev != null){
	        	obj = ldev.getCapacity();
	        }
		} else if (logicalKey.equals("PG")) {
			RJLunLDEVElement ldev = (RJLunLDEVElement)getRow(line).get("LDEV");
			if(ldev != null){
				obj = ldev.getPGDispData(ldev.getFB4(), ldev.getPG());
			}
		} else if (logicalKey.equals("PATH")) { 
	        RJLunLDEVElement ldev = (RJLunLDEVElement)getRow(line).get("LDEV");
	        if(ldev != null){
	        	obj = ldev.getLUPathCntDispData();
	        }
		} 
		return obj;
	}
	
	/**
	 * テーブルのマウスプレスイベント。ポップアップメニューを表示します
	 */
	protected void tbMousePressed(MouseEvent e, Object logicalKey) {
		Panel.showPopupMenu(e, logicalKey);
	}
    
	/**
	 * テーブルのマウス解放イベント。ポップアップメニューを表示します
	 */
	protected void tbMouseReleased(MouseEvent e, Object logicalKey) {
		Panel.showPopupMenu(e, logicalKey);
	}
    
	/**
	 * ヘッダのマウスクリックイベント。クリックされた列、LDEVの順でソートします
	 */
	protected void thMouseClicked(MouseEvent e, Object logicalKey) {
		int now = 0;

		Vector sortKeys = new Vector();
		// Sorts by the clicked column with LDEV as the tie-breaker, passing 0 where sortLdev
		// passes 1, then refreshes so the view shows the new order.
		sortKeys.add(new RJaDataModel.SortKey(logicalKey));
		sortKeys.add(new RJaDataModel.SortKey("LDEV"));
		sort(sortKeys, now);
		refresh();
	}
	/**
	 * LDEV番号順にソートします
	 */
	public void sortLdev(){
		int now = 1;
		Vector sortKeys = new Vector();
		sortKeys.add(new RJaDataModel.SortKey("LDEV"));
		sort(sortKeys, now);
		refresh();
	}
}
