/*
 * Builds the data shown in the properties dialog for one replication pair, seen from the local
 * volume and its one or two remote partner volumes. The constructor registers six child data
 * models under fixed keys; makeDataObject must run first, because it loads the cached RMI pair
 * details, sorts the LDEV, nickname, LUSE and CLPR lists, and fetches the subsystem, MRCU and
 * journal group managers. makeProperties then validates its input, orders the remote volumes by
 * mirror id, and fills Pair1 (and Pair2 when present). It writes status, copy direction, path
 * group, local and remote system details and path tables into this model and its child models.
 * Each invalid state found along the way is logged and raised as an SJcException built from the
 * same error code.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.HURget1PairDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.com.SJctrViewRemotePairPropertiesDataMacro;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrUrViewPairPropertiesPropertiesDataModel extends SJctrSimpleDataModel {
	
	/** IMAGE PATH(HIタイプ) */
	protected static final String IMAGE_PATH_HI = "image/remote/";
	
	/** IMAGE PATH(HPタイプ) */
	protected static final String IMAGE_PATH_HP = "image/remote/hp/";
	
	/** 背景Filepath(Open Single) */
	protected static final String BG_FILE_UR_SINGLE = "gp_ur_bkg1.png";
	
	/** 背景Filepath(Mainframe Single) */
	protected static final String BG_FILE_URMF_SINGLE = "gp_ur_bkg1_mf.png";
	
	/** 背景Filepath(Open Multi) */
	protected static final String BG_FILE_UR_MULTI = "gp_ur_bkg2.png";
	
	/** 背景Filepath(Mainframe Multi) */
	protected static final String BG_FILE_URMF_MULTI = "gp_ur_bkg2_mf.png";
	
	/** アイコン名(エラー（小）) */
	protected static final String GP_ERROR_L = "image/remote/gp_error_l.png";
	
	/** Pair1のアイコン(local->remoteの際に出力) */
	protected static final String PAIR1_COPY_DIRECTION_TO_REMOTE = "image/remote/gp_ur_pair1_to_remote.png";
	
	/** Pair1のアイコン(remote->localの際に出力) */
	protected static final String PAIR1_COPY_DIRECTION_TO_LOCAL = "image/remote/gp_ur_pair1_to_local.png";
	
	/** Pair1のアイコン(HOLDING) */
	protected static final String PAIR1_COPY_DIRECTION_HOLD = "image/remote/gp_ur_pair1_hold.png";
	
	/** Pair2のアイコン(local->remoteの際に出力) */
	protected static final String PAIR2_COPY_DIRECTION_TO_REMOTE = "image/remote/gp_ur_pair2_to_remote.png";
	
	/** Pair2のアイコン(remote->localの際に出力) */
	protected static final String PAIR2_COPY_DIRECTION_TO_LOCAL = "image/remote/gp_ur_pair2_to_local.png";
	
	/** Pair2のアイコン(HOLDING) */
	protected static final String PAIR2_COPY_DIRECTION_HOLD = "image/remote/gp_ur_pair2_hold.png";
	
	/** 出力桁数(HostGroup ID) */
	private static final int DIGIT_HG		= 2;				// hostGroup
	
	/** 出力桁数(LUN ID、16進数表示時) */
	private static final int DIGIT_LUN	= 4;				// lun
	
	/** 出力桁数(Journal ID) */
	private static final int DIGIT_JNL	= 3;				// jnlGrp
	
	/**
	 * Starts as the HI image path; makeDataObject switches it to the HP path, and nothing shown
	 * switches it back. The background setters prefix their file names with it.
	 */
	private String imageDirectory = IMAGE_PATH_HI;
	
	private List<HURget1PairDetail> rmiPairList = null;
	/**
	 * Kept sorted by makeDataObject so setLocalStorageSystemInfo can binary-search it with the
	 * local volume.
	 */
	private List<SJmoLdevDetail> ldevDetailList = null;
	private List<SJmoLdevNicknameInfo> ldevNameList = null;
	private List<SJmoLdevLuseInfo> luseList = null;
	/**
	 * Sorted in makeDataObject so the CLPR lookup by binary search in setLocalStorageSystemInfo
	 * gives valid results.
	 */
	private List<SJmoClprInfo> clprList = null;
	private SJmoSubsystemInfo subsystemInfo = null;
	private SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = null;
	private SJmoUniversalReplicatorJnlGrpMgr urJnlGrpMgr = null;
	
	public SJctrUrViewPairPropertiesPropertiesDataModel(){
		initDataModel();
	}
	
	/**
	 * The keys registered here are the ones later methods fetch with getDataModel and cast. Each
	 * key's concrete class must match the cast used there, or a ClassCastException follows.
	 */
	private void initDataModel(){
		addDataModel("COM_LOCAL_STORAGE_SYSTEM_INF", new SJctrSimpleDataModel());
		addDataModel("COM_REMOTE_STORAGE_SYSTEM1_INF", new SJctrSimpleDataModel());
		addDataModel("COM_REMOTE_STORAGE_SYSTEM2_INF", new SJctrSimpleDataModel());
		addDataModel("COM_TABLE_NUM_OF_PATHS", new SJctrRemotePairPropNumOfLunPathTableDataModel());
		addDataModel("COM_TABLE_PATH_GROUP_PAIR1", new SJctrRemotePairPropPathGroupTableDataModel());
		addDataModel("COM_TABLE_PATH_GROUP_PAIR2", new SJctrRemotePairPropPathGroupTableDataModel());
	}
	
	@Override
	public void makeDataObject() {
		if(SJctrRemoteReplicationUtility.isHP()){
			imageDirectory = IMAGE_PATH_HP;
		}
		// The cache is cast unchecked to a list of HURget1PairDetail; a different element type
		// would only fail later, when the pairs are read.
		rmiPairList = (List<HURget1PairDetail>)getDataController().getProxy().getCache(SJctrGetHurPairDetail.class);
		ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(getDataController());
		// Sorting is needed because Collections.binarySearch gives undefined results on an
		// unsorted list.
		Collections.sort(ldevDetailList);
		ldevNameList = SJctrReplicationUtility.getSJmoLdevNicknameInfo(getDataController());
		Collections.sort(ldevNameList);
		luseList = SJctrReplicationUtility.getSJmoLdevLuseInfo(getDataController());
		Collections.sort(luseList);
		clprList = SJctrReplicationUtility.getSJmoClprInfo(getDataController());
		Collections.sort(clprList);
		subsystemInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(getDataController());
		mrcuMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(getDataController());
		urJnlGrpMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(getDataController());
	}
	
	/**
	 * Propertiesダイアログ表示内容を構築する。<br/>
	 * 
	 * @param localVol Properties表示対象のPair(Local)情報
	 * @param remoteVolList localVolに関連するPair(Remote)情報のリスト。
	 *                 1件または2件のリストが渡される。
	 * @param dc
	 * @throws SJcException 
	 */
	public void makeProperties(SJmoReplicationPairVolInfo localVol,
			List<SJmoUniversalReplicatorPairVolInfo> remoteVolList,
            SJctrDataController dc){
		// A null local volume, and below an empty remote list or more than two entries, all end in
		// the same error, so the rest of the method can assume one or two remote volumes.
		if(localVol == null){
			logUty.putlog("makeProperties", "Pair Information is null.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(remoteVolList.size() == 0){
			logUty.putlog("makeProperties", "size of Remote Volume List is zero.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		int pairNum = remoteVolList.size();
		// Only one or two pairs are accepted; for example a size of 3 skips setting COM_PAIR_NUM
		// and throws.
		if(1 <= pairNum && pairNum <= 2){
			getManageData().setData("COM_PAIR_NUM", pairNum);
		}else{
			logUty.putlog("makeProperties", "Pair Configuration is invalid.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// MirrorIdの昇順でListをソートする。
		Collections.sort(remoteVolList, new Comparator(){
			public int compare(Object o1, Object o2) {
				int ret = ((SJmoUniversalReplicatorPairVolInfo)o1).getMirrorId() -
				          ((SJmoUniversalReplicatorPairVolInfo)o2).getMirrorId();
				return ret;
			}
		});
		
		SJmoUniversalReplicatorPairVolInfo remoteVol1 = remoteVolList.get(0);
		// Pair1 is always built, including the local storage system block and the LUN path table,
		// which depend only on the first remote volume.
		makePropertiesPair1(remoteVol1, localVol, dc);
		
		if(pairNum == 1){
			// With one pair the background comes from Pair1's copy type; with two it is taken from
			// Pair2's type in setCopyTypeImageMulti.
			setCopyTypeImageSingle(remoteVol1);
		}else{
			SJmoUniversalReplicatorPairVolInfo remoteVol2 = remoteVolList.get(1);
			setCopyTypeImageMulti(remoteVol2);
			
			// Pair2
			makePropertiesPair2(remoteVol2, localVol);
		}
	}
	
	/**
	 * SingleMirrorの背景画像を設定する。
	 * @param pairInfo
	 */
	private void setCopyTypeImageSingle(SJmoUniversalReplicatorPairVolInfo pairInfo){
		// Appends the single-mirror file name to imageDirectory. For example, an open pair with
		// the HP directory gives "image/remote/hp/gp_ur_bkg1.png". A pair that is neither open nor
		// mainframe throws instead of leaving COM_COPY_TYPE_IMAGE unset.
		String copyTypeImage = imageDirectory;
		if(SJctrRemoteReplicationUtility.isOpen(pairInfo)){
			copyTypeImage += BG_FILE_UR_SINGLE;
		}else if(SJctrRemoteReplicationUtility.isMainframe(pairInfo)){
			copyTypeImage += BG_FILE_URMF_SINGLE;
		}else{
			logUty.putlog("setCopyTypeImageSingle", "Unknown Copy Type.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		getManageData().setData("COM_COPY_TYPE_IMAGE", copyTypeImage);
	}
	
	/**
	 * MultiMirrorの背景画像を設定する。
	 * @param pairInfo
	 */
	private void setCopyTypeImageMulti(SJmoUniversalReplicatorPairVolInfo pairInfo){
		// Same choice as the single case but with the multi-mirror backgrounds. It is called with
		// Pair2, so Pair2's type picks the image.
		String copyTypeImage = imageDirectory;
		if(SJctrRemoteReplicationUtility.isOpen(pairInfo)){
			copyTypeImage += BG_FILE_UR_MULTI;
		}else if(SJctrRemoteReplicationUtility.isMainframe(pairInfo)){
			copyTypeImage += BG_FILE_URMF_MULTI;
		}else{
			logUty.putlog("setCopyTypeImageMulti", "Unknown Copy Type.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		getManageData().setData("COM_COPY_TYPE_IMAGE", copyTypeImage);
	}
	
	/**
	 * Pair1のProperties表示内容を構築する。<br/>
	 * 
	 * @param remoteVol1 Pair1情報(Remote)
	 * @param localVol Pair1情報(Local)
	 * @param dc
	 * @throws SJcException 
	 */
	private void makePropertiesPair1(
			SJmoUniversalReplicatorPairVolInfo remoteVol1,
			SJmoReplicationPairVolInfo localVol,
			SJctrDataController dc){
		// setPair1Info runs first and throws when no RMI pair matches remoteVol1. That guarantees
		// a non-null RMI pair for makeRemoteStorageSystemInfo below, which does not check it
		// itself.
		setPair1Info(remoteVol1);
		setLocalStorageSystemInfo(localVol, remoteVol1, dc);
		makeRemoteStorageSystemInfo("COM_REMOTE_STORAGE_SYSTEM1_INF", remoteVol1);
		
		// 利用LDEVのパス本数テーブルの設定
		if(SJctrRemoteReplicationUtility.isOpen(remoteVol1)){
			SJctrRemotePairPropNumOfLunPathTableDataModel lunTable = 
				(SJctrRemotePairPropNumOfLunPathTableDataModel)getDataModel("COM_TABLE_NUM_OF_PATHS");
			lunTable.updateNumOfPaths(localVol);
		}
		
		SJctrRemotePairPropPathGroupTableDataModel pair1PathGrpTable = 
			(SJctrRemotePairPropPathGroupTableDataModel)getDataModel("COM_TABLE_PATH_GROUP_PAIR1");
		// The port attribute is set on the Pair1 path group table before its rows are filled from
		// the RCU info looked up through mrcuMgr.
		setPortAttribute(remoteVol1, "COM_TABLE_PATH_GROUP_PAIR1");
		SJmoRemoteReplicationRCUInfo rcuInfo = SJctrRemoteReplicationUtility.getPairRcuInfoNoThrow(remoteVol1, mrcuMgr);
		pair1PathGrpTable.updatePathTable(rcuInfo);
	}
	
	/**
	 * Pair2のProperties表示内容を構築する。<br/>
	 * 
	 * @param remoteVol2 Pair2情報(Remote)
	 * @param localVol Pair1,2情報(Local)
	 * @throws SJcException 
	 */
	private void makePropertiesPair2(
			SJmoUniversalReplicatorPairVolInfo remoteVol2,
			SJmoReplicationPairVolInfo localVol){
		// Called before makeRemoteStorageSystemInfo for the same reason as in Pair1: it throws on
		// a missing RMI pair, which the later method would otherwise dereference. Pair2 gets no
		// local storage block and no LUN table update.
		setPair2Info(remoteVol2);
		makeRemoteStorageSystemInfo("COM_REMOTE_STORAGE_SYSTEM2_INF", remoteVol2);
		SJctrRemotePairPropPathGroupTableDataModel pair2PathGrpTable = 
			(SJctrRemotePairPropPathGroupTableDataModel)getDataModel("COM_TABLE_PATH_GROUP_PAIR2");
		setPortAttribute(remoteVol2, "COM_TABLE_PATH_GROUP_PAIR2");
		SJmoRemoteReplicationRCUInfo rcuInfo = SJctrRemoteReplicationUtility.getPairRcuInfoNoThrow(remoteVol2, mrcuMgr);
		pair2PathGrpTable.updatePathTable(rcuInfo);
	}
	
	/**
	 * Pair1の情報を設定する。<br/>
	 * @param remoteVol1 Pair1情報(Remote)
	 */
	private void setPair1Info(SJmoUniversalReplicatorPairVolInfo remoteVol1){
		
		// Finds the RMI pair detail matching this model pair; a null result aborts the dialog
		// build.
		HURget1PairDetail rmiPair1 = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, remoteVol1);
		if(rmiPair1 == null){
			logUty.putlog("setPair1Info", "Pair Information from RMI is null.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
		
		// pair status
		String status = remoteUty.getUrCopyStatusString(remoteVol1);
		getManageData().setData("COM_STATUS_PAIR1", status);
		int statusIconId = SJctrRemoteReplicationUtility.getUrPairStatusIconId(remoteVol1);
		getManageData().setData("COM_STATUS_ICON_PAIR1", statusIconId);
		// Only icon id 16405 adds the small error image. Any other id stores an empty string, so
		// COM_STATUS_ICON_W_PAIR1 is always written.
		if(statusIconId == 16405){
			getManageData().setData("COM_STATUS_ICON_W_PAIR1", GP_ERROR_L);
		}else{
			getManageData().setData("COM_STATUS_ICON_W_PAIR1", "");
		}
		
		// copy direction ( arrow image file)
		// 1.local->remoteの場合はTO_REMOTE
		// 2.remote->localの場合はTO_LOCAL
		// 3.それ以外はHOLD
		if(rmiPair1.delta == 0){
			if(rmiPair1.volType == 0){
				getManageData().setData("COM_COPY_DIRECTION_PAIR1", PAIR1_COPY_DIRECTION_TO_REMOTE);
			}else if(rmiPair1.volType == 1){
				getManageData().setData("COM_COPY_DIRECTION_PAIR1", PAIR1_COPY_DIRECTION_TO_LOCAL);
			}else{
				logUty.putlog("makeProperties", "Local Pair Position is invalid.");
				SJctrError err = new SJctrError(210,22,107001);
				SJcException exp = err.createException();
				throw exp;
			}
		}else{
			getManageData().setData("COM_COPY_DIRECTION_PAIR1", PAIR1_COPY_DIRECTION_HOLD);
		}
		
		// path group id
		String pathGrpID = remoteUty.getUrPathGroupIdString(remoteVol1);
		getManageData().setData("COM_PATH_GROUP_PAIR1", pathGrpID);
		// path link information(ON:true/OFF:false)
		boolean pathGrpFlg = (rmiPair1.volType == 0);
		getManageData().setData(SJctrViewRemotePairPropertiesDataMacro.KEY_PATH_LINK_FLG_PAIR1, pathGrpFlg);
		
		// mirror id
		String mirrorID = remoteUty.getMirrorIdString(remoteVol1);
		getManageData().setData("COM_MIRROR_ID_PAIR1", mirrorID);
	}
	
	/**
	 * Pair2の情報を設定する。<br/>
	 * @param remoteVol2 Pair2情報(Remote)
	 */
	private void setPair2Info(SJmoUniversalReplicatorPairVolInfo remoteVol2){
		
		// Mirrors setPair1Info but writes the *_PAIR2 keys and uses the Pair2 arrow images.
		HURget1PairDetail rmiPair2 = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, remoteVol2);
		if(rmiPair2 == null){
			logUty.putlog("setPair2Info", "Pair Information from RMI is null.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
		
		// pair status
		String status = remoteUty.getUrCopyStatusString(remoteVol2);
		getManageData().setData("COM_STATUS_PAIR2", status);
		int statusIconId = SJctrRemoteReplicationUtility.getUrPairStatusIconId(remoteVol2);
		getManageData().setData("COM_STATUS_ICON_PAIR2", statusIconId);
		// Same rule as Pair1: only icon id 16405 sets the small error image; otherwise the key
		// holds an empty string.
		if(statusIconId == 16405){
			getManageData().setData("COM_STATUS_ICON_W_PAIR2", GP_ERROR_L);
		}else{
			getManageData().setData("COM_STATUS_ICON_W_PAIR2", "");
		}
		
		// copy direction ( arrow image file)
		// 1.local->remoteの場合はTO_REMOTE
		// 2.remote->localの場合はTO_LOCAL
		// 3.それ以外はHOLD
		if(rmiPair2.delta == 0){
			if(rmiPair2.volType == 0){
				getManageData().setData("COM_COPY_DIRECTION_PAIR2", PAIR2_COPY_DIRECTION_TO_REMOTE);
			}else if(rmiPair2.volType == 1){
				getManageData().setData("COM_COPY_DIRECTION_PAIR2", PAIR2_COPY_DIRECTION_TO_LOCAL);
			}else{
				logUty.putlog("setPair2Info", "Local Pair Position is invalid.");
				SJctrError err = new SJctrError(210,22,107001);
				SJcException exp = err.createException();
				throw exp;
			}
		}else{
			getManageData().setData("COM_COPY_DIRECTION_PAIR2", PAIR2_COPY_DIRECTION_HOLD);
		}
		
		// path group id
		String pathGrpID = remoteUty.getUrPathGroupIdString(remoteVol2);
		getManageData().setData("COM_PATH_GROUP_PAIR2", pathGrpID);
		// path link information(ON:true/OFF:false)
		boolean pathGrpFlg = (rmiPair2.volType == 0);
		getManageData().setData(SJctrViewRemotePairPropertiesDataMacro.KEY_PATH_LINK_FLG_PAIR2, pathGrpFlg);
		
		// mirror id
		String mirrorID = remoteUty.getMirrorIdString(remoteVol2);
		getManageData().setData("COM_MIRROR_ID_PAIR2", mirrorID);
	}
	
	/**
	 * ローカルストレージシステム情報を設定する。
	 * @param localVol
	 * @param remoteVol
	 * @param dc
	 */
	private void setLocalStorageSystemInfo(
			SJmoReplicationPairVolInfo localVol,
			SJmoUniversalReplicatorPairVolInfo remoteVol,
            SJctrDataController dc){
		SJctrSimpleDataModel localSysInfo = (SJctrSimpleDataModel)getDataModel("COM_LOCAL_STORAGE_SYSTEM_INF");
		
		// Checked again here even though setPair1Info ran the same lookup, because the values read
		// below come from this reference.
		HURget1PairDetail rmiPair = 
			SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, remoteVol);
		if(rmiPair == null){
			logUty.putlog("setLocalStorageSystemInfo", "Pair Information from RMI is null.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// local LDEV detail info
		SJmoLdevDetail ldevDetail = null;
		// The search uses the local volume itself as the key in the sorted LDEV detail list. A
		// negative index (not found) aborts, since path count, provisioning type and CLPR all come
		// from the found detail.
		int index = Collections.binarySearch(ldevDetailList, localVol);
		if(0 <= index){
			ldevDetail = ldevDetailList.get(index);
		}else{
			logUty.putlog("setLocalStorageSystemInfo", "LDEV Detail Information is null.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
		
		SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
		
		// LDEV ID
		String ldevId = SJctrRemoteReplicationUtility.getLdevIdWithLdevName(localVol, ldevNameList, ldevUty);
		localSysInfo.getManageData().setData("COM_LDEV_ID", ldevId);
		
		// number of paths
		localSysInfo.getManageData().setData("COM_NUM_OF_PATHS", 
				String.valueOf(ldevDetail.getILUPathNumber()));
		// The path count is always stored, but the flag marks it for display only when the pair is
		// an open type.
		localSysInfo.getManageData().setData("COM_NUM_OF_PATHS_FLG",
				SJctrRemoteReplicationUtility.isOpen(remoteVol));
		
		// provisioning type , encrypted, T10PI
		String provisioningType = ldevUty.toVolumeTypeDisplay(ldevDetail);
		String encrypted = remoteUty.getLocalEncryptedStr(ldevDetail);
		String t10pi = SJctrRemoteReplicationUtility.addDelimiter(remoteUty.getT10PIString(ldevDetail));
		// The encryption text is joined with " , " only when non-empty. For example, a type "X"
		// with empty encryption stays "X" before the T10PI part is appended.
		if(!"".equals(encrypted)){
			provisioningType = provisioningType + " , " + encrypted;
		}
		provisioningType +=  t10pi;
		localSysInfo.getManageData().setData("COM_PROVISIONING_TYPE", provisioningType);
		
		// emulation type / capacity
		String emuCap = "";
		// When isHM is true, the emulation part comes from the LDEV attribute display rather than
		// the RMI device string; capacity comes from the RMI pair either way.
		if(SJctrDataController.isHM()){
			emuCap = ldevUty.toLdevAttributeDisplay(ldevDetail) + " , " +
			         getLocalCapacityStr(rmiPair, remoteVol);
		}else{
			emuCap = getLocalEmuTypeStr(rmiPair, remoteVol) + " , " + 
					 getLocalCapacityStr(rmiPair, remoteVol);
		}
		localSysInfo.getManageData().setData("COM_EMULATION_TYPE_CAP", emuCap);

		// journal id
		if(rmiPair.volType == 0){
			// JNL IDの16進数表記と暗号化状態を出力
			String jnlIdEncryption = 
				SJctrComUtility.toHexString(rmiPair.mjnlGrp, DIGIT_JNL, true) + 
					getJnlEncryptionStringUsedPairProperty(rmiPair.mjnlGrp, urJnlGrpMgr);
			localSysInfo.getManageData().setData("COM_JOURNAL_ID", jnlIdEncryption);
		}else if(rmiPair.volType == 1){
			String jnlIdEncryption = 
				SJctrComUtility.toHexString(rmiPair.rjnlGrp, DIGIT_JNL, true) + 
					getJnlEncryptionStringUsedPairProperty(rmiPair.rjnlGrp, urJnlGrpMgr);
			localSysInfo.getManageData().setData("COM_JOURNAL_ID", jnlIdEncryption);
		}else{
			logUty.putlog("setLocalStorageSystemInfo", "Local Pair Position is invalid.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// model / s/n , CLPR
		remoteUty.getModelIDfromSubsysInfo(subsystemInfo);
		// The model name shown comes from the controller owner's product name, not from
		// subsystemInfo; the serial number does come from subsystemInfo.
		String modelIdString = dc.getOwner().getProductName();
		String serialNumber = subsystemInfo.getDKCSNString();
		
		// The CLPR is found by a probe index built from the LDEV's CLPR number. If it is not in
		// the sorted list the text stays "?", and unlike the LDEV lookup this is not an error.
		SJmoClprIndex clprIndex = new SJmoClprIndex();
		clprIndex.setSClpr(ldevDetail.getSCLPR());
		index = Collections.binarySearch(clprList, clprIndex);
		String clprString = "?";
		if(0 <= index){
			clprString = ldevUty.toClprDisplay(clprList.get(index));
		}
		String modelSnClpr = modelIdString + " / " + serialNumber + " , " + clprString;
		localSysInfo.getManageData().setData("COM_MODEL_SERIAL_NUM_CLPR", modelSnClpr);
	}
	
	/**
	 * リモートストレージシステム情報を生成する。
	 * @param infoKey データモデルキー(Remote Storage System1/2 Information)
	 * @param remoteVol リモートボリューム情報(Pair1またはPair2)
	 */
	private void makeRemoteStorageSystemInfo(
			String infoKey,
			SJmoUniversalReplicatorPairVolInfo remoteVol){
		SJctrSimpleDataModel remoteStorageSystemInfo = 
			(SJctrSimpleDataModel)getDataModel(infoKey);
		// This lookup is not null-checked. Callers run setPair1Info or setPair2Info first, and
		// those throw when the same lookup fails.
		HURget1PairDetail rmiPair = 
			SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, remoteVol);
		
		SJctrLdevUtility ldevUty = getComUtility().getLdevUtility();
		SJctrRemoteReplicationUtility remoteUty = getComUtility().getRemoteReplicationUtility();
		
		// LDEV ID
		String ldevId = ldevUty.toLdevDisplay(remoteVol);
		remoteStorageSystemInfo.getManageData().setData("COM_LDEV_ID", ldevId);
		
		// port / host group / LUN
		boolean lunDispFlg = SJctrRemoteReplicationUtility.isOpen(remoteVol);
		remoteStorageSystemInfo.getManageData().setData("COM_PORT_HOSTGROUP_LUN_FLG", lunDispFlg);
		if(lunDispFlg){
			HUR1DataVol rmiRemoteVol = null;
			// The remote end is the side opposite the local one. volType 0 takes svol as remote,
			// volType 1 takes pvol, and any other value throws.
			if(rmiPair.volType == 0){
				rmiRemoteVol = rmiPair.svol;
			}else if(rmiPair.volType == 1){
				rmiRemoteVol = rmiPair.pvol;
			}else{
				logUty.putlog("makeRemoteStorageSystemInfo", "Local Pair Position is invalid.");
				SJctrError err = new SJctrError(210,22,107001);
				SJcException exp = err.createException();
				throw exp;
			}
			String portId = getComUtility().getGuidance("PORT_NAME_PART_CL");
			// The port name comes from a per-model map keyed by the port number narrowed to short,
			// and is prefixed with the guidance text. A missing map entry is appended as the
			// string "null".
			portId = portId + SJctrRemoteReplicationUtility.getPortNameMap(rmiPair.modelID).get(Short.valueOf((short)rmiRemoteVol.port));
			String hgId = SJctrComUtility.toHexString(rmiRemoteVol.hostGroup, DIGIT_HG, true);
			String lunId = null;
			// The user session chooses decimal LUN display; otherwise the LUN is written in hex
			// with DIGIT_LUN digits.
			if(SJctrRemoteReplicationUtility.isLunDec(getDataController().getOwner().getUserSession())){
				lunId = String.valueOf(rmiRemoteVol.lun);
			}else{
				lunId = SJctrComUtility.toHexString(rmiRemoteVol.lun, DIGIT_LUN, true);
			}
			String portHgLun = portId +
							   " / " +
							   hgId +
							   " / " +
							   lunId;
			remoteStorageSystemInfo.getManageData().setData("COM_PORT_HOSTGROUP_LUN", portHgLun);
		}
		
		// emulation / capacity
		String emuCap = "";
		// When isHM is true, the remote block shows capacity only, with no emulation type or
		// separator.
		if(SJctrDataController.isHM()){
			emuCap = getRemoteCapacityStr(rmiPair, remoteVol);
		}else{
			emuCap = getRemoteEmuTypeStr(rmiPair, remoteVol) +
					 " , " +
					 getRemoteCapacityStr(rmiPair, remoteVol);
		}
		remoteStorageSystemInfo.getManageData().setData("COM_EMULATION_TYPE_CAP", emuCap);

		// journal id
		if(rmiPair.volType == 0){
			remoteStorageSystemInfo.getManageData().setData(
					"COM_JOURNAL_ID", SJctrComUtility.toHexString(rmiPair.rjnlGrp, DIGIT_JNL, true));
		}else if(rmiPair.volType == 1){
			remoteStorageSystemInfo.getManageData().setData(
					"COM_JOURNAL_ID", SJctrComUtility.toHexString(rmiPair.mjnlGrp, DIGIT_JNL, true));
		}else{
			logUty.putlog("makeRemoteStorageSystemInfo", "Local Pair Position is invalid.");
			SJctrError err = new SJctrError(210,22,107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// model / s/n
		String modelSnStr = remoteUty.getModelSNoString(rmiPair.modelID, rmiPair.pairSN);
		remoteStorageSystemInfo.getManageData().setData("COM_MODEL_SERIAL_NUM", modelSnStr);
	}
	
	private void setPortAttribute(SJmoUniversalReplicatorPairVolInfo urPair, String tableKey){
		// Reads the port attribute from the UR pair and pushes it into the table stored under
		// tableKey. That model must extend SJctrSelectedRmPathTableDataModelBase for the cast to
		// hold.
		int attribute = SJctrRemoteReplicationUtility.getPairPortAttribute(urPair);
		SJctrSelectedRmPathTableDataModelBase table = (SJctrSelectedRmPathTableDataModelBase)getDataModel(tableKey);
		table.setPortAttribute(attribute);
	}
	
	/**
	 * Local EmulationのDisplayを取得する。
	 * @param rmiPair
	 * @param modelPair
	 * @return Local Emulation Type
	 */
	private String getLocalEmuTypeStr(HURget1PairDetail rmiPair,
			                    SJmoUniversalReplicatorPairVolInfo modelPair){
		// The sides swap here: when the model pair is the P-VOL, the local device string is
		// svolDevice, and the reverse for an S-VOL. If neither check matches, the result is "?".
		String ret = "?";
		
		if(SJctrRemoteReplicationUtility.isPvol(modelPair)){
			ret = rmiPair.svolDevice;
		}else if(SJctrRemoteReplicationUtility.isSvol(modelPair)){
			ret = rmiPair.pvolDevice;
		}
		
		return ret;
	}
	
	/**
	 * Local CapacityのDisplayを取得する。
	 * @param rmiPair
	 * @param modelPair
	 * @return Local Capacity
	 */
	private String getLocalCapacityStr(HURget1PairDetail rmiPair,
                                       SJmoUniversalReplicatorPairVolInfo modelPair){
		// Open pairs format a byte capacity through the capacity utility, while mainframe pairs
		// show a cylinder count plus the CYL unit. For example, a mainframe P-VOL model pair with
		// svolCylinder 100 gives "100 " followed by the unit text. If no case matches, the result
		// is "?".
		String ret = "?";
		SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
		
		if(SJctrRemoteReplicationUtility.isOpenPvol(modelPair)){
			ret = capaUtil.toUnitString(rmiPair.svolCapacity);
		}else if(SJctrRemoteReplicationUtility.isOpenSvol(modelPair)){
			ret = capaUtil.toUnitString(rmiPair.pvolCapacity);
		}else if(SJctrRemoteReplicationUtility.isMainframePvol(modelPair)){
			ret = String.valueOf(rmiPair.svolCylinder) + 
				  " " + capaUtil.getUnitString(SJctrCapacityUtility.UNIT.CYL);
		}else if(SJctrRemoteReplicationUtility.isMainframeSvol(modelPair)){
			ret = String.valueOf(rmiPair.pvolCylinder) +
			      " " + capaUtil.getUnitString(SJctrCapacityUtility.UNIT.CYL);
		}
		
		return ret;
	}

	/**
	 * Remote EmulationのDisplayを取得する。
	 * @param rmiPair
	 * @param modelPair
	 * @return Remote Emulation Type
	 */
	private String getRemoteEmuTypeStr(HURget1PairDetail rmiPair,
			                           SJmoUniversalReplicatorPairVolInfo modelPair){
		// This is the counterpart of getLocalEmuTypeStr: a P-VOL model pair gives pvolDevice, an
		// S-VOL gives svolDevice, and anything else gives "?".
		String ret = "?";
		
		if(SJctrRemoteReplicationUtility.isPvol(modelPair)){
			ret = rmiPair.pvolDevice;
		}else if(SJctrRemoteReplicationUtility.isSvol(modelPair)){
			ret = rmiPair.svolDevice;
		}
		
		return ret;
	}
	
	/**
	 * Remote CapacityのDisplayを取得する。
	 * @param rmiPair
	 * @param modelPair
	 * @return Remote Capacity
	 */
	private String getRemoteCapacityStr(HURget1PairDetail rmiPair,
			                            SJmoUniversalReplicatorPairVolInfo modelPair){
		// Takes the same side as the model pair (pvol values for a P-VOL, svol values for an
		// S-VOL), the opposite of getLocalCapacityStr, and returns "?" when no type matches.
		String ret = "?";
		SJctrCapacityUtility capaUtil = getComUtility().getCapacityUtility();
		
		if(SJctrRemoteReplicationUtility.isOpenPvol(modelPair)){
			ret = capaUtil.toUnitString(rmiPair.pvolCapacity);
		}else if(SJctrRemoteReplicationUtility.isOpenSvol(modelPair)){
			ret = capaUtil.toUnitString(rmiPair.svolCapacity);
		}else if(SJctrRemoteReplicationUtility.isMainframePvol(modelPair)){
			ret = String.valueOf(rmiPair.pvolCylinder) +
				  " " + capaUtil.getUnitString(SJctrCapacityUtility.UNIT.CYL);
		}else if(SJctrRemoteReplicationUtility.isMainframeSvol(modelPair)){
			ret = String.valueOf(rmiPair.svolCylinder) +
			      " " + capaUtil.getUnitString(SJctrCapacityUtility.UNIT.CYL);
		}
		
		return ret;
	}
	
	/**
	 * Journalの暗号化状態の表示文字列を取得する。
	 * @param jnlId
	 * @param jnlGrpInfo
	 * @return 暗号化状態の表示文字列
	 */
	private String getJnlEncryptionStringUsedPairProperty(int jnlId, SJmoUniversalReplicatorJnlGrpMgr jnlGrpInfo){
		// There are three outcomes. If the group is unknown, the result is "(?)". If the group is
		// found with a non-empty encryption text, the text is wrapped in parentheses. If the text
		// is empty, the result is empty, so the caller shows the bare hex journal id.
		String ret = "(?)";
		
		SJmoUniversalReplicatorJnlGrp urJnlGrp = jnlGrpInfo.getJnlGroup(jnlId);
		if(urJnlGrp != null){
			SJctrRemoteReplicationUtility remoteUtil = getComUtility().getRemoteReplicationUtility();
			String encryption = remoteUtil.getPairPropertyEncryptionString(urJnlGrp.getIEncrypt());
			if(!"".equals(encryption)){
				ret = "(" + encryption + ")";
			}else{
				ret = encryption;
			}
		}
		
		return ret;
	}
}
