/*
 * Client-side RMI proxy for the session remote interface, forwarding each call through the
 * RemoteRef given at construction. The static initializer resolves the three interface methods
 * once, and each call hands its Method and argument array to ref.invoke. Runtime, remote and
 * session exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package lanvivan.session.server.remote;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.HashMap;

import lanvivan.session.common.exception.SJsessionException;
import lanvivan.session.common.receive.inf.SJsessionReceiveInterface;
import lanvivan.session.common.remote.inf.SJsessionRemoteInterface;

public final class SJsessionRemote_Stub extends RemoteStub implements SJsessionRemoteInterface, Remote {

	private static final long serialVersionUID = 2;
	/**
	 * Set by the static initializer before any instance exists, so the invoke calls never receive
	 * a null Method.
	 */
	private static Method checkConnectMethod, getSessionReceiverMethod, getSessionReceiverByConIDMethod;
	/**
	 * Each ternary loads its class on first use and reuses it afterwards.
	 */
	static Class lanvivanRemoteInterfaceClass, hashMapClass;
	
	public SJsessionRemote_Stub(RemoteRef remoteRef) {
		super(remoteRef);
	}

	public void checkConnect() throws RemoteException {
		try {
			// The argument array is null because checkConnect takes no parameters.
			ref.invoke(this, checkConnectMethod, null, -692181912404542791L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			// Checked exceptions that the interface does not declare cannot be rethrown directly,
			// so they are wrapped.
			throw new UnexpectedException(
				"undeclared checked exception", exception);
		}
	}

	// Resolves the remote interface methods once, for use in the invoke calls.
	static {
		try {
			checkConnectMethod = (lanvivanRemoteInterfaceClass != null ? lanvivanRemoteInterfaceClass : (lanvivanRemoteInterfaceClass = loadClass("lanvivan.session.common.remote.inf.SJsessionRemoteInterface"))).getMethod("checkConnect", new Class[] {});
			getSessionReceiverMethod = (lanvivanRemoteInterfaceClass != null ? lanvivanRemoteInterfaceClass : (lanvivanRemoteInterfaceClass = loadClass("lanvivan.session.common.remote.inf.SJsessionRemoteInterface"))).getMethod("getSessionReceiver", new Class[] { (hashMapClass != null ? hashMapClass : (hashMapClass = loadClass("java.util.HashMap"))) });
			getSessionReceiverByConIDMethod = (lanvivanRemoteInterfaceClass != null ? lanvivanRemoteInterfaceClass : (lanvivanRemoteInterfaceClass = loadClass("lanvivan.session.common.remote.inf.SJsessionRemoteInterface"))).getMethod("getSessionReceiverByConID", new Class[] { (hashMapClass != null ? hashMapClass : (hashMapClass = loadClass("java.util.HashMap"))) });
		} catch (NoSuchMethodException noSuchMethodException) {
			// A missing interface method becomes an Error, which makes initialization of this
			// class fail.
			throw new NoSuchMethodError(
				"stub class initialization failed");
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classNotFoundException) {
			// Turns the checked lookup failure into an Error, so the ternary expressions above
			// need no try block.
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}

	public SJsessionReceiveInterface getSessionReceiver(HashMap con)
			throws RemoteException, SJsessionException {
		try {
			// The HashMap is sent as the only element of the argument array, matching the single
			// HashMap parameter resolved above.
			Object object = ref.invoke(this, getSessionReceiverMethod, new Object[] { con }, 5951151258643928452L);
			// A result of the wrong type raises ClassCastException, which the RuntimeException
			// clause rethrows unchanged.
			return (SJsessionReceiveInterface)object;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (SJsessionException sessionException) {
			throw sessionException;
		} catch (Exception exception) {
			throw new UnexpectedException(
				"undeclared checked exception", exception);
		}
	}

	public SJsessionReceiveInterface getSessionReceiverByConID(HashMap con)
			throws RemoteException, SJsessionException {
		try {
			// Same path as getSessionReceiver, differing only in the Method object and the long
			// value passed to invoke.
			Object object = ref.invoke(this, getSessionReceiverByConIDMethod, new Object[] { con }, -7067311818718553512L);
			return (SJsessionReceiveInterface)object;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (SJsessionException sessionException) {
			throw sessionException;
		} catch (Exception exception) {
			throw new UnexpectedException(
				"undeclared checked exception", exception);
		}
	}
}
