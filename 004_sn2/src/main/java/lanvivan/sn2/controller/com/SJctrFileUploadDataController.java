package lanvivan.sn2.controller.com;

public class SJctrFileUploadDataController extends SJctrDialogDataController {
}
