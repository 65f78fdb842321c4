package lanvivan.sn2.base.session.inf;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Request system of a user session, named in the file of SN_Base_UserRequestSystemFile: it
 * answers the requests the session posts to it.
 */
public interface SJbaseUserCtrInterface {

	public void initialize(SJbaseUserSessionInterface session) throws SJcException;

	public SJctrRequestDataObject post(SJctrRequestDataObject requestData) throws Exception;

	public void finish() throws SJcException;
}
