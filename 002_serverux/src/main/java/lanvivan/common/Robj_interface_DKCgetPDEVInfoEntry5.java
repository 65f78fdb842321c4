/*
 * No methods declared; implementing classes gain only this type.
 */
package lanvivan.common;

public interface Robj_interface_DKCgetPDEVInfoEntry5 {
}
