package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
public abstract class SJctrTableDataModel<R, C> extends SJctrDataObjectModel<SJctrDataObject> {
}
