package lanvivan.client.openldevguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.dctl.RJODGDApplyEndListener;
import lanvivan.client.openldevguard.dctl.RJODGDDataControl;
import lanvivan.client.openldevguard.dctl.RJODGDLdev;

import org.junit.Test;

/** Data retention (c39): an open volume made read-only for a term through its data control. */
public class OpenLdevGuardTest {

	@Test
	public void setsRetentionOfVolume() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJODGDDataControl guard = new RJODGDDataControl(dc);
		guard.initStructure();
		guard.getEquipCuList(0, 0);
		RJODGDLdev ldev = guard.getLdevs(0)[1];
		assertEquals(1, ldev.getLdev());
		ldev.setGuard((byte) 0x82);
		ldev.setRetentionTerm(30);
		final LinkedBlockingQueue<Boolean> end = new LinkedBlockingQueue<Boolean>();
		guard.addApplyEndListener(new RJODGDApplyEndListener() {
			public void applyProcessFinished(boolean bComplete, RJDataMsg message) {
				end.add(Boolean.valueOf(bComplete));
			}
		});
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			guard.applyStart();
			assertEquals(Boolean.TRUE, end.poll(60, TimeUnit.SECONDS));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		guard.updateData();
		ldev = guard.getLdevs(0)[1];
		assertEquals((byte) 0x82, ldev.getGuard());
		assertEquals(30, ldev.getRetentionTerm());
	}
}
