package lanvivan.client.ldevguard.gui;

import lanvivan.client.data.RJDataMsg;

/**
 * Receives the end of an apply: whether it completed, and the message to show.
 */
public interface RJDGDApplyEndListener {

	void applyEnd(boolean completeFlag, RJDataMsg message);
}
