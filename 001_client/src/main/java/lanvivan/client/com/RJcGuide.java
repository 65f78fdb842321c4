/*
 * Loads tab-separated guidance lines into a static map that links "window/field" keys to entries
 * holding text and a color, and serves text and color lookups from that map for the whole client.
 * createGuide builds the map once through a throwaway instance: createGuidance, parse, split and
 * setRegistry turn each accepted line into an RJcGuideInfo, and replace substitutes earlier COMMON
 * entries into later lines during that pass. Lookups fall back to the COMMON window when the exact
 * key is missing. terminate clears the static map so that a later createGuide can rebuild it.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import lanvivan.serverux.data.ChangeDataOneLine;

//=================================================
// ボタン・ラベル・タイトルまわり情報収集クラス
//  ＜主な用途＞
//    ・基本的な情報の収集(ボタンのテキスト等)
//    ・基本的な情報の参照(ボタンのテキスト等)
//  ＜問題その他＞
//    ・色は必要に応じて実情に応じて調整すればよい
//=================================================
public class RJcGuide implements RJcAbsGuideConst
{
	/**
	 * Shared by every static lookup; stays null until an instance is constructed, and until then
	 * lookups return null.
	 */
	private static HashMap guidance = null;
	/**
	 * Maps a field name to its entry, for COMMON-window lines only; it is filled while parsing, so
	 * a marker can only reach COMMON entries from earlier lines.
	 */
	private        HashMap common   = new HashMap();


	//==============================   staticメソッド
	/***************************************
	 * guidance生成
	 * @param data
	 */
	public static void createGuide(ChangeDataOneLine[] data) {
		// Once the map is loaded, later calls are ignored even with different data, until
		// terminate resets it.
		if(guidance == null) {
			RJcGuide inst = new RJcGuide();
			inst.createGuidance(data);
		}
	}
	/***************************************
	 * 指定された「ウィンドウ名」「フィールド名」に
	 * 対応するテキストを取得
	 *
	 * @param  windName String 「ウィンドウ名」
	 * @param  fieldName String  「フィールド名」
	 * @return String テキスト
	 */
	public static String text(String windName, String fieldName) {
		return text(item(windName, fieldName));
	}
	/***************************************
	 * 指定されたUR情報アイテムに対応するテキストを取得
	 * @param itemStr UR情報アイテム
	 * @return テキスト
	 */
	public static String text(String itemStr) {
		String retStr = null;

		// 共通領域参照
		if(itemStr.indexOf("/".charAt(0)) < 0) {
			// A bare name such as "Ok" becomes "COMMON/Ok".
			itemStr = item("COMMON", itemStr);
		}

		// UR情報中から該当アイテムを抽出しテキストを取得
		if(guidance != null) {
			RJcGuideInfo inf = (RJcGuideInfo) guidance.get(itemStr);
			if(inf == null) {
				// 共通アイテムの絶対名参照処理
				int    wPos    = itemStr.indexOf("/".charAt(0));
				String inItem  = itemStr.substring(wPos + 1);
				String ciItem  = item("COMMON", inItem);
				inf = (RJcGuideInfo) guidance.get(ciItem);
			}
			if (inf != null) {
				retStr = inf.getText();
			}
		}
		return retStr;
	}

	/***************************************
	 * 指定された「ウィンドウ名」「フィールド名」に
	 * 対応する色を取得
	 * @param  windName String 「ウィンドウ名」
	 * @param  fieldName String 「フィールド名」
	 * @return Color 色
	 */
	public static Color color(String windName, String fieldName) {
		return color(item(windName, fieldName));
	}
	/***************************************
	 * 指定されたUR情報アイテムに対応する色を取得
	 * @param itemStr UR情報アイテム文字列
	 * @return 色
	 */
	public static Color color(String itemStr) {
		Color retClr = null;

		// 共通領域参照
		if(itemStr.indexOf("/".charAt(0)) < 0) {
			itemStr = item("COMMON", itemStr);
		}

		// UR情報中から該当アイテムを抽出し色を取得
		if(guidance != null) {
			RJcGuideInfo inf = (RJcGuideInfo) guidance.get(itemStr);
			if(inf == null) {
				// 共通アイテムの絶対名参照処理
				int    wPos    = itemStr.indexOf("/".charAt(0));
				String inItem  = itemStr.substring(wPos + 1);
				String ciItem  = item("COMMON", inItem);
				inf = (RJcGuideInfo) guidance.get(ciItem);
			}
			if(inf != null) {
				retClr = inf.getColor();
			}
		}
		return retClr;
	}
	/***************************************
	 * 指定された「ウィンドウ名」「要素名」に
	 * 対応するガイダンス情報を取得
	 *
	 * @param  windName String 「ウィンドウ名」
	 * @param  fieldName String  「フィールド名」
	 * @return RJcGuideInfo ガイダンス情報
	 */
	public static RJcGuideInfo getGuidance(String windName, String fieldName) {
		// Unlike text and color, this lookup has no COMMON fallback.
		return (RJcGuideInfo) guidance.get(item(windName, fieldName));
	}

	/***************************************
	 * ガイダンス情報を取得
	 * @return
	 */
	public static HashMap getMasterInfo() {
		return guidance;
	}

	/**
	 * 「ウィンドウ名」「フィールド名」の集合項目名を取得
	 * @param  windowName String 「ウィンドウ名」
	 * @param  fieldName String  「フィールド名」

	 * @return String 集合項目名
	 */
	public static String item(String windowName, String fieldName) {
		return (new StringBuffer()).append(windowName).append("/").
									append(fieldName).toString();
	}

	//============================ Instanceメソッド
	/***************************************
	 * コンストラクタ(RJcGuide)
	 */
	public RJcGuide() {
		// Replaces the static map, so constructing any instance discards all previously loaded
		// entries.
		guidance = new HashMap();
	}

	/***************************************
	 * ガイダンス情報を追加
	 * @param gArray ガイダンス配列 {キー, テキスト, 色}
	 */
	public void addGuidance(Object[][] gArray) {
		if(gArray == null) return;

		// ガイダンス配列を格納
		for(int i = 0; i < gArray.length; i++) {
			// Each row is {key, text, color} and the key must contain a slash; keys already
			// present are kept, so here the first registration wins, whereas setRegistry
			// overwrites.
			String itemStr = (String) gArray[i][0];
			RJcGuideInfo mInf = (RJcGuideInfo) guidance.get(itemStr);
			if(mInf == null) {
				int pos = itemStr.indexOf((int) '/');
				String windName = itemStr.substring(0, pos);
				String fieldName = itemStr.substring(pos+1);
				mInf = new RJcGuideInfo(windName, fieldName, (String) gArray[i][1],
					(Color) gArray[i][2]);
				guidance.put(gArray[i][0], mInf);
			}
		}
	}

	/**
	 * ガイダンス情報生成
	 * @param data ChangeDataOneLine[]
	 */
	public void createGuidance(ChangeDataOneLine[] data) {
		for(int i = 0; i < data.length; i++) {
			String line = data[i].strData;
			// Empty lines and lines starting with ';' are treated as comments.
			if (line.length() > 0 && (line.charAt(0) != ';')) {
				parse(line);
			}
		}
	}

	/**
	 * 読み込んだ定義ファイルの1 行の文字列を解析し、
	 * 各項目を個々の情報オブジェクトにセットする。
	 * @param line  String
	 */
	private void parse(String line) {
		String[] itemeArray = split(line, "\t"); // タブを区切り文字にトークンに分解
		// StringTokenizer skips empty tokens, so consecutive tabs count as one and an empty column
		// shifts the later ones; with the cap of eight tokens, only lines of exactly four columns
		// (window, field, text, color) are registered.
		if(itemeArray.length == 4) {
			// セット
			setRegistry(itemeArray[0], itemeArray[1], itemeArray[2], itemeArray[3]);
		}
   			// それ以外の行は無視
	}

	/**
	 * strの文字列をdelimにより区切ったString配列を作成する。
	 */
	private String[] split(String str, String delim) {
		ArrayList result = new ArrayList();
		StringTokenizer tokenizer = new StringTokenizer(str, delim);
		int max = 8;
		for(int i = 0; (tokenizer.hasMoreTokens()) && (i < max); i++) {
			result.add(tokenizer.nextToken());
		}
		return (String[])result.toArray(new String[0]);
	}

	/**
	 * 与えられたString型データをそれぞれ保守用オブジェクトにセットする。
	 */
	private void setRegistry(String winStr, String fldStr, String textStr, String colorStr) {
		// The leading '$' is removed, then markers are expanded unless the text is literally
		// "Don't set".
		if(textStr.charAt(0) == '$') {
			textStr = textStr.substring(1); // 先頭の$を除去
		}
		if(!textStr.equals("Don't set")) {
			textStr = replace(0, textStr);
		}
		if(colorStr.charAt(0) == '$') {
			colorStr = colorStr.substring(1); // 先頭の$を除去
		}
		Color clr = NO_COLOR;
		// Colors are three decimal components, e.g. "255,0,0" gives red; "ff,ff,ff" and any value
		// that does not split into three parts leave NO_COLOR, and components outside 0-255 make
		// the Color constructor throw.
		if(!colorStr.equals("ff,ff,ff")) {
			colorStr = replace(1, colorStr);
			String[] rgbs = split(colorStr, ",");
			if (rgbs.length == 3) {
				int[] crgb = new int[3];
				for(int i = 0; i < crgb.length; i++) {
					crgb[i] = Integer.parseInt(rgbs[i]);
				}
				clr = new Color(crgb[0], crgb[1], crgb[2]);
			}
		}
		RJcGuideInfo guideInfo = new RJcGuideInfo(winStr, fldStr, textStr, clr);

		// 検索用COMMON領域の作成
		if(guideInfo.getWindowName().equals("COMMON")) {
			// Registering COMMON lines here is what lets later lines refer to them by marker; the
			// entry is also stored in guidance under "COMMON/field".
			common.put(guideInfo.getFieldName(), guideInfo);
		}
		// 当該ガイドファイルで作成された項目の登録
		guidance.put(guideInfo.getItemString(), guideInfo);
	}

	/**
	 * 与えられたデータの共通領域置換えを行う
	 * @param type 0=文字列 1=色
	 * @param target
	 * @return
	 */
	private String replace(int type, String target) {
		int    pos  = -1;
		String ret  = target;

		// A marker is two backslash characters followed by a name of letters, digits and
		// underscores, ending at the first other character; e.g. if COMMON "Ok" holds the text OK,
		// the text \\Ok! becomes OK!.
		pos = ret.indexOf("\\\\");
		while(pos >= 0) {
			// 置換え対象文字列を取り出す
			int i;
			int end = ret.length();
			for(i = pos + 2; i < ret.length(); i++) {
				if ((!Character.isLetterOrDigit(ret.charAt(i))) &&
				   	(ret.charAt(i) != '_'))
				{
					end = i;
					break;
				}
			}

			// 置き換え文字列を取り出す
			String keyStr         = ret.substring(pos+2, end);
			// An unknown name gives null here, and the marker is then only removed.
			RJcGuideInfo inf   = (RJcGuideInfo) common.get(keyStr);
			// Type 0 inserts the entry's text and type 1 its color as "R,G,B", which setRegistry
			// then splits again.
			String replaceText    = (inf == null) ? null : 
									(type == 0 ? inf.getText():
												inf.getColorString());

			// 置き換え
			StringBuffer buf = new StringBuffer(ret);
			buf.delete(pos, end);
			if(replaceText != null) {
				buf.insert(pos, replaceText);
			}
			// The search restarts from the beginning of the rebuilt string, so inserted text is
			// scanned for markers as well.
			ret = buf.toString();

			// 次位置を検索
			pos = ret.indexOf("\\\\");
		}
		return ret;
	}

	/**
	 * クローズ処理
	 * 保持しているガイダンス情報を解放する。
	 */
	public void terminate() {
		// Lets the next createGuide rebuild the map; static lookups return null until then.
		guidance = null;
	}

}
