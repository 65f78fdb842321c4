package lanvivan.sn2.controller.com;

public abstract class SJctrDialogDataController extends SJctrDataController {
}
