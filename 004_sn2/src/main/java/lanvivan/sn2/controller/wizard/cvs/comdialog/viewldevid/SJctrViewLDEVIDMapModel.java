/*
 * Builds the 256-entry cell-state list for one CU in the LDEV ID map dialog. makeDataObject reads
 * the selected CU number from the proxy cache, parses it as hex and passes it to getLdevIdCell.
 * getLdevIdCell reads that CU's LDEV ID info, the TSE attribute and the emulation type from the
 * same cache and classifies each ID as 0, 1 or 2. For free and used IDs it asks checkRSGColor. The
 * finished list is stored in the managed data object under KEY_LDEV.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIdInfo;

public class SJctrViewLDEVIDMapModel extends SJctrSimpleDataModel implements SJctrCVSMacro, SJctrCreateLDEVsDef {

	/**
	 * 表示LDEV
	 */
	public static final String KEY_LDEV = "COM_LDEV";

	/**
	 * 空きLDEV
	 */
	public static final int AVAILABLE_LDEVID = 0;

	/**
	 * 使用済みLDEV
	 */
	public static final int USED_LDEVID = 1;

	/**
	 * 仮想LDEVと枠
	 */
	public static final int DISABLED_LDEVID = 2;

	@Override
	protected void makeDataObject() {

		// Only the first element of KEY_CU_DATA is used, and it must be hex text. For example,
		// "1A" becomes 26, which is then the index into CU_LDEVID_INFO_DATA. Non-hex text makes
		// Integer.valueOf throw NumberFormatException.
		List<?> targetCuNumberList = this.getDataController().getProxy()
				.getCache("KEY_CU_DATA");

		//選択CU番号を設定する。
		String CuNumber = (String) targetCuNumberList.get(0);

		//16進数の文字列を数値に変換
		int iCu = Integer.valueOf(CuNumber, 16);

		//セル情報を取得する
		this.getLdevIdCell(iCu);
	}

	/**
	 * ＜概要＞
	 * CUのセル情報を取得する
	 * ＜引数＞
	 * @param iCu:Cu番号
	 */
	public void getLdevIdCell(int iCu) {

		/** LDEVID情報の一覧 */
		List<?> targetCuLdevIDList = (List<?>) this.getDataController()
				.getProxy().getCache("CU_LDEVID_INFO_DATA");

		/* TSE属性の、リンクソース・リンクターゲットの取得
		 * */
		int iTseAttri = 0;
		// A missing or empty KEY_SEL_TSEATTRI cache leaves iTseAttri at 0, which skips the parity
		// filter below. Its first element must be an Integer for the cast to unbox.
		List<?> tseList = this.getDataController().getProxy().getCache("KEY_SEL_TSEATTRI");
		if(tseList != null && tseList.size() >0){
			iTseAttri = (int) tseList.get(0);
		}

		/* セル情報の作成
		 * */
		ArrayList<Integer> LdevIdCell = new ArrayList<Integer>(
				256);

		/* ＣＵＮＯ選択時のボリューム情報の取得
		 * */
		SJmoCuLdevIdInfo cuLdevIdInfo = (SJmoCuLdevIdInfo) targetCuLdevIDList
				.get(iCu);

		/* LDEVID情報の取得
		 * */
		SJmoLdevIdInfo[] LdevIdInfo = cuLdevIdInfo.getLDEVIDInfo();

		/*エミュレーションタイプの設定
		 * */
		List<?> targetEmuTypeList = this.getDataController().getProxy()
				.getCache("EMUTYPE_DATA");

		/* エミュレーションタイプの取得
		 * */
		String targetEmuTypeName = (String) targetEmuTypeList.get(0);

		/* エミュレーションタイプからグループ名の取得
		 * */
		SJctrViewLDEVIDDC ViewLDEVIDDC = (SJctrViewLDEVIDDC) this
				.getDataController();
		// The group number is cast to byte before the comparison with each entry, so only its low
		// eight bits count.
		int targetEmuTypeFlg = ViewLDEVIDDC.getComCVSUtility()
				.getEmuTypeGroup(targetEmuTypeName);

		/* セル情報の設定
		 * 仮想LDEV・枠のセクションはすべて選択不可とする。
		 * */
		for (int i = 0; i < 256; i++) {

			/* １つずつ色の決定
			 * */
			SJmoLdevIdInfo ldevId = LdevIdInfo[i];

			/* TSE属性チェック disabled以外の属性が選択されていた場合、条件に合わない枠は選択不可とする */
			if (iTseAttri != 0) {

				/*TSE・リンクソース */
				if (iTseAttri == 2) {

					/* 奇数だった場合disabled */
					if (ldevId.getSCu() % 2 > 0) {
						// Value 2 disables every ID whose getSCu() is odd, and value 1 below
						// disables every even one. Any other non-zero value applies no parity
						// filter. The loop reads indices 0 to 255, so getLDEVIDInfo() must return
						// at least 256 entries.
						LdevIdCell.add(DISABLED_LDEVID);
						continue;
					}
					/*TSE・リンクターゲット */
				} else if (iTseAttri == 1) {

					/* 偶数だった場合disabled */
					if (ldevId.getSCu() % 2 == 0) {
						LdevIdCell.add(DISABLED_LDEVID);
						continue;
					}
				}
			}
			/* 選択したエミュレーションタイプと違う場合＆仮想LDEV拡張時、共通拡張グループの場合
			 * */
			if (ldevId.getEmulationGroup() != (byte) targetEmuTypeFlg
					&& (ldevId.getEmulationGroup() != 0)
					&& (ldevId.getEmulationGroup() != -1)) {

				// Groups 0 and -1 are never disabled here; any other group that differs from the
				// selected one is.
				LdevIdCell.add(DISABLED_LDEVID);

				/* 空きLDEVだった場合、
				 *  1,所属RSGを調べて、条件にあう場合表示リストへセットする。*/
			} else if (ldevId.getLDEVID() == AVAILABLE_LDEVID) {

				/* 2,所属RSGの色
				 */
				int wkColor = this.checkRSGColor(ldevId, USED_LDEVID);

				/* 所属RSGが正しい場合表示リストへセットする。
				 */
				LdevIdCell.add(wkColor);

				/* 使用済みだった場合、所属のＲＳＧにより色を設定する*/
			} else if (ldevId.getLDEVID() == USED_LDEVID
					|| ldevId.getLDEVID() == DISABLED_LDEVID) {

				/* RSGから色を設定
				 */
				int wkColor = this.checkRSGColor(ldevId, AVAILABLE_LDEVID);
				// The status code is swapped when passed as the colour. A free ID (0) that passes
				// the RSG check is stored as 1, and a used or disabled ID (1 or 2) that passes is
				// stored as 0. Any ID that fails is stored as 2, as is any other status code.
				LdevIdCell.add(wkColor);

			} else {
				LdevIdCell.add(DISABLED_LDEVID);
			}
		}

		/* データオブジェクトに表示情報の設定
		 */
		SJctrDataObject dispstate = this.getManageData();

		// Every branch adds exactly once per index, so the list holds 256 entries in ID order.
		dispstate.setData(KEY_LDEV, LdevIdCell);
	}

	/**
	 * ＜概要＞
	 * RSGの色をセットする。
	 * ＜引数＞
	 * @param ldevId :LDEVID情報
	 * @param color :色
	 * ＜戻値＞
	 * @return 変更後の色
	 */
	public int checkRSGColor(SJmoLdevIdInfo ldevId, int color) {

		/* 初期値は色なし
		 */
		int colorFlg = DISABLED_LDEVID;

		/* RSG情報を取得する
		 */
		List<?> rsg = this.getDataController().getProxy().getCache(
				"RSG_DATA");
		SJctrResourceGroupUtility rsgClass = (SJctrResourceGroupUtility) rsg
				.get(0);

		/* エミュレーションタイプ情報を取得する
		 * */
		SJctrComCVSUtility cvsUty = this.getComUtility().getCVSUtility();
		List<?> Emu = this.getDataController().getProxy().getCache(
				"EMUTYPE_DATA");
		String strEmuType = (String) Emu.get(0);
		int iEmuType = cvsUty.getEmu(strEmuType);

		/* 仮想LDEV情報を取得する*/
		@SuppressWarnings("unchecked")
		List<SJmoHUVMVirtualLdev> vldevList = (List<SJmoHUVMVirtualLdev>) this.getDataController().getProxy().getCache("KEY_VSS_LDEV_DATA");
		/* LDEVIDのRSGチェック
		 * */
		boolean flg = SJctrCVSUtility.chkLdevIDRSG(ldevId, rsgClass,
				iEmuType, cvsUty, vldevList);

		/* チェックが通った場合は指定の色にする*/
		if (flg) {
			colorFlg = color;
		}
		return colorFlg;
	}
}
