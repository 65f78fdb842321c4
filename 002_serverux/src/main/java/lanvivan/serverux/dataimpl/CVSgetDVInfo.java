package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiVDEVIndex;

/** The volumes defined in one VDEV. */
public class CVSgetDVInfo extends RJiVDEVIndex implements Serializable {

	public CVSDVInfoDetail[] objDVInfoDetail;

	public CVSgetDVInfo() {
	}
}
