/*
 * Sends one RSGaddResources request for each resource group in the confirm data and records the
 * outcome. setApplyData must be called first; getSetList copies the groups from that data,
 * makeRequest turns each group into a request, and applyStart sends all of them in one supplier
 * call under the lock id and then checks every response. The first failing response becomes the
 * error and ends the check; otherwise the whole result is stored.
 */
package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Adds the resources chosen to the resource group: one key/value request RSGaddResources a
 * resource group (ResourceGroupId; Ldevs: LdevId; ParityGroups: Fb4, Pg; Ports: Id; HostGroups:
 * PortId, Number).
 */
public class SJctrAddResourcesAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private SJctrAddResourcesConfirmData applyData = null;

	private List<SJctrError> resultData = null;

	public void setApplyData(SJctrAddResourcesConfirmData applyData) {
		this.applyData = applyData;
	}

	@Override
	public ArrayList<?> getSetList() {
		// A new list on each call; with no apply data it is empty, and no request is built.
		ArrayList<SJctrRsgInfo> ret = new ArrayList<SJctrRsgInfo>();
		if (applyData != null) {
			ret.addAll(applyData.getAddResourcesInfo());
		}
		return ret;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// A null supplier fails at once, outside the try, so the caller gets the exception rather
		// than an error result.
		if (supplier == null) {
			throw new NullPointerException();
		}
		try {
			ArrayList<SanRequest> requestList = new ArrayList<SanRequest>();
			// All requests are built before anything is sent, so a failure in makeRequest sends
			// nothing.
			for (Object obj : getSetList()) {
				requestList.add(makeRequest(supplier, ((SJctrRsgInfo) obj).getRsg()));
			}
			SJctrLogUty.info(title, "applyStart", "Apply Start!! (RSGaddResources)");
			Object resultObject = supplier.applyStart(getLockId(), requestList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (RSGaddResources)");
			// The supplier may answer with a list of responses or with a single object; a single
			// one is wrapped so both are checked the same way.
			List<?> responses = (resultObject instanceof List) ? (List<?>) resultObject : Collections.singletonList(resultObject);
			for (Object response : responses) {
				// A response that is not a SanResponse, null included, gives a logic error; a
				// SanResponse carrying an error is turned into its own error. Either one ends the
				// method without storing a result.
				if (!(response instanceof SanResponse) || SJctrIscsiUtility.hasErrorSanResponse((SanResponse) response)) {
					SJctrError error = (response instanceof SanResponse)
							? SJctrError.parseError(SJctrIscsiUtility.createExceptionKeyValueError((SanResponse) response))
							: new SJctrError(SJctrAccountRsgDataMacro.MSG_FUNC_CODE_RSG, SJctrAccountRsgDataMacro.MSG_MODULE_CODE_CTL,
									SJctrAccountRsgDataMacro.ERR_LOGIC_ERROR_OPERATE);
					setError(error);
					return;
				}
			}
			setApplyResult(resultObject);
		} catch (SanDataException e) {
			SJctrLogUty.info(title, "applyStart", "exception", e);
			setError(SJctrError.parseError(e));
		} catch (RuntimeException e) {
			SJctrLogUty.info(title, "applyStart", "exception", e);
			setError(SJctrError.parseError(e));
		}
	}

	private SanRequest makeRequest(SJdsSupplierAgent supplier, SJmoRSGgetRsg rsg) throws SanDataException {
		// Each of the four lists is created even when the group has none of that kind, so the
		// request always carries Ldevs, ParityGroups, Ports and HostGroups.
		SanRequest request = supplier.newRequest("RSGaddResources");
		request.putInt("ResourceGroupId", rsg.getRsgInfo().getRsgId());
		SanList ldevs = request.newList("Ldevs");
		for (SJmoLdevIndex ldev : rsg.getLdevs()) {
			ldevs.addObj().putInt("LdevId", ldev.getIndex());
		}
		SanList pgs = request.newList("ParityGroups");
		for (SJmoPgIndex pg : rsg.getVdevs()) {
			SanObject obj = pgs.addObj();
			obj.putInt("Fb4", pg.getFB4());
			obj.putInt("Pg", pg.getPG());
		}
		SanList ports = request.newList("Ports");
		for (SJmoPortIndex port : rsg.getPorts()) {
			ports.addObj().putInt("Id", port.getSPort());
		}
		SanList hgs = request.newList("HostGroups");
		for (SJmoHostGroupIndex hg : rsg.getHostGrps()) {
			SanObject obj = hgs.addObj();
			obj.putInt("PortId", hg.getSPort());
			obj.putInt("Number", hg.getSHostGroup());
		}
		return request;
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {
		// Integer division drops the remainder: a base of 90500 gives 90.
		return SJctrAccountRsgDataMacro.APPLY_LEADTIME_BASE_RSG_OPERATE / 1000;
	}
}
