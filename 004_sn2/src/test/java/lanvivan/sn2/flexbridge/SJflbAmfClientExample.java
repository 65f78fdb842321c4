package lanvivan.sn2.flexbridge;

import flex.messaging.io.amf.ASObject;
import flex.messaging.io.amf.client.AMFConnection;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * Example that does the part of the Flex front end, which is not in the tree, with BlazeDS's Java
 * AMF client: it logs in through the bridge (destination SJflbFlexBridge), keeps the session alive
 * (postBase SNB_ALIVE), posts one request and logs out.
 * <p>
 * Arguments: [AMF URL] [user] [password] [uId of the display the request is posted to]
 * <p>
 * Answers come back untyped (as the Flex front end sees them): maps with a "dataMap".
 */
public class SJflbAmfClientExample {

	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "http://localhost:8080/messagebroker/amf";
		String user = args.length > 1 ? args[1] : "root";
		String password = args.length > 2 ? args[2] : "svp-root";
		int uId = args.length > 3 ? Integer.parseInt(args[3]) : 0;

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

			SJctrRequestDataObject request = new SJctrRequestDataObject();
			request.setData("MNG_BRIDGE_ID", "post-1");
			request.setData("SNB_GLOBAL_SESSION_ID", globalID);
			request.request(0);
			request.uId(uId);
			try {
				System.out.println("post: " + ((ASObject) amf.call("SJflbFlexBridge.post", request)).get("dataMap"));
			} catch (Exception e) {
				System.out.println("post: " + e);
			}

			amf.call("SJflbFlexBridge.logoutSn", globalID);
			System.out.println("logout: " + globalID);
		} finally {
			amf.close();
		}
	}
}
