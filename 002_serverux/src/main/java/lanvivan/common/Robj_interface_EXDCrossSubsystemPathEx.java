/*
 * Adds no methods to Robj_interface_EXDCrossSubsystemPath and keeps the same two getters under a
 * new type name.
 */
package lanvivan.common;

public interface Robj_interface_EXDCrossSubsystemPathEx extends Robj_interface_EXDCrossSubsystemPath {
}
