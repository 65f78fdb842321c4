/*
 * Builds the AOU group folder of the manual plan tree under a guide-text label. createChildren
 * adds one group element per index returned by getPGIndex(16) and names each one after its first
 * LDEV when it has one.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;

/**
 * AOUグループのフォルダ要素。<br>
 * 子要素として各AOUグループを持つ。<br>
 */

public class RJHihMpAouGFolderElement extends
		RJHihMpPGFolderElement{

	public RJHihMpAouGFolderElement(RJHihDataSupplier sup,
									RJcTreePanel treePanel){

		super(RJcGuide.text("HIHSM/AouGroupLbl"), sup, treePanel);
	}

	public void createChildren(RJaTreeManager manager, RJaTreeNode node){

		Robj_interface_DKCgetAllPGNumber[] rgs = supplier.getPGIndex(16);
		// With no group index, no children are added and getPGLDEVNumber is not called.
		if(rgs == null || rgs.length == 0){
			return;
		}

		// pgLDEVNum is read at the same index as rgs, so it must have at least as many entries; a
		// group with no LDEV keeps its PG name.
		DKCgetPGLDEVNumber[] pgLDEVNum = supplier.getPGLDEVNumber(rgs);

		for(int i = 0; i < rgs.length; i++){

			RJHihMpAouGElement elem = new RJHihMpAouGElement(rgs[i], supplier, treePanel);

			// 先頭のLDEVを名称に使用する
			int truePlotNo = 0;
			// Only slot 0 is read, so a group with several LDEVs is named after its first; the
			// name is the LDEV element's text plus the LDEV_MARK_U suffix.
			if(pgLDEVNum[i].objLDEVIndex.length > truePlotNo){
				short sldkc = pgLDEVNum[i].objLDEVIndex[truePlotNo].getSLDKC();
				short scu = pgLDEVNum[i].objLDEVIndex[truePlotNo].getSCU();
				short sldev = pgLDEVNum[i].objLDEVIndex[truePlotNo].getSLDEV();

				RJHihMpLdevElement edElem = new RJHihMpLdevElement(sldkc, scu, sldev, supplier);
				elem.setldevName(edElem + RJComDef.LDEV_MARK_U);
			}

			manager.addObject(node, elem);
		}
	}

	/**
	 * Toggling usage has no effect on this folder.
	 */
	public void usageAction(boolean checked){
	}

}
