package lanvivan.sn2.controller.wizard.base;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
public class SJctrWizardChildModel extends SJctrSimpleDataModel {
}
