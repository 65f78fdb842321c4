/*
 * Keeps the pending PresetData entries for one kind of change. Entries live in a HashMap keyed by
 * toString, with a parallel key list that preserves registration order for getAllEntry. The first
 * entry into an empty manager fixes the class, operation and maximum count that canEntry checks
 * for later adds, and emptying the manager clears them. Listeners get update(1) when an add starts
 * from empty and update(2) whenever a removal leaves the manager empty.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
* <H2>
* プリセットされるデータを管理するクラス<br>
* </H2>
*/
public class PresetManager implements Singleton{

	private static final String LOG_NAME = "PresetManager";

	// オペレーション操作
	protected int mEntryOperation = PresetData.OP_NO_OPERATION;

	// プリセットデータ
	private HashMap m_preset_list = new HashMap();

	// プリセットキーリスト
	private ArrayList m_preset_key_list = new ArrayList();

	// エントリー可能クラス
	protected Class mEntryClass = null;

	// エントリー最大数
	protected int mMaxEntry = 0;

	// イベントリスナー
	private ArrayList m_event_listeners = new ArrayList();
	
	/**
	 * Package-private; the shared instance comes from getInstance.
	 */
	PresetManager(){
	}
	
	//////////// start Singleton /////////////
	
	public static PresetManager getInstance() {
		return (PresetManager) SingletonManager
				.getInstance(PresetManager.class);
	}

	public void destroy() {

	}

	//////////////////////end Singleton //////////////////////////////
	
	/**
	 * 指定された設定登録情報を登録する。<br>
	 * 登録されたリストの中で同一クラス、かつ同一のキーに関する登録は1つだけ
	 * 
	 * @param entry 設定情報
	 * @param operation 操作
	 * @return 登録に成功した場合は true 同様のエントリーは取り消す
	 */
	public boolean add(PresetData entry, int operation) {

		boolean ret = false;

		// Checked before any duplicate is removed, so once the limit is reached even replacing an
		// existing key is refused; for example, limit 3 with 3 entries rejects an entry whose key
		// already exists.
		if (!canEntry(entry.getClass(), operation)) {
			return ret;
		}

		// エントリーするkeyが同じ場合は、一度削除
		Object key = createKey(entry);

		if (m_preset_list.containsKey(key)) {
			// Replacing the only entry empties the map, which resets class, operation and limit
			// and fires update(2); change_operation is then true, so they are set again and
			// update(1) follows.
			this.remove(entry);
		}

		// エントリーイベントを知らせる
		entry.enterPreset();

		boolean change_operation = this.m_preset_list.isEmpty();

		// 同じエントリークリアの場合のみクリアできるように属性を記憶
		// 最初のエントリー時に記憶
		if (change_operation) {
			mEntryClass = entry.getClass();
			mEntryOperation = operation;
			mMaxEntry = entry.maxEntry();
		}
		m_preset_list.put(key, entry);

		// HashMapでは登録順が保たれないので、
		// 独自にキー値を登録順に記憶する
		this.m_preset_key_list.add(key);

		// 状態変更
		if (change_operation) {
			this.updatePresetEvent(1);
		}

		ret = true;
		return ret;
	}

	/**
	 * リストに登録された情報のうち、指定された情報と等しい情報を削除します。
	 * 
	 * @param entry
	 *            設定情報
	 */
	public void remove(PresetData entry) {
		if (entry == null) {
			return;
		}

		Object key = createKey(entry);
		PresetData obj = (PresetData) m_preset_list.remove(key);
		if (obj != null) {
			// ArrayList.remove(Object) drops the first equal key, matching the single map entry
			// for that key.
			m_preset_key_list.remove(key);
			obj.removePreset();
		}

		// Runs even when nothing was removed, so calling remove on an empty manager fires
		// update(2) again.
		if (m_preset_list.isEmpty()) {
			mEntryClass = null;
			mEntryOperation = PresetData.OP_NO_OPERATION;
			mMaxEntry = 0;

			this.updatePresetEvent(2);

		}
	}

	public void remove(PresetData[] entry) {

		if (entry == null) {
			return;
		}

		// Holds only keys actually removed from the map; nulls and keys already gone, including a
		// repeat of one earlier in the array, are skipped.
		ArrayList key_list = new ArrayList(entry.length);
		for (int i = 0; i < entry.length; i++) {
			if (entry[i] == null) {
				continue;
			}

			// 削除
			Object key = createKey(entry[i]);
			PresetData obj = (PresetData) m_preset_list.remove(key);
			if (obj != null) {
				key_list.add(key);
				obj.removePreset();
			}
		}

		// 実体のリストに対する index で更新
		if (!key_list.isEmpty()) {

			// 削除キーから index を引くためのマップ
			TreeMap index_map = new TreeMap();
			// Maps each key to its position; keys are toString results, so the TreeMap orders them
			// as strings.
			for (int i = 0; i < m_preset_key_list.size(); i++) {
				Object key = m_preset_key_list.get(i);
				Integer index = Integer.valueOf(i);
				index_map.put(key, index);
			}

			// 削除キーの index を取得
			ArrayList index_list = new ArrayList(key_list.size());
			for (int i = 0; i < key_list.size(); i++) {
				Object key = key_list.get(i);
				Object index = index_map.get(key);
				index_list.add(index);
			}

			// index で昇順ソート
			Collections.sort(index_list);

			// index 変化しないように後ろから削除
			for (int i = index_list.size() - 1; i >= 0; i--) {
				// Removing from the highest index down keeps lower indexes valid; for keys
				// [a,b,c,d] with b and d removed, index 3 then index 1 is removed, leaving [a,c].
				int index = ((Integer) index_list.get(i)).intValue();
				m_preset_key_list.remove(index);
			}
		}

		if (m_preset_list.isEmpty()) {
			mEntryClass = null;
			mEntryOperation = PresetData.OP_NO_OPERATION;
			mMaxEntry = 0;

			this.updatePresetEvent(2);

		}
	}

	/**
	 * 登録された設定情報をすべて削除します。
	 */
	public void removeAll() {

		// removePreset is called on every entry before the collections are cleared, and update(2)
		// fires even if the manager was already empty.
		Collection list = this.m_preset_list.values();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			PresetData obj = (PresetData) iterator.next();
			obj.removePreset();
		}

		m_preset_list.clear();
		m_preset_key_list.clear();

		mEntryClass = null;
		mEntryOperation = PresetData.OP_NO_OPERATION;
		mMaxEntry = 0;

		this.updatePresetEvent(2);
	}

	/**
	 * 登録された設定情報を取得します。
	 * 
	 * @return プリセット情報
	 */
	public Collection getAllEntry() {

		// A new list in registration order, so callers can change the manager while iterating over
		// it.
		ArrayList plist = new ArrayList(m_preset_list.size());

		// キーリストの登録順に取得する
		Iterator it = m_preset_key_list.iterator();
		while (it.hasNext()) {
			Object key = it.next();
			plist.add(m_preset_list.get(key));
		}
		return plist;
	}

	/**
	 * 現在エントリーされているデータのエントリークラスを返す
	 * 
	 * @return 現在保持しているエントリーのクラス
	 */
	public Class getEntryClass() {
		return mEntryClass;
	}

	/**
	 * 現在エントリーされている操作
	 * 
	 * @return 現在エントリーされている操作
	 */
	public int getEntryOperation() {
		return mEntryOperation;
	}

	/**
	 * 指定されたクラスをエントリー可能かを返す <br>
	 * (nullが渡された場合か，エントリークラスが不整合の場合は false を返す)
	 * 
	 * @param clazs
	 *            同一クラスでなければエントリーさせない
	 * @param operation
	 *            エントリーを許可する操作
	 * @return 指定されたエントリーが可能かどうか
	 */
	public boolean canEntry(Class clazs, int operation) {
		boolean ret = false;

		if (clazs == null) {
			return ret;
		}

		// Rejects any class that is not PresetData.
		if (!PresetData.class.isAssignableFrom(clazs)) {
			return ret;
		}

		// After the first entry, only the exact same class (not a subclass) with the same
		// operation is accepted, and when the limit is above 0 the count must be below it; 0 means
		// no limit.
		if (this.mEntryClass != null) {
			// 既にエントリー済み
			ret = clazs.equals(mEntryClass) & mEntryOperation == operation;

			if (mMaxEntry > 0) {
				// エントリー最大数の確認
				ret = ret & (m_preset_list.size() < mMaxEntry);
			}
		} else {
			// エントリー可能
			ret = true;
		}

		return ret;
	}

	/**
	 * プリセットマネージャからのイベント通知の受け口を追加する。
	 * 
	 * @param l
	 *            イベントリスナ
	 */
	public void addEventListener(PresetManagerEventListener l) {
		// 同一イベントリスナの埋め込みを避ける
		if (l != null && !this.m_event_listeners.contains(l)) {
			// Null and already registered listeners are ignored, so each listener gets an event
			// once.
			this.m_event_listeners.add(l);
		}
	}

	/**
	 * イベントリスナーを削除する，<br>
	 * 対象となるイベントリスナーが登録されていない場合は何もしない
	 * 
	 * @param l
	 *            イベントリスナ
	 */
	public void removeEventListener(PresetManagerEventListener l) {
		this.m_event_listeners.remove(l);
	}

	/**
	 * HashMapで管理するキー値を作る
	 * 
	 * @param preset
	 *            プリセットデータ
	 * @return 指定されたデータのキー値
	 */
	private static Object createKey(PresetData preset) {

		// Entries with equal toString share one slot, so adding one replaces the other.
		Object key = preset.toString();

		return key;
	}

	/**
	 * イベントリスナにイベントを通知 ArrayListで保持されているため<br>
	 * 登録されていないリスナーに対して処理が行われることは無い。
	 * 
	 */
	private void updatePresetEvent(int mode) {

		// Listeners are called in the order they were added.
		int size = this.m_event_listeners.size();
		for (int i = 0; i < size; i++) {
			((PresetManagerEventListener) this.m_event_listeners.get(i))
					.update(mode);
		}

	}
}
