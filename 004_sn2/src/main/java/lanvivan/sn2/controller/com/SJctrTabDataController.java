package lanvivan.sn2.controller.com;

public abstract class SJctrTabDataController extends SJctrDataController {
}
