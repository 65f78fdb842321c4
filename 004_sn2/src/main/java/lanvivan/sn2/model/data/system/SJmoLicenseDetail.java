package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoLicenseDetail extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;
}
