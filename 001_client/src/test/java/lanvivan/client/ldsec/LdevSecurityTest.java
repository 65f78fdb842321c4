package lanvivan.client.ldsec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;

import org.junit.Test;

/** LDEV security (c40): a security group disabled through the window's data control, and read back. */
public class LdevSecurityTest {

	@Test
	public void disablesSecurityGroup() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJLdSecDataCtrl ctrl = read(dc);
		ctrl.getSecurityGrp("SG-01").iEnable = 0;
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			assertEquals(0, ctrl.ApplyStart());
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		assertEquals(0, read(dc).getSecurityGrp("SG-01").iEnable);
	}

	private static RJLdSecDataCtrl read(RJDataControl dc) throws Exception {
		RJLdSecDataCtrl ctrl = new RJLdSecDataCtrl(dc, null);
		assertTrue(ctrl.getDSECData(0));
		ctrl.getAllSecurityInf();
		return ctrl;
	}
}
