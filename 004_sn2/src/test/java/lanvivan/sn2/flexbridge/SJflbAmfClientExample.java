package lanvivan.sn2.flexbridge;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Example that does the part of the Flex front end, whose source this repository does not hold, with BlazeDS's Java
 * AMF client: it logs in through the bridge (destination SJflbFlexBridge), keeps the session alive
 * (postBase SNB_ALIVE), reads the top window, opens the LDEVs window by its path in the storage
 * system's tree, selects an LDEV there and presses Delete LDEVs, and logs out. The path and the
 * selection are sent as plain Flex arrays, as the front end sends them.
 * <p>
 * Arguments: [AMF URL] [user] [password] [LDEV selected for Delete LDEVs, by default the SVP
 * stand-in's LUSE volume 00:00:07, which Delete LDEVs refuses] [port of an HCS on this machine:
 * registered, before the logout, through the HCSInfo web API with this login's session, as the HCS
 * does; "-" deletes the registration]
 * <p>
 * Answers come back untyped (as the Flex front end sees them): maps with a "dataMap".
 */
public class SJflbAmfClientExample {

	private static final int REQ_GET = 0;
	private static final int REQ_SET = 16777216;

	private static int s_BridgeNo = 0;

	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "http://localhost:8080/messagebroker/amf";
		String user = args.length > 1 ? args[1] : "root";
		String password = args.length > 2 ? args[2] : "svp-root";
		String ldevId = args.length > 3 ? args[3] : "00:00:07";
		String hcsPort = args.length > 4 ? args[4] : null;

		AMFConnection amf = new AMFConnection();
		amf.setInstantiateTypes(false);
		amf.connect(url);
		try {
			ASObject start = (ASObject) ((ASObject) amf.call("SJflbFlexBridge.login", user, password, "EN", "NORMAL")).get("dataMap");
			String globalID = (String) start.get("SNB_GLOBAL_SESSION_ID");
			System.out.println("login: " + start);

			SJctrDataObject alive = new SJctrDataObject();
			alive.setData("MNG_BRIDGE_ID", "alive-1");
			alive.setData("SNB_GLOBAL_SESSION_ID", globalID);
			alive.setData("MNG_POSTBASE_ID", Integer.valueOf(0)); // SJflbFlexBridge.SNB_ALIVE
			System.out.println("postBase: " + ((ASObject) amf.call("SJflbFlexBridge.postBase", alive)).get("dataMap"));

			System.out.println("post: " + post(amf, globalID, 0, REQ_GET, null));

			post(amf, globalID, 0, REQ_SET, data("COM_SUBSYSTEM",
					data("COM_SELECT_PATH", new Object[] { "lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC" })));
			ASObject view = (ASObject) dataMap(post(amf, globalID, 0, REQ_GET, null).get("COM_TARGET")).get("COM_VIEW");
			int ldevs = ((Number) dataMap(dataMap(view).get("COM_VIEW_RELATED")).get("COM_UID")).intValue();
			Object rowId = null;
			for (Object row : (List<?>) dataMap(dataMap(post(amf, globalID, ldevs, REQ_GET, null).get("COM_TARGET")).get("COM_TABLE")).get("COM_ROW")) {
				if (ldevId.equals(((ASObject) row).get("COM_COL_LDEVID"))) {
					rowId = ((ASObject) row).get("COM_ROWID");
				}
			}
			System.out.println("LDEVs window (uId " + ldevs + "): " + ldevId + " is row " + rowId);
			try {
				post(amf, globalID, ldevs, REQ_SET, data("COM_TABLE", data("COM_SELECT", new Object[] { rowId }),
						"COM_ACTION", data("ACT_DELETELDEV", data("COM_PRESS", Boolean.TRUE))));
				System.out.println("Delete LDEVs of " + ldevId + ": opened");
			} catch (ServerStatusException e) {
				ASObject msg = (ASObject) ((ASObject) ((ASObject) e.getData()).get("rootCause")).get("msg");
				System.out.println("Delete LDEVs of " + ldevId + ": refused " + msg.get("functionID") + "-" + msg.get("moduleID")
						+ "-" + msg.get("msgID"));
			}

			if (hcsPort != null) {
				HttpURLConnection http = (HttpURLConnection) new URL(new URL(url), "/webapi/HCSInfo").openConnection();
				http.setRequestMethod("-".equals(hcsPort) ? "DELETE" : "PUT");
				http.setRequestProperty("GlobalSessionID", globalID);
				if (!"-".equals(hcsPort)) {
					http.setDoOutput(true);
					try (OutputStream out = http.getOutputStream()) {
						out.write(("<RAIDSVPServerMessage><APIInfo><version>1.0</version></APIInfo><Request><IP>127.0.0.1</IP><Port>"
								+ hcsPort + "</Port></Request></RAIDSVPServerMessage>").getBytes(StandardCharsets.UTF_8));
					}
				}
				System.out.println("HCSInfo " + http.getRequestMethod() + ": " + http.getResponseCode());
			}

			amf.call("SJflbFlexBridge.logoutSn", globalID);
			System.out.println("logout: " + globalID);
		} finally {
			amf.close();
		}
	}

	/**
	 * Posts a request to a display and takes its answer, as the front end does.
	 * @return the answer's data map
	 */
	private static ASObject post(AMFConnection amf, String globalID, int uId, int code, SJctrDataObject target) throws Exception {
		SJctrRequestDataObject request = new SJctrRequestDataObject();
		request.setData("MNG_BRIDGE_ID", "post-" + (++s_BridgeNo));
		request.setData("SNB_GLOBAL_SESSION_ID", globalID);
		request.request(code);
		request.uId(uId);
		if (target != null) {
			request.target(target);
		}
		return dataMap(amf.call("SJflbFlexBridge.post", request));
	}

	/** @return a data object of keys and values given one after another */
	private static SJctrDataObject data(Object... keyValues) {
		SJctrDataObject obj = new SJctrDataObject();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			obj.setData((String) keyValues[i], keyValues[i + 1]);
		}
		return obj;
	}

	private static ASObject dataMap(Object obj) {
		return (ASObject) ((ASObject) obj).get("dataMap");
	}
}
