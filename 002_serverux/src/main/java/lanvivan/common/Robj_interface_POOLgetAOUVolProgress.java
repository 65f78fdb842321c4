/*
 * An LDEV address only; it declares nothing beyond Robj_interface_RJiLDEVIndex.
 */
package lanvivan.common;

public interface Robj_interface_POOLgetAOUVolProgress extends Robj_interface_RJiLDEVIndex {
}
