package lanvivan.sn2.controller.topwindow.encryption;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver.SJctrKmipViewBackupKeyServerDC;
import lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsCommunicationUtyTest;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.kms.util.SJkmsPasswordUty;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * The encryption jobs as the front end reaches them: the encryption keys window reads the
 * storage system's keys; every key operation is behind the encryption program product, which the
 * stand-in does not install, so each is greyed; the key server's settings and backups need the
 * web side's own program product, not installed either, and are greyed too. They are reached
 * from behind the licence: the listeners of their menu items on the live keys window.
 */
public class SJctrEncryptionKeysDCTest {

	private static final String[] KEY_OPERATIONS = { "ACT_CREATEKEY", "ACT_BACKUPDMY", "ACT_BACKUPKEY", "ACT_TOSERVER",
			"ACT_RESTORDMY", "ACT_RESTOREKEY", "ACT_FROMSERVER", "ACT_REKEYCEK", "ACT_REKEYKEK", "ACT_DELKEY", "ACT_RETRYKEK" };

	@Test
	public void keysWindowListsTheStorageKeys() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			Map<String, Object> target = SJflbTestSession.target(session.post(session.launch(SJctrEncryptionKeysDC.class), SJflbTestSession.REQ_GET, null));
			Map<String, String> keys = new TreeMap<String, String>();
			for (Map<String, Object> row : rows(target)) {
				keys.put((String) row.get("COM_COL_KEYID"), (String) row.get("COM_COL_KEYKIND"));
			}
			Map<String, String> expected = new TreeMap<String, String>();
			for (String strKind : new String[] { "DEK", "CEK", "KEK" }) {
				for (String[] row : config.getRows("enc-" + strKind.toLowerCase())) {
					expected.put(row[0], strKind);
				}
			}
			assertEquals(expected, keys);
			assertEquals(Integer.valueOf(config.getRows("enc-dek").size()), ((SJctrDataObject) target.get("COM_SUMMARY")).getData("COM_NUM_OF_KEYS"));
		} finally {
			session.logout();
		}
	}

	@Test
	public void keyOperationsAreGreyedWithoutTheEncryptionProduct() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			Map<String, Object> target = SJflbTestSession.target(session.post(session.launch(SJctrEncryptionKeysDC.class), SJflbTestSession.REQ_GET, null));
			Map<String, Boolean> enabled = enabled((SJctrDataObject) target.get("COM_ACTION_MENU"));
			for (String action : KEY_OPERATIONS) {
				assertEquals(action, Boolean.FALSE, enabled.get(action));
			}
			enabled = enabled((SJctrDataObject) target.get("COM_SUMMARY_MENU"));
			assertEquals(Boolean.FALSE, enabled.get("ACT_EDITENVSETTING"));
			assertEquals(Boolean.FALSE, enabled.get("ACT_VIEWBACKUPSERVER"));
		} finally {
			session.logout();
		}
	}

	/**
	 * From behind the licence, the backup key server dialog lists the backups that the key server
	 * keeps; backing up to it is refused for the missing products, deleting a backup there (no
	 * product checked) is applied.
	 */
	@Test
	public void backupKeyServerDialog() throws Exception {
		SJkmsCommunicationUtyTest.startKeyServer();
		SJkmsBackupInfo backup = new SJkmsBackupInfo();
		backup.setBackupComment("dialog");
		backup.setBackupTaskname("task");
		backup.setBackupDataDEK(new byte[] { 1, 2, 3 });
		backup.setBackupDataPASSWD(new byte[] { 4 });
		final String strUUID = SJkmsCommunicationUty.backup(SJkmsCommunicationUtyTest.PRODUCT, backup).getUUID();

		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int dialog = behind(session, new SJctrItemSelectListenerViewBackupServer(), SJctrKmipViewBackupKeyServerDC.class);
			Map<String, Object> row = null;
			for (Map<String, Object> r : rows(SJflbTestSession.target(session.post(dialog, SJflbTestSession.REQ_GET, null)))) {
				if (r.containsValue(strUUID)) {
					row = r;
				}
			}
			try {
				session.post(dialog, SJflbTestSession.REQ_SET, map("COM_BACKEYSRV_BTN", map("COM_PRESS", Boolean.TRUE)));
				fail("backup to the key server without the encryption product");
			} catch (SJcException e) {
				assertEquals("105204", e.getMsg().getMsgID());
			}
			int wizard = opened(session.post(dialog, SJflbTestSession.REQ_SET, map(
					"COM_TABLE", map("COM_SELECT", Arrays.asList(row.get("COM_ROWID"))),
					"COM_DELBACKEYSRV_BTN", map("COM_PRESS", Boolean.TRUE))));
			int page = page(session, wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			long end = System.currentTimeMillis() + 30000;
			while (deleting(strUUID) && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertFalse(backups().contains(strUUID));
		} finally {
			session.logout();
		}
	}

	/**
	 * Edit Encryption Environmental Settings, from behind the licence (the page shows the
	 * encryption product missing): the kept key-server settings, the
	 * connection test against the key server and its refusal of a wrong port, then the apply:
	 * the settings kept and the storage system's key policy 2 (a key server, keys not made on it).
	 */
	@Test
	public void editEnvironmentalSettings() throws Exception {
		int iPort = SJkmsCommunicationUtyTest.startKeyServer().getPort();
		SVPConfig config = SJflbTestSession.start().getConfig();
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int wizard = behind(session, new SJctrItemSelectListenerEditEnvSetting(), SJctrWizardWindowDC.class);
			int page = page(session, wizard);
			Map<String, Object> target = SJflbTestSession.target(session.post(page, SJflbTestSession.REQ_GET, null));
			assertEquals(Boolean.FALSE, target.get("COM_ENCPP_STATUS"));
			assertEquals("127.0.0.1", ((SJctrDataObject) target.get("COM_PRI_HOST_NAMEINF")).getData("COM_VALUE"));
			assertEquals(Integer.toString(iPort), String.valueOf(((SJctrDataObject) target.get("COM_PRI_PORT_NUMBERINF")).getData("COM_VALUE")));

			assertEquals("NORMAL", test(session, page, map()));
			assertFalse("NORMAL".equals(test(session, page, map("COM_PRI_PORT_NUMBERINF", map("COM_VALUE", "1")))));

			session.post(page, SJflbTestSession.REQ_SET, map(
					"COM_PRI_PORT_NUMBERINF", map("COM_VALUE", Integer.toString(iPort)),
					"COM_PRI_TIMEOUTINF", map("COM_VALUE", "20"),
					"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			page = page(session, wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			long end = System.currentTimeMillis() + 30000;
			while ((config.getIntValue("enc-policy", "policy") != 2 || timeout() != 20) && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals(2, config.getIntValue("enc-policy", "policy"));
			assertEquals(20, timeout());
		} finally {
			session.logout();
		}
	}

	/**
	 * Restore Keys from a file, from behind the licence: a backup of the storage system's keys,
	 * handed over through the upload folder (data/upload), its password, Finish and Apply bring
	 * the keys of the backup back after they were lost.
	 */
	@Test
	public void restoreKeysFromAFile() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		String strPolicy = config.getValue("enc-policy", "policy");
		String[] backedUp = keyState(config);
		byte[] byBackup = backup("restore-pass");
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			Map<String, Object> task = applied(session, restoreFromFile(session, byBackup, "restore-pass"));
			assertEquals(String.valueOf(task.get("COM_ERROR")), Integer.valueOf(SJctrTask.STATUS_COMPLETED), task.get("COM_STATUS"));
			assertEquals(Arrays.asList(backedUp), Arrays.asList(keyState(config)));
		} finally {
			config.setValue("enc-policy", "policy", strPolicy);
			session.logout();
		}
	}

	/**
	 * Restore Keys from the key server, from behind the licence: a backup kept on the key server
	 * as Backup Keys to the server keeps it (the backup data with its passphrase), chosen on the
	 * page, Finish and Apply bring its keys back.
	 */
	@Test
	public void restoreKeysFromTheKeyServer() throws Exception {
		SJkmsCommunicationUtyTest.startKeyServer();
		SVPConfig config = SJflbTestSession.start().getConfig();
		String strPolicy = config.getValue("enc-policy", "policy");
		String[] backedUp = keyState(config);
		SJkmsBackupInfo info = new SJkmsBackupInfo();
		info.setBackupComment("");
		info.setBackupTaskname("backup");
		info.setBackupDataPASSWD(SJkmsPasswordUty.createPassword());
		info.setBackupDataDEK(backup(SJkmsPasswordUty.convertPasswordtoStr(info.getBackupDataPASSWD())));
		String strUUID = SJkmsCommunicationUty.backup(SJkmsCommunicationUtyTest.PRODUCT, info).getUUID();
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int wizard = behind(session, new SJctrItemSelectListenerRestoreKeysFromServer(), SJctrWizardWindowDC.class);
			int page = page(session, wizard);
			Object rowId = null;
			for (Map<String, Object> row : rows(SJflbTestSession.target(session.post(page, SJflbTestSession.REQ_GET, null)))) {
				rowId = row.containsValue(strUUID) ? row.get("COM_ROWID") : rowId;
			}
			session.post(page, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId)),
					"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			Map<String, Object> task = applied(session, wizard);
			assertEquals(String.valueOf(task.get("COM_ERROR")), Integer.valueOf(SJctrTask.STATUS_COMPLETED), task.get("COM_STATUS"));
			assertEquals(Arrays.asList(backedUp), Arrays.asList(keyState(config)));
		} finally {
			config.setValue("enc-policy", "policy", strPolicy);
			session.logout();
		}
	}

	/**
	 * Keys are restored only while each encrypted parity group is blocked: its page refuses a group
	 * with an LDEV in use (106088); a group blocked then, whose LDEV is in use again before the
	 * apply, fails the restore's task (106088).
	 */
	@Test
	public void restoreWaitsForTheEncryptedGroupsToBeBlocked() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		String strPolicy = config.getValue("enc-policy", "policy");
		byte[] byBackup = backup("restore-pass");
		List<String> ldevs = new ArrayList<String>();
		for (String[] row : config.getRows("ldev")) {
			if (row[3].equals("1") && row[4].equals("3")) {
				ldevs.add(row[0] + ":" + row[1] + ":" + row[2]);
			}
		}
		List<String[]> statuses = config.getRows("ldev-status");
		config.setRows("pg-encryption", Arrays.asList(new String[][] { { "1", "3" } }));
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			try {
				restoreFromFile(session, byBackup, "restore-pass");
				fail("an encrypted parity group in use");
			} catch (SJcException e) {
				assertEquals("106088", e.getMsg().getMsgID());
			}
			session.logout();
			for (String strLdev : ldevs) {
				config.setValue("ldev-status", strLdev, "2");
			}
			session = new SJflbTestSession("root", "svp-root");
			int wizard = restoreFromFile(session, byBackup, "restore-pass");
			config.setValue("ldev-status", ldevs.get(0), "1");
			Map<String, Object> task = applied(session, wizard);
			assertEquals(Integer.valueOf(SJctrTask.STATUS_FAILED), task.get("COM_STATUS"));
			assertTrue(String.valueOf(task.get("COM_ERROR")).endsWith("-106088"));
		} finally {
			config.setRows("pg-encryption", new ArrayList<String[]>());
			config.setRows("ldev-status", statuses);
			config.setValue("enc-policy", "policy", strPolicy);
			session.logout();
		}
	}

	/**
	 * Backs the storage system's keys up with a password, as Backup Keys has it done, and then
	 * loses them (no keys, none made); a key generation policy is set, without which no restore is
	 * offered.
	 * @return the backup data
	 */
	private static byte[] backup(String strPassword) throws Exception {
		SVPStandIn svp = SJflbTestSession.start();
		SetEncryptionKeyBackup_IN in = new SetEncryptionKeyBackup_IN();
		in.setStrPassword(strPassword);
		byte[] byBackup = ((SetEncryptionKeyBackup_OUT) svp.getAreas().apply(in)).getByKeyData();
		svp.getConfig().setValue("enc-key", "edka", "0");
		svp.getConfig().setValue("enc-key", "createcount", "0");
		svp.getConfig().setValue("enc-policy", "policy", "2");
		return byBackup;
	}

	/**
	 * Opens Restore Keys from a file from behind the licence, uploads the backup data through the
	 * upload folder (data/upload) as the upload dialog receives it, enters the password, Finish.
	 * @return uId of the wizard
	 */
	@SuppressWarnings("unchecked")
	private static int restoreFromFile(SJflbTestSession session, byte[] byBackup, String strPassword) throws Exception {
		File upload = new File(new File(System.getProperty("SN_DataPath"), "data"), "upload");
		upload.mkdirs();
		Files.write(new File(upload, "r1_EncryptionKeys.bin").toPath(), byBackup);
		int wizard = behind(session, new SJctrItemSelectListenerRestoreKeys(), SJctrWizardWindowDC.class);
		int page = page(session, wizard);
		session.post(page, SJflbTestSession.REQ_GET, null);
		Map<String, Object> browse = session.post(page, SJflbTestSession.REQ_SET, map("COM_BROWSE_BTN", map("COM_PRESS", Boolean.TRUE)));
		int dialog = ((List<SJctrRelatedDispDataObject>) browse.get("COM_UPDATE")).get(0).uId();
		session.post(dialog, SJflbTestSession.REQ_SET, map("COM_FILES", Arrays.asList("r1_EncryptionKeys.bin")));
		session.post(page, SJflbTestSession.REQ_SET, map("COM_PASSWORD", map("COM_VALUE", strPassword),
				"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
		return wizard;
	}

	/** @return whether keys exist, their creation time and count, as the storage system keeps them */
	private static String[] keyState(SVPConfig config) {
		return new String[] { config.getValue("enc-key", "edka"), config.getValue("enc-key", "created"),
				config.getValue("enc-key", "createcount") };
	}

	/** Applies the wizard's confirm page. @return the row of the task list of its task, once ended */
	private static Map<String, Object> applied(SJflbTestSession session, int wizard) throws Exception {
		int page = page(session, wizard);
		session.post(page, SJflbTestSession.REQ_GET, null);
		session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
		SJctrTask task = session.controller().getQueueBox().getTaskList().get(0);
		long end = System.currentTimeMillis() + 30000;
		while (!task.isFinish() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		int list = session.launch(SJctrTasksDC.class);
		SJctrDataObject tasks = (SJctrDataObject) SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null)).get("COM_TASKS");
		for (Object obj : (List<?>) tasks.getData("COM_TASK_LIST")) {
			if (task.getId().equals(((SJctrDataObject) obj).getData("COM_ID"))) {
				return ((SJctrDataObject) obj).getDataMap();
			}
		}
		throw new AssertionError("no task " + task.getId());
	}

	/**
	 * Opens what a greyed summary menu item opens: its listener on the live keys window.
	 * @return uId of the display of the class given opened last
	 */
	private static int behind(SJflbTestSession session, SJctrItemSelectListener listener, Class<?> opened) throws Exception {
		int window = session.launch(SJctrEncryptionKeysDC.class);
		session.post(window, SJflbTestSession.REQ_GET, null);
		listener.selectChanged(new SJctrItemSelectEvent<Object>(
				session.controller().getDataController(Integer.valueOf(window)).getDataObjectModel("COM_SUMMARY_MENU"), null, true));
		int found = -1;
		for (int uId = 1; uId < 200; uId++) {
			if (opened.isInstance(session.controller().getDataController(Integer.valueOf(uId)))) {
				found = uId;
			}
		}
		return found;
	}

	/** @return the result of the connection test with the values given */
	private static Object test(SJflbTestSession session, int page, Map<String, Object> values) throws Exception {
		values.put("COM_RESULTINF", map("COM_TEST_BTN", map("COM_PRESS", Boolean.TRUE)));
		session.post(page, SJflbTestSession.REQ_SET, values);
		return ((SJctrDataObject) SJflbTestSession.target(session.post(page, SJflbTestSession.REQ_GET, null)).get("COM_RESULTINF")).getData("COM_RESULT");
	}

	/** @return the kept timeout of the primary key server */
	private static int timeout() throws Exception {
		for (Object obj : SJkmsConfigUty.getConfiguration("kmip")) {
			SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration) obj;
			if ("PrimaryServer".equals(conf.getServerName())) {
				return conf.getTimeout();
			}
		}
		return -1;
	}

	/** @return whether the key is still listed; a key deleted between the list and its read is still being deleted */
	private static boolean deleting(String strUUID) throws Exception {
		try {
			return backups().contains(strUUID);
		} catch (SJkmsCommunicationException e) {
			return true;
		}
	}

	private static List<String> backups() throws Exception {
		List<String> uuids = new ArrayList<String>();
		for (SJkmsReferInfo info : SJkmsCommunicationUty.refer(SJkmsCommunicationUtyTest.PRODUCT)) {
			uuids.add(info.getUUID());
		}
		return uuids;
	}

	@SuppressWarnings("unchecked")
	private static int opened(Map<String, Object> answer) {
		List<SJctrRelatedDispDataObject> update = (List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE");
		return update.get(update.size() - 1).uId();
	}

	private static int page(SJflbTestSession session, int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}

	private static Map<String, Boolean> enabled(SJctrDataObject menu) {
		Map<String, Boolean> map = new HashMap<String, Boolean>();
		List<Object> items = new ArrayList<Object>((List<?>) menu.getData("COM_ITEMS"));
		for (int i = 0; i < items.size(); i++) {
			SJctrDataObject item = (SJctrDataObject) items.get(i);
			map.put((String) item.getData("COM_ACTION"), (Boolean) item.getData("COM_ENABLE"));
			items.addAll((List<?>) item.getData("COM_CHILD"));
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(Map<String, Object> target) {
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE")).getData("COM_ROW");
	}
}
