/*
 * Receives a TableSortedEvent each time a table reports that it was sorted.
 */
package lanvivan.client.openldevguard.com;

import java.util.EventListener;

/**
 * テーブルのソートを受け取るリスナーです。
 */
public interface TableSortedListener extends EventListener {
	void tableSorted(TableSortedEvent e);
}
