/*
 * Builds the combo and label models behind the secondary-volume inputs of the remote pair wizard:
 * port ID, host group ID, LUN, CU and LDEV number. The constructor registers each child model
 * under a string key, and makeDataModel then looks those keys up to fill the host group, LUN and
 * LDEV lists and their range labels. The port list and the CU list are filled later by callers
 * through makeRemotePortIdModel and updateRemoteCuPulldownModel, which take the controller ID.
 * Every getter casts the model stored under its key, so the key and type registered in
 * initDataModel must stay in step with them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * 2次側ボリュームのデータモデルです。
 * </p>
 *
 * @see SJctrSimpleDataModel
 */
public class SJctrBaseSecondaryVolumeDataModel extends SJctrSimpleDataModel {

	/**	２桁のCU */
	protected static final int DIGIT_CU = 2;
	
	/** LDEV */
	private static final int DIGIT_LDEV = 2;
	
	/** HG_ID */
	private static final int DIGIT_HG_ID = 2;
	
	/** LUN(16進) */
	private static final int DIGIT_LUN_HEX = 4;
	
	/** コンボリストリストの開始Index */
	private static final int SELECT_TOP_INDEX = 0;

	/**
	 * <p>
	 * コンストラクタです。
	 * </p>
	 *
	 */
	public SJctrBaseSecondaryVolumeDataModel() {
		super();

		// The child models must be registered here, before makeDataModel or any getter runs,
		// because those look them up by key and cast the result.
		initDataModel();
	}

	/**
	 * <p>
	 * モデルを初期化します。
	 * </p>
	 *
	 */
	private void initDataModel() {
		addDataModel("COM_PORT_ID",
				new SJctrComboBoxDataModel());

		addDataModel("COM_HG_ID",
				new SJctrComboBoxDataModel());
		addDataModel("COM_HG_ID_RANGE",
				new SJctrTextLabelDataModel());

		addDataModel("COM_LUN_ID",
				new SJctrComboBoxDataModel());
		addDataModel("COM_LUN_ID_RANGE",
				new SJctrTextLabelDataModel());

		// The LUN range text is split across COM_LUN_ID_RANGE and this label; makeDataModel puts
		// the opening part in the first and the input guidance with the closing parenthesis in
		// this one.
		addDataModel("COM_LUN_ID_RANGE_DIGIT",
				new SJctrTextLabelDataModel());

		addDataModel("COM_CU_TXT",
				new SJctrTextBoxDataModel());
		addDataModel("COM_CU_LIST",
				new SJctrComboBoxDataModel());
		addDataModel("COM_LDEV",
				new SJctrComboBoxDataModel());
	}

	/**
	 * <p>
	 * ホストグループID、LUN ID、LDEV番号の各モデルを作成します。
	 * </p>
	 *
	 */
	@Override
	public void makeDataModel() {
		// Items are appended to the combo models below; unlike updateRemoteCuPulldownModel,
		// nothing is removed first.
		super.makeDataModel();

		// コンボボックス(ホストグループのリスト)
		SJctrComboBoxDataModel remoteHgIdModel = (SJctrComboBoxDataModel) getDataModel("COM_HG_ID");

		// ホストグループのリスト
		for ( int i=0; i <= SJmoDataMacro_IF.NUM_MAX_HTG; i++ ) {
			// The bound is inclusive, so the list holds NUM_MAX_HTG + 1 entries. Each entry's key
			// is the decimal string of i (for i = 10 the key is "10"), while its display text
			// comes from toHexString with DIGIT_HG_ID digits.
			remoteHgIdModel.addItem(	String.valueOf(i), SJctrComUtility.toHexString(i , DIGIT_HG_ID , true)	);
		}

		remoteHgIdModel.setSelectedIndex(SELECT_TOP_INDEX);

		// ホストグループ範囲のテキスト
		String hgLabelStr = "("
			+ SJctrComUtility.toHexString(0 , DIGIT_HG_ID , true )
			+ "-"
			+ SJctrComUtility.toHexString(SJmoDataMacro_IF.NUM_MAX_HTG , DIGIT_HG_ID , true )
			+ ")";

		// データモデルセット
		SJctrTextLabelDataModel hgLabelModel = (SJctrTextLabelDataModel) getDataModel("COM_HG_ID_RANGE");
		hgLabelModel.setLabel( hgLabelStr );

		// LUN表記から10進or16進を判断する
		boolean isLunDec = SJctrRemoteReplicationUtility.isLunDec(getDataController().getOwner().getUserSession());

		// コンボボックス(LUのリスト)
		SJctrComboBoxDataModel remoteLunIdModel = (SJctrComboBoxDataModel) getDataModel("COM_LUN_ID");

		// LUのリスト
		for ( int i=0; i<= SJmoDataMacro_IF.NUM_MAX_LUN; i++ ) {
			String lunStr = null;
			if (isLunDec) {
				lunStr =  String.valueOf(i);
			}else {
				lunStr =  SJctrComUtility.toHexString(i,DIGIT_LUN_HEX,true);
			}
			// Only the display text depends on isLunDec; the key is always the decimal string, so
			// a selected LUN reads the same whichever notation is shown.
			remoteLunIdModel.addItem(	String.valueOf(i), lunStr	);
		}
		remoteLunIdModel.setSelectedIndex(SELECT_TOP_INDEX);

		// 範囲テキスト用
		String lunMinStr = null;
		String lunMaxStr = null;
		String digitStr = null;

		// LUN入力が10進か16進かによてアルゴリズム変更
		if(isLunDec) {
			lunMinStr = String.valueOf(0);
			lunMaxStr = String.valueOf(SJmoDataMacro_IF.NUM_MAX_LUN);
			digitStr = getComUtility().getGuidance("DECIMAL_INPUT");

		}else {
			lunMinStr = SJctrComUtility.toHexString(0,DIGIT_LUN_HEX,true);
			lunMaxStr = SJctrComUtility.toHexString(SJmoDataMacro_IF.NUM_MAX_LUN,DIGIT_LUN_HEX,true);
			digitStr  =  getComUtility().getGuidance("HEXADECIMAL_INPUT");
		}

		// LUN範囲のテキスト
		String lunLabelStr = "("
			+ lunMinStr
			+ "-"
			+ lunMaxStr
			+ ",";

		// lunLabelStr ends with a comma and no closing parenthesis, and this label supplies the
		// guidance text and ")". In decimal mode the two labels together read "(0-" + NUM_MAX_LUN
		// + "," followed by the DECIMAL_INPUT guidance and ")".
		String digitLabelStr = digitStr + ")";

		SJctrTextLabelDataModel lunLabelModel = (SJctrTextLabelDataModel) getDataModel("COM_LUN_ID_RANGE");
		SJctrTextLabelDataModel digitLabelModel = (SJctrTextLabelDataModel) getDataModel("COM_LUN_ID_RANGE_DIGIT");

		lunLabelModel.setLabel( lunLabelStr );
		digitLabelModel.setLabel( digitLabelStr );


		// ※ CU番号は　あとでセットする

		// LDEV番号
		SJctrComboBoxDataModel remoteLdevModel = (SJctrComboBoxDataModel) getDataModel("COM_LDEV");

		// LDEV番号のリスト
		for ( int i=0; i<=SJmoDataMacro_IF.NUM_MAX_LDEV_CU; i++ ) {
			// As with the host groups, the key is decimal and the text is hexadecimal with
			// DIGIT_LDEV digits; the range runs from 0 to NUM_MAX_LDEV_CU inclusive.
			remoteLdevModel.addItem(	String.valueOf(i), SJctrComUtility.toHexString(i ,DIGIT_LDEV , true)	);
		}
		remoteLdevModel.setSelectedIndex(SELECT_TOP_INDEX);

		//今後のためにLUNの入力方法を保持しておく
		getManageData().setData("COM_LUN_ID_DEC",isLunDec);
	}

	/**
	 * <p>
	 * ポートIDモデルを作成します。
	 * </p>
	 *
	 */
	public void makeRemotePortIdModel(int controllerId) {
		SJctrComboBoxDataModel portIdModel = (SJctrComboBoxDataModel) getDataModel("COM_PORT_ID");
		// The utility fills portIdModel in place from controllerId and the common utility; nothing
		// here clears the model first.
		SJctrRemoteReplicationUtility.createRemotePortID(portIdModel, controllerId, getComUtility());
	}
	
	/**
	 * <p>
	 * ポートIDモデルを取得します。
	 * </p>
	 *
	 * @return ポートIDモデル
	 */
	public SJctrComboBoxDataModel getPortIdModel() {
		return (SJctrComboBoxDataModel) getDataModel("COM_PORT_ID");
	}
	
	/**
	 * <p>
	 * ホストグループIDモデルを取得します。
	 * </p>
	 *
	 * @return ホストグループIDモデル
	 */
	public SJctrComboBoxDataModel getHgIdModel() {
		return (SJctrComboBoxDataModel) getDataModel("COM_HG_ID");		
	}
	
	/**
	 * <p>
	 * LUNIDモデルを取得します。
	 * </p>
	 *
	 * @return LUNIDモデル
	 */
	public SJctrComboBoxDataModel getLunIdModel() {
		return (SJctrComboBoxDataModel) getDataModel("COM_LUN_ID");
	}
	
	/**
	 * <p>
	 * CU番号(テキストボックス)モデルを取得します。
	 * </p>
	 *
	 * @return CU番号(テキストボックス)モデル
	 */
	public SJctrTextBoxDataModel getCuTextModel() {
		return (SJctrTextBoxDataModel) getDataModel("COM_CU_TXT");
	}
	
	/**
	 * <p>
	 * CU番号(コンボボックス)モデルを取得します。
	 * </p>
	 *
	 * @return CU番号(コンボボックス)モデル
	 */
	public SJctrComboBoxDataModel getCuListModel() {
		return (SJctrComboBoxDataModel) getDataModel("COM_CU_LIST");
	}
	
	/**
	 * <p>
	 * LDEV番号モデルを取得します。
	 * </p>
	 *
	 * @return LDEV番号モデル
	 */
	public SJctrComboBoxDataModel getLdevModel() {
		return (SJctrComboBoxDataModel) getDataModel("COM_LDEV");
	}
	
	/**
	 * <p>
	 * リモートCUのプルダウン内容を更新します
	 * </p>
	 *
	 * @param controllerId コントローラID
	 */
	public void updateRemoteCuPulldownModel(int controllerId) {
		// The CU range depends on the controller, so this method rebuilds the list whenever it is
		// called with a controller ID.
		int maxCu = SJctrRemoteReplicationUtility.getMaxCuNum(controllerId);
		
		SJctrComboBoxDataModel remoteCuModel = getCuListModel();
		// Clearing first keeps repeated calls from stacking CU entries. For a maxCu of 3, the list
		// becomes keys "0" to "3", each with hexadecimal text of DIGIT_CU digits.
		remoteCuModel.removeAllItems();
		// CU番号(０～ＭＡＸ)
		for ( int i=0; i<=maxCu; i++ ) {
			remoteCuModel.addItem( String.valueOf(i), SJctrComUtility.toHexString(i ,DIGIT_CU , true) );
		}
		remoteCuModel.setSelectedIndex(SELECT_TOP_INDEX);
		remoteCuModel.setDirtyAll();
	}
}
