package lanvivan.sn2.model.data.rsg;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoRSGInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;
}
