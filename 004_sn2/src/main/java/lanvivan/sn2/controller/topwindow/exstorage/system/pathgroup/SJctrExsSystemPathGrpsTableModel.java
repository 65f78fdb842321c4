/*
 * Supplies the rows and columns of a table listing the external path groups of the storage system
 * chosen in an SJctrExsSystemSelectDC. setModelData keeps selected fetched lists as basic data,
 * keyed by kind class. When the table asks getBasicDataList for SJmoExdPathGroupInfo rows,
 * getTableKeyList builds them from the stored path group, resource group, physical path and
 * external volume managers. initTable defines the columns, each reading from an
 * SJmoExdPathGroupInfo, and makes the path group ID the primary column. No fetch carries search
 * terms or a range.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdVolStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExsPathGrpMappedVolsLinkAction;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathNumColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathGroupStatusColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathGrpPtTypeColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathPortIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathWwnItNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * テーブルモデルクラス
 *
 */
public class SJctrExsSystemPathGrpsTableModel extends SJctrTableDataModel{

	// パスグループテーブルカラムキー
	/** ID */
	public static final String KEY_COL_PATHGPID= "COM_COL_PATHGPID";
	/** ステータス */
	public static final String KEY_COL_STATUS=   "COM_COL_STATUS";
	/**メディア種別 */
	public static final String KEY_PTTYPE=		"COM_COL_PTTYPE";
	/**トップパス */
	public static final String KEY_TOP_PATH= "COM_TOP_PATH";
	/** トップパスのPortID */
	public static final String KEY_COL_PTNAME= "COM_COL_PTNAME";
	/**トップパスのIPアドレス */
	public static final String KEY_EXT_IP_ADDRESS=			"COM_COL_EXT_IP_ADDRESS";
	/**トップパスのTCPポート番号 */
	public static final String KEY_EXT_TCP_PT_NUM=			"COM_COL_EXT_TCP_PT_NUM";
	/**トップパスのWWNまたはITNAME */
	public static final String KEY_EXT_WWN_ISCSI_TARGET_NAME=	"COM_COL_EXT_WWN_ISCSI_TARGET_NAME";
	/** パス数 */
	public static final String KEY_COL_PATHNUM= "COM_COL_EXT_PATHNUM";
	/** 外部ボリューム数 */
	public static final String KEY_COL_EXTVOLNUM= "COM_COL_EXTVOLNUM";


	/**
	 * コンストラクタ
	 */
	public SJctrExsSystemPathGrpsTableModel() {
		super();
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind class gets the same empty filter, so no fetch is narrowed by search terms.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range is returned for every kind class, and how null is treated is left to the
		// superclass.
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret =null;
		// isAssignableFrom is true when cls is SJmoExdPathGroupInfo or one of its supertypes. Such
		// requests get rows built on demand by getTableKeyList, while every other class gets the
		// stored basic data.
		if(cls.isAssignableFrom(SJmoExdPathGroupInfo.class)){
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
	@SuppressWarnings("unchecked")
	private  List<?> getTableKeyList(){
		List<SJmoExdPathGroupInfo> retList =null;
		// Only a system-select data controller can say which storage system to list, so any other
		// controller yields an empty table.
		SJctrDataController dc= getDataController();
		if(! (dc instanceof SJctrExsSystemSelectDC)){
			return new ArrayList<SJmoExdPathGroupInfo>(0);
		}
		SJctrExsSystemSelectDC systemSelectDC = (SJctrExsSystemSelectDC)dc;
		SJctrUserController uc= dc.getOwner();
		// The call goes through super so that it reads stored basic data directly and never
		// re-enters this class's override. Only the first element of each fetched list is used as
		// the manager.
		List<?> pathGrpMgrList = (List<?>)super.getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
		// All four inputs are required. If any list is null or empty, the method logs and returns
		// an empty, mutable list, so the table shows no rows instead of failing.
		if(pathGrpMgrList==null || pathGrpMgrList.size()==0 ){
			getLogUty().putlog("getTableKeyList", "There is no pathGrpMgr.");
			return new ArrayList<SJmoExdPathGroupInfo>(0);
		}
		SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr)pathGrpMgrList.get(0);
		List<?> rsglist= super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		if(rsglist==null || rsglist.size() ==0){
			getLogUty().putlog("getTableKeyList", "There is no rsglist.");
			return new ArrayList<SJmoExdPathGroupInfo>(0);
		}
		// The resource-group helper joins the user controller with the first fetched resource
		// group set and is handed to the filtering step below.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsglist.get(0));
		List<?> physicalPathMgrlist = (List<?>)super.getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);
		if(physicalPathMgrlist== null || physicalPathMgrlist.size() ==0){
			getLogUty().putlog("getTableKeyList", "There is no exdVolMgr.");
			return new ArrayList<SJmoExdPathGroupInfo>(0);
		}
		SJmoExdPhysicalPathInfoMgr 	physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)physicalPathMgrlist.get(0);
		List<?> exdVolMgrlist = (List<?>)super.getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
		if(exdVolMgrlist== null || exdVolMgrlist.size() ==0){
			getLogUty().putlog("getTableKeyList", "There is no exdVolMgr.");
			return new ArrayList<SJmoExdPathGroupInfo>(0);
		}
		SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr)exdVolMgrlist.get(0);
		SJctrExtUtility exdUtil= uc.getComUtility().getExtUtility();
		// Only path groups belonging to the selected storage system are candidates for rows.
		int shbsystem =systemSelectDC.getSelectSystem();
		List<SJmoExdPathGroupInfo> pathGroupList = pathGrpMgr.getAlPathGroupInfoOfSubsystemId(shbsystem);
		// The candidates go to getUsableExdPathGrpInfo together with the resource-group helper and
		// the physical path and external volume managers. The list it returns becomes the table
		// rows as it stands.
		retList = exdUtil.getUsableExdPathGrpInfo(rsgUtil, pathGroupList, physicalPathMgr, exdVolMgr);

		return retList;
   	}

	@Override
	protected void initTable() {
		// Of all the columns here, only the ID column is given a link action; it also gets its own
		// cell object and item info 3.
		SJctrExternalPathGroupIDColumnFromExdPathGroupInfo subsystem = new SJctrExternalPathGroupIDColumnFromExdPathGroupInfo(KEY_COL_PATHGPID);
		SJctrExternalPathGroupIDColumnCellObject cellObj = new SJctrExternalPathGroupIDColumnCellObject();
		SJctrExsPathGrpMappedVolsLinkAction linkAction = new SJctrExsPathGrpMappedVolsLinkAction();
		subsystem.setCellObj(cellObj);
		subsystem.setLinkAction(linkAction);
		subsystem.setItemInfo(3);
		addColumn(subsystem);

		// The status column uses a separate cell object and item info 1.
		SJctrPathGroupStatusColumnFromExdPathGroupInfo sutatus = new SJctrPathGroupStatusColumnFromExdPathGroupInfo(KEY_COL_STATUS);
		SJctrExdVolStatusColumnCellObject cellObj1 = new SJctrExdVolStatusColumnCellObject();
		sutatus.setCellObj(cellObj1);
		sutatus.setItemInfo(1);
		addColumn(sutatus);

		SJctrPathGrpPtTypeColumnFromExdPathGroupInfo ptType = new SJctrPathGrpPtTypeColumnFromExdPathGroupInfo(KEY_PTTYPE);
		addColumn(ptType);

		// Port ID, IP address, TCP port number and WWN or iSCSI target name are nested under one
		// parent column for the top path. The children are attached before the parent is added to
		// the table, and only the TCP port child gets setShowColumnDefault(false, false).
		SJctrParentColumn topPath= new SJctrParentColumn(KEY_TOP_PATH);
		topPath.setPartsId("TOP_PATH");
		SJctrTopPathPortIDColumnFromExdPathGroupInfo portName = new SJctrTopPathPortIDColumnFromExdPathGroupInfo(KEY_COL_PTNAME);
		topPath.addColumn(portName);
		SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo ipAddr  = new SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo(KEY_EXT_IP_ADDRESS);
		ipAddr.setPartsId("EXT_IPADDRESS");
		topPath.addColumn(ipAddr);
		SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo tcpPortNum = new SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo(KEY_EXT_TCP_PT_NUM);
		tcpPortNum.setPartsId("EXT_TCP_PORT_NUM");
		tcpPortNum.setShowColumnDefault(false, false);
		topPath.addColumn(tcpPortNum);
		SJctrTopPathWwnItNameColumnFromExdPathGroupInfo wwnItName= new SJctrTopPathWwnItNameColumnFromExdPathGroupInfo(KEY_EXT_WWN_ISCSI_TARGET_NAME);
		wwnItName.setPartsId("EXT_WWN_ISCSI_TARGET_NAME");
		topPath.addColumn(wwnItName);
		addColumn(topPath);

		addColumn(new SJctrExternalPathNumColumnFromExdPathGroupInfo(KEY_COL_PATHNUM));

		addColumn(new SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg(KEY_COL_EXTVOLNUM));

		// The primary class matches the class that getBasicDataList intercepts, so each row is an
		// SJmoExdPathGroupInfo identified by its path group ID.
		setPrimaryColumn(KEY_COL_PATHGPID);
		setPrimaryClass(SJmoExdPathGroupInfo.class);
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The superclass handles the models first; the loop then copies selected lists into basic
		// data, where getTableKeyList reads the resource group, physical path and external volume
		// managers.
		super.setModelData(models);
		//テーブルキー作成に使う情報を格納しておく
		Set<SJctrGetDirectWrapper> key = models.keySet();
		for (SJctrGetDirectWrapper wrapper : key) {
			@SuppressWarnings("unchecked")
			Class cls = wrapper.getKindClass();
			// Only resource group, LDEV detail, physical path and external volume results are
			// stored here; other kinds are left to the superclass.
			if(cls.equals(SJmoGetRSGgetAllRsgs.class)			|| cls.equals(SJmoGetLdevDetail.class) ||
					cls.equals(SJmoGetExdPhysicalPathInfoMgr.class) 	|| cls.equals(SJmoGetExdVolumeInfoMgr.class)){
				List<?> dataList = models.get(wrapper);
				// A missing list is stored as empty, so later lookups see size 0 and
				// getTableKeyList returns no rows instead of meeting null.
				if(dataList==null) dataList = new ArrayList<Object>(0);
				setBasicData(cls, dataList);
			}
		}
	}

}
