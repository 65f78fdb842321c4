package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

/**
 * Sub-wizard resynchronizing TI pairs: the page SJctrResyncPairsDCForTI takes the selected pairs
 * as they are.
 */
public class SJctrResyncPairsSubWizardForTI extends SJctrResyncPairsSubWizard {

	@Override
	protected Class<?> getPageClass() {
		return SJctrResyncPairsDCForTI.class;
	}
}
