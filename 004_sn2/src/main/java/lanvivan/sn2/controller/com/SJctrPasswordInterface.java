package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

/**
 * Controller that asks for the password again before it goes on ("DISABLE": no password).
 */
public interface SJctrPasswordInterface {
	public String getPassId();

	public boolean hasPassDetailId();

	public short getPassDetailId();

	public String getPassGuidanceId();

	public Integer getPassIconId();

	public void setPassCheckResult(SJcException e);

	public List<SJctrRelatedDispDataObject> getUpdateDispInfo();
}
