/*
 * Shows the LDEVs of one PG. showTable asks the supplier for the PG's LDEV indexes and then their
 * statuses, and adds one element row per status between beginSetting and completeSetting. A null
 * PG resets the table instead, and both paths repaint.
 */
package lanvivan.client.baseinfo.pg;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoTablePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;

public class RJBaseInfoPGLDEVTablePanel  extends RJBaseInfoTablePanel {
	//Extend RJBaseInfoTablePanel
	
	public  RJBaseInfoPGLDEVTablePanel(RJBaseInfoDataSupplier supplier){
		super(supplier);
		createTable(new RJBaseInfoPGLDEVTableModel(supplier));
	}

	public  void showTable(RJBaseInfoPGPGElement pgelement){
		if(pgelement!=null){
			Robj_interface_RJiLDEVIndex[] indexLdevs=supplier.getLDEVIndex(pgelement.getPGStatus());
			LUNMgetLDEVStatus[] ldevs=supplier.getLDEVStatusInfo(indexLdevs);
			// Its result is not kept. It runs before the loop, in which each element asks the
			// supplier for its resource-group text.
			supplier.getAllRSGInfo();
			model.beginSetting();
			for (int i=0;i<ldevs.length;i++){
				RJBaseInfoPGLDEVElement ldev= new RJBaseInfoPGLDEVElement(pgelement.getPGStatus(),ldevs[i],supplier);
				((RJBaseInfoPGLDEVTableModel)model).addRow(ldev);
			}
			model.completeSetting();
		}
		else   reset();
		repaint();
	}
 }
