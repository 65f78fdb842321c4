package lanvivan.client.openldevguard.gui.main;

import java.awt.Color;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;

import lanvivan.client.com.RJComPanel;
import lanvivan.client.openldevguard.dctl.RJODGDApplyEndListener;
import lanvivan.client.openldevguard.gui.DataControlWrapper;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;

/**
 * Application-wide data control used by the GUI: operation state, CU and LDEV lookup, guidance
 * resources, and the Extent, Shred and Expiration Lock commands.
 */
public interface OpenLDEVGuardDataControlWrapper extends DataControlWrapper
{
	/**
	 * 作業コード定数
	 */
	// 何もしていない
	final public static int NOTHING_OPERATION			= 0;
	// volumeコマンド実行中
	final public static int VOLUME_OPERATION			= 1;
	// vmaコマンド実行中
	final public static int VMA_OPERATION				= 2;
	// Expiration Lock コマンド実行中
	final public static int EXPIRATIONLOCK_OPERATION	= 3;
	// Extent Set コマンド実行中
	final public static int EXTENTSET_OPERATION			= 4;
	// Extent Release コマンド実行中
	final public static int EXTENTRELEASE_OPERATION		= 5;
	// Extent コマンド実行中
	final public static int EXTENT_OPERATION 			= 6;
	// Shred Cancel コマンド実行中
	final public static int SHREDCANCEL_OPERATION		= 7;

	// Extentで実行できるcommand群
	final public static int EXTENT_COPY					= 8;
	/**
	 * Operation codes run 0 to 8, then skip 9; values are compared as given, so renumbering
	 * changes what getOperationState callers see.
	 */
	final public static int EXTENT_DEFAULT				= 10;
	final public static int EXTENT_ALLRELEASE			= 11;

	/**
	 * 適用ボタンクリックリスナー呼び出しを一時的に止める
	 * @return 現在モーダルダイアログ稼動中の場合には<code>true</code>
	 */
	public boolean dummyCancel(RJComPanel aRequester);

	/**
	 * 適用ボタンクリックリスナー呼び出しを一時的に止める
	 * @return 現在モーダルダイアログ稼動中の場合には<code>true</code>
	 */
	public boolean dummyRefresh(RJComPanel aRequester);

	/**
	 * 適用ボタンクリックリスナー呼び出しを一時的に止める
	 * @return 現在モーダルダイアログ稼動中の場合には<code>true</code>
	 */
	public boolean dummyRmvChk(RJComPanel aRequester);

	/**
	 * 適用ボタンクリックリスナー呼び出しを一時的に止める
	 * @return 現在モーダルダイアログ稼動中の場合には<code>true</code>
	 */
	public boolean dummySetModify(RJComPanel aRequester, boolean b);


	/**
	 * 適用ボタンクリックリスナー呼び出しを一時的に止める
	 * <p>Dialogのリフレッシュに利用
	 */
	public void dummyRefreshEndChk(RJComPanel aRequester, int aIndex, int aRow, boolean b);

	/**
	 * 適用ボタンクリックリスナー呼び出しを一時的に止める
	 * <p>Dialogのリフレッシュに利用
	 */
	public void dummyShowApplyEndMsg(RJComPanel aRequester);

	/**
	 * ボリュームの情報をすべて取得し、default値に戻す
	 * <p>Refreshの時に利用
	 * @throws OpenLDEVGuardException
	 */
	public void initializeAllData() throws OpenLDEVGuardException;

	/**
	 * Expiration Lockが有効なら<code>true</code>を返す
	 */
	public boolean isEnabledExpirationLock();

	/**
	 * Shred の状態を調べる
	 */
	public boolean isShredProcessing();

	/*
	 * 変更点があるかどうか
	 */
	public boolean hasModified();

	/**
	 * Volume一覧からVMAへ連結コンポーネントを切り出す
	 * @return JPanel
	 */
	public JPanel createLeftArrowPanel();

	/**
	 * VMAからvolume一覧へ連結コンポーネントを切り出す
	 * @return JPanel
	 */
	public JPanel createRightArrowPanel();

	/**
	 * Apply時のエラーをErrorInformationWrapper配列で返す
	 * @return ErrorInformationWrapper[]
	 */
	public ErrorInformationWrapper[] getApplyErrors();

	/**
	 * マウントされているLDKCを返す
	 */
	public Integer[] getMountedLDKCs() throws OpenLDEVGuardException;

	/**
	 * マウントされているCUグループを返す
	 */
	public Integer[] getMountedCuGroups(int aLDKCNumber) throws OpenLDEVGuardException;

	/**
	 * マウントされているCUを返す
	 */
	public CUWrapper[] getMountedCUs(int aLDKCNumber, int aCuGroup) throws OpenLDEVGuardException;

	/**
	 * 指定CUのVolume群を返す
	 */
	public LDEVWrapper[] getAllLDEVs(int aLDKCNumber, int aCUNumber) throws OpenLDEVGuardException;

	/**
	 * 指定CUのVolume群を返す
	 */
	public LDEVWrapper[] getAllLDEVs(CUWrapper cuw) throws OpenLDEVGuardException;

	/**
	 * 現在作業中のコマンドが何かを返す
	 * @return 何も作業中でない場合には<code>NOTHING_OPERATION</code>。それ以外は各コマンドの定数からいずれか
	 */
	public int getOperationState();

	/**
	 * Expiration Lock状態を獲得する
	 */
	public boolean getExpirationLockState();

	/**
	 * Shred処理状況を取得する
	 */
	public int getShredProgress();

	/**
	 * WRAPPERが保持しているGUIDANCEリソースの文字列を獲得する
	 */
	public String getGuidanceString(String aString);

	/**
	 * Guidanceリソースの色を獲得する
	 */
	public Color getGuidanceColor(String aKey);

	/**
	 * Apply終了時に呼ばれるリスナーを追加する。
	 */
	public void addApplyEndListener(RJODGDApplyEndListener listener);

	// ///////////////////////////////////////////////////////////////////////
	// Expiration dialog command
	// ///////////////////////////////////////////////////////////////////////
	/**
	 * 現在の状態の逆の状態を適用する
	 */
	public boolean changeExpirationLockState();

	// ///////////////////////////////////////////////////////////////////////
	// Shred dialog command
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Shredを実行する
	 *
	 * @param aCommand Shredのコマンド
	 */
	public void setExtentShredRequest(boolean aCommand);

	// ///////////////////////////////////////////////////////////////////////
	// Extent Command
	// ///////////////////////////////////////////////////////////////////////
	/**
	 * Extent Copyを実行する各データ設定メソッド
	 * @param aSelectedLDEV 選択LDEV
	 * @param aTargetLDEVList 対象LDEVリスト
	 */
	public void setExtentCopyTarget(LDEVWrapper aSelectedLDEV, List aTargetLDEVList) ;

	/**
	 * Extent Defaultを実行する各データ設定メソッド
	 * @param aSelectedLDEV 選択LDEV
	 * @param aTargetLDEVList 対象LDEVリスト
	 */
	public void setExtentDefaultTarget(LDEVWrapper aSelectedLDEV, List aTargetLDEVList);

	/**
	 * Extent All Releaseを実行する各データ設定メソッド
	 * @param aSelectedLDEV 選択LDEV
	 * @param aTargetLDEVList 対象LDEVリスト
	 */
	public void setExtentAllReleaseTarget(LDEVWrapper aSelectedLDEV, List aTargetLDEVList);

	/**
	 * Cmd系のApplyボタン押下時のメソッド
	 *@exception OpenLDEVGuardException Apply処理でのエラー
	 */
	public void executeApply() throws OpenLDEVGuardException;

	/**
	 *  Extent Set実行時のデータを返す
	 *  @return エクステントセット情報集合
	 */
	public Collection getMultiSettingData();

	/**
	 *  Extent Set実行時の結果を反映する。
	 *  @return 変更を施したLDEV配列
	 */
	public LDEVWrapper[] changeLdevData(Collection aData) throws OpenLDEVGuardException;

	/**
	 * 変更データを初期化する
	 */
	public void initModifiedData();

	/**
	 * リフレッシュボタン押下時などの再作成処理用
	 */
	public void updateAllData();

	/**
	 * Report whether the VMA and Extent functions are available.
	 */
	public boolean isSupportFunctionVma();
	public boolean isSupportFunctionExtent();
}// OpenLDEVGuardDataControlWrapper
