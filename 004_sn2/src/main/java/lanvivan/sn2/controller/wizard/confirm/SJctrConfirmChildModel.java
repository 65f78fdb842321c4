package lanvivan.sn2.controller.wizard.confirm;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
public class SJctrConfirmChildModel extends SJctrSimpleDataModel {
}
