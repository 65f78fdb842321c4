package lanvivan.serverux.data;

import java.util.Objects;

/**
 * Rates of one PPC group; the empty name stands for the WWNs of no group. Records are equal when
 * their group names are.
 */
public class PPCGroupAbility extends PPCAbilityBase {

	public String strGroupName;

	public void setGroupName(String groupName) {
		strGroupName = groupName;
	}

	public String getGroupName() {
		return strGroupName;
	}

	public boolean equals(Object obj) {
		return obj instanceof PPCGroupAbility && Objects.equals(strGroupName, ((PPCGroupAbility) obj).strGroupName);
	}

	public int hashCode() {
		return Objects.hashCode(strGroupName);
	}
}
