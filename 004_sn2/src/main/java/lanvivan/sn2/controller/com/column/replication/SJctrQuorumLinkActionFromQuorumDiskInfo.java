/*
 * Builds the request that opens the LDEV properties dialog when the link in a quorum disk cell is
 * clicked. doLinkAction reads the row's SJmoQuorumDiskInfo through the owning column. It wraps the
 * quorum LDEV index in a one-element list under "KEY_SEL_LDEV_INDEX". It then returns a three-item
 * list: the MAKE_DIALOG_EX notification, the SJctrLdevPropertiesDC dialog class and that parameter
 * map.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * クォーラムでのリンクアクション
 *
 */
public class SJctrQuorumLinkActionFromQuorumDiskInfo extends SJctrColumnLinkAction
{

    /**
     * LDEVプロパティダイアログのデータを作成。
     * 
     * @see SJctrColumnLinkAction#doLinkAction(java.util.Map)
     */
    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        // Returned empty when the row has no quorum disk info or no quorum LDEV index, so no
        // dialog request is produced.
        ArrayList<Object> linkActionData = new ArrayList<Object>();
        
        SJmoQuorumDiskInfo quorumDiskInfo = (SJmoQuorumDiskInfo)this.getColumn().getPrimaryKeyObject(rowData);
        if((null != quorumDiskInfo)){
        	SJmoLdevIndex localLdevIndex = quorumDiskInfo.getQuorumLdevIndex();
	        if(null != localLdevIndex) {
	            Map<String, List<?>> param = new HashMap<String, List<?>>();
	            // クォーラムディスクのプロパティ表示
	            List<SJmoLdevIndex> localLdevIndexList = new ArrayList<SJmoLdevIndex>();
	            localLdevIndexList.add(localLdevIndex);
	            param.put("KEY_SEL_LDEV_INDEX", localLdevIndexList);
	
	            // Items go in a fixed order: notification state, dialog class, then parameter map.
	            linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
	            linkActionData.add(SJctrLdevPropertiesDC.class);
	            linkActionData.add(param);
	        }
        }
        return linkActionData;
    }

}
