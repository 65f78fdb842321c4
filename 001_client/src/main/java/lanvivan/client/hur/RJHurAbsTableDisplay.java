/*
 * Base for a table display tied to a data control, its parent panel and a JTable. Subclasses fill
 * tblDataArray in createTableData, build the table in makeTable and hand over its model through
 * storeTableModel; until then getTableModel returns null.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;

import lanvivan.client.com.RJComEETableModel;

public abstract class RJHurAbsTableDisplay implements RJHurMacro {

	protected RJHurDataControl	hurDC;
	protected RJHurAbsChildPanel parentPanel;
	protected JTable	pnlTable;
	protected RJComEETableModel	tblModel;
	
	protected ArrayList tblDataArray = new ArrayList();
	
	RJHurAbsTableDisplay( RJHurDataControl	dataCtl, RJHurAbsChildPanel pnl, JTable table ){

		hurDC = dataCtl;
		parentPanel = pnl;
		pnlTable = table;
	}

	public abstract void createTableData( Object param );

	public abstract void makeTable();

	public  RJComEETableModel getTableModel(){
		return tblModel;
	}

	public void toBlack(){
		try{
			for(Iterator ite = tblDataArray.iterator(); ite.hasNext();){
				// Every element must be an RJHurTableData; the first exception is printed and the
				// remaining rows are left unchanged.
				RJHurTableData rdata = (RJHurTableData)ite.next();
				rdata.toBlack();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public abstract void toBlue(RJHurAbsPreset pr);

	public boolean hasBlue(RJHurTableData[] rdata){
		boolean flag = false;
		try{
				// Returns true at the first row with colour code 1; a null array or a null row is
				// printed and gives false, even if a later row is blue.
				for(int i=0; i<rdata.length; i++){
					//色コード 1 = 青
					if(rdata[i].getColor() == 1){
						return true;
					}
				}
		}catch(Exception e){
			e.printStackTrace();
		}
		return flag;
	}
	/*
	 * 自分の(RJComEETableModel)つぼを渡す.
	 */
	protected void storeTableModel( RJComEETableModel model ){
		tblModel = model;
	}
	
}
