/*
 * Runs the Flex bridge the way BlazeDS calls it, with the call's HTTP request placed in
 * FlexContext before each call and released after each test. The first test logs in, keeps the
 * session alive, posts a request, reads the result again, logs out, and checks that a post after
 * logout fails. The second test builds the AMF channel from the web app's services-config.xml. It
 * round-trips values through AMF 3 between a front-end context and that channel's context, both
 * for arrays sent to the controllers and for a message sent back.
 */
package lanvivan.sn2.flexbridge;

import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_GET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_SET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static lanvivan.sn2.flexbridge.SJflbTestSession.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import flex.messaging.FlexContext;
import flex.messaging.config.ChannelSettings;
import flex.messaging.config.LocalFileResolver;
import flex.messaging.config.MessagingConfiguration;
import flex.messaging.config.XPathServerConfigurationParser;
import flex.messaging.endpoints.AMFEndpoint;
import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.Amf3Input;
import flex.messaging.io.amf.Amf3Output;
import lanvivan.sn2.SJtestHttp;
import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.exception.SJbaseSessionNotFoundException;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;

/**
 * The Flex bridge as BlazeDS calls it, with the HTTP request of the call in FlexContext: login,
 * keep-alive, a post answered by the session's controller, its result again, logout; and what the
 * AMF channel of WEB-INF/flex/services-config.xml makes of the front end's arrays and of the
 * messages sent back.
 */
public class SJflbFlexBridgeTest {

	@BeforeClass
	public static void start() throws Exception {
		// Returns at once when an earlier test class in the same JVM has already started the web
		// side.
		SJflbTestSession.start();
	}

	@After
	public void release() {
		// Clears the thread-local HTTP request after each test, so one test's request never
		// reaches the next test's bridge calls.
		FlexContext.releaseThreadLocalObjects();
	}

	@Test
	public void loginPostAndLogout() throws Exception {
		FlexContext.createThreadLocalObjects();
		// The bridge reads the caller's HTTP request from FlexContext, so it has to be set before
		// login.
		FlexContext.setThreadLocalHttpRequest(new SJtestHttp.Req().request());
		SJflbFlexBridge bridge = new SJflbFlexBridge();
		try {
			// A bad password must throw an SJcException carrying the message ID checked below, not
			// return start data.
			bridge.login("root", "wrong", "EN", "SN");
			fail();
		} catch (SJcException e) {
			assertEquals("107041", e.getMsg().getMsgID());
		}
		SJctrRequestDataObject start = bridge.login("root", "svp-root", "EN", "SN");
		// The global session ID from the start data identifies the session in every later call.
		String id = (String) start.getData("SNB_GLOBAL_SESSION_ID");
		assertEquals("root", start.getData("SNB_LOGIN_USER_ID"));

		SJctrDataObject alive = new SJctrDataObject();
		alive.setData("SNB_GLOBAL_SESSION_ID", id);
		// Each call carries its own bridge ID; answers and exceptions echo it back, which the
		// checks on "b1" and "b2" rely on.
		alive.setData(SJflbFlexBridge.BRIDGE_ID, "b0");
		// Asks postBase for the client's start info; the answer must name the same session.
		alive.setData("MNG_POSTBASE_ID", SJflbFlexBridge.SNB_START_INFO_4_CLIENT);
		assertEquals(id, bridge.postBase(alive).getData("SNB_GLOBAL_SESSION_ID"));

		SJctrRequestDataObject request = new SJctrRequestDataObject();
		request.setData("SNB_GLOBAL_SESSION_ID", id);
		request.setData(SJflbFlexBridge.BRIDGE_ID, "b1");
		request.request(REQ_GET);
		// uId 0 addresses the top window.
		request.uId(0);
		SJctrRequestDataObject answer = bridge.post(request);
		assertTrue(answer.target().getDataMap().containsKey("COM_VIEW"));
		assertEquals("b1", answer.getData(SJflbFlexBridge.BRIDGE_ID));
		assertEquals(Boolean.TRUE, answer.getData("MNG_BRIDGE_END_FLAG"));
		// getResult hands back the very answer object that post returned, not a copy.
		assertSame(answer, bridge.getResult(request));

		bridge.logoutSn(id);
		// After logoutSn the session manager no longer knows the ID.
		assertNull(((SJbaseUserSessionManager) SJcSingletonManagerUty.getInstance(SJbaseUserSessionManager.class)).getUserSession(id));
		// A fresh bridge ID shows that the exception comes from this post and not an earlier one.
		request.setData(SJflbFlexBridge.BRIDGE_ID, "b2");
		try {
			bridge.post(request);
			fail();
		} catch (SJbaseSessionNotFoundException e) {
			assertEquals("b2", e.getBridgeID());
		}
	}

	/**
	 * A tree path and a selection sent as plain Flex arrays reach the controllers as lists (the
	 * LDEVs window opens; Delete LDEVs refuses the selected LUSE volume), and the refusal's message
	 * reaches the front end with its IDs.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void channelHandsOnArraysAndMessageIds() throws Exception {
		MessagingConfiguration config = new MessagingConfiguration();
		new XPathServerConfigurationParser().parse(new File("src/main/webapp/WEB-INF/flex/services-config.xml").getAbsolutePath(),
				new LocalFileResolver(), config);
		// The settings of the "amf" channel are used to initialize the endpoint, so its
		// SerializationContext carries that channel's serialization properties.
		ChannelSettings amf = config.getChannelSettings("amf");
		AMFEndpoint endpoint = new AMFEndpoint();
		endpoint.setUrl(amf.getUri());
		endpoint.initialize("amf", amf.getProperties());
		SerializationContext channel = endpoint.getSerializationContext();
		SerializationContext front = new SerializationContext();
		// With instantiateTypes off, typed objects are read as ASObject maps, as the front end
		// sees them; this is why the message is cast to ASObject.
		front.instantiateTypes = false;

		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			// Written with the front end's context and read with the channel's, so the controller
			// gets whatever the channel makes of a plain array.
			session.post(0, REQ_SET, map("COM_SUBSYSTEM", map("COM_SELECT_PATH", amf(front, channel, new Object[] { SJctrLdevsDC.class.getName() }))));
			SJctrDataObject view = (SJctrDataObject) target(session.post(0, REQ_GET, null)).get("COM_VIEW");
			// The LDEVs window's own uId, taken from the view's related display; its table is read
			// through it.
			int ldevs = ((SJctrRelatedDispDataObject) view.getData("COM_VIEW_RELATED")).uId();
			Object rowId = null;
			// If several rows carry LDEV 00:00:07 the last one wins; if none does, rowId stays
			// null.
			for (Map<String, Object> row : (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(ldevs, REQ_GET, null)).get("COM_TABLE")).getData("COM_ROW")) {
				if ("00:00:07".equals(row.get("COM_COL_LDEVID"))) {
					rowId = row.get("COM_ROWID");
				}
			}
			try {
				session.post(ldevs, REQ_SET, map("COM_TABLE", map("COM_SELECT", amf(front, channel, new Object[] { rowId })),
						"COM_ACTION", map("ACT_DELETELDEV", map("COM_PRESS", Boolean.TRUE))));
				fail();
			} catch (SJcException e) {
				ASObject msg = (ASObject) amf(channel, front, e.getMsg());
				// The three IDs are joined with hyphens so that a single assertion checks all of
				// them.
				assertEquals("30-22-105139", msg.get("functionID") + "-" + msg.get("moduleID") + "-" + msg.get("msgID"));
			}
		} finally {
			// Logging out in finally keeps a failed assertion from leaving the session open for
			// later tests.
			session.logout();
		}
	}

	/** @return the value written in AMF 3 with one side's serialization and read with the other's */
	private static Object amf(SerializationContext from, SerializationContext to, Object value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The thread-local context is set to the writing side before writing, then to the reading
		// side before reading, so both steps use the matching side's settings.
		SerializationContext.setSerializationContext(from);
		Amf3Output out = new Amf3Output(from);
		out.setOutputStream(bytes);
		out.writeObject(value);
		// flush pushes all written bytes into the buffer before it is copied for reading.
		out.flush();
		SerializationContext.setSerializationContext(to);
		Amf3Input in = new Amf3Input(to);
		in.setInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		return in.readObject();
	}
}
