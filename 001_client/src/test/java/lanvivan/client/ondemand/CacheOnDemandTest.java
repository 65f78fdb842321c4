package lanvivan.client.ondemand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.serversx.data.ONDsetCLPRClass;
import lanvivan.serversx.data.ONDsetCacheOnDemand;

import org.junit.Test;

/** Cache on demand (c23): the cache extended by the first size offered, given to CLPR 0. */
public class CacheOnDemandTest {

	@Test
	public void extendsCacheOfClpr0() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJOnDmdGuidance guide = new RJOnDmdGuidance(dc);
		assertTrue(guide.CreateData(dc, null));
		int iBefore = guide.m_data;
		ONDsetCacheOnDemand set = new ONDsetCacheOnDemand();
		set.nExtendCacheSize = guide.nCacheExtendUnit * 1024;
		set.clpr = new ONDsetCLPRClass[] { new ONDsetCLPRClass() };
		set.clpr[0].nExtendCache = set.nExtendCacheSize;
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			guide.setCacheOnDemand(set);
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
			guide.CreateData(dc, null);
			assertEquals(iBefore + guide.nCacheExtendUnit, guide.m_data);
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}
}
