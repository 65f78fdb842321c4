package lanvivan.sn2.controller.com;

public class SJctrPasswordDC extends SJctrDialogDataController {
}
