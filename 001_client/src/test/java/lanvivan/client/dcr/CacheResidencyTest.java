package lanvivan.client.dcr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;

import org.junit.Test;

/** Cache residency (c21): an area set on an open volume through the DCR data and read back. */
public class CacheResidencyTest {

	@Test
	public void setsResidencyOfAnOpenVolume() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJDCRgdata.setDC(dc, null);
		assertArrayEquals(new int[] { 0, 0 }, RJDCRgdata.get_DCR());
		int iUsed = RJDCRgdata.getDCRused();
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			RJDCRgdata.SetOpenDCR((short) 0, (short) 0, (short) 2, (byte) 0, 0L, 1023L, (byte) 1);
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
			RJDCRgdata.get_DCR();
			assertEquals(iUsed + 1, RJDCRgdata.getDCRused());
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}
}
