package lanvivan.sn2.com.utility.account;

/**
 * Authorities of a logged-in user: for each of the user's groups its name, role bitmap and
 * resource group map, and their union. A role bitmap is text of '0' and '1', one character a
 * bit; a resource group map has a flag for each resource group ID.
 */
public class SJcRoleResourceContainer {

	private String[] grpName;
	private String[] authBit;
	private boolean[][] rsrcMap;
	private String allAuthBit = "";
	private boolean[] allRsrcMap = new boolean[0];
	private boolean allRsrcFlg = false;

	/**
	 * @param num number of groups
	 */
	public SJcRoleResourceContainer(int num) {
		grpName = new String[num];
		authBit = new String[num];
		rsrcMap = new boolean[num][];
	}

	public void setGrpName(int index, String name) {
		grpName[index] = name;
	}

	public void setAuthBit(int index, String bitmap) {
		authBit[index] = bitmap;
	}

	public void setRsrcMap(int index, boolean[] map) {
		rsrcMap[index] = map;
	}

	public void setAllAuthBit(String bitmap) {
		allAuthBit = bitmap;
	}

	public void setAllRsrcMap(boolean[] map) {
		allRsrcMap = map;
	}

	public void setAllRsrcFlg(boolean flg) {
		allRsrcFlg = flg;
	}

	/**
	 * @return the union of the groups' resource group maps, a flag for each resource group ID
	 */
	public boolean[] getResourceGroup() {
		return allRsrcMap;
	}

	/**
	 * @param role bit number of the authority
	 * @return true when one of the user's roles has it
	 */
	public boolean checkAuthority(int role) {
		return 0 <= role && role < allAuthBit.length() && allAuthBit.charAt(role) == '1';
	}

	/**
	 * @return true when the user may use every resource group
	 */
	public boolean checkAllResourceGroup() {
		return allRsrcFlg;
	}
}
