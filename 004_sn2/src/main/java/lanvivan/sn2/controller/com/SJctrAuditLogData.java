package lanvivan.sn2.controller.com;

import java.util.List;

/**
 * One detail line of an audit record: a title and a value per key.
 */
public interface SJctrAuditLogData {
	public List<String> getKeys();

	public String getTitle(String key);

	public String getValue(String key);
}
