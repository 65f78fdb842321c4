package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
public class SJctrSimpleDataModel extends SJctrDataObjectModel<SJctrDataObject> {
}
