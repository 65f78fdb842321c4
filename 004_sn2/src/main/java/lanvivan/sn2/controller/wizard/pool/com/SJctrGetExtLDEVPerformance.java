package lanvivan.sn2.controller.wizard.pool.com;

/**
 * Key class of the performance chosen for external volumes (maps of LDEV to performance) that the
 * pool tables keep as basic data (SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE).
 */
public class SJctrGetExtLDEVPerformance {
}
