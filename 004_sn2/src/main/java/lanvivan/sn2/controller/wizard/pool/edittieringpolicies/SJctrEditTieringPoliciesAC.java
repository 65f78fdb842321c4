/*
 * Sends edited tiering policies to the pool service as one apply request and turns the reply into
 * per-policy and overall errors. The wizard calls setApplyList first, because getSetList,
 * setApplyResult and getLeadTime all read that list. getSetList packs every policy into one input
 * object. setApplyResult matches reply entries back to the list by policy id. It then reduces the
 * distinct failure codes to a single summary error.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.POOLsetTieringPolicy;
import lanvivan.serverux.dataimpl.POOLsetTieringPolicy_IN;
import lanvivan.serverux.dataimpl.POOLsetTieringPolicy_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;

public class SJctrEditTieringPoliciesAC extends SJctrApplyController {

	private static final long serialVersionUID = -6452809680688545202L;

	/** extend field **/
	/** Error Container **/
	private List<SJctrError> resultData = null;
	/**
	 * Set through setApplyList. It must be non-null before getSetList, setApplyResult or
	 * getLeadTime runs.
	 */
	private List<SJmoPoolTieringPolicy> tieringPolicyList = null;
	/**
	 * Seconds added to the lead time for each policy, before rounding up.
	 */
	private static final double POLICY_SETTIME = 0.0015d;

	public void setApplyList(List<SJmoPoolTieringPolicy> tieringPolicyList) {
		this.tieringPolicyList = tieringPolicyList;
	}

	@Override
	public ArrayList<?> getSetList() {

		ArrayList<POOLsetTieringPolicy_IN> applyList = new ArrayList<POOLsetTieringPolicy_IN>();
		POOLsetTieringPolicy_IN setTierPolicy_IN = new POOLsetTieringPolicy_IN();
		// Slots follow the list order. An empty list gives a zero-length array, but still one
		// input object.
		POOLsetTieringPolicy[] setTierPolicyArray = new POOLsetTieringPolicy[tieringPolicyList.size()];
		for (int index = 0; index < tieringPolicyList.size(); index++) {
			SJmoPoolTieringPolicy tieringPolicy = tieringPolicyList.get(index);
			POOLsetTieringPolicy setTierPolicy = new POOLsetTieringPolicy();
			// set ID
			setTierPolicy.setSPolicyId(tieringPolicy.getPolicyId());
			// set T1max
			setTierPolicy.setST1Max(tieringPolicy.getST1Max());
			// set T1min
			setTierPolicy.setST1Min(tieringPolicy.getST1Min());
			// set T3max
			setTierPolicy.setST3Max(tieringPolicy.getST3Max());
			// set T3min
			setTierPolicy.setST3Min(tieringPolicy.getST3Min());
			// Only the id and the four thresholds are carried over to the request entry.
			setTierPolicyArray[index] = setTierPolicy;
		}
		setTierPolicy_IN.setDataObject(setTierPolicyArray);
		applyList.add(setTierPolicy_IN);

		return applyList;
	}

	/**
	 * <p>
	 * Set error
	 * </p>
	 *
	 * @param resultObject
	 *            apply result
	 */

	@Override
	protected void setApplyResult(Object resultObject) {

		if (resultObject instanceof POOLsetTieringPolicy_OUT) {
			POOLsetTieringPolicy_OUT out = (POOLsetTieringPolicy_OUT) resultObject;
			POOLsetTieringPolicy[] setTierPolicyArray = out.getDataObject();

			// Collects each distinct non-normal code once, so repeated failures with the same code
			// count as one.
			HashSet<Integer> mix = new HashSet<Integer>(setTierPolicyArray.length);
			HashMap<Short, SJctrError> errorMap = new HashMap<Short, SJctrError>(tieringPolicyList.size());
			for (int index = 0; index < setTierPolicyArray.length; index++) {
				POOLsetTieringPolicy setTierPolicy = setTierPolicyArray[index];
				int retError = (int) setTierPolicy.getLErrorCode();
				if (retError != SJctrPoolUtility.RESULT_NORMAL) {
					mix.add(retError);
				}
				// An entry is built for every reply item, including normal ones, so resultData
				// holds one entry per matched policy.
				SJctrError error = new SJctrError(30,
						5,
						retError);
				short policyId = setTierPolicy.getSPolicyId();

				// Keyed by policy id. If the reply repeats an id, the later item replaces the
				// earlier one.
				errorMap.put(policyId, error);

			}
			// Entries follow the order of tieringPolicyList, not the reply order. Policies missing
			// from the reply are left out.
			resultData = new ArrayList<SJctrError>(tieringPolicyList.size());
			for (SJmoPoolTieringPolicy tieringPolicy : tieringPolicyList) {
				short policyId = tieringPolicy.getPolicyId();
				SJctrError error = errorMap.get(policyId);
				if (error == null) {
					continue;
				}
				resultData.add(error);
			}
			int errfunc = 0;
			int errmodule = 0;
			int errcode = SJctrPoolUtility.RESULT_NORMAL;

			// No failures gives the normal code. One distinct failure is reported as itself, so
			// codes {A, A, normal} give A. Two or more distinct failures give one fixed combined
			// code.
			if (mix.size() == 0) {
				errfunc = 30;
				errmodule = 5;
				errcode = SJctrPoolUtility.RESULT_NORMAL;

			} else if (mix.size() == 1) {
				errfunc = 30;
				errmodule = 5;
				Object[] errArray = mix.toArray();
				errcode = ((Integer) errArray[0]).intValue();
			}

			else {
				errfunc = 201;
				errmodule = 22;
				errcode = 106061;
			}

			SJctrError result = new SJctrError(errfunc, errmodule, errcode);

			setError(result);
		}

	}

	/**
	 * @see lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
	 */
	@Override
	public boolean hasApplyResult() {
		return true;
	}

	/**
	 * <p>
	 * Return ResultCode.
	 * </p>
	 *
	 * @return resultData
	 */
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {

		// Adds ceil(n × 0.0015) to a 45 base. For example, 1000 policies give 1.5, which rounds up
		// to 2, for 47. An empty list gives 45.
		double setTime = tieringPolicyList.size() * POLICY_SETTIME;
		setTime = Math.ceil(setTime);
		return 45 + (int) setTime;
	}

}
