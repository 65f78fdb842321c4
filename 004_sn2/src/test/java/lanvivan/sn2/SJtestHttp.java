/*
 * Builds fake servlet request, session and response objects as java.lang.reflect.Proxy instances
 * whose handlers read and write the public fields of Req, Session and Rsp. A test sets fields
 * before the call under test and reads them afterwards. Req hands out its Session's proxy for
 * getSession and wraps body in a new ServletInputStream on each getInputStream. Rsp sends
 * getWriter text and getOutputStream bytes into separate buffers, which body() joins. A method
 * that no handler names returns null, and a proxy throws NullPointerException when null is
 * returned for a primitive return type.
 */
package lanvivan.sn2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * What a servlet container hands the web side's servlets: a request, its session and the
 * response, as small in-test objects.
 */
public class SJtestHttp {

	/** A request: set the fields, then take request() */
	public static class Req {
		/**
		 * The handler reads these fields each time a method is called, not once when request()
		 * runs, so a field changed after request() is still seen, as the loopback requests in the
		 * session tests rely on.
		 */
		public String remoteAddr = "192.0.2.10";
		public String serverName = "sn2.example";
		public int serverPort = 443;
		public String contextPath = "";
		public String servletPath = "";
		public String pathInfo = null;
		/**
		 * Each Req has its own Session. If another Req's session is assigned here, both requests
		 * report the same HttpSession id and attributes.
		 */
		public Session session = new Session();
		/**
		 * Each name holds a single value. getParameterValues wraps it in a one-element array, or
		 * returns null when the name is absent.
		 */
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, String> headers = new HashMap<String, String>();
		public final List<Cookie> cookies = new ArrayList<Cookie>();
		public final Map<String, Object> attributes = new HashMap<String, Object>();
		public byte[] body = new byte[0];

		public HttpServletRequest request() {
			return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
						switch (method.getName()) {
						case "getRemoteAddr": return remoteAddr;
						case "getServerName": return serverName;
						case "getServerPort": return serverPort;
						case "getContextPath": return contextPath;
						case "getServletPath": return servletPath;
						case "getPathInfo": return pathInfo;
						// Every call builds a new HttpSession proxy over the same Session fields,
						// so attributes set through one proxy are seen through the next. The match
						// is by name only, so getSession(false) also returns a session.
						case "getSession": return session.session();
						case "getParameter": return params.get(args[0]);
						case "getParameterValues": return params.containsKey(args[0]) ? new String[] { params.get(args[0]) } : null;
						case "getHeader": return headers.get(args[0]);
						case "getHeaders": return Collections.enumeration(headers.containsKey(args[0])
								? Collections.singletonList(headers.get(args[0])) : Collections.<String>emptyList());
						// Returns null rather than an empty array when no cookie is set, as a
						// servlet request with no cookies does.
						case "getCookies": return cookies.isEmpty() ? null : cookies.toArray(new Cookie[0]);
						case "getAttribute": return attributes.get(args[0]);
						case "setAttribute": attributes.put((String) args[0], args[1]); return null;
						// Each call builds a new stream over body, so every reader starts at the
						// first byte.
						case "getInputStream": return input(body);
						// With params holding user=root, this gives Req{user=root}.
						case "toString": return "Req" + params;
						default: return null;
						}
					});
		}
	}

	/** An HTTP session of the container */
	public static class Session {
		public final String id = UUID.randomUUID().toString();
		public final Map<String, Object> attributes = new HashMap<String, Object>();

		public HttpSession session() {
			return (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpSession.class }, (proxy, method, args) -> {
						switch (method.getName()) {
						case "getId": return id;
						case "getAttribute": return attributes.get(args[0]);
						case "setAttribute": attributes.put((String) args[0], args[1]); return null;
						case "removeAttribute": attributes.remove(args[0]); return null;
						// Proxy routes hashCode and equals to the handler too, and the default
						// null would fail for their primitive results. equals compares proxy
						// identity, so two proxies taken from the same Session share an id and a
						// hash but are not equal.
						case "hashCode": return id.hashCode();
						case "equals": return proxy == args[0];
						default: return null;
						}
					});
		}
	}

	/** A response: take response(), then read the fields */
	public static class Rsp {
		/**
		 * Starts at 200. setStatus and sendError, in every overload, store their first argument
		 * here.
		 */
		public int status = 200;
		public String contentType;
		public final List<Cookie> cookies = new ArrayList<Cookie>();
		public final StringWriter text = new StringWriter();
		public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		/**
		 * Writer text comes first and the stream bytes follow, decoded as UTF-8: "ab" written as
		 * text and "c" written as bytes gives "abc".
		 */
		public String body() {
			return text.toString() + new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		}

		public HttpServletResponse response() {
			// One PrintWriter per response() call, and every getWriter on that proxy returns it.
			PrintWriter writer = new PrintWriter(text);
			return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { HttpServletResponse.class }, (proxy, method, args) -> {
						switch (method.getName()) {
						case "setStatus":
						case "sendError": status = (Integer) args[0]; return null;
						case "setContentType": contentType = (String) args[0]; return null;
						case "addCookie": cookies.add((Cookie) args[0]); return null;
						case "getWriter": return writer;
						case "getOutputStream": return output(bytes);
						default: return null;
						}
					});
		}
	}

	/**
	 * isFinished turns true once no bytes are left, so an empty body is finished at once, and read
	 * returns -1 from then on. isReady is always true and the listener is ignored, since the data
	 * is already in memory.
	 */
	private static ServletInputStream input(byte[] body) {
		ByteArrayInputStream in = new ByteArrayInputStream(body);
		return new ServletInputStream() {
			@Override
			public int read() {
				return in.read();
			}

			@Override
			public boolean isFinished() {
				return in.available() == 0;
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setReadListener(ReadListener listener) {
			}
		};
	}

	/**
	 * Every byte goes straight into out, the Rsp's buffer, so body() sees it without a flush.
	 */
	private static ServletOutputStream output(ByteArrayOutputStream out) {
		return new ServletOutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setWriteListener(WriteListener listener) {
			}
		};
	}
}
