/*
 * Adds nothing to the SUx detail; it is one more type name in the chain Detail, Sx, SUx, 3, 5.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVInfoDetail3 extends Robj_interface_RJiLDEVInfoDetailSUx {
}
