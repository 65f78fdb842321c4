/*
 * JUnit test that sets sleep flag 1 and sleep timer 50 on CLPR 0 through RJXrcDataCtrl, applies
 * the change in modify mode and reads the timer back.
 */
package lanvivan.client.xrc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.XRCdataClpr;

import org.junit.Test;

/** XRC option: the sleep timer of CLPR 0 preset, applied and read back as the window does. */
public class XrcOptionTest {

	@Test
	public void setsSleepTimerOfClpr() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJXrcDataCtrl ctrl = new RJXrcDataCtrl(dc);
		// The first read must return an empty list.
		assertEquals(0, ctrl.getXrcDataInstruction(null).size());
		XRCdataClpr clpr = ctrl.copyClprInf(ctrl.getXrcClprInf(0));
		clpr.iSleepFlg = 1;
		clpr.iSleepTimer = 50;
		ctrl.setPresetData(clpr);
		assertEquals(0, ctrl.setApplyData());
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		ArrayList end;
		try {
			// end is assigned inside try. If apply throws, the finally block still leaves modify
			// mode and the exception ends the test.
			end = ctrl.apply(null);
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		assertEquals(0, ((Integer) end.get(0)).intValue());
		// Read again before the timer is checked.
		ctrl.getXrcDataInstruction(null);
		assertEquals(50, ctrl.getXrcClprInf(0).iSleepTimer);
	}
}
