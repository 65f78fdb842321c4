/*
 * Connects the OpenLDEVGuard screens to an RJODGDDataControl created from the given RJDataControl,
 * and to a guidance pool for per-panel message text and colors. Each RJODGDException from the data
 * control is turned into an OpenLDEVGuardException that carries a message built from the error's
 * position and code. The screens read the mounted layout from the top down, LDKCs, then CU groups,
 * then CUs, then LDEVs, with each call taking values returned by the one before. They then pass
 * copy, default or release targets to the data control and start the apply. Shredding queries
 * always answer that no shredding is running, and the dummy methods only throw.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComImagePanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.dctl.RJODGDApplyEndListener;
import lanvivan.client.openldevguard.dctl.RJODGDCuLdev;
import lanvivan.client.openldevguard.dctl.RJODGDDataControl;
import lanvivan.client.openldevguard.dctl.RJODGDErrInfo;
import lanvivan.client.openldevguard.dctl.RJODGDException;
import lanvivan.client.openldevguard.dctl.RJODGDLdev;
import lanvivan.client.openldevguard.gui.DefaultDataControlWrapper;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;

/**
 * OpenLDEVGuard共通のデータ制御を行うラッパクラスです。<br />
 * このクラスが生成された時点で、<code>RJODGDDataControl</code>を構築します。<br />
 *
 *
 */
public class StandardDataControlWrapper
extends DefaultDataControlWrapper
implements OpenLDEVGuardDataControlWrapper {

	/* ================================================================
	 * private
	 */
	/** OpenLDEVGuard用のデータコントロール*/ 
	private RJODGDDataControl modcDataControl;

	/** ガイダンス管理クラス */
	private GuidancePool mgdpGuidancePool;
	
	/* ================================================================
	 * constructor
	 */
	/**
	 * <code>StandardDataControlWrapper</code>を構築します。
	 *
	 * @param inDataControl データコントロール
	 */
	public StandardDataControlWrapper(RJDataControl inDataControl) 
	throws OpenLDEVGuardException {
		// The parent is set up before the guidance pool and the data control, so
		// createMessageObject is ready for the catch block below.
		super(inDataControl);

		// ガイダンスプールの生成
		mgdpGuidancePool = new DefaultGuidancePool(inDataControl);
		
		// DataControlの構築
		try {
			// The data control is built as soon as the wrapper is constructed. If that fails, the
			// constructor throws and no wrapper exists.
			modcDataControl = new RJODGDDataControl(inDataControl);
		} catch (RJODGDException e2) {
			// The position and code from the data control error become the message object, and the
			// original exception is kept as the cause.
			RJDataMsg dmg = createMessageObject(e2.getPosition(),	e2.getCode());
			throw new OpenLDEVGuardException(dmg, e2);
		}
	}

	/* ================================================================
	 * Fake Method
	 */
	/**
	 * Dummy Method です。<br />
	 * このメソッドを利用してされた場合、アプリケーションは不正状態に陥ります。<br />
	 * 通知されるメッセージは「Application is illegal state.」となります。<br />
	 *
	 */
	public final boolean dummyCancel(RJComPanel inDummyArgument) {

		// Throws an unchecked RuntimeException with a fixed message on every call, and never reads
		// the argument. The other dummy methods below do the same.
		throw new RuntimeException("Application is illegal state.");
	}


	/**
	 * Dummy Method です。<br />
	 * このメソッドを利用してされた場合、アプリケーションは不正状態に陥ります。<br />
	 * 通知されるメッセージは「Application is illegal state.」となります。<br />
	 *
	 */
	public final boolean dummyRefresh(RJComPanel inDummyArgument) {

		throw new RuntimeException("Application is illegal state.");
	}

	/**
	 * Dummy Method です。<br />
	 * このメソッドを利用してされた場合、アプリケーションは不正状態に陥ります。<br />
	 * 通知されるメッセージは「Application is illegal state.」となります。<br />
	 *
	 */
	public final boolean dummyRmvChk(RJComPanel inDummyArgument) {

		throw new RuntimeException("Application is illegal state.");
	}

	/**
	 * Dummy Method です。<br />
	 * このメソッドを利用してされた場合、アプリケーションは不正状態に陥ります。<br />
	 * 通知されるメッセージは「Application is illegal state.」となります。<br />
	 *
	 */
	public final boolean dummySetModify(RJComPanel inDummyArgument1, boolean inDummyArgument2) {

		throw new RuntimeException("Application is illegal state.");
	}

	/**
	 * Dummy Method です。<br />
	 * このメソッドを利用してされた場合、アプリケーションは不正状態に陥ります。<br />
	 * 通知されるメッセージは「Application is illegal state.」となります。<br />
	 *
	 */
	public final void dummyRefreshEndChk(
		RJComPanel inDummyArgument1,
		int inDummyArgument2,
		int inDummyArgument3,
		boolean inDummyArgument4
	) {
	
		throw new RuntimeException("Application is illegal state.");
	}

	/**
	 * Dummy Method です。<br />
	 * このメソッドを利用してされた場合、アプリケーションは不正状態に陥ります。<br />
	 * 通知されるメッセージは「Application is illegal state.」となります。<br />
	 *
	 */
	public final void dummyShowApplyEndMsg(
		RJComPanel inDummyArgument
	) {

		throw new RuntimeException("Application is illegal state.");
	}


	/* ================================================================
	 * 構築
	 */
	/**
	 * 指定された<code>RJDataControl</code>の情報をもとに、
	 * 全構成情報を構築します。<br />
	 * 
	 * @throws OpenLDEVGuardException 構築処理に失敗した場合
	 */
	public final void initializeAllData()
	throws OpenLDEVGuardException {
		try {
			// Builds the full structure inside the data control. The mounted-list and LDEV queries
			// below read from what this call loads.
			modcDataControl.initStructure();
		} catch (RJODGDException e) {
			RJDataMsg dmg = createMessageObject(e.getPosition(),	e.getCode());
			throw new OpenLDEVGuardException(dmg, e);
		}
	}

	/* ================================================================
	 * 状態
	 */
	/**
	 * 満期ロックの変更が可能な状態かを返却します。<br />
	 * 
	 * @return <code>true</code> 変更が可能な場合
	 */
	@Override
	public final boolean isEnabledExpirationLock() {
		// Reports whether the data control currently allows the audit lock status to be changed.
		return modcDataControl.canChgAuditLockStatus();
	}

	/**
	 * シュレッディング処理中かを返却します。<br />
	 * 常に<code>false</code>を返却します。<br />
	 * 
	 * @return <code>true</code> Shredding処理中
	 */
	@Override
	public final boolean isShredProcessing() {
		// A constant: no shredding work is tracked by this wrapper, and getShredProgress answers 0
		// to match.
		return false;
	}
	
	/**
	 * 操作が行われている状態かを返却します。<br />
	 * 
	 * 操作状態が0以外の場合に<code>true</code>を返却します。<br />
	 *
	 * @return <code>true</code> 操作が行われている場合
	 */
	@Override
	public final boolean hasModified() {
		// Any nonzero operation state counts as modified. For example, a state of 2 gives true and
		// a state of 0 gives false.
		return getOperationState() != 0;
	}
	
	/* ================================================================
	 * パネル
	 */

	/**
	 * 左矢印パネルを生成します。<br />
	 * 
	 * @return <code>JPanel</code> 左矢印パネル
	 */
	@Override
	public final JPanel createLeftArrowPanel() {
		// The arrow panels are built from the underlying RJDataControl returned by getDataCtl().
		return RJComImagePanel.createLeftArrowPanel(getDataCtl());
	}
	
	/**
	 * 右矢印パネルを生成します。<br />
	 * 
	 * @return <code>JPanel</code> 右矢印パネル
	 */
	@Override
	public final JPanel createRightArrowPanel() {
		return RJComImagePanel.createRightArrowPanel(getDataCtl());
	}


	/* ================================================================
	 * データ処理
	 */
	/**
	 * 適用時のエラー情報を返却します。<br />
	 * エラー情報が存在しない場合は、空の配列を返却します。<br />
	 *
	 * @return エラー情報
	 */
	@Override
	public final ErrorInformationWrapper[] getApplyErrors() {
		// Each RJODGDErrInfo is wrapped in the order the data control returns it. A null result
		// gives an empty array, never null.
		List list = new ArrayList();
		RJODGDErrInfo[] result = modcDataControl.getErrInfo();
		if (result != null) {
			for (int i = 0; i < result.length; i++) {
				list.add(new DefaultErrorInformationWrapper(result[i]));
			}
		}

		return (ErrorInformationWrapper[])(list.toArray(new ErrorInformationWrapper[0]));
	}
	
	/**
	 * マウントされているLDKC一覧を返却します。<br />
	 * 
	 * @return ［Integer］マウントLDKC
	 * @throws OpenLDEVGuardException 取得に失敗した場合
	 */
	public final Integer[] getMountedLDKCs() throws OpenLDEVGuardException {
		// toArray into an Integer[] requires every element of the LDKC list to be an Integer,
		// otherwise it throws ArrayStoreException.
		return (Integer[])(modcDataControl.getEquipLdkcList().toArray(new Integer[0]));
	}

	/**
	 * 指定されたLDKCに対してマウントされているCUグループ一覧を返却します。<br />
	 * LDKCは、<code>getMountedLDKCs()</code>メソッドから取得した値を設定して
	 * ください。<br />
	 * 
	 * @param ldkcNumber LDKC番号
	 * @return ［Integer］マウントCUグループ
	 * 
	 * @throws OpenLDEVGuardException 取得に失敗した場合
	 * @see lanvivan.client.openldevguard.gui.main.OpenLDEVGuardDataControlWrapper#getMountedLDKCs()
	 */
	public final Integer[] getMountedCuGroups(int ldkcNumber)
	throws OpenLDEVGuardException {
		// The LDKC number should be one returned by getMountedLDKCs(). Each element must be an
		// Integer for the typed toArray to succeed.
		return (Integer[])(modcDataControl.getEquipCuGroupList(ldkcNumber).toArray(new Integer[0]));
	}


	/**
	 * 指定されたCUグループに対してマウントされているCU一覧を返却します。<br />
	 * LDKCは、<code>getMountedLDKCs()</code>メソッドから取得した値を設定して
	 * ください。<br />
	 * CUグループは、<code>getMountedCuGroups()</code>メソッドから取得した値を設定して
	 * ください。<br />
	 * 
	 * @param ldkcNumber	LDKC番号
	 * @param muNumber		CUグループ番号
	 * @return ［CUWrapper］ CU
	 * 
	 * @throws OpenLDEVGuardException 情報取得に失敗する場合
	 * 
	 * @see lanvivan.client.openldevguard.gui.main.OpenLDEVGuardDataControlWrapper#getMountedLDKCs()
	 * @see lanvivan.client.openldevguard.gui.main.OpenLDEVGuardDataControlWrapper#getMountedCuGroups(int)
	 */
	public final CUWrapper[] getMountedCUs(int ldkcNumber, int muNumber)
	throws OpenLDEVGuardException {
		// Each CU number in the list is unboxed and wrapped in a DefaultCUWrapper, keeping the
		// order of the list.
		Iterator it = modcDataControl.getEquipCuList(ldkcNumber, muNumber).iterator();
		ArrayList list = new ArrayList();
		
		while (it.hasNext()) {
			int cuNumber = ((Integer)(it.next())).intValue();
			list.add(new DefaultCUWrapper(cuNumber));
		}

		return (CUWrapper[])(list.toArray(new CUWrapper[0]));
	}

	/**
	 * 指定されたCUグループに対してマウントされているLDEV一覧を返却します。<br />
	 * LDKCは、<code>getMountedLDKCs()</code>メソッドから取得した値を設定して
	 * ください。<br />
	 * CUグループは、<code>getMountedCuGroups()</code>メソッドから取得した値を設定して
	 * ください。<br />
	 * 
	 * @param ldkcNumber	LDKC番号
	 * @param muNumber		CUグループ番号
	 * @return ［LDEVWrapper］ LDEV
	 * 
	 * @throws OpenLDEVGuardException 情報取得に失敗する場合
	 * 
	 * @see lanvivan.client.openldevguard.gui.main.OpenLDEVGuardDataControlWrapper#getMountedLDKCs()
	 * @see lanvivan.client.openldevguard.gui.main.OpenLDEVGuardDataControlWrapper#getMountedCuGroups(int)
	 */
	public final LDEVWrapper[] getAllLDEVs(int ldkcNumber, int muNumber)
	throws OpenLDEVGuardException {
		// Collects the LDEVs of every mounted CU in the group, one CU after another. If any CU
		// fails, the whole call throws and returns nothing partial.
		ArrayList list = new ArrayList();
		CUWrapper[] cuWrappers = getMountedCUs(ldkcNumber, muNumber);
		for (int i = 0; i < cuWrappers.length; i++) {
			list.addAll(Arrays.asList(getAllLDEVs(cuWrappers[i])));
		}

		// 変換
		return (LDEVWrapper[])(list.toArray(new LDEVWrapper[0]));
	}

	/**
	 * 指定されたCUに対してマウントされているLDEV一覧を返却します。<br />
	 * CU情報は、<code>getMountedCUs()</code>メソッドから取得した値を設定して
	 * ください。<br />
	 * 
	 * @param cuWrapper		CU情報
	 * @return ［LDEVWrapper］ LDEV
	 * 
	 * @throws OpenLDEVGuardException 情報取得に失敗する場合
	 * 
	 * @see lanvivan.client.openldevguard.gui.main.OpenLDEVGuardDataControlWrapper#getMountedCUs(int, int)
	 */
	public final LDEVWrapper[] getAllLDEVs(CUWrapper cuWrapper)
	throws OpenLDEVGuardException {
		int cuNumber = cuWrapper.getCUNumber();
		ArrayList list = new ArrayList();
		
		// 獲得
		try {
			// Each RJODGDLdev is wrapped together with this wrapper, keeping the order returned by
			// getLdevs. changeLdevData relies on that order when it binary-searches by LDEV
			// number.
			RJODGDLdev[] ldevs = modcDataControl.getLdevs(cuNumber);
			for (int i = 0; i < ldevs.length; i++) {
				ldevs[i].getGuard();
				list.add(new DefaultLDEVWrapper(this, ldevs[i]));
			}
		} catch (RJODGDException e2) {
			// A failure part way through throws away the LDEVs already wrapped for this CU.
			RJDataMsg dmg = createMessageObject(e2.getPosition(),	e2.getCode());
			throw new OpenLDEVGuardException(dmg, e2);
		}

		return (LDEVWrapper[])(list.toArray(new LDEVWrapper[0]));
	}

	/* ================================================================
	 * 取得
	 */
	/**
	 * 操作状態を取得します。<br />
	 * 
	 * @return 操作状態
	 */
	public final int getOperationState() {
		// The raw operation state from the data control. hasModified() treats any nonzero value as
		// a pending change.
		return modcDataControl.getOperation();
	}

	/**
	 * 監査ログの満期ロック状態を取得します。<br />
	 * 
	 * @return 満期ロック状態
	 */
	@Override
	public final boolean getExpirationLockState() {
		// Returns the audit log expiration lock state as the data control reports it.
		return modcDataControl.getAuditLockStatus();
	}
	
	/**
	 * Shreddingの処理実行の進捗状況を確認します。<br />
	 * 常に0を返却します。<br />
	 * 
	 * @return ［進捗状況］ PERCENTAGE
	 */
	@Override
	public final int getShredProgress() {
		return 0;
	}

	/**
	 * ガイダンスメッセージの文字列を取得します。<br />
	 * パネルごとに定義された名称で、メッセージ文字列を取得します。<br />
	 *
	 * @return ガイダンスメッセージの文字列
	 */
	public final String getGuidanceString(String key) {
		// The key is the name defined for each panel. Lookup and fallback are left to the guidance
		// pool.
		return mgdpGuidancePool.getString(key);
	}

	/**
	 * ガイダンスメッセージの色を取得します。<br />
	 * パネルごとに定義された名称で、色を取得します。<br />
	 *
	 * @return ガイダンスメッセージの色
	 */
	public final Color getGuidanceColor(String key) {
		return mgdpGuidancePool.getColor(key);
	}
	
	/* ================================================================
	 * データ処理
	 */
	/**
	 * 適用処理後の終了リスナーを追加します。<br />
	 * @param inListener リスナー
	 */
	public final void addApplyEndListener(RJODGDApplyEndListener inListener) {
		// The listener is registered on the data control, which calls it when an apply finishes.
		modcDataControl.addApplyEndListener(inListener);
	}

	/**
	 * 監査ログの満期ロック状態の変更を実行します。<br />
	 * 
	 * @return <code>true</code> 切り替えられた場合
	 */
	@Override
	public final boolean changeExpirationLockState() {
		// The returned boolean comes from the data control and says whether the lock state was
		// switched.
		return modcDataControl.chgAuditLockStatus();
	}

	/**
	 * Shreddingを実行することを、データ制御に通知します。<br />
	 * 現在は何も行いません。<br />
	 * 
	 * @param shreddingOnMode Shreddingを実行する場合
	 */
	public final void setExtentShredRequest(boolean shreddingOnMode) {
	}

	/**
	 * Copy Extentの設定情報をSet Extendパネルから通知を受けます。<br />
	 * Local Device Listで選択されたボリュームと、Set Extentで選択されたコピー先
	 * 一覧を渡します。<br />
	 * コピー先一覧が<code>null</code>の場合は、空の一覧を設定します。<br />
	 *
	 * @param sourceDevice	適用対象Local DeviceList(左矢印)
	 * @param targetDevices	コピー先設定一覧(右矢印)
	 */
	public final void setExtentCopyTarget(
		LDEVWrapper sourceDevice,
		List targetDevices
	) {
		// A null target list clears the copy setting: an empty list is sent with -1 as both the CU
		// and the LDEV, and sourceDevice is not read.
		if (targetDevices == null) {
			ArrayList list = new ArrayList();
			modcDataControl.setCopyList(list, -1, -1);
		} else {
			// Each element must be an LDEVWrapper, otherwise the cast throws ClassCastException.
			// Only the CU/LDEV structure of each target is passed on.
			List list = new ArrayList();
			Iterator it = targetDevices.iterator();
			while(it.hasNext()) {
				LDEVWrapper ldevIndex = (LDEVWrapper)(it.next());
				list.add(ldevIndex.getCULDEVStructure());
			}

			// In this branch sourceDevice must not be null, because its CU and LDEV numbers name
			// the copy source.
			int cuIndex = sourceDevice.getCUNumber();
			int ldevIndex = sourceDevice.getLDEVNumber();

			modcDataControl.setCopyList(list, cuIndex, ldevIndex);
		}
	}
	/**
	 * 標準設定の設定情報をSet Extendパネルから通知を受けます。<br />
	 * Local Device Listで選択されたボリュームと、Set Extentで選択された
	 * 一覧を渡します。<br />
	 * 一覧が<code>null</code>の場合は、空の一覧を設定します。<br />
	 *
	 * @param sourceDevice	適用対象Local DeviceList(左矢印)
	 * @param targetDevices	設定一覧(右矢印)
	 */
	public final void setExtentDefaultTarget(
		LDEVWrapper sourceDevice,
		List targetDevices
	) {
		// With a null list an empty default list is sent, and sourceDevice is ignored.
		if (targetDevices == null) {
			ArrayList list = new ArrayList();
			modcDataControl.setAllDefaultList(list);
		} else {
			List list = new ArrayList();
			// Unlike the copy setting, the source device is placed first in the list, followed by
			// each target. For example, source 0:5 with targets 0:6 and 0:7 sends [0:5, 0:6, 0:7].
			list.add(sourceDevice.getCULDEVStructure());
			Iterator it = targetDevices.iterator();
			while(it.hasNext()) {
				LDEVWrapper ldevIndex = (LDEVWrapper)(it.next());
				list.add(ldevIndex.getCULDEVStructure());
			}
	
			modcDataControl.setAllDefaultList(list);
		}
	}

	/**
	 * 全予約解除設定の設定情報をSet Extendパネルから通知を受けます。<br />
	 * Set Extentで選択された一覧を設定します。<br />
	 * 一覧が<code>null</code>の場合は、空の一覧を設定します。<br />
	 *
	 * @param sourceDevice	適用対象Local DeviceList(左矢印)
	 * @param targetDevices	設定一覧(右矢印)
	 */
	public final void setExtentAllReleaseTarget(
		LDEVWrapper sourceDevice,
		List targetDevices
	) {
		// A null list sends an empty release list.
		if (targetDevices == null) {
			ArrayList list = new ArrayList();
			modcDataControl.setAllReleaseList(list);
		} else {
			// Only the targets are sent. The source device is never added to the release list.
			ArrayList list = new ArrayList();
			Iterator it = targetDevices.iterator();
			
			while (it.hasNext()) {
				LDEVWrapper ldevIndex = (LDEVWrapper)(it.next());
				list.add(ldevIndex.getCULDEVStructure());
			}
			
			modcDataControl.setAllReleaseList(list);
		}
	}

	/**
	 * 適用処理を開始します。<br />
	 * @throws OpenLDEVGuardException 開始処理に失敗する場合
	 */
	public final void executeApply()
	throws OpenLDEVGuardException {
		try {
			// Starts the apply on the data control. Any listeners added through
			// addApplyEndListener are called by the data control when it ends.
			modcDataControl.applyStart();
		} catch (RJODGDException e) {
			RJDataMsg dmg = createMessageObject(e.getPosition(), e.getCode());
			throw new OpenLDEVGuardException(dmg, e);
		}
	}

	/**
	 * 複数設定用のデータ一覧を返却します。<br />
	 *
	 * @return 複数設定用のデータ一覧
	 */
	public final Collection getMultiSettingData() {
		return modcDataControl.getMultiSettingData();
	}
	
	/**
	 * 指定されたCU/LDEVに一致するボリュームを取得し直します。<br />
	 * 一致するボリュームが存在しない場合、そのCU/LDEVは結果に含まれません。<br />
	 * 
	 * @param targetVolumes 対象となるCU/LDEV
	 * @return 取得し直したボリューム一覧
	 * @throws OpenLDEVGuardException ボリュームの取得が行えない場合
	 */
	public LDEVWrapper[] changeLdevData(Collection targetVolumes)
	throws OpenLDEVGuardException {
		// Arrays.binarySearch calls compare with an array element first and the search key second,
		// so o1 is an LDEVWrapper and o2 is an RJODGDCuLdev. Any other pairing throws
		// ClassCastException.
		final Comparator COMPARATOR = new Comparator() {
			public int compare(Object o1, Object o2) {
				int result;
				if (!(o1 instanceof LDEVWrapper && o2 instanceof RJODGDCuLdev)) {
					throw new ClassCastException();
				}
				
				result = compare((LDEVWrapper)o1, (RJODGDCuLdev)o2);
				return result;
			}
			
			// Orders by LDEV number alone. The CU is already fixed by the list that is being
			// searched.
			public int compare(LDEVWrapper wrapper1, RJODGDCuLdev struct2) {
				int result;
				int ldev1 = wrapper1.getLDEVNumber();
				int ldev2 = struct2.ldev;
				if (ldev1 > ldev2) {
					result = 1;
				} else if (ldev1 < ldev2) {
					result = -1;
				} else {
					result = 0;
				}
				
				return result;
			}
		};
		// Only the LDEV list of the most recent CU is kept. Inputs grouped by CU are fetched once
		// per CU, but CUs in the order 0, 0, 1, 0 cause three fetches.
		List cachedLdevs = new ArrayList();
		// The -1 start makes the first element trigger a fetch. If its cu is itself -1, the empty
		// starting array is searched instead and that element is skipped.
		int currentCu = -1;
		LDEVWrapper[] cuLdevs = new LDEVWrapper[0];
		
		Iterator it = targetVolumes.iterator();
		while (it.hasNext()) {
			// Every element must be an RJODGDCuLdev, otherwise the cast throws ClassCastException.
			RJODGDCuLdev struct = (RJODGDCuLdev)(it.next());
			int targetCuNumber = struct.cu;
			
			// 現時点と同じ場合はキャッシュからそのGroupに属する一覧を取得する。
			// 異なる場合は、一覧を改めて取得する。
			if (targetCuNumber != currentCu) {
				cuLdevs = getAllLDEVs(new DefaultCUWrapper(targetCuNumber));
				currentCu = targetCuNumber;
			}
			
			// 検索する。
			int ldevIndex = Arrays.binarySearch(cuLdevs, struct, COMPARATOR);
			if (ldevIndex >= 0) {
				cachedLdevs.add(cuLdevs[ldevIndex]);
			}
		}
		
		return (LDEVWrapper[])(cachedLdevs.toArray(new LDEVWrapper[0]));
	}

	
	/**
	 * 変更データを初期化します。<br />
	 * 
	 */
	@Override
	public void initModifiedData() {
		// Clears the changes kept in the data control, after which hasModified() reflects the
		// state the data control then reports.
		modcDataControl.initChangeData();
	}

	/**
	 * すべての情報を最新にします。<br />
	 * 
	 */
	public void updateAllData() {
		// Asks the data control to refresh all of its data.
		modcDataControl.updateData();
	}

	/**
	 * VM機能をサポートしているかを取得します。<br />
	 * 
	 * @return <code>true</code>の場合、サポートしている
	 */
	@Override
	public boolean isSupportFunctionVma() {
		// The support flag comes straight from the data control.
		return modcDataControl.isSupportFunctionVma();
	}

	/**
	 * Copy Extent/All Default/All Release機能をサポートしているかを取得します。<br />
	 * 
	 * @return <code>true</code>の場合、サポートしている
	 */
	@Override
	public boolean isSupportFunctionExtent() {
		// When this is false, the Set Extent setters above still pass their lists through, and the
		// data control decides what to do with them.
		return modcDataControl.isSupportFunctionExtent();
	}
	
	/**
	 * 親パネルをデータ制御に登録します。<br /> 
	 * 
	 * @param parentPanel 親パネル
	 */
	public void pushParentPanel(RJComFuncPanel parentPanel) {
		// Registers the panel with the data control. The wrapper keeps no reference to it.
		modcDataControl.pushParentPanel(parentPanel);
	}


}
