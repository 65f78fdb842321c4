/*
 * Carries the sorted model column and the kind of sort from a sorted table to its listeners,
 * unchanged after construction.
 */
package lanvivan.client.openldevguard.com;

import java.util.EventObject;

/**
 * テーブルがソートされたことを通知するイベントです。
 */
public class TableSortedEvent extends EventObject {

	/** ソートした列のインデックス(モデルの列) */
	private final int miSortIndex;
	/** ソートの種類（0: なし, 1: 昇順, 2: 降順） */
	private final int miSortKind;

	/**
	 * EventObject rejects a null source with IllegalArgumentException. The index and kind are
	 * stored as given, with no range check.
	 */
	public TableSortedEvent(final Object source, final int sortIndex, final int sortKind) {
		super(source);
		miSortIndex = sortIndex;
		miSortKind = sortKind;
	}

	public final int getSortIndex() {
		return miSortIndex;
	}

	public final int getSortKind() {
		return miSortKind;
	}
}
