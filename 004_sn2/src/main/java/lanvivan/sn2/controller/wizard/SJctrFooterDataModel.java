package lanvivan.sn2.controller.wizard;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
public class SJctrFooterDataModel extends SJctrSimpleDataModel {
}
