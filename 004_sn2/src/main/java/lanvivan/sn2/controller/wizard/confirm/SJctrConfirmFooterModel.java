package lanvivan.sn2.controller.wizard.confirm;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
public class SJctrConfirmFooterModel extends SJctrFooterDataModel {
}
