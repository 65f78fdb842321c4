/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.TreeSet;

import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;
import lanvivan.common.Robj_interface_RJSetGettingParamDeviceEx;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyPolicy_OUT;
import standin.svp.SVPConfig;
import standin.svp.SVPSession;
import standin.svp.SVPStandIn;

/**
 * Area WebEncryptionKeys (the web side's encryption keys): the key generation policy ([enc-policy]), the data
 * encryption keys ([enc-dek]) and the key encryption key kept on the key server ([enc-kek]), which
 * area WebModel reads back (ENCreadEncryptionKeys). Keys are numbered below MAX_KEYS, each number used
 * once; making keys also marks in area ProductKeys's [enc-key] that keys exist. A key restore first reads
 * which parity groups are encrypted (area WebModel's [pg-encryption]) and the status of their LDEVs.
 */
public class WebEncryptionKeys {

	/** Key numbers of the storage system: 0 to MAX_KEYS - 1. */
	static final int MAX_KEYS = 1024;

	/** The highest generation policy; from POLICY_KEK_ON_SERVER on a KEK is kept on the key server. */
	static final int MAX_POLICY = 5;

	static final int POLICY_KEK_ON_SERVER = 3;

	/** Kind of a KEK that the key server gave (SetEncryptionKeyPolicy_IN.byKEKdynamic). */
	static final int KEK_KIND_SERVER = 3;

	/** Status of a parity group whose LDEVs differ in status (the client's status table: warning). */
	static final byte STATUS_WARNING = 127;

	private final SVPStandIn m_StandIn;

	public WebEncryptionKeys(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	private static SetRmiException refused() {
		return new SetRmiException(SVPSession.ERR_CODE, SVPSession.ERR_REFUSED);
	}

	/**
	 * Adds the keys: the number asked for when the storage system makes them (iEncKeyGenerate 1),
	 * else one a key given (encryption key and tweak key); each takes the lowest free number.
	 */
	public synchronized SetEncryptionKeyCreate_OUT apply(SetEncryptionKeyCreate_IN create) throws SetRmiException {
		int iCount = 0;
		if (create.iEncKeyGenerate == 1) {
			iCount = create.iEncKeyNum;
		} else {
			for (SetEncryptionKeyCreate key : create.objEncKeyData == null ? new SetEncryptionKeyCreate[0]
					: create.objEncKeyData) {
				if (key != null) {
					if (key.byEKey == null || key.byEKey.length == 0 || key.byTKey == null || key.byTKey.length == 0) {
						throw refused();
					}
					iCount++;
				}
			}
		}
		TreeSet<Integer> used = usedNumbers();
		if (iCount <= 0 || used.size() + iCount > MAX_KEYS) {
			throw refused();
		}
		List<String[]> deks = config().getRows("enc-dek");
		for (int i = 0, iKey = 0; i < iCount; iKey++) {
			if (!used.contains(iKey)) {
				deks.add(new String[] { Integer.toString(iKey) });
				i++;
			}
		}
		config().setRows("enc-dek", deks);
		config().setValue("enc-key", "edka", "1");
		config().setValue("enc-key", "created", Long.toString(System.currentTimeMillis()));
		config().setValue("enc-key", "createcount", Integer.toString(config().getIntValue("enc-key", "createcount") + 1));
		final int iResults = iCount;
		SetEncryptionKeyCreate_OUT out = new SetEncryptionKeyCreate_OUT();
		out.toObject(new SanRmiInputInterface() {
			protected void toByte() {
				setINT(iResults);
				for (int i = 0; i < iResults; i++) {
					setINT(0);
				}
			}
		}.getByte());
		return out;
	}

	/**
	 * Sets the generation policy. From POLICY_KEK_ON_SERVER on, a KEK given (with its UUID) becomes
	 * the storage system's KEK; below it the KEK is dropped. The answer names the KEK and its hash.
	 */
	public synchronized SetEncryptionKeyPolicy_OUT apply(SetEncryptionKeyPolicy_IN policy) throws SetRmiException {
		int iPolicy = policy.iEncKeyGenerationInfo;
		if (iPolicy < 0 || iPolicy > MAX_POLICY) {
			throw refused();
		}
		List<String[]> keks = config().getRows("enc-kek");
		if (iPolicy < POLICY_KEK_ON_SERVER) {
			keks.clear();
		} else if (policy.byKEKdynamic != null && policy.byKEKdynamic.length > 0) {
			if (policy.strUUID == null || policy.strUUID.trim().length() == 0) {
				throw refused();
			}
			TreeSet<Integer> used = usedNumbers();
			for (String[] kek : keks) {
				used.remove(Integer.valueOf(kek[0]));
			}
			int iKey = 0;
			while (used.contains(iKey)) {
				iKey++;
			}
			keks.clear();
			keks.add(new String[] { Integer.toString(iKey), Integer.toString(KEK_KIND_SERVER), policy.strUUID.trim(),
					hash(policy.byKEKdynamic) });
		}
		config().setRows("enc-kek", keks);
		config().setValue("enc-policy", "policy", Integer.toString(iPolicy));
		final String strUUID = keks.isEmpty() ? "" : keks.get(0)[2];
		final byte[] byHash = keks.isEmpty() ? new byte[0] : hexBytes(keks.get(0)[3]);
		SetEncryptionKeyPolicy_OUT out = new SetEncryptionKeyPolicy_OUT();
		out.toObject(new SanRmiInputInterface() {
			protected void toByte() {
				setINT(0);
				setByteArray(strUUID, SetEncryptionKeyPolicy_IN.MAX_UUID);
				setINT(byHash.length);
				for (byte by : byHash) {
					setUCHAR(by);
				}
			}
		}.getByte());
		return out;
	}

	/** Encryption of the parity groups of the kinds asked for: 1 for those of [pg-encryption] (fb4 pg). */
	public Robj_interface_CVSgetPGEncryptionInfoEx[] getPGEncryptionInfoEx(Robj_interface_RJSetGettingParamDeviceEx param) {
		Robj_interface_RJiPGIndex[] pgs = new BasicInformation(m_StandIn).getPGIndex(param);
		CVSgetPGEncryptionInfoEx[] infos = new CVSgetPGEncryptionInfoEx[pgs.length];
		for (int i = 0; i < pgs.length; i++) {
			infos[i] = new CVSgetPGEncryptionInfoEx();
			infos[i].setPGIndex(pgs[i].getIFB4(), pgs[i].getIPG());
			for (String[] row : config().getRows("pg-encryption")) {
				if (Integer.parseInt(row[0]) == pgs[i].getIFB4() && Integer.parseInt(row[1]) == pgs[i].getIPG()) {
					infos[i].iEncrypt = 1;
				}
			}
		}
		return infos;
	}

	/**
	 * Status of the LDEVs of each parity group asked for (area VolumeSize's LDEV status): the one they all
	 * have, STATUS_WARNING when they differ, 0 for a group without LDEVs.
	 */
	public DKCgetLDEVStatusByPG[] getLDEVStatusByPG(RJiPGIndex[] pgs) {
		VolumeSize volumeSize = new VolumeSize(m_StandIn);
		List<BasicInformation.Ldev> ldevs = new BasicInformation(m_StandIn).ldevs();
		DKCgetLDEVStatusByPG[] statuses = new DKCgetLDEVStatusByPG[pgs.length];
		for (int i = 0; i < pgs.length; i++) {
			statuses[i] = new DKCgetLDEVStatusByPG();
			statuses[i].setPGIndex(pgs[i].getIFB4(), pgs[i].getIPG());
			for (BasicInformation.Ldev ldev : ldevs) {
				if (ldev.iFB4 == pgs[i].getIFB4() && ldev.iPG == pgs[i].getIPG()) {
					byte byStatus = (byte) volumeSize.status(ldev);
					boolean bFirst = statuses[i].byLDEVStatus == 0;
					statuses[i].byLDEVStatus = bFirst || statuses[i].byLDEVStatus == byStatus ? byStatus : STATUS_WARNING;
				}
			}
		}
		return statuses;
	}

	/** The numbers of the keys of [enc-cek], [enc-dek] and [enc-kek]. */
	private TreeSet<Integer> usedNumbers() {
		TreeSet<Integer> used = new TreeSet<Integer>();
		for (String strSection : new String[] { "enc-cek", "enc-dek", "enc-kek" }) {
			for (String[] row : config().getRows(strSection)) {
				used.add(Integer.valueOf(row[0]));
			}
		}
		return used;
	}

	private static String hash(byte[] byData) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte by : MessageDigest.getInstance("SHA-256").digest(byData)) {
				sb.append(String.format("%02x", by & 0xFF));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] hexBytes(String strHex) {
		byte[] by = new byte[strHex.length() / 2];
		for (int i = 0; i < by.length; i++) {
			by[i] = (byte) Integer.parseInt(strHex.substring(i * 2, i * 2 + 2), 16);
		}
		return by;
	}
}
