/*
 * Converts an EXDPolicy to and from a text of "key=value" entries separated by newlines, and
 * builds the "EXDPolicy@<id>" resume key. toResumeParam writes each policy field in a fixed order
 * through setResumeParamForamt. parseEXDPolicy reads that text back by splitting it into lines,
 * then splitting each line at its first '='. The MappingStartLdev entry is the one special case:
 * it is written as the RJComUty display name and read by parseLDEVIndex, which accepts only three
 * colon-separated hexadecimal fields, so any other form is dropped on reading. All members are
 * static and only constants are shared.
 */
package lanvivan.client.exdevice.data;

import java.util.StringTokenizer;

import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDPolicy;

/**
 * ポリシー ⇔ resumeKey ポリシー
 */
public class EXDPolicyExchanger {
	/**
	 * resumeKey<br>
	 * "EXDPolicy@ポリシーID"
	 */
	public static final String RESUME_KEY_EXDPOLICY  = "EXDPolicy@";

	/* resume param パラメータ */
	private static final String PARAM_DELIMITERS       = "\n";
	/**
	 * Only the first '=' in a line splits key from value, so "NickName=a=b" gives the value "a=b".
	 * A value containing a newline, however, would be cut into separate entries on reading.
	 */
	private static final char   DATA_DELIMITERS        = '=';
	private static final String PARAM_POLICY_ID        = "PolicyID";
	private static final String PARAM_NICK_NAME        = "NickName";
	private static final String PARAM_ONE_TO_ONE_MODE  = "OneToOneMode";
	private static final String PARAM_CLPR             = "CLPR";
	private static final String PARAM_SLPR             = "SLPR";
	private static final String PARAM_CACHE_MODE       = "CacheMode";
	private static final String PARAM_INFLOW_CONTROL   = "InflowControl";
	private static final String PARAM_EXCEPT_OPENV     = "ExceptOpenV";
	private static final String PARAM_EMULATION_ID     = "EmulationID";
	private static final String PARAM_NUM_OF_LDEV_IN_PG     = "NumOfLdevInPG";
	private static final String PARAM_LDEV_MAPPING_INTERVAL = "LdevMappingInterval";
	private static final String PARAM_AUTO_DISCOVERY        = "AutoDiscovery";
	private static final String PARAM_MAPPING_START_LDEV    = "MappingStartLdev";
	private static final String PARAM_SLPR_LIMITED          = "SlprLimited";
	private static final String PARAM_LDEV_SIZE             = "LdevSize";

	//**************************************************
	// public
	//**************************************************

	/**
	 * 文字列からEXDExternalVolumeのポリシーに変換する
	 *
	 * @param        str	変換する文字列
	 * @return	EXDPolicy	取り出したポリシー
	 */
	public static EXDPolicy parseEXDPolicy(
		String str)  {

		// Any field whose key is absent from the text keeps whatever value EXDPolicy's constructor
		// gives it.
		EXDPolicy policy = new EXDPolicy();

		String key = null;
		String value = null;
		int delimiterPos;

		// StringTokenizer skips empty tokens, so blank lines and repeated newlines are ignored; an
		// empty string yields an untouched new policy.
		StringTokenizer token = new StringTokenizer(str, PARAM_DELIMITERS);

		// 全てのparam情報を処理する
		while (token.hasMoreTokens()) {

			// Reset for every entry so that a skipped line cannot reuse the previous key or value.
			key = null;
			value = null;

			// パラメータの取り出し
			String param = token.nextToken();
			// キーと値の境界を取る
			delimiterPos = param.indexOf(DATA_DELIMITERS);
			// delimiterPos が -1 の場合は処理しない
			if (delimiterPos == -1) {
				// Lines without '=' are ignored silently rather than treated as an error.
				continue;
			}
			// キーと値を取り出す
			key = param.substring(0, delimiterPos++);
			// The post-increment above moved delimiterPos past the '='. For "CLPR=5", '=' is at 4,
			// so the key is "CLPR" and the value is "5". "CLPR=" gives an empty value, which fails
			// parseShort and is skipped.
			value = param.substring(delimiterPos);

			// A NumberFormatException skips only this entry and leaves that field unchanged;
			// parsing then goes on with the next line. Unknown keys match no branch and are
			// ignored, and when a key repeats, the later line wins.
			try {
				// PolicyID：ポリシーID
				if (key.equals(PARAM_POLICY_ID)){
					policy.setPolicyID(Integer.parseInt(value));
				}
				// NickName：ポリシー名
				else if (key.equals(PARAM_NICK_NAME)){
					policy.setNickname(value);
				}
				// OneToOneMode : ボリューム単位バインド
				else if (key.equals(PARAM_ONE_TO_ONE_MODE)){
					// new Boolean(String) is true only for "true" in any letter case; any other
					// text gives false and never throws.
					policy.setOneToOneMode(new Boolean(value));
				}
				// CLPR : CLPR
				else if (key.equals(PARAM_CLPR)){
					// Decimal parse; values outside -32768..32767 throw and are skipped by the
					// catch below.
					policy.setCLPR(Short.parseShort(value));
				}
				// SLPR：SLPR
				else if (key.equals(PARAM_SLPR)){
					policy.setSLPR(Short.parseShort(value));
				}
				// CacheMode：キャッシュモード
				else if (key.equals(PARAM_CACHE_MODE)){
					policy.setCacheMode(new Boolean(value));
				}
				// InflowControl：I/O流量制　限
				else if (key.equals(PARAM_INFLOW_CONTROL)){
					policy.setInflowControl(new Boolean(value));
				}
				// ExceptOpenV：OpenV以外のエミュレーションタイプのイメージを作成する
				else if (key.equals(PARAM_EXCEPT_OPENV)){
					policy.setExceptOpenV(new Boolean(value));
				}
				// EmulationID：エミュレーションタイプID
				else if (key.equals(PARAM_EMULATION_ID)){
					policy.setEmulationId(Integer.parseInt(value));
				}
				// NumOfLdevInPG：UXイメージ作成時にPG内に作成するLDEV数
				else if (key.equals(PARAM_NUM_OF_LDEV_IN_PG)){
					policy.setNumOfLdevInPG(Integer.parseInt(value));
				}
				// LdevMappingInterval：LDEVマッピング間隔(0:設定なし)
				else if (key.equals(PARAM_LDEV_MAPPING_INTERVAL)){
					policy.setLdevMappingInterval(Integer.parseInt(value));
				}
				// AutoDiscovery：自動検出ボリュームの採用
				else if (key.equals(PARAM_AUTO_DISCOVERY)){
					policy.setAutoDiscovery(new Boolean(value));
				}
				// MappingStartLdev：マッピング開始ボリューム(ポリシー用)
				else if (key.equals(PARAM_MAPPING_START_LDEV)){
					// parseLDEVIndex returns null instead of throwing, so a malformed value leaves
					// the policy's start LDEV as it was.
					Robj_interface_RJiLDEVIndex ldev = parseLDEVIndex(value);
					if (ldev != null) {
						policy.setMappingStartLdev(ldev);
					}
				}
				// SlprLimited：LDEVマッピンク時のSLPR指定可否(ポリシー用)
				else if (key.equals(PARAM_SLPR_LIMITED)){
					policy.setSlprLimited(new Boolean(value));
				}
				// LdevSize：VM連動 LDEVサイズ
				else if (key.equals(PARAM_LDEV_SIZE)){
					policy.setLdevSize(Long.parseLong(value));
				}
			}
			catch (NumberFormatException ex) {
			}
		}
		return policy;
	}

	/**
	 * EXDExternalVolumeのポリシーを文字列に変換する
	 *
	 * @param     policy	ポリシー
	 * @return	String	変換した文字列
	 */
	public static String toResumeParam(
		EXDPolicy policy)
	{
		// Entries are written in a fixed order, but parseEXDPolicy matches by key, so the order
		// does not matter when reading.
		StringBuffer strParam = new StringBuffer();

		// PolicyID：ポリシーID
		setResumeParamForamt(strParam, PARAM_POLICY_ID,
			String.valueOf(policy.getPolicyID()));

		// NickName：ポリシー名
		setResumeParamForamt(strParam, PARAM_NICK_NAME,
			policy.getNickname());

		// OneToOneMode : ボリューム単位バインド
		setResumeParamForamt(strParam, PARAM_ONE_TO_ONE_MODE,
			String.valueOf(policy.getOneToOneMode()));

		// CLPR：CLPR
		setResumeParamForamt(strParam, PARAM_CLPR,
			String.valueOf(policy.getCLPR()));

		// SLPR：SLPR
		setResumeParamForamt(strParam, PARAM_SLPR,
			String.valueOf(policy.getSLPR()));

		// CacheMode：キャッシュモード
		setResumeParamForamt(strParam, PARAM_CACHE_MODE,
			String.valueOf(policy.getCacheMode()));

		// InflowControl：I/O流量制　限
		setResumeParamForamt(strParam, PARAM_INFLOW_CONTROL,
			String.valueOf(policy.getInflowControl()));

		// ExceptOpenV：OpenV以外のエミュレーションタイプのイメージを作成する
		setResumeParamForamt(strParam, PARAM_EXCEPT_OPENV,
			String.valueOf(policy.getExceptOpenV()));

		// EmulationID：エミュレーションタイプID
		setResumeParamForamt(strParam, PARAM_EMULATION_ID,
			String.valueOf(policy.getEmulationID()));

		// NumOfLdevInPG
		setResumeParamForamt(strParam, PARAM_NUM_OF_LDEV_IN_PG,
			String.valueOf(policy.getNumOfLdevInPG()));

		// LdevMappingInterval
		setResumeParamForamt(strParam, PARAM_LDEV_MAPPING_INTERVAL,
			String.valueOf(policy.getLdevMappingInterval()));

		// AutoDiscovery
		setResumeParamForamt(strParam, PARAM_AUTO_DISCOVERY,
			String.valueOf(policy.getAutoDiscovery()));

		// MappingStartLdev
		Robj_interface_RJiLDEVIndex ldevIndex = policy.getMappingStartLdev();
		// Computed before the null check; toLdevIndexValue itself returns null for a null index.
		String ldevVal = toLdevIndexValue(ldevIndex);
		// With no start LDEV, the entry is left out entirely rather than written with a null
		// value, so parsing later keeps the policy's default.
		if (ldevIndex != null) {
			setResumeParamForamt(strParam, PARAM_MAPPING_START_LDEV,
				ldevVal);
		}

		// SlprLimited
		setResumeParamForamt(strParam, PARAM_SLPR_LIMITED,
			String.valueOf(policy.getSlprLimited()));

		// LdevSize：VM連動 LDEVサイズ
		setResumeParamForamt(strParam, PARAM_LDEV_SIZE,
			String.valueOf(policy.getLdevSize()));

		// Entries are joined by single newlines with no leading or trailing newline, which is the
		// shape parseEXDPolicy splits on.
		return strParam.toString();
	}


	/**
	 * ResumeKeyを作成する.
	 * 
	 * @param     policy	EXDPolicy
	 * @return   ResumeKey
	 */
	public static String toResumeKey(
		EXDPolicy policy)
	{
		int policyID = policy.getPolicyID();

		// Only the ID goes into the key; for example, policy ID 12 gives "EXDPolicy@12".
		return ( new StringBuffer(RESUME_KEY_EXDPOLICY)
			.append(policyID).toString());
	}

	//**************************************************************************
	// private
	//**************************************************************************

	/**
	 * LDEVIndexを構築
	 * 
	 * @param str	ResumeParam パラメータ
	 * @return        RJiLDEVIndex(変換できない場合は null)
	 */
	private static Robj_interface_RJiLDEVIndex parseLDEVIndex(String str)
	{

		Robj_interface_RJiLDEVIndex index = null;

		try {

			// Fewer than three tokens makes nextToken throw NoSuchElementException, which the
			// catch turns into a null result. Tokens after the third are ignored.
			StringTokenizer token = new StringTokenizer(str, ":");

			short[] idx = new short[3];

			for (int i = 0; i < idx.length; i++) {
				// Each field is parsed as base 16 into a signed short, so "00:1A:2B" gives 0, 26
				// and 43. A field above 7FFF, or one that is not hexadecimal, throws, and the
				// whole result becomes null.
				idx[i] = Short.parseShort(token.nextToken(), 16);
			}

			// The index is created only after all three fields have parsed, so a partial failure
			// never returns a half-filled index.
			index = new RJiLDEVIndex();
			index.setLDEVIndex(idx[0], idx[1], idx[2]);
		}
		catch (Exception ex) {
		}

		return index;
	}

	/**
	 * LDEVIndexを表示名の文字列に変換する
	 * 
	 * @param index	RJiLDEVIndex
	 * @return        String  LDEVの表示名(index が null の場合は null)
	 */
	private static String toLdevIndexValue(
		Robj_interface_RJiLDEVIndex index)
	{

		String strLDEVIndex = null;

		if (index != null) {
			// The text comes from RJComUty's display name for the three index parts;
			// parseLDEVIndex reads it back only if it has the colon-separated hexadecimal form.
			strLDEVIndex = RJComUty.getLDEVDisplayName(
							index.getSLDKC(),
							index.getSCU(),
							index.getSLDEV());
		}
		
		return strLDEVIndex;
	}
	
	/**
	 * ポリシー用ResumeParamを設定する.
	 * 
	 * @param strParam StringBuffer
	 * @param key String
	 * @param value String
	 */
	private static void setResumeParamForamt(
		StringBuffer strParam, String key, String value)
	{
		// A delimiter is added only between entries, never before the first one.
		if (strParam.length() != 0) {
			strParam.append(PARAM_DELIMITERS);
		}
		strParam.append(key);
		strParam.append(DATA_DELIMITERS);
		strParam.append(value);
	}
}
