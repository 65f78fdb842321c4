package lanvivan.sn2.controller.wizard.replication.viewhistories;

/**
 * One history entry of the snapshot pairs (as the local copy entries, with the pool).
 */
public class SJctrViewHistoriesSsInfo extends SJctrViewHistoriesSiInfo {

	private static final long serialVersionUID = 1L;
}
