package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Priority entry of one port. Records are equal when their port IDs are.
 */
public class PPCPortPriorityInfo implements Serializable {

	public int iPortID;

	public void setPortID(int portID) {
		iPortID = portID;
	}

	public int getPortID() {
		return iPortID;
	}

	public boolean equals(Object obj) {
		return obj instanceof PPCPortPriorityInfo && ((PPCPortPriorityInfo) obj).iPortID == iPortID;
	}

	public int hashCode() {
		return iPortID;
	}
}
