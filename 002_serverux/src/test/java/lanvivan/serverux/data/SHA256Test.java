package lanvivan.serverux.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SHA256Test {

	/** The key literal of RJTitleApplet.checkDigestParamater. */
	private static final String APPLET_KEY = "DIGEST_KEY_PLACEHOLDER";

	@Test
	public void encodeIsHmacSha256() {
		// RFC 4231, test case 2
		assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
				new SHA256().encode("Jefe", "what do ya want for nothing?"));
	}

	@Test
	public void appletDigestFollowsItsParameters() {
		// checkDigestParamater digests the ':'-joined parameters, an empty one keeping its place
		String strDigest = new SHA256().encode(APPLET_KEY, "10001:1::3");
		assertEquals(strDigest, new SHA256().encode(APPLET_KEY, "10001:1::3"));
		assertNotEquals(strDigest, new SHA256().encode(APPLET_KEY, "10001:1:3:"));
		assertNotEquals(strDigest, new SHA256().encode("other key", "10001:1::3"));
	}
}
