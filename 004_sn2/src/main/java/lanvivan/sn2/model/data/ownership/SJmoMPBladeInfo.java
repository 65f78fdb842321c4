package lanvivan.sn2.model.data.ownership;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoMPBladeInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;
}
