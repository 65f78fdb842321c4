/*
 * Backs the external volume operation screen. initStructure rebuilds the shared managers, restores
 * the status-acquisition flag and the tab's EXD policies into an RJcResume, and loads one summary
 * of mapped external volumes from the server. For an apply, applyStart clears the per-apply result
 * flags. getApplyData turns the PresetManager entries into one request object, chosen by entry
 * class and operation code. createErrInfo matches each response element back to its entry, drops
 * the entries that succeeded, and throws an EXDException when entries remain, first re-reading
 * configuration through update after a partial failure. The instance comes from SingletonManager,
 * so flags and mResume persist between calls.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJcResume;
import lanvivan.client.com.RJcTabPolicy;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.exdevice.luoperation.TabPolicy;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAlternatePath;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDPolicy;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_IN;
import lanvivan.serverux.dataimpl.EXDgetSummaryOfExternalVolume_OUT;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolume_OUT;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_IN;
import lanvivan.serverux.dataimpl.EXDsetAlternatePath_OUT;
import lanvivan.serverux.dataimpl.EXDsetCacheMode_IN;
import lanvivan.serverux.dataimpl.EXDsetDeleteVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetInflowControl_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_IN;
import lanvivan.serverux.dataimpl.EXDsetPgOperation_OUT;
import lanvivan.serverux.dataimpl.EXDsetPolicy;
import lanvivan.serverux.dataimpl.EXDsetPolicy_IN;
import lanvivan.serverux.dataimpl.EXDsetPolicy_OUT;
import lanvivan.serverux.dataimpl.EXDsetReconnectVolume_IN;

/**
 * 外部ボリューム操作画面のData Controlクラス。
 */
public class VolumeOperationDataControl extends AbstractDataControl implements
		Singleton {

	/** ログ用データコントロール識別文字列 */
	private static final String LOG_NAME = "VolumeOperationDataControl";

	/** 申請実行時の中断を表すメッセージコード */
	protected static final int MSG_APLYABEND = 9005;
	protected static final int MSG_UPDATE_ERR = 0x10DB1;

	/** 外部ボリュームライセンス容量超過時のエラーコード（上位フレームワーク） */
	public static final int ERC_LICENSED_CAPACITY_OVER = 0xDCD8;
	/** 外部ボリュームライセンス容量超過時のエラーコード（画面） */
	public static final int ERC_EXD_LICENSED_CAPACITY_OVER = 0xE6B1;

	/** ライセンス容量超過時のエラーコード（上位フレームワーク） */
	public static final int ERC_DKC_LICENSED_CAPACITY_OVER = 0xDCBB;
	/** ライセンス容量超過時のエラーコード（画面） */
	public static final int ERC_EXD_DKC_LICENSED_CAPACITY_OVER = 0xE6AF;

	/** 申請処理の実行モードを表す定数（通常処理） */
	public static final int APPLY_OPT_NORMAL = 0;
	/** 申請処理の実行モードを表す定数（強制実行） */
	public static final int APPLY_OPT_FORCE = 1;

	/**
	 * Key under which mResume stores the status-acquisition flag as "true" or "false" text;
	 * initStructure reads it back and setGetStatus writes it.
	 */
	static final String RESUME_KEY_GET_STATUS = "GET_STATUS";

	/** 外部ボリューム操作が可能なPCBのリスト */
	private static final byte[] SUPPORT_PCB_LIST = { 0x02 };

	/** 申請実行オプション */
	protected int mApplyOption = APPLY_OPT_NORMAL;
	/** 申請実行モード */
	protected boolean mflgApplyExecute = false;
	/** フォーマット確認ウィンドウ表示要求フラグ */
	protected boolean mflgMfFormatNecessary = false;
	/**
	 * Set by createErrInfo when an ExternalVolumeMaintenanceData entry with operation 2 succeeds;
	 * cleared by applyStart.
	 */
	private boolean mflgWaitOfPathCheckNecessary = false;
	/** 容量超過検出フラグ */
	protected boolean mflgLicensedCapacityOver = false;
	/**
	 * Screen-side error code picked by chkLisencedCapacityOver; 0 while no overflow has been
	 * detected since the last applyStart.
	 */
	protected int mLicensedCapacityOverErc = 0;
	/**
	 * Reset to false by applyStart and read through isInheritDriveRestoreNecessary.
	 */
	protected boolean mflgInheritDriveRestoreNecessary = false;
	/** Shared Memoryに空き容量がない場合のフラグ */
	protected boolean mflgSmInsufficient = false;

	/**
	 * While true, initStructure also sets up the PCB type selection, profiles and emulation types.
	 */
	private boolean mflgInitialBoot = true;
	/**
	 * Whether external volume status is gathered; restored from and written to mResume under
	 * RESUME_KEY_GET_STATUS.
	 */
	private boolean mflgGetStatus = false;

	/**
	 * Created only in initStructure, so getResume returns null and setGetStatus fails on a flag
	 * change until initialization has run.
	 */
	private RJcResume mResume = null;

	/**
	 * Package-private, so code outside the package obtains the instance through getInstance.
	 */
	VolumeOperationDataControl() {
	}

	/**
	 * インスタンスを取得する。
	 * 
	 * @return インスタンス
	 */
	public static VolumeOperationDataControl getInstance() {
		return (VolumeOperationDataControl) SingletonManager
				.getInstance(VolumeOperationDataControl.class);
	}

	/**
	 * データの破棄を行う。
	 */
	public void destroy() {

	}

	/**
	 * データ Controlの初期化を行う。
	 * 
	 * @throws EXDException
	 *             処理に失敗した時
	 */
	public void initStructure() throws EXDException {
		String logKey = LOG_NAME;
		RJDataControl dc = getCommonDataControl();
		try {
			// The log shows whether this run also performs the one-time initial-boot setup.
			Utility.putLog(logKey, "Initialize start ("
					+ this.mflgInitialBoot + ")");

			// mResume wraps the tab's private policy object, and every non-null EXDPolicy of a
			// TabPolicy is copied in as a resume key/value pair.
			RJcTabPolicy tabPolicy = dc.getPolicyManager().getTabPolicy();
			Object privatePolicy = tabPolicy.getPrivatePolicy();

			// RJcResume 初期化
			mResume = new RJcResume(privatePolicy);
			// The cast is applied to the private policy object, the same object the instanceof
			// test is made on.
			if (privatePolicy instanceof TabPolicy) {
				EXDPolicy[] exdPolicy = ((TabPolicy) privatePolicy)
						.getEXDPolicy();
				// Null slots in the policy array are skipped rather than converted.
				for (int i = 0; i < exdPolicy.length; i++) {
					EXDPolicy policy = exdPolicy[i];
					if (policy != null) {
						String key = EXDPolicyExchanger
								.toResumeKey(policy);
						String value = EXDPolicyExchanger
								.toResumeParam(policy);
						mResume.putParam(key, value);
					}
				}
			}
			// Stores mResume's policy object back into the tab policy only after all EXD policies
			// have been copied in.
			tabPolicy.setPrivatePolicy(mResume.getPrivatePolicy());

			// A missing key leaves mflgGetStatus unchanged; parseBoolean yields false for any text
			// other than "true" in any letter case.
			String p = mResume.getParam(RESUME_KEY_GET_STATUS);
			if (p != null) {
				mflgGetStatus = Boolean.parseBoolean(p);
			}

			// These managers are reinitialized on every call, unlike the block guarded by
			// mflgInitialBoot.
			PortManager.getInstance().initialize();

			ExternalVolumeManager.getInstance().initialize();

			PolicyManager.getInstance().initialize();

			// LPRContoroler初期化
			RJDataLPRControler lpr = getLprCtl();
			// getLprCtl blocks until the common data control has fetched the LPR data and its
			// result has been checked.
			LprManager.getInstance().initialize(lpr);

			if (mflgInitialBoot) {
				// EXDevice対応PCBの設定
				PcbTypeSelection.getInstance().initialize(SUPPORT_PCB_LIST,
						SUPPORT_PCB_LIST[0]);

				ProfileManager.getInstance().initialize();

				Utility.putLog(logKey, "create EmulationTypeManager");
				// AllowedEmulationType取得
				ArrayList ue = dc.getChangeTbl().gete_typeList();
				// Copies the allowed emulation type list into a String array; a non-String element
				// throws ClassCastException, which the generic catch turns into a client
				// EXDException.
				String[] emlTypes = new String[ue.size()];
				for (int i = 0; i < emlTypes.length; i++) {
					emlTypes[i] = (String) ue.get(i);
				}

				// EmulationTypeManagerの生成。
				EmulationTypeManager etm = EmulationTypeManager.getInstance();
				etm.initialize(emlTypes);

				boolean flgMfSelection = false;
				boolean flgOpenSelection = false;

				Robj_interface_RJiCHAInfoDetail[] chas = dc.getPortPart()
						.getCHAInfoDetail();

				// Classifies each CHA package: mainframe fibre or serial marks mainframe
				// selection, anything else marks open selection. For packages [mainframe fibre,
				// other], both flags are true after the second one and the loop stops early.
				for (int i = 0; i < chas.length; i++) {
					byte packageType = chas[i].getByCHAPackageType();
					boolean flg = (RJComCHA.isPKMfibre(packageType) || RJComCHA
							.isPKSerial(packageType));

					if (flg) {
						flgMfSelection = true;
					} else {
						flgOpenSelection = true;
					}

					if (flgMfSelection && flgOpenSelection)
						break;
				}

				// The OEM type is only logged here.
				int oemType = dc.getCheckRetObjSx().getNOEMTYPE();
				Utility.putLog(logKey, "oemType = "
						+ Integer.toHexString(oemType));

				Utility.putLog(logKey, "flgMfSelection = "
						+ flgMfSelection + "\tflgOpenSelection = "
						+ flgOpenSelection);

				// 選択可能なエミュレーションタイプを初期化
				Collection etlist = etm.initSelectionTypes(flgMfSelection,
						flgOpenSelection);
				Utility.putLog(logKey, "Selection Emulation : " + etlist);
			}

			// PresetManagerクリア
			PresetManager.getInstance().removeAll();

			VpgManager.getInstance().initialize();

			LdevManager.getInstance().initLdevMap();

			SsidManager.getInstance().initialize();

			Utility.putLog(logKey,
					"Create summary of mapped external volumes");
			// A single summary request feeds all four managers below.
			EXDgetSummaryOfExternalVolume_OUT exout = (EXDgetSummaryOfExternalVolume_OUT) comGet(new EXDgetSummaryOfExternalVolume_IN());

			ProductManager.getInstance().initialize(
					exout.getAllMappedSubsystem());
			PhysicalPathManager.getInstance().initialize(
					exout.getAllRegisteredPhysicalPath());
			PathGroupManager.getInstance().initialize(
					exout.getAllPathGroup());
			TargetPortManager.getInstance().initialize(
					exout.getAllTargetPort());

			// Status is refreshed last, after the product, path, path group and target port
			// managers have been loaded.
			ExternalVolumeStatusManager.getInstance().update();

			Utility.putLog(logKey, "Initialize complete");
		} catch (EXDException ex) {
			throw ex;
		} catch (Exception ex) {
			Utility.putExceptionLog(logKey, ex);
			ex.printStackTrace();
			throw new EXDException(ERP_CLIENT, 7060);
		} finally {
			// The finally block clears the apply-execution mode whether initialization succeeds or
			// fails.
			mflgApplyExecute = false;
		}
	}

	public boolean isMfFormatNecessary() {
		return mflgMfFormatNecessary;
	}

	public boolean isWaitOfPathCheckNecessary() {
		return mflgWaitOfPathCheckNecessary;
	}

	public boolean isInheritDriveRestoreNecessary() {
		return mflgInheritDriveRestoreNecessary;
	}

	/**
	 * 指定機能のPPキーが有効か判定する。
	 * 
	 * @return 有効な場合は true
	 */
	public boolean isPPInstalled(String funcName) {
		// Reports false when no PP key data is available.
		boolean f = false;
		RJDataPPKey ppk = getCommonDataControl().getPPKeyData();
		if (ppk != null) {
			f = ppk.CheckPP(funcName);
		}
		return f;
	}

	public boolean isPPInstalled() {
		// Defaults to the external device function's PP key.
		return isPPInstalled(RJDataPPKey.FUNC_NAME_EXTERNALDEVICE);
	}

	/**
	 * 外部ボリュームライセンス容量が超過しているか否かを返す。
	 * 
	 * @return 超過している場合は true、超過していない場合は false
	 */
	public boolean isLicensedCapacityOver() {
		return mflgLicensedCapacityOver;
	}

	/**
	 * 外部ボリュームライセンス容量超過の判定を行う。 超過時には、内部フラグ
	 * {@link #mflgLicensedCapacityOver}を<code>true</code>に設定する。
	 * 
	 * @param erc
	 *            上位フレームワーク提供のエラーコード
	 * @return 容量超過エラーコードの場合は 0、それ以外は引数のエラーコード
	 */
	protected int chkLisencedCapacityOver(int erc) {
		// Example: erc 0xDCD8 stores 0xE6B1, sets the flag and returns 0; 0xDCBB stores 0xE6AF the
		// same way. Any other code is returned unchanged and leaves both fields untouched.
		int ret = erc;
		if (erc == ERC_LICENSED_CAPACITY_OVER) {
			mLicensedCapacityOverErc = ERC_EXD_LICENSED_CAPACITY_OVER;
			mflgLicensedCapacityOver = true;
			ret = 0;
		} else if (erc == ERC_DKC_LICENSED_CAPACITY_OVER) {
			mLicensedCapacityOverErc = ERC_EXD_DKC_LICENSED_CAPACITY_OVER;
			mflgLicensedCapacityOver = true;
			ret = 0;
		}
		return ret;
	}

	public boolean isSmInsufficient() {
		return mflgSmInsufficient;
	}

	public int getLicensedCapacityOverErc() {
		return mLicensedCapacityOverErc;
	}

	public boolean isGetStatus() {
		return mflgGetStatus;
	}

	public void setGetStatus(boolean flg) throws EXDException {

		// Does nothing when the flag already has the requested value, so no status update is
		// triggered.
		if (mflgGetStatus != flg) {
			mflgGetStatus = flg;

			ExternalVolumeStatusManager esm = ExternalVolumeStatusManager
					.getInstance();
			try {
				esm.update();
			} catch (EXDException ie) {
				// On a failed update the flag is flipped back and the resume parameter is not
				// written, keeping both at the last successful value.
				mflgGetStatus = !mflgGetStatus;
				throw ie;
			}

			// Persisted as text so initStructure can restore it with parseBoolean.
			String p = String.valueOf(mflgGetStatus);
			mResume.putParam(RESUME_KEY_GET_STATUS, p);
		}
	}

	/**
	 * 申請エントリーの操作種別に応じた申請情報を生成して返す。
	 * 
	 * @return 申請情報のリスト
	 */
	protected List getApplyData() {
		// Returns at most one request object; the list stays empty when the entry class matches
		// none of the four cases.
		List l = new ArrayList();

		PresetManager pm = PresetManager.getInstance();
		Class applyClass = pm.getEntryClass();
		int op = pm.getEntryOperation();

		// Every add volume entry is added to the same single request.
		if (AddVolumeData.class.equals(applyClass)) {
			EXDsetAddVolume_IN ain = new EXDsetAddVolume_IN();

			Collection entries = pm.getAllEntry();
			Iterator it = entries.iterator();

			while (it.hasNext()) {
				PresetData data = (PresetData) it.next();
				EXDAddVolume addVolume = (EXDAddVolume) data.getApplyData();
				ain.setAddVolume(addVolume);
			}
			l.add(ain);
		} else if (ExternalVolumeMaintenanceData.class.equals(applyClass)) {
			EXDsetPgOperation_IN in = null;
			// Operation code to request: 0 delete, 1 disconnect, 2 reconnect, 3 and 4 cache mode
			// disable and enable, 5 and 6 inflow control disable and enable, and any other code a
			// plain PG operation.
			if (op == 0) {
				in = new EXDsetDeleteVolume_IN();
			} else if (op == 1) {
				in = new EXDsetDisconnectVolume_IN();
			} else if (op == 2) {
				in = new EXDsetReconnectVolume_IN();
			} else if (op == 3) {
				in = new EXDsetCacheMode_IN();
				((EXDsetCacheMode_IN)in).setDisable();
			} else if (op == 4) {
				in = new EXDsetCacheMode_IN();
				((EXDsetCacheMode_IN)in).setEnable();
			} else if (op == 5) {
				in = new EXDsetInflowControl_IN();
				((EXDsetInflowControl_IN)in).setDisable();
			} else if (op == 6) {
				in = new EXDsetInflowControl_IN();
				((EXDsetInflowControl_IN)in).setEnable();
			}else {
				in = new EXDsetPgOperation_IN();
			}

			// Force mode adds option 1; normal mode leaves the option at the request's default.
			if (mApplyOption == APPLY_OPT_FORCE) {
				in.setOption(1);
			}

			// The raw operation code is also sent as the subcommand, including for the specialised
			// request types.
			in.setSubCommand(op);

			Collection entries = pm.getAllEntry();
			Iterator it = entries.iterator();

			while (it.hasNext()) {
				PresetData data = (PresetData) it.next();
				EXDPGOperation pgInfo = (EXDPGOperation) data.getApplyData();
				in.setPG(pgInfo);
			}
			l.add(in);

		} else if (PathGroupMaintenanceData.class.equals(applyClass)) {
			EXDsetAlternatePath_IN in = new EXDsetAlternatePath_IN();

			Collection entries = pm.getAllEntry();
			Iterator it = entries.iterator();

			// Alternate paths are added only for operation 1; any other operation sends the
			// request with no paths.
			if (op == 1) {
				while (it.hasNext()) {
					PresetData data = (PresetData) it.next();
					EXDAlternatePath[] applyData = (EXDAlternatePath[]) data
							.getApplyData();
					// Each entry carries an array, and every element of it is added to the
					// request.
					for (int i = 0; i < applyData.length; i++) {
						in.setAlternatePath(applyData[i]);
					}
				}
			}
			l.add(in);
		} else if (ChangePolicyData.class.equals(applyClass)) {
			EXDsetPolicy_IN in = new EXDsetPolicy_IN();

			Collection entries = pm.getAllEntry();
			Iterator it = entries.iterator();

			while (it.hasNext()) {
				PresetData data = (PresetData) it.next();
				EXDsetPolicy policy = (EXDsetPolicy) data.getApplyData();
				in.setPolicy(policy);
			}
			l.add(in);
		}
		Utility.putLog(LOG_NAME, "Total " + l.size() + " items apply entry."
				+ " Option=" + mApplyOption);
		// Resets to normal after building, so a force option set by setApplyOption applies to one
		// apply only.
		mApplyOption = APPLY_OPT_NORMAL;
		return l;

	}

	protected void createErrInfo(Object out) throws EXDException {

		PresetManager pm = PresetManager.getInstance();
		int op = pm.getEntryOperation();
		Collection entries = pm.getAllEntry();
		// Matching removes entries from this copy, while successful entries are removed from
		// PresetManager itself through pm.remove.
		Collection bkEntries = new ArrayList(entries);

		boolean checkOk = true;
		int errInfoMsg = 0;
		int openVolumeCount = 0;
		int mfFmtVolumeCount = 0;
		int inheritVolumeCount = 0;

		// Entry count before matching, compared later with the number of entries still left.
		int applyCount = bkEntries.size();

		Object[] returnValues = null;

		if (out instanceof EXDsetAddVolume_OUT) {
			returnValues = ((EXDsetAddVolume_OUT) out).getAllAddVolume();
		} else if (out instanceof EXDsetPgOperation_OUT) {
			returnValues = ((EXDsetPgOperation_OUT) out).getAllPGOperation();
		} else if (out instanceof EXDsetAlternatePath_OUT) {
			EXDsetAlternatePath_OUT out2 = (EXDsetAlternatePath_OUT) out;

			// Alternate path results are looked up per entry by path group id; this cast requires
			// getAllEntry to return a List.
			int num = bkEntries.size();
			returnValues = new EXDAlternatePath[num][];
			for (int n = 0; n < num; n++) {
				PathGroupMaintenanceData pgmd = (PathGroupMaintenanceData) ((List) bkEntries)
						.get(n);
				EXDAlternatePath[] array = out2.getAllAlternatePath(pgmd
						.getPathGroupInfo().getId());
				returnValues[n] = array;
			}
		} else if (out instanceof EXDsetPolicy_OUT) {
			returnValues = ((EXDsetPolicy_OUT) out).getAllPolicy();
		} else {
			// A response of any other type is rejected before any entry changes.
			throw new ClassCastException(out.getClass().getName());
		}

		// 応答ごとに対応するエントリーを探して結果を反映する
		for (int i = 0; i < returnValues.length; i++) {
			Iterator it = bkEntries.iterator();
			while (it.hasNext()) {
				PresetData data = (PresetData) it.next();
				if (data.equals(returnValues[i])) {
					it.remove();
					// For additions, counts open volumes, inherited drives, and non-open volumes
					// whose VPG already holds LDEVs; only the last count affects a flag.
					if (op == 1) {
						if (data instanceof AddVolumeData) {
							AddVolumeData avd = (AddVolumeData) data;
							if (avd.getEmulationType().isOpenType()) {
								openVolumeCount++;
							} else {
								ExternalVolumeInfo evi = avd
										.getExternalVolumeInfo();
								EXDExternalDevice externalDevice = evi
										.getEXDExternalVolume()
										.getExternalDeviceInfo();
								EXDVpg vpgInfo = evi.getVpgInfo().getEXDVpg();

								if (externalDevice.isInheritDrive()) {
									inheritVolumeCount++;
								} else if (vpgInfo.getNumOfLdev() > 0) {
									mfFmtVolumeCount++;
								}
							}
						}
					}
					// A result of 0 means success: the entry leaves PresetManager and checkOk
					// turns false.
					int ret = data.setApplyResult(ERP_HIC, returnValues[i]);
					if (ret == 0) {
						pm.remove(data);
						checkOk = false;

						if (op == 2) {
							if (data instanceof ExternalVolumeMaintenanceData) {
								mflgWaitOfPathCheckNecessary = true;
							}
						}
					} else {
						// checkOk stays true only while no entry has succeeded and all errors
						// share one code. Example: results [E, E] give errInfoMsg E; [0, E] or [E,
						// F] clear checkOk.
						if (checkOk
								&& (errInfoMsg == 0 || errInfoMsg == ret)) {
							errInfoMsg = ret;
						} else {
							checkOk = false;
						}
					}
					break;
				}
			}
		}

		// Reached when every matched entry failed with a single code, which is thrown; with no
		// response elements it throws with code 0.
		if (checkOk) {
			throw new EXDException(ERP_HIC, errInfoMsg);
		}

		// Entries still in PresetManager failed or were never matched. A partial failure refreshes
		// configuration before the abend exception; a full success instead sets the format flag
		// when mainframe-format volumes were counted.
		int errCount = pm.getAllEntry().size();
		if (errCount > 0) {
			if (errCount != applyCount) {
				update();
			}
			throw new EXDException(ERP_CLIENT, MSG_APLYABEND);
		} else {
			if (mfFmtVolumeCount > 0) {
				mflgMfFormatNecessary = true;
			}
		}
	}

	/**
	 * Read and then reset by the next getApplyData call.
	 */
	public void setApplyOption(int apply) {
		mApplyOption = apply;
	}

	/**
	 * Clears every per-apply result flag before delegating, so the flags reflect only this apply.
	 */
	public void applyStart() throws EXDException {
		mflgApplyExecute = true;
		mflgMfFormatNecessary = false;
		mflgWaitOfPathCheckNecessary = false;
		mflgLicensedCapacityOver = false;
		mLicensedCapacityOverErc = 0;
		mflgInheritDriveRestoreNecessary = false;

		super.applyStart();
	}

	/**
	 * True only for add volume operation 1, path group operation 1 and external volume maintenance
	 * operation 0.
	 */
	private boolean isUpdateOperation() {
		boolean flg = false;

		PresetManager pm = PresetManager.getInstance();
		Class entryClass = pm.getEntryClass();
		int op = pm.getEntryOperation();

		if (entryClass == AddVolumeData.class
				&& op == 1) {
			flg = true;
		} else if (entryClass == PathGroupMaintenanceData.class
				&& op == 1) {
			flg = true;
		} else if (entryClass == ExternalVolumeMaintenanceData.class
				&& op == 0) {
			flg = true;
		}
		return flg;
	}

	/**
	 * For updating operations, refreshes VPG data and then feeds one new summary to four managers,
	 * logging each step's time; otherwise it does nothing.
	 */
	private void update() throws EXDException {
		if (isUpdateOperation()) {
			Utility.putLog(LOG_NAME, "Update configuration data.");
			long startTime = System.currentTimeMillis();
			VpgManager.getInstance().update();
			long getTime = System.currentTimeMillis() - startTime;
			Utility.putLog(LOG_NAME, "Update VpgManager <Time = " + getTime
					+ " ms>");

			EXDgetSummaryOfExternalVolume_IN in = new EXDgetSummaryOfExternalVolume_IN();

			startTime = System.currentTimeMillis();
			EXDgetSummaryOfExternalVolume_OUT out = (EXDgetSummaryOfExternalVolume_OUT) comGet(in);
			getTime = System.currentTimeMillis() - startTime;
			Utility.putLog(LOG_NAME, "Get SummaryOfExternalVolume. <Time = "
					+ getTime + " ms>");

			Utility.putLog(LOG_NAME, "Update Manager");

			startTime = System.currentTimeMillis();
			PathGroupManager.getInstance().update(out.getAllPathGroup());
			getTime = System.currentTimeMillis() - startTime;
			Utility.putLog(LOG_NAME, "    -> PathGroupManager <Time = "
					+ getTime + " ms>");

			startTime = System.currentTimeMillis();
			ProductManager.getInstance()
					.update(out.getAllMappedSubsystem());
			getTime = System.currentTimeMillis() - startTime;
			Utility.putLog(LOG_NAME, "    -> ProductManager <Time = "
					+ getTime + " ms>");

			startTime = System.currentTimeMillis();
			TargetPortManager.getInstance().update(out.getAllTargetPort());
			getTime = System.currentTimeMillis() - startTime;
			Utility.putLog(LOG_NAME, "    -> TargetPortManager <Time = "
					+ getTime + " ms>");

			startTime = System.currentTimeMillis();
			PhysicalPathManager.getInstance().update(
					out.getAllRegisteredPhysicalPath());
			getTime = System.currentTimeMillis() - startTime;
			Utility.putLog(LOG_NAME, "    -> PhysicalPathManager <Time = "
					+ getTime + " ms>");

		}
	}

	/**
	 * waitCtl, the LPR request, waitDC and chkDCResult run in that order, so the data is read only
	 * after the request has completed and been checked; an EXDException is logged and rethrown.
	 */
	RJDataLPRControler getLprCtl() throws EXDException {
		RJDataControl dc = getCommonDataControl();

		Utility.putLog(LOG_NAME, "getLprCtl");

		try {
			waitCtl();
			dc.getLPRControler();
			dc.waitDC();
			chkDCResult();
		} catch (EXDException ie) {
			Utility.putLog(LOG_NAME, "EXDException occurred : getLprCtl()");
			throw ie;
		}
		return dc.getLPRControlerData();
	}

	/**
	 * Returns null until initStructure has run.
	 */
	public RJcResume getResume() {
		return mResume;
	}
}
