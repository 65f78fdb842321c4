/*
 * Tree node for one external group. On first selection it builds one LDEV child element for each
 * entry the supplier returns for the group, and later selections reuse those children. Each
 * selection refills a table model with them between beginSetting and completeSetting, then hands
 * the model to the shared table. initDetail copies reserved and total LDEV counts from a reserve
 * record into the inherited fields.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.util.ArrayList;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * 
 * 外部接続グループ要素
 */
public class RJHihAtExGElement extends RJHihPGrpElement{
	public RJHihAtExGElement( Robj_interface_RJiPGIndex pgIndex, RJHihDataSupplier data, RJcTreePanel treePanel){
	
	  super(pgIndex, data, treePanel);
    
	}

	/**
	 * ノード上に表示するアイコンを返す。
	 *
	 * @param isExpanded
	 * @return ノード上に表示するアイコン。
	 */
	public Icon getIcon(boolean isExpanded) {
		Icon icon = RJHihIconTable.getIcon(21);
		// Falls back to the inherited icon when the icon table has no entry for this index.
		if (icon == null) {
			icon = super.getIcon(isExpanded);
		}
		return icon;
	}
	
	/**
	 * ツリーノードに表示する名前
	 */
	public String toString() {
		return toPGString();
	}

	/**
	 * 選択された<code>treeNode</code>の情報により、<code>GuideTab</code>上の
	 * テーブルパネルを作成し表示する。
	 *
	 * @param treeNode 選択されたツリーのノード。
	 */
	public void selectNode(RJaTreeNode treeNode) {
		supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtExGElement.selectNode start ");

		// A null children list marks the first selection, so only that selection calls the
		// supplier, and later ones reuse the cached elements.
		if (children == null) {

			children = new ArrayList<RJHihAtLdevElement>();
      
      Robj_interface_RJiLDEVIndex[] LDEVIndexs = supplier.getPGLDEVNumber(getPGIndex());
      
			RJiLDEVInfoDetail3[] ldevDetails = getLDEVInfoDetail(LDEVIndexs);
      
      supplier.putLog("[HIHSM]", "[Attribute]", "selectNode ["+name+", ExLDEV:"+ldevDetails.length+"]");	
			for (int index=0; index < ldevDetails.length; index++) {
				RJiLDEVInfoDetail3 detail = ldevDetails[index];
				RJHihAtLdevElement element = new RJHihAtLdevElement(detail, supplier, treePanel);
				children.add(element);
			}
		}

		// A saved model is reused when present, otherwise a new external-LDEV table model is
		// created.
		model = saveModel;
		if (model == null) {
			model = new RJHihAtExLdevTableModel(supplier);
		}

		int num = 0;

		model.beginSetting();
		table.createTable(model);
		for (RJHihAtLdevElement element : (ArrayList<RJHihAtLdevElement>) children) {
			// Elements for which is3390V is true stay in the children list but get no table row.
			if( !element.is3390V())
				model.addRow(element);
			

      num++;
		}
		model.completeSetting();
		table.completedTable();
		supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtExGElement.selectNode end");
	}

	private RJiLDEVInfoDetail3[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] LDEVNums) {
		// Passes the LDEV indexes straight to the supplier together with the fixed argument 28.
		return supplier.getLDEVInfoDetail(LDEVNums, 28);
	}

  public void initDetail( RJHihAtReserveInfo res){
    // A null record leaves both counts as they were.
    if( res != null){
      setReservedVolCount(res.getReserve());
      setLdevCount(res.getTotalLdev());
    } //if(
  } //initDetail()
} //RJHihAtExGElement
