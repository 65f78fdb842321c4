package lanvivan.client.mrcf;

/**
 * History tab of the local copy for mainframe (HMRCF): the history panel of the open local copy
 * on the mainframe controller, whose start kind 0 selects the mainframe histories.
 */
public class RJMrcfHistBase extends RJOMrcfHistBase {

	public RJMrcfHistBase(RJMrcfGetData dataCtrl) {
		super(dataCtrl);
	}
}
