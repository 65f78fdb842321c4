package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Action a data controller runs for one request code.
 */
public interface SJctrAction {
	public SJctrRequestDataObject execute(SJctrRequestDataObject req) throws SJcException;
}
