/*
 * Checks that the data supplier manager logs in to the SVP and sees a lock taken by another
 * client. The test locks the system through the SVP's key-value interface as user01 from another
 * host. It then polls the manager's lock list until it reports Locked and names that user. Finally
 * it unlocks with the lock id the lock returned.
 */
package lanvivan.sn2.datasupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPKeyValue;
import standin.svp.SVPStandIn;

/** The data supplier's login to the SVP and its polling of the operation lock. */
public class SJdsSupplierMgrTest {

	@Test
	public void logsInAndPollsTheLock() throws Exception {
		SVPStandIn svp = SJflbTestSession.start();
		SJdsSupplierMgr mgr = SJdsSupplierMgr.getSupplierMgr();
		assertNotNull(mgr.getRmiObj());

		SVPKeyValue kv = svp.getKeyValue();
		SanData param = kv.newData("GeneralParameter");
		param.newObj("ClientInfo").putString("HostName", "other-host");
		SanRequest lock = kv.newRequest(param, "SANlockSystem");
		lock.putString("UserName", "user01");
		lock.putString("Password", "svp-user01");
		SanResponse locked = kv.invoke(param, lock);
		try {
			// Up to 100 polls at 100 ms, about 10 s; if the lock never shows, the assertion after
			// the loop fails.
			for (int i = 0; i < 100 && !isLocked(mgr.getAllLookList()); i++) {
				Thread.sleep(100);
			}
			assertTrue(isLocked(mgr.getAllLookList()));
			assertEquals("user01", mgr.getAllLookList().getString("UserName"));
		} finally {
			// Unlocking in finally releases the system even when an assertion fails.
			SanRequest unlock = kv.newRequest(param, "SANunlockSystem");
			unlock.putLong("ResourcelockId", locked.getLong("ResourcelockId"));
			kv.invoke(param, unlock);
		}
	}

	private static boolean isLocked(SanResponse list) throws Exception {
		// A null list counts as not locked, since the manager may not have polled yet.
		return list != null && list.getBoolean("Locked");
	}
}
