package lanvivan.client.dcr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;

import org.junit.Test;

/** Cache residency: an area set on an open volume through the DCR data and read back. */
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

	/** A mainframe range ending right before the first area of the volume joins it into one area. */
	@Test
	public void joinsMainframeRangeToTheFirstArea() {
		RJDCRDataDCR dcr = new RJDCRDataDCR();
		dcr.setMFDCR((short) 0, (short) 0, (short) 3, (byte) 0, 1, 0, 1, 14, (byte) 1, 15, 0, 0);
		dcr.setMFDCR((short) 0, (short) 0, (short) 3, (byte) 0, 0, 0, 0, 14, (byte) 1, 15, 0, 0);
		assertEquals(1, dcr.getDCRList().size());
		assertEquals(30, ((RJDCRDataDCRInf) dcr.getDCRList().get(0)).getUsedCasheTrack());
	}

	/** A CU holding a LUSE volume opens in the tree; its head carries the details of both members. */
	@Test
	public void opensCuWithLuseVolume() throws Exception {
		final RJDCR panel = StandInLogin.openTab("DCR/DCRTab", RJDCR.class);
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				DefaultTreeModel model = (DefaultTreeModel) panel.m_DVTree.getModel();
				TreeNode ldkc = ((TreeNode) model.getRoot()).getChildAt(0);
				panel.m_DVTree.expandPath(new TreePath(model.getPathToRoot(ldkc)));
				panel.m_DVTree.expandPath(new TreePath(model.getPathToRoot(ldkc.getChildAt(0))));
				return null;
			}
		});
		for (Object obj : RJDCRgdata.LDEVInf) {
			RJDCRDataLDEV ldev = (RJDCRDataLDEV) obj;
			if (ldev.getLDEV() == 7) {
				assertEquals(2, ldev.getLUSEInfo().size());
				return;
			}
		}
		throw new AssertionError("no LDEV 00:00:07");
	}
}
