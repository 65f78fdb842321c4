package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RSGgetRsgEx;

/**
 * One resource group, as the extended reply delivers it.
 */
public class RSGgetRsgEx extends RSGgetRsg implements Robj_interface_RSGgetRsgEx {
}
