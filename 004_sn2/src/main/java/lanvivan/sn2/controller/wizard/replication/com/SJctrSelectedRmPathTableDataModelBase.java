package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Table of the paths of a remote connection: the rows are the paths of the first connection of the
 * basic data SJmoRemoteReplicationRCUInfo (or the basic data of the row class when a subclass sets
 * them); the port attribute (0 fibre, 1 iSCSI) tells the columns how to show the paths.
 */
public abstract class SJctrSelectedRmPathTableDataModelBase extends SJctrTableDataModel {

	/** Port attribute of the paths: fibre channel. */
	public static final int PORT_ATTRIBUTE_FIBRE = 0;

	/** Port attribute of the paths: iSCSI. */
	public static final int PORT_ATTRIBUTE_ISCSI = 1;

	private int portAttribute = PORT_ATTRIBUTE_FIBRE;

	public SJctrSelectedRmPathTableDataModelBase() {
		super();
		setPaging(false);
	}

	@Override
	protected abstract void initTable();

	/** The paths of the (first) connection of the basic data. */
	@Override
	public List<?> getBasicDataList(Class<?> key) {
		if (SJmoRemoteReplicationRCUPathInfo.class.equals(key)) {
			List<?> rcuList = super.getBasicDataList(SJmoRemoteReplicationRCUInfo.class);
			if (!rcuList.isEmpty() && rcuList.get(0) != null) {
				return ((SJmoRemoteReplicationRCUInfo) rcuList.get(0)).getPathInfoList();
			}
		}
		return super.getBasicDataList(key);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	public int getPortAttribute() {
		return portAttribute;
	}

	public void setPortAttribute(int portAttribute) {
		this.portAttribute = portAttribute;
	}
}
