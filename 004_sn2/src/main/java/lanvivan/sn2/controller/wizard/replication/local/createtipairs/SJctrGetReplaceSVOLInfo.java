package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

/**
 * Key of the confirm data of the create TI pairs wizard that holds the S-VOLs whose mapping is
 * replaced by another P-VOL. Only its name is used.
 */
public class SJctrGetReplaceSVOLInfo {
}
