package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;

/**
 * Whether the assign secondary volumes action of the TI tabs may be used: the thin image pairs need
 * the licences of creating them.
 */
public class SJctrAssignSVolAuthorize extends SJctrCreateTIPairsAuthorize {
}
