/*
 * LDEV address only, with no further methods.
 */
package lanvivan.common;

public interface Robj_interface_POOLgetAOUVolReservedPage extends Robj_interface_RJiLDEVIndex {
}
