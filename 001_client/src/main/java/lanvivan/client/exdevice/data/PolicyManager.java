/*
 * Holds the singleton list of policy wrappers, loaded from the resume store and written back to
 * it. initialize reads up to MAX_POLICY_COUNT entries keyed by index and falls back to an
 * EXDPolicy built from the static default when none are found. It then wraps the records and sorts
 * them by ID, which the binary search in getPolicyInfo(int) depends on. updateResume writes each
 * wrapped record back under the key produced by EXDPolicyExchanger. The default policy is built
 * once at class load, and its cache mode depends on the OEM type reported by the data control.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.com.RJcResume;
import lanvivan.client.com.utility.OemType;
import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDPolicy;

public class PolicyManager implements Singleton {
	static Class policyManagerClass;
	private static final String LOG_NAME = "PolicyManager";
	public static final int MAX_POLICY_COUNT = 1;
	private ArrayList mPolicyList = new ArrayList();

	/**
	 * ポリシー情報の初期値
	 */
	private static EXDPolicy DEFAULT_POLICY;
	static {
		DEFAULT_POLICY = new EXDPolicy();
		DEFAULT_POLICY.setNickname("(Default Policy)");
		DEFAULT_POLICY.setPolicyID(0);
		DEFAULT_POLICY.setOneToOneMode(false);
		DEFAULT_POLICY.setAutoDiscovery(false);
		DEFAULT_POLICY.setEmulationId(625);
		DEFAULT_POLICY.setExceptOpenV(false);
		DEFAULT_POLICY.setInflowControl(false);
		DEFAULT_POLICY.setSlprLimited(true);
		DEFAULT_POLICY.setCLPR((short) 0);
		DEFAULT_POLICY.setSLPR((short) 0);
		DEFAULT_POLICY.setLdevMappingInterval(0);
		DEFAULT_POLICY.setLdevSize(Long.MAX_VALUE);
		DEFAULT_POLICY.setNumOfLdevInPG(2048);

		Robj_interface_RJiLDEVIndex startLdev = new RJiLDEVIndex();
		startLdev.setLDEVIndex((short) 0, (short) 0,(short) 0);
		DEFAULT_POLICY.setMappingStartLdev(startLdev);

		// HP以外はキャッシュモード「する」
		boolean isDefaultCache =
			!OemType.isHP(RJDataControl.getDataControl().getCheckRetObjSx().getNOEMTYPE());

		// This runs during static initialisation, so the OEM type the data control reports when
		// this class is first used fixes the default cache mode for the whole run.
		DEFAULT_POLICY.setCacheMode(isDefaultCache);
	}

	PolicyManager() {
	}

	/**
	 * Caches the Class object on the first call and passes it to SingletonManager, which returns
	 * the shared instance; the method is synchronized, so the cache field is set under one lock.
	 */
	public static synchronized PolicyManager getInstance() {
		return (PolicyManager) SingletonManager.getInstance(
			policyManagerClass == null ? (policyManagerClass = classForName("lanvivan.client.exdevice.data.PolicyManager"))
			: policyManagerClass);
	}

	public void destroy() {
	}

	void initialize() {
		Utility.putLog(LOG_NAME, "initialize");
		EXDPolicy[] recPolicyList = null;

		if (recPolicyList == null || recPolicyList.length == 0) {
			RJcResume resume =
				VolumeOperationDataControl.getInstance().getResume();

			ArrayList tmpList = new ArrayList(MAX_POLICY_COUNT);

			if (resume != null) {
				String resumeKey = "";
				String resumeParam = null;
				// Keys run from EXDPolicy@0 to EXDPolicy@(MAX_POLICY_COUNT-1). With the count of 1
				// only EXDPolicy@0 is read, and a key the resume does not hold is skipped.
				for (int i = 0; i < MAX_POLICY_COUNT; i++) {
					resumeKey = (new StringBuffer())
					.append("EXDPolicy")
						.append("@").append(i).toString();
					resumeParam = resume.getParam(resumeKey);
					if (resumeParam != null) {
						EXDPolicy tmpObj = EXDPolicyExchanger.parseEXDPolicy(resumeParam);
						tmpList.add(tmpObj);
					}
				}
			}

			if (tmpList.size() == 0) {// リストが存在しなければ、デフォルト値をセット。
				tmpList.add(new EXDPolicy(DEFAULT_POLICY));
			}

			recPolicyList = (EXDPolicy[]) tmpList.toArray(
			new EXDPolicy[tmpList.size()]);
		}

		int len = recPolicyList.length;
		mPolicyList = new ArrayList(len);
		for (int i = 0; i < len; i++) {
			EXDPolicy policy = recPolicyList[i];
			if (policy == null) {
				continue;
			}
			PolicyInfo policyInfo = new PolicyInfo(policy);
			mPolicyList.add(policyInfo);
		}
		// Sorting by ID is required because getPolicyInfo(int) binary-searches this list with the
		// same comparator.
		Collections.sort(mPolicyList, mPolicyIdComparator);
	}

	/**
	 * ポリシーの情報をリジームへ保存します。
	 */
	public void updateResume() {
		RJcResume resume =
			VolumeOperationDataControl.getInstance().getResume();
		if (resume == null) {
			return;
		}

		// Iterates the sorted clone from getPolicyInfo, so entries are written in ID order and the
		// live list is not walked directly.
		Collection infoColl = getPolicyInfo();
		Iterator iter = infoColl.iterator();

		while (iter.hasNext()) {
			PolicyInfo target = (PolicyInfo) iter.next();
			EXDPolicy ps = target.getEXDPolicy();
			if (ps == null) {
				continue;
			}
			resume.putParam(
				EXDPolicyExchanger.toResumeKey(ps),
				EXDPolicyExchanger.toResumeParam(ps));
		}
	}

	public Collection getPolicyInfo() {
		// ArrayList.clone is shallow, so callers can reorder or drop entries without touching the
		// manager's list while sharing the same PolicyInfo objects. The sort uses PolicyInfo's
		// natural order, which is also by ID.
		List collectionObject = (List) mPolicyList.clone();
		Collections.sort(collectionObject);
		return collectionObject;
	}

	public PolicyInfo getPolicyInfo(int id) {
		// Searches with an Integer key, which the comparator accepts alongside PolicyInfo. A
		// negative index means no policy has that ID, and null is returned.
		Integer key = new Integer(id);
		int index =
			Collections.binarySearch(mPolicyList, key, mPolicyIdComparator);
		PolicyInfo info = null;
		if (0 <= index) {
			info = (PolicyInfo) mPolicyList.get(index);
		}
		return info;
	}

	public static EXDPolicy getDefaultPolicy() {
		return DEFAULT_POLICY;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Rewraps the checked exception as an Error, so the singleton lookup needs no throws
			// clause.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Comparator mPolicyIdComparator;
	static {
		mPolicyIdComparator = new PolicyIdComparator();
	}

	static class PolicyIdComparator implements Comparator {
		/**
		 * Subtracts the IDs, giving ascending ID order. Each side may be a PolicyInfo or an
		 * Integer search key; anything else throws ClassCastException.
		 */
		public int compare(Object o1, Object o2) {
			return getValue(o1) - getValue(o2);
		}
		private int getValue(Object o){
			int tmp;
			if (o instanceof PolicyInfo) {
				PolicyInfo pi = (PolicyInfo) o;
				tmp = pi.getId();
			} else {
				tmp = ((Integer) o).intValue();
			}
			return tmp;
		}
	}
}
