package lanvivan.sn2.controller.wizard.replication.local.viewldevprop;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Whether the LDEV properties of a TI P-VOL may be viewed: no more than any user may.
 */
public class SJctrViewLdevPropAuthorize extends SJctrDefaultAuthorize {
}
