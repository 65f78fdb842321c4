/*
 * JUnit test that moves 4096 of cache capacity from the first CLPR of SLPR 0 into a new CLPR named
 * CLPR7, then reads it back. The send object is nested: a SetPRMClass goes into a list, the list
 * into SetPRMSendClass, and that into PRMsetSendClass_IN. The object is then set on RJDataControl
 * and applied between ChangeViewModify(1) and ChangeViewModify(0).
 */
package lanvivan.client.prm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.serverux.dataimpl.PRMsetSendClass_IN;
import lanvivan.serverux.dataimpl.PRMsetSendClass_OUT;
import lanvivan.serverux.dataimpl.SetPRMClass;
import lanvivan.serverux.dataimpl.SetPRMSendClass;

import org.junit.Test;

/** Virtual partition manager: a cache partition cut from CLPR 0, sent as the panel sends it. */
public class PartitionTest {

	@Test
	public void createsCachePartition() throws Exception {
		RJDataControl dc = StandInLogin.login();
		PRMSLPRClass slpr = readSlpr0(dc);
		PRMCLPRClass clpr = new PRMCLPRClass();
		clpr.nID = 7;
		clpr.strName = "CLPR7";
		clpr.nCacheCapacity = 4096;
		// Taking 4096 from CLPR 0 keeps the total unchanged. For example, with 10240 there, CLPR 0
		// ends at 6144 and CLPR7 holds 4096.
		slpr.prmCLPRClass[0].nCacheCapacity -= 4096;
		// Arrays.copyOf adds one null slot at the end, which the next line fills.
		slpr.prmCLPRClass = Arrays.copyOf(slpr.prmCLPRClass, slpr.prmCLPRClass.length + 1);
		slpr.prmCLPRClass[slpr.prmCLPRClass.length - 1] = clpr;
		SetPRMClass set = new SetPRMClass();
		set.nCommand = 2;
		set.objClass = slpr;
		ArrayList elements = new ArrayList();
		elements.add(set);
		PRMsetSendClass_IN in = new PRMsetSendClass_IN();
		// The two leading lists are sent empty; only the third carries the change.
		in.setParam(new SetPRMSendClass(new ArrayList(), new ArrayList(), elements));
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			dc.setObject(in);
			dc.Apply2Start();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
			// Besides the waitEnd pair, the error code inside the apply answer must also be 0.
			assertEquals(0, ((PRMsetSendClass_OUT) dc.getApply2Data()).getPRMResult().nErrorCode);
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		PRMCLPRClass[] clprs = readSlpr0(dc).prmCLPRClass;
		assertEquals("CLPR7", clprs[clprs.length - 1].strName);
		assertEquals(4096, clprs[clprs.length - 1].nCacheCapacity);
	}

	/**
	 * Fetches the partition data, asserts that the fetch returned {0, 0} and returns the first
	 * SLPR entry. It is used both to build the change and to read the result.
	 */
	private static PRMSLPRClass readSlpr0(RJDataControl dc) throws Exception {
		dc.getPRMClass();
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		PRMClass prm = dc.getPRMClassData();
		return prm.prmSLPRClass[0];
	}
}
