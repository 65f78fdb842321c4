package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;

/**
 * Whether the delete pairs action of the TI tabs (snapshot groups, TI P-VOLs) may be used: the thin
 * image pairs need the licences of creating them.
 */
public class SJctrDeletePairsAuthorize extends SJctrCreateTIPairsAuthorize {
}
