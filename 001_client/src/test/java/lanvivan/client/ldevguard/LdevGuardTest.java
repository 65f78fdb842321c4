package lanvivan.client.ldevguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ldevguard.dctl.ManageGuardStatus;
import lanvivan.client.ldevguard.dctl.RJDGDDataControl;
import lanvivan.client.ldevguard.dctl.RJDGDLdev;
import lanvivan.client.ldevguard.gui.RJDGDApplyEndListener;

import org.junit.Test;

/** LDEV Guard (c38): a mainframe volume made read-only through the guard's data control. */
public class LdevGuardTest {

	@Test
	public void makesVolumeReadOnly() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJDGDDataControl guard = new RJDGDDataControl(dc);
		guard.initStructure();
		guard.getEquipCuList(0, 0);
		RJDGDLdev ldev = guard.getLdevs(2)[0];
		assertEquals(0, ldev.getLdev());
		ldev.setGuard(ManageGuardStatus.GUARD_RO);
		final LinkedBlockingQueue<Boolean> end = new LinkedBlockingQueue<Boolean>();
		guard.addApplyEndListener(new RJDGDApplyEndListener() {
			public void applyEnd(boolean bComplete, RJDataMsg message) {
				end.offer(Boolean.valueOf(bComplete));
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
		assertEquals(ManageGuardStatus.GUARD_RO, guard.getLdevs(2)[0].getGuard());
	}
}
