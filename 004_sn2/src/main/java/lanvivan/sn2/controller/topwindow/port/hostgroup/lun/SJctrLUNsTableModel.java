/*
 * Builds the rows and columns of a LUN table for the port and host group (or iSCSI target)
 * selected in the owning data controller. getBasicDataList takes the base class's port LUN records
 * and keeps only detail rows that match that selection and pass the resource group check. It wraps
 * each kept row as an SJctrPortLunTableKey. While filtering, it looks up each kept LDEV in the
 * LDEV detail list to learn whether open or mainframe volumes are present, and it stores those
 * flags and the capacity flag in the base model on every refresh. initTable declares the columns,
 * groups some under parent columns for capacity, tier usage and VSS, and makes the LUN ID column
 * primary.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.lun;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevAccessAttributeColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeColumnFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPageReservationColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPoolTierRelocaColumnfromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVSSAttributeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVSSDeviceNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVSSLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVSSSsidColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolCapacityUsedRatioColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolNewPageAssignmentTierColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolReservedCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolTier2UsedCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolTier3UsedCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolTieringPolicyColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVVolUsedReservedCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.lundetail.SJctrLunInfomationLinkAction;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Table model whose rows are SJctrPortLunTableKey objects. The KEY_ strings below are passed to
 * the column constructors and to setPrimaryColumn, so changing one changes which column that key
 * addresses.
 */
public class SJctrLUNsTableModel extends SJctrTableDataModel {

	/** ポートLUNテーブルデータ */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_LUN_ID = "COM_COL_LUN_ID";
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";
	/**
	 * These private keys are used only inside initTable.
	 */
	private static final String KEY_VOLTYPE = "COM_COL_VOLTYPE";
	private static final String KEY_COL_ENCRYPTION = "COM_COL_ENCRYPTION";
	private static final String KEY_PATH = "COM_COL_PATHNUM";
	public static final String KEY_TIER_CAP_USED = "COM_COL_TIER_CAP_USED"; // Tier容量（使用済容量）
	public static final String KEY_TIER1_CAP_USED = "COM_COL_TIER1_CAP_USED"; // Tier1容量（使用済容量）
	public static final String KEY_TIER2_CAP_USED = "COM_COL_TIER2_CAP_USED"; // Tier2容量（使用済容量）
	public static final String KEY_TIER3_CAP_USED = "COM_COL_TIER3_CAP_USED"; // Tier3容量（使用済容量）
	public static final String KEY_TIERING_POLICY = "COM_COL_POLICY_LEVEL"; // 階層再配置（ポリシー）
	public static final String KEY_NEWPAGE_ASSIGN_TIER = "COM_COL_POLICY_NEWPAGE"; // 新規ページ割り当て（Tier指定）
	public static final String KEY_COL_TIER_RELOCATION = "COM_COL_TIER_RELOCA";
	public static final String KEY_COL_VVOL_CAP_RESERVED = "COM_COL_VVOL_CAP_RESERVED"; // 予約済容量
	public static final String KEY_COL_VSS = "COM_COL_VSS";
	public static final String KEY_COL_VSS_MDL_SN = "COM_COL_VSS_MDL_SN"; // VSSモデル/S/N
	public static final String KEY_COL_VSS_LDEVID = "COM_COL_VSS_LDEVID"; // VSSLDEVID
	public static final String KEY_COL_VSS_DEVNAME = "COM_COL_VSS_DEVNAME"; // VSSデバイス名
	public static final String KEY_COL_VSS_SSID = "COM_COL_VSS_SSID"; // VSS SSID
	public static final String KEY_COL_VSS_LDEVATTR = "COM_COL_VSS_LDEVATTR"; // VSS LDEV属性

	/**
	 * Used as the parts id of the VSS parent column in initTable.
	 */
	public static final String GUID_VSS = "VDKC"; // VSS GUID

	public static final String KEY_COL_ALUAMODE = "COM_COL_ALUAMODE";

	/**
	 * Returns a new, empty list for every kind class, so no search term narrows the fetch;
	 * narrowing happens afterwards in getBasicDataList.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns null for every kind class, so no range is supplied for any fetch.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Returns an empty list when resource group data or LDEV details are missing. For the port LUN
	 * command it returns SJctrPortLunTableKey rows; for any other class it returns the base list
	 * unchanged.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		// The base list is fetched first even though an early return below may discard it.
		List<?> ret = super.getBasicDataList(cls);

		// Support ResourceGroup
		SJctrDataController dataController = getDataController();
		SJctrUserController uc = dataController.getOwner();
		List rsgDetailList = dataController.getModelData(SJmoGetRSGgetAllRsgs.class);
		// This early return, and the one for missing LDEV details, skips the flag setters at the
		// end, so the model keeps the capacity, mainframe and open flags from the previous
		// refresh.
		if(rsgDetailList == null || rsgDetailList.isEmpty()) {
			ret = new ArrayList<SJmoPortLunInfo>(0);
			return ret;
		}
		// Only the first resource group record is used to build the lookup utility.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		// One index object is reused for every detail row; it serves as both the resource group
		// lookup key and the binarySearch key.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

		//　Capacityの有効無効設定
		boolean bCapacityFlg = true;
		// Both volume flags start false, and each turns true as soon as any kept row is found to
		// be of that kind.
		boolean bMFFlg = false;
		boolean bOpenFlg = false;

		// SJmoLdevDetailを取得
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> moLdevDetaillList = (List<SJmoLdevDetail>) dataController.getModelData(SJmoGetLdevDetail.class);
		if( moLdevDetaillList == null || moLdevDetaillList.size() == 0) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "SJmoLdevDetail couldn't get from Model.");
			ret = new ArrayList<SJmoPortLunInfo>(0);
			return ret;
		}
		// True when cls is SJmoGetPortLunInfo or one of its supertypes; otherwise ret stays the
		// base list and both volume flags remain false.
		if( cls.isAssignableFrom(SJmoGetPortLunInfo.class)) {
			// 引数がポートLUN情報取得コマンドの場合のみ、フィルタを設定
			@SuppressWarnings("unchecked")
			List<SJmoPortLunInfo> ptLunInfolList = (List<SJmoPortLunInfo>) ret;

			// テーブルに表示用データに格納
			ret = new ArrayList<SJctrPortLunTableKey>(SJctrPortUtility.PORT_LUN_MAX); // LUN数最大値確保

			// 選択中のポートと選択中のHostGroupでフィルタする。
			SJctrDataController dc = getDataController();
			// If the controller is neither kind, ret stays the empty presized list, so the table
			// shows no rows.
			if (dc instanceof SJctrHostGroupSelectDC || dc instanceof SJctrIscsiHostGroupLunDC) {
				SJctrHostGroupSelectDC hgSelDc = null;
				SJctrIscsiHostGroupLunDC itSelDc = null;
				// The -1 defaults are always overwritten, because one of the two branches below
				// always runs.
				short selectPort = -1;
				short selectHostGroup = -1;
				if(dc instanceof SJctrHostGroupSelectDC) {
					hgSelDc = (SJctrHostGroupSelectDC) dc;
					selectPort = hgSelDc.getSelectPort();
					selectHostGroup = hgSelDc.getSelectHostGroup();
				}else {
					itSelDc = (SJctrIscsiHostGroupLunDC) dc;
					selectPort = itSelDc.getSelectPort();
					// For iSCSI the selected target number takes the place of the host group and
					// is compared against getSHostGroup below.
					selectHostGroup = itSelDc.getSelectIscsiTarget();
				}
				// Two-level filter: the outer loop drops whole records for other ports, and the
				// inner loop drops details for other host groups.
				for (SJmoPortLunInfo ptLunInfo : ptLunInfolList) {
					//　ユーザーが選択しているポートでフィルタ
					if (ptLunInfo.getSPort() != selectPort) {
						// 別のポートであれば、とりこまない。
						continue;
					}
					// 選択中のLU情報のみとりこむ
					final ArrayList<SJmoPortLunDetail> ptLunDeteilList = ptLunInfo.getAlPortLun();
					// Assumes getAlPortLun returns a non-null list for every record from the
					// selected port.
					for( final SJmoPortLunDetail ptLunDeteil : ptLunDeteilList ) {
						if (ptLunDeteil.getSHostGroup() != selectHostGroup) {
							// 別のHostGroupであれば、とりこまない。
							continue;
						}

						// Support ResourceGroup
						// filtering resource group
						ldevIndex.setLdevIndex(ptLunDeteil.getSLDKC(), ptLunDeteil.getSCU(), ptLunDeteil.getSLDEV());
						// The index is filled from this detail's LDKC, CU and LDEV numbers before
						// both the resource group lookup and the volume lookup.
						int rsgId = rsgUtil.getRsgId(ldevIndex);
						// A row whose resource group fails chkResourceGroup is skipped and does
						// not affect the volume flags.
						boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
						if(! rsgFlg) {
							continue;
						}

						// 選択しているのがOpenVolumeまたはMainframeVolumeなのかの判断を行う。
						// OpenVolumeかMainframeVolumieかを知りたいだけの処理のため、Infoを毎回取得しにくるのは処理速度的にもったいない。
						if(! bOpenFlg || ! bMFFlg) {
							// Collections.binarySearch needs the LDEV detail list sorted in the
							// order its elements compare with SJmoLdevIndex. A negative result
							// means no match: the row is still added, but it does not change the
							// flags.
							final int searchIdx = Collections.binarySearch(moLdevDetaillList, ldevIndex);
							if(searchIdx >= 0) {
								SJmoLdevDetail ldevDtl = moLdevDetaillList.get(searchIdx);
								// The checks use else-if, so a volume already counted as open is
								// never also tested as mainframe.
								if(SJctrLdevUtility.isOpenVolume(ldevDtl)){
									bOpenFlg = true;
								}else if(SJctrLdevUtility.isMFVolume(ldevDtl)) {
									bMFFlg = true;
								}
							}
						}

						// Each row keeps both the port record and the matching detail, so columns
						// can read either one.
						final SJctrPortLunTableKey data = new SJctrPortLunTableKey(ptLunInfo, ptLunDeteil);
						((ArrayList<SJctrPortLunTableKey>) ret).add(data);
					}
				}
				((ArrayList<SJctrPortLunTableKey>) ret).trimToSize();
			}
		}

		// 容量表示の制約はテーブル作成時にはわからない。
		// 外部からFlgをセットするが、再表示のたびにFlgがセットされているとは限らない。
		// そのため、再表示の都度、Flgを有効化する。
		setCapacityFlg(bCapacityFlg);
		// The volume flags reflect only the rows kept by the filter; when none are kept, both are
		// false.
		setMainframeVolumeFlg(bMFFlg);
		setOpenVolumeFlg(bOpenFlg);
		return ret;
	}


	/**
	 * テーブルの作成とカラムの定義を行います。
	 */
	@Override
	protected void initTable() {
		
		// Each column takes its key in the constructor. Children of an SJctrParentColumn are added
		// to the parent, not directly to the table.
		addColumn( new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));

		// LUN IDはCellObjectを継承したクラスを設定すると独自のレンダラを作成可能。
		final SJctrLunIdColumnFromPortLunTableKey lun = new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUN_ID);
		// The LUN ID column gets both a cell object and a link action, while the LDEV ID column
		// below gets only a link action.
		final SJctrLunIdColumnCellObject cellObj = new SJctrLunIdColumnCellObject();
		final SJctrLunInfomationLinkAction linkAction = new SJctrLunInfomationLinkAction();
		lun.setCellObj(cellObj);
		lun.setItemInfo(3);
		lun.setLinkAction(linkAction);
		addColumn(lun);

		// LDEV IDはLinka可能なカラムとして作成
		final SJctrLdevIdColumnFromPortLunTableKey ldevid = new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID);
		final SJctrLdevLinkActionFromPortLunTableKey linkAction1 = new SJctrLdevLinkActionFromPortLunTableKey();
		ldevid.setItemInfo(2);
		ldevid.setLinkAction(linkAction1);
		addColumn( ldevid );

		addColumn( new SJctrLdevNameColumnFromPortLunTableKey( KEY_COL_LDEVNAME ));
		addColumn( new SJctrPoolNameColumnFromPortLunTableKey( "COM_COL_POOLNAME")); // プール名

		final SJctrEmulationTypeColumnFromPortLunTableKey emuType = new SJctrEmulationTypeColumnFromPortLunTableKey( KEY_COL_EMUTYPE );
		// When isHM() is true, the emulation type column is hidden by default.
		if(SJctrDataController.isHM()) {
			emuType.setShowColumnDefault(false, false);
		}
		addColumn( emuType );

		// Groups four capacity columns under one parent with the parts id "CAPACITY": total,
		// reserved, used reserved and usage ratio.
		SJctrParentColumn ldevCapacityParentsColumn = new SJctrParentColumn( "COM_COL_VVOL_CAP" );
		ldevCapacityParentsColumn.setPartsId("CAPACITY");
		addColumn( ldevCapacityParentsColumn );

		SJctrCapacityColumnFromPortLunTableKey totalColumn = new SJctrCapacityColumnFromPortLunTableKey( "COM_COL_VVOL_CAP_TOTAL" ); // 容量(容量合計)
		totalColumn.setPartsId("TOTAL");
		ldevCapacityParentsColumn.addColumn(totalColumn);

		ldevCapacityParentsColumn.addColumn(new SJctrVVolReservedCapacityColumnFromPortLunTableKey( KEY_COL_VVOL_CAP_RESERVED)); // 容量(予約済容量)

		ldevCapacityParentsColumn.addColumn(new SJctrVVolUsedReservedCapacityColumnFromPortLunTableKey( "COM_COL_VVOL_CAP_USED")); // 容量(予約済の使用済容量)
		ldevCapacityParentsColumn.addColumn(new SJctrVVolCapacityUsedRatioColumnFromPortLunTableKey( "COM_COL_VVOL_CAP_USED_PER")); // 容量(予約済の使用率)
		// Groups the Tier1, Tier2 and Tier3 used capacity columns under the parent with the parts
		// id "USED_CAP".
		SJctrParentColumn tierUsedCapacityParentsColumn = new SJctrParentColumn( KEY_TIER_CAP_USED );
		tierUsedCapacityParentsColumn.setPartsId("USED_CAP");
		addColumn(tierUsedCapacityParentsColumn);

		// Tier1,2,3使用済容量：項目が複数あるので、Parentsカラムからcolumnを作成する
		SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey capTier1Column = new SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey(KEY_TIER1_CAP_USED);
		tierUsedCapacityParentsColumn.addColumn(capTier1Column);
		SJctrVVolTier2UsedCapacityColumnFromPortLunTableKey capTier2Column = new SJctrVVolTier2UsedCapacityColumnFromPortLunTableKey(KEY_TIER2_CAP_USED);
		tierUsedCapacityParentsColumn.addColumn(capTier2Column);
		SJctrVVolTier3UsedCapacityColumnFromPortLunTableKey capTier3Column = new SJctrVVolTier3UsedCapacityColumnFromPortLunTableKey(KEY_TIER3_CAP_USED);
		tierUsedCapacityParentsColumn.addColumn(capTier3Column);

		// The volume type and cache partition columns are added with no visibility override.
		addColumn( new SJctrVolumeTypeFromPortLunInfoTableKey( KEY_VOLTYPE) ); // ボリュームタイプ
		addColumn( new SJctrClprColumnFromPortLunTableKey( "COM_COL_CACHEPART") ); 


		/// 選択カラム ///

		addColumn( new SJctrPageReservationColumnFromPortLunTableKey( "COM_COL_PAGE_RESERVE")); // ページ予約

		// The tiering policy, new page assignment tier and tier relocation columns are also added
		// without a visibility override.
		addColumn( new SJctrVVolTieringPolicyColumnFromPortLunTableKey( KEY_TIERING_POLICY));
		addColumn( new SJctrVVolNewPageAssignmentTierColumnFromPortLunTableKey( KEY_NEWPAGE_ASSIGN_TIER));
		addColumn( new SJctrPoolTierRelocaColumnfromPortLunTableKey(KEY_COL_TIER_RELOCATION));

		/// 選択カラム ///

		addColumn( new SJctrLdevAttributeColumnFromPortLunInfoTableKey( KEY_COL_LDEVATTR) ); // LDEV属性
		// The access attribute, encryption and T10PI columns are hidden by default through the
		// one-argument setShowColumnDefault.
		SJctrLdevAccessAttributeColumnFromPortLunInfoTableKey accAttr = new SJctrLdevAccessAttributeColumnFromPortLunInfoTableKey( "COM_COL_ACCATTR");
		accAttr.setShowColumnDefault(false);
		addColumn( accAttr); // Lun Access属性
		SJctrColumn encColumn = new SJctrEncryptionColumnFromPortLunTableKey(KEY_COL_ENCRYPTION);
		encColumn.setShowColumnDefault(false);
		addColumn( encColumn ); // 暗号化

		/// 選択カラム　///

		addColumn( new SJctrPathNumColumnFromPortLunTableKey( KEY_PATH)); // パス数
		// The ALUA mode column uses the two-argument form, like the emulation type column and the
		// VSS columns.
		SJctrALUAModeColumnFromPortLunTableKey aluaUsed = new SJctrALUAModeColumnFromPortLunTableKey( KEY_COL_ALUAMODE ); // ALUA Mode
		aluaUsed.setShowColumnDefault(false, false);
		addColumn( aluaUsed);


		SJctrT10PiColumnFromPortLunTableKey t10Column = new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI");
		t10Column.setShowColumnDefault(false);
		addColumn( t10Column );

		// The VSS parent and all five of its children are each hidden by default through the
		// two-argument setShowColumnDefault.
		SJctrParentColumn storageSystemParentsColumn = new SJctrParentColumn( KEY_COL_VSS ); //VSS対応
		storageSystemParentsColumn.setPartsId(GUID_VSS);
		storageSystemParentsColumn.setShowColumnDefault(false, false);
		addColumn( storageSystemParentsColumn );

		// VSSモデル/S/N
		SJctrVirtualStorageSystemColumnFromPortLunTableKey modelSNoColumn = new SJctrVirtualStorageSystemColumnFromPortLunTableKey(KEY_COL_VSS_MDL_SN);
		modelSNoColumn.setShowColumnDefault(false, false);
		storageSystemParentsColumn.addColumn(modelSNoColumn);

		// VSSLDEVID
		SJctrVSSLdevIdColumnFromPortLunTableKey ldevIDColumn = new SJctrVSSLdevIdColumnFromPortLunTableKey(KEY_COL_VSS_LDEVID);
		ldevIDColumn.setShowColumnDefault(false, false);
		storageSystemParentsColumn.addColumn(ldevIDColumn);

		// VSSデバイス名
		SJctrVSSDeviceNameColumnFromPortLunTableKey deviceColumn = new SJctrVSSDeviceNameColumnFromPortLunTableKey(KEY_COL_VSS_DEVNAME);
		deviceColumn.setShowColumnDefault(false, false);
		storageSystemParentsColumn.addColumn(deviceColumn);

		// VSS SSID
		SJctrVSSSsidColumnFromPortLunTableKey ssidColumn = new SJctrVSSSsidColumnFromPortLunTableKey(KEY_COL_VSS_SSID);
		ssidColumn.setShowColumnDefault(false, false);
		storageSystemParentsColumn.addColumn(ssidColumn);

		// VSS LDEV属性
		SJctrVSSAttributeColumnFromPortLunTableKey vssAttributeColumn = new SJctrVSSAttributeColumnFromPortLunTableKey(KEY_COL_VSS_LDEVATTR);
		vssAttributeColumn.setShowColumnDefault(false, false);
		storageSystemParentsColumn.addColumn(vssAttributeColumn);

		// The primary key must match a column added above; here it is the LUN ID column.
		setPrimaryColumn(KEY_COL_LUN_ID);
		// The primary class is the same command class for which getBasicDataList builds filtered
		// rows.
		this.setPrimaryClass(SJmoGetPortLunInfo.class);

	}

	/**
	 * Left empty on purpose, so this model sets no capacity display unit.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// 容量の表示単位はここでは設定しない。
	}

}
