/*
 * Supplies the rows and columns of a table listing the physical paths of one external path group,
 * chosen through an SJctrExsSystemPathGrpSelectDC. When getBasicDataList is asked for
 * SJctrExdPathGroupPhysicalPathInfoTableKey rows, getTableKeyList looks up the selected group in
 * the path group manager. It then walks the group's physical path number array and pairs the group
 * with each path's info in a table key. initTable defines the columns, all reading from those
 * keys, and makes the port ID the primary column. No fetch carries search terms or a range.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.path;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdPathStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExtPortNameColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpSelectDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * テーブルモデルクラス
 *
 */
public class SJctrExsPathGrpExtPathsTableModel extends SJctrTableDataModel{

	// パステーブルカラムキー
	/**PortID */
	public static final String KEY_COL_PTNAME= "COM_COL_PTNAME";
	/**メディア種別 */
	public static final String KEY_PTTYPE=		"COM_COL_PTTYPE";
	/**
	 * Key of the parent column that groups the IP address, TCP port and WWN or iSCSI name columns
	 * in initTable.
	 */
	private static final String KEY_EXT=		"COM_COL_EXT";
	/**IPアドレス */
	private static final String KEY_IP_ADDRESS=			"COM_COL_IP_ADDRESS";
	/**TCPポート番号 */
	private static final String KEY_TCP_PT_NUM=			"COM_COL_TCP_PT_NUM";
	/**WWNまたはITNAME */
	private static final String KEY_WWN_ISCSI_TARGET_NAME=	"COM_COL_WWN_ISCSI_TARGET_NAME";
	/** 優先度 */
	public static final String KEY_COL_PRIORITY= "COM_COL_PRIORITY";
	/** キュー深度 */
	public static final String KEY_COL_QDEPTH=  "COM_COL_QDEPTH";
	/** IOタイムアウト値 */
	public static final String KEY_COL_IOTOV=  "COM_COL_IOTOV";
	/** 経路監視間隔 */
	public static final String KEY_COL_PATHBLKSEC=  "COM_COL_PATHBLKSEC";
	/** ステータス */
	public static final String KEY_COL_STATUS=   "COM_COL_STATUS";

	/**
	 * コンストラクタ
	 */
	public SJctrExsPathGrpExtPathsTableModel() {
		super();
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// The filter is empty for every kind class, so fetches are not narrowed.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind class gets a null range, and its handling is left to the superclass.
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret =null;
		// This is true for the table key class or any supertype of it. Such requests get rows
		// built on demand, and other classes get stored basic data.
		if(cls.isAssignableFrom(SJctrExdPathGroupPhysicalPathInfoTableKey.class)){
			ret = getTableKeyList();
		}
		else{
			ret =  super.getBasicDataList(cls);
		}
		return ret;
	}

	/**
	 * テーブルキーリスト取得
	 * @return　テーブルキーリスト
	 */
	private  List<?> getTableKeyList(){
		List<SJctrExdPathGroupPhysicalPathInfoTableKey> retList =null;
		SJctrDataController dc= getDataController();
		// Only a path-group-select controller names the selected group, so any other controller
		// yields an empty table.
		if( !(dc instanceof SJctrExsSystemPathGrpSelectDC)){
			return new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(0);
		}
		SJctrExsSystemPathGrpSelectDC systemSelectDC = (SJctrExsSystemPathGrpSelectDC)dc;
		systemSelectDC.getSelectSystem();
		// The path group ID chosen in the controller decides whose physical paths become rows.
		int pathGrpId = systemSelectDC.getSelectPathGroup();
		// These lookups pass through this class's own getBasicDataList and reach stored basic data
		// unless the kind class is a supertype of the table key class. Only the first element of
		// each list is used, and a null or empty list gives an empty table.
		List<?> pathGrpMgrList = (List<?>)getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
		if(pathGrpMgrList==null || pathGrpMgrList.size() <=0 ){
			return new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(0);
		}
		SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr)pathGrpMgrList.get(0);
		List<?> physicalPathMgrList = (List<?>)getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);
		if(physicalPathMgrList==null || physicalPathMgrList.size() <=0 ){
			return new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(0);
		}
		SJmoExdPhysicalPathInfoMgr physicalPathMgr= (SJmoExdPhysicalPathInfoMgr)physicalPathMgrList.get(0);
		SJmoExdPathGroupInfo pathGrpInfo= pathGrpMgr.getExdPathGroupInfo(pathGrpId);
		// The array holds the group's physical path numbers. The result list is sized to the full
		// array length even when fewer rows are made.
		int physicalPathList[]=pathGrpInfo.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		retList = new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(physicalPathList.length);
		// -1 以降は未使用
		for(int pathIndex =0; pathIndex <physicalPathList.length && physicalPathList[pathIndex] != -1; pathIndex++){
			SJmoExdPhysicalPathInfo physicalPathInfo=physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[pathIndex]);
			// Each key pairs the same group info with the info of one physical path.
			SJctrExdPathGroupPhysicalPathInfoTableKey tableKey= new SJctrExdPathGroupPhysicalPathInfoTableKey(pathGrpInfo, physicalPathInfo);
			retList.add(tableKey);
		}
		return retList;
	}

	@Override
	protected void initTable() {
		// Priority is the first column, placed ahead of the port ID column that serves as the
		// primary column.
		addColumn(new SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_PRIORITY));

		SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey port = new SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_PTNAME);
		SJctrExtPortNameColumnCellObject cellObj= new SJctrExtPortNameColumnCellObject();
		port.setCellObj(cellObj);
		// The port column gets its own port-name cell object and item info 1.
		port.setItemInfo(1);
		addColumn(port);

		SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey ptType = new SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PTTYPE);
		addColumn(ptType);

		// Unlike the top-path group in the path-group table, this parent column is added to the
		// table before its IP address, TCP port and WWN or iSCSI name children are attached. Only
		// the TCP port child gets setShowColumnDefault(false, false).
		SJctrParentColumn external= new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		addColumn(external);
		SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey ipAddr  = new SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_IP_ADDRESS);
		external.addColumn(ipAddr);
		SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey tcpPortNum = new SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_TCP_PT_NUM);
		tcpPortNum.setShowColumnDefault(false, false);
		external.addColumn(tcpPortNum);
		SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey wwnITName= new SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
		external.addColumn(wwnITName);

		SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey sutatus = new SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_STATUS);
		// The status column uses a path-status cell object and item info 1, as the port column
		// does.
		SJctrExdPathStatusColumnCellObject cellObj1 = new SJctrExdPathStatusColumnCellObject();
		sutatus.setCellObj(cellObj1);
		sutatus.setItemInfo(1);
		addColumn(sutatus);

		addColumn(new SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_QDEPTH));

		addColumn(new SJctrIOTOVColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_IOTOV));

		addColumn(new SJctrPathWatchColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_PATHBLKSEC));

		// The primary class matches the class that getBasicDataList intercepts, so each row is a
		// table key identified by its port ID.
		setPrimaryColumn(KEY_COL_PTNAME);
		setPrimaryClass(SJctrExdPathGroupPhysicalPathInfoTableKey.class);
	}

}
