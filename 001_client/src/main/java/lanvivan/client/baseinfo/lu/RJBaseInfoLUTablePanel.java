/*
 * Fills the LU table for one port. When the item is valid, it reads the item as port detail,
 * fetches that port's LU paths and the LDEV details for them, and builds the VDEV-LDEV map. It
 * then matches each path to its LDEV detail and adds one LU row per path, between beginSetting and
 * completeSetting. When the item is invalid, it clears the table and the SLPR list.
 */
package lanvivan.client.baseinfo.lu;

import java.util.Arrays;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoFilterTablePanel;
import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.client.baseinfo.com.RJBaseInfoItemSLPR;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * LDEVテーブルです。
 */
public class RJBaseInfoLUTablePanel extends RJBaseInfoFilterTablePanel {

	public RJBaseInfoLUTablePanel(RJBaseInfoDataSupplier supplier) 
	{
		super(supplier);
		createTable(new RJBaseInfoLUTableModel(supplier));
	}
	
	/**
	 * 指定したポートの配下LDEVをテーブルに表示します。
	 * @see lanvivan.client.baseinfo.com.RJBaseInfoTablePanel#showTable(lanvivan.client.baseinfo.com.RJBaseInfoItem)
	 */
	public void showTable(RJBaseInfoItem item) {

		if(item.isValidity()){
			
			Robj_interface_RJiPortInfoDetail port = (Robj_interface_RJiPortInfoDetail)item.getValue();
			
			new RJBaseInfoItemSLPR(port.getSSLPR(), supplier);
			
			//LUパス情報を取得する
			Robj_interface_RJiLUPathIndex[] luPathIndex	= supplier.getLUPathIndex(port);
			
			//詳細LDEV情報
			RJiLDEVInfoDetail3[] ldevListDetail = null;
			
			// LDEV details are requested only when at least one LU path exists; otherwise
			// ldevListDetail stays null.
			if( luPathIndex != null && luPathIndex.length > 0 ){
				// LDEV情報を取得する
				ldevListDetail = supplier.getLDEVInfoDetail(luPathIndex);
			}

			// VDEV-LDEVマップ作成
			supplier.creatVDEVLDEVInfoMap(ldevListDetail);

			RJBaseInfoLDEVElement ldevElement = null;
			RJiLDEVInfoDetail3 ldev;
			RJBaseInfoLUElement	lu;
			
			model.beginSetting();
			for (int i = 0; i < luPathIndex.length; i++) {
				
				// This is reset for each path so that a path with no matching detail does not
				// inherit the previous path's LDEV element.
				ldevElement = null;

				// LUパスに対応する詳細LDEV情報を検索
				RJiLDEVIndex ldevIndex = new RJiLDEVIndex();
				ldevIndex.setLDEVIndex(luPathIndex[i].getSLDKC() , luPathIndex[i].getSCU() , luPathIndex[i].getSLDEV());
				// Binary search requires ldevListDetail to be sorted in the order that
				// RJiLDEVIndex compares by. A negative result means this path has no detail, and
				// its row gets no LDEV columns.
				int index = Arrays.binarySearch( ldevListDetail, ldevIndex );
				if(index >= 0){
					ldev = ldevListDetail[index];
					// LDEV情報要素作成
					ldevElement = new RJBaseInfoLDEVElement(ldev, supplier, false);
					// LUSE処理
					if(ldevElement.isLUSE()){
						// For LUSE volumes, the capacity is initialised from the supplier's LUSE
						// detail for this LDEV, and addRow later stores it as CAPA.
						ldevElement.initCapacityLUSE(supplier.getLUSEDetail(ldev));
					}
				}
				
				//LU情報作成
				lu = new RJBaseInfoLUElement(port,luPathIndex[i], supplier);
				// ldevElement may still be null when no matching detail was found; addRow then
				// leaves the LDEV columns empty.
				lu.setLDEVElement(ldevElement);

				//テーブルに追加
				((RJBaseInfoLUTableModel)model).addRow(lu);
			}
			// completeSetting is called once, after all rows have been added.
			model.completeSetting();
			
			((RJBaseInfoLUTableModel)model).setSlprNo(currentSlprNo);
			
		}else {
			//無効な場合は全消去
			reset();
			clearSlprList();
		}
	}

	/**
	 * Disposes the model only when one exists.
	 */
	public void disposeLuseDialog() {
		if( model != null )
			((RJBaseInfoLUTableModel)model).dispose();
	}

}
