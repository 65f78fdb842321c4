package lanvivan.serverux.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * One PPC group name. A group equals another with the same name, and also the name itself, which
 * is how the client tells its "Others" folder apart.
 */
public class PPCGroupInfo implements Serializable {

	public String strGroupName;

	public void setGroupName(String groupName) {
		strGroupName = groupName;
	}

	public String getGroupName() {
		return strGroupName;
	}

	public boolean equals(Object obj) {
		if (obj instanceof PPCGroupInfo) {
			obj = ((PPCGroupInfo) obj).strGroupName;
		}
		return obj instanceof String && obj.equals(strGroupName);
	}

	public int hashCode() {
		return Objects.hashCode(strGroupName);
	}
}
