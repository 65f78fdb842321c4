/*
 * Adds nothing to the four device setters it extends.
 */
package lanvivan.common;

public interface Robj_interface_RJSetGettingParamDeviceEx extends Robj_interface_RJSetGettingParamDevice {
}
