/*
 * Static helpers for the parity-group wizards. They hold the error and message numbers and build
 * errors, exceptions and message dialogs from them. They also hold the RAID level table and group
 * candidate parity groups (PGs) into concatenated or single entries, and they search for free
 * FB4/PG ID pairs and check virtualization mode over PG, free-space and LDEV lists. Candidate data
 * arrives in CandidatePgInfo as index-aligned lists, createScatteredPgInfo pairs them through
 * createPgPdevInfo, and the result is a TreeMap of ScatteredPgInfo keyed by PG index.
 * RaidLevel.isSupported reads the system option cache through getSupportedRaidLevelOption and
 * getSystemOptionInfo, which throw SJcException when that cache is missing or empty. Lookups
 * through findList and binarySearch need lists already sorted by their natural order.
 */
package lanvivan.sn2.controller.wizard.arraygroup.com;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;

/**
 * Every member is static, including the nested types, so the class is used only through its name
 * and keeps no per-instance state.
 */
public class SJctrParityGroupUtility {

	/**
	 * 本関数 内部エラー
	 */
	public static final int INTERNAL_ERROR_CODE = 207009;

	/**
	 * Every error and message here is identified by these two IDs plus a message number:
	 * createPgError hands them to SJctrError, and getMessageDataObject turns them into decimal
	 * strings, so 0x00D5 becomes "213" and 0x16 becomes "22".
	 */
	public static final int FUNC_ID_PG = 0x00D5;
	public static final int MODURE_ID_CONTROLLER = 0x16;

	/**
	 * Parity Groupログ（デフォルト値）
	 * 入力情報が不正です。
	 */
	public static final int ERR_INPUTINVALID_CPG = 205097;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * パリティグループID不足
	 */
	public static final int ERR_INSUFFICIENT_PGID_CPG = 206170;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * HDD不足
	 */
	public static final int ERR_INSUFFICIENT_PDEV_CPG = 206171;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * RAIDレベル混在
	 */
	public static final int ERR_MIXTURE_RAIDLEVEL_CPG = 206172;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * ドライブ種別混在
	 */
	public static final int ERR_MIXTURE_DRIVETYPE_CPG = 206173;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * 暗号化混在
	 */
	public static final int ERR_MIXTURE_ENCRYPTION_CPG = 206174;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * 仮想モード設定混在
	 */
	public static final int ERR_MIXTURE_VIRTUALIZATIONMODE_CPG = 206286;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * CopyBackマード混在
	 */
	public static final int ERR_MIXTURE_COPYBACKMODE_CPG = 206175;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * 同時作成PG数上限値オーバー
	 */
	public static final int ERR_INVALID_NUMBER_OF_PGS_CPG = 205098;

	/**
	 * パリティグループ作成時にエラーを表示します。
	 * RAIDレベル不正（非対応のRAIDレベルを選択した時など）
	 */
	public static final int ERR_INVALID_RAIDLEVEL_CPG = 205100;

	/**
	 * Parity Groupログ
	 * 選択している行が不正です。
	 */
	public static final int ERR_SEL_ROW = 206195;

	/**
	 * Parity Groupログ
	 * 結合できません。\nこの二つのRAIDグループを結合すると、BA容量を超えた領域のIDが不連続になります。
	 * 「&」キーは四つのパターンによる呼び出し側にて設定
	 * &1 = /変更前のRAIDレベル
	 * &2 = /変更後のRAIDレベル
	 */
	public static final int CONFIRM_CONTINUE_CONCATENATION = 209022;

	/*
	 *
	 * CPG以外に使用するPgUtyログ
	 *
	 */

	/**
	 * 設定変更
	 * 入力情報が不正です。
	 */
	public static final int ERR_INPUTINVALID_CHANGESETTING = 205099;

	/**
	 * 設定変更時にエラーを表示します。
	 * パリティグループIDが不足
	 */
	public static final int ERR_INSUFFICIENT_PGID_CHANGESETTING = 206176;

	/**
	 * 設定変更
	 * エンクロージャの暗号化がDisable設定のため、暗号化Enable設定を行うことはできません。
	 * RMI戻り値
	 * 20B:-12
	 */
	public static final int ERR_ENC_VIRTMODE_ENABLE_CS = 205210;

	/**
	 * 使用中ドライブを追加できません。※メッセージは変更の必要あり
	 */
	public static final int ERR_HDD_STATUS_ASD = 206177;

	/**
	 * ドライブ数が上限を越えているため追加できません。
	 */
	public static final int ERR_OVER_MAX_NUM_ASD = 206178;

	/**
	 * 追加先のパリティグループと種類が異なるためドライブを追加できません。
	 */
	public static final int ERR_DRIVE_KIND_ASD = 206193;

	/**
	 * モデルがサポート外であるため本操作を実行できません。\n
	 * 対応モデルについては、保守情報を参照してください。
	 */
	public static final int ERR_UNSUPPORTED_MODEL = 206194;

	/**
	 * 影響あるリソースの情報を取得できませんでした。
	 */
	public static final int ERR_EXTERNAL_CBM = 205130;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:RG/幫Zキュリティ設定/ Estラインリソースグループでお使いになっています。
	 */
	public static final int ERR_AUTHORITY_DPG = 206182;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:RG/幫ANラパスでお使いになっています。
	 */
	public static final int ERR_LANPASS_DPG = 206183;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:PG境DPoolVOLとして使用されています。
	 */
	public static final int ERR_POOLVOL_DPG = 206184;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:RGがRP/ジャーナル以外で使用されています。
	 */
	public static final int ERR_JOURNAL_DPG = 206185;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:RGでクォーラムディスクとして使用されています。
	 */
	public static final int ERR_QUORUMDISK_DPG = 206186;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:RG/幫Zキュリティ設定でお使いになっています。（ドライブ単位の暗号化設定）
	 */
	public static final int ERR_LDEVSECURITY_DPG = 206187;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:RGがAMSでリモートコマンドデバイスとして使用されています。
	 */
	public static final int ERR_REMOTECOMMANDDEVICE_DPG = 206188;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:連携チェーン内のVSPの関連設定を変更しない限り削除できません。（RAID Chain Managerと接続していない場合のみ）
	 */
	public static final int ERR_EXTERNALVOL_DPG = 206189;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:連携チェーン内にUVOLを接続しているVSPがあります。関連設定を全て解除してください。（RAID Chain Managerと接続していない場合のみ）
	 */
	public static final int ERR_ODM_DPG = 206190;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:RGがAMSでLU単位のアクセス属性の設定に使用されています。
	 */
	public static final int ERR_LDEVAUTHORITY_DPG = 206191;

	/**
	 * 選択しているパリティグループを削除することができません。削除エラー詳細情報:運用中の外部ボリュームを含んでいます。削除するためには、外部接続を解除する必要があります。（RAID Chain Managerと接続している場合のみ）
	 */
	public static final int ERR_EXTERNAL_DPG = 205131;

	/**
	 * Reported by checkDetailInfo when the binary search does not find the given PG.
	 */
	public static final int ERR_NOT_EXIST_PG = 205155;

	public static final int ERROR_SYSRSG_LDEVPG = 205178;
	/**
	 * パリティグループエラーチェックに使用する定数
	 * RMI値
	 * 暗号化Enable値：1
	 */
	public static final int RMI_VALUE_ENC_ENABLED = 1;

	/**
	 * パリティグループエラーチェックに使用する定数
	 * RMI値
	 * 暗号化Disable値：0
	 */
	public static final int RMI_VALUE_ENC_DISABLED = 0;

	/**
	 * Change Setting用
	 * RMI設定用CopyBack Enableの値
	 */
	public static int RMI_VALUE_COPYBACK_ENABLED = 1;

	/**
	 * Change Setting用
	 * RMI設定用CopyBack Disableの値
	 */
	public static int RMI_VALUE_COPYBACK_DISABLED = 2;
	//[トランジション], [閉塞], [閉塞中]の場合、VM=Disableの場合
	public static final int WAR_POOL_USED = 205197;

	// Virtualization Mode: not selected
	public static final int VM_NOT_SEL = -1;
	public static final int VM_VALUE_ENABLED = 1;	// Virtualization Mode: enabled
	public static final int VM_VALUE_DISABLED = 2;	// Virtualization Mode: disabled

	public static final String COM_VIRTUALIZATION 			= "COM_VIRTUALIZATION";
	public static final String COM_VIRTUALIZATION_CHECKBOX 	= "COM_VIRTUALIZATION_CHECKBOX";
	public static final String COM_ENABLE 					= "COM_ENABLE";
	public static final String COM_DISABLE 					= "COM_DISABLE";

	// RMI HDD状態
	// 正常状態
	public static final int RMI_VALUE_HDD_STATUS_NORMAL = 0x0000;


	// Emulation type "OPEN-V"
	public static final int EMULATION_TYPE_OPEN_V = 0x0271;

	/* ************************************** */
	/* RAID Level定数定義                     */
	/* ************************************** */
	public static final int INT_1_2D2D  = 0x2002;
	/**
	 * The codes do not follow drive-count order (5(3D+1P) is 0x2005 while 5(2D+1P) is 0x2009), so
	 * map a code to its level with RaidLevel.findByRmiValue rather than by arithmetic.
	 */
	public static final int INT_5_2D1P  = 0x2009;
	public static final int INT_5_3D1P  = 0x2005;
	public static final int INT_5_4D1P  = 0x200A;
	public static final int INT_5_5D1P  = 0x200B;
	public static final int INT_5_6D1P  = 0x2004;
	public static final int INT_5_7D1P  = 0x2006;
	public static final int INT_5_8D1P  = 0x200C;
	public static final int INT_6_4D2P  = 0x200D;
	public static final int INT_6_6D2P  = 0x2007;
	public static final int INT_6_8D2P  = 0x200E;
	public static final int INT_6_10D2P = 0x200F;
	public static final int INT_6_12D2P = 0x2010;
	public static final int INT_6_14D2P = 0x2008;

	/* ********************************************** */
	/* Data Drive Number定数定義                     */
	/* ********************************************** */
	public static final int DATA_DRIVE_NUM_2  = 2;
	public static final int DATA_DRIVE_NUM_3  = 3;
	public static final int DATA_DRIVE_NUM_4  = 4;
	public static final int DATA_DRIVE_NUM_5  = 5;
	public static final int DATA_DRIVE_NUM_6  = 6;
	public static final int DATA_DRIVE_NUM_7  = 7;
	public static final int DATA_DRIVE_NUM_8  = 8;
	public static final int DATA_DRIVE_NUM_10 = 10;
	public static final int DATA_DRIVE_NUM_12 = 12;
	public static final int DATA_DRIVE_NUM_14 = 14;

	/* ******************************************* */
	/* Required Physical Device Number           */
	/* ******************************************* */
	public static final int REQUIRED_PDEV_NUM_3 = 3;
	/**
	 * Each required count is the data drives plus the parity or mirror drives of its RaidLevel
	 * row: 6(4D+2P) needs 4 + 2 = 6 and 1(2D+2D) needs 2 + 2 = 4.
	 */
	public static final int REQUIRED_PDEV_NUM_4 = 4;
	public static final int REQUIRED_PDEV_NUM_5 = 5;
	public static final int REQUIRED_PDEV_NUM_6 = 6;
	public static final int REQUIRED_PDEV_NUM_7 = 7;
	public static final int REQUIRED_PDEV_NUM_8 = 8;
	public static final int REQUIRED_PDEV_NUM_9 = 9;
	public static final int REQUIRED_PDEV_NUM_10 = 10;
	public static final int REQUIRED_PDEV_NUM_12 = 12;
	public static final int REQUIRED_PDEV_NUM_14 = 14;
	public static final int REQUIRED_PDEV_NUM_16 = 16;

	/* ************************************************* */
	/* Suported Concatenating the Parity Group         */
	/* ************************************************* */
	public static final int SUPPORT_CONCATENATE_0 = 0;
	/**
	 * In the RaidLevel table only R1_2D2D uses 1 and only R5_7D1P uses 2; every other level uses
	 * 0.
	 */
	public static final int SUPPORT_CONCATENATE_1 = 1;
	public static final int SUPPORT_CONCATENATE_2 = 2;

	/* ******************************* */
	/* Raid Level Support/Unsupport FLG */
	/* ******************************* */
	public static final boolean RAID_SUPPORT_TRUE  = true;
	public static final boolean RAID_SUPPORT_FALSE = false;

	/**
	 * Keys are the drive-box type codes seen in RMI data; the LinkedHashMap keeps iteration in
	 * insertion order (2, 1, 7, 4), not in key order.
	 */
	public static final Map<Integer, String> RMI_VALUE_DRIVE_BOX_TYPE=new LinkedHashMap<Integer, String>();
	static{
		RMI_VALUE_DRIVE_BOX_TYPE.put(2, "DBS(2.5 inch)");
		RMI_VALUE_DRIVE_BOX_TYPE.put(1, "DBL(3.5 inch)");
		RMI_VALUE_DRIVE_BOX_TYPE.put(7, "DB60(3.5 inch)");
		RMI_VALUE_DRIVE_BOX_TYPE.put(4, "DBF");
	}

	/**
	 * Raid Level定数
	 */
	public enum RaidLevel {
		//		        RMI value
		//		        RAID LEVEL name                        Data Drive Num   Required Physical Device Num   SupportedConcatenatingParityGroup    isSupported:JP
		//		         |                                      |                |                                 |                                  |   isSupported:EN
		//		         |                                      |                |                                 |                                  |   |
		R1_2D2D           (INT_1_2D2D, "1(2D+2D)",              DATA_DRIVE_NUM_2, REQUIRED_PDEV_NUM_4,     SUPPORT_CONCATENATE_1,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
		/**
		 * Every row has true in its Jp column; only the six rows with false in the En column
		 * (5(2D+1P), 5(5D+1P), 5(8D+1P), 6(4D+2P), 6(8D+2P), 6(10D+2P)) can ever be reported
		 * unsupported by isSupported.
		 */
		R5_2D1P           (INT_5_2D1P, "5(2D+1P)",              DATA_DRIVE_NUM_2, REQUIRED_PDEV_NUM_3,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
		R5_3D1P           (INT_5_3D1P, "5(3D+1P)",              DATA_DRIVE_NUM_3, REQUIRED_PDEV_NUM_4,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
		R5_4D1P           (INT_5_4D1P, "5(4D+1P)",              DATA_DRIVE_NUM_4, REQUIRED_PDEV_NUM_5,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
		R5_5D1P           (INT_5_5D1P, "5(5D+1P)",              DATA_DRIVE_NUM_5, REQUIRED_PDEV_NUM_6,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
		R5_6D1P           (INT_5_6D1P, "5(6D+1P)",              DATA_DRIVE_NUM_6, REQUIRED_PDEV_NUM_7,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
		R5_7D1P           (INT_5_7D1P, "5(7D+1P)",              DATA_DRIVE_NUM_7, REQUIRED_PDEV_NUM_8,     SUPPORT_CONCATENATE_2,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
		R5_8D1P           (INT_5_8D1P, "5(8D+1P)",              DATA_DRIVE_NUM_8, REQUIRED_PDEV_NUM_9,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
		R6_4D2P           (INT_6_4D2P, "6(4D+2P)",              DATA_DRIVE_NUM_4, REQUIRED_PDEV_NUM_6,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
		R6_6D2P           (INT_6_6D2P, "6(6D+2P)",              DATA_DRIVE_NUM_6, REQUIRED_PDEV_NUM_8,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
		R6_8D2P           (INT_6_8D2P, "6(8D+2P)",              DATA_DRIVE_NUM_8,REQUIRED_PDEV_NUM_10,     SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
		R6_10D2P         (INT_6_10D2P, "6(10D+2P)",           DATA_DRIVE_NUM_10,REQUIRED_PDEV_NUM_12,    SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_FALSE),
		R6_12D2P         (INT_6_12D2P, "6(12D+2P)",           DATA_DRIVE_NUM_12,REQUIRED_PDEV_NUM_14,    SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE),
		R6_14D2P         (INT_6_14D2P, "6(14D+2P)",           DATA_DRIVE_NUM_14,REQUIRED_PDEV_NUM_16,    SUPPORT_CONCATENATE_0,           RAID_SUPPORT_TRUE, RAID_SUPPORT_TRUE);

		/**
		 * Set only by the constructor, so each constant's values are fixed by its row in the table
		 * above.
		 */
		private int rmiValue;
		private String displayName;
		private int dataDriveNumber;
		private int requiredPdevNumber;
		private int supportConcatenate;
		private boolean isSupportedHMHitachiJp;
		private boolean isSupportedHMHitachiEn;

		RaidLevel(int rmiValue, String displayName,
	            int dataDriveNumber, int requiredPdevNumber,
	            int supportConcatenate,
	            boolean isSupportedHMHitachiJp,
	            boolean isSupportedHMHitachiEn) {
			this.rmiValue = rmiValue;
			this.displayName = displayName;
			this.dataDriveNumber = dataDriveNumber;
			this.requiredPdevNumber = requiredPdevNumber;
			this.supportConcatenate = supportConcatenate;
			this.isSupportedHMHitachiJp = isSupportedHMHitachiJp;
			this.isSupportedHMHitachiEn = isSupportedHMHitachiEn;
		}

		public int getRmiValue() {
			return rmiValue;
		}

		public String getDisplayName() {
			return displayName;
		}

		public int getDataDriveNumber() {
			return dataDriveNumber;
		}

		public int getRequiredPdevNumber() {
			return requiredPdevNumber;
		}

		public int getSupportConcatenate() {
			return supportConcatenate;
		}

		/**
		 * Linear scan over all constants; returns the first with an equal code, so 0x2005 gives
		 * R5_3D1P, and returns null for a code not in the table, which callers must check.
		 */
		public static RaidLevel findByRmiValue(int rmiValue) {
			for (RaidLevel lv : RaidLevel.values()) {
				if (lv.rmiValue == rmiValue) {
					return lv;
				}
			}
			return null;
		}

		/**
		 * Only the vendor ID "HIE" reads the system option: if the option is off the En flag
		 * decides, otherwise the Jp flag. For any other vendor dc is never touched and the Jp flag
		 * is returned. With "HIE", a null dc or an empty option cache makes this throw
		 * SJcException.
		 */
		public boolean isSupported(SJctrWizardDataController dc) {
			String venderID = SJcProductUty.getVenderID();

			if ("HIE".equals(venderID)) {
				if(!SJctrParityGroupUtility.getSupportedRaidLevelOption(dc)) {
					return this.isSupportedHMHitachiEn;
				}
			}

			return this.isSupportedHMHitachiJp;
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null, empty, padded or non-numeric text,
	 * so "12" gives 12 while null, "", " 5" or "x" all give defaultValue.
	 */
	public static int toInt(final String value, final int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
		}
		return defaultValue;
	}

	/**
	 * Copies the list into an array and delegates to the varargs join, so the elements keep their
	 * list order.
	 */
	public static String join(String delimiter, List<?> args) {
		return join(delimiter, args.toArray(new Object[args.size()]));
	}

	/**
	 * The delimiter goes only between elements: join(",", 1, 2, 3) gives "1,2,3", no arguments
	 * give "", and a null element is appended as the text "null".
	 */
	public static String join(String delimiter, Object ...args) {
		StringBuilder builder = new StringBuilder();
		boolean isFirst = true;
		for (Object arg : args) {
			if (!isFirst) {
				builder.append(delimiter);
			}
			builder.append(arg);
			isFirst = false;
		}
		return builder.toString();
	}

	/**
	 * Returns a new ArrayList each time, so the caller may add or remove entries without changing
	 * the cached list; a missing cache entry gives a new empty list. The cast is unchecked, so a
	 * wrong V shows up only later as a ClassCastException where elements are used.
	 */
	@SuppressWarnings("unchecked")
	public static <V> List<V> getModifiableCache(SJctrDialogDataController dc, final String key) {
		List<V> list = (List<V>) dc.getCache(key);
		if (null == list) return new ArrayList<V>();
		return new ArrayList<V>(list);
	}

	/**
	 * Unlike getModifiableCache this returns the cached list itself, so changes made through it
	 * reach the cache; a missing entry gives the shared empty list from Collections.emptyList
	 * instead of null.
	 */
	@SuppressWarnings("unchecked")
	public static <V,K extends SJmoGetKind_IF> List<V> getCache(SJctrDialogDataController dc,final Class<K> key) {
		List<V> list = (List<V>) dc.getCache(key);
		if (null == list) return Collections.emptyList();
		return list;
	}

	/**
	 * Linear scan that returns the first PG whose index equals pgIndex, or null when none matches
	 * or the list is empty.
	 */
	public static SJmoPgDetail findPg(final List<SJmoPgDetail> pgs, final int pgIndex) {
		for( final SJmoPgDetail pg : pgs ) {
			if( pg.getIndex() == pgIndex ) return pg;
		}
		return null;
	}

	/**
	 * Builds a throwaway SJmoPgDetail only so the index is derived from FB4 and PG the same way as
	 * for the list entries, then searches by that index.
	 */
	public static SJmoPgDetail findPg(final List<SJmoPgDetail> pgs, final int fb4, final int pg) {
		final SJmoPgDetail key = new SJmoPgDetail();
		key.setFB4(fb4);
		key.setPG(pg);
		return findPg(pgs, key.getIndex());
	}

	/**
	 * One PG with its encryption info and drive list, filled only by createPgPdevInfo; the drive
	 * list set there is the same list object held in CandidatePgInfo, not a copy.
	 */
	public static class PgPdevInfo implements Serializable {

		private static final long serialVersionUID = 303671556253698584L;

		private SJmoPgDetail pg;
		private SJmoPgEncryptionInfo enc;
		private List<SJmoPdevDetail> pdevs;

		public PgPdevInfo() {
			pdevs = new ArrayList<SJmoPdevDetail>();
		}

		public SJmoPgDetail getPg() {
			return pg;
		}

		public SJmoPgEncryptionInfo getEnc() {
			return enc;
		}

		public List<SJmoPdevDetail> getPdevs() {
			return pdevs;
		}
	}

	/**
	 * One row of the grouped PG view: a concatenated group when scatteredInfo is set, or a single
	 * PG when it is null. The entries in pgs follow the order of the group's child index list, and
	 * clpr is taken from the first PG.
	 */
	public static class ScatteredPgInfo implements Serializable {

		private static final long serialVersionUID = -9155515395510818221L;

		private SJmoPgScatteredInfo scatteredInfo;
		private List<PgPdevInfo> pgs;
		private SJmoClprInfo clpr;

		public ScatteredPgInfo() {
			pgs = new ArrayList<PgPdevInfo>();
		}

		public SJmoPgScatteredInfo getScatteredInfo() {
			return scatteredInfo;
		}

		public List<PgPdevInfo> getPgPdevs() {
			return pgs;
		}

		/**
		 * True only for entries built in the first loop of createScatteredPgInfo, where
		 * scatteredInfo is assigned.
		 */
		public boolean isConcatenatedPg() {
			return (null != scatteredInfo);
		}

		/**
		 * Entries made by createScatteredPgInfo always hold at least one PG, so this returns the
		 * first child of a group or the lone PG; on an empty list get(0) would throw
		 * IndexOutOfBoundsException.
		 */
		public PgPdevInfo getRepresentativePg() {
			return pgs.get(0);
		}

		public SJmoClprInfo getClpr() {
			return clpr;
		}
	}

	/**
	 * pgs, pgEncryptions and pdevs are index-aligned: entry i of each belongs to the same PG, and
	 * createPgPdevInfo reads them by that shared index. Fill them in the same order and to the
	 * same length; scattered is read on its own. Unlike the other holders this class is not
	 * Serializable.
	 */
	public static class CandidatePgInfo {

		private List<SJmoPgScatteredInfo> scattered;
		private List<SJmoPgDetail> pgs;
		private List<SJmoPgEncryptionInfo> pgEncryptions;
		private List<List<SJmoPdevDetail>> pdevs;

		public CandidatePgInfo() {
			this.scattered = new ArrayList<SJmoPgScatteredInfo>();
			this.pgs = new ArrayList<SJmoPgDetail>();
			this.pgEncryptions = new ArrayList<SJmoPgEncryptionInfo>();
			this.pdevs = new ArrayList<List<SJmoPdevDetail>>();
		}

		public List<SJmoPgScatteredInfo> getScattered() {
			return scattered;
		}

		public List<SJmoPgDetail> getPgs() {
			return pgs;
		}

		public List<SJmoPgEncryptionInfo> getPgEncs() {
			return pgEncryptions;
		}

		public List<List<SJmoPdevDetail>> getPdevs() {
			return pdevs;
		}
	}

	/**
	 * Pairs one drive box with a list of drives; the drive list starts empty and is filled through
	 * getPdevs.
	 */
	public static class DriveBoxPdev {

		private SJmoDriveBoxInfo driveBox;
		private List<SJmoPdevDetail> pdevs;

		public DriveBoxPdev() {
			this.pdevs = new ArrayList<SJmoPdevDetail>();
		}

		public SJmoDriveBoxInfo getDriveBox() {
			return driveBox;
		}

		public void setDriveBox(SJmoDriveBoxInfo driveBox) {
			this.driveBox = driveBox;
		}

		public List<SJmoPdevDetail> getPdevs() {
			return pdevs;
		}
	}

	/**
	 * Two passes build the map. First, each scattered group gets one entry keyed by its first
	 * child's index, all its children are added in order, and every child index is marked scanned.
	 * Second, each PG not yet scanned gets its own single entry. Example: groups {5, 9} and PGs 3,
	 * 5, 9 give key 3 (single) and key 5 (two PGs), with no key 9. The TreeMap returns keys in
	 * ascending index order.
	 */
	public static Map<Integer, ScatteredPgInfo> createScatteredPgInfo(
			final CandidatePgInfo info, final List<SJmoClprInfo> clprs) {
		final Map<Integer, ScatteredPgInfo> ret = new TreeMap<Integer, ScatteredPgInfo>();
		final Set<Integer> scanned = new HashSet<Integer>();

		for(final SJmoPgScatteredInfo elem : info.getScattered()) {
			ScatteredPgInfo current = null;
			final ArrayList<SJmoPgIndex> child = elem.getAlPgIndex();
			// A group with an empty child list creates no entry at all, because current is only
			// created when i is 0.
			for(int i=0; child.size()>i; ++i) {
				final SJmoPgIndex pgIndex = child.get(i);
				final PgPdevInfo pgPdevInfo = createPgPdevInfo(info, pgIndex);
				if(0 == i) {
					current = new ScatteredPgInfo();
					current.scatteredInfo = elem;
					// The group's CLPR comes from its first child only; if no CLPR matches, the
					// entry stores null.
					current.clpr = findClpr(clprs, pgPdevInfo.getPg().getCLPR());
					current.pgs.add(pgPdevInfo);
					ret.put(pgIndex.getIndex(), current);
				} else {
					current.pgs.add(pgPdevInfo);
				}
				scanned.add(pgIndex.getIndex());
			}
		}
		// Also skips a PG repeated in info.getPgs(), since its index was added to scanned the
		// first time.
		for(final SJmoPgDetail pg : info.getPgs()) {
			final int index = pg.getIndex();
			if(scanned.contains(index)) continue;

			final ScatteredPgInfo scatteredPgInfo = new ScatteredPgInfo();
			scatteredPgInfo.clpr = findClpr(clprs, pg.getCLPR());
			scatteredPgInfo.pgs.add(createPgPdevInfo(info, pg));
			ret.put(index, scatteredPgInfo);

			scanned.add(index);
		}
		return ret;
	}

	/**
	 * Inclusive FB4 range 101 to 16484; isInternal below checks 0 to 64, so an FB4 of 65 to 100, a
	 * negative one or one above 16484 makes both methods return false.
	 */
	public static boolean isExternal(final SJmoPgIndex pg) {
		boolean isExternal = false;
		if ((101 <= pg.getFB4()) && (16484 >= pg.getFB4())) {
			isExternal = true;
		}
		return isExternal;
	}

	public static boolean isInternal(final SJmoPgIndex pg) {
		boolean isInternal = false;
		if ((0 <= pg.getFB4()) && (64 >= pg.getFB4())) {
			isInternal = true;
		}
		return isInternal;
	}

	/**
	 * Scans FB4 in the outer loop and PG ID in the inner one, and each inner loop restarts at
	 * initPgid rather than 0. Example: init (1,3), max (2,4) tries (1,3), (1,4), (2,3), (2,4). Up
	 * to number pairs are collected; fewer are returned when the range runs out, and a number of
	 * zero or less returns an empty list.
	 */
	public static List<int[]> findUnusedPg(final int number, final int initFb4, final int initPgid,
			final int maxFb4, final int maxPgid, final List<SJmoPgDetail> exceptions, final SJmoRscUtilInnerPg pgUty,
			final Set<Integer> selectedIds) {
		final List<int[]> ret = new ArrayList<int[]>();
		final Set<Integer> pgUsedIndexs = new HashSet<Integer>();

		final SJmoPgDetail initPg = new SJmoPgDetail();
		initPg.setFB4(initFb4);
		initPg.setPG(initPgid);
		final int initialPgIndex = initPg.getIndex();

		// Only exceptions whose index is at or above the starting index go into the set; the same
		// set later records each pair chosen, so no index is returned twice.
		for(final SJmoPgDetail pg : exceptions) {
			final int index = pg.getIndex();
			if(initialPgIndex <= index) {
				pgUsedIndexs.add(index);
			}
		}
		for(int fb4 = initFb4; fb4<=maxFb4; ++fb4) {
			for(int pgid = initPgid; pgid<=maxPgid; ++pgid) {
				// The check sits at the top of the inner loop, so the method returns as soon as
				// enough pairs exist; if the last candidate fills the quota, the loops end and the
				// final return gives the same list.
				if (number <= ret.size()) {
					return ret;
				}
				final SJmoPgDetail pg = new SJmoPgDetail();
				pg.setFB4(fb4);
				pg.setPG(pgid);
				final int index = pg.getIndex();

				if(false == pgUsedIndexs.contains(index)) {
					// A pair is taken when chkPgID returns 0 or its index is in selectedIds; with
					// a null selectedIds only chkPgID decides.
					if ((0 == pgUty.chkPgID(fb4, pgid)) || ((null != selectedIds) && (selectedIds.contains(index)))) {
						ret.add(new int[]{ fb4, pgid });
						pgUsedIndexs.add(index);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Compares the short CLPR number and returns the first match, or null when none matches or the
	 * list is empty.
	 */
	public static SJmoClprInfo findClpr(final List<SJmoClprInfo> clprs, final short clpr) {
		for(final SJmoClprInfo c : clprs) {
			if(c.getSClpr() == clpr) return c;
		}
		return null;
	}

	/**
	 * Finds the PG by index in info.getPgs() and reads the encryption info and drive list at the
	 * same position. A shorter encryption or drive list makes get(i) throw
	 * IndexOutOfBoundsException, and an index not present gives null.
	 */
	private static PgPdevInfo createPgPdevInfo(final CandidatePgInfo info, final SJmoPgIndex pgIndex) {
		final List<SJmoPgDetail> pgs = info.getPgs();
		final List<SJmoPgEncryptionInfo> encs = info.getPgEncs();
		final List<List<SJmoPdevDetail>> pdevs = info.getPdevs();

		for( int i=0; pgs.size()>i; ++i ) {
			final SJmoPgDetail pg = pgs.get(i);
			if(pg.getIndex() == pgIndex.getIndex()) {
				final PgPdevInfo ret = new PgPdevInfo();
				ret.pg = pg;
				ret.enc = encs.get(i);
				ret.pdevs = pdevs.get(i);
				return ret;
			}
		}
		return null;
	}

	/**
	 * 本関数内部エラー用の例外生成処理
	 *
	 * @throws SJcException
	 */
	public static SJcException createPgException(int errorCode) {
		// Throws the built exception and never returns normally; the declared return type only
		// lets callers write throw createPgException(code) so the compiler sees the path end.
		SJctrError error = createPgError(errorCode);
		SJcException exception = error.createException();
		throw exception;
	}

	/**
	 * SJctrErrorオブジェクトを生成します。
	 * @param errorCode メッセージIDに使用する数値を指定します。
	 * @return SJctrError オブジェクト
	 */
	public static SJctrError createPgError(int errorCode) {
		// Only builds the error object and does not throw, unlike createPgException.
		return new SJctrError(FUNC_ID_PG, MODURE_ID_CONTROLLER, errorCode);
	}

	/**
	 * Builds the internal error without throwing; createPgInternalException below is the throwing
	 * form.
	 */
	public static SJctrError createPgInternalError() {
		return createPgError(INTERNAL_ERROR_CODE);
	}

	public static SJcException createPgInternalException() {
		SJcException exp = createPgException(INTERNAL_ERROR_CODE);
		throw exp;
	}

	/**
	 * キャッシュからシステムオプション情報を取得する。
	 * 取得できない場合は内部エラーを投げる。
	 * @param dc SJctrWizardDataController
	 * @return システムオプション情報の配列
	 */
	public static Robj_interface_DKCgetSystemOption[] getSystemOptionInfo(SJctrWizardDataController dc){
		// Only the first cache entry stored under SJctrGetSystemOption is read. Its RMI payload
		// must be a non-empty option array, and every missing or empty case logs and then throws
		// an internal SJcException.
		Robj_interface_DKCgetSystemOption[] sysOptList = null;

		List<?> optList = getCache(dc, SJctrGetSystemOption.class);
		if (optList == null) {
			SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo", "System option list is null.");
			createPgInternalException();
		} else if (optList.isEmpty()) {
			SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo", "System option list is empty.");
			createPgInternalException();
		}

		// Reached only with a non-empty list, because the exception calls above throw; a first
		// element that is not SJmoThroughRmiData would fail this cast with ClassCastException.
		SJmoThroughRmiData rmiData = (SJmoThroughRmiData)optList.get(0);
		sysOptList = (Robj_interface_DKCgetSystemOption[])rmiData.getObjRmi();
		if (sysOptList == null) {
			SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo", "System option list from RMI is null.");
			createPgInternalException();
		} else if (sysOptList.length == 0) {
			SJctrLogUty.error("SJctrParityGroupUtility", "getSystemOptionInfo", "System option list from RMI is empty.");
			createPgInternalException();
		}
		return sysOptList;
	}

	/**
	 * RAID Level用のシステムオプションが有効か判定する
	 * @param dc SJctrWizardDataController
	 * @return bRetVal
	 */
	public static boolean getSupportedRaidLevelOption(SJctrWizardDataController dc){
		//パラメータチェック
		boolean bRetVal = false;

		// Returns false when no option entry has CLPR -1; a null dc logs and throws an internal
		// SJcException.
		if (dc == null) {
			SJctrLogUty.error("SJctrParityGroupUtility", "getSupportedRaidLevelOption", "dc parameter is null.");
			createPgInternalException();
		} else {
			Robj_interface_DKCgetSystemOption[] sysOptList = getSystemOptionInfo(dc);

			for (Robj_interface_DKCgetSystemOption option : sysOptList) {
				// The loop does not break, so if several entries carry CLPR -1, the last one
				// decides whether option 1066 is reported enabled.
				int clpr = option.getNCLPR();
				//全CLPR共通の設定（CLPR = -1）を参照する
				if(clpr == -1){
					//システムオプション1066の有効/無効を取得
					bRetVal = option.isEnable(1066);
				}
			}
		}
		return bRetVal;
	}
	/**
	 * errorに渡されたPGDetailのチェック処理。
	 * @param PGDetailList PGDetailList
	 * @param pgDetail pgDetail
	 * @return SJctrErrorColumnData
	 */
	public static SJctrErrorColumnData checkDetailInfo(List<SJmoPgDetail> PGDetailList,SJctrPGDetail pgDetail){
		// Returns null when the PG is found and an error column holding ERR_NOT_EXIST_PG when not.
		// binarySearch needs PGDetailList sorted ascending by the elements' natural order, or a PG
		// that is present can be reported missing.
		SJctrErrorColumnData errColumn = null;
		int pgIndex = Collections.binarySearch(PGDetailList, pgDetail);
		if (pgIndex < 0) {
			SJctrError error = createPgError(ERR_NOT_EXIST_PG);
			errColumn = new SJctrErrorColumnData(pgDetail,error);
		}
		return errColumn;
	}

	/**
	 * ldevDetailと一致するPGDetailを返す
	 * @param pgList
	 * @param ldevDetail
	 * @return pgDetail
	 */
	public static SJmoPgDetail getPgDetail(List<SJmoPgDetail> pgList,SJmoLdevDetail ldevDetail){
		// Never returns null: with a null list or no entry matching the LDEV's FB4 and PG, it
		// returns a new empty SJmoPgDetail, so callers cannot use a null check to detect "not
		// found".
		SJmoPgDetail pgDetail = new SJmoPgDetail();
		if(pgList != null){
			for(SJmoPgDetail pg:pgList){
				if(pg.getFB4() == ldevDetail.getIFB4() && pg.getPG() == ldevDetail.getIPG()){
					pgDetail = pg;
					break;
				}
			}
		}
		return pgDetail;
	}

	/**
	 * List内のPGの仮想モードを判定する
	 *
	 * @param pgList :List<SJmoPgDetail>
	 * @return true:いずれかのPGでVirtMode有効, false:すべて無効
	 */
	public static boolean checkVirtMode (List<SJmoPgDetail> pgList){

		// Stops at the first PG with virtualization mode on; a null or empty list gives false.
		boolean ret = false;
		if(pgList != null){
			for(SJmoPgDetail pgDetail:pgList){
				if((pgDetail.getBVirtMode())){
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * List内のPGの仮想モードを判定する
	 * @param freeList : List<SJctrFreeDetail>
	 * @return true: VM Enable, false: VM Disable
	 */
	public static boolean checkVirtModeInFreeDetailList (List<SJctrFreeDetail> freeList){

		// Same rule as checkVirtMode, applied to the PG detail inside each free-space entry.
		boolean ret = false;
		if(freeList != null){
			for(SJctrFreeDetail freeDetail:freeList){
				if(freeDetail.getPGDetail().getBVirtMode()){
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * @param pool：プール番号
	 * @param poolVolDetaillList：プール番号毎のＰＶＯＬＤ情報リスト
     * @param ldevDetailList：LDEV一覧情報リスト
	 * @return Virtual Modeの判別結果
	 */
	public static boolean chkPoolVirtMode(SJmoPoolIndex pool, List<SJmoPoolVolDetail> poolVolDetaillList, List<SJmoLdevDetail> ldevDetailList){

		// Sorts both lists in place through getLdevDetailFromPoolVol, so callers see their lists
		// reordered afterwards. It throws an internal SJcException if the pool or any of its
		// volumes' LDEVs is not found.
		boolean ret = false;

		List<SJmoLdevDetail> ldevPVolLdevList = getLdevDetailFromPoolVol(pool,poolVolDetaillList,ldevDetailList);

		ret = chkVirtModeFromLdev(ldevPVolLdevList);

		return ret;
	}

	/**
	 * @param ldevDetailList：LDEVListからＶＭ判定を行う。
	 * @return いずれかのLDEVでVirtMode有効ならtrue
	 */
	public static boolean chkVirtModeFromLdev(List<SJmoLdevDetail> ldevDetailList) {

		// True as soon as one LDEV has virtualization mode on; a null or empty list gives false.
		boolean ret = false;
		if(ldevDetailList != null){
			for(SJmoLdevDetail ldevDetail:ldevDetailList){
				if(ldevDetail.getBVirtMode()){
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * プール番号から紐づくＰＶＯＬＤ情報リストからＬＤＥＶ情報一覧上の紐づくＬＤＥＶの詳細情報リストを取得
	 * @param pool
	 * @return
	 */
	public static List<SJmoLdevDetail> getLdevDetailFromPoolVol(SJmoPoolIndex pool,
			List<SJmoPoolVolDetail> poolVolDetaillList,
			List<SJmoLdevDetail> ldevDetailList){

		// Both sorts change the caller's lists and must come first, because findList and
		// getChangeListType use binary search, which only works on sorted lists.
		Collections.sort(poolVolDetaillList);
		Collections.sort(ldevDetailList);

		// Finds the pool's entry by comparing the pool index against the sorted list, then looks
		// up each of its volume entries in the sorted LDEV list; the result follows the pool's
		// volume order.
		SJmoPoolVolDetail poolVolDtl = findList(poolVolDetaillList,pool);
		List<SJmoPoolVolInfo> poolVolList = poolVolDtl.getAlPoolInfo();
		List<SJmoLdevDetail> retList = getChangeListType(poolVolList, ldevDetailList);

		return retList;
	}

	/**
	 * Listから、指定した情報のObjectを見つけて返す。
	 * 見つからなければ内部エラーを投げる。
	 * @param list 検索対象のList
	 * @param obj 検索情報
	 * @return Object
	 */
	public static <T> T findList (List<T> list,Object obj){
		// binarySearch needs the list sorted by natural order. A negative result throws an
		// internal SJcException, so list.get only ever receives a found index.
		int idx = Collections.binarySearch(list, obj);
		if (idx < 0) {
			createPgInternalException();
		}
		return list.get(idx);
	}

	/**
	 * OK/Cancel MessageDataを保持したメッセージ画面を作成
	 * @param errorDetail
	 * @return messageObj
	 */
	public static SJctrRelatedDispDataObject createOkCancelMsgDialog(int errorDetail,SJctrItemSelectListener listener, SJctrWizardDataController dc){
		// The listener is attached only to the OK button, and Cancel gets no listener; the buttons
		// are added to the dialog's data controller, which is obtained through the wizard's owner.
		SJctrRelatedDispDataObject related = getMessageDataObject(errorDetail, dc);
		SJctrMessageDataController msgDC = (SJctrMessageDataController) dc.getOwner().getDataController(related);
		msgDC.addButton(SJctrMessageDataController.MD_OK,listener);
		msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
		return related;
	}

	/**
	 * Default MessageDataを保持したmessageObjを返す
	 * @param errorDetail
	 * @param dc
	 * @return messageObj
	 */
	public static SJctrRelatedDispDataObject getMessageDataObject(int errorDetail, SJctrWizardDataController dc){
		// All three IDs become decimal strings, so CONFIRM_CONTINUE_CONCATENATION gives "213",
		// "22" and "209022".
		String strFuncID = Integer.toString(FUNC_ID_PG);
		String strModuleID = Integer.toString(MODURE_ID_CONTROLLER);
		String strMsgID = Integer.toString(errorDetail);

		SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);

		SJctrRelatedDispDataObject related = dc.createMsgDialog(msg);

		return related;
	}

	/**
	 * GenericsListタイプをchangeListに渡して、別タイプにしてListを返す
	 * @param searchList
	 * @return objList
	 */
	public static <T> List<T>getChangeListType(List<?> searchList,List<T> allList){
		// Each searchList element is binary-searched in allList, which must already be sorted, and
		// results keep the searchList order. Any element not found throws an internal
		// SJcException, and a null searchList gives an empty list.
		List<T> retList = new ArrayList<T>();
		if(searchList != null){
			for(Object objIndex:searchList){
				T targetObject = findList(allList, objIndex);
				retList.add(targetObject);
			}
		}
		return retList;
	}
}
