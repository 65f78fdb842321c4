/*
 * Folder node listing external groups. createChildren gets group indexes from the supplier and
 * sends their FB4 and PG numbers as parallel arrays in one monitor request. It maps the response
 * by representative group index to reserve records. Each non-virtual group found in that map
 * becomes a child tree node initialized with its counts, and groups without an entry are skipped.
 * selectNode builds the table from those child nodes only when no saved model exists.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGFolderElement;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.arg.monitor.HIHsmPGNumArgInfo;
import lanvivan.serverux.data.HIHsmPGNumInfo;

/**
 * 
 * 外部接続グループフォルダ要素
 */
public class RJHihAtExGFolderElement extends RJHihPGFolderElement {

	/**
	 * @param supplier
	 * @param treePanel
	 */
	public RJHihAtExGFolderElement(RJHihDataSupplier supplier,
			RJcTreePanel treePanel) {
		super(RJcGuide.text("Attribute/ExternalNodeLbl"), supplier, treePanel);
	}

	/**
	 * このノードの子供を作成する。
	 * 
	 * @param treeManager
	 * @param parent
	 */
	public void createChildren(RJaTreeManager treeManager,
			RJaTreeNode parent) {

		Robj_interface_DKCgetAllPGNumber[] pgnums = supplier.getPGIndex(2);
    
    // Both arrays stay null when the supplier returns null, which skips the request below, and an
    // empty result gives zero-length arrays that are skipped the same way.
    int[] iFB4s =null;
    int[] iPGs =null;
    if(pgnums != null){
      iFB4s = new int[pgnums.length];
      iPGs  = new int[pgnums.length];
      for(int i=0; i< pgnums.length; i++){
        iFB4s[i] = pgnums[i].getIFB4();
        iPGs[i]  = pgnums[i].getIPG();
      } //for(
    } //if(

    if(iFB4s != null && iFB4s.length > 0){      
      HIHsmPGNumArgInfo req = 
        new HIHsmPGNumArgInfo( -1, iFB4s, iPGs);

      HIHsmPGNumInfo res = ( HIHsmPGNumInfo)supplier.getMonitorInfo(req);

      // The loop below walks positions 0 to size-1 and reads iFB4s, iPGs and pgnums at the same
      // position as the response.
      int size = res.getSize();

      supplier.putLog("[HIHSM]","[Attribute]",
                      "RJHihExGFolderElement.createChildren " +
                      "[ExG:"+size+"]");

      HashMap map = createPGNumMap(res);

      for(int i=0; i<size; i++){
        // A new RJiPGIndex is built from the raw numbers, both to test isVvol and to serve as the
        // lookup key into the map.
        RJiPGIndex num = new RJiPGIndex();
        num.setPGIndex( iFB4s[i], iPGs[i]);
        if( !num.isVvol()){
          RJHihAtExGElement child = 
              new RJHihAtExGElement( pgnums[i], supplier, treePanel);

          RJHihAtReserveInfo rinfo = 
                    ( RJHihAtReserveInfo)map.get(num);

          // A group the response gave no counts for gets no tree node.
          if( rinfo != null){
            child.initDetail(rinfo);
          
            treeManager.addObject(parent, child);
          } //if(     
        } //if(
      } //for(

      supplier.putLog("[HIHSM]","[Attribute]",
                      "RJHihExGFolderElement.createChildren  end");
    } //if(
	}

	/**
	 * 空き情報表示リクエスト引数から、空き情報レスポンスをもとにHashMapを生成する。
	 * 
	 * @param res
	 * @return 外部接続グループ番号をKeyとしたHashMap
	 */
	private HashMap createPGNumMap(HIHsmPGNumInfo res){
		
		HashMap map = new HashMap();
	  int[] fb4s = res.getFB4();
	  int[] pgs = res.getPG();
	  int[] reservedcounts  = res.getReserveCount();
    int[] ldevcounts      = res.getLDEVCount();

    ArrayList sortedfb4s = new ArrayList();

		// Each response position supplies the group numbers and the reserve and LDEV counts from
		// the same index of the four parallel arrays, and the group is first resolved to its
		// representative through the supplier.
		for(int i=0; i<fb4s.length; i++){

      Robj_interface_RJiPGIndex mapnum =
        supplier.getRepresentivePG( fb4s[i], pgs[i]);

      if( !sortedfb4s.contains(mapnum) && 
          (map.get(mapnum)==null)){
        sortedfb4s.add( new RJHihAtReserveInfo(
          fb4s[i],
          pgs[i],
          reservedcounts[i],
          ldevcounts[i]
          ));
      } //if(
    } //for(
		
    if(!sortedfb4s.isEmpty()){
      // The same list is converted twice, once as group indexes for keys and once as reserve
      // records for values, so key j and value j are the same object.
      Robj_interface_RJiPGIndex nums[] =
      ( Robj_interface_RJiPGIndex[])sortedfb4s.toArray(new Robj_interface_RJiPGIndex[0]);

      RJHihAtReserveInfo infos[] =
      ( RJHihAtReserveInfo[])sortedfb4s.toArray(new RJHihAtReserveInfo[0]);

      for(int j=0; j<infos.length; j++ ){
        map.put(nums[j], infos[j]);
      } //for( 
    }
		return map;
	}

	/**
	 * ノードを選択する。
	 * テーブルを作成して、表示する。
	 * @param node 選択されたノード
	 */
	public void selectNode(RJaTreeNode node) {
	
		// When a saved model exists it is only reassigned here and the table is not rebuilt.
		model = saveModel;
		
		if (model == null) {
			model = new RJHihAtExGTableModel(supplier);
			
			model.beginSetting();
			table.createTable(model);
			
			// Rows follow the order of the child tree nodes, and each node's user object is the
			// external group element added in createChildren.
			Enumeration e = node.children();
			int num = 0;
			while (e.hasMoreElements()) {
				num++;
				RJaTreeNode child = (RJaTreeNode)e.nextElement();
				RJHihAtExGElement element = (RJHihAtExGElement)child.getUserObject();
				model.addRow(element);
			}
			model.completeSetting();
			table.completedTable();
		}
	}

	/**
	 * ノードに表示するアイコンを返す。
	 * 
	 * @param isExpanded
	 * @return
	 */
	public Icon getIcon(boolean isExpanded) {
		Icon icon = RJHihIconTable.getIcon(isExpanded ? 0
				: 0);
		// Falls back to the inherited icon when the icon table has nothing at this index.
		if (icon == null) {
			icon = super.getIcon(isExpanded);
		}
		return icon;
	}
}
