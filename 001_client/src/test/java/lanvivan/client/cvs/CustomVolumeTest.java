package lanvivan.client.cvs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.data.RJCVSApplyLDEVInfo;
import lanvivan.client.cvs.data.RJCVSApplyPGInfo;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;

/** LUSE volumes and custom volume sizes. */
public class CustomVolumeTest {

	private static RJiLDEVIndex ldev(int iLDEV) {
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex((short) 0, (short) 0, (short) iLDEV);
		return index;
	}

	/** Two LDEVs are combined into a LUSE volume, read back with two members, and released again. */
	@Test(timeout = 120000)
	public void ldevsAreCombinedIntoLuse() throws Exception {
		RJDataControl dc = StandInLogin.login();
		dc.setLUSE(new ArrayList(Arrays.asList(ldev(0), ldev(1))));
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
		assertEquals(2, dc.getLDEVPart().getLUSEInfoDetail(new Robj_interface_RJiLDEVIndex[] { ldev(0) })[0].getSLUSECount());
		dc.releaceLUSE((short) 0, (short) 0, (short) 0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
	}

	/**
	 * Through the CVS data supplier: creates (iSts 1, 2097152 blocks) or deletes (iSts 4) LDEV
	 * 00:00:06 in VDEV iFB4-iPG-0; answers the end status. What is left queued is dropped, as
	 * leaving the tab does.
	 */
	private static List cvs(int iSts, int iFB4, int iPG) throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJCVSDataSupplier supplier = new RJCVSDataSupplier(dc, null);
		supplier.initialize();
		RJCVSApplyPGInfo pg = new RJCVSApplyPGInfo(iFB4, iPG, 0, iSts);
		RJCVSApplyLDEVInfo ldev = new RJCVSApplyLDEVInfo(0, 0, 6);
		if (iSts == 1) {
			ldev = new RJCVSApplyLDEVInfo(RJcGuide.text("CVS/CAPUNITCMBBLK"), 0);
			ldev.setLDEVNUmber(0, 0, 6);
			ldev.setLUserMAXLBA(2097152);
		}
		pg.setLDEVData(ldev);
		supplier.getApplyData().setApplyData(pg);
		supplier.setApplySts(iSts);
		assertTrue(supplier.setApplyObject());
		dc.ChangeViewModify(1);
		StandInLogin.waitEnd(dc);
		try {
			supplier.CVSApply();
			return new ArrayList(dc.getEndStatus().subList(0, 2));
		} finally {
			dc.Cancel();
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}

	/** An LDEV is created in the free space of a parity group, and deleted again. */
	@Test(timeout = 120000)
	public void ldevIsCreatedAndDeleted() throws Exception {
		assertEquals(Arrays.asList(0, 0), cvs(1, 1, 3));
		assertTrue(Arrays.asList(StandInLogin.login().getLDEVPart().getLDEVIndex()).contains(ldev(6)));
		assertEquals(Arrays.asList(0, 0), cvs(4, 1, 3));
		assertFalse(Arrays.asList(StandInLogin.login().getLDEVPart().getLDEVIndex()).contains(ldev(6)));
	}

	/** An LDEV larger than the parity group's free space is refused with the SVP's pair. */
	@Test(timeout = 120000)
	public void ldevBeyondFreeSpaceIsRefused() throws Exception {
		assertEquals(Arrays.asList(10, 6023), cvs(1, 1, 2));
	}
}
