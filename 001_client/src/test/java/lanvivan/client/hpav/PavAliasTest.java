/*
 * Checks a PAV alias assignment end to end. It counts the free volumes of CU 05 and puts the data
 * control into modify mode. It then sends one alias item for base LDEV 1 and applies it. Last, it
 * rereads the supplier and expects one fewer free volume and exactly one alias on that base.
 */
package lanvivan.client.hpav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPAVAliasItem;
import lanvivan.client.hpav.pav.RJPavDataSupplier;
import lanvivan.client.hpav.pav.RJPavLdevElement;
import lanvivan.serversx.data.RJiCUIndex;

import org.junit.Test;

/** Compatible PAV: a free alias of CU 05 assigned to base volume 05:01, and read back. */
public class PavAliasTest {

	@Test
	public void assignsFreeAliasToBase() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJPavDataSupplier supplier = new RJPavDataSupplier(dc);
		RJiCUIndex cu = new RJiCUIndex();
		cu.setCUIndex((short) 0, (short) 5);
		int iFree = supplier.getFreeVolumes(cu).size();
		dc.ChangeViewModify(1);
		// Every wait in these tests expects the two codes { 0, 0 } from waitEnd.
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			supplier.setPAVAlias(new ArrayList(Arrays.asList(new RJDataPAVAliasItem(0, 5, 17, 1))));
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			// The finally leaves modify mode even when the apply or its assertion fails.
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		// The supplier is reinitialised so the counts below come from a fresh read, not from the
		// read made before the apply.
		supplier.init();
		assertEquals(iFree - 1, supplier.getFreeVolumes(cu).size());
		RJPavLdevElement base = (RJPavLdevElement) supplier.getBaseVolumes(cu).get(1);
		assertEquals(1, base.getLDev());
		assertEquals(1, base.getAliasList().size());
	}
}
