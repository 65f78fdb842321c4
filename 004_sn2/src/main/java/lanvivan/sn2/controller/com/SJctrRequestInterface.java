package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Receiver of the requests the front end posts to a display.
 */
public interface SJctrRequestInterface {
	public SJctrRequestDataObject post(SJctrRequestDataObject req) throws SJcException;

	public int getuId();
}
