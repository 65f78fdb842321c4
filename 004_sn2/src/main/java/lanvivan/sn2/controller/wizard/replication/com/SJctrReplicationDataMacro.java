package lanvivan.sn2.controller.wizard.replication.com;

import java.text.SimpleDateFormat;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.local.ctgs.SJctrLocalReplicationCtgsDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;

/**
 * ローカルレプリケーションの共通マクロ、定数を定義するクラス
 * <p>
 * Volume positions are the bits of SJmoLocalReplicationPairVolInfo.isVolPos; pair statuses are the
 * values of getSPairStatus: in-system copy 0 SMPL, 1 SMPL(PD), 16 COPY, 32 PAIR, 48 PSUS,
 * 64 COPY(RS), 72 COPY(RS-R), 80 PSUE, 96 COPY(SP), 104 PSUS(SP); snapshot (thin image) the same
 * plus 512 (528 COPY, 544 PAIR, 560 PSUS, 576 COPY(RS), 584 COPY(RS-R), 592 PSUE).
 * </p>
 */
public class SJctrReplicationDataMacro {

	/** ペア位置 SI P-VOL */
	private static final int POS_SI_PVOL = 0x00000004;
	/** ペア位置 SI S-VOL */
	private static final int POS_SI_SVOL = 0x00000008;
	/** ペア位置 SI 予約ボリューム */
	private static final int POS_SI_RSV = 0x00000010;
	/** ペア位置 SIMF P-VOL */
	private static final int POS_SIMF_PVOL = 0x00000080;
	/** ペア位置 SIMF S-VOL */
	private static final int POS_SIMF_SVOL = 0x00000100;
	/** ペア位置 SIMF 予約ボリューム */
	private static final int POS_SIMF_RSV = 0x00000200;
	/** ペア位置 Snapshot P-VOL */
	private static final int POS_SS_PVOL = 0x00400000;
	/** ペア位置 Snapshot S-VOL */
	private static final int POS_SS_SVOL = 0x00800000;
	/** ペア位置 FC P-VOL */
	private static final int POS_FC_PVOL = 0x01000000;
	/** ペア位置 FC S-VOL */
	private static final int POS_FC_SVOL = 0x02000000;

	/** ローカルペアのS-VOLの位置 */
	public static final int[] BITMAPDATA_LOCALPAIR_SVOL = { POS_SI_SVOL, POS_SIMF_SVOL, POS_SS_SVOL, POS_FC_SVOL };
	/** SI/SIMFのS-VOLの位置 */
	public static final int[] BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL = { POS_SI_SVOL, POS_SIMF_SVOL };
	/** 予約ボリュームの位置 */
	public static final int[] BITMAPDATA_LOCALPAIR_RSV_VOL = { POS_SI_RSV, POS_SIMF_RSV };
	/** FCのボリュームの位置 */
	public static final int[] BITMAPDATA_LOCALPAIR_FC = { POS_FC_PVOL, POS_FC_SVOL };
	/** レプリカLDEVとして表示するローカルペアの位置 */
	public static final int[] BITMAPDATA_REPLICA_LDEV = { POS_SI_PVOL, POS_SI_SVOL, POS_SIMF_PVOL, POS_SIMF_SVOL,
			POS_SS_PVOL, POS_SS_SVOL, POS_FC_PVOL, POS_FC_SVOL };

	/** 日時の表示形式(clone()して使用する) */
	public static final SimpleDateFormat REPLICATION_DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	/** 装置内のTIペア数の上限 */
	public static final int MAX_NUM_TIPAIR_CONF = 1048576;
	/** 1回の適用で作成するTIペア数の上限 */
	public static final int TIPAIR_CREATE_MAX_1APPLY = 8192;

	/** 既存のSIペアの状態(COPY, PAIR, PSUS, COPY(RS), PSUE, COPY(SP), PSUS(SP))：ペア作成可 */
	private static final int[] SI_CREATE_PASS = { 16, 32, 48, 64, 80, 96, 104 };
	/** 既存のSnapshotペアの状態(COPY, PAIR, PSUS, COPY(RS), PSUE)：ペア作成可 */
	private static final int[] SS_CREATE_PASS = { 528, 544, 560, 576, 592 };

	/** SI P-VOLをL1のS-VOLとするカスケード */
	public static final int[] CREATE_PAIR_STATUS_PASS_SI_CASCADE_L1 = SI_CREATE_PASS;
	/** SI S-VOLをP-VOLとするL2のカスケード */
	public static final int[] CREATE_PAIR_STATUS_PASS_SI_CASCADE_L2 = SI_CREATE_PASS;
	/** SI P-VOLを共有してS-VOLを増やす */
	public static final int[] CREATE_PAIR_STATUS_PASS_SI_SHARE_SVOLS = SI_CREATE_PASS;
	/** SIMF P-VOLを共有してS-VOLを増やす */
	public static final int[] CREATE_PAIR_STATUS_PASS_SIMF_SHARE_SVOLS = SI_CREATE_PASS;
	/** SI P-VOLをSnapshotのP-VOLとして共有する */
	public static final int[] CREATE_PAIR_STATUS_PASS_SS_SHARE_PVOL_SI = SI_CREATE_PASS;
	/** SI S-VOLをSnapshotのP-VOLとするカスケード */
	public static final int[] CREATE_PAIR_STATUS_PASS_SS_CASCADE_SI = SI_CREATE_PASS;
	/** Snapshot P-VOLをSIのS-VOLとするカスケード */
	public static final int[] CREATE_PAIR_STATUS_PASS_SI_CASCADE_SS = SS_CREATE_PASS;
	/** Snapshot P-VOLをSIのP-VOLとして共有する */
	public static final int[] CREATE_PAIR_STATUS_PASS_SI_SHARE_PVOL_SS = SS_CREATE_PASS;

	/** 装置内コピー(SI/SIMF)のペア状態(COPY, PAIR, PSUS, COPY(RS), COPY(RS-R), PSUE, COPY(SP), PSUS(SP)) */
	private static final int[] SI_ALL_STATUS = { 16, 32, 48, 64, 72, 80, 96, 104 };
	/** Snapshotのペア状態(COPY, PAIR, PSUS, COPY(RS), COPY(RS-R), PSUE) */
	private static final int[] SS_ALL_STATUS = { 528, 544, 560, 576, 584, 592 };
	/** 分割済み(PSUS, PSUE)のSI/SIMFペア */
	private static final int[] SI_SPLIT_STATUS = { 48, 80 };
	/** 分割済み(PSUS, PSUE)のSnapshotペア */
	private static final int[] SS_SPLIT_STATUS = { 560, 592 };

	/*
	 * Status check tables of SJctrReplicationUtility.checkLocalPairVolStatus: row 0 the selected
	 * SI/SIMF pair, 1 the selected snapshot pair, 2 the SI L2 pairs of its S-VOL, 3 the L1 pair of
	 * an L2 pair, 4 the other SI pairs of its P-VOL, 5 the other SIMF pairs of its P-VOL, 6 the
	 * snapshot pairs of its S-VOL, 7 the SI pair whose S-VOL is the P-VOL of a snapshot pair,
	 * 8 the other snapshot pairs of its P-VOL, 9 the SI pairs sharing the P-VOL of a snapshot pair.
	 */
	/** 分割：COPY, PAIRのペア */
	public static final int[][] SPLIT_PAIR_STATUS_PASS = { { 16, 32 }, { 528, 544 }, SI_ALL_STATUS, SI_ALL_STATUS,
			SI_ALL_STATUS, SI_ALL_STATUS, SS_ALL_STATUS, SI_ALL_STATUS, SS_ALL_STATUS, SI_ALL_STATUS };
	/** 再同期：分割済みのペア */
	public static final int[][] RESYNC_PAIR_STATUS_PASS = { SI_SPLIT_STATUS, SS_SPLIT_STATUS, SI_ALL_STATUS, SI_ALL_STATUS,
			SI_ALL_STATUS, SI_ALL_STATUS, SS_ALL_STATUS, SI_ALL_STATUS, SS_ALL_STATUS, SI_ALL_STATUS };
	/** 逆方向再同期：PSUSのペアで、P-VOLを共有するペアとカスケードのペアも分割済み */
	public static final int[][] RESYNC_R_PAIR_STATUS_PASS = { { 48 }, { 560 }, SI_SPLIT_STATUS, SI_SPLIT_STATUS,
			SI_SPLIT_STATUS, SI_SPLIT_STATUS, SS_SPLIT_STATUS, SI_SPLIT_STATUS, SS_SPLIT_STATUS, SI_SPLIT_STATUS };
	/** FICON DMの再同期：分割済みのペア */
	public static final int[][] RESYNC_FICON_PAIR_STATUS_PASS = RESYNC_PAIR_STATUS_PASS;
	/** 削除：すべての状態のペア */
	public static final int[][] DELETE_PAIR_STATUS_PASS = { SI_ALL_STATUS, SS_ALL_STATUS, SI_ALL_STATUS, SI_ALL_STATUS,
			SI_ALL_STATUS, SI_ALL_STATUS, SS_ALL_STATUS, SI_ALL_STATUS, SS_ALL_STATUS, SI_ALL_STATUS };

	/** サスペンド：PSUE以外のSI/SIMFペア */
	public static final int[] SUSPEND_PAIR_STATUS_PASS_SI_SIMF = { 16, 32, 48, 64, 72, 96, 104 };
	/** サスペンド：FICON DMのペア(COPY, PAIR) */
	public static final int[] SUSPEND_PAIR_STATUS_PASS_FICONDM = { 16, 32 };
	/** 再同期：分割済みのSI/SIMFペア */
	public static final int[] RESYNC_PAIR_STATUS_PASS_SI_SIMF = SI_SPLIT_STATUS;
	/** 再同期：分割済みのFICON DMのペア */
	public static final int[] RESYNC_PAIR_STATUS_PASS_FICONDM = SI_SPLIT_STATUS;
	/** 再同期：分割済みのSnapshotペア */
	public static final int[] RESYNC_PAIR_STATUS_PASS_SNAPSHOT = SS_SPLIT_STATUS;
	/** 削除：すべての状態のSI/SIMFペア */
	public static final int[] DELETE_PAIR_STATUS_PASS_SI_SIMF = SI_ALL_STATUS;
	/** 削除：すべての状態のSnapshotペア */
	public static final int[] DELETE_PAIR_STATUS_PASS_SNAPSHOT = SS_ALL_STATUS;

	/** 同期率を表示するSI/SIMFペアの状態 */
	public static final int[] EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SI_SIMF = SI_ALL_STATUS;
	/** 同期率を表示するSnapshotペアの状態 */
	public static final int[] EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SS = SS_ALL_STATUS;

	/*
	 * Task codes of the local replication histories ({Integer code, String guidance key}). No
	 * screen of this program shows those histories, so no code is known.
	 */
	public static final Object[][] DESCRIPTION_DEF_SI = {};
	public static final Object[][] DESCRIPTION_DEF_SIMF = {};
	public static final Object[][] DESCRIPTION_DEF_SI_SIMF_INIT = {};
	public static final Object[][] DESCRIPTION_DEF_SS = {};
	public static final Object[][] DESCRIPTION_DEF_FC = {};

	/** ペアタブのデータコントローラ */
	public static final Class<? extends SJctrDataController> LISTVIEW_PAIRS_DC = SJctrLocalReplicationPairsDC.class;
	/** コンシステンシーグループタブのデータコントローラ */
	public static final Class<? extends SJctrDataController> LISTVIEW_CTGS_DC = SJctrLocalReplicationCtgsDC.class;
}
