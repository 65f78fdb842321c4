package lanvivan.sn2.kms.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_OUT;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetFreeKeyAC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import standin.kmip.KMIPServer;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * The web side's KMIP client against the key-server stand-in: a key backup kept on the
 * server, listed, read back and deleted; and the key-server settings' apply as its controllers
 * send it to the storage system (policy 5: a KEK made on the key server; keys made there).
 * The policy controller itself writes its audit log under its queued task, so the policy is sent
 * here as it builds it.
 */
public class SJkmsCommunicationUtyTest {

	/** Product ID of the stand-in's storage system (serial 10001, five digits) */
	public static final String PRODUCT = "10001";

	private static KMIPServer s_Server;

	/**
	 * Starts the key-server stand-in (once, free port) and keeps the web side's KMIP settings and
	 * key stores for it, as its settings wizard keeps them.
	 */
	public static synchronized KMIPServer startKeyServer() throws Exception {
		if (s_Server != null) {
			return s_Server;
		}
		SJflbTestSession.start();
		System.setProperty("kmip.port", "0");
		System.setProperty("kmip.dir", new File("target/kmip-keys").getAbsolutePath());
		KMIPServer server = new KMIPServer(KMIPServer.settings());
		server.start();
		Properties p = new Properties();
		p.setProperty("kms.server.enabled", "true");
		p.setProperty("kms.server.type", "kmip");
		p.setProperty("kms.server.name", "PrimaryServer,SecondaryServer");
		for (String strName : new String[] { "PrimaryServer", "SecondaryServer" }) {
			p.setProperty("kms.kmip." + strName + ".host", "127.0.0.1");
			p.setProperty("kms.kmip." + strName + ".port", Integer.toString(server.getPort()));
			p.setProperty("kms.kmip." + strName + ".hostenabled", Boolean.toString(strName.startsWith("Primary")));
		}
		SJkmsConfigUtyCom.saveProperties(p);
		char[] pass = "kmip-standin-client".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(server.file("client.p12"))) {
			ks.load(in, pass);
		}
		SJkmsKeystoreUty.updateClientKeyStore("PrimaryServer", ks.getCertificateChain("client"), ks.getKey("client", pass));
		try (FileInputStream in = new FileInputStream(server.file("server-cert.pem"))) {
			SJkmsKeystoreUty.updateServerKeyStore("PrimaryServer", CertificateFactory.getInstance("X.509").generateCertificate(in));
		}
		s_Server = server;
		return server;
	}

	@Test
	public void backupOnTheKeyServerRoundTrip() throws Exception {
		startKeyServer();
		SJkmsBackupInfo backup = new SJkmsBackupInfo();
		backup.setBackupComment("comment");
		backup.setBackupTaskname("task");
		byte[] byData = new byte[300];
		for (int i = 0; i < byData.length; i++) {
			byData[i] = (byte) i;
		}
		backup.setBackupDataDEK(byData);
		backup.setBackupDataPASSWD(new byte[] { 1, 2, 3, 4 });
		String strUUID = SJkmsCommunicationUty.backup(PRODUCT, backup).getUUID();

		assertTrue(uuids(SJkmsCommunicationUty.refer(PRODUCT)).contains(strUUID));
		assertEquals("comment", find(SJkmsCommunicationUty.refer(PRODUCT), strUUID).getBackupComment());
		assertArrayEquals(byData, SJkmsCommunicationUty.restore(PRODUCT, strUUID).getBackupDataDEK());

		SJkmsCommunicationUty.delete(PRODUCT, new ArrayList<String>(Arrays.asList(strUUID)));
		assertTrue(!uuids(SJkmsCommunicationUty.refer(PRODUCT)).contains(strUUID));
	}

	/** A key longer than 4096 bytes is kept in pieces; the UUID the backup returns is the one listed. */
	@Test
	public void splitBackupKnownByItsUUID() throws Exception {
		startKeyServer();
		SJkmsBackupInfo backup = new SJkmsBackupInfo();
		backup.setBackupComment("");
		backup.setBackupTaskname("task");
		byte[] byData = new byte[5000];
		for (int i = 0; i < byData.length; i++) {
			byData[i] = (byte) (i * 7);
		}
		backup.setBackupDataDEK(byData);
		backup.setBackupDataPASSWD(new byte[] { 1, 2, 3, 4 });
		String strUUID = SJkmsCommunicationUty.backup(PRODUCT, backup).getUUID();

		assertTrue(uuids(SJkmsCommunicationUty.refer(PRODUCT)).contains(strUUID));
		assertArrayEquals(byData, SJkmsCommunicationUty.restore(PRODUCT, strUUID).getBackupDataDEK());
		SJkmsCommunicationUty.delete(PRODUCT, new ArrayList<String>(Arrays.asList(strUUID)));
		assertTrue(!uuids(SJkmsCommunicationUty.refer(PRODUCT)).contains(strUUID));
	}

	/**
	 * Key-server policy 5 from none: a KEK made on the key server goes to the storage system as the
	 * settings' policy controller sends it, and keys made on the key server as its key controller
	 * sends them; the storage system's KEK is the key server's.
	 */
	@Test
	public void keyServerPolicyAppliedToTheStorage() throws Exception {
		startKeyServer();
		SVPStandIn svp = SJflbTestSession.start();
		SVPConfig config = svp.getConfig();
		SJkmsCreateInfo kek = SJkmsCommunicationUty.createKEKDynamic(PRODUCT);
		SetEncryptionKeyPolicy_IN policy = new SetEncryptionKeyPolicy_IN();
		policy.setIEncKeyGenerationInfo(5);
		policy.setByKEKdynamic(kek.getCreateDataDEK());
		policy.setStrUUID(kek.getUUID());
		SetEncryptionKeyPolicy_OUT answer = (SetEncryptionKeyPolicy_OUT) svp.getAreas().apply(policy);
		assertEquals(5, config.getIntValue("enc-policy", "policy"));
		String strKek = config.getRows("enc-kek").get(0)[2];
		// as the policy controller takes the answer: the KEK's hash is kept on the key server
		SJkmsCommunicationUty.registKEKDynamicHash(PRODUCT, answer.getStrUUID(), SJcSecureUty.byteToStrEx(answer.getByHash()));
		assertArrayEquals(kek.getCreateDataDEK(), SJkmsCommunicationUty.getKEKDynamic(strKek).getCreateDataDEK());

		SJctrConfiguration settings = new SJctrConfiguration();
		settings.setBGeneEnc(true);
		SJctrEditEnviromentalSetConfirmData confirm = new SJctrEditEnviromentalSetConfirmData();
		confirm.setPrimConfig(settings);
		List<SJkmsCreateInfo> made = SJkmsCommunicationUty.create(PRODUCT, SJctrEncryptionKeysUtility.INT_CREATEKEY_NUM * 2);
		List<SJctrCreateKMSInfo> keys = new ArrayList<SJctrCreateKMSInfo>();
		for (int i = 0; i + 1 < made.size(); i += 2) {
			SJctrCreateKMSInfo key = new SJctrCreateKMSInfo();
			key.setByKeyData(made.get(i).getCreateDataDEK());
			key.setByKeyData_Tk(made.get(i + 1).getCreateDataDEK());
			keys.add(key);
		}
		confirm.setKmsInfo(keys);
		int iKeys = config.getRows("enc-dek").size();
		SJctrEditEnviromentalSetFreeKeyAC create = new SJctrEditEnviromentalSetFreeKeyAC(PRODUCT);
		create.setWizardSetData(confirm);
		for (Object obj : create.getSetList()) {
			svp.getAreas().apply(obj);
		}
		assertEquals(iKeys + SJctrEncryptionKeysUtility.INT_CREATEKEY_NUM, config.getRows("enc-dek").size());
	}

	private static List<String> uuids(List<SJkmsReferInfo> list) {
		List<String> uuids = new ArrayList<String>();
		for (SJkmsReferInfo info : list) {
			uuids.add(info.getUUID());
		}
		return uuids;
	}

	private static SJkmsReferInfo find(List<SJkmsReferInfo> list, String strUUID) {
		for (SJkmsReferInfo info : list) {
			if (strUUID.equals(info.getUUID())) {
				return info;
			}
		}
		throw new AssertionError(strUUID);
	}
}
