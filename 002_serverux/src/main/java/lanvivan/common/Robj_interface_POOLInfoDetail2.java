/*
 * Adds nothing to Robj_interface_POOLInfoDetail; it offers the same getters under a second type
 * name.
 */
package lanvivan.common;

public interface Robj_interface_POOLInfoDetail2 extends Robj_interface_POOLInfoDetail {
}
