package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;

/**
 * Whether the remove secondary volumes action of the TI tabs may be used: the thin image pairs need
 * the licences of creating them.
 */
public class SJctrRemoveSecondaryVolumesAuthorize extends SJctrCreateTIPairsAuthorize {
}
