/*
 * Manages the capacity section of the LDEV creation wizard: a capacity text box with a unit combo
 * box, a count text box and an offset-boundary checkbox, registered as child models under fixed
 * keys. refData and refData2 rebuild the unit list and the checkbox state for the chosen emulation
 * type. toDisplayData turns pool sizes into the min and max ranges that chkData later validates
 * entries against, reporting error codes. The getCapacity methods convert the typed size into
 * capacities through the CVS utility. Listeners notify the controller through fireMessageEvent
 * whenever the user edits a control.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVDEVCountInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/**
 * LDEV作成 容量項目、Model
 *
 */
public class SJctrCreateLDEVCapModel extends SJctrSimpleDataModel implements
		SJctrCreateLDEVsDef, SJctrCVSMacro{

	/**
	 * TextBoxコード
	 */
	protected SJctrTextBoxDataModel textBox;

	/**
	 * ComboBoxコード
	 */
	protected SJctrComboBoxDataModel comboBox;

	/**
	 * 【作成数】TextBoxコード
	 */
	protected SJctrTextBoxDataModel numTextBox;
	/**
	 * エミュレーションのフラグ
	 */
	private int iEmuFlg = -1;

	/**
	 * オフセット境界位置境界設定チェックボックス
	 */
	protected SJctrCheckBoxDataModel chkOffset;

	/**
	 * 境界設定キー
	 */
	public static final String KEY_CAP_OFFSET = "COM_CAP_OFFSET";

	/**
	 *  境界設定文字のガイダンスキー
	 */
	public static final String GUID_OFFSET = "OFFSET_BOUNDARY";

	/**
	 * エミュレーション拡張フラグ
	 */
	private int iEmuFlgEx = -1;

	/**
	 * constructor.
	 */
	public SJctrCreateLDEVCapModel() {
		// initDataModel must run first, because initListener attaches listeners to the controls it
		// creates.
		this.initDataModel();
		this.initListener();
	}

	/**
	 * DataModelを初期化する
	 */

	public void initDataModel() {

		this.textBox = new SJctrTextBoxDataModel();
		this.comboBox = new SJctrComboBoxDataModel();
		this.numTextBox = new SJctrTextBoxDataModel();
		this.chkOffset = new SJctrCheckBoxDataModel();

		this.addDataModel("COM_CAP_GRP", textBox);
		this.addDataModel("COM_CAP_LIST", comboBox);
		this.addDataModel("COM_VOL_TXT", numTextBox);
		this.addDataModel(KEY_CAP_OFFSET, chkOffset);

	}

	/**
	 *
	 * コマンドモード
	 * 
	 * @param strEmuType
	 */
	public void refData(String strEmuType) {

		// Listeners are disabled while the controls are set from code and re-enabled at the end,
		// in reverse order.
		textBox.setEnableListener(false);
		chkOffset.setEnableListener(false);

		//　境界位置設定ガイダンス
		chkOffset.setLabel(this.getComUtility().getGuidance(GUID_OFFSET));

		//　オフセット境界位置境界設定の処理
		if (iEmuFlgEx != this.getComUtility().getCVSUtility().getEmuFlgEx(
				strEmuType)) {
			// The checkbox is reset only when the extended emulation flag changes, so later calls
			// with the same flag keep the user's choice. Because the field starts at -1, the first
			// call resets it unless getEmuFlgEx returns -1.
			iEmuFlgEx = this.getComUtility().getCVSUtility()
					.getEmuFlgEx(strEmuType);

			this.refData_Offset(strEmuType);
		}
		// This local shadows the field; refData(int) compares it with the field to decide whether
		// to rebuild the unit list.
		int iEmuFlg = this.getComUtility().getCVSUtility()
				.getEmuFlg(strEmuType);
		this.refData(iEmuFlg);

		chkOffset.setEnableListener(true);
		textBox.setEnableListener(true);
	}

	/**
	 * オフセット境界位置境界設定の処理
	 * 
	 * @param strEmuType
	 */
	private void refData_Offset(String strEmuType) {

		/* デフォルトはOPENかMainframeか判断する
		 */

		if (this.getComUtility().getCVSUtility().isOpen(strEmuType)) {

			/* openの場合はチェックボックスはつける
			 * 	OPEN-Vの場合は外す
			 * */
			chkOffset.setEnable(true);

			// Open types other than OPEN-V start with the boundary on. OPEN-V starts with it off,
			// so BLOCK2 stays in the unit list.
			if (strEmuType.equals("OPEN-V")) {
				chkOffset.setSelect(false);

			} else {
				chkOffset.setSelect(true);

			}

			// Mainframeはチェックをつけて、無効にする
		} else {

			// Non-open types are forced to use the boundary, checked and locked.
			chkOffset.setSelect(true);
			chkOffset.setEnable(false);

		}
	}

	/**
	 * エミュレーションタイプの変更および切り替わり
	 * ＜引数＞
	 * @param iEmuFlg エミュレーションフラグ
	 */
	private void refData(int iEmuFlg) {

		comboBox.setEnableListener(false);

		numTextBox.setEnable(true);

		// エミュレーションフラグが切り替わった時
		if (this.iEmuFlg != iEmuFlg) {

			// Rebuilding only on a changed flag keeps the user's unit choice across repeated calls
			// with the same flag.
			this.comboBox.removeAllItems();

			// OPEN系:TB, GB, MB, BLOCK
			if (iEmuFlg == 3) {

				// Flags 3 and 0 get the same four units with GB (index 1) selected; any other flag
				// gets CYL only.
				this.comboBox.addItem("TB", this
						.getComUtility().getGuidance("TB"));

				this.comboBox.addItem("GB", this
						.getComUtility().getGuidance("GB"));

				this.comboBox.addItem("MB", this
						.getComUtility().getGuidance("MB"));

				this.comboBox.addItem("BLOCK2", this
						.getComUtility().getGuidance("BLOCK2"));

				this.comboBox.setSelectedIndex(1);

				// ALU系
			} else if (iEmuFlg == 0) {

				this.comboBox.addItem("TB", this
						.getComUtility().getGuidance("TB"));

				this.comboBox.addItem("GB", this
						.getComUtility().getGuidance("GB"));

				this.comboBox.addItem("MB", this
						.getComUtility().getGuidance("MB"));

				this.comboBox.addItem("BLOCK2", this
						.getComUtility().getGuidance("BLOCK2"));

				this.comboBox.setSelectedIndex(1);

				// Mainframe系:CYL単位のみ
			} else {

				this.comboBox.addItem("CYL", this
						.getComUtility().getGuidance("CYL"));

				this.comboBox.setSelectedIndex(0);

			}

			this.iEmuFlg = iEmuFlg;

		}

		// Runs on every call, even without a rebuild, so BLOCK2 follows the current checkbox
		// state.
		this.refData_UnitData(iEmuFlg);

		comboBox.setEnableListener(true);
	}

	/**
	 * エミュレーションタイプの変更の際の容量設定
	 * 
	 * @param strEmu
	 */
	public void refData2(String strEmu) {

		// Unlike refData, this always resets the unit choice and then clears the typed capacity.
		// It selects index 1 (GB in the list built for flag 3) for flag 3 and index 0 otherwise.
		int iEmuFlg = this.getComUtility().getCVSUtility().getEmuFlg(strEmu);

		if (iEmuFlg == 3) {

			this.comboBox.setSelectedIndex(1);

		} else {

			this.comboBox.setSelectedIndex(0);

		}

		// 境界設定チェック
		this.refData_Offset(strEmu);

		this.textBox.setValue("");

		SJctrCreateLDEVsDmDataModel dm = (SJctrCreateLDEVsDmDataModel) this
				.getDataController().getDataObjectModel("COM_DIRECT_MAPPING");

		// In direct-mapping mode the capacity range is pinned to 0 to 0, and the count is fixed at
		// 1 with its box disabled.
		if (dm.isDM()) {

			this.textBox.setMin("0");
			this.textBox.setMax("0");

			this.numTextBox.setEnable(false);
			this.numTextBox.setValue("1");
			this.numTextBox.setMin("1");
			this.numTextBox.setMax("1");
		}
	}

	/**
	 * 境界設定に応じて容量単位の選択肢を更新する
	 * 
	 */
	private void refData_UnitData(int iEmuFlg) {

		if (iEmuFlg == 3) {

			// Only flag 3 adjusts BLOCK2; the list built for flag 0 keeps it whatever the checkbox
			// says.
			if (this.comboBox.getItem("BLOCK2") != null) {

				// 境界設定ありの場合、BLOCK単位は選択肢から外す
				if (this.chkOffset.isSelect()) {

					// If BLOCK2 was selected when the boundary is turned on, GB is selected and
					// the typed value is cleared before BLOCK2 is removed. This keeps the old
					// number from being read in a different unit.
					if (comboBox.getSelection().equals(
							"BLOCK2")) {

						this.comboBox.setSelectedIndex(1);
						this.textBox.setValue("");
					}

					this.comboBox.removeItem("BLOCK2");
				}
			} else {

				// BLOCK2 is added back only when it is missing and the boundary is off.
				if (!this.chkOffset.isSelect()) {

					// 境界設定なしの場合のみ追加
					this.comboBox.addItem("BLOCK2", this
							.getComUtility().getGuidance("BLOCK2"));
				}
			}
		}
	}

	/**
	 * 容量に関するデータチェック
	 */
	public void chkData() {

		String strUnit = this.comboBox.getSelection();

		this.logUty.putlog("initTextBox", "comboBox: " + strUnit);

		// Both checks run, and each non-zero code is reported on its own, so one call can report
		// two errors.
		int iError = this.chkCapacity();
		if (iError != 0) {
			SJctrCVSUtility.output_Error(30, 22,
					iError, null);
		}

		iError = this.chkNum();
		if (iError != 0) {
			SJctrCVSUtility.output_Error(30, 22,
					iError, null);
		}
	}

	/**
	 * Checks only the count; the capacity box is left unchecked.
	 */
	public void chkData_num() {

		int iError = this.chkNum();
		if (iError != 0) {
			SJctrCVSUtility.output_Error(30, 22,
					iError, null);
		}
	}

	/**
	 * 容量チェック
	 *
	 * @return
	 */
	private int chkCapacity() {

		// Returns 105148 for an empty value, 105155 when the value does not parse as a number,
		// 105153 when it is outside the text box's min and max, 105154 when it is not positive,
		// and 0 otherwise. The range test comes first. With range 0 to 0, "0" gives 105154; with
		// range 1 to 10, "0.5" gives 105153.
		String strCap = textBox.getValue();

		this.logUty.putlog("initTextBox", "Capacity: " + strCap);

		// 作成容量を取得
		if (!strCap.equals("")) {

			Double lCap = 0.0;
			try {
				lCap = Double.parseDouble(strCap);

			} catch (Exception ex) {
				return 105155;
			}

			if ((lCap < Double.parseDouble(this.textBox.getMin()))
					|| (lCap > Double.parseDouble(this.textBox.getMax()))) {
				return 105153;

			} else if (lCap <= 0) {
				return 105154;
			}

		} else {

			return 105148;
		}

		return 0;
	}

	/**
	 * 作成数チェック
	 *
	 * @return
	 */
	private int chkNum() {

		// Uses the same error codes in the same order as chkCapacity.
		String strNum = numTextBox.getValue();

		this.logUty.putlog("initTextBox", "Capacity: " + strNum);

		// 作成数を取得
		if (!strNum.equals("")) {

			Double lNum = 0.0;
			try {
				lNum = Double.parseDouble(strNum);
				Integer.parseInt(strNum);

			} catch (Exception ex) {
				return 105155;
			}

			// The count must also parse as an int, so "1.5" is rejected above, as getNum() uses
			// Integer.parseInt.
			if ((lNum < Double.parseDouble(this.numTextBox.getMin()))
					|| (lNum > Double.parseDouble(this.numTextBox.getMax()))) {
				return 105153;

			} else if (lNum <= 0) {
				return 105154;
			}

		} else {

			return 105148;
		}

		return 0;
	}

	/**
	 *
	 * 作成数を取得する
	 *
	 * @return 作成数
	 */

	public int getNum() {

		// Throws NumberFormatException unless the count is a plain int, so callers should first
		// see chkNum return 0.
		int rtn = Integer.parseInt(numTextBox.getValue());

		return rtn;
	}

	/**
	 *
	 * リスナーを登録する
	 *
	 */

	public void initListener() {

		// Checkbox changes send CHANGE_OFFSET, capacity edits send CHANGE_CAPACITY, and unit
		// changes send CHANGE_CAPACITY_LIST.
		chkOffset.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_OFFSET);

			}
		});

		textBox.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {

				fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_CAPACITY);

			}
		});

		comboBox.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {

				// Events whose isSelect() is false are ignored.
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_CAPACITY_LIST);
				}
			}
		});
	}

	/**
	 * プール情報の数値から、ＬＤＥＶ作成容量で使用する単位に変換して、画面を更新する
	 *
	 * @param lMinSize
	 * @param lMaxSize
	 * @param iMinNum
	 * @param iMaxNum
	 * @param strEmu
	 */
	public void toDisplayData(long lMinSize, long lMaxSize, int iMinNum,
			int iMaxNum, String strEmu) {

		// エラーチェック
		if (lMaxSize < lMinSize) {

			// An inverted pool range only records a warning code. The text box ranges are still
			// set below.
			setSelectDlgExitWarningMsg(105456);
		}

		int iEmu = this.getComUtility().getCVSUtility().getEmu(strEmu);

		// 単位取得
		SJctrCapacityUtility.UNIT unit = SJctrCVSUtility.getUnit(this.comboBox.getSelection());

		String strMinSize = "";

		// The minimum is rounded up into the unit except for CYL, while the maximum is always
		// formatted with toString.
		switch (unit) {
		case CYL:
			strMinSize = this.getComUtility().getCapacityUtility().toString(
					lMinSize, unit, iEmu);

			break;

		case GB:
		case MB:

			long lDisplaySize = this.getDisplaySize(lMinSize, unit, strEmu);
			strMinSize = SJctrCVSUtility.toUnitLBA_UP(lDisplaySize, unit);

			// LBA_UP時にGB,MBに切り上げが発生し、かつ境界設定なしの場合
			if (!this.chkOffset.isSelect() && checkRoundUP(lDisplaySize, unit)) {

				// 0.01を加算し、小数点以下第2位まで表示する
				Double dbMin = Double.parseDouble(strMinSize);
				// Example: a minimum shown as "1.50" becomes 1.50 plus 0.01.
				Double dbSize = Double.parseDouble("0.01");

				BigDecimal bd1 = new BigDecimal(dbMin.doubleValue());
				BigDecimal bd2 = new BigDecimal(dbSize.doubleValue());
				BigDecimal bd3 = bd1.add(bd2);

				Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");

				// The "0.00" pattern cuts the double-based BigDecimal sum back to two places, so
				// the example prints as "1.51".
				strMinSize = BYTE_CHANGE_FORMAT.format(bd3);
			}
			break;
		default:
			strMinSize = SJctrCVSUtility.toUnitLBA_UP(this.getDisplaySize(
					lMinSize, unit, strEmu), unit);

			break;
		}

		String strMaxSize = this.getComUtility().getCapacityUtility()
				.toString(this.getDisplaySize(lMaxSize, unit, strEmu), unit,
						iEmu);

		this.textBox.setMin(strMinSize);
		this.textBox.setMax(strMaxSize);

		this.numTextBox.setMin(Integer.toString(iMinNum));
		this.numTextBox.setMax(Integer.toString(iMaxNum));

		//最小値と最大値が逆転した場合は0をセットする
		if (Double.parseDouble(strMinSize) > Double.parseDouble(strMaxSize)) {

			// If the minimum ends up above the maximum, both ranges are zeroed and the count is
			// cleared. After that, any non-empty capacity fails with 105153 or 105154.
			this.clearData();
		}

		// 最大作成数が０の場合、(0.0)
		else if (iMaxNum == 0) {

			this.numTextBox.setMin("0");
			this.numTextBox.setMax("0");

		} else if ((chkCapacity() != 0)
				&& (chkCapacity() != 105148)) {

			// A capacity that is present but invalid also zeroes the count range, so the count
			// check fails as well. An empty capacity (105148) leaves the count range as set above.
			this.numTextBox.setMin("0");
			this.numTextBox.setMax("0");
		}
	}

	/**
	 * 表示上のサイズを取得する。
	 * CYLあるいはBLOCK単位はそのまま、それ以外は境界設定ありの場合のみ境界に合わせて切り捨てた値を返す
	 *
	 * @param lSize
	 * @param unit
	 * @param strEmu
	 * @return
	 */
	public long getDisplaySize(long lSize, SJctrCapacityUtility.UNIT unit, String strEmu) {

		// CYL and BLOCK sizes pass through unchanged. With the boundary on, the other units
		// truncate at each division, giving the largest multiple of 30 × iSlot not above a
		// non-negative lSize. For OPEN-V (slot 64) that multiple is 1920 blocks: 5000 gives 2500 /
		// 64 = 39, 39 / 15 = 2, and 2 × 1920 = 3840. Sizes below one multiple become 0.
		long rtn = 0;

		int iEmu = this.getComUtility().getCVSUtility().getEmu(strEmu);

		switch (unit) {

		case CYL:
		case BLOCK:

			rtn = lSize;

			break;

		default:

			if (this.chkOffset.isSelect()) {

				long wk1 = lSize / 2;
				int iSlot = this.getComUtility().getCVSUtility().getSlotSize(
						iEmu);

				// OPEN-Vの場合slot=64
				if (strEmu.equals("OPEN-V")) {
					iSlot = 64;
				}

				long wk2 = wk1 / iSlot;
				long wk3 = wk2 / 15;

				rtn = wk3 * 15 * iSlot * 2;

			} else {

				rtn = lSize;
			}
			break;
		}
		return rtn;
	}

	/**
	 * TextBoxコードのクリア
	 */
	@Override
	public void clearData() {

		// Only the ranges and the count value are reset. The typed capacity stays and is then
		// judged against 0 to 0.
		this.textBox.setMin("0");
		this.textBox.setMax("0");

		this.numTextBox.setValue("");
		this.numTextBox.setMin("0");
		this.numTextBox.setMax("0");
	}

	/**
	 * テキストボックスの容量値をクリアする
	 */
	public void capTextCreate() {

		this.textBox.setValue("");
	}

	/**
	 * エミュレーションタイプから、ミニマムサイズを取得する。
	 * 
	 * @param strEmuType
	 * @return
	 */
	protected long getMinSize(String strEmuType) {
		return this.getComUtility().getCVSUtility().getMinSize(strEmuType);
	}

	/**
	 * Shorthand for getCapacitySimple with bHDP false.
	 */
	public long[] getCapacity(String strEmuType, int iRaidLevel){

		return getCapacitySimple(strEmuType, iRaidLevel, false);
	}

	/**
	 * エミュレーションタイプとＲＡＩＤレベルから、LDEV作成単位で実際に使用される容量を取得する。
	 *
	 * @param strEmuType
	 * @param iRaidLevel
	 * @param bHDP
	 * @return 容量
	 */
	public long[] getCapacitySimple(String strEmuType, int iRaidLevel,
			boolean bHDP) {

		// The result starts as the capacity of the emulation's minimum size in LBA. It is replaced
		// by the typed size's capacity only when the entry is out of range (105153), or valid with
		// a larger element 0. Empty, unparsable or non-positive entries, and valid entries smaller
		// than the minimum, yield the minimum. The text is parsed again only for codes that
		// chkCapacity gives after a successful parse.
		int iEmuType = this.getComUtility().getCVSUtility()
				.getEmu(strEmuType);

		// 基準サイズを取得
		long wkMinSize = getMinSize(strEmuType);
		Double minSize = Double.parseDouble(Long.toString(wkMinSize));

		// ミニマムサイズの容量を取得
		long[] rtn = this.getComUtility().getCVSUtility().getCapacity(minSize,
				"LBA", iEmuType, iRaidLevel, false, this.chkOffset.isSelect(),
				bHDP);

		// テキストサイズを取得
		int iError = this.chkCapacity();
		if ((iError == 0)
				|| (iError == 105153)) {

			Double textSize = Double.parseDouble(this.textBox.getValue());

			long[] cap = this.getComUtility().getCVSUtility().getCapacity(
					textSize, this.comboBox.getSelection(), iEmuType,
					iRaidLevel, false, this.chkOffset.isSelect(), bHDP);

			if ((iError == 105153)
					|| ((iError == 0) && (rtn[0] < cap[0]))) {

				// OutOfRange or Rtn　且つミニマムサイズ以上のサイズ指定の場合
				// テキストサイズの容量を取得
				rtn = cap;
			}
		}
		return rtn;
	}

	/**
	 * HDPプール作成用
	 * @param strEmuType
	 * @param lLdevSize
	 * @return
	 */
	public long[] getCapacity(String strEmuType, long lLdevSize) {
		// Follows getCapacitySimple but uses RAID level 1 with the HDP flag set. The typed size is
		// converted with the boundary off, lLdevSize is added to element 0, and the sum is
		// converted again in LBA with the current boundary setting.
		int iEmuType = this.getComUtility().getCVSUtility()
				.getEmu(strEmuType);

		// 基準サイズを取得
		long wkMinSize = getMinSize(strEmuType);
		Double minSize = Double.parseDouble(Long.toString(wkMinSize));

		// ミニマムサイズの容量を取得
		long[] rtn = this.getComUtility().getCVSUtility().getCapacity(minSize,
				"LBA", iEmuType, 1, false, this.chkOffset.isSelect(), true);

		// テキストサイズを取得
		int iError = this.chkCapacity();
		if ((iError == 0)
				|| (iError == 105153)) {

			Double textSize = Double.parseDouble(this.textBox.getValue());

			long[] cap = this.getComUtility().getCVSUtility().getCapacity(
					textSize, this.comboBox.getSelection(), iEmuType, 1,
					false, false, true);

			//すでに入力された容量＋ユーザー指定容量
			long lNewSize = cap[0] + lLdevSize;

			// Example: a typed size giving cap[0] = 1000 plus lLdevSize 500 is converted again
			// from 1500.
			Double dNewSize = Double.parseDouble(Long.toString(lNewSize));
			cap = this.getComUtility().getCVSUtility().getCapacity(dNewSize,
					"LBA", iEmuType, 1, false, this.chkOffset.isSelect(), true);

			if ((iError == 105153)
					|| ((iError == 0) && (rtn[0] < cap[0]))) {

				// OutOfRange or Rtn　且つミニマムサイズ以上のサイズ指定の場合
				// テキストサイズの容量を取得
				rtn = cap;
			}
		}
		return rtn;
	}


	/**
	 * ＭＦボリューム作成時用
	 * @param strEmuType
	 * @param lLdevSize
	 * @return
	 */
	public long[] getCapacityMF(String strEmuType, long lLdevSize) {
		// Follows the HDP version, except that lLdevSize is added in the selected unit before a
		// single conversion, and that conversion uses the checkbox setting.
		int iEmuType = this.getComUtility().getCVSUtility()
				.getEmu(strEmuType);

		// 基準サイズを取得
		long wkMinSize = getMinSize(strEmuType);
		Double minSize = Double.parseDouble(Long.toString(wkMinSize));

		// ミニマムサイズの容量を取得
		long[] rtn = this.getComUtility().getCVSUtility().getCapacity(minSize,
				"LBA", iEmuType, 1, false, this.chkOffset.isSelect(), true);

		// テキストサイズを取得
		int iError = this.chkCapacity();
		if ((iError == 0)
				|| (iError == 105153)) {

			SJctrCapacityUtility.UNIT unit = SJctrCVSUtility.getUnit(this.comboBox.getSelection());
			String wkCap = this.getComUtility().getCapacityUtility().toString(
					lLdevSize, unit, iEmuType);

			// This adds the typed value to lLdevSize converted into the selected unit. Both are
			// parsed as decimals, so values with decimals are kept.
			Double textSize = Double.parseDouble(this.textBox.getValue())
					+ Double.parseDouble(wkCap);

			long[] cap = this.getComUtility().getCVSUtility().getCapacity(
					textSize, this.comboBox.getSelection(), iEmuType, 1,
					false, this.chkOffset.isSelect(), true);

			if ((iError == 105153)
					|| ((iError == 0) && (rtn[0] < cap[0]))) {

				// OutOfRange or Rtn　且つミニマムサイズ以上のサイズ指定の場合
				// テキストサイズの容量を取得
				rtn = cap;
			}
		}
		return rtn;
	}

	/**
	 * 最大作成可能サイズを取得する。
	 * ＜引数＞
	 * @param byType:種別
	 * @param bPoolAttri:プール属性
	 * @return MaxSize :作成可能サイズ
	 */
	public long getCVDEVMaxSize(byte byType, boolean bPoolAttri) {

		return getCVDEVData().getCVDEVMaxSize(byType, bPoolAttri);
	}

	/**
	 * 選択プールから、残り作成可能LDEV数を取得する。
	 * <引数>
	 * @param lTotal
	 * @param iNum
	 * @param byType
	 * @param bPoolType
	 * @return
	 */
	public int getRemainingNum(long lTotal, int iNum, byte byType,
			boolean bPoolType) {

		return getCVDEVData().getRemainingNum(lTotal, iNum, byType,
				bPoolType);
	}

	/**
	 * ＜概要＞
	 * CVDEVカウント情報を取得する
	 * ＜戻値＞
	 * @return 	SJctrCVDEVCountInfo		CVDEVカウント情報
	 */
	public SJctrCVDEVCountInfo getCVDEVData() {

		// Only the first element of CVDEV_COUNT_DATA is used. getCVDEVMaxSize and getRemainingNum
		// both delegate to it and read the cache again on each call.
		List cvdevList = getDataController().getProxy()
				.getCache("CVDEV_COUNT_DATA");

		// CVDEVカウント情報
		SJctrCVDEVCountInfo cvdevCountInfo = (SJctrCVDEVCountInfo) cvdevList
				.get(0);
		return cvdevCountInfo;
	}

	public void setSelectDlgExitWarningMsg(int iError) {

		SJctrDataController data = this.getDataController();

		// With any other controller type, the warning code is not passed on.
		if (data instanceof SJctrCreateLDEVsBaseDC) {

			SJctrCreateLDEVsBaseDC baseDC = (SJctrCreateLDEVsBaseDC) data;
			baseDC.setSelectDlgExitWarningMsg(iError);
		}
	}

	/**
	 * GBまたはMB単位で切り上げが発生するかを判定する
	 *
	 * @param block
	 * @param unit
	 * @return
	 */
	protected boolean checkRoundUP(long block, SJctrCapacityUtility.UNIT unit) {

		// Answers whether block / lBase needs more than two decimal places, since (block × 100) %
		// lBase is 0 only when it is exact at two places. For MB, 1024 blocks gives 102400 % 2048
		// = 0, so false (0.50 MB), while 1000 blocks leaves 1696, so true. Units other than GB and
		// MB always give true.
		boolean ret = true;

		long lBase = 0; //GB or MB 切り上げ単位(ブロック単位)

		switch (unit) {

		case GB:

			lBase = 2097152L;
			break;

		case MB:
			lBase = 2048L;
			break;

		default:

			return ret; // GB, MB以外はtrue
		}

		//切り上げ単位で割った余り
		long lAmari = (block * 100) % lBase;

		//余りなし
		if (lAmari == 0) {

			ret = false;
		}

		return ret;
	}
}
