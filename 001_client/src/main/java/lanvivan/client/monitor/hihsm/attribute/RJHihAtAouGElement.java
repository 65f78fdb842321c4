/*
 * Models one AOU parity group as a tree node. Selecting it builds the group's LDEV child elements
 * on first use. Each LDEV gets pool ID, pool capacity and remaining capacity from a map keyed by
 * LDEV detail. The LDEVs are then listed in an RJHihAtAouLdevTableModel. RJHihAtAouGFolderElement
 * creates these nodes, fills their counts through initDetail and sets the LDEV name shown in the
 * label.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihAouPoolInfo;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

//****************************************************************************
// (総称名) RJHihAtAouGElement
// (機能)   AOUグループ エレメント
//****************************************************************************
public class RJHihAtAouGElement extends RJHihPGrpElement {

    public RJHihAtAouGElement(Robj_interface_RJiPGIndex pgIndex, RJHihDataSupplier supplier, RJcTreePanel panel) {
        super(pgIndex, supplier, panel);
        
        // 何もしない。
    }

    /**
     * このノードのアイコンを返却します。<br>
     * @param selected isSelected
     * @return オブジェクトのアイコン
     */
    public Icon getIcon(boolean selected) {
    	// Takes icon 21 from the shared table and falls back to the parent's icon only when the
    	// table returns null.
    	Icon icon = RJHihIconTable.getIcon(21); 
    	if(icon == null) {
    		icon = super.getIcon(selected);
    	}
    	return icon;
    }
    
    public String toString() {
    	// The LDEV name is set only when the group has at least one LDEV, so otherwise the label
    	// is the bare PG string; with a name N and PG string P it reads "N(P)".
    	if(getldevName() != null) {
    		return getldevName() + "(" + toPGString() + ")";
    	} else {
    		return toPGString();
    	}
    }
    
    public void selectNode(RJaTreeNode node) {
        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtAouGElement.selectNode start ");

        // PGグループに含まれるLDEVのAouPoolIDは、まだ取得していないので取得する
        if (children == null) {

            // PGグループに含まれるLDEVツリーを作る。
            children = new ArrayList();
            Robj_interface_RJiLDEVIndex[] ldevs = supplier.getPGLDEVNumber(getPGIndex());
            RJiLDEVInfoDetail3[] details = getLDEVInfoDetail(ldevs);
            // The map is looked up with each detail object, so a pool entry is found only if its
            // key equals that detail. LDEVs without an entry keep their pool fields unset.
            HashMap map = supplier.createAouPoolInfoMap(ldevs);
            supplier.putLog("[HIHSM]", "[Attribute]", "selectNode ["+ name +", LDEV:" + details.length + "]");
            for(int lp = 0; lp < details.length; lp ++) {
                RJiLDEVInfoDetail3 detail = details[lp];
                RJHihAtLdevElement ldev = new RJHihAtLdevElement(detail, supplier, treePanel);
                RJHihAouPoolInfo poolInfo = (RJHihAouPoolInfo)map.get(detail);
                if (poolInfo != null) {
                    ldev.setPoolId(poolInfo.getPoolId());
                    ldev.setPoolCapacity(poolInfo.getPoolCapacity());
                    ldev.setPoolRemainderCapacity(poolInfo.getPoolRemainderCapacity());
                }
                children.add(ldev);
            }
        }

        // テーブルモデル初期化
        model = saveModel;
        if  (model == null) {
            // saveModelが無効な場合は生成する。
            model = new RJHihAtAouLdevTableModel(supplier);
        }
        model.beginSetting();
        table.createTable(model);
        Iterator it = children.iterator();
        int count = 0;
        while(it.hasNext()) {
            RJHihAtLdevElement ldev = (RJHihAtLdevElement)it.next();
            
            // 3390Vは表示しない。
            if(!ldev.is3390V()) {
                model.addRow(ldev);
            }
            count++;
        }
        model.completeSetting();
        table.completedTable();
        
        supplier.putLog("[HIHSM]", "[Attribute]", "RJHihAtAouGElement.selectNode end");
    }

    private RJiLDEVInfoDetail3[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] ldevs){
        return supplier.getLDEVInfoDetail(ldevs, 28);
    }

    public void initDetail(RJHihAtReserveInfo reserveInfo) {
        // A null argument leaves both counts as they were.
        if(reserveInfo != null) {
            setReservedVolCount(reserveInfo.getReserve());
            setLdevCount(reserveInfo.getTotalLdev());
        }
    }

}
