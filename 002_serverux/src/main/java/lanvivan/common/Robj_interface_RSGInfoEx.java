/*
 * An RSG's int ID and nickname.
 */
package lanvivan.common;

public interface Robj_interface_RSGInfoEx {

	public int getRsgId();

	public String getNickname();
}
