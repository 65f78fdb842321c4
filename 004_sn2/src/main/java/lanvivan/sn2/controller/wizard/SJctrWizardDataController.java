package lanvivan.sn2.controller.wizard;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
public abstract class SJctrWizardDataController extends SJctrDialogDataController {
}
