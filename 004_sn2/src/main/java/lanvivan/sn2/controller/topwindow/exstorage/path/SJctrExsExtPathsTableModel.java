/*
 * Supplies the rows and column layout for the external path table. getBasicDataList intercepts
 * requests for the physical path row class and answers them from getTableKeyList. That method
 * reads five stored results (resource groups and the physical path, path group, volume and target
 * port managers) and asks SJctrExtUtility for the usable path groups and their physical paths. It
 * then sorts those paths with a target port comparator. setModelData stores fetched results and
 * re-stores three of those kinds with null replaced by an empty list, so building rows depends on
 * those results having been stored. initTable defines the columns that read each
 * SJmoExdPhysicalPathInfo row.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdPathStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExtPortNameColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathStatusColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrExdPhysicalPathPortWWNComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/*****************************************************************
* パス情報画面のテーブルデータモデル。<br>
******************************************************************/
public class SJctrExsExtPathsTableModel extends SJctrTableDataModel {

	/** カラムキー：ポート名 */
	public static final String	KEY_COL_PTNAME			= "COM_COL_PTNAME";
	/** カラムキー：ポートタイプ */
	public static final String	KEY_PTTYPE				= "COM_COL_PTTYPE";
	/** カラムキー：外部 */
	private static final String	KEY_EXT			= "COM_COL_EXT";
	/** カラムキー：IPアドレス */
	private static final String	KEY_IP_ADDRESS			= "COM_COL_IP_ADDRESS";
	/** カラムキー：TCPポート番号 */
	private static final String KEY_TCP_PT_NUM			= "COM_COL_TCP_PT_NUM";
	/** カラムキー：WWN/ISCSIターゲット名 */
	private static final String	KEY_WWN_ISCSI_TARGET_NAME	= "COM_COL_WWN_ISCSI_TARGET_NAME";
	/** カラムキー：サブシステム名 */
	public static final String	KEY_COL_VMS					= "COM_COL_VMS";
	/** カラムキー：Status */
	public static final String	KEY_COL_STATUS			= "COM_COL_STATUS";
	/** カラムキー：キューデプス数 */
	public static final String	KEY_COL_QDEPTH			= "COM_COL_QDEPTH";
	/** カラムキー：IO Time Out Value */
	public static final String	KEY_COL_IOTOV			= "COM_COL_IOTOV";
	/** カラムキー：パス監視 */
	public static final String	KEY_COL_PATHBLKSEC		= "COM_COL_PATHBLKSEC";

	//****************************************************************
	//継承されたメソッド：SJctrTableDataModel
	//****************************************************************
	/*****************************************************************
	* データフィルタ生成処理。<br>
	* フィルタ条件は指定せず、空のリストを返します。<br>
	*
	* @param kindClass	取得する性能情報の処理区分
	*
	* @return フィルタ
	******************************************************************/
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass ) {

		// A fresh list per call means no two requests share one filter list.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/*****************************************************************
	* データ期間範囲生成処理。<br>
	* 範囲は指定せず、null を返します。<br>
	*
	* @param kindClass	取得する性能情報の処理区分
	*
	* @return 時間範囲
	******************************************************************/
	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass ) {

		return null;
	}

	/**
	 * Routes on the requested class. isAssignableFrom is true for SJmoExdPhysicalPathInfo itself
	 * and for any of its superclasses or interfaces, for example Object.class, so such requests
	 * get the computed rows while every other class goes to the base class.
	 */
	@Override
	public List<?> getBasicDataList( Class<?> cls ) {
		List<?> ret = null;
		if (cls.isAssignableFrom(SJmoExdPhysicalPathInfo.class) == true) {

				ret = getTableKeyList();
		}
		else {
			ret = super.getBasicDataList(cls);
		}

		return ret;
	}

	/**
	 * Builds the sorted physical path rows from stored manager data. Each of the five inputs must
	 * be present and non-empty; otherwise the method logs which one is missing and returns an
	 * empty list instead of null. The inner getBasicDataList calls pass kind classes, which reach
	 * the base class as long as they are not SJmoExdPhysicalPathInfo or a supertype of it.
	 */
	private List<?> getTableKeyList(){

		List<SJmoExdPhysicalPathInfo> retList = null;
		SJctrExsExtPathsDC dc = (SJctrExsExtPathsDC)getDataController();
		SJctrUserController uc = dc.getOwner();
		List<?> rsglist = getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		if (rsglist == null || rsglist.size() == 0) {
			getLogUty().putlog("getTableKeyList", "There is no rsglist.");
			return new ArrayList<>(0);
		}

		// Only the first resource group record is used to build the resource group utility.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc,
																		(SJmoRSGgetAllRsgs)rsglist.get(0));
		List<?> physicalPathMgrlist = getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);
		if (physicalPathMgrlist == null || physicalPathMgrlist.size() == 0) {
			getLogUty().putlog("getTableKeyList", "There is no physicalPathMgr.");
			return new ArrayList<>(0);
		}
		// Each manager list likewise contributes only its first element.
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)physicalPathMgrlist.get(0);
		List<?> pathGrpMgrlist = getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
		if (pathGrpMgrlist == null || pathGrpMgrlist.size() == 0) {
			getLogUty().putlog("getTableKeyList", "There is no pathGrpMgr.");
			return new ArrayList<>(0);
		}
		SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr)pathGrpMgrlist.get(0);

		List<?> exdVolMgrlist = getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
		if (exdVolMgrlist == null || exdVolMgrlist.size() == 0) {
			getLogUty().putlog("getTableKeyList", "There is no exdVolMgr.");
			return new ArrayList<>(0);
		}
		SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr)exdVolMgrlist.get(0);

		List<?> targetPortMgrlist = getBasicDataList(SJmoGetExdTargetPortInfoMgr.class);
		if (targetPortMgrlist == null || targetPortMgrlist.size() == 0) {
			getLogUty().putlog("getTableKeyList", "There is no targetPortMgr.");
			return new ArrayList<>(0);
		}
		SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr)targetPortMgrlist.get(0);

		// getUsableExdPathGrpInfo narrows the path group list using the resource group utility and
		// the physical path and volume managers. getAllPhysicalPathInfo then gathers the physical
		// paths of the groups it returns.
		SJctrExtUtility extUtil = getComUtility().getExtUtility();
		List<SJmoExdPathGroupInfo> exdPathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
		List<SJmoExdPathGroupInfo> usablePathGrp = extUtil.getUsableExdPathGrpInfo(rsgUtil,exdPathGrpList,physicalPathMgr,exdVolMgr);
		List<SJmoExdPhysicalPathInfo> physicalPathList = extUtil.getAllPhysicalPathInfo(usablePathGrp, physicalPathMgr);

		// Copying into a fresh list presized to the result count means the sort below reorders
		// only this copy, not the list returned by getAllPhysicalPathInfo.
		retList = new ArrayList<>(physicalPathList.size());
		for( SJmoExdPhysicalPathInfo physicalPath : physicalPathList ) {

			retList.add( physicalPath );
		}

		// Rows are ordered by a comparator that is given the target port manager; this is the only
		// use of targetPortMgr in the method.
		SJctrExdPhysicalPathPortWWNComparator comp = new SJctrExdPhysicalPathPortWWNComparator(targetPortMgr);

		Collections.sort( retList, comp);

		return retList;

	}
	/*****************************************************************
	* カラム構成。<br>
	*
	* @param なし
	*
	* @return なし
	******************************************************************/
	@Override
	protected void initTable() {

		//ポートID
		SJctrPortIDColumnFromExdPhysicalPathInfo port = new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME);
		// The port column gets an external port name cell object and item info 1; it is also the
		// primary column set at the end of initTable.
		SJctrExtPortNameColumnCellObject portNameCellObj = new SJctrExtPortNameColumnCellObject();
		port.setCellObj(portNameCellObj);
		port.setItemInfo(1);
		addColumn(port);

		//ポートタイプ(物理パス)
		SJctrPtTypeColumnFromExdPhysicalPathInfo ptType =
			new SJctrPtTypeColumnFromExdPhysicalPathInfo(KEY_PTTYPE);
		addColumn(ptType);

		//外部
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		// The external parent groups the IP address, TCP port number and WWN/iSCSI target name
		// columns under the parts ID EXTERNAL3.
		external.setPartsId("EXTERNAL3");
		addColumn(external);

		//IPアドレス
		SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo ipAddr = new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS);
		external.addColumn(ipAddr);

		//TCPポート番号
		SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo tcpPortNum = new SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo(KEY_TCP_PT_NUM);
		// The TCP port number column is the only column here given setShowColumnDefault(false,
		// false).
		tcpPortNum.setShowColumnDefault(false,false);
		external.addColumn(tcpPortNum);

		//WWN/iSCSIターゲット名
		SJctrWwnItNameColumnFromExdPhysicalPathInfo wwnITName = new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN_ISCSI_TARGET_NAME);
		external.addColumn(wwnITName);

		//サブシステム名
		SJctrSubSystemNameColumnFromExdPhysicalPathInfo subsystemName = new SJctrSubSystemNameColumnFromExdPhysicalPathInfo(KEY_COL_VMS);
		addColumn(subsystemName);

		//状態
		SJctrPathStatusColumnFromExdPhysicalPathInfo sutatus =
			new SJctrPathStatusColumnFromExdPhysicalPathInfo(KEY_COL_STATUS);
		// The status column gets its own cell object and item info 1, like the port column.
		SJctrExdPathStatusColumnCellObject statusCellObj = new SJctrExdPathStatusColumnCellObject();
		sutatus.setCellObj(statusCellObj);
		sutatus.setItemInfo(1);
		addColumn(sutatus);

		//キューデプス数
		SJctrQDepthColumnFromExdPhysicalPathInfo qdepth = new SJctrQDepthColumnFromExdPhysicalPathInfo(KEY_COL_QDEPTH);
		addColumn(qdepth);

		//IO Time Out Value（Sec）
		SJctrIOTOVColumnFromExdPhysicalPathInfo iotov = new SJctrIOTOVColumnFromExdPhysicalPathInfo(KEY_COL_IOTOV);
		addColumn(iotov);

		//パス監視（sec）
		SJctrPathWatchColumnFromExdPhysicalPathInfo pathwatch = new SJctrPathWatchColumnFromExdPhysicalPathInfo(KEY_COL_PATHBLKSEC);
		addColumn(pathwatch);

		// Port name is the primary column, and the primary class is the same class that
		// getBasicDataList routes to getTableKeyList.
		setPrimaryColumn(KEY_COL_PTNAME);
		setPrimaryClass(SJmoExdPhysicalPathInfo.class);

	}

	/**
	 * Lets the base class store all fetched results first, then stores the resource group, path
	 * group manager and volume manager results again under their kind class.
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		super.setModelData(models);
		Set<SJctrGetDirectWrapper> key = models.keySet();
		for( SJctrGetDirectWrapper wrapper : key ) {

			Class cls = wrapper.getKindClass();
			// The physical path and target port manager kinds are not in this check, so they stay
			// as the base class stored them.
			if( cls.equals(SJmoGetRSGgetAllRsgs.class) ||
					cls.equals(SJmoGetExdPathGroupInfoMgr.class) ||
					cls.equals(SJmoGetExdVolumeInfoMgr.class) ) {

				List<?> dataList = models.get(wrapper);
				// A missing result becomes an empty list, so getTableKeyList sees size zero rather
				// than null. For example, with no volume manager result it logs "There is no
				// exdVolMgr." and the table is empty.
				if( null == dataList ) {
					dataList = new ArrayList<>(0);
				}

				setBasicData( cls, dataList );
			}
		}
	}
}
