/*
 * JUnit tests that log in through StandInLogin and drive RJDataControl against the encryption key,
 * product-key capacity and spreadsheet features. Each test opens its own session, issues a
 * request, then waits with StandInLogin.waitEnd or applyLocked and checks the returned int pair,
 * where {0, 0} is what every success path asserts. Changes go out in one fixed order: set the
 * data, ChangeViewModify(1), Apply2Start, then ChangeViewModify(0) inside a finally block. Every
 * test has a 120-second timeout.
 */
package lanvivan.client.ppkey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import lanvivan.client.Encryption.data.RJEncDataSupplier;
import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJcIDManager;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.ppkeylpr.RJPPKeyLPRGuidance;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.SetFTApplyTarget;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;

/** Encryption keys, program-product keys and their capacities, spreadsheet transfer. */
public class KeyAndSpreadsheetTest {

	/** A backup of the encryption key is made and counted. */
	@Test(timeout = 120000)
	public void encryptionKeyIsBackedUp() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJEncDataSupplier supplier = new RJEncDataSupplier(dc, null);
		supplier.getEncryptionKeyInfo();
		// Count taken before the apply; the final assertion expects exactly one more.
		int iBackups = supplier.getKeyBackupCount();
		supplier.setBackupData("secret1");
		supplier.setApplyData();
		// Apply2Start runs only between ChangeViewModify(1) and ChangeViewModify(0). The finally
		// block returns to 0 even when the apply assertion fails, so a failed test does not leave
		// the session in modify mode.
		dc.ChangeViewModify(1);
		StandInLogin.waitEnd(dc);
		try {
			dc.Apply2Start();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		// Key info is fetched again before the count is read, as at the start, so the count is
		// taken after the apply.
		supplier.getEncryptionKeyInfo();
		assertEquals(iBackups + 1, supplier.getKeyBackupCount());
	}

	/** The key list names the products, none installed, and the tabs' licence check stays in force. */
	@Test(timeout = 120000)
	public void keyListShowsNoProductInstalled() throws Exception {
		RJDataControl dc = StandInLogin.login();
		dc.getKeyDetail();
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		PPKget1PPInfo[] pps = dc.getKeyDetailData().ppkget1ppinfo;
		// At least one product is required because pps[0] is read below.
		assertTrue(pps.length > 0);
		List<String> texts = StandInLogin.texts(StandInLogin.openTab("Install/PPKeyTab", RJPPKeyPanel.class));
		assertTrue(texts.contains(pps[0].strPPName));
		// The map values come back as Object and are cast to RJcTabID. The tab ID is the assertion
		// message, so a failure names the tab still marked installed.
		for (Object id : RJcIDManager.getManager().gettabMap().values()) {
			assertFalse(((RJcTabID) id).getID(), ((RJcTabID) id).isPPInstalled());
		}
	}

	/** No capacity can be given to an unlicensed product; 0 is accepted. */
	@Test(timeout = 120000)
	public void capacityOfUnlicensedProductIsRefused() throws Exception {
		RJDataControl dc = StandInLogin.login();
		dc.getKeyDetail();
		StandInLogin.waitEnd(dc);
		String strPPID = dc.getKeyDetailData().ppkget1ppinfo[0].strPPID;
		RJPPKeyLPRGuidance guidance = new RJPPKeyLPRGuidance(dc);
		// && stops at the first false, so CreateData runs only when CreateData_SLPR returns true.
		assertTrue(guidance.CreateData_SLPR() && guidance.CreateData());
		guidance.SetApplyObjct(0, strPPID, 500);
		guidance.setApplyDataCreate();
		// Capacity 500 for the first listed product must be answered with exactly {10, 6023}.
		assertArrayEquals(new int[] { 10, 6023 }, StandInLogin.applyLocked(dc));
		// Data is built again before the second attempt; this time its result is not checked.
		guidance.CreateData_SLPR();
		guidance.SetApplyObjct(0, strPPID, 0);
		guidance.setApplyDataCreate();
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
	}

	/** The LU path sheet is downloaded, uploaded with one more path and applied (the path is released again). */
	@Test(timeout = 120000)
	public void spreadsheetAddsLuPath() throws Exception {
		RJDataControl dc = StandInLogin.login();
		dc.getFTConfigureDownload(0, (short) -1, (short) -1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size, and add
		// on it would throw UnsupportedOperationException.
		List<String> lines = new ArrayList<String>(Arrays.asList(dc.getFTConfigureDownloadData().strData));
		lines.add("CL1-A,0,9,00:00:04");
		// The array made by the constructor is replaced with the edited lines, so the upload
		// carries the downloaded rows plus one.
		FTFileData file = new FTFileData(lines.size());
		file.strData = lines.toArray(new String[0]);
		dc.FTUpload(0, file);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		SetFTApplyTarget target = new SetFTApplyTarget();
		target.nTarget = 1;
		target.nKind = 0;
		// The apply target is set before modify mode is entered, so it is in place when
		// Apply2Start runs.
		dc.setObject(target);
		dc.ChangeViewModify(1);
		StandInLogin.waitEnd(dc);
		try {
			dc.Apply2Start();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		dc.getFTConfigureDownload(0, (short) -1, (short) -1);
		StandInLogin.waitEnd(dc);
		// A fresh download must contain the added row exactly as it was written.
		assertTrue(Arrays.asList(dc.getFTConfigureDownloadData().strData).contains("CL1-A,0,9,00:00:04"));
		dc.delLUPath((short) 9, (short) 0, (short) 0);
		// delLUPath is confirmed through applyLocked, the same way as the capacity changes.
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
	}
}
