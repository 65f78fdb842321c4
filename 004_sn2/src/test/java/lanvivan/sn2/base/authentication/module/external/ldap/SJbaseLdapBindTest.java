/*
 * Runs an UnboundID in-memory LDAP server on a free port, laid out as Active Directory lays out
 * its entries. It holds a service account, a user Alice with sAMAccountName, memberOf and
 * primaryGroupID, and three groups, one of them nested through memberOf. SJbaseLdapBind logins and
 * SJbaseGetGroupLdapBind group lookups are then run against it. The config helper points each
 * configuration at the listener's port, so startDirectory must finish before any test. Logins are
 * tried both by binding directly under the user's DN and by searching with the service account,
 * and each refusal is checked by its error code.
 */
package lanvivan.sn2.base.authentication.module.external.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Entry;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseGetGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;

/** LDAP login and group lookup against an in-memory directory laid out as Active Directory's. */
public class SJbaseLdapBindTest {

	private static final String BASE = "dc=example,dc=com";
	private static final String USERS = "ou=users," + BASE;
	private static final String GROUPS = "ou=groups," + BASE;

	private static InMemoryDirectoryServer s_Ldap;

	@BeforeClass
	public static void startDirectory() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		// With the schema turned off, the server accepts Active Directory attribute names such as
		// sAMAccountName, memberOf and objectSID, which a standard schema would reject.
		config.setSchema(null);
		// Port 0 lets the system pick a free port, which config reads back through getListenPort.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
		s_Ldap = new InMemoryDirectoryServer(config);
		// Parents must exist before their children are added, so the base entry goes first, then
		// the two organizational units.
		s_Ldap.add(new Entry(BASE, new com.unboundid.ldap.sdk.Attribute("objectClass", "top", "domain")));
		s_Ldap.add(new Entry(USERS, new com.unboundid.ldap.sdk.Attribute("objectClass", "organizationalUnit")));
		s_Ldap.add(new Entry(GROUPS, new com.unboundid.ldap.sdk.Attribute("objectClass", "organizationalUnit")));
		s_Ldap.add(user("svc", "svc-pass"));
		Entry alice = user("Alice", "alice-pass");
		alice.addAttribute("sAMAccountName", "alice");
		alice.addAttribute("memberOf", "cn=Ops," + GROUPS);
		// Alice's memberOf names only Ops. The Domain Users group the group test expects can
		// therefore come only from this ID matched against the last part of a group's objectSID,
		// which is why that group carries sid(513).
		alice.addAttribute("primaryGroupID", "513");
		alice.addAttribute("objectSID", sid(1105));
		s_Ldap.add(alice);
		s_Ldap.add(group("Domain Users", null, sid(513)));
		// The comma inside the group name is escaped in the DN. The group test expects the name
		// back unescaped, as Admins,EU.
		s_Ldap.add(group("Ops", "cn=Admins\\,EU," + GROUPS, sid(1110)));
		s_Ldap.add(group("Admins\\,EU", null, sid(1111)));
		s_Ldap.startListening();
	}

	@AfterClass
	public static void stopDirectory() {
		// Passing true also closes any client connections still open.
		s_Ldap.shutDown(true);
	}

	@Test
	public void loginBindsAsTheUser() throws Exception {
		// No service account is given, and the user attribute is cn, so the login binds as
		// cn=Alice under USERS and reports that DN.
		SJbaseLdapConfiguration direct = config(new SJbaseLdapConfiguration(), USERS, "", "");
		direct.setUserAttr("cn");
		assertEquals("cn=Alice," + USERS, new SJbaseLdapBind().execute(direct, "Alice", "alice-pass").getAuthServerInfo());

		// Searches from the base with the service account. No user attribute is set, yet lowercase
		// alice still resolves to cn=Alice, and only that entry's sAMAccountName holds the value
		// alice.
		SJbaseLdapConfiguration search = config(new SJbaseLdapConfiguration(), BASE, "cn=svc," + USERS, "svc-pass");
		assertEquals("cn=Alice," + USERS, new SJbaseLdapBind().execute(search, "alice", "alice-pass").getAuthServerInfo());

		// A wrong password for an existing user is refused with code 0. An unknown user gives
		// ERR_LDAP_ATTR, and a wrong service password gives ERR_LDAP_SEARCHDN.
		assertRefused(search, "alice", "wrong", 0);
		assertRefused(search, "bob", "bob-pass", SJbaseExternalConst.ERR_LDAP_ATTR);
		assertRefused(config(new SJbaseLdapConfiguration(), BASE, "cn=svc," + USERS, "wrong"), "alice", "alice-pass",
				SJbaseExternalConst.ERR_LDAP_SEARCHDN);
		// An empty password is refused with code 0 as well, even though the DN it would bind under
		// exists.
		assertRefused(direct, "Alice", "", 0);
	}

	@Test
	public void groupsAreThePrimaryTheDirectAndTheNestedOnes() throws Exception {
		SJbaseLdapGroupConfiguration conf = config(new SJbaseLdapGroupConfiguration(), BASE, "cn=svc," + USERS, "svc-pass");
		SJbaseExternalAccountInfo account = new SJbaseGetGroupLdapBind(new SJbaseExternalAccountInfo("alice")).execute(conf);
		// The expected order is the primary group, then the direct group, then the group reached
		// through Ops's memberOf.
		assertArrayEquals(new String[] { "Domain Users", "Ops", "Admins,EU" }, account.getUserGroup());

		// A cap of 2 keeps the first two groups and drops the nested one. The property is cleared
		// in finally so that later lookups use the default cap.
		System.setProperty("SN_GROUP_MAX_CNT", "2");
		try {
			account = new SJbaseGetGroupLdapBind(new SJbaseExternalAccountInfo("alice")).execute(conf);
			assertArrayEquals(new String[] { "Domain Users", "Ops" }, account.getUserGroup());
		} finally {
			System.clearProperty("SN_GROUP_MAX_CNT");
		}
	}

	/**
	 * The AssertionError thrown by fail is not an SJbaseExAuthenticationException, so it passes
	 * through the catch and fails the test.
	 */
	private static void assertRefused(SJbaseLdapConfiguration conf, String user, String password, int errCode) {
		try {
			new SJbaseLdapBind().execute(conf, user, password);
			fail(user + " was not refused");
		} catch (SJbaseExAuthenticationException e) {
			assertEquals(errCode, e.getErrCode());
		}
	}

	/**
	 * Generic so that the same helper fills an SJbaseLdapGroupConfiguration, which the group test
	 * passes in, and returns it with its own type.
	 */
	private static <T extends SJbaseLdapConfiguration> T config(T conf, String searchDN, String searchUserDN, String password) {
		conf.setHost("127.0.0.1");
		conf.setPort(s_Ldap.getListenPort());
		conf.setSearchDN(searchDN);
		conf.setSearchUserDN(searchUserDN);
		conf.setSearchUserPassword(password);
		return conf;
	}

	private static Entry user(String cn, String password) {
		Entry entry = new Entry("cn=" + cn + "," + USERS);
		entry.addAttribute("objectClass", "user");
		entry.addAttribute("userPassword", password);
		// distinguishedName repeats the entry's DN as an attribute, as Active Directory entries
		// carry it.
		entry.addAttribute("distinguishedName", entry.getDN());
		return entry;
	}

	private static Entry group(String cn, String memberOf, byte[] sid) {
		Entry entry = new Entry("cn=" + cn + "," + GROUPS);
		entry.addAttribute("objectClass", "group");
		entry.addAttribute("distinguishedName", entry.getDN());
		entry.addAttribute("objectSID", sid);
		if (memberOf != null) {
			entry.addAttribute("memberOf", memberOf);
		}
		return entry;
	}

	/** A SID of the domain S-1-5-21-17-34-51 with the relative ID, as Active Directory stores it */
	private static byte[] sid(int rid) {
		// The relative ID fills the last four bytes, least significant byte first: 513 is 0x201
		// and gives 1, 2, 0, 0.
		return new byte[] { 1, 5, 0, 0, 0, 0, 0, 5, 21, 0, 0, 0, 17, 0, 0, 0, 34, 0, 0, 0, 51, 0, 0, 0,
				(byte) rid, (byte) (rid >> 8), (byte) (rid >> 16), (byte) (rid >> 24) };
	}
}
