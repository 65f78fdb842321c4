package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;

/**
 * Whether the resync pairs action of the TI tabs (snapshot groups, TI P-VOLs) may be used: the thin
 * image pairs need the licences of creating them.
 */
public class SJctrResyncPairsAuthorizeDependOnSsDisp extends SJctrCreateTIPairsAuthorize {
}
