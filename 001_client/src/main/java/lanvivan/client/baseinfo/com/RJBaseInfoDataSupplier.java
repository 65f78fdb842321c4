package lanvivan.client.baseinfo.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.common.Robj_interface_POOLInfoDetail;
import lanvivan.common.Robj_interface_POOLgetAOUVolRelationByPool;
import lanvivan.common.Robj_interface_RJSetGettingParamDevice;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.common.Robj_interface_RSGgetRsgs_OUT;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serversx.data.RJiVDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG_OUT;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationByPool_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationByPool_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_OUT;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo_OUT;
import lanvivan.serverux.dataimpl.PRMCLPRName;
import lanvivan.serverux.dataimpl.PRMSLPRName;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiALLLUSEInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RSGgetRsg;
import lanvivan.serverux.dataimpl.RSGgetRsgs_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;

/**
 * Caches server data in fields on first request and serves later calls from them until
 * clearAllCache resets them. The getters that sort their arrays do so because lookups later
 * binary-search them.
 */
public class RJBaseInfoDataSupplier extends RJBaseInfoAbsDataSupplier {

	/** Array of stored port information objects.
	 */
	protected Robj_interface_RJiPortInfoDetail[] portInfoDetail = null;

	/** Array of stored port attribute information objects.
	 */
	protected Robj_interface_RJiPortAttributeInfoDetail[] portAttrInfo = null;

	/** HashMap of stored port information classified objects.
	 */
	protected HashMap portInfoMap = null;

	/** HashMap of stored channel speed.
	 */
	protected HashMap channelSpeedMap = null;
	
	/** Array of stored CHA information objects.
	 */
	protected Robj_interface_RJiCHAInfoDetail[] chaInfo = null;

	/** Array of all PG index objects.
	 */
	protected Robj_interface_RJiPGIndex[] allPGIndex = null;

	/**Array of all LDKC object.
	 */
	protected Robj_interface_RJiLDKCIndex[] allLDKCIndex = null;

	/**Array of all CU object.
	 */
	protected Robj_interface_RJiCUIndex[] allCUIndex = null;

	/**A variable where the instance of LPRControler is stored.
	 */

	protected RJDataLPRControler lprController = null;

	/** HashMap which keeps Infomation about VDEV in PG if LDEV is belong to VDEV. */
	protected HashMap vdevLdevInfoMap = null;
	
	/** HashMap for informations in LUSE. */
	protected HashMap luseInfoMap = null;

	/**
	 * Filled and sorted by createLUSEInfoMap and binary-searched by getLUSEDetail.
	 */
	protected RJiLDEVInfoDetail3[] ldevLuseDetail = null;
	
	/** HashMap for DP-VOL info in POOL */
	protected HashMap aouInfoMap = null;

	private POOLgetAllPoolInfo allPoolInfo = null;
	private POOLgetPoolVolInfo[] poolVolInfo = null;
	private POOLgetAOUVolRelation[] aouVolInfo = null;
	
	public static final int POOL_KIND_NONE = 0;
	public static final int POOL_KIND_QS = 1;
	public static final int POOL_KIND_AOU = 2;
	
	private Robj_interface_RSGgetRsgs_OUT allRSGInfo = null;
	
	/**
	 * Matched case-insensitively against the tabName passed to getRsgName.
	 */
	private final String tabNameLdev = "LDEV";
	private final String tabNamePg = "PG";
	private final String tabNamePort = "PORT";

	/**Function for creating RJBaseInfoDataSupplier
	 *
	 * @param panel RJBasePanel
	 */
	public RJBaseInfoDataSupplier(RJBasePanel panel) {
		super(panel);
	}

	/** Function to operate at stopping.
	 */
	public void terminate(){
		super.terminate();
	}

	/** Transform information of the port into the port name.
	 *
	 * @param nPort Port ID of subject
	 * @param byPortMode Port information of subject
	 * @return Port name of subject
	 */
	public String getPortName(int nPort,byte[] byPortMode){
		return getChangeTbl().ChangePortName(nPort,byPortMode);
	}

	/** Conversion RAIDレベル in order to show by the RAID level name.
	 *
	 * @param nRAIDLevel RAID level of subject
	 * @return RAID level name of subject
	 */
	public String getRAIDLevelName(int nRAIDLevel){
		return getChangeTbl().getRAIDLevelName(nRAIDLevel);
	}

	/** Conversion エミュレーションタイプ in order to show by the emulation name.
	 *
	 * @param nEmulationType Emulation type of subject
	 * @return Emulation name of subject
	 */
	public String getEmulationTypeName(int nEmulationType){
		return getChangeTbl().getEmulationTypeName(nEmulationType);
	}

	/** Conversion ポートID in order to show by the fabric address.
	 *
	 * @param nPort Port ID of subject
	 * @return Fabric address or loop ID of subject
	 */
	public String getPortFibreAddress(int nPort){
		return getChangeTbl().ChangeFibreAdr(nPort);
	}

	/** Conversion ポートID in order to show by the fabric connection.
	 *
	 * @param nPort Port ID of subject
	 * @return Fabric connection status of subject
	 */
	public ArrayList getFabricConnection(int nPort){
		return getChangeTbl().ChangeFabricConnection(nPort);
	}

	/** Information retrieving function of the port.<br>
	 *  Function to obtain the information of all ports.
	 *  Returns the result immediately if there is the information already retrieved at an earlier time.
	 *
	 * @return Array of information of the port
	 */
	public Robj_interface_RJiPortInfoDetail[] getPortInfoDetail(){
		if(portInfoDetail == null){
			putLog("[BaseInfo]","[getPortInfoDetail]","no cache");
			try{
				/* wait control start */
				setWaitingDialogComponent();
				/* wait control end */
				portInfoDetail = controlPortPart.getPortInfoDetail();
				// The shallow clone is sorted, so the array handed back by controlPortPart keeps
				// its own order. If the fetch throws, the field stays null, null is returned after
				// the error message, and the next call fetches again.
				portInfoDetail = portInfoDetail.clone();
				Arrays.sort(portInfoDetail);
			}catch(RJDataException RJDataE){
				showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
			}finally{
				/* reset wait control start */
				resetWaitingDialogComponent();
				/* reset wait control end */
			}
		}else{
			putLog("[BaseInfo]","[getPortInfoDetail]","read for cache");
		}
		return portInfoDetail;
	}

	/**
	 * 指定したキーのポート情報を返す。キーは"BasicInfo/KindFibre"等を指定すること。<br>
	 *
	 * @param byKindNoKey ポート種別のキー
	 * @return 該当したプロトコルのポート情報
	 */
	public Robj_interface_RJiPortInfoDetail[] getPortInfoDetail(String byKindNoKey) {

		// Returns null for any key other than the four protocol keys.
		return (Robj_interface_RJiPortInfoDetail[])getPortInfoMap().get(byKindNoKey);

	}

	/**
	 * プロトコル毎のMapを作成する。<br>
	 * なお、以下のようなビットマッピングとHashMapのKeyとなるStringとの対応をとる。<br>
	 * Fibre(2) -> "BasicInfo/KindFibre"<br>
	 * Escon(1) -> "BasicInfo/KindESCON"<br>
	 * FICON(3) -> "BasicInfo/KindFICON"<br>
	 * FCoE(6) -> "BasicInfo/KindFCoE"<br>
	 * そのほかについてはKeyは取らない。<br>
	 *
	 * @return プロトコル毎のMap（キーはFibre,ESCON,FICON,FCoE）
	 */
	private HashMap getPortInfoMap() {

		if(portInfoMap == null){
			putLog("[BaseInfo]","[getPortInfoMap]","no cache");
			Robj_interface_RJiPortInfoDetail[] porInfoD = getPortInfoDetail();
			// With load factor 2, the four protocol keys fit without any resize.
			portInfoMap = new HashMap(5, 2f);
			ArrayList fibreA = new ArrayList();
			ArrayList esconA = new ArrayList();
			ArrayList ficonA = new ArrayList();
			ArrayList fcoeA = new ArrayList();

			for (int i = 0; i < porInfoD.length; i ++)
			{
				porInfoD[i].getSPort();

				// Ports with any other kind number are left out of every list.
				switch(porInfoD[i].getByPortKindNo()){
				case 2:
					/** FIBRE Port Situated **/
					fibreA.add(porInfoD[i]);
					break;

				case 1:
					/** ESCON Port Situated **/
					esconA.add(porInfoD[i]);
					break;

				case 3:
					/** FICON Port Situated **/
					ficonA.add(porInfoD[i]);
					break;

				case 6:
					//** FCoE Port Situated **//
					fcoeA.add(porInfoD[i]);
					break;
				}
			}

			// A zero-length typed array makes toArray return the right array type. Each of the
			// four keys always maps to an array, possibly empty, never null.
			Robj_interface_RJiPortInfoDetail[] emptyDet = new Robj_interface_RJiPortInfoDetail[0];
			Robj_interface_RJiPortInfoDetail[] portInfoDet;

			/** put instances of Fibre port information **/
			portInfoDet = (Robj_interface_RJiPortInfoDetail[]) fibreA.toArray(emptyDet);
			portInfoMap.put("BasicInfo/KindFibre", portInfoDet);

			/** put **/
			portInfoDet = (Robj_interface_RJiPortInfoDetail[]) esconA.toArray(emptyDet);
			portInfoMap.put("BasicInfo/KindESCON", portInfoDet);

			/** put **/
			portInfoDet = (Robj_interface_RJiPortInfoDetail[]) ficonA.toArray(emptyDet);
			portInfoMap.put("BasicInfo/KindFICON", portInfoDet);

			/** put **/
			portInfoDet = (Robj_interface_RJiPortInfoDetail[]) fcoeA.toArray(emptyDet);
			portInfoMap.put("BasicInfo/KindFCoE", portInfoDet);

		}else{
			putLog("[BaseInfo]","[getPortInfoMap]","read for cache");
		}
		return portInfoMap;
	}

	/** Information retrieving function of the port attribute<br>.
	 *  Function to obtain information of the port attribute,
	 *  Brings back the result immediately if there is one retrieved at an earlier time.
	 *
	 * @return Array of information of the port attribute
	 */
	public Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail(){
		if(portAttrInfo == null){
			putLog("[BaseInfo]","[getPortAttributeInfoDetail]","no cache");
			try{
				/* wait control start */
				setWaitingDialogComponent();
				/* wait control end */
				portAttrInfo = controlPortPart.getPortAttributeInfoDetail();
				portAttrInfo = portAttrInfo.clone();
				// Sorted by natural order so getPortAttributeInfoDetail(portInd) can binary-search
				// it.
				Arrays.sort(portAttrInfo);
			}catch(RJDataException RJDataE){
				showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
			}finally{
				/* reset wait control start */
				resetWaitingDialogComponent();
				/* reset wait control end */
			}
		}else{
			putLog("[BaseInfo]","[getPortAttributeInfoDetail]","read for cache");
		}
		return portAttrInfo;
	}

	/** Function to obtain the information of the specified port.
	 *
	 * @param portInd Index of port
	 * @return Port attribute information object of the specified port
	 */
	public Robj_interface_RJiPortAttributeInfoDetail getPortAttributeInfoDetail(Robj_interface_RJiPortIndex portInd){
		Robj_interface_RJiPortAttributeInfoDetail result = null;
		Robj_interface_RJiPortAttributeInfoDetail[] portAttrs = getPortAttributeInfoDetail();

		// Binary search only works because getPortAttributeInfoDetail sorted the array by natural
		// order. It relies on an attribute entry comparing against a port index. Returns null when
		// the port is absent.
		int index = Arrays.binarySearch(portAttrs,portInd);
		if(index >= 0){
			result = portAttrs[index];
		}
		return result;
	}

	/** Function to obtain the path information of the specified port.
	 *
	 * @param portInd Index of port
	 * @return LU path index object of the specified port
	 */
	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(Robj_interface_RJiPortIndex portInd){
		Robj_interface_RJiLUPathIndex[] lupaths = null;
		try{
			/* wait control start */
			setWaitingDialogComponent();
			/* wait control end */
			lupaths = controlPathPart.getLUPathIndex(portInd);
			// Not cached: every call goes to the server.
			lupaths = lupaths.clone();
			Arrays.sort(lupaths);
		}catch(RJDataException RJDataE){
			showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
		}finally{
			/* reset wait control start */
			resetWaitingDialogComponent();
			/* reset wait control end */
		}
		return lupaths;
	}

	/** Function to get information of the port and the Chassis.
	 *  Function to obtain information on the port and the Chassis
	 *  of all the ports, sort them by the name of the port.
	 *  Bring back the result immediately if it is the one which retrieved at an earlier time.
	 *
	 * @return Array of the port and the Chassis information
	 */
	public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail(){
		if(chaInfo == null){
			putLog("[BaseInfo]","[getCHAInfoDetail]","no cache");
			try{
				/* wait control start */
				setWaitingDialogComponent();
				/* wait control end */
				chaInfo = controlPortPart.getCHAInfoDetail();
				chaInfo = chaInfo.clone();
				// Sorted by display name so getCHAInfoDetail(int) can binary-search with the same
				// comparator.
				CHAComparetor comparetor = new CHAComparetor();
				Arrays.sort(chaInfo,comparetor);
			}catch(RJDataException RJDataE){
				showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
			}finally{
				/* reset wait control start */
				resetWaitingDialogComponent();
				/* reset wait control end */
			}
		}else{
			putLog("[BaseInfo]","[getCHAInfoDetail]","read for cache");
		}
		return chaInfo;
	}

	/** Function to get information of the port and the Chassis
	 *  specified by the port ID.
	 *
	 * @param portID ポートID
	 * @return Port and the Chassis information object
	 */
	private Robj_interface_RJiCHAInfoDetail getCHAInfoDetail(int portID){
		Robj_interface_RJiCHAInfoDetail result = null;
		Robj_interface_RJiCHAInfoDetail[] chaInfoDetails = getCHAInfoDetail();
		// A port can map to several CHA names. Returns null when none is present.
		String[] chaNames = getChangeTbl().getPortIDtoCHA(portID);
		if(chaNames == null){
			return null;
		}
		RJiCHAInfoDetail chaInfoSearchObj = new RJiCHAInfoDetail();
		int index;
		CHAComparetor comparetor = new CHAComparetor();
		for(int i=0;i<chaNames.length;i++){
			chaInfoSearchObj.strCHADisplayName = chaNames[i];
			// Must use the same CHAComparetor that sorted chaInfo. The candidate names are tried
			// in order, and the first CHA found wins.
			index = Arrays.binarySearch(chaInfoDetails,chaInfoSearchObj,comparetor);
			if(index >= 0){
				result = chaInfoDetails[index];
				break;
			}
		}
		return result;
	}

	/** Transform ポートID in order to show by the port name.
	 *
	 * @param nPort Port ID of subject
	 * @return Port name of subject
	 */
	public String getPortName(int nPort){
		Robj_interface_RJiCHAInfoDetail chaInfoDetail = getCHAInfoDetail(nPort);
		if(chaInfoDetail == null){
			return null;
		}
		return getPortName(nPort,chaInfoDetail.getByCHAModeBit());
	}

	/** Function to get index information of all PG<br>
	 * Obtains the information of all the PG index, sort them by the name of the PG.
	 *  Bring back the result immediately if it is the one which retrieved at an earlier time.
	 *
	 * @return Array of PG index object
	 */
	public Robj_interface_RJiPGIndex[] getPGIndex(){
		if(allPGIndex == null){
			putLog("[BaseInfo]","[getPGIndex]","no cache");
			try{
				/* wait control start */
				setWaitingDialogComponent();
				/* wait control end */

				allPGIndex = controlPGPart.getPGIndex();
				allPGIndex = allPGIndex.clone();
				Arrays.sort(allPGIndex);
			}catch(RJDataException RJDataE){
				showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
			}finally{
				/* reset wait control start */
				resetWaitingDialogComponent();
				/* reset wait control end */
			}
		}else{
			putLog("[BaseInfo]","[getPGIndex]","read for cache");
		}
		return allPGIndex;
	}

	/** Obtains information of all PG index on the SLPR specified byRJSetGettingParamDevice.
	 * Obtains information of all the PG index, sort them by the name of the PG on the SLPR.
	 *
	 * @param sgParamDevice SLPR
	 * @return Array of PG index object
	 */
	public Robj_interface_RJiPGIndex[] getPGIndex(Robj_interface_RJSetGettingParamDevice sgParamDevice){
		Robj_interface_RJiPGIndex[] pgIndex = null;
		try{
			/* wait control start */
			setWaitingDialogComponent();
			/* wait control end */

			pgIndex = controlPGPart.getPGIndex(sgParamDevice);
			pgIndex = pgIndex.clone();
			Arrays.sort(pgIndex);
		}catch(RJDataException RJDataE){
			showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
		}finally{
			/* reset wait control start */
			resetWaitingDialogComponent();
			/* reset wait control end */
		}
		return pgIndex;
	}

	/** Function to get index information of all LDKC<br>
	 * Obtains information of all the LDKC index.
	 *  Bring back the result immediately if it is the one which retrieved at an earlier time.
	 *
	 * @return Array of LDKC index object
	 */
	public Robj_interface_RJiLDKCIndex[] getLDKCIndex(){
		if(allLDKCIndex == null){
			putLog("[BaseInfo]","[getLDKCIndex]","no cache");
			try{
				/* wait control start */
				setWaitingDialogComponent();
				/* wait control end */

				allLDKCIndex = controlLDEVPart.getLDKCIndex();
				allLDKCIndex = allLDKCIndex.clone();

				Arrays.sort(allLDKCIndex);
			}catch(RJDataException RJDataE){
				showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
			}finally{
				/* reset wait control start */
				resetWaitingDialogComponent();
				/* reset wait control end */
			}
		}else{
			putLog("[BaseInfo]","[getLDKCIndex]","read for cache");
		}
		return allLDKCIndex;
	}

	/** Function to get index information of all CU<br>
	 * Obtains information of all the CUs.
	 *  Bring back the result immediately if it is the one which retrieved at an earlier time
	 *
	 * @return Array of CU index object
	 */
	public Robj_interface_RJiCUIndex[] getCUIndex(){
		if(allCUIndex == null){
			putLog("[BaseInfo]","[getCUIndex]","no cache");
			try{
				/* wait control start */
				setWaitingDialogComponent();
				/* wait control end */

				Robj_interface_RJiLDKCIndex[] allLDKCIndex = getLDKCIndex();
				allCUIndex = controlLDEVPart.getCUIndex(allLDKCIndex);
				allCUIndex = allCUIndex.clone();
				Arrays.sort(allCUIndex);
			}catch(RJDataException RJDataE){
				showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
			}finally{
				/* reset wait control start */
				resetWaitingDialogComponent();
				/* reset wait control end */
			}
		}else{
			putLog("[BaseInfo]","[getCUIndex]","read for cache");
		}
		return allCUIndex;
	}

	/** Obtains information of all CU index in the specified LDKC.
	 * Obtains information of all the CU index in the specified LDKC.
	 *  Get the supported information from the inside of all the CU index.
 	 *
	 * @param ldkcIndex Index object of the specified LDKC.
	 * @return Array of CU index object
	 */
	public Robj_interface_RJiCUIndex[] getCUIndex(Robj_interface_RJiLDKCIndex ldkcIndex){
		Robj_interface_RJiCUIndex[] tmpCU = getCUIndex();
		ArrayList resultCU = new ArrayList();
		for(int i=0;i<tmpCU.length;i++){
			// Returns an empty array when the LDKC has no CU.
			if(tmpCU[i].getSLDKC() == ldkcIndex.getSLDKC()){
				resultCU.add(tmpCU[i]);
			}
		}

		return (Robj_interface_RJiCUIndex[])resultCU.toArray(new Robj_interface_RJiCUIndex[0]);
	}

	/**Obtains information of the LDEV index which belongs to the specified CU.<br>
	 * Obtains information of the LDEV index which belongs to the specified CU.<br>
	 *  This function can be used from where other function is not used.
	 *
	 * @param cuIndex Index object of the specified CU
	 * @return Array of the LDEV index object which belongs to the specified CU
	 */
	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiCUIndex cuIndex){
		Robj_interface_RJiLDEVIndex[] ldevIndex = null;
		try{
			/* wait control start */
			setWaitingDialogComponent();
			/* wait control end */
			ldevIndex = controlLDEVPart.getLDEVIndex(cuIndex);
			ldevIndex = ldevIndex.clone();
			Arrays.sort(ldevIndex);
		}catch(RJDataException RJDataE){
			showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
		}finally{
			/* reset wait control start */
			resetWaitingDialogComponent();
			/* reset wait control end */
		}
		return ldevIndex;
	}

	/** Obtains information of the LDEV index of the specified PG.
	 * Obtains information of the LDEV index of the specified PG.
	 *  This function can be used from where other function is not used.
	 *
	 * @param pgIndex Index object of the specified PG
	 * @return Array of the LDEV index which belongs to the specified PG
	 */
	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_RJiPGIndex pgIndex){
		// The single PG is wrapped because the request takes an array.
		Robj_interface_RJiPGIndex[] pgIndexArray = {pgIndex};
		Robj_interface_RJiLDEVIndex[] ldevIndex = null;
		try{
			/* wait control start */
			setWaitingDialogComponent();
			/* wait control end */
			ldevIndex = controlLDEVPart.getLDEVIndex(pgIndexArray);
			ldevIndex = ldevIndex.clone();
			Arrays.sort(ldevIndex);
		}catch(RJDataException RJDataE){
			showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
		}finally{
			/* reset wait control start */
			resetWaitingDialogComponent();
			/* reset wait control end */
		}
		return ldevIndex;
	}

	/**Obtains VopenInfo from the LDEVIndex. Allows to set GettingParamDevice.<br>
	 *
	 * @param ldevIndex LDEVIndex array. This parameter should not be null or blank array.
	 * @return RJiLDEVInfoDetail3[] Brings back the result from DataInformation.
	 */
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] ldevIndex,
			Robj_interface_RJSetGettingParamLDEV sgParamLDEV){

		// client <-> rmi
		RJiLDEVInfoDetail3[] luDetail = null;
		// There is no catch here: failures propagate to the caller after the wait dialog is reset.
		try{
			/* wait control start */
			setWaitingDialogComponent();
			/* wait control end */

			// parameter
			DKCgetLDEVInfoDetail_IN get_ldev_detail = new DKCgetLDEVInfoDetail_IN();
			get_ldev_detail.setRJiLDEVIndex(ldevIndex);
			get_ldev_detail.setGettingParamLDEV(sgParamLDEV);
			// Same sequence as the other server calls: waitControl, the request, confirm, then
			// getDataInfExData reads the reply.
			waitControl();
			controller.getDataInfEx(get_ldev_detail);
			// result
			confirm("getLDEVInfoDetail");
			DKCgetLDEVInfoDetail_OUT get_ldev_detail_out =
				(DKCgetLDEVInfoDetail_OUT)controller.getDataInfExData();
			luDetail = (RJiLDEVInfoDetail3[])get_ldev_detail_out.getLDEVInfoDetail();
			// Sorted in place so getLUSEDetail can binary-search ldevLuseDetail.
			Arrays.sort(luDetail);
		}finally{
			/* reset wait control start */
			resetWaitingDialogComponent();
			/* reset wait control end */
		}
		return luDetail;
	}

	/**
	 * Obtains VopenInfo from the LDEVIndex..<br>
	 * The RJSetGettingParamLDEV is set true to BAll.<br>
	 *
	 * @param ldevIndex LDEVIndex array. This parameter should not be null or blank array.
	 * @return RJiLDEVInfoDetail3[] Brings back the result from DataInformation.
	 */
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] ldevIndex){
		Robj_interface_RJSetGettingParamLDEV sgParamLDEV = new RJSetGettingParamLDEV();
		// BAll set to true asks for all LDEV items.
		sgParamLDEV.setBAll(true);

		return getLDEVInfoDetail(ldevIndex,sgParamLDEV);
	}

	/**Obtains information from the VDEV index.<br>
	 * Obtains VDEV information from array of VDEV. Argument should be array and should not be null.
	 *
	 * @param vdevIndexs Array of VDEV index object.
	 * @return Array of VDEV information object.
	 */
	public Robj_interface_RJiVDEVInfoDetail[] getVDEVInfoDetail(Robj_interface_RJiVDEVIndex[] vdevIndexs){
		Robj_interface_RJiVDEVInfoDetail[] vdevInfo = null;
		try{
			/* wait control start */
			setWaitingDialogComponent();
			/* wait control end */
			vdevInfo = controlPGPart.getVDEVInfoDetail(vdevIndexs);
			vdevInfo = vdevInfo.clone();
			Arrays.sort(vdevInfo);
		}catch(RJDataException RJDataE){
			showErrorMessage(RJDataE.getErrPart(),RJDataE.getErrCode());
		}finally{
			/* reset wait control start */
			resetWaitingDialogComponent();
			/* reset wait control end */
		}
		return vdevInfo;
	}

	/**
	 * VDEVから割当されたLDEVの情報を抜き出してHashMapに保持する。<br>
	 * 他の処理の度にVDEVからLDEVの情報を抜き出す手間を省く。<br>
	 *
	 * @param luseDetails LDEV情報配列
	 */
	public void creatVDEVLDEVInfoMap(RJiLDEVInfoDetail3[] luseDetails){
		// The map is replaced on every call and stays empty for null or empty input. With load
		// factor 8 it does not resize below 128 entries.
		vdevLdevInfoMap = new HashMap(16, 8f);
		if(luseDetails != null && luseDetails.length > 0){
			// A set is used so repeated VDEV entries are sent once.
			HashSet hsVdevIndex = new HashSet(32, 8f);
			for(int i = 0; i < luseDetails.length; i++){
				RJiVDEVIndex vdevIndex = new RJiVDEVIndex();
				vdevIndex.setVDEVIndex(luseDetails[i].getIFB4(), luseDetails[i].getIPG(),luseDetails[i].getIVDEV());
				hsVdevIndex.add(vdevIndex);
			}
			Robj_interface_RJiVDEVIndex[] vdev =
				(Robj_interface_RJiVDEVIndex[])new ArrayList(hsVdevIndex).toArray(
				(new Robj_interface_RJiVDEVIndex[0]));

			Robj_interface_RJiVDEVInfoDetail[] allVdevInfo = getVDEVInfoDetail(vdev);

			for(int i = 0; i < allVdevInfo.length; i++){
				Robj_interface_RJiVDEVLDEVInfoDetail[] vdevLdevInfo = allVdevInfo[i].getObjVDEVLDEVInfo();
				for(int j = 0; j < vdevLdevInfo.length; j++){
					// LDEVs with status 3 are not kept
					if(vdevLdevInfo[j].getByLDEVStatus() != 3){
						// Each entry is stored as both key and value. getVDEVLDEVInfoDetail looks
						// entries up with an RJiLDEVInfoDetail3, so a hit depends on the two types
						// hashing and comparing equal for the same LDEV.
						vdevLdevInfoMap.put(vdevLdevInfo[j], vdevLdevInfo[j]);
					}
				}
			}
		}
	}

	public Robj_interface_RJiVDEVLDEVInfoDetail getVDEVLDEVInfoDetail(RJiLDEVInfoDetail3 luDetail){
		// creatVDEVLDEVInfoMap must have run first. The map is null before that and after
		// clearAllCache.
		return (Robj_interface_RJiVDEVLDEVInfoDetail)vdevLdevInfoMap.get(luDetail);
	}

	/**
	 * PGステータスを取得する。<br>
	 *
	 * @param pgIndexs PGindex
	 * @return PGステータス
	 */
	public DKCgetLDEVStatusByPG[] getLDEVStatusByPG(RJiPGIndex[] pgIndexs){
		try{
			DKCgetLDEVStatusByPG[] pgstatus = null;
			// parameter
			DKCgetLDEVStatusByPG_IN dkcGetLDEVStatusByPG_IN = new DKCgetLDEVStatusByPG_IN(pgIndexs);
			waitControl();
			controller.getDataInfEx(dkcGetLDEVStatusByPG_IN);
			// result
			confirm("getLDEVStatusByPG");
			DKCgetLDEVStatusByPG_OUT dkcGetLDEVStatusByPG_OUT =
				(DKCgetLDEVStatusByPG_OUT)controller.getDataInfExData();
			// The reply array is cloned before sorting, so the reply object keeps its order.
			pgstatus = dkcGetLDEVStatusByPG_OUT.getDataObject().clone();
			Arrays.sort(pgstatus);
			return pgstatus;
		}finally{
		}
	}

	public Robj_interface_RSGgetRsgs_OUT getAllRSGInfo(){
		Robj_interface_RSGgetRsgs_OUT ret = null;
		RSGgetRsgs_IN rsgIn = new RSGgetRsgs_IN();
		waitControl();
		controller.getDataInfEx((SanRmiInputInterface)rsgIn);
		confirm("getAllRSGInfo");
		ret = (Robj_interface_RSGgetRsgs_OUT)controller.getDataInfExData();
		// Kept for getLdevRSG, getPgRSG and getPortRSG. This method itself always asks the server.
		allRSGInfo = ret;
		return ret;
	}

	/**
	 * LDEVのステータスを取得する。<br>
	 *
	 * @param rji  LDEVIndex配列
	 * @return LDEVステータス
	 */
	public LUNMgetLDEVStatus[] getLDEVStatusInfo(Robj_interface_RJiLDEVIndex[] rji) {
		try{
			LUNMgetLDEVStatus[] status = null;
			// parameter
			LUNMgetLDEVStatus_IN getLDEVStatusIn = new LUNMgetLDEVStatus_IN(rji);
			waitControl();
			controller.getDataInfEx(getLDEVStatusIn);
			// result
			confirm("getLDEVStatusInfo");
			//send back only need data !!
			LUNMgetLDEVStatus_OUT getLDEVStatusOut = (LUNMgetLDEVStatus_OUT)controller.getDataInfExData();
			status = getLDEVStatusOut.getDataObject().clone();
			Arrays.sort(status);
			return status;
		}finally{
		}
	}

	/** Information retrieving function of all LUSE Res.<br>
	 * Function to obtain the information of all LUSE.
	 */
	public Robj_interface_RJiLUSEInfoDetail[] getAllLUSEInfoDetail(){
		try{
			Robj_interface_RJiLUSEInfoDetail[] rjLuseInfoDetail = null;
			// parameter
			RJiALLLUSEInfoDetail_IN rjLUSEDetail_In = new RJiALLLUSEInfoDetail_IN();
			waitControl();
			controller.getDataInfEx(rjLUSEDetail_In);

			// result
			confirm("getPoolVolInfo");
			RJiLUSEInfoDetail_OUT rjLUSEDetail_OUT =
				(RJiLUSEInfoDetail_OUT)controller.getDataInfExData();
			rjLuseInfoDetail = (Robj_interface_RJiLUSEInfoDetail[])rjLUSEDetail_OUT.getDataObject().clone();
			return rjLuseInfoDetail;
		}finally{
		}
	}

	/**
	 *	VOPEN LDEV情報を取得する。LUSE情報も含む。
	 */
	public void createLUSEInfoMap()
	{
			ArrayList allLuse = new ArrayList();	//LUSE内VOPENLDEV

			Robj_interface_RJiLUSEInfoDetail[] luseDetails = getAllLUSEInfoDetail();
			// With load factor 4 the map does not resize below 64 entries.
			luseInfoMap = new HashMap(16, 4f);

			//LUSE Res
			for (int i = 0; i < luseDetails.length; i ++){

				Robj_interface_RJiLDEVIndex[] index =  luseDetails[i].getObjLUSEIndex();
				for(int j = 0; j < index.length; j++){
					// Every member LDEV maps to its whole LUSE entry, so any member finds the
					// group.
					luseInfoMap.put(index[j], luseDetails[i]);
				}

				//LDEV+All
				allLuse.addAll(Arrays.asList(luseDetails[i].getObjLUSEIndex()));
			}
			// Details of all LUSE members are fetched in one request and kept sorted for
			// getLUSEDetail.
			ldevLuseDetail = getLDEVInfoDetail((Robj_interface_RJiLDEVIndex[])allLuse.toArray(
															new Robj_interface_RJiLDEVIndex[0]));
	}

	public Robj_interface_RJiLDEVIndex[] getLUSEIndex(Robj_interface_RJiLDEVIndex vopenIndex){

		Robj_interface_RJiLDEVIndex[] result = null;

		if(luseInfoMap != null){
			putLog("[BaseInfo]","[getLUSEIndex]","read for cache");
			// Returns null before createLUSEInfoMap has run. vopenIndex must be a member of some
			// LUSE.
			result = ((Robj_interface_RJiLUSEInfoDetail)luseInfoMap.get(
					vopenIndex)).getObjLUSEIndex();
		}else{
			putLog("[BaseInfo]","[getLUSEIndex]","no cache");
		}
		return result;
	}

	public RJiLDEVInfoDetail3[] getLUSEDetail(Robj_interface_RJiLDEVIndex vopenIndex){

		RJiLDEVInfoDetail3[] result = null;
		ArrayList luse = new ArrayList();


		if(luseInfoMap != null){
			putLog("[BaseInfo]","[getLUSEDetail]","read for cache");
			Robj_interface_RJiLDEVIndex[] index = ((Robj_interface_RJiLUSEInfoDetail)luseInfoMap.get(
					vopenIndex)).getObjLUSEIndex();
			for(int i = 0; i < index.length; i++){
				// Binary search needs ldevLuseDetail sorted, which getLDEVInfoDetail does. It also
				// relies on a detail entry comparing against a plain LDEV index. Members with no
				// detail are silently left out.
				int result_index = Arrays.binarySearch(ldevLuseDetail, index[i]);
				if(result_index >= 0){
					luse.add(ldevLuseDetail[result_index]);
				}
			}
			result = (RJiLDEVInfoDetail3[])luse.toArray(new RJiLDEVInfoDetail3[0]);
		}else{
			putLog("[BaseInfo]","[getLUSEDetail]","no cache");
		}
		return result;
	}

	/**
	 * Pool Volの情報を取得する。<br>
	 * {@link POOLgetAOUVolRelation}をMapに保持する。<br>
	 *
	 * @param luseDetails LDEV情報配列
	 */
	public void createRelationInfoMap(RJiLDEVInfoDetail3[] luseDetails){
		ArrayList pVOL = new ArrayList();

		if(luseDetails != null && luseDetails.length > 0){
			for(int i = 0; i < luseDetails.length; i++){
				//DP-VOL?
				if(luseDetails[i].isAOUVvol()){
						pVOL.add(luseDetails[i]);
				}
			}
		}

		//if find Pool VOL!!
		if(!pVOL.isEmpty()){

			//Pool Vol info.
			Robj_interface_RJiLDEVIndex[] ldevIndex =
				(Robj_interface_RJiLDEVIndex[])pVOL.toArray(
								new Robj_interface_RJiLDEVIndex[0]);
			POOLgetAOUVolRelation[] rltInfo = getAOUVolRelation(ldevIndex);
			aouInfoMap = new HashMap(16, 4f);
			for(int i = 0; i < rltInfo.length; i++){
				// Replies are paired with request volumes by position. This assumes the reply
				// holds one relation per requested volume, in request order.
				aouInfoMap.put(ldevIndex[i], rltInfo[i]);
			}
		}
	}

	public POOLgetAOUVolRelation getRelation(Robj_interface_RJiLDEVIndex index){
		POOLgetAOUVolRelation result = null;

		if(aouInfoMap != null){
			putLog("[BaseInfo]","[getRelation]","read for cache");
			result = (POOLgetAOUVolRelation)aouInfoMap.get(index);
		}else{
			putLog("[BaseInfo]","[getRelation]","no cache");
		}

		// On a miss, or with no map, a single relation is fetched and not added to the map.
		if(result == null){
			//fetch one info.
			POOLgetAOUVolRelation[] relInfo = getAOUVolRelation(
							new Robj_interface_RJiLDEVIndex[]{index});
			result = relInfo[0];
		}
		return result;
	}

	/** Information retrieving function for all pool information.<br>
	 */
	protected POOLgetAllPoolInfo getAllPoolInfo(){

		// operate management unit(SAN)
		try{
			// This method does not cache. getPoolList keeps the result in the field of the same
			// name.
			POOLgetAllPoolInfo allPoolInfo = null;
			// parameter
			POOLgetAllPoolInfo_IN allPoolInfo_In = new POOLgetAllPoolInfo_IN();
			waitControl();
			controller.getDataInfEx(allPoolInfo_In);
			// result
			confirm("getAllPoolInfo");
			//send back only need data !!
			POOLgetAllPoolInfo_OUT allPoolInfo_OUT =
				(POOLgetAllPoolInfo_OUT)controller.getDataInfExData();
			allPoolInfo = allPoolInfo_OUT.getDataObject();
			return allPoolInfo;
		}finally{
		}
	}

	/** Information retrieving function for one POOL Res.<br>
	 * Function to obtain information of POOL Res within one pool.
	 */
	public POOLgetPoolVolInfo getPoolVolInfo(POOLIndex poIndex){
		// operate management unit(SAN)
		try{
			POOLIndex[] poolIndex = {poIndex};
			// parameter
			POOLgetPoolVolInfo_IN poolVolInfo_In = new POOLgetPoolVolInfo_IN(poolIndex);
				waitControl();
			controller.getDataInfEx(poolVolInfo_In);
			// result
			confirm("getPoolVolInfo");
			//send back only need data !!
			POOLgetPoolVolInfo_OUT poolVolInfo_OUT =
				(POOLgetPoolVolInfo_OUT)controller.getDataInfExData();
			// The reply is kept in poolVolInfo. Only one pool is requested, so the first entry is
			// returned.
			poolVolInfo = poolVolInfo_OUT.getDataObject().clone();
			return poolVolInfo[0];
		}finally{
		}
	}

	/** Obtains the LDEV indexes of the DP-VOLs related to the specified pool.<br>
	 */
	public Robj_interface_RJiLDEVIndex[] getLDEVIndex(Robj_interface_POOLIndex poIndex){
		Robj_interface_POOLIndex[] poolIndex = {poIndex};

		Robj_interface_POOLgetAOUVolRelationByPool[] rltInfo = null;
		// parameter
		POOLgetAOUVolRelationByPool_IN rltInfByPoolIn =
				new POOLgetAOUVolRelationByPool_IN(poolIndex);
		waitControl();
		controller.getDataInfEx(rltInfByPoolIn);
		// result
		confirm("getAOUVolRelation");
		POOLgetAOUVolRelationByPool_OUT rltInfByPoolOut =
				(POOLgetAOUVolRelationByPool_OUT)controller.getDataInfExData();
		rltInfo = ((Robj_interface_POOLgetAOUVolRelationByPool[])
		rltInfByPoolOut.getDataObject().clone());
		// One pool was requested, so only the first relation is read.
		return rltInfo[0].getAouVol();
	}

	/** Relation information Acquisition method<br>
	 * Function to obtain relation information of the specified volumes.
	 */
	protected POOLgetAOUVolRelation[] getAOUVolRelation(Robj_interface_RJiLDEVIndex[] newVDev){
		// operate management unit(SAN)
		try{
			// parameter
			POOLgetAOUVolRelationEx_IN aouVolRelation_In
			 = new POOLgetAOUVolRelationEx_IN(newVDev);
			waitControl();
			controller.getDataInfEx(aouVolRelation_In);
			// result
			confirm("getAOUVolRelation");
			//send back only need data !!
			POOLgetAOUVolRelationEx_OUT aouVolRelation_OUT =
				(POOLgetAOUVolRelationEx_OUT)controller.getDataInfExData();
			// aouVolInfo keeps only the latest reply.
			aouVolInfo =
				(POOLgetAOUVolRelation[])aouVolRelation_OUT.getDataObject().clone();
			return aouVolInfo;
		}finally{
		}
	}

	/** Information retrieving function of all Pool Res.<br>
	 * Function to obtain information for all POOL resource.<br>
	 */
	public Robj_interface_POOLInfoDetail[] getPoolList(){
		try{
			Robj_interface_POOLInfoDetail[] poolInfoDetails = null;
			/**Pool information acquisitionNecessity of judgment**/
			// Is an initial value (null) yet?
			if(allPoolInfo == null){
				putLog("[BaseInfo]","[getPoolList]","no cache");

			// Pool info is fetched once and reused until clearAllCache.
			allPoolInfo = getAllPoolInfo();
			}else{
			putLog("[BaseInfo]","[getPoolList]","read for cache");
		}

			// The clone is sorted, so the cached pool array keeps its order. PoolComparetor casts
			// the elements to POOLIndex.
			poolInfoDetails = (Robj_interface_POOLInfoDetail[])allPoolInfo.getObjPoolInfo().clone();

		  //gets poolid sort.
			Arrays.sort(poolInfoDetails,new PoolComparetor());
			return poolInfoDetails;
		}finally{
		}
	}

	/**
	 * Get Channel Speed(in HashMap).<br>
	 * 
	 */
	public void creatChannelSpeedMap() {

		String str = "";
		
		str = RJcGuide.text("BasicInfo/HostSpeed1");
		channelSpeedMap = new HashMap();
		channelSpeedMap.put(new Byte("1"),str);
		str = RJcGuide.text("BasicInfo/HostSpeed2");
		channelSpeedMap.put(new Byte("2"),str);
		str = RJcGuide.text("BasicInfo/HostSpeed3");
		channelSpeedMap.put(new Byte("3"),str);
		str = RJcGuide.text("BasicInfo/HostSpeed4");
		channelSpeedMap.put(new Byte("4"),str);
		str = RJcGuide.text("BasicInfo/HostSpeed5");
		channelSpeedMap.put(new Byte("5"),str);
		str = RJcGuide.text("BasicInfo/HostSpeed7");
		channelSpeedMap.put(new Byte("7"),str);
		str = RJcGuide.text("BasicInfo/HostSpeed6");
		// The text key numbers do not follow the byte codes. Code 10 shows HostSpeed6, code 7
		// shows HostSpeed7 and code 16 shows HostSpeed8. Keys are Byte objects, so lookups must
		// use a Byte; an Integer key never matches.
		channelSpeedMap.put(new Byte("10"),str);
		str = RJcGuide.text("BasicInfo/HostSpeed8");
		channelSpeedMap.put(new Byte("16"),str);

	}
	
	/**
	 * Channel SpeedをHashMapで取得する。
	 * @return Channel SpeedList
	 */
	public HashMap getChannelSpeedMap() {
		// Null until creatChannelSpeedMap runs, and again after clearAllCache.
		return channelSpeedMap;
	}
	
	

	/** Method that clears all the cache retained as the class member.
	 */
	public void clearAllCache(){
		// Every cached field is reset, so the next getter calls go back to the server. The channel
		// speed map and the LPR controller must be built again as well.
		portInfoDetail = null;
		portAttrInfo = null;
		portInfoMap = null;
		channelSpeedMap = null;
		chaInfo = null;
		lprController = null;
		allPGIndex = null;
		allLDKCIndex = null;
		allCUIndex = null;
		vdevLdevInfoMap = null;
		luseInfoMap = null;
		poolVolInfo = null;
		aouVolInfo = null;
		allPoolInfo = null;
		aouInfoMap = null;
		ldevLuseDetail = null;
		
		allRSGInfo = null;

		putLog("[BaseInfo]","[clear]","ALL cache");
	}

	/**
	 * Function that brings back the LPR controller instance.<br>
	 * Interface for other functions.
	 *
	 * - RJDataLPRControler
	 */
	public RJDataLPRControler getLPRControler()	{
		// The controller is fetched once and reused until clearAllCache.
		if(lprController==null){
			waitControl();
			/* Client<->Data */
			controller.getLPRControler();
				confirm("getLPRControler");
			/* Data<->Server */
			lprController = controller.getLPRControlerData();
		}
		return lprController;
	}

	/** Procedure to confirm that log on client is done as the administer.<br>
	 *
	 * @return Log on authority (Administer or not)
	 */
	public boolean isAdministrator(){
		return controller.getRMIObject().isAdministrator();
	}

	/** LPR controller has to be established->it has to be followed by the place which use it.<br>
	 * Function to obtain all SLPR numbers.<br>
	 * It returns the result immediately if the SLPR number retrieved to LPR controller before exists.<br>
	 *
	 * - SLPR
	 */
	public short[] getAllSlpr(){
		RJDataLPRControler lprController = getLPRControler();
		short slrps[] = null;
		// if user is not admin
		if(lprController.isAdministrator()==false){
			slrps = new short[1];
			slrps[0] = (short)lprController.getSLPR();
		// if user is admin
		}else{
			slrps = lprController.getAllSLPR();
		}
		return slrps;
	}

	/** Function to get SLPR arranged on the card<br>
	 *
	 * - ArrayList - PRMSLPRName Class
	 */
	public ArrayList getSlprList(){
		ArrayList slprName = new ArrayList();
		RJDataLPRControler lprController = getLPRControler();
		short slprArray[] = getAllSlpr();

		for(int nSlpr=0;nSlpr<slprArray.length;nSlpr++){
			PRMSLPRName slpr = new PRMSLPRName();
			slpr.nID = slprArray[nSlpr];
			slpr.strName = lprController.getSLPRNoToName(slprArray[nSlpr]);
			slprName.add(slpr);
		}

		return slprName;
	}

	/**
	 * Function to get CLPR arranged on the card<br>
	 *
	 * - RJDataLPRControler
	 * - getAllSlpr
	 * - ArrayList - PRMCLPRName Class
	 * - PRMCLPRName
	 */
	public ArrayList getClprList(){
		ArrayList clprName = new ArrayList();
		RJDataLPRControler lprController = getLPRControler();
		short slprArray[] = getAllSlpr();

		for(int nSlpr = 0; nSlpr<slprArray.length; nSlpr++){
			// CLPRs of all visible SLPRs are gathered into one flat list that does not record
			// which SLPR each belongs to.
			short clprArray[] = lprController.getAllCLPR(slprArray[nSlpr]);
			for(int nClpr = 0; nClpr<clprArray.length; nClpr++){
				PRMCLPRName clpr = new PRMCLPRName();
				clpr.nID = clprArray[nClpr];
				clpr.strName = lprController.getCLPRNoToName(clprArray[nClpr]);
				clprName.add(clpr);
			}
		}

		return clprName;

	}

	/**
	 * Orders CHA entries by display name. Sorting and searching must both use it.
	 */
	class CHAComparetor implements Comparator{
		public int compare(Object arg0, Object arg1){
			return ((Robj_interface_RJiCHAInfoDetail)arg0).getStrCHADisplayName().compareTo(
					((Robj_interface_RJiCHAInfoDetail)arg1).getStrCHADisplayName());
		}
	}

	class PortComparetor implements Comparator{
		public int compare(Object arg0, Object arg1){
			return ((Robj_interface_RJiPortInfoDetail)arg0).getStrPortDisplayName().compareTo(
					((Robj_interface_RJiPortInfoDetail)arg1).getStrPortDisplayName());
		}
	}


	class PoolComparetor implements Comparator{
		public int compare(Object arg0, Object arg1){
			int result = 0;
			// Ascending by pool id.
			result = ((POOLIndex)arg0).sPoolId - ((POOLIndex)arg1).sPoolId;

			return result;
		}

		public boolean equals(Object arg){
			return true;
		}
	}

	/**
	 * Returns "" when no RSG data has been fetched, and null when no group holds the index or
	 * tabName matches none of the three names. The first matching group wins. findIndex must be of
	 * the type that goes with tabName, or the cast fails.
	 */
	protected String getRsgName(Robj_interface_RSGgetRsgs_OUT rgsO,String tabName,Object findIndex){
		if(rgsO == null){
			return "";
		}
		ArrayList rs = (ArrayList)rgsO.getRsgs();
		Iterator i = rs.iterator();
		while(i.hasNext()){
			RSGgetRsg gr = (RSGgetRsg)i.next();
			if(tabNameLdev.equalsIgnoreCase(tabName)){
				//LDEV
				if(getLdevRSGForIndex(gr,(RJiLDEVIndex)findIndex)){
					return getRsgName(gr);
				}
			}else if(tabNamePg.equalsIgnoreCase(tabName)){
				//PG
				if(getPgRSGForIndex(gr,(RJiPGIndex)findIndex)){
					return getRsgName(gr);
				}
			}else if(tabNamePort.equalsIgnoreCase(tabName)){
				//PORT
				if(getPortRSGForIndex(gr,(RJiPortIndex)findIndex)){
					return getRsgName(gr);
				}
			}
		}
		return null;
	}

	protected boolean getLdevRSGForIndex(RSGgetRsg gr,RJiLDEVIndex ldevi){
		// The group's LDEV list is copied and sorted on every lookup, so the group's own list
		// keeps its order. Each call costs a sort per group.
		RJiLDEVIndex[] ldevIndexs = (RJiLDEVIndex[])gr.getLdevs().toArray(new RJiLDEVIndex[0]);
		LDEVComparetor comparetor = new LDEVComparetor();
		Arrays.sort(ldevIndexs,comparetor);
		int index = Arrays.binarySearch(ldevIndexs,ldevi, comparetor);
		if(index < 0 ){
			return false;
		}
		return true;
	}

	class LDEVComparetor implements Comparator {
		public int compare(Object arg0,Object arg1) {

			// Order is LDEV, then CU, then LDKC. Only these three fields decide whether an LDEV is
			// found in a group.
			int result = getSLDEV(arg0) - getSLDEV(arg1);
			if(result == 0) {
				result = getSCU(arg0) - getSCU(arg1);
				if(result == 0) {
					result = getSLDKC(arg0) - getSLDKC(arg1);
				}
			}
			return result;
		}

		public int getSLDKC(Object arg)
		{
			return ((RJiLDEVIndex)arg).getSLDKC();
		}

		public int getSCU(Object arg)
		{
			return ((RJiLDEVIndex)arg).getSCU();
		}

		public int getSLDEV(Object arg)
		{
			return ((RJiLDEVIndex)arg).getSLDEV();
		}
	}

	protected boolean getPgRSGForIndex(RSGgetRsg gr,RJiPGIndex pgi){
		// The toArray cast requires every element of getVdevs to be an RJiPGIndex, otherwise an
		// ArrayStoreException is thrown.
		RJiPGIndex[] pgIndexs = (RJiPGIndex[])gr.getVdevs().toArray(new RJiPGIndex[0]);
		PGComparetor comparetor = new PGComparetor();
		Arrays.sort(pgIndexs,comparetor);
		int index = Arrays.binarySearch(pgIndexs,pgi, comparetor);
		if(index < 0 ){
			return false;
		}
		return true;
	}

	class PGComparetor implements Comparator{
		public int compare(Object arg0,Object arg1){
			// Order is PG, then FB4. Only these two fields decide a match.
			int result = getIPG(arg0) - getIPG(arg1);
			if(result == 0)
			{
				result = getIFB4(arg0) - getIFB4(arg1);
			}
			return result;
		}

		public int getIPG(Object arg0)
		{
			return ((RJiPGIndex)arg0).getIPG();
		}

		public int getIFB4(Object arg0)
		{
			return ((RJiPGIndex)arg0).getIFB4();
		}
	}

	protected boolean getPortRSGForIndex(RSGgetRsg gr,RJiPortIndex ri){
		RJiPortIndex[] portIndexs = (RJiPortIndex[])gr.getPorts().toArray(new RJiPortIndex[0]);
		PORTRSGComparetor comparetor = new PORTRSGComparetor();
		Arrays.sort(portIndexs,comparetor);
		int index = Arrays.binarySearch(portIndexs,ri, comparetor);
		if(index < 0 ){
			return false;
		}
		return true;
	}

	class PORTRSGComparetor implements Comparator{
		public int compare(Object arg0,Object arg1){
			// Ports match on port number alone.
			return ((RJiPortIndex)arg0).getSPort() - ((RJiPortIndex)arg1).getSPort();
		}
	}

	protected String getRsgName(RSGgetRsg gr){
		// Builds "nickname(id)": nickname "grp" with id 5 gives "grp(5)".
		return gr.getRsg().getNickname() + "(" + gr.getRsg().getRsgId() + ")";
	}

	/**
	 * getAllRSGInfo must have run first. Without it the result is "".
	 */
	public String getLdevRSG(RJiLDEVIndex ldevi){
		return getRsgName(allRSGInfo,tabNameLdev,ldevi);
	}
	public String getPgRSG(RJiPGIndex pgi){
		return getRsgName(allRSGInfo,tabNamePg,pgi);
	}
	public String getPortRSG(RJiPortIndex pi){
		return getRsgName(allRSGInfo,tabNamePort,pi);
	}
}
