/*
 * Supplies the LUSE panel with storage data read through the inherited controller: LDKC, CU and
 * LDEV indexes, LDEV and LUSE details, LU paths, host groups, scattered PG groups, pool relations
 * and RSG groups. Server reads either go through the controller's LDEV, path and port parts, or
 * post an input object with getDataInfEx and read the end status. A first status code of 0 means
 * success; otherwise status codes 0 and 1 feed RJDataException and the error dialog. Fetched LDEVs
 * become RJLUSELDEVElement objects cached in m_LDEVMap under an LDKC/CU/LDEV key, so later pool
 * and LUSE data update the same elements. Path, host group, scattered PG and RSG results are held
 * in fields, so their loaders must run before the lookups that read them. Pending create, release
 * and reset requests are handed to an RJLUSEApply that holds this supplier.
 */
package lanvivan.client.luse.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.client.luse.RJLUSEConstants;
import lanvivan.client.luse.RJLUSEGetData;
import lanvivan.client.luse.RJLUSEPanel;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RSGInfo;
import lanvivan.serverux.dataimpl.RSGgetRsg;
import lanvivan.serverux.dataimpl.RSGgetRsgs_IN;
import lanvivan.serverux.dataimpl.RSGgetRsgs_OUT;

public class RJLUSEDataSupplier extends RJcAbsDataSupplier implements RJLUSEConstants {

	/**
	 * Receives the LUSE groups passed to setMakeLUSE, setReleaceLUSE and setResetLUSE; the
	 * constructor builds it with this supplier.
	 */
	private RJLUSEApply m_LUSEApply;

	/**
	 * Filled by getLUPathIndex and read by getLDEVtoPath; it stays null until the first load, and
	 * getLDEVtoPath treats null as no paths.
	 */
	private Robj_interface_RJiLUPathIndex LUPathIndex[] = null;
	/**
	 * Filled by getHostGroupInfoDetail; getPathtoHostGroup reads its length without a null check,
	 * so that loader must run first.
	 */
	private Robj_interface_RJiHostGroupInfoDetail HostGroupInfoDetail[] = null;

	/**
	 * Registered LDEV elements, keyed by the LDKC, CU and LDEV numbers in decimal: LDKC 0, CU 26,
	 * LDEV 5 gives "LDKC0CU26LDEV5". getLDEVInfoDetail(String, String) and getPoolInfo build the
	 * same key form.
	 */
	private HashMap m_LDEVMap = new HashMap();
	/**
	 * LDEV indexes under the same key form. If an entry exists here when an element is first
	 * registered, that element counts as a single LDEV and the entry is then removed.
	 */
	private HashMap m_NoLDEVMap = new HashMap();
	protected RJLUSEPanel LUSEPanel;
	private boolean modify = false;
	/**
	 * Starts true and is cleared by every showErrDlg call; only setGetResult sets it back.
	 */
	private boolean m_bGetResult = true;
	/**
	 * Set by getConcatenation; getScatteredPGInfo needs it non-null.
	 */
	private DKCgetScatteredPGInfo m_DKCgetScatteredPGInfo[];
	/**
	 * RSG groups loaded by getRSGInfo; setLDEVofRSGInfo skips its search while this is null.
	 */
	private ArrayList m_RSGInfo;

	public RJLUSEDataSupplier(RJDataControl controller,
			RJLUSEPanel LUSEPanel) {
		super(controller);
		this.m_LUSEApply = new RJLUSEApply(this);
		this.m_LDEVMap = new HashMap();
		this.m_NoLDEVMap = new HashMap();
		// The panel must be set here, because element creation and the wait cursor in the
		// getLDEVInfoDetail overloads read it.
		this.LUSEPanel = LUSEPanel;
	}

	/**
	 * Gets the LDKC indexes.
	 *
	 * @return Robj_interface_RJiLDKCIndex[]
	 * @exception RJDataException
	 *                when the request fails (an error dialog is shown first)
	 */
	public Robj_interface_RJiLDKCIndex[] getLDKCIndex() throws RJDataException {
		Robj_interface_RJiLDKCIndex objLDKCIndex[] = null;

		try {

			objLDKCIndex = controller.getLDEVPart()
					.getLDKCIndex();

		}
		catch (RJDataException exp) {
			// Error info holds the error code at index 0 and the detail code at index 1, matching
			// showErrDlg's two arguments. The dialog is shown before the exception is rethrown to
			// the caller.
			int ret[] = exp.getErrInfo();
			showErrDlg(ret[0], ret[1]);
			throw exp;
		}
		return objLDKCIndex;
	}

	/**
	 * Gets the open volume CU indexes of the given LDKC.
	 *
	 * @param objLDKCIndex
	 *            RJiLDKCIndex
	 * @return Robj_interface_RJiCUIndex[]
	 */
	public Robj_interface_RJiCUIndex[] getCUIndex(RJiLDKCIndex objLDKCIndex)
			throws RJDataException {
		Robj_interface_RJiCUIndex objCUIndex[] = null;

		try {

			RJDataLDEVPart part = controller.getLDEVPart();
			// Asks only for the open-volume CUs of the single given LDKC, wrapped in a one-element
			// array.
			RJSetGettingParamVol param = new RJSetGettingParamVol();
			param.setBOpenVolume(true);
			objCUIndex = part
					.getCUIndex(new Robj_interface_RJiLDKCIndex[] { objLDKCIndex },
							param);

		}
		catch (RJDataException exp) {
			int ret[] = exp.getErrInfo();
			showErrDlg(ret[0], ret[1]);
			throw exp;
		}
		return objCUIndex;
	}

	/**
	 * Gets the LDEV indexes of the given (LDKC,CU).
	 *
	 * @param objCUIndex
	 *            RJiCUIndex
	 * @return Robj_interface_RJiLDEVIndex[]
	 */
	protected Robj_interface_RJiLDEVIndex[] getLDEVIndex(RJiCUIndex objCUIndex)
			throws RJDataException {
		Robj_interface_RJiLDEVIndex objLDEVIndex[] = null;

		try {

			objLDEVIndex = controller.getLDEVPart().getLDEVIndex(objCUIndex);
		}
		catch (RJDataException exp) {
			int ret[] = exp.getErrInfo();
			showErrDlg(ret[0], ret[1]);
			throw exp;
		}
		return objLDEVIndex;
	}

	/**
	 * Gets the LDEV details of all LDEVs in the given (LDKC,CU).
	 *
	 * @param sLDKC
	 *            short
	 * @param sCU
	 *            short
	 * @return RJiLDEVInfoDetail3[]
	 * @exception RJDataException
	 *                when the request fails (an error dialog is shown first)
	 */
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail(short sLDKC, short sCU)
			throws RJDataException {
		RJiLDEVInfoDetail3 objLDEVInfoDetail[] = null;
		Robj_interface_RJSetGettingParamLDEV objGettingParamLDEV = null;

		try {
			RJDataLDEVPart part = controller.getLDEVPart();

			RJiCUIndex objCUIndex = new RJiCUIndex();
			objCUIndex.setSLDKC(sLDKC);
			objCUIndex.setSCU(sCU);

			Robj_interface_RJiLDEVIndex objLDEVIndex[] = part
					.getLDEVIndex(objCUIndex);

			// A CU with no LDEVs returns an empty array without sending the detail request.
			if (objLDEVIndex.length > 0) {

				// Requests eight detail groups; all three getLDEVInfoDetail overloads set the same
				// eight flags.
				RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
				param.setBVDEVindex(true);
				param.setBBasic(true);
				param.setBSize(true);
				param.setBLUPath(true);
				param.setBPool(true);
				param.setBVma(true);
				param.setBLDEVGuard(true);
				param.setBExternal(true);
				objGettingParamLDEV = (Robj_interface_RJSetGettingParamLDEV)param;

				// getLDEVInfoDetail3 shows no dialog itself, so when it fails, the catch below
				// shows the dialog.
				objLDEVInfoDetail = getLDEVInfoDetail3(objLDEVIndex,
						objGettingParamLDEV);

			}
			else {
				objLDEVInfoDetail = new RJiLDEVInfoDetail3[0];
			}
		}
		catch (RJDataException exp) {
			int ret[] = exp.getErrInfo();
			showErrDlg(ret[0], ret[1]);
			throw exp;
		}
		return objLDEVInfoDetail;
	}

	/**
	 * Builds the list of LDEV elements for one CU, from LDKC and CU given as hex text. Free LDEVs
	 * are registered once in m_LDEVMap and reused on later calls. LDEVs already in a LUSE get
	 * their member LDEVs and total size from a second detail request, and DP volume elements get
	 * their pool ID. The result holds only LDEVs that pass isFreeLdev, in the order the detail
	 * request returned them.
	 */
	public ArrayList getLDEVInfoDetail(String ldkc, String cu)
			throws RJDataException {
		ArrayList ret = new ArrayList();
		RJiLDEVInfoDetail3 objLDEVInfoDetail[] = null;
		Robj_interface_RJSetGettingParamLDEV objGettingParamLDEV = null;
		ArrayList luseList = new ArrayList();
		ArrayList poolVolumeList = new ArrayList();
		short sLDKC = 0;
		short sCU = 0;
		boolean dlgShown = false;
		try {
			// Parsed as hex and narrowed to short: "1A" gives 26 and "FFFF" gives -1. Text that is
			// not hex throws NumberFormatException, which the catch below does not handle.
			sLDKC = (short) Integer.parseInt(ldkc, 16);
			sCU = (short) Integer.parseInt(cu, 16);
			RJDataLDEVPart part = controller.getLDEVPart();

			RJiCUIndex objCUIndex = new RJiCUIndex();
			objCUIndex.setSLDKC(sLDKC);
			objCUIndex.setSCU(sCU);

			Robj_interface_RJiLDEVIndex objLDEVIndex[] = part
					.getLDEVIndex(objCUIndex);

			if (objLDEVIndex.length > 0) {

				RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
				param.setBVDEVindex(true);
				param.setBBasic(true);
				param.setBSize(true);
				param.setBLUPath(true);
				param.setBPool(true);
				param.setBVma(true);
				param.setBLDEVGuard(true);
				param.setBExternal(true);
				objGettingParamLDEV = (Robj_interface_RJSetGettingParamLDEV)param;

				objLDEVInfoDetail = getLDEVInfoDetail3(objLDEVIndex,
						objGettingParamLDEV);

			}
			else {
				objLDEVInfoDetail = new RJiLDEVInfoDetail3[0];
			}

			// Each detail becomes a new element, but only elements passing isFreeLdev are kept. A
			// key already in the map keeps its earlier element, so whatever was set on that
			// element before survives the reload.
			for(int i = 0 ; i < objLDEVInfoDetail.length; i++){
				String displayName = getLDEVDisplayName(objLDEVInfoDetail[i]);
				RJLUSELDEVElement ldevElement = new RJLUSELDEVElement(this,
						displayName, objLDEVInfoDetail[i].getSLDKC(),
						objLDEVInfoDetail[i].getSCU(),
						objLDEVInfoDetail[i].getSLDEV()
						,this.LUSEPanel.getLDEVTreePanel(),
						this.LUSEPanel);
				ldevElement.initData(objLDEVInfoDetail[i]);

				if(isFreeLdev(ldevElement)){
					String key = new StringBuffer().append("LDKC").append(
							objLDEVInfoDetail[i].getSLDKC()).append("CU").append(
							objLDEVInfoDetail[i].getSCU()).append("LDEV")
							.append(objLDEVInfoDetail[i].getSLDEV()).toString();

					RJLUSELDEVElement element = getLDEVMap(key);
					if(element == null){		// not registered yet
						RJiLDEVIndex volume = getNoLDEVMap(key);
						if(volume != null){		// listed in the no-LDEV map: count it as a single LDEV
							// The single-LDEV override applies only at first registration, because
							// the key is removed from the no-LDEV map right after.
							ldevElement.setLUSECount((short)1);
							ldevElement.setModify();
							removeNoLDEVMap(key);
						}
						setLDEVMap(key,ldevElement);
						ret.add(ldevElement);
						// Only LDEVs whose LUSE element count is above 1 need their LUSE members
						// fetched below.
						if(objLDEVInfoDetail[i].getSLUSEElmCount() > 1){
							luseList.add(objLDEVInfoDetail[i]);
						}
						if(ldevElement.isDPVol()){
							poolVolumeList.add(ldevElement.getObjldevIndex());
						}
					}
					else{	// already registered: reuse the existing element
						ret.add(element);
						if(element.isDPVol()){
							poolVolumeList.add(element.getObjldevIndex());
						}
					}

				}
			}

			// The requests below show their own error dialog before rethrowing.
			dlgShown = true;
			// The member indexes of all LUSE groups are gathered into one array, so a single
			// detail request covers every member.
			if(luseList.size() > 0){
				Robj_interface_RJiLDEVIndex luseLdev[] = new Robj_interface_RJiLDEVIndex[luseList.size()];
				for(int j = 0; j < luseList.size(); j++) {
					// The stored details are cast to LDEV indexes for the LUSE request.
					luseLdev[j] = (Robj_interface_RJiLDEVIndex)luseList.get(j);
				}

				Robj_interface_RJiLUSEInfoDetail luseVo[] = getLUSEInfoDetail(luseLdev);

				// The array is sized by the sum of the reported LUSE counts and filled group by
				// group: groups with counts 3 and 2 give five slots, filled at k = 0 to 4.
				int size = 0;
				for(int i = 0; i < luseVo.length; i++){
					size += luseVo[i].getSLUSECount();
				}
				Robj_interface_RJiLDEVIndex ldev[] = new Robj_interface_RJiLDEVIndex[size];
				int k = 0;
				for(int i = 0; i < luseVo.length; i++){
					Robj_interface_RJiLDEVIndex objldevIndex[] = luseVo[i].getObjLUSEIndex();
					for(int j = 0; j < objldevIndex.length; j++){
						ldev[k] = objldevIndex[j];
						k++;
					}
				}
				// Uses the array overload, which shows its own dialog on failure; dlgShown keeps
				// the catch below from showing a second one.
				RJiLDEVInfoDetail3 objLdevs[] = this.getLDEVInfoDetail(ldev);
				for(int i = 0; i < luseVo.length; i++){
					Robj_interface_RJiLDEVIndex objldevIndex[] = luseVo[i].getObjLUSEIndex();
					// The first index of each group is the key of the registered element; groups
					// whose first LDEV is not registered are skipped.
					String key = new StringBuffer().append("LDKC").append(
							objldevIndex[0].getSLDKC()).append("CU").append(
							objldevIndex[0].getSCU()).append("LDEV")
							.append(objldevIndex[0].getSLDEV()).toString();
					RJLUSELDEVElement element = getLDEVMap(key);
					if(element != null){
						long beforelLUSESize = 0;
						// Each member uses the first detail with the same LDKC, CU and LDEV. Its
						// size is added to the total, and every member except the first is
						// attached to the element. Members of sizes 100, 100 and 50 give a total
						// of 250 with two attached LDEVs. A member with no matching detail adds
						// nothing.
						for(int j = 0; j < objldevIndex.length; j++){
							Robj_interface_RJiLDEVIndex luseIndex = objldevIndex[j];
							for(int m = 0; m < objLdevs.length; m++){
								RJiLDEVInfoDetail3 objLdev = objLdevs[m];
								if((luseIndex.getSLDKC() == objLdev.getSLDKC())
										&& (luseIndex.getSCU() == objLdev.getSCU())
										&& (luseIndex.getSLDEV() == objLdev.getSLDEV())){
									beforelLUSESize += objLdev.getLLDEVSize();
									if((objldevIndex[0].getSLDKC() == objLdev.getSLDKC())
											&& (objldevIndex[0].getSCU() == objLdev.getSCU())
											&& (objldevIndex[0].getSLDEV() == objLdev.getSLDEV())){
										// the first LDEV is the element itself
									}
									else{
										element.addLUSELDEVElement(objLdev);
										element.addBeforelLDEVIndex(objLdev);
									}
									break;
								}
							}
						}
						// The current LUSE size and the before-change LUSE size start equal.
						element.setLUSESize(beforelLUSESize);
						element.setBeforelLUSESize(beforelLUSESize);
					}
				}
			}
			// Pool IDs are requested only when at least one DP volume element was collected.
			if(poolVolumeList.size() > 0){
				getPoolInfo(poolVolumeList);
			}
		}
		catch (RJDataException exp) {
			// Errors raised before dlgShown is set, from the index request or getLDEVInfoDetail3,
			// get their dialog here; the calls made afterwards have already shown one.
			if(!dlgShown){
				int ret2[] = exp.getErrInfo();
				showErrDlg(ret2[0], ret2[1]);
			}
			throw exp;
		}
		return ret;
	}

	/**
	 * Gets the LDEV details of the given LDEVs.
	 *
	 * @param objLDEVIndex
	 *            Robj_interface_RJiLDEVIndex[]
	 * @return RJiLDEVInfoDetail3[]
	 * @exception RJDataException
	 *                when the request fails (an error dialog is shown first)
	 */
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail(
			Robj_interface_RJiLDEVIndex[] objLDEVIndex) throws RJDataException {

		RJiLDEVInfoDetail3 objLDEVInfoDetail[] = null;
		Robj_interface_RJSetGettingParamLDEV objGettingParamLDEV = null;

		try {

			// The finally block resets the cursor on success and failure alike.
			RJCom.waitCursor(LUSEPanel);

			controller.getLDEVPart();

			// An empty index array returns an empty result without sending a request.
			if (objLDEVIndex.length > 0) {

				RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
				param.setBVDEVindex(true);
				param.setBBasic(true);
				param.setBSize(true);
				param.setBLUPath(true);
				param.setBPool(true);
				param.setBVma(true);
				param.setBLDEVGuard(true);
				param.setBExternal(true);
				objGettingParamLDEV = (Robj_interface_RJSetGettingParamLDEV)param;

				objLDEVInfoDetail = getLDEVInfoDetail3(objLDEVIndex,
						objGettingParamLDEV);
			}
			else {
				objLDEVInfoDetail = new RJiLDEVInfoDetail3[0];
			}
		}
		catch (RJDataException exp) {
			int ret[] = exp.getErrInfo();
			showErrDlg(ret[0], ret[1]);
			throw exp;
		}
		finally {
			RJCom.defCursor(LUSEPanel);
		}

		return objLDEVInfoDetail;
	}

	/**
	 * Gets the LUSE details of the given LDEVs.
	 *
	 * @param objLDEVIndex
	 *            Robj_interface_RJiLDEVIndex[]
	 * @return Robj_interface_RJiLUSEInfoDetail[]
	 * @exception RJDataException
	 *                when the request fails (an error dialog is shown first)
	 */
	public Robj_interface_RJiLUSEInfoDetail[] getLUSEInfoDetail(
			Robj_interface_RJiLDEVIndex[] objLDEVIndex) throws RJDataException {

		Robj_interface_RJiLUSEInfoDetail[] objLUSEInfoDetail = null;

		try {
			RJDataLDEVPart part = controller.getLDEVPart();
			// No request is sent for an empty index array; the empty result lets callers loop over
			// it without a null check.
			if (objLDEVIndex.length > 0) {
				objLUSEInfoDetail = part.getLUSEInfoDetail(objLDEVIndex);
			}
			else {
				objLUSEInfoDetail = new Robj_interface_RJiLUSEInfoDetail[0];
			}
		}
		catch (RJDataException exp) {
			int ret[] = exp.getErrInfo();
			showErrDlg(ret[0], ret[1]);
			throw exp;
		}

		return objLUSEInfoDetail;

	}

	/**
	 * Loads the LU path indexes of the LDEVs in the given (LDKC,CU) into LUPathIndex.
	 *
	 * @param sLDKC
	 * @param sCU
	 * @exception RJDataException
	 *                when the request fails (an error dialog is shown first)
	 */
	protected void getLUPathIndex(short sLDKC, short sCU)
			throws RJDataException {
		try {
			RJDataLDEVPart objLDEVPart = controller.getLDEVPart();
			RJiCUIndex objiCUIndex = new RJiCUIndex();
			objiCUIndex.setSLDKC(sLDKC);
			objiCUIndex.setSCU(sCU);
			Robj_interface_RJiLDEVIndex objLDEVIndex[] = objLDEVPart
					.getLDEVIndex(objiCUIndex);
			// The result replaces LUPathIndex. If the CU has no LDEVs it becomes an empty array,
			// so getLDEVtoPath then finds no paths.
			if (objLDEVIndex.length > 0) {
				LUPathIndex = controller.getPathPart()
						.getLUPathIndex(objLDEVIndex);
			}
			else {
				LUPathIndex = new Robj_interface_RJiLUPathIndex[0];
			}
		}
		catch (RJDataException e) {
			int wsdlerr[] = e.getErrInfo();
			showErrDlg(wsdlerr[0], wsdlerr[1]);
			throw e;
		}
	}

	/**
	 * Loads the host group details of the ports into HostGroupInfoDetail.
	 *
	 * @exception RJDataException
	 *                when the request fails (an error dialog is shown first)
	 */
	protected void getHostGroupInfoDetail() throws RJDataException {
		Robj_interface_RJiHostGroupInfoDetail objHostGroupInfoDetail[];
		ArrayList list = new ArrayList();
		try {
			RJDataPortPart objPortPart = controller.getPortPart();
			Robj_interface_RJiPortInfoDetail objPortInfoDetail[] = objPortPart
					.getPortInfoDetail();
			if (objPortInfoDetail.length > 0) {
				RCobj_interface_CheckRet objCheckRet = controller
						.getCheckRetObjSx();
				// The manager value does not depend on the port. A non-zero manager value keeps
				// every port; otherwise only ports with a non-zero SSLPR are kept.
				for (int i = 0; i < objPortInfoDetail.length; i++) {
					// only ports with a manager or an SSLPR setting are queried
					if ((objCheckRet.getNManager() != 0)
							|| (objPortInfoDetail[i].getSSLPR() != 0)) {
						list.add(objPortInfoDetail[i]);
					}
				}
				if (list.isEmpty()) {
					objHostGroupInfoDetail = new Robj_interface_RJiHostGroupInfoDetail[0];
				}
				else {
					// The kept port details are passed as a port index array, so each of them must
					// be a port index.
					objHostGroupInfoDetail = objPortPart
							.getHostGroupInfoDetail((Robj_interface_RJiPortIndex[]) list
									.toArray(new Robj_interface_RJiPortIndex[0]));
				}
			}
			else {
				objHostGroupInfoDetail = new Robj_interface_RJiHostGroupInfoDetail[0];
			}
			// The field is replaced only on success; after a failure the earlier array stays.
			HostGroupInfoDetail = objHostGroupInfoDetail;
		}
		catch (RJDataException e) {
			int wsdlerr[] = e.getErrInfo();
			showErrDlg(wsdlerr[0], wsdlerr[1]);
			throw e;
		}
	}

	/**
	 * Returns false if the LDEV has a path to a host group with host mode 12 or 1.
	 */
	protected boolean getLDEVtoHostMode(RJiLDEVInfoDetail3 objLDEVInfoDetail) {
		boolean ret = true;
		// Needs LUPathIndex and HostGroupInfoDetail loaded first by getLUPathIndex and
		// getHostGroupInfoDetail. An LDEV with no path returns true without touching host groups.
		ArrayList LDEVtopathIndex = getLDEVtoPath(objLDEVInfoDetail);
		if (LDEVtopathIndex.size() > 0) {
			ArrayList HostGroup = getPathtoHostGroup(LDEVtopathIndex);
			if (HostGroup.size() > 0) {
				Iterator iter = HostGroup.iterator();
				while (iter.hasNext()) {
					Robj_interface_RJiHostGroupInfoDetail hostgroupInfo = (Robj_interface_RJiHostGroupInfoDetail) iter
							.next();
					Robj_interface_RJiHostGroup hostgroup[] = hostgroupInfo
							.getObjHostGroup();
					short port = hostgroupInfo.getSPort();
					// A host group matches a path only when both the port and the host group ID
					// are equal. The first match with host mode 12 or 1 ends the search: a path on
					// port 3, group 2 meeting group 2 of port 3 in mode 12 returns false.
					for (int i = 0; i < hostgroup.length; i++) {
						Iterator pathIter = LDEVtopathIndex.iterator();
						while (pathIter.hasNext()) {
							Robj_interface_RJiLUPathIndex luPathIndex = (Robj_interface_RJiLUPathIndex) pathIter
									.next();
							if (port == luPathIndex.getSPort()
									&& hostgroup[i].getSHostgroupID() == luPathIndex
											.getSHostGroup()) {
								if (hostgroup[i].getByHostMode() == 12
										|| hostgroup[i].getByHostMode() == 1) {
									return false;
								}
							}
						}
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Gets the host group details whose port matches one of the given paths.
	 *
	 * @param LDEVtopathIndex
	 * @return list of Robj_interface_RJiHostGroupInfoDetail
	 */
	protected ArrayList getPathtoHostGroup(ArrayList LDEVtopathIndex) {
		ArrayList HostGroup = new ArrayList();
		Robj_interface_RJiPortIndex tmp = null;

		// Only the port is compared, so a host group detail is added once per path on its port and
		// can appear more than once. Each detail is read as a port index for the comparison.
		for (int i = 0; i < HostGroupInfoDetail.length; i++) {
			tmp = (Robj_interface_RJiPortIndex) HostGroupInfoDetail[i];
			Iterator iter = LDEVtopathIndex.iterator();
			while (iter.hasNext()) {
				Robj_interface_RJiLUPathIndex objpath = (Robj_interface_RJiLUPathIndex) iter
						.next();
				if (tmp.getSPort() == objpath.getSPort()) {
					HostGroup.add(HostGroupInfoDetail[i]);
				}
			}
		}

		return HostGroup;
	}

	/**
	 * Gets the LU paths of the given LDEV.
	 *
	 * @param detail
	 * @return list of Robj_interface_RJiLUPathIndex
	 */
	protected ArrayList getLDEVtoPath(RJiLDEVInfoDetail3 detail) {
		ArrayList LDEVtoPath = new ArrayList();
		// Before getLUPathIndex has run the field is null and the result is empty.
		if (LUPathIndex!=null){
			for (int i = 0; i < LUPathIndex.length; i++) {
				if (LUPathIndex[i].getSLDKC() == detail.getSLDKC()
						&& LUPathIndex[i].getSCU() == detail.getSCU()
						&& LUPathIndex[i].getSLDEV() == detail.getSLDEV()) {
					LDEVtoPath.add(LUPathIndex[i]);
				}
			}
		}
		return LDEVtoPath;
	}

	/**
	 * Loads the scattered PG information (DKCgetScatteredPGInfo).
	 *
	 * @return true on success, false on failure
	 */
	public boolean getConcatenation() {

		putLog("[LUSE]", "", "getConcatenation(): Start");
		boolean ret = true;

		DKCgetScatteredPGInfo_IN inParam = new DKCgetScatteredPGInfo_IN();

		// The request runs as waitControl, getDataInfEx, waitDC, then getEndStatus and
		// getDataInfExData; getPoolInfo, getRSGInfo and getLDEVInfoDetail3 use the same order.
		waitControl();
		controller.getDataInfEx(inParam);
		controller.waitDC();
		ArrayList list = controller.getEndStatus();
		// Failure is reported by the dialog and a false result instead of an exception, and the
		// earlier PG data stays in place.
		if (((Integer) list.get(0)).intValue() == 0) {
			DKCgetScatteredPGInfo_OUT outParam = (DKCgetScatteredPGInfo_OUT) controller.getDataInfExData();
			this.m_DKCgetScatteredPGInfo = outParam.getDataObject();
		}
		else {
			showErrDlg(((Integer) list.get(0)).intValue(), ((Integer) list
					.get(1)).intValue());
			ret = false;
		}
		putLog("[LUSE]", "", "getConcatenation(): End");

		return ret;
	}

	/**
	 * Gets the scattered PG information containing the given PG.
	 *
	 * @param FB4
	 * @param PG
	 * @return the matching information, or null
	 */
	public DKCgetScatteredPGInfo getScatteredPGInfo(int FB4, int PG) {
		DKCgetScatteredPGInfo ret = null;
		// An entry matches when its own FB4 and PG equal the arguments, or when one of its PG
		// indexes does. The first matching entry is returned, or null when none match.
		for(int i = 0 ; i < this.m_DKCgetScatteredPGInfo.length; i++){
			if((m_DKCgetScatteredPGInfo[i].getIFB4() == FB4)
				&& (m_DKCgetScatteredPGInfo[i].getIPG() == PG)){
				ret = this.m_DKCgetScatteredPGInfo[i];
				break;
			}
			Robj_interface_RJiPGIndex objPGIndex[] = m_DKCgetScatteredPGInfo[i].getObjPGIndex();
			for(int j = 0; j < objPGIndex.length; j++){
				if((objPGIndex[j].getIFB4() == FB4)
					&& (objPGIndex[j].getIPG() == PG)){
					return this.m_DKCgetScatteredPGInfo[i];
				}
			}
		}
		return ret;
	}

	/**
	 * Sets the pool ID of the registered LDEV elements.
	 *
	 * @param objLDEVIndex
	 * @throws RJDataException
	 */
	public void getPoolInfo(ArrayList objLDEVIndex) throws RJDataException{
		try{

			// The list must hold LDEV indexes, because toArray with a typed array requires it.
			Robj_interface_RJiLDEVIndex poolIndex[] = (Robj_interface_RJiLDEVIndex[]) objLDEVIndex
					.toArray(new Robj_interface_RJiLDEVIndex[0]);
			POOLgetAOUVolRelation_IN obj = new POOLgetAOUVolRelation_IN(
					poolIndex);

			waitControl();
			controller.getDataInfEx(obj);
			controller.waitDC();
			ArrayList list = controller.getEndStatus();
			if (((Integer) list.get(0)).intValue() == 0) {

				POOLgetAOUVolRelation_OUT outParam = (POOLgetAOUVolRelation_OUT) controller
						.getDataInfExData();
				POOLgetAOUVolRelation relations[] = outParam.getDataObject();
				for(int i = 0; i < relations.length; i++){
					POOLgetAOUVolRelation relation = relations[i];
					// Results are matched to elements by the map key; relations for LDEVs not
					// registered in m_LDEVMap are ignored.
					String key = new StringBuffer().append("LDKC").append(
							relation.getSLDKC()).append("CU").append(
							relation.getSCU()).append("LDEV")
							.append(relation.getSLDEV()).toString();
					RJLUSELDEVElement element = getLDEVMap(key);
					if(element != null){
						element.setPoolID(relation.getSPoolId());
					}
				}
			}
			else {
				int ecode1 = ((Integer) list.get(0)).intValue();
				int ecode2 = ((Integer) list.get(1)).intValue();

				// Thrown inside the try, so the catch below shows the dialog for server status
				// errors as well.
				throw new RJDataException(ecode1, ecode2);
			}
		}
		catch (RJDataException exp) {
			int ret[] = exp.getErrInfo();
			showErrDlg(ret[0], ret[1]);
			throw exp;
		}
	}


	public void getRSGInfo() throws RJDataException{
		putLog("[LUSE]", "", "getRSGInfo(): Start");

		RSGgetRsgs_IN objdata = new RSGgetRsgs_IN();

		waitControl();
		controller.getDataInfEx(objdata);
		controller.waitDC();
		ArrayList list = controller.getEndStatus();
		if (((Integer) list.get(0)).intValue() == 0) {

			RSGgetRsgs_OUT outParam = (RSGgetRsgs_OUT) controller
					.getDataInfExData();
			// The cached RSG list is replaced only on success; on failure the dialog is shown and
			// the error is also thrown.
			this.m_RSGInfo = outParam.getRsgs();
			putLog("[LUSE]", "", "getRSGInfo(): End");
		}
		else {
			showErrDlg(((Integer) list.get(0)).intValue(), ((Integer) list
					.get(1)).intValue());
			throw new RJDataException(((Integer) list.get(0)).intValue(),
					((Integer) list.get(1)).intValue());
		}
	}

	/**
	 * Gives the element the ID and nickname of the first RSG group whose LDEV list contains its
	 * index. Without loaded RSG data, or with no match, the element is left unchanged.
	 */
	protected void setLDEVofRSGInfo(RJLUSELDEVElement ldev) {
		if(m_RSGInfo == null){
			return;
		}
		boolean flag = true;
		Iterator iter = this.m_RSGInfo.iterator();
		while((iter.hasNext())&&(flag)){
			RSGgetRsg rsg = (RSGgetRsg) iter.next();
			// Arrays.binarySearch needs the array sorted by the elements' natural ordering; a
			// non-negative result means the index was found.
			if(Arrays.binarySearch(rsg.getLdevs().toArray(),ldev.getObjldevIndex()) >= 0){
				RSGInfo info = rsg.getRsg();
				ldev.setRSGNo(info.getRsgId());
				ldev.setRSGName(info.getNickname());
				flag = false;
			}
		}
	}


	/**
	 * Requests the LDEV details of the given LDEVs.
	 *
	 * @param objLDEVIndex
	 *            Robj_interface_RJiLDEVIndex[]
	 * @param objGettingParamLDEV
	 *            Robj_interface_RJSetGettingParamLDEV
	 * @return RJiLDEVInfoDetail3[]
	 * @exception RJDataException
	 *                when the request fails
	 */
	public RJiLDEVInfoDetail3[] getLDEVInfoDetail3(Robj_interface_RJiLDEVIndex[] objLDEVIndex,Robj_interface_RJSetGettingParamLDEV objGettingParamLDEV)
	throws RJDataException {

		putLog("[LUSE]", "", "getLDEVInfoDetail3(): Start");
		Object objLDEVInfoDetail3[] = null;

		DKCgetLDEVInfoDetail_IN inParam = new DKCgetLDEVInfoDetail_IN();
		inParam.setRJiLDEVIndex(objLDEVIndex);
		inParam.setGettingParamLDEV(objGettingParamLDEV);

		waitControl();
		controller.getDataInfEx(inParam);
		controller.waitDC();
		ArrayList list = controller.getEndStatus();
		if (((Integer) list.get(0)).intValue() == 0) {
			DKCgetLDEVInfoDetail_OUT outParam = (DKCgetLDEVInfoDetail_OUT) controller.getDataInfExData();


			RJiLDEVInfoDetail3 ldevInfoDetail3[] = (RJiLDEVInfoDetail3[]) outParam.getLDEVInfoDetail();
			objLDEVInfoDetail3 = ldevInfoDetail3;
		}
		else {
			// This reader shows no dialog on failure, so each caller must report the error.
			throw new RJDataException(((Integer) list.get(0)).intValue(),
			((Integer) list.get(1)).intValue());
		}

		putLog("[LUSE]", "", "getLDEVInfoDetail3(): End");

		return (RJiLDEVInfoDetail3[]) objLDEVInfoDetail3;

	}

	/**
	 * Returns true only when the LDEV passes every check below. It needs a LUSE count other than
	 * 0, an open volume, none of the listed special volume kinds, and a volume info of 0. The
	 * checks run in order, and the first one that matches excludes the LDEV.
	 */
	public boolean isLdevList(RJLUSELDEVElement ldev){
		boolean ret = false;

		// an LDEV matching any of the conditions below is excluded
		if(ldev.getLUSECount()==0){
			;
		}
		else if(!ldev.isOpenVolume()){
			;
		}
		else if(ldev.isPoolVolume()){
			;
		}
		else if(ldev.isVVol()){
			;
		}
		else if(ldev.isDPVol()){
				;
		}
		else if(ldev.isHIHSMReserve()){
			;
		}
		else if(ldev.isJNLVolume()){
			;
		}
		else if(ldev.isLockVolume()){
			;
		}
		else if(ldev.isODMVolume()){
			;
		}
		else if(ldev.isRmtCmdDev()){
			;
		}
		else if(ldev.isSystemDisk()){
			;
		}
		else if(ldev.isCmdDev()){
			;
		}
		else if(ldev.getVolumeInfo()!= 0) {
			;
		}
		else{
			ret = true;
		}
		return ret;
	}
	/**
	 * Stricter than isLdevList: it also excludes LUSE counts of 36 or more, LDEVs without a pool
	 * relation, a guard status other than -128, and a false host mode. An open volume with count
	 * 36 passes isLdevList but fails here.
	 */
	private boolean isTopLdev(RJLUSELDEVElement ldev){
		boolean ret = false;

		// an LDEV matching any of the conditions below is excluded
		if(ldev.getLUSECount()==0){
			;
		}
		else if(!ldev.isOpenVolume()){
			;
		}
		else if(ldev.isPoolVolume()){
			;
		}
		else if(ldev.isVVol()){
			;
		}
		else if(ldev.isDPVol()){
				;
		}
		else if(ldev.isHIHSMReserve()){
			;
		}
		else if(ldev.isJNLVolume()){
			;
		}
		else if(ldev.isLockVolume()){
			;
		}
		else if(ldev.isODMVolume()){
			;
		}
		else if(ldev.isRmtCmdDev()){
			;
		}
		else if(ldev.isSystemDisk()){
			;
		}
		else if(ldev.getLUSECount() >= 36){
			;
		}
		else if(ldev.isCmdDev()){
			;
		}
		else if(ldev.getVolumeInfo()!= 0){
			;
		}
		else if(!ldev.isPoolRelation()){
			;
		}
		else if(ldev.getLDEVGuardStatus() != -128){
			;
		}
		else if(!ldev.getHostMode()){
			;
		}
		else{
			ret = true;
		}
		return ret;
	}

	/**
	 * Like isTopLdev but without the zero LUSE count and pool relation checks, so an LDEV with a
	 * count of 0 can still be free. getLDEVInfoDetail(String, String) keeps only LDEVs that pass
	 * this test.
	 */
	private boolean isFreeLdev(RJLUSELDEVElement ldev){
		boolean ret = false;

		// an LDEV matching any of the conditions below is excluded
		if(!ldev.isOpenVolume()){
			;
		}
		else if(ldev.isPoolVolume()){
			;
		}
		else if(ldev.isVVol()){
			;
		}
		else if(ldev.isDPVol()){
				;
		}
		else if(ldev.isHIHSMReserve()){
			;
		}
		else if(ldev.isJNLVolume()){
			;
		}
		else if(ldev.isLockVolume()){
			;
		}
		else if(ldev.isODMVolume()){
			;
		}
		else if(ldev.isRmtCmdDev()){
			;
		}
		else if(ldev.isSystemDisk()){
			;
		}
		else if(ldev.getLUSECount() >= 36){
			;
		}
		else if(ldev.isCmdDev()){
			;
		}
		else if(ldev.getVolumeInfo()!= 0){
			;
		}
		else if(ldev.getLDEVGuardStatus() != -128){
			;
		}
		else if(!ldev.getHostMode()){
			;
		}
		else{
			ret = true;
		}
		return ret;
	}

	/**
	 * Gets the guidance entry followed by the LDEVs usable as top LDEV.
	 *
	 * @param ldevList
	 * @return list of the guidance and RJLUSELDEVElement
	 */
	public ArrayList getTopLdevList(Enumeration ldevList){
		// The guidance entry always sits at index 0, so real elements start at index 1. Each
		// enumerated entry must hold its element under the key "LDEV".
		ArrayList ret = new ArrayList();
		ret.add(RJLUSEGetData.SELFREELDEV.getGuidance());
		while(ldevList.hasMoreElements()){
			RJLUSELDEVElement element = (RJLUSELDEVElement)((RJaDataModelEntry)ldevList.nextElement()).get("LDEV");
			if(this.isTopLdev(element)){
				ret.add(element);
			}
		}
		return ret;
	}

	/**
	 * Sets the LUSE groups to create.
	 *
	 * @param luseGroupList
	 */
	public void setMakeLUSE(ArrayList luseGroupList){
		m_LUSEApply.setMakeLUSE(luseGroupList);
	}

	/**
	 * Sets the LUSE groups to release.
	 *
	 * @param luseGroupList
	 */
	public void setReleaceLUSE(ArrayList luseGroupList){
		m_LUSEApply.setReleaseLUSE(luseGroupList);
	}

	/**
	 * Sets the LUSE groups to reset.
	 *
	 * @param luseGroupList
	 */
	public void setResetLUSE(ArrayList luseGroupList){
		m_LUSEApply.setResetLUSE(luseGroupList);
	}

	/**
	 * Shows the error message for the given error codes.
	 *
	 * @param code1
	 *            error code
	 * @param code2
	 *            error detail code
	 */
	public void showErrDlg(int code1, int code2) {
		// Clears the get result before the message is shown, so isGetResult reports failure
		// afterwards.
		setGetResult(false);
		RJDataMsg msg = RJCom.getMsg(controller, code1, code2);
		Object defaultbtn[] = new Object[1];
		defaultbtn[0] = RJComUty.CAPTION_MSG_OK;
		int result = showMessage(getParentPanel(), msg, 0,defaultbtn,defaultbtn[0]);
		// Choosing the single OK button, index 0, ends the parent panel's request with the
		// message's error level; the parent must be an RJComFuncPanel.
		if(result == 0){
			((RJComFuncPanel)getParentPanel()).endRequest(msg.getErrorLevel());
		}
	}


	/**
	 * @param key
	 * @return the registered LDEV element, or null
	 */
	public RJLUSELDEVElement getLDEVMap(String key) {
		return (RJLUSELDEVElement) m_LDEVMap.get(key);
	}

	/**
	 * @param key
	 */
	public void setLDEVMap(String key,RJLUSELDEVElement element){
		m_LDEVMap.put(key,element);
	}

	public void clearLDEVMap(){
		m_LDEVMap.clear();
	}

	public void destroyLDEVMap(){
		// After this call the map is null, so any later lookup or registration in it throws
		// NullPointerException.
		m_LDEVMap.clear();
		m_LDEVMap = null;
	}

	/**
	 * @param key
	 * @return the registered LDEV index, or null
	 */
	public RJiLDEVIndex getNoLDEVMap(String key) {
		return (RJiLDEVIndex) m_NoLDEVMap.get(key);
	}

	/**
	 * @param key
	 */
	public void setNoLDEVMap(String key,Robj_interface_RJiLDEVIndex index){
		m_NoLDEVMap.put(key,index);
	}

	/**
	 * @param key
	 */
	public void removeNoLDEVMap(String key){
		m_NoLDEVMap.remove(key);
	}

	public void clearNoLDEVMap(){
		m_NoLDEVMap.clear();
	}

	public void destroyNoLDEVMap(){
		// As with destroyLDEVMap, any later use of the no-LDEV map after this throws
		// NullPointerException.
		m_NoLDEVMap.clear();
		m_NoLDEVMap = null;
	}

	public RJLUSEApply getLUSEApply(){
		return m_LUSEApply;
	}

	public void setApplyData(){
		m_LUSEApply.setApplyData();
	}
	public void clearApplyData(){
		m_LUSEApply.clearApplyData();
	}

	public boolean isGetResult() {
		return m_bGetResult;
	}

	public void setGetResult(boolean result) {
		m_bGetResult = result;
	}

	/**
	 * Sorts in place by copying to an array and refilling the list. Every element must be an
	 * RJiLDEVIndex, because the comparator casts the first argument. Arrays.sort on objects is
	 * stable, so equal elements keep their order.
	 */
	public void sortLdev(ArrayList list){
		Object objs[] = list.toArray();
		Arrays.sort(objs,this.getComparetor());
		list.clear();
		for(int i = 0; i < objs.length; i++){
			list.add(objs[i]);
		}
	}

	/**
	 * Same as sortLdev, but for RJLUSELDEVElement entries compared by their own compareTo.
	 */
	public void sortLDEVElement(ArrayList list){
		Object objs[] = list.toArray();
		Arrays.sort(objs,new RJLUSEDataSupplier.RJLUSELDEVComparetor());
		list.clear();
		for(int i = 0; i < objs.length; i++){
			list.add(objs[i]);
		}
	}
	/**
	 * Returns a new comparator on each call.
	 */
	public RJLUSEComparetor getComparetor(){
		return new RJLUSEDataSupplier.RJLUSEComparetor();
	}

	public  class RJLUSEComparetor implements Comparator{

		public int compare(Object arg0, Object arg1) {
			int result = 0;
			result = ((RJiLDEVIndex)arg0).compareTo(arg1);
			return result;
		}

	}

	public  class RJLUSELDEVComparetor implements Comparator{

		public int compare(Object arg0, Object arg1) {
			int result = 0;
			result = ((RJLUSELDEVElement)arg0).compareTo(arg1);
			return result;
		}

	}

	public String getLDEVDisplayName(RJiLDEVInfoDetail3 ldev){
		// Marks are appended after the base name in the fixed order E, M, V, U. A volume that is
		// both external and QSV gets the E mark and then the V mark.
		StringBuffer displayName = new StringBuffer(RJComUty.getLDEVDisplayName(ldev.getSLDKC(),ldev.getSCU(),ldev.getSLDEV()));

		if(ldev.isExternalVolume()){
			displayName.append(RJComDef.LDEV_MARK_E);
		}
		if(ldev.isExternalMFVolume()){
			displayName.append(RJComDef.LDEV_MARK_M);
		}
		if(ldev.isQSVvol()){
			displayName.append(RJComDef.LDEV_MARK_V);
		}
		if(ldev.isAOUVvol()){
			displayName.append(RJComDef.LDEV_MARK_U);
		}
		return displayName.toString();
	}
}
