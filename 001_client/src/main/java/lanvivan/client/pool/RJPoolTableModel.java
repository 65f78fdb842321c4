/*
 * Pool table model with no column definitions of its own; beginSetting nulls every entry's COLOR
 * value before the inherited setup, so colors from an earlier fill do not carry over.
 */
package lanvivan.client.pool;

import java.util.Enumeration;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaDataModelEntry;

public class RJPoolTableModel extends RJcTableModel implements RJPoolGuideDef {
	public RJPoolTableModel(Object session) {
		super();
	}

	protected void defineTable() { }
	
	public void beginSetting() {
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((RJaDataModelEntry) e.nextElement()).put("COLOR", null);
		}
		super.beginSetting();
	}
}
