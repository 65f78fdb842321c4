/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * The user accounts of the storage system, read at start from the user list: one user a line,
 * columns separated by blanks: name, password, manager (1: administrator), SLPR, enabled (1),
 * permission and write permission (hex strings, as the client's start parameters RSDJAVAT and
 * RSDJAVAP), roles and resource groups ("0-255,300" bit lists, "-" none, "*" all).
 */
public class SVPUsers {

	public static class User {
		public String strName;
		public String strPassword;
		/** The password as the client's account screens send it: hash(name, password). */
		public String strHashPassword;
		public int nManager;
		public int nSLPR;
		public int nAccountFlg;
		public String strPermission;
		public String strWritePermission;
		public BitSet roles;
		public BitSet resourceGroups;
		public boolean bAllResourceGroups;
	}

	private static final int ROLE_BITS = 256;
	private static final int RESOURCE_GROUP_BITS = 1024;

	private final List<User> m_Users = new ArrayList<User>();

	public SVPUsers(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			String strLine;
			while ((strLine = reader.readLine()) != null) {
				strLine = strLine.trim();
				if (strLine.length() == 0 || strLine.startsWith("#")) {
					continue;
				}
				String[] col = strLine.split("\\s+");
				if (col.length != 9) {
					throw new IOException("a user line has 9 columns: " + strLine);
				}
				User user = new User();
				user.strName = col[0];
				user.strPassword = col[1];
				user.strHashPassword = hash(user.strName, user.strPassword);
				user.nManager = Integer.parseInt(col[2]);
				user.nSLPR = Integer.parseInt(col[3]);
				user.nAccountFlg = Integer.parseInt(col[4]);
				user.strPermission = col[5];
				user.strWritePermission = col[6];
				user.roles = toBits(col[7], ROLE_BITS);
				user.bAllResourceGroups = col[8].equals("*");
				user.resourceGroups = toBits(col[8], RESOURCE_GROUP_BITS);
				m_Users.add(user);
			}
		} finally {
			reader.close();
		}
	}

	/** The enabled user of this name and password, or null. */
	public synchronized User check(String strName, String strPassword) {
		for (User user : m_Users) {
			if (user.strName.equals(strName)) {
				return user.strHashPassword.equals(hash(strName, strPassword)) && user.nAccountFlg == 1 ? user : null;
			}
		}
		return null;
	}

	public synchronized List<User> getUsers() {
		return new ArrayList<User>(m_Users);
	}

	public synchronized void add(User user) {
		m_Users.add(user);
	}

	public synchronized void remove(User user) {
		m_Users.remove(user);
	}

	/** The MD5 of name and password, in hex, as the client's account screens make it. */
	public static String hash(String strName, String strPassword) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((strName + strPassword).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static BitSet toBits(String strList, int iSize) {
		BitSet bits = new BitSet(iSize);
		if (strList.equals("*")) {
			bits.set(0, iSize);
		} else if (!strList.equals("-")) {
			for (String strPart : strList.split(",")) {
				int iDash = strPart.indexOf('-');
				if (iDash < 0) {
					bits.set(Integer.parseInt(strPart));
				} else {
					bits.set(Integer.parseInt(strPart.substring(0, iDash)), Integer.parseInt(strPart.substring(iDash + 1)) + 1);
				}
			}
		}
		return bits;
	}
}
