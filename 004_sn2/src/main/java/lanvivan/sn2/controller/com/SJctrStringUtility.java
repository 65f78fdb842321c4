/*
 * Holds the data change, guidance and message handles that subclasses build display strings with.
 * It also offers a static string cache that lets equal strings share one instance while something
 * still refers to it.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Base of the utilities that make display strings: the data change tables, the guidance and the
 * messages of the user.
 */
public class SJctrStringUtility {
	protected SJmoDataChange dataChange;
	protected SJcGuidanceHandleInterface guidanceHandle;
	protected SJcMessageHandleInterface messageHandle;

	public SJctrStringUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		this.dataChange = dc;
		this.guidanceHandle = ghi;
		this.messageHandle = mgi;
	}

	/**
	 * The lock is the class, so all callers share it whatever map they pass. A null key returns
	 * null. The map holds only a weak reference to each string, so an entry can lapse once no
	 * caller keeps that string.
	 */
	protected static synchronized String getCache(String key, WeakHashMap<String, WeakReference<String>> map) {
		if (key == null) {
			return null;
		}
		WeakReference<String> ref = map.get(key);
		String ret = (ref == null) ? null : ref.get();
		// A missing entry and a cleared reference both make the key the shared instance. For
		// example, the first "ABC" is returned as given, and a later equal "ABC" gets that first
		// instance back.
		if (ret == null) {
			map.put(key, new WeakReference<String>(key));
			ret = key;
		}
		return ret;
	}
}
