/*
 * Table panel for the LUSE dialog. showTable adds every LDEV element in the list as a row, between
 * beginSetting and completeSetting. It then sets the model's SLPR number to -1.
 */
package lanvivan.client.baseinfo.lusedialog;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.client.baseinfo.com.RJBaseInfoTablePanel;

/**
 * LDEVテーブルです。
 */
public class RJBaseInfoLUSETablePanel extends RJBaseInfoTablePanel {

	public RJBaseInfoLUSETablePanel(RJBaseInfoDataSupplier supplier) 
	{
		super(supplier);
		createTable(new RJBaseInfoLUSETableModel(supplier));
	}
	
	/**
	 * 指定したLDEV(LUSE有り)の配下LDEVをテーブルに表示します。
	 * 
	 * @param list LUSEを持つLDEVのリスト
	 */
	public void showTable(ArrayList list) {
		RJBaseInfoLDEVElement ldevElement = null;
		
		model.beginSetting();

		for(Iterator it = list.iterator(); it.hasNext();) {
			
			// Every list item must be an RJBaseInfoLDEVElement; any other type throws
			// ClassCastException here.
			ldevElement = (RJBaseInfoLDEVElement)it.next();
			
			//テーブルに追加
			((RJBaseInfoLUSETableModel)model).addRow(ldevElement);
		}

		model.completeSetting();

		((RJBaseInfoLUSETableModel)model).setSlprNo(-1);
	}
}
