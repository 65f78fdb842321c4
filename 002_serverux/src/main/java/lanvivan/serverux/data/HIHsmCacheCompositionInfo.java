package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_HIHsmCacheCompositionInfo;

/**
 * The caches.
 */
public class HIHsmCacheCompositionInfo extends HIHsmCompositionInfoBase implements Robj_interface_HIHsmCacheCompositionInfo {
}
