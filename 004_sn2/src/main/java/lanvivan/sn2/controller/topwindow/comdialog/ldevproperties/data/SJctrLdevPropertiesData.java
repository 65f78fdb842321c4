/*
 * Gathers what a properties view shows for one LDEV by looking it up in lists cached by a
 * SJctrDialogDataController and keeping each match in a field that getters read. The constructor
 * copies the LDEV's own detail into the inherited SJmoLdevDetail state and loads its nickname.
 * setAllData then fills in the rest in a fixed order, because later lookups read fields that
 * earlier ones set. Most lookups run Collections.binarySearch with this object or a freshly built
 * index as the key, so each cached list must be sorted in that key's order, and a miss leaves the
 * field null. LUSE members become further instances built through the constructor alone.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data;

import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * LDEV詳細が表示する項目を持つデータ群
 */
public class SJctrLdevPropertiesData extends SJmoLdevDetail implements
		SJctrCVSMacro {

	/**
	 * データコントローラーへの参照
	 */
	private SJctrDialogDataController _dc;

	/**
	 * HDPの接続情報
	 */
	private SJmoHDPRelation _hdpRelation;

	/**
	 * Quickshadowの接続情報
	 */
	private SJmoLocalReplicationPairVolInfo _qsRelation;

	/**
	 * HDPのプール詳細
	 */
	private SJmoPoolDetail _poolDetail;

	/**
	 * プールボリューム状態
	 */
	private SJmoPoolDetail _poolVolumeDetail;

	/**
	 * VDEV詳細
	 */
	private SJmoPgDetail _pgDetail;

	/**
	 * ドライブ暗号化状態
	 */
	private SJmoPgEncryptionInfo _pgEncryption;

	/**
	 * パリティーグループへの参照
	 */
	private List<SJmoPgIndex> _scatteredPgList;

	/**
	 * SSID情報
	 */
	private SJmoSsidDetail _ssidDetail;

	/**
	 * CLPR情報
	 */
	private SJmoClprInfo _clprInfo;

	/**
	 * LDEV Nickname詳細
	 */
	private SJmoLdevNicknameInfo _ldevNicknameInfo;

	/**
	 * LDEV状態詳細
	 */
	private SJmoLdevStatusInfo _ldevStatusInfo;

	/**
	 * Pin状態
	 */
	private boolean _ldevPinStatus = false;

	/**
	 * LDEV Guard詳細
	 */
	private SJmoLdevGuardInfo _ldevGuardInfo;

	/**
	 * LDEV UUID詳細
	 */
	private SJmoLdevUuidInfo _ldevUuidInfo;

	/**
	 * 付加しているパスの一覧
	 */
	private List<SJmoPortLunInfo> _portLunInfoList;

	/**
	 * 付加しているホストグループの一覧
	 */
	private List<SJmoPortHostGroupInfo> _portHostGroupInfoList;

	/**
	 * ハードウェアの詳細情報
	 */
	private List<SJmoAllDKCInfo> _allDKCInfoList;

	/**
	 * 付加しているiSCSIターゲットの一覧
	 */
	private List<SJmoPortIscsiTargetInfo> _portIscsiTargetInfoList;

	/**
	 * LUSE番号
	 */
	private List<SJctrLdevPropertiesData> _luseList = new ArrayList<SJctrLdevPropertiesData>();

	/**
	 * LUSE領域+自領域のLBA総計
	 */
	private long _lTotalLbaSize = 0;

	/**
	 * SIペア状態
	 */
	private SJmoLocalReplicationPairVolInfoMgr _PairMng;
	/**
	 * TCペア状態
	 */
	private SJmoTrueCopyPairVolInfoMgr _TcPairMng;
	/**
	 * URペア状態
	 */
	private SJmoUniversalReplicatorPairVolInfoMgr _UrPairMng;

	/**
	 * GADペア状態
	 */
	private SJmoHAPairVolInfoMgr _HaPairMng;

	/**
	 * 仮想VSS情報
	 */
	private SJmoHUVMVirtualLdev _VHuvmLdev;
	/**
	 * Set by createHuvmVirtualData from the vbox lookup. isHuvmViertual needs both this and
	 * _VHuvmLdev to be non-null.
	 */
	private SJmoHUVMVirtualDkc _VHuvmDkc;

	/**
	 * ThinImage側のPvol_Status情報を保持する
	 */
	private SJmoTiPvolStatus _tiPvolStatus;;

	/**
	 * ThinImageのペア情報を保持する
	 */
	private SJmoTiSnapshotPairList _tiSnapshotPairList;;

	/**
	 * SITIペア情報
	 */
	private SJmoLocalReplicationPairVolInfo _pairInf;

	/** ThinImage関連 */
	/**
	 * ペア（Svol）情報
	 */
	private List<SJmoLocalReplicationPairVolInfo> _targetPvolPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/**
	 * LDEV詳細
	 */
	private List<SJmoLdevDetail> _ldevDetailList;

	/**
	 * 外部ボリュームの仮想PG情報
	 */
	private SJmoExDVirtualPgInfo _exdVirtualPgInfo;

	/**
	 * 外部のパスグループ情報
	 */
	private SJmoExdPathGroupInfoMgr _exdPathGoupInfoMgr;

	/**
	 * 外部のサブシステム情報
	 */
	private SJmoExdSubsystemInfoMgr _exdSubsysInfoMgr;

	/**
	 * 外部ストレージ設定情報
	 */
	private SJmoExdProfileInfoMgr _exdProfileInfoMgr;

	/**
	 * コンストラクタ
	 *
	 * @param dc データコントローラーへの参照
	 * @param ldev 検索対象のLDEVインデックス
	 */
	public SJctrLdevPropertiesData(SJctrDialogDataController dc,
			SJmoLdevIndex ldev) {

		// 親のLDEVインデックスを設定
		super.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());

		// Stored before the lookups below, since each of them reads its cache through this
		// controller.
		this._dc = dc;

		// Runs first so that the inherited detail is in place, including the LBA size and LUSE
		// count that later steps read. A LUSE member built by createLdevLUSE gets only this and
		// the nickname, never setAllData.
		createLdevDetail();
		createLdevNickname();

	}

	/**
	 * 全てのデータを採取する
	 */
	public void setAllData() {

		// The call order matters here. createPoolDetail and createQSPoolDetail read the relations
		// set just before them, createPoolName and createPoolVolumeDetail read _poolDetail, and
		// createLocalPairInfo reads the LUSE list, _PairMng and the ThinImage fields set above it.
		createLdevStatus();
		// Pin status is looked up only when the controller reports HM; otherwise _ldevPinStatus
		// keeps its initial false.
		if (SJctrDataController.isHM()) {
			createLdevPinStatus();
		}
		createLdevGuard();
		// Runs again after the constructor's call, reloading the nickname from the current cache.
		createLdevNickname();
		createUuid();
		createLdevLUSE();
		createHDPRelation();
		createPoolDetail();
		createQSRelation();
		createQSPoolDetail();
		createPoolName();
		createPoolVolumeDetail();
		createPgDetail();
		createPgEncryption();
		createPgInterlerave();
		createSsid();
		createClpr();
		// These three keep the whole cached lists, not entries matched to this LDEV. They stay
		// null if the cache returns null.
		_portLunInfoList = (List<SJmoPortLunInfo>) _dc
				.getCache(SJmoGetPortLunInfo.class);
		_portHostGroupInfoList = (List<SJmoPortHostGroupInfo>) _dc
				.getCache(SJmoGetPortHostGroupInfo.class);
		_portIscsiTargetInfoList = (List<SJmoPortIscsiTargetInfo>) _dc
				.getCache(SJmoGetPortIscsiTargetInfo.class);
		createAllDKC();

		//SiペアDB
		List<SJmoLocalReplicationPairVolInfoMgr> pairDataList = (List<SJmoLocalReplicationPairVolInfoMgr>) _dc
				.getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);

		// For each pair manager cache only the first element is kept. A null or empty cache leaves
		// the field null, so the matching getter returns null.
		if (pairDataList != null && pairDataList.size() > 0) {
			_PairMng = pairDataList.get(0);
		}

		//TcペアDB
		List<SJmoTrueCopyPairVolInfoMgr> tcPairDataList = (List<SJmoTrueCopyPairVolInfoMgr>) _dc
				.getCache(SJmoGetTrueCopyPairVolInfoMgr.class);

		if (tcPairDataList != null && tcPairDataList.size() > 0) {
			_TcPairMng = tcPairDataList.get(0);
		}

		//URペアDB
		List<SJmoUniversalReplicatorPairVolInfoMgr> urPairDataList = (List<SJmoUniversalReplicatorPairVolInfoMgr>) _dc
				.getCache(SJmoGetUniversalReplicatorPairVolInfoMgr.class);

		if (urPairDataList != null && urPairDataList.size() > 0) {
			_UrPairMng = urPairDataList.get(0);
		}

		//GADペアDB
		List<SJmoHAPairVolInfoMgr> haPairDataList = (List<SJmoHAPairVolInfoMgr>) _dc
				.getCache(SJmoGetHAPairVolInfoMgr.class);

		if (haPairDataList != null && haPairDataList.size() > 0) {
			_HaPairMng = haPairDataList.get(0);
		}

		//Thin Image/Snapshot
		// TiPvolStatus取得
		List<SJmoTiPvolStatus> tiPvolStatusList = (List<SJmoTiPvolStatus>) _dc
				.getCache(SJmoGetTiPvolStatus.class);

		// Both ThinImage values must be set before createLocalPairInfo, which reads them through
		// getTiPvolStatus and getTiSnapshotPairList.
		if (tiPvolStatusList != null && tiPvolStatusList.size() > 0) {
			_tiPvolStatus = tiPvolStatusList.get(0);
		}
		// ペアDBの取得
		List<SJmoTiSnapshotPairList> tiSnasphotPairList = (List<SJmoTiSnapshotPairList>) _dc
				.getCache(SJmoGetTiSnapshotPairList.class);

		if (tiSnasphotPairList != null && tiSnasphotPairList.size() > 0) {
			_tiSnapshotPairList = tiSnasphotPairList.get(0);
		}

		// Placed after createLdevLUSE and the pair caches, since it resolves pairs against
		// getTargetLdevIndex and _PairMng.
		createLocalPairInfo();

		_ldevDetailList = (List<SJmoLdevDetail>) _dc
				.getCache(SJmoGetLdevDetail.class);

		// 外部ストレージ関連情報の取得
		List<SJmoExDVirtualPgInfo> exdVirtualPgInfoList = (List<SJmoExDVirtualPgInfo>)_dc.getCache(SJmoGetExDVirtualPgInfo.class);
		// The external storage caches follow the same first-element rule: a null or empty list
		// leaves the field null.
		if(exdVirtualPgInfoList != null && exdVirtualPgInfoList.size() > 0) {
			_exdVirtualPgInfo = exdVirtualPgInfoList.get(0);
		}

		List<SJmoExdPathGroupInfoMgr> exdPathGroupInfoList = (List<SJmoExdPathGroupInfoMgr>)_dc.getCache(SJmoGetExdPathGroupInfoMgr.class);
		if(exdPathGroupInfoList != null && exdPathGroupInfoList.size() > 0) {
			_exdPathGoupInfoMgr = exdPathGroupInfoList.get(0);
		}

		List<SJmoExdSubsystemInfoMgr> exdSubsysInfoList = (List<SJmoExdSubsystemInfoMgr>)_dc.getCache(SJmoGetExdSubsystemInfoMgr.class);
		if(exdSubsysInfoList != null && exdSubsysInfoList.size() > 0) {
			_exdSubsysInfoMgr = exdSubsysInfoList.get(0);
		}

		List<SJmoExdProfileInfoMgr> exdProfileInfoList = (List<SJmoExdProfileInfoMgr>)_dc.getCache(SJmoGetExdProfileInfoMgr.class);
		if(exdProfileInfoList != null && exdProfileInfoList.size() > 0) {
			_exdProfileInfoMgr = exdProfileInfoList.get(0);
		}

		createHuvmVirtualData();

	}


	/**
	 * データの詳細情報を取得する
	 */
	private void createLdevDetail() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetLdevDetail.class);
		// Unlike the other lookups, a missing cache or a missing entry is reported through
		// output_Error instead of returning quietly.
		if (listData == null) {
			SJctrCVSUtility.output_Error(30, 22, 105134);
		}

		// 二分探索
		int index = Collections.binarySearch(listData, this);
		if (index < 0) {
			SJctrCVSUtility.output_Error(30, 22, 105134);
		}

		// 詳細データの取得
		SJmoLdevDetail ldev = (SJmoLdevDetail) listData.get(index);

		// 基本情報のコピー
		super.setBasicData(ldev);
		// Together with the line above, these copy each group of the cached detail into the
		// inherited state. createLdevLUSE, createPgDetail, createClpr and the MP getters read that
		// state later.
		super.setSizeData(ldev);
		super.setExternalData(ldev);
		super.setLUPathData(ldev);
		super.setPoolData(ldev);
		super.setVdevData(ldev);
		super.setVmaData(ldev);

		// LU種別・ALUAモードのコピー
		super.setBSystemLu(ldev.getBSystemLu());
		super.setBUserLu(ldev.getBUserLu());
		super.setBAluaMode(ldev.getBAluaMode());

		// サイズの加算
		this._lTotalLbaSize += this.getLLDEVLBASize();

	}

	/**
	 * Nicknameを取得する
	 */
	private void createLdevNickname() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetLdevNicknameInfo.class);
		// A missing cache leaves _ldevNicknameInfo unchanged, and so does a miss in the search, so
		// a second call never clears an earlier match.
		if (listData == null) {
			return;
		}

		// 二分探索
		int index = Collections.binarySearch(listData, this);
		if (index >= 0) {
			// Nickname情報の保存
			this._ldevNicknameInfo = (SJmoLdevNicknameInfo) listData.get(index);
		}

	}

	/**
	 * LDEVの状態一覧を取得する
	 */
	private void createLdevStatus() {

		boolean rtn = false;

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetLdevStatusInfo.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		int index = Collections.binarySearch(listData, this);
		if (index >= 0) {

			// 状態情報の取得(存在したときのみ)
			this._ldevStatusInfo = (SJmoLdevStatusInfo) listData.get(index);
		}

		return;
	}

	/**
	 * LDEVのPin状態を取得する
	 */
	private void createLdevPinStatus() {

		// データレスポンスの取得
		SanResponse responseData = (SanResponse) _dc.getCache(
				SJctrGetPinInfoOfLdevs.class).get(0);

		// PinエラーのあるLDEVの一覧を取得
		List<SJmoLdevIndex> pinErrorLDEVList = SJctrLdevUtility
				.getPinErrorLDEVList(null, responseData);

		// 対象のLDEVのPin状態を判断
		if (Collections.binarySearch((ArrayList) pinErrorLDEVList,
				this, new SJctrLdevIndexComparator()) >= 0) {

			// PinTrackがあるのでPinの状態有とする
			this._ldevPinStatus = true;

		} else {

			// PinTrackがないのでPinの状態無とする
			this._ldevPinStatus = false;
		}

		// Both branches above assign _ldevPinStatus, so a repeat call reflects the current
		// response instead of an earlier true. The search needs the pin-error list sorted by
		// SJctrLdevIndexComparator.
		return;
	}

	/**
	 * UUIDを取得する
	 */
	private void createUuid() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetLdevUuidInfo.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		int index = Collections.binarySearch(listData, this);
		if (index >= 0) {

			// UUID情報の保存
			this._ldevUuidInfo = (SJmoLdevUuidInfo) listData.get(index);

		}

	}

	/**
	 * LDEV GURDを取得する
	 */
	private void createLdevGuard() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetLdevGuardInfo.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		int index = Collections.binarySearch(listData, this);
		if (index >= 0) {

			// Guard情報の保存
			this._ldevGuardInfo = (SJmoLdevGuardInfo) listData.get(index);
		}

	}

	/**
	 * LUSEを構成するLDEV一覧を設定する。自身が先頭のLUSEの場合はLBA総計も加算する
	 *
	 */
	private void createLdevLUSE() {

		// A LUSE count of exactly 1 means no LUSE. Above 1, this LDEV is handled as the LUSE head;
		// any value below 1 falls to the member branch further down.
		if (this.getSLUSEEmlCount() == 1) {

			// LUSEでない
			return;
		}

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetLdevLuseInfo.class);
		if (listData == null) {
			return;
		}

		// 自身が先頭のLUSEか、構成要素のLUSEかで処理を分ける
		if (this.getSLUSEEmlCount() > 1) {
			// 自身がLUSEの場合、先頭はLUSEリストGET元のため二分探索
			int index = Collections.binarySearch(listData, this);

			// A head missing from the LUSE cache leaves _luseList empty, so getTargetLdevIndex
			// falls back to this object.
			if (index < 0) {
				return;
			}
			// LUSE情報の取得
			SJmoLdevLuseInfo ldev = (SJmoLdevLuseInfo) listData.get(index);
			// The head goes into _luseList first, then one new instance for each index in the
			// cached member list, each adding its LBA size to the total. Example: an own size of
			// 1000 with two listed members of 2000 and 3000 gives _lTotalLbaSize 6000 and three
			// list entries.
			List luseList = ldev.getAlLUSELdevIndex();
			// 自身の情報をリストに追加
			_luseList.add(this);
			// LUSE構成のLDEV情報を収集
			for (int i = 0; i < luseList.size(); i++) {
				SJmoLdevIndex luseElemIdx = (SJmoLdevIndex) luseList.get(i);
				SJctrLdevPropertiesData luseElmData = new SJctrLdevPropertiesData(
						this._dc, luseElemIdx);
				_luseList.add(luseElmData);
				// サイズの加算
				this._lTotalLbaSize += luseElmData.getLLDEVLBASize();
			}

		} else {

			// 先頭LUSEをリストから検索
			for (int iHeadIdx = 0; iHeadIdx < listData.size(); iHeadIdx++) {
				// A member is not keyed to its head, so every head entry is scanned and its member
				// list is binary-searched; those member lists must be sorted. The first head whose
				// list contains this LDEV wins.
				SJmoLdevLuseInfo headLdev = (SJmoLdevLuseInfo) listData
						.get(iHeadIdx);
				List luseList = headLdev.getAlLUSELdevIndex();
				// 自身の情報がLUSEリストに記述されている場合はその構成メンバーを表示する
				int iThisElemIdx = Collections.binarySearch(luseList, this);
				if (iThisElemIdx < 0) {
					// 次の先頭LUSEの情報を検索
					continue;
				} else {
					// 先頭のLUSEリストに追加
					_luseList.add(new SJctrLdevPropertiesData(this._dc,
							headLdev));
					// LUSE構成のLDEV情報を収集
					for (int luseIdx = 0; luseIdx < luseList.size(); luseIdx++) {
						// The member branch adds no sizes, so _lTotalLbaSize stays at this LDEV's
						// own size. The list starts with a new instance for the head, which
						// getTargetLdevIndex then returns.
						_luseList.add(new SJctrLdevPropertiesData(this._dc,
								(SJmoLdevIndex) luseList.get(luseIdx)));
					}
					break;
				}
			}
		}
		return;
	}

	/**
	 * プロビジョニング情報を取得する
	 */
	private void createHDPRelation() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetHDPRelation.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		int index = Collections.binarySearch(listData, this);
		if (index >= 0) {

			// HDPリレーションの取得
			this._hdpRelation = (SJmoHDPRelation) listData.get(index);

			// HDPじゃない場合には、nullに置き換え
			if (this._hdpRelation.getIPoolId() < 0) {
				// A negative pool id is treated as not HDP and the relation is dropped to null, so
				// createPoolDetail then skips its lookup.
				this._hdpRelation = null;
			}
		}

	}

	/**
	 * QSリレーションを取得する
	 */
	private void createQSRelation() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetSnapshotVvolRelation.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		int index = Collections.binarySearch(listData, this);
		if (index >= 0) {

			// QSリレーションの取得
			this._qsRelation = (SJmoLocalReplicationPairVolInfo) listData
					.get(index);

			// プールに属していない場合には、nullに置き換え
			if (this._qsRelation.getISVolPoolId() < 0) {
				// The same rule applies to QS: a negative S-VOL pool id clears the relation, so
				// createQSPoolDetail does nothing.
				this._qsRelation = null;
			}
		}

	}

	/**
	 * プール詳細を作る
	 */
	private void createPoolDetail() {

		if (this._hdpRelation == null) {

			// 処理対象外
			return;

		}
		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetPoolDetail.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		SJmoPoolIndex pool = new SJmoPoolIndex();
		// The pool cache is searched with a bare SJmoPoolIndex holding only the pool id, so that
		// list must be sorted by pool id.
		pool.setPoolId(this._hdpRelation.getIPoolId());
		int index = Collections.binarySearch(listData, pool);
		if (index >= 0) {
			// 状態情報の取得(存在したときのみ)
			this._poolDetail = (SJmoPoolDetail) listData.get(index);
		}

	}

	/**
	 * プール詳細を作る
	 */
	private void createQSPoolDetail() {

		if (this._qsRelation == null) {

			// 処理対象外
			return;

		}
		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetPoolDetail.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		SJmoPoolIndex pool = new SJmoPoolIndex();
		// This writes the same _poolDetail field as createPoolDetail and runs after it. When both
		// an HDP and a QS relation resolve, the QS pool's detail is the one kept.
		pool.setPoolId(this._qsRelation.getISVolPoolId());
		int index = Collections.binarySearch(listData, pool);
		if (index >= 0) {
			// 状態情報の取得(存在したときのみ)
			this._poolDetail = (SJmoPoolDetail) listData.get(index);
		}

	}

	/**
	 * プール名を取得する
	 */
	private void createPoolName() {

		if (this._poolDetail == null) {

			// 処理対象外
			return;

		}
		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetPoolNameInfo.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		SJmoPoolIndex poolIdx = new SJmoPoolIndex();
		poolIdx.setPoolId(this._poolDetail.getPoolId());
		int index = Collections.binarySearch(listData, poolIdx);
		if (index >= 0) {
			SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) listData
					.get(index);
			// The name is set on the SJmoPoolDetail instance taken from the cache list, which is
			// the same object _poolDetail refers to.
			this._poolDetail.setPoolName(poolNameInfo.getStrName());
		}

	}

	/**
	 * プールボリュームの詳細を作成
	 */
	private void createPoolVolumeDetail() {

		// Runs only when no HDP or QS pool was found and the inherited detail marks this LDEV as a
		// pool volume. The pool id comes from the LDEV detail itself.
		if (this._poolDetail != null) {

			// HDPの場合は対処対象外
			return;

		}

		if (!this.getbPoolVol()) {

			// プールボリュームでなければ処理終了
			return;

		}

		//LDEVから所属PoolIDを取得し、Pool情報・PoolName情報を取得
		// 一覧データの取得
		List poolModelList = _dc.getCache(SJmoGetPoolDetail.class);
		if (poolModelList == null) {
			return;
		}
		SJmoPoolIndex poolIdx = new SJmoPoolIndex();
		poolIdx.setPoolId(this.getSPoolID());
		int index = Collections.binarySearch(poolModelList, poolIdx);
		if (index < 0) {
			return;
		}
		_poolVolumeDetail = (SJmoPoolDetail) poolModelList.get(index);

		//PoolにPoolNameを設定
		List nameModelList = _dc.getCache(SJmoGetPoolNameInfo.class);
		if (nameModelList == null) {
			return;
		}

		// 二分探索
		index = Collections.binarySearch(nameModelList, poolIdx);
		if (index < 0) {
			return;
		}
		SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) nameModelList
				.get(index);
		this._poolVolumeDetail.setPoolName(poolNameInfo.getStrName());

	}

	/**
	 * PorityGroup詳細を作成
	 */
	private void createPgDetail() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetPgDetail.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		SJmoPgIndex pgIdx = new SJmoPgIndex();
		// The parity group key is the FB4 and PG pair from the inherited detail. The encryption
		// and interleave lookups build the same key.
		pgIdx.setFB4(this.getIFB4());
		pgIdx.setPG(this.getIPG());
		int index = Collections.binarySearch(listData, pgIdx);
		if (index >= 0) {
			// 状態情報の取得(存在したときのみ)
			this._pgDetail = (SJmoPgDetail) listData.get(index);
		}

	}

	/**
	 * ドライブ暗号化状態を取得
	 */
	private void createPgEncryption() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetPgEncryptionInfo.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		SJmoPgIndex pgIdx = new SJmoPgIndex();
		pgIdx.setFB4(this.getIFB4());
		pgIdx.setPG(this.getIPG());
		int index = Collections.binarySearch(listData, pgIdx);
		if (index >= 0) {
			// 状態情報の取得(存在したときのみ)
			this._pgEncryption = (SJmoPgEncryptionInfo) listData.get(index);
		}

	}

	/**
	 * PG Interleave を作成
	 */
	private void createPgInterlerave() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetPgScatteredInfo.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		SJmoPgIndex pgIdx = new SJmoPgIndex();
		pgIdx.setFB4(this.getIFB4());
		pgIdx.setPG(this.getIPG());

		/**
		 * Interleave情報の構成は以下とする
		 * 取得したデータの0番が対象のInterleaveの先頭
		 * 2番目からが他の要素
		 */
		int index = Collections.binarySearch(listData, pgIdx);
		if (index >= 0) {

			// 状態情報の取得(存在したときのみ)
			this._scatteredPgList = new ArrayList<SJmoPgIndex>();
			// When this PG heads an interleave, the list starts with the key just built, which
			// holds only FB4 and PG, followed by the head's members.
			this._scatteredPgList.add(pgIdx);
			SJmoPgScatteredInfo scatteredInfo = (SJmoPgScatteredInfo) listData
					.get(index);

			this._scatteredPgList.addAll(scatteredInfo.getAlPgIndex());

		} else {

			// Interleaveの先頭一覧から自身が含まれているものを探す
			for (int scPgIdx = 0; scPgIdx < listData.size(); scPgIdx++) {

				// Otherwise each head's sorted member list is searched. On the first hit the head
				// entry itself goes first, then its members. If no head contains this PG,
				// _scatteredPgList stays null.
				SJmoPgScatteredInfo headPg = (SJmoPgScatteredInfo) listData
						.get(scPgIdx);
				List scPgList = headPg.getAlPgIndex();
				int hitIdx = Collections.binarySearch(scPgList, pgIdx);

				if (hitIdx >= 0) {

					this._scatteredPgList = new ArrayList<SJmoPgIndex>();
					this._scatteredPgList.add(headPg);
					this._scatteredPgList.addAll(scPgList);

					break;
				}
			}
		}

	}

	/**
	 * SSID情報を取得する
	 */
	private void createSsid() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetSsidDetail.class);
		if (listData == null) {
			return;
		}

		// Linear scan: an entry matches when its LDKC and CU equal this LDEV's and the LDEV number
		// lies inside its inclusive start-to-end range. The first match wins. Example: start 0,
		// end 63 and LDEV 16 on the same LDKC and CU match.
		for (int i = 0; i < listData.size(); i++) {
			SJmoSsidDetail ssid = (SJmoSsidDetail) listData.get(i);
			// Ldevが同一or範囲
			if (ssid.getLDKC() == this.getSLdkc()
					&& ssid.getCU() == this.getSCu()) {
				if (ssid.getStartLDEV() <= this.getSLdev()
						&& this.getSLdev() <= ssid.getEndLDEV()) {
					this._ssidDetail = ssid;
					break;
				}
			}
		}
	}

	/**
	 * CLPR番号を作成
	 */
	private void createClpr() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetClprInfo.class);
		if (listData == null) {
			return;
		}

		// 二分探索
		SJmoClprIndex clprIndex = new SJmoClprIndex();
		// Keyed only by the CLPR number from the inherited detail.
		clprIndex.setSClpr(this.getSCLPR());
		int index = Collections.binarySearch(listData, clprIndex);
		if (index >= 0) {
			// 状態情報の取得(存在したときのみ)
			this._clprInfo = (SJmoClprInfo) listData.get(index);
		}

	}

	/**
	 * 存在するMPの名称一覧を作成
	 */
	private void createAllDKC() {

		// 一覧データの取得
		List listData = _dc.getCache(SJmoGetAllDKCInfo.class);
		if (listData == null) {
			return;
		}

		// Keeps the whole list by reference; strMpName walks it later.
		this._allDKCInfoList = listData;
	}

	/**
	 * LDEVの付加しているLocalペアの情報を作成する
	 */
	private void createLocalPairInfo() {

		// Without the SI pair manager nothing is gathered, including ThinImage pairs, since the
		// ThinImage part below is never reached.
		if (null == this._PairMng) {

			return;

		}

		// ペア構成情報の収集
		SJmoLdevIndex targetVolume = this.getTargetLdevIndex();
		// Pairs are resolved against the LUSE head when this LDEV belongs to a LUSE, because
		// targetVolume comes from getTargetLdevIndex.
		SJmoLocalReplicationPairVolInfo pairVolInfo = _PairMng
				.getLocalReplicationPairVolInfo(targetVolume);

		// SI・TIのSVOLを表すフラグ
		int[] siAndTiSvolFlag = new int[] { 8, 4, 8388608 };

		// 自身がSVOLかをチェック
		if (pairVolInfo != null
				&& (SJctrReplicationUtility.checkLocalPairVolPos(pairVolInfo, siAndTiSvolFlag))) {
			// ペア情報を保持
			this._pairInf = pairVolInfo;
		}

		//ThinImageの場合

		//ThinImageのPvol状態を取得
		SJmoTiPvolStatus tiPvolStatus = this.getTiPvolStatus();
		// A pair that passed the SVOL flag check above is already stored in _pairInf at this
		// point, which changes how the ThinImage pairs below are filtered.
		if (tiPvolStatus == null) {
			return;
		}

		//PvolStatusから当該LDEVのTiPvolInfoを取得
		SJmoTiPvolInfo[] infos = tiPvolStatus.getTiPvolInfo();

		// When the TI status cache is empty or absent, no TI pairs are gathered.
		SJmoTiPvolInfo pvolInfo = null;
		// Null entries are skipped, and the first entry that compares equal to targetVolume is
		// taken.
		for (SJmoTiPvolInfo tiPvolInfo : infos) {
			if (tiPvolInfo != null && tiPvolInfo.compareTo(targetVolume) == 0) {
				pvolInfo = tiPvolInfo;
				break;
			}
		}

		//PvolInfoの取得に失敗した場合はそもそもペア情報の取得は行わない
		if (pvolInfo == null) {
			return;
		}

		//ThinImageのペア情報を取得
		SJmoTiSnapshotPairList tiSnapshotpairList = this
				.getTiSnapshotPairList();

		// TIペア情報を収集
		List<SJmoLocalReplicationPairVolInfo> tiPairVolList = SJctrTiReplicationUtility
				.generatetLocalReplicationPairVolInfoListFromTiPvol(
						Arrays.asList(targetVolume), tiSnapshotpairList,
						infos);

		//SVOLとしてのペア情報を取得済みか
		boolean alreadyGetSvol = (this._pairInf != null);

		//TIペアを振り分け
		for (SJmoLocalReplicationPairVolInfo pvol : tiPairVolList) {

			//SVOL取得済みで、フローティングデバイスでないペアは処理しない
			if (alreadyGetSvol && !SJctrTiReplicationUtility.isFloatingDevice(pvol)) {
				// alreadyGetSvol is fixed before the loop. Once an SVOL pair was found, only
				// floating-device ThinImage pairs pass, and all of them go to _targetPvolPairList.
				continue;
			}

			//未設定であれば自身のペア情報とする
			if (this._pairInf == null) {
				// With no SVOL pair, the first ThinImage pair becomes _pairInf and the rest are
				// listed. Example: pairs A, B and C give _pairInf A and a list of B and C. With an
				// SVOL pair S, a floating F and a non-floating N, _pairInf stays S and the list
				// holds only F.
				this._pairInf = pvol;
			} else {
				//それ以外はリストに追加
				this._targetPvolPairList.add(pvol);
			}

		}

		return;

	}

	// ========================================================
	// Get Set
	// ========================================================
	/**
	 * LUSEの一覧を取得する
	 */
	public List<SJctrLdevPropertiesData> getLuseTableData() {
		// Empty unless createLdevLUSE ran for a LUSE LDEV. Entries built there carry only the
		// constructor's detail and nickname.
		return this._luseList;
	}

	/**
	 * Portの付加一覧を取得する
	 */
	public List<SJmoPortLunInfo> getPortLunInfoList() {
		// Null until setAllData runs. The list is the whole cached one, not filtered to this LDEV;
		// the two getters below behave the same way.
		return this._portLunInfoList;
	}

	/**
	 * ホストグループの付加一覧を取得する
	 */
	public List<SJmoPortHostGroupInfo> getPortHostGroupInfoList() {
		return this._portHostGroupInfoList;
	}

	/**
	 * iSCSIターゲットの付加一覧を取得する
	 */
	public List<SJmoPortIscsiTargetInfo> getPortIscsiTargetInfoList() {
		return this._portIscsiTargetInfoList;
	}

	/**
	 * HDPリレーションを取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoHDPRelation getHdpRelation() {
		// Null when the LDEV was not found or its pool id was negative.
		return this._hdpRelation;
	}

	/**
	 * QSリレーションを取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoLocalReplicationPairVolInfo getQsRelation() {
		// Null when the LDEV was not found or its S-VOL pool id was negative.
		return this._qsRelation;
	}

	/**
	 * HDPプール詳細を取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoPoolDetail getPoolDetail() {
		// May hold the QS pool instead of the HDP pool, since createQSPoolDetail writes this field
		// last.
		return this._poolDetail;
	}

	/**
	 * プールボリュームの情報を取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoPoolDetail getPoolVolumeDetail() {
		// Set only when _poolDetail is null and the LDEV is a pool volume.
		return this._poolVolumeDetail;
	}

	/**
	 * PorityGroup詳細を取得する
	 *
	 * @return beanData 結果を表すBean
	 */

	public SJmoPgDetail getPgDetail() {
		return this._pgDetail;
	}

	/**
	 * ドライブ暗号化状態を取得する
	 *
	 * @return beanData 結果を表すBean
	 */

	public SJmoPgEncryptionInfo getPgEncryption() {
		return this._pgEncryption;
	}

	/**
	 * PorityGroupインタリーブ詳細を取得する
	 *
	 * @return beanData 結果を表すBean
	 */

	public List<SJmoPgIndex> getScatteredPgList() {
		// Null when the PG is neither an interleave head nor a member of one; otherwise index 0 is
		// the head.
		return this._scatteredPgList;
	}

	/**
	 * SSID詳細を取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoSsidDetail getSsidDetail() {
		// The first SSID range covering this LDEV, or null.
		return this._ssidDetail;
	}

	/**
	 * CLPR詳細を取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoClprInfo getClprInfo() {
		return this._clprInfo;
	}

	/**
	 * Nickname詳細を取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoLdevNicknameInfo getLdevNicknameInfo() {
		return this._ldevNicknameInfo;
	}

	/**
	 * 状態詳細を返す
	 *
	 * @return ldevStatusInfo
	 */
	public SJmoLdevStatusInfo getLdevStatusInfo() {
		return _ldevStatusInfo;
	}

	/**
	 * Pin状態を返す
	 *
	 * @return _ldevPinStatus
	 */
	public boolean getLdevPinStatus() {
		// False unless the controller reports HM and this LDEV is in the pin-error list.
		return _ldevPinStatus;
	}

	/**
	 * Guardを取得
	 *
	 * @return LDEVGuard
	 */
	public SJmoLdevGuardInfo getLdevGuardInfo() {
		return this._ldevGuardInfo;
	}

	/**
	 * UUID詳細を取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public SJmoLdevUuidInfo getLdevUuidInfo() {
		return this._ldevUuidInfo;
	}

	/**
	 * LBA総計を取得する
	 *
	 * @return beanData 結果を表すBean
	 */
	public long getTotalLbaSize() {
		// This LDEV's own LBA size, plus every member's size only when this LDEV is a LUSE head.
		return this._lTotalLbaSize;
	}

	/**
	 * 現在のMP名を返す
	 *
	 * @return 現在のMP名
	 */
	public String getCurentMP() {
		// Needs setAllData to have stored the DKC list, since strMpName dereferences
		// _allDKCInfoList.
		return strMpName(this.getByCurrentMPBladeID());
	}

	/**
	 * 割り当てMP名を返す
	 *
	 * @return 割り当てMP名
	 */
	public String getAssignMP() {
		return strMpName(this.getByUserMPBladeID());
	}

	/**
	 * MP名称を探索しMP名を取得する
	 *
	 * @param iMp 検索対象のMP番号
	 * @return String MP名称
	 */
	private String strMpName(int iMp) {

		// すべてのMP名称をたどりMP番号と合致してるものを探す
		for (int i = 0; i < this._allDKCInfoList.size(); i++) {

			// Walks the DKC info lists, then each DKC, then each MP blade, returning the first
			// blade name whose id equals iMp. With no match the result is an empty string.
			SJmoAllDKCInfo dkc = this._allDKCInfoList.get(i);
			ArrayList<SJmoDKCInfo> dkcInfList = dkc.getDKCInfo();

			for (int j = 0; j < dkcInfList.size(); j++) {

				SJmoDKCInfo dkcInf = dkcInfList.get(j);
				ArrayList<SJmoMPBladeInfo> mpBladeList = dkcInf
						.getMPBladeInfo();

				for (int k = 0; k < mpBladeList.size(); k++) {

					SJmoMPBladeInfo mpBlade = mpBladeList.get(k);

					if (mpBlade.getMpBladeId() == iMp) {
						return mpBlade.getMpBladeName();
					}
				}
			}
		}
		return "";
	}

	/**
	 * 対象となるLDEVインデックスを返す
	 *
	 * @return LUSEの場合は先頭のLDEV、それ以外は自身
	 */
	public SJmoLdevIndex getTargetLdevIndex(){
		SJmoLdevIndex rtn = this;
		int nSize = _luseList.size();
		// In both branches of createLdevLUSE a non-empty list has the head at index 0, so this
		// returns the head for any LUSE head or member.
		if (nSize > 0) {
			rtn = _luseList.get(0);
		}
		return rtn;
	}

	/**
	 * SIペアManagerを返す
	 *
	 * @return SIペアデータリスト
	 */
	public SJmoLocalReplicationPairVolInfoMgr getPairMng(){
		// The first element of the SI pair cache, or null; createLocalPairInfo returns early
		// without it.
		return _PairMng;
	}
	/**
	 * TcペアManagerを返す
	 *
	 * @return	TcペアManager
	 */
	public SJmoTrueCopyPairVolInfoMgr getTcPairMng(){
		return _TcPairMng;
	}
	/**
	 * URペアManagerを返す
	 *
	 * @return	URペアManager
	 */
	public SJmoUniversalReplicatorPairVolInfoMgr getUrPairMng(){
		return _UrPairMng;
	}
	/**
	 * GADペアManagerを返す
	 *
	 * @return	GADペアManager
	 */
	public SJmoHAPairVolInfoMgr getHaPairMng(){
		return _HaPairMng;
	}

    public void setQSPoolDataToLDEV(
    		List LDEVQsRelationList,
    		List PoolNameList){

    	// Both lists must be sorted for the binary searches below. A null relation list ends the
    	// call.
    	if(LDEVQsRelationList == null){

    		return;

    	}

		SJctrLdevPropertiesData LdevInfo = this;

	  //QSリレーションの取得
		int index_QS = Collections.binarySearch(LDEVQsRelationList,LdevInfo);
		if (index_QS < 0) {

			//QSリレーションのない場合は何もしない。
			return;

		}

		SJmoLocalReplicationPairVolInfo ldev_QS = (SJmoLocalReplicationPairVolInfo) LDEVQsRelationList.get(index_QS);

	  //Poolネームの取得
		SJmoPoolIndex pool = new SJmoPoolIndex();
		// Only the S-VOL pool id of the matched relation is used as the key into the name list.
		pool.setPoolId(ldev_QS.getISVolPoolId());

        if(PoolNameList != null){

		    int poolIndex = Collections.binarySearch(PoolNameList,pool);
			if (poolIndex >= 0) {
				SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) PoolNameList.get(poolIndex);
				// The name goes onto _poolDetail, so this path needs _poolDetail to be set
				// whenever a name is found.
				this._poolDetail.setPoolName(poolNameInfo.getStrName());
			}
        }

    }

	/**
	 * 仮想LDEVを取得します。
	 * @return 仮想LDEV
	 */
	public SJmoHUVMVirtualLdev getVHuvmLdev() {
		return _VHuvmLdev;
	}


	/**
	 * 仮想ドライブ枠を取得します。
	 * @return 仮想ドライブ枠
	 */
	public SJmoHUVMVirtualDkc getVHuvmDkc(){
		return _VHuvmDkc;
	}

	/**
	 * HUVM機能で使用する仮想VSS情報を取得
	 *
	 */
	private void createHuvmVirtualData() {

		//VDkc
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) _dc
				.getCache(SJmoGetRSGgetAllRsgs.class);
		if ((allRsgsList != null) && (allRsgsList.size() > 0)) {

			// The RSG cache's first element supplies the RSG list. The RSG containing this LDEV
			// gives the vbox index used as the key into the virtual DKC cache.
			SJmoRSGgetRsg rsg = SJctrArrayGroupUtility.getBelongToRsg(this, allRsgsList.get(0).getRsgs());
			SJmoHUVMvboxIndex targetIndex =  rsg.getRsgInfo().getVboxIndex();

			List<SJmoHUVMVirtualDkc> VboxList = (List<SJmoHUVMVirtualDkc>) _dc
					.getCache(SJmoGetHUVMVirtualDkc.class);
			if (VboxList != null) {
				// If the virtual DKC list lacks the vbox index, _VHuvmDkc stays null.
				int vBoxIndex = Collections.binarySearch(VboxList, targetIndex);
				if(vBoxIndex >= 0 ){

					// 仮想VSS種別一覧
					_VHuvmDkc = VboxList.get(vBoxIndex);

				}
			}
		}
		//VLdev
		List<SJmoHUVMVirtualLdev> vssLdevList = (List<SJmoHUVMVirtualLdev>) _dc
				.getCache(SJmoGetHUVMVirtualLdev.class);
		if ((vssLdevList != null) && (vssLdevList.size() > 0)) {

			// Virtual LDEV entries are searched by this LDEV, so that cache must be sorted by LDEV
			// index.
			int vssLdevIndex = Collections.binarySearch(vssLdevList, this);
			if (vssLdevIndex >= 0) {

				// 仮想VSS種別
				_VHuvmLdev = vssLdevList.get(vssLdevIndex);
			}
		}
	}

	/**
	 * 仮想VSSかどうかの判定
	 * @return 判定結果
	 */
	public boolean isHuvmViertual(){

		// True only when both virtual lookups succeeded and the virtual LDEV's flag equals 1; any
		// missing piece makes it false.
		boolean rtn = true;

		if (this.getVHuvmLdev() == null) {

			// 取得なしは仮想VSSでは無い
			rtn = false;

		} else if (this.getVHuvmDkc() == null) {

			// VboxIndexが無いものは仮想VSSでは無い
			rtn = false;

		} else if (this.getVHuvmLdev().getSVInfflag() != 1) {

			rtn = false;
		}

		return rtn;
	}

	/**
	 * ThinImageペア情報取得
	 * @return the _tiPvolStatus
	 */
	public SJmoTiPvolStatus getTiPvolStatus() {
		return _tiPvolStatus;
	}

	/**
	 * ThinImageのペア情報を返す
	 * @return ThinImageペア情報
	 */
	public SJmoTiSnapshotPairList getTiSnapshotPairList() {
		return _tiSnapshotPairList;
	}

	public SJmoLocalReplicationPairVolInfo getPairInf(){
		// The SVOL pair if one matched, otherwise the first ThinImage pair, otherwise null.
		return _pairInf;
	}

	public List<SJmoLocalReplicationPairVolInfo> getTargetPvolPairList() {
		// Extra ThinImage pairs not chosen as _pairInf. The list is empty, never null, when there
		// are none.
		return _targetPvolPairList;
	}

	public List<SJmoLdevDetail> getLdevDetailList(){
		// The whole cached detail list kept by setAllData; null before that.
		return _ldevDetailList;
	}

	public SJmoExDVirtualPgInfo getExdVirtualPgInfo(){
		// This getter and the three below return the first element of their external storage
		// cache, or null when setAllData found none or has not run.
		return _exdVirtualPgInfo;
	}

	public SJmoExdPathGroupInfoMgr getExdPathGroupInfoMgr(){
		return _exdPathGoupInfoMgr;
	}

	public SJmoExdSubsystemInfoMgr getExdSubsystemInfoMgr(){
		return _exdSubsysInfoMgr;
	}

	public SJmoExdProfileInfoMgr getExdProfileInfoMgr(){
		return _exdProfileInfoMgr;
	}

}
