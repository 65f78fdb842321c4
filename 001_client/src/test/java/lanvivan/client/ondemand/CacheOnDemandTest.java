package lanvivan.client.ondemand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.swing.JSlider;
import javax.swing.JTable;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.ondemand.dialog.RJOnDmdCLPRData;
import lanvivan.client.ondemand.dialog.RJOnDmdCacheDtlPanel;
import lanvivan.serversx.data.ONDsetCLPRClass;
import lanvivan.serversx.data.ONDsetCacheOnDemand;

import org.junit.Test;

/** Cache on demand: the cache extended by the first size offered, given to CLPR 0. */
public class CacheOnDemandTest {

	@Test
	public void extendsCacheOfClpr0() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJOnDmdGuidance guide = new RJOnDmdGuidance(dc);
		assertTrue(guide.CreateData(dc, null));
		// m_data read right after CreateData is the baseline; after the apply, CreateData is
		// called again and m_data must exceed this by exactly nCacheExtendUnit.
		int iBefore = guide.m_data;
		ONDsetCacheOnDemand set = new ONDsetCacheOnDemand();
		// The size set is the unit times 1024, while m_data is checked against the plain unit, so
		// the two values are on different scales.
		set.nExtendCacheSize = guide.nCacheExtendUnit * 1024;
		set.clpr = new ONDsetCLPRClass[] { new ONDsetCLPRClass() };
		set.clpr[0].nExtendCache = set.nExtendCacheSize;
		// Modify mode (1) is entered before the apply, and the finally block returns to 0 even
		// when an assertion fails.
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

	/**
	 * The detail dialog: CLPRs 1 and 2 (2 and 4 units extended) both chosen, the slider moved down one
	 * unit, then three, which takes CLPR 1 to zero: the cache pool gets back the five units they lose.
	 */
	@Test
	public void detailSliderGivesBackToCachePool() throws Exception {
		RJDataControl dc = StandInLogin.login();
		final RJOnDmdGuidance guide = new RJOnDmdGuidance(dc);
		assertTrue(guide.CreateData(dc, null));
		final int u = guide.nCacheExtendUnit;
		final ArrayList clprs = new ArrayList();
		for (int i = 0; i < 3; i++) {
			// setExtendSize(2*i*u) gives CLPRs 0, 1 and 2 extensions of 0, 2u and 4u; CLPR 0 is
			// the one checked as the cache pool.
			clprs.add(new RJOnDmdCLPRData(i, "CLPR" + i, 0, "SLPR0", 8192 * 1024));
			((RJOnDmdCLPRData) clprs.get(i)).setExtendSize(2 * i * u);
		}
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() throws Exception {
				RJOnDmdCacheDtlPanel panel = new RJOnDmdCacheDtlPanel(null, clprs, guide);
				((JTable) StandInLogin.field(panel, "m_clprTable")).setRowSelectionInterval(0, 1);
				JSlider slider = (JSlider) StandInLogin.field(panel, "m_extCacheSlider");
				slider.setValue(-u);
				// Tracing the asserts, the second value acts as a total offset from the start, not
				// an added step: CLPR 1 goes 2u-3u, held at 0, CLPR 2 goes 4u-3u = u, and CLPR 0
				// gets 2u+3u = 5u.
				slider.setValue(-3 * u);
				return null;
			}
		});
		assertEquals(0, ((RJOnDmdCLPRData) clprs.get(1)).getExtendSize());
		assertEquals(u, ((RJOnDmdCLPRData) clprs.get(2)).getExtendSize());
		assertEquals(5 * u, ((RJOnDmdCLPRData) clprs.get(0)).getExtendSize());
	}
}
