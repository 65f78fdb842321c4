package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;

/**
 * Whether the view pair sync rate action of the TI lists (snapshot groups, TI P-VOLs) may be
 * used: the thin image pairs need the licences of creating them.
 */
public class SJctrViewPairSyncRateDialogAuthorize extends SJctrCreateTIPairsAuthorize {
}
