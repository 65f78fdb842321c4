package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;

/**
 * Whether the view pair properties action of the TI P-VOL list may be used: the thin image pairs
 * need the licences of creating them.
 */
public class SJctrViewPairPropertiesAuthorize extends SJctrCreateTIPairsAuthorize {
}
