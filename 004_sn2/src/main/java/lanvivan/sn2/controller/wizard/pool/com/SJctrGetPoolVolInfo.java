package lanvivan.sn2.controller.wizard.pool.com;

/**
 * Key class of the pool volume information (SJmoPoolVolInfo) that the pool tables keep as basic
 * data (SJctrPoolUtility.KEY_CLASS_POOLVOL_INFO).
 */
public class SJctrGetPoolVolInfo {
}
