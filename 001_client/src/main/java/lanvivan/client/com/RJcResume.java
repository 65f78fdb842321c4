package lanvivan.client.com;

import java.util.HashMap;

/**
 * RJcResumeクラス<p>
 *
 * パラメータ名とそのパラメータ値との組み合わせを<br>
 * HashMapを用いて保持するクラスです。<br>
 *
 */
public class RJcResume {

	/**
	 * パラメータを保持するMap
	 */
	protected HashMap mResumeData;

	/**
	 * コンストラクタ<br>
	 *
	 * HashMapが渡された場合はそのまま使用し、それ以外の場合は空のHashMapを用意します。<br>
	 *
	 * @param objResumeData 保持するHashMap
	 */
	public RJcResume(Object objResumeData){
		// Only a HashMap is adopted, and by reference, so later puts show up in the caller's map;
		// anything else, null included, starts empty.
		if (objResumeData instanceof HashMap){
			mResumeData = (HashMap)objResumeData;
		}else{
			mResumeData = new HashMap();
		}
	}

	/**
	 * レジュームにパラメータと設定値を登録する
	 *
	 * @param param パラメータ名
	 * @param value 設定値
	 */
	public void putParam(String param, String value){
		mResumeData.put(param,value);
	}

	/**
	 * レジュームに登録されたパラメータ名からその設定値を取得する
	 *
	 * @param param パラメータ名
	 * @return レジュームから読み込んだ設定値（文字列でない場合はnull）
	 */
	public String getParam(String param){
		String ans = null;
		Object obj = mResumeData.get(param);
		// Values that are not strings, or missing keys, come back as null.
		if (obj instanceof String){
			ans = (String)obj;
		}

		return ans;
	}

	/**
	 * Returns the live backing map itself, not a copy.
	 */
	public Object getPrivatePolicy() {
		return this.mResumeData;
	}
}
