/*
 * Coordinates the manager objects behind the guard screens and the apply cycle. Managers sit in
 * managerList sorted by data priority and are chosen by priority: initStructure loads those of
 * priority 2 and 3, and initData loads those of 4 and above when the selected LDKC or CU group
 * changes. Read-write managers of priority 3 and above supply apply data, receive error results
 * and hold change data. The selection recorded by getEquipCuList drives getLdevs and
 * getEquipCuBitmap, while applyStart hands pending data to an RJODGDApplyThread that later calls
 * createErrInfo and, after some failures, initChangeData.
 */
package lanvivan.client.openldevguard.dctl;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.openldevguard.dctl.com.ManageReadDataInterface;
import lanvivan.client.openldevguard.dctl.com.ManageReadWriteDataInterface;
import lanvivan.client.openldevguard.dctl.com.Mediator;
import lanvivan.client.openldevguard.dctl.com.Operation;
import lanvivan.client.openldevguard.dctl.extent.RJODGDExtentManager;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

public class RJODGDDataControl implements Mediator{

	//ERP
	private static final int ERP_CLIENT = 0x258A;

	//ERC
	private static final int ERC_UNKNOWN_ERR           = 0x1b94;
	private static final int ERC_NO_VOL                = 0x1fb0;

	private final RJDataControl commonDataControl;

	private final String logName;

	//ERROR情報リスト
	private ArrayList errorInfoList;
	private ArrayList applyEndListener;
	/**
	 * Starts true. It is cleared by the first initStructure that finds a CU group, or just before
	 * the no-volume exception is thrown. Nothing sets it back to true, so that exception is raised
	 * at most once per instance.
	 */
	private boolean noVolMsgFlg;

	private DruOperation operation;

	/**
	 * LDKC and CU group whose detail data is currently loaded. The value -1 means none, so any
	 * real selection differs from it and forces a reload.
	 */
	private int hasLdkcNumber;
	private int hasCuGroup;

	/**
	 * Selection recorded by getEquipCuList. It is compared with the loaded pair to decide whether
	 * detail data must be reloaded.
	 */
	private int selectLdkcNumber;
	private int selectCuGroup;

	//管理クラスリスト
	private ArrayList managerList;
	private ManageLdkcCu ldkcCuManager;
	private ManageGuardRetention guardRetentionManager;
	private ManageVmaInfo vmaInfoManager;
	private ManageDeleteAllExtents deleteAllExtentsManager;
	private ManageExpirationLock expirationLockManager;
	private RJODGDExtentManager extentManager;
	private ManageRsgInfo rsgInfoManager;
	private ManageLdevInfo ldevInfoManager;

	/**
	 * Creates each manager with a reference back to this mediator, and starts with no operation
	 * and no loaded or selected area (-1).
	 */
	public RJODGDDataControl(RJDataControl dctl)
									throws RJODGDException{
		commonDataControl = dctl;
		logName = "DataControl";
		operation = OperationNothing.getInstance();
		RJODGDErrInfo.clearMassageCache();
		noVolMsgFlg = true;
		hasLdkcNumber = -1;
		hasCuGroup    = -1;
		selectLdkcNumber = -1;
		selectCuGroup    = -1;
		applyEndListener = new ArrayList();
		errorInfoList = new ArrayList();
		managerList = new ArrayList();

		ldkcCuManager = new ManageLdkcCu(this);
		rsgInfoManager = new ManageRsgInfo(this);
		ldevInfoManager = new ManageLdevInfo(this);

		guardRetentionManager = new ManageGuardRetention(this);
		vmaInfoManager = new ManageVmaInfo(this);
		deleteAllExtentsManager = new ManageDeleteAllExtents(this);

		expirationLockManager = new ManageExpirationLock(this);
		extentManager = new RJODGDExtentManager(this);

	}


	public void initStructure() throws RJODGDException{
		long start = System.currentTimeMillis();
		Logger.put(Level.FINE, logName,
							"The initialization of the base data begins.");
		operation = OperationNothing.getInstance();
		// Clearing the loaded pair makes the next getLdevs reload detail data. For example, after
		// CU group 1 of LDKC 0 was loaded, the loaded pair becomes -1/-1 while the selection stays
		// 0/1, so isChangeDisplayedArea returns true.
		hasLdkcNumber = -1;
		hasCuGroup    = -1;
		extentManager.clearExtent();

		//Debugデータを取得
		int funcOption = getFuncOption();
		// The function option is passed to every manager of priority 0 and above before any of
		// them loads data.
		initManagerFuncOption(funcOption);

		// Priority-2 managers load before priority-3 ones because the lists are joined in that
		// order. Any failure stops the loop and propagates to the caller.
		List infList = getDataManager(2);

		List rsgList = getDataManager(3);
		infList.addAll(rsgList);

		Iterator iterator = infList.iterator();
		ManageReadDataInterface mrdi;
		while (iterator.hasNext()) {
			mrdi = (ManageReadDataInterface)iterator.next();
			initManagerData(mrdi);
		}

		long end = System.currentTimeMillis();
		StringBuffer msg = new StringBuffer(
							"The initialization of the base data ends. ");
		msg.append("<Time = ").append(end - start).append(" ms>");
		Logger.put(Level.FINE, logName, msg.toString());

		// The no-volume check runs after loading, so the base data stays loaded even when the
		// exception below is thrown.
		Iterator ldkcList =	ldkcCuManager.getLdkcList().iterator();
		Integer ldkcInt;
		while (ldkcList.hasNext()) {
			ldkcInt = (Integer)ldkcList.next();
			if (ldkcCuManager.getCuGroupList(ldkcInt).size() > 0) {
				noVolMsgFlg = false;
				break;
			}
		}

		if (noVolMsgFlg) {
			//ボリュームが存在しない場合エラーメッセージを表示する。
			//ただしメッセージは一度表示したら次回構築時には表示しない。
			noVolMsgFlg = false;
			throw new RJODGDException(ERP_CLIENT, ERC_NO_VOL);
		}

	}

	/**
	 * Reads FuncOption from debug.properties in the .webconsole directory under the user's home,
	 * and keeps the default if the file is missing or unreadable. The value is parsed as
	 * hexadecimal into a long and narrowed to int: the default "00000000" gives 0, "1F" gives 31
	 * and "80000000" gives a negative int. A non-hex value throws NumberFormatException out of
	 * initStructure.
	 */
	private int getFuncOption() throws RJODGDException{
		String debugFile = System.getProperty("user.home") + File.separator + 
											".webconsole" + File.separator + "debug.properties";
		Properties p = new Properties();

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(debugFile);
			p.load(fis);
		}catch(Exception e){
			//ファイルが存在しない場合
		}finally{
			// The stream is closed in finally whether or not loading succeeded, and errors on
			// close are ignored.
			if (fis != null) {
				try { fis.close(); } catch (Exception e) { }
			}
		}
		// Debugファイルの設定値を16進数として変換する
		int funcOption = (int) Long.parseLong(
								p.getProperty("FuncOption","00000000"), 16);
		return funcOption;
	}

	private void initManagerFuncOption(int funcOption){
		ManageReadDataInterface mrdi;
		Iterator iterator = getDataManagerSub(0).iterator();
		while (iterator.hasNext()) {
			mrdi = (ManageReadDataInterface)iterator.next();
			mrdi.setFuncOption(funcOption);
		}
	}

	/**
	 * Loads detail data only when the selection differs from what is loaded. Managers of priority
	 * 4 and above load in ascending priority, and the loaded pair is updated only after all of
	 * them succeed, so after a failure the next call tries again.
	 */
	private void initData() throws RJODGDException{
		if (isChangeDisplayedArea()) {
			long start = System.currentTimeMillis();
			StringBuffer msg = new StringBuffer(
							"The initialization of the detail data begins. ");
			msg.append("<LDKC = ").append(selectLdkcNumber).append("> ");
			msg.append("<CU Group = ").append(selectCuGroup).append(">");
			Logger.put(Level.FINE, logName, msg.toString());

			Iterator dataManager = getDataManagerSub(4).iterator();
			ManageReadDataInterface mrdi;
			while (dataManager.hasNext()) {
				mrdi = (ManageReadDataInterface)dataManager.next();
				initManagerData(mrdi);
			}
			hasLdkcNumber = selectLdkcNumber;
			hasCuGroup    = selectCuGroup;

			long end = System.currentTimeMillis();
			msg = new StringBuffer(
					"The initialization of the detail data ends. ");
			msg.append("<Time = ").append(end - start).append(" ms>");
			Logger.put(Level.FINE, logName, msg.toString());
		}
	}

	/**
	 * Times and logs one manager's initData. An RJODGDException is rethrown unchanged, and any
	 * other exception becomes an unknown-error RJODGDException.
	 */
	private void initManagerData(ManageReadDataInterface mrdi) throws RJODGDException{
		try {
			StringBuffer msg = new StringBuffer("    ");
			msg.append(mrdi.getClass().getName());
			msg.append(".initData()");
			Logger.put(Level.FINE, logName, msg.toString());
			long start = System.currentTimeMillis();
			mrdi.initData();
			long end = System.currentTimeMillis();
			msg = new StringBuffer("    initData() return. <Time = ");
			msg.append(end - start).append(" ms>");
			Logger.put(Level.FINE, logName, msg.toString());
		}catch (RJODGDException e) {
			Logger.put(Level.WARNING, logName, e.getMessage());
			throw e;
		}catch (Exception e) {
			e.printStackTrace();
			Logger.put(Level.WARNING, logName, e.getMessage());
			throw new RJODGDException(ERP_CLIENT, ERC_UNKNOWN_ERR);
		}
	}

	private boolean isChangeDisplayedArea() {
		boolean ret = false;
		if ((hasLdkcNumber != selectLdkcNumber) ||
			(hasCuGroup    != selectCuGroup)) {
			ret = true;
		}
		return ret;
	}


	/**
	 * Replaces the previous error list. Each result object is offered to each read-write manager
	 * of priority 3 and above, and their error entries are appended in that order. A result of
	 * another type throws ClassCastException naming its class, which the apply thread reports as a
	 * mismatch; entries already built from earlier results stay in the list.
	 */
	protected void createErrInfo(Object[] endObjList) throws ClassCastException{

		errorInfoList.clear();

		List dataManagerRW = getDataManagerRW(3);

		ManageReadWriteDataInterface mrwdi;
		for(int i = 0; i < endObjList.length; i++){
			if (endObjList[i] instanceof SanRmiOutputInterface) {
				SanRmiOutputInterface srof  =(SanRmiOutputInterface)endObjList[i];

				Iterator iterator = dataManagerRW.iterator();
				while (iterator.hasNext()) {
					mrwdi = (ManageReadWriteDataInterface)iterator.next();
					List list = mrwdi.makeErrInfo(srof);
					errorInfoList.addAll(list);
				}
			} else {
				throw new ClassCastException(endObjList[i].getClass().getName());
			}
		}
		StringBuffer msg = new StringBuffer(errorInfoList.size() + " errors created.");
		Logger.put(Level.FINE, logName, msg.toString());
	}


	/**
	 * Only read-write managers that report a modification contribute, in priority order. The class
	 * of each data object is logged for tracing.
	 */
	protected List getApplyData(){
		ManageReadWriteDataInterface mrwdi;

		ArrayList list = new ArrayList();
		Iterator iterator = getDataManagerRW(3).iterator();
		while (iterator.hasNext()) {
			mrwdi = (ManageReadWriteDataInterface)iterator.next();
			if(mrwdi.isModify()){
				list.addAll(mrwdi.makeApplyData());
			}
		}


		StringBuffer msg = new StringBuffer(list.size() +
											" Apply data created.");
		Logger.put(Level.FINE, logName, msg.toString());
		iterator = list.iterator();
		while (iterator.hasNext()) {
			Logger.put(Level.FINE, logName, "    --> " + iterator.next().getClass().getName());
		}

		return list;
	}

	/**
	 * Returns the live list; the apply thread copies it when it is constructed.
	 */
	protected List getApplyEndListener() {
		return applyEndListener;
	}

	protected DruOperation getOperationState(){
		return operation;
	}

	protected ManageGuardRetention getGuardRetentionManager(){
		return guardRetentionManager;
	}

	protected ManageVmaInfo getSetVmaDataManager(){
		return vmaInfoManager;
	}

	protected ManageDeleteAllExtents getDeleteAllExtentsManager(){
		return deleteAllExtentsManager;
	}

	protected ManageExpirationLock getExpirationLockManager(){
		return expirationLockManager;
	}

	protected ManageRsgInfo getRsgInfoManager() {
		return rsgInfoManager;
	}

	protected ManageLdevInfo getLdevInfoManager(){
		return ldevInfoManager;
	}

	/**
	 * Matches the priority exactly; initStructure uses this for levels 2 and 3.
	 */
	public List getDataManager(int priority){
		ManageReadDataInterface mrdi;

		ArrayList list = new ArrayList();
		Iterator iterator = managerList.iterator();
		while (iterator.hasNext()) {
			mrdi = (ManageReadDataInterface)iterator.next();

			if (mrdi.getDataPriority() == priority) {
				list.add(mrdi);
			}
		}

		return list;
	}

	/**
	 * Returns read-write managers at the given priority or above, in managerList order.
	 */
	public List getDataManagerRW(int priority){
		ManageReadDataInterface mrdi;

		ArrayList list = new ArrayList();
		Iterator iterator = managerList.iterator();
		while (iterator.hasNext()) {
			mrdi = (ManageReadDataInterface)iterator.next();

			if (mrdi instanceof ManageReadWriteDataInterface) {
				if (mrdi.getDataPriority() >= priority) {
					list.add(mrdi);
				}
			}
		}

		return list;
	}

	/**
	 * Returns all managers at the given priority or above, so 0 selects every manager with a
	 * non-negative priority.
	 */
	public List getDataManagerSub(int priority){
		ManageReadDataInterface mrdi;

		ArrayList list = new ArrayList();
		Iterator iterator = managerList.iterator();
		while (iterator.hasNext()) {
			mrdi = (ManageReadDataInterface)iterator.next();

			if (mrdi.getDataPriority() >= priority) {
				list.add(mrdi);
			}
		}

		return list;
	}

	/**
	 * With no current operation, the incoming one is adopted and must be a DruOperation. Once an
	 * operation is set, a different non-empty one is ignored. An empty one resets the state only
	 * when no read-write manager still reports a modification; for example, after the last edit is
	 * undone the loop finds no modified manager and the state returns to nothing.
	 */
	public void notifyOperation(Operation ope) {
		if (operation.equals(OperationNothing.getInstance())) {
			operation = (DruOperation)ope;
		} else if (ope.equals(OperationNothing.getInstance())) {
			//操作管理クラスでの操作が無い場合
			List dataManagerRW = getDataManagerRW(3);
			Iterator iterator = dataManagerRW.iterator();

			boolean cngOpe = false;
			ManageReadWriteDataInterface mrwdi;
			// Stops at the first manager that reports a modification.
			while (!cngOpe && iterator.hasNext()) {
				mrwdi = (ManageReadWriteDataInterface)iterator.next();
				cngOpe |= mrwdi.isModify();
			}

			if (!cngOpe) {
				operation = OperationNothing.getInstance();
			}
		}
	}

	public void setDataManager(ManageReadDataInterface mrdi){
		// Orders by data priority only. Collections.sort is stable, so managers of equal priority
		// keep their registration order.
		Comparator comparator = new Comparator() {
			public int compare(Object refObj, Object tagObj) {
				if ((refObj instanceof ManageReadDataInterface) &&
					(tagObj instanceof ManageReadDataInterface)) {
					int ret = 0;

					ManageReadDataInterface refMdi = (ManageReadDataInterface)refObj;
					ManageReadDataInterface tagMdi = (ManageReadDataInterface)tagObj;

					int refPriority = refMdi.getDataPriority();
					int tagPriority = tagMdi.getDataPriority();

					if (refPriority < tagPriority) { ret = -1; }
					else if (refPriority > tagPriority) { ret = 1; }

					return ret;
				} else {
					throw new ClassCastException();
				}
			}
		};

		managerList.add(mrdi);

		// Re-sorting after each add keeps the priority-based queries and the load order correct.
		Collections.sort(managerList, comparator);
	}

	public int getLdkc(){
		return selectLdkcNumber;
	}

	public int getCuGroup(){
		return selectCuGroup;
	}



	/**
	 * The apply thread tests this code for the value 3.
	 */
	public int getOperation(){
		return operation.getOperation();
	}

	public boolean addApplyEndListener(RJODGDApplyEndListener l) {
		return applyEndListener.add(l);
	}

	public void pushParentPanel(RJComFuncPanel panel){
		Iterator iterator = getDataManagerSub(0).iterator();
		while (iterator.hasNext()) {
			((ManageReadDataInterface)iterator.next()).pushParentPanel(panel);
		}
	}

	/**
	 * The thread is built here, so an empty listener list fails before anything starts. The common
	 * data control is set before start, as the thread requires.
	 */
	public void applyStart() throws RJODGDException{
		RJODGDApplyThread applyThread = new RJODGDApplyThread(this);
		applyThread.setDataControl(commonDataControl);
		applyThread.start();
	}

	public RJODGDErrInfo[] getErrInfo(){
		return (RJODGDErrInfo[]) errorInfoList.toArray(new RJODGDErrInfo[0]);
	}

	public ArrayList getEquipLdkcList(){
		return ldkcCuManager.getLdkcList();
	}

	/**
	 * Does not change the recorded selection; only getEquipCuList does that.
	 */
	public ArrayList getEquipCuGroupList(int selectLdkcNumber){
		return ldkcCuManager.getCuGroupList(selectLdkcNumber);
	}

	/**
	 * Records the selection as a side effect. Call this before getEquipCuBitmap and getLdevs,
	 * which both use the recorded pair.
	 */
	public ArrayList getEquipCuList(int selectLdkcNumber, int selectCuGroup){
		this.selectLdkcNumber = selectLdkcNumber;
		this.selectCuGroup    = selectCuGroup;
		return ldkcCuManager.getCuList(selectLdkcNumber, selectCuGroup);
	}

	public int[] getEquipCuBitmap() {
		return ldkcCuManager.getCuBitmap(selectLdkcNumber, selectCuGroup);
	}

	public ArrayList getEquipLDEVIndex(){
		return guardRetentionManager.getEquipLDEVIndex();
	}

	/**
	 * Loads detail data for the current selection if needed. It then checks LDEV numbers 0 to 255
	 * of the given CU under the loaded LDKC and wraps each match in an RJODGDLdev.
	 */
	public RJODGDLdev[] getLdevs(int cu) throws RJODGDException {
		//CUを指定することでそのCUに帰属するLdevCuLdev情報を返す
		//Swing一覧評価用データ
		ArrayList ldevList = new ArrayList();
		initData();
		for (int i = 0; i < 256; i++) {
			//LDEVがDru,RSGマッピングテーブルに存在するか調べる
			if (ldevInfoManager.isDruVolume(hasLdkcNumber, cu, i)) {
				ldevList.add(new RJODGDLdev(this, hasLdkcNumber, cu, i));
			}
		}
		return (RJODGDLdev[])ldevList.toArray(new RJODGDLdev[0]);
	}

	/**
	 * Discards pending changes in every read-write manager of priority 3 and above and resets the
	 * operation. The apply thread calls this after a failed apply under operation 3.
	 */
	public void initChangeData(){
		long start = System.currentTimeMillis();
		operation = OperationNothing.getInstance();

		List dataManagerRW = getDataManagerRW(3);
		Iterator iterator = dataManagerRW.iterator();
		ManageReadWriteDataInterface mrwdi;
		while (iterator.hasNext()) {
			mrwdi = (ManageReadWriteDataInterface)iterator.next();
			mrwdi.initChangeData();
		}

		long end = System.currentTimeMillis();
		StringBuffer msg = new StringBuffer("The change data is cleared. ");
		msg.append("<Time = ").append(end - start).append(" ms>");
		Logger.put(Level.FINE, logName, msg.toString());
	}

	/**
	 * Resets the operation and asks each read-write manager of priority 3 and above to refresh its
	 * detail data.
	 */
	public void updateData(){
		long start = System.currentTimeMillis();
		Logger.put(Level.FINE, logName,
						"The update of detailed data begins.");
		operation = OperationNothing.getInstance();

		List dataManagerRW = getDataManagerRW(3);
		Iterator iterator = dataManagerRW.iterator();
		ManageReadWriteDataInterface mrwdi;
		while (iterator.hasNext()) {
			mrwdi = (ManageReadWriteDataInterface)iterator.next();
			mrwdi.updateData();
		}

		long end = System.currentTimeMillis();
		StringBuffer msg = new StringBuffer(
							"The update of detailed data ends. ");
		msg.append("<Time = ").append(end - start).append(" ms>");
		Logger.put(Level.FINE, logName, msg.toString());
	}

	public boolean isSupportFunctionVma() {
		return vmaInfoManager.isSupport();
	}

	public boolean isSupportFunctionExtent() {
		return deleteAllExtentsManager.isSupport();
		
	}

	/**
	 * Whether the lock status may change is decided by the current operation state object.
	 */
	public boolean canChgAuditLockStatus() {
		return operation.canChgExpirationLock();
	}

	public boolean getAuditLockStatus() {
		return expirationLockManager.isLocked();
	}

	public boolean chgAuditLockStatus() {
		return expirationLockManager.chgLockStatus();
	}

	public RJODGDExtentManager getExtentManager() {
		return extentManager;
	}

	public Collection getMultiSettingData() {
		//全解壊情報を返す
		return deleteAllExtentsManager.getDeleteAllExtentsData();
	}

	public void setAllDefaultList(List listData) {
		// nop
	}

	public void setAllReleaseList(ArrayList listData) {
		//全解壊設定処理を行う
		deleteAllExtentsManager.deleteAllExtents(listData);
	}

	public void setCopyList(List listData, int ldkcNumber,int cuGroup) {
		// nop
	}

}
