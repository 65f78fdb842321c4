package lanvivan.sn2.flexbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import flex.messaging.FlexContext;
import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.session.exception.SJbaseSessionNotFoundException;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * The Flex bridge as BlazeDS calls it, with the HTTP request of the call in FlexContext: login,
 * keep-alive, a post answered by the session's request system, its result again, logout.
 */
public class SJflbFlexBridgeTest {

	@BeforeClass
	public static void start() throws Exception {
		SJtestEnv.start();
	}

	@After
	public void release() {
		FlexContext.releaseThreadLocalObjects();
	}

	@Test
	public void loginPostAndLogout() throws Exception {
		FlexContext.setThreadLocalHttpRequest(new SJtestHttp.Req().request());
		SJflbFlexBridge bridge = new SJflbFlexBridge();
		try {
			bridge.login("root", "wrong", "EN", "SN");
			fail();
		} catch (SJcException e) {
			assertEquals("107041", e.getMsg().getMsgID());
		}
		SJctrRequestDataObject start = bridge.login("root", "svp-root", "EN", "SN");
		String id = (String) start.getData("SNB_GLOBAL_SESSION_ID");
		assertEquals("root", start.getData("SNB_LOGIN_USER_ID"));

		SJctrDataObject alive = new SJctrDataObject();
		alive.setData("SNB_GLOBAL_SESSION_ID", id);
		alive.setData(SJflbFlexBridge.BRIDGE_ID, "b0");
		alive.setData("MNG_POSTBASE_ID", SJflbFlexBridge.SNB_START_INFO_4_CLIENT);
		assertEquals(id, bridge.postBase(alive).getData("SNB_GLOBAL_SESSION_ID"));

		SJctrRequestDataObject request = new SJctrRequestDataObject();
		request.setData("SNB_GLOBAL_SESSION_ID", id);
		request.setData(SJflbFlexBridge.BRIDGE_ID, "b1");
		request.setData("ECHO", "hello");
		SJctrRequestDataObject answer = bridge.post(request);
		assertEquals("hello", answer.getData("ECHO"));
		assertEquals("b1", answer.getData(SJflbFlexBridge.BRIDGE_ID));
		assertEquals(Boolean.TRUE, answer.getData("MNG_BRIDGE_END_FLAG"));
		assertSame(answer, bridge.getResult(request));

		bridge.logoutSn(id);
		assertNull(SJtestEnv.manager().getUserSession(id));
		request.setData(SJflbFlexBridge.BRIDGE_ID, "b2");
		try {
			bridge.post(request);
			fail();
		} catch (SJbaseSessionNotFoundException e) {
			assertEquals("b2", e.getBridgeID());
		}
	}
}
