package lanvivan.client.mrcf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.mrcf.qs.RJQsPoolDataCtrl;
import lanvivan.serverux.dataimpl.MRCFsetOption;

import org.junit.Test;

/** Local copy: the mainframe options (c33), an open pair (c34), a snapshot pair deleted from its pool (c35). */
public class LocalCopyTest {

	@Test
	public void setsMainframeOption() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJMrcfGetData mf = new RJMrcfGetData(dc);
		MRCFsetOption option = new MRCFsetOption();
		option.optMap = 1;
		mf.setPresetData(option, 6);
		apply(dc, mf, null);
		assertEquals(0, mf.dataSrv.getOptInf_Srv()[0]);
		assertEquals(1, mf.getOptionInf().optMap);
	}

	@Test
	public void createsOpenPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJOMrcfGetData open = new RJOMrcfGetData(dc);
		RJOMrcfPairInf pair = new RJOMrcfPairInf();
		pair.spLdkc = pair.ssLdkc = 0;
		pair.ipCu = pair.isCu = 4;
		pair.ipLdev = 0;
		pair.isLdev = 1;
		pair.iMu = 0;
		open.setPresetData(pair, 0);
		apply(dc, open, null);
		RJOMrcfPairData read = null;
		for (Object obj : open.getPortPairInf((short) 2)) {
			RJOMrcfPairData data = (RJOMrcfPairData) obj;
			read = data.ipCu == 4 && data.ipLdev == 0 && data.isLdev == 1 ? data : read;
		}
		assertNotNull(read);
	}

	@Test
	public void deletesSnapshotPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJOMrcfGetData open = new RJOMrcfGetData(dc);
		RJQsPoolDataCtrl qs = new RJQsPoolDataCtrl(open);
		ArrayList pairs = snapshots(open, qs);
		qs.setPresetData(new RJOMrcfPairInf((RJOMrcfPairData) pairs.get(0)), 16);
		apply(dc, open, qs);
		assertEquals(pairs.size() - 1, snapshots(open, qs).size());
	}

	/** The snapshot pairs of pool 1, read as the pool tab reads them. */
	private static ArrayList snapshots(RJOMrcfGetData open, RJQsPoolDataCtrl qs) throws Exception {
		assertEquals(0, open.dataSrv.getPoolInf_Srv()[0]);
		qs.makePoolInf();
		qs.addSnapshotData(open.dataSrv.getPairInf_Pool((short) 1), (short) 1);
		return qs.getSnapshot(1, 0);
	}

	/** Applies the presets as the windows do (the pool tab through its own data control), in modify mode. */
	private static void apply(RJDataControl dc, RJOMrcfDataControl ctrl, RJQsPoolDataCtrl qs) throws Exception {
		RJComPanel panel = new RJComPanel(dc);
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			if (qs != null) {
				assertEquals(0, qs.applyQsData(panel).errDtl.Rslt);
			} else {
				assertTrue(ctrl.setApplyData(panel, true));
			}
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		assertEquals(0, ctrl.getPresetData().size());
	}
}
