package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoPoolTierInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;
}
