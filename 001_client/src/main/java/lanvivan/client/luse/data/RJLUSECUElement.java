/*
 * Tree node for one CU under an LDKC node. Selecting it loads that CU's LDEV details into the LUSE
 * table panel and fills the LDEV combo box from the table rows.
 */
package lanvivan.client.luse.data;

import java.util.ArrayList;
import java.util.Enumeration;

import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataException;
import lanvivan.client.luse.RJLUSEComboBox;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.client.luse.RJLUSELdevTablePanel;
import lanvivan.client.luse.RJLUSETreePanel;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJLUSECUElement extends RJLUSEElement implements RJLUSEConstants 
{
	/**
	 * The parent LDKC node; its LDKC number, together with sCU, keys the LDEV data requested on
	 * selection.
	 */
	RJLUSELDKCElement LDKCElement;
	private short sCU;

	public RJLUSECUElement(String str, RJLUSETreePanel treePnl,short cu, RJLUSELDKCElement item)
	{
		super(str, treePnl);
		TreePanel = treePnl;
		LUSEPanel = TreePanel.getLUSEPanel();
		
		setCU(cu);
		LDKCElement = item;
	}

	public void selectNode(RJaTreeNode node)
	{
		try
		{
			
			RJLUSELdevTablePanel tablePnl = LUSEPanel.getLDEVTablePanel();
			RJLUSEComboBox      cbBox     = LUSEPanel.getSelLDEVCbBox();
			
			// In modify mode, selecting the node re-enables the panel's components.
			if(LUSEPanel.isModifyMode())
			{
				TreePanel.getLUSEPanel().enableComponents();
			}

			
			if(tablePnl != null)
			{
				// Detail rows for this LDKC and CU feed the table; the RSG, LU path and host group
				// calls run before the table is filled, and their return values are not kept here.
				RJiLDEVInfoDetail3 item[] = supplier.getLDEVInfoDetail(LDKCElement.getLDKC(), getCU());
				
				supplier.getRSGInfo();
				supplier.getLUPathIndex(LDKCElement.getLDKC(),getCU());
				supplier.getHostGroupInfoDetail();
				
				tablePnl.setTableData(item);
			}
			
			// The combo box items come from the table model as just filled, through
			// supplier.getTopLdevList.
			Enumeration enu = tablePnl.getDataModel().elements();
			ArrayList topList = supplier.getTopLdevList(enu);
			
			if(cbBox != null)
			{
				// The doing flag is set only while the combo items are replaced.
				LUSEPanel.setDoing(true);
				((RJcComboBoxModel)cbBox.getModel()).setItems(topList);
				LUSEPanel.setDoing(false);
			}

			
		}
		catch(RJDataException ex)
		{
		}
	}
	
	
	public short getCU()
	{
		return sCU;
	}

	public void setCU(short i)
	{
		sCU = i;
	}

	/**
	 * CU nodes are leaves in the tree.
	 */
	public boolean getAllowsChildren()
	{
		return false;
	}

}
