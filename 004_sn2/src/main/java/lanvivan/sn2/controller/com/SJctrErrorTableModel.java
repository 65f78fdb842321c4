package lanvivan.sn2.controller.com;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
public class SJctrErrorTableModel extends SJctrTableDataModel {
}
