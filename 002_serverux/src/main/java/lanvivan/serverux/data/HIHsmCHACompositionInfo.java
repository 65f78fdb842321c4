package lanvivan.serverux.data;

/**
 * The channel adapters of one cluster with the channel processors of each.
 */
public class HIHsmCHACompositionInfo extends HIHsmCompositionInfoBase {

	public HIHsmCHPCompositionInfo[] objChp = new HIHsmCHPCompositionInfo[0];

	public HIHsmCHPCompositionInfo getChp(int index) {
		return objChp[index];
	}
}
