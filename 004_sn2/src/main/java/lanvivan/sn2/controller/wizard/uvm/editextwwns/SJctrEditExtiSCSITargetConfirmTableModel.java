/*
 * Backs the confirmation table shown when editing external iSCSI target settings. setModelData
 * takes the first confirm data object from the proxy cache and registers its target port managers,
 * port details and iSCSI target path list as basic data. getBasicDataList returns that object's
 * physical path list, ordered by a comparator built from the iSCSI target path list and the first
 * target port manager. initTable defines port, external (IP address and iSCSI target name), queue
 * depth, I/O timeout and path-blockade columns, and keys rows on the port-name column and the
 * physical path info class.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPhysicalPathiSCSITargetPathComparator;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 *  データコントローラ(外部パス設定データコントローラ)のデータモデル
 *
 * <p><B>責務：</B>
 * <ul>
 * <li>
 *     データコントローラの保持するデータのモデル。
 * </li>
 * </ul>
 * </p>
 * 
 *
 */
public class SJctrEditExtiSCSITargetConfirmTableModel extends
		SJctrEditExtWwnsConfirmTableModel {
    
    /** リソースキー Ext。**/
    private static final String KEY_EXT =
            "COM_COL_EXT";
    /** リソースキー IPAddress。**/
    private static final String KEY_IP_ADDRESS =
            "COM_COL_IP_ADDRESS";
    /** リソースキー iSCSITargetName。**/
    private static final String KEY_ISCSI_TARGET_NAME =
            "COM_COL_ISCSI_TARGET_NAME";
    

	/**
	 * コンストラクタ。
	 */
	public SJctrEditExtiSCSITargetConfirmTableModel(){
		// Fixes the parent's boolean constructor flag to false for this table.
		super(false);
	}


	/**
	 * 基本情報リスト取得。
	 * @param infoDataObjCls 情報型
	 * @return 基本情報リスト
	 */
	public List<?> getBasicDataList(Class<?> infoDataObjCls) {
	    //基本情報リスト
	    List<?> retList = new ArrayList<Object>();

	    //確認データリスト
	    List<?> confirmDataList = getDataController().getProxy().getCache(
	            SJctrEditExtWwnsConfirmData.class);
	    // With no cached confirm data, or with a null path list, the freshly created empty
	    // ArrayList is returned; only the first cache entry is read, and it is cast to the iSCSI
	    // subtype.
	    if (confirmDataList != null && confirmDataList.size() != 0) {
	        SJctrEditExtiSCSITargetConfirmData confirmData =
	            (SJctrEditExtiSCSITargetConfirmData)confirmDataList.get(0);
	        
			//IT情報リスト
			List<SJmoExdPhysicalPathInfo> tableKeyList =
				    confirmData.getExdPhysicalPathInfo();

			if (tableKeyList != null) {
				// The returned list is the confirm data's own path list, not a copy, so the sort
				// below reorders that list in place and later readers of the confirm data see the
				// sorted order.
				retList = tableKeyList;
				List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList =
						confirmData.getPortiscsiTargetPathList();
				SJmoExdTargetPortInfoMgr targetPortMgr =
					 confirmData.getExdTargetPortInfoMgr().get(0);
				// The ordering uses the iSCSI target path list and only the first target port
				// manager held by the same confirm data object.
				SJctrPhysicalPathiSCSITargetPathComparator itPathComp =
                   new SJctrPhysicalPathiSCSITargetPathComparator(
                           tableKeyList,
                           portiSCSITargetPathInfoList,
                           targetPortMgr);
				Collections.sort(retList, itPathComp);
			}
	    }
	    // infoDataObjCls plays no part in the result; every call returns the same path rows.
	    return retList;
	}

	/**
	 * 親モデルの設定を行う。
	 * 
	 * @param map 基本情報、属性情報、フィルタ、順序
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> map) {

	    // The incoming map is not passed on: the parent is set up from a new empty map, and the
	    // basic data is registered separately below.
	    Map<SJctrGetDirectWrapper, List<?>> models = new HashMap<SJctrGetDirectWrapper, List<?>>();
		
		//親モデルの設定
		super.setModelData(models);

		//確認データリスト
		List<?> confirmDataList = getDataController().getProxy().getCache(
		        SJctrEditExtWwnsConfirmData.class);
		// If the confirm data is absent, the parent setup above still stands, the event is logged,
		// and no basic data is registered.
		if (confirmDataList == null || confirmDataList.size() == 0) {
		    getLogUty().putlog("setModelData", "confirmData not found");
		    return;
		}

		// Only the first cache entry is used, and the cast requires the iSCSI confirm data
		// subtype.
		SJctrEditExtiSCSITargetConfirmData confirmData =
		    (SJctrEditExtiSCSITargetConfirmData)confirmDataList.get(0);

		// Registers the target port managers, port details and iSCSI target path list under their
		// connector kinds, so each kind comes from the same confirm data object.
		setBasicData(SJmoGetExdTargetPortInfoMgr.class,
		        confirmData.getExdTargetPortInfoMgr());
		setBasicData(SJmoGetPortDetail.class,
		        confirmData.getPortDetail());
		setBasicData(SJmoGetPortIscsiTargetPathInfo.class,
		        confirmData.getPortiscsiTargetPathList());
	}

    /**
     * カラム設定。
     */
    @Override 
    protected void initTable() {
        // パス名カラム
        addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(
                "COM_COL_PTNAME"));

        // 外部カラム
        SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
        // The Ext header groups the IP address and iSCSI target name columns added below.
        external.setPartsId("EXTERNAL3");

        addColumn(external);

        // IPアドレス
        external.addColumn(new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS));

        // ＩＴ名
        SJctrWwnItNameColumnFromExdPhysicalPathInfo itName =
            new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_ISCSI_TARGET_NAME);
        itName.setPartsId("ISCSI_TARGET_NAME");
        external.addColumn(itName);


        // キュー深度カラム
        addColumn(new SJctrQDepthColumnFromExdPhysicalPathInfo("COM_COL_QDEPTH"));

        // I/Oタイムアウトカラム
        addColumn(new SJctrIOTOVColumnFromExdPhysicalPathInfo("COM_COL_IOTOV"));

        // パス閉塞・復旧カラム
        addColumn(new SJctrPathWatchColumnFromExdPhysicalPathInfo("COM_COL_PATHBLKSEC"));

    	// 主キーを設定する.
		setPrimaryColumn("COM_COL_PTNAME");
		// The primary column key matches the port-name column added first, and rows are identified
		// as SJmoExdPhysicalPathInfo objects, the element type getBasicDataList returns.
		setPrimaryClass(SJmoExdPhysicalPathInfo.class);
    }

}
