package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 機能 : <BR>
 *     表示文字列を作るユーティリティの基底クラスです。<BR>
 *     データチェンジテーブル、ガイダンス、メッセージを保持します。<BR>
 */
public class SJctrStringUtility {

	/** データチェンジテーブル */
	protected SJmoDataChange dataChange;
	/** ガイダンス */
	protected SJcGuidanceHandleInterface guidanceHandle;
	/** メッセージ */
	protected SJcMessageHandleInterface messageHandle;

	public SJctrStringUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		this.dataChange = dc;
		this.guidanceHandle = ghi;
		this.messageHandle = mgi;
	}

	/**
	 * 機能 : <BR>
	 *     同じ内容の表示文字列を1つのインスタンスで共有します。<BR>
	 * @param key 表示文字列
	 * @param map キャッシュ
	 * @return キャッシュ済みの文字列(なければ key)
	 */
	protected static synchronized String getCache(String key, WeakHashMap<String, WeakReference<String>> map) {
		if (key == null) {
			return null;
		}
		WeakReference<String> ref = map.get(key);
		String ret = (ref == null) ? null : ref.get();
		if (ret == null) {
			map.put(key, new WeakReference<String>(key));
			ret = key;
		}
		return ret;
	}
}
