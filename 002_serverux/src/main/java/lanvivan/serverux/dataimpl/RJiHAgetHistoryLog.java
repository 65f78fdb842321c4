/*
 * Serializable entry with no fields, so it carries no data of its own.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One history entry.
 */
public class RJiHAgetHistoryLog implements Serializable {

	public RJiHAgetHistoryLog() {
	}
}
