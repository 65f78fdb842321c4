/*
 * A WWN as bytes and as a string, with a nickname that can be read and set.
 */
package lanvivan.common;

public interface Robj_interface_RJiWWN {

	public byte[] getByWWN();

	public String getStringWWN();

	public String getStrWWNNickName();

	public void setStrWWNNickName(String strWWNNickName);
}
