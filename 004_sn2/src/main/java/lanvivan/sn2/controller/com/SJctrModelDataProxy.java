/*
 * Answers requests for model data, each wrapped with its cache settings. Each request is answered
 * either from a shared cache map or by one batched read through the agent. A request whose cache
 * mode is on and whose key is already in the cache map is answered from it. All other requests go
 * to agent.getDataInf together, and their results are matched back to the requests by position.
 * Every answer is also kept in modelDataMap, which getModelDataMap hands out as a copy. The cache
 * map exists only after getCacheMap, putCache or setCacheMap; until then nothing is cached.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;

/**
 * Reads model data for a data controller through SJmoGetAgent. With a cache map (wizards and
 * dialogs), read data is cached under the class name of its kind and cached requests are answered
 * from it; without one, every request is read from the model.
 */
public class SJctrModelDataProxy {
	private final SJmoGetAgent agent;
	private Map<String, List<?>> cacheMap = null;
	/**
	 * Read and written only inside blocks synchronized on itself, unlike cacheMap.
	 */
	private final Map<SJctrGetDirectWrapper, List<?>> modelDataMap = new HashMap<SJctrGetDirectWrapper, List<?>>();

	public SJctrModelDataProxy(SJmoGetAgent agent) {
		this.agent = agent;
	}

	public SJmoGetAgent getAgent() {
		return agent;
	}

	public Map<SJctrGetDirectWrapper, List<?>> getDataInf(Collection<SJctrGetDirectWrapper> directSet) {
		Map<SJctrGetDirectWrapper, List<?>> ret = new HashMap<SJctrGetDirectWrapper, List<?>>();
		List<SJctrGetDirectWrapper> requestList = new ArrayList<SJctrGetDirectWrapper>();
		List<SJmoGetDirect> directList = new ArrayList<SJmoGetDirect>();

		for (SJctrGetDirectWrapper wrapper : directSet) {
			List<?> cached = null;
			if (cacheMap != null && wrapper.isCacheMode()) {
				cached = cacheMap.get(wrapper.getCacheKey());
			}
			if (cached != null) {
				ret.put(wrapper, cached);
			} else {
				requestList.add(wrapper);
				directList.add(wrapper.getDirect());
			}
		}

		if (directList.size() > 0) {
			List<List<?>> dataList = agent.getDataInf(directList);
			for (int i = 0; i < requestList.size(); i++) {
				SJctrGetDirectWrapper wrapper = requestList.get(i);
				// Results are matched to requests by position. A missing entry, from a null or
				// shorter result list, becomes an empty list, so every requested wrapper still
				// gets an answer.
				List<?> data = (dataList != null && i < dataList.size()) ? dataList.get(i) : null;
				if (data == null) {
					data = new ArrayList<Object>(0);
				}
				ret.put(wrapper, data);
				if (cacheMap != null && wrapper.isCacheMode()) {
					cacheMap.put(wrapper.getCacheKey(), data);
				}
			}
		}

		// Records all answers, cached ones included, in modelDataMap and writes the cache-mode
		// ones into the cache again.
		setDataInf(ret);
		return ret;
	}

	public void setDataInf(Map<SJctrGetDirectWrapper, List<?>> map) {
		if (map == null) {
			return;
		}
		synchronized (modelDataMap) {
			modelDataMap.putAll(map);
		}
		if (cacheMap != null) {
			for (Map.Entry<SJctrGetDirectWrapper, List<?>> entry : map.entrySet()) {
				if (entry.getKey().isCacheMode()) {
					cacheMap.put(entry.getKey().getCacheKey(), entry.getValue());
				}
			}
		}
	}

	public Map<SJctrGetDirectWrapper, List<?>> getModelDataMap() {
		synchronized (modelDataMap) {
			return new HashMap<SJctrGetDirectWrapper, List<?>>(modelDataMap);
		}
	}

	public Map<String, List<?>> getCacheMap() {
		if (cacheMap == null) {
			cacheMap = new HashMap<String, List<?>>();
		}
		return cacheMap;
	}

	public Map<String, List<?>> copyCacheMap() {
		return (cacheMap == null) ? new HashMap<String, List<?>>() : new HashMap<String, List<?>>(cacheMap);
	}

	public void setCacheMap(Map<String, List<?>> cacheMap) {
		this.cacheMap = cacheMap;
	}

	public List<?> getCache(String key) {
		if (cacheMap == null) {
			return null;
		}
		return cacheMap.get(key);
	}

	/**
	 * Class keys use the fully qualified class name, so getCache(Foo.class) and
	 * getCache(Foo.class.getName()) read the same entry.
	 */
	public List<?> getCache(Class<?> key) {
		return getCache(key.getName());
	}

	public void putCache(String key, List<?> list) {
		getCacheMap().put(key, list);
	}

	public void putCache(Class<?> key, List<?> list) {
		putCache(key.getName(), list);
	}
}
