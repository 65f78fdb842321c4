package lanvivan.sn2.controller.wizard.replication.com;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hactgs.SJctrHaCtgsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsDC;

/**
 * HAでの共通マクロ、定数を定義するクラス
 */
public class SJctrHaDataMacro {

	/** IOモード message参照 mirror(Read) remote*/
	public static final int IO_MODE_MIRROR_READ_REMOTE  = 0;
	/** IOモード message参照 mirror(Read) local*/
	public static final int IO_MODE_MIRROR_READ_LOCAL   = 1;
	/** IOモード message参照 local*/
	public static final int IO_MODE_LOCAL               = 2;
	/** IOモード message参照 block*/
	public static final int IO_MODE_BLOCK               = 3;
	/** IOモード message参照 remote*/
	public static final int IO_MODE_REMOTE              = 4;


	/** LDEV 二重化 共通 構成ファイル 区画情報テーブル参照用 付帯情報情報ブロック 同期タイプ 非同期 */
	public static final int UPDATE_TYPE_SYNC     = 0;
	/** LDEV 二重化 共通 構成ファイル 区画情報テーブル参照用 付帯情報情報ブロック 同期タイプ 同期_Ctg間同期 */
	public static final int UPDATE_TYPE_SYNC_CTG = 1;

	/** ログタイプ(HA) SIMの共通情報でのSwapCodeとの関連 サスペンド要求モード(HA/HAMFのPrimary) 完了時にIOモードチェックブロック状態に遷移 */
	public static final int SUSPEND_IO_MODE_BLOCK_IO_CHECK      = 0;
	/** ログタイプ(HA) SIMの共通情報でのSwapCodeとの関連 サスペンド要求モード(HA/HAMFのPrimary) 完了時にローカルIO干渉ブロック状態に遷移 */
	public static final int SUSPEND_IO_MODE_BLOCK               = 1;
	/** ログタイプ(HA) SIMの共通情報でのSwapCodeとの関連 サスペンド要求モード(HA/HAMFのPrimary) 完了時にリモートIO干渉ブロック状態に遷移 */
	public static final int SUSPEND_IO_MODE_REMOTE              = 2;


	/** サスペンド要因 非障害 */
	public static final int FAILURE_FACTOR_NON                   = 0;
	/** サスペンド要因 ローカルボリューム閉塞 */
	public static final int FAILURE_FACTOR_LOCAL_VOL             = 1;
	/** サスペンド要因 リモートPATH閉塞 */
	public static final int FAILURE_FACTOR_REMOTE_PATH           = 2;
	/** サスペンド要因 クォーラムデバイス異常 カスケード(HAMF)構成の場合はデータデバイス故障の2次要因*/
	public static final int FAILURE_FACTOR_QUORUM                = 3;
	/** サスペンド要因 クォーラムデバイス異常 カスケード(HAMF)構成の場合のターゲットデータデバイス閉塞時の1次要因 */
	public static final int FAILURE_FACTOR_QUORUM_2              = 4;
	/** サスペンド要因 ミラー不整合 */
	public static final int FAILURE_FACTOR_INTERNAL_ERROR        = 5;
	/**
	 * The failure factor codes run without gaps from 0 to 9. This second internal-error code (6)
	 * sits between FAILURE_FACTOR_INTERNAL_ERROR (5) and FAILURE_FACTOR_NOT_FAILURE (7), so any
	 * range check or lookup over these codes must allow for both internal-error values.
	 */
	public static final int FAILURE_FACTOR_INTERNAL_ERROR_2      = 6;
	/** サスペンド要因 非障害(HAMF) */
	public static final int FAILURE_FACTOR_NOT_FAILURE           = 7;
	/** サスペンド要因 リモートボリューム閉塞 */
	public static final int FAILURE_FACTOR_REMOTE_VOL            = 8;
	/** サスペンド要因 リモート側要因不明 */
	public static final int FAILURE_FACTOR_REMOTE_UNIDENTIFIED   = 9;


	/** HAペア交代操作 SSWS以外最表示状態 */
	public static final int NOT_SSWS   = 0;
	/** HAペア交代操作 SSWS最表示状態 */
	public static final int SSWS       = 1;

	/** ペア情報初期設定状態 */
	public static final int NOT_INITIAL_SETTING        = 0;
	/** 前回ペア情報取得済 */
	public static final int INITIAL_SETTING            = 1;

	/** ペア定義無し Pair Status暫定値 */
	public static final int PAIR_STATUS_FOR_HA_SMPL = 0;
	/** コピー中 Pair Status暫定値 */
	public static final int PAIR_STATUS_FOR_HA_COPY = 1;
	/** ペア 状態 正常なペア*/
	public static final int PAIR_STATUS_FOR_HA_PAIR = 2;
	/** Pvolサスペンド状態(HICOM) 状態 すべてのデータブロックにサスペンドの状態が含まれる。*/
	public static final int PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE = 3;
	/** Svol0サスペンド状態(HICOM) 状態 すべてのデータブロックにサスペンドの状態が含まれる。*/
	public static final int PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE = 4;
	/** SVOLサスペンド状態(HICOM) 状態 すべてのデータブロックにSVOLサスペンドの状態が含まれる。*/
	public static final int PAIR_STATUS_FOR_HA_SSUS = 5;
	/** Pvolコピーエラー状態(HICOM) 異常な状態(１つでも故障状態があればPSUE) */
	public static final int PAIR_STATUS_FOR_HA_PSUE_RCU = 6;
	/** Svolコピーエラー状態(HICOM) 異常な状態(１つでも故障状態があればPSUE)*/
	public static final int PAIR_STATUS_FOR_HA_PSUE_SVOL_FAIL = 8;
	/** サスペンドエラー状態(HICOM) 装置内エラー */
	public static final int PAIR_STATUS_FOR_HA_PSUE_MCU_IMPL = 9;
	/** 初期コピー失敗 */
	public static final int PAIR_STATUS_FOR_HA_PSUE_INIT_COPY_FAIL = 80;
	/** SWAP_SUSPENDのStatus */
	public static final int PAIR_STATUS_FOR_HA_SSWS = 256;

	/** Replication HA 自動更新で Primary側でサスペンドになったペアの場合のステータスリスト */
	public static final Set<Integer> HA_PAIR_STATUS_SUSPEND_PRIMARY = new HashSet<Integer>();
	static{
		// These seven statuses are the suspended and error pair states 3, 4, 5, 6, 8, 9 and 80.
		// SMPL, COPY and PAIR (0 to 2) and SSWS (256) are left out, so SSWS is reported only
		// through the secondary set below.
		HA_PAIR_STATUS_SUSPEND_PRIMARY.add(PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE);
		HA_PAIR_STATUS_SUSPEND_PRIMARY.add(PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE);
		HA_PAIR_STATUS_SUSPEND_PRIMARY.add(PAIR_STATUS_FOR_HA_SSUS);
		HA_PAIR_STATUS_SUSPEND_PRIMARY.add(PAIR_STATUS_FOR_HA_PSUE_RCU);
		HA_PAIR_STATUS_SUSPEND_PRIMARY.add(PAIR_STATUS_FOR_HA_PSUE_SVOL_FAIL);
		HA_PAIR_STATUS_SUSPEND_PRIMARY.add(PAIR_STATUS_FOR_HA_PSUE_MCU_IMPL);
		HA_PAIR_STATUS_SUSPEND_PRIMARY.add(PAIR_STATUS_FOR_HA_PSUE_INIT_COPY_FAIL);
	}

	/** Replication HA 自動更新で Secondary側でサスペンドになったペアの場合のステータスリスト */
	public static final Set<Integer> HA_PAIR_STATUS_SUSPEND_SECONDARY = new HashSet<Integer>();
	static{
		// This set has a single member, 256, so on the secondary side only SWAP_SUSPEND counts as
		// suspended.
		HA_PAIR_STATUS_SUSPEND_SECONDARY.add(PAIR_STATUS_FOR_HA_SSWS);
	}

	/** Replication HA 自動更新 ステータスがSWAP_SUSPENDa(Secondary) */
	public static final Set<Integer> HA_PAIR_STATUS_SSWS = new HashSet<Integer>();
	static{
		// This set has a single member, PAIR_STATUS_FOR_HA_SSWS (256).
		HA_PAIR_STATUS_SSWS.add(PAIR_STATUS_FOR_HA_SSWS);
	}

	/** Replication HA Resync(svolは回復)可否判定用 サスペンド済でペア状態がPVOLコピーエラー(PSUE)、SVOLサスペンド(SSUS)のとき */
	public static final Set<Integer> SUSPEND_PAIR_STATUS_SUSPEND_PRIMARY = new HashSet<Integer>();
	static{
		// These are literal 1 and 2, not the PAIR_STATUS_FOR_HA_* constants. Compare them only
		// with the values the Resync check supplies for this set, not with pair status codes,
		// where 1 and 2 would mean COPY and PAIR.
		SUSPEND_PAIR_STATUS_SUSPEND_PRIMARY.add(1);
		SUSPEND_PAIR_STATUS_SUSPEND_PRIMARY.add(2);
	}

	/** Replication HA Resync可否判定用 セカンダリ側でサスペンド済でペア状態がSwap Suspend  */
	public static final Set<Integer> SUSPEND_PAIR_STATUS_SUSPEND_SECONDARY = new HashSet<Integer>();
	static{
		// Literal 2 is also a member of SUSPEND_PAIR_STATUS_SUSPEND_PRIMARY, so a value of 2
		// passes both the primary and the secondary Resync checks.
		SUSPEND_PAIR_STATUS_SUSPEND_SECONDARY.add(2);
	}

	/** Replication HA Resync可否判定用 PairステータスがswapSuspendのとき */
	public static final Set<Integer> SUSPEND_PAIR_STATUS_SUSPEND_ROLLBACK = new HashSet<Integer>();
	static{
		// Literal 256 has the same value as PAIR_STATUS_FOR_HA_SSWS. It is written as a number, so
		// changing that constant does not change this set.
		SUSPEND_PAIR_STATUS_SUSPEND_ROLLBACK.add(256);
	}

	/** resyncハ可能とするPAIR_STATUS PRIMARY(HA) */
	public static final Set<Integer> RESYNC_PVOL_PERMISSION_STATUS_HA = new HashSet<Integer>();
	static{
		// A PVOL-side Resync is allowed for exactly the same seven suspended and error statuses as
		// HA_PAIR_STATUS_SUSPEND_PRIMARY. Keep the two sets in step.
		RESYNC_PVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE);
		RESYNC_PVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE);
		RESYNC_PVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_SSUS);
		RESYNC_PVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_RCU);
		RESYNC_PVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_SVOL_FAIL);
		RESYNC_PVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_MCU_IMPL);
		RESYNC_PVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_INIT_COPY_FAIL);
	}

	/** resyncハ可能とするPAIR_STATUS SECONDARY(HA) */
	public static final Set<Integer> RESYNC_SVOL_PERMISSION_STATUS_HA = new HashSet<Integer>();
	static{
		// An SVOL-side Resync is allowed only from SSWS (256).
		RESYNC_SVOL_PERMISSION_STATUS_HA.add(PAIR_STATUS_FOR_HA_SSWS);
	}

	/** View Sync Rate に進捗率表示させる */
	public static final Set<Integer> VIEW_SYNC_RATE_STATUS_HA = new HashSet<Integer>();
	static{
		// The sync rate is shown for every status except SMPL (0) and SSWS (256).
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_COPY);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_PAIR);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_SSUS);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_RCU);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_SVOL_FAIL);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_MCU_IMPL);
		VIEW_SYNC_RATE_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_INIT_COPY_FAIL);
	}

	/** View Sync Rate に進捗率表示させる (HA)*/
	public static final Set<Integer> VIEW_SYNC_RATE_COLUMN_STATUS_HA = new HashSet<Integer>();
	static{
		// This is the column variant. It holds the same statuses as VIEW_SYNC_RATE_STATUS_HA plus
		// SSWS (256), so the column gets a value for swapped pairs while the other check does not.
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_COPY);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_PAIR);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUS_PVOL_OPE);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUS_SVOL_OPE);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_SSUS);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_RCU);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_SVOL_FAIL);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_MCU_IMPL);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_PSUE_INIT_COPY_FAIL);
		VIEW_SYNC_RATE_COLUMN_STATUS_HA.add(PAIR_STATUS_FOR_HA_SSWS);
	}

	/** Ctgステータス 操作なし*/
	public static final int CTG_STATUS_FOR_HA_NO_ACTION                                      = 0x00;
	/** Ctgステータス 構成通信を閉塞、HAペア保守状態をHA suspend(Ctg)と判断 時点でcommunicate-Suspend*/
	public static final int CTG_STATUS_FOR_HA_SUSPENDING_BY_COMMUNICATE                      = 0x10;
	/** Ctgステータス IOモード ローカルIOの干渉 → suspend（理由）ローカルIO_MODE*/
	public static final int CTG_STATUS_FOR_HA_SUSPENDING_BY_IOMODE_LOCAL                    = 0x11;
	/** Ctgステータス IOモード リモートIOの干渉 → suspend（理由）リモートIO_MODE*/
	public static final int CTG_STATUS_FOR_HA_SUSPENDING_BY_IOMODE_REMOTE                   = 0x12;
	/** Ctgステータス IOモード Block → suspend（理由）ローカルIO_MODE*/
	public static final int CTG_STATUS_FOR_HA_SUSPENDING_BY_IOMODE_BLOCK                    = 0x13;
	/** Ctgステータス Hapair不一致(GC_JudgingGroupEnableRecord) Ctg-ID構成不一致 → suspend 非同期ctg では発生しない（理由）対象でなし*/
	public static final int CTG_STATUS_FOR_HA_SUSPENDING_BY_JUDGING_GROUP_ENABLE            = 0x14;

	/** Ctgステータス CtgID復活条件確認 構成の不一致 → delete(hapairがあるのにctgがない) ７アップ*/
	public static final int CTG_STATUS_FOR_HA_DELETING_BY_JUDGING_ENABLE_DELETE              = 0x40;
	/** Ctgステータス CtgID復活条件確認 エラー → delete(hapairがあるのにctgがない) ４アップ*/
	public static final int CTG_STATUS_FOR_HA_DELETING                                       = 0x41;

	/** Ctgステータス CtgID復活条件確認 hyperSwap Idへの復帰 グループ復旧（使用可?) */
	public static final int CTG_STATUS_FOR_HA_RESYNCHRONIZING_JUDGING_ENABLE_RESYNC = 0x80;
	/** Ctgステータス グループ復旧（使用可) */
	public static final int CTG_STATUS_FOR_HA_RESYNCHRONIZING                            = 0x81;

	/** ctg未登録 hapair全削除後 */
	public static final int CTG_STATUS_FOR_HA_NO_REGIST_DELETED_ALL_PAIR                 = 0xC0;
	/** ctg未登録 SM登録されていない */
	public static final int CTG_STATUS_FOR_HA_NO_REGIST_REMOVE_SM                        = 0xC1;

	/** Ctgステータス判断不能 */
	public static final int CTG_STATUS_FOR_HA_UNKNOWN = 0xFF;

	/** サスペンド操作を許可するCtgStatus Ctg:ステータスノーアクション、グループ復旧*/
	public static final Set<Integer> SUSPEND_PERMISSION_STATUS_HA_CTG = new HashSet<Integer>();
	static{
		// A suspend is allowed only when the CTG status is no action (0x00) or one of the two
		// resync states (0x80, 0x81). Suspending (0x1x), deleting (0x4x), unregistered (0xCx) and
		// unknown (0xFF) all block it.
		SUSPEND_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_NO_ACTION);
		SUSPEND_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_RESYNCHRONIZING_JUDGING_ENABLE_RESYNC);
		SUSPEND_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_RESYNCHRONIZING);
	}

	/** 個別回復する可能とするCtg
	 *  !!!! 未定 !!!!*/
	public static final Set<Integer> RESYNC_PERMISSION_STATUS_HA_CTG = new HashSet<Integer>();
	static{
		// An individual resync is allowed for no action (0x00) and for all five suspending codes,
		// 0x10 through 0x14. The resync, deleting, unregistered and unknown codes are not
		// accepted.
		RESYNC_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_NO_ACTION);
		RESYNC_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_SUSPENDING_BY_COMMUNICATE);
		RESYNC_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_SUSPENDING_BY_IOMODE_LOCAL);
		RESYNC_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_SUSPENDING_BY_IOMODE_REMOTE);
		RESYNC_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_SUSPENDING_BY_IOMODE_BLOCK);
		RESYNC_PERMISSION_STATUS_HA_CTG.add(CTG_STATUS_FOR_HA_SUSPENDING_BY_JUDGING_GROUP_ENABLE);
	}

	/** 利用可能CtgID Bitデータの位置 */
	public static final int[] BITMAPDATA_VOL_POS_HA = new int[]{1024, 2048};

	/** Replication HA HostGroupID書式用 数字の桁数*/
	public static final int DIGIT_NUM_HOST_GROUP_ID_NO = 2;
	/** Replication HA LUNID書式用 16進数字の桁数 */
	public static final int DIGIT_NUM_LUN_ID_HEX_NO = 4;
	/** Replicaation HA QuorumDiskID書式用 10進数 の桁数 */
	public static final int DIGIT_NUM_QUORUM_DISK_ID_NO = 2;
	/** Replication HA SSIDの桁数 */
	public static final int DIGIT_SSID = 4;
	/** Replication HA CTGIDの桁数 */
	public static final int DIGIT_NUM_CTG_ID_NO = 3;

	/** Replication HA LU属性での仮想LU*/
	public static final int HUVM_VOL_ATTRIBUTE_HUVM = 0x8000;
	/** Replication HA LU属性でのHAペア予約済みLU*/
	public static final int HUVM_VOL_ATTRIBUTE_HA_RESERVE = 0x2000;
	/** Replication HA LU属性で一つ以上の仮想LUに割り当て済みのHAペア予約済みLU*/
	public static final int HUVM_VOL_ATTRIBUTE_HUVM_HA_RESERVE = 0xA000;

	/** Replication HA クォーラムディスクとなることのできるLDEV限界数 */
	public static final int QUORUM_ID_MAX = 128;

	/** Replication HA QuorumDisk登録なし */
	public static final int QUORUM_DISK_REGIST_NO = 0;
	/** Replication HA QuorumDisk登録済み */
	public static final int QUORUM_DISK_REGIST = 1;

	/** Replication HA 仮想情報フラグ 無効 */
	public static final int HUVM_VINF_FLG_INVALID = 0x00;
	/** Replication HA 仮想モデル R450 */
	public static final byte HUVM_VMODEL_R450 = 0x00;
	/** Replication HA 仮想モデル R500 */
	public static final byte HUVM_VMODEL_R500 = 0x01;
	/** Replication HA 仮想モデル R600 */
	public static final byte HUVM_VMODEL_R600 = 0x02;
	/** Replication HA 仮想モデル R700 */
	public static final byte HUVM_VMODEL_R700 = 0x03;

	/** Replication HA HUVMでの画面に表示されるHA最大ペア数 */
	public static final int MAX_HA_PAIR_NUM = 685280;

	/** Replication HA サスペンド可否判定 値の初期定義　無効(サスペンド可否判定実施時にのみ主要の値 */
	public static final int SUSPEND_VAILD_FLG_INVALID = 0x0000;
	/** Replication HA サスペンド可否判定 値の初期定義　サスペンド不可             */
	public static final int SUSPEND_VAILD_FLG_IMPOSSIBLE = 0x0001;
	/** Replication HA サスペンド可否判定 値の初期定義　サスペンド済のサスペンド処理 */
	public static final int SUSPEND_VAILD_FLG_SUSPEND = 0x0002;

	/** Replication HA サスペンド動作指定 入力用区分 サスペンドブロック設定 */
	public static final int SUSPEND_IO_MODE_SET_BLOCK = 0x0000;
	/** Replication HA サスペンド動作指定 入力用区分 サスペンドリモート設定 */
	public static final int SUSPEND_IO_MODE_SET_REMOTE = 0x0001;

	/** HISTORY(HA) Volumeへのアクセス可 */
	public static final int VOLUME_ACCESS_ENABLE = 0;
	/** HISTORY(HA) Volumeへのアクセス不可 */
	public static final int VOLUME_ACCESS_DISABLE = 1;

	/** HISTORY(HA)HAペア VOL Type = P-VOL */
	public static final int VOL_TYPE_P_VOL = 1;
	/** HISTORY(HA)HAペア VOL Type = S-VOL */
	public static final int VOL_TYPE_S_VOL = 2;


//	 暫定用
	/** ペアコピータイムアウト時文字列 */
	public static final String  PAIR_COPY_TIME_OVER = "Too long time.";

//	+++++++++++++++++++ HA API仕様記述振り分け用 使用箇所が示せるようにdefine定義として +++++++++++++++++++++++++++

	/** RemotePair取得時 QuorumDisk単位での情報ありき HAPairStatus(Secondry_Primary)表示値 QuorumDiskを元に、取りに行く場合、false */
	public static final boolean HA_PAIR_QUORUM_DISABLE = false;
	/** RemotePair取得時 HAGroup単位での情報ありき HAPairStatus(Secondry_Primary)表示値 HAGro単位での取得の場合 *track* */
	public static final boolean HA_PAIR_GROUP_DISABLE = false;


//	+++++++++++++++++++ HA API仕様で'暫定'の印がついているものをここで集約しその他の部分はHA_APIの名前空間で本定数を使用する形に変更 +++++++++++++++++++++++++++

	/** HaPairPosition (P-VOL) */
	public static final int PAIR_POSITION_P_VOL = 0;
	/** HaPairPosition (S-VOL) */
	public static final int PAIR_POSITION_S_VOL = 1;
	/** HaPairPosition (PairPositionMask HAペアの1CTG上数値のMask用) */
	public static final int PAIR_POSITION_MASK = 0x000F;

	/** HIST GAD(HA/HAMF) Pairの仮想LDEVの構成 */
	public static final int HIST_GAD_PROVTYPE_MASK = 0xF000;
	/** HIST GAD(HA/HAMF) Pairの仮想LDEVの構成 */
	public static final int HIST_GAD_PROVTYPE_NORMAL = 0x0000;
	/** 暫定シンプロ 仮想LDEVの構成 HIST GAD(HA/HAMF) Pairの仮想LDEVの構成  */
	public static final int HIST_GAD_PROVTYPE_DP = 0x4000;
	/** Externalvolume 仮想LDEVの構成 HIST GAD(HA/HAMF) Pairの仮想LDEVの構成 */
	public static final int HIST_GAD_PROVTYPE_EXTERNAL = 0x8000;


	/** ログタイプ(HA) HAペア関連 ペアコピー完了情報 ログコードの種類下限(Code=768(0x300)～ 1023(0x3ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_COPY_COMP_LOW = 0x300;
	/** ログタイプ(HA) HAペア関連 ペアコピー完了情報 ログコードの種類上限(Code=768(0x300)～ 1023(0x3ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_COPY_COMP_HIGH = 0x3FF;

	/** ログタイプ(HA) HAペア関連 クォーラムID追加情報 ログコード種類下限(Code=16384(0x4000)～ 16639(0x40ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_ADD_QUORUM_DISK_ID_LOW = 0x4000;
	/** ログタイプ(HA) HAペア関連 クォーラムID追加情報 ログコード種類上限(Code=16384(0x4000)～ 16639(0x40ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_ADD_QUORUM_DISK_ID_HIGH = 0x40FF;

	/** ログタイプ(HA) HAペア関連 クォーラムID削除情報 ログコード種類下限(Code=16640(0x4100)～ 16895(0x41ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_DELETE_QUORUM_DISK_ID_LOW = 0x4100;
	/** ログタイプ(HA) HAペア関連 クォーラムID削除情報 ログコード種類上限(Code=16640(0x4100)～ 16895(0x41ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_DELETE_QUORUM_DISK_ID_HIGH = 0x41FF;

	/** ログタイプ(HA)CTG関連 CTGサスペンド情報 ログコード種類下限(Code=8192(0x2000)～ 8447(0x20ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_LOW = 0x2000;
	/** ログタイプ(HA)CTG関連 CTGサスペンド情報 ログコード種類上限(Code=8192(0x2000)～ 8447(0x20ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_HIGH = 0x20FF;

	/** ログタイプ(HA)CTG関連 CTGサスペンド正常情報 ログコード種類下限(Code=8448(0x2100)～ 8703(0x21ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_COMP_LOW = 0x2100;
	/** ログタイプ(HA)CTG関連 CTGサスペンド正常情報 ログコード種類上限(Code=8448(0x2100)～ 8703(0x21ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_COMP_HIGH = 0x21FF;

	/** ログタイプ(HA)CTG関連 CTGサスペンド保守情報 ログコード種類下限(Code=8704(0x2200)～ 8959(0x22ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_FAILED_LOW = 0x2200;
	/** ログタイプ(HA)CTG関連 CTGサスペンド保守情報 ログコード種類上限(Code=8704(0x2200)～ 8959(0x22ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_FAILED_HIGH = 0x22FF;

	/** ログタイプ(HA)CTG関連 CTGサスペンド故障時情報 ログコード種類下限(Code=8960(0x2300)～ 9215(0x23ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_BY_FAILURE_LOW = 0x2300;
	/** ログタイプ(HA)CTG関連 CTGサスペンド故障時情報 ログコード種類上限(Code=8960(0x2300)～ 9215(0x23ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_BY_FAILURE_HIGH = 0x23FF;

	/** ログタイプ(HA)CTG関連 CTGサスペンド故障時正常情報 ログコード種類下限(Code=9216(0x2400)～ 9471(0x24ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_COMP_BY_FAILURE_LOW = 0x2400;
	/** ログタイプ(HA)CTG関連 CTGサスペンド故障時正常情報 ログコード種類上限(Code=9216(0x2400)～ 9471(0x24ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_COMP_BY_FAILURE_HIGH = 0x24FF;

	/** ログタイプ(HA)CTG関連 CTGサスペンド故障時保守情報 ログコード種類下限(Code=9472(0x2500)～ 9727(0x25ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_FAILD_BY_FAILURE_LOW = 0x2500;
	/** ログタイプ(HA)CTG関連 CTGサスペンド故障時保守情報 ログコード種類上限(Code=9472(0x2500)～ 9727(0x25ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_SUSPEND_CTG_FAILD_BY_FAILURE_HIGH = 0x25FF;

	/** ログタイプ(HA)CTG関連 CTGリスンク情報 ログコード種類下限(Code=9728(0x2600)～ 9983(0x26ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_RESYNC_CTG_LOW = 0x2600;
	/** ログタイプ(HA)CTG関連 CTGリスンク情報 ログコード種類上限(Code=9728(0x2600)～ 9983(0x26ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_RESYNC_CTG_HIGH = 0x26FF;

	/** ログタイプ(HA)CTG関連 CTGリスンク正常情報 ログコード種類下限(Code=9984(0x2700)～ 10239(0x27ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_RESYNCD_CTG_COMP_LOW = 0x2700;
	/** ログタイプ(HA)CTG関連 CTGリスンク正常情報 ログコード種類上限(Code=9984(0x2700)～ 10239(0x27ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_RESYNC_CTG_COMP_HIGH = 0x27FF;

	/** ログタイプ(HA)CTG関連 CTGリスンク保守情報 ログコード種類下限(Code=10240(0x2800)～ 10495(0x28ff)) */
	public static final int HIST_HA_DESCRIPTION_CODE_RESYNC_CTG_FAILD_LOW = 0x2800;
	/** ログタイプ(HA)CTG関連 CTGリスンク保守情報 ログコード種類上限(Code=10240(0x2800)～ 10495(0x28ff) */
	public static final int HIST_HA_DESCRIPTION_CODE_RESYNC_CTG_FAILD_HIGH = 0x28FF;


	/** 履歴情報 構成フィルタ子 最大件数 */
	public static final int GET_HISTO_INFO_MAX_LOGCOUNT_HA = 0x4000;

	/** CTG_ID最大数(HypeSwap)	 */
	public static final int MAX_HA_CTG_NUM = 256;  // 仕様上 0x00～0xFFの最大 256

//	+++++++++++++++++++ 上記、および　大元のHA APIリファレンスにはないプラットフォーム差のある定数類 +++++++++++++++++++++++++++

	/** CTG_ID最大数(HypeSwap)	 */
	public static final int MAX_HA_CTG_NUM_HM_S = 16;
	/** CTG_ID最大数(HypeSwap)	 */
	public static final int MAX_HA_CTG_NUM_HM_M = 64;
	/** CTG_ID最大数(HypeSwap)	 */
	public static final int MAX_HA_CTG_NUM_HM_H = 128;


	/** 1CTG最大設定HAペア数(暫定) HA 暫定	 */
	public static final int MAX_PAIR_NUM_HA_CTG = 8192;

	/** 暫定 CTGIDのクリア(ペア未登録) */
	public static final int CTG_NOT_ASSIGN = -1;

	/** グループID使用状態 未使用 */
	public static final int USAGE_FREE = 0x00;
	/** グループID使用状態 使用済 */
	public static final int USAGE_USED = 0x01;

	/**ペアコピーペース変更 初期値 */
	public static final String COPY_PACE_INITIAL_VALUE = "15";
	/**ペアコピーペース変更 最小値ConboBox(実際の画面での表示文字)  */
	public static final String COPY_PACE_MIN_BOX_LABEL = "1";
	/**ペアコピーペース変更 最大値ConboBox(実際の画面での表示文字) */
	public static final String COPY_PACE_MAX_BOX_LABEL = "15";

	/**HAPairsでのコピーステータス　コピーステータスとの見分け用としてステータスの16bitシフト */
	public static final int COPY_STATUS_FOR_CHECK_SHIFT = 0x10;

// HAPairProvisionDC

	/** CTG内に混在なし */
	public static final int PAIR_STATUS_IN_GAD_CTG_EQUAL = 0;
	/** CTG内に混在状態あり */
	public static final int PAIR_STATUS_IN_GAD_CTG_MIXED = 1;



// HAPairsAddDC
	/** Hapair追加可能数定義 max=2048 */
	public static final int MAX_ADD_PAIR_NUM_HA_HM_S =  2048;
	/** Hapair追加可能数定義 max=4096 */
	public static final int MAX_ADD_PAIR_NUM_HA_HM_M = 4096;
	/** Hapair追加可能数定義 */
	public static final int MAX_ADD_PAIR_NUM_HA_HM_H = 16384;

	/** Hapairs.Historyでの設定完了以降の通知番号比較時のHmdfStart定義用(小さな値) */
	public static final int HISTORY_HA_START_POINT_HM = 0;


	/** Hapairs Get.History()での1回の更新で送信される最大件数 */
	public static final int GET_HISTO_INFO_MAX_LOGCOUNT_HA_HM = 0x2000;

// RHAWS

	/** ConnectDC Alua_Modeは Primaryに依存 */
	public static final int KEY_ALUA_MODE_DEPEND_PVOL = 0;
	/** ConnectDC Alua_ModeはEnable */
	public static final int KEY_ALUA_MODE_ENABLE = 1;
	/** ConnectDC Alua_Modeは Disable */
	public static final int KEY_ALUA_MODE_DISABLE = 2;


// RMI API

	/** operate RemoteMethodの HA種別 Hapairs */
	public static final short OPERATE_HA_GETRMI_HAPAIRS = 0x01;

	/** operate InvokeRemoteMethod ログ取得API 履歴の種別 HAMFペア */
	public static final short OPERATE_HAMF_GETRMI_HAPAIRS = 0x02;

	/** querryClientInfo RMIMethodParam DataTypeaTypeは Hapairs */
	public static final int RMI_METHOD_PARAM_HA_TYPE_HA = 0x01;

	/** querryClientInfo RMIMethodParam DataTypeaTypeは HAMF */
	public static final int RMI_METHOD_PARAM_HA_TYPE_HAMF = 0x02;

	/** querryClientInfo RMIMethodParam ModeTypeは更新しない */
	public static final int RMI_METHOD_PARAM_MODE_TYPE_NOT_UPDATE = 0x00;

	/** querryClientInfo RMIMethodParam ModeTypeはupdateする */
	public static final int RMI_METHOD_PARAM_MODE_TYPE_UPDATE = 0x01;

	/** リモートコール時の HAログ情報取得用の MethodName */
	public static final String RMI_METHOD_NAME_HAHIST_LOG = "RJiHAgetHistory";

	// --- 画面ID ---
	public static final int DISP_ID_V34_5		=	0x3405;	// HAペア追加
	/**
	 * The screen ID carries its name in hex digits. For example, V34_6 becomes 0x3406 and V36_3
	 * becomes 0x3603.
	 */
	public static final int DISP_ID_V34_6		=	0x3406;	// HAペア削除
	public static final int DISP_ID_V36_3       =   0x3603;	// ペアフォース削除

	/** 	暫定 AC delete_FroceDC PAIR数が16を越える場合 */
	public static final int DISP_ID_P_48_3		=	0x021BF048;		//　Logical View /HAペアロケーションリソースグループ Physical View HPairｌocationMainPortDC
	/** 暫定  HA/HAMFローカルロックタスク設定境界VOL 設定作業 */
	public static final int DISP_ID_P_61		=	0x0210F061;		//　Physical View HPairｌocationMainPortDC

	/** 暫定   Replication HA QuorumDisks */
	public static final int DISP_ID_DI_150s		=	0x01101501;		//　Physical View HPairｌocationMainPortDC(Split)
	/**
	 * The "s" and "c" pairs differ only in the last nibble. 150s ends in 0x1, and 150c ends in
	 * 0xF.
	 */
	public static final int DISP_ID_DI_150c		=	0x0110150F;		//　Physical View HPairｌocationMainPortDC(Check)
	public static final int DISP_ID_PC5_1		=	0x01005501;		//　Physical View SSSelectHbaDC
	public static final int DISP_ID_PC5_C		=	0x0100550F;		//　Physical View SSSelectHbaDC
	public static final int DISP_ID_DI_190s		=	0x01101901;		//　Physical View RGroupHPairDC(Split)
	public static final int DISP_ID_DI_190c		=	0x0110190F;		//　Physical View RGroupHPairDC(Check)

	/**
	 * The MSG IDs put B before the message number. For example, message 156 becomes 0x0110B156.
	 */
	public static final int DISP_MSG_156		=	0x0110B156;		//　LocalVolBackupInfoTmpDC
	public static final int DISP_MSG_159		=	0x0110B159;		//　LocalVolBackupInfoTmpDC

	/** 暫定 Replication HA QuorumDisks */
	public static final int DISP_ID_DI_192s		=	0x01101921;		//　Physical View GPairsAddIosDC (Split)
	/**
	 * This follows the same split/check pairing as above. 192s ends in 0x21, and 192c ends in
	 * 0x2F.
	 */
	public static final int DISP_ID_DI_192c		=	0x0110192F;		//　Physical View GPairsAddIosDC (Check)

	/** 暫定  Replication HA QuorumDisks */
	public static final int DISP_ID_DI_202s     =   0x01102021;     //　Physical View RGroupHPairTmpDC Ope:BACKUP CHK Actrl:DevLine
	/**
	 * This is the check counterpart of DISP_ID_DI_202s. The two IDs differ only in the final
	 * nibble, 0x21 and 0x2F.
	 */
	public static final int DISP_ID_DI_202c     =   0x0110202F;     //　Physical View RGroupHPairTmpDC Ope:BACKUP CHK Actrl:DevLine

	/** 暫定 Replication HA QuorumDisks */
	public static final int DISP_ID_MSG_102		=	0x0110B102;		//　Device Line NQuorumDiskDC
	/**
	 * The top bytes 0x021C put this ID in the Logical View group, next to DISP_ID_P_48_3 (0x021B).
	 */
	public static final int DISP_ID_P35_4       =   0x021CF035;     //　Logical View ClearReplicationDC:HApair因の干渉回避

	/** 承認ｘｘｘは継続しますか？ 暫定 Replication HA VDKC Create */
	public static final int DISP_ID_MSG_110_3   =   0x011BB110;     //　VDKC Create(Cpre) FailOverPortDC(MpuChkDC)
	/** 暫定 Replication HA HA Adapter Port への追加 */
	public static final int DISP_ID_MSG_130_3   =   0x011BB130;     //　HA Adapter Port 追加 (Cpre) FailOverPortDC(MpuChkDC)


// +++++++++++++++++++ ConstKey ++++++++++++++++++++++
// HAPair系
	/** WizardContext HA ペア対象CGroupsリスト */
	public static final String KEY_COM_HA_PAIR = "COM_HA_PAIR_NUM";
	/**
	 * This WizardContext key is looked up by its string value, so the value must stay unique among
	 * the keys in the context.
	 */
	public static final String KEY_COM_QUORUM_DISKS = "COM_QUORUM_DISKS";

	/**
	 * The table column IDs are matched by their string values. Changing a value breaks every
	 * lookup that uses the old text, even where the constant name stays the same.
	 */
	public static final String COM_COL_HACOPY = "COM_COL_HACOPY";
	public static final String COM_COL_LOCAL_PROV_TYPE = "COM_COL_LOCAL_PROV_TYPE";
	public static final String COM_COL_LOCAL_IO_MODE = "COM_COL_LOCAL_IO_MODE";
	public static final String COM_COL_LOCAL_ALUA_MODE = "COM_COL_LOCAL_ALUA_MODE";
	public static final String COM_COL_ASYMMETRIC_ACCESS_STATE = "COM_COL_ASYMMETRIC_ACCESS_STATE";

	/**
	 * These columns hold the FAILURE_FACTOR_* and SUSPEND_IO_MODE_* integer codes defined above.
	 */
	public static final String COM_COL_FAILURE_FACTOR = "COM_COL_FAILURE_FACTOR";
	public static final String COM_COL_SUSPEND_IO_MODE = "COM_COL_SUSPEND_IO_MODE";

	/**
	 * These are the virtual LDEV columns. Their values are read together with the HUVM_* attribute
	 * flags.
	 */
	public static final String COM_COL_VIRTUAL = "COM_COL_VIRTUAL";
	public static final String COM_COL_VIRTUAL_MODEL_SERIAL = "COM_COL_VIRTUAL_MODEL_SERIAL";
	public static final String COM_COL_VIRTUAL_LDEV_ID = "COM_COL_VIRTUAL_LDEV_ID";
	public static final String COM_COL_VIRTUAL_DEVICE_NAME = "COM_COL_VIRTUAL_DEVICE_NAME";
	public static final String COM_COL_VIRTUAL_SSID = "COM_COL_VIRTUAL_SSID";

	/**
	 * These are the quorum disk columns. A quorum disk ID is formatted to
	 * DIGIT_NUM_QUORUM_DISK_ID_NO (2) decimal digits.
	 */
	public static final String COM_COL_QUORUM_DISK_ID = "COM_COL_QUORUM_DISK_ID";
	public static final String COM_COL_QUORUM_DISK= "COM_COL_QUORUM_DISK";
	public static final String COM_COL_QUORUM_LDEV_ID= "COM_COL_QUORUM_LDEV_ID";
	public static final String COM_COL_QUORUM_LDEV_NAME= "COM_COL_QUORUM_LDEV_NAME";
	public static final String COM_COL_QUORUM_CLPR= "COM_COL_QUORUM_CLPR";
	public static final String COM_COL_QUORUM_LDEVCAP= "COM_COL_QUORUM_LDEVCAP";

	/**
	 * These columns identify things on the remote side. A string value must not be shared with any
	 * other column ID in the same table.
	 */
	public static final String COM_COL_REMOTE_STORAGE_SYSTEM = "COM_COL_REMOTE_STORAGE_SYSTEM";
	public static final String COM_COL_REMOTE_IO_CHECK = "COM_COL_REMOTE_IO_CHECK";
	public static final String COM_COL_VOLUME_ACCESS = "COM_COL_VOLUME_ACCESS";
	public static final String COM_COL_VIRTUAL_STORAGE_MACHINE = "COM_COL_VIRTUAL_STORAGE_MACHINE";

	/**
	 * The local quorum disk ID has its own column, separate from COM_COL_QUORUM_DISK_ID, so the
	 * local and remote values can appear side by side.
	 */
	public static final String COM_COL_LOCAL_QUORUM_DISK_ID = "COM_COL_LOCAL_QUORUM_DISK_ID";

	/** HA(ペア状態) ステータス列ComTable列ID */
	public static final String COM_COL_STATUS = "COM_COL_STATUS";
	/** HAペアテーブルでのCtgStatusカラム */
	public static final String COM_COL_CTG_STATUS = "COM_COL_CTG_STATUS";
	/** ctg_id */
	public static final String COM_COL_CTG_ID = "COM_COL_CTG_ID";
	/** (使用状態)usage */
	public static final String COM_COL_USAGE = "COM_COL_USAGE";
	/** num_of_pairs */
	public static final String COM_COL_NUM_OF_PAIRS = "COM_COL_NUM_OF_PAIRS";

	/**
	 * These columns show a pair's position within a CTG and its I/O mode. The position is the
	 * value after masking with PAIR_POSITION_MASK.
	 */
	public static final String COM_COL_GAD_CTG_PAIR_POS = "COM_COL_GAD_CTG_PAIR_POS";
	/**
	 * The CTG I/O mode column holds the IO_MODE_* codes 0 to 4.
	 */
	public static final String COM_COL_GAD_CTG_IO_MODE = "COM_COL_GAD_CTG_IO_MODE";

	// +++++++++++++++++ 暗黙で使用する部分 +++++++++++++++++++++++++++


	/** 暗黙に使用するGuid */
	public static final String GUID_HA = "HA";
	/**
	 * The GUID string is the lookup key, not the constant name. Keep each value distinct from the
	 * other GUIDs.
	 */
	public static final String GUID_HA_COPY = "HA_COPY";
	public static final String GUID_ST_SSUS = "ST_SSUS";
	public static final String GUID_ST_SSWS = "ST_SSWS";
	/**
	 * Each IO_MODE_* code 0 to 4 has a GUID here: mirror remote, mirror local, local, remote and
	 * block.
	 */
	public static final String GUID_MIRROR_READ_REMOTE = "MIRROR_READ_REMOTE";
	public static final String GUID_MIRROR_READ_LOCAL = "MIRROR_READ_LOCAL";
	public static final String GUID_IO_MODE_LOCAL = "IO_MODE_LOCAL";
	public static final String GUID_IO_MODE_REMOTE = "IO_MODE_REMOTE";
	public static final String GUID_IO_MODE_BLOCK = "IO_MODE_BLOCK";
	/**
	 * This GUID goes with SUSPEND_IO_MODE_BLOCK_IO_CHECK (0).
	 */
	public static final String GUID_BLOCK_IO_CHECK = "BLOCK_IO_CHECK";

	// HAPairs系Guid
	public static final String GUID_HAPAIRS = "HA_PAIRS";

	/** HAPairGenerateDCでCtgList参照用として使用*/
	public static final String GUID_HA_CTGS = "GAD_CTG";
	/**
	 * The value "QUORUM_DISKS" is a plural list key. The single-disk GUID below uses a different
	 * text.
	 */
	public static final String GUID_QUORUM_DISKS = "QUORUM_DISKS";
	/**
	 * The value here is "LOCK_VOL", not the constant's name. Callers match on "LOCK_VOL".
	 */
	public static final String GUID_QUORUM_DISK = "LOCK_VOL";

	/**
	 * This GUID is a generic I/O mode key, separate from the per-mode GUIDs above.
	 */
	public static final String GUID_IO_MODE = "IO_MODE";

	public static final String GUID_QUORUM_DISK_ID = "QUORUM_DISK_ID";
	public static final String GUID_ALUA_MODE = "ALUA_MODE";
	/**
	 * The value here is "BLOCK_IO_MODE", not "SUSPEND_IO_MODE". Lookups depend on that text.
	 */
	public static final String GUID_SUSPEND_IO_MODE = "BLOCK_IO_MODE";

	/**
	 * The value here is "VDKC". It is a different key from GUID_VIRTUAL_STORAGE_MACHINE below.
	 */
	public static final String GUID_VIRTUAL_STORAGE_SYS = "VDKC";
	public static final String GUID_DEVICE_NAME = "DEVICE_NAME";

	/**
	 * The add and remove quorum disk GUIDs are separate keys, so the two operations never share an
	 * entry.
	 */
	public static final String GUID_ADD_QUORUM_DISKS = "ADD_QUORUM_DISKS";

	public static final String GUID_REMOVE_QUORUM_DISKS = "REMOVE_QUORUM_DISKS";
	public static final String GUID_IO_CHECK = "IO_CHECK";

	/**
	 * This is the GUID for force-deleting HA pairs. It is separate from ordinary pair creation and
	 * deletion.
	 */
	public static final String GUID_FORCE_DELETE_PAIRS_HA = "FORCE_DELETE_PAIRS_HA";

	public static final String GUID_CREATE_HA_PAIR = "CREATE_HA_PAIR";

	/**
	 * The value here is "VOL_ACCESS". It labels the VOLUME_ACCESS_ENABLE (0) and
	 * VOLUME_ACCESS_DISABLE (1) codes.
	 */
	public static final String GUID_VOLUME_ACCESS = "VOL_ACCESS";

	/**
	 * There is one GUID per suspend failure factor. Both internal-error codes (5 and 6) share
	 * GUID_FAILURE_FACTOR_INTERNAL_ERROR, and both quorum codes (3 and 4) share the quorum GUID.
	 */
	public static final String GUID_FAILURE_FACTOR = "FAILURE_FACTOR";
	public static final String GUID_FAILURE_FACTOR_QUORUM_DISK = "FAILURE_FACTOR_QUORUM_DISK";
	public static final String GUID_FAILURE_FACTOR_LOCAL_VOL = "FAILURE_FACTOR_LOCAL_VOL";
	public static final String GUID_FAILURE_FACTOR_REMOTE_PATH = "FAILURE_FACTOR_REMOTE_PATH";
	public static final String GUID_FAILURE_FACTOR_INTERNAL_ERROR = "FAILURE_FACTOR_INTERNAL_ERROR";
	public static final String GUID_FAILURE_FACTOR_NOT_FAILURE = "FAILURE_FACTOR_NOT_FAILURE";
	public static final String GUID_FAILURE_FACTOR_REMOTE_VOL = "FAILURE_FACTOR_REMOTE_VOL";
	public static final String GUID_FAILURE_FACTOR_REMOTE_UNIDENTIFIED = "FAILURE_FACTOR_REMOTE_UNIDENTIFIED";

	/**
	 * This is a different key from GUID_VIRTUAL_STORAGE_SYS ("VDKC"). Do not merge the two.
	 */
	public static final String GUID_VIRTUAL_STORAGE_MACHINE = "VIRTUAL_STORAGE_MACHINE";

	/** (normalCopy)HAPairsHistory取得用 */
	public static final String GUID_HA_HISTORIES = "HA_HISTORIES";

	/** GAD_CTG (HA/HAMF)　ステータス値毎 */
	public static final String GUID_ST_INIT = "ST_INIT";
	/**
	 * These are the CTG status GUIDs. The "ST_S_" prefix sets the CTG state keys apart from the
	 * pair state keys such as "ST_SSUS".
	 */
	public static final String GUID_COMPLETE_SIMS_HA = "COMPLETE_SIMS_HA";
	public static final String GUID_CTG_STATUS = "CTG_STATUS";
	/**
	 * There is one GUID for each CTG_STATUS_FOR_HA_* group: suspending (0x1x), resyncing (0x8x),
	 * deleting (0x4x) and unknown (0xFF).
	 */
	public static final String GUID_SUSPENDING = "ST_S_SUSPENDING";
	public static final String GUID_RESYNCING = "ST_S_RESYNCING";
	public static final String GUID_DELETING = "ST_S_DELETING";
	public static final String GUID_UNKNOWN = "ST_S_UNKNOWN";


	/** PHD_4_2 CtgID Guid */
	public static final  String GUID_CTG_ID = "CTG_ID";
	/** Get_HAResyncCTGs(HAPair)画面でのComTableの名前 */
	public static final  String GUID_RESYNC_CTGS = "RESYNC_CTG";

	/** (使用状態)usage */
	public static final  String GUID_USAGE = "USAGE";

	/** 管理情報上のPaircontrol情報のうち、紐づきペア数 */
	public static final  String NUM_OF_PAIRS = "NUM_OF_PAIRS";

	/** (使用状態)usage free(未使用) */
	public static final  String GUID_USAGE_FREE = "FREE";

	/** (使用状態)usage used(使用済) */
	public static final  String GUID_USAGE_USED = "USED_CTG";

	/** SuspendCtgs(HA/HAMF)画面での共通ComTable名ガイド */
	public static final  String GUID_SUSPEND_CTG = "SUSPEND_CTG";

	/** CtgID未アサイン状態 */
	public static final  String GUID_CTG_NOT_ASSIGN = "NOT_ASSIGN";

	/** VirtualStorageMachine ALUA_Mode Guid */
	public static final  String GUID_DEPEND_ON_PVOL_SETTINGS = "DEPEND_ON_PVOL_SETTINGS";

// ++++++++++++++++++　TAB_ID のうち、画面遷移、画面での漢字見だし等に関わるもの ++++++++++++++++++++++
	/** HA ペア参照TABｺﾝﾎﾟｰﾈﾝﾄに設定するID */
	public static final String KEY_TAB_HA_PAIRS = "TAB_HA_PAIRS";
	/** HA CTG参照TABｺﾝﾎﾟｰﾈﾝﾄに設定するID */
	public static final String KEY_TAB_HA_CTGS = "TAB_HA_CTGS";
	/**
	 * This tab ID pairs with LISTVIEW_CONN_QUORUM_DISKS_DC, in the same way as the pair and CTG
	 * tabs above.
	 */
	public static final String KEY_TAB_CONN_QUORUM_DISKS = "TAB_CONN_QUORUM_DISKS";

// ++++++++++++++++++++ DataController系 +++++++++++++++++++++++++++++

	/** genELViewDC等を管理するCtrlClass */
	public static final Class<? extends SJctrDataController> LISTVIEW_HAPAIRS_DC = SJctrRemoteReplicationHaPairsDC.class;

	/**
	 * Holding the class literal keeps this reference checked at compile time. The bound limits it
	 * to SJctrDataController subtypes.
	 */
	public static final Class<? extends SJctrDataController> LISTVIEW_HACTGS_DC = SJctrHaCtgsDC.class;

		/**
		 * This is the list view controller for the quorum disks tab, KEY_TAB_CONN_QUORUM_DISKS.
		 */
		public static final Class<? extends SJctrDataController> LISTVIEW_CONN_QUORUM_DISKS_DC = SJctrRemoteConnQuorumDisksDC.class;

	// +++++++++++++++++++++　API系……　putする等で使う直FuncID +++++++++++++++++++++++++++

		/** diskarray.NodeAppli LUN-Number_(HA)Update ALUA_Mode */
		public static final String FUNC_ID_LUNM_UPDATE_ALUA_MODE = "LUNMupdateAluaMode";


	// +++++++++++++++++　RefAReplicationInfo系 (HA/HAMF) +++++++++++++++++++++++++++++++

		/**  ALUA_Mode Key 名 */
		public static final String KEY_ALUA_MODE = "AluaMode";


		// ++++++++++++++++++++ ErrCode (UI独自用途) +++++++++++++++++++++++

		/** ErrMsgKey クォーラムディスクとペア配置先ストレージシステムが異なる */
		public static final int ERR_RREPLICA_INFO_CONTRADICTION_QUORUM = 206511;
		/** ErrMsgKey LocalLock無いとクォーラムディスク追加不可 */
		public static final int ERR_RREPLICA_ADD_QUORUM_NO_FREE_QUORUM_ID = 206152;
		/** ErrMsgKey 利用可能なLDEVが存在しない */
		public static final int ERR_RREPLICA_AVAILABLE_LDEV_NOT_EXIST = 206153;
		/** ErrMsgKey リモート接続定義取得失敗　*track* */
		public static final int ERR_RREPLICA_REMOTE_CONNECTION_NOT_SET = 206154;
		/** HA ErrMsgKey 操作ストレージにクォーラムディスクの指定が無い */
		public static final int ERR_HA_NO_AUTHORITY_QUORUM_DISK = 206155;
		/** HA ErrMsgKey HAペア設定済み*/
		public static final int ERR_RREPLI_ALREADY_USED_HA_PAIR = 206156;
		/** HA ErrMsgKey VolumeTypeが仮想LU以外*/
		public static final int ERR_RREPLICA_VOLUME_TYPE_NOT_OPEN = 206157;
		/** HA ErrMsgKey クォーラムディスクが存在しない*/
		public static final int ERR_RREPLICA_QUORUM_DISK_NOT_EXIST = 206158;
		/** HA ErrMsgKey  リモート接続定義取得失敗(QuorumDiskID)　*track* */
		public static final int ERR_RREPLICA_REMOTE_CONNECTION_NOT_SET_QUORUM_DISK = 206159;


		/** ErrMsgKey Hapairステータス異常状態でのI/Oモード変更 */
		public static final int ERR_HA_PAIR_STATUS_IOMODE_INVALID = 206160;
		/** ErrMsgKey Hapairステータス異常状態でのI/Oモード変更 */
		public static final int ERR_HA_PAIR_STATUS_IOMODE_INVALID2 = 206161;


		/** 暫定tobe  *ok for HA
		 * ALUA_Mode変更対象のペアで、仮想LDEVがctgに登録されていない場合のエラー. */
		public static final int ERR_RREPLICA_CTG_PAIR_NOT_EXIST_LV4 = 206244;
		/** 暫定tobe ErrMsg LDEV_HISTORY ALUA_Mode変更対象のペアで、仮想LDEVがctgに登録されていない場合のエラー.(１号) */
		public static final int ERR_RREPLICA_CTG_PAIR_NOT_EXIST_LV7 = 206245;

		/** 暫定tobe  *ok for HA
		 * ALUA_Mode変更対象のペアで、ctgステータスが不正な場合のエラー. */
		public static final int ERR_RREPLICA_CTG_STATUS_INVALID_LV4 = 206246;
		/** 暫定tobe ErrMsg LDEV_HISTORY ALUA_Mode変更対象のペアで、ctgステータスが不正な場合のエラー.(１号) */
		public static final int ERR_RREPLICA_CTG_STATUS_INVALID_LV7 = 206247;
		/** 暫定tobe ErrMsg LDEV_HISTORY ALUA変更対象のペアで、仮想LDEVがctgに登録されていない場合のエラー 権限なし *track* */
		public static final int ERR_RREPLICA_NO_AUTHORITY_CTG_PAIR = 206248;
		/** 暫定tobe ErrMsg LDEV_HISTORY ALUA変更不可のステートのペアで、仮想LDEVがctgに登録されていない場合のエラー 権限なし */
		public static final int ERR_RREPLICA_CTG_PAIR_STATUS_INVALID = 206249;
		/** 暫定tobe ErrMsg LDEV_HISTORY 現在の仮想LDEV名またはSSIDを使用して、ペアPVOL位置からのALUA_Mode変更を実行できません. */
		public static final int ERR_RREPLICA_PAIR_POSITION_INVALID = 206250;
		/** 暫定tobe ErrMsg LDEV_HISTORY 仮想LDEV名またはSSIDを使用して、ペアPVOL/SVOL位置からのALUA_Mode変更を実行できません */
		public static final int ERR_RREPLICA_PAIR_POSITION_INVALID2 = 206251;


		/** 暫定   Patch1 混在チェック エラーメッセージ */
		public static final int ERR_VDKC_MIXED_SELECTED_AVAILAVLE_LDEVS = 206252; // ERR_RREPLICA_VOLUME_STATUS_NOT_AVAILABLE
		/** 暫定   Patch2 割り当て可能ボリュームのCTG重複。エラーメッセージ*/
		public static final int ERR_VDKC_NOT_MACTH_SELECTED_AVAILAVLE_LDEVS_AND_CTG = 206253;// ERR_AVAILABLE_LDEV_CANNOT_BE_IN_DIFFERENT_GAD_CT

		/** 暫定 Patch３ ペア数制限エラー */
		public static final int ERR_LIMIT_OVER_CTG_PAIR_NUM = 206254; // ERR_AVAILABLE_LDEV_OVER_NUM_OF_CTG

		/** 暫定tobe ErrMsg Resync_LV4 ctgステータスが不正な場合のエラー. */
		public static final int ERR_RREPLICA_CTG_STATUS_INVALID_RESYNC_LV4 = 206255;
		/** 暫定tobe ErrMsg Resync_LV7 ctgステータスが不正な場合のエラー.(１号) */
		public static final int ERR_RREPLICA_CTG_STATUS_INVALID_RESYNC_LV7 = 206256;

		/** 暫定tobe ErrMsg Resync ALUA変更不可のステートのペアで、仮想LDEVがctgに登録されていない場合のエラー 権限なし */
		public static final int ERR_RREPLICA_CTG_PAIR_STATUS_INVALID_RESYNC = 206257;

		/**  Hapair ライセンス未設定 */
		public static final int ERR_RREPLICA_HA_LICENSE_NOT_INSTALL = 205079;

		// ++++++++++++++++++++++++++++++++++++++++++++++
		// ++++++++++++++++++++++++ ConstKey(暗黙でも用意し参照させる系) +++++++++++++++++++++++

		/** CreateQuorumDiskParts */
		public static final String KEY_SELECTED_QUORUM_DISKS = "KEY_SELECTED_QUORUM_DISKS";

// +++++++++++++++++ 適用時間 +++++++++++++++++++++++++++
		/** Pair削除の適用時間 */
		public static final int APPLY_LEADTIME_HA_PAIRS_DELETE = 20;
		/**
		 * This goes with APPLY_LEADTIME_HA_PAIRS_DELETE (20). Change the two values together.
		 */
		public static final int APPLY_LEADTIME_HA_PAIRS_DELETE_NUM = 256;


}
