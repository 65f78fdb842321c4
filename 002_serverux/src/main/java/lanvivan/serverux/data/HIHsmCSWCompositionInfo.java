package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_HIHsmCSWCompositionInfo;

/**
 * The cache switches.
 */
public class HIHsmCSWCompositionInfo extends HIHsmCompositionInfoBase implements Robj_interface_HIHsmCSWCompositionInfo {
}
