/*
 * Pairs a model data request with a cache key, taken from the runtime class of the request's kind,
 * and a flag saying whether its result may be cached. Equality and hash code come only from the
 * request, so two wrappers that differ in the cache flag are still equal.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * A model data request (SJmoGetDirect) with its cache key, the class name of its kind. Two wrappers
 * are equal when their requests are.
 */
public class SJctrGetDirectWrapper {
	private final SJmoGetDirect direct;
	private final Class<?> kindClass;
	private boolean cacheMode = true;

	public SJctrGetDirectWrapper(SJmoGetDirect direct) {
		// Caching is on unless the caller says otherwise.
		this(direct, true);
	}

	public SJctrGetDirectWrapper(SJmoGetDirect direct, boolean cache) {
		this.direct = direct;
		SJmoGetKind_IF kind = direct.getGetKind();
		// A request with no kind gets a null class, and getCacheKey then returns an empty key.
		this.kindClass = (kind == null) ? null : kind.getClass();
		this.cacheMode = cache;
	}

	public SJmoGetDirect getDirect() {
		return direct;
	}

	@SuppressWarnings("rawtypes")
	public Class getKindClass() {
		return kindClass;
	}

	public String getCacheKey() {
		return (kindClass == null) ? "" : kindClass.getName();
	}

	public boolean isCacheMode() {
		return cacheMode;
	}

	public void setCacheMode(boolean cacheMode) {
		this.cacheMode = cacheMode;
	}

	@Override
	public int hashCode() {
		return direct.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SJctrGetDirectWrapper)) {
			return false;
		}
		return direct.equals(((SJctrGetDirectWrapper) obj).direct);
	}

	@Override
	public String toString() {
		return getCacheKey();
	}
}
