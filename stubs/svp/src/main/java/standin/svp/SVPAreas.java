/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The function areas of the stand-in: one class standin.svp.area.&lt;AREA&gt; per area
 * (AREA one of AREAS), holding the answers its requests need, and an optional data file
 * standin/svp/area/&lt;AREA&gt;.txt whose sections are added to the configuration. An area class has
 * a public constructor taking the SVPStandIn, and public methods that are found by name:
 * <ul>
 * <li>a method of RmiObj_Webcon (same name and parameter types) answers that call of a session,
 * in place of SVPSession's own; SVPSession.current() is the session of the call;</li>
 * <li>{@code SanRmiInputInterface <function>(byte[] byRequest)} answers the getDataInf function
 * of that name (SanRmiInterfaceList_ALL), writing the reply as its X_OUT class reads it;</li>
 * <li>{@code apply(<change class> change)} carries an apply object out in setCommit, and throws
 * SetRmiException to refuse it; what it returns, when not null, is the commit's result
 * (getStatusInfoEx);</li>
 * <li>{@code void <function id>(SanRequest request, SanResponse response)} answers the key/value
 * function of that id; it may throw SanDataException.</li>
 * </ul>
 */
public class SVPAreas {

	public static final String[] AREAS = { "BaseWindow", "BasicInformation", "DeviceHealth", "SecurityNotification",
			"LunManager", "VolumeSize", "PoolsAndVolumes", "ProductKeys", "CachePartitions", "PerformanceMonitor",
			"PriorityAndMigration", "RemoteCopy", "JournalCopy", "LocalCopy", "LdevGuard", "ExternalStorage",
			"WebModel", "WebModelPorts", "WebPools", "WebLdevs", "WebParityGroups", "WebIscsi", "WebExternalStorage",
			"WebSnapshotPairs", "WebLocalReplication", "WebRemoteReplication", "WebEncryptionKeys", "WebResourceGroups",
			"ConfigurationReport", "SvpFiles" };

	private final List<Object> m_Areas = new ArrayList<Object>();

	/** Adds each area's data file to config. */
	public static void loadData(SVPConfig config) throws IOException {
		for (String strArea : AREAS) {
			InputStream in = SVPAreas.class.getResourceAsStream("/standin/svp/area/" + strArea + ".txt");
			if (in != null) {
				config.load(in);
			}
		}
	}

	/** Creates the area classes present. */
	public SVPAreas(SVPStandIn standIn) {
		for (String strArea : AREAS) {
			Class<?> cls;
			try {
				cls = Class.forName("standin.svp.area." + strArea);
			} catch (ClassNotFoundException e) {
				continue;
			}
			try {
				m_Areas.add(cls.getConstructor(SVPStandIn.class).newInstance(standIn));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create area " + strArea, e);
			}
		}
	}

	/** The area that has a public method strName(types), or null. */
	public Object find(String strName, Class<?>... types) {
		for (Object area : m_Areas) {
			try {
				area.getClass().getMethod(strName, types);
				return area;
			} catch (NoSuchMethodException e) {
				// not this area's
			}
		}
		return null;
	}

	/** The area that applies change: the one with apply(change's class or a superclass). */
	public Object findApply(Object change) {
		return applyClass(change) == null ? null : find("apply", applyClass(change));
	}

	/** Carries change out through the area that applies it; its answer, or null. */
	public Object apply(Object change) throws Exception {
		Class<?> cls = applyClass(change);
		return call(find("apply", cls), "apply", new Class<?>[] { cls }, new Object[] { change });
	}

	private Class<?> applyClass(Object change) {
		for (Class<?> cls = change.getClass(); cls != null; cls = cls.getSuperclass()) {
			if (find("apply", cls) != null) {
				return cls;
			}
		}
		return null;
	}

	/** Calls area.strName(types) with args, passing on what the method throws. */
	public static Object call(Object area, String strName, Class<?>[] types, Object[] args) throws Exception {
		Method method = area.getClass().getMethod(strName, types);
		try {
			return method.invoke(area, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof Exception) {
				throw (Exception) cause;
			}
			throw (Error) cause;
		}
	}
}
