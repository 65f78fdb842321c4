package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

/**
 * Key of the basic data of the P-VOL table of the create TI pairs wizard that holds the pool of
 * each P-VOL: a list of one map from the LDEV index key to the pool name information. Only its name
 * is used.
 */
public class SJctrGetTIPVolPoolNameInfo {
}
