/*
 * Shows the LDEVs of one pool in a table, with a footer giving total capacity, used LDEV count and
 * remaining slots out of 1024. addPoolVolume adds LDEVs coming from the free-LDEV panel. The
 * pop-up "delete volume" action removes selected LDEVs and returns them to that panel. Both keep
 * the pool element's counters and the supplier's apply data in step with the table. Each then
 * refreshes the footer, the free panel's add button and the tree selection, so setTreePanel and
 * setFreeTablePanel must be called before either path runs.
 */
package lanvivan.client.pool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTableDataModel;

public class RJPoolPoolTablePanel extends RJcTablePanel
	implements RJPoolGuideDef, RJaMenuItemActionListener{
	/***********************************************************************************
	 * 
	 *		LDEVテーブル パネル
	 * 
	 ***********************************************************************************/
	//Maximum LDEV (VOL)
	private static final int MAX_VOL = 1024;
	
	//DataSupplier
    protected RJPoolDataSupplier supplier;

    //容量ラベル
    private JLabel totalCapaField = new JLabel();
    private JLabel usedVolField = new JLabel();
    /**
     * These labels are filled only by setCountLabel; remainVolCount stays -1 while no pool element
     * is shown.
     */
    private JLabel remainVolField = new JLabel();

    //残りLDEV(VOL)数
    private int remainVolCount = -1;
    
    //関連する Free LDEV テーブルパネルと Tree パネル
    private RJPoolTreePanel treePanel = null;
    /**
     * Both panels are dereferenced when adding or removing LDEVs, so they must be injected through
     * the setters first.
     */
    private RJPoolFreeTablePanel freeTablePanel = null;
    
    //関連するPool Element
    private RJPoolPoolElement poolElement = null;
    
	//PopupMenu
	private static final String[] menuItems = {RJcGuide.text("Pool/PopupDelVol")};
    /**
     * A fresh menu is built each time the pop-up is shown.
     */
    private RJaPopupMenuSTD menu = null;

    public RJPoolPoolTablePanel(){
    	this(null);
    }
    
	/**
	 * With no data model, createTable builds a default model from the supplier; poolElement is
	 * still null, so the footer stays blank until a pool is shown.
	 */
	public RJPoolPoolTablePanel(RJPoolDataSupplier supplier) {
		super();
		this.supplier = supplier;
		
		createTable(null);
		this.add(createSouthPanel(),BorderLayout.SOUTH);
	}
	
	//テーブルの初期化
	public void createTable(RJaTableDataModel dModel){
		createTable(null,dModel);
	}
	
	/**
	 * Passing null for currentElement leaves the table without a pool, so setCountLabel blanks the
	 * footer.
	 */
	public void createTable(RJPoolPoolElement currentElement,RJaTableDataModel dModel){
		poolElement = currentElement;
		
		if(dModel == null)
			dModel = new RJPoolPoolLdevTableModel(supplier);
		
		super.createTable(dModel);
		setCountLabel();
	}
	
	//LDEV追加
	public void addPoolVolume(RJPoolApplyItem vItem){
		//PoolIDをセット
		vItem.setPoolId(poolElement.getPoolId());
		
		//Thresholdをセット
		vItem.setThreshold(poolElement.getThreshold());
		
		// Id, threshold, kind and grain size are copied from the current pool so the apply item
		// targets it. poolElement must therefore be non-null, i.e. set through createTable with an
		// element.
		vItem.setKind(poolElement.getPoolKind());
		
		vItem.setGrainSize(poolElement.getGrainSize());
		
		//LDEVごとにPool情報を更新
		ArrayList volList = vItem.getPoolVolList();
		// Each LDEV adds its capacity and one count in every category to the pool. The delete
		// action reverses exactly the same counters, which keeps them balanced.
		Iterator i = volList.iterator();
		while(i.hasNext()){
			RJPoolLdevElement tElement = (RJPoolLdevElement)i.next();
			tElement.setPoolId(poolElement.getPoolId());
			
			//Pool.総容量+=
			poolElement.addCapacity(tElement.getCapacity());
			
			//Table追加
			((RJPoolLdevTableModel)model).addRow(tElement);

			//Pool.LDEV数++
			poolElement.incrementPoolVolCount();
			
			//Pool.CLPR
            poolElement.setClprNo(tElement.getClprNo());
            // CLPR, and RAID level below, are overwritten for every LDEV, so the last LDEV in the
            // list decides the pool's value.
            poolElement.setClprName(tElement.getClprName());
            
			//Pool.内部/外部LDEV数++
			if(tElement.isExternal())
				poolElement.incrementExtVOLCount();
			else
				poolElement.incrementIntVOLCount();

			//Pool.Cacheが有効/無効LDEV数++
			if(tElement.isCacheMode())
				poolElement.incrementCacheEnableCount();
			else
				poolElement.incrementCacheDisableCount();

			//Pool.Driveの種類別内部LDEV数++
			switch(tElement.getHDDType()){
				// Any drive type other than the two listed is counted as SATA/SAS.
				case 0x00://FC
					poolElement.incrementIntFCDriveCount();
					break;

				case 0x05://SSD
					poolElement.incrementIntSSDDriveCount();
					break;
					
				default://SATA/SAS
					poolElement.incrementIntSATADriveCount();
			}
            
            //Pool.Encryption有効/無効数++
            if(tElement.isEncryption())
                poolElement.incrementEncEnableCount();
            else
                poolElement.incrementEncDisableCount();
            
            //RAIDレベル
            poolElement.setRaidLevel(tElement.getRaidLevel());
		}
		
		//Sort
		((RJPoolLdevTableModel)model).sortLdev();
		
		//Dataに追加
		supplier.getApplyData().addPoolVol(vItem);
		
		// The footer is refreshed only after all rows are added and sorted.
		setCountLabel();
		treePanel.resetSelectionPath();
	}
	
	//選択状態変更
	public void valueChanged(ListSelectionEvent e) {
	}
	
	//Table完了
    public void completedTable(){
		// After the base class finishes loading rows, the footer is recounted from the model.
		super.completedTable();
		setCountLabel();
	}

	//容量ラベルセット
	private void setCountLabel(){
		// Labels and remainVolCount are reset first, so a missing pool leaves them blank and -1.
		// With 3 rows: used shows 3 and remaining is 1024 - 3 = 1021.
		usedVolField.setText(null);
		remainVolField.setText(null);
		totalCapaField.setText(null);
		remainVolCount = -1;
		if(poolElement != null){
			int lv = model.getRowCount();
			RJPoolPoolElement element = poolElement;
			totalCapaField.setText(element.toCapacityString());
			usedVolField.setText(String.valueOf(lv));
			remainVolCount = MAX_VOL - lv;
			remainVolField.setText(String.valueOf(remainVolCount));
		}
		// The free-LDEV panel re-evaluates its add button whenever the counts change.
		if(freeTablePanel != null)
			freeTablePanel.setAddButtonEnabled();
	}
		
	//PopupMenu
	public void showPopupMenu(MouseEvent e,Object vector){
		//Popupを出すか?
		JPopupMenu pMenu = new JPopupMenu();
		// The menu appears only on the platform's pop-up trigger and when every selected row may
		// be removed.
		if(pMenu.isPopupTrigger(e) && isAddActionEnable()){
			JTable table = (JTable)e.getSource();
			int row = table.rowAtPoint(e.getPoint());
			
		    //選択されたものが、その行にあるか判断
		    int[] selectedRows = table.getSelectedRows();
		    // binarySearch needs a sorted array. With selection {5,2} sorted to {2,5}, clicking
		    // row 5 finds index 1 and shows the menu, while clicking row 3 returns a negative
		    // value and shows nothing.
		    Arrays.sort(selectedRows);
		   	if(Arrays.binarySearch(selectedRows,row) >= 0){
				menu = new RJaPopupMenuSTD(this,menuItems);
				menu.show(table,e.getX(),e.getY());
		   	}
		}
    }
	
    /**
     * Returns true for an empty selection. It returns false as soon as one selected LDEV is not
     * modifiable or has a pool id below 0, which is the value the delete action writes.
     */
    private boolean isAddActionEnable(){
    	boolean rlt = true;
    	int[] rows = model.getSelectedRows();
    	for(int i = 0;i < rows.length;i++){
    		RJPoolLdevElement element = (RJPoolLdevElement)model.getRow(rows[i]).get("LDEV");
    		if(!element.getModify().isModify() || element.getPoolId() < 0){
    			rlt = false;
    			break;
    		}
    	}
    	
    	return rlt;
    }

    //PopupMenu action
	public void menuItemActionPerformed(java.awt.event.ActionEvent e, int mCode){
		// The finally block restores the cursor even if removal throws partway.
		try{
			RJCom.waitCursor(this);
			
			RJPoolApplyItem applyitem = new RJPoolApplyItem();
			
			//PoolIDセット
			applyitem.setPoolId(poolElement.getPoolId());
	
			//選択行
	    	int[] rows = model.getSelectedRows();
	    	
	    	//選択されたLDEVをPoolから外す
	    	for(int i = 0;i < rows.length;i++){
	    		// Each LDEV gets pool id -1 and the same counters addPoolVolume raised are
	    		// lowered. It is also collected into applyitem for the apply data.
	    		RJPoolLdevElement element = (RJPoolLdevElement)model.getRow(rows[i]).get("LDEV");
	    		
	    		//PoolIDクリア
	    		element.setPoolId(-1);
				
				//Pool.総容量-= Ldev.容量
				poolElement.addCapacity(-element.getCapacity());

				//Pool.LDEV数--
				poolElement.decrementPoolVolCount();
		
				//Ldevを適用item追加
				applyitem.addPoolVol(element);
				
				//Pool.内部/外部LDEV数--
				if(element.isExternal())
					poolElement.decrementExtVOLCount();
				else
					poolElement.decrementIntVOLCount();

				//Pool.Cacheが有効/無効LDEV数--
				if(element.isCacheMode())
					poolElement.decrementCacheEnableCount();
				else
					poolElement.decrementCacheDisableCount();

				//Pool.Driveの種類別内部ディスク数--
				switch(element.getHDDType()){
					case 0x00://FC
						poolElement.decrementIntFCDriveCount();
						break;

					case 0x05://SSD
						poolElement.decrementIntSSDDriveCount();
						break;
						
					default://SATA/SAS
						poolElement.decrementIntSATADriveCount();
				}
				
				//Pool.Encryption有効/無効数--
				if(element.isEncryption())
					poolElement.decrementEncEnableCount();	
				else
					poolElement.decrementEncDisableCount();
	    	}
	    	
	    	// The model is changed only after the loop, because the loop reads its rows through
	    	// the current selection.
	    	model.remove();
	    	
	    	((RJPoolLdevTableModel)model).sortLdev();
			
			//Dataから削除
			supplier.getApplyData().deletePoolVol(applyitem);
			
			//空きLDEV部分に追加
			freeTablePanel.addFreeVolume();
	    	
			//容量ラベル
			setCountLabel();
			// The footer and free panel are updated before the tree selection is reset.
			treePanel.resetSelectionPath();
		}finally{
			RJCom.defCursor(this);
		}
	}
	
	//外部出力
    public RJPoolPoolElement getPoolElement(){
    	return poolElement;
    }

	/**
	 * Remaining slots for the shown pool, or -1 when no pool is shown.
	 */
	public int getRremainVolCount(){
		return remainVolCount;
	}
    public void setTreePanel(RJPoolTreePanel treePanel){
    	this.treePanel = treePanel;
	}
    public void setFreeTablePanel(RJPoolFreeTablePanel freeTablePanel){
    	this.freeTablePanel = freeTablePanel;
	}
	/**
	 * One row with columns 0–5 of label/value pairs; only the total-capacity value has a non-zero
	 * weight and stretches horizontally.
	 */
	private JPanel createSouthPanel(){
		JPanel panel = new JPanel(new GridBagLayout());
		
		panel.setPreferredSize(new Dimension(200,16));
		panel.setMinimumSize(new Dimension(200,16));
		
		JLabel lbl;
		
		panel.setBackground(RJcGuide.color("Pool/PoolTableMarginBgClr"));

		//合計容量ラベル
		lbl = new JLabel(RJcGuide.text("Pool/PoolTableTotalCapaLbl"));
		lbl.setForeground(RJcGuide.color("Pool/PoolTableTotalCapaLbl"));
		lbl.setHorizontalAlignment(JLabel.RIGHT);
		lbl.setFont(RJcConst.boldFont);
		panel.add(lbl,new GridBagConstraints(0,0,1,1,0.0,0.0,
			GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,8,0,0),0,0));
		//総容量
		totalCapaField.setForeground(RJcGuide.color("Pool/PoolTableTotalCapaField"));
		totalCapaField.setPreferredSize(new Dimension(80,14));
		totalCapaField.setMinimumSize(new Dimension(80,14));
		totalCapaField.setFont(RJcConst.boldFont);
		totalCapaField.setHorizontalAlignment(JLabel.CENTER);
		panel.add(totalCapaField,new GridBagConstraints(1,0,1,1,0.1,0.0,
			GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,2,0,8),0,0));
		
		//使用LDEV数ラベル
		lbl = new JLabel(RJcGuide.text("Pool/PoolTableUsedVolLbl"));
		lbl.setForeground(RJcGuide.color("Pool/PoolTableUsedVolLbl"));
		lbl.setHorizontalAlignment(JLabel.RIGHT);
		lbl.setFont(RJcConst.boldFont);
		panel.add(lbl,new GridBagConstraints(2,0,1,1,0.0,0.0,
			GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
		//使用LDEV数
		usedVolField.setForeground(RJcGuide.color("Pool/PoolTableUsedVolField"));
		usedVolField.setPreferredSize(new Dimension(32,14));
		usedVolField.setMinimumSize(new Dimension(32,14));
		usedVolField.setFont(RJcConst.boldFont);
		usedVolField.setHorizontalAlignment(JLabel.CENTER);
		panel.add(usedVolField,new GridBagConstraints(3,0,1,1,0.0,0.0,
			GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,2,0,8),0,0));
		
		//残りLDEV数ラベル
		lbl = new JLabel(RJcGuide.text("Pool/PoolTableRemaningVolLbl"));
		lbl.setForeground(RJcGuide.color("Pool/PoolTableRemaningVolLbl"));
		lbl.setHorizontalAlignment(JLabel.RIGHT);
		lbl.setFont(RJcConst.boldFont);
		panel.add(lbl,new GridBagConstraints(4,0,1,1,0.0,0.0,
				GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(0,0,0,0),0,0));
		//残りLDEV数
		remainVolField.setForeground(RJcGuide.color("Pool/PoolTableRemaningVolField"));
		remainVolField.setPreferredSize(new Dimension(32,14));
		remainVolField.setMinimumSize(new Dimension(32,14));
		remainVolField.setFont(RJcConst.boldFont);
		remainVolField.setHorizontalAlignment(JLabel.CENTER);
		panel.add(remainVolField,new GridBagConstraints(5,0,1,1,0.0,0.0,
				GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,2,0,8),0,0));
		
		return panel;
	}
}
