/*
 * Builds audit log entries for encryption functions. The constructor loads English guidance text
 * for the subclass's base, head and data keys, and stores user, host, session and interface
 * information from the session. setPrintData turns rows from getDetailData into detail records
 * keyed by the head keys, appending them to detailAuth. createElemCon and createElemCon_Sub
 * package the operation name, that detail list, the addition map and a footer into a normal or
 * sub-program log element. The copy constructor shares the source's maps but starts with an empty
 * detail list.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogSubApplyElemCon;
import lanvivan.sn2.com.utility.SJcSessionUty;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;

/**
 *
 * [class]暗号化関連機能に対するAuditログの抽象クラス
 *
 */
public abstract class SJctrEncryptionAuditLog implements Serializable,
		SJctrGuidIdDefinition, SJctrEncryptionKeyDef {

	// =========================================================================
	// 定数
	// =========================================================================
	/**シリアルID*/
	private static final long serialVersionUID = 1L;

	// =========================================================================
	// メンバー変数
	// =========================================================================
	/**名前の表示に必要なMap*/
	private Map<String, String> TitleGuideMap = null;
	/**データ情報を格納するためのMap*/
	private Map<String, String> DataGuideMap = null;
	/**追加情報*/
	private HashMap<String, String> addition = null;
	/**作成するAuditログ情報*/
	private List<SJctrAuditLogData> detailAuth = new ArrayList<SJctrAuditLogData>();

	// =========================================================================
	// 抽象メソッド
	// =========================================================================
	/**
	 * [method] 処理対象を抽出.
	 *
	 * @return 処理対象
	 */
	abstract protected String getFuncName();

	/**
	 * [method] 作成処理名を抽出.
	 *
	 * @return 作成処理名
	 */
	abstract protected String getOperationName();

	/**
	 * [method] 基本情報を設定するための切り替え情報により String型の２次元配列の取得を行う.
	 *
	 * @return String型の２次元配列の取得を行う
	 */
	abstract protected String[][] getBaseKey();

	/**
	 * [method] ヘッダー情報を設定するための切り替え情報により String型の２次元配列の取得を行う。
	 *
	 * @return 成功した場合:String型の２次元配列、 失敗した場合: null
	 */
	abstract protected String[][] getHeadKey();

	/**
	 * [method] 封印作成の結果のヘッダー情報を設定するための切り替え情報により String型の２次元配列の取得を行う。
	 *
	 * @return 成功した場合:String型の２次元配列、
	 *         失敗した場合: null
	 */
	abstract protected String[][] getDataKey();

	/**
	 * [method] 抽出したデータ数を抽出.
	 *
	 * @return 抽出したデータ数
	 */
	abstract protected String getNumOfName();

	// =========================================================================
	// パブリックメソッド
	// =========================================================================
	/**
	 * [method] コンストラクタ.
	 *
	 * @param userSession
	 *            ユーザのセッション情報
	 */
	public SJctrEncryptionAuditLog(SJbaseUserSession userSession) {

		// This constructor calls the abstract key getters, so a subclass must return data that
		// does not depend on its own fields, because they are not yet set at this point.
		SJctrGuidanceOfLangType guidance = new SJctrGuidanceOfLangType("EN");
		// ガイダンスマップを取得する
		TitleGuideMap = new HashMap<String, String>();
		TitleGuideMap.putAll(guidance.getGuidance(getBaseKey()));
		// The head guidance is added after the base guidance, so a key present in both keeps the
		// head text.
		TitleGuideMap.putAll(guidance.getGuidance(getHeadKey()));

		// ガイダンスマップを取得する Data
		DataGuideMap = new HashMap<String, String>();
		// Replaces the empty map just created with the map returned for the data keys.
		DataGuideMap = guidance.getGuidance(getDataKey());
		// addition情報を取得する
		setAdditionData(userSession);

	}
	/**
	 * [method] コンストラクタ.
	 *
	 * @param audit
	 *            コピー元のAuditログ
	 */
	public SJctrEncryptionAuditLog(SJctrEncryptionAuditLog audit) {
		// ガイダンスマップを取得する
		setTitleGuideMap(audit.getTitleGuideMap());
		// ガイダンスマップを取得する Data
		setDataGuideMap(audit.getDataGuideMap());
		// addition情報を取得する
		setAddition(audit.getAddition());
	}

	/**
	 * [method] addition情報を取得する.
	 *
	 * @param userSession
	 *            ユーザのセッション情報
	 */
	private void setAdditionData(SJbaseUserSession userSession) {
		// AdditionalInfoの作成
		addition = new HashMap<String, String>();
		addition.put("SN2_AUDITLOG_ADD_LOGTYPE", "USER");
		addition.put("SN2_AUDITLOG_ADD_USER", userSession.getUserName());
		addition.put("SN2_AUDITLOG_ADD_HOST", SJcSessionUty.getIPAddress(userSession));
		addition.put("SN2_AUDITLOG_ADD_LOGID", Integer
				.toString(userSession.getSessionIdentificationID().intValue()));

		// ログイン種別に応じた拡張IF種別IDを設定する
		String strExtIFID = null;
		// An "SVP" login gets extended interface ID 5; any other login type gets 4. A null login
		// type throws NullPointerException here.
		if (userSession.getLoginType().equals("SVP")) {
			strExtIFID = Integer.toString(5);
		} else {
			strExtIFID = Integer.toString(4);
		}
		addition.put("SN2_AUDITLOG_ADD_EXTIF", strExtIFID);
	}
	/**
	 * [method] Audit通常ログへの情報を設定内部で詰替えを行う.
	 *
	 * @return Audit通常ログ
	 */
	public SJcAuditLogApplyElemCon createElemCon() {

		SJcAuditLogApplyElemCon elemCon = new SJcAuditLogApplyElemCon();

		elemCon.setFunctionName(getFuncName());
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON",
				getOperationName());
		// Looks up the operation name under the "COMMON" function key; a missing entry leaves the
		// name null.
		String opeName = TitleGuideMap.get(key);
		elemCon.setOperationName(opeName);
		elemCon.setOperationParameter("");
		elemCon.setAdditionalInfo(addition);
		// Passes the detailAuth list built so far by setPrintData.
		elemCon.setAdtDetailList(detailAuth);
		elemCon.setOperationResult("Success");
		elemCon.setOperationErrorCode(null);
		elemCon.setStrNormalEnd("ADT_NORMAL_END"); // [=>]「通常終了」のキー
		elemCon.setStrError("ADT_ERROR"); // [=>]「異常終了」のキー
		elemCon.setFooter(getFooter());

		return elemCon;
	}
	/**
	 * [method] サブプログラム位置付けのAuditログへの情報を設定する。
	 *
	 * @return サブプログラムログ
	 */
	public SJcAuditLogSubApplyElemCon createElemCon_Sub() {

		// サブプログラムログ 個別情報を積むためのオブジェクトです、概ね通常ログと同じ情報と考えてください
		SJcAuditLogSubApplyElemCon elemCon_Sub = new SJcAuditLogSubApplyElemCon();

		elemCon_Sub.setFunctionName(getFuncName());
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON",
				getOperationName());
		// Uses the same "COMMON" lookup as createElemCon, so both elements carry the same
		// operation name.
		String opeName = TitleGuideMap.get(key);
		elemCon_Sub.setOperationName(opeName);
		elemCon_Sub.setOperationParameter("");
		elemCon_Sub.setAdditionalInfo(addition);
		elemCon_Sub.setAdtDetailList(detailAuth);
		elemCon_Sub.setOperationResult("Success");
		elemCon_Sub.setOperationErrorCode(null);
		elemCon_Sub.setStrNormalEnd("ADT_NORMAL_END"); // [=>]
																	// 「通常終了」のキー
		elemCon_Sub.setStrError("ADT_ERROR"); // [=>] 「異常終了」のキー
		elemCon_Sub.setFooter(getFooter());

		return elemCon_Sub;
	}
	/**
	 * [method] 表示する行のタイトル、値を構築 初期化処理を行う.
	 *
	 * @param info
	 *            出力対象の情報
	 */
	public void setPrintData(Object info) {
		List<String> keyList = getHedKeyList();
		List<List<String>> dataList = getDetailData(info);
		// Holds only as many head keys as the first row has values. For example, head keys [A, B,
		// C] and a first row of two values give [A, B].
		List<String> wkKeyList = new ArrayList<String>();
		if (dataList != null && dataList.size() > 0) {
			List<String> data = dataList.get(0);
			for (int i = 0; i < data.size(); i++) {
				wkKeyList.add(keyList.get(i));
			}
		}

		// Each row becomes one detail record. An empty list from getDetailData adds nothing, and
		// repeated calls keep appending to detailAuth.
		for (int i = 0; i < dataList.size(); i++) {
			List<String> data = dataList.get(i);
			// SJctr***AuditLogData例えば、裏ではHashMapを持っている つまりkeyにvalueを入れることができる
			SJctrDefaultAuditLogData adtData = new SJctrDefaultAuditLogData();
			adtData.setKeys(wkKeyList);
			adtData.setScrID(new ArrayList<String>(0)); // setTitle()のまえに設定する

			for (int j = 0; j < data.size(); j++) {

				// Column j of a row pairs with row j of getHeadKey: entry 0 is the function key
				// for the title lookup and entry 1 is both the guidance key and the record key. A
				// row longer than the head key array throws an index exception.
				String strKey = getHeadKey()[j][1];
				String strHead = getTitleGuidance(getHeadKey()[j][0], getHeadKey()[j][1]);
				String strValue = data.get(j);
				// キーに対してタイトルと値を格納する
				adtData.setTitle(strKey, strHead);
				adtData.setValue(strKey, strValue);
			}
			detailAuth.add(adtData);
		}
	}
	/**
	 * Collects entry 1 of each head key row; a null or empty head key array gives an empty list.
	 */
	private List<String> getHedKeyList(){
		List<String> rtn = new ArrayList<>();

		// ヘッダーキーの一覧を作成する
		if ( getHeadKey() != null && getHeadKey().length > 0) {
			for ( int index = 0; index < getHeadKey().length; index++){
				String key = getHeadKey()[index][1];
				rtn.add(key);
			}
		}
		return rtn;
	}

	 /**
	  * The default gives no rows, so setPrintData records nothing unless a subclass overrides this
	  * method.
	  */
	 protected List<List<String>> getDetailData(Object info){
		 // サブクラスでinfoをCastして目的のデータを取ってくる。
		 return new ArrayList<>();
	 }
	/**
	 * [method] 抽出件数を取得する.
	 *
	 * @return 抽出件数
	 */
	private String getFooter() {
		// The footer text comes from the "COMMON" guidance entry named by getNumOfName and is null
		// when that key is missing.
		String key = SJctrGuidanceOfLangType.makeGuidanceKey("COMMON",
				getNumOfName());
		return TitleGuideMap.get(key);
	}
	/**
	 * [method] キーに対する対応した名前を取得.
	 *
	 * @param strFuncKey
	 *            機能キー
	 * @param strGuidKey
	 *            ガイダンスキー
	 *
	 * @return 名前の取得
	 */
	protected String getDataGuidance(String strFuncKey, String strGuidKey) {
		String key = SJctrGuidanceOfLangType.makeGuidanceKey(strFuncKey,
				strGuidKey);
		String rtn = "";
		// Returns "" only when the map itself is null; a key missing from the map gives null.
		if(DataGuideMap != null){
			rtn = DataGuideMap.get(key);
		}
		return rtn;
	}
	/**
	 * [method] キーに対する対応したタイトルを取得.
	 *
	 * @param strFunkKey
	 *            機能キー
	 * @param strGuidKey
	 *            ガイダンスキー
	 *
	 * @return 対応したタイトル
	 */
	private String getTitleGuidance(String strFunkKey, String strGuidKey) {
		String key = SJctrGuidanceOfLangType.makeGuidanceKey(strFunkKey,
				strGuidKey);
		String rtn = "";
		// Same rule as getDataGuidance, but over the title map that holds the base and head
		// guidance.
		if(TitleGuideMap != null){
			rtn = TitleGuideMap.get(key);
		}
		return rtn;
	}

	public Map<String, String> getTitleGuideMap() {
		return TitleGuideMap;
	}

	public void setTitleGuideMap(Map<String, String> titleGuideMap) {
		TitleGuideMap = titleGuideMap;
	}

	public Map<String, String> getDataGuideMap() {
		return DataGuideMap;
	}

	public void setDataGuideMap(Map<String, String> dataGuideMap) {
		DataGuideMap = dataGuideMap;
	}

	public HashMap<String, String> getAddition() {
		return addition;
	}

	public void setAddition(HashMap<String, String> addition) {
		this.addition = addition;
	}

}
